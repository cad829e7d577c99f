/*
 * Dialog button handler: starts AppUpgradeService with the update URL from the parameter config,
 * dismisses the dialog, then lets the start go on.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.service.AppUpgradeService;

/**
 * 建议升级时"确认升级"按钮的处理：后台下载新版本，同时继续启动。
 */
class SplashActivity$7$1 implements DialogInterface.OnClickListener {
	final SplashActivity$7 outer;

	SplashActivity$7$1(SplashActivity$7 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String url = outer.activity.wApplication.getParamConfig().getString("c_update_url");
		Intent intent = new Intent(outer.activity, AppUpgradeService.class);
		intent.putExtra("mDownloadUrl", url);
		outer.activity.startService(intent);
		dialog.dismiss();
		// redirect goes on only once the quotes and the home data are ready, so home must be
		// marked ready before this call.
		outer.activity.wApplication.markHomeReady();
		outer.activity.redirect();
	}
}
