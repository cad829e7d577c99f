/*
 * Declares the network center an app talks to: it opens connections of a chosen type against
 * configured server address lists, sends events with results going to a default listener, a
 * per-call listener or an Android Handler, passes push and notice messages to registered
 * listeners, and reports connection status, traffic totals and the current address. Retry, address
 * switching and threading are left to implementations.
 */
package com.wellebex.armo.sdk.interfaces.net;

import android.os.Handler;

import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.List;

/**
 * 网络中心接口
 * 
 */
public interface NetworkManager {

	//连接类型定义
	public static final int CONN_TYPE_HTTP		= 0;
	public static final int CONN_TYPE_TCP		= 1;
	public static final int CONN_TYPE_HTTPS		= 2;
	public static final int CONN_TYPE_SSL		= 3;

    /**
     * Heartbeat states: -1 is the initial state before 0 (none) or 1 (live) is chosen.
     */
    public static final int HEART_NONE=0;  //无心跳包
    public static final int HEART_LIVE=1;  //有心跳包
    public static final int HEART_INIT=-1; //初始状态
    
    /**
     * As an interface field this is a compile-time constant fixed at false and inlined into
     * callers; setBalanceProtocol cannot change it, so any runtime switch has to be kept by the
     * implementation.
     */
    public static final boolean isBalanceProtocol = false; //负载均衡开关
	/**
	 * 终止网络接口
	 */
	public void terminate();



	/**
	 * 重置网络流量
	 */
	public void resetFlux();

	/**
	 * 获取网络流量
	 */
	public long getFlux();
	

	
	/**
	 * 尝试连接网络
	 * @param connType
	 * @param count
	 * @throws NetworkException 
	 */
	public void establishConnection(int connType,int count) throws NetworkException;

	/**
	 * The shorter overloads leave the connection type and attempt count to the implementation.
	 */
	public void establishConnection(int connType) throws NetworkException;

	public void establishConnection()throws NetworkException;
	
	
	/**
	 * 获取当前通讯协议
	 * */
	public Environment getEnvironment();
	
	/**
	 * 切换通讯协议
	 * */
	public void setEnvironment(Environment environment);
	




	/**
	 * 发送通讯事件
	 * @param event
	 */
	public void postEvent(INetworkEvent event);
	
	/**
	 * 发送通讯事件，并指定特定响应处理器
	 * @param event
	 * @param listener
	 */
	public void postEvent(INetworkEvent event, NetworkListener listener);

	/**
	 * 发送优先级事件
	 */
	public void postEventForLogin(final INetworkEvent event);
	
	/**
	 * 发送通讯事件，并将结果通过特定Handler发送回去
	 * @param event
	 * @param handler
	 */
	public void postEvent(INetworkEvent event, Handler handler);
	 
	/**
	 * 添加推送监听
	 */
	public void addPushNetworkListener(NetworkListener pushNetworkListener);
	/**
	 * 移除推送监听
	 */
	public void removePushNetworkListener(NetworkListener pushNetworkListener);
	
	public void clearPushNetworkListener();
	

	/**
	 * 设置心跳包类型
	 */
	public void setHeartBeat(int heart);
	
	/**
	 * 重新连接
	 */
	public void doReconnect();
	
	// 侦听设置
	
	/**
	 * 设置系统状态侦听方法
	 */
	public void setNetworkStatusListener(NetworkStatusListener networkStatusListener);
	
	/**
	 * 设置网络连接状态侦听方法
	 */
	public void setNetConnStatusListener(NetConnStatusListener netConnStatusListener);
	
	
    /**
     * 为指定事件设置接收回调接口
     * @param listener
     * @param event
     */
    public void  setNetworkListener(NetworkListener listener,INetworkEvent event);
    
    /**
     * 设置默认的接收回调接口
     * @param listener
     */
    public void  setNetworkListener(NetworkListener listener);
	

	/**
	 * 是否网络可用
	 */
	public boolean isEnableConnet();

    /**
     * 获取当前的ip地址:port
     */
	public String getCurrentNetAddress();
	
	
	/**
	 * 设置网络默认字符集
	 */
	public void setDefaultCharset(String charset);

    /**
     * 添加服务器地址
     * @param addr
     */
    public void addNetworkAddr(NetworkAddr addr);
    
    public void setNetworkType(int type) throws NetworkException;

    /**
     * Plain and SSL address lists are supplied through separate setters.
     */
    public void setNetworkAddrList(List<NetworkAddr> addrList);
    public void setSslNetworkAddrList(List<NetworkAddr> addrList);
	/**
	 * 设置是否有断网切换ip功能
	 */
	public void setCutEnable(boolean cutEnable);	

	public List<NetworkAddr> getNetworkList();
	/**
     * 获取当前的ip地址:port
     */
	public String getCurrenNetAddrString();

	/**
	 * Selecting an address by index can fail with the checked NetworkException, as setNetworkType
	 * and the establishConnection overloads can.
	 */
	public void setAddrIndex(int index) throws NetworkException;
	
	public void setBalanceProtocol(boolean balanceProtocol);
	
	/**
	 * Each notice setter takes a NetworkListener for one kind of notice, kept apart from the push
	 * listeners added through addPushNetworkListener.
	 */
	public void setCjhbNoticeListener(NetworkListener listener);   
	
	public void setIpNoticeListener(NetworkListener listener);  

	public void setGjsNoticeListener(NetworkListener listener);  

	public void setEntrustNoticeListener(NetworkListener listener);  
	
	public void setmNoticeListener(NetworkListener listener);  


}
