/*
 * A test login screen for the user centre: it sends an SMS code, registers with phone, password
 * and code, and logs in with phone and password through PrivatePlacementOkHttpUtils. Every toast
 * and the post-login step are posted through HandlerHelper.runOnUIThread before they touch the UI.
 * A login answer with an empty error_no copies the phone number, access token and client id into
 * the shared PrivatePlacement params, and the screen then closes whether or not the login
 * succeeded.
 */
package com.wellebex.privateplacement;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.UicClientLogin;
import com.wellebex.privateplacement.beans.UicSmsAuthCodeSend;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

public class TestLoginActivity extends PrivatePlacementBaseActivity {

    EditText mPhoneNumber;
    EditText mPassword;
    private EditText mAuthCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_login);
        // Captured so the anonymous callbacks below can pass the activity to Toast, since inside
        // them this means the callback.
        final Activity activity = this;

        mPhoneNumber = findViewById(R.id.phone_number);
        mPassword = findViewById(R.id.pass_word);
        mAuthCheckCode = findViewById(R.id.auth_check_code);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(mPhoneNumber.getText().toString(), mPassword.getText().toString());
            }
        });

        findViewById(R.id.get_code).setOnClickListener(v -> PrivatePlacementOkHttpUtils.uicSmsAuthCodeSend(mPhoneNumber.getText().toString(), new PrivatePlacementOkHttpCallback<UicSmsAuthCodeSend>() {
            @Override
            public void onSuccess(UicSmsAuthCodeSend s) {
                // The literal is the receiver of equals, so a null return code counts as a failure
                // and goes to onFailure with error_info instead of throwing.
                if ("0".equals(s.getReturn_code())) {
                    HandlerHelper.runOnUIThread(() -> Toast.makeText(activity, s.getResult(), Toast.LENGTH_SHORT).show());
                } else {
                    // Calls this callback's own onFailure, which posts the toast to the UI thread,
                    // so both outcomes show their message the same way.
                    onFailure(s.getError_info());
                }
            }

            @Override
            public void onFailure(String msg) {
                HandlerHelper.runOnUIThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<UicSmsAuthCodeSend> getClassType() {
                return UicSmsAuthCodeSend.class;
            }
        }));
        // A successful registration shows nothing, and only failures produce a toast. An answer
        // without a return code (the user centre answers a success with error_no only) is a success.
        findViewById(R.id.regist).setOnClickListener(view -> PrivatePlacementOkHttpUtils.uicRegist(mPhoneNumber.getText().toString(), mPassword.getText().toString(), mAuthCheckCode.getText().toString(), new PrivatePlacementOkHttpCallback<UicSmsAuthCodeSend>() {
            @Override
            public void onSuccess(UicSmsAuthCodeSend sendSmsAuthCode) {
                if (sendSmsAuthCode.getReturn_code() != null && !"0".equals(sendSmsAuthCode.getReturn_code())) {
                    onFailure(sendSmsAuthCode.getError_info());
                }
            }

            @Override
            public void onFailure(String msg) {
                HandlerHelper.runOnUIThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<UicSmsAuthCodeSend> getClassType() {
                return UicSmsAuthCodeSend.class;
            }
        }));
    }

    final void login(final String phoneNumber, final String pwd) {
        final Activity activity = this;
        PrivatePlacementOkHttpUtils.uicLogin(phoneNumber, pwd, new PrivatePlacementOkHttpCallback<UicClientLogin>() {
            @Override
            public void onSuccess(UicClientLogin s) {
                // onSuccess does not inspect the answer; forward decides from error_no whether it
                // is a login.
                HandlerHelper.runOnUIThread(() -> forward(phoneNumber, s));
            }

            @Override
            public void onFailure(String msg) {
                // Failures are shown with the UIC tag in front, e.g. a message "timeout" appears
                // as the tag directly followed by "timeout".
                HandlerHelper.runOnUIThread(() -> Toast.makeText(activity, ErrorConst.UIC_ERROR_MSG + msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public Class<UicClientLogin> getClassType() {
                return UicClientLogin.class;
            }
        });
    }

    final void forward(String phoneNumber, final UicClientLogin clientLogin) {
        // A null or empty error_no is a success, and the three fields are written into the shared
        // object that PrivatePlacement.getParams returns. With any error_no, e.g. a rejected
        // password, the params keep their previous values and no message is shown.
        if (TextUtils.isEmpty(clientLogin.getError_no())) {
            PrivatePlacement.Params params = PrivatePlacement.getParams();
            params.phoneNumber = phoneNumber;
            params.accessToken = clientLogin.getAccess_token();
            params.clientId = clientLogin.getClient_id();
        }
        // Runs on both paths, so a failed login answer closes the screen silently.
        finish();
    }

}
