/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls the "external"
 * JavaScript object to ask for login credentials, for navigation or for the account-opening flow,
 * and the activity answers by running nativeCallBack(...) scripts. A custom chrome client serves
 * file inputs with a chooser that combines gallery picking and camera capture. onActivityResult
 * hands the chosen Uri back to whichever callback is pending. TLS errors are passed only when the
 * server certificate's SHA-256 digest equals a built-in value, and credential scripts run only on
 * pages whose host matches the start URL.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.tools.Des3Filter;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NEWCameraHtml extends AbstractActivity {
    WebView mwebview;
    /**
     * Click id from a login request that had to open the login screen; onResume sends it back with
     * the credentials and then resets it to empty.
     */
    private String clickid = "";
    public Context context;
    private static final String TAG = "WebViewActivity";
    /**
     * Pending callback from onShowFileChooser. It is stored before the chooser starts and handed
     * over once in onActivityResult, which clears the field.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Single-Uri callback from the openFileChooser entry points, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code for the image chooser; onActivityResult returns early for any other code.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * When set before the activity is created, onCreate clears the WebView cache once and resets
     * the flag.
     */
    public static boolean isClearCache = false;

    /**
     * Posts the delayed nativeCallBack scripts from onResume onto the main thread.
     */
    public Handler mHandler = new Handler();

    /**
     * Start URL built in onCreate; its host is also the reference host for isTrustedPage.
     */
    public String pallUrl = "";

    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            HsLog.debug(TAG, "WebView onProgressChanged:" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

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

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            HsLog.debug(TAG, "onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)");
            // An older request that is still pending is answered with null before it is replaced,
            // so that page input is not left waiting.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            launchFileChooser();

            // Returning true tells the WebView that the result will come later through
            // filePathCallback.
            return true;
        }

        /**
         * Legacy counterpart of onShowFileChooser: it answers any pending single-Uri callback with
         * null, stores the new one and opens the same chooser.
         */
        private void openChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;

            launchFileChooser();
        }

        private void launchFileChooser() {
            // The camera option is prepared only when some app can handle an image capture intent.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(WinnerApplication.getAppContext().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                }
                // If no temp file could be created, the camera option is dropped and the chooser
                // offers only picking. Otherwise mCameraPhotoPath becomes "file:" plus the
                // absolute path, which onActivityResult uses when the camera returns no data.
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            }

            Intent[] intentArray;
            // The camera intent, if any, is added as an extra initial entry beside the main pick
            // intent.
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            // The chooser is started from the activity held as the application context, which
            // onResume sets to this activity, so the result comes back here with
            // INPUT_FILE_REQUEST_CODE.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            ((Activity) WinnerApplication.getAppContext()).startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
        }
    }

    /**
     * Exposed to page scripts as "external". Its methods run off the main thread, so each WebView
     * call inside is posted to the main thread with mwebview.post.
     */
    public class InJavaScriptLocalObj {

        @JavascriptInterface
        public void nativePage(String json) {
            // Empty defaults mean malformed JSON matches no branch below; optString also gives ""
            // for a missing key.
            String type = "";
            String pageID = "";
            String url = "";
            // This local shadows the field and is copied into it only when the login screen has to
            // be shown.
            String clickid = "";
            try {
                JSONObject jsonObject = new JSONObject(json);
                type = jsonObject.optString("type");
                pageID = jsonObject.optString("pageID");
                url = jsonObject.optString("url");
                clickid = jsonObject.optString("clickid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 如果是登录，直接回调javascript方法，传value
            if (type.equals("1")) {
                if (pageID.equals("login")) {
                    if (WinnerApplication.getInstance().getTradeManager().isLoggedIn() && WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null) {
                        String ss = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getAccountContent();
                        String pp = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getPassword();
                        final String paramCount = "{\"account_content\":\"" + Des3Filter.instance.encrypt(ss).replace("\n", "") + "\",\"password\":\"" + Des3Filter.instance.encrypt(pp).replace("\n", "") + "\"}";
                        mwebview.post(new Runnable() {
                            @Override
                            public void run() {
                                // The host is checked when the runnable runs, because the page may
                                // have navigated since the request.
                                if (isTrustedPage()) {
                                    mwebview.loadUrl("javascript:nativeCallBack(" + paramCount + ")");
                                }
                            }
                        });
                    } else {
                        // When not logged in, the click id is kept and the login screen opens.
                        // After returning, onResume sends the credentials together with this click
                        // id.
                        NEWCameraHtml.this.clickid = clickid;
                        Intent loginIntent = new Intent(WinnerApplication.appContext, LoginActivity.class);
                        loginIntent.putExtra("isPalmHall", "true");
                        loginIntent.putExtra("isOpenYAAccount", "false");
                        ForwardUtils.forward(NEWCameraHtml.this, "1-21-1", loginIntent);
                    }
                } else if (pageID.equals("openAccount")) {
                    //跳转开户界面
                    OtherKaiHu();

                }
            } else if (type.equals("2")) { // 跳转html页面
                // Type 2 loads the URL the page supplied; it is copied into a final local so the
                // runnable can use it.
                final String url2 = url;
                mwebview.post(new Runnable() {
                    @Override
                    public void run() {
                        mwebview.loadUrl(url2);
                    }
                });
            } else if (type.equals("3")) {
                // Type 3 replies with the fixed object {"code":"3","value":"是"}.
                mwebview.post(new Runnable() {
                    @Override
                    public void run() {
                        String paramCount = "{\"code\":\"" + "3" + "\"" + ",\"value\":\"" + "是" + "\"}";
                        mwebview.loadUrl("javascript:nativeCallBack(" + paramCount + ")");
                    }
                });
            }
        }
    }

    /**
     * Left empty; all setup happens in the onCreate override below.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.webview, which is looked up next.
        setContentView(R.layout.condition_order_query);
        mwebview = (WebView) findViewById(R.id.webview);
        if (isClearCache) {
            Tool.clearWebViewCache(NEWCameraHtml.this, mwebview);
            isClearCache = false;
        }
        // If the config flag is set, the phone number is encrypted and then URI-encoded so the
        // cipher text cannot break the query string. A null number is concatenated as the text
        // "null", giving "?mobile=null&user_impType=android".
        String phoneNumber = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
        if (phoneNumber != null && WinnerApplication.getInstance().getParamConfig().getBoolean("is_fundmall_mobile_encypt")) {
            phoneNumber = Uri.encode(Des3Filter.instance.encrypt(phoneNumber));
        }

        pallUrl = WinnerApplication.getInstance().getParamConfig().getString("new_fundmall_release") + "?mobile=" + phoneNumber + "&user_impType=android";

        getIntent();

// 设置WebView属性，能够执行Javascript脚本

        mwebview.getSettings().setJavaScriptEnabled(true);

        mwebview.getSettings().setDisplayZoomControls(false);

        mwebview.getSettings().setDomStorageEnabled(true);

        mwebview.getSettings().setUseWideViewPort(true);

//设置可以访问文件
        mwebview.getSettings().setAllowFileAccess(true);

        mwebview.getSettings().setDomStorageEnabled(true);


        // webview启用Html5的localstorage属性
        mwebview.getSettings().setAppCacheEnabled(true);
        mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mwebview.setWebChromeClient(new WebChromeClient());
        mwebview.setWebChromeClient(new MyWebChromeClient());

        // The bridge is registered before the first load, so the start page can call it right
        // away.
        mwebview.addJavascriptInterface(new InJavaScriptLocalObj(), "external");
        mwebview.loadUrl(pallUrl);
        mwebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation stays inside this WebView: the URL is loaded here and true
                // stops other apps from handling it.
                if (url != null) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only these five primary error kinds can proceed, and then only with a matching
                // certificate. Any other error, or a mismatch, falls through to cancel.
                if (error.getPrimaryError() == SslError.SSL_DATE_INVALID
                        || error.getPrimaryError() == SslError.SSL_EXPIRED
                        || error.getPrimaryError() == SslError.SSL_INVALID
                        || error.getPrimaryError() == SslError.SSL_UNTRUSTED
                        || error.getPrimaryError() == SslError.SSL_IDMISMATCH) {
                    // 仅在证书与预置指纹一致时继续加载
                    if (chkMySSLCNCert(error.getCertificate())) {
                        // The return skips the cancel below once the connection has been allowed.
                        handler.proceed();
                        return;
                    }
                }
                handler.cancel();
            }
        });
        mwebview.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The hit test describes the element under the last touch; for image types
                // getExtra gives the image URL.
                final WebView.HitTestResult hitTestResult = mwebview.getHitTestResult();

                // 如果是图片类型或者是带有图片连接类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(NEWCameraHtml.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String picUrl = hitTestResult.getExtra();
                            //下载图片到本地
                            DownPicUtil.downloadPic(NEWCameraHtml.this, picUrl, new DownPicUtil.DownFinishListener() {

                                @Override
                                public void getDownPath(String s) {
                                    // 提示保存完成
                                    Toast.makeText(NEWCameraHtml.this, "下载完成", Toast.LENGTH_LONG).show();
                                    Message msg = Message.obtain();
                                    msg.obj = s;
                                    // The downloaded path goes to the handler field, which adds
                                    // the file to the gallery.
                                    handler.sendMessage(msg);
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                // Returning true consumes every long click, including ones on elements that are
                // not images.
                return true;
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * It takes a downloaded file path in msg.obj.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages whose obj is null are ignored.
            if (msg.obj != null) {
                // 把文件插入到系统图库
                Uri uri = null;
                try {
                    File file = new File((String) msg.obj);
                    uri = Uri.fromFile(file);
                    // insertImage adds the file to the MediaStore images. If the file is missing,
                    // FileNotFoundException is only logged and the scan broadcast is skipped.
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                            file.getName(), null);
                    // 通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }
            super.handleMessage(msg);
        }


    };

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the application context; launchFileChooser and
        // onActivityResult cast that value back to Activity.
        WinnerApplication.setAppContext(this);
        if (WinnerApplication.getInstance().getTradeManager().isLoggedIn() && WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null) {
            String ss = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getAccountContent();
            String pp = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getPassword();
            // Same credential payload as nativePage plus the stored click id. The field is reset
            // next, so a given click id is sent only once.
            final String paramCount = "{\"account_content\":\"" + Des3Filter.instance.encrypt(ss).replace("\n", "") + "\",\"password\":\"" + Des3Filter.instance.encrypt(pp).replace("\n", "") + "\",\"clickid\":\"" + clickid + "\"}";
            clickid = "";
            // The script runs 1500 ms later on the main thread, and only if the current page is
            // still on the start host.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isTrustedPage()) {
                        mwebview.loadUrl("javascript:nativeCallBack(" + paramCount + ")");
                    }
                }
            }, 1500);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When not logged in, the page receives nativeCallBack("") after the same
                    // delay.
                    mwebview.loadUrl("javascript:nativeCallBack(\"\")");
                }
            }, 1500);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        // For this channel id the refresh button is shown and the title differs; all other
        // channels get the default title.
        if ("yaqhhq".equals(Tool.getChannelId())) {
            refresh_bt.setVisibility(View.VISIBLE);
            return "路演平台";
        } else
            return "业务办理";
    }

    /**
     * 校验服务端证书的 SHA-256 指纹
     */
    final boolean chkMySSLCNCert(SslCertificate cert) {
        // The digest algorithm; the 32-byte constant below is compared against a digest of this
        // length.
        String fingerPrint = "SHA-256";
        byte[] base64_fingerPrint = new byte[]{
                0x23, 0x4c, 0x6e, -121, -68, -104, -12, 0x54, 0x27, 0x77, -55, 0x65, 0x5f, -8, -90, 0x09,
                0x24, -108, 0x05, -57, 0x4c, -98, -19, -73, 0x5b, -37, 0x12, 0x40, 0x20, -41, 0x00, 0x6d};

        // saveState puts the certificate's encoded bytes under "x509-certificate"; if none are
        // present the check fails.
        Bundle bundle = SslCertificate.saveState(cert);
        byte[] bytes = bundle.getByteArray("x509-certificate");
        if (bytes == null) {
            return false;
        }
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certFactory
                    .generateCertificate(new ByteArrayInputStream(bytes));
            MessageDigest md = MessageDigest.getInstance(fingerPrint);
            // The digest covers the whole encoded certificate, not only its key. Any exception,
            // such as unparsable bytes, yields false, so the caller cancels.
            byte[] publicKey = md.digest(certificate.getEncoded());
            return Arrays.equals(publicKey, base64_fingerPrint);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void refresh() {
        // Reloads whatever page is current, not necessarily pallUrl.
        mwebview.reload();
    }

    /**
     * Exact host comparison between the current page and pallUrl. A page on a different host or
     * subdomain gives false, and so does a null URL or host on either side.
     */
    private boolean isTrustedPage() {
        String current = mwebview.getUrl();
        String host = Uri.parse(pallUrl).getHost();
        return current != null && host != null && host.equals(Uri.parse(current).getHost());
    }

    private void OtherKaiHu() {
        String url;
        // Trade mode reads the third-party account-opening URL; every other mode reads the normal
        // one.
        if (WinnerApplication.getInstance().getRuntimeConfig().getMode().equals("trade")) {
            url = WinnerApplication.getInstance().getParamConfig().getString("trade_open_account_url_third");
        } else {
            url = WinnerApplication.getInstance().getParamConfig().getString("trade_open_account_url_normal");
        }
        // With no URL configured, the app forwards to the internal "2-16" page instead.
        if (Tool.isEmpty(url) == true) {
            url = "2-16";
            ForwardUtils.forwardTo(NEWCameraHtml.this, url);
        } else {
            forwardKaiHuApp(url);
        }
    }

    // 转向开户APP
    private void forwardKaiHuApp(String url) {
        // The external app is launched only when isExit finds its package installed; otherwise
        // nothing happens.
        if (isExit()) {
            // 启动第三方开户
            doStartApplicationWithPackageName("com.cfmmc.app.sjkh");
        }
    }

    public Boolean isExit() {
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        PackageManager packageManager = getPackageManager();
        // Scans every installed package for the one fixed package name and stops at the first
        // match.
        packages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).applicationInfo.packageName.equals("com.cfmmc.app.sjkh")) {
                return true;
            }
        }
        return false;
    }

    private void doStartApplicationWithPackageName(String packagename) {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // An unknown package is logged and ends the method without launching anything.
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // The first launcher activity returned for the package is the one started.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    @Override
    public void handleLeftHomeButton() {
        // Steps back through the WebView history and closes the activity only when there is no
        // history left.
        if (mwebview.canGoBack()) {
            mwebview.goBack(); // 返回前一个页面
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键，回退至上一界面
        if ((keyCode) == KeyEvent.KEYCODE_BACK && mwebview.canGoBack()) {
            mwebview.goBack(); // 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by launchFileChooser, read by onActivityResult when a result carries no data, and reset
     * to null at the end of every chooser result.
     */
    private String mCameraPhotoPath;

    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        // The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp. createTempFile inserts random
        // characters before ".jpg", so two calls in the same second still get different files.
        String timeStamp = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File path = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // Creates the app's external DCIM directory if it does not exist yet.
        path.mkdirs();
        File imageFile = File.createTempFile(
                timeStamp,  // prefix
                ".jpg",     // suffix
                path        // directory
        );
        return imageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results for other request codes are left to the superclass.
        if (requestCode != INPUT_FILE_REQUEST_CODE) {
            return;
        }

        Activity mAppContext = (Activity) WinnerApplication.getAppContext();
        Uri[] results = null;
        String dataString = null;
        // Check that the response is a good one
        if (resultCode == mAppContext.RESULT_OK) {

            if (intent == null || intent.getData() == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{Uri.parse(mCameraPhotoPath)};
            } else {
                dataString = intent.getDataString();
                Uri saveUri = intent.getData();
                // A path containing ":" (for example a document-style id such as "image:42") is
                // resolved through getDataColumn to a file path. If that fails, or the path has no
                // ":", the raw data string is used.
                if (saveUri.getPath().contains(":")) {
                    String path = getDataColumn(WinnerApplication.getAppContext(), saveUri,
                            null, null);
                    if (path != null) {
                        results = new Uri[]{Uri.fromFile(new File(path))};
                    } else {
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                } else {
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        // The callback is taken and the field cleared before the background wait, so a new chooser
        // request can register in the meantime.
        if (mFilePathCallback != null) {
            final Uri[] uris = results;
            final ValueCallback<Uri[]> callback = mFilePathCallback;
            mFilePathCallback = null;
            new AsyncTask() {

                @Override
                protected Object doInBackground(Object[] objects) {
                    if (uris != null && uris.length > 0) {
                        if ("file".equals(uris[0].getScheme())) {
                            //先预测这个文件是没有被camera等app写入完成的，所以在确定文件大小大于0了才证实这时写入完成了。
                            // 正常情况下，要么文件大小大于0，要么文件大小一直为0
                            long currentTime = 100L;
                            long fileSize = 0L;
                            File f = new File(uris[0].getPath());
                            while (fileSize <= 0 && (currentTime--) >= 0) {
                                FileInputStream fis = null;
                                try {
                                    fis = new FileInputStream(f);
                                    FileChannel fc = fis.getChannel();
                                    fileSize = fc.size();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (fis != null) {
                                        try {
                                            fis.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The thread sleeps only when the file is still empty, so a file
                                // that is ready ends the loop at once.
                                if (fileSize <= 0) {
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // The result is delivered on the main thread after the wait, even if the file
                    // stayed empty.
                    mwebview.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onReceiveValue(uris);
                        }
                    });
                    return null;
                }
            }.execute();
        } else if (mUploadMessage != null) {

            // The legacy callback gets only the first Uri, or null when there is none, and is then
            // cleared.
            if (results != null && results.length > 0)
                mUploadMessage.onReceiveValue(results[0]);
            else
                mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }

        // Cleared so a later result cannot reuse this photo path.
        mCameraPhotoPath = null;
    }

    /**
     * Queries the images DATA column for the Uri and returns the first row's value. It returns
     * null when the query gives no cursor or no rows, and the cursor is closed in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // supply the column.
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public WebView getMwebview() {
        return mwebview;
    }

    public Context getContext() {
        return context;
    }
}
