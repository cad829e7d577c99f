/*
 * Screen for requesting a refund of a fund account's remittance balance. On create it loads the
 * balance list and selects the first entry through setSelect, which fills the account and balance
 * fields and fetches the linked bank card for display. The user can pick another account from a
 * dialog, copy the full balance into the amount field, or get a reason from
 * PrivatePlacementReasonForRefundActivity. submitApplication validates the amount against the
 * balance and sends it. Each network callback treats code "ETS-5BP0000" as success and shows other
 * outcomes as a toast through its onFailure, and after a successful submission resetData clears
 * the form and reloads the balances.
 */
package com.wellebex.privateplacement.refund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.base.PrivatePlacementBaseActivity;
import com.wellebex.privateplacement.beans.FundBankAccountQuery;
import com.wellebex.privateplacement.beans.FundBankAccountQuery.BankAccountQuerysBean;
import com.wellebex.privateplacement.beans.FundRemittanceBalanceQuery;
import com.wellebex.privateplacement.beans.FundRemittanceBalanceQuery.RemittanceBalanceQuerysBean;
import com.wellebex.privateplacement.beans.FundTradeReturnRemit;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.tools.Tool;
import com.wellebex.privateplacement.widget.PrivatePlacementSelectDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金余额退款
 */
public class PrivatePlacementRefundActivity extends PrivatePlacementBaseActivity implements View.OnClickListener {

    /**
     * Balance entries from the last successful query. This is null before that query, and an empty
     * result is never stored because it is sent to onFailure instead.
     */
    List<RemittanceBalanceQuerysBean> mQuerysBeans;

    TextView mRefundAccount;
    private TextView mRefundFundAccount;
    private TextView mMyBalance;
    private EditText mRefundAmount;
    private TextView mReasonForRefund;

    private String mReason;

    /**
     * The entry currently shown. It is null until the first load succeeds, and submitApplication
     * refuses to send while it is null.
     */
    private RemittanceBalanceQuerysBean mSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        setContentView(R.layout.activity_private_placement_refund);
        setTitle("余额退款");
        mRefundFundAccount = findViewById(R.id.refund_fund_account);
        mMyBalance = findViewById(R.id.my_balance);
        mRefundAccount = findViewById(R.id.refund_account);
        mRefundAmount = findViewById(R.id.refund_amount);
        mReasonForRefund = findViewById(R.id.reason_for_refund);

        mRefundFundAccount.setOnClickListener(this);
        findViewById(R.id.full_refund).setOnClickListener(this);
        findViewById(R.id.submit_application).setOnClickListener(this);
        mReasonForRefund.setOnClickListener(this);

        mRefundAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 最多保留两位小数
                String temp = editable.toString();
                // When more than two digits follow the dot, the one character right after the
                // second decimal is removed, so typing 3 into 1.25 gives 1.253, which becomes
                // 1.25. The delete changes the text and re-enters this callback, so a pasted
                // 1.2345 is cut one character per pass until two decimals remain.
                int posDot = temp.indexOf(".");
                if (posDot < 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });

        start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any RESULT_OK result fills the reason from the
        // "Reason" extra. The reason picker is started with request code 10040.
        switch (resultCode) {
            case RESULT_OK:
                mReason = data.getStringExtra("Reason");
                mReasonForRefund.setText(mReason);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.refund_fund_account) {
            showSelectFundAccountDialog();
        } else if (id == R.id.full_refund) {
            // Copies the shown balance text unchanged; the decimal watcher above then trims it to
            // two places. The cursor is moved to the end.
            mRefundAmount.setText(mMyBalance.getText());
            mRefundAmount.setSelection(mRefundAmount.getText().length());
        } else if (id == R.id.reason_for_refund) {
            Intent intent = new Intent(this, PrivatePlacementReasonForRefundActivity.class);
            startActivityForResult(intent, 10040);
        } else if (id == R.id.submit_application) {
            submitApplication();
        }
    }

    private void initTitle() {
        View view = setCustomTitleView(R.layout.activity_private_placement_title_right_text);
        mTitleTextView = view.findViewById(R.id.activity_private_placement_base_title);
        TextView rightText = view.findViewById(R.id.activity_private_placement__base_title_right_button);
        rightText.setText("明细");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivatePlacementRefundActivity.this, PrivatePlacementRefundDetailsActivity.class));
            }
        });
        View back = view.findViewById(R.id.activity_private_placement_base_title_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void start() {
        PrivatePlacementOkHttpUtils.fundRemittanceBalanceQuery(new PrivatePlacementOkHttpCallback<FundRemittanceBalanceQuery>() {
            @Override
            public void onSuccess(FundRemittanceBalanceQuery bean) {
                // With a success code and a non-empty list, the list is stored and the first entry
                // is selected on the UI thread. An empty list or any other code ends in
                // onFailure's toast.
                if ("ETS-5BP0000".equals(bean.getCode())) {
                    List<RemittanceBalanceQuerysBean> data = bean.getRemittanceBalanceQuerys();
                    if (null == data || data.isEmpty()) {
                        onFailure("数据为空");
                        return;
                    }
                    mQuerysBeans = data;
                    HandlerHelper.runOnUIThread(() -> setSelect(0));
                } else {
                    onFailure(bean.getMessage());
                }
            }

            @Override
            public void onFailure(String string) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(PrivatePlacementRefundActivity.this, string, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<FundRemittanceBalanceQuery> getClassType() {
                return FundRemittanceBalanceQuery.class;
            }
        });
    }

    final void setSelect(int position) {
        // Ignores calls made before data is loaded or with an index past the end.
        if (null == mQuerysBeans || mQuerysBeans.isEmpty() || position >= mQuerysBeans.size()) {
            return;
        }
        //切换账号时清空已输入的数据
        mReasonForRefund.setText("");
        mRefundAmount.setText("");
        mSelect = mQuerysBeans.get(position);
        // the remittance details (明细) are queried for this trade account
        PrivatePlacement.setFundClientId(mSelect.getTrade_acco());
        mRefundFundAccount.setText(mSelect.getTrade_acco());
        mMyBalance.setText(mSelect.getCurrent_balance());
        // The bank card shown in mRefundAccount is loaded afresh for each selected trade account.
        fundBankAccountQuery(mSelect.getTrade_acco());
    }

    private void fundBankAccountQuery(String tradeAccount) {
        PrivatePlacementOkHttpUtils.fundBankAccountQuery(tradeAccount, new PrivatePlacementOkHttpCallback<FundBankAccountQuery>() {
            @Override
            public void onSuccess(FundBankAccountQuery bean) {
                if ("ETS-5BP0000".equals(bean.getCode())) {
                    List<BankAccountQuerysBean> data = bean.getBankAccountQuerys();
                    if (null == data || data.isEmpty()) {
                        onFailure("[基金直销]未查询到相应的银行卡号！请稍后再试");
                        return;
                    }
                    HandlerHelper.runOnUIThread(() -> {
                        // Only the first card in the list is shown.
                        BankAccountQuerysBean card = data.get(0);
                        String bankName = card.getBank_name();
                        String account = card.getBank_account();
                        int len = account.length();
                        // The number is masked to its first and last four characters with nine
                        // asterisks between them, so a card "6222021234567890" shows as the bank
                        // name followed by "6222*********7890". Numbers of four characters or
                        // fewer are reported as errors instead.
                        if (len <= 4) {
                            onFailure("[基金直销]返回的卡号错误！");
                            return;
                        }
                        String show = String.format("%s %s*********%s",
                                bankName, account.substring(0, 4), account.substring(len - 4, len));
                        mRefundAccount.setText(show);
                    });
                } else {
                    onFailure("[基金直销]" + bean.getMessage());
                }
            }

            @Override
            public void onFailure(String string) {
                HandlerHelper.runOnUIThread(() -> {
                    // Clearing the field on failure keeps a card from a previously selected
                    // account from staying on screen.
                    mRefundAccount.setText("");
                    Toast.makeText(PrivatePlacementRefundActivity.this, string, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<FundBankAccountQuery> getClassType() {
                return FundBankAccountQuery.class;
            }
        });
    }

    private void showSelectFundAccountDialog() {
        List<CharSequence> array = new ArrayList<>();
        int select;
        // select stays -1 when no accounts are loaded or when the shown account text matches none
        // in the list. That value is passed to the dialog as its selection.
        if (null == mQuerysBeans || mQuerysBeans.isEmpty()) {
            select = -1;
        } else {
            for (RemittanceBalanceQuerysBean bean : mQuerysBeans) {
                array.add(bean.getTrade_acco());
            }
            select = array.indexOf(mRefundFundAccount.getText());
        }
        PrivatePlacementSelectDialog.Builder builder = new PrivatePlacementSelectDialog.Builder(this);
        builder.setTitle("选择资金账号")
                .setArray(array)
                .setSelect(select)
                .setOnItemSelectListener(new PrivatePlacementSelectDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(DialogInterface dialogInterface, int i) {
                        // Choosing an item reloads every field for that account through setSelect
                        // before the dialog closes.
                        setSelect(i);
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    private void submitApplication() {
        String myBalanceString = mMyBalance.getText().toString();
        // -1 marks a balance that could not be parsed, and in that case the over-balance check
        // below is skipped.
        double myBalance = -1;
        try {
            myBalance = Double.parseDouble(myBalanceString);
        } catch (NumberFormatException ignore) {
        }
        if (null == mSelect) {
            Toast.makeText(this, "未查询到交易账号，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Tool.isEmpty(mRefundAmount.getText().toString())) {
            Toast.makeText(this, "请输入退款金额！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A lone dot passes the empty check but is not a number, so it is rejected here.
        if (".".equals(mRefundAmount.getText().toString())) {
            Toast.makeText(this, "请输入合法的退款金额！", Toast.LENGTH_SHORT).show();
            return;
        }
        String s = mRefundAmount.getText().toString();
        // An entry of "0.00" is normalised to "0" before parsing.
        if (s.isEmpty() || "0.00".equals(s)) {
            s = "0";
        }
        // The amount is parsed as double and sent in plain notation, so 12.5 goes out as "12.5" and
        // 100 as "100.0".
        double fokShare = 0;
        try {
            fokShare = Double.parseDouble(s);
        } catch (NumberFormatException ignore) {
        }
        // The amount is compared with the balance only when both are known and the amount is
        // positive. With a balance of 100.00, an amount of 150 is stopped here, while 99.5 is
        // sent.
        if (myBalance >= 0 && fokShare > 0) {
            if (fokShare > myBalance) {
                Toast.makeText(this, "输入金额大于最大金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Sends the amount string together with the selected trade account.
        PrivatePlacementOkHttpUtils.fundTradeReturnRemit(BigDecimal.valueOf(fokShare).toPlainString(), mSelect.getTrade_acco(), new PrivatePlacementOkHttpCallback<FundTradeReturnRemit>() {
            @Override
            public void onSuccess(FundTradeReturnRemit bean) {
                if ("ETS-5BP0000".equals(bean.getCode())) {
                    // Success is announced through onFailure's toast; the form is then reset and
                    // the balances reloaded.
                    onFailure("成功");
                    HandlerHelper.runOnUIThread(() -> resetData());
                } else {
                    onFailure("[基金直销]"+bean.getMessage());
                }
            }

            @Override
            public void onFailure(String string) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(PrivatePlacementRefundActivity.this, string, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<FundTradeReturnRemit> getClassType() {
                return FundTradeReturnRemit.class;
            }
        });
    }

    /**
     * Clears the inputs and reruns start, whose success selects the first account again. After a
     * refund the screen therefore shows entry 0 with a freshly loaded balance.
     */
    final void resetData() {
        mReasonForRefund.setText("");
        mRefundAmount.setText("");
        start();
    }
}
