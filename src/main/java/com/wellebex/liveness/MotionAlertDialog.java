/*
 * Shows a title-only alert with one button. The nested Builder gathers texts, listeners and the
 * cancelable flag, and create() builds the dialog, hands it the builder through apply() and sets
 * the cancel, dismiss and key listeners. The views are only inflated when the dialog's onCreate
 * runs, and at that point the title, the button text and the click listener are read back from the
 * builder. Every setter returns the builder for chaining, and show() is create() followed by
 * Dialog.show().
 */
package com.wellebex.liveness;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * MotionAlertDialog: 自定义AlertDialog
 */
public class MotionAlertDialog extends AppCompatDialog {

    /**
     * Set by apply() during Builder.create(). installContent() dereferences it, so it must be set
     * before the dialog is first shown.
     */
    MotionAlertDialog.Builder mBuilder;

    protected MotionAlertDialog(Context context) {
        super(context, R.style.PermissionAlertDialog);
    }

    /**
     * Applies the cancel settings directly. The builder must still be given through apply() before
     * the dialog is shown.
     */
    protected MotionAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PermissionAlertDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built here, not in a constructor, so that apply() has already stored the
        // builder and the window feature request can come before setContentView.
        installContent();
    }

    private void installContent() {
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_motion_alert);

        TextView titleView = (TextView) findViewById(R.id.permission_alert_title);
        // The null checks let the layout leave out the title or button view without crashing.
        if (titleView != null) {
            titleView.setText(mBuilder.mTitle);
        }
        TextView cancelView = (TextView) findViewById(R.id.permission_alert_cancel);
        if (cancelView != null) {
            cancelView.setText(mBuilder.mCancelText);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the button only dismisses. A supplied listener replaces
                    // that behaviour, so it has to dismiss the dialog itself if that is wanted;
                    // the listener in onFailDetect does this. The which argument passed is always
                    // 0.
                    if (mBuilder.mCancelClickListener == null) {
                        dismiss();
                    } else {
                        mBuilder.mCancelClickListener.onClick(MotionAlertDialog.this, 0);
                    }
                }
            });
        }
    }

    /**
     * The dialog keeps a reference to the builder, so builder changes made before onCreate still
     * show up in the views.
     */
    private void apply(MotionAlertDialog.Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mCancelText;
        private CharSequence mAllowText;
        /**
         * Package-private so the anonymous click listener in installContent() can read it.
         */
        DialogInterface.OnClickListener mCancelClickListener;
        private DialogInterface.OnClickListener mAllowClickListener;
        private boolean mCancelable;
        private DialogInterface.OnKeyListener mOnKeyListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder(Context context) {
            mContext = context;
        }

        public MotionAlertDialog.Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public MotionAlertDialog.Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MotionAlertDialog.Builder setCancel(CharSequence cancelText,
                                                   DialogInterface.OnClickListener cancelClickListener) {
            mCancelText = cancelText;
            mCancelClickListener = cancelClickListener;
            return this;
        }

        public MotionAlertDialog.Builder setAllow(CharSequence allowText,
                                                  DialogInterface.OnClickListener allowClickListener) {
            mAllowText = allowText;
            mAllowClickListener = allowClickListener;
            return this;
        }

        public MotionAlertDialog.Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public MotionAlertDialog.Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
            return this;
        }

        public MotionAlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public MotionAlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        /**
         * The style comes from the single-argument constructor. The dismiss and cancel listeners
         * are set even when null, but the key listener is set only when one was given.
         */
        public MotionAlertDialog create() {
            MotionAlertDialog dialog = new MotionAlertDialog(mContext);
            dialog.apply(this);
            dialog.setCancelable(mCancelable);
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
            return dialog;
        }

        public MotionAlertDialog show() {
            final MotionAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
