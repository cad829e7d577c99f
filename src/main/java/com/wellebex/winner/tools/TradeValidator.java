/*
 * Checks the text of a trade form's price, balance (金额) and amount (数量) fields, and whether a code
 * is six characters starting with "43". Each validator runs its checks in order and returns the
 * string resource id of the first one that fails, or 0 when all pass. Price and balance share the
 * same shape: an empty check, a per-piece check with Tool.isNumeric after splitting at dots, a
 * parse to double, then a zero band of ±0.0001 and a negative check.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.R;

/**
 * 交易验证
 * 验证股票代码、价格、金额、数量
 * 验证通过则返回 0，否则返回提示字符串的资源ID
 */
public class TradeValidator {

	/* ************************交易****************************/
	/**
	 * 验证价格
	 * @param price
	 * @return
	 */
	public static int validatePrice(String price) {
		
		if (Tool.isEmpty(price)) {	// 不能为空
			return R.string.priceisnull;
		}
		
		// Each piece between dots is checked on its own. For "1.2.3", if every piece passes,
		// parseDouble below still throws and the catch returns priceiserror.
		final String[] s = price.split("\\.");
		for (int i = 0; i < s.length; i++) {
			if (!Tool.isNumeric(s[i])) {	// 必须为数字
				return R.string.priceiserror;
			}
		}
		final double value;
		
		try {
			value = Double.parseDouble(price);
		} catch (final NumberFormatException e) {
			e.printStackTrace();
			return R.string.priceiserror;
		}
		
		// Any value strictly between -0.0001 and 0.0001 counts as zero, so "0.00001" returns
		// priceiszero rather than 0.
		if (value < 0.0001 && value > -0.0001)	return R.string.priceiszero;
		if (value <= -0.0001)					return R.string.priceisnegative;
	
		return 0;
	}

	/**
	 * 验证金额
	 * @param balance
	 * @return
	 */
	public static int validateBalance(String balance) {
		
		/*
		 * 不能为空
		 */
		if (Tool.isEmpty(balance)) {	
			return R.string.balanceisnull;
		}
		
		/*
		 * 必须为数字
		 */
		final String[] s = balance.split("\\.");
		// Uses the same piece-by-piece check as validatePrice: a string with several dots gets
		// past this loop only to fail in parseDouble.
		for (int i = 0; i < s.length; i++) {
			if (!Tool.isNumeric(s[i])) {
				return R.string.balanceiserror;
			}
		}
		
		final double value;	
		
		try {
			value = Double.parseDouble(balance);
		} catch (final NumberFormatException e) {
			e.printStackTrace();
			return R.string.balanceiserror;
		}
		
		if (value < 0.0001 && value > -0.0001)	return R.string.balanceiszero;	// 为零
		if (value <= -0.0001)					return R.string.balanceisnegative;	// 为负数
		
		return 0;
	}

	/**
	 * 验证数量
	 * @param amount
	 * @return
	 */
	public static int validateAmount(String amount) {
		
		if (Tool.isEmpty(amount)) {	// 不能为空
			return R.string.amountisnull;
		}
		
		// The amount is checked whole, without splitting at dots, so a decimal amount passes only
		// if Tool.isNumeric accepts the dot itself.
		if (!Tool.isNumeric(amount)) {	// 必须为数字
			return R.string.amountiserror;
		}
		
		final double value;
		
		try {
			value = Double.parseDouble(amount);
			if (value > -0.0001 && value < 0.0001)	return R.string.amountiszero;
		} catch (final NumberFormatException e) {
			e.printStackTrace();
			return R.string.amountiserror;
		}
		
		if (value <= -0.0001)	return R.string.amountisnegative;
		return 0;
	}
	
	/**
	 * 是否是43开头的6位数的股票代码
	 * @param code
	 * @return
	 */
	public static boolean isPrefix43Code(String code){
		if (Tool.isEmpty(code)) {	// 不能为空
			return false;
		}
		
		// Both conditions must hold: "430001" gives true, while "43001" and "600001" give false.
		if (code.length() == 6 && code.startsWith("43")){	// 43开头的6位数的股票代码
			return true;
		}
		
		return false;
	}
}
