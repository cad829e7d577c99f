/*
 * Runs one screen that moves money between a bank account and a securities, margin or futures
 * account, in the direction given by the launch intent. The bank list comes from the current trade
 * session when it is cached there. Otherwise a query is sent, and mHandler parses the reply,
 * stores the list in the session and calls setBankInfo again to fill the bank spinner. Choosing a
 * bank rebuilds the currency row and shows the password rows that bank's mode needs. Submit checks
 * the inputs, then builds a transfer packet chosen by mTradeType, and mHandler reports the outcome
 * by function id.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.margin.MarginBackAccountQuery;
import com.wellebex.armo.sdk.common.busi.margin.MarginBankTransferPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoBankAccoQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryBankAccountPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.TransferPacket;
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
 * 1-21-6-1 银行转证券 1-21-6-2 证券转银行
 */
public class BankSecuritiesActivity extends TradeAbstractActivity {

    /**
     * Returned by getActivtyType when fromActivity is null, "1-21-6-1" or "1-21-6-2". setBankInfo
     * then asks the session for this list kind and, if it is not cached, sends queryBankAccounts.
     */
    public static final byte COMMON_YZ = 1;

    /**
     * Returned by getActivtyType for "1-21-7-2" and "1-21-7-3". setBankInfo then loads the list
     * through queryMultiBankAccounts.
     */
    public static final byte MULTI_BANK_YZ = 2;

    /**
     * Its selected position is used directly as an index into bankBodies, both in onItemSelected
     * and in the submit handler.
     */
    Spinner mBankSpinner;

    /**
     * Position i of this spinner matches curMoneyTypes.get(i), because both are filled together in
     * onItemSelected.
     */
    Spinner mMoneyTypeSpinner;

    /**
     * Which of these rows can be seen is decided per bank by setDefaultPwd. reset clears both
     * fields together with the amount.
     */
    EditText mBankPwdET, mSecuritiesPwdET;

    /**
     * True for bank to securities ("1-21-6-1"), false for securities to bank. It picks the title,
     * which password mode of the bank is read, and the transfer direction code "1" or "2".
     */
    boolean bs = false;

    /**
     * Filled only by getCustomeTitle and used as the title of the alert dialogs. It stays null if
     * those dialogs appear before the title has been asked for.
     */
    String titleMsg;

    /**
     * Null until a list is taken from the session cache or parsed from a query reply. An empty
     * array means the account has no transfer banks.
     */
    BankBody[] bankBodies;

    /**
     * Defaults to 1 when there is no current session. Submit picks TransferPacket for 1 and 4,
     * MarginBankTransferPacket for 3 and FutsBankFutuTransBillPacket for 2. The handler also uses
     * it to choose how to read each reply.
     */
    int mTradeType;

    EditText mBalanceET;

    TableRow moneyTypeRow;

    /**
     * Raw currency codes for the bank that is selected, rebuilt on each selection. It holds at
     * most one entry. While it is null or empty, submit sends an empty currency.
     */
    List<String> curMoneyTypes = null;

    /**
     * Id of the page that opened this one. Only getActivtyType reads it, to choose which kind of
     * bank list to load.
     */
    private String fromActivity;

    /**
     * Parent rows of the two password fields. They are toggled as a whole so that each label hides
     * with its field.
     */
    private TableRow mBankPwdRow;
    private TableRow mSecuPwdRow;

    private Button mBtnSubmit;

    /**
     * The result depends on bs at the moment of the call: true gives the bank-to-securities
     * string, anything else the securities-to-bank one. The choice is also stored in titleMsg for
     * the dialogs.
     */
    @Override
    public CharSequence getCustomeTitle() {
        String title = getResources().getString(R.string.st_stocktobank);
        if (bs) {
            title = getResources().getString(R.string.st_banktostock);
        }
        titleMsg = title;
        return title;
    }

