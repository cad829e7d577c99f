/*
 * Wraps an MdbPacket with function id 818266. Setters write app_no, app_type, broker_id, cert_id,
 * inst_id and version. Getters read those same columns except cert_id and inst_id, plus further
 * read-only columns such as auth_product_type, comp_id, trade_type and the user_param fields. Each
 * read returns the stored string when non-empty and a default otherwise, with "1.1.0", "8" and "1"
 * for version, trade_type and is_centralized. The no-arg constructor seeds the version column, and
 * the buffer constructor leaves the function id as super(buffer) sets it.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/** <br>函数说明：</b>产品注册参数
 */
public class MdbBrokerParamPacket  extends MdbPacket {
  static final public int FUNCTION_ID = 818266;

  
    
  
    
      
    public MdbBrokerParamPacket(byte[] buffer) {
      // No setFunctionId follows, so the function id is whatever the superclass establishes from
      // the buffer, not necessarily FUNCTION_ID.
      super(buffer);
    }
       
	public MdbBrokerParamPacket(){
    	super(FUNCTION_ID);

		// getVersion yields 1.1.0 when no version is stored, and setVersion then writes that value
		// into the dataset; with a null dataset both calls do nothing.
		setVersion(getVersion());

    }



	/**
	* 设置参数app_no
	*/
	public void setAppNo(String strAppNo){
		if(dataset==null){
			return;
		}
		// app_no has both a setter and a getter here. The getter still maps an empty stored value
		// to the empty string, so writing "" reads back as "".
		dataset.addColumn("app_no"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("app_no",strAppNo);
	}

	/**
	* 设置参数app_type
	*/
	public void setAppType(String strAppType){
		if(dataset==null){
			return;
		}
		// Each setter declares its column before the row check, so calling setters in any order
		// leaves one row holding every column written.
		dataset.addColumn("app_type"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("app_type",strAppType);
	}

	/**
	* 设置参数broker_id
	*/
	public void setBrokerId(String strBrokerId){
		if(dataset==null){
			return;
		}
		dataset.addColumn("broker_id"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("broker_id",strBrokerId);
	}

	/**
	* 设置参数cert_id
	*/
	public void setCertId(String strCertId){
		if(dataset==null){
			return;
		}
		// cert_id and inst_id can be written but have no getter in this class.
		dataset.addColumn("cert_id"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("cert_id",strCertId);
	}

	/**
	* 设置参数inst_id
	*/
	public void setInstId(String strInstId){
		if(dataset==null){
			return;
		}
		dataset.addColumn("inst_id"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("inst_id",strInstId);
	}

	/**
	* 设置参数version
	*/
	public void setVersion(String strVersion){
		if(dataset==null){
			return;
		}
		dataset.addColumn("version"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("version",strVersion);
	}


  /**
   * 获得参数 app_no
   */
  public String getAppNo(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("app_no");
  	// A null or zero-length value falls through to the empty-string default.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("app_no" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 app_type
   */
  public String getAppType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("app_type");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("app_type" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 auth_product_type
   */
  public String getAuthProductType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("auth_product_type");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("auth_product_type" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 broker_id
   */
  public String getBrokerId(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_id");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_id" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 comp_id
   */
  public String getCompId(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("comp_id");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("comp_id" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 input_content
   */
  public String getInputContent(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("input_content");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("input_content" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 version
   */
  public String getVersion(){
  	if(dataset==null){
  		return "1.1.0";
  	}

  	String tempValue = (String) dataset.getString("version");
  	// A stored "" is treated like a missing value and yields "1.1.0"; any non-empty string is
  	// returned unchanged.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("version" );
  	}else{
  		return "1.1.0";
  	}
  }
  /**
   * 获得参数 macs_address
   */
  public String getMacsAddress(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("macs_address");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("macs_address" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 trade_type
   */
  public String getTradeType(){
  	if(dataset==null){
  		return "8";
  	}

  	String tempValue = (String) dataset.getString("trade_type");
  	// trade_type has no setter here, so on a fresh packet it reads as "8" until the dataset gains
  	// a non-empty value.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("trade_type" );
  	}else{
  		return "8";
  	}
  }
  /**
   * 获得参数 broker_logo_address
   */
  public String getBrokerLogoAddress(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_logo_address");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_logo_address" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 is_centralized
   */
  public String getIsCentralized(){
  	if(dataset==null){
  		return "1";
  	}

  	String tempValue = (String) dataset.getString("is_centralized");
  	// is_centralized defaults to "1" both when the dataset is null and when the stored value is
  	// empty.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("is_centralized" );
  	}else{
  		return "1";
  	}
  }
  /**
   * 获得参数 user_param1
   */
  public String getUserParam1(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param1");
  	// The user_param columns are read by name only; each returns the empty string when absent.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param1" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 user_param2
   */
  public String getUserParam2(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param2");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param2" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 user_param3
   */
  public String getUserParam3(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("user_param3");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("user_param3" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 exchange_type
   */
  public String getExchangeType(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("exchange_type");
  	// exchange_type is read by column name, so its place after the user_param getters has no
  	// effect on the result.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("exchange_type" );
  	}else{
  		return "";
  	}
  }

}
