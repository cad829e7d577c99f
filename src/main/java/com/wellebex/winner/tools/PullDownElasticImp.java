/*
 * Builds the whole header in the constructor as one centred row: the arrow, a spinner, and a
 * column holding the tip and last-update texts. The pull-to-refresh view then drives it only
 * through visibility and text calls. The arrow is a text glyph rather than an image, so
 * setArrowImageView swaps the character and the rotation animations act on that text view.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The plain header/footer of a pull-to-refresh scroll view, built in code. */
public class PullDownElasticImp implements IPullDownElastic {

    private final LinearLayout layout;
    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView tips;
    private final TextView lastUpdate;
    private final int height;

    public PullDownElasticImp(Context context) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // The 50dp height in pixels serves both as the row's minimum height and as the value
        // getElasticHeight reports.
        height = Tool.dpToPx(50);
        arrow = new TextView(context);
        arrow.setText("↓");
        layout.addView(arrow);
        progress = new ProgressBar(context);
        // The spinner starts hidden until showProgressBar or showBlackCycle shows it.
        progress.setVisibility(View.GONE);
        layout.addView(progress, new LinearLayout.LayoutParams(Tool.dpToPx(20), Tool.dpToPx(20)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(Tool.dpToPx(8), 0, 0, 0);
        tips = new TextView(context);
        lastUpdate = new TextView(context);
        lastUpdate.setTextSize(11);
        texts.addView(tips);
        texts.addView(lastUpdate);
        layout.addView(texts);
        layout.setMinimumHeight(height);
    }

    @Override
    public View getElasticLayout() {
        return layout;
    }

    @Override
    public int getElasticHeight() {
        return height;
    }

    @Override
    public void setArrowImageView(String direction) {
        // Any direction other than "UP", null included, shows the down arrow.
        arrow.setText("UP".equals(direction) ? "↑" : "↓");
    }

    @Override
    public void showArrow(int visibility) {
        arrow.setVisibility(visibility);
    }

    @Override
    public void showProgressBar(int visibility) {
        progress.setVisibility(visibility);
    }

    @Override
    public void showBlackCycle(int visibility) {
        // This is the same spinner as in showProgressBar, so the last of the two calls decides its
        // visibility.
        progress.setVisibility(visibility);
    }

    @Override
    public void showRefresh(int visibility) {
        tips.setVisibility(visibility);
    }

    @Override
    public void showLastUpdate(int visibility) {
        lastUpdate.setVisibility(visibility);
    }

    @Override
    public void setTips(String text) {
        tips.setText(text);
    }

    @Override
    public void setLastUpdateText(String text) {
        lastUpdate.setText(text);
    }

    @Override
    public void startAnimation(RotateAnimation animation) {
        arrow.startAnimation(animation);
    }

    @Override
    public void clearAnimation() {
        arrow.clearAnimation();
    }

    /**
     * The state has no effect on this header; its look comes only from the caller's visibility and
     * text calls.
     */
    @Override
    public void changeElasticState(int state, boolean animated) {
    }
}
