/*
 * A tappable label page for the market pager: a padded text centered in this layout that opens
 * YuJingManagerActivity when tapped, and overrides none of the page hooks of ZhuLiInterface.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.YuJingManagerActivity;

/**
 * Price-alert (预警) page of the market pager: it leads to the alert manager.
 */
public class YuJingLinaerlayout extends ZhuLiInterface {

	public YuJingLinaerlayout(final Context context) {
		super(context);
		// Centering places the label in the middle, since it is the only child added.
		setGravity(Gravity.CENTER);
		TextView text = new TextView(context);
		text.setText("预警管理");
		text.setPadding(40, 40, 40, 40);
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the context given to the constructor, not the view's own, to start the
				// manager screen.
				context.startActivity(new Intent(context, YuJingManagerActivity.class));
			}
		});
		addView(text);
	}
}
