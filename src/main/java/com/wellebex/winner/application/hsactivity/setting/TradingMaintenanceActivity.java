/*
 * Shows a bundled customer-information page in a WebView and exposes a JavaScript bridge named
 * "first" that lets the page read the stored phone number, close the screen, and fetch a photo
 * from the gallery or camera. Before asking for a photo, the page calls selectPhoto with "0" or
 * "1", which is stored in the static identity field. A picked or captured image is sent to a crop
 * intent, and the returned bitmap is PNG-encoded, turned into Base64 and passed back to the page.
 * The page function that receives it is picCallbackIdentifyFront for "0" or
 * picCallbackIdentifyContrary for "1". Without a trade login, a dialog first offers the login
 * screen. The title bar's submit button calls the page's submit().
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 期货客户信息维护
 */
public class TradingMaintenanceActivity extends AbstractActivity {
	/**
	 * Hosts the page; results go back to it only through loadUrl("javascript:...") calls.
	 */
	private WebView mwebview;
	/**
	 * Assigned at the end of onWellebexCreate, and getCamera passes it to PermissionUtils as the
	 * requesting activity.
	 */
	private TradingMaintenanceActivity activity;
	/**
	 * onActivityResult tells results apart by these four distinct request codes (0 to 3).
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESIZE_REQUEST_CODE = 2;
	/**
	 * Name of the file in the app's external files directory that the camera writes and the crop
	 * step then reads.
	 */
	private static final String IMAGE_FILE_NAME = "header.jpg";
	private static final int LOGIN_REQUEST_CODE = 3;
	public static final int INPUT_FILE_REQUEST_CODE = 1;
	/**
	 * Static, so it is shared by every instance; "0" or "1" chooses the page callback, and any
	 * other value, such as this default, makes showResizeImage send nothing.
	 */
	public static String identity = "OnThing";
	protected Context context;
	private String mCameraPhotoPath;
	private ValueCallback<Uri[]> mFilePathCallback;
	private ValueCallback<Uri> mUploadMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		
		// Uses the same layout and WebView id as UserFeedBackActivity.
		setContentView(R.layout.activity_palm_hall);
		mwebview = (WebView) findViewById(R.id.palm_hall);
		WebSettings settings = mwebview.getSettings();
		// JavaScript must be on both for the page and for the "first" bridge.
		settings.setJavaScriptEnabled(true);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mwebview.getSettings().setAppCachePath(appCachePath);
		mwebview.getSettings().setAllowFileAccess(true);
		mwebview.getSettings().setDomStorageEnabled(true);
		mwebview.getSettings().setAppCacheEnabled(true);
		mwebview.getSettings().setUseWideViewPort(true);
		// 设置webview缩放显示
		if (Build.VERSION.SDK_INT >= 7) {
			settings.setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			settings.setBuiltInZoomControls(true);
		}
		// 隐藏webview的缩放控件
		if (Build.VERSION.SDK_INT > 11) {
			settings.setDisplayZoomControls(false);
		}
		// 设置webview支持js脚本输入框的弹出
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mwebview.setWebChromeClient(new WebChromeClient());
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The page reaches the @JavascriptInterface methods of this object as first.getPhone(),
		// first.getCamera() and so on.
		mwebview.addJavascriptInterface(new MyWebChromeClient(), "first");
		mwebview.loadUrl("file:///android_asset/www/hyqh/information/dataMaintenance.html");
		// Replaces the plain client set above; MyWebChromeClient overrides no chrome callbacks, so
		// page behaviour stays the default.
		mwebview.setWebChromeClient(new MyWebChromeClient());
		activity = this;
		// When this check fails, the page keeps loading behind the dialog. The dialog's first
		// button opens the trade login (LoginActivity) for LOGIN_REQUEST_CODE, and the second button
		// closes this screen.
		if (!WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
			FutureTradeDialog.getInstance().setup(
					this,
					1,
					"您还没有登录，请先登录再进行操作");
			FutureTradeDialog.getInstance().show();
			FutureTradeDialog.getInstance().showButtons();
			FutureTradeDialog.getInstance().getConfirmButton()
					.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									FutureTradeDialog.getInstance().dismiss();
									Intent intent = new Intent(
											TradingMaintenanceActivity.this,
											LoginActivity.class);
									startActivityForResult(intent,
											LOGIN_REQUEST_CODE);
								}
							});
			FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FutureTradeDialog.getInstance().dismiss();
					finish();
				}
			});
		}
	}
	
	@Override
	protected void createTitleView() {
		super.createTitleView();
		// The visible submit button is answered by handleSubmitButton, which hands the submit to
		// the page.
		getSearchBtn().setVisibility(View.GONE);
		getSubmit().setVisibility(View.VISIBLE);
	}

	/**
	 * Bridge methods run on the WebView's JavaScript bridge thread, not the UI thread.
	 */
	public class MyWebChromeClient extends WebChromeClient {
		/**获取客户手机号*/
		@JavascriptInterface
		public String getPhone() {
			// Hands the page whatever runtime config holds under "user_telephone", unchanged.
			String pho = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
			return pho;
		}

		/** 选择照片 */
		@JavascriptInterface
		public void selectPhoto(String s) {
			HsLog.error("给我传了s", s);
			// Only sets the target for the next crop result; it opens nothing by itself.
			identity = s;

		}
		/**返回上一层*/
		@JavascriptInterface
		public void goback() {
			finish();
		}
		/**调用手机相册*/
		@JavascriptInterface
		public void getPhotoAlbum() {
			// The chosen image's content Uri comes back in the result intent's data under
			// IMAGE_REQUEST_CODE.
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(i, IMAGE_REQUEST_CODE);
		}
		/**调用手机相机*/
		@JavascriptInterface
		public void getCamera() {
			// The request code must match the case in permissionGrant. The camera only starts once
			// PermissionUtils reports the permission as granted.
			PermissionUtils.requestPermission(activity,PermissionUtils.CODE_CAMERA,permissionGrant);

		}

	}

	/**
	 * For CODE_CAMERA, this starts the camera with EXTRA_OUTPUT set to getImageUri(). The photo
	 * is therefore read back from that file, not from the returned intent.
	 */
	PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
				case PermissionUtils.CODE_CAMERA:
					if (isSdcardExisting()) {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// With EXTRA_OUTPUT the camera writes the full image to that file, which
						// is why the CAMERA_REQUEST_CODE branch reads getImageUri() instead of the
						// result intent.
						intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
						intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
						startActivityForResult(intent, CAMERA_REQUEST_CODE);
					} else {
						Toast.makeText(TradingMaintenanceActivity.this, "请插入sd卡", Toast.LENGTH_LONG).show();
					}
					break;
			}
		}
	};
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwards the system's answer to PermissionUtils so that a grant reaches permissionGrant.
		PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, permissionGrant);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks, photos and crops all stop here; a login that returns without a session
		// closes this screen. identity keeps its value until a crop is delivered.
		if (resultCode == RESULT_CANCELED) {
			if (requestCode == LOGIN_REQUEST_CODE && !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
				finish();
			}
			return;
		}
		switch (requestCode) {
			case IMAGE_REQUEST_CODE:
				// Content Uri of the gallery pick, handed straight to the crop step.
				Uri uri = data.getData();
				resizeImage(uri);
				break;
			case CAMERA_REQUEST_CODE:
				// Storage is checked again because it may have been unmounted while the camera was
				// open.
				if (isSdcardExisting()) {
					resizeImage(getImageUri());
				} else {
					Toast.makeText(TradingMaintenanceActivity.this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case RESIZE_REQUEST_CODE:
				if (data != null) {
					// The cropped bitmap arrives inside the result intent because resizeImage asks
					// for return-data.
					showResizeImage(data);
				}
				break;
			case LOGIN_REQUEST_CODE:
				// After a successful login only the dialog goes away; the page is not reloaded.
				FutureTradeDialog.getInstance().dismiss();
				break;
		}
		// Reached only for results that were not cancelled, because the cancelled path returns
		// early.
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 判断sdcard是否被挂载
	final boolean isSdcardExisting() {
		final String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Asks for a square crop (aspect 1:1) scaled to 150 by 150 pixels, returned inline as the
	 * "data" extra with RESIZE_REQUEST_CODE.
	 */
	public void resizeImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, RESIZE_REQUEST_CODE);
	}

	private void showResizeImage(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			// Missing extras or a missing bitmap end the method quietly, and the page gets no
			// callback.
			Bitmap bm = extras.getParcelable("data");
			if (bm == null)
				return;
			StringBuffer sb = new StringBuffer();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				bm.compress(Bitmap.CompressFormat.PNG, 10, baos);// (0 -
														// 100)压缩文件大小
				baos.flush();
				baos.close();
				// 数据base64
				sb.append(Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));// 传送给h5的数据
				if ("0".equals(identity)) {
					mwebview.loadUrl("javascript:picCallbackIdentifyFront('"
							+ sb + "')");
					// Resetting means each later crop needs a new selectPhoto call before it is
					// sent.
					identity = "OnThing";
				} else if ("1".equals(identity)) {
					mwebview.loadUrl("javascript:picCallbackIdentifyContrary('"
							+ sb + "')");
					identity = "OnThing";
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path; closing a ByteArrayOutputStream twice has no effect.
				try {
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	final Uri getImageUri() {
		return Uri.fromFile(new File(getExternalFilesDir(null),
				IMAGE_FILE_NAME));

	}

	@Override
	public void handleSubmitButton() {
		// Calls the page's global submit() function.
		mwebview.loadUrl("javascript:submit()");
	}
	@Override
	public String getCustomeTitle() {
		return "客户信息维护";
	}
}
