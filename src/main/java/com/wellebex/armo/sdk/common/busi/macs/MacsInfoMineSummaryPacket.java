package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 信息日期概述
 */
public class MacsInfoMineSummaryPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 402;

	public MacsInfoMineSummaryPacket(byte[] data) {
		super(data);
		this.setFunctionId(402);
	}

	/**
	 * 信息日期概述
	 */
	public MacsInfoMineSummaryPacket() {
		super(402);
	}

	/**
	 *  设置：开始日期
	 * @param beginDate 开始日期
	 * @return void
	 */
	public void setBeginDate(long beginDate) {
		// Dates are sent as long columns. Begin and end are not ordered or checked here.
		if (dataset != null) {
			dataset.addColumn("l_begin_date");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_begin_date", beginDate);
		}
	}

	/**
	 *  设置：结束日期
	 * @param endDate 结束日期
	 * @return void
	 */
	public void setEndDate(long endDate) {
		if (dataset != null) {
			dataset.addColumn("l_end_date");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_end_date", endDate);
		}
	}

	/**
	 *  设置：最后信息流水号
	 * @param position 最后信息流水号
	 * @return void
	 */
	public void setPosition(long position) {
		// Unlike MacsInfoMineIndexPacket, this packet has no getPosition, so l_position is only
		// written here.
		if (dataset != null) {
			dataset.addColumn("l_position");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_position", position);
		}
	}

	/**
	 *  设置：请求个数
	 * @param requestNum 请求个数
	 * @return void
	 */
	public void setRequestNum(long requestNum) {
		if (dataset != null) {
			dataset.addColumn("l_request_num");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateLong("l_request_num", requestNum);
		}
	}

	/**
	 *  设置：股票代码
	 * @param code 股票代码
	 * @return void
	 */
	public void setCode(String code) {
		if (dataset != null) {
			dataset.addColumn("vc_code");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_code", code);
		}
	}

	/**
	 * * 返回：新信息数目
	 * @return long - 新信息数目
	 */
	public long getCount() {

		// Count of new items as a long. Returns 0 both when there is no dataset and when the reply
		// reports none.
		if (dataset != null) {
			return dataset.getLong("l_count");
		} else {
			return 0;
		}
	}


	/**
	 * * 返回：信息日期
	 * @return long - 信息日期
	 */
	public long getDate() {

		// Per-row date. Read it from the same row as getCount.
		if (dataset != null) {
			return dataset.getLong("l_date");
		} else {
			return 0;
		}
	}

}
