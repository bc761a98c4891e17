/*
 * Shows the privacy statement in a web view, with a back arrow that closes the screen. The page
 * address depends on which app the code runs in: the package name is looked up in a fixed table.
 * Unlike AgreementActivity, the title the layout supplies is left unchanged.
 */
package com.pelverix.body;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ido_privacy_policy);

        ImageView back = findViewById(R.id.ido_user_project_back);
        WebView web = findViewById(R.id.about_web_view);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web.loadUrl(getPrivacyUrl());
    }

    /**
     * A switch on a String matches the whole package name exactly, so a build whose package
     * carries an extra suffix such as ".debug" falls through to the default case. That case
     * returns an empty string, which onCreate still hands to loadUrl.
     */
    private String getPrivacyUrl() {
        String packageName = getPackageName();
        switch (packageName) {
            case "com.ibox.calculators":
                return "http://docs.example/隐私声明-12";
            case "com.dotools.clock":
                return "http://docs.example/隐私声明-22";
            case "com.readily.calculators":
                return "http://docs.example/隐私声明-24";
            case "com.dotools.note":
                return "http://docs.example/隐私声明-29";
            case "com.chacha.qrcode":
                return "http://docs.example/隐私声明-53";
            case "com.oeiskd.easysoftkey":
                return "http://docs.example/隐私声明-36";
            case "com.dotools.weather":
                return "http://docs.example/隐私声明-23";
            case "com.erciyuan.clock":
                return "http://docs.example/隐私声明-40";
            case "com.ltt.compass":
                return "http://docs.example/隐私声明-8";
            case "com.pocket.calculators":
                return "http://docs.example/隐私声明-13";
            case "com.quna.compass":
                return "http://docs.example/隐私声明-65";
            case "com.cytedex.decibel":
                return "http://docs.example/隐私声明-39";
            case "com.cytedex.netradio":
                return "http://docs.example/隐私声明-15";
            case "com.cytedex.idotask":
                return "http://docs.example/隐私声明-76";
            default:
                return "";
        }
    }
}
