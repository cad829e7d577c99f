/*
 * Finds Android resource ids by name through reflection on the app's generated R class, caching
 * every lookup in a static map keyed like "R.layout.main". The Context-based methods take the
 * package name from the Context and delegate to the synchronized getResourseIdByName, which also
 * guards that shared map.
 */
package com.wellebex.hybrid.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源索引
 */
public class ResUtil {
	public static final String LAYOUT = "layout";
	public static final String ID = "id";
	public static final String DRAWABLE = "drawable";
	public static final String XML = "xml";

	private static Map<String, Integer> resMap = new HashMap<String, Integer>();

	private ResUtil() {
	}

	public static int getResourceId(Context context, String type, String resName) {
		if (context == null) {
			return 0;
		}
		String packageName = context.getPackageName();
		return getResourseIdByName(packageName, type, resName);
	}

	public static synchronized int getResourseIdByName(String packageName,
			String className, String resName) {

		String key = "R." + className + "." + resName;
		Integer resId = resMap.get(key);
		if (resId != null) {
			return Integer.valueOf(resId);
		}
		resId = Integer.valueOf(0);
		try {
			Class res = Class.forName(packageName + ".R");
			Class[] classes = res.getClasses();
			Class desireClass = null;

			for (int i = 0; i < classes.length; i++) {
				// Nested classes are named like pkg.R$layout, so the part after '$' is compared
				// with the requested type.
				if (classes[i].getName()
						.split("\\$")[1].equals(className)) {
					desireClass = classes[i];
					break;
				}
			}

			if (desireClass != null)
				resId = Integer.valueOf(desireClass.getField(resName).getInt(
						desireClass));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed lookup is cached as 0 too, so repeats return 0 without reflecting again.
		resMap.put(key, resId);

		return Integer.valueOf(resId);
	}

	public static int getResourceId(Context context, String sResId) {
		if (context == null || sResId == null) {
			return 0;
		}
		// Only the form R.type.name, e.g. "R.id.title", is accepted; anything else gives 0.
		String[] arrStr = sResId.split("\\.");
		if (arrStr.length != 3) {
			return 0;
		}
		if (!"R".equals(arrStr[0])) {
			return 0;
		}
		return getResourceId(context, arrStr[1], arrStr[2]);
	}

	/**
	 * 布局文件id
	 */
	public static int getLayout(Context context, String resName) {
		return getResourceId(context, LAYOUT, resName);
	}

	/**
	 * 控件id
	 */
	public static int getID(Context context, String resName) {
		return getResourceId(context, ID, resName);
	}
}
