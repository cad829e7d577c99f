/*
 * Lets the user bind or unbind a fund account against a trading counter picked from configuration.
 * Counters are parsed from the "trade_servers_list" config into CounterModel entries shown in a
 * BottomDialog, and the four form fields decide whether the bind button is enabled. Pressing it
 * validates the form and the image code, then tradeLogin sends a FutsLoginPacket whose reply
 * arrives on handler; only a clean login reply leads binaAccount or releseAccount to post the
 * account over OkHttp. Those HTTP callbacks store isSuccess and bindResult and post message 333 to
 * mhandler, which shows the result dialog; queryData at startup posts 222 to prefill the form from
 * an existing binding. currentPos, an index into counterModels, is shared by the picker, the login
 * packet and the desk-type mapping, with -1 meaning no counter chosen.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.AccountBindDialog;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;
import com.kingstar.info.infomanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AccountBindActivity extends AbstractActivity implements
        View.OnClickListener {

    /**
     * Shows the chosen counter's name (or the choose-a-counter prompt in bind mode); its text is
     * one of the four values the enable check reads.
     */
    TextView counterEt;

    ImageView imageView;

    Button bindBtn;

    EditText accountEt;

    EditText passwordEt;

    EditText imageEt;

    /**
     * Image verification widget: getVertyStr is the expected code compared with imageEt, and
     * invalidating it is how the code is changed.
     */
    ImageAffix affix;

    /**
     * Filled once by initData in config order, so list indexes match the BottomDialog's selIndex
     * and the value kept in currentPos.
     */
    List<CounterModel> counterModels = new ArrayList<>();

    private TradeType curTradeType ;
    private HashMap<String, ArrayList<CounterModel>> dataMap = new HashMap<String, ArrayList<CounterModel>>();

    String app_client_id = "";

    BottomDialog bottomDialogcounter;

    /**
     * One comma-separated entry of trade_servers_list: name comes from colon field 3, server from
     * field 2 and deskType from field 4.
     */
    public class CounterModel {
        private String name;
        private String server;
        /**
         * Package-private so mhandler's 222 case can compare it directly when mapping a stored
         * binding back to a counter.
         */
        String deskType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getDeskType() {
            return deskType;
        }

        public void setDeskType(String deskType) {
            this.deskType = deskType;
        }

    }

    /**
     * Index of the selected counter in counterModels; -1 means none is chosen, which blocks both
     * the bind button and the click handler.
     */
    int currentPos = 0;

    /**
     * The initializer is overwritten in onWellebexCreate by the intent extra, whose default is
     * false, so a missing extra means unbind mode.
     */
    boolean isBind = true;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.my_account_bingding);
        // Must be read before initData, which uses it to pick the starting label and currentPos.
        isBind = getIntent().getBooleanExtra("isBind", false);

        counterEt = (TextView) findViewById(R.id.bindaccount_count_text);
        imageView = (ImageView) findViewById(R.id.bindaccount_count_select);
        bindBtn = (Button) findViewById(R.id.bindaccount_bind);
        accountEt = (EditText) findViewById(R.id.bindaccount_account);
        passwordEt = (EditText) findViewById(R.id.bindaccount_password);
        imageEt = (EditText) findViewById(R.id.bindaccount_image);
        affix = (ImageAffix) findViewById(R.id.bindaccount_affix);

        counterEt.setOnClickListener(this);
        imageView.setOnClickListener(this);
        bindBtn.setOnClickListener(this);
        affix.setOnClickListener(this);

        // Created before initData because initData hands it the parsed counter list.
        bottomDialogcounter=new BottomDialog(this, false);
        // One watcher serves all four fields, so editing any of them re-runs the same enable
        // check.
        counterEt.addTextChangedListener(textWatcher);
        accountEt.addTextChangedListener(textWatcher);
        passwordEt.addTextChangedListener(textWatcher);
        imageEt.addTextChangedListener(textWatcher);
        // initData runs before queryData so that counterModels is filled by the time a 222 reply
        // looks up the stored desk type in it.
        initData();
        queryData();
    }

    /**
     * Re-evaluates all four fields after every edit. In bind mode counterEt starts with a
     * non-empty prompt, so it is the currentPos != -1 test that keeps the button disabled until a
     * counter is picked.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!Tool.isEmpty(counterEt.getText().toString()) && currentPos!=-1
                    && !Tool.isEmpty(accountEt.getText()
                    .toString())
                    && !Tool.isEmpty(passwordEt.getText().toString())
                    && !Tool.isEmpty(imageEt.getText().toString())) {

                bindBtn.setEnabled(true);

            } else {
                bindBtn.setEnabled(false);
            }
        }
    };

    /**
     * Takes the first configured TradeType, whose entrust way and safety mode tradeLogin uses
     * later, and parses every counter entry. Example: an entry "a:b:S1:Name:4" yields server "S1",
     * name "Name" and deskType "4". The config must be present and each entry needs at least five
     * colon fields, or split or indexing throws.
     */
    private void initData() {
        curTradeType = (TradeType) WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
        String trade_servers = WinnerApplication.getInstance().getParamConfig()
                .getConfig("trade_servers_list");

        String[] strs = trade_servers.split(",");
        for (int i = 0; i < strs.length; i++) {
            String[] str = strs[i].split(":");
            CounterModel counterModel = new CounterModel();
            counterModel.setName(str[3]);
            counterModel.setServer(str[2]);
            counterModel.setDeskType(str[4]);
            counterModels.add(counterModel);
        }

        bottomDialogcounter.setData(counterModels);

        // Bind mode starts with no selection; unbind mode preselects the first counter.
        if (isBind) {
            counterEt.setText("请选择柜台类型");
            currentPos=-1;
        } else {
            counterEt.setText(counterModels.get(0).getName());
            currentPos=0;
        }

    }

    /**
     * Returns colon field 2 (the server) of the first entry whose whole text contains the given
     * label, or null when the config is empty or nothing matches. The match is by substring, so a
     * label that also appears inside an earlier entry picks that earlier one.
     */
    private String matchTradeTypeSpinner(String selectedCounterText) {
        String trade_servers = WinnerApplication.getInstance().getParamConfig()
                .getConfig("trade_servers_list");
        if (!Tool.isEmpty(trade_servers)) {
            String[] strs = trade_servers.split(",");
            for (String trade_server : strs) {
                if (trade_server.contains(selectedCounterText)) {
                    return trade_server.split(":")[2];
                }
            }
        }
        return null;
    }

    @Override
    public CharSequence getCustomeTitle() {
        if(isBind) {
            bindBtn.setText("绑定");
            return "绑定资金账号";
        }else{
            bindBtn.setText("解绑");
            return "解绑资金账号";
        }
    }

    /**
     * Builds the login packet from the form and the first TradeType, then sends it with handler as
     * the reply target. It stops with a dialog when account or password is empty, or the image
     * code is empty in safety mode "1", and stops silently when the code does not match in that
     * mode.
     */
    private void tradeLogin() {
        FutsLoginPacket futsLoginPacket = new FutsLoginPacket();
        matchTradeTypeSpinner(counterEt.getText()
                .toString());
        WinnerApplication.getInstance()
                .getTradeInfoConfig().getOpenInterfaceServerAddr();
        String account = accountEt.getText().toString();
        futsLoginPacket.setEntrustSafety25("0");
        futsLoginPacket.setEntrustWay(curTradeType.getEntrustWay());
        futsLoginPacket.setBranchNo25("1001");

        // The TradeType safety mode decides what the third field means: "1" is the image code, "2"
        // sends it as the comm password and "3" as the dynamic password.
        String description = curTradeType.getSafety();
        String phoneCode = passwordEt.getText().toString();
        String account_passwordMD5 = phoneCode;
        String imageCodeMD5 = imageEt.getText().toString();

        if (account.length() == 0 || account_passwordMD5.length() == 0 || (description.equals("1") && imageCodeMD5.length() == 0)) {
            FutureTradeDialog.getInstance().createDialog(this, 0, "账号，密码或验证码不能为空！");
            FutureTradeDialog.getInstance().show();
            return;
        }

        // 类型为 1 时图形验证码须正确才继续登录
        if (description.equals("1") && !imageCodeMD5.equals(affix.getVertyStr())) {
            return;
        } else {
            passwordEt.requestFocus();
            futsLoginPacket.setAccountContent(account);
            futsLoginPacket.setPassword(account_passwordMD5);
            futsLoginPacket.setOpStation25(getWinnerApplication()
                    .getRuntimeConfig().getOpStation());
            // Safe to index with currentPos here because onClick returns early while it is -1.
            futsLoginPacket.putString("trade_server", Tool.nonNullString(counterModels.get(currentPos)
                    .getServer()));
            if (description.equals("2")) {
                futsLoginPacket.setCommPwd(imageCodeMD5);
            } else if (description.equals("3")) {
                futsLoginPacket.setDynPwd(imageCodeMD5);
            } else if (description.equals("6")) {
            }
        }

        // 查看当前选中的是哪个柜台
        HsLog.debug("test", "---1");
        // The selected counter's server string, used as the key into the comma-separated
        // "penetrating_regulation_message" entries, each read as key:app_id:auth_code.
        String key = matchTradeTypeSpinner(counterEt.getText()
                .toString());
        // 判断是否是穿透模式
        String app_ids = WinnerApplication.getInstance().getParamConfig()
                .getConfig("penetrating_regulation_message");
        if (!Tool.isNullOrEmpty(app_ids)) {
            // 穿透式监管
            String[] strs = app_ids.split(",");
            for (int i = 0; i < strs.length; i++) {
                String[] temps = strs[i].split(":");
                // The loop has no break, so when several entries share the key, the last one's
                // values end up in the packet.
                if (!temps[0].equals(key)) {
                    continue;
                }

                // Field 4 of the server's trade_servers_list entry (the same value as deskType)
                // chooses how app_sys_info is produced: "1" via infomanager, "3" from a stored
                // runtime value, and any other value, including "" for no match, via
                // HsSysInfoUtils, which also adds integrity and abnormal-type fields.
                String type = getTradeserverType(matchTradeTypeSpinner(counterEt
                        .getText().toString()));
                futsLoginPacket.putString("app_id", temps[1]);
                futsLoginPacket.putString("auth_code", temps[2]);
                if ("1".equals(type)) {
                    futsLoginPacket.putString("app_sys_info",
                            infomanager.a(WinnerApplication.getInstance().getApplicationContext()));
                } else if ("3".equals(type)) {
                    futsLoginPacket.putString("app_sys_info",
                            WinnerApplication.getInstance()
                                    .getRuntimeConfig().getValue("ctp_app_sys_info"));
                } else {
                    HsSysInfoUtils.getInstance().collect(WinnerApplication.getAppContext());
                    futsLoginPacket.putString("app_sys_info", HsSysInfoUtils.getInstance().getSysInfo());
                    futsLoginPacket.putString("app_sys_info_integrity", HsSysInfoUtils.getInstance().getSysInfoIntegrity());
                    futsLoginPacket.putString("app_abnormal_type", HsSysInfoUtils.getInstance().getAbnormalType());
                }
            }
        }
        // The reply is delivered to handler, which decides between binding, unbinding and showing
        // an error.
        RequestAPI.sendTradePacket(futsLoginPacket, handler);

    }

    /**
     * Exact match on colon field 2, returning field 4 of that entry; a null keyword or no match
     * returns "".
     */
    private String getTradeserverType(String keyword) {
        String trade_servers = WinnerApplication.getInstance().getParamConfig()
                .getConfig("trade_servers_list");
        if (!Tool.isEmpty(trade_servers)) {
            String[] strs = trade_servers.split(",");
            for (String trade_server : strs) {
                String[] temp = trade_server.split(":");
                if (temp[2].equals(keyword)) {
                    return temp[4];
                }
            }

        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bindaccount_count_text:// 选择柜台
            case R.id.bindaccount_count_select:


                // The callback is set again on every open. setText on counterEt fires textWatcher
                // while currentPos still holds the old value (-1 on the first pick in bind mode),
                // so the enable check is repeated here after currentPos is updated.
                bottomDialogcounter
                        .setCallback(new BottomDialog.Dialogcallback() {
                            @Override
                            public void dialogdo(int selIndex) {
                                counterEt
                                        .setText(counterModels.get(selIndex)
                                                .getName());
                                if (currentPos != selIndex) {
                                    currentPos = selIndex;
                                }

                                if (!Tool.isEmpty(counterEt.getText().toString()) && currentPos!=-1
                                        && !Tool.isEmpty(accountEt.getText()
                                        .toString())
                                        && !Tool.isEmpty(passwordEt.getText()
                                        .toString())
                                        && !Tool.isEmpty(imageEt.getText()
                                        .toString())) {
                                    bindBtn.setEnabled(true);
                                } else {
                                    bindBtn.setEnabled(false);
                                }

                            }
                        });

                bottomDialogcounter.show();
                break;
            case R.id.bindaccount_bind:
            {
                // Each check stops with a toast at the first missing value, in the order counter,
                // account, password, image code.
                if (Tool.isEmpty(counterEt.getText().toString()) || currentPos==-1) {
                    Tool.showToast("请选择柜台类型");
                    return;
                }
                if (Tool.isEmpty(accountEt.getText().toString())) {
                    Tool.showToast("请输入资金账号");
                    return;
                }
                if (Tool.isEmpty(passwordEt.getText().toString())) {
                    Tool.showToast("请输入资金密码");
                    return;
                }

                if (Tool.isEmpty(imageEt.getText().toString())) {
                    Tool.showToast("请输入图形验证码");
                    return;
                }

                // This comparison rejects a wrong image code whatever the safety mode, before
                // tradeLogin checks it again for mode "1".
                if (!imageEt.getText().toString()
                        .equals(affix.getVertyStr())) {
                    Tool.showToast("请输入正确的验证码");
                    return;
                }

                tradeLogin();
            }
            break;
            case R.id.bindaccount_affix:// 修改验证码
                affix.invalidate();
                break;
            default:
                break;
        }
    }

    final void nullMessage() {
    }

    /**
     * Handles the login reply. Success needs return code 0, event error number "0" and, inside the
     * decoded packet, an empty or "0" error number; only then does isBind choose between binding
     * and unbinding.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A null message, a null payload or a payload that is not an INetworkEvent all go to
            // nullMessage, which does nothing.
            if (msg == null || msg.obj == null) {
                nullMessage();
                return;
            }
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent networkEvent = (INetworkEvent) msg.obj;
                HsLog.debug("test--" + networkEvent.getReturnCode()
                        + "--" + networkEvent.getErrorInfo() + "--"
                        + networkEvent.getErrorNo());
                // 判断是否返回错误号
                if (networkEvent.getReturnCode() == 0
                        && networkEvent.getErrorNo().equals("0")) {
                    // 正确返回数据处理
                    FutsLoginPacket packet = new FutsLoginPacket(
                            networkEvent.getMessageBody());
                    String exiterror = packet.getErrorNo();
                    String exiterrorinfo = packet.getErrorInfo();

                    if (Tool.isEmpty(exiterror) || "0".equals(exiterror)) {
                        if (isBind) {
                            binaAccount();
                        } else {
                            releseAccount();
                        }

                    } else {

                        // A login rejected inside the packet shows the packet's own error text.
                        FutureTradeDialog.getInstance().createDialog(
                                AccountBindActivity.this, 8,
                                exiterrorinfo);
                        FutureTradeDialog.getInstance().show();
                    }
                } else {// 出错
                    error(networkEvent);
                }
            } else {
                nullMessage();
            }
        }
    };

    /**
     * A null or non-numeric error number shows nothing. -10500 and -10400 show the text ErrorUtils
     * gives for that number, -10300 and -10200 are silent, and any other number falls through to
     * netWorkError.
     */
    public void error(INetworkEvent networkEvent) {
        String errorNo = networkEvent.getErrorNo();
        if (errorNo != null && Tool.isNumeric(errorNo)) {
            int error = Integer.parseInt(errorNo);
            switch (error) {
                case -10500:
                case -10400:
                    FutureTradeDialog.getInstance().createDialog(
                            WinnerApplication.getAppContext(), 0,
                            ErrorUtils.getErrorInfo(error));
                    FutureTradeDialog.getInstance().show();
                    break;
                case -10300:
                case -10200:
                    break;
                default:
                    netWorkError(networkEvent);
                    break;
            }

        }
    }

    /**
     * Blank error text shows no dialog; any exception, such as one from null error text, is caught
     * and printed.
     */
    protected void netWorkError(INetworkEvent networkEvent) {
        try {

            if (networkEvent.getErrorInfo().trim().length() == 0) {
                return;
            }

            FutureTradeDialog.getInstance().createDialog(
                    WinnerApplication.getAppContext(), 0,
                    networkEvent.getErrorInfo());
            FutureTradeDialog.getInstance().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the binding to personcenter_server_addr + "/clienttrans/save", sending client_id2 as
     * both client ids. Every outcome that reaches a message posts 333 after setting isSuccess and
     * bindResult; if the success body fails to parse or lacks "result", the exception is printed
     * and no message is posted.
     */
    final void binaAccount() {
        String url = WinnerApplication.getInstance().getParamConfig()
                .getConfig("personcenter_server_addr")
                + "/clienttrans/save";
        Map<String, String> params = new HashMap<>();
        params.put("client_id", WinnerApplication.getInstance()
                .getRuntimeConfig().getValue("client_id2"));
        params.put("app_client_id",
                WinnerApplication.getInstance().getRuntimeConfig()
                        .getValue("client_id2"));
        params.put("fund_account", accountEt.getText().toString());
        // Maps the counter's deskType to the server's trading_desks code: 1→2, 2→1, 3→3, 4→0, and
        // any other value is sent unchanged. mhandler's 222 case applies the inverse.
        String deskType = counterModels.get(currentPos).getDeskType();
        switch (deskType) {
            case "1":
                deskType = "2";
                break;
            case "2":
                deskType = "1";
                break;
            case "3":
                deskType = "3";
                break;
            case "4":
                deskType = "0";
                break;

        }
        params.put("trading_desks", deskType);
        params.put("app_type", "115");
        params.put("account_type", "1");
        OkHttpUtils.request(url, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = JSONObject.parseObject(response.body().string());
                        // A "result" of "0" is the only success value; anything else is reported
                        // as a failed binding.
                        if (json.getString("result").equals("0")) {
                            isSuccess = true;
                            bindResult = "绑定账户成功";
                            mhandler.sendEmptyMessage(333);

                        } else {
                            isSuccess = false;
                            bindResult = "绑定账户失败";
                            mhandler.sendEmptyMessage(333);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-2xx reply is expected to carry a JSON body with error_info, which
                    // becomes the dialog text. Without it a generic failure text is shown.
                    String result = "绑定账户失败";
                    try {
                        String info = JSONObject.parseObject(response.body().string()).getString("error_info");
                        if (!Tool.isEmpty(info)) {
                            result = info;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isSuccess = false;
                    bindResult = result;
                    mhandler.sendEmptyMessage(333);
                }
                // Closed only after the body has been read in whichever branch ran.
                response.close();

            }

            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
                isSuccess = false;
                bindResult = "绑定账户失败";
                mhandler.sendEmptyMessage(333);
            }
        });

    }

    /**
     * Same flow as binaAccount but posts to ServerAddr.server + "/clienttrans/unbind" and uses the
     * unbind texts.
     */
    final void releseAccount() {
        String url = ServerAddr.server + "/clienttrans/unbind";
        Map<String, String> params = new HashMap<>();
        params.put("client_id", WinnerApplication.getInstance()
                .getRuntimeConfig().getValue("client_id2"));
        params.put("app_client_id",
                WinnerApplication.getInstance().getRuntimeConfig()
                        .getValue("client_id2"));
        params.put("fund_account", accountEt.getText().toString());
        // Same deskType to trading_desks mapping as binaAccount, so the server sees the same code
        // for a counter in both calls.
        String deskType = counterModels.get(currentPos).getDeskType();
        switch (deskType) {
            case "1":
                deskType = "2";
                break;
            case "2":
                deskType = "1";
                break;
            case "3":
                deskType = "3";
                break;
            case "4":
                deskType = "0";
                break;

        }
        params.put("trading_desks", deskType);
        params.put("app_type", "115");
        params.put("account_type", "1");
        OkHttpUtils.request(url, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = JSONObject.parseObject(response.body().string());
                        if (json.getString("result").equals("0")) {
                            isSuccess = true;
                            bindResult = "解绑账户成功";
                            mhandler.sendEmptyMessage(333);
                        } else {
                            isSuccess = false;
                            bindResult = "解绑账户失败";
                            mhandler.sendEmptyMessage(333);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    String result = "解绑账户失败";
                    try {
                        String info = JSONObject.parseObject(response.body().string()).getString("error_info");
                        if (!Tool.isEmpty(info)) {
                            result = info;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isSuccess = false;
                    bindResult = result;
                    mhandler.sendEmptyMessage(333);
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
                isSuccess = false;
                bindResult = "解绑账户失败";
                mhandler.sendEmptyMessage(333);
            }
        });
    }

    /**
     * Runs result handling on the thread whose looper it was created with. 111 clears the form and
     * changes the image code, 222 prefills from the first stored binding, and 333 shows the result
     * held in isSuccess and bindResult.
     */
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:

                    accountEt.setText("");
                    passwordEt.setText("");
                    imageEt.setText("");
                    affix.invalidate();

                    break;

                case 222:
                    accountEt.setText(bindData.get(0).getFundAccount());
                    // Inverse of the save mapping, 0→4, 1→2, 2→1, 3→3. Example: a stored "0"
                    // becomes "4" and selects the first counter whose deskType is "4"; with no
                    // match, the label and currentPos stay as initData set them.
                    String type = bindData.get(0).getTradingDesks();
                    switch (type) {
                        case "0":
                            type = "4";
                            break;
                        case "1":
                            type = "2";
                            break;
                        case "2":
                            type = "1";
                            break;
                        case "3":
                            type = "3";
                            break;
                    }

                    for (int i = 0; i < counterModels.size(); i++) {
                        if (type.equals(counterModels.get(i).deskType)) {
                            counterEt.setText(counterModels.get(i).getName());
                            currentPos=i;
                            // Stops at the first matching counter, so duplicate desk types always
                            // select the earliest one.
                            return;
                        }
                    }

                    break;
                case 333:
                    showResult2(isSuccess, bindResult);
                    break;
                default:
                    break;
            }
        }
    };

    Dialog dialog;

    /**
     * Builds the result dialog with "1" for success and "0" for failure; both modes build it the
     * same way. The button closes the activity only on success, so a failure leaves the form open
     * for another try.
     */
    public void showResult2(boolean isSuccess, String result) {
        final AccountBindDialog dialog;
        if (isBind) {
            if (isSuccess) {
                dialog = new AccountBindDialog(
                        AccountBindActivity.this, "1", result);
            } else {
                dialog = new AccountBindDialog(
                        AccountBindActivity.this, "0", result);
            }
        } else {
            if (isSuccess) {
                dialog = new AccountBindDialog(
                        AccountBindActivity.this, "1", result);
            } else {
                dialog = new AccountBindDialog(
                        AccountBindActivity.this, "0", result);
            }
        }
        dialog.setCallBack(new AccountBindDialog.DialogClickCallBack() {

            @Override
            public void bindAccount() {
                // Reads the isSuccess parameter captured from this call, not the field.
                if (isSuccess) {
                    finish();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds its own result dialog from bind_account_dialog; in bind mode a success also shows a
     * headline. Clicking the button or the layout dismisses the dialog and finishes the activity
     * whatever the outcome.
     */
    public void showResult(boolean isSuccess, String result) {
        HsLog.debug("test", "---" + isSuccess + "---" + result);
        dialog = new Dialog(AccountBindActivity.this,
                R.style.BindAlertDialogStyle);
        final LinearLayout linearLayout = getView();
        ImageView imageView = (ImageView) linearLayout
                .findViewById(R.id.bind_result_icon);
        TextView textView = (TextView) linearLayout
                .findViewById(R.id.bind_result_text);
        TextView textView2 = (TextView) linearLayout
                .findViewById(R.id.bind_result_toast);
        ImageView imageView22 = (ImageView) linearLayout
                .findViewById(R.id.bind_result_close);
        Button button = (Button) linearLayout
                .findViewById(R.id.bind_result_btn);
        button.setBackgroundResource(R.drawable.binding_button_ok);

        if (isBind) {
            if (isSuccess) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("恭喜哟");
                textView2.setText("绑定账户成功");
            } else {
                textView.setVisibility(View.GONE);
                textView2.setText(result);
            }
        } else {
            if (isSuccess) {
                textView.setVisibility(View.GONE);
                textView2.setText("解绑账户成功");
            } else {
                textView.setVisibility(View.GONE);
                textView2.setText(result);
            }
        }

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Returning true consumes the long press so it does not end in the layout's click, which
        // would finish the activity.
        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Inflates without a parent, so the caller must attach the view itself, as showResult does
     * through setContentView.
     */
    private LinearLayout getView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout view = (LinearLayout) inflater.inflate(
                R.layout.bind_account_dialog, null);
        return view;
    }

    /**
     * Replaced whole by queryData just before 222 is posted, and read only by the 222 case.
     */
    List<BindAccountModel> bindData = new ArrayList<>();

    /**
     * Asks for existing bindings of client_id2 with the runtime "access_tokrn" value as the
     * access_token header. Only a non-empty JSON array posts 222; an error reply shows its
     * error_info as a toast, and a failed call only logs.
     */
    private void queryData() {
        final String url = ServerAddr.server + "/clienttrans/query";
        Map<String, String> params = new HashMap<>();
        params.put("account_type", "1");
        params.put("client_id", WinnerApplication.getInstance()
                .getRuntimeConfig().getValue("client_id2"));
        params.put("app_type", "115");
        Map<String, String> headers = new HashMap<>();
        headers.put("access_token", WinnerApplication.getInstance()
                .getRuntimeConfig().getValue("access_tokrn"));
        OkHttpUtils.requestWithHeaders(url, params, headers, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        HsLog.debug("====Account===" + result);
                        JSONArray json = JSONArray.parseArray(result);
                        if (json != null && json.size() > 0) {
                            List<BindAccountModel> accounts = new ArrayList<>();
                            for (int i = 0; i < json.size(); i++) {
                                JSONObject accountJson = json.getJSONObject(i);
                                accounts.add(getBindDataFromJson(accountJson));
                            }
                            bindData = accounts;
                            mhandler.sendEmptyMessage(222);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    String result = response.body().string();
                    HsLog.debug("====Account===" + result);
                    try {
                        Tool.showToast(JSONObject.parseObject(result).getString("error_info"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
            }
        });

    }

    /**
     * Copies eight string fields from one array element; keys missing from the JSON come back as
     * null.
     */
    public BindAccountModel getBindDataFromJson(JSONObject accountJson) {
        BindAccountModel accountModel = new BindAccountModel();
        accountModel.setAppClientId(accountJson.getString("app_client_id"));
        accountModel.setFundAccount(accountJson.getString("fund_account"));
        accountModel.setAppType(accountJson.getString("app_type"));
        accountModel.setClientName(accountJson.getString("client_name"));
        accountModel.setIdKind(accountJson.getString("id_kind"));
        accountModel.setIdNo(accountJson.getString("id_no"));
        accountModel.setCountType(accountJson.getString("count_type"));
        accountModel.setTradingDesks(accountJson.getString("trading_desks"));
        return accountModel;
    }

    /**
     * Written by the HTTP callbacks right before message 333 and read by mhandler when it calls
     * showResult2.
     */
    boolean isSuccess = true;
    String bindResult = "";
}
