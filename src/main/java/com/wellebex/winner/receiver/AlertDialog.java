/*
 * Builds a plain Dialog whose content is one horizontal row of two buttons, negative on the left
 * and positive on the right, both hidden until a setter shows them. builder() creates the row, the
 * buttons and the dialog, so it has to run before any setter, show or dismiss, because those read
 * the fields it assigns. builder and both setters return this, so the calls can be chained.
 */
package com.wellebex.winner.receiver;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A two-button dialog: builder() makes the dialog, the buttons take a click listener each, and a button
 * given no text shows the platform's OK or Cancel word.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private Button positiveButton;
    private Button negativeButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        // Zero width with weight 1 shares the row's width between the buttons that are not gone.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(negativeButton, params);
        layout.addView(positiveButton, new LinearLayout.LayoutParams(params));
        // Starting hidden keeps a button that no setter touched out of the row.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, context.getString(android.R.string.ok), listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, context.getString(android.R.string.cancel), listener);
        return this;
    }

    /**
     * Null or empty text shows the fallback word. The listener is set as given, so a click leaves
     * the dialog open unless the listener calls dismiss.
     */
    private void setButton(Button button, String text, String fallback, View.OnClickListener listener) {
        button.setText(TextUtils.isEmpty(text) ? fallback : text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
