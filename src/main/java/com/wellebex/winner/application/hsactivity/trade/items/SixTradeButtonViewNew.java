/*
 * Inflates the same button layout as SixTradeButtonView but finds only the six value cells and the
 * two lower rows. bindButton keeps the same signature for callers, yet ignores the label text and
 * listener and passes the record straight to bindPacket.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;

/**
 * Uses the button layout but binds only the six value cells and their rows. cancelButton is
 * never assigned in this class.
 */
public class SixTradeButtonViewNew extends SixTradeView {

	protected Button cancelButton;

	public SixTradeButtonViewNew(Context context) {
		super(context);
	}

	@Override
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item_button, this, true);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
		valueViews[0] = (TextView) findViewById(R.id.tv0);
		valueViews[1] = (TextView) findViewById(R.id.tv1);
		valueViews[2] = (TextView) findViewById(R.id.tv2);
		valueViews[3] = (TextView) findViewById(R.id.tv3);
		valueViews[4] = (TextView) findViewById(R.id.tv4);
		valueViews[5] = (TextView) findViewById(R.id.tv5);

	}

	/**
	 * Text, position tag and listener are not applied. The button keeps whatever state the
	 * inflated layout gives it, and only the six cells are filled and coloured.
	 */
	public void bindButton(TablePacket packet, int position, String text,
			OnClickListener listener) {
		super.bindPacket(packet, position);

	}

	/**
	 * 子类可重载该方法，在此方法中判断是否要显示撤单按钮
	 */
	protected boolean shouldShowButton(TablePacket packet) {
		return true;
	}

}
