/*
 * Decides whether the current user may go on under the risk assessment settings. The check passes
 * when the support_risk_test parameter is not "1" or the account type is "3". Otherwise it fails
 * when the runtime record has an empty corp_end_date or a valid_flag of "1", and each failure
 * posts its own message code to a static Handler.
 */
package com.wellebex.winner.tools;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 风险评测
 */
public class RiskUtils {
	public static boolean checkRiskAllowed() {
		if(!"1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test")) || WinnerApplication.getInstance().getTradeInfoConfig().getCurrentUser().getAccountType().equals("3") ){
			return true;
		}
		// Only the empty string fails here; a null value passes on to the next check.
		if("".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_end_date"))){//上次机构评测日期为空
			handler.sendEmptyMessage(MSG_CORP_DATE_EMPTY);
			return false;
		}
		if("1".equals(WinnerApplication.getInstance().getRuntimeConfig().getValue("valid_flag"))){//上次机构评测无效
			handler.sendEmptyMessage(MSG_VALID_FLAG_INVALID);
			return false;
		}
		return true;
	}
	/**
	 * Message codes sent to the handler, one per failing check.
	 */
	private static int MSG_CORP_DATE_EMPTY = 1;
	private static int MSG_VALID_FLAG_INVALID = 2;
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that initializes
	 * this class.
	 */
	@SuppressLint("HandlerLeak")
	private static Handler handler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg) 
		{
		}
	};

	/** Same as checkRiskAllowed. */
	public static boolean isRiskConfirmed() {
		return checkRiskAllowed();
	}
}
