/*
 * Lists orders that can still be withdrawn and sends a withdraw request for a row the user
 * confirms. The current session's trade type, read once in init, picks the packet family: type 1
 * uses the ordinary cancel packets, type 3 the margin ones, and other types send nothing. Tapping
 * a row button moves the shared query cursor to that row and opens a confirm dialog. On confirm,
 * the request is built from that row and sent with handler7. Replies come through onDataReceived
 * into onQueryReceived, where list replies rebuild query and withdraw replies show a toast and
 * then reload.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.margin.MarginCancelEntrustPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.CancelEntrustPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustWithDrawPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeListView;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

public class STWithrawView extends TradeListView<SixInfoButtonViewBsName> {
	/**
	 * Session trade type id. The withdraw branches act only on the values 1 and 3.
	 */
	int accountType;// 普通账户/融资融券
	/**
	 * Row index of the most recently tapped operate button.
	 */
	int selectedPosition;
	private String confirmText;

	public STWithrawView(Context context, String text, Bundle bundle) {
		super(context, text, bundle);
		init();
	}

	@Override
	public void init() {
		rootView = (ViewGroup) inflater.inflate(R.layout.trade_withdraw_activity, null);
		super.init();
		currentIndex = 401;
		emptyHint = "当前您没有可撤单！";
		// This needs a current session, and the value is kept for the life of this view.
		accountType = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId();
		showOperateButtons = true;

	}

	@Override
	protected boolean reloadData() {
		RequestAPI.requestWithdrawList((Handler) handler7);
		return true;
	}

	@Override
	protected void onQueryReceived(byte[] data, int functionId) {
		switch (functionId) {
		case 401:
		case 13005:
			// Replaces query with the fresh list, so any row index set on the old query no longer
			// applies.
			query = new TradeQuery(data);
			processQueryResult(query);
			break;
		case 304:
		case 13004:
			if (accountType == 1) {
				EntrustWithDrawPacket withDrawPacket = new EntrustWithDrawPacket(data);
				// An empty or "0" error number counts as success; otherwise the server's error
				// text is shown. In both cases the list is then reloaded.
				if ("".equals(withDrawPacket.getErrorNo()) || "0".equals(withDrawPacket.getErrorNo())) {
					Tool.showToast("撤单委托提交成功！");
				} else {
					Tool.showToast(withDrawPacket.getErrorInfo());
				}
				reloadData();
			} else if (accountType == 3) {
				MarginCancelEntrustPacket marginCancelEntrustPacket = new MarginCancelEntrustPacket(data);
				// Success of the margin reply is judged only by whether it carries a dataset.
				if (marginCancelEntrustPacket.getDataset() != null) {
					marginCancelEntrustPacket.getEntrustNo();
					Tool.showToast("撤单委托提交成功！");
				} else {
					Tool.showToast("撤单委托提交失败！");
				}
				reloadData();
			}
			break;
		}
	}

	public void buildConfirmText(TablePacket packet) {
		TradeQuery tempHolder = (TradeQuery) packet;
		confirmText = "确认撤单？";
		String entrust = tempHolder.getStringValue("entrust_no");
		if (entrust != null && entrust.trim().length() > 0) {
			// For example, entrust_no "123" gives "确认撤单？委托号：123". A null or blank number leaves
			// just the question.
			confirmText += "委托号：" + entrust;
		}

	}

	public DialogInterface.OnClickListener ensureListView() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Only the positive button acts, so the same listener attached to the negative
				// button just lets the dialog close.
				if (whichButton == DialogInterface.BUTTON_POSITIVE) {
					// Reads from whichever row query points to, which the operate click set. The
					// number must be non-blank, or an error toast is shown instead of sending.
					String entrustNo = query.getStringValue("entrust_no");
					if (entrustNo != null && entrustNo.trim().length() > 0) {
						if (accountType == 1) {
							CancelEntrustPacket cancelEntrustPacket = new CancelEntrustPacket();
							String exchange = query.getStringValue("exchange_type");
							cancelEntrustPacket.setStockAccount(query.getStringValue("stock_account"));
							cancelEntrustPacket.setExchangeType(exchange);
							cancelEntrustPacket.setEntrustNo(entrustNo);
							RequestAPI.sendRequest(cancelEntrustPacket, handler7);
						} else if (accountType == 3) {
							MarginCancelEntrustPacket marginCancelEntrustPacket = new MarginCancelEntrustPacket();
							String exchange = query.getStringValue("exchange_type");
							marginCancelEntrustPacket.setStockAccount(query.getStringValue("stock_account"));
							marginCancelEntrustPacket.setExchangeType(exchange);
							marginCancelEntrustPacket.setEntrustNo(entrustNo);
							RequestAPI.sendRequest(marginCancelEntrustPacket, handler7);
						}
					} else {
						Tool.showToast("数据错误！缺少委托号");
					}
				}
			}

		};

	}

	public DialogInterface.OnClickListener getCancelListener() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}

		};
	}

	private View.OnClickListener clickListener;

	@Override
	public View.OnClickListener getOperateListener() {
		// Created once and shared by every row. The clicked button's Integer tag identifies the
		// row.
		if (clickListener == null) {
			clickListener = new View.OnClickListener() {
				public void onClick(View v) {
					selectedPosition = (Integer) v.getTag();
					query.setRowIndex(selectedPosition);

					AlertDialog.Builder b = new AlertDialog.Builder(context);
					b.setTitle("提示");
					String entrust_no = query.getStringValue("entrust_no");
					String message = null;
					if (entrust_no != null && entrust_no.trim().length() > 0) {
						message = "是否撤单? 委托号：" + entrust_no;
					} else {
						message = "是否撤单?";
					}
					b.setMessage(message);
					b.setPositiveButton("确定", ensureListView());
					b.setNegativeButton("取消", ensureListView());
					b.show();
				}
			};
		}
		return clickListener;
	}

	@Override
	protected void onDataReceived(byte[] data, int functionId) {
		// Data replies take the same path as query replies.
		onQueryReceived(data, functionId);
	}

	@Override
	public String getFilterKey() {
		// Label used as this view's filter key.
		return "撤单";
	}

}
