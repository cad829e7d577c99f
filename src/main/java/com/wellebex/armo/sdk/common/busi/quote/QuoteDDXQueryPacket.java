/*
 * Asks for DDX figures by code and answers per-code lookups from the parsed AnsDDX. requestCode
 * makes the CodeInfo the request body. unpack then builds ddxAnswer, which containsCode and the
 * value getters search by code. Each Text variant formats its number with the shared
 * QuoteSimpleInitPacket.ddxFormat.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsDDX;
import com.wellebex.armo.sdk.common.busi.quote.fields.DDXData;

public class QuoteDDXQueryPacket extends QuotePacket {
	public static final int functionId = 0x1390;// 功能号

	private AnsDDX ddxAnswer;

	// 构造函数
	public QuoteDDXQueryPacket() {
		super(109, functionId, functionId);
	}

	// 构造函数
	public QuoteDDXQueryPacket(byte[] data) {
		super(data);
		setFunctionId(functionId);
		unpack(data);
	}

	/**
	 * 功能：是否包含该代码的DDX数据
	 * 
	 * @param info
	 * @return true:包含 false:不包含
	 */
	public boolean containsCode(CodeInfo info) {

		if (ddxAnswer != null && info != null)
			return ddxAnswer.containsCode(info);

		return false;
	}

	/**
	 * 功能：取得大单净量数值
	 * 
	 * @param info 指标代码
	 * @return 数值
	 */
	public float getBigOrderNet(CodeInfo info) {
		// Returns 0 for a null code, for a packet not yet unpacked, or for a code absent from the
		// answer, so a 0 alone does not show that data exists. The two ratio getters below follow
		// the same rule.
		if (info != null && ddxAnswer != null) {
			DDXData data = ddxAnswer.getData(info);
			if (data != null) {

				return data.getBigOrderNet();
			} else {
				return 0;
			}

		}

		return 0L;
	}

	/**
	 * 功能：取得大单净量文本格式
	 * 
	 * @param info 指标代码
	 * @return 文本
	 */
	public String getBigOrderNetText(CodeInfo info) {
		float value = getBigOrderNet(info);
                return QuoteSimpleInitPacket.ddxFormat.format(value);
	}

	/**
	 * 功能：取得大额买入占比数值
	 * 
	 * @param info 指标代码
	 * @return 数值
	 */
	public float getLargeBuyRatio(CodeInfo info) {
		if (info != null && ddxAnswer != null) {
			DDXData data = ddxAnswer.getData(info);
			if (data != null) {

				return data.getLargeBuyRatio();
			} else {
				return 0;
			}

		}

		return 0L;
	}

	/**
	 * 功能：取得大额买入占比文本格式
	 * 
	 * @param info 指标代码
	 * @return 文本
	 */
	public String getLargeBuyRatioText(CodeInfo info) {
		float value = getLargeBuyRatio(info);
		return QuoteSimpleInitPacket.ddxFormat.format(value);
	}

	/**
	 * 功能：取得大额卖出占比数值
	 * 
	 * @param info 指标代码
	 * @return 数值
	 */
	public float getLargeSellRatio(CodeInfo info) {
		if (info != null && ddxAnswer != null) {
			DDXData data = ddxAnswer.getData(info);
			if (data != null) {

				return data.getLargeSellRatio();
			} else {
				return 0;
			}

		}

		return 0L;
	}

	/**
	 * 功能：取得大额卖出占比文本格式
	 * 
	 * @param info 指标代码
	 * @return 文本
	 */
	public String getLargeSellRatioText(CodeInfo info) {
		float value = getLargeSellRatio(info);
		return QuoteSimpleInitPacket.ddxFormat.format(value);
	}

	public void requestCode(CodeInfo info) {

		if (info == null)
			return;
		// The CodeInfo itself serves as the request body and is also recorded as the request code.
		// A null code leaves the request unchanged.
		setRequest(info);
		setRequestCode(info);

	}

	@Override
	public boolean unpack(byte[] data) {

		try {

			// ddxAnswer changes only after AnsDDX parses, so a failed parse leaves it as it was.
			// onUnpacked runs only on success.
			ansData = new AnsDDX(data);
			this.ddxAnswer = ((AnsDDX) this.ansData);
			this.onUnpacked();
			return true;
		} catch (Exception e) {
			setErrorInfo("DDX查询数据报文解包失败！");
			e.printStackTrace();
		}

		return false;// 解析失败
	}

}
