/*
 * A red rounded TextView used as a badge: with no text it is a dot at least 8dp across, and
 * setBadgeText widens it for text.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A red badge over a navigation bar button: a dot, or a count or short text in white. */
public class BadgeRedView extends TextView {

    public BadgeRedView(Context context) {
        super(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.RED);
        // A radius far larger than the view makes the ends fully round, a circle at the minimum
        // size.
        shape.setCornerRadius(100);
        setBackgroundDrawable(shape);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setMinWidth(size);
        setMinHeight(size);
    }

    public void setBadgeText(String text) {
        setText(text);
        // Six pixels of side padding only when there is text, e.g. "12"; null or "" keeps the bare
        // dot.
        setPadding(text == null || text.length() == 0 ? 0 : 6, 0, text == null || text.length() == 0 ? 0 : 6, 0);
    }
}
