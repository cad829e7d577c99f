/*
 * Trade list page whose rows each carry an action button, with an extra "操作" column header added
 * after the base page is built. The final onCreateAdapter wraps the adapter from
 * onCreateOptionAdapter and attaches one listener. A button press then goes through
 * onOptionClicked to onEntrustConfirm. That method either submits at once or first shows a confirm
 * dialog built by getEntrustConfirmMsg, and only then calls onSubmit, which subclasses override.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;

public abstract class AbstractTradeOptionActivity extends
		WinnerTradeTablePage {
	protected static final int OPTION_MAIN = 0;

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		// 添加操作的列头
		int width = getResources()
				.getDimensionPixelSize(R.dimen.trade_withdraw_button_width);
		LinearLayout titles = (LinearLayout) findViewById(R.id.trade_list_titles);
		TextView tv = new TextView(this);
		tv.setLayoutParams(new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.MATCH_PARENT));
		tv.setText("操作");
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(this.getResources().getColor(
				R.color.product_store_text_blue));
		titles.addView(tv);
	}

	@Override
	protected final TradeListAdapter onCreateAdapter() {
		TradeOptionAdapter adapter = onCreateOptionAdapter();
		adapter.setOptionListener(optionListener);
		return adapter;
	}

	protected TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter optionAdapter = new TradeOptionAdapter(this);

		optionAdapter.setColorType(OPTION_MAIN);
		return optionAdapter;
	}

	private TradeOptionAdapter.OnTradeOptionListener optionListener = new TradeOptionAdapter.OnTradeOptionListener() {

		@Override
		public void onOption(int position) {
			onOptionClicked(position);
		}
	};

	protected void onOptionClicked(int position) {
		onEntrustConfirm(position, 0);
	}

	
	/**
	 * An empty or null message submits straight away. Otherwise onSubmit runs only from the
	 * dialog's OK button; Cancel closes it without submitting. position and confirm pass through
	 * unchanged.
	 */
	protected final void onEntrustConfirm(final int position,final int confirm) {
		String confirmMessage = getEntrustConfirmMsg(position,
				confirm);
		if (TextUtils.isEmpty(confirmMessage)) {
			onSubmit(position,confirm);
		} else {
			new AlertDialog.Builder(this).setTitle(getCustomeTitle())
					.setMessage(confirmMessage)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onSubmit(position,confirm);
						}
					})
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}

	protected String getEntrustConfirmMsg(int position, int confirmtype) {
		// Builds one "label:value\r\n" line per index in getFilledColumnsRow2. For indexes {3,5}
		// that gives two lines. A null or empty index array returns null, which skips the dialog.
		TradeQuery tradeQuery = (TradeQuery) getAdapter().getItem(position);
		int[] idx = tradeQuery.getFilledColumnsRow2();
		if (idx == null || idx.length == 0) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i : idx) {
			sb.append(tradeQuery.getSecondRowValue(i)).append(":")
					.append(tradeQuery.getFieldValue(i)).append("\r\n");
		}
		return sb.toString();
	}

	protected void onSubmit(int position, int confirmtype) {

	}
}
