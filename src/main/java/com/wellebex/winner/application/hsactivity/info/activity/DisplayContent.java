/*
 * Shows one info article. Title, date, summary and body come from the intent, then the full body
 * is re-requested by serial number. When the intent reports attachments, it also queries the
 * attachment list. The attachment button downloads the file only when a configured PDF reader is
 * installed, and otherwise offers to install a bundled APK. Both network replies arrive in
 * mHandler, and a rightward swipe anywhere closes the screen.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.info.InfoAttachmentQuery;
import com.wellebex.armo.sdk.common.busi.info.InfoSerialsNoContentPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.DownLoadFileTools;
import com.wellebex.winner.tools.Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DisplayContent extends AbstractActivity {
	private SharedPreferences mPrefs;
	private TextView summaryTextView;
	TextView bodyTextView;
	private TextView textViewTitle;
	private TextView mInfoDateTv;
	private String mTitle;
	private String mInfoDate;
	private GestureDetector gestureDetector;
	private String serialno;
	/**
	 * Null until the attachment reply arrives; the button's click handler does nothing while it is
	 * null.
	 */
	InfoAttachmentQuery attachmentQuery ;
	Button atattchButton;
	private String indexNo;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.info_displaycontent_activity);

		summaryTextView = (TextView) findViewById(R.id.contentSummary);
		textViewTitle = (TextView) findViewById(R.id.contentTitle);
		mInfoDateTv = (TextView) findViewById(R.id.contentDate);
		bodyTextView = (TextView) findViewById(R.id.contentbody);
		Intent intent = getIntent();
		mTitle = intent.getStringExtra("content_title_key");
		mInfoDate = intent.getStringExtra("info_date");
		serialno = intent.getStringExtra("info_serial");
		// An empty or missing summary hides the whole summary block instead of showing an empty
		// box.
		if (Tool.isEmptyText(intent
				.getStringExtra("summary_key"))) {
			findViewById(R.id.info_content_zhaiyao_layout)
					.setVisibility(View.GONE);
		} else {
			summaryTextView.setText("            "
					+ intent.getStringExtra("summary_key"));
		}

		bodyTextView.setText(intent.getStringExtra("content_key"));
		atattchButton=(Button) findViewById(R.id.atattch_btn);
		atattchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(attachmentQuery==null){
					return;
				}
				if(Tool.hasSdCard()){
					DownLoadFileTools downLoadFileTools = new DownLoadFileTools(DisplayContent.this);
					String  localPath = getPackageName();
					String apkPackageName;
					String pdfPackageName = WinnerApplication.getInstance().getParamConfig().getParam("pdf_reader_apk");
					// The "pdf_reader_apk" parameter is a comma-separated list, and only the text
					// before the first '-' of each entry is kept. For example, "a.b-x,c.d-y"
					// yields the packages "a.b" and "c.d".
					String[] readerEntries = pdfPackageName.split(",");
					String[] pdfReaderPackages = new String[readerEntries.length];
					for(int i =0 ;i <readerEntries.length;i++){
						apkPackageName = readerEntries[i].split("-")[0];
						pdfReaderPackages[i] = apkPackageName;
					}
					apkPackageName = Tool.findInstalledPackage(DisplayContent.this, pdfReaderPackages);
					if(apkPackageName==null){
						apkInstallTest();
					}else{
						String downLoadFileUrl = WinnerApplication.getInstance().getParamConfig().getParam("info_attachments_download_adds") + "?file_path="+attachmentQuery.getAttachPath()+"&real_file_name="+attachmentQuery.getRealFileName()+"&atattch_ext="+attachmentQuery.getAttachExt();
						String downLoadApkStoreName = attachmentQuery.getRealFileName();
						// Attachments are stored in a subfolder named after this app's package
						// under the external files directory, the same folder installApk writes
						// to.
						File storeDir = new File(getExternalFilesDir(null)+"/"+localPath);
						File targetFile = new File(storeDir, downLoadApkStoreName);
						// Aborts silently when the server-supplied file name resolves outside
						// storeDir, for example a name with ".." segments.
						if (!isInsideFolder(storeDir, targetFile)) {
							return;
						}
						downLoadFileTools.setTargetFile(targetFile);
						// The reported attachment size must be numeric; otherwise Long.parseLong
						// throws inside the click handler.
						downLoadFileTools.setFileSize(Long.parseLong(attachmentQuery.getAttachSize()));
						downLoadFileTools.setReaderPackage(apkPackageName);
						downLoadFileTools.execute(downLoadFileUrl,localPath,downLoadApkStoreName);
					}
				}else{
					Toast.makeText(DisplayContent.this, "未检测到SD卡", Toast.LENGTH_SHORT).show();
				}	
			}
		});
		String nums= intent.getStringExtra("atattch_num"); 
		indexNo = intent.getStringExtra("index_no");
		// A non-numeric "atattch_num" throws NumberFormatException here. Only a positive count
		// shows the attachment area and sends the query.
		if(nums!=null&&Integer.parseInt(nums)>0){
			findViewById(R.id.atattch_layout).setVisibility(View.VISIBLE);
			loadAtattch();
		}else{
			findViewById(R.id.atattch_layout).setVisibility(View.GONE);
		}
		setFontSize();

		// The intent text is shown first; loadInfo's reply may later replace the body with the
		// fetched content.
		setContent();
		loadInfo();

		// Created last, after all views are set up; touch dispatch depends on it being non-null.
		gestureDetector = new GestureDetector(this, gestureListener);
	}
	
	/**如果探测不到pdf阅读器，调用此方法，内置安装pdf阅读器
	 * 
	 */
	final void apkInstallTest() {
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setPositiveButton("安装", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						installApk();
					}
				}).setTitle("提醒").setMessage("检测到你还没有安装pdf阅读器，是否安装？").show();
	}
	
	/** 具体的安装步骤
	 * 
	 */
	final void installApk() {
		// The intent gets its data and type only after the copy attempt below.
		Intent intent = new Intent(Intent.ACTION_VIEW);

		// Copies the bundled asset into the same external folder used for attachments, only if it
		// is not already there. It then opens the package installer on it. Copy errors are
		// logged and the partial copy is removed, and the installer is started regardless.
		String packageRoot = getExternalFilesDir(null).getAbsolutePath();
		String packageName = getPackageName();

		String pathString = packageRoot + "/" + packageName;
		String apkName = "adobe.apk";
		String pathST = packageRoot + "/" + packageName + "/" + apkName;

		try {
			File f = new File(pathString);
			if (!f.exists()) {
				f.mkdirs();
			}
			File file = new File(pathST);
			if (!file.exists()) {
				file.createNewFile();
				InputStream myInput = this.getResources().getAssets().open(apkName);
				FileOutputStream myOutput = new FileOutputStream(file);
				// The asset is copied in 1 KB chunks until read returns -1.
				byte[] buffer = new byte[1024];
				int length = myInput.read(buffer);
				while (length != -1) {
					myOutput.write(buffer, 0, length);
					length = myInput.read(buffer);
				}

				myOutput.close();
				myInput.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			new File(pathST).delete();
		}
		intent.setDataAndType(Uri.fromFile(new File(pathST)), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Compares canonical paths, so ".." and symlinks are resolved first. Requiring the base plus a
	 * separator as prefix rejects the folder itself and siblings, so "/x/dir2/f" is not inside
	 * "/x/dir". An IOException counts as outside.
	 */
	private static boolean isInsideFolder(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	private void loadInfo() {
		RequestAPI.queryInfoBySerialNo(serialno,mHandler);
	}
	private void loadAtattch() {
		InfoAttachmentQuery  packet =  new InfoAttachmentQuery();
		packet.setIndexNo(indexNo);
		MacsNetManager.sendPacket(packet, mHandler);
	}

	private void setContent() {
		if (mTitle != null) {
			textViewTitle.setText(mTitle);
		}

		if (mInfoDate != null) {
			mInfoDateTv.setText(mInfoDate);
		}
	}

	private void setFontSize() {
		mPrefs = PreferenceManager
				.getDefaultSharedPreferences(DisplayContent.this);

		// The stored size is a string; a missing value uses "16", and anything unparsable also
		// falls back to 16 (sp, TextView's default unit).
		String size = mPrefs.getString(
				"pref_content_text_size_key", "16");
		int fontSize = 16;

		try {
			fontSize = Integer.parseInt(size);
		} catch (NumberFormatException e) {
			fontSize = 16;
		}

		bodyTextView.setTextSize(fontSize);
	}

	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Closes only on a mostly horizontal rightward swipe. It must move over 100 px right,
			// at over 100 px/s, with under 40 px of vertical drift; 150 px right with 30 px drift
			// closes.
			if (e2.getX() - e1.getX() > 100 && velocityX > 100
					&& Math.abs(e2.getY() - e1.getY()) < 40) {
				finish();
				return true;
			} else {
				return false;
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeding every event to the detector before the children lets the swipe work over
		// scrolling text. Events it consumes are not passed on.
		if (gestureDetector.onTouchEvent(ev)) {
			return true;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "详情";
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages without an INetworkEvent are ignored and leave the progress dialog as it
			// is.
			if(msg.obj==null || !(msg.obj instanceof INetworkEvent)){
				return;
			}
			INetworkEvent vNetWorkEvent = (INetworkEvent) msg.obj;
			if(vNetWorkEvent.getReturnCode() == 1){
				Tool.showToast(vNetWorkEvent.getErrorInfo());
			}else{
				byte[] vByteGBKContent = vNetWorkEvent.getMessageBody();
				final int functionNo = vNetWorkEvent.getFunctionId();
				switch (functionNo) {
				// 单条资讯内容
				case 20524:
					// An empty content reply dismisses the progress dialog and keeps the intent's
					// body text.
					final InfoSerialsNoContentPacket packet = new InfoSerialsNoContentPacket(vByteGBKContent);
					if (packet.getRowCount() == 0) {
						dismissProgressDialog();
						return;
					}
					post(new Runnable() {
						@Override
						public void run() {
							// Posted so the body update runs as a separate queued task.
							bodyTextView.setText(packet.getSubContent());
						}
					});
					break;
					
				// 附件查询
				case 730012:
					attachmentQuery = new InfoAttachmentQuery(vByteGBKContent);
					// With no rows the download button is hidden and the method returns before
					// dismissProgressDialog.
					if (attachmentQuery.getRowCount() == 0) {
						atattchButton.setVisibility(View.GONE);
						return;
					}
					break;
				default:
					break; 
				}
			}
			dismissProgressDialog();
		}
	};
}
