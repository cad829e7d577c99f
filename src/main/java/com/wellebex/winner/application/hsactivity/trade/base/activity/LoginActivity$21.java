/*
 * A clickable text span. When the activity's confirmRiskstr is null or empty, a click forwards to
 * route "2-7-3" with no intent; otherwise it opens a dialog through createWinnerDialog with the
 * clicked view.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ForwardUtils;

class LoginActivity$21 extends ClickableSpan {
    final LoginActivity activity;

    LoginActivity$21(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.confirmRiskstr == null || "".equals(this.activity.confirmRiskstr)) {
            ForwardUtils.forward((Context) this.activity, "2-7-3", (Intent) null);
        } else {
            this.activity.createWinnerDialog(view);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // This runs after super.updateDrawState, so the color replaces the link color set by the
        // superclass. The superclass underline is kept.
        textPaint.setColor(this.activity.getResources().getColor(R.color._4888e6));
    }
}
