/*
 * Base Handler that screens each message before a subclass sees it. A missing message, a null obj
 * or an obj that is not an INetworkEvent shows a no-data toast; a nonzero return code goes to
 * error; only a zero return code reaches hsHandleMessage. error sorts failures by errorNo: a
 * missing or non-numeric code gives a data-error toast, -10500/-10400 show a dialog with the
 * ErrorUtils text, -10300/-10200 are silent, and any other code shows the server text. Every
 * failure path ends in errorResult, so subclasses clean up there.
 */
package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

public abstract class HsHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		// 对发过来的消息进行校验
		if (msg == null || msg.obj == null) {
			showNoData();
			return;
		}
		// 消息不是网络事件
		if (!(msg.obj instanceof INetworkEvent)) {
			showNoData();
			return;
		}

		INetworkEvent res_event = (INetworkEvent) msg.obj;
		// 返回错误
		if (res_event.getReturnCode() != 0) {
			error(res_event);
			return;
		} else {
			// 处理正常信息
			hsHandleMessage(msg);
		}

	}

	/**
	 * 返回错误码错误操作
	 */
	protected void showError(INetworkEvent res_event) {
		try {
			// A dialog appears only for non-blank error text on a function id other than 60000;
			// style 0 is used on the stock detail or market view, and 8 elsewhere. Exceptions such
			// as a null error text are caught, so errorResult still runs.
			if (res_event.getErrorInfo().trim().length() != 0) {
				if (res_event.getFunctionId() != 60000) {
					if ((WinnerApplication.getAppContext() instanceof MyStockDetail53Activity)
							|| (UiManager.getInstance().getCurrentView() instanceof MainMarketView)) {
						FutureTradeDialog.getInstance().showMessage(
								WinnerApplication.getAppContext(), 0,
								res_event.getErrorInfo());
					} else {
						FutureTradeDialog.getInstance().showMessage(
								WinnerApplication.getAppContext(), 8,
								res_event.getErrorInfo());
					}
					FutureTradeDialog.getInstance().autoDismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		errorResult();
	}

	/**
	 * 错误码为空或无法解析时的错误操作
	 */
	protected void showDataError(INetworkEvent res_event) {
		Tool.showToast("数据返回错误，请稍后再试！");
		errorResult();
	}

	public void error(INetworkEvent res_event) {
		String errorNo = res_event.getErrorNo();

		// Checked for digits first so parseInt does not throw; a null or non-numeric code counts
		// as a data error.
		if (errorNo != null && Tool.isNumeric(errorNo)) {
			int code = Integer.parseInt(errorNo);
			if ((code == -10500) || (code == -10400)) {
				if ((WinnerApplication.getAppContext() instanceof MyStockDetail53Activity)
						|| (UiManager.getInstance().getCurrentView() instanceof MainMarketView)) {
					String error = ErrorUtils.getErrorInfo(code);
					FutureTradeDialog.getInstance().showMessage(WinnerApplication.getAppContext(),
							0, error);
				} else {
					String error = ErrorUtils.getErrorInfo(code);
					FutureTradeDialog.getInstance().showMessage(WinnerApplication.getAppContext(),
							8, error);
				}

				errorResult();
			} else if ((code == -10300) || (code == -10200)) {
				errorResult();
			} else {
				showError(res_event);
			}
		} else {
			showDataError(res_event);
		}
	}

	/**
	 * 无返回消息
	 */
	private void showNoData() {
		Tool.showToast("无数据返回，请稍后再试！");
		errorResult();
	}

	/**
	 * 错误返回后，请求结束根据具体情况作出一些更改
	 */
	public abstract void errorResult();

	/**
	 * 实现消息的正常处理
	 * 
	 * @param msg
	 */
	public abstract void hsHandleMessage(Message msg);

}
