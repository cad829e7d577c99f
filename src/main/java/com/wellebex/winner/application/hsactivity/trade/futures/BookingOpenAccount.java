/*
 * Hosts a local HTML booking form in a WebView, fills it with the signed-in client's name,
 * telephone and id from the runtime config, and submits what the page returns as a network
 * request. Startup loads the page, registers NativeForJs as "imJsObj" and builds a getUserInfo
 * script call. After a one-second background sleep it posts message 0 to mhandler, which runs that
 * script on the main thread. When the page calls obtainCode, check validates the values, they are
 * stored in fields and goPackte sends function 704. The reply comes back on mHandler, which shows
 * a dialog or a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.Tool;

public class BookingOpenAccount extends AbstractActivity {

    /**
     * Both the page and the later javascript: URL go through this view, so it must be assigned
     * before mhandler receives its message.
     */
    WebView webView;

    /**
     * Values last accepted by check, stored by obtainCode and read by goPackte when it builds the
     * request text.
     */
    private String username;
    private String id;
    private String phoneNo;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.trade_risk_term_view);

        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // JavaScript must be on for both the getUserInfo URL and the imJsObj bridge to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDisplayZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl("file:///android_asset/www/yacfq/openAccount.html");
        webView.addJavascriptInterface(new NativeForJs(), "imJsObj");

        // 判断是否是预约购买 还是预约开户
        if (getIntent().getStringExtra("title") == null) {
            isbuy = false;
        } else if ("预约购买".equals(getIntent().getStringExtra("title"))) {
            isbuy = true;
        }

        // Each config value replaces the empty-string default only when present, so a missing
        // entry reaches the page as "".
        if (WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name") != null) {
            user_name = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name");
        }
        if (WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone") != null) {
            user_iphone = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
        }
        if (WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id") != null) {
            user_info = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id");
        }
        // Each value is placed between double quotes; for name A, telephone B and id C the result
        // is javascript:getUserInfo("A","B","C").
        url = "javascript:getUserInfo(\"" + user_name + "\"," + "\"" + user_iphone + "\"," + "\"" + user_info + "\"" + ")";
        // The sleep runs off the main thread so startup is not blocked, and it gives the page a
        // moment to load before getUserInfo is called; the WebView itself is touched only from
        // mhandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    mhandler.sendEmptyMessage(0);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted no message is sent and the form stays unfilled.
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Methods here are callable from the page's script as imJsObj; WebView invokes them on its own
     * background thread, not the main thread.
     */
    private class NativeForJs {
        @JavascriptInterface
        public void obtainCode(String userName, String id, String phoneNo) {
            if (check(userName, id, phoneNo)) {
                username = userName;
                BookingOpenAccount.this.phoneNo = phoneNo;
                BookingOpenAccount.this.id = id;
                // 网络请求
                goPackte(FANDID_704);
            }
        }

    }

    private boolean isbuy;// true预约购买 false 预约开户
    /**
     * Function id that obtainCode passes to goPackte, which uses it in the packet constructor and
     * again in setFunctionId.
     */
    private final int FANDID_704 = 704;

    /**
     * Builds a TablePacket whose "requestStr" is JSON text assembled by concatenation; the two
     * branches differ only in the p_memo value chosen by isbuy. The reply is delivered to
     * mHandler.
     */
    private void goPackte(int fanid) {
        TablePacket packet = new TablePacket(125, fanid);
        packet.setFunctionId(fanid);
        // 预约购买
        if (isbuy) {
            packet.putString("requestStr", "{\"p_custname\":\"" + username + "\",\"p_memo\":\"预约购买\",\"p_custname\":\"" + username + "\",\"p_mobileno\":\"" + phoneNo + "\"," +
                    "\"p_identityno\":\"" + id + "\",\"p_isdistributebroker\":\"1\"}");
        } else {
            packet.putString("requestStr", "{\"p_custname\":\"" + username + "\",\"p_memo\":\"私募基金开户\",\"p_custname\":\"" + username + "\",\"p_mobileno\":\"" + phoneNo + "\"," +
                    "\"p_identityno\":\"" + id + "\",\"p_isdistributebroker\":\"1\"}");
        }
        // Replies are handled asynchronously by mHandler, not returned here.
        MacsNetManager.sendTradePacket(packet, mHandler, false);
    }


    /**
     * 验证姓名身份证号手机号是否正确
     */
    private boolean check(String userName, String id, String phoneNo) {
        if (userName == null || userName.length() == 0) {
            FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "姓名不能为空");
            FutureTradeDialog.getInstance().showDialog();
            return false;
        }
        if (id == null || id.length() == 0) {
            FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "身份证号不能为空");
            FutureTradeDialog.getInstance().showDialog();
            return false;
        }
        // Only the length is checked, so any 15- or 18-character string passes this step.
        if (id.length() != 18 && id.length() != 15) {
            FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "错误身份证号");
            FutureTradeDialog.getInstance().showDialog();
            return false;
        }
        if (phoneNo == null || phoneNo.length() == 0) {
            FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "手机号不能为空");
            FutureTradeDialog.getInstance().showDialog();
            return false;
        }
        if (Tool.isInvalidNumber(phoneNo) || phoneNo.length() != 11) {
            FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "手机号格式有误");
            FutureTradeDialog.getInstance().showDialog();
            return false;
        }
        return true;
    }

    private String user_name = "";
    private String user_iphone = "";
    private String user_info = "";
    String str;
    /**
     * 处理预约请求的返回结果
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;

            if (event.getReturnCode() != 0) {
                // 访问错误
                Toast.makeText(WinnerApplication.getAppContext(), event.getErrorInfo(), Toast.LENGTH_SHORT).show();
            } else {
                byte[] bytes = event.getMessageBody();
                TradeQuery query = new TradeQuery(bytes);
                int allField[] = query.getFilledColumnsRow1(); // 获取字段
                if (allField.length > 0) {
                    // str stays unchanged when row 1 of the reply has no filled columns.
                    str = query.getFieldValue(allField[0]);
                }
                FutureTradeDialog.getInstance().createDialog(WinnerApplication.getAppContext(), 0, "预约成功");
                FutureTradeDialog.getInstance().showDialog();
                // The confirm button's listener is replaced on every success, and it dismisses the
                // dialog when clicked.
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if ("预约成功！".equals("预约成功")) {
                            FutureTradeDialog.getInstance().dismissDialog();
                            BookingOpenAccount.this.finish();
                        } else {
                            FutureTradeDialog.getInstance().dismissDialog();
                        }
                    }
                });

            }
        }
    };

    /**
     * The getUserInfo script built in onWellebexCreate; mhandler reads it on the main thread.
     */
    String url;
    /**
     * Separate from mHandler; it only runs the getUserInfo call queued in onWellebexCreate.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 is the only what value posted, and it comes from the delayed thread started in
            // onWellebexCreate.
            if (msg.what == 0) {
                webView.loadUrl(url);
            }

        }
    };
}
