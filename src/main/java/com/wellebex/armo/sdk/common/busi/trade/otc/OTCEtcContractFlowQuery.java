/*
 * Builds the function 28386 request and reads each flow row of its reply through the inherited
 * dataset. The five setters each add one column, append a row only when the dataset is empty, and
 * write the value, so together they fill one request row. The getters return one column each, or
 * an empty string when dataset is null. Only position_str, prod_code and prodta_no are both
 * written and read here.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *	(28386)ETC协议流水查询
 */

public class OTCEtcContractFlowQuery extends TradePacket {
    /**
     * Holds 28386, which both constructors pass as a literal; the three must be changed together.
     */
    public final static int functionId105 = 28386;

    /**
     * Builds from received bytes, then sets function id 28386 after super(data) has returned.
     */
    public OTCEtcContractFlowQuery(byte[] data) {
        super(data);
        setFunctionId(28386);
    }

    /**
     * Creates an empty request for function 28386, to be filled by the setters.
     */
    public OTCEtcContractFlowQuery() {
        super(28386);
    }


    /**
     * Stores position_str under the same name getPositionStr reads; with a null dataset the value
     * is dropped.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }


    public void setProdCode(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_code", value);
        }
    }


    /**
     * Writes prodta_no, the column getProdtaNo reads.
     */
    public void setProdtaNo(String value) {
        if (dataset != null) {
            dataset.addColumn("prodta_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prodta_no", value);
        }
    }


    public void setProdType(String value) {
        if (dataset != null) {
            dataset.addColumn("prod_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("prod_type", value);
        }
    }


    /**
     * The request count is kept as text, with no range or format check here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

	/** 获取:营业部代码 */
	public String getBranchNo() {
		// Reads branch_no from the dataset; no setter in this class writes that column.
		if(dataset!=null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/** 获取:客户号 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so that client_id is read from this packet's dataset,
		// with an empty string when there is none.
		if(dataset!=null)
			return dataset.getString("client_id");
		else
			return "";
	}

	/** 获取:客户名称 */
	public String getClientName() {
		if(dataset!=null)
			return dataset.getString("client_name");
		else
			return "";
	}

	/** 获取:客户类别 */
	public String getClientType() {
		if(dataset!=null)
			return dataset.getString("client_type");
		else
			return "";
	}

	/** 获取:电子合同日期 */
	public String getEcontractDate() {
		if(dataset!=null)
			return dataset.getString("econtract_date");
		else
			return "";
	}

	/** 获取:电子合同编号 */
	public String getEcontractId() {
		if(dataset!=null)
			return dataset.getString("econtract_id");
		else
			return "";
	}

	/** 获取:电子合同状态 */
	public String getEcontractStatus() {
		if(dataset!=null)
			return dataset.getString("econtract_status");
		else
			return "";
	}

	/** 获取:电子合同时间 */
	public String getEcontractTime() {
		if(dataset!=null)
			return dataset.getString("econtract_time");
		else
			return "";
	}

	/** 获取:资金帐号 */
	@Override
	public String getFundAccount() {
		if(dataset!=null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	/** 获取:证件类别 */
	public String getIdKind() {
		if(dataset!=null)
			return dataset.getString("id_kind");
		else
			return "";
	}

	/** 获取:证件号码 */
	public String getIdNo() {
		if(dataset!=null)
			return dataset.getString("id_no");
		else
			return "";
	}

	/** 获取:业务日期 */
	public String getInitDate() {
		if(dataset!=null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/** 获取:委托方式 */
	public String getOpEntrustWay() {
		if(dataset!=null)
			return dataset.getString("op_entrust_way");
		else
			return "";
	}

	/** 获取:定位串 */
	public String getPositionStr() {
		if(dataset!=null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/** 获取:金融产品账户 */
	public String getProdAccount() {
		if(dataset!=null)
			return dataset.getString("prod_account");
		else
			return "";
	}

	/** 获取:金融产品代码 */
	public String getProdCode() {
		if(dataset!=null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdtaNo() {
		if(dataset!=null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	/** 获取:备注 */
	public String getRemark() {
		if(dataset!=null)
			return dataset.getString("remark");
		else
			return "";
	}

	/**
	 * Reads sub_risk_flag from the dataset, or returns an empty string when dataset is null.
	 */
	public String getSubRiskFlag() {
		if(dataset!=null)
			return dataset.getString("sub_risk_flag");
		else
			return "";
	}



}
