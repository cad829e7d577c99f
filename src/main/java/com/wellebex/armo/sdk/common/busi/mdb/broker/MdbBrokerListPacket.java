/*
 * Wraps an MdbPacket with function id 818263. Setters fill app_type, cert_id, inst_id,
 * position_str, request_num and version. Getters read broker_id, broker_intr, broker_name,
 * broker_itn, broker_py, order_no, position_str and version. Only position_str and version have
 * both a setter and a getter. Every read returns a default when the dataset is null or the value
 * is empty: "0" for broker_itn and order_no, 1.1.0 for version, and the empty string otherwise.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/** <br>函数说明：</b>券商列表接口
 */
public class MdbBrokerListPacket  extends MdbPacket {
  static final public int FUNCTION_ID = 818263;

  
    
  
    
      
	public MdbBrokerListPacket(){
    	super(FUNCTION_ID);

		// Seeds the version column with the stored value or, when there is none, the 1.1.0 default
		// from getVersion.
		setVersion(getVersion());

    }
       
    public MdbBrokerListPacket(byte[] buffer) {
      // Unlike the no-arg constructor, this one does not call setFunctionId, so the packet keeps
      // whatever function id super(buffer) establishes.
      super(buffer);
    }



	/**
	* 设置参数app_type
	*/
	public void setAppType(String strAppType){
		if(dataset==null){
			return;
		}
		// Declaring the column on every call means each setter works whatever other setters have
		// or have not run before it.
		dataset.addColumn("app_type"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("app_type",strAppType);
	}

	/**
	* 设置参数cert_id
	*/
	public void setCertId(String strCertId){
		if(dataset==null){
			return;
		}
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
	* 设置参数position_str
	*/
	public void setPositionStr(String strPositionStr){
		if(dataset==null){
			return;
		}
		// position_str is one of only two columns this class both writes and reads, so a string
		// returned by getPositionStr can be handed straight back to this setter.
		dataset.addColumn("position_str"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("position_str",strPositionStr);
	}

	/**
	* 设置参数request_num
	*/
	public void setRequestNum(String strRequestNum){
		if(dataset==null){
			return;
		}
		// request_num is stored as a string; nothing here checks that it is numeric or positive.
		dataset.addColumn("request_num"); 
		if(dataset.getRowCount()==0){
			dataset.appendRow();
		}
		dataset.updateString("request_num",strRequestNum);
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
   * 获得参数 broker_intr
   */
  public String getBrokerIntr(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_intr");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_intr" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 broker_name
   */
  public String getBrokerName(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_name");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_name" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 position_str
   */
  public String getPositionStr(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("position_str");
  	// Returns the empty string, not null, when position_str is absent, so the result is always
  	// safe to pass to setPositionStr.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("position_str" );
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
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("version" );
  	}else{
  		return "1.1.0";
  	}
  }
  /**
   * 获得参数 broker_itn
   */
  public String getBrokerItn(){
  	if(dataset==null){
  		// broker_itn defaults to "0" instead of the empty string, both for a null dataset and for
  		// an empty stored value.
  		return "0";
  	}

  	String tempValue = (String) dataset.getString("broker_itn");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_itn" );
  	}else{
  		return "0";
  	}
  }
  /**
   * 获得参数 broker_py
   */
  public String getBrokerPy(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_py");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_py" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 order_no
   */
  public String getOrderNo(){
  	if(dataset==null){
  		// order_no also falls back to "0"; a stored "5" is returned unchanged, while a stored ""
  		// becomes "0".
  		return "0";
  	}

  	String tempValue = (String) dataset.getString("order_no");
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("order_no" );
  	}else{
  		return "0";
  	}
  }

}
