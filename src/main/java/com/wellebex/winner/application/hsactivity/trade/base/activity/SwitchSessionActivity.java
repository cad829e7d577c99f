/*
 * Lists trading accounts to switch to by merging the saved account history with the open sessions,
 * and acts on the row the user confirms. A row tap stores its index in mLastPos and shows the
 * shared confirm dialog. Its confirm button, or the dialog listener's positive button, then reads
 * that row. A row with an open session becomes the current session, gets saved to the config
 * database and switches the trade home tab. A row without one is sent to the login route with its
 * details, and both paths finish this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchSessionActivity extends TradeAbstractListActivity {
    /**
     * Built once during create. Both confirm listeners read the chosen row from it by mLastPos.
     */
    ArrayAdapter<AccountObject> mAdapter;
    private Button mAddAccountBtn;
    /**
     * Set on every row tap and read later by the confirm listeners.
     */
    protected int mLastPos = 0;
    /**
     * -1 means no type is chosen, and only another value is sent as the tradeType extra. It lives
     * on the activity, so a row whose type is not "1", "3" or "4" keeps the value from an earlier
     * tap.
     */
    int tradeTypeIndex = -1;
    /**
     * Attached to the confirm dialog's button on each row tap. It runs the same steps as
     * mDialogListener's positive branch.
     */
    private View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AccountObject object = (AccountObject) SwitchSessionActivity.this.mAdapter.getItem(SwitchSessionActivity.this.mLastPos);
            if (object.isLoggedIn()) {
                List<Session> sList = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
                int pos = 1;
                // An empty or null session list does nothing here, but the dialog is still
                // dismissed and the activity finished.
                if (!(sList == null || sList.size() <= 0 || sList == null)) {
                    int i = 0;
                    int size = sList.size();
                    while (i < size) {
                        Session session = (Session) sList.get(i);
                        // A session matches when its type id as a string equals the row's trade
                        // type and the row's account equals either the session account or its
                        // client id. Row ("123", "1") matches a type-1 session whose client id is
                        // "123".
                        if (String.valueOf(((Session) sList.get(i)).getTradeType().getTypeId()).equals(object.getTradeType()) && (session.getAccount().equals(object.getAccount()) || session.getClientId().equals(object.getAccount()))) {
                            WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(session);
                            DBUtils dbUtils = DBUtils.getInstance(SwitchSessionActivity.this.getApplicationContext());
                            // The four config writes are grouped in one database transaction while
                            // holding the DBUtils instance's lock.
                            synchronized (dbUtils) {
                                dbUtils.getDatabase().beginTransaction();
                                String tradeTypeId = object.getTradeType();
                                List<TradeType> tradeTypes = WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes();
                                // Replaces the type id with its index in the trade type list. Ids
                                // 1, 3, 4 and row type "3" give "1". If no id matches, the raw
                                // type id stays as the key suffix.
                                for (int j = 0; j < tradeTypes.size(); j++) {
                                    if (tradeTypeId.equals(String.valueOf(((TradeType) tradeTypes.get(j)).getTypeId()))) {
                                        tradeTypeId = String.valueOf(j);
                                        break;
                                    }
                                }
                                // Keys are suffixed with that index, and "tradetype" stores the
                                // index itself.
                                dbUtils.saveConfig("remember" + tradeTypeId, "true", null);
                                dbUtils.saveConfig("account" + tradeTypeId, object.getAccount(), null);
                                dbUtils.saveConfig("acctype" + tradeTypeId, object.getAccountType(), null);
                                dbUtils.saveConfig("tradetype", String.valueOf(tradeTypeId), null);
                                dbUtils.getDatabase().setTransactionSuccessful();
                                dbUtils.getDatabase().endTransaction();
                            }
                            SwitchSessionActivity.this.finish();
                            // Maps the row type to a home tab: "1" to 0, "3" to 1, "4" to 2, and
                            // anything else to 0.
                            if (object.getTradeType().equals("1")) {
                                pos = 0;
                            } else if (object.getTradeType().equals("3")) {
                                pos = 1;
                            } else if (object.getTradeType().equals("4")) {
                                pos = 2;
                            } else {
                                pos = 0;
                            }
                            // The class must equal TradeHomeView exactly, so a subclass view is
                            // not switched.
                            if (UiManager.getInstance().getCurrentView().getClass() == TradeHomeView.class) {
                                ((TradeHomeView) UiManager.getInstance().getCurrentView()).setCurrentTab(pos);
                            }
                            // Stops at the first matching session. With no match nothing is saved
                            // or switched.
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            } else {
                // A row without an open session goes to the login route carrying its account,
                // account type and trade type.
                Intent intent = new Intent();
                intent.putExtra("login_account", object.getAccount());
                intent.putExtra("login_account_type", object.getAccountType());
                intent.putExtra("login_trade_type", object.getTradeType());
                if (object.getTradeType().equals("1")) {
                    SwitchSessionActivity.this.tradeTypeIndex = 1;
                } else if (object.getTradeType().equals("3")) {
                    SwitchSessionActivity.this.tradeTypeIndex = 3;
                } else if (object.getTradeType().equals("4")) {
                    SwitchSessionActivity.this.tradeTypeIndex = 4;
                }
                if (SwitchSessionActivity.this.tradeTypeIndex != -1) {
                    intent.putExtra("tradeType", SwitchSessionActivity.this.tradeTypeIndex);
                }
                intent.putExtra("my_info_switch_account", true);
                ForwardUtils.forward(SwitchSessionActivity.this, "1-21-1", intent);
            }
            // Runs for both branches, so the dialog closes and the activity finishes whether or
            // not a session matched.
            FutureTradeDialog.getInstance().dismiss();
            SwitchSessionActivity.this.finish();
        }
    };
    /**
     * Given to the dialog as both its positive and negative listener, and tells them apart by
     * which.
     */
    protected DialogInterface.OnClickListener mDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, which runs the switch or the login forward.
            // -2, BUTTON_NEGATIVE, only dismisses, and any other value does nothing.
            if (which == -1) {
                AccountObject object = (AccountObject) SwitchSessionActivity.this.mAdapter.getItem(SwitchSessionActivity.this.mLastPos);
                if (object.isLoggedIn()) {
                    List<Session> sList = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
                    int pos = 1;
                    if (!(sList == null || sList.size() <= 0 || sList == null)) {
                        int i = 0;
                        int size = sList.size();
                        while (i < size) {
                            Session session = (Session) sList.get(i);
                            if (String.valueOf(((Session) sList.get(i)).getTradeType().getTypeId()).equals(object.getTradeType()) && (session.getAccount().equals(object.getAccount()) || session.getClientId().equals(object.getAccount()))) {
                                WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(session);
                                DBUtils dbUtils = DBUtils.getInstance(SwitchSessionActivity.this.getApplicationContext());
                                synchronized (dbUtils) {
                                    dbUtils.getDatabase().beginTransaction();
                                    String tradeTypeId = object.getTradeType();
                                    List<TradeType> tradeTypes = WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes();
                                    for (int j = 0; j < tradeTypes.size(); j++) {
                                        if (tradeTypeId.equals(String.valueOf(((TradeType) tradeTypes.get(j)).getTypeId()))) {
                                            tradeTypeId = String.valueOf(j);
                                            break;
                                        }
                                    }
                                    dbUtils.saveConfig("remember" + tradeTypeId, "true", null);
                                    dbUtils.saveConfig("account" + tradeTypeId, object.getAccount(), null);
                                    dbUtils.saveConfig("acctype" + tradeTypeId, object.getAccountType(), null);
                                    dbUtils.saveConfig("tradetype", String.valueOf(tradeTypeId), null);
                                    dbUtils.getDatabase().setTransactionSuccessful();
                                    dbUtils.getDatabase().endTransaction();
                                }
                                SwitchSessionActivity.this.finish();
                                if (object.getTradeType().equals("1")) {
                                    pos = 0;
                                } else if (object.getTradeType().equals("3")) {
                                    pos = 1;
                                } else if (object.getTradeType().equals("4")) {
                                    pos = 2;
                                } else {
                                    pos = 0;
                                }
                                if (UiManager.getInstance().getCurrentView().getClass() == TradeHomeView.class) {
                                    ((TradeHomeView) UiManager.getInstance().getCurrentView()).setCurrentTab(pos);
                                }
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("login_account", object.getAccount());
                    intent.putExtra("login_account_type", object.getAccountType());
                    intent.putExtra("login_trade_type", object.getTradeType());
                    if (object.getTradeType().equals("1")) {
                        SwitchSessionActivity.this.tradeTypeIndex = 1;
                    } else if (object.getTradeType().equals("3")) {
                        SwitchSessionActivity.this.tradeTypeIndex = 3;
                    } else if (object.getTradeType().equals("4")) {
                        SwitchSessionActivity.this.tradeTypeIndex = 4;
                    }
                    if (SwitchSessionActivity.this.tradeTypeIndex != -1) {
                        intent.putExtra("tradeType", SwitchSessionActivity.this.tradeTypeIndex);
                    }
                    intent.putExtra("my_info_switch_account", true);
                    ForwardUtils.forward(SwitchSessionActivity.this, "1-21-1", intent);
                }
                dialog.dismiss();
                SwitchSessionActivity.this.finish();
            } else if (which == -2) {
                dialog.dismiss();
            }
        }
    };

    /**
     * One list row. The ArrayAdapter shows its toString text. accountType is not set by the
     * constructor and stays null until setAccountType is called.
     */
    public static class AccountObject {
        private String account;
        private String accountType;
        private boolean loggedIn;
        private String name;
        private String tradeType;

        public AccountObject(String account, String tradeType, String name, boolean loggedIn) {
            this.account = account;
            this.tradeType = tradeType;
            this.loggedIn = loggedIn;
            this.name = name;
        }

        public String getAccount() {
            return this.account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountType() {
            return this.accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getTradeType() {
            return this.tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLoggedIn() {
            return this.loggedIn;
        }

        public void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        @Override
        public String toString() {
            // Reads as "name:account", followed by a logged-in suffix only when loggedIn is true.
            StringBuilder soutput = new StringBuilder(this.name).append(":").append(this.account);
            if (this.loggedIn) {
                soutput.append(" ( 已登录  )");
            }
            return soutput.toString();
        }
    }

    private String getTradeTypeName(String id) {
        try {
            // Ids 1 to 4 have fixed display names. Other numbers, and text that does not parse,
            // fall to the unknown name.
            switch (Integer.parseInt(id)) {
                case 1:
                    return "普通交易";
                case 2:
                    return "期货交易";
                case 3:
                    return "融资融券";
                case 4:
                    return "股票期权";
                default:
                    break;
            }
        } catch (Exception e) {
            // a non-numeric id falls through to the unknown type name
        }
        return "未知类型";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // Set first so that getListView finds the list in this layout.
        setContentView(R.layout.trade_switchusers_activity);
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        getListView().setScrollingCacheEnabled(true);
        getListView().setScrollContainer(true);
        // The session list is used without a null check, so it must not be null.
        List<Session> sessionList = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
        // Keys are "account,typeId" and "clientId,typeId" for each open session. They mark history
        // rows as logged in.
        Map<String, Boolean> session_pool_map = new HashMap(10);
        if (sessionList.size() > 0) {
            for (Session session : sessionList) {
                session_pool_map.put(session.getAccount() + "," + session.getTradeType().getTypeId(), Boolean.valueOf(true));
                session_pool_map.put(session.getClientId() + "," + session.getTradeType().getTypeId(), Boolean.valueOf(true));
            }
        }
        DBUtils dbUtils = DBUtils.getInstance(this);
        // Keys of history rows already added, "account,tradeType", so a repeated history entry
        // gives one row.
        Map<String, Boolean> data_pool_map = new HashMap(10);
        List<AccountObject> listAccountObjects = new ArrayList();
        if (dbUtils != null) {
            String account_his_list_str = dbUtils.getConfig("account_his_list");
            if (!Tool.isEmpty(account_his_list_str)) {
                // History entries are separated by "|", and each needs at least three comma parts:
                // account, trade type, account type. "A1,1,0|A2,3,0|A1,1,0" gives two rows.
                String[] accountArray = account_his_list_str.split("\\|");
                int i = 0;
                while (i < accountArray.length) {
                    String[] account_member = accountArray[i].split(",");
                    if (!data_pool_map.containsKey(account_member[0] + "," + account_member[1])) {
                        data_pool_map.put(account_member[0] + "," + account_member[1], Boolean.valueOf(true));
                        AccountObject item = new AccountObject(account_member[0], account_member[1], getTradeTypeName(account_member[1]), false);
                        item.setAccountType(account_member[2]);
                        // A history row is marked logged in when its account matches an open
                        // session's account or client id for that type.
                        if (session_pool_map.containsKey(account_member[0] + "," + account_member[1])) {
                            item.setLoggedIn(true);
                        }
                        listAccountObjects.add(item);
                    }
                    i++;
                }
            }
        }
        if (sessionList.size() > 0) {
            for (int i = 0; i < sessionList.size(); i++) {
                Session activeSession = (Session) sessionList.get(i);
                String basic_connect_str = activeSession.getClientId();
                String linkman_connect_str = activeSession.getAccount();
                String tradeType_id_str = activeSession.getTradeType().getTypeId() + "";
                // Sessions not already in the history are appended as logged-in rows. They are
                // skipped when the history holds either their client id or their account for that
                // type.
                if (!data_pool_map.containsKey(basic_connect_str + "," + tradeType_id_str) && !data_pool_map.containsKey(linkman_connect_str + "," + tradeType_id_str)) {
                    AccountObject sessionItem = new AccountObject(activeSession.getAccount(), activeSession.getTradeType().getTypeId() + "", getTradeTypeName(activeSession.getTradeType().getTypeId() + ""), true);
                    sessionItem.setAccountType(activeSession.getAccountType());
                    listAccountObjects.add(sessionItem);
                }
            }
        }
        // Row order is history entries first, then sessions not in the history.
        this.mAdapter = new ArrayAdapter(this, R.layout.switch_item_layout, (AccountObject[]) listAccountObjects.toArray(new AccountObject[0]));
        super.setListAdapter(this.mAdapter);
        this.mAddAccountBtn = (Button) findViewById(R.id.add_account_btn);
        this.mAddAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("my_info_add_account", true);
                // Forwards to the login route in add-account mode and closes this list.
                ForwardUtils.forward(SwitchSessionActivity.this, "1-21-1", intent);
                SwitchSessionActivity.this.finish();
            }
        });
        // Called last, after the adapter and button are set up.
        super.onWellebexCreate(bundle);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        this.mLastPos = position;
        // The tapped row view is cast to TextView, so the row layout's root must be one. Its text
        // becomes the confirm message.
        waringDialogMessage = "是否切换至\n" + ((Object) ((TextView) v).getText());
        FutureTradeDialog.getInstance().setup(this, 1, waringDialogMessage);
        // Replaces the confirm button's listener on the shared dialog instance on every tap.
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(this.onclick);
        FutureTradeDialog.getInstance().show();
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        // Both buttons get the same listener, which branches on the button value.
        return this.mDialogListener;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return this.mDialogListener;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "切换交易账号";
    }
}