    /**
     * The order matters. The direction and trade type are read first, loadViews binds the widgets
     * that setBankInfo fills, and setSoftInputListener runs last because it registers EditTexts
     * that loadViews looks up.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        Intent it = getIntent();
        // Appending "" turns a missing extra into the text "null", so equals() cannot throw. Any
        // id other than the two known ones leaves bs false, which means securities to bank.
        // Pages opened through ForwardUtils (the bank menu, the login's next page) carry their id
        // as activity_id.
        String string = (String) (it.getStringExtra(it.hasExtra("next_activity_id") ? "next_activity_id" : "activity_id") + "");
        if (string.equals("1-21-6-1")) {
            bs = true;
        } else if (string.equals("1-21-6-2")) {
            bs = false;
        }
        // May be null when the launcher sets no such extra. getActivtyType treats null as
        // COMMON_YZ.
        fromActivity = it.getStringExtra("fromActivity");
        setContentView(R.layout.trade_bank_activity);
        mTradeType = 1;
        // Only a present session overrides the default of 1 with the id of its trade type.
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            mTradeType = WinnerApplication.getInstance().getTradeInfoConfig()
                    .getCurrentSession().getTradeType().getTypeId();
        }
        // Must run before setBankInfo, which sets an adapter on mBankSpinner and would otherwise
        // find the field null.
        loadViews();
        setBankInfo();
        setSoftInputListener();
    }

    /**
     * 设置软体键盘监听
     */
    private void setSoftInputListener() {
        // Attaches the app's own keyboard to the two password fields and the amount field. It is
        // bound to the scroll view with id sv so that it can scroll the focused field into view.
        ScrollView myScrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.setScrollView(myScrollView);
        mSoftKeyBoardForEditText.addEditText(mBankPwdET);
        mSoftKeyBoardForEditText.addEditText(mSecuritiesPwdET);
        mSoftKeyBoardForEditText.addEditText(mBalanceET);
    }

    /**
     * Maps the launching page to a bank-list kind. For example, "1-21-7-2" gives MULTI_BANK_YZ
     * (2), and null gives COMMON_YZ (1). Any other non-null id gives 0, for which setBankInfo
     * sends neither query.
     */
    private int getActivtyType() {
        if (fromActivity == null) {
            return COMMON_YZ;
        }
        if (fromActivity.equals("1-21-6-2")
                || fromActivity.equals("1-21-6-1")) {
            return COMMON_YZ;
        } else if (fromActivity.equals("1-21-7-3")
                || fromActivity.equals("1-21-7-2")) {
            return MULTI_BANK_YZ;
        } else {
            return 0;
        }
    }

