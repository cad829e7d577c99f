/*
 * Handles the confirm button of the forced upgrade dialog. The download address is read from the
 * c_update_url parameter when the button is clicked and passed to AppUpgradeService as the
 * mDownloadUrl extra. Only then is the dialog closed.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

/**
 * 强制升级时"确认升级"按钮的处理，启动升级下载服务。
 */
class SplashActivity$7$4 implements DialogInterface.OnClickListener {
	final SplashActivity$7 outer;

	SplashActivity$7$4(SplashActivity$7 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        String url = outer.activity.wApplication.getParamConfig().getString("c_update_url");
        Intent intent = new Intent(outer.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", url);
        outer.activity.startService(intent);
        dialog.dismiss();
	}
}
