/*
 * Routes login replies to the right next step, working from messages whose obj is a network event.
 * A failed reply goes to a runnable on the UI thread. A successful reply is routed by function id:
 * some store keys or a client id and forward at once, some go to helper methods on the activity,
 * and the main login replies go through a fuller path. That path registers a session, saves the
 * remembered account fields to the database and reports the login. It then opens a hybrid page, a
 * bill confirmation, a security-info dialog, an alert or the trade page. The handler reads and
 * writes many LoginActivity fields directly, including isBack, isuserinfo, futsLoginPacket and the
 * login packets, so their values decide which branch later replies take.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeBottomView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.hsmdb.DrawLineTradeUtils;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

/**
 * Bound to one LoginActivity; handleMessage runs on the looper this Handler was created with and
 * changes that activity's fields in place.
 */
class LoginActivity$14 extends Handler {
    final LoginActivity activity;

    LoginActivity$14(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be an INetworkEvent: any other object throws ClassCastException here, and a
        // null one fails at the return-code check below.
        INetworkEvent iNetworkEvent = (INetworkEvent) msg.obj;
        // These run before any check, so the progress dialog is dismissed and the affix view
        // redrawn even for failed, stale or ignored replies.
        this.activity.dismissProgressDialog();
        this.activity.affix.invalidate();
        TablePacket packet;
        // A reply counts as success only when the return code is 0 and the error number is the
        // string "0"; anything else goes to the final else branch.
        if (iNetworkEvent.getReturnCode() == 0 && "0".equals(iNetworkEvent.getErrorNo())) {
            // Function 1532 is handled before the sender-id filter, so its reply is accepted
            // whatever request id it carries.
            if (iNetworkEvent.getFunctionId() == 1532) {
                packet = new TablePacket(iNetworkEvent.getMessageBody());
                this.activity.mcompany_id = packet.getStringValue("company_id");
                this.activity.mcfmmc_key_no = packet.getStringValue("cfmmc_key_no");
                this.activity.mcfmmc_key = packet.getStringValue("cfmmc_key");
                // The three values are kept on the activity and also in the current session's
                // extra params, so they can be read from the session as well.
                Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                session.getExtraParams().put("company_id", this.activity.mcompany_id);
                session.getExtraParams().put("cfmmc_key_no", this.activity.mcfmmc_key_no);
                session.getExtraParams().put("cfmmc_key", this.activity.mcfmmc_key);
                // Trade login, the first bottom tab and the monitor-on-resume flag are all set
                // before forward is called.
                WinnerApplication.getInstance().getTradeInfoConfig().setTradeLogin(true);
                FutureTradeBottomView.selectedTab = 0;
                FutureTradeView.showMonitorOnResume = true;
                this.activity.forward(iNetworkEvent);
                return;
            } else if (iNetworkEvent.getEventId() != this.activity.mLastSenderId && iNetworkEvent.getEventId() != 0) {
                return;
            } else {
                // Nothing below is shown once the activity is finishing, so no dialog or page is
                // opened from a closing screen.
                if (this.activity.isFinishing()) {
                    return;
                }
                // isBack is set to true further down after a type-2 function-28017 reply; from
                // then on later replies stop here.
                if (this.activity.isBack) {
                    return;
                }
                // For a user-account login, function 20056 skips this block and goes to
                // processWebInfoUserLogin at the end; every other case enters it.
                if (!this.activity.isUserAccount || iNetworkEvent.getFunctionId() != 20056) {
                    String clientId;
                    // Function 710030 only stores client_id on the current session and then falls
                    // through, so its reply also takes the generic session path below.
                    if (iNetworkEvent.getFunctionId() == 710030) {
                        packet = new TablePacket(iNetworkEvent.getMessageBody());
                        clientId = packet.getStringValue("client_id");
                        WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setClientId(clientId);
                    }
                    // The SMS-sent reply needs no session: it shows a toast and stops.
                    if (iNetworkEvent.getFunctionId() == 65040) {
                        Tool.showToast("短信已发送");
                        return;
                    } else if (iNetworkEvent.getFunctionId() == 28009) {
                        this.activity.processTradeSpecialUserVerify(iNetworkEvent);
                        return;
                    } else {
                        // packet holds the parsed reply body; alert_info is read from it much
                        // later, after the session has been handled.
                        packet = new TablePacket(iNetworkEvent.getMessageBody());
                        // getTradeSession may return null; a non-null session is registered with
                        // the trade config before any further routing.
                        Session session2 = this.activity.getTradeSession(iNetworkEvent);
                        if (session2 != null) {
                            WinnerApplication.getInstance().getTradeInfoConfig().addSession(session2, true);
                        }
                        // Function 28363 stops once the session is registered; the rest is left to
                        // processTradeUsetMobileQuery.
                        if (iNetworkEvent.getFunctionId() == 28363) {
                            this.activity.processTradeUsetMobileQuery(iNetworkEvent);
                            return;
                        }
                        // Every reply that reaches this point is parsed as a futures login packet
                        // and stored on the activity, whatever its function id.
                        this.activity.futsLoginPacket = new FutsLoginPacket(iNetworkEvent.getMessageBody());
                        // For type id 2 with function 28017, the last date is recorded before the
                        // initial-password flag is compared with the activity's IS_ONE value.
                        if (2 == this.activity.curTradeType.getTypeId() && iNetworkEvent.getFunctionId() == 28017) {
                            WinnerApplication.getInstance().getTradeInfoConfig().setLastDate(this.activity.futsLoginPacket.getLastDate());
                            // First futures login: the password must be changed before trading
                            if (this.activity.futsLoginPacket.getStringValue("initpasswd_flag").equals(this.activity.IS_ONE)) {
                                // History, account and password are saved before the dialog
                                // appears, so they persist even though the login stops here.
                                DBUtils currentTbl = DBUtils.getInstance(WinnerApplication.getAppContext());
                                this.activity.saveSuccessAccountToHisList(currentTbl, this.activity.rememberCB.isChecked(), session2);
                                this.activity.saveAccount(this.activity.rememberCB.isChecked());
                                this.activity.savePassword(this.activity.save_password.isSelected(), session2);
                                // Locks the DBUtils object so other code synchronizing on it
                                // cannot interleave, and wraps the five writes in one transaction.
                                // Keys carry the selected trade type as a suffix: selection 2
                                // gives remember2, account2, acctype2 and branchno2, while
                                // tradetype records which type was last used.
                                synchronized (currentTbl) {
                                    currentTbl.getDatabase().beginTransaction();
                                    currentTbl.saveValue("remember" + this.activity.curTradeTypeSelected, new StringBuilder(String.valueOf(this.activity.rememberCB.isChecked())).toString(), null);
                                    currentTbl.saveValue("account" + this.activity.curTradeTypeSelected, this.activity.accountET.getText().toString(), null);
                                    currentTbl.saveValue("acctype" + this.activity.curTradeTypeSelected, String.valueOf(this.activity.accountTypeSpinner.getSelectedItemPosition()), null);
                                    currentTbl.saveValue("branchno" + this.activity.curTradeTypeSelected, String.valueOf(this.activity.branchSpinner.getSelectedItemPosition()), null);
                                    currentTbl.saveValue("tradetype", String.valueOf(this.activity.curTradeTypeSelected), null);
                                    currentTbl.getDatabase().setTransactionSuccessful();
                                    currentTbl.getDatabase().endTransaction();
                                }
                                // Sets up the dialog with code 18 and actions from
                                // LoginActivity$14$2 (confirm) and LoginActivity$14$3 (cancel);
                                // returning leaves the login unfinished.
                                FutureTradeDialog.getInstance().setup(this.activity, 18, "CTP:首次登录必须修改密码,请修改密码后重新登录");
                                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$14$2(this));
                                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new LoginActivity$14$3(this));
                                FutureTradeDialog.getInstance().show();
                                return;
                            }
                        }
                        // Same condition as above, reached only when the initial-password flag did
                        // not match; the body is parsed again into futsLoginPacket.
                        if (2 == this.activity.curTradeType.getTypeId() && iNetworkEvent.getFunctionId() == 28017) {
                            this.activity.futsLoginPacket = new FutsLoginPacket(iNetworkEvent.getMessageBody());
                            WinnerApplication.getInstance().getTradeInfoConfig().setInitDate(this.activity.futsLoginPacket.getInitDate());
                            // Setting isBack makes later replies stop at the isBack check above.
                            // isuserinfo becomes true unless the tab confirm flag is "0", and it
                            // later chooses loginotcsend over requestFuturePage.
                            this.activity.isBack = true;
                            this.activity.isuserinfo = !"0".equals(this.activity.futsLoginPacket.getTabconfirmFlag());
                        } else if (iNetworkEvent.getFunctionId() == 1521) {
                            // Show the client bill and ask the user to confirm it
                            FutsClientBillQuery man = new FutsClientBillQuery(iNetworkEvent.getMessageBody());
                            StringBuilder sb = new StringBuilder();
                            // Each bill row is HTML-escaped and ended with a newline, so
                            // characters such as < show as text; with no rows the bill body is
                            // empty.
                            while (man.moveNext()) {
                                sb.append(TextUtils.htmlEncode(man.getCheckTabData().toString()) + "\n");
                            }
                            WebView webView = new WebView(this.activity);
                            webView.setHorizontalScrollBarEnabled(true);
                            webView.setHorizontalScrollbarOverlay(true);
                            TextView tv = new TextView(this.activity);
                            tv.setText("账单信息");
                            tv.setTextSize(23.0f);
                            tv.setTextColor(this.activity.getResources().getColor(R.color.black));
                            // 17 is Gravity.CENTER, which centres the custom title text.
                            tv.setGravity(17);
                            // Zoom is enabled with built-in gestures but the on-screen zoom
                            // buttons hidden, and wide viewport with overview mode fits the
                            // pre-formatted bill to the screen width.
                            WebSettings settings = webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setDomStorageEnabled(true);
                            settings.setAllowFileAccess(true);
                            settings.setAppCacheEnabled(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setDisplayZoomControls(false);
                            settings.setSupportZoom(true);
                            settings.setUseWideViewPort(true);
                            settings.setBuiltInZoomControls(true);
                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                            // The div uses white-space:pre so the newlines added above show as
                            // line breaks; the page is loaded with a null base URL and UTF-8
                            // encoding.
                            webView.loadDataWithBaseURL(null, new StringBuffer("<html><head><meta http-equiv=\"Content-Type\" ").append("content=\"text/html;charset=utf-8\"></head><body><div style=\"white-space:pre\">").append(sb).append("</div></body></html>").toString(), "text/html", "utf-8", null);
                            // Not cancelable, so the user must pick a button: the positive one
                            // runs LoginActivity$14$4 and the negative one LoginActivity$14$5.
                            // setCustomTitle shows the TextView in place of the plain title.
                            AlertDialog create = new AlertDialog.Builder(this.activity).setTitle("账单信息").setCustomTitle(tv).setCancelable(false).setView(webView).setNegativeButton("暂不确认", new LoginActivity$14$5(this)).setPositiveButton("确认账单", new LoginActivity$14$4(this)).create();
                            create.show();
                            // getButton returns the buttons only after show(), so colouring must
                            // follow show; -1 is the positive button and -2 the negative one.
                            create.getButton(-1).setTextColor(this.activity.getResources().getColor(R.color._4888e6));
                            create.getButton(-2).setTextColor(this.activity.getResources().getColor(R.color._4888e6));
                        } else if (iNetworkEvent.getFunctionId() != 1008) {
                            return;
                        } else if (session2 == null) {
                            this.activity.requestFuturePage(iNetworkEvent);
                        }
                        // When isuserinfo is true, a 1521 bill reply stops after its dialog is
                        // shown; replies to 28017 and 1008, and a 1521 reply without isuserinfo,
                        // go on to finish the session.
                        if (!this.activity.isuserinfo || iNetworkEvent.getFunctionId() != 1521) {
                            if (this.activity.isuserinfo || iNetworkEvent.getEventId() == this.activity.mLastSenderId || iNetworkEvent.getEventId() == 0) {
                                // With no session there is nothing to register, save or report.
                                if (session2 == null) {
                                    return;
                                }
                                WinnerApplication.getInstance().getTradeInfoConfig().addSession(session2, true);
                                // Accounts are reloaded with no completion callback; for the
                                // yaqhhq app code this happens only on function 28017.
                                if (!"yaqhhq".equals(Tool.getAppCode())) {
                                    TradeAccountUtils.loadAccounts((TradeAccountUtils.ICompletedNotification) null);
                                }
                                // The next step depends on the reply. After function 28017,
                                // isuserinfo picks loginotcsend and otherwise requestFuturePage is
                                // called. Any other function reaches requestFuturePage through the
                                // last else, for the yaqhhq app code as well.
                                if ("yaqhhq".equals(Tool.getAppCode()) && iNetworkEvent.getFunctionId() == 28017) {
                                    TradeAccountUtils.loadAccounts((TradeAccountUtils.ICompletedNotification) null);
                                    if (this.activity.isuserinfo) {
                                        this.activity.loginotcsend();
                                    } else {
                                        this.activity.requestFuturePage(iNetworkEvent);
                                    }
                                } else if (this.activity.isuserinfo && iNetworkEvent.getFunctionId() == 28017) {
                                    this.activity.loginotcsend();
                                } else {
                                    this.activity.requestFuturePage(iNetworkEvent);
                                }
                                // Draw-line trading is set up only when a non-blank drawline_url
                                // is configured.
                                if (!Tool.isTrimEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("drawline_url"))) {
                                    DrawLineTradeUtils.init();
                                }
                                // Same saving as the first-login path, except that saveAccount
                                // runs after the transaction rather than before it.
                                DBUtils currentTbl2 = DBUtils.getInstance(WinnerApplication.getAppContext());
                                this.activity.saveSuccessAccountToHisList(currentTbl2, this.activity.rememberCB.isChecked(), session2);
                                // The password is saved according to the save_password selection
                                // and tied to session2, as the history entry is.
                                this.activity.savePassword(this.activity.save_password.isSelected(), session2);
                                synchronized (currentTbl2) {
                                    currentTbl2.getDatabase().beginTransaction();
                                    currentTbl2.saveValue("remember" + this.activity.curTradeTypeSelected, new StringBuilder(String.valueOf(this.activity.rememberCB.isChecked())).toString(), null);
                                    currentTbl2.saveValue("account" + this.activity.curTradeTypeSelected, this.activity.accountET.getText().toString(), null);
                                    currentTbl2.saveValue("acctype" + this.activity.curTradeTypeSelected, String.valueOf(this.activity.accountTypeSpinner.getSelectedItemPosition()), null);
                                    currentTbl2.saveValue("branchno" + this.activity.curTradeTypeSelected, String.valueOf(this.activity.branchSpinner.getSelectedItemPosition()), null);
                                    currentTbl2.saveValue("tradetype", String.valueOf(this.activity.curTradeTypeSelected), null);
                                    currentTbl2.getDatabase().setTransactionSuccessful();
                                    currentTbl2.getDatabase().endTransaction();
                                }
                                this.activity.saveAccount(this.activity.rememberCB.isChecked());
                                // Reports the login for the session's account id; session2 cannot
                                // be null here because of the check above.
                                RequestAPI.reportLogin(session2.getAccountId(), "2", true);
                                // In hybrid mode the first true flag, checked in the order Dt, Ir,
                                // Data, Pc, Mi, picks the page id, and web_url and title are
                                // passed when present. With no flag set nothing opens. Every
                                // hybrid case returns, so trade config init and the dialogs below
                                // are skipped.
                                if (this.activity.isHybrid) {
                                    Intent intent = new Intent();
                                    String webUrlIntent = this.activity.getIntent().getStringExtra("web_url");
                                    if (webUrlIntent != null) {
                                        intent.putExtra("web_url", webUrlIntent);
                                    }
                                    if (this.activity.titleString != null) {
                                        intent.putExtra("title", this.activity.titleString);
                                    }
                                    if (this.activity.isFinishing()) {
                                        return;
                                    }
                                    if (this.activity.isHybridDt) {
                                        ForwardUtils.forward(this.activity, "1-24", intent);
                                        return;
                                    } else if (this.activity.isHybridIr) {
                                        ForwardUtils.forward(this.activity, "1-25", intent);
                                        return;
                                    } else if (this.activity.isHybridData) {
                                        ForwardUtils.forward(this.activity, "1-93", intent);
                                        return;
                                    } else if (this.activity.isHybridPc) {
                                        ForwardUtils.forward(this.activity, "1-34", intent);
                                        return;
                                    } else if (this.activity.isHybridMi) {
                                        ForwardUtils.forward(this.activity, "1-33", intent);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                // Non-hybrid path: the trade system config is initialised before
                                // alert_info is read from the reply body parsed into packet.
                                WinnerApplication.getInstance().initTradeSysConfig();
                                String alert_info = packet.getStringValue("alert_info");
                                boolean isNeedSecurityInfo = WinnerApplication.getInstance().getParamConfig().getBooleanConfig("trade_login_show_security_info");
                                // The security-info dialog is built only when requirement 1-21-20
                                // is enabled and trade_login_show_security_info is false;
                                // otherwise the alert and trade-page branches below run.
                                if (this.activity.getWinnerApplication().getRequirmentConfig().hasFunction("1-21-20") && !isNeedSecurityInfo) {
                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                                    // layout_inflater is the Context.LAYOUT_INFLATER_SERVICE name;
                                    // the layout is inflated with no parent.
                                    View view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.safety_info, null);
                                    ((CheckBox) view.findViewById(R.id.tips_show)).setOnCheckedChangeListener(this.activity.tipsShowCheckedChangeListener);
                                    TextView reserved_info = (TextView) view.findViewById(R.id.reserved_info);
                                    TextView last_login_time = (TextView) view.findViewById(R.id.last_login_time);
                                    TextView network_addr = (TextView) view.findViewById(R.id.network_addr);
                                    TextView mac_addr = (TextView) view.findViewById(R.id.mac_addr);
                                    TextView addr = (TextView) view.findViewById(R.id.addr);
                                    TextView safety_tips = (TextView) view.findViewById(R.id.safety_info_tips);
                                    LinearLayout ll = (LinearLayout) view.findViewById(R.id.regon_row);
                                    String mTelPhoneNumber = this.activity.getWinnerApplication().getParamConfig().getConfig("sercices_telephone");
                                    String tipStr = this.activity.getText(R.string.safety_info_tips).toString();
                                    // The configured service telephone fills the format
                                    // placeholder in the safety tip text.
                                    safety_tips.setText(String.format(tipStr, new Object[]{mTelPhoneNumber}));
                                    String reserved = null;
                                    String last_login_time_value = null;
                                    String network_addr_value = null;
                                    String mac_addr_value = null;
                                    String addr_value = null;
                                    // Type ids 1 and 4 read from loginPacket and type 3 from
                                    // marginLoginPacket; any other type leaves all five values
                                    // null, so the dialog shows empty fields. When the last op IP
                                    // is null, the activity's phoneNum is shown in its place.
                                    if (1 != this.activity.curTradeType.getTypeId() && 4 != this.activity.curTradeType.getTypeId()) {
                                        if (3 == this.activity.curTradeType.getTypeId()) {
                                            reserved = this.activity.marginLoginPacket.getStringValue("reserved_info");
                                            last_login_time_value = session2.getLastLoginTime();
                                            if (this.activity.marginLoginPacket.getLastOpIp() != null) {
                                                network_addr_value = this.activity.marginLoginPacket.getLastOpIp();
                                            } else {
                                                network_addr_value = this.activity.phoneNum;
                                            }
                                            mac_addr_value = this.activity.marginLoginPacket.getLastMacAddr();
                                            addr_value = this.activity.marginLoginPacket.getLastLoginRegion();
                                        }
                                    } else {
                                        reserved = this.activity.loginPacket.getStringValue("reserved_info");
                                        last_login_time_value = session2.getLastLoginTime();
                                        if (this.activity.loginPacket.getLastOpIp() != null) {
                                            network_addr_value = this.activity.loginPacket.getLastOpIp();
                                        } else {
                                            network_addr_value = this.activity.phoneNum;
                                        }
                                        mac_addr_value = this.activity.loginPacket.getLastMacAddr();
                                        addr_value = this.activity.loginPacket.getLastLoginRegion();
                                    }
                                    // The same values are stored on the session as well as shown
                                    // in the dialog.
                                    session2.setReservedInfo(reserved);
                                    session2.setNetworkAddr(network_addr_value);
                                    session2.setMacAddr(mac_addr_value);
                                    session2.setAddress(addr_value);
                                    reserved_info.setText(reserved);
                                    last_login_time.setText(last_login_time_value);
                                    network_addr.setText(network_addr_value);
                                    mac_addr.setText(mac_addr_value);
                                    addr.setText(addr_value);
                                    builder2.setTitle("安全信息");
                                    builder2.setView(view);
                                    AlertDialog.Builder cancelable = builder2.setCancelable(false);
                                    // The dialog's only button runs LoginActivity$14$6 with the
                                    // event; because the builder is not cancelable, that button is
                                    // the only way to close it.
                                    AlertDialog builder22 = cancelable.setPositiveButton("确定", new LoginActivity$14$6(this, iNetworkEvent)).create();
                                    boolean unified_ismiss = WinnerApplication.getInstance().getParamConfig().getBooleanConfig("unified_ismiss_value");
                                    boolean security_info_margin = WinnerApplication.getInstance().getParamConfig().getBooleanConfig("is_need_safety_info_margin");
                                    // With unified_ismiss set, the region row is GONE (8);
                                    // otherwise it is VISIBLE (0).
                                    if (unified_ismiss) {
                                        ll.setVisibility(8);
                                    } else {
                                        ll.setVisibility(0);
                                    }
                                    // The session's type name decides the dialog. The first two
                                    // names always show it. The margin name skips it when
                                    // unified_ismiss and is_need_safety_info_margin are both true:
                                    // it then forwards at once if alert_info is empty, or after
                                    // the confirm button of LoginActivity$14$7, and returns. Any
                                    // other name shows no security dialog.
                                    TradeType typeTemp = session2.getTradeType();
                                    if ("普通交易".equals(typeTemp.getTypeName()) || "个股期权".equals(typeTemp.getTypeName())) {
                                        builder22.show();
                                    } else if ("融资融券".equals(typeTemp.getTypeName())) {
                                        if (unified_ismiss && security_info_margin) {
                                            if (Tool.isEmpty(alert_info)) {
                                                this.activity.forward(iNetworkEvent);
                                            } else {
                                                FutureTradeDialog.getInstance().setup(this.activity, 18, alert_info);
                                                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$14$7(this, iNetworkEvent));
                                                FutureTradeDialog.getInstance().show();
                                            }
                                            return;
                                        }
                                        builder22.show();
                                    }
                                    // A non-empty alert_info is shown in a separate code-8 dialog,
                                    // on top of the security dialog or alone for type names that
                                    // showed none; no button listener is set for it here.
                                    if (!Tool.isEmpty(alert_info)) {
                                        FutureTradeDialog.getInstance().setup(this.activity, 8, alert_info);
                                        FutureTradeDialog.getInstance().show();
                                    }
                                } else if (!Tool.isEmpty(alert_info)) {
                                    FutureTradeDialog.getInstance().setup(this.activity, 18, alert_info);
                                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$14$8(this, iNetworkEvent));
                                    FutureTradeDialog.getInstance().show();
                                } else if (!this.activity.isuserinfo || iNetworkEvent.getFunctionId() != 28017) {
                                    String title1 = this.activity.intent.getStringExtra("title");
                                    if (!(Tool.isTrimEmpty(title1) || title1.startsWith("条件单") || title1.startsWith("银") || MyStockDetail53Activity.isFastTrade || MyStockDetail53Activity.isHuaXian)) {
                                        WinnerApplication.getInstance().getTradeInfoConfig().setTradeLogin(true);
                                        FutureTradeBottomView.selectedTab = 0;
                                        // Before opening, trade login and the first bottom tab are
                                        // set, as on the 1532 path.
                                        UiManager.getInstance().openPage("trade", null);
                                    }
                                }
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                } else {
                    this.activity.processWebInfoUserLogin(iNetworkEvent);
                    return;
                }
            }
        } else {
            // Failed replies are passed with their event to LoginActivity$14$1 on the UI thread.
            this.activity.runOnUiThread(new LoginActivity$14$1(this, iNetworkEvent));
        }
    }
}
