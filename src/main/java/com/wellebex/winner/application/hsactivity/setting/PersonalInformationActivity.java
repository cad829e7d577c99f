/*
 * Shows a local HTML personal-information page in a WebView and supplies it with native photo
 * picking, camera capture and cropping. The page reaches native code through the JavaScript object
 * "first" and through the WebView file chooser. Album and camera photos go to onActivityResult,
 * then to a square crop in resizeImage, then to showResizeImage. That method Base64-encodes the
 * cropped bitmap and hands it back to the page through a JavaScript function chosen by the static
 * identity flag. The file-chooser path instead keeps the page's pending callback in a field and
 * answers it in onActivityResult under INPUT_FILE_REQUEST_CODE.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.HtmlLoginActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends AbstractActivity {

    /**
     * The only WebView; showResizeImage returns results to the page by loading javascript: URLs
     * into it.
     */
    private WebView mwebview;


    /**
     * Request codes 0, 1 and 2 start the album, camera and crop steps; onActivityResult handles
     * code 3 before these and returns early.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESIZE_REQUEST_CODE = 2;
    /**
     * The same name is used for the camera output in the external storage root and for the crop
     * output in the app's DCIM folder, so each new photo overwrites the last.
     */
    private static final String IMAGE_FILE_NAME = "header.jpg";
    /**
     * Set in onWellebexCreate; the inner class casts it to Activity, so page calls that use it
     * must not arrive before setup.
     */
    protected Context context;
    /**
     * Pending chooser callbacks from the page; each is answered once in onActivityResult and then
     * cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    public static final int INPUT_FILE_REQUEST_CODE = 3;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds "file:" plus the absolute path of the last camera temp file; it becomes the chooser
     * result when the camera returns no data.
     */
    private String mCameraPhotoPath;
    /**
     * URI of the camera output file; it is set in the permission callback and rebuilt in
     * onActivityResult before cropping.
     */
    Uri contentUri;

    /**
     * Two separate instances are made, one as the chrome client and one as the JavaScript object,
     * but all state they touch lives in the activity, so both see the same callbacks and paths.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @JavascriptInterface
        public void goHome() {
            // PersonCentreActivity._instance is null once that screen is destroyed. Both screens
            // close before forwarding.
            if (PersonCentreActivity._instance != null) {
                PersonCentreActivity._instance.finish();
            }
            finish();
            // finish() only schedules this screen's destruction, so the forward still runs with
            // the captured context.
            ForwardUtils.forwardTo(context, "1-2-1");
        }

        @JavascriptInterface
        public String getPhone() {
            return WinnerApplication.getInstance().getRuntimeConfig().getString("user_telephone");
        }

        @JavascriptInterface
        public void selectPhoto(String s){
            // The page passes "0" or "1" to route the next cropped image to an identity-photo
            // callback; any other value, or none, sends it to upImage.
            identity = s;
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            storeUploadCallback(uploadMsg);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            storeUploadCallback(uploadMsg);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            storeUploadCallback(uploadMsg);
        }

        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback) {

            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            launchFileChooser();

            return true;
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // fileChooserParams are ignored, so the page's accept types never narrow the chooser;
            // it always offers images.
            return onShowFileChooser(webView, filePathCallback);
        }

        @JavascriptInterface
        private void storeUploadCallback(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;

            launchFileChooser();
        }

        @JavascriptInterface
        private File createImageFile() throws IOException {

            SimpleDateFormat timeStampFormat =
                    new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = timeStampFormat.format(new Date(System.currentTimeMillis()));
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir =
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            File imageFile = File.createTempFile(imageFileName,
                    ".jpg",
                    storageDir);
            return imageFile;
        }

        @JavascriptInterface
        private void launchFileChooser() {


            Intent takePictureIntent =
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(context.getPackageManager())
                    != null) {

                File photoFile = null;
                try {

                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);

                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // A capture without an output file would leave mCameraPhotoPath unset, so the
                // camera option is dropped if the file could not be created.
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                // An empty array still works: the chooser then lists only the content pickers.
                intentArray = new Intent[0];
            }

            // The chooser result returns to onActivityResult with INPUT_FILE_REQUEST_CODE.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            (((Activity) context)).startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

        }

        @SuppressLint("NewApi")
        @JavascriptInterface
        public void getPhotoAlbum() {
            Toast.makeText(PersonalInformationActivity.this, "上传头像", Toast.LENGTH_LONG).show();
            // A successful pick returns with IMAGE_REQUEST_CODE, and onActivityResult passes its
            // URI to resizeImage.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }

        @JavascriptInterface
        public void getCamera() {
            // Starts a chain in permissionGrant: a grant for request 4 leads to request 6, and a
            // grant for 6 opens the camera.
            PermissionUtils.requestPermission(PersonalInformationActivity.this, 4, permissionGrant);//请求权限
        }
    }

    /**
     * Crop output target; it is rebuilt on every resizeImage call.
     */
    private File outfile;

    private Uri outuri;
    /**
     * Called through PermissionUtils from onRequestPermissionsResult. Case 4 requests 6 only when
     * external storage is mounted; case 6 launches the capture.
     */
    PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {

                case 4:
                    // 请求相机拍摄权限
                    if (isSdcardExisting()) {
                        PermissionUtils.requestPermission(PersonalInformationActivity.this, 6, permissionGrant);//请求权限
                    } else {
                        Toast.makeText(PersonalInformationActivity.this, "请插入sd卡",
                                Toast.LENGTH_LONG).show();
                    }
                    break;

                //请求拍照权限回调,拍照权限动态申请通过，启动拍照意图
                case 6:
                    // The capture writes to a fixed file in the external storage root, and
                    // CAMERA_REQUEST_CODE later reads that same file.
                    newFile = new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME);

                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            HsLog.log("URI"," 请求uri");
                            contentUri = FileProvider.getUriForFile(getBaseContext(), "com.wellebex.stockwinner.tzyjys.fileprovider", newFile);

                        } else {
                            HsLog.log("uri", "<24");
                            contentUri=Uri.fromFile(newFile);
                        }

                    } catch (ActivityNotFoundException anfe) {
                        Toast toast = Toast
                                .makeText(PersonalInformationActivity.this, "No activity found to open this attachment.",
                                        Toast.LENGTH_LONG);
                        toast.show();
                    }

                    HsLog.log("qqqq",contentUri.toString());
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    intentFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    // Lets the camera app use the content URI; setFlags replaces any flags already
                    // set on the intent.
                    intentFromCapture.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(
                            intentFromCapture, CAMERA_REQUEST_CODE);
                    break;
            }
        }
    };
    File newFile;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup is done in onWellebexCreate, not here.
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_palm_hall);
        // context must be set before the page loads, because JavaScript calls can cast it to
        // Activity from then on.
        context = this;
        mwebview = (WebView) findViewById(R.id.palm_hall);
        mwebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = mwebview.getSettings();
        //支持html5本地缓存
        settings.setDomStorageEnabled(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            settings.setLoadWithOverviewMode(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            settings.setBuiltInZoomControls(true);
        }
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        if (Build.VERSION.SDK_INT > 11) {
            settings.setDisplayZoomControls(false);
        }

        mwebview.setWebChromeClient(new MyWebChromeClient());
        mwebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.indexOf("login") != -1) {
                    if (PersonCentreActivity._instance != null) {
                        PersonCentreActivity._instance.finish();
                    }
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(PersonalInformationActivity.this, HtmlLoginActivity.class);
                    startActivity(intent);
                }

                return true;
            }

        });
        mwebview.addJavascriptInterface(new MyWebChromeClient(), "first");
        // The page is loaded only after the JavaScript object is registered, so its script can
        // call "first" at once.
        mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/personalInformation.html");

    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        getSearchBtn().setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils decides which codes were granted and calls permissionGrant for them.
        PermissionUtils.handleRequestPermissionsResult(PersonalInformationActivity.this, requestCode, permissions, grantResults, permissionGrant);//动态权限回调
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // A gallery pick returns its URI in data. A camera capture with EXTRA_OUTPUT may return no
        // data, and then the saved temp path is used. When cancelled, result stays null and each
        // pending callback gets null, which lets the page open the chooser again.
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            Uri result = null;
            if (resultCode == RESULT_OK) {
                if (data == null || data.getData() == null) {
                    if (mCameraPhotoPath != null) {
                        result = Uri.parse(mCameraPhotoPath);
                    }
                } else {
                    result = data.getData();
                }
            }
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                mFilePathCallback = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The album, camera and crop steps ignore cancelled or failed results.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                resizeImage(data.getData());
                break;
            case CAMERA_REQUEST_CODE:
                if (isSdcardExisting()) {
                    // newFile is set only in the permission callback, so an instance that did not
                    // run that callback rebuilds the same fixed path here.
                    if (newFile == null) {
                        newFile = new File(Environment
                                .getExternalStorageDirectory(), IMAGE_FILE_NAME);
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            contentUri = FileProvider.getUriForFile(getBaseContext(), "com.wellebex.stockwinner.tzyjys.fileprovider", newFile);

                        } else {
                            HsLog.log("uri", "<24");
                            contentUri = Uri.fromFile(newFile);
                        }

                    } catch (ActivityNotFoundException anfe) {
                        Toast toast = Toast
                                .makeText(PersonalInformationActivity.this, "No activity found to open this attachment.",
                                        Toast.LENGTH_LONG);
                        toast.show();
                    }
                    // The captured photo goes through the same crop step as an album pick.
                    resizeImage(contentUri);
                } else {
                    Toast.makeText(PersonalInformationActivity.this, "未找到存储卡，无法存储照片！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case RESIZE_REQUEST_CODE:
                // With return-data set, the crop result carries the bitmap in its extras under
                // "data".
                if (data != null) {

                    data.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    showResizeImage(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The literal string "null" marks that no identity photo was requested; it is reset only after
     * an identity callback, not after upImage.
     */
    public static String identity = "null";
    /**
     * 检查SD卡是否存在
     *
     * @return
     */
    final boolean isSdcardExisting() {
        final String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 压缩图片
     *
     * @param uri
     */
    public void resizeImage(Uri uri) {
        outfile = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), IMAGE_FILE_NAME);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String ms = mimeTypeMap.getMimeTypeFromExtension(outfile.getName().substring(outfile.getName().lastIndexOf(".") + 1));


        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(uri, ms);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);


        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outfile));
        intent.putExtra("noFaceDetection", true); // no face detection
        // The crop result returns with RESIZE_REQUEST_CODE to showResizeImage.
        startActivityForResult(intent, RESIZE_REQUEST_CODE);
    }

    /**
     * Does nothing if the result has no extras or no bitmap.
     */
    private void showResizeImage(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            StringBuffer pic = new StringBuffer();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                /**
                 * 压缩格式
                 */

                photo.compress(Bitmap.CompressFormat.PNG, 10, baos);
                baos.flush();
                baos.close();
                byte[] photoBytes = baos.toByteArray();
                // NO_WRAP keeps the Base64 text on one line, and the Base64 alphabet has no
                // quotes, so the text fits inside the single-quoted JavaScript literal below.
                pic.append(Base64.encodeToString(photoBytes, Base64.NO_WRAP));
                if ("0".equals(identity)) {
                    mwebview.loadUrl("javascript:picCallbacIdentifyFront('" + pic + "')");
                    identity = "null";
                } else if ("1".equals(identity)) {
                    mwebview.loadUrl("javascript:picCallbackIdentifyContrary('" + pic + "')");
                    identity = "null";
                } else {
                    mwebview.loadUrl("javascript:upImage('" + pic + "')");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing a ByteArrayOutputStream has no effect, so closing it again here does
                    // nothing extra.
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void handleLeftHomeButton() {
        finish();
    }

    @Override
    public String getCustomeTitle() {
        return "个人信息";
    }


    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

}
