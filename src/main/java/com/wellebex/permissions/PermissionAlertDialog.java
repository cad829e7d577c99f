/*
 * Shows a two-button prompt, cancel and allow, before a permission request. As in the
 * no-permission dialog, a nested Builder gathers texts and listeners. Its create() passes the
 * Builder itself to the dialog, and onCreate reads it to fill the layout. Unlike that dialog, this
 * one does not resize its window, and its Builder sets no default button labels.
 */
package com.wellebex.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class PermissionAlertDialog extends AppCompatDialog {

    /**
     * Shared reference to the Builder. installContent dereferences it without checks, so apply
     * must set it before the dialog is first shown.
     */
    Builder mBuilder;

    protected PermissionAlertDialog(Context context) {
        super(context, R.style.PermissionAlertDialog);
    }

    protected PermissionAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PermissionAlertDialog);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens here, after create() has already called apply.
        installContent();
    }

    private void installContent() {
        // The no-title feature has to be requested before setContentView is called.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission_alert);
        TextView titleText = (TextView) findViewById(R.id.permission_alert_title);
        if (titleText != null) {
            titleText.setText(mBuilder.title);
        }
        TextView messageText = (TextView) findViewById(R.id.permission_alert_message);
        if (messageText != null) {
            messageText.setText(mBuilder.message);
        }
        TextView cancelBtn = (TextView) findViewById(R.id.permission_alert_cancel);
        if (cancelBtn != null) {
            // cancelText stays null unless setCancelButton was called, because this Builder gives
            // no default label.
            cancelBtn.setText(mBuilder.cancelText);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports which 0. Without a listener it only dismisses; with one, the
                    // listener decides whether to dismiss.
                    if (null == mBuilder.cancelListener) {
                        dismiss();
                    } else {
                        mBuilder.cancelListener.onClick(PermissionAlertDialog.this, 0);
                    }
                }
            });
        }
        TextView allowBtn = (TextView) findViewById(R.id.permission_alert_allow);
        if (allowBtn != null) {
            // allowText likewise stays null unless setAllowButton was called.
            allowBtn.setText(mBuilder.allowText);
            allowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mBuilder.allowListener) {
                        dismiss();
                    } else {
                        // Allow reports which 1 and follows the same rule: the dialog dismisses
                        // itself only when no listener is set.
                        mBuilder.allowListener.onClick(PermissionAlertDialog.this, 1);
                    }
                }
            });
        }
    }

    private void apply(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Holds texts and listeners for one dialog. The dialog it creates keeps a reference to this
     * Builder, not a copy.
     */
    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence cancelText;
        private CharSequence allowText;

        DialogInterface.OnClickListener cancelListener;
        DialogInterface.OnClickListener allowListener;

        /**
         * Defaults to false, so create() makes the dialog non-cancelable unless
         * setCancelable(true) is called.
         */
        private boolean cancelable;
        private DialogInterface.OnKeyListener onKeyListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setAllowButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.allowText = text;
            this.allowListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * Dismiss and cancel listeners are always set, even to null. The key listener is set only
         * when it is non-null.
         */
        public PermissionAlertDialog create() {
            PermissionAlertDialog dialog = new PermissionAlertDialog(context);
            dialog.apply(this);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnCancelListener(onCancelListener);
            if (onKeyListener != null) {
                dialog.setOnKeyListener(onKeyListener);
            }
            return dialog;
        }

        public PermissionAlertDialog show() {
            PermissionAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
