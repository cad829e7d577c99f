/*
 * Makes a single-line TextView scroll long text as a marquee, repeating forever, without needing
 * input focus.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯TextView，实现长文本的跑马灯效果，isFocused方法始终返回true
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupMarquee();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupMarquee();
	}

	public MarqueeTextView(Context context) {
		super(context);
		setupMarquee();
	}

	@Override
	public boolean isFocused() {
		return true;
	}
	/**
	* 初始化跑马灯
	*/
	protected void setupMarquee() {
		// -1 repeats the marquee forever; single-line mode and MARQUEE ellipsizing are also needed
		// for scrolling.
		setMarqueeRepeatLimit(-1);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setPadding(1, 0, 1, 0);
	}

}
