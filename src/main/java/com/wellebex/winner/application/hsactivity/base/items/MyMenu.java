/*
 * Shows a PopupMenu under an anchor view, built from the current item array, and reports the
 * tapped item's position to the listener.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** A small pop-up list of actions under a view; the chosen position goes to the listener. */
public class MyMenu {

    public interface OnMyMenuClickListener {
        void onItemClick(int index);
    }

    private final Context context;
    private String[] items = new String[0];
    private OnMyMenuClickListener listener;

    public MyMenu(Context context) {
        this.context = context;
    }

    public void setItems(String[] items, OnMyMenuClickListener listener) {
        // A null array becomes an empty one, so show opens an empty menu instead of failing.
        this.items = items == null ? new String[0] : items;
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.length; i++) {
            // Each item's id is its array index, so getItemId in the click handler returns the
            // position. For example, tapping the third item passes 2.
            menu.getMenu().add(0, i, i, items[i]);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                if (listener != null) {
                    listener.onItemClick(item.getItemId());
                }
                // Returning true marks the click as handled, even when no listener is set.
                return true;
            }
        });
        menu.show();
    }
}
