/*
 * Shows a modal handwriting-signature dialog and hands the drawn signature back through
 * SignatureListener, either as the pad's own bitmap or stamped onto a picture loaded from a file.
 * A single instance, reached through getInstance, keeps one cached dialog in mDialog and the
 * shrunk base picture in mBaseBitmap, and all three showSignatureDialog overloads share both
 * fields. Each overload builds the same view tree only while mDialog is null. Pressing done on a
 * non-empty pad sets mDialog back to null. The file overloads load the base picture before any
 * dialog work, and their done handlers pass it with the pad bitmap to a createSignFile overload.
 * destorySignatureDialog releases the dialog, the bitmap and the singleton, so getInstance must be
 * called again afterwards.
 */
package com.soltetra.anychat.signature;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class AnyChatSignature {

	// 定义手写签名接口，处理签名完成后的响应操作
	public interface SignatureListener {
		
		// signBitmap签名图片(bitmap)
		void onSignatureDone(Bitmap signBitmap);

	}
	/**
	 * Cached dialog shared by every overload. While it is non-null a call only re-shows it, so the
	 * activity, listener and position captured when it was built stay in use, and the arguments of
	 * the current call are not attached to it.
	 */
	AlertDialog mDialog;
	
	/**
	 * Base picture loaded by the two file overloads. createSignFile draws onto the bitmap it is
	 * given and returns that same object, so the bitmap a file-overload listener receives is this
	 * one until destorySignatureDialog recycles it.
	 */
	Bitmap mBaseBitmap;
	// 单例对象
	static private AnyChatSignature sInstance;

	/**
	 * 获取本类单例对象
	 * @return
	 */
	static public AnyChatSignature getInstance() {
		// The outer test skips the lock once an instance exists; the inner test stops a second
		// thread that also saw null from creating a second instance.
		if (sInstance == null) {
			synchronized (AnyChatSignature.class) {
				if (sInstance == null)
					sInstance = new AnyChatSignature();
			}
		}
		return sInstance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private AnyChatSignature() {

	}

	/**
	 * 显示手写签名对话框
	 * @param activity 
	 * @param listener 签名完成后响应的回调接口
	 * @return
	 */
	public AlertDialog showSignatureDialog(final Activity activity,
			final SignatureListener listener) {
		// The view tree is built only on the first call, or after done or destorySignatureDialog
		// has set mDialog to null; otherwise control goes straight to re-showing the existing
		// dialog.
		if (mDialog == null) {
			// The screen size in pixels, read from the activity's display, sets the pad height
			// below.
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindow().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			final int dialogWidth = dm.widthPixels;
			final int dialogHeight = dm.heightPixels;
			// 最外层LinearLayout
			LinearLayout linearLayout = new LinearLayout(activity);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			// 主要部分的FrameLayout用FrameLayout.LayoutParams来设置它的宽和高
			FrameLayout frameLayout =new FrameLayout(activity) ;
			frameLayout.setPadding(10, 10, 10, 10);
			FrameLayout.LayoutParams frameLayoutParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			frameLayout.setLayoutParams(frameLayoutParam);
			linearLayout.addView(frameLayout);
			// 创建手写板的提示文字
			TextView tv_hint = new TextView(activity);
			tv_hint.setText("手写签名");
			tv_hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
			tv_hint.setTextColor(Color.parseColor("#aaaaaa"));
			tv_hint.setGravity(Gravity.CENTER);
			// 提示文字和手写板共用的LayoutParams
			final LinearLayout.LayoutParams frameLayoutParams =new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// 按照屏幕方向，设置提示文字的宽和高
			switch (activity.getResources().getConfiguration().orientation) {
			// The pad is a quarter of the screen width high in landscape and a quarter of the
			// screen height otherwise, using integer division. A 1920x1080 landscape screen gives
			// 1920/4 = 480, and a 1080x1920 portrait screen also gives 480. The width copies
			// frameLayoutParam.width, which is FILL_PARENT.
			case Configuration.ORIENTATION_LANDSCAPE: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕宽度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogWidth / 4;
				break;
			}
			case Configuration.ORIENTATION_PORTRAIT: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			default: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			}
			// 设置提示文字的宽和高
			tv_hint.setLayoutParams(frameLayoutParams);
			frameLayout.addView(tv_hint);
			// 创建签名板
			final SignatureView paintView = new SignatureView(activity);
			// 设置签名板的宽和高
			paintView.setLayoutParams(frameLayoutParams);
			// Added after the hint, so the FrameLayout draws the pad on top of it. Both children
			// use frameLayoutParams and so cover the same area.
			frameLayout.addView(paintView);
			LinearLayout view = new LinearLayout(activity);
			LinearLayout.LayoutParams temp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A grey strip 3 pixels high separates the pad from the button bar.
			temp.height = 3;
			view.setLayoutParams(temp);
			view.setBackgroundColor(Color.parseColor("#dddddd"));
			linearLayout.addView(view);
			// 放置按钮的LinearLayout
			LinearLayout btn_bar = new LinearLayout(activity);
			btn_bar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.addView(btn_bar);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The rewrite and done buttons share this one weighted params object, so they split
			// the bar's width equally on either side of the 3-pixel separator.
			layoutParams.weight = 1;
			// 重写按钮
			final TextView btn_rewrite = new TextView(activity);
			btn_rewrite.setText("重写");
			btn_rewrite.setPadding(0, 30, 0, 30);
			btn_rewrite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_rewrite.setTextColor(Color.parseColor("#333333"));
			btn_rewrite.setGravity(Gravity.CENTER);
			btn_rewrite.setLayoutParams(layoutParams);
			btn_bar.addView(btn_rewrite);
			LinearLayout v = new LinearLayout(activity);
			LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
			separatorParams.width = 3;
			v.setLayoutParams(separatorParams);
			v.setBackgroundColor(Color.parseColor("#dddddd"));
			btn_bar.addView(v);
			// 完成按钮
			final TextView btn_done = new TextView(activity);
			btn_done.setText("完成");
			btn_done.setPadding(0, 30, 0, 30);
			btn_done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_done.setTextColor(Color.parseColor("#333333"));
			btn_done.setGravity(Gravity.CENTER);
			btn_done.setLayoutParams(layoutParams);
			btn_bar.addView(btn_done);
			// 创建Dialog
			mDialog = new AlertDialog.Builder(activity,
					AlertDialog.THEME_HOLO_LIGHT).setView(linearLayout).create();
			mDialog.setInverseBackgroundForced(true);
			// Neither the back key nor a touch outside closes the dialog; in this code the user
			// closes it by pressing done on a non-empty pad.
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);

			// 按下完成按钮，回调listener接口
			btn_done.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty pad path means nothing has been drawn, so the dialog stays open and
					// a toast asks for a signature instead.
					if (!paintView.getPath().isEmpty()) {
						// The listener receives the pad bitmap before the dialog is dismissed.
						// Nulling mDialog afterwards makes the next call build a new dialog and an
						// empty pad instead of re-showing the signed one.
						listener.onSignatureDone(paintView.getBitmap());
						mDialog.dismiss();
						mDialog = null;
					} else {
						Toast.makeText(activity, "请先签名，谢谢", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

			// 按下重写按钮，清除签名板内容
			btn_rewrite.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					paintView.clear();
				}
			});
		}
		// A dialog already on screen is cancelled and then shown again. The same dialog object is
		// returned either way, so callers can keep or dismiss it.
		if (mDialog.isShowing())
			mDialog.cancel();
		mDialog.show();
		return mDialog;
	}
	
	/**
	 * 显示手写签名对话框，签名完成后将签名绘制到文件图片的右下角
	 * @param activity
	 * @param path 底图文件路径
	 * @param listener 签名完成后相应的回调接口
	 */
	
	public AlertDialog showSignatureDialog(final Activity activity,final String path,
			final SignatureListener listener) {
		// Cleared first so that a missing or undecodable file cannot leave the previous call's
		// picture in place.
		mBaseBitmap=null;
		File file=new File(path);
		if(file.exists()){
			//通过路径获取文件bitmap
			Bitmap decoded=BitmapFactory.decodeFile(path);
			if(decoded!=null){
				// Takes an RGB_565 copy of the decoded picture (no alpha channel), made mutable.
				// decodeFile returns null when the file cannot be decoded, and that case is
				// skipped.
				mBaseBitmap=decoded.copy(Bitmap.Config.RGB_565, true);
			}
		}
		//对bitmap进行压缩
		mBaseBitmap=ThumbnailUtils.extractThumbnail(mBaseBitmap, 720, 540);
		// extractThumbnail scales and centre-crops the picture to 720x540 and returns null for a
		// null source. A missing or unreadable file therefore ends here, with a toast and a null
		// return, before any dialog is built.
		if(mBaseBitmap==null){
			Toast.makeText(activity, "请传递签名文件", Toast.LENGTH_SHORT).show();
			return null;
		}
		// The layout steps below match the first overload; only the done handler differs.
		if (mDialog == null) {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindow().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			final int dialogWidth = dm.widthPixels;
			final int dialogHeight = dm.heightPixels;
			// 最外层LinearLayout
			LinearLayout linearLayout = new LinearLayout(activity);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			// 主要部分的FrameLayout用FrameLayout.LayoutParams来设置它的宽和高
			FrameLayout frameLayout =new FrameLayout(activity) ;
			frameLayout.setPadding(10, 10, 10, 10);
			FrameLayout.LayoutParams frameLayoutParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			frameLayout.setLayoutParams(frameLayoutParam);
			linearLayout.addView(frameLayout);
			// 创建手写板的提示文字
			TextView tv_hint = new TextView(activity);
			tv_hint.setText("手写签名");
			tv_hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
			tv_hint.setTextColor(Color.parseColor("#aaaaaa"));
			tv_hint.setGravity(Gravity.CENTER);
			// 提示文字和手写板共用的LayoutParams
			final LinearLayout.LayoutParams frameLayoutParams =new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// 按照屏幕方向，设置提示文字的宽和高
			switch (activity.getResources().getConfiguration().orientation) {
			case Configuration.ORIENTATION_LANDSCAPE: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕宽度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogWidth / 4;
				break;
			}
			case Configuration.ORIENTATION_PORTRAIT: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			default: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			}
			// 设置提示文字的宽和高
			tv_hint.setLayoutParams(frameLayoutParams);
			frameLayout.addView(tv_hint);
			// 创建签名板
			final SignatureView paintView = new SignatureView(activity);
			// 设置签名板的宽和高
			paintView.setLayoutParams(frameLayoutParams);
			frameLayout.addView(paintView);
			LinearLayout view = new LinearLayout(activity);
			LinearLayout.LayoutParams temp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			temp.height = 3;
			view.setLayoutParams(temp);
			view.setBackgroundColor(Color.parseColor("#dddddd"));
			linearLayout.addView(view);
			// 放置按钮的LinearLayout
			LinearLayout btn_bar = new LinearLayout(activity);
			btn_bar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.addView(btn_bar);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			// 重写按钮
			final TextView btn_rewrite = new TextView(activity);
			btn_rewrite.setText("重写");
			btn_rewrite.setPadding(0, 30, 0, 30);
			btn_rewrite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_rewrite.setTextColor(Color.parseColor("#333333"));
			btn_rewrite.setGravity(Gravity.CENTER);
			btn_rewrite.setLayoutParams(layoutParams);
			btn_bar.addView(btn_rewrite);
			LinearLayout v = new LinearLayout(activity);
			LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
			separatorParams.width = 3;
			v.setLayoutParams(separatorParams);
			v.setBackgroundColor(Color.parseColor("#dddddd"));
			btn_bar.addView(v);
			// 完成按钮
			final TextView btn_done = new TextView(activity);
			btn_done.setText("完成");
			btn_done.setPadding(0, 30, 0, 30);
			btn_done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_done.setTextColor(Color.parseColor("#333333"));
			btn_done.setGravity(Gravity.CENTER);
			btn_done.setLayoutParams(layoutParams);
			btn_bar.addView(btn_done);
			// 创建Dialog
			mDialog = new AlertDialog.Builder(activity,
					AlertDialog.THEME_HOLO_LIGHT).setView(linearLayout).create();
			mDialog.setInverseBackgroundForced(true);
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);

			// 按下完成按钮，回调listener接口
			btn_done.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!paintView.getPath().isEmpty()) {
						// Here the dialog is dismissed and released before the listener runs. The
						// listener receives mBaseBitmap as it stands at click time, with the pad
						// bitmap drawn near its lower-right corner.
						mDialog.dismiss();
						mDialog = null;
						listener.onSignatureDone(createSignFile(mBaseBitmap, paintView.getBitmap()));//回调函数，返回合成后的bitmap对象
					} else {
						Toast.makeText(activity, "请先签名，谢谢", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

			// 按下重写按钮，清除签名板内容
			btn_rewrite.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					paintView.clear();
				}
			});
		}
		if (mDialog.isShowing())
			mDialog.cancel();
		mDialog.show();
		return mDialog;
	}
	
	/**
	 * @param signPath 底图文件路径
	 * @param listener 签名完成后的回调函数
	 * @param positionX 开始绘制的x轴坐标
	 * @param positionY 开始绘制的y轴坐标
	 * @return
	 */
	public AlertDialog showSignatureDialog(final Activity activity,final String signPath,final int positionX,final int positionY,
			final SignatureListener listener) {
		// Same loading steps as the path-only overload; a null return again means no usable
		// picture was found.
		mBaseBitmap=null;
		File file=new File(signPath);
		if(file.exists()){
			//通过路径获取文件bitmap
			Bitmap decoded=BitmapFactory.decodeFile(signPath);
			if(decoded!=null){
				mBaseBitmap=decoded.copy(Bitmap.Config.RGB_565, true);
			}
		}
		//对bitmap进行压缩
		mBaseBitmap=ThumbnailUtils.extractThumbnail(mBaseBitmap, 720, 540);
		if(mBaseBitmap==null){
			Toast.makeText(activity, "请传递签名文件", Toast.LENGTH_SHORT).show();
			return null;
		}
		if (mDialog == null) {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindow().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			final int dialogWidth = dm.widthPixels;
			final int dialogHeight = dm.heightPixels;
			// 最外层LinearLayout
			LinearLayout linearLayout = new LinearLayout(activity);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.CENTER);
			// 主要部分的FrameLayout用FrameLayout.LayoutParams来设置它的宽和高
			FrameLayout frameLayout =new FrameLayout(activity) ;
			frameLayout.setPadding(10, 10, 10, 10);
			FrameLayout.LayoutParams frameLayoutParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			frameLayout.setLayoutParams(frameLayoutParam);
			linearLayout.addView(frameLayout);
			// 创建手写板的提示文字
			TextView tv_hint = new TextView(activity);
			tv_hint.setText("手写签名");
			tv_hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
			tv_hint.setTextColor(Color.parseColor("#aaaaaa"));
			tv_hint.setGravity(Gravity.CENTER);
			// 提示文字和手写板共用的LayoutParams
			final LinearLayout.LayoutParams frameLayoutParams =new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// 按照屏幕方向，设置提示文字的宽和高
			switch (activity.getResources().getConfiguration().orientation) {
			case Configuration.ORIENTATION_LANDSCAPE: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕宽度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogWidth / 4;
				break;
			}
			case Configuration.ORIENTATION_PORTRAIT: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			default: {
				// 设置提示文字为手机屏幕的宽，和手机屏幕高度的1/4
				frameLayoutParams.width = frameLayoutParam.width;
				frameLayoutParams.height = dialogHeight / 4;
				break;
			}
			}
			// 设置提示文字的宽和高
			tv_hint.setLayoutParams(frameLayoutParams);
			frameLayout.addView(tv_hint);
			// 创建签名板
			final SignatureView paintView = new SignatureView(activity);
			// 设置签名板的宽和高
			paintView.setLayoutParams(frameLayoutParams);
			frameLayout.addView(paintView);
			LinearLayout view = new LinearLayout(activity);
			LinearLayout.LayoutParams temp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			temp.height = 3;
			view.setLayoutParams(temp);
			view.setBackgroundColor(Color.parseColor("#dddddd"));
			linearLayout.addView(view);
			// 放置按钮的LinearLayout
			LinearLayout btn_bar = new LinearLayout(activity);
			btn_bar.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			linearLayout.addView(btn_bar);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			// 重写按钮
			final TextView btn_rewrite = new TextView(activity);
			btn_rewrite.setText("重写");
			btn_rewrite.setPadding(0, 30, 0, 30);
			btn_rewrite.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_rewrite.setTextColor(Color.parseColor("#333333"));
			btn_rewrite.setGravity(Gravity.CENTER);
			btn_rewrite.setLayoutParams(layoutParams);
			btn_bar.addView(btn_rewrite);
			LinearLayout v = new LinearLayout(activity);
			LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
			separatorParams.width = 3;
			v.setLayoutParams(separatorParams);
			v.setBackgroundColor(Color.parseColor("#dddddd"));
			btn_bar.addView(v);
			// 完成按钮
			final TextView btn_done = new TextView(activity);
			btn_done.setText("完成");
			btn_done.setPadding(0, 30, 0, 30);
			btn_done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			btn_done.setTextColor(Color.parseColor("#333333"));
			btn_done.setGravity(Gravity.CENTER);
			btn_done.setLayoutParams(layoutParams);
			btn_bar.addView(btn_done);
			// 创建Dialog
			mDialog = new AlertDialog.Builder(activity,
					AlertDialog.THEME_HOLO_LIGHT).setView(linearLayout).create();
			mDialog.setInverseBackgroundForced(true);
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);

			// 按下完成按钮，回调listener接口,将手写签名绘制到文件图片的指定位置
			btn_done.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!paintView.getPath().isEmpty()) {
						mDialog.dismiss();
						mDialog = null;
						// positionX and positionY are the values this dialog was built with.
						// Values out of range fall back to lower-right placement inside
						// createSignFile.
						Bitmap out=createSignFile(positionX,positionY,mBaseBitmap,paintView.getBitmap());
						listener.onSignatureDone(out);
					} else {
						Toast.makeText(activity, "请先签名，谢谢", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

			// 按下重写按钮，清除签名板内容
			btn_rewrite.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					paintView.clear();
				}
			});
		}
		if (mDialog.isShowing())
			mDialog.cancel();
		mDialog.show();
		return mDialog;
	}
	
	/**
	 * Draws sigBitmap onto srcBitmap with the signature's lower-right corner 40 pixels in from the
	 * base's lower-right corner, then returns srcBitmap itself. For a 720x540 base and a 600x200
	 * signature, x = 720-600-40 = 80 and y = 540-200-40 = 300. A signature wider or taller than
	 * the base minus 40 gives a negative offset and is drawn partly past the left or top edge. Any
	 * exception is printed, and the base is still returned with whatever was drawn before the
	 * failure.
	 */
	final Bitmap createSignFile(Bitmap srcBitmap ,Bitmap sigBitmap){
		ByteArrayOutputStream out=null;
		try{
			out=new ByteArrayOutputStream() ;
			int positionX=srcBitmap.getWidth()-sigBitmap.getWidth()-40;
			int positionY=srcBitmap.getHeight()-sigBitmap.getHeight()-40;
			Canvas canvas=new Canvas(srcBitmap);
			canvas.drawBitmap(sigBitmap, positionX, positionY, null);
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// The stream is closed in finally even when drawing fails; an error on close is only
			// printed.
			if(out!=null){
				try {
					out.close() ;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return srcBitmap;
	}
	
	/**
	 * Same drawing as the two-argument overload, but with a caller-chosen top-left corner. Each
	 * coordinate is kept only if the whole signature fits on that axis, from 0 to the base size
	 * minus the signature size; otherwise it falls back to the 40-pixel lower-right offset.
	 * Example: base 720x540, signature 300x200. positionX 500 exceeds 420 and becomes 380,
	 * positionY -5 becomes 300, and positionY 100 is kept.
	 */
	final Bitmap createSignFile(int positionX,int positionY,Bitmap srcBitmap ,Bitmap sigBitmap){
		ByteArrayOutputStream out = null;
		// 坐标越界时，默认从右下角开始放置签名
		try {
			// The axes are checked separately, so a valid x can be paired with a fallback y.
			if (positionX<0||positionX>srcBitmap.getWidth()-sigBitmap.getWidth()) {
				positionX=srcBitmap.getWidth()-sigBitmap.getWidth()-40;
			}
			if(positionY<0||positionY>srcBitmap.getHeight()-sigBitmap.getHeight()){
				positionY=srcBitmap.getHeight()-sigBitmap.getHeight()-40;
			}
			out = new ByteArrayOutputStream();
			Canvas canvas = new Canvas(srcBitmap);
			canvas.drawBitmap(sigBitmap, positionX, positionY, null);
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return srcBitmap;
	}

	/**
	 * 在退出手写签名Activity时，清空本类占用资源
	 */
	public void destorySignatureDialog() {
		// Dismisses the dialog only if it is showing, then drops the reference so that a later
		// call builds a new dialog.
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
			mDialog = null;
		}
		// Recycling frees mBaseBitmap's pixels. The file overloads hand this same object to the
		// listener, so a listener that kept it must not use it after this call.
		if(mBaseBitmap!=null){
			mBaseBitmap.recycle();
			mBaseBitmap=null;
		}
		// Dropping the singleton makes the next getInstance create a new instance. A reference
		// obtained earlier still points to the old instance, which now has no dialog or bitmap.
		sInstance = null;
	}

}
