package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Stock;

/**
 * The draw-line (划线) panel under the time-sharing chart: while it is open the chart draws a
 * price line that follows the finger, and the panel shows that price (editable with the soft
 * keyboard) beside the contract's long and short holdings. The panel is its own bottom panel and
 * draw-line layer for the callers that reach it under those names.
 */
public class HuaXianBottomLayout extends PopupWindow {

	/** Receives the price field, so a soft keyboard can type into it. */
	public interface OnEditTextTansferListener {
		void transferEditTextData(EditText editText);
	}

	private OnEditTextTansferListener editTextListener;

	public final HuaXianBottomLayout bottomPanel = this;
	public final HuaXianBottomLayout drawLineView = this;
	public MySoftKeyBoard softKeyBoard;
	public boolean isOpen;
	public boolean isOpened;

	private Activity activity;
	private final FenshiView fenshiView;
	private final EditText priceEdit;
	private final TextView longView;
	private final TextView shortView;
	private final TextView statusView;
	private Stock stock;

	/** The soft keyboard's listener, handed the price field when the panel opens. */
	public void setTransferListener(OnEditTextTansferListener listener) {
		editTextListener = listener;
	}

	public HuaXianBottomLayout(Activity activity, FenshiView fenshiView) {
		super(LayoutInflater.from(activity).inflate(R.layout.huaxian_bottom_layout, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		this.fenshiView = fenshiView;
		View root = getContentView();
		priceEdit = (EditText) root.findViewById(R.id.hx_price_edit);
		longView = (TextView) root.findViewById(R.id.hx_long_amount);
		shortView = (TextView) root.findViewById(R.id.hx_short_amount);
		statusView = (TextView) root.findViewById(R.id.hx_position_status);
		softKeyBoard = new MySoftKeyBoard(activity, 0);
		softKeyBoard.setOwnerWindow(this);
		fenshiView.setHXEdittext(priceEdit);
		fenshiView.setHuaxian(this);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void setDirection(int entrustBs, int futuresDirection) {
		fenshiView.setOrderType(entrustBs, futuresDirection);
	}

	public void setLongAmount(String amount) {
		longView.setText(amount);
	}

	public void setShortAmount(String amount) {
		shortView.setText(amount);
	}

	public void setHoldingStatus(String status) {
		statusView.setText(status);
	}

	public void setPositionStatus(String status) {
		setHoldingStatus(status);
	}

	public void setPositionState(String status) {
		setHoldingStatus(status);
	}

	/** Opens the panel at the bottom of the activity and turns line drawing on. */
	public void showLayout() {
		if (isShowing()) {
			return;
		}
		fenshiView.setIshx(true);
		if (editTextListener != null) {
			editTextListener.transferEditTextData(priceEdit);
		}
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		isOpen = true;
		isOpened = true;
	}

	/** Opens the panel when closed, closes it when open. */
	public void toggle() {
		if (isShowing()) {
			close();
		} else {
			showLayout();
		}
	}

	public void hide() {
		dismiss();
	}

	/** Closes the panel and stops line drawing. */
	public void close() {
		fenshiView.setIshx(false);
		dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		isOpen = false;
		isOpened = false;
	}

	/** Removes the drawn line: the price is cleared and the chart redrawn. */
	public void clear() {
		priceEdit.setText("");
		fenshiView.setIshxOk(false);
		fenshiView.refresh();
	}
}
