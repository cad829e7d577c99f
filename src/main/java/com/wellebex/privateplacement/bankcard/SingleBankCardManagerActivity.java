/*
 * Shows a single bound bank card received through the intent extra "BankCard" and lets the user
 * unbind it. onCreate fills in the card background, bank name and a masked card number. Tapping
 * the untie view sends a delete request with the card's bank number and account. The callback
 * moves to the UI thread and shows either a success or a failure dialog. Confirming success
 * finishes with RESULT_OK, while back finishes with RESULT_CANCELED, so the caller can tell
 * whether the card was removed.
 */
package com.wellebex.privateplacement.bankcard;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundOnLineBankAccountData;
import com.wellebex.privateplacement.beans.FundOnLineDelPreofaccobank;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

public class SingleBankCardManagerActivity extends PrivatePlacementBaseActivity implements View.OnClickListener{

    /**
     * Card read from the launching intent; onCreate and untie dereference it without a null check,
     * so the extra must always be supplied.
     */
    private FundOnLineBankAccountData mFundOnLineBankAccountData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_bank_card_manager);
        setTitle("银行卡管理");

        mFundOnLineBankAccountData = getIntent().getParcelableExtra("BankCard");

        ImageView mBankCardBg = (ImageView)findViewById(R.id.bank_card_bg);
        TextView mBankName = (TextView)findViewById(R.id.bank_name);
        TextView mBankCardType = (TextView)findViewById(R.id.bank_card_type);
        TextView mBankCardNumber = (TextView)findViewById(R.id.bank_card_number);

        mBankCardBg.setBackgroundResource(BankCardManagerActivity.getBankCardBg(mFundOnLineBankAccountData));
        mBankName.setText(mFundOnLineBankAccountData.getBank_no_value());
        mBankCardType.setText("");
        String bankNumber = mFundOnLineBankAccountData.getBank_account();
        // The substring below needs at least four characters; for example "6222021234" gives len
        // 10, substring(6, 10) is "1234" and the view shows "**** 1234".
        int len = bankNumber.length();
        // show only the last four digits of the card number
        mBankCardNumber.setText(String.format("**** %s",bankNumber.substring(len - 4,len)));

        findViewById(R.id.untie).setOnClickListener(this);

    }

    @Override
    public boolean onBackClick() {
        // RESULT_CANCELED tells the caller that no unbind took place.
        setResult(Activity.RESULT_CANCELED);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.untie:
                untie();
                break;
        }
    }

    private void untie(){
        PrivatePlacementOkHttpUtils.delPreofaccobank(mFundOnLineBankAccountData.getBank_no(),
                mFundOnLineBankAccountData.getBank_account(),new PrivatePlacementOkHttpCallback<FundOnLineDelPreofaccobank>(){
                    @Override
                    public void onSuccess(FundOnLineDelPreofaccobank result) {
                        // Error code "0" means the unbind succeeded; any other code shows the
                        // server's error_info prefixed with the account-system tag. Both branches
                        // post to the UI thread through HandlerHelper because the dialogs touch
                        // views.
                        if("0".equals(result.getError_no())){
                            HandlerHelper.runOnUIThread(() -> {
                                showSuccess();
                            });
                        }else {
                            HandlerHelper.runOnUIThread(() -> {
                                showError("[账户系统]" + result.getError_info());
                            });
                        }
                    }

                    @Override
                    public void onFailure(String exception) {
                        // A transport failure passes its message straight to the error dialog.
                        HandlerHelper.runOnUIThread(() -> {
                            showError(exception);
                        });
                    }

                    @Override
                    public Class<FundOnLineDelPreofaccobank> getClassType() {
                        return FundOnLineDelPreofaccobank.class;
                    }
                }
        );
    }

    /**
     * Confirming this dialog is the only path that sets RESULT_OK and finishes the activity.
     */
    final void showSuccess(){
        new PrivatePlacementAlertDialog.Builder(this)
                .setDialogType(2)
                .setTitleDrawable(R.drawable.private_placement_icon_dialog_success)
                .setMessage("解绑成功")
                .setButtonText("确认", (dialog, which) -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                }).show();
    }

    /**
     * The button has no click handler and nothing here calls finish, so the screen stays open for
     * another attempt.
     */
    final void showError(String error_info){
        new PrivatePlacementAlertDialog.Builder(this)
                .setDialogType(2)
                .setTitleDrawable(R.drawable.private_placement_icon_dialog_failure)
                .setMessage(error_info + "解绑失败")
                .setButtonText("确认",null)
                .show();
    }
}
