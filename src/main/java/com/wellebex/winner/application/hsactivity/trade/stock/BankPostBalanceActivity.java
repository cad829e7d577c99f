/*
 * Lets the user pick one of their linked banks, ask for its balance, and then show the amount or
 * follow up on the resulting entrust. Bank rows come from the session cache; if the cache is
 * empty, a bank-list request is sent, and doPacket parses the reply into bankBodies, stores it
 * back in the session and calls setBankInfo to fill the bank spinner. Picking a bank fills a
 * currency spinner of at most one entry and shows only the password rows that bank's password mode
 * asks for; submit checks those fields and posts the balance query. Every reply reaches doPacket
 * through mHandler on the UI thread, after both password fields are cleared, and doPacket switches
 * first on mTradeType and then on the function id. When a balance reply has no usable amount but
 * does carry an entrust serial number, checkSerialNo queries today's records for it and
 * handleQueryFlowResult shows the matching row's amount or points the user to the transfer flow
 * screen.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.margin.MarginAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginBackAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoBankAccoQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.BankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.BankBalanceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.BankBody;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds on TradeAbstractActivity and uses its inherited mSoftKeyBoardForEditText,
 * waringDialogMessage, showDialog and progress-dialog helpers, none of which are declared here.
 */
public class BankPostBalanceActivity extends TradeAbstractActivity {
    /**
     * Entrust number taken from the last balance reply that had no usable amount. checkSerialNo
     * sends it, handleQueryFlowResult compares each record against it, and the follow-up messages
     * in both handleQueryFlowResult and mHandler.error quote it.
     */
    String SerialNo;
    /**
     * Selects both the request variant and the parser in doPacket and checkSerialNo. Values 1 and
     * 4 share one branch, 2 and 3 each have their own, and any other value is ignored by both
     * methods.
     */
    int mTradeType;
    Button mBtnSubmit;
    EditText mBankPwdET, mSecuritiesPwdET;
    Spinner mBankSpinner, mMoneyTypeSpinner;
    /**
     * Position i in the bank spinner is always bankBodies[i], because the adapter is built from
     * bankNames in array order. The selection listener, the submit handler and setDefaultPwd all
     * index this array by spinner position, so any change to the order must keep the two in step.
     */
    BankBody[] bankBodies;
    /**
     * Intent extra that getActivtyType maps to the bank-list kind; it may be null.
     */
    private String fromActivity;
    private TableRow mBankPwdRow, mSecuPwdRow;
    TableRow moneyTypeRow;
    /**
     * Currency codes in the same order as the entries of mMoneyTypeSpinner. It stays null until
     * the first bank selection and is replaced by a new list on every selection.
     */
    List<String> curMoneyTypes = null;
    /**
     * Only the retry button sets this, to false, and nothing here sets it back to true. Closing
     * the dialog without retrying leaves the offer open, but once the retry has been used an empty
     * flow result offers only a close button.
     */
    boolean retry = true;// 是否重新发起查询余额操作的标志位




