/*
 * Adds only the three standard WebView constructors, so the view can be built in code or inflated
 * from a layout, with or without a default style attribute.
 */
package com.wellebex.winner.application.activitycontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可在布局中使用、滚动可被监听（setOnScrollChangeListener）的WebView。
 */
public class ObservableWebView extends WebView {
	public ObservableWebView(Context context) {
		super(context);
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
