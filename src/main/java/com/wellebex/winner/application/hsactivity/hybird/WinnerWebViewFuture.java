/*
 * Subclass of WinnerWebView that keeps its own last URL, pattern list and match cache, so
 * addUrlPattern and isUrlAllowed here never touch the parent's lists. loadPage records each real
 * URL before passing it on, and the parent still handles the error overlay. Touches also tell the
 * enclosing view not to intercept while a gesture is under way.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class WinnerWebViewFuture extends WinnerWebView{
    /**
     * Same text as the parent's ERROR_MARKER, so super.loadPage treats it as the error marker.
     */
    public static final String ERROR_MARKER2 = "winner_web_error";
    String url;

    private ArrayList<Pattern> patterns2 = new ArrayList<Pattern>();
    private HashMap<String, Boolean> cache2 = new HashMap<String, Boolean>();

    public WinnerWebViewFuture(Context context) {
        super(context);
        // This initView is the class's own empty private method, so it does not repeat the
        // parent's setup. This constructor adds no default pattern.
        initView();
    }

    public WinnerWebViewFuture(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        addDefaultPattern();
    }

    public WinnerWebViewFuture(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        addDefaultPattern();
    }

    private void initView() {
    }

    @Override
    public void loadPage(String url) {
        // The marker goes to the parent, which shows its error overlay; url keeps the failed address.
        if (url == null || !url.equals(ERROR_MARKER2)) {
            this.url = url;
        }
        super.loadPage(url);
    }

    @Override
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                // After an error this reloads the address that failed.
                WinnerWebViewFuture.this.loadPage(url);
            }
        });
    }


    private void addDefaultPattern() {
        // Uses the parent's package-level hostRule, so the default host gets the same boundary
        // rule as added patterns.
        patterns2.add(Pattern.compile("^https?://" + hostRule("203.0.113.10:9325")));
    }

    @Override
    public void addUrlPattern(String pattern, boolean accessToSubdomain) {
        try {
            if (pattern.compareTo("*") == 0) {
                patterns2.add(Pattern.compile(".*"));
                return;
            }

            if (accessToSubdomain) {
                if (pattern.startsWith("http"))
                    patterns2.add(Pattern.compile("^https?://([^/?#@:\\\\]*\\.)?" + hostRule(pattern.replaceFirst("^https?://", ""))));
                else
                    patterns2.add(Pattern.compile("^https?://([^/?#@:\\\\]*\\.)?" + hostRule(pattern)));
            } else {
                if (pattern.startsWith("http")) {
                    patterns2.add(Pattern.compile("^https?://" + hostRule(pattern.replaceFirst("^https?://", ""))));
                } else {
                    patterns2.add(Pattern.compile("^https?://" + hostRule(pattern)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUrlAllowed(String url) {
        if (cache2.get(url) != null)
            return true;
        for (Pattern pattern : patterns2) {
            if (pattern.matcher(url).find()) {
                cache2.put(url, true);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP, including ACTION_CANCEL, asks the parent to leave the
        // gesture to this view. The view must be attached, since getParent() is dereferenced.
        if(ev.getAction()==MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

}
