/*
 * Builds request packets for function 28388 and reads their replies through the rowset m_rowset
 * inherited from TradePacket. The setters fill in request fields: a begin and end date, product
 * code, prodta_no, product type, a position string and a request count. The getters read reply
 * columns such as branch, client, identity, electronic-contract and product fields by column name.
 * All setters share one row: the first setter called on an empty rowset appends it, and each later
 * setter writes into that row, so setters can be called in any order. When m_rowset is null,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:28388
 */
public class OTCEtcContractHistroyFlowQuery extends TradePacket {

    /**
     * Function number used by both constructors: the byte constructor sets it after parsing, and
     * the no-argument constructor hands it to TradePacket.
     */
    public static final int FUNCTION_ID = 28388;

    /**
     * super parses the received bytes first and only then is FUNCTION_ID set, so the id set here
     * is applied after whatever the parse did.
     */
    public OTCEtcContractHistroyFlowQuery(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an empty packet for 28388; the setters below then fill its rowset.
     */
    public OTCEtcContractHistroyFlowQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Adds begin_date, appends a row only if the rowset has none, then writes the value. If the
     * rowset is null the value is silently dropped. Example: on a fresh packet the row count is 0,
     * so a row is appended; a following setEndDate sees a count of 1 and writes into that same
     * row.
     */
    public void setBeginDate(String beginDate) {
        if (m_rowset != null) {
            m_rowset.addColumn("begin_date");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("begin_date", beginDate);
        }
    }

    /**
     * addColumn runs before updateString so that end_date exists as a column before the value is
     * written.
     */
    public void setEndDate(String endDate) {
        if (m_rowset != null) {
            m_rowset.addColumn("end_date");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("end_date", endDate);
        }
    }

    /**
     * Writes position_str, the same column that getPositionStr reads back.
     */
    public void setPositionStr(String positionStr) {
        if (m_rowset != null) {
            m_rowset.addColumn("position_str");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("position_str", positionStr);
        }
    }

    public void setProdCode(String prodCode) {
        if (m_rowset != null) {
            m_rowset.addColumn("prod_code");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("prod_code", prodCode);
        }
    }

    public void setProdtaNo(String prodtaNo) {
        if (m_rowset != null) {
            m_rowset.addColumn("prodta_no");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("prodta_no", prodtaNo);
        }
    }

    public void setProdType(String prodType) {
        if (m_rowset != null) {
            m_rowset.addColumn("prod_type");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("prod_type", prodType);
        }
    }

    /**
     * request_num is passed as a String like every field here, so any number must be formatted by
     * the caller.
     */
    public void setRequestNum(String requestNum) {
        if (m_rowset != null) {
            m_rowset.addColumn("request_num");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("request_num", requestNum);
        }
    }

    /**
     * Returns an empty string rather than null when there is no rowset; every getter below behaves
     * the same way.
     */
    public String getBranchNo() {
        if (m_rowset != null) {
            return m_rowset.getString("branch_no");
        }
        return "";
    }

    /**
     * Overrides the TradePacket accessor so that client_id is read from this packet's own rowset.
     */
    @Override
    public String getClientId() {
        if (m_rowset != null) {
            return m_rowset.getString("client_id");
        }
        return "";
    }

    public String getClientName() {
        if (m_rowset != null) {
            return m_rowset.getString("client_name");
        }
        return "";
    }

    public String getClientType() {
        if (m_rowset != null) {
            return m_rowset.getString("client_type");
        }
        return "";
    }

    public String getEcontractDate() {
        if (m_rowset != null) {
            return m_rowset.getString("econtract_date");
        }
        return "";
    }

    public String getEcontractId() {
        if (m_rowset != null) {
            return m_rowset.getString("econtract_id");
        }
        return "";
    }

    public String getEcontractStatus() {
        if (m_rowset != null) {
            return m_rowset.getString("econtract_status");
        }
        return "";
    }

    public String getEcontractTime() {
        if (m_rowset != null) {
            return m_rowset.getString("econtract_time");
        }
        return "";
    }

    /**
     * Overrides TradePacket's getFundAccount to read fund_account from the rowset, with the same
     * empty-string fallback.
     */
    @Override
    public String getFundAccount() {
        if (m_rowset != null) {
            return m_rowset.getString("fund_account");
        }
        return "";
    }

    public String getIdKind() {
        if (m_rowset != null) {
            return m_rowset.getString("id_kind");
        }
        return "";
    }

    public String getIdNo() {
        if (m_rowset != null) {
            return m_rowset.getString("id_no");
        }
        return "";
    }

    public String getInitDate() {
        if (m_rowset != null) {
            return m_rowset.getString("init_date");
        }
        return "";
    }

    public String getOpEntrustWay() {
        if (m_rowset != null) {
            return m_rowset.getString("op_entrust_way");
        }
        return "";
    }

    /**
     * Reads the position_str column that setPositionStr writes.
     */
    public String getPositionStr() {
        if (m_rowset != null) {
            return m_rowset.getString("position_str");
        }
        return "";
    }

    public String getProdAccount() {
        if (m_rowset != null) {
            return m_rowset.getString("prod_account");
        }
        return "";
    }

    public String getProdCode() {
        if (m_rowset != null) {
            return m_rowset.getString("prod_code");
        }
        return "";
    }

    public String getProdtaNo() {
        if (m_rowset != null) {
            return m_rowset.getString("prodta_no");
        }
        return "";
    }

    /**
     * Each reply getter differs from the others only in the column name it passes to getString.
     */
    public String getRemark() {
        if (m_rowset != null) {
            return m_rowset.getString("remark");
        }
        return "";
    }
}
