/*
 * Builds request packets for function 28387 and reads their replies, keeping all values in the
 * rowset m_rowset inherited from TradePacket. The setters place a date range, product identifiers,
 * a position string and a request count into a single shared row. The first setter called on an
 * empty rowset appends that row; each later setter just adds its column and writes into it. The
 * getters fetch reply columns by name, including branch, client, ID, electronic-contract,
 * entrust-way and product fields. Without a rowset, setters have no effect and getters yield an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:28387
 */
public class OTCEtcContractHistroyQuery extends TradePacket {

    /**
     * Function number: the no-argument constructor passes it to super, and the byte constructor
     * applies it after parsing.
     */
    public static final int FUNCTION_ID = 28387;

    /**
     * Parsing happens in super before setFunctionId, so the id set here comes after anything the
     * parse established.
     */
    public OTCEtcContractHistroyQuery(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Creates an empty outgoing packet for 28387, ready for the setters.
     */
    public OTCEtcContractHistroyQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Order matters within the method: the column is added, a row is appended only when
     * getRowCount is 0, and then the value is written. Example: calling setBeginDate and then
     * setProdCode yields one row holding both columns, not two rows.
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
     * Shares the row created by whichever setter ran first. A null m_rowset makes the call a
     * no-op.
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
     * Stores position_str under the same name that getPositionStr reads.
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
     * The count is a String, so the caller decides its text form before this call.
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
     * Falls back to an empty string, not null, when m_rowset is absent, as do all the getters that
     * follow.
     */
    public String getBranchNo() {
        if (m_rowset != null) {
            return m_rowset.getString("branch_no");
        }
        return "";
    }

    /**
     * Overrides TradePacket's getClientId to take client_id from this packet's rowset.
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
     * Overrides the inherited getFundAccount so that fund_account comes from this rowset.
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
     * Mirrors setPositionStr by reading the same position_str column.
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
     * Like every getter here, this is a plain lookup by column name with no conversion.
     */
    public String getRemark() {
        if (m_rowset != null) {
            return m_rowset.getString("remark");
        }
        return "";
    }
}
