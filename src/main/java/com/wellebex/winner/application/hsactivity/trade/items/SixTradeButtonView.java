/*
 * Trade-record list row that adds a cancel button to the six-cell row of SixTradeView. initViews
 * runs from the parent constructor and inflates the button layout. It finds the six cells, the two
 * lower rows and the button. For each record, bindButton asks the overridable shouldShowButton
 * whether the button and its enclosing LinearLayout should react to clicks. It then hands the
 * record to bindPacket, which fills and colours the cells.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;

public class SixTradeButtonView extends SixTradeView {

	/**
	 * Assigned in initViews, which runs inside the parent constructor. It must keep no field
	 * initializer, because an initializer would run afterwards and reset it to null.
	 */
	protected Button cancelButton;

	public SixTradeButtonView(Context context) {
		super(context);
	}

	@Override
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item_button, this, true);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);
		cancelButton = (Button) findViewById(R.id.cancelBtn);
	}

	public void bindButton(TablePacket packet, int position, String text, OnClickListener listener) {
		if (shouldShowButton(packet)) {
			cancelButton.setText(text);
			// The button and its parent LinearLayout both carry the list position as tag and share
			// one listener, so the handler can read the row from whichever of the two was tapped.
			cancelButton.setTag(position);
			cancelButton.setOnClickListener(listener);
			LinearLayout parent = (LinearLayout) cancelButton.getParent();
			parent.setTag(position);
			parent.setOnClickListener(listener);
			// Visibility is restored only when the button is disabled, and only the else branch
			// disables it. A recycled row that was hidden there is therefore shown again here.
			if (!cancelButton.isEnabled()) {
				cancelButton.setEnabled(true);
				cancelButton.setVisibility(View.VISIBLE);
			}
		} else {
			cancelButton.setEnabled(false);
			cancelButton.setVisibility(View.GONE);
			LinearLayout parent = (LinearLayout) cancelButton.getParent();
			parent.setTag(null);
			parent.setOnClickListener(null);
			parent.setClickable(false);
		}
		super.bindPacket(packet, position);

	}

	/**
	 * 子类可重载该方法，在此方法中判断是否要显示撤单按钮
	 */
	protected boolean shouldShowButton(TablePacket packet) {
		return true;
	}

}
