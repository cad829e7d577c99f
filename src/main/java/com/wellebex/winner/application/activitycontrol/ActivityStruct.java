package com.wellebex.winner.application.activitycontrol;

/**
 * 页面id对应的Activity及标题。The class is looked up by name when first asked for, so the mapping
 * does not tie every page class to the router.
 */
public class ActivityStruct {
	private final String id;
	private final String title;
	private final String className;
	private Class<?> activityClass;
	private int icon;

	public ActivityStruct(String id, String title, String className) {
		this.id = id;
		this.title = title;
		this.className = className;
	}

	public String getId() {
		return id;
	}

	/** The icon menus show for the page (0: none). */
	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	/** The page's class, or null when it is not in this build. */
	public Class<?> getActivityClass() {
		if (activityClass == null) {
			activityClass = ActivityMapping.loadClass(className);
		}
		return activityClass;
	}
}
