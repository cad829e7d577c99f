/*
 * Wraps an MdbPacket with function id 818264. Setters write broker_id, cert_id, inst_id and
 * version, and getters read broker_details, broker_id and version. Writes use the same column,
 * then row, then value order as the other broker packets, and reads return a default when the
 * value is empty, with version defaulting to 1.1.0.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/** <br>函数说明：</b>券商详细信息
 */
public class MdbBrokerDetailPacket  extends MdbPacket {
  static final public int FUNCTION_ID = 818264;

  
  
    public MdbBrokerDetailPacket(byte[] buffer) {
      super(buffer);
      // Forces FUNCTION_ID after the buffer is parsed, overriding any id the superclass derived
      // from it.
      this.setFunctionId(FUNCTION_ID);
    
    }

	public MdbBrokerDetailPacket(){
    	super(FUNCTION_ID);

		// Stores the current version, or 1.1.0 when none is set, into the new packet's dataset.
		setVersion(getVersion());

    }




  
	/**
	* 设置参数broker_id
	*/
	public void setBrokerId(String strBrokerId){
		if(dataset==null){
			return;
		}
		// The column is declared and, on an empty dataset, one row appended before the value is
		// written, so updateString always has a row to target.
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
   * 获得参数 broker_details
   */
  public String getBrokerDetails(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("broker_details");
  	// broker_details has no setter in this class; an unset or empty value yields the empty string.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("broker_details" );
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

}
