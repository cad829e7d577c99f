/*
 * Starts futures account opening, either after a web suitability page or directly. onCreate may
 * first cover the screen with a guide image; tapping it removes the image and runs realOnCreate.
 * realOnCreate either loads the configured page in a WebView, whose script can call
 * external.nativePage to reach kaihu, or hides the WebView and goes through getKaihu, whose
 * success, error and empty-URL paths each end in kaihu. kaihu asks ManagerUtil for a target URL,
 * hands off to one of two account-opening activities and finishes. MyWebChromeClient and
 * onActivityResult share mFilePathCallback, mUploadMessage and mCameraPhotoPath to answer page
 * file uploads with a picked or captured image.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.cfmmc.app.cfmmckh.common.HttpCallback;
import com.cfmmc.app.cfmmckh.common.ManagerUtil;
import com.cfmmc.app.sjkh.SjkhMainActivity;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ChannelUtil;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 类描述：期货开户界面
 */
public class FuturesOpenAccountActivity extends AbstractActivity {
    /**
     * Left empty because all setup happens in onCreate, which this class overrides directly.
     */
    @Override
    public void onWellebexCreate(Bundle bundle) {
    }
    /**
     * Request code that ties the chooser launched in launchImageChooser to its result;
     * onActivityResult ignores every other code.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    public WebView webView;
    /**
     * Pending callback from the openFileChooser overloads, which take a single Uri; cleared once
     * onActivityResult answers it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array; onActivityResult checks it
     * before mUploadMessage.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds "file:" plus the absolute path the camera was told to write to. It is used when the
     * result intent carries no data and is reset to null after each result.
     */
    private String mCameraPhotoPath;
    private static final String TAG = "WebViewActivity";

    private String user_telephone = WinnerApplication.getInstance().getRuntimeConfig().getUserTelephone();
    /**
     * Starts as the suitability page address; getKaihu overwrites it with the
     * friends_recommended_url config value before building its request.
     */
    private String url = WinnerApplication.getInstance().getParamConfig().getConfig("suitability_loadurl");

