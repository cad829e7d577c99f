/*
 * Builds request packets for function 28385 and reads their replies via the inherited m_rowset.
 * Unlike the two contract history queries, the request carries no date range, only a position
 * string, product identifiers, a product type and a request count. Each setter adds its column and
 * appends a row only while the rowset is empty, so all request fields end up in one row regardless
 * of call order. The reply getters read client, ID and electronic-contract columns, plus manager
 * and trustee check status, ofrisk_flag and sub_risk_flag. Every method needs a non-null rowset;
 * otherwise setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:28385
 */
public class OTCEtcContractQuery extends TradePacket {

    /**
     * Function number sent with this packet: it is passed to super by the no-argument constructor
     * and set after parsing by the byte constructor.
     */
    public static final int FUNCTION_ID = 28385;

    /**
     * The bytes are parsed in super first; FUNCTION_ID is set afterward.
     */
    public OTCEtcContractQuery(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Empty request packet for 28385, filled by the setters below.
     */
    public OTCEtcContractQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Example: on a fresh packet the rowset has 0 rows, so this appends one and writes
     * position_str; a later setProdCode finds 1 row and writes prod_code into it.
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

    /**
     * The column is added before the write so that prod_code exists when updateString runs; with a
     * null rowset nothing is stored.
     */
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
     * request_num travels as text; the caller formats any number.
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
     * Returns an empty string instead of null when the rowset is missing; all getters below follow
     * this pattern.
     */
    public String getBranchNo() {
        if (m_rowset != null) {
            return m_rowset.getString("branch_no");
        }
        return "";
    }

    /**
     * Overrides TradePacket's getClientId so that client_id is read from this rowset.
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
     * Overrides the inherited accessor to read fund_account from this packet's rowset.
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

    /**
     * One of two check-status columns, along with trustee_check_status further down; both are
     * returned as raw strings.
     */
    public String getManagerCheckStatus() {
        if (m_rowset != null) {
            return m_rowset.getString("manager_check_status");
        }
        return "";
    }

    public String getOfriskFlag() {
        if (m_rowset != null) {
            return m_rowset.getString("ofrisk_flag");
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
     * Reads back the position_str column that setPositionStr writes.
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

    public String getRemark() {
        if (m_rowset != null) {
            return m_rowset.getString("remark");
        }
        return "";
    }

    /**
     * Reads the sub_risk_flag column without interpreting its value.
     */
    public String getSubRiskFlag() {
        if (m_rowset != null) {
            return m_rowset.getString("sub_risk_flag");
        }
        return "";
    }

    /**
     * Last getter; like the others, it does a name lookup with an empty-string fallback.
     */
    public String getTrusteeCheckStatus() {
        if (m_rowset != null) {
            return m_rowset.getString("trustee_check_status");
        }
        return "";
    }
}
