/*
 * Opens the futures statement site in a WebView and signs in with a company id, a key number and a
 * key, plus the fund account as user id. The three values come first from the session's info map.
 * If any of them is missing, a launch from trade login loads the site's start page, and any other
 * launch asks the server for them with a 1532 query. mHandler then posts the sign-in form with the
 * returned values, or falls back to the start page on any error reply. Without a current session
 * nothing is loaded.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 对账单查询
 */
public class BillInquiryActivity extends AbstractActivity {
    WebView billInquiry;
    /**
     * Filled from the 1532 reply; user_id is set before that request is sent and is reused when
     * building the form.
     */
    String mcfmmc_key, mcfmmc_key_no, mcompany_id, user_id;
    private String from_flag;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bill_inquirl_activity);

        from_flag = getIntent().getStringExtra("from_flag");

        billInquiry = (WebView) findViewById(R.id.bill_inquirl);
        findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        WebSettings webSet = billInquiry.getSettings();
        // Setting these clients keeps pages and links inside this WebView instead of handing them
        // to another app.
        billInquiry.setWebChromeClient(new WebChromeClient());
        billInquiry.setWebViewClient(new WebViewClient());
        webSet.setJavaScriptEnabled(true);
        webSet.setBuiltInZoomControls(true);
        webSet.setUseWideViewPort(true);
        webSet.setDomStorageEnabled(true);// localstorage/sessionstorage
        webSet.setLoadWithOverviewMode(true);
        webSet.setDisplayZoomControls(false);// 隐藏缩放按钮

        // With no current session the activity returns early, leaving the page blank and user_id
        // unset.
        if (WinnerApplication.getInstance().getTradeInfoConfig()
                .getCurrentSession() == null) {
            return;
        }
        user_id = WinnerApplication.getInstance().getTradeInfoConfig()
                .getCurrentSession().getFundAccount();
        Map<String, String> informationMap = WinnerApplication
                .getInstance().getTradeInfoConfig().getCurrentSession().getInfoMap();
        String company_id = informationMap.get("company_id");
        String cfmmc_key_no = informationMap.get("cfmmc_key_no");
        String cfmmc_key = informationMap.get("cfmmc_key");

        // All three values must be non-empty to sign in directly; one missing value is enough to
        // use the fallback paths.
        if (Tool.isEmpty(company_id) || Tool.isEmpty(cfmmc_key_no)
                || Tool.isEmpty(cfmmc_key)) {
            if ("trade_login".equals(from_flag)) {
                billInquiry.loadUrl("https://investorservice.cfmmc.com/");
            } else {
                RequestAPI.sendRequest(
                        new TablePacket(111, 1532),
                        mHandler);
            }

        } else {
            // A four-field form body, with each value passed through OkHttpUtils.encodeValue
            // before the fields are joined with &.
            String postData = "companyID=" + OkHttpUtils.encodeValue(company_id)
                    + "&userid=" + OkHttpUtils.encodeValue(user_id)
                    + "&keyid=" + OkHttpUtils.encodeValue(cfmmc_key_no)
                    + "&passwd=" + OkHttpUtils.encodeValue(cfmmc_key);
            try {
                // postUrl sends the bytes as a POST body. Java platforms must support UTF-8, so
                // the catch is not expected to run.
                byte[] postDataBytes = new String(postData)
                        .getBytes("UTF-8");
                billInquiry.postUrl(
                        "https://investorservice.cfmmc.com/loginByKey.do",
                        postDataBytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            INetworkEvent data = (INetworkEvent) msg.obj;
            // Success needs both a zero return code and the error number "0"; any other reply
            // loads the start page instead of signing in.
            if (data.getReturnCode() == 0
                    && data.getErrorNo().equals("0")) {
                // Successful replies for other function ids are ignored and leave the page as it
                // is.
                if (data.getFunctionId() == 1532) { // 获取期货对账单查询信息
                    TablePacket packet = new TablePacket(
                            data.getMessageBody());
                    mcompany_id = packet.getStringValue("company_id");
                    mcfmmc_key_no = packet.getStringValue("cfmmc_key_no");
                    mcfmmc_key = packet.getStringValue("cfmmc_key");
                    String postData = "companyID=" + OkHttpUtils.encodeValue(mcompany_id)
                            + "&userid=" + OkHttpUtils.encodeValue(user_id)
                            + "&keyid=" + OkHttpUtils.encodeValue(mcfmmc_key_no)
                            + "&passwd=" + OkHttpUtils.encodeValue(mcfmmc_key);
                    try {
                        byte[] postDataBytes = new String(postData)
                                .getBytes("UTF-8");
                        billInquiry
                                .postUrl(
                                        "https://investorservice.cfmmc.com/loginByKey.do",
                                        postDataBytes);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                billInquiry.loadUrl("https://investorservice.cfmmc.com/");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search button from the base title bar is hidden because this screen has no search.
        searchBtn.setVisibility(View.GONE);

    }

}
