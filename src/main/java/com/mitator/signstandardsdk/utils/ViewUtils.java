package com.mitator.signstandardsdk.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewUtils {
    /** The adapter position of the child under the list's horizontal centre. */
    public static int getCenterXChildPosition(RecyclerView recyclerView) {
        View child = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
        return child == null ? 0 : recyclerView.getChildAdapterPosition(child);
    }

    /** The adapter position of the child under the list's vertical centre. */
    public static int getCenterYChildPosition(RecyclerView recyclerView) {
        View child = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f);
        return child == null ? 0 : recyclerView.getChildAdapterPosition(child);
    }
}
