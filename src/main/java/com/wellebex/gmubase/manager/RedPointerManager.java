package com.wellebex.gmubase.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.NavBarLayout;

import org.json.JSONObject;

/**
 * The red badges of a page's navigation bar buttons. Slots: 0 right button 1, 1 right button 2,
 * 2 left button 1, 3 left button 2. Badges show only while the page is in view.
 */
public class RedPointerManager {
    private Activity activity;
    private NavBarLayout header;
    private BadgeRedView[] views;
    private final JSONObject[] data = new JSONObject[4];
    private boolean viewAppear;

    public void register(Activity activity, NavBarLayout header, BadgeRedView[] views) {
        this.activity = activity;
        this.header = header;
        this.views = views;
    }

    private TextView button(int slot) {
        if (header == null) {
            return null;
        }
        switch (slot) {
            case 0: return header.getRightBtn1();
            case 1: return header.getRightBtn2();
            case 2: return header.getLeftBtn1();
            default: return header.getLeftBtn2();
        }
    }

    /** Keeps the badge data of a slot ("text" or "num" is shown; empty is a dot) and shows it. */
    public void showRedPointer(JSONObject badge, int slot) {
        data[slot] = badge != null ? badge : new JSONObject();
        if (viewAppear) {
            show(slot);
        }
    }

    /** Shows every kept badge (when the page comes into view). */
    public void showRedPointer() {
        for (int slot = 0; slot < data.length; slot++) {
            if (data[slot] != null) {
                show(slot);
            }
        }
    }

    private void show(int slot) {
        TextView button = button(slot);
        if (button == null || views == null || activity == null) {
            return;
        }
        if (views[slot] == null) {
            views[slot] = new BadgeRedView(activity);
            ((ViewGroup) button.getParent()).addView(views[slot],
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        views[slot].setBadgeText(data[slot].optString("text", data[slot].optString("num", "")));
        views[slot].setVisibility(View.VISIBLE);
    }

    /** Puts the message on the badged button under the tag key, for its click. */
    public void setRedPointTag(int key, int slot, String msg) {
        TextView button = button(slot);
        if (button != null && key != 0) {
            button.setTag(key, msg);
        }
    }

    public void deleteRedPointer(int slot) {
        data[slot] = null;
        if (views != null && views[slot] != null) {
            ((ViewGroup) views[slot].getParent()).removeView(views[slot]);
            views[slot] = null;
        }
    }

    public void hideRedPointer() {
        if (views == null) {
            return;
        }
        for (BadgeRedView view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setViewAppear(boolean appear) {
        viewAppear = appear;
    }
}
