/*
 * Wraps an MdbPacket with function id 818265 and exposes named string columns of its dataset.
 * Setters declare the column and make sure a first row exists before writing. Getters turn a null
 * dataset or a missing or empty value into a fixed default. app_name and app_no have getters but
 * no setters in this class.
 */
package com.wellebex.armo.sdk.common.busi.mdb.broker;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/** <br>函数说明：</b>券商App
 */
public class MdbBrokerAppPacket  extends MdbPacket {
  static final public int FUNCTION_ID = 818265;

  
  
    public MdbBrokerAppPacket(byte[] buffer) {
      // The id is set after super(buffer), so FUNCTION_ID replaces any id the superclass took from
      // the buffer.
      super(buffer);
      this.setFunctionId(FUNCTION_ID);
    
    }

	public MdbBrokerAppPacket(){
    	super(FUNCTION_ID);

		// If the dataset holds no version yet, getVersion returns 1.1.0 and this call stores it,
		// so the default becomes an explicit column value. With a null dataset both calls do
		// nothing.
		setVersion(getVersion());

    }




  
	/**
	* 设置参数app_type
	*/
	public void setAppType(String strAppType){
		// With no dataset the value is dropped silently instead of raising an error; every setter
		// in these packets follows the same rule.
		if(dataset==null){
			return;
		}
		dataset.addColumn("app_type"); 
		// An empty dataset gets one row first so updateString has a row to target; later setters
		// find rowCount above 0 and append nothing.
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
   * 获得参数 app_name
   */
  public String getAppName(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("app_name");
  	// A null value and a zero-length value both map to the empty string, so callers cannot tell a
  	// missing column from an empty one.
  	if(tempValue != null && tempValue.length() > 0){
  		return dataset.getString("app_name" );
  	}else{
  		return "";
  	}
  }
  /**
   * 获得参数 app_no
   */
  public String getAppNo(){
  	if(dataset==null){
  		return "";
  	}

  	String tempValue = (String) dataset.getString("app_no");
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
  		// Version falls back to 1.1.0 rather than the empty string, both here and when the stored
  		// value is empty; the no-arg constructor depends on this.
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
