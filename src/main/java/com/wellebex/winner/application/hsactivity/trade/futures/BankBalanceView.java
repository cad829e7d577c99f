/*
 * Builds a bank-transfer form that lets the user pick one bank record and a currency, enter the
 * passwords that record requires, and send a transfer request. initView reads a first set of
 * records from the current trade session, and setBankInfo replaces them and fills the parallel
 * bankNames and moneyTypes lists that the pick dialogs show. Picking a bank stores its position in
 * selectedIndex. The confirm branch of onClick uses that position to read the bank number, account
 * and password type from bankBodies. The reply to the request goes to the handler given to the
 * constructor, not to this view.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.BankBody;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;

public class BankBalanceView extends LinearLayout implements View.OnClickListener {
    private Button confirmButton;
    private HsHandler handler;
    private EditText bankPasswordEdit;
    private EditText fundPasswordEdit;
    private LinearLayout line1Layout;
    private LinearLayout bankTypeRow, moneyTypeRow;
    private LinearLayout fundPasswordLayout, bankPasswordLayout;
    TextView bankTypeText, moneyTypeText;
    ArrayList<String> bankNames, moneyTypes;
    private int transferMode;
    private TextView directionText;
    /**
     * Bank records in the same order as bankNames and moneyTypes after setBankInfo, so one dialog
     * position indexes all three.
     */
    BankBody bankBodies[];

    /**
     * Position of the chosen bank; it stays 0 until the user picks one, so confirm uses the first
     * record by default.
     */
    int selectedIndex = 0;

    /**
     * type is stored as transferMode before initView runs, because initView reads it to choose the
     * direction label and the starting password rows.
     */
    public BankBalanceView(Context context, int type, HsHandler handler,
                           MySoftKeyBoard softKeyBoard) {
        super(context);
        this.transferMode = type;
        this.handler = handler;
        this.initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.bank_to_stock_view, this);
        bankTypeRow = (LinearLayout) findViewById(R.id.push_down1);
        moneyTypeRow = (LinearLayout) findViewById(R.id.push_down2);
        confirmButton = (Button) findViewById(R.id.confirm);
        bankTypeText = (TextView) findViewById(R.id.bank_type);
        moneyTypeText = (TextView) findViewById(R.id.money_type);
        bankPasswordEdit = (EditText) findViewById(R.id.bank_password);
        fundPasswordEdit = (EditText) findViewById(R.id.fund_password);

        // setRawInputType brings up a numeric keyboard without changing how the entered text is
        // displayed.
        this.bankPasswordEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        this.fundPasswordEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        bankPasswordLayout = (LinearLayout) findViewById(R.id.bank_linearlayout);
        fundPasswordLayout = (LinearLayout) findViewById(R.id.fund_linearlayout);
        directionText = (TextView) findViewById(R.id.direction);

        line1Layout = (LinearLayout) findViewById(R.id.line1);
        // Mode 2 starts with only the bank password row; updatePasswordVisibility can show the
        // fund row again once a record is applied.
        if (transferMode == 2) {
            fundPasswordLayout.setVisibility(View.GONE);
        }

        line1Layout.setVisibility(View.GONE);
        directionText.setText(transferMode == 1 ? "转入银行" : "存管银行");

        bankTypeRow.setOnClickListener(this);
        moneyTypeRow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        bankNames = new ArrayList<String>();
        moneyTypes = new ArrayList<String>();


        // These first records come from the session with argument 0, but the name lists stay empty
        // until setBankInfo fills them, so the pick rows and confirm do nothing before that call.
        bankBodies = WinnerApplication.getInstance()
                .getTradeInfoConfig().getCurrentSession().getBankBodies(0);

        // Theme setting "1" switches the confirm button to the blue background; any other value
        // keeps the layout's default.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig()
                .getConfig("app_theme_style"))) {
            confirmButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
    }

    /**
     * Maps a record's password type to the visible rows: 2 shows only the bank password, 1 only
     * the fund password, 3 both; any other value leaves the rows as they are.
     */
    private void updatePasswordVisibility(int type) {
        if (type == 2) { // 银行密码
            bankPasswordLayout.setVisibility(View.VISIBLE);
            fundPasswordLayout.setVisibility(View.GONE);
        } else if (type == 1) { // 资金密码
            bankPasswordLayout.setVisibility(View.GONE);
            fundPasswordLayout.setVisibility(View.VISIBLE);
        } else if (type == 3) { // 双密码
            bankPasswordLayout.setVisibility(View.VISIBLE);
            fundPasswordLayout.setVisibility(View.VISIBLE);
        }
        postInvalidate();

    }

    public void clearPasswords() {
        bankPasswordEdit.setText("");
        fundPasswordEdit.setText("");
    }

    /**
     * The array is cloned so selection reads from this view's own copy; names and currencies are
     * appended to the existing lists in the same order as the records.
     */
    public void setBankInfo(BankBody[] bankInfoarray) {
        bankBodies = bankInfoarray.clone();
        int num = bankInfoarray.length;
        for (int i = 0; i < num; i++) {
            bankNames.add(bankInfoarray[i].getBankName());
            moneyTypes.add(bankInfoarray[i].getMoneyType());
        }
        // Currency values are turned into display text here, and the confirm branch later matches
        // that text back to a currency code.
        moneyTypes = FuturesBankActivity.MoneySWString(moneyTypes);
        // With an empty array nothing is selected and the text views keep their layout defaults.
        if (bankNames.size() > 0) {
            bankTypeText.setText(bankNames.get(0));
            moneyTypeText.setText(moneyTypes.get(0));
            updatePasswordVisibility(bankInfoarray[0].getPasswordType());
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, including confirm, is ignored until setBankInfo has produced at least one
        // bank and one currency.
        if (bankNames == null || bankNames.size() == 0) {
            return;
        }
        if (moneyTypes == null || moneyTypes.size() == 0) {
            return;
        }
        BottomDialog dialog = new BottomDialog(WinnerApplication
                .getAppContext(), false);
        switch (v.getId()) {
            case R.id.push_down1:
                dialog.setItems(bankNames);
                dialog.setCallback(new BottomDialog.Dialogcallback() {
                    @Override
                    public void dialogdo(int statee) {
                        // statee is the picked position; it also indexes bankBodies because both
                        // lists were built from the same array in setBankInfo.
                        bankTypeText.setText(bankNames.get(statee));
                        selectedIndex = statee;
                        updatePasswordVisibility(bankBodies[statee].getPasswordType());
                    }
                });
                dialog.show();
                break;
            case R.id.push_down2:
                dialog.setItems(moneyTypes);
                dialog.setCallback(new BottomDialog.Dialogcallback() {
                    @Override
                    public void dialogdo(int statee) {
                        // Only the shown currency changes; selectedIndex is untouched, so confirm
                        // sends the currency picked here together with the bank chosen in the
                        // other dialog.
                        moneyTypeText.setText(moneyTypes.get(statee));
                    }
                });
                dialog.show();
                break;
            case R.id.confirm:
                String password = bankPasswordEdit.getText().toString();
                String fundPassword = fundPasswordEdit.getText().toString();
                // The currency text shown becomes a code: RMB gives "0", US dollar "1", HK dollar
                // "2"; any other text sends an empty code.
                String exchangingType = "";
                if (moneyTypes.size() > 0) {
                    if ("人民币".equals(moneyTypeText.getText())) {
                        exchangingType = "0";
                    } else if ("美元".equals(moneyTypeText.getText())) {
                        exchangingType = "1";
                    } else if ("港币".equals(moneyTypeText.getText())) {
                        exchangingType = "2";
                    }
                }

                BankBody currentBankBody = bankBodies[selectedIndex];

                String bankNo = currentBankBody.getBankNo();
                String bankAccountNo = currentBankBody.getBankAccount();
                String fundAccount = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();

                int passwordType = currentBankBody.getPasswordType();

                // Required fields follow the chosen record's password type: 2 needs the bank
                // password, 1 the fund password, 3 both, with the fund password checked first; any
                // other type skips the checks and sends whatever was typed.
                if (passwordType == 2) {
                    if (password == null || "".equals(password)) {
                        showMessage("请输入银行密码！");
                        return;
                    }
                } else if (passwordType == 1) {
                    if (fundPassword == null || "".equals(fundPassword)) {
                        showMessage("请输入资金密码！");
                        return;
                    }
                } else if (passwordType == 3) {
                    if (fundPassword == null || "".equals(fundPassword)) {
                        showMessage("请输入资金密码！");
                        return;
                    }
                    if (password == null || "".equals(password)) {
                        showMessage("请输入银行密码！");
                        return;
                    }
                }

                ((AbstractActivity) getContext()).showCustomDialog();

                // Both password fields are always passed, even when the password type needs only
                // one of them.
                RequestAPI.requestBankTransfer(bankNo, password, fundPassword,
                        exchangingType,
                        2, handler, passwordType,
                        bankAccountNo, fundAccount);

                break;
            default:
                break;
        }

    }

    /**
     * Uses the shared FutureTradeDialog instance, so setup must run before show to give it this
     * view's context and message.
     */
    public void showMessage(String contents) {
        FutureTradeDialog.getInstance().setup(getContext(), 0, contents);
        FutureTradeDialog.getInstance().show();
    }
}
