/*
 * Reads one option contract record field by field from a buffer's current position and leaves the
 * buffer at the next record, so several records can be read from one buffer in turn. The two text
 * fields go through AnswerData.getString, which stops at the first zero byte and trims. The six
 * ints use the buffer's byte order, so the caller must pass a little-endian buffer such as
 * AnswerData.body returns.
 */
package com.wellebex.armo.quote;

import java.nio.ByteBuffer;

/**
 * 期权合约信息（小端）：char[16] 期权代码 | char[32] 期权名称 | int 行权价（放大） |
 * int 合约单位 | int 乘数 | int 价格单位 | int 开始日期 | int 到期日期。
 */
public class OptionInfo {

	/**
	 * 16 and 32 text bytes plus six 4-byte ints: 72 bytes per record.
	 */
	public static final int LENGTH = 16 + 32 + 6 * 4;

	private String optionCode;
	private String optionName;
	private int exercisePrice;
	private int contractUnit;
	private int multiplier;
	private int priceUnit;
	private int startDate;
	private int endDate;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public OptionInfo(ByteBuffer buf) {
		optionCode = AnswerData.getString(buf, 16);
		optionName = AnswerData.getString(buf, 32);
		exercisePrice = buf.getInt();
		contractUnit = buf.getInt();
		multiplier = buf.getInt();
		priceUnit = buf.getInt();
		startDate = buf.getInt();
		endDate = buf.getInt();
	}

	public String getOptionCode() { return optionCode; }
	public String getOptionName() { return optionName; }
	public int getExercisePrice() { return exercisePrice; }
	public int getContractUnit() { return contractUnit; }
	public int getMultiplier() { return multiplier; }
	public int getPriceUnit() { return priceUnit; }
	public int getStartDate() { return startDate; }
	public int getEndDate() { return endDate; }

	@Override
	public String toString() {
		return optionCode;
	}
}
