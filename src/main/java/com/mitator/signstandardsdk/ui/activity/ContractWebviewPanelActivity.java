/*
 * Hosts a web-based signature pad inside a BridgeWebView and hands the finished signature image
 * back to the screen that opened it. The view is built on the first window focus change, which
 * loads the pad page and registers the JavaScript handlers. A one-second Rx timer guards each
 * load: a readySignature call from the page stops it, otherwise the page is reloaded once and then
 * the screen closes. The menu action asks the page for the PNG, strips its data prefix and, once
 * the user confirms in a dialog, posts it on RxBus under the tag passed in the intent.
 */
package com.mitator.signstandardsdk.ui.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.window.BaseActivity;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.http.bean.WebViewPanelEntity;
import com.mitator.signstandardsdk.http.dns.DnsFactory;
import com.mitator.signstandardsdk.utils.LogUtil;
import com.mitator.signstandardsdk.utils.jsbridge.BridgeHandler;
import com.mitator.signstandardsdk.utils.jsbridge.BridgeWebView;
import com.mitator.signstandardsdk.utils.jsbridge.CallBackFunction;
import com.mitator.signstandardsdk.utils.jsbridge.DefaultHandler;
import com.mitator.signstandardsdk.utils.rx.RxUtil;
import com.mitator.signstandardsdk.widget.dialog.CustomDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 签名页面
 */

public class ContractWebviewPanelActivity extends BaseActivity {

    /**
     * Created lazily in onWindowFocusChanged, so it stays null until the first focus change;
     * onConfigurationChanged checks for that before reloading.
     */
    BridgeWebView webView;
    Button mBtn;

