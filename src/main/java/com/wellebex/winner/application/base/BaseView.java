/*
 * Base for view controllers that act like screens without being Activities. The constructor stores
 * context, id and bundle, creates a LayoutInflater from the context and then calls initViews(), so
 * a subclass can build rootView before anything reads it. init() is a second, later setup hook.
 * The lifecycle and key methods are empty defaults for subclasses to override. Each instance is
 * also a click and touch listener, and all instances share one static Handler.
 */
package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellebex.winner.tools.HsLog;

public abstract class BaseView implements View.OnClickListener, View.OnTouchListener {

	public Context context;

	public ViewGroup rootView;

	protected String viewId;

	public Bundle bundle;

	/**
	 * 从资源文件中获得一个布局
	 */
	protected LayoutInflater inflater;

	/**
	 * Static, so setHandler replaces the handler seen by every BaseView at once.
	 */
	protected static Handler handler;

	public static void setHandler(Handler handler) {
		BaseView.handler = handler;
	}

	/**
	 * 初始化控件
	 * 
	 * @param context
	 */
	public BaseView(Context context, String viewId, Bundle bundle) {
		this.context = context;
		this.viewId = viewId;
		this.bundle = bundle;
		inflater = LayoutInflater.from(context);
		// This runs before the subclass constructor body, so subclass fields set in their
		// declarations or constructors are not assigned yet inside initViews.
		initViews();
	}

	public View getView() {

		// getView assumes rootView has already been built. A view without layout params gets
		// fill-parent params in both directions.
		if (rootView.getLayoutParams() == null) {
			rootView.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT));
		}
		return rootView;
	}

	public String getId() {
		return viewId;
	}

	protected abstract void initViews();

	protected abstract void init();

	public void onDestory() {

	}

	public void onPause() {

	}

	public void onResume() {

	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		HsLog.debug("===============");
		// Returning true consumes every touch on views that use this listener.
		return true;
	}

	@Override
	public void onClick(View v) {

	}

	protected View findView(int res) {
		return rootView.findViewById(res);
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
