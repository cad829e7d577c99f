/*
 * Base trade view that builds a title popup in init and offers helpers that subclasses call to
 * render and manage the logged-in account. initAccountRow wires the account row: it masks the
 * account number, shows or hides the last login date and the switch button, and opens a
 * confirmation dialog whose OK button broadcasts an account change and then either shows a query
 * message or returns to login. handleCancelAccount intercepts menu id "1-21-3" and, once the user
 * confirms, removes the current session. All session data is read from the application's shared
 * trade config when needed, not stored on the view.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * 交易视图基类
 */
public abstract class TradeAbstractView extends BaseView {
	private TextView accountValueView;

	PopupWindow titlePopup;

	public TradeAbstractView(Context context, String viewId, Bundle options) {
		super(context, viewId, options);
	}

	@Override
	protected void init() {
		View layout = inflater.inflate(R.layout.trade_title_pop, null);

		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the final true makes the popup
		// focusable.
		titlePopup = new PopupWindow(layout, -1, -2, true);
		titlePopup.setTouchable(true);
		titlePopup.setFocusable(true);
		titlePopup.setOutsideTouchable(true);
		// On older Android versions a PopupWindow needs a background before outside touches can
		// dismiss it, so an empty drawable is set here.
		titlePopup.setBackgroundDrawable(new BitmapDrawable());

		layout.findViewById(R.id.trade_stock_button).setOnClickListener(
				popupClickListener);
		layout.findViewById(R.id.trade_more_button).setOnClickListener(
				popupClickListener);
		Tool.applyButtonStyle((Button) layout.findViewById(R.id.trade_stock_button));
	}

