/*
 * Shows one tip at a time in a borderless dialog: show closes the earlier tip held in the static
 * field before building the new one, setAutoDismiss times the close of whichever tip is current
 * when it is called, and dismiss closes and forgets it.
 */
package com.wellebex.gmubase.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/** A tip shown in a small dialog (where toasts are not shown), closed by the user or after a delay. */
public class ToastDialog {
    private static Dialog dialog;

    public static void show(Context context, String tip, boolean cancelable, DialogInterface.OnDismissListener listener) {
        // Closing the earlier tip first keeps at most one tip from this class on screen.
        dismiss();
        TextView text = new TextView(context);
        text.setText(tip);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(40, 24, 40, 24);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        Window window = dialog.getWindow();
        if (window != null) {
            // Alpha 0xCC over black lets the content behind show faintly through the tip.
            window.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /** With autoDismiss, the shown tip closes after delayMs. */
    public static void setAutoDismiss(boolean autoDismiss, long delayMs) {
        // Call after show: with no current tip there is nothing to time.
        if (!autoDismiss || dialog == null) {
            return;
        }
        // Captured so that the timer closes this tip only, not a newer one shown before it fires.
        final Dialog shown = dialog;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shown.isShowing()) {
                    shown.dismiss();
                }
            }
        }, delayMs);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
