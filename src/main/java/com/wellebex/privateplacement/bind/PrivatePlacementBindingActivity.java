/*
 * Account-binding screen. It reads a user name, an ID number and a verification code, and sends
 * them to the server. "Get code" calls uicSendYALC with the name and ID number. A non-empty mobile
 * number in the reply is stored in telphoneStr and starts a 60-second countdown on the button.
 * "Bind" checks the three inputs and posts them with telphoneStr, then closes the screen once a
 * non-empty list comes back. Network callbacks post their UI work through
 * HandlerHelper.runOnUIThread. Returning from the open-account screen with RESULT_OK also closes
 * this screen.
 */
package com.wellebex.privateplacement.bind;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.UicDoBindYALC;
import com.wellebex.privateplacement.beans.UicSendYALC;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.openaccount.PrivatePlacementOpenAccountActivity;
import com.wellebex.privateplacement.widget.CountDownTimerUtils;

import java.util.List;

public class PrivatePlacementBindingActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {
    private TextView mUserName;
    private TextView mIdNumber;
    private TextView mCode;
    private TextView mGetCode;
    /**
     * Static, so it is shared by every instance and outlives each one. onCreate seeds it from
     * PrivatePlacement.getPhoneNumber(), and a successful code send overwrites it.
     */
    static String telphoneStr ="";
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_placement_binding);
        setTitle("账户绑定");

        mUserName = (TextView) findViewById(R.id.private_placement_user);
        mIdNumber = (TextView) findViewById(R.id.private_placement_sfz);
        mCode = (TextView) findViewById(R.id.private_placement_code);
        mGetCode = (TextView) findViewById(R.id.private_placement_get_code);

        mGetCode.setOnClickListener(this);
        findViewById(R.id.private_placement_binding).setOnClickListener(this);
        findViewById(R.id.private_placement_binding_open_account).setOnClickListener(this);
        // Seeding here means a bind attempt with no code request in this session still sends the
        // phone number that PrivatePlacement provides.
        telphoneStr = telphoneStr = PrivatePlacement.getPhoneNumber();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10202 is the request code that onClick uses to launch the open-account screen. A
        // successful result there makes this binding screen redundant, so it finishes too.
        if (requestCode == 10202 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was sent successfully. Cancelling it stops further
        // ticks from reaching mGetCode after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.private_placement_get_code) {
            getCode();
        } else if (view.getId() == R.id.private_placement_binding) {
            binding();
        } else if (view.getId() == R.id.private_placement_binding_open_account) {
            startActivityForResult(new Intent(this, PrivatePlacementOpenAccountActivity.class), 10202);
        }
    }

    private void getCode() {
        // Unlike binding(), this sends the name and ID number without checking for empty input.
        // The server reply decides success.
        PrivatePlacementOkHttpUtils.uicSendYALC(mUserName.getText().toString(), mIdNumber.getText().toString(), new PrivatePlacementOkHttpCallback<UicSendYALC>() {
            @Override
            public void onSuccess(UicSendYALC response) {
                HandlerHelper.runOnUIThread(() -> {
                    // A reply whose mobile number is null or empty counts as a failed send, even
                    // though the request itself succeeded.
                    if (TextUtils.isEmpty(response.getMobile_tel())) {
                        Toast.makeText(PrivatePlacementBindingActivity.this, "验证码发送失败!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PrivatePlacementBindingActivity.this,"验证码发送成功",Toast.LENGTH_SHORT).show();
                        telphoneStr = response.getMobile_tel();
                                startCountDownTimer();
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(PrivatePlacementBindingActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<UicSendYALC> getClassType() {
                return UicSendYALC.class;
            }
        });
    }

    private void binding() {
        String userName = mUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请输入用户姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String idNumber = mIdNumber.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = mCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        PrivatePlacementOkHttpUtils.uicDoBindYALC(userName, idNumber, code, telphoneStr,new PrivatePlacementOkHttpCallback<List<UicDoBindYALC>>() {
            @Override
            public void onSuccess(List<UicDoBindYALC> response) {
                // A null or empty list is routed to onFailure, which posts its own toast to the UI
                // thread. The success branch posts separately, so both paths touch views only on
                // the UI thread.
                if(response==null||response.isEmpty()){
                    onFailure("[UIC]绑定失败");
                }else {
                    HandlerHelper.runOnUIThread(() -> {
                        Toast.makeText(PrivatePlacementBindingActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();

                        finish();
                    });
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(PrivatePlacementBindingActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                });
            }
            @Override
            public Class<List<UicDoBindYALC>> getClassType() {
                // Java has no class literal for a parameterised List, so this returns null. How
                // the reply becomes a list is left to PrivatePlacementOkHttpUtils.
                return null;
            }
        });
    }
    /**
     * The first call only constructs the timer with 60000 ms, the code button and true. Later
     * calls reuse that instance and call start() on it.
     */
    final void startCountDownTimer() {
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(60000, mGetCode, true);
        } else {
            mCountDownTimerUtils.start();
        }
    }
}
