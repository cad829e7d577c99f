/*
 * Helpers for typed Intent extras that tolerate nulls: each getter returns the given default when
 * the intent, name, extras bundle or value is missing, and each setter skips the write when the
 * intent or name is null.
 */
package com.wellebex.hybrid.utils;

import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

	public static boolean getBooleanProperty(Intent intent, String name,
			boolean defaultValue) {
		if (intent != null && name != null) {
			Bundle b = intent.getExtras();
			if (b == null) {
				return defaultValue;
			}

			Boolean i = null;
			try {
				// A value stored as another type lands in the catch, where its text decides: only
				// "true" gives true, so the string "yes" gives false.
				i = (Boolean) b.get(name);
			} catch (ClassCastException e) {
				if("true".equals(b.get(name).toString())){
					i = true;
				}else{
					i = false;
				}
			}
			if (i == null) {
				return defaultValue;
			}
			return i.booleanValue();
		}
		return defaultValue;
	}

	public static int getIntegerProperty(Intent intent, String name,
			int defaultValue) {
		if (intent != null && name != null) {
			Bundle b = intent.getExtras();
			if (b == null) {
				return defaultValue;
			}

			Integer i = null;
			try {
				i = (Integer) b.get(name);
			} catch (ClassCastException e) {
				// A non-Integer value is parsed from its text, e.g. the string "42" gives 42; text
				// that is not a whole number makes parseInt throw out of this method.
				i = Integer.parseInt(b.get(name).toString());
			}
			if (i == null) {
				return defaultValue;
			}
			return i.intValue();
		}
		return defaultValue;
	}

	public static String getStringProperty(Intent intent, String name,
			String defaultValue) {
		if (intent != null && name != null) {
			Bundle b = intent.getExtras();
			if (b == null) {
				return defaultValue;
			}

			String s = b.getString(name);
			if (s == null) {
				return defaultValue;
			}
			return s;
		}
		return defaultValue;
	}

	public static double getDoubleProperty(Intent intent, String name,
			double defaultValue) {
		if (intent != null && name != null) {
			Bundle b = intent.getExtras();
			if (b == null) {
				return defaultValue;
			}

			Double d = null;
			try {
				d = (Double) b.get(name);
			} catch (ClassCastException e) {
				// Same text fallback as for integers, e.g. a Float 2.5 gives 2.5.
				d = Double.parseDouble(b.get(name).toString());
			}
			if (d == null) {
				return defaultValue;
			}
			return d.doubleValue();
		}
		return defaultValue;
	}

	public static void setBooleanProperty(Intent intent, String name,
			boolean value) {
		if (intent != null && name != null) {
			// The overload is picked by the value's primitive type, so the matching getter reads
			// it back by direct cast without parsing.
			intent.putExtra(name, value);
		}
	}

	public static void setIntegerProperty(Intent intent, String name, int value) {
		if (intent != null && name != null) {
			intent.putExtra(name, value);
		}
	}

	public static void setStringProperty(Intent intent, String name,
			String value) {
		if (intent != null && name != null) {
			intent.putExtra(name, value);
		}
	}

	public static void setDoubleProperty(Intent intent, String name,
			double value) {
		if (intent != null && name != null) {
			intent.putExtra(name, value);
		}
	}
}
