/*
 * Names a page embedded in the main screen and resolves its class by name only when first asked
 * for it.
 */
package com.wellebex.winner.application.activitycontrol;

import com.wellebex.winner.application.base.BaseView;

/**
 * 主界面内嵌页面（BaseView）的id与类。
 */
public class ViewStruct {
	private final String id;
	private final String className;
	private Class<? extends BaseView> viewClass;

	public ViewStruct(String id, String className) {
		this.id = id;
		this.className = className;
	}

	public String getId() {
		return id;
	}

	/** The view's class, or null when it is not in this build. */
	public Class<? extends BaseView> getViewClass() {
		// Only a found class is cached, so a missing one is looked up again on each call;
		// asSubclass throws ClassCastException if the class is not a BaseView.
		if (viewClass == null) {
			Class<?> cls = ActivityMapping.loadClass(className);
			if (cls != null) {
				viewClass = cls.asSubclass(BaseView.class);
			}
		}
		return viewClass;
	}
}
