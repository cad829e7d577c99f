/*
 * Shows a menu of four buttons. Two of them start the single or the double recording screen and
 * pass on whatever that screen returns. The other two close this screen at once with a fixed
 * result. The caller always gets exactly one result, because onActivityResult finishes this screen
 * as soon as a child returns.
 */
package com.wellebex.anychat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class RecordTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_test);
        setTitle("视频见证");
        findViewById(R.id.single).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSingleRecord();
            }
        });
        findViewById(R.id.double1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDoubleRecord();
            }
        });
        findViewById(R.id.success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.failure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the custom code 19999 instead of RESULT_CANCELED, which is what a back
                // press returns, so the caller sees a different code for this button.
                setResult(19999);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked: the child's result code and data become this activity's
        // result unchanged. For example, RESULT_OK plus its intent from either recording screen is
        // passed straight to the caller.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    final void toSingleRecord() {
        Intent intent = new Intent(this, SingleRecordMainActivity.class);
        // Both launchers use the same request code, so onActivityResult cannot tell which screen
        // returned.
        startActivityForResult(intent, 20001);
    }

    final void toDoubleRecord() {
        Intent intent = new Intent(this, DoubleRecordMainActivity.class);
        startActivityForResult(intent, 20001);
    }
}
