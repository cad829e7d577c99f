/*
 * Builds a dialog in code: the Builder collects a title, a message, button texts and listeners,
 * and create lays them out as a vertical column with a row of buttons at the bottom. The window's
 * own title bar is removed, so the title appears only as centred text in the content. A button is
 * added only if its text was set. A button without a listener dismisses the dialog, while one with
 * a listener leaves dismissing to that listener.
 */
package com.mitator.signstandardsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and two buttons (confirm, cancel).
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
        // requestWindowFeature must run before content is set, and create calls setContentView
        // only after constructing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private DialogInterface.OnClickListener mPositive;
        private DialogInterface.OnClickListener mNegative;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositive = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegative = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            // 16 dp in pixels; for example, density 2.0 gives 32 pixels around the content and
            // above and below the message.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setPadding(0, padding, 0, padding);
            // Keeps the default horizontal orientation, so the buttons sit side by side.
            LinearLayout buttons = new LinearLayout(mContext);
            root.addView(title);
            root.addView(message);
            root.addView(buttons);
            // Negative is added before positive, so cancel comes first in the row when both are
            // set.
            addButton(dialog, buttons, mNegativeText, mNegative, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, mPositiveText, mPositive, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(CustomDialog dialog, LinearLayout buttons, CharSequence text,
                               DialogInterface.OnClickListener listener, int which) {
            // A null text means no button, so a listener set without text has no effect.
            if (text == null) {
                return;
            }
            TextView button = new TextView(mContext);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            // 20 raw pixels, not scaled by density like the other padding.
            button.setPadding(0, 20, 0, 20);
            button.setOnClickListener(v -> {
                // The listener gets the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, and must
                // dismiss the dialog itself if the dialog should close.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row: one button takes
            // it all, two take half each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
