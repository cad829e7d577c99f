/*
 * A message dialog with an optional title image, a main button and an optional cancel button,
 * configured through the nested Builder. The builder's dialog type picks the layout: 1, the
 * default, inflates dialog_private_placement_alert_1 and any other value the _2 layout, and
 * setCancelText switches the type to 2. create passes the builder by apply, and onCreate builds
 * every view from the builder's values at first show. Buttons without a listener dismiss the
 * dialog when clicked.
 */
package com.wellebex.privateplacement.appropriateness;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

public class PrivatePlacementAlertDialog extends AppCompatDialog {

    /**
     * Set through apply in Builder.create; installContent and installTitle read it without a null
     * check.
     */
    Builder mBuilder;

    protected PrivatePlacementAlertDialog(Context context) {
        super(context, R.style.PrivatePlacementDialog);
    }

    protected PrivatePlacementAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.PrivatePlacementDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContent();
    }

    private void installContent() {
        // The no-title feature has to be requested before setContentView below.
        supportRequestWindowFeature(1);
        // The last builder call wins: setCancelText followed by setDialogType(1) inflates layout 1
        // with that cancel text, shown only if layout 1 has the cancel view.
        if (mBuilder.mDialogType == 1) {
            setContentView(R.layout.dialog_private_placement_alert_1);
        } else {
            setContentView(R.layout.dialog_private_placement_alert_2);
        }

        installTitle();


        TextView messageText = findViewById(R.id.private_placement_alert_message);
        if (messageText != null) {
            messageText.setText(mBuilder.mMessage);
        }

        TextView buttonText = findViewById(R.id.private_placement_alert_button);
        if (buttonText != null) {
            // Null or empty text hides the main button and leaves it without a click listener.
            if (TextUtils.isEmpty(mBuilder.mButtonText)) {
                buttonText.setVisibility(View.GONE);
            } else {
                buttonText.setText(mBuilder.mButtonText);
                buttonText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBuilder.mButtonClickListener == null) {
                            dismiss();
                        } else {
                            // The listener receives which 0 and is responsible for dismissing the
                            // dialog.
                            mBuilder.mButtonClickListener.onClick(PrivatePlacementAlertDialog.this, 0);
                        }
                    }
                });
            }
        }

        View cancelView = findViewById(R.id.private_placement_alert_cancel);
        if (cancelView != null) {
            // The early return skips only the cancel setup, which is the last step; any step added
            // after it would also be skipped whenever cancel is hidden.
            if(!mBuilder.mCancelVisibility){
                cancelView.setVisibility(View.GONE);
                return;
            }
            boolean showCancel = true;
            // A cancel view that is not a TextView takes no text and always gets the click
            // listener.
            if (cancelView instanceof TextView) {
                // Empty cancel text hides the cancel view and its divider line, so the dialog
                // shows only the main button.
                if (TextUtils.isEmpty(mBuilder.mCancelText)) {
                    cancelView.setVisibility(View.GONE);
                    View cancelLine =  findViewById(R.id.private_placement_alert_cancel_line);
                    if (cancelLine != null) {
                        cancelLine.setVisibility(View.GONE);
                    }
                    showCancel = false;
                }else{
                    ((TextView) cancelView).setText(mBuilder.mCancelText);
                }

            }
            if (showCancel) {
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBuilder.mCancelClickListener != null) {
                            // Cancel passes which -1 to its listener, unlike the main button's 0.
                            mBuilder.mCancelClickListener.onClick(PrivatePlacementAlertDialog.this, -1);
                        } else {
                            dismiss();
                        }
                    }
                });
            }
        }
    }

    private void installTitle(){
        ImageView titleImage = findViewById(R.id.private_placement_alert_image);
        if(titleImage != null) {
            // Only -1 hides the image. The builder leaves mTitleDrawable at 0, so without
            // setTitleDrawable the image view stays visible and setImageResource receives 0.
            if(mBuilder.mTitleDrawable == -1){
                titleImage.setVisibility(View.GONE);
            } else {
                titleImage.setImageResource(mBuilder.mTitleDrawable);
            }
        }
    }

    private void apply(Builder builder) {
        mBuilder = builder;
    }

    public static class Builder {

        private int mTitleDrawable;
        private CharSequence mMessage;
        DialogInterface.OnClickListener mButtonClickListener;

        private CharSequence mButtonText;

        // 单按钮 和 双按钮 两种样式
        private CharSequence mCancelText;
        DialogInterface.OnClickListener mCancelClickListener;
        /**
         * True from the constructor; false hides the cancel view in either layout, whatever the
         * cancel text.
         */
        private boolean mCancelVisibility;

        private int mDialogType;

        private DialogInterface.OnKeyListener mOnKeyListener;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        private Context mContext;

        private boolean mCancelable;

        public Builder(Context context) {
            this.mContext = context;
            // Defaults to the first layout and a visible cancel view until the setters below
            // change them.
            mDialogType = 1;
            mCancelVisibility = true;
        }

        public Builder setDialogType(int type){
            this.mDialogType = type;
            return this;
        }

        public Builder setTitleDrawable(int drawable){
            this.mTitleDrawable = drawable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
            this.mButtonText = text;
            this.mButtonClickListener = listener;
            return this;
        }

        public Builder setCancelText(CharSequence cancel, DialogInterface.OnClickListener listener) {
            // Setting cancel text always selects layout type 2, replacing any type set earlier.
            this.mDialogType = 2;
            this.mCancelText = cancel;
            this.mCancelClickListener = listener;
            return this;
        }

        /**
         * 该方法不会影响布局展示
         */
        public Builder seCancelClickListene(DialogInterface.OnClickListener listener){
            // Only the listener changes; the text and dialog type stay as they are, and the
            // listener fires only if the cancel view is shown with a listener attached.
            mCancelClickListener = listener;
            return this;
        }

        public Builder setCancelVisibility(boolean visibility){
            this.mCancelVisibility = visibility;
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

        public PrivatePlacementAlertDialog create() {
            PrivatePlacementAlertDialog dialog = new PrivatePlacementAlertDialog(mContext);
            dialog.apply(this);
            // mCancelable defaults to false, so unless setCancelable(true) is called the back key
            // and outside taps do not cancel the dialog; the key listener is attached only when
            // one was given.
            dialog.setCancelable(mCancelable);
            dialog.setOnDismissListener(mOnDismissListener);
            dialog.setOnCancelListener(mOnCancelListener);
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
            return dialog;
        }

        public PrivatePlacementAlertDialog show() {
            PrivatePlacementAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
