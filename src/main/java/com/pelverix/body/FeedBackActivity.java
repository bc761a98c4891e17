/*
 * Collects free-text feedback and records it as an analytics event through UMPostUtils, then
 * closes. The screen also reports its resume and pause to UMPostUtils so the time it is visible is
 * tracked.
 */
package com.pelverix.body;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dotools.umlibrary.UMPostUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends Activity {

    private ImageView back;
    private TextView sub;
    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        back = findViewById(R.id.feed_back_back);
        sub = findViewById(R.id.feedback_sub);
        edit = findViewById(R.id.feedback_edit);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only spaces are stripped before the emptiness check, so "   " becomes "" and
                // shows the prompt, while text made only of tabs or line breaks is accepted.
                if (!edit.getText().toString().replace(" ","").equals("")){
                    // Disabling the button stops a second tap from sending the same event again
                    // before finish() takes effect.
                    sub.setEnabled(false);
                    Map<String, String> map = new HashMap<>();
                    // The text is sent as typed, spaces included, under the key "feedback".
                    map.put("feedback", String.valueOf(edit.getText()));
                    UMPostUtils.INSTANCE.onEventMap(getApplicationContext(), "feedback", map);
                    Toast.makeText(FeedBackActivity.this,"感谢反馈",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(FeedBackActivity.this,"请填写意见",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call and the one in onPause form a pair that brackets the time the screen is in
        // front.
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(this);
    }
}
