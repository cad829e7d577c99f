/*
 * Shows a tips text chosen by the "ImageNo" extra, then on the allow button sends the same intent,
 * with all its extras, on to SingleRecordMainActivity. Whatever result comes back is passed
 * straight up, so the screen that started this one gets the recording's result.
 */
package com.wellebex.anychat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class RecorTipsActivity extends AppCompatActivity {
    private TextView context_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recor_tips);
        context_str = (TextView) findViewById(R.id.context_str);
        String imageNo = getIntent().getStringExtra("ImageNo");
        String str = RecordHelper.getContentStr(imageNo);

        context_str.setText(str);

        findViewById(R.id.text_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = getIntent();
                intent.setClass(RecorTipsActivity.this, SingleRecordMainActivity.class);
                // RecordHelper.forward always sets this extra to its caller's code; 20004 applies
                // only when the extra is missing.
                int requestCode = intent.getIntExtra("requestCode",20004);
                startActivityForResult(intent, requestCode);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted here, because this screen starts only the one recording
        // screen.
        setResult(resultCode, data);
        finish();
    }
}