    /**
     * Set only by loadSuccess and cleared by startLoad and loadFailed; the timer reads it on each
     * tick to decide whether to reload or fail.
     */
    boolean isReady = false;
    /**
     * RxBus tag under which the signature event is posted; FileSignActivity passes "file_sign" and
     * subscribes to that same tag.
     */
    String mRxBusTag;
    private String mDialogTitle = "提示";
    private String mDialogContent = "是否确认提交？";
    private int isPortrait;  // 横竖屏

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        mRxBusTag = getIntent().getStringExtra("rxbug_tag");
        // The default title and message are kept when an extra is missing or empty, since
        // TextUtils.isEmpty covers both null and "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            mDialogTitle = getIntent().getStringExtra("title");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            mDialogContent = getIntent().getStringExtra("content");
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.loge("onCreate", "onCreate");
        // 获取当前屏幕的方向
        int current = getResources().getConfiguration().orientation;
        // 获取初始值
        int startType = Base.getOnfiguration();
        // The orientation saved by the changeRotation handler is reapplied when it differs from
        // the current configuration, so a recreated activity comes back in the orientation the
        // page last requested.
        if (current != startType) {
            setRequestedOrientation(startType);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before the first focus change there is no page to reload; once there is, each
        // configuration change reloads it and restarts the load timeout.
        if (webView != null) {
            webView.reload();
            startLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webjs_panel;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The null check makes this setup run once, even though focus changes many times over the
        // activity's life.
        if (webView == null) {
            webView = (BridgeWebView) findViewById(R.id.webView);
            // 默认接收H5发来消息
            webView.setDefaultHandler(new DefaultHandler());
            // The page calls readySignature when the pad is usable; this is the only path that
            // sets isReady and stops the timeout.
            webView.registerHandler("readySignature", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    loadSuccess();
                }
            });
            webView.loadUrl(DnsFactory.getInstance().getDns().getWebPanelUrl());
            startLoad();
            // 在js的某些交互环节，会改变当前横竖屏的状态
            webView.registerHandler("changeRotation", new BridgeHandler() {

                @Override
                public void handler(String data, CallBackFunction function) {
                    // 获取横竖屏状态
                    int orientation = getResources().getConfiguration().orientation;
                    // Any other orientation value matches neither case, so nothing is saved, but
                    // the page is still reloaded and the timer restarted.
                    switch (orientation) {
                        case Configuration.ORIENTATION_PORTRAIT:  // 当前竖屏切换为横屏
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            Base.setOnfiguration(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            LogUtil.loge("-------", "竖屏");
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE: // 当前横屏切换为竖屏
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            Base.setOnfiguration(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            LogUtil.loge("-------", "横屏");
                            break;
                    }
                    // Changing orientation reloads the page, so the timeout starts again and waits
                    // for a fresh readySignature.
                    webView.reload();
                    startLoad();
                }
            });
        }
    }

    private Subscription subscription;

    /**
     * Starts the load timeout again. It clears isReady, so the timer stops only after a
     * readySignature arrives after this call. The previous timer is cancelled and the field holds
     * the new one.
     */
    final void startLoad() {
        // Clearing isReady first means a readySignature from an earlier load cannot end this wait.
        isReady = false;
        showWaitDialog("正在加载");
        // Cancels any running timer so that only one timeout counts at a time.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // 第5秒仍未就绪则重新加载，第10秒仍未就绪则判定加载失败
        subscription = Observable.interval(1, TimeUnit.SECONDS).compose(RxUtil.<Long>applySchedulersForRetrofit())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // interval emits 0 one second after subscribing, then 1, 2 and so on. At
                        // value 5 the page is reloaded without restarting the timer, so the same
                        // count carries on to 10, where the screen gives up.
                        if (aLong == 5 && !isReady) {
                            webView.reload();
                        } else if (aLong == 10 && !isReady) {
                            // Status 0 shows the generic failure toast and closes only this
                            // screen.
                            loadFailed(0);
                        }
                    }
                });
    }

    /**
     * Runs from the readySignature handler: it marks the page ready and then hides the wait dialog
     * and stops the timer.
     */
    final void loadSuccess() {
        isReady = true;
        loadComplate();
    }

    final void loadFailed(int status) {
        // Stops the timer and hides the dialog before finishing, so no tick runs against a closing
        // screen.
        loadComplate();
        isReady = false;
        // Status -1 also posts FinishAcitivtyEvent, which closes the activities that subscribe to
        // it, such as the preview screens.
        if (status == -1) {
            showToastMsg("自动签名模式数据错误，请稍后重试！");
            RxBus.get().post(new FinishAcitivtyEvent());
        } else {
            showToastMsg("签名板加载失败，请重试");
        }
        finish();
    }

    /**
     * The field is set to null after unsubscribing, so the later checks in startLoad and onDestroy
     * skip it.
     */
    private void loadComplate() {
        hideWaitDialog();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a timer that is still running so it cannot reload or finish a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        setMenuVisible();
    }

    @Override
    public void menuClick() {
        // Asks the page's getPng handler for its state; the reply is JSON that is parsed into
        // WebViewPanelEntity.
        webView.callHandler("getPng", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.loge(TAG, "来自web的回传数据：" + data);
                WebViewPanelEntity entity  = JSONObject.parseObject(data, WebViewPanelEntity.class);
                // When the pad is empty the user gets a toast and stays on the screen; no event is
                // posted.
                if (!entity.isSign()) {
                    showToastMsg("请签名！");
                } else {
                    // Keeps only the text after the first comma, e.g. "data:image/png;base64,AAAA"
                    // becomes "AAAA"; with no comma, indexOf gives -1 and the whole string is
                    // kept.
                    String picBase64 = entity.getPng().substring(entity.getPng().indexOf(",") + 1);
                    final HasSignPicEvent event = new HasSignPicEvent();
                    event.setPicbase64(picBase64);
                    showDialog(event);
                }
            }
        });

    }

    /**
     * Held in a field because the button listeners must dismiss this same dialog; it is assigned
     * before show so it is set by the time a button is pressed.
     */
    CustomDialog mCommonAlertDialog;

    private void showDialog(final HasSignPicEvent event) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(ContractWebviewPanelActivity.this);
        builder.setTitle(mDialogTitle).setMessage(mDialogContent)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The event is posted before finish so the subscriber on mRxBusTag gets
                        // the image while this screen closes.
                        RxBus.get().post(mRxBusTag, event);
                        //关闭Activity
                        finish();
                        //关闭Dialog
                        mCommonAlertDialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCommonAlertDialog.dismiss();
            }
        });
        mCommonAlertDialog = builder.create();
        // Taps outside the dialog do not close it, so the user must choose confirm or cancel.
        mCommonAlertDialog.setCanceledOnTouchOutside(false);
        mCommonAlertDialog.show();
    }

    @Override
    protected String setToolbarTitle() {
        return "签名";
    }

}
