/*
 * Builds the request for function 302 and reads its reply through one dataset inherited from
 * MarginTradePacket. Every setter follows the same steps: it does nothing when dataset is null,
 * otherwise it adds its named column, appends a row only if the dataset has none yet, and stores
 * the string under that column. Getters read one named column and return an empty string when
 * there is no dataset. Setters can be called in any order, because whichever runs first creates
 * the row and later ones add no further row. An instance is built either empty for sending or from
 * a received byte buffer.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustConfirmPacket extends MarginTradePacket {

	/**
	 * Function id for this packet. The no-argument constructor passes the same number as a
	 * literal, so a change here must be repeated there.
	 */
	public static final int FUNCTION_ID = 302;

	//functionId = 302
	public MarginEntrustConfirmPacket(byte[] buff) {
		// The parent handles the buffer first, because Java requires the super call to come first.
		// The id is set afterwards, on top of whatever the parent did.
		super(buff);

		setFunctionId(MarginEntrustConfirmPacket.FUNCTION_ID);
	}

	public MarginEntrustConfirmPacket() {
		// Passes 302 directly rather than FUNCTION_ID, so the two values must stay equal.
		super(302);
	}

	/**
	 * Writes the CamelCase column SessionNo, unlike the snake_case names used by most setters
	 * below. The column name is sent exactly as spelled here.
	 */
	@Override
	public void setSessionNo(String sessionNo) {
        // Without a dataset the value is dropped silently, so a missing dataset shows up only as
        // absent fields and never as an error.
        if (dataset != null) {
            dataset.addColumn("SessionNo");

            // Only an empty dataset gets a new row. For example, setSessionNo followed by
            // setUserCode: the first call sees 0 rows and appends one, the second sees 1 row and
            // appends nothing.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The argument is passed through as given, with no trimming or checks.
            dataset.updateString("SessionNo", sessionNo);
        }
    }

    @Override
    public void setUserCode(String userCode) {
        // Uses the CamelCase column UserCode and the same add-column, ensure-row, update steps.
        if (dataset != null) {
            dataset.addColumn("UserCode");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("UserCode", userCode);
        }
    }

    /**
     * 预留字段，供接口开发定制使用
     */
    @Override
    public void setUserParam1(String userParam1) {
        // Like the other two reserved parameters, this uses a CamelCase column name rather than
        // snake_case.
        if (dataset != null) {
            dataset.addColumn("UserParam1");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("UserParam1", userParam1);
        }
    }

	/**
	 * 预留字段，供接口开发定制使用
	 */
	@Override
	public void setUserParam2(String userParam2) {
        if (dataset != null) {
            dataset.addColumn("UserParam2");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("UserParam2", userParam2);
        }
    }

	/**
	 * 预留字段，供接口开发定制使用
     */
    @Override
    public void setUserParam3(String userParam3) {
        if (dataset != null) {
            dataset.addColumn("UserParam3");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("UserParam3", userParam3);
        }
    }


    /**
     * Writes bank_no. If no earlier setter has run, this call is the one that creates the
     * dataset's first row.
     */
    public void setBankNo(String bankNo) {
        if (dataset != null) {
            dataset.addColumn("bank_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("bank_no", bankNo);
        }
    }
    /**
     * 批次序号
     */
    public void setBatchNo(String batchNo) {
        // Writes batch_no as a string.
        if (dataset != null) {
            dataset.addColumn("batch_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("batch_no", batchNo);
        }
    }
    /**
     * 营业部
     */
    @Override
    public void setBranchNo(String branchNo) {
        // Overrides the parent setter so that the branch number goes into this packet's dataset
        // under branch_no.
        if (dataset != null) {
            dataset.addColumn("branch_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("branch_no", branchNo);
        }
    }
    /**
     * 客户编号
     */
    @Override
    public void setClientId(String clientId) {
        // Writes client_id, replacing the parent's handling of this field.
        if (dataset != null) {
            dataset.addColumn("client_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_id", clientId);
        }
    }
    /**
     * 客户响应权限
     */
    public void setClientRights(String clientRights) {
        // Writes client_rights. This setter is not an override, unlike most of the account fields
        // around it.
        if (dataset != null) {
            dataset.addColumn("client_rights");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_rights", clientRights);
        }
    }
    /**
     * 客户版本号
     */
    @Override
    public void setClientVer(String clientVer) {
        // Writes client_ver. setVersion below has the same description but writes the separate
        // column version, so the two are not interchangeable.
        if (dataset != null) {
            dataset.addColumn("client_ver");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_ver", clientVer);
        }
    }
    /**
     * 预受理确认标志
     */
    public void setConfirmFlag(String confirmFlag) {
        // Writes confirm_flag exactly as given; no allowed values are checked here.
        if (dataset != null) {
            dataset.addColumn("confirm_flag");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("confirm_flag", confirmFlag);
        }
    }
    /**
     * 客户风险匹配标志
     */
    public void setEligRiskmatchFlag(String eligRiskmatchFlag) {
        // Writes elig_riskmatch_flag with no validation of the flag value.
        if (dataset != null) {
            dataset.addColumn("elig_riskmatch_flag");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("elig_riskmatch_flag", eligRiskmatchFlag);
        }
    }
    /**
     * 委托数量
     */
    public void setEntrustAmount(String entrustAmount) {
        // The quantity arrives as a string and is stored unparsed, so the caller is responsible
        // for number formatting.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_amount", entrustAmount);
        }
    }
    /**
     * 买卖标志
     */
    public void setEntrustBs(String entrustBs) {
        // Writes entrust_bs. Any direction code is accepted as is.
        if (dataset != null) {
            dataset.addColumn("entrust_bs");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_bs", entrustBs);
        }
    }
    /**
     * 委托价格
     */
    public void setEntrustPrice(String entrustPrice) {
        // The price is kept as text, like the amount, so no rounding or scale is applied here.
        if (dataset != null) {
            dataset.addColumn("entrust_price");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_price", entrustPrice);
        }
    }
    /**
     * 委托属性
     */
    public void setEntrustProp(String entrustProp) {
        // Writes entrust_prop.
        if (dataset != null) {
            dataset.addColumn("entrust_prop");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_prop", entrustProp);
        }
    }
    /**
     * 委托安全等级
     */
    @Override
    public void setEntrustSafety(String entrustSafety) {
        // Writes entrust_safety through an override of the parent setter.
        if (dataset != null) {
            dataset.addColumn("entrust_safety");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_safety", entrustSafety);
        }
    }
    /**
     * 交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Writes exchange_type into this packet's dataset.
        if (dataset != null) {
            dataset.addColumn("exchange_type");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", exchangeType);
        }
    }
    /**
     * 资金帐号
     */
    @Override
    public void setFundAccount(String fundAccount) {
        // Writes fund_account.
        if (dataset != null) {
            dataset.addColumn("fund_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("fund_account", fundAccount);
        }
    }
    /**
     * IMEI码
     */
    public void setImeiCode(String imeiCode) {
        // Writes imei_code.
        if (dataset != null) {
            dataset.addColumn("imei_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("imei_code", imeiCode);
        }
    }
    /**
     * 终端内网地址
     */
    @Override
    public void setInternalIp(String internalIp) {
        // Writes internal_ip; the address text is not checked for format.
        if (dataset != null) {
            dataset.addColumn("internal_ip");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("internal_ip", internalIp);
        }
    }
    /**
     * MAC地址
     */
    @Override
    public void setMacAddr(String macAddr) {
        // Writes mac_addr.
        if (dataset != null) {
            dataset.addColumn("mac_addr");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mac_addr", macAddr);
        }
    }
    /**
     * 手机的UUID号
     */
    @Override
    public void setMobileUuid(String mobileUuid) {
        // Writes mobile_uuid.
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mobile_uuid", mobileUuid);
        }
    }
    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        // Writes op_entrust_way.
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("op_entrust_way", opEntrustWay);
        }
    }
    /**
     * 操作站点
     */
    @Override
    public void setOpStation(String opStation) {
        // Writes op_station.
        if (dataset != null) {
            dataset.addColumn("op_station");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("op_station", opStation);
        }
    }
    /**
     * 交易密码
     */
    @Override
    public void setPassword(String password) {
        // Stored as a plain string column like every other field; this setter does not transform
        // it.
        if (dataset != null) {
            dataset.addColumn("password");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("password", password);
        }
    }
    /**
     * 席位代码
     */
    public void setSeatNo(String seatNo) {
        // Writes seat_no.
        if (dataset != null) {
            dataset.addColumn("seat_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("seat_no", seatNo);
        }
    }
    /**
     * 股东代码
     */
    public void setStockAccount(String stockAccount) {
        // Writes stock_account.
        if (dataset != null) {
            dataset.addColumn("stock_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", stockAccount);
        }
    }
    /**
     * 证券代码
     */
    public void setStockCode(String stockCode) {
        // Writes stock_code.
        if (dataset != null) {
            dataset.addColumn("stock_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", stockCode);
        }
    }
    /**
     * 客户版本号
     */
    @Override
    public void setVersion(String version) {
        // Writes the column version, which is distinct from the client_ver column written by
        // setClientVer.
        if (dataset != null) {
            dataset.addColumn("version");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("version", version);
        }
    }


    public String getEntrustNo() {
        // Reads entrust_no from the reply. With no dataset it returns an empty string, so callers
        // cannot tell a missing dataset from an empty value.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    @Override
    public String getErrorInfo() {
        // Reads error_info and falls back to an empty string, as the other getters do.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    /**
     * 错误号，0为正确，非0返回相应的错误代码
     */
    public String getErrorNo() {
    // The code comes back as a string, so a success check must compare it with "0" as text rather
    // than as a number.
    if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }
}
