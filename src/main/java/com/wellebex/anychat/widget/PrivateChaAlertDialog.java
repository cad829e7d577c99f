/*
 * A confirm-style dialog whose title, two button labels, click handlers and cancelable flag are
 * gathered in the nested Builder and read when the dialog builds its view. Builder.create makes
 * the dialog, hands it the builder through apply and attaches the dismiss, cancel and key
 * listeners. Builder.show also displays it unless the Activity is finishing. Each button dismisses
 * the dialog unless the caller gave a listener, in which case only the listener is called and
 * closing is left to it.
 */
package com.wellebex.anychat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wellebex.anychat.R;

public class PrivateChaAlertDialog extends AppCompatDialog {

    /**
     * Set only by apply, which Builder.create calls. installContent reads its fields without a
     * null check, so the dialog must come from the Builder.
     */
    Builder mBuilder;

    protected PrivateChaAlertDialog(Context context) {
        super(context, R.style.PermissionAlertDialog);
    }

    protected PrivateChaAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PermissionAlertDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContent();
    }

    /**
     * view初始化及点击事件
     */
    private void installContent() {
        // The window feature has to be requested before setContentView, which is why the title is
        // removed first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // The Builder's flag, true unless setCancelable(false) was called, replaces any value a
        // constructor set.
        setCancelable(mBuilder.mCancelable);

        TextView tvTitle = (TextView) findViewById(R.id.permission_alert_title);
        if (tvTitle != null) {
            tvTitle.setText(mBuilder.mTitle);
        }
        // The permission_alert_cancel view gets the cancel text and listener and reports which =
        // 0. Each lookup is null-checked, so a layout without that id just skips the button.
        TextView titleConfirm = (TextView) findViewById(R.id.permission_alert_cancel);
        if (titleConfirm != null) {

            // Hiding leaves the text and click listener set, so making the view visible again
            // restores a working button.
            if(mBuilder.isGoneCancle){
                titleConfirm.setVisibility(View.GONE);
            }
            titleConfirm.setText(mBuilder.mCancelText);
            titleConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.mCancelClickListener == null) {
                        dismiss();
                    } else {
                        mBuilder.mCancelClickListener.onClick(PrivateChaAlertDialog.this, 0);
                    }
                }
            });
        }
        // The permission_alert_allow view gets the allow text and listener and reports which = 1.
        TextView cancel = (TextView) findViewById(R.id.permission_alert_allow);
        if (cancel != null) {
            cancel.setText(mBuilder.mAllowText);
            cancel.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Hides the cancel view only when isGone is true; findViewById needs the content view that
     * installContent sets.
     */
    private void setCanclebuttonGone(boolean isGone) {
        if(isGone) {
            findViewById(R.id.permission_alert_cancel).setVisibility(View.GONE);
        }

    }
    private void apply(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {

        private Context mContext;

        private CharSequence mTitle;

        private CharSequence mMessage;

        private CharSequence mCancelText;
        DialogInterface.OnClickListener mCancelClickListener;

        private CharSequence mAllowText;
        DialogInterface.OnClickListener mAllowClickListener;


        private boolean mCancelable = true;
        private DialogInterface.OnKeyListener mOnKeyListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        private boolean isGoneCancle=false;
        public Builder setGoneCancle(boolean cancle) {
            isGoneCancle = cancle;
            return this;
        }


        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * A null listener makes the button simply dismiss the dialog; a non-null one replaces that
         * and must dismiss the dialog itself if needed.
         */
        public Builder setCancel(CharSequence cancelText, final DialogInterface.OnClickListener clickListener) {
            mCancelText = cancelText;
            mCancelClickListener = clickListener;
            return this;
        }

        public Builder setAllow(CharSequence allowText, final DialogInterface.OnClickListener clickListener) {
            mAllowText = allowText;
            mAllowClickListener = clickListener;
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

        public PrivateChaAlertDialog create() {
            PrivateChaAlertDialog ad = new PrivateChaAlertDialog(mContext);
            ad.apply(this);
            ad.setOnDismissListener(mOnDismissListener);
            ad.setOnCancelListener(mOnCancelListener);
            // The key listener is set only when given, while the dismiss and cancel listeners are
            // set even when null.
            if (mOnKeyListener != null) {
                ad.setOnKeyListener(mOnKeyListener);
            }
            return ad;
        }

        public PrivateChaAlertDialog show() {
            PrivateChaAlertDialog dialog = create();
            // mContext must be an Activity for this cast. When that Activity is finishing, the
            // dialog is still created and returned but never shown.
            if(!((Activity)mContext).isFinishing()) {
                dialog.show();
            }
            return dialog;
        }
    }
}
