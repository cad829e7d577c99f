/*
 * Declares the contract for a network business event: shared string codes for body charsets,
 * common request field keys, priority levels and push types, plus accessors for routing numbers
 * (system, subsystem, function), error results, the raw body and its datasets, retry, encryption
 * type, timeout, token, pass-through user data, subscriptions and JSON output. Only declarations
 * appear here, so how values are stored or sent is left to implementations.
 */
package com.wellebex.armo.sdk.interfaces.event;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络业务事件的抽象接口
 * 
 */
public interface INetworkEvent {
	/**
	 * 客户端支持的报文编码格式
	 */
	static final String CLIENT_SUPPORT_CHARSET="3";
	
    /**
     * 报文编码格式：MsgPack格式
     */
    public static final String MSGPACK_CHARSET = "4";
    /**
     * 报文类型：MsgPack类型
     */
    public static final String MSGPACK_TYPE = "5";
  //公共字段名定义
     /**客户端版本*/
     public static final String CLIENT_VERSION = "clientVersion";
     /**客户端标识*/
     public static final String CLIENT_UNQUIE = "clientUnique";
     /**设备类型*/
     public static final String CLIENT_TYPE = "clientType";
     /**
      * Further common request field keys; each constant's value is the literal key string.
      */
     public static final String VTK = "vtk";
     public static final String MARKID = "markid";
     /**风格标识*/
     public static final String STYLE = "style";
     
     /**
      * Subscription type codes kept as strings, matching the String type parameter of the
      * subscribe methods below.
      */
     public static final String SUBS_TYPE_QUOTE = "1";
     public static final String SUBS_TYPE_INFO = "2";
	
	 
	//定义事件的各优先级别
	static final int MAX_PRIORITY 		= 4;	//最高优先级
	/**
	 * Fields declared without public are still public static final, as every interface field is;
	 * by these labels a smaller value marks a higher priority.
	 */
	static final int HIGHER_PRIORITY 	= 6;	//次高优先级
	static final int NORMAL_PRIORITY 	= 8;	//普通优先级
	
	/**
	 * Push type codes here are Strings, while the market-monitor codes below are shorts, so a
	 * comparison must use the matching type.
	 */
	static final String PUSH_CANCEL="100";
	static final String PUSH_TYPE_HQ_RTD = "101";
	static final String PUSH_TYPE_HQ_MONEY_FLOW_CANCEL = "106";
	static final String PUSH_TYPE_HQ_MONEY_FLOW = "105";
	static final String PUSH_TYPE_HQ_INIT = "200";
	static final String PUSH_TYPE_HQ_RTD_INT64 = "201";
	static final String PUSH_TYPE_HK_HQ = "205";
	//行情推送类型--市场状态监控
	public static final short PUSH_TYPE_MARKET_MONITOR = 301;
	//行情推送类型--全部市场状态监控
	public static final short PUSH_TYPE_MARKET_MONITOR_ALL = 302;
    /**
     * 获取事件ID
     */
	public int getEventId();
	
	/**
     * 获取发送者ID
     */
	public int getSenderId();
	
	/**
     * 设置发送者ID
     */
	public void setSenderId(int senderId);
	
	/**
     * 获取错误号
     */
	public String getErrorNo();
	
    /**
     * 获取错误信息
     */
	public String getErrorInfo();

	
	/**
     * 获取系统ID
     */
	public int getSystemNo();
	
	/**
     * 设置系统ID
     */
	public void setSystemNo(int sysyetmNo);
	
	/**
     * 获取子系统ID
     */
	public int getSubSystemNo();
	
	/**
     * 设置子系统ID
     */
	public void setSubSystemNo(int subSystemNo);
	
	/**
     * 获取功能号ID
     */
	public int getFunctionId();
	
	/**
     * 设置功能号ID
     */
	public void setFunctionId(int functionId);
	
	public String getStyle();
    /**
     * 获取原始的报文内容
     */
	public byte[] getMessageBody();
	
	/**
     * 设置原始的报文内容
     */
	public void setMsgBody(byte[] msgBody);
	
	/**
     * 增加一个数据集
     */
	public void addDataset(IDataset dataset);
	
	public IDatasets getIDatasets();
	
	public void setIDatasets(IDatasets datasets);

	/**
     * 获取报文体格式
     */
	public String getMsgBodyCharset();
    /**
     * 设置报文体格式
     */
	public void setMsgBodyCharset(String charset);

	/**
	 * The return code is an int, separate from the String error number given by getErrorNo.
	 */
	public int getReturnCode();
	
	public IBizPacket getBizPacket();
	
	public void setCustomTradeQueryTag(boolean value);
   
	public void setCustonSubFunctionNo(String subFunctionNo);
	
	/**
     * 可以再次发送
     */
	public boolean canRetrySend();
	
	public void setCanRetrySend(boolean canRetrySend);
	
	/**
	 * 获取加密类型
	 */
	public int getSafeType();
	
	public String getMarkID();
	
	public void setSafeType(int safeType);
	
	/**
     * 获取事件类型
     */
	public int getEventType();
    /**
     * 获取事件超时时间
     */
	public int getEventTimeOut();
	
    /**
     * 设置事件超时时间
     */
	public void setEventTimeOut(int timeOut);
	
	/**
     * 获取事件响应令牌
     */
	public String getToken();
	
	public void setToken(String token);
	
	/**
     * 获取该事件透传的用户本地数据
     * @param key String
     * @return String
     */
	public String getTradeNvValue(String key);

  /**
   * 为该事件设置用户本地数据
   * @param key String
   * @param value String
   */
	public void addTradeNvData(String key, String value);
	
  /**
   * 设置保留字段
   * @param key
   * @param value
   */
	public void setResveredData(String key,String value);

	public void setTradeMessage(String tradeMsg);
	
	
	public void setQuoteSubscribe(String type,String vtk);
	
	public void setInfoSubscribe(String type,String vtk);
	
	/**
	 * Serialization can throw the checked org.json JSONException, which callers must handle.
	 */
	public JSONObject toJSON()throws JSONException;
	
	/**
	 * 优先级
	 */
	public void setPriority(int priority);
	/**
	 * 报文编码格式
	 */
	public void setCharset(String charset);
	
	public void setBizPacket(IBizPacket bizPacket);
}
