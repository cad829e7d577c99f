/*
 * Builds a fixed row of four buttons around a weighted title and hands them out through getters so
 * the host can bind clicks and texts; setTitle and setSecondTitle write straight into the
 * TitleView's package-visible fields.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The navigation bar of a light page: two buttons on the left, the title (with a second title row)
 * in the middle and two buttons on the right; the right button 1 is the outer one. Each button sits
 * in its own frame so that a red badge can be laid over it.
 */
public class NavBarLayout extends LinearLayout {
    private final TextView leftBtn1;
    private final TextView leftBtn2;
    private final TextView rightBtn1;
    private final TextView rightBtn2;
    private final TitleView titleView;

    public NavBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#2F5FD6"));
        // 48dp turned into pixels for this screen, e.g. 96 px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        // Only this button starts visible, as the others are created without text; addButton sets
        // visibility once, so a button given text later must also be made visible.
        leftBtn1 = addButton(context, "返回");
        leftBtn2 = addButton(context, null);
        titleView = new TitleView(context);
        // Width 0 with weight 1 lets the title take whatever width the buttons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Added before rightBtn1, so rightBtn1 ends up at the outer right edge.
        rightBtn2 = addButton(context, null);
        rightBtn1 = addButton(context, null);
    }

    private TextView addButton(Context context, String text) {
        // The holder frame, not the button, is the row's child, leaving room to lay a badge over
        // the button.
        FrameLayout holder = new FrameLayout(context);
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 8, 24, 8);
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.addView(button, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public TextView getLeftBtn1() {
        return leftBtn1;
    }

    public TextView getLeftBtn2() {
        return leftBtn2;
    }

    public TextView getRightBtn1() {
        return rightBtn1;
    }

    public TextView getRightBtn2() {
        return rightBtn2;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.title.setText(title);
    }

    public void setSecondTitle(CharSequence title) {
        titleView.secondTitle.setText(title);
        // The row hides only when the text is empty and the row holds nothing but the second
        // title; e.g. an empty title with one flag added before it gives two children, so the row
        // stays visible.
        titleView.secondTitleContainer.setVisibility(TextUtils.isEmpty(title) && titleView.secondTitleContainer.getChildCount() <= 1 ? View.GONE : View.VISIBLE);
    }

    /** The title and, below it, a row whose last child is the second title (flags go before it). */
    public static class TitleView extends LinearLayout {
        final TextView title;
        final TextView secondTitle;
        final LinearLayout secondTitleContainer;

        TitleView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // One line only, so a long title is cut rather than making the bar taller.
            title.setSingleLine(true);
            title.setGravity(Gravity.CENTER);
            addView(title);
            secondTitleContainer = new LinearLayout(context);
            secondTitleContainer.setGravity(Gravity.CENTER);
            // Hidden until setSecondTitle gives it text or finds extra children.
            secondTitleContainer.setVisibility(View.GONE);
            secondTitle = new TextView(context);
            secondTitle.setTextColor(Color.WHITE);
            secondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            secondTitleContainer.addView(secondTitle);
            addView(secondTitleContainer);
        }

        public TextView getTitle() {
            return title;
        }

        public LinearLayout getSecondTitleViewContainer() {
            return secondTitleContainer;
        }
    }
}
