/*
 * A popup that wraps an inflated layout and takes touches outside itself. The layout must hold a
 * TextView with id remark. showTopCenterHorizontal measures the content and places it centred
 * above an anchor view.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

/**
 * A floating hint (layout with a remark text) shown above a view.
 */
public class FloatRemarkWindow extends PopupWindow {
    private final TextView mRemark;

    public FloatRemarkWindow(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If the layout has no remark TextView, this is null and setRemark throws a
        // NullPointerException.
        mRemark = getContentView().findViewById(R.id.remark);
        setOutsideTouchable(true);
    }

    public void setRemark(CharSequence remark) {
        mRemark.setText(remark);
    }

    /** Shows the window centred over anchor, space pixels above it. */
    public void showTopCenterHorizontal(View anchor, int space) {
        View content = getContentView();
        // The content has not been laid out before the first show, so it is measured here with no
        // limits to learn its size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // For example, an anchor at x 100 that is 200 wide, with content 120 wide, gives x = 100 +
        // (200 - 120) / 2 = 140. y puts the content's bottom space pixels above the anchor's top.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = location[1] - content.getMeasuredHeight() - space;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
