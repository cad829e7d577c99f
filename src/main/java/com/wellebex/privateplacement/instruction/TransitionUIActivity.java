/*
 * Passes intent extras on to InstructionNextHelper's toSign or toSignFile. onCreate registers this
 * activity with the helper and reads the "type" extra. onResume finishes at once if the helper's
 * static isIsNeedDissMiss flag is set; otherwise it calls toSign for type "1" or toSignFile for
 * type "3", then clears type. onActivityResult sets that flag, forwards the result to the helper
 * and finishes.
 */
package com.wellebex.privateplacement.instruction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wellebex.anychat.utils.LogUtils;
import com.wellebex.privateplacement.R;

public class TransitionUIActivity extends AppCompatActivity {
    private InstructionNextHelper mInstructionNextHelper;
    /**
     * 启动类型
     * 1签约
     * 3签署文件
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_ui);
        InstructionNextHelper.getInstance().setmActivity(this);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("==========TransitionUIActivity", "=======onResume================" + type + "-------InstructionNextHelper.isIsNeedDissMiss()-------" + InstructionNextHelper.isIsNeedDissMiss());
        Intent intent = getIntent();
        String enterprise_id = intent.getStringExtra("id");
        String user_id = intent.getStringExtra("ttdUserNo");
        // A missing "order_status" becomes -1, so the log shows "-1"; this string is only logged,
        // while toSign receives the int.
        String order_status = intent.getIntExtra("order_status", -1) + "";
        String fileId = intent.getStringExtra("fileId");
        LogUtils.d("====TransitionUIActivity=====", "==========ttdUserNo=====" + user_id);
        if (InstructionNextHelper.isIsNeedDissMiss()) {
            finish();
            return;
        } else {
            // A missing "type" extra leaves type null, and neither branch runs.
            if ("1".equals(type)) {
                LogUtils.d("====TransitionUIActivity=====", "==========toSign====order_status=" + order_status);
                InstructionNextHelper.getInstance().toSign(enterprise_id, user_id, intent.getIntExtra("order_status", -1));
                // Clearing type stops a later onResume of this same activity from calling toSign
                // again.
                type = "";
            } else if ("3".equals(type)) {
                LogUtils.d("====TransitionUIActivity=====", "==========toSignFile====fileId=" + fileId);
                InstructionNextHelper.getInstance().toSignFile(enterprise_id, user_id, fileId);
                type = "";
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("TransitionUIActivity", "=======onActivityResult=======requestCode=" + requestCode + "=======resultCode=" + resultCode + "===");
        // Because the flag is static, any TransitionUIActivity that resumes while it is set
        // finishes at once instead of starting another step.
        InstructionNextHelper.setIsNeedDissMiss(true);
        InstructionNextHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
