/*
 * Shows a popup that changes the price of a pending futures order by cancelling it and then
 * placing the same order again at the new price. The caller sets the row position, the withdraw
 * view and the trade view, then calls fillFromQuery to show that row. The change button copies the
 * row into curPacket and sets pendingCancel, and cancelCurrent sends the cancel. The shared
 * handler then places the new order only after the cancel succeeds. List replies (401, 1504,
 * 13005) rebuild query, keep only cancellable rows and redraw the withdraw view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureWithdrawView;
import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceChangeView extends PopupWindow {

	private TextView directionText;
	EditText priceEdit;
	private TextView cancelText;
	private TextView changeText;
	LinearLayout priceLayout;
	private TextView handNumText;

	private View contentView;
	private int selectedIndex;
	/** The last withdraw list as received, before the rows that cannot be cancelled are dropped. */
	private TradeQuery rawWithdrawQuery;
	/** The same, keyed by account type + account id. */
	private Map<String, TradeQuery> rawWithdrawQueries;
	/**
	 * Chosen once in the constructor and applied by initViews, so it must be set before initViews
	 * runs.
	 */
	private int animStyle;
	public static final int DIALOG_STYLE = android.R.style.Animation_Dialog;
	private static final int INPUT_METHOD_STYLE = android.R.style.Animation_InputMethod;
	Activity activity;
	/**
	 * Called with priceEdit on every text change, after cursorPosition has been copied from the
	 * keyboard.
	 */
	OnEditTextTansferListener transferListener;
	int cursorPosition;
	public MySoftKeyBoard keyBoard;
	/**
	 * Row index in query of the order being changed; it must be set before fillFromQuery, which
	 * reads that row.
	 */
	int position;
	/**
	 * The current withdraw list; fillFromQuery, refreshOrderList and every list reply replace it,
	 * and rows are deleted from it in place.
	 */
	TradeQuery query;
	/**
	 * Unfilled amount as a double; the change button does nothing while it is 0.
	 */
	double volume;
	/**
	 * Unfilled amount as text, e.g. entrust 10 and traded 3 gives "7"; it becomes the amount of
	 * the new order.
	 */
	String handNum;
	/**
	 * Holds the order fields captured at click time, so submitEntrust still has them after a list
	 * reply has replaced query.
	 */
	CurPacket curPacket = new CurPacket();

	/**
	 * The animation style is set before initViews, which applies it; a release string starting
	 * with "1." selects the dialog animation, anything else the input-method one.
	 */
	public PriceChangeView(Activity activity) {
		animStyle = Build.VERSION.RELEASE.startsWith("1.") ? DIALOG_STYLE
				: INPUT_METHOD_STYLE;
		this.activity = activity;
		initViews();
		initKeyBoard();
	}

	/**
	 * Must run after initViews, because it binds the keyboard to priceEdit, which initViews
	 * creates.
	 */
	private void initKeyBoard() {
		keyBoard = new MySoftKeyBoard(activity, 4);
		priceEdit.setTag("num");
		keyBoard.bindEditText(priceEdit);
		keyBoard.setPopupWindow(this);// 应该为popupwindow
		keyBoard.setPermission(4);

		keyBoard.setKeyBoardStatus(new MySoftKeyBoard.KeyBoardStatus() {

			@Override
			public void statusKeyBoard(boolean keyboardShow) {
				// Each show or hide of the keyboard puts the price row back at margin 0.
				setBottomMargin(0);
			}
		});
		priceEdit.addTextChangedListener(new TextViewWatcher(10, -1) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);

				// 单独输入的 0 被清掉
				if (s.toString().length() == 1) {
					String text = s.toString();
					if ("0".equals(text)) {
						s.clear();
					}
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				// The keyboard's cursor is copied before the listener runs, so a listener reading
				// cursorPosition sees the value for this edit.
				cursorPosition = keyBoard.cursorPosition;
				if (transferListener != null) {
					transferListener.transferEditTextData(priceEdit);
				}
			}
		});

	}

	/**
	 * When showing, the popup is placed at bottom centre, lifted by 299 dp converted to pixels,
	 * and then the keyboard is toggled; when hiding, the keyboard is toggled before the margin
	 * reset and dismiss.
	 */
	public void toggle() {
		if (!isShowing()) {
			showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
					Tool.dipToPx(299.0F));
			keyBoard.toggleKeyBoard();
		} else {
			keyBoard.toggleKeyBoard();
			setBottomMargin(0);
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		// The keyboard's shared show state is set to 1 before the window closes.
		MySoftKeyBoard.showState = 1;
		super.dismiss();
		// keyBoard may still be null if dismiss runs before initKeyBoard; the keyboard is toggled
		// only when showing, so closing never opens it.
		if (keyBoard == null) {
			return;
		}
		if (keyBoard.isKeyBoardShowing()) {
			keyBoard.toggleKeyBoard();
		}
	}

	/**
	 * The margin is written into the params object at once, but setLayoutParams is posted through
	 * handler, so it takes effect on a later message rather than inside the caller.
	 */
	public void setBottomMargin(int margin) {
		final LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) priceLayout
				.getLayoutParams();
		layout.setMargins(0, 0, 0, margin);
		handler.post(new Runnable() {
			@Override
			public void run() {
				priceLayout.setLayoutParams(layout);
			}
		});
	}

	public static interface OnEditTextTansferListener {
		/**
		 * 将EditText的实例transfer过去
		 * 
		 * @param priceEdit
		 */
		void transferEditTextData(EditText priceEdit);
	}

	public void setTransferListener(OnEditTextTansferListener transferListener) {
		this.transferListener = transferListener;
	}

	/**
	 * The window is sized 300 by 200 pixels; the background drawable lets PopupWindow close on
	 * outside touches and back presses on older platforms.
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		contentView = inflater.inflate(R.layout.change_price_layout, null);
		this.setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置背景图片
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(animStyle);
		this.setHeight(200);
		this.setWidth(300);
		this.setContentView(contentView);

		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);

		priceLayout = (LinearLayout) contentView
				.findViewById(R.id.ll_price_change);
		handNumText = (TextView) contentView.findViewById(R.id.hand_num_tv);
		directionText = (TextView) contentView.findViewById(R.id.direction_tv);
		priceEdit = (EditText) contentView.findViewById(R.id.price_et);
		cancelText = (TextView) contentView.findViewById(R.id.cancel_tv);
		changeText = (TextView) contentView.findViewById(R.id.change_tv);
		// Cancel only closes the popup; no request is sent.
		cancelText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Runs the price change: validate, copy the selected row into curPacket, pick an account,
		// then cancel; the new order is sent later from the cancel reply.
		changeText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String priceText = priceEdit.getText().toString();
				if (Tool.isEmpty(priceText)) {
					Tool.showToast("价格为空");
					return;
				}
				// An empty remaining amount or a zero volume stops here silently, with no toast.
				if (Tool.isEmpty(handNum) || volume == 0) {
					return;
				}
				// Set before the cancel request so the success reply (case 1005) places the new
				// order instead of showing a cancel prompt.
				pendingCancel = true;
				curPacket.setContractCode(query.getStringValue("contract_code"));
				curPacket.setOffsetFlag(getOffsetFlag(query
						.getStringValue("futures_direction")));
				curPacket.setHandNum(handNum);// 这个锁定为剩余委托收据
				curPacket.setBuySellFlag(getBuySellFlag(query
						.getStringValue("entrust_bs")));
				curPacket.setPrice(priceEdit.getText().toString());
				curPacket.setTimeCondition(query.getStringValue("time_condition"));
				curPacket.setEntrustProp(query.getStringValue("entrust_prop"));
				curPacket.setExchType(query.getStringValue("futu_exch_type"));
				curPacket.setSeatNo(query.getStringValue("seat_no"));
				curPacket.setHedgeType(query.getStringValue("hedge_type"));// 投机套保

				// Accounts are looked up by the row's exchange type and the first one is used for
				// the new order.
				List<String> list = new ArrayList<String>();
				if (WinnerApplication.getInstance().getTradeManager()
						.getCurrentSession().getFuturesAccounts() != null) {
					list = (List<String>) WinnerApplication.getInstance()
							.getTradeManager().getCurrentSession()
							.getFuturesAccounts()
							.get(query.getStringValue("futu_exch_type"));
				}

				if (list == null || list.isEmpty()) {
					// Cleared on this early exit so a later cancel reply is not treated as the
					// first half of a price change.
					pendingCancel = false;
					Tool.showToast("期货账户为空");
					return;
				}
				curPacket.setExchBranch(list.get(0));
				// The cursor may have moved since fillFromQuery, and cancelCurrent reads the
				// current row, so it is reset to position.
				query.setRowIndex(position);
				cancelCurrent();
			}
		});
	}

	/**
	 * Returns "2" when the text contains 平仓, and "1" for 开仓, empty, null or any other text.
	 */
	public String getOffsetFlag(String dir) {
		String result = "1";// 默认为1--开仓
		if (dir == null || dir.trim().length() <= 0) {
			return result;
		}

		if (dir.contains("开仓")) {
			return "1";
		} else if (dir.contains("平仓")) {
			return "2";
		}
		return result;
	}

	/**
	 * Returns "1" for empty, null or text containing 买; any other non-empty text, such as 卖出,
	 * gives "2".
	 */
	public String getBuySellFlag(String dir) {
		String result = "1";
		if (dir == null || dir.trim().length() <= 0) {
			return result;
		}

		if (dir.contains("买")) {
			result = "1";
		} else {
			result = "2";
		}
		return result;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public FutureWithdrawView withdrawView;

	public void setWithdrawView(FutureWithdrawView withdrawView) {
		this.withdrawView = withdrawView;
	}

	public void setPendingCancel(boolean pendingCancel) {
		this.pendingCancel = pendingCancel;
	}

	FutureTradeView tradeView;

	public void setTradeView(FutureTradeView tradeView) {
		this.tradeView = tradeView;
	}

	/**
	 * 如果从查询出来的一个item不能包含所有的查询条件，那么就可以通过该方法去设置。
	 * 
	 * @param query
	 */
	public void fillFromQuery(TradeQuery query) {
		this.query = query;
		// Moves the cursor to position so every getStringValue below reads the selected order.
		query.setRowIndex(position);// 填充基础数据，合约号，数据，方向，价格等
		String targetName = query.getStringValue("contract_code");

		String entrustNum = query.getStringValue("entrust_amount");
		String tradeNum = query.getStringValue("business_amount");
		handNum = Tool.subtractAsString(entrustNum, tradeNum, 0);
		handNumText.setText(targetName + "，" + handNum + "手");

		String entrustBs = query.getStringValue("entrust_bs");
		String futuresDirection = query.getStringValue("futures_direction");
		String price = query.getStringValue("futu_entrust_price");
		CodeMessage codeMessage = Tool.getCodeMessage(query
				.getStringValue("contract_code"));
		// The price scale is the number of decimals in the contract's price unit; for example a
		// unit of 0.2 gives 1, so "3650.2000" is shown as "3650.2".
		int priceScale = Tool.getDecimalCount(codeMessage == null ? ""
				: Tool.normalizeNumber("" + codeMessage.getPriceUnit()));
		if (!Tool.isEmpty(price)) {
			price = Tool.formatDecimal(Double.parseDouble(price), priceScale);
		}
		priceEdit.setText(price);
		// Puts the cursor after the last digit so typing appends to the shown price.
		priceEdit.setSelection(priceEdit.getText().length());
		directionText
				.setText(getDirectionText(entrustBs, futuresDirection) + "");
		setDirectionColor(entrustBs, directionText);
		// The same entrust minus traded difference as handNum, kept as a double for the zero check
		// on click.
		volume = Tool.subtractAsDouble(entrustNum, tradeNum);// 撤单数量
	}

	/**
	 * Both arguments must be non-null; for example 买入 with 平仓 gives 买平, 卖出 with any other offset
	 * gives 卖, and any other buySell gives "".
	 */
	private String getDirectionText(String buySell, String openClose) {
		String text = "";
		if (buySell.equals("买入")) {
			text = "买";
			if (openClose.equals("开仓")) {
				text = "买" + "开";
			} else if (openClose.equals("平仓")) {
				text = "买" + "平";
			}
		} else if (buySell.equals("卖出")) {
			text = "卖";
			if (openClose.equals("开仓")) {
				text = "卖" + "开";
			} else if (openClose.equals("平仓")) {
				text = "卖" + "平";
			}
		}
		return text;
	}

	/**
	 * Red for buy, green for sell; both checks run, so text containing both characters ends up
	 * green.
	 */
	private void setDirectionColor(String buySell, TextView textView) {
		if (Tool.isEmpty(buySell)) {
			return;
		}
		if (buySell.contains("买")) {
			textView.setBackgroundColor(0xFFF71717);
		}
		if (buySell.contains("卖")) {
			textView.setBackgroundColor(0xFF1FB125);
		}
	}

	@SuppressLint("HandlerLeak")
	HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent iNetworkEvent = (INetworkEvent) msg.obj;
			// A non-zero return code shows the error and stops, so pendingCancel stays as it was.
			if (iNetworkEvent.getReturnCode() != 0) {
				Tool.showToast(iNetworkEvent.getErrorInfo() + "WITH+Handler");
				return;
			}
			final int functionId = iNetworkEvent.getFunctionId();
			final byte[] data = iNetworkEvent.getMessageBody();
			if (data == null) {
				return;
			}
			switch (functionId) {
			// Reply to the new order; it counts as success only when both the event and the packet
			// carry no error text, and either way the list is queried again.
			case 1004: {// 委托
				FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(
						data);
				if (packet.getDatasetObject() != null) {
					String errorInfo = "委托失败\n";
					if (Tool.isEmpty(iNetworkEvent.getErrorInfo())
							&& Tool.isEmpty(packet.getErrorInfo())) {
						errorInfo = "委托成功\n委托编号：" + packet.getEntrustNo();
					} else {
						errorInfo = "委托失败\n" + packet.getErrorInfo();
					}
					Tool.showToast(errorInfo);
					RequestAPI.queryFutureWithdraw(handler);
				}
				break;
			}
			case 1005: {// 撤单
				FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket(
						data);
				String errorNo = packet.getErrorNo();
				// Any error number other than "0" or "" counts as a failed cancel; a dialog is
				// shown and the list is reloaded.
				if (!"0".equals(errorNo) && !"".equals(errorNo)) {
					Session session = WinnerApplication.getInstance()
							.getTradeManager().getCurrentSession();
					// The row chosen before the cancel stays selected (position is left as set).
					String errorInfo = packet.getErrorInfo();
					FutureTradeDialog.getInstance().init(activity, 8,
							"撤单失败：" + errorInfo);
					FutureTradeDialog.getInstance().show();
					RequestAPI.queryFutureWithdraw(handler);// 重新刷新界面
					break;
				}

				// A pending change means this cancel was its first half, so the flag is cleared
				// and the new order is sent instead of the success dialog.
				if (pendingCancel) {
					pendingCancel = false;
					submitEntrust();
					return;
				}
				String entrustNo = packet.getEntrustNo();
				String prompt;
				if (!Tool.isEmpty(entrustNo)) {
					prompt = "撤单成功！\n 委托编号：" + entrustNo;
				} else {
					prompt = "撤单成功！";
				}
				// From now on, every list reply also refreshes the trade view's bottom part.
				cancelled = true;
				RequestAPI.queryFutureWithdraw(handler);
				FutureTradeDialog.getInstance().init(activity, 8, prompt);
				FutureTradeDialog.getInstance().show();
				// The confirm button gets an empty listener, replacing any listener set earlier on
				// the shared dialog.
				FutureTradeDialog.getInstance().getConfirmButton()
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
				FutureTradeDialog.getInstance().updateButtons();
				break;
			}
			case 401:
			case 1504:
			case 13005: {
				if (cancelled) {
					tradeView.refreshBottom();
				}
				// The body is parsed twice: query is filtered in place below, unmodifiedQuery
				// keeps every row.
				query = new TradeQuery(data);
				query.rewind();
				TradeQuery unmodifiedQuery = new TradeQuery(data);
				// The unfiltered list is kept on this view (the session has no slot for it).
				rawWithdrawQuery = unmodifiedQuery;

				Map<String, TradeQuery> unmodifiedQueries = new HashMap<String, TradeQuery>();
				Session session = WinnerApplication.getInstance()
						.getTradeManager().getCurrentSession();
				// The session map stores the same query object that the loop below filters, so the
				// session ends up with the filtered rows under the key account type plus account
				// id.
				unmodifiedQueries.put(session.getAccountType()
						+ session.getAccountId(), query);

				WinnerApplication.getInstance().getTradeManager()
						.getCurrentSession().setWithdrawQueryMap(unmodifiedQueries);

				Map<String, TradeQuery> unmodifiedModifiedQueries = new HashMap<String, TradeQuery>();
				unmodifiedModifiedQueries.put(session.getAccountType()
						+ session.getAccountId(), unmodifiedQuery);

				rawWithdrawQueries = unmodifiedModifiedQueries;
				if (query == null) {
					return;
				}
				if (query.getDatasetObject() != null) {
					// After deleteRow the rows after i shift down, so i is reduced to examine the
					// row that moved into slot i; for example [已报, 已成, 部成] loses 已成 and then
					// checks 部成 at index 1.
					for (int i = 0; i < query.getRowCount(); i++) {
						query.setRowIndex(i);
						String status = query.getStringValue("status_name");
						if (status == null || status.trim().length() <= 0) {
							status = query.getStringValue("entrust_status");
						}

						// A row with neither field set ends the handler here, so the list is not
						// redrawn.
						if (status == null || status.trim().length() <= 0) {
							return;
						}
						// When the session value is "1", rows are kept by status code (0, 2 or 7);
						// otherwise by status name.
						if ("1".equals(WinnerApplication.getInstance().getTradeManager()
								.getCurrentSession().getValue("withdraw_status_mode"))) {
							String code = query.getStringValue("entrust_status");
							if ("0".equals(code)
									|| "2".equals(code) || "7".equals(code)) {
							} else {
								query.deleteRow(i);
								i--;
								continue;
							}
						} else {
							if ("未报".equals(status) || "已报".equals(status)
									|| "部成".equals(status)) {
							} else {
								query.deleteRow(i);
								i--;
								continue;
							}
						}
					}

					// Columns are rebuilt from the filtered list before the rows are shown.
					withdrawView.buildColumns(query);
					withdrawView.showHoldItems(query, true, withdrawView);

				}

				break;
			}
			default:
				break;
			}

		}

		@Override
		public void errorResult() {
		}
	};

	/**
	 * True from the change click until the cancel succeeds, an error reply arrives, or the account
	 * lookup fails.
	 */
	boolean pendingCancel = false;
	/**
	 * Set by the first successful plain cancel and never cleared in this class.
	 */
	boolean cancelled = false;

	/**
	 * Cancels the order at query's current row when it has an entrust number. It removes row
	 * position from the list, redraws the view and sends the cancel request through handler.
	 */
	final void cancelCurrent() {
		// Every field of the cancel packet is read before deleteRow, which shifts the rows under
		// the cursor.
		String entrustNo = query.getStringValue("entrust_no");

		if (entrustNo == null || entrustNo.trim().length() <= 0) {
			Tool.showToast("数据错误！缺少委托号");
			return;
		} else {
			String entrustNo1 = query.getStringValue("entrust_no");
			String exchangeType = query.getStringValue("futu_exch_type");
			String seatNo = query.getStringValue("seat_no");
			String entrustSeatNo = query.getStringValue("entrust_seat_no");

			if (entrustNo1 == null || entrustNo1.trim().length() <= 0) {
				Tool.showToast("委托编号为空！");
				return;
			} else {
				FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
				packet.setEntrustNo(entrustNo1);
				packet.setFutuExchType(exchangeType);
				packet.setSeatNo(seatNo);
				packet.putString("entrust_seat_no", entrustSeatNo);
				// The row is removed from the local list and redrawn before the reply arrives; a
				// failed cancel reloads the list from the server.
				query.deleteRow(position);
				withdrawView.showHoldItems(query, true, withdrawView);
				RequestAPI.sendRequest(packet, handler);
			}
		}
	}

	/**
	 * Filters like the list reply, but by a wider set of status names and without the
	 * withdraw_status_mode switch; a row with no status stops it without redrawing.
	 */
	public void refreshOrderList(TradeQuery query) {
		if (query == null) {
			return;
		}
		this.query = query;
		this.query.rewind();
		if (this.query.getDatasetObject() != null) {
			for (int i = 0; i < this.query.getRowCount(); i++) {
				this.query.setRowIndex(i);
				String status = this.query.getStringValue("status_name");
				if (status == null || status.trim().length() <= 0) {
					status = this.query.getStringValue("entrust_status");
				}

				if (status == null || status.trim().length() <= 0) {
					return;
				} else {
					if ("未报".equals(status) || "已报".equals(status)
							|| "部成".equals(status) || "等待撤除".equals(status)
							|| "正在申报".equals(status) || "等待发出".equals(status)
							|| "正在申报".equals(status) || "已经报入".equals(status)
							|| "部分成交".equals(status)) {
					} else {
						this.query.deleteRow(i);
						i--;
					}
				}
			}
			// postInvalidate asks the list to redraw on its next frame after the rows are shown.
			withdrawView.buildColumns(this.query);
			withdrawView.showHoldItems(query, true, withdrawView);

			withdrawView.getListView().postInvalidate();
		}
	}

	/**
	 * Uses the price captured in curPacket at click time, not the current edit text.
	 */
	final void submitEntrust() {
		String price = curPacket.getPrice();
		if (TextUtils.isEmpty(price)) {
			Tool.showToastRes(R.string.priceisnull);
			return;
		}
		if (TextUtils.isEmpty(price)) {
			Tool.showToastRes(R.string.priceisnull);
			return;
		}
		try {
			// A price that does not parse, such as "abc", falls to the catch and shows the price
			// error; a negative number shows its own toast.
			if (Double.parseDouble(price) < 0) {
				Tool.showToast("委托价格输入错误！");
				return;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Tool.showToastRes(R.string.priceiserror);
			return;
		}
		if (Tool.isInvalidNumber(price)) {
			Tool.showToastRes(R.string.priceiserror);
			return;
		}
		FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
		packet.putString("opposite_flag", "0");
		packet.setContractCode(curPacket.getContractCode());
		packet.putString("time_condition", curPacket.getTimeCondition());
		packet.putString("entrust_prop", curPacket.getEntrustProp());

		packet.setEntrustBs(curPacket.getBuySellFlag());
		packet.setFuturesDirection(curPacket.getOffsetFlag());
		packet.setHedgeType(curPacket.getHedgeType());

		// The amount is the unfilled quantity captured at click, so the new order replaces only
		// what was still pending.
		String handNum = curPacket.getHandNum();
		packet.setEntrustAmount(handNum);
		packet.setFutuEntrustPrice(price);
		packet.setFuturesAccount(curPacket.getExchBranch());
		packet.setSeatNo(curPacket.getSeatNo());
		RequestAPI.sendRequest(packet, handler);
	}

	/**
	 * A plain holder that the change click fills and submitEntrust reads, so the new order does
	 * not depend on query or the edit text after the cancel.
	 */
	class CurPacket {

		public String getEntrustProp() {
			return entrustProp;
		}

		public void setEntrustProp(String entrustProp) {
			this.entrustProp = entrustProp;
		}

		public String getTimeCondition() {
			return timeCondition;
		}

		public void setTimeCondition(String timeCondition) {
			this.timeCondition = timeCondition;
		}

		public String getContractCode() {
			return contractCode;
		}

		public void setContractCode(String contractCode) {
			this.contractCode = contractCode;
		}

		public String getBuySellFlag() {
			return buySellFlag;
		}

		/**
		 * 1买入 2卖出
		 * 
		 * @param buySellFlag
		 */
		public void setBuySellFlag(String buySellFlag) {
			this.buySellFlag = buySellFlag;
		}

		public String getOffsetFlag() {
			return offsetFlag;
		}

		/**
		 * 开仓，平仓
		 * 
		 * @param offsetFlag
		 */
		public void setOffsetFlag(String offsetFlag) {
			this.offsetFlag = offsetFlag;
		}

		public String getHedgeType() {
			return hedgeType;
		}

		/**
		 * 投机套保
		 * 
		 * @param hedgeType
		 */
		public void setHedgeType(String hedgeType) {
			this.hedgeType = hedgeType;
		}

		public String getHandNum() {
			return handNum;
		}

		public void setHandNum(String handNum) {
			this.handNum = handNum;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getExchType() {
			return exchType;
		}

		public void setExchType(String exchType) {
			this.exchType = exchType;
		}

		public String getExchBranch() {
			return exchBranch;
		}

		public void setExchBranch(String exchBranch) {
			this.exchBranch = exchBranch;
		}

		public String getSeatNo() {
			return seatNo;
		}

		public void setSeatNo(String seatNo) {
			this.seatNo = seatNo;
		}

		String entrustProp;
		String timeCondition;
		String contractCode;
		String buySellFlag;
		/**
		 * Set to "1" or "2" by getOffsetFlag.
		 */
		String offsetFlag;
		String hedgeType;
		String handNum;
		String price;
		String exchType;
		/**
		 * The first futures account found for the order's exchange type.
		 */
		String exchBranch;
		String seatNo;

	}
}