	private android.view.View.OnClickListener popupClickListener = new android.view.View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the stock button reacts; clicks on the more button match no branch and do
			// nothing.
			if (v.getId() == R.id.trade_stock_button) {
				if (titlePopup != null && titlePopup.isShowing()) {
					titlePopup.dismiss();
				}
				Session session = WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession();
				if (session.isGeneralAccount() || session.isMarginAccount()) {
				} else if (session.isOptionAccount()) {
				}
			}
		}
	};

	/**
	 * 初始化td中的账号值行
	 * 
	 * @param layout
	 */
	protected void initAccountRow(ViewGroup layout) {
		accountValueView = (TextView) layout
				.findViewById(R.id.account_row_accountValue);
		TextView lastLoginDate = (TextView) layout
				.findViewById(R.id.account_row_lastLoginDate);
		ImageView changeAccountBtn = (ImageView) layout
				.findViewById(R.id.account_row_accountChangeBtn);
		Set<String> reqSet = WinnerApplication.getInstance()
				.getRequirmentConfig().getFunctionMap().keySet();
		HashMap<String, String> map = WinnerApplication.getInstance()
				.getRequirmentConfig().getFunctionMap();
		// The switch button is hidden only when the function map contains "1-21-10" mapped to
		// null; when the key is absent, the button stays visible.
		if (reqSet.contains("1-21-10")) {
			if (map.get("1-21-10") == null) {
				changeAccountBtn.setVisibility(View.GONE);
			}
		}
		changeAccountBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirmation dialog cannot be cancelled with back, so the user must choose
				// OK or cancel.
				new AlertDialog.Builder(context)
						.setTitle("温馨提示")
						.setMessage("确定要切换账户?")
						.setPositiveButton(android.R.string.ok,
								getConfirmListener())
						.setNegativeButton(android.R.string.cancel,
								getDismissListener()).setCancelable(false)
						.setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});
		// The account text is filled in after the lookups above, because updateAccountValue reads
		// accountValueView.
		updateAccountValue();
		if (lastLoginDate != null) {
			// When login dates are not configured, the date view keeps its layout state; when they
			// are, a blank date hides it.
			if (TradeAccountUtils.isShowLoginDate()) {
				String dateTxt = WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession().getLastLoginDate();
				if (dateTxt != null && dateTxt.trim().length() > 0) {
					lastLoginDate.setText(dateTxt);
				} else {
					lastLoginDate.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 更新帐号
	 */
	private void updateAccountValue() {
		// Does nothing when the layout had no account view, when there is no current session, or
		// when the account is empty; in each case the previous text stays.
		if (accountValueView != null) {
			Session session = WinnerApplication.getInstance()
					.getTradeInfoConfig().getCurrentSession();
			if (session == null) {
				return;
			}
			String account = session.getAccount();
			if (TextUtils.isEmpty(account)) {
				return;
			}
			accountValueView.setText(maskAccount(account));
		}
	}

	/**
	 * 账号掩码方法
	 * 
	 * @param account
	 * @return
	 */
	private String maskAccount(String account) {
		if (Tool.isEmpty(account)) {
			return account;
		}
		char c[] = account.toCharArray();

		// Stars the first half, rounded down. "12345678" becomes "****5678" and "1234567" becomes
		// "***4567"; a one-character account is unchanged.
		for (int i = 0; i < c.length / 2; i++) {
			c[i] = '*';
		}
		return new String(c);
	}

	public
			DialogInterface.OnClickListener getConfirmListener() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// The account-change broadcast is sent before navigation, so receivers hear about
				// it whichever path follows.
				Intent mIntent = new Intent(
						WinnerApplication.ACTION_ACCOUNT_CHANGE);
				context.sendBroadcast(mIntent);
				if (WinnerApplication.getInstance().isBusiness()) {
					WinnerApplication.getInstance().showMessage(
							WinnerApplication.ZHZJ_QUERY_ID);
				} else {
					WinnerApplication.getInstance().jump2LoginActivtiy();
				}
			}
		};
	}

	public
			DialogInterface.OnClickListener getDismissListener() {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		};
	}

	/**
	 * 处理取消帐号的点击事件
	 * 
	 * @param v
	 * @param xwOption
	 * @return
	 */
	protected boolean handleCancelAccount(View v, MenuItem xwOption) {

		String functionId = xwOption.getMenuId();

		// Only menu id "1-21-3" is handled here. True means the click was consumed; any other id
		// returns false so the caller can handle it.
		if (functionId != null && functionId.equals("1-21-3")) {

			AlertDialog.Builder dialog = new AlertDialog.Builder(context)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle("温馨提示")
					.setMessage("是否注销当前账号");

			// This call overrides the earlier setCancelable(true), so back cannot dismiss the
			// dialog.
			dialog.setCancelable(false);

			dialog.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// The toast is shown before the session is actually removed.
							Tool.showToast("注销成功");
							cancelAccount();
						}
					});

			dialog.setNegativeButton(android.R.string.cancel, null);

			dialog.create().show();

			return true;
		}

		return false;
	}

	/**
	 * 取消帐号的处理
	 */
	protected void cancelAccount() {

		// Drops the current session from the shared config; the session read next may be null,
		// which the check below guards.
		WinnerApplication.getInstance().getTradeInfoConfig().removeCurrentSession();

		Session session = WinnerApplication.getInstance()
				.getTradeInfoConfig().getCurrentSession();
		if (session != null && !session.isGeneralAccount()
				&& !session.isMarginAccount()) {

			session.isFuturesAccount();
		}
	}

	protected static enum FilterBtnTag {
		FILTER_STOCK_TRADE_ID,
		FILTER_STOCK_QUERY_ID,
		FILTER_STOCK_OTHER_ID,
		FILTER_FUND_TRADE_ID,
		FILTER_FUND_QUERY_ID
	}

	/**
	 * Unlike a bare session lookup, this returns "general" when the config or the current session
	 * is missing. Futures takes priority, then margin, then option.
	 */
	protected final String getAccountType() {
		if (WinnerApplication.getInstance().getTradeInfoConfig() != null
				&& WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			boolean isStock = WinnerApplication.getInstance()
					.getTradeInfoConfig().getCurrentSession().isFuturesAccount();
			boolean isFund = WinnerApplication.getInstance()
					.getTradeInfoConfig().getCurrentSession().isMarginAccount();
			boolean isBond = WinnerApplication.getInstance()
					.getTradeInfoConfig().getCurrentSession().isOptionAccount();
			String type;
			if (isStock) {
				type = "futures";
			} else if (isFund) {
				type = "margin";
			} else if (isBond) {
				type = "option";
			} else {
				type = "general";
			}
			return type;// futures,general,margin,option
		} else
			return "general";// futures,general,margin,option
	}

}
