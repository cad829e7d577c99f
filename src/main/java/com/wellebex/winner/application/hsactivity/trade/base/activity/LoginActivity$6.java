/*
 * Clickable span that leads to account binding. When Tool.shouldShowBindDialog returns true it
 * shows the activity's bind dialog. Otherwise it opens MyBindAccountActivity with the institution
 * type, the stock from the activity's intent and direction "market".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.myinfo.MyBindAccountActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

class LoginActivity$6 extends ClickableSpan {
    final LoginActivity activity;

    LoginActivity$6(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (Tool.shouldShowBindDialog()) {
            this.activity.showBindDialog();
            return;
        }
        // If the activity's intent carries no "stock_key" extra, null is passed on as the stock.
        Stock stock = (Stock) this.activity.intent.getSerializableExtra("stock_key");
        Intent intent = new Intent(this.activity, MyBindAccountActivity.class);
        intent.putExtra("c_institutiontype", this.activity.c_institutiontype);
        intent.putExtra("stock_key", stock);
        intent.putExtra("direction", "market");
        // This static flag is shared by all FutureTradeView code and is cleared before the new
        // activity starts.
        FutureTradeView.showMonitorOnResume = false;
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The color replaces the link color set by super. The underline and shadow are then
        // removed, so the span draws as plain colored text.
        textPaint.setColor(this.activity.getResources().getColor(R.color._ff6c54));
        textPaint.setUnderlineText(false);
        textPaint.clearShadowLayer();
    }
}
