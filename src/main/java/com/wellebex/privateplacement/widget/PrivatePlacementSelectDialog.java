/*
 * A builder collects a title, the items, a preselected index and a listener, and show() builds and
 * displays a support AlertDialog with a single-choice list. The listener is called on every tap
 * with the dialog and the tapped index. The dialog is not dismissed here, so closing it is up to
 * the listener.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * A titled single-choice list; the listener is told the index picked.
 */
public class PrivatePlacementSelectDialog {
    public interface OnItemSelectListener {
        void onItemSelect(DialogInterface dialogInterface, int i);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        /**
         * Starts as an empty array, so show() works even without setArray.
         */
        private CharSequence[] mArray = new CharSequence[0];
        /**
         * -1 means no item is preselected.
         */
        private int mSelect = -1;
        private OnItemSelectListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setArray(List<? extends CharSequence> array) {
            // Copies the list into an array, so later changes to the list do not affect the
            // dialog.
            mArray = array.toArray(new CharSequence[0]);
            return this;
        }

        public Builder setSelect(int select) {
            mSelect = select;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            mListener = listener;
            return this;
        }

        public AlertDialog show() {
            return new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setSingleChoiceItems(mArray, mSelect, (dialog, which) -> {
                        if (mListener != null) {
                            mListener.onItemSelect(dialog, which);
                        }
                    })
                    .show();
        }
    }
}
