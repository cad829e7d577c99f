/*
 * A WebView subclass that sorts each scroll into bottom, top or middle and reports it to a single
 * OnScrollChangeListener. It also fades in YaHtmlActivity.instance's participate button after
 * one-pixel scroll steps and after taps, depending on the activity's fadeIn and downFadeIn flags.
 * A listener and a live activity instance must both exist before the first scroll or touch.
 */
package com.wellebex.winner.application.activity.yaqh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class YaObservableWebView extends WebView {

	public OnScrollChangeListener scrollListener;
	public YaObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public YaObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YaObservableWebView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// For example, a content height of 1000 at scale 2.0 gives 2000. With a height of 800 and
		// scrollY of 1195, the difference is |2000-1995| = 5, which is under 10, so this is the
		// bottom. The bottom test runs first, so a page shorter than the view reports the end
		// rather than the top.
		if (Math.abs((getContentHeight() * getScale()) - (getHeight() + getScrollY())) < 10.0f) { // 已经处于底端
			scrollListener.onPageEnd(l, t, oldl, oldt);
		} else if (this.getScrollY() == 0) { //已经处于顶端
			scrollListener.onPageTop(l, t, oldl, oldt);
		} else {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
		// A one-pixel upward step re-arms downFadeIn, allowing the button to fade in again after
		// the bottom was reached.
		if (oldt - t == 1 ) { 
			YaHtmlActivity.instance.downFadeIn=true;
		}
		if ((t - oldt == 1 || oldt - t == 1)&&YaHtmlActivity.instance.fadeIn&&YaHtmlActivity.instance.downFadeIn) {
			YaHtmlActivity.instance.parTookButton.setAlpha(0.f);
			YaHtmlActivity.instance.parTookButton.animate().alpha(1.0f).setDuration(1500).setListener(null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean res = super.onTouchEvent(event);
		if(isClickable()){
			if (event.getAction() == MotionEvent.ACTION_UP && YaHtmlActivity.instance.fadeIn) {
				YaHtmlActivity.instance.parTookButton.setAlpha(0.f);
				YaHtmlActivity.instance.parTookButton.animate().alpha(1.0f).setDuration(1000).setListener(null);
			}
		}
		// Reports the event as consumed unless the WebView ignored it and the view is not
		// clickable.
		if(!res && !isClickable()){
			return false;
		}else{
			return true;
		}
	}

	public interface OnScrollChangeListener {

		void onPageEnd(int l, int t, int oldl, int oldt);
		
		void onPageTop(int l, int t, int oldl, int oldt);

		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public void setOnScrollChangeListener(OnScrollChangeListener listener) {
		this.scrollListener = listener;
	}
}
