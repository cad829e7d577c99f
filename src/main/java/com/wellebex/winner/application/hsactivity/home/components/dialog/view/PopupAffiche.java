package com.wellebex.winner.application.hsactivity.home.components.dialog.view;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialog;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialogCallback;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PopupAffiche extends CenterControlDialog {

    WebView webView;
    TextView contentTextView;

    public PopupAffiche(Context context, CenterControlPopupAboutModel.ActivityBean.ActivityListBean data, CenterControlDialogCallback callback) {
        super(context, data, callback);
    }

    @Override
    public void initView() {
        setContentView(R.layout.center_control_popup_affiche);

        contentTextView = findViewById(R.id.content_tv);
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        webView = findViewById(R.id.content_web_view);
        // Links clicked inside the page load in this same WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // These named interfaces are removed before JavaScript is enabled so page scripts cannot
        // see them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes each show fetch the page again instead of reusing a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSavePassword(false);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both views start hidden. Only the one matching the content type is revealed later, and
        // neither is revealed for an unknown type or a failed request.
        contentTextView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        loadContent();
    }

    /**
     * The context must be an Activity, which showAffichePopup supplies. runOnUiThread is needed
     * because this is also called from OkHttp's callback thread, where view changes are not
     * allowed.
     */
    final void updateContentView() {
        ((Activity) context).runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   // Type "1" loads the content as a URL, "2" puts it
                                                   // in the scrolling TextView, and "3" renders it as
                                                   // HTML with no base URL. Any other type leaves both
                                                   // views hidden.
                                                   if (contentType.equals("1")) {
                                                       webView.setVisibility(View.VISIBLE);
                                                       webView.loadUrl(content);
                                                   } else if (contentType.equals("2")) {
                                                       contentTextView.setVisibility(View.VISIBLE);
                                                       contentTextView.setText(content);
                                                   } else if (contentType.equals("3")) {
                                                       webView.setVisibility(View.VISIBLE);
                                                       webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                                                   }
                                               }
                                           }
        );

    }

    /**
     * Set by loadContent and possibly replaced by the OkHttp callback before updateContentView
     * reads them.
     */
    String contentType, content;

    private void loadContent() {

        contentType = activityBean.getContent_form().getContent_type();
        content = activityBean.getContent_form().getContent();

        if (!content.startsWith("richtext://")) {
            updateContentView();
            return;
        } else {
            String queryUrl = String.format("%s?content_id=%s", ServerAddr.queryContentScene, content.substring(11).replace("?", "&"));
            OkHttpUtils.get(queryUrl, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request returns without updating, so both views stay hidden.
                    return;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on OkHttp's thread. If toJSONObject returns null, nothing is shown.
                    JSONObject json = JSONUtils.toJSONObject(response.body().string());
                    if (json == null)
                        return;
                    if (contentType.equals("2")) {
                        content = JSONUtils.getString(json, "content");
                    } else if (contentType.equals("3")) {
                        content = String.format("<html><body>%s</body></html>", JSONUtils.getString(json, "content"));
                    }

                    updateContentView();
                }
            });
        }


    }


}
