/*
 * Picks the first screen after start-up, opens it through ForwardUtils and finishes the splash
 * activity. A show_type_home of 3 comes first, then needGuide, then is_forbidden_reg, then the
 * launching intent's "type" extra. Within the registration branch, yOrn and isTradeFirst choose
 * between page ids "1-4" and "1-50-4".
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * 启动完成后跳转到对应页面。
 */

class SplashActivity$8 implements Runnable {
	final SplashActivity activity;

	SplashActivity$8(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This check overrides every other flag, needGuide included.
		if (3 == activity.wApplication.getParamConfig().getInt("show_type_home")) {
			activity.setProgressMessage("启动主页...");
			ForwardUtils.forwardTo(activity, "1-4");
			activity.finish();
		} else {
			if (SplashActivity.needGuide) {
				ForwardUtils.forwardTo(activity, "1");
				activity.finish();
				if(activity.wApplication.getRuntimeConfig().isRegistered() || (!activity.wApplication.getParamConfig().getBoolean("is_forbidden_reg"))) {
					activity.wApplication.getRuntimeConfig().isRegistered();
				}
			}else{
				// With registration forbidden, trade-first users go to forwardHome. Other users
				// take schemeJump when logged in and page "1-4" otherwise.
				if(activity.wApplication.getParamConfig().getBoolean("is_forbidden_reg")) {
					if (activity.wApplication.getRequirmentConfig().isTradeFirst()) {
						activity.setProgressMessage("启动交易...");
						ForwardUtils.forwardHome(activity);
						activity.finish();

					}else {
						if(WinnerApplication.getInstance().isLoginFlag()){
							activity.schemeJump();
						}
						else {
							ForwardUtils.forwardTo(activity, "1-4");
						}
						activity.finish();
					}
				}else if (activity.getIntent().getExtras() == null || activity.getIntent().getExtras().get("type") == null) {
					activity.setProgressMessage("启动注册页面...");
					if (activity.wApplication.getRequirmentConfig().isTradeFirst()) {
						// For example, isTradeFirst true and yOrn false opens "1-50-4"; yOrn true
						// opens "1-4" whether or not isTradeFirst is set.
						if (SplashActivity.yOrn) {
							ForwardUtils.forwardTo(activity, "1-4");
						} else {
							// Opened without a next page, as below: a next_activity_id of "1-50-4"
							// would make the login page open itself again after the login.
							ForwardUtils.forwardTo(activity, "1-50-4");
						}
					} else {
						if (SplashActivity.yOrn) {
							activity.setProgressMessage("启动主页...");
							ForwardUtils.forwardTo(activity, "1-4");
						} else {
							activity.setProgressMessage("启动注册页面...");
							ForwardUtils.forwardTo(activity, "1-50-4");
						}
					}
					activity.finish();

				} else {
					// Types "0", "1" and "2" open "2-99", and type "3" opens "2-8-18", each with
					// the launching intent. Any other type value neither forwards nor finishes, so
					// the splash screen stays open.
					if ("0".equals(activity.getIntent().getExtras().getString("type")) || "1".equals(activity.getIntent().getExtras().getString("type")) || "2".equals(activity.getIntent().getExtras().getString("type"))) {
						final Intent intent = activity.getIntent();
						intent.putExtras(intent.getExtras());
						activity.setProgressMessage("启动消息中心页面...");
						ForwardUtils.forward(activity, "2-99", intent);
						activity.finish();
					} else if ("3".equals(activity.getIntent().getExtras().getString("type"))) {
						final Intent intent = activity.getIntent();
						intent.putExtras(intent.getExtras());
						activity.setProgressMessage("启动预警页面...");
						ForwardUtils.forward(activity, "2-8-18", intent);
						activity.finish();
					}
				}
			}
		}

	}
}
