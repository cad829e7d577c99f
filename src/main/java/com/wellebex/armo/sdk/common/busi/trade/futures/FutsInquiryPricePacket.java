/*
 * Builds the request for futures function 1603, a price inquiry, by writing named string columns
 * into the inherited dataset. Each setter adds its column and appends a row only when the dataset
 * is empty. With a null dataset a setter does nothing. The class defines no getters. Fields that
 * have no named setter go through putExtra, which passes straight to the parent.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 询价
 * 
 */
public class FutsInquiryPricePacket extends FuturesCommBiz {
	/**
	 * Used by both constructors, so either way of building the packet gives function 1603.
	 */
	public static final int FUNCTION_ID = 1603;

	/**
	 * 默认的构造函数
	 */
	public FutsInquiryPricePacket() {
		// Outgoing packet built from the function ID alone.
		super(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 * @param buffer
	 */
	public FutsInquiryPricePacket(byte[] buffer) {
		super(buffer);
		// setFunctionId runs after super(buffer), so 1603 is set last on this object.
		super.setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 版本号，总是写入固定值 2.0.1.0，参数不使用
	 */	   
	public void setVersion(String version) {
		// The row check comes before the write, so setVersion can be the first setter called, like
		// any other.
		if (dataset != null) {
			dataset.addColumn("version");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("version", "2.0.1.0");
		}
	}	
	
	/**
	 * 委托方式
	 */	   
	public void setEntrustWay(String entrust_way) {
		// Every setter below follows the same three steps: add the column, append a row if none
		// exists, and write the value.
		if (dataset != null) {
			dataset.addColumn("entrust_way");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrust_way);
		}
	}	
	
	/**
	 * 操作站点
	 */	   
	public void setOpStation24(String op_station) {
		// Column key is plain op_station; the 24 belongs only to the method name.
		if (dataset != null) {
			dataset.addColumn("op_station");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", op_station);
		}
	}	
	
	/**
	 * 手机代码
	 */	   
	public void setMobileCode(String mobile_code) {
		if (dataset != null) {
			dataset.addColumn("mobile_code");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mobile_code",mobile_code);
		}
	}	
	
	/**
	 * 网卡地址
	 */	   
	public void setMacAddr(String mac_addr) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("mac_addr",mac_addr);
		}
	}	
	
	/**
	 * CPUID
	 */	   
	public void setCpuid(String cpuid) {
		if (dataset != null) {
			dataset.addColumn("cpuid");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cpuid",cpuid);
		}
	}	
	
	/**
	 * 硬盘序列号
	 */	   
	public void setDiskSerialId(String disk_serial_id) {
		if (dataset != null) {
			dataset.addColumn("disk_serial_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("disk_serial_id",disk_serial_id);
		}
	}	
	
	/**
	 * 客户版本号
	 */	   
	public void setClientVer(String client_ver) {
		if (dataset != null) {
			dataset.addColumn("client_ver");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_ver",client_ver);
		}
	}	
	
	/**
	 * 安全信息
	 */	   
	public void setSafetyInfo(String safety_info) {
		if (dataset != null) {
			dataset.addColumn("safety_info");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("safety_info",safety_info);
		}
	}	
	
	/**
	 * 加密串
	 */	   
	public void setEntrustSafety24(String entrust_safety) {
		// Column key is plain entrust_safety, without the method suffix.
		if (dataset != null) {
			dataset.addColumn("entrust_safety");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety",entrust_safety);
		}
	}	
	
	/**
	 * 营业部代码
	 */	   
	public void setBranchNo24(String branch_no) {
		// Column key is plain branch_no, without the method suffix.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no",branch_no);
		}
	}	
	
	/**
	 * 客户ID
	 */	   
	public void setClientId(String client_id) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id",client_id);
		}
	}	
	
	/**
	 * 资金帐号
	 */	   
	public void setFundAccount(String fund_account) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account",fund_account);
		}
	}	
	
	/**
	 * 密码
	 */	   
	public void setPassword(String password) {
		// The password text goes to updateString as received; this class does no encoding of its
		// own.
		if (dataset != null) {
			dataset.addColumn("password");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password",password);
		}
	}	
	
	/**
	 * 附加信息
	 */	   
	public void setUserData(String user_data) {
		if (dataset != null) {
			dataset.addColumn("user_data");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_data",user_data);
		}
	}	
	
	/**
	 * 会话号
	 */	   
	public void setSessionNo(String session_no) {
		if (dataset != null) {
			dataset.addColumn("session_no");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("session_no",session_no);
		}
	}	
	
	/**
	 * 交易类别
	 */	   
	public void setFutuExchType(String futu_exch_type) {
		// futu_exch_type is stored as given, with no check of allowed values here.
		if (dataset != null) {
			dataset.addColumn("futu_exch_type");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("futu_exch_type",futu_exch_type);
		}
	}	
	
	/**
	 * 合约代码
	 */	   
	public void setContractCode(String contract_code) {
		// contract_code is stored as given, with no format check in this class.
		if (dataset != null) {
			dataset.addColumn("contract_code");
			if ( dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("contract_code",contract_code);
		}
	}	
	
	/**
	 * 发送参数
	 * @param strField
	 * @param value
	 */
	@Override
	public void putExtra(String strField, Object value) {
		// Forwards the same field name and value to FuturesCommBiz.putExtra. The override adds no
		// behaviour of its own.
		super.putExtra(strField, value);
	}


}
