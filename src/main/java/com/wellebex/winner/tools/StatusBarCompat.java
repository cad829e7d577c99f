/*
 * Colors the status bar. On API 21 and above it uses Window.setStatusBarColor; on API 19 and 20 it
 * places a view of status bar height as the last child of the content view and colors it; below 19
 * it does nothing. getStatusBarHeight reads the system status_bar_height dimension.
 */
package com.wellebex.winner.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StatusBarCompat {

    private static final int NO_COLOR = -1;
    /**
     * Used on API 19 and 20 when NO_COLOR is passed.
     */
    private static final int DEFAULT_BAR_COLOR = Color.parseColor("#20000000");

    /**
     * 使用默认颜色设置状态栏颜色
     */
    public static void setDefaultStatusBarColor(Activity activity) {
        // On API 21 and above NO_COLOR leaves the window color unchanged.
        setStatusBarColor2(activity, NO_COLOR);
    }

    @TargetApi(21)
    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (color != NO_COLOR) {
                Window window = activity.getWindow();
                window.setStatusBarColor(color);
            }
        } else if (Build.VERSION.SDK_INT >= 19 &&
                Build.VERSION.SDK_INT < 21) {
            int realColor = DEFAULT_BAR_COLOR;
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (color != -1) realColor = color;
            // A bar view added by an earlier call sits as the content view's last child.
            View statusBarView = contentView.getChildAt(contentView.getChildCount() - 1);
            // The last child counts as the bar only when its measured height equals the status
            // bar height.
            if (statusBarView != null && statusBarView.getMeasuredHeight() == getStatusBarHeight(activity)) {
                //contentView已经添加了状态栏，只需改变颜色
                statusBarView.setBackgroundColor(realColor);
                return;
            }
            statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusBarView.setBackgroundColor(realColor);
            // Appended last, so that a later call finds it and only recolors it.
            contentView.addView(statusBarView, lp);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource leaves the height at 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
