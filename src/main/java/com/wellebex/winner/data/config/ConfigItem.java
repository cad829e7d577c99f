/*
 * Holds one configuration setting: its title, a default, a user-chosen local value and a
 * server-sent remote value, plus the type and mode flags whose constants are declared here.
 * resolveValue picks the effective value, and toString returns it, so the item prints as its
 * current setting.
 */
package com.wellebex.winner.data.config;

/**
 * 配置项
 *
 */
public class ConfigItem {
	
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_ALTERNATE = 1;
	
	public static final int MODE_NORMAL = 0;
	public static final int MODE_ALTERNATE = 1;
	
	private String title;
	
	private String defaultValue;
	
	/**
	 * 用户选择值
	 */
	private String localValue;
	
	/**
	 * 服务器下发值
	 */
	private String remoteValue;
	
	/**
	 * 非互斥型 0 互斥型 1
	 */
	private int type;
	
	
	private int mode;

	
	public ConfigItem(String title, String defaultValue,  int type, int mode){
		this.title = title;
		this.defaultValue = defaultValue;
		this.type = type;
		this.mode = mode;
	}
	
	public String getTitle(){
		return title;
	}
	
	/**
	 * 非互斥型 0 互斥型 1
	 */
	public int getType(){
		return type;
	}

	public int getMode(){
		return mode;
	}
	
	// local value wins over remote value, which wins over the default
	public String resolveValue(){
		if(localValue != null)
			return localValue;
		if(remoteValue != null)
			return remoteValue;
		return defaultValue;
	}
	
	public void setRemoteValue(String remoteValue){
		this.remoteValue = remoteValue;
	}
	
	/**
	 * Setting null clears the user choice, so the remote or default value applies again.
	 */
	public void setLocalValue(String localValue){
		this.localValue  = localValue;
	}
	
	public String getLocalValue(){
		return localValue;
	}
	
	@Override
	public String toString(){
		// Returns null when no local or remote value is set and the default is null.
		return resolveValue();
	}
}