    /**
     * Called at creation, again by each bank-list reply handler after it has stored the parsed
     * list in the session, and from the dialog's positive button. The first call with nothing
     * cached starts a query. A later call that finds the list fills the spinner.
     */
    final void setBankInfo() {
        bankBodies = getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                .getBankBodies(getActivtyType());
        // A null list means it has not been loaded. The progress dialog shown here is dismissed by
        // mHandler when a network event arrives.
        if (bankBodies == null) {
            showProgressDialog();
            if (getActivtyType() == COMMON_YZ) {
                RequestAPI.queryBankAccounts(mTradeType, mHandler);
            } else if (getActivtyType() == MULTI_BANK_YZ) {
                RequestAPI.queryMultiBankAccounts(mHandler);
            }
        } else {
            // A loaded but empty list only shows a warning with a close button that does nothing.
            // The spinner gets no adapter, so submit later sees position -1.
            if (bankBodies.length == 0) {
                waringDialogMessage = "您没有银证转账相关银行！请确认";
                new AlertDialog.Builder(BankSecuritiesActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("关闭",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int i) {
                                    }
                                }).setTitle(titleMsg)
                        .setMessage(waringDialogMessage).show();
                return;
            }
            // 获取银行列表
            ArrayAdapter bankListAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item,
                    BankPostBalanceActivity.bankNames(getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                            .getBankBodies(getActivtyType())));
            // The closed spinner and its drop-down use different platform layouts. Both are
            // TextView rows, which onItemSelected relies on when it casts the view.
            bankListAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Once the spinner reports a selection, the listener set in loadViews fills the
            // currency and password rows for that bank.
            mBankSpinner.setAdapter(bankListAdapter);
        }
    }

    private void loadViews() {
        mMoneyTypeSpinner = (Spinner) findViewById(R.id.moneytypespinner);
        mBankPwdET = (EditText) findViewById(R.id.bankpwd);
        mSecuritiesPwdET = (EditText) findViewById(R.id.securitiespwd);
        mBankPwdRow = (TableRow) findViewById(R.id.bankpwdRow);
        mSecuPwdRow = (TableRow) findViewById(R.id.securitiespwdRow);
        mBalanceET = (EditText) findViewById(R.id.balance);
        moneyTypeRow = (TableRow) findViewById(R.id.moneyTypeRow);
        mBankSpinner = (Spinner) findViewById(R.id.bankTypeSpinner);
        // Stays hidden until a bank with a usable currency is selected.
        moneyTypeRow.setVisibility(View.GONE);
        mBankSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View view,
                            int arg2, long arg3) {
                        // Selections that arrive before the list is loaded skip all rebuilding,
                        // but reset below still clears the inputs.
                        if (bankBodies != null) {
                            String bankName = ((TextView) view).getText()
                                    .toString();
                            List<String> mal = new ArrayList<String>();
                            // A fresh list on each selection keeps the previous bank's currency
                            // from carrying over to this one.
                            BankSecuritiesActivity.this.curMoneyTypes = new ArrayList<String>();
                            if (bankName.equals(bankBodies[arg2].getBankName())
                                    && bankBodies[arg2].getMoneyType() != null
                                    && bankBodies[arg2].getMoneyType().trim().length() > 0) {
                                String type = Tool.getMoneyTypeName(bankBodies[arg2].getMoneyType());
                                if (type != null && type.trim().length() > 0) {
                                    mal.add(type);
                                    BankSecuritiesActivity.this.curMoneyTypes
                                            .add(bankBodies[arg2].getMoneyType());
                                }
                            }
                            // mal and curMoneyTypes only ever grow together, so a non-empty code
                            // list means the spinner gets exactly as many labels.
                            if (BankSecuritiesActivity.this.curMoneyTypes.size() > 0) {
                                String[] strings = new String[mal.size()];
                                mal.toArray(strings);
                                ArrayAdapter bankListAdapter = new ArrayAdapter(
                                        BankSecuritiesActivity.this,
                                        android.R.layout.simple_spinner_item,
                                        strings);
                                bankListAdapter
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                mMoneyTypeSpinner.setAdapter(bankListAdapter);
                                moneyTypeRow.setVisibility(View.VISIBLE);
                            } else {
                                moneyTypeRow.setVisibility(View.GONE);
                            }
                            // Reads the selected position again, which by now is the bank just
                            // chosen, to show that bank's password rows.
                            setDefaultPwd();
                        }
                        // Clears the passwords and the amount on every bank change, so that input
                        // typed for one bank is not sent with another.
                        reset();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }

                });

        mBtnSubmit = (Button) findViewById(R.id.submit_ok_button);
        // 提交按钮
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            // Runs these steps in order: read the inputs, take the currency for the selected row,
            // make sure a bank is chosen, require the passwords that the bank's mode for this
            // direction demands, check the amount, then send the packet that fits mTradeType. Each
            // failed check ends with a toast or dialog and sends nothing.
            public void onClick(View v) {
                String bankPwd = mBankPwdET.getText().toString();
                String securitiesPwd = mSecuritiesPwdET.getText().toString();
                int bankIndex = mBankSpinner.getSelectedItemPosition();
                // Stays empty when the selected bank showed no currency row.
                String moneyType = "";
                if (curMoneyTypes != null && curMoneyTypes.size() > 0) {
                    int moneyIndex = mMoneyTypeSpinner
                            .getSelectedItemPosition();
                    if (moneyIndex == -1
                            && moneyIndex > curMoneyTypes.size() - 1) {
                        waringDialogMessage = "币种选择错误！";
                        showDialog(3);
                        return;
                    }
                    moneyType = curMoneyTypes.get(moneyIndex);
                }
                // -1 means the spinner has no selection, for example while the bank list is empty
                // or not yet loaded. The message is shown through dialog 3.
                if (bankIndex == -1) {
                    waringDialogMessage = "银行选择错误！";
                    showDialog(3);
                    return;
                }

                // The same index that onItemSelected used, so this is the bank whose password rows
                // are on screen.
                BankBody bankBody = bankBodies[bankIndex];
                String bankNo = bankBody.getBankNo();
                String fundAccount = bankBody.getFundAccount();
                String bankAccount = bankBody.getBankAccount();
                // Mode 2 needs the bank password, mode 1 the fund password and mode 3 both. Text
                // made only of spaces counts as empty. Mode 4, or a mode pwdMode cannot parse (0),
                // skips every check. For example, mode "3" with a filled fund password but a blank
                // bank password stops at the bank-password toast.
                if (bs) {
                    if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 2) {
                        if (bankPwd.trim().length() <= 0) {
                            showToast("银行密码不能为空！");
                            return;
                        }
                    } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 1) {
                        if (securitiesPwd.trim().length() <= 0) {
                            showToast("资金密码不能为空！");
                            return;
                        }
                    } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 3) {
                        if (bankPwd.trim().length() <= 0) {
                            showToast("银行密码不能为空！");
                            return;
                        }
                        if (securitiesPwd.trim().length() <= 0) {
                            showToast("资金密码不能为空！");
                            return;
                        }
                    }
                } else {
                    // Same rules as above, but read from the securities-to-bank mode.
                    if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 2) {
                        if (bankPwd.trim().length() <= 0) {
                            showToast("银行密码不能为空！");
                            return;
                        }
                    } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 1) {
                        if (securitiesPwd.trim().length() <= 0) {
                            showToast("资金密码不能为空！");
                            return;
                        }
                    } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 3) {
                        if (bankPwd.trim().length() <= 0) {
                            showToast("银行密码不能为空！");
                            return;
                        }
                        if (securitiesPwd.trim().length() <= 0) {
                            showToast("资金密码不能为空！");
                            return;
                        }
                    }
                }

                // The text only has to be accepted by Double.parseDouble. The raw text, not the
                // parsed number, goes into the packet. For example, an empty field throws and
                // shows the dialog, while "100.50" is sent as "100.50".
                String balance = mBalanceET.getText().toString();
                try {
                    Double.parseDouble(balance);
                } catch (NumberFormatException e) {
                    new AlertDialog.Builder(BankSecuritiesActivity.this)
                            .setMessage("转账金额不正确").setNegativeButton("确定", null)
                            .show();
                    return;
                }
                // Trade types 1 and 4 build the same TransferPacket. Only type 4 also sets
                // sub-system 18. Types outside 1 to 4 match no branch, so nothing is sent.
                if (mTradeType == 1 || mTradeType == 4) {
                    // 转账请求页
                    TransferPacket tp = new TransferPacket();
                    if (bs) {
                        // Fills only the passwords that the mode asked for above. Modes 4 and 0
                        // send neither password.
                        if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    } else {
                        if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    }
                    tp.setMoneyType(moneyType);
                    tp.setBankNo(bankNo);
                    tp.setOccurBalance(balance);
                    // A bank row with no fund account of its own borrows the fund account of the
                    // current session.
                    if (fundAccount == null || "".equals(fundAccount)) {
                        tp.setFundAccount(WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getFundAccount());
                    } else {
                        tp.setFundAccount(fundAccount);
                    }
                    tp.setBankAccount(bankAccount);
                    // "1" for bank to securities, "2" for securities to bank, taken from bs.
                    tp.setTransferDirection(bs ? "1" : "2");
                    if (mTradeType == 4) {
                        tp.setSubSystemNo(18);
                    }
                    // Shown before sending and dismissed by mHandler once the network event comes
                    // back.
                    showProgressDialog();
                    RequestAPI.sendRequest(tp, mHandler);
                } else if (mTradeType == 3) {
                    // 转账请求页
                    MarginBankTransferPacket tp = new MarginBankTransferPacket();
                    // Trade type 3 uses the same password and field rules as above, but with
                    // MarginBankTransferPacket. The bank account travels as the extra field
                    // "bank_account" instead of through a setter, and no sub-system is set.
                    if (bs) {
                        if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    } else {
                        if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    }

                    tp.setMoneyType(moneyType);
                    tp.setBankNo(bankNo);
                    tp.setOccurBalance(balance);
                    // Passed by field name because this packet is given it through putExtra,
                    // unlike TransferPacket's setBankAccount.
                    tp.putExtra("bank_account", bankBody.getBankAccount());
                    if (fundAccount == null || "".equals(fundAccount)) {
                        tp.setFundAccount(WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getFundAccount());
                    } else {
                        tp.setFundAccount(fundAccount);
                    }
                    tp.setTransferDirection(bs ? "1" : "2");
                    showProgressDialog();
                    RequestAPI.sendRequest(tp, mHandler);
                } else if (mTradeType == 2) {
                    // 转账请求页
                    FutsBankFutuTransBillPacket tp = new FutsBankFutuTransBillPacket();
                    // Trade type 2 fills FutsBankFutuTransBillPacket in the same way as the margin
                    // branch, including the "bank_account" extra and the fund account fallback to
                    // the session.
                    if (bs) {
                        if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    } else {
                        if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 2) {
                            tp.setBankPassword(bankPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 1) {
                            tp.setFundPassword(securitiesPwd);
                        } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 3) {
                            tp.setBankPassword(bankPwd);
                            tp.setFundPassword(securitiesPwd);
                        }
                    }
                    tp.setMoneyType(moneyType);
                    tp.setBankNo(bankNo);
                    tp.setOccurBalance(balance);
                    tp.putExtra("bank_account", bankBody.getBankAccount());
                    if (fundAccount == null || "".equals(fundAccount)) {
                        tp.setFundAccount(WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getFundAccount());
                    } else {
                        tp.setFundAccount(fundAccount);
                    }
                    tp.setTransferDirection(bs ? "1" : "2");
                    showProgressDialog();
                    RequestAPI.sendRequest(tp, mHandler);
                }
            }
        });
    }

    /**
     * Uses the spinner's selected position as the index into bankBodies. A mode of 0 or any value
     * outside 1 to 4 matches no branch, so the rows keep whatever the previously selected bank
     * left. For example, a bank in mode "4" hides both rows, and no password is then checked or
     * sent.
     */
    final void setDefaultPwd() {
        int selectedItemPosition = mBankSpinner.getSelectedItemPosition();
        BankBody bankBody = bankBodies[selectedItemPosition];
        // 密码类型：1 资金密码，2 银行密码，3 两者都要，4 无需密码
        if (bs) {
            if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 2) {
                mBankPwdRow.setVisibility(View.VISIBLE);
                mSecuPwdRow.setVisibility(View.GONE);
            } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 1) {
                mBankPwdRow.setVisibility(View.GONE);
                mSecuPwdRow.setVisibility(View.VISIBLE);
            } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 3) {
                mBankPwdRow.setVisibility(View.VISIBLE);
                mSecuPwdRow.setVisibility(View.VISIBLE);
            } else if (pwdMode(bankBody.getBankToSecuritiesPwdMode()) == 4) {
                mBankPwdRow.setVisibility(View.GONE);
                mSecuPwdRow.setVisibility(View.GONE);
            }
        } else {
            if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 2) {
                mBankPwdRow.setVisibility(View.VISIBLE);
                mSecuPwdRow.setVisibility(View.GONE);
            } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 1) {
                mBankPwdRow.setVisibility(View.GONE);
                mSecuPwdRow.setVisibility(View.VISIBLE);
            } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 3) {
                mBankPwdRow.setVisibility(View.VISIBLE);
                mSecuPwdRow.setVisibility(View.VISIBLE);
            } else if (pwdMode(bankBody.getSecuritiesToBankPwdMode()) == 4) {
                mBankPwdRow.setVisibility(View.GONE);
                mSecuPwdRow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only handleMessage does work. The other two overrides are empty, so every reply, success or
     * error, is handled below.
     */
    HsHandler mHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message message) {
        }

        @Override
        public void errorResult() {
        }

        @Override
        public void handleMessage(final Message message) {
            // Moves to the UI thread before dismissing dialogs, showing alerts or changing views.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Messages that carry no INetworkEvent are ignored, and they leave the
                    // progress dialog showing.
                    if (message.obj == null || !(message.obj instanceof INetworkEvent)) {
                        return;
                    }
                    dismissProgressDialog();
                    INetworkEvent nse = (INetworkEvent) message.obj;

                    // A non-zero return code shows the server's error text and stops, so none of
                    // the function-id branches run.
                    if (nse.getReturnCode() != 0) {
                        waringDialogMessage = nse.getErrorInfo();
                        new AlertDialog.Builder(BankSecuritiesActivity.this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNegativeButton("关闭",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int i) {
                                            }
                                        }).setTitle(titleMsg)
                                .setMessage(waringDialogMessage).show();
                        return;
                    }
                   // The pair of mTradeType and function id chooses the branch. A reply with no
                   // body, or a pair that matches no branch, is dropped without any message.
                   int functionId  = nse.getFunctionId();
                   byte[] rawValue = nse.getMessageBody();
                   if(rawValue == null){
                       return;
                   }else{
                    // 根据功能号做对应的处理
                    if ((mTradeType == 1 || mTradeType == 4)
                                && functionId == 9601) {
                        MixAccoBankAccoQuery aqpacket = new MixAccoBankAccoQuery(rawValue);
                        int size = aqpacket.getRowCount();
                        // No rows, or no dataset, counts as having no transfer banks. The warning
                        // is shown and the session cache is left as it was.
                        if (size == 0 || aqpacket.getDataset() == null) {
                            waringDialogMessage = "您没有银证转账相关银行！请确认";
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int i) {
                                                }
                                            }).setTitle(titleMsg)
                                    .setMessage(waringDialogMessage).show();
                            return;
                        }
                        // Rewinds the cursor so that each moveNext in the loop steps onto the next
                        // row before its fields are read.
                        aqpacket.rewind();
                        LinkedList<BankBody> bankList = new LinkedList<BankBody>();
                        for (int i = 0; i < size; i++) {
                            aqpacket.moveNext();
                            BankBody body = new BankBody();
                            body.setBankName(aqpacket.getBankName());
                            body.setMoneyType(aqpacket.getMoneyType());
                            body.setBankNo(aqpacket.getBankNo());
                            body.setBankAccount(aqpacket.getBankAccount());
                            body.setFundAccount(aqpacket.getFundAccount());
                            // The password requirement comes from the "bank_password_require"
                            // column. When that is blank, "showpassword" is used instead.
                            String bankPwd = aqpacket
                                    .getStringValue("bank_password_require");
                            if (bankPwd == null || bankPwd.trim().length() <= 0) {
                                bankPwd = aqpacket
                                        .getStringValue("showpassword");
                            }
                            body.setPasswordRequire(bankPwd);
                            // 主银行排在最前
                            if ("1".equals(aqpacket.getMainFlag())) {
                                bankList.add(0, body);
                            } else {
                                bankList.add(body);
                            }
                        }
                        bankBodies = bankList.toArray(new BankBody[0]);
                        // The list is stored in the session before setBankInfo runs, because
                        // setBankInfo reads the list from the session again.
                        getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                                .setBankBodies(bankBodies);
                        setBankInfo();
                    } else if ((mTradeType == 1 || mTradeType == 4)
                                && functionId == 452) {
                        // 银证转账
                        QueryBankAccountPacket aqpacket = new QueryBankAccountPacket(rawValue);
                        // For trade types 1 and 4, reply 452 is read as QueryBankAccountPacket.
                        // The rows keep the server's order, with no reordering by main bank, and
                        // use the same fallback from the password-require value to showpassword.
                        int size = aqpacket.getRowCount();
                        if (size == 0 || aqpacket.getDataset() == null) {
                            waringDialogMessage = "您没有银证转账相关银行！请确认";
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int i) {
                                                }
                                            }).setTitle(titleMsg)
                                    .setMessage(waringDialogMessage).show();
                            return;
                        }
                        aqpacket.rewind();
                        bankBodies = new BankBody[size];
                        for (int i = 0; i < size; i++) {
                            aqpacket.moveNext();
                            bankBodies[i] = new BankBody();
                            bankBodies[i].setBankName(aqpacket.getBankName());
                            bankBodies[i].setMoneyType(aqpacket.getMoneyType());
                            bankBodies[i].setBankNo(aqpacket.getBankNo());
                            bankBodies[i].setBankAccount(aqpacket.getBankAccount());
                            bankBodies[i].setFundAccount(aqpacket.getFundAccount());
                            String bankPwd = aqpacket.getBankPasswordRequire();
                            if (bankPwd == null || bankPwd.trim().length() <= 0) {
                                bankPwd = aqpacket.getShowpassword();
                            }
                            bankBodies[i].setPasswordRequire(bankPwd);
                        }
                        getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                                .setBankBodies(bankBodies);
                        setBankInfo();
                    } else if ((mTradeType == 1 || mTradeType == 4)
                                && functionId == 500) {
                        // 转账
                        TransferPacket tp = new TransferPacket(rawValue);
                        // For trade types 1 and 4, reply 500 is read as TransferPacket. An error
                        // number of "0" shows success and clears the inputs. Anything else shows
                        // the server's error text, or a fixed failure message when that text is
                        // empty.
                        String result = tp.getErrorNo();
                        if ("0".equals(result)) {
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_menu_agenda)
                                    .setNegativeButton("关闭", null)
                                    .setTitle(titleMsg)
                                    .setMessage("转账委托成功，请查询流水！").show();
                            reset();
                        } else {
                            String msg = tp.getErrorInfo();
                            if (TextUtils.isEmpty(msg)) {
                                msg = "转账委托失败！";
                            }
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_menu_agenda)
                                    .setNegativeButton("关闭", null)
                                    .setTitle(titleMsg).setMessage(msg).show();
                        }
                    } else if (mTradeType == 1
                                && functionId == 1011) {
                     // Only for trade type 1: reply 1011 is reported as a success without reading
                     // its body, and the dialog has its own fixed title.
                     new AlertDialog.Builder(
                                    BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_menu_agenda)
                                    .setNegativeButton("关闭", null)
                                    .setTitle("银商转账")
                                    .setMessage("转账委托成功，请查询流水！")
                                    .show();
                        reset();
                    } else if (mTradeType == 3
                                && functionId == 452) {
                        // For trade type 3, reply 452 is read as MarginBackAccountQuery. The fund
                        // account comes from the "fund_account" column by name, and the password
                        // requirement falls back to getShowPassword.
                        MarginBackAccountQuery aqpacket = new MarginBackAccountQuery(rawValue);
                        int size = aqpacket.getRowCount();
                        if (size == 0 || aqpacket.getDataset() == null) {
                            waringDialogMessage = "您没有银证转账相关银行！请确认";
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_dialog_alert)
                                    .setNegativeButton("关闭",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int i) {
                                                }
                                            }).setTitle(titleMsg)
                                    .setMessage(waringDialogMessage).show();
                            return;
                        }
                        aqpacket.rewind();
                        bankBodies = new BankBody[size];
                        for (int i = 0; i < size; i++) {
                            aqpacket.moveNext();
                            bankBodies[i] = new BankBody();
                            bankBodies[i].setBankName(aqpacket.getBankName());
                            bankBodies[i].setMoneyType(aqpacket.getMoneyType());
                            bankBodies[i].setBankNo(aqpacket.getBankNo());
                            bankBodies[i].setBankAccount(aqpacket.getBankAccount());
                            bankBodies[i].setFundAccount(aqpacket
                                    .getStringValue("fund_account"));
                            String bankPwd = aqpacket.getBankPasswordRequire();
                            if (bankPwd == null || bankPwd.trim().length() <= 0) {
                                bankPwd = aqpacket.getShowPassword();
                            }
                            bankBodies[i].setPasswordRequire(bankPwd);
                        }
                        getWinnerApplication().getTradeInfoConfig().getCurrentSession()
                                .setBankBodies(bankBodies);
                        setBankInfo();
                    } else if (mTradeType == 3 && functionId == 500) {

                        // 转账
                        MarginBankTransferPacket tp = new MarginBankTransferPacket(rawValue);
                        // For trade type 3, reply 500: success works as above, but failure always
                        // shows the fixed message and never the server's text.
                        String result = tp.getErrorNo();
                        if ("0".equals(result)) {
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_menu_agenda)
                                    .setNegativeButton("关闭", null)
                                    .setTitle(titleMsg)
                                    .setMessage("转账委托成功，请查询流水！").show();
                            reset();
                        } else {
                            new AlertDialog.Builder(BankSecuritiesActivity.this)
                                    .setIcon(
                                            android.R.drawable.ic_menu_agenda)
                                    .setNegativeButton("关闭", null)
                                    .setTitle(titleMsg)
                                    .setMessage("转账委托失败！").show();
                        }
                    }
					else if (mTradeType == 2
							&& functionId == 452) {
						// For trade type 2, reply 452 is read as FutsBankAccountQuery. Fund
						// account and showpassword are read by column name, and the list is stored
						// and applied as in the other branches.
						FutsBankAccountQuery aqpacket = new FutsBankAccountQuery(rawValue);
						int size = aqpacket.getRowCount();
						if (size == 0 || aqpacket.getDataset() == null) {
							waringDialogMessage = "您没有银证转账相关银行！请确认";
							new AlertDialog.Builder(BankSecuritiesActivity.this)
									.setIcon(
											android.R.drawable.ic_dialog_alert)
									.setNegativeButton(
											"关闭",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int i) {
												}
											}).setTitle(titleMsg)
									.setMessage(waringDialogMessage).show();
							return;
						}
						aqpacket.rewind();
						bankBodies = new BankBody[size];
						for (int i = 0; i < size; i++) {
							aqpacket.moveNext();
							bankBodies[i] = new BankBody();
							bankBodies[i].setBankName(aqpacket.getBankName());
							bankBodies[i].setMoneyType(aqpacket.getMoneyType());
							bankBodies[i].setBankNo(aqpacket.getBankNo());
							bankBodies[i].setBankAccount(aqpacket.getBankAccount());
							bankBodies[i]
									.setFundAccount(aqpacket.getStringValue("fund_account"));
							String bankPwd = aqpacket.getBankPasswordRequire();
							if (bankPwd == null || bankPwd.trim().length() <= 0) {
								bankPwd = aqpacket
										.getStringValue("showpassword");
							}
							bankBodies[i].setPasswordRequire(bankPwd);
						}
						getWinnerApplication().getTradeInfoConfig().getCurrentSession()
								.setBankBodies(bankBodies);
						setBankInfo();
					} else if (mTradeType == 2
							&& functionId == 1011) {

						// 转账
						FutsBankFutuTransBillPacket tp = new FutsBankFutuTransBillPacket(rawValue);
						// The futures transfer reply (type 2, function 1011) reads its result
						// through getErrorNo40, and "0" again means success.
						String result = tp.getErrorNo40();

						if ("0".equals(result)) {
							new AlertDialog.Builder(BankSecuritiesActivity.this)
									.setIcon(
											android.R.drawable.ic_menu_agenda)
									.setNegativeButton("关闭", null)
									.setTitle(titleMsg)
									.setMessage("转账委托成功，请查询流水！").show();
							reset();
						} else {
							new AlertDialog.Builder(BankSecuritiesActivity.this)
									.setIcon(
											android.R.drawable.ic_menu_agenda)
									.setNegativeButton("关闭", null)
									.setTitle(titleMsg)
									.setMessage("转账委托失败！").show();
						}
					}
                }
                }
            });
        }
    };

    /**
     * Clears only the typed inputs. The bank and currency selections, and the rows that can be
     * seen, stay as they are.
     */
    public void reset() {
        mBankPwdET.setText("");
        mSecuritiesPwdET.setText("");
        mBalanceET.setText("");
    }

    /**
     * The positive button of the base class's dialogs runs setBankInfo again. This fills the
     * spinner from the session or sends a new query if the list is still missing.
     */
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                setBankInfo();
            }

        };
    }


    /** BankBody keeps the password modes as the counter sends them (text "1".."4"). */
    private static int pwdMode(String mode) {
        // Trimming lets " 2 " parse as 2. A null mode throws inside the try, and like non-numeric
        // text it is caught and gives 0, which no caller's branch handles. For example, "3" gives
        // 3 and "x" gives 0.
        try {
            return Integer.parseInt(mode.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
