/*
 * Handles JPush broadcasts for the app. A new registration id is saved and, unless an alias is
 * already confirmed, used as the push alias through aliasHandler and aliasCallback; the callback
 * retries after a minute on timeout. Custom messages show a trade dialog when the app is in front
 * and are rebroadcast while the splash screen is showing. Incoming notifications are classified
 * and stored through MyDBUtils, and opened notifications launch either the main activity or the
 * message-center page. A static pending flag records that a dialog or a notification-driven screen
 * was shown, for other code to read.
 */
package com.wellebex.winner.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterContentTextViewActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.service.MyDBUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.Iterator;
import java.util.Set;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "sysp";

	/**
	 * Holds the type chosen for the last notification; each notification sets it again from its
	 * own extras before use.
	 */
	private String notificationType = "1";
	private static final int SET_ALIAS_WHAT = 1001;

	String registrationId;

	/**
	 * Set by a custom message and consumed by the next notification handled by this same instance,
	 * which then gets type "3".
	 */
	private boolean messageReceived;
	private static boolean pendingNotificationFlag;
	/**
	 * Kept from the latest onReceive so the alias handler and callback, which run later, have a
	 * context for SharedPreferences and JPush.
	 */
	Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Bundle bundle = intent.getExtras();
		HsLog.debug(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extractMessageType(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			registrationId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			HsLog.debug(LOG_TAG, "[MyReceiver] 接收Registration Id : " + registrationId);
			// The registration id is saved under key "regId" in a preferences file named after the
			// JPush extra key.
			SharedPreferences preferences = context.getSharedPreferences(JPushInterface.EXTRA_REGISTRATION_ID, 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("regId", registrationId);
			editor.commit();
			SharedPreferences myPreferences = context.getSharedPreferences("JPush", 0);
			boolean isAliasSet = myPreferences.getBoolean("setAlias", false);
			String curAlias = myPreferences.getString("alias", "");
			// An alias is requested only when none has been confirmed and the stored alias differs
			// from this id; the alias sent is the registration id itself.
			if (!isAliasSet && !registrationId.equals(curAlias)) {
				aliasHandler.sendMessage(aliasHandler.obtainMessage(SET_ALIAS_WHAT, registrationId));
			}

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			messageReceived = true;
			// The dialog is shown only when the app is not in the background, and the pending flag
			// is raised before it shows.
			if (!Tool.isAppInBackground(WinnerApplication.appContext)) {
				setPendingNotificationFlag(true);
				FutureTradeDialog.getInstance()
						.setup(WinnerApplication.appContext, 0, bundle.getString(JPushInterface.EXTRA_MESSAGE));
				FutureTradeDialog.getInstance().show();
			}
			forwardMessageBroadcast(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
			// Maps the "type" field of the JSON extras to "0" through "3". A missing type becomes
			// "3" right after a custom message, clearing messageReceived, and "2" otherwise. An
			// unknown value such as "7" becomes "2", and "0" to "3" pass through unchanged.
			notificationType = extractMessageType(bundle);

			if (TextUtils.isEmpty(notificationType) && messageReceived) {
				notificationType = "3";
				messageReceived = false;
			} else if (TextUtils.isEmpty(notificationType) && !messageReceived) {
				notificationType = "2";
			} else if (!TextUtils.isEmpty(notificationType) && !"0".equals(notificationType)
					&& !"1".equals(notificationType) && !"2".equals(notificationType) && !"3".equals(notificationType)) {
				notificationType = "2";
			}

			HsLog.debug(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String digest = bundle.getString(JPushInterface.EXTRA_ALERT);
			// Every received notification is stored with its type, title and alert text.
			MyDBUtils.getInstance(context).insertTodo(notificationType, title, digest);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			HsLog.debug(LOG_TAG, "[MyReceiver] 用户点击打开了通知");
			// Alerts containing this phrase open the main activity and set the pending flag, then
			// return before the message-center path.
			if (bundle.getString(JPushInterface.EXTRA_ALERT) != null
					&& bundle.getString(JPushInterface.EXTRA_ALERT).contains("满足预警条件")) {
				Intent i = new Intent(context, HsMainActivity.class);
				// The full alert text travels to the main activity as "warning_content".
				i.putExtra("warning_content", bundle.getString(JPushInterface.EXTRA_ALERT));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				MyReceiver.setPendingNotificationFlag(true);
				context.startActivity(i);
				return;
			}

			Intent messageIntent = new Intent(context, MessageCenterContentTextViewActivity.class);

			// For other notifications, nothing opens when there are no JSON extras.
			if (Tool.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) return;

			// If the extras fail to parse, the message-center page still opens, just without
			// msg_id, link and title; digest is always "--".
			try {
				JSONObject json = JSONObject.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
				messageIntent.putExtra("msg_id", json.getString("push_msg_id"));
				messageIntent.putExtra("link", json.getString("link"));
				messageIntent.putExtra("digest", "--");
				messageIntent.putExtra("title", json.getString("title"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			MyReceiver.setPendingNotificationFlag(true);
			context.startActivity(messageIntent);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			HsLog.debug(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			HsLog.e(LOG_TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			HsLog.debug(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	private static String describeBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					HsLog.debug(LOG_TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = JSONObject.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keySet().iterator();
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "+json.getString(myKey) + "]");
					}
				} catch (JSONException e) {
					HsLog.warn(LOG_TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 应用在前台时转发自定义消息广播
	private void forwardMessageBroadcast(Context context, Bundle bundle) {
		// The "extras" string is attached only when it parses to a non-empty JSON object; parse
		// errors are swallowed and the broadcast still carries the message.
		if (SplashActivity.isForeground) {
			String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("message", message);
			if (!TextUtils.isEmpty(extras)) {
				try {
					com.alibaba.fastjson.JSONObject extraJson = com.alibaba.fastjson.JSONObject.parseObject(extras);
					if (null != extraJson && extraJson.size() > 0) {
						msgIntent.putExtra("extras", extras);
					}
				} catch (JSONException e) {

				}

			}
			context.sendBroadcast(msgIntent);
		}
	}

	/**
	 * Returns the value of the "type" key from the JSON extras, or "" when there are no extras,
	 * the extras are empty, the key is absent or the JSON fails to parse.
	 */
	private String extractMessageType(Bundle bundle) {
		String result = "";
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					HsLog.debug(LOG_TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = JSONObject.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keySet().iterator();
					while (it.hasNext()) {
						String myKey = it.next().toString();
						if ("type".equals(myKey)) {
							result = json.getString(myKey);
						}
					}
				} catch (JSONException e) {
					HsLog.warn(LOG_TAG, "Get message extra JSON error!");
				}

			}
		}
		return result;
	}

	public String getRegistrationId() {
		return registrationId;	
	}

	/**
	 * On success (code 0), records setAlias and the alias in the "JPush" preferences, which stops
	 * the registration branch from asking again. On timeout (6002), the same alias is requested
	 * again after 60,000 ms, but only if a network is connected; other codes are only logged.
	 */
	private final TagAliasCallback aliasCallback = new TagAliasCallback() {
		public void gotResult(int code, String alias, Set<String> tags) {
			switch (code) {
			case 0:
				SharedPreferences preferences = context.getSharedPreferences("JPush", 0);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("setAlias", true);
				editor.putString("alias", alias);
				editor.commit();
				HsLog.debug(LOG_TAG, "Set tag and alias success");
				break;
				// 延迟 60 秒来调用 Handler 设置别名
			case 6002:
				HsLog.debug(LOG_TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
				if (MyUtil.isNetworkConnected(context)) {
					aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(SET_ALIAS_WHAT, alias), 1000 * 60);
				} else {
					HsLog.debug(LOG_TAG, "No network");
				}
				break;
			default:
				HsLog.warn(LOG_TAG, "Failed with errorCode = " + code);
			}
		}
	};

	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * the receiver; both the first alias request and timed retries go through it.
	 */
	private final Handler aliasHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case SET_ALIAS_WHAT:
				HsLog.debug(LOG_TAG, "Set alias in handler.");
				// 调用 JPush 接口来设置别名。
				JPushInterface.setAliasAndTags(context, (String) msg.obj, null, aliasCallback);
				break;
			default:
				HsLog.debug(LOG_TAG, "Unhandled msg - " + msg.what);
			}
		}
	};

	/**
	 * Static and shared by every instance; within this class it is only ever set to true, in the
	 * custom-message and notification-opened paths.
	 */
	public static void setPendingNotificationFlag(boolean val) {
		pendingNotificationFlag = val;
	}

	public static boolean getPendingNotificationFlag() {
		return pendingNotificationFlag;
	}

}
