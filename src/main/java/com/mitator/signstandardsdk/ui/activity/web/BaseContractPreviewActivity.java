/*
 * Base for the preview screens: it shows a remote PDF through the bundled asset viewer in a
 * WebView and adds a bottom sign button that starts disabled in effect. The button is enabled
 * either by a countdown of Base.getMinTime() seconds or, when that is -1, by the page calling the
 * js_interface bridge. Subclasses supply the button text and click action. The back confirmation
 * dialog here posts FinishAcitivtyEvent and tells the host via Base.callBackListener.onBack().
 */
package com.mitator.signstandardsdk.ui.activity.web;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;
import com.mitator.signstandardsdk.base.presenter.IBasePresenter;
import com.mitator.signstandardsdk.base.window.BaseMvpActivity;
import com.mitator.signstandardsdk.event.FinishAcitivtyEvent;
import com.mitator.signstandardsdk.http.bean.OssRemoteFile;
import com.mitator.signstandardsdk.utils.OnMultiClickListener;
import com.mitator.signstandardsdk.utils.ToastUtil;
import com.mitator.signstandardsdk.utils.Utils;
import com.mitator.signstandardsdk.widget.dialog.CustomDialog;

import javax.annotation.Nullable;

public abstract class BaseContractPreviewActivity<V, T extends IBasePresenter> extends BaseMvpActivity<V, T> {
    /**
     * Only subclasses set this flag, when signBtnEnable runs.
     */
    public boolean mSignBtnEnable = false;
    WebView mWebView;
    TextView mBtnSign;
    LinearLayout mBtnHandWrite;
    boolean minTimeDowm = false;
    CustomDialog mBackCommonAlertDialog;
    int countdownSeconds = 0;
    String btnStr;
    private int mSign;

    /**
     * Created during construction on the main thread, so the countdown runnable runs on the main
     * looper.
     */
    Handler mHandler = new Handler();
    Runnable runnable;

    public abstract String setBtnTxt();

    public void setFootTips() {
    }

    public abstract void onClickBottomBtnEvent();

    @Override
    public void backClick() {
    }

    public void setBackListener(View.OnClickListener listener) {

    }

    @Override
    public void getIntentExtras() {
        super.getIntentExtras();
        mSign = getIntent().getIntExtra("param_sign", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_preview;
    }

    @Override
    public void initView() {
        super.initView();
        mBtnHandWrite = findViewById(R.id.BtnHandWrite);
        mBtnSign = ((TextView) findViewById(R.id.BtnSign));
        mBtnSign.setText(setBtnTxt());
        Utils.setBtnDrawable(mBtnSign, this);
        mBtnSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onClickBottomBtnEvent();
            }
        });

        // With -1 there is no countdown, and enabling is left to the page through setBtnEnable.
        if (Base.getMinTime() != -1) {
            delay();
        }

    }

    public void initWebview(OssRemoteFile ban) {
        mWebView = findViewById(R.id.webView);
        // Pages loaded in this WebView can call setBtnEnable through the name js_interface.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(), "js_interface");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        // The asset viewer fetches the remote PDF, so it keeps universal access; the device's files
        // and content providers stay closed to it (assets load whatever these say).
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowContentAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // Only http and https URLs are loaded. Anything else leaves the WebView empty, and so the
        // button is never enabled by the page.
        if (!isRemoteUrl(ban.getUrl())) {
            return;
        }
        // Uri.encode keeps the PDF URL's own ? and & from splitting the viewer's file parameter.
        mWebView.loadUrl("file:///android_asset/pdf/web/viewer.html?file=" + Uri.encode(ban.getUrl()));
    }

    private static boolean isRemoteUrl(String url) {
        // A URL with no scheme parses to a null scheme and also fails both comparisons.
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public class MyJavascriptInterface {
        @JavascriptInterface
        public void setBtnEnable() {
            if (Base.getMinTime() == -1)
                signBtnEnable();
        }
    }

    public void signBtnEnable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBtnSign.setEnabled(true);
            }
        });
    }

    //显示或隐藏手写按钮
    public void setButtonIsVisible(boolean isVisible) {
        if (isVisible) {
            mBtnHandWrite.setVisibility(View.VISIBLE);
        } else {
            mBtnHandWrite.setVisibility(View.GONE);
        }
    }

    public void showBackDialog(String tip) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(getString(R.string.contract_back_dialog_tips, tip));
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes every subscribed preview screen before the host is told the user backed
                // out.
                RxBus.get().post(new FinishAcitivtyEvent());
                mBackCommonAlertDialog.dismiss();
                Base.callBackListener.onBack();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mBackCommonAlertDialog.dismiss();
                    }
                });
        mBackCommonAlertDialog = builder.create();
        // Only the two buttons can close the dialog.
        mBackCommonAlertDialog.setCanceledOnTouchOutside(false);
        mBackCommonAlertDialog.show();
    }


    public void setMybackListener(final String tip) {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog(tip);
            }
        });
    }


    //倒计时
    private void delay() {
        countdownSeconds = Base.getMinTime();
        // The plain label is saved so that the seconds suffix can be removed at the end. initView
        // sets the text before calling delay.
        btnStr = mBtnSign.getText().toString();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace with a minimum of 3: the label shows (3s), (2s) and (1s) one second apart,
                // then after about 3 seconds the button is enabled and its plain text restored. A
                // minimum of 0 enables it at once.
                if (countdownSeconds != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBtnSign.setText(btnStr + "(" + countdownSeconds + "s)");
                        }
                    });
                    countdownSeconds--;
                    mHandler.postDelayed(runnable, 1000);
                } else {
                    signBtnEnable();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBtnSign.setText(btnStr);
                        }
                    });
                }
            }
        };
        mHandler.post(runnable);
    }


    public boolean check() {
        // minTimeDowm is only read here, so with a minimum configured this shows the toast and
        // returns false.
        if (Base.getMinTime() != -1 && !minTimeDowm) {
            ToastUtil.showShort(this, "请浏览待签署文件至少" + Base.getMinTime() + "秒");
            return false;
        }
        return true;
    }

}
