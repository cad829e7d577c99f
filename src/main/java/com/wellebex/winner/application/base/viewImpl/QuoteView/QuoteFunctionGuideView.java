package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

/**
 * The first-use guide of the quote page, a dialog over it; the page closes it when its data
 * comes. Until shown, dialog is one that is not showing.
 */
public final class QuoteFunctionGuideView {

    public static Dialog dialog = new Dialog(WinnerApplication.getInstance());

    private QuoteFunctionGuideView() {
    }

    /** Shows the guide text over activity; a tap closes it. */
    public static void show(Activity activity, String text) {
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView t = new TextView(activity);
        int pad = Tool.dpToPx(16);
        t.setPadding(pad, pad, pad, pad);
        t.setText(text);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.setContentView(t);
        dialog = d;
        d.show();
    }
}