    /**
     * Last URL loaded through shouldOverrideUrlLoading. It is empty until the first in-page
     * navigation, and both back handlers check it for risk_status.html.
     */
    String lasUurl = "";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.futureopenaccount);

        // With need_show_guile set, the WebView stays unconfigured until the user taps the
        // full-screen guide image; otherwise setup runs at once.
        if (getIntent().getBooleanExtra("need_show_guile",false)){
            //添加引导图
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.guide_appropriateness);
            // The guide was added to the FrameLayout that holds the activity content, so its
            // parent is cast to FrameLayout to remove it before setup continues.
            imageView.setOnClickListener(v -> {
                FrameLayout parent = (FrameLayout) v.getParent();
                parent.removeView(v);
                realOnCreate();
            });
            this.addContentView(imageView,new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        }else {
            realOnCreate();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void realOnCreate() {
        webView = (WebView)findViewById(R.id.kaihus);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // This call replaces the one before it, so MyWebChromeClient receives the progress and
        // file chooser events.
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient());
        // Exposes InJavaScriptLocalObj to page scripts under the name external, so the page can
        // call external.nativePage() to start kaihu.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "external"); // 添加js监听

        // Only the exact string "true" shows and loads the web page; any other or missing value
        // hides it and fetches open info directly.
        if ("true".equals(WinnerApplication.getInstance().getParamConfig().getConfig("need_webproperty_operation"))) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            getKaihu();
        }
        // This client replaces the plain one set above. It loads each navigation in this WebView
        // itself and records the URL in lasUurl for the back handlers.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                lasUurl = url;
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }


    //js交互  --开户
    @SuppressWarnings("unused")
    public class InJavaScriptLocalObj {
        /**
         * The WebView calls this from page JavaScript on its own background thread, not the UI
         * thread, so kaihu starts there.
         */
        @android.webkit.JavascriptInterface
        public void nativePage() {
            kaihu();
        }
    }

    /**
     * Fetches the promotion channel for this user before opening the account. The MAC covers
     * telephone, channel, khbs and the key, but the key itself is not sent. With base URL B/,
     * telephone T, channel C and MAC M, the request is
     * B/getOpenInfo?telephone=T&channel=C&khbs=jobcode&macCode=M.
     */
    private void  getKaihu(){
        String telephone = WinnerApplication.getInstance().getRuntimeConfig().getUserTelephone();
        String channel = Tool.getAppChannel();
        String khbs="jobcode";

        String mackey = "MAC_KEY_PLACEHOLDER";

        String text = "telephone="+telephone+"&channel="+channel+"&khbs="+khbs+"&mackey="+mackey;

        String macCode= Tool.getMacCode(text);

        url = WinnerApplication.getInstance().getParamConfig().getConfig("friends_recommended_url");
        // With no open-info server configured, the channel lookup is skipped.
        if (Tool.isEmpty(url)){
            kaihu();
            return;
        }
        String openInfoUrl = url + "getOpenInfo?";
        String _url = openInfoUrl +"telephone="+telephone+"&channel="+channel+"&khbs=" +
                ""+khbs+"&macCode="+macCode;

        JsonObjectRequest _request = new JsonObjectRequest(_url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response's data string becomes the shared channel that kaihu reads. A
                    // missing data key is only logged, and kaihu still runs.
                    ChannelUtil.setChannel(response.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                kaihu();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request still goes ahead with whatever channel is already set.
                kaihu();
            }
        });

        // Queued on the request queue held by LightUserLoginActivity; the listeners above run when
        // the request completes.
        com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity.getFriendsQueue(this).add(_request);
    }

    /**
     * Decides which account-opening activity to launch. A broker id or channel passed in the
     * intent takes priority over config. The server then returns a flag and a url, and the flag
     * picks the activity. The intent must carry an extras bundle, because getExtras() is
     * dereferenced directly; a missing openaccount key reads as false.
     */
    public void kaihu() {

        boolean isOpenAccount = getIntent().getExtras().getBoolean("openaccount");

        //获取配置参数
        // 经纪商id
        String brokerId = WinnerApplication.getInstance().getParamConfig().getConfig("futures_open_account");

        // 服务器地址
        String openServer = WinnerApplication.getInstance().getParamConfig().getConfig("futures_open_server");
        // 如果开户参数获取到期货公司id
        if (!Tool.isEmpty(getIntent().getStringExtra("brokerId"))) {
            brokerId = getIntent().getStringExtra("brokerId");
        }
        if(!Tool.isEmpty(getIntent().getStringExtra("channel"))){
            ChannelUtil.setChannel(getIntent().getStringExtra("channel"));
        }
        // Copied into a final local so the anonymous callback sends the broker id actually used.
        final String selectedBrokerId = brokerId;

        ManagerUtil.getCfmmcUrl(openServer, brokerId, new HttpCallback() {

            @Override
            public void success(Map<String, Object> info) {
                // Looper.prepare gives the callback thread a message queue so the Toast can show,
                // and Looper.loop then keeps that thread processing it. prepare throws if the
                // thread already has a Looper.
                if (info == null) {
                    Looper.prepare();
                    Toast.makeText(FuturesOpenAccountActivity.this, "获取访问地址为空", 1).show();
                    Looper.loop();
                } else {
                    Log.d("tag", "info=" + info.toString());
                    Intent intent;
                    String flag = (String) info.get("flag");
                    String cfmmcUrl = (String) info.get("url");
                    // Only flags "4" and "5" launch anything. Any other flag, including null,
                    // shows an error toast and returns without finishing.
                    if ("4".equals(flag)) {
                        intent= new Intent(FuturesOpenAccountActivity.this, SjkhMainActivity.class);
                    } else if ("5".equals(flag)) {
                        intent = new Intent(FuturesOpenAccountActivity.this, CfmmcMainActivity.class);
                    } else {
                        Looper.prepare();
                        Toast.makeText(FuturesOpenAccountActivity.this, "响应值无效", 1).show();
                        Looper.loop();
                        return;
                    }

                    // A non-default opening uses the shared channel, or the
                    // open_account_default_channel config when that is empty. A default opening
                    // always uses "@wkqh$" plus firm_trade_open_account, so a config value X gives
                    // "@wkqh$X".
                    if(!isOpenAccount){//如果不是默认开户，则按推广渠道开户
                        if(!Tool.isEmpty(ChannelUtil.getChannel())){
                            intent.putExtra("channel", ChannelUtil.getChannel());
                        }else{
                            intent.putExtra("channel", WinnerApplication.getInstance().getParamConfig().getConfig("open_account_default_channel"));
                        }
                    }else{
                        intent.putExtra("channel", "@wkqh$" + WinnerApplication.getInstance().getParamConfig().getConfig("firm_trade_open_account"));
                    }
                    intent.putExtra("checkBrokerIdFlag", "false");
                    intent.putExtra("packName", "com.wellebex.winner");
                    intent.putExtra("mobile", WinnerApplication.getInstance().getRuntimeConfig().getUserTelephone());// 获取当前的电话号码
                    intent.putExtra("brokerId", selectedBrokerId);
                    intent.putExtra("cfmmcUrl", cfmmcUrl);
                    startActivity(intent);

                    // Finishing removes this screen, so pressing back from the target activity
                    // does not return here.
                    FuturesOpenAccountActivity.this.finish();
                }

            }

            @Override
            public void fail(String msg) {
                Looper.prepare();
                Toast.makeText(FuturesOpenAccountActivity.this, "获取访问地址失败", 1).show();
                Looper.loop();
            }
        });
    }

    /**
     * Leaving from risk_status.html finishes the screen. Otherwise the button steps back through
     * WebView history and finishes once no history remains.
     */
    @Override
    public void handleLeftHomeButton() {
        if(lasUurl.indexOf("risk_status.html") != -1){
            finish();
        }
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(lasUurl.indexOf("risk_status.html") != -1){
            finish();
        }
        // The null check covers a back press while the guide image is still showing, when
        // realOnCreate has not yet assigned webView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null)
                && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends every page file request to launchImageChooser and stores the callback the WebView
     * gave, so onActivityResult can answer it.
     */
    final class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.debug(TAG, "WebView onProgressChanged:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

        /**
         * These overloads are not part of the public WebChromeClient API. Each ignores its extra
         * arguments and goes through openChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
            openChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            HsLog.debug(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            openChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            HsLog.debug(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            openChooser(uploadMsg);
        }

        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView,
                ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            HsLog.debug(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
            // A still-pending callback is answered with null first, because the WebView waits for
            // each callback to be answered before it starts another file request.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            launchImageChooser();
            // Returning true tells the WebView that this client will answer filePathCallback.
            return true;
        }

        private void openChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            launchImageChooser();
        }

        /**
         * Builds a chooser whose main choice is the gallery picker. When a camera app exists and a
         * target file could be created, it adds a capture option that writes to that file. A null
         * file drops the camera option.
         */
        private void launchImageChooser() {
            Intent capIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capIntent.resolveActivity(WinnerApplication.getAppContext().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    capIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                }

                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    capIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    capIntent = null;
                }
            }
            Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            Intent[] intentArray = (capIntent != null) ? new Intent[]{capIntent} : new Intent[0];
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, picIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            ((Activity)WinnerApplication.getAppContext()).startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }

    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named JPEG_ plus a yyyyMMdd_HHmmss
     * stamp plus the random suffix createTempFile adds. Returns null when the directory neither
     * exists nor can be created.
     */
    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if(storageDir.mkdirs() || storageDir.isDirectory()){
            File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            return imageFile;
        }else{
            return null;
        }
    }

    /**
     * Turns the chooser result into Uris and answers one pending callback. RESULT_OK with no data
     * means the camera wrote to mCameraPhotoPath. A data Uri whose path contains ':' is first
     * resolved through getDataColumn to a file path, falling back to the data string. Any other
     * result code delivers null, which cancels the page's request.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null || intent.getData() == null) {
                // If there is not data, then we may have taken a photo
                results = mCameraPhotoPath == null ? null : new Uri[]{
                        Uri.parse(mCameraPhotoPath)
                };
            } else {
                String dataString = intent.getDataString();
                Uri uri = intent.getData();
                if (uri.getPath().contains(":")) {
                    String fileRealPath = getDataColumn(WinnerApplication.getAppContext(), uri, null, null);
                    if (fileRealPath != null) {
                        results = new Uri[]{Uri.fromFile(new File(fileRealPath))};
                    } else if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                } else if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if (mUploadMessage != null) {
            // The single-Uri callback gets only the first result, or null when there is none.
            if (results != null && results.length > 0) {
                mUploadMessage.onReceiveValue(results[0]);
            } else {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        }
        // Cleared so a stale camera path never answers a later request.
        mCameraPhotoPath = null;
    }

    /**
     * Queries the MediaStore DATA column for the Uri and returns the first row's value. It returns
     * null when the query gives no cursor or no rows, and the cursor is closed on every path,
     * including exceptions.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
