/*
 * Builds sign requests for function 28384. The setters write the agreement sign date, product
 * account, product code, prodta_no, remark, sub_risk_flag and valid date into a single row of the
 * inherited m_rowset. The one reply getter reads serial_no. The first setter called on an empty
 * rowset appends the row, so setters can run in any order; with a null rowset the setters store
 * nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 功能号:28384
 */
public class OTCEtcContractSign extends TradePacket {

    /**
     * Function number passed to super by the no-argument constructor, or set after parsing by the
     * byte constructor.
     */
    public static final int FUNCTION_ID = 28384;

    /**
     * Parses in super first, then sets the function id.
     */
    public OTCEtcContractSign(byte pBytes[]) {
        super(pBytes);
        setFunctionId(FUNCTION_ID);
    }

    public OTCEtcContractSign() {
        super(FUNCTION_ID);
    }

    /**
     * Example: calling this first on a fresh packet appends the single row (the count goes from 0
     * to 1); each later setter writes into that row.
     */
    public void setAgreementSigndate(String agreementSigndate) {
        if (m_rowset != null) {
            m_rowset.addColumn("agreement_signdate");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("agreement_signdate", agreementSigndate);
        }
    }

    public void setProdAccount(String prodAccount) {
        if (m_rowset != null) {
            m_rowset.addColumn("prod_account");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("prod_account", prodAccount);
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

    /**
     * remark is written into the same row as the other fields; a null rowset drops it.
     */
    public void setRemark(String remark) {
        if (m_rowset != null) {
            m_rowset.addColumn("remark");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("remark", remark);
        }
    }

    /**
     * The flag is passed through as a raw string without checking its value.
     */
    public void setSubRiskFlag(String subRiskFlag) {
        if (m_rowset != null) {
            m_rowset.addColumn("sub_risk_flag");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("sub_risk_flag", subRiskFlag);
        }
    }

    public void setValidDate(String validDate) {
        if (m_rowset != null) {
            m_rowset.addColumn("valid_date");
            if (m_rowset.getRowCount() == 0) {
                m_rowset.appendRow();
            }

            m_rowset.updateString("valid_date", validDate);
        }
    }

    /**
     * Only reply field read here; it returns an empty string when there is no rowset.
     */
    public String getSerialNo() {
        if (m_rowset != null) {
            return m_rowset.getString("serial_no");
        }
        return "";
    }
}
