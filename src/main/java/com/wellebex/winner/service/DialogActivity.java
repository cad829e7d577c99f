/*
 * Shows a message passed in the launching intent as a modal dialog over an otherwise empty
 * activity, and finishes when its single button is pressed. onCreate reads the "message" extra,
 * configures YujingDialog.Builder with a fixed title and a back button wired to
 * DialogCloseListener, and keeps the built dialog in a field that the listener cancels before
 * finishing the activity. Touching outside and the back key are both disabled, so that button is
 * the only way out. The builder inflates a layout with title, message, confirm and back views,
 * hides the confirm button every time, and fills the rest from whichever setters were called.
 */
package com.wellebex.winner.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;

public class DialogActivity extends Activity {

	/**
	 * Read by DialogCloseListener, so it is set before the dialog is shown and its button can be
	 * pressed.
	 */
	Dialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_dialog);
		// The launching intent must carry extras; getExtras returns null otherwise and the
		// getString call fails.
		Bundle extraBuddle = getIntent().getExtras();
		String message = extraBuddle.getString("message");
		YujingDialog.Builder builder = new YujingDialog.Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage(message);
		builder.setBackButton("知道了", new DialogCloseListener(this));
		dialog = builder.create();
		dialog.show();
		// These flags are applied right after show; together they leave the back button as the
		// only dismissal path.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}


    public static class YujingDialog extends Dialog {
        public YujingDialog(Context context, int theme) {
            super(context, theme);
        }

        public YujingDialog(Context context) {
            super(context);
        }

        /**
         * Collects the texts, custom view and listener; nothing is inflated until create is
         * called.
         */
        public static class Builder {
            private Context context;
            private String title;
            private String message;
            private String backText;
            private View customView;
            DialogInterface.OnClickListener backListener;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * 设置对话文字
             */
            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setMessageRes(int id) {
                // The cast needs plain text; getText returns a styled CharSequence for resources
                // with markup, which is not a String.
                this.message = (String) context.getText(id);
                return this;
            }

            public Builder setTitleRes(int id) {
                this.title = (String) context.getText(id);
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setCustomView(View v) {
                this.customView = v;
                return this;
            }

            public Builder setBackButtonRes(int id, DialogInterface.OnClickListener listener) {
                this.backText = (String) context.getText(id);
                this.backListener = listener;
                return this;
            }

            public Builder setBackButton(String text, DialogInterface.OnClickListener listener) {
                this.backText = text;
                this.backListener = listener;
                return this;
            }


            @SuppressLint("InflateParams")
            public YujingDialog create() {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // instantiate the dialog with the custom Theme,dialog是一个对象
                final YujingDialog dialog = new YujingDialog(context, R.style.dialog);
                // Inflated without a parent; a non-null message takes precedence, and customView
                // replaces the content area's children only when no message was set.
                View layout = inflater.inflate(R.layout.yacfq_dialog, null);
                // 隐藏确认按钮
                Button confirm = (Button) layout.findViewById(R.id.dialog_confirm);
                // Confirm is always hidden, so at most the back button remains.
                confirm.setVisibility(View.GONE);

                dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
                // set the message
                if (message != null) {
                    ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
                } else if (customView != null) {
                    ((LinearLayout) layout.findViewById(R.id.dialog_content)).removeAllViews();
                    ((LinearLayout) layout.findViewById(R.id.dialog_content)).addView(customView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // set the back button
                if (backText != null) {
                    // The back button shows backText, and its click hands the dialog and
                    // BUTTON_NEGATIVE to backListener; with no listener it is shown but does
                    // nothing on click.
                    Button backBtn = ((Button) layout.findViewById(R.id.dialog_back));
                    backBtn.setText(backText);
                    if (backListener != null) {
                        backBtn.setOnClickListener(new android.view.View.OnClickListener() {
                            public void onClick(View v) {
                                backListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                } else {
                    // Without backText the back button is hidden, leaving the dialog with no
                    // buttons.
                    layout.findViewById(R.id.dialog_back).setVisibility(View.GONE);
                }
                dialog.setContentView(layout);
                return dialog;
            }

        }
    }

	
	
}
