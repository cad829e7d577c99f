/*
 * Runs the SMS check before bank-card management: it asks the server to text a code to the stored
 * phone number and collects a four-digit code from an on-screen number keyboard. One button does
 * two jobs, picked by how many digits are entered: with a full code it verifies, otherwise it
 * resends. A countdown timer and the text watcher share mLastText, so the resend or countdown
 * label comes back whenever the code drops below four digits. A successful check opens
 * BankCardManagerActivity and closes this screen.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.UicSmsAuthCodeCheck;
import com.wellebex.privateplacement.beans.UicSmsAuthCodeSend;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.widget.CountDownTimerUtils;
import com.wellebex.privateplacement.widget.PrivatePlacementNumberKeyboard;
import com.wellebex.privateplacement.widget.VerificationCodeInputEditText;

/**
 * Description: 短信验证界面
 */
public class SMSAuthenticationActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    private static final int CODE_LENGTH = 4;

    TextView mCodeTips;
    VerificationCodeInputEditText mEditText;
    TextView mCodeButton;

    /**
     * Read once when the activity is built and used only for the tip text; the send and check
     * calls read the phone number again each time.
     */
    private String mPhoneNumber = PrivatePlacement.getPhoneNumber();
    /**
     * The label the button shows while the code is incomplete; the countdown callbacks keep it
     * current even while the verify label is showing.
     */
    String mLastText = "验证";
    private CountDownTimerUtils mCountDownTimerUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sms_authentication);

        mCodeTips = findViewById(R.id.code_tips);
        findViewById(R.id.private_placement_icon_nav_gb_red).setOnClickListener(this);
        mEditText = findViewById(R.id.code_input);
        mCodeButton = findViewById(R.id.code_button);
        mCodeButton.setOnClickListener(this);
        mEditText.setMaxLength(CODE_LENGTH);
        int len = mPhoneNumber.length();
        // Shows the last four characters, so the phone number needs at least four; for
        // "13800001234", len is 11 and substring(7) gives "1234".
        mCodeTips.setText(String.format("短信验证码已下发到尾号为%s的手机上", mPhoneNumber.substring(len - 4)));

        PrivatePlacementNumberKeyboard keyboard = findViewById(R.id.keyboard_number);
        keyboard.setEditText(mEditText);

        // The listener does nothing, so verification starts only from the button.
        mEditText.setOnTextFinishListener(new VerificationCodeInputEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int length) {
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;
               // Fewer than CODE_LENGTH digits brings back the saved countdown or resend label and
               // disables the button; a full code switches it to verify and enables it.
               if (s.length() < CODE_LENGTH) {
                   // 非验证按钮
                   mCodeButton.setText(mLastText);
                   mCodeButton.setEnabled(false);
               } else {
                   // 验证按钮
                   mCodeButton.setText("验证");
                   mCodeButton.setEnabled(true);
               }
            }
        });

        // The first code is requested as soon as the screen opens, with no tap needed.
        uicSmsAuthCodeSend();
    }

    @Override
    protected void onDestroy() {
        // The timer stays null until a send succeeds, so it is cancelled only if one was made.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.private_placement_icon_nav_gb_red) {
            finish();
        } else if (id == R.id.code_button) {
               // The entered length picks the action: four digits go to the server check, and zero
               // to three ask for a new code.
               if (mEditText.getText().length() >= CODE_LENGTH) {
                   // 验证位数
                   uicSmsAuthCodeCheck();
               } else {
                   // 重新获取
                  uicSmsAuthCodeSend();
               }
        }
    }

    /**
     * Disables the button until the countdown ends; the first call only creates the timer, and
     * later calls restart the same instance with start().
     */
    final void countDown() {
        mCodeButton.setEnabled(false);
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(60 * 1000, null, true) {
                @Override
                public void onTick(long millisUntilFinished) {
                    super.onTick(millisUntilFinished);
                    // Integer division drops the fraction, so 59500 ms left shows as 59.
                    mLastText = String.format("重新获取（%s）S", millisUntilFinished / 1000);
                    // With a full code entered, the verify label is kept; mLastText is still
                    // updated so deleting a digit shows the current count.
                    if (mEditText.getText().length() >= CODE_LENGTH) return;
                    mCodeButton.setText(mLastText);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The button is enabled even when the code is full, since it then acts as
                    // verify.
                    mCodeButton.setEnabled(true);
                    mLastText = "重新获取";
                    if (mEditText.getText().length() >= CODE_LENGTH) return;
                    mCodeButton.setText(mLastText);
                }
            };
        } else {
            mCountDownTimerUtils.start();
        }
    }

    private void uicSmsAuthCodeSend() {
        PrivatePlacementOkHttpUtils.uicSmsAuthCodeSend(PrivatePlacement.getPhoneNumber(), new PrivatePlacementOkHttpCallback<UicSmsAuthCodeSend>() {
            @Override
            public void onSuccess(final UicSmsAuthCodeSend data) {
                // Only the return code "0" counts as sent; it shows the server's result text,
                // reveals the tip and starts the countdown.
                if ("0".equals(data.getReturn_code())) {
                    HandlerHelper.runOnUIThread(() -> {
                        Toast.makeText(SMSAuthenticationActivity.this, data.getResult(), Toast.LENGTH_SHORT).show();
                        mCodeTips.setVisibility(View.VISIBLE);
                        countDown();
                    });
                } else {
                    HandlerHelper.runOnUIThread(() -> mCodeTips.setVisibility(View.INVISIBLE));
                    // A rejected send goes through the same path as a network failure, with a
                    // "[UIC]" prefix so the message shows where it came from.
                    onFailure("[UIC]" + data.getError_info());
                }
            }

            @Override
            public void onFailure(final String info) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(SMSAuthenticationActivity.this, info, Toast.LENGTH_SHORT).show();
                    // After any failed send the button becomes a resend button, so the user can
                    // try again without waiting for a countdown.
                    mCodeButton.setEnabled(true);
                    mCodeButton.setText("重新获取");
                });
            }

            @Override
            public Class<UicSmsAuthCodeSend> getClassType() {
                return UicSmsAuthCodeSend.class;
            }
        });
    }

    private void uicSmsAuthCodeCheck() {
        PrivatePlacementOkHttpUtils.uicSmsAuthCodeCheck(PrivatePlacement.getPhoneNumber(),
                mEditText.getText().toString(), new PrivatePlacementOkHttpCallback<UicSmsAuthCodeCheck>() {
                    @Override
                    public void onSuccess(UicSmsAuthCodeCheck data) {
                        // On "0" the card-management screen opens and finish() takes this screen
                        // off the back stack.
                        if ("0".equals(data.getReturn_code())) {
                            HandlerHelper.runOnUIThread(() -> {
                                startActivity(new Intent(SMSAuthenticationActivity.this, BankCardManagerActivity.class));
                                finish();
                            });
                        } else {
                            onFailure("[UIC]" + data.getError_info());
                        }
                    }

                    @Override
                    public void onFailure(final String info) {
                        // A failed check only shows a toast; the entered code and the button state
                        // stay as they were.
                        HandlerHelper.runOnUIThread(() -> Toast.makeText(SMSAuthenticationActivity.this, info, Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public Class<UicSmsAuthCodeCheck> getClassType() {
                        return UicSmsAuthCodeCheck.class;
                    }
                });
    }

}
