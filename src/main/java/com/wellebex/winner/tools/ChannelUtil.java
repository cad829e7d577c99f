/*
 * Resolves the app's distribution channel string and caches it. resolveChannel tries, in order, an
 * in-memory cache, a copy saved in default shared preferences that is only accepted if it was
 * stored under the current version code, and finally an entry name inside the installed APK's
 * META-INF folder, which is then saved. If all of these are empty, the caller's default is
 * returned. The getChannel/setChannel pair holds a separate value that resolveChannel neither
 * reads nor writes.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

	private static final String channelKey = "cztchannel";
	private static final String channelVersionKey="cztchannel_version";
	
	private static String channel = "";

	private static String cachedChannel;
	
	public static String getChannel(){
		return channel;
	}
	
	public static void setChannel(String c){
		channel=c;
	}
	

	public static String resolveChannel(Context context, String defaultCha) {
		// Once a non-empty value is cached, later calls skip both preferences and the APK. An
		// empty result is never cached, so the default case repeats both lookups on each call.
		if (!TextUtils.isEmpty(cachedChannel))
			return cachedChannel;

		String channel;
		cachedChannel = readSavedChannel(context);
		if (!TextUtils.isEmpty(cachedChannel)) {
			channel = cachedChannel;
		} else {
			cachedChannel = readChannelFromApk(context, channelKey);
			if (!TextUtils.isEmpty(cachedChannel)) {
				channel = cachedChannel;
				saveChannel(context, channel);
			} else {
				channel = defaultCha;
			}
		}
		return channel;
	}

	private static String readChannelFromApk(Context context, String key) {
		String channel = "";

		ZipFile zipFile = null;
		try {
			// Opens the installed APK itself as a zip, and the first entry whose name starts with
			// the prefix wins.
			zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
			Enumeration<?> entries = zipFile.entries();
			ZipEntry entry;
			String entryName;

			String prefix = "META-INF/" + key;
			while (entries.hasMoreElements()) {
				entry = (ZipEntry) entries.nextElement();
				entryName = entry.getName();
				if (entryName.startsWith(prefix)) {
					channel = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Example: the entry "META-INF/cztchannel_store_a" splits into three parts, and the
		// substring after the first underscore is "store_a". With no match, "" splits into one
		// part and "" is returned.
		String channelGroup[] = channel.split("_");
		if (channelGroup == null || channelGroup.length < 2) {
			return "";
		} else {
			return channel.substring(channelGroup[0].length() + 1);
		}
	}

	private static void saveChannel(Context context, String channel) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(channelKey, channel);
		// The version code is saved alongside the channel so readSavedChannel rejects it after the
		// app version changes, forcing a fresh read from the APK.
		editor.putInt(channelVersionKey, getVersionCode(context));
		editor.commit();
	}

	private static String readSavedChannel(Context context) {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		int currentVersion=getVersionCode(context);
		// -1 marks a failed version lookup or no saved version, and in either case the saved
		// channel is ignored.
		if(currentVersion==-1)return "";
		int version=pref.getInt(channelVersionKey, -1);
		if(version==-1)return "";
		if(currentVersion!=version){
			return "";
		}
		String channel = pref.getString(channelKey, "");
		return channel;
	}
	
	private static int getVersionCode(Context context) {
		int version = -1;
		try {
			PackageManager manager = context.getPackageManager();

			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

}
