/*
 * Push-notification helpers: one checks for an active network connection, the other configures a
 * custom JPush notification layout through a small builder. The builder holds optional settings,
 * copies only those that were set into a JPush builder, and registers it under the given builder
 * id.
 */
package com.wellebex.winner.broadcastReceiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.wellebex.winner.R;

public class MyUtil {
	/**
	 * 设置自定义通知栏样式
	 * @param context
	 * @param builderId
	 * @param nMinApi
	 */
	public static void showCustomNotification(Context context, int builderId, int nMinApi,
			int statusBarDrawable, int layoutIconDrawable, int nNotificationFlags, int...nNotificationDefaults) {

		new CustomNotificationBuilder(context)
				.setUnusedFlag(nMinApi)
				.setStatusBarDrawable(statusBarDrawable)
				.setLayoutIconDrawable(layoutIconDrawable)
				.setBuilderId(builderId)
				.setNotificationFlags(nNotificationFlags)
				.addNotificationDefaults(nNotificationDefaults)
				.build();
	}
	
	/**
	 * True only when an active network exists and reports itself connected; MyReceiver checks this
	 * before retrying an alias request.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
	
	public static class CustomNotificationBuilder {
		private Context context;
		private int builderId;
		/**
		 * -1 marks a setting as not given, so build leaves JPush's own value; passing -1
		 * explicitly has the same effect as not calling the setter.
		 */
		private int statusBarDrawable = -0x00000001;
		private int layoutIconDrawable = -0x00000001;
		private int notificationFlags = -0x00000001;
		/**
		 * Starts at 0 and collects default flags by bitwise OR; 0 means none were given, and build
		 * then leaves the JPush value alone.
		 */
		private int notificationDefaults = 0X00000000;

		public CustomNotificationBuilder setUnusedFlag(int nMinApi) {
			return this;
		}
		
		public CustomNotificationBuilder(Context context) {
			this.context = context;
		}

		public CustomNotificationBuilder setBuilderId(int builderId) {
			this.builderId = builderId;
			return this;
		}

		public CustomNotificationBuilder setStatusBarDrawable(int statusBarDrawable) {
			this.statusBarDrawable = statusBarDrawable;
			return this;
		}

		public CustomNotificationBuilder setLayoutIconDrawable(int layoutIconDrawable) {
			this.layoutIconDrawable = layoutIconDrawable;
			return this;
		}

		public CustomNotificationBuilder setNotificationFlags(int notificationFlags) {
			this.notificationFlags = notificationFlags;
			return this;
		}

		/**
		 * Each call ORs its values into the existing mask, so calls accumulate: values 1 and 2
		 * give 3, and adding 2 again still gives 3.
		 */
		public CustomNotificationBuilder addNotificationDefaults(int... notificationDefaults) {
			for (int i = 0; i < notificationDefaults.length; ++i) {
				this.notificationDefaults |= notificationDefaults[i];
			}
			return this;
		}
		
		public void build() {
			// Uses the customer_notitfication_layout layout with its icon, title and text views as
			// the notification content.
			CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
					context, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
			// 指定定制的 Notification Layout
			if (statusBarDrawable != -0x00000001) {
				builder.statusBarDrawable = statusBarDrawable; // 设置小图标
			}
			if (layoutIconDrawable != -0x00000001) {
				builder.layoutIconDrawable = layoutIconDrawable; // 设置大图标
			}
			if (notificationFlags != -0x00000001) {
				builder.notificationFlags = notificationFlags;
			}
			
			if (notificationDefaults != 0x00000000) {
				//通知栏首次出现提醒的模式
				builder.notificationDefaults = notificationDefaults;
			}

            builder.developerArg0 = "2016-07-30";
			// Nothing is returned; the configured builder takes effect only through this
			// registration under builderId.
			JPushInterface.setPushNotificationBuilder(builderId, builder);
		}
	}
}