    @Override
    public CharSequence getCustomeTitle() {
        return this.getResources().getString(R.string.st_bankbalance);
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        // The layout must be set before loadViews looks up its views.
        setContentView(R.layout.trade_bank_activity);
        // Trade type 1 stays in force when there is no current session.
        mTradeType = 1;
        fromActivity = getIntent().getStringExtra("fromActivity");
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            mTradeType = WinnerApplication.getInstance().getTradeInfoConfig()
                    .getCurrentSession().getTradeType().getTypeId();
        }
        // loadViews must run first: setBankInfo puts an adapter on mBankSpinner, and
        // setSoftInputListener registers the two password fields, and both are only assigned in
        // loadViews.
        loadViews();
        setBankInfo();
        setSoftInputListener();
    }

    private void setSoftInputListener() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The keyboard helper goes into the inherited field and is bound to the scroll view with
        // id sv; it is handed only the two password fields.
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this,
                0);
        mSoftKeyBoardForEditText.setScrollView(sv);
        mSoftKeyBoardForEditText.addEditText(mBankPwdET);
        mSoftKeyBoardForEditText.addEditText(mSecuritiesPwdET);
    }

    private void setBankInfo() {
        // Reads the bank rows cached in the session for the current activity type. null means the
        // list has not been fetched yet, while an empty array means it was fetched and holds no
        // banks.
        bankBodies = getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                .getBankBodies(getActivtyType());
        // Nothing is cached, so a bank-list request is sent with a progress dialog and the method
        // returns. The reply later arrives in doPacket, which stores the parsed rows in the
        // session and calls this method again.
        if (bankBodies == null) {
            showProgressDialog();
            // Activity type 1 passes mTradeType to the request and type 2 does not.
            if (getActivtyType() == 1) {
                RequestAPI.queryBankList(mTradeType, mHandler);
            } else if (getActivtyType() == 2) {
                RequestAPI.queryBankList(mHandler);
            }
            return;
        }

        // With an empty list the spinner gets no adapter, so the selected position stays -1 and
        // submit later stops at the bank-selection check.
        if (bankBodies.length == 0) {

            // The message is kept in the inherited field as well as shown in this dialog.
            waringDialogMessage = "您没有转账相关银行！请确认";
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setTitle("查询余额").setMessage(waringDialogMessage)
                    .show();
        } else {
            // bankNames keeps array order, which is what ties spinner position to the bankBodies
            // index.
            ArrayAdapter adapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, bankNames(bankBodies));
            adapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mBankSpinner.setAdapter(adapter);

        }
    }

    // 根据来源界面区分银行列表类型
    final int getActivtyType() {
        // A missing tag counts as type 1, the same as "1-21-6-4"; "1-21-7-8" gives 2.
        if (fromActivity == null) {
            return 1;
        } else if (fromActivity.equals("1-21-6-4")) {
            return 1;
        } else if (fromActivity.equals("1-21-7-8")) {
            return 2;
        }
        // Any other tag gives 0, and setBankInfo sends no request for that type.
        return 0;
    }

    private void loadViews() {
        mMoneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
        mBankPwdET = (EditText) findViewById(R.id.bankpwd);
        mSecuritiesPwdET = (EditText) findViewById(R.id.securitiespwd);
        mBankPwdRow = (TableRow) findViewById(R.id.bankpwdRow);
        mSecuPwdRow = (TableRow) findViewById(R.id.securitiespwdRow);
        // The balance row is never shown on this screen; balances appear only in dialogs.
        View balanceRow = findViewById(R.id.balanceRow);
        balanceRow.setVisibility(View.GONE);
        // 银行列表
        mBankSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);
        moneyTypeRow = (TableRow) findViewById(R.id.moneyTypeRow);
        // The currency row stays hidden until a bank with a usable currency is selected.
        moneyTypeRow.setVisibility(View.GONE);

        mBankSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // Selections made before any bank list exists are ignored.
                        if (bankBodies != null) {
                            // The displayed text is checked against the name stored at the same
                            // position. If they differ, both currency lists stay empty and the row
                            // is hidden.
                            String bankName = ((TextView) view).getText()
                                    .toString();
                            List<String> moneyTypes = new ArrayList<String>();
                            // Both lists are rebuilt on every selection, so submit never sees the
                            // previous bank's currency.
                            curMoneyTypes = new ArrayList<String>();
                            if (bankName
                                    .equals(bankBodies[position].getBankName())) {
                                // A currency is offered only when the code is not blank and
                                // Tool.getCurrencyName returns a name that is not blank. For
                                // example, a bank with a blank code hides the row, and submit then
                                // sends "" as the currency.
                                if (bankBodies[position].getMoneyType() != null
                                        && bankBodies[position].getMoneyType()
                                        .trim().length() > 0) {
                                    String cname = Tool
                                            .getCurrencyName(bankBodies[position]
                                                    .getMoneyType());
                                    if (cname != null && cname.trim().length() > 0) {
                                        // The display name and the code are added together, so
                                        // index 0 of the spinner maps to index 0 of curMoneyTypes.
                                        moneyTypes.add(cname);
                                        curMoneyTypes.add(bankBodies[position]
                                                .getMoneyType());
                                    }
                                }
                            }
                            // Each bank contributes at most one currency, so this spinner holds
                            // zero or one entries.
                            if (curMoneyTypes.size() > 0) {
                                String[] moneyTypeArray = new String[moneyTypes
                                        .size()];
                                moneyTypes.toArray(moneyTypeArray);
                                ArrayAdapter aa = new ArrayAdapter(
                                        BankPostBalanceActivity.this,
                                        android.R.layout.simple_spinner_item,
                                        moneyTypeArray);
                                aa
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                mMoneyTypeSpinner.setAdapter(aa);
                                moneyTypeRow.setVisibility(View.VISIBLE);
                            } else {
                                moneyTypeRow.setVisibility(View.GONE);
                            }

                            // The password rows are updated for the newly selected bank on every
                            // selection, whether or not a currency was found.
                            setDefaultPwd();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // 添加按钮监听
        mBtnSubmit = (Button) findViewById(R.id.submit_ok_button);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String mBankPwd = mBankPwdET.getText().toString();
                String mSecuruitiesPwd = mSecuritiesPwdET.getText()
                        .toString();
                // Returns -1 when the spinner has no adapter or nothing is selected; this is
                // checked below.
                int mBankType = mBankSpinner.getSelectedItemPosition();
                String moneyType = "";
                // The currency is checked only when the selected bank offered one; otherwise
                // moneyType stays "".
                if (curMoneyTypes != null && curMoneyTypes.size() > 0) {
                    int moneyTypeIndex = mMoneyTypeSpinner
                            .getSelectedItemPosition();
                    // A position of -1, or one past the last currency code, shows dialog 3 with
                    // the message set just before and sends nothing.
                    if (moneyTypeIndex == -1
                            || moneyTypeIndex > curMoneyTypes.size() - 1) {
                        waringDialogMessage = "币种选择错误！";
                        showDialog(3);
                        return;
                    }
                    moneyType = curMoneyTypes.get(moneyTypeIndex);
                }

                // This is reached, for example, when an empty bank list left the spinner without
                // an adapter.
                if (mBankType == -1) {
                    waringDialogMessage = "银行选择错误！";
                    showDialog(3);
                    return;
                }

                BankBody bankBody = bankBodies[mBankType];
                String mBankId = bankBody.getBankNo();
                String bank_account = bankBody.getBankAccount();
                // The session's fund account is the default. Activity type 2 uses the fund account
                // stored on the selected bank row instead.
                String defaultaccount = WinnerApplication.getInstance()
                        .getTradeInfoConfig().getCurrentSession()
                        .getFundAccount();
                if (getActivtyType() == 2) {
                    defaultaccount = bankBody.getFundAccount();
                }
                // Mode 2 needs the bank password, 1 the fund password, and 3 both; mode 4 or an
                // unreadable mode (0) skips every check below.
                int pwdType = pwdMode(bankBody.getPasswordRequireType());
                if (pwdType == 2) {
                    // An empty field fails the check, and nothing is sent until it is filled in.
                    if (mBankPwd == null || "".equals(mBankPwd)) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("请输入银行密码！").show();
                        return;
                    }

                } else if (pwdType == 1) {
                    if (mSecuruitiesPwd == null || "".equals(mSecuruitiesPwd)) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("请输入资金密码！").show();
                        return;
                    }
                } else if (pwdType == 3) {
                    // Mode 3 names exactly what is missing: both passwords, only the bank
                    // password, or only the fund password.
                    if (Tool.isEmpty(mBankPwd) && Tool.isEmpty(mSecuruitiesPwd)) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("请输入银行和资金密码！").show();
                        return;
                    } else if (Tool.isEmpty(mBankPwd)) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("请输入银行密码！").show();
                        return;
                    } else if (Tool.isEmpty(mSecuruitiesPwd)) {
                        new AlertDialog.Builder(BankPostBalanceActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭", null).setTitle("余额查询")
                                .setMessage("请输入资金密码！").show();
                        return;
                    }
                }

                // The progress dialog is dismissed in mHandler when the reply or error arrives.
                showProgressDialog();
                // Both password texts are always sent, even for fields that are hidden. pwdType,
                // the bank's account and the fund account chosen above go with them.
                RequestAPI
                        .postBankBalanceQuery(mBankId, mBankPwd,
                                mSecuruitiesPwd, moneyType, mTradeType,
                                mHandler, pwdType, bank_account, defaultaccount);
            }
        });
    }

    /**
     * Handles the reply to the lookup sent by checkSerialNo, with function 501 or 1012. It looks
     * for the record whose entrust_no equals SerialNo and either shows its amount or tells the
     * user to check the transfer flow screen. A null body shows nothing.
     */
    private void handleQueryFlowResult(byte[] content) {
        if (content != null) {
            TradeQuery iq = new TradeQuery(content);
            int count = iq.getRowCount();
            if (count > 0 && iq.getDatasetObject() != null) {
                // The cursor is rewound once, and each loop pass then moves to the next row before
                // reading it.
                iq.rewind();
                boolean flag = false;
                // 遍历逐一比较委托编号
                for (int i = 0; i < count; i++) {
                    iq.moveNext();
                    String serialNo = iq.getStringValue("entrust_no");
                    String balance_flag = iq.getStringValue("entrust_status");// 委托状态

                    // 比较委托编号
                    if (serialNo.equals(SerialNo)) {
                        // 状态为已成功
                        if ("2"
                                .equals(balance_flag)) {
                            // Only status "2" reads occur_balance from the matching row; any other
                            // status gives the serial-number message.
                            String occur_balance = iq
                                    .getStringValue("occur_balance");
                            altertBalance(occur_balance);
                        } else {
                            String info = "委托成功, 请到转账流水界面查询, 委托编号:"
                                    + SerialNo;
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("余额查询").setMessage(info)
                                    .show();
                        }
                        flag = true;
                    }
                }
                // 如果没有找到相应的记录，或者无法提取到结果，则给出提示到转账流水中查询结果
                if (!flag) {
                    String info = "委托成功, 请到转账流水界面查询, 委托编号:"
                            + SerialNo;
                    new AlertDialog.Builder(BankPostBalanceActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭", null)
                            .setTitle("余额查询").setMessage(info)
                            .show();
                }
            } else {
                // 没有返回记录，也给出提示到转账流水
                String info = "委托成功, 请到转账流水界面查询, 委托编号:"
                        + SerialNo;
                // A reply with no rows offers a retry button while the flag is still true; after
                // that, only a close button is offered.
                if (retry) {
                    new AlertDialog.Builder(BankPostBalanceActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭", null)
                            .setPositiveButton("重试",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            // 再次查询余额
                                            mBtnSubmit.performClick();
                                            retry = false;
                                        }
                                    }).setTitle("余额查询")
                            .setMessage(info).show();
                } else {
                    new AlertDialog.Builder(BankPostBalanceActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setNegativeButton("关闭", null)
                            .setTitle("余额查询")
                            .setMessage(info).show();
                }

            }
        }
    }

    /**
     * The amount string from the reply is shown exactly as received, without any formatting.
     */
    private void altertBalance(String balance) {
        String msg = "银行余额为：" + balance;
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setNegativeButton("关闭", null)
                .setTitle("余额查询")
                .setMessage(msg).show();
    }

    /**
     * Parses a successful reply body. Trade types 1 and 4 share one branch, 2 and 3 each have
     * their own, and any other type is dropped. Within a branch, bank-list replies rebuild
     * bankBodies, balance replies show an amount or start the serial-number lookup, and lookup
     * replies go to handleQueryFlowResult. Function ids without a matching branch are ignored.
     */
    final void doPacket(int functionId, byte[] aPacket) {
        switch (mTradeType) {
            case 1:
            case 4:
                // Function 9601 exists only for types 1 and 4. It builds the list with the bank
                // whose main flag is "1" placed first.
                if (functionId == 9601) {

                    // A null body leaves the bank list and spinner untouched.
                    MixAccoBankAccoQuery query = null;
                    if (aPacket != null) {
                        query = new MixAccoBankAccoQuery(aPacket);
                        int rowCount = query.getRowCount();
                        if (rowCount != 0 && query.getDatasetObject() != null) {
                            query.rewind();
                            // 遍历逐一添加
                            List<BankBody> tmpBanks = new LinkedList<BankBody>();
                            for (int i = 0; i < rowCount; i++) {
                                query.moveNext();
                                BankBody currentBankBody = new BankBody();
                                // 封装存储银行信息
                                currentBankBody.setBankName(query.getBankName());
                                currentBankBody
                                        .setMoneyType(query.getMoneyType());
                                currentBankBody.setBankNo(query.getBankNo());
                                currentBankBody.setBankAccount(query
                                        .getBankAccount());
                                currentBankBody.setFundAccount(query
                                        .getFundAccount());
                                // When bank_password_require is blank, the password mode falls
                                // back to the showpassword field.
                                String pwdRequire = query
                                        .getStringValue("bank_password_require");
                                if (pwdRequire == null
                                        || pwdRequire.trim().length() <= 0) {
                                    pwdRequire = query
                                            .getStringValue("showpassword");
                                }
                                currentBankBody.setPasswordRequire(pwdRequire);

                                // 设置默认银行
                                if ("1".equals(query.getMainFlag())) {
                                    // Example: rows A (flag 0), B (flag 1), C (flag 0) give [B, A,
                                    // C]. If several rows are flagged, the later one ends up
                                    // first.
                                    tmpBanks.add(0, currentBankBody);
                                } else {
                                    tmpBanks.add(currentBankBody);
                                }
                            }
                            bankBodies = tmpBanks
                                    .toArray(new BankBody[0]);
                            // setBankInfo reads the list back from the session rather than from
                            // the field, so it is stored first. Without this, setBankInfo would
                            // find nothing and send another bank-list request.
                            getWinnerApplication().getTradeInfoConfig()
                                    .getCurrentSession().setBankBodies(bankBodies);
                            setBankInfo();
                        } else {
                            waringDialogMessage = "您没有银证转账相关银行！请确认";
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).setTitle("银证转账")
                                    .setMessage(waringDialogMessage).show();
                        }
                    }
                    // Returns without reaching the shared break; the same pattern ends each
                    // handled id below.
                    return;
                } else if (functionId == 452) {
                    BankAccountQuery iq = null;
                    if (aPacket != null) {
                        iq = new BankAccountQuery(aPacket);
                        int count = iq.getRowCount();
                        // The cursor is rewound before the row check; each pass then moves to the
                        // next row. Here the array keeps reply order, with no main-flag
                        // reordering.
                        iq.rewind();
                        if (iq.getDatasetObject() != null && count != 0) {
                            bankBodies = new BankBody[count];
                            for (int i = 0; i < count; i++) {
                                // 遍历取值
                                iq.moveNext();
                                bankBodies[i] = new BankBody();
                                // 封装存储银行信息
                                bankBodies[i].setBankName(iq.getBankName());
                                bankBodies[i].setMoneyType(iq.getMoneyType());
                                bankBodies[i].setBankNo(iq.getBankNo());
                                bankBodies[i].setBankAccount(iq.getBankAccount());
                                bankBodies[i].setFundAccount(iq.getFundAccount());

                                // The same fallback as in the 9601 branch, but read through the
                                // typed getters.
                                String pwdRequire = iq.getBankPasswordRequire();
                                if (pwdRequire == null
                                        || pwdRequire.trim().length() <= 0) {
                                    pwdRequire = iq.getShowpassword();
                                }
                                bankBodies[i].setPasswordRequire(pwdRequire);

                            }
                            getWinnerApplication().getTradeInfoConfig()
                                    .getCurrentSession().setBankBodies(bankBodies);
                            setBankInfo();
                        } else {
                            waringDialogMessage = "您没有转账相关银行！请确认";
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).setTitle("银行余额")
                                    .setMessage(waringDialogMessage).show();
                        }
                    }
                    return;
                } else if (functionId == 502) {
                    if (aPacket != null) {
                        BankBalanceQuery iq = new BankBalanceQuery(aPacket);
                        int count = iq.getRowCount();
                        // The amount is read only when rows exist and the error number is "0".
                        // Other error numbers show the reply's own error text, and an empty reply
                        // shows a generic failure.
                        if (count > 0 && iq.getDatasetObject() != null) {
                            if ("0".equals(iq.getErrorNo())) {
                                iq.rewind();
                                iq.moveNext();
                                String balance = iq.getStringValue("occur_balance");
                                // Types 1 and 4 treat a literal "0" as no amount. For example, "0"
                                // goes on to the serial-number lookup, while "0.00" is shown as
                                // the balance.
                                if (balance != null && balance.trim().length() > 0 && !"0".equals(balance)) {
                                    altertBalance(balance);
                                } else {
                                    // 提取委托编号
                                    SerialNo = iq.getSerialNo();
                                    if (SerialNo.trim().length() > 0) {
                                        // The lookup reply comes back as function 501 and is
                                        // handled below.
                                        checkSerialNo(SerialNo);
                                    } else {
                                        new AlertDialog.Builder(
                                                BankPostBalanceActivity.this)
                                                .setIcon(
                                                        android.R.drawable.ic_dialog_alert)
                                                .setNegativeButton("关闭", null)
                                                .setTitle("余额查询").setMessage(
                                                        "获取银行余额失败!").show();
                                    }
                                }
                            } else {
                                String message = iq.getErrorInfo();
                                new AlertDialog.Builder(
                                        BankPostBalanceActivity.this)
                                        .setIcon(
                                                android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null)
                                        .setTitle("余额查询").setMessage(message)
                                        .show();
                            }
                        } else {
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("余额查询").setMessage("获取银行余额失败!")
                                    .show();
                        }
                    }
                    return;
                } else if (functionId == 501) {
                    // The result of the serial-number lookup for types 1 and 4.
                    handleQueryFlowResult(aPacket);
                }
                // Ids with no branch fall through to here and are ignored.
                break;
            case 2:
                if (functionId == 452) {
                    FutsBankAccountQuery iq = null;
                    if (aPacket != null) {
                        iq = new FutsBankAccountQuery(aPacket);
                        int count = iq.getRowCount();
                        iq.rewind();
                        if (iq.getDatasetObject() != null && count != 0) {
                            bankBodies = new BankBody[count];
                            for (int i = 0; i < count; i++) {
                                // 遍历取值
                                iq.moveNext();
                                bankBodies[i] = new BankBody();
                                // 封装存储银行信息
                                bankBodies[i].setBankName(iq.getBankName());
                                bankBodies[i].setMoneyType(iq.getMoneyType());
                                bankBodies[i].setBankNo(iq.getBankNo());
                                bankBodies[i].setBankAccount(iq.getBankAccount());
                                // The fund account is read by its field name rather than through a
                                // typed getter.
                                bankBodies[i].setFundAccount(iq.getStringValue("fund_account"));

                                // Type 2 has no showpassword fallback: a blank value gives
                                // password mode 0, which hides no rows and skips the password
                                // checks.
                                String pwdRequire = iq.getBankPasswordRequire();
                                bankBodies[i].setPasswordRequire(pwdRequire);

                            }
                            getWinnerApplication().getTradeInfoConfig()
                                    .getCurrentSession().setBankBodies(bankBodies);
                            setBankInfo();
                        } else {
                            waringDialogMessage = "您没有转账相关银行！请确认";
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).setTitle("查询余额")
                                    .setMessage(waringDialogMessage).show();
                        }
                    }
                    return;
                } else if (functionId == 1013) {

                    FutsAccountBalanceQuery iq2 = null;
                    if (aPacket != null) {

                        // 账户余额查询
                        iq2 = new FutsAccountBalanceQuery(aPacket);
                        int count = iq2.getRowCount();
                        if (count > 0 && iq2.getDatasetObject() != null) {
                            if ("0".equals(iq2
                                    .getErrorNo())) {
                                iq2.rewind();
                                iq2.moveNext();
                                String balance = iq2
                                        .getStringValue("occur_balance");
                                // Unlike types 1 and 4, any non-blank amount is shown here,
                                // including "0".
                                if (balance != null
                                        && balance.trim().length() > 0) {
                                    altertBalance(balance);

                                } else {
                                    // 提取委托编号
                                    SerialNo = iq2.getSerialNo();
                                    if (SerialNo.trim().length() > 0) {
                                        checkSerialNo(SerialNo);
                                    } else {
                                        new AlertDialog.Builder(
                                                BankPostBalanceActivity.this)
                                                .setIcon(
                                                        android.R.drawable.ic_dialog_alert)
                                                .setNegativeButton("关闭", null)
                                                .setTitle("余额查询").setMessage(
                                                        "获取银行余额失败!").show();
                                    }

                                }
                            } else {
                                // The generic failure text is placed before the reply's error info
                                // here; the other branches show the error info alone.
                                String message = "获取银行余额失败!"
                                        + iq2.getErrorInfo();
                                new AlertDialog.Builder(
                                        BankPostBalanceActivity.this)
                                        .setIcon(
                                                android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null)
                                        .setTitle("余额查询").setMessage(message)
                                        .show();
                            }
                        } else {
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("余额查询").setMessage("获取银行余额失败!")
                                    .show();
                        }
                    }
                    return;
                } else if (functionId == 1012) {
                    // Type 2's lookup reply uses function 1012, which matches the id checkSerialNo
                    // requests for this type.
                    handleQueryFlowResult(aPacket);
                }
                break;
            case 3:
                if (functionId == 452) {
                    MarginBackAccountQuery iq = null;
                    if (aPacket != null) {
                        iq = new MarginBackAccountQuery(aPacket);
                        int count = iq.getRowCount();
                        iq.rewind();
                        if (iq.getDatasetObject() != null && count != 0) {
                            bankBodies = new BankBody[count];
                            for (int i = 0; i < count; i++) {
                                // 遍历取值
                                iq.moveNext();
                                bankBodies[i] = new BankBody();
                                // 封装存储银行信息
                                bankBodies[i].setBankName(iq.getBankName());
                                bankBodies[i].setMoneyType(iq.getMoneyType());
                                bankBodies[i].setBankNo(iq.getBankNo());
                                bankBodies[i].setBankAccount(iq.getBankAccount());
                                bankBodies[i].setFundAccount(iq.getStringValue("fund_account"));

                                String pwdRequire = iq.getBankPasswordRequire();
                                if (pwdRequire == null
                                        || pwdRequire.trim().length() <= 0) {
                                    // The same fallback as types 1 and 4, read through this
                                    // class's getShowPassword.
                                    pwdRequire = iq.getShowPassword();
                                }
                                bankBodies[i].setPasswordRequire(pwdRequire);

                            }
                            getWinnerApplication().getTradeInfoConfig()
                                    .getCurrentSession().setBankBodies(bankBodies);
                            setBankInfo();
                        } else {
                            waringDialogMessage = "您没有转账相关银行！请确认";
                            new AlertDialog.Builder(this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).setTitle("银行余额")
                                    .setMessage(waringDialogMessage).show();
                        }
                    }
                    return;

                } else if (functionId == 502) {
                    if (aPacket != null) {
                        MarginAccountBalanceQuery query = new MarginAccountBalanceQuery(aPacket);
                        int count = query.getRowCount();
                        if (count > 0 && query.getDatasetObject() != null) {
                            if ("0".equals(query.getErrorNo())) {
                                query.rewind();
                                query.moveNext();
                                String balance = query.getStringValue("occur_balance");
                                // As with type 2, a literal "0" is shown as the balance.
                                if (balance != null && balance.trim().length() > 0) {
                                    altertBalance(balance);
                                } else {
                                    // 提取委托编号
                                    SerialNo = query.getSerialNo();
                                    if (SerialNo.trim().length() > 0) {
                                        checkSerialNo(SerialNo);
                                    } else {
                                        new AlertDialog.Builder(
                                                BankPostBalanceActivity.this)
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .setNegativeButton("关闭", null)
                                                .setTitle("余额查询")
                                                .setMessage("获取银行余额失败!")
                                                .show();
                                    }
                                }
                            } else {
                                String message = query.getErrorInfo();
                                new AlertDialog.Builder(
                                        BankPostBalanceActivity.this)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setNegativeButton("关闭", null)
                                        .setTitle("余额查询")
                                        .setMessage(message)
                                        .show();
                            }
                        } else {
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("余额查询").setMessage("获取银行余额失败!")
                                    .show();
                        }
                    }
                    return;
                } else if (functionId == 501) {
                    // The lookup result for type 3, which also uses function 501.
                    handleQueryFlowResult(aPacket);
                }
                break;
            default:
                break;
        }
    }

    HsHandler mHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(final Message msg) {
            // Callbacks may arrive off the main thread, so the UI work is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Only INetworkEvent payloads are handled; any other message object is
                    // ignored.
                    if (msg.obj != null && msg.obj instanceof INetworkEvent) {
                        dismissProgressDialog();
                        // Both password fields are cleared on every reply, successful or not, so
                        // each new query needs the passwords entered again.
                        reset();
                        INetworkEvent event = (INetworkEvent) msg.obj;
                        // A nonzero return code shows the event's error text and skips doPacket.
                        if (event.getReturnCode() != 0) {
                            waringDialogMessage = event.getErrorInfo();
                            new AlertDialog.Builder(BankPostBalanceActivity.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                }
                                            }).setTitle("银行余额")
                                    .setMessage(waringDialogMessage).show();
                        } else {
                            int functionId = event.getFunctionId();
                            byte[] aPacket = event.getMessageBody();
                            // The function id tells doPacket what kind of reply this is.
                            doPacket(functionId, aPacket);
                        }
                    }
                }
            });
        }

        @Override
        public void error(INetworkEvent error) {
            reset();
            if (error.getFunctionId() == 501 || error.getFunctionId() == 1012) {
                String info = "委托成功, 请到转账流水界面查询, 委托编号:" + SerialNo;
                new AlertDialog.Builder(BankPostBalanceActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("关闭", null)
                        .setTitle("余额查询").setMessage(info).show();
            } else {
                // HsHandler's default error handling covers every other function id.
                super.error(error);
            }
        }

        @Override
        public void errorResult() {
            // The progress dialog is closed and the passwords cleared, as on a normal reply.
            dismissProgressDialog();
            reset();
        }
    };

    final void reset() {
        // Clears both password fields; mHandler calls this for every reply, error and error
        // result.
        mBankPwdET.setText("");
        mSecuritiesPwdET.setText("");
    }

    final void setDefaultPwd() {
        // Looks up the selected bank by spinner position, so bankBodies must match the adapter
        // order. Mode 2 shows only the bank password row, 1 only the fund password row, 3 both,
        // and 4 neither. Any other mode, including 0 from unreadable text, leaves the rows as they
        // were.
        BankBody mBankBody = bankBodies[mBankSpinner.getSelectedItemPosition()];
        if (pwdMode(mBankBody.getPasswordRequireType()) == 2) {
            mBankPwdRow.setVisibility(View.VISIBLE);
            mSecuPwdRow.setVisibility(View.GONE);
        } else if (pwdMode(mBankBody.getPasswordRequireType()) == 1) {
            mBankPwdRow.setVisibility(View.GONE);
            mSecuPwdRow.setVisibility(View.VISIBLE);
        } else if (pwdMode(mBankBody.getPasswordRequireType()) == 3) {
            mBankPwdRow.setVisibility(View.VISIBLE);
            mSecuPwdRow.setVisibility(View.VISIBLE);
        } else if (pwdMode(mBankBody.getPasswordRequireType()) == 4) {
            mBankPwdRow.setVisibility(View.GONE);
            mSecuPwdRow.setVisibility(View.GONE);
        }
    }

    /**
     * 通过委托编号来查询委托
     *
     * @param serialNo 委托编号
     */
    private void checkSerialNo(String serialNo) {
        TradeQuery sqp = null;

        // The first constructor argument depends on the trade type. The function id is 1012 for
        // type 2 and 501 otherwise, matching the ids doPacket sends to handleQueryFlowResult. An
        // unknown type builds nothing and sends no request.
        switch (mTradeType) {
            case 1:
                sqp = new TradeQuery(103,
                        501);
                break;
            case 4:
                sqp = new TradeQuery(18,
                        501);
                break;
            case 2:
                sqp = new TradeQuery(111,
                        1012);
                break;
            case 3:
                sqp = new TradeQuery(112,
                        501);
                break;
            default:
                break;
        }

        if (sqp != null) {
            // Start and end date are both today, so only records from the current day are
            // searched.
            sqp.putString("start_date", BankCurDayFlowActivity
                    .getTime(System.currentTimeMillis()));
            sqp.putString("end_date", BankCurDayFlowActivity
                    .getTime(System.currentTimeMillis()));
            // The serial number is sent as serial_no, and handleQueryFlowResult then matches it
            // against each row's entrust_no.
            sqp.putString("serial_no", serialNo);

            RequestAPI.sendTradeQuery(sqp, mHandler, true);
        }
    }

    /** BankBody keeps the password modes as the counter sends them (text "1".."4"). */
    private static int pwdMode(String mode) {
        try {
            // Surrounding spaces are trimmed before parsing; for example, " 3 " gives 3.
            return Integer.parseInt(mode.trim());
        } catch (Exception e) {
            // null throws on trim and non-numeric text throws on parse; both end up here and
            // become mode 0.
            return 0;
        }
    }

    /** Spinner texts for the banks, in the order of bankBodies. */
    static java.util.List<String> bankNames(BankBody[] bodies) {
        // Returns a new list each time, one name per bank, in array order.
        java.util.List<String> names = new java.util.ArrayList<String>();
        // A null array gives an empty list, so the spinner is shown with no entries.
        if (bodies != null) {
            for (BankBody body : bodies) {
                names.add(body.getBankName());
            }
        }
        return names;
    }
}
