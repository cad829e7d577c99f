/*
 * Adds a page class name and a business class name to an ActivityStruct; unlike the activity
 * class, these are looked up on every call, each giving null when its name is null or the class is
 * absent.
 */
package com.wellebex.winner.application.activitycontrol;

/**
 * 交易页面：除Activity外还带有页面内容类（page）和业务实现类（business）。
 */
public class TradeActivityStruct extends ActivityStruct {
	private final String pageClassName;
	private final String businessClassName;

	public TradeActivityStruct(String id, String title, String className, String pageClassName,
			String businessClassName) {
		super(id, title, className);
		this.pageClassName = pageClassName;
		this.businessClassName = businessClassName;
	}

	public Class getPageClass() {
		return ActivityMapping.loadClass(pageClassName);
	}

	public Class<?> getBusinessClass() {
		return ActivityMapping.loadClass(businessClassName);
	}
}
