/*
 * Builds the request record for function 7403 and reads its reply fields, all through
 * TradePacket's dataset. Each setter adds one string column, appends the first row when the
 * dataset is empty, and writes the value; with no dataset it does nothing. The three getters after
 * the output marker read error_info, error_no and serial_no, which no setter here writes, and
 * return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金赎回申请
 */
public class FundRedemptionPacket extends TradePacket {

    /**
     * Function id for this packet. Both constructors use the literal 7403 rather than this
     * constant, so both places must change together.
     */
    public static final int functionId48 = 7403;

    public FundRedemptionPacket(byte[] content) {
        // The raw bytes go to the superclass first, and the id is set afterwards. That makes 7403
        // the last id this constructor assigns.
        super(content);
        this.setFunctionId(7403);
    }

    public FundRedemptionPacket() {
        // Starts an empty outgoing packet for 7403 through the int superclass constructor.
        super(7403);
    }

    /**
     * 会话编号
     */
    @Override
    public void setSessionNo(String value) {
        // Every setter here is skipped entirely when there is no dataset, so values set on such a
        // packet are lost without any error.
        if (this.dataset != null) {
            this.dataset.addColumn("SessionNo");
            // Only an empty dataset gets a row appended. The first setter called creates it, and
            // every later setter writes into the existing dataset without adding rows.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("SessionNo", value);
        }
    }

    /**
     * 用户代码
     */
    @Override
    public void setUserCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserCode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserCode", value);
        }
    }

    /**
     * 自定义参数1
     */
    @Override
    public void setUserParam1(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam1");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam1", value);
        }
    }

    /**
     * 自定义参数2
     */
    @Override
    public void setUserParam2(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam2");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam2", value);
        }
    }

    /**
     * 自定义参数3
     */
    @Override
    public void setUserParam3(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("UserParam3");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("UserParam3", value);
        }
    }

    /**
     * 调配日期
     */
    public void setAllotdate(String value) {
        if (this.dataset != null) {
            // Writes allotdate, with no underscore; this is the key that
            // FundQuotaQuery.getAllotdate reads, not the allot_date read by its getAllotDate.
            this.dataset.addColumn("allotdate");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("allotdate", value);
        }
    }

    /**
     * 调配号
     */
    public void setAllotno(String value) {
        if (this.dataset != null) {
            // The allotment number goes into allotno, the same key FundQuotaQuery.getAllotno
            // reads.
            this.dataset.addColumn("allotno");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("allotno", value);
        }
    }

    /**
     * 申请数量
     */
    public void setAmount(String value) {
        if (this.dataset != null) {
            // The requested quantity is stored as the given string; no numeric or positive-value
            // check is made here.
            this.dataset.addColumn("amount");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("amount", value);
        }
    }

    /**
     * 营业部代码
     */
    @Override
    public void setBranchNo(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("branch_no", value);
        }
    }

    /**
     * 收费模式
     */
    public void setChargeType(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("charge_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("charge_type", value);
        }
    }

    /**
     * 产品编码
     */
    @Override
    public void setClientId(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_id", value);
        }
    }

    /**
     * 产品版本
     */
    @Override
    public void setClientVer(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("client_ver", value);
        }
    }

    /**
     * UKey验证
     */
    @Override
    public void setEntrustSafety(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_safety", value);
        }
    }

    /**
     * 全额赎回标志
     */
    public void setExceedflag(String value) {
        if (this.dataset != null) {
            // The flag is stored as passed under exceedflag, with no check of its allowed values.
            this.dataset.addColumn("exceedflag");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exceedflag", value);
        }
    }

    /**
     * 基金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_account", value);
        }
    }

    /**
     * 基金编号
     */
    public void setFundCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_code", value);
        }
    }

    /**
     * 基金公司
     */
    public void setFundCompany(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("fund_company");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("fund_company", value);
        }
    }

    /**
     * imei编码
     */
    public void setImeiCode21(String value) {
        if (this.dataset != null) {
            // Writes imei_code like the imei setters of the query packets. The number in the
            // method name is not part of the key.
            this.dataset.addColumn("imei_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("imei_code", value);
        }
    }

    /**
     * 本地ip地址
     */
    @Override
    public void setInternalIp(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("internal_ip");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("internal_ip", value);
        }
    }

    /**
     * mac地址
     */
    @Override
    public void setMacAddr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mac_addr", value);
        }
    }

    /**
     * 硬件唯一识别码
     */
    @Override
    public void setMobileUuid(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("mobile_uuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("mobile_uuid", value);
        }
    }

    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * 站点地址
     */
    @Override
    public void setOpStation(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("op_station", value);
        }
    }

    /**
     * 密码
     */
    @Override
    public void setPassword(String value) {
        if (this.dataset != null) {
            // The password is stored unchanged as a plain column value.
            this.dataset.addColumn("password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("password", value);
        }
    }

    /**
     * 版本号
     */
    @Override
    public void setVersion(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("version", value);
        }
    }

    // 输出//

    /**
     * 错误原因
     */
    @Override
    public String getErrorInfo() {
        if (this.dataset != null) {
            // Output fields start here and are read from the reply dataset. This override reads
            // error_info and returns an empty string when there is no dataset.
            return this.dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 错误代码
     */
    public String getErrorNo32() {
        if (this.dataset != null) {
            // Reads error_no as a string, so a caller must parse it to compare codes numerically.
            // An empty string means either no dataset or an empty value.
            return this.dataset.getString("error_no");
        }
        return "";
    }
    /**
     * 成交流水
     */
    public String getSerialNo() {
        if (this.dataset != null) {
            // The serial number is returned as the raw serial_no string, with an empty string when
            // there is no dataset.
            return this.dataset.getString("serial_no");
        }
        return "";
    }
}
