/*
 * Shows a full-screen, bottom-anchored dialog telling the user a permission is missing. It offers
 * a go-to-settings button, an optional never-remind button and a cancel button. Callers set texts
 * and listeners on the nested Builder, whose create() passes the Builder itself to the dialog
 * through apply. The dialog then reads that shared Builder in onCreate while filling its layout. A
 * button with no listener just dismisses the dialog; otherwise it calls the listener with a fixed
 * which index and leaves dismissing to that listener.
 */
package com.wellebex.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class NoPermissionAlertDialog extends AppCompatDialog {

    /**
     * Source of every text and listener shown. It is set by apply and must be non-null before the
     * first show, because installContent reads it with no null check.
     */
    Builder mBuilder;

    protected NoPermissionAlertDialog(Context context) {
        super(context, R.style.PermissionAlertDialog);
    }

    /**
     * Neither constructor sets mBuilder; only the Builder's create() path supplies it, through
     * apply.
     */
    protected NoPermissionAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PermissionAlertDialog);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built here rather than in a constructor, so the Builder set by apply is
        // already in place when the views are filled.
        installContent();
    }

    /**
     * Makes the window fill width and height (-1 is MATCH_PARENT), pins it to the bottom and
     * removes horizontal margin, all before super.show() creates and displays the content.
     */
    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.BOTTOM;
            p.width = -1;
            p.height = -1;
            p.horizontalMargin = 0f;
            window.setAttributes(p);
        }
        super.show();
    }

    private void installContent() {
        // The no-title feature has to be requested before setContentView is called.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_permission_alert);
        // Forces the window to full size again after inflation, matching the size show() put on
        // the window attributes.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titleText = (TextView) findViewById(R.id.no_permission_alert_title);
        // Each view lookup is null-checked, so a layout without that id just skips that part.
        if (titleText != null) {
            titleText.setText(mBuilder.title);
        }
        TextView messageText = (TextView) findViewById(R.id.no_permission_alert_message);
        if (messageText != null) {
            messageText.setText(mBuilder.message);
        }
        TextView goToSettingsButton = (TextView) findViewById(R.id.no_permission_alert_go_to_settings);
        if (goToSettingsButton != null) {
            goToSettingsButton.setText(mBuilder.goToSettingsText);
            goToSettingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the button only dismisses. With one, the listener gets
                    // which 0 and must dismiss the dialog itself if that is wanted.
                    if (null == mBuilder.goToSettingsListener) {
                        dismiss();
                    } else {
                        mBuilder.goToSettingsListener.onClick(NoPermissionAlertDialog.this, 0);
                    }
                }
            });
        }
        TextView neverRemindButton = (TextView) findViewById(R.id.no_permission_alert_never_remind);
        if (neverRemindButton != null) {
            // neverRemind is true only after setNeverRemindButton or setNeverRemindListener.
            // Otherwise the button and its divider line are set to GONE, so they take no space.
            if (mBuilder.neverRemind) {
                neverRemindButton.setText(mBuilder.neverRemindText);
                neverRemindButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == mBuilder.neverRemindListener) {
                            dismiss();
                        } else {
                            // The never-remind listener gets which 1 and, as with the other
                            // buttons, dismisses the dialog only if it chooses to.
                            mBuilder.neverRemindListener.onClick(NoPermissionAlertDialog.this, 1);
                        }
                    }
                });
            } else {
                neverRemindButton.setVisibility(View.GONE);
                View neverRemindLine = findViewById(R.id.no_permission_alert_never_remind_line);
                if (neverRemindLine != null) {
                    neverRemindLine.setVisibility(View.GONE);
                }
            }
        }
        TextView cancelBtn = (TextView) findViewById(R.id.no_permission_alert_cancel);
        if (cancelBtn != null) {
            cancelBtn.setText(mBuilder.cancelText);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mBuilder.cancelListener) {
                        dismiss();
                    } else {
                        // Cancel reports which 2, with the same fallback to a plain dismiss when
                        // no listener is set.
                        mBuilder.cancelListener.onClick(NoPermissionAlertDialog.this, 2);
                    }
                }
            });
        }
    }

    private void apply(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Collects dialog settings. By default the three buttons get preset labels and never-remind is
     * hidden. The dialog keeps this same Builder rather than a copy, so setters called after
     * create() but before the first show still change what onCreate displays.
     */
    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence goToSettingsText;
        private CharSequence cancelText;
        private CharSequence neverRemindText;

        /**
         * Listeners are package-private because the dialog's click handlers read them directly.
         */
        DialogInterface.OnClickListener goToSettingsListener;
        DialogInterface.OnClickListener cancelListener;
        DialogInterface.OnClickListener neverRemindListener;

        private boolean neverRemind;

        /**
         * Defaults to false, so create() makes the dialog non-cancelable unless
         * setCancelable(true) was called.
         */
        private boolean cancelable;
        private DialogInterface.OnKeyListener onKeyListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
            this.goToSettingsText = "去设置";
            this.neverRemindText = "不再提醒";
            this.cancelText = "取消";
            this.neverRemind = false;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setGoToSettingsButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.goToSettingsText = text;
            this.goToSettingsListener = listener;
            return this;
        }

        /**
         * Replaces only the listener and keeps the default or previously set label.
         */
        public Builder setGoToSettingsListener(DialogInterface.OnClickListener listener) {
            this.goToSettingsListener = listener;
            return this;
        }

        public Builder setNeverRemindButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neverRemind = true;
            this.neverRemindText = text;
            this.neverRemindListener = listener;
            return this;
        }

        /**
         * Turns the never-remind button on with its current label. Passing null still turns it on;
         * the button then only dismisses.
         */
        public Builder setNeverRemindListener(DialogInterface.OnClickListener listener) {
            this.neverRemind = true;
            this.neverRemindListener = listener;
            return this;
        }

        public Builder setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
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
         * Dismiss and cancel listeners are always set, even to null, replacing any earlier ones.
         * The key listener is set only when it is non-null.
         */
        public NoPermissionAlertDialog create() {
            NoPermissionAlertDialog dialog = new NoPermissionAlertDialog(context);
            dialog.apply(this);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setOnCancelListener(onCancelListener);
            if (onKeyListener != null) {
                dialog.setOnKeyListener(onKeyListener);
            }
            return dialog;
        }

        /**
         * Creates and shows in one call, and returns the dialog so callers can dismiss it later.
         */
        public NoPermissionAlertDialog show() {
            NoPermissionAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
