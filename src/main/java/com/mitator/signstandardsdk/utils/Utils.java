/*
 * Gives a text button a background that follows its enabled state, with both colours taken from
 * the style that Base returns, and makes its text white.
 */
package com.mitator.signstandardsdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.http.bean.TtdStyle;

public class Utils {
    /** Colours the button by the SDK style: one colour enabled, another disabled. */
    public static void setBtnDrawable(TextView button, Context context) {
        TtdStyle style = Base.getStyle();
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(Color.parseColor(style.getBtnBgColorEnable())));
        // The empty state set matches every state, so it must come after the enabled entry:
        // StateListDrawable uses the first entry that matches, and put first this one would hide
        // the enabled colour.
        drawable.addState(new int[]{}, new ColorDrawable(Color.parseColor(style.getBtnBgColorDisable())));
        button.setBackground(drawable);
        button.setTextColor(Color.WHITE);
    }
}
