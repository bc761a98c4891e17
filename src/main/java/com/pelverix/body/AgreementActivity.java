/*
 * Shows the user agreement in a web view, using the layout shared with PrivacyPolicyActivity, with
 * a back arrow that closes the screen and a page address picked from the app's package name.
 */
package com.pelverix.body;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class AgreementActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ido_privacy_policy);

        ImageView back = findViewById(R.id.ido_user_project_back);
        WebView web = findViewById(R.id.about_web_view);
        TextView textView = findViewById(R.id.title);
        // PrivacyPolicyActivity leaves this title as the layout has it; this screen replaces it.
        textView.setText("用户协议");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web.loadUrl(getAgrUrl());
    }

    /**
     * Only one exact package name maps to an agreement page; any other package gets an empty
     * string, which onCreate still passes to loadUrl.
     */
    private String getAgrUrl() {
        String packageName = getPackageName();
        switch (packageName) {
            case "com.cytedex.idotask":
                return "http://docs.example/用户协议";
            default:
                return "";
        }
    }
}
