/*
 * A WebView that passes every scroll-position change on to one optional listener.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewHight extends WebView {
    public WebViewHight.ScrollInterface scrollListener;

    public WebViewHight(Context context) {
        super(context);
    }

    public WebViewHight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewHight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll state is already updated when the listener
        // receives the new and old left/top offsets.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        // Replaces any earlier listener; null turns forwarding off.
        this.scrollListener = scrollInterface;

    }

    public interface ScrollInterface {
        public void onSChanged(int l, int t, int oldl, int oldt);
    }
}
