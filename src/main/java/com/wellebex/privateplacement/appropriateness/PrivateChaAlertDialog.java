/*
 * A two-button dialog whose title, button texts and click listeners are gathered by the nested
 * Builder. create makes the dialog, hands it the builder through apply and copies the cancelable
 * flag and listeners onto it; the layout is inflated only in onCreate, when the dialog is first
 * shown, and reads the builder then. Builder changes made after create but before the first show
 * therefore still appear. A button without its own listener simply dismisses the dialog.
 */
package com.wellebex.privateplacement.appropriateness;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

/**
 *    desc   : 双按钮弹窗
 */
public class PrivateChaAlertDialog extends AppCompatDialog {

    /**
     * Set by apply from Builder.create; installContent reads it without a null check, so a dialog
     * has to come from the builder before it is shown.
     */
    Builder mBuilder;

    protected PrivateChaAlertDialog(Context context) {
        super(context, R.style.PermissionAlertDialog);
    }

    /**
     * Builder.create uses the one-argument constructor, so cancelability and the cancel listener
     * come from its own setters, not from these arguments.
     */
    protected PrivateChaAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.PermissionAlertDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContent();
    }

    private void installContent() {
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
        // setContentView.
        supportRequestWindowFeature(1);
        setContentView(R.layout.dialog_alert);
        TextView dialogTitle = findViewById(R.id.permission_alert_title);
        // Each view is filled only if the layout contains it, so a layout lacking one of them
        // still inflates and works.
        if (dialogTitle != null) {
            dialogTitle.setText(mBuilder.mTitle);
        }
        TextView cancelView = findViewById(R.id.permission_alert_cancel);
        if (cancelView != null) {
            cancelView.setText(mBuilder.mCancelText);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the click does not dismiss; the listener gets which 0
                    // for cancel (1 for allow below) and has to dismiss the dialog itself if
                    // needed.
                    if (mBuilder.mCancelClickListener == null) {
                        dismiss();
                    } else {
                        mBuilder.mCancelClickListener.onClick(PrivateChaAlertDialog.this, 0);
                    }
                }
            });
        }
        TextView allowView = findViewById(R.id.permission_alert_allow);
        if (allowView != null) {
            allowView.setText(mBuilder.mAllowText);
            allowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mAllowClickListener == null) {
                        dismiss();
                    } else {
                        mBuilder.mAllowClickListener.onClick(PrivateChaAlertDialog.this, 1);
                    }
                }
            });
        }
    }

    private void apply(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {

        private CharSequence mTitle;
        private CharSequence mMessage;
        DialogInterface.OnClickListener mCancelClickListener;
        DialogInterface.OnClickListener mAllowClickListener;

        private CharSequence mCancelText;
        private CharSequence mAllowText;

        private DialogInterface.OnKeyListener mOnKeyListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        private Context mContext;

        /**
         * False unless setCancelable is called, so by default the back key and outside taps do not
         * cancel the dialog.
         */
        private boolean mCancelable;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setCancel(CharSequence cancel, DialogInterface.OnClickListener listener) {
            this.mCancelText = cancel;
            this.mCancelClickListener = listener;
            return this;
        }

        public Builder setAllow(CharSequence allow, DialogInterface.OnClickListener listener) {
            this.mAllowText = allow;
            this.mAllowClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * apply runs before show so onCreate can read the builder; the dismiss and cancel
         * listeners are set even when null, while the key listener is set only when one was given.
         */
        public PrivateChaAlertDialog create() {
            PrivateChaAlertDialog dialog = new PrivateChaAlertDialog(mContext);
            dialog.apply(this);
            dialog.setCancelable(mCancelable);
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
            return dialog;
        }

        public PrivateChaAlertDialog show() {
            PrivateChaAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
