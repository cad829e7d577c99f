/*
 * Shows an H5 condition-order page in a WebView and hands it the current trade session's
 * parameters. onWellebexCreate sets up the WebView, and onResume loads the intent's URL. When a
 * page from the same scheme, host and port finishes loading, stockPriceInteract fills the shared
 * jsonObject with account, encrypted credentials, device and network fields, and the per-server
 * app_id and auth_code. It then fetches a server timestamp in one of two ways: a 104/203 packet
 * answered in handler, or an HTTP GET on a worker thread. Both paths put timeStamp into jsonObject
 * and call jsInteractOperation, which passes the object to the page's appCallBack if the page
 * still has the same origin.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Des3Filter;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.kingstar.info.infomanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class ConditionOrderQueryActivity extends AbstractActivity {
    WebView webview;
    /**
     * The activity keeps one instance for its whole life. Each run of stockPriceInteract
     * overwrites the keys it sets and leaves keys from earlier runs in place, and both time paths
     * add timeStamp to it.
     */
    JSONObject jsonObject = new JSONObject(); //入参列表
    private String account = "";
    private String code = "";
    private String branch = "";
    private String input = "";
    private String password = "";
    private String bs = "";
    private String timeStamp;
    private Session session;
    private String strtemp;
    /**
     * Comes from the launching intent. It is loaded on every resume and is the origin a page must
     * match before parameters are sent.
     */
    private String murl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageButton imageButton = (ImageButton) findViewById(R.id.search_button);
        // Hides the search button on this screen.
        imageButton.setVisibility(View.GONE);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.condition_order_query);
        // 获取webview控件实例
        webview = (WebView) findViewById(R.id.webview);

        // 得到设置属性
        WebSettings settings = webview.getSettings();

        // 私有属性（H5的私有属性，其他应用看不到，即存放在H5的storage中）
        settings.setDomStorageEnabled(true);

        // 设置webview运行JavaScript脚本
        settings.setJavaScriptEnabled(true);

        // 设置支持缩放
        settings.setBuiltInZoomControls(true);

        settings.setUseWideViewPort(true);

        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);

        // 自适应屏幕
        settings.setLoadWithOverviewMode(true);

        // 设置启用密码保存
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        // 设置排版方式为单列排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Intent intent = getIntent();
        murl = intent.getStringExtra("URL");
        String ss = intent.getStringExtra("title");
        // A missing title still installs the client below. A title containing neither keyword
        // returns here, so onResume loads the page with the default client and the page never
        // receives trade parameters.
        if (ss != null && !ss.contains("条件") && !ss.contains("止盈")) {
            return;
        }

        // 在当前WebView中加载链接，页面加载完成后传递交易参数
        webview.setWebViewClient(new WebViewClient() {
            // 在当前WebView中打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView, so pages reached by links also reach
                // onPageFinished and its origin check.
                view.loadUrl(url);
                return true;
            }

            // 网页加载完成时
            @Override
            public void onPageFinished(WebView view, String url) { // 执行Javascript代码
                super.onPageFinished(view, url);
                // Only pages on murl's scheme, host and port start parameter collection; a page on
                // another host loads but gets nothing.
                if (isSameOrigin(url)) {
                    stockPriceInteract();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // DNS or connection failures show the disconnected message; every other error code
                // shows the generic retry message.
                if (ERROR_HOST_LOOKUP == errorCode || ERROR_CONNECT == errorCode) {
                    showFutureDialog("网络已断开，请重新连接");
                } else {
                    showFutureDialog("网络异常 ,请稍后重试");
                }
                HsLog.trace("20160612", "errorCode---" + errorCode);
            }
        });
    }

    @Override
    public void handleRightHomeButton() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen runs onPageFinished again and
        // resends freshly gathered parameters.
        webview.loadUrl(murl);
    }

    @JavascriptInterface
    final void jsInteractOperation() {
        // A zero-delay post moves the WebView calls onto the handler's thread, because the HTTP
        // path calls this method from a worker thread. The origin is checked again when the post
        // runs, since the page may have navigated away while the time query was running.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSameOrigin(webview.getUrl())) {
                    // The object's JSON text is placed directly into the script as the argument to
                    // the page's appCallBack.
                    webview.loadUrl("javascript:appCallBack(" + jsonObject + ")");
                }
            }
        }, 0);
    }

    private boolean isSameOrigin(String url) {
        if (url == null || murl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(murl);
        // Uri.getPort gives -1 when no port is written, so a URL with an explicit default port
        // does not match the same URL without one. Scheme and host compare case-insensitively.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Gathers the session and device fields, then starts the time query whose callback delivers
     * everything to the page. Without a current session, nothing is gathered or sent.
     */
    final void stockPriceInteract() {

        Session session = WinnerApplication.getInstance()
                .getTradeInfoConfig().getCurrentSession();
        ParamConfig paramConfig = WinnerApplication.getInstance()
                .getParamConfig();
        if (session == null)
            return;

        // 保存交易信息，传递给期货
        try {
            // Account and password are encrypted with Des3Filter, and any newlines in the
            // encrypted text are removed.
            jsonObject.put("account_content", Des3Filter.instance.encrypt(session.getAccount())
                    .replace("\n", ""));
            jsonObject.put("entrust_way", paramConfig.getString2("entrust_way_secu"));
            jsonObject.put("client_ver", "6.4.1.2");
            jsonObject.put("password", Des3Filter.instance.encrypt(session.getPassword())
                    .replace("\n", ""));
            jsonObject.put("op_station", getop_station());
            jsonObject.put("mobile_code", session.getAccount());
            jsonObject.put("entrust_safety", session.getExtraParams().get("entrust_safety"));
            jsonObject.put("input_content", "1");
            jsonObject.put("mac_addr", Tool.getMacAddress());
            jsonObject.put("branch_no", session.getBranchNo());
            // trade_server is only written when the session has one; otherwise a value left by an
            // earlier run stays.
            if (!Tool.isBlank(WinnerApplication.getInstance().getTradeInfoConfig()
                    .getCurrentSession().getTradeServer())) {
                jsonObject.put("trade_server", Tool.formatTradeServer(WinnerApplication
                        .getInstance().getTradeInfoConfig().getCurrentSession()
                        .getTradeServer()));
            }
            jsonObject.put("cpuid", "");

            String outIP = WinnerApplication.getInstance().getRuntimeConfig()
                    .getValue("out_ip");

            // Uses the configured out_ip when present and falls back to the local address.
            if (Tool.isEmpty(outIP)) {
                outIP = Tool.getLocalIpAddress();
            }

            jsonObject.put("internal_ip", outIP);

            String diskSerialId = diskSerialId();

            jsonObject.put("disk_serial_id",diskSerialId);
            jsonObject.put("safety_info", "");
            // 按当前交易服务器匹配app_id、auth_code
            String trade_server = WinnerApplication.getInstance()
                    .getTradeInfoConfig().getCurrentSession().getTradeServer();
            String list = WinnerApplication.getInstance().getParamConfig()
                    .getString2("penetrating_regulation_message");
            // The config holds comma-separated entries of server:app_id:auth_code. For example,
            // "s1:A:X,s2:B:Y" with trade server s2 gives app_id B and auth_code Y. A matching
            // entry needs at least three parts, and when several entries match, the last one's
            // values win.
            if(!Tool.isEmpty(list)){
                String[] item_list = list.split(",");
                for (int j = 0; j < item_list.length; j++) {
                    String[] item_arr = item_list[j].split(":");
                    if(item_arr[0].equals(trade_server)){
                        String entrust_way = WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession().getCounterType();
                        //App ID
                        jsonObject.put("app_id", item_arr[1]);
                        //Auth Code（授权码）
                        jsonObject.put("auth_code", item_arr[2]);
                        //App系统信息
                        if ("1".equals(entrust_way)) {
                            String app_sys_info = infomanager.a(WinnerApplication
                                    .getInstance().getApplicationContext());
                            jsonObject.put("app_sys_info", app_sys_info);
                        }
                        else if("3".equals(entrust_way)){
                            String ctp_sys_info = WinnerApplication
                                    .getInstance().getRuntimeConfig()
                                    .getValue("ctp_app_sys_info");
                            jsonObject.put("app_sys_info", ctp_sys_info);
                        }
                        else{
                            HsSysInfoUtils.getInstance().collect(WinnerApplication.getAppContext());
                            jsonObject.put("app_sys_info",
                                    HsSysInfoUtils.getInstance().getSysInfo());
                            jsonObject.put("app_sys_info_integrity", //App系统信息完整性
                                    HsSysInfoUtils.getInstance().getSysInfoIntegrity());
                            jsonObject.put("app_abnormal_type", //App异常类型
                                    HsSysInfoUtils.getInstance().getAbnormalType());
                        }
                    }
                }
            }

            String strServer = WinnerApplication.getInstance().getParamConfig()
                    .getString2("get_current_time_url");

            HsLog.trace("20160612", "getCurrentTimeUrl---" + strServer);
            // With no get_current_time_url configured, the packet request is used and its reply
            // arrives in handler; any configured value selects the HTTP path below.
            if(strServer == null){
                // 104/203：向服务器查询系统时间
                TablePacket packet = new TablePacket(104, 203);
                RequestAPI.sendRequest(packet, handler);
            }else{

                final String url = strServer;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        /* 请求获取服务器数据， */

                        InputStream is = null;
                        HttpURLConnection conn = null;
                        try {
                            // This local URL shadows the murl field, which stays unchanged.
                            URL murl = new URL(url);
                            conn = (HttpURLConnection) murl.openConnection();
                            conn.setRequestMethod("GET");
                            // Only connecting is limited to five seconds; no read timeout is set
                            // here.
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            // Any status other than 200 is only logged, so the page gets no
                            // callback for this load.
                            if (200 == code) {
                                is = conn.getInputStream();
                                String str = dealResponseResult(is);
                                JSONObject jsl;
                                jsl = JSONObject.parseObject(str);
                                // Only the first key in the response object's iteration order is
                                // read, and its value is stored as a string, whereas the packet
                                // path stores a Long.
                                Iterator<String> it = jsl.keySet().iterator();
                                if(it.hasNext()){
                                    String key= it.next();
                                    String value = jsl.getString(key);
                                    jsonObject.put("timeStamp", value);
                                }
                                HsLog.print("HttpGet方式请求成功，返回数据如下：" + str);
                                jsInteractOperation();
                            } else {
                                HsLog.printError("HttpGet方式请求失败");
                            }

                        } catch (Exception e) {
                            // Network or parse failures are logged and skip jsInteractOperation,
                            // just as a bad status does.
                            HsLog.printWithTag("query", e.getMessage());
                            e.printStackTrace();
                        } finally {
                            // 关闭连接
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }).start();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将请求返回结果集转换成字符串
     */
    public static String dealResponseResult(InputStream inputStream) {
        String resultData = null; // 存储处理结果
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[30];
        int len = 0;
        try {
            // Reads in 30-byte chunks until end of stream. An IOException partway through keeps
            // the bytes read so far, so the result is never null but may be partial.
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decodes with the platform default charset.
        resultData = new String(byteArrayOutputStream.toByteArray());
        return resultData;
    }

    private static String getop_station() {
        String primary_ip = Tool.getLocalIpAddress();
        String outIP = WinnerApplication.getInstance().getRuntimeConfig()
                .getValue("out_ip");

        // Builds "localIp;outIp;diskSerial;MD", where the second field falls back to the local
        // address. For example, local address L, no out_ip, no stored disk serial and device id D
        // give "L;L;D;MD".
        return primary_ip + ";"
                + (TextUtils.isEmpty(outIP) ? Tool.getLocalIpAddress() : outIP) + ";" + diskSerialId() + ";MD";
    }
    public void showFutureDialog(String m) {
        // Sets the content on the shared FutureTradeDialog instance using the application context,
        // then shows it.
        FutureTradeDialog.getInstance().setContent(WinnerApplication.getAppContext(), 8, m);
        FutureTradeDialog.getInstance().show();
    }


    HsHandler handler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {
            // Receives replies to RequestAPI.sendRequest, so msg.obj must be an INetworkEvent.
            INetworkEvent event = (INetworkEvent) msg.obj;
            // Only the 104/203 time reply is acted on; any other event is ignored.
            if (event.getSubSystemNo() == 104
                    && event.getFunctionId() == 203) {
                MacsGetSysTimePacket pack = new MacsGetSysTimePacket(
                        event.getMessageBody());
                // The packet's timestamp must be a decimal long, because Long.parseLong throws on
                // anything else.
                Long time = Long.parseLong(pack.getTimeStamp());
                try {
                    jsonObject.put("timeStamp", time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsInteractOperation();

            }
        }

        @Override
        public void errorResult() {

        }
    };

    /** The disk serial kept in the runtime config (key disk_serial_id), else the device id. */
    private static String diskSerialId() {
        String id = WinnerApplication.getInstance().getRuntimeConfig().getValue("disk_serial_id");
        return Tool.isEmpty(id) ? Tool.getDeviceId() : id;
    }
}
