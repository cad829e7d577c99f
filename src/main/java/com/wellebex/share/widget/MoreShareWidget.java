/*
 * Opens the system chooser with an ACTION_SEND intent built from the content given to setParams.
 * For mediaType "image" the bitmap is first written to one fixed file in external storage,
 * overwritten on every share, and attached as a stream. Any other type, including the default
 * "webpage", sends plain text.
 */
package com.wellebex.share.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.wellebex.share.utils.BitmapUtils;

import org.json.JSONObject;

import java.io.File;

/**
 *
 * 调用系统分享框的分享组件
 *
 */
public class MoreShareWidget extends AbstractShareWidget implements
		IShareWidget {
	private final static String TAG = "MoreShareWidget";
	private static final String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/shot_more_share.png";

	public MoreShareWidget(String name) {
		this.name = name;
	}

	public MoreShareWidget(String name, int icon) {
		this.name = name;
		this.icon = icon;
	}

	@Override
	public void share() {
		Intent showIntent = new Intent();
		showIntent.setAction(Intent.ACTION_SEND);
		if("image".equals(mediaType)){//图片
			//先存储为本地图片
			BitmapUtils.saveBitmap(image,imagePath);
			showIntent.setType("image/*");
			// A content Uri from 24 on (a file Uri there is refused when it leaves the app), a file Uri below.
			File imageFile = new File(imagePath);
			// The authority must match a FileProvider declared for this package under the name
			// <package>.fileprovider.
			Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
					? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile)
					: Uri.fromFile(imageFile);
			// The read grant lets the receiving app open the content Uri.
			showIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			showIntent.putExtra(Intent.EXTRA_STREAM,imageUri);
		}else{//默认文本
			showIntent.setType("text/plain");
		}
		if(!TextUtils.isEmpty(text) || !TextUtils.isEmpty(url)
				|| !TextUtils.isEmpty(description)){
			// Empty parts become blank lines: text "Hi", no url and description "d" give
			// "Hi\n\nd".
			showIntent.putExtra(Intent.EXTRA_TEXT,
					(TextUtils.isEmpty(text)?"":text) + "\n"+
					(TextUtils.isEmpty(url)?"":url) + "\n"+
					(TextUtils.isEmpty(description)?"":description));
		}
		context.startActivity(showIntent);
	}


	@Override
	public void init(Context context, JSONObject json) {

	}

	@Override
	public void setShareCallBack(IShareCallBack callBack) {

	}
}
