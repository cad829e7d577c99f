/*
 * Queries Hong Kong vote declarations under function id 285. The caller sets a request number, and
 * the getters read reply fields from the inherited dataset. The one setter appends a first row if
 * the dataset is empty and then writes request_id into it. Every getter reads a single string
 * column, or returns an empty string when the dataset is null. Several of these columns have the
 * same names as the ones HKVoteDeclarationPacket writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股 投票申报查询
 */
public class HKVoteDeclarationQueryPacket extends TradePacket {
    /**
     * Function id for this query; both constructors apply it.
     */
    public final static int functionId74 = 285;

    /**
     * Parses the received bytes through the parent, then sets the function id to 285.
     */
    public HKVoteDeclarationQueryPacket(byte[] buf) {
        super(buf);
        setFunctionId(functionId74);
    }

    public HKVoteDeclarationQueryPacket() {
        super(functionId74);
    }

    /**
     * 请求号
     */
    public void setRequestId(String requestId) {
        // A null dataset makes this a no-op, so the query is built without a request number.
        if (dataset != null) {
            dataset.addColumn("request_id");
            // Appends a row only when none exists, so calling the setter again overwrites
            // request_id in the same row instead of adding a row.
            if(dataset.getRowCount()==0){
                dataset.appendRow();
            }
            dataset.updateString("request_id",requestId);
        }
    }

    /**
     * 受理流水号
     */
    public String getAcceptId() {
        // Each getter below follows the same pattern: it reads its own column from the dataset, or
        // returns an empty string when the dataset is null.
        if (dataset != null) {
            return dataset.getString("accept_id");
        } else {
            return "";
        }
    }

    /**
     * 受理时间
     */
    public String getAcceptTime() {
        if (dataset != null) {
            return dataset.getString("accept_time");
        } else {
            return "";
        }
    }

    /**
     * 申报赞成数量
     */
    public String getApproveAmount() {
        // Reads approve_amount, the column that HKVoteDeclarationPacket.setApproveAmount writes.
        if (dataset != null) {
            return dataset.getString("approve_amount");
        } else {
            return "";
        }
    }

    /**
     * 处理状态
     */
    public String getDealStatus() {
        if (dataset != null) {
            return dataset.getString("deal_status");
        } else {
            return "";
        }
    }

    /**
     * 市场代码
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }

    /**
     * 投票申报的业务类型
     */
    public String getHkdcBusinessType() {
        // Reads the column hkdc_business_type; the hkdc prefix is part of the column name.
        if (dataset != null) {
            return dataset.getString("hkdc_business_type");
        } else {
            return "";
        }
    }

    /**
     * ISIN 代码
     */
    public String getIsinCode() {
        if (dataset != null) {
            return dataset.getString("isin_code");
        } else {
            return "";
        }
    }

    /**
     * 议案编号
     */
    public String getMotionId() {
        if (dataset != null) {
            return dataset.getString("motion_id");
        } else {
            return "";
        }
    }

    /**
     * 申报反对数量
     */
    public String getOpposeAmount() {
        if (dataset != null) {
            return dataset.getString("oppose_amount");
        } else {
            return "";
        }
    }

    /**
     * 公告编号
     */
    public String getPlacardId() {
        if (dataset != null) {
            return dataset.getString("placard_id");
        } else {
            return "";
        }
    }

    /**
     * 备注
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        } else {
            return "";
        }
    }

    /**
     * 申报日期
     */
    public String getReportDate() {
        if (dataset != null) {
            return dataset.getString("report_date");
        } else {
            return "";
        }
    }

    /**
     * 申报合同号
     */
    public String getReportId() {
        if (dataset != null) {
            return dataset.getString("report_id");
        } else {
            return "";
        }
    }

    /**
     * 申报时间
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        } else {
            return "";
        }
    }

    /**
     * 请求号
     */
    public String getRequestId() {
        // Reads the same request_id column that setRequestId writes.
        if (dataset != null) {
            return dataset.getString("request_id");
        } else {
            return "";
        }
    }

    /**
     * 结果代码
     */
    public String getResultCode() {
        // Returns the result_code column as a raw string; no status mapping is done here.
        if (dataset != null) {
            return dataset.getString("result_code");
        } else {
            return "";
        }
    }

    /**
     * 返回信息
     */
    public String getResultInfo() {
        if (dataset != null) {
            return dataset.getString("result_info");
        } else {
            return "";
        }
    }

    /**
     * 交易单元
     */
    public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        } else {
            return "";
        }
    }

    /**
     * II 交收会员号
     */
    public String getSettleId() {
        if (dataset != null) {
            return dataset.getString("settle_id");
        } else {
            return "";
        }
    }

    /**
     * 投票股东账户
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }

    /**
     * 投票证券码
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }

    /**
     * 状态
     */
    public String getValidFlagName() {
        // Reads the column valid_flag_name, which is commented as the status.
        if (dataset != null) {
            return dataset.getString("valid_flag_name");
        } else {
            return "";
        }
    }

    /**
     * 申报弃权数量
     */
    public String getWaiveAmount() {
        // Reads waive_amount, which matches the column name HKVoteDeclarationPacket.setWaiveAmount
        // writes.
        if (dataset != null) {
            return dataset.getString("waive_amount");
        } else {
            return "";
        }
    }
}
