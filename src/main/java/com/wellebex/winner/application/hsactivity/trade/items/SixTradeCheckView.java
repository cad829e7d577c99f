package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * Six-field row with a check box in front (multi-bank fast transfer: the accounts to collect
 * from). The main account's box stays checked and cannot be changed.
 */
public class SixTradeCheckView extends SixTradeView {
	private CheckBox checkBox;
	private boolean checked;

	public SixTradeCheckView(Context context) {
		super(context);
		checkBox = new CheckBox(context);
		checkBox.setFocusable(false);
		addView(checkBox, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void bindCheckData(TablePacket packet, int position, boolean checked,
			CompoundButton.OnCheckedChangeListener listener, boolean enabled) {
		bindPacket(packet, position);
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setTag(position);
		checkBox.setEnabled(enabled);
		setCheck(checked || !enabled);
		checkBox.setOnCheckedChangeListener(listener);
	}

	public void setCheck(boolean checked) {
		this.checked = checked;
		refreshCheckState();
	}

	public boolean isCheck() {
		return checked;
	}

	public void toggleCheck() {
		setCheck(!checked);
	}

	/** The main account's row cannot be unchecked. */
	public boolean isCheckable() {
		return checkBox.isEnabled();
	}

	public void refreshCheckState() {
		if (checkBox.isChecked() != checked) {
			checkBox.setChecked(checked);
		}
	}
}
