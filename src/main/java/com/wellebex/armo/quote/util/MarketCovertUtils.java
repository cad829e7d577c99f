/*
 * Returns new CodeInfo copies whose code types are masked to the low 16 bits by
 * MarketTypeUtils.toUnsignedType. A null input gives an empty list, and the input objects are only
 * read.
 */
package com.wellebex.armo.quote.util;

import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 把代码列表中的代码类型统一换成无符号的代码类型，供请求使用。
 */
public class MarketCovertUtils {

	public static ArrayList<CodeInfo> convert(List<CodeInfo> codes) {
		ArrayList<CodeInfo> result = new ArrayList<CodeInfo>();
		if (codes == null) {
			return result;
		}
		for (CodeInfo code : codes) {
			result.add(new CodeInfo(code.getCode(), MarketTypeUtils.toUnsignedType(code.getCodeType())));
		}
		return result;
	}
}
