package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.data.paramconfig.ParamConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start from the launcher: the application loads its settings, the splash screen connects and
 * handles the server's parameter answer (function 300).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class SplashActivityTest {

	@Test
	public void launcherStartsWithLocalSettingsAndConnects() throws Exception {
		StubTestSupport.newProcess();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		WinnerApplication app = WinnerApplication.getInstance();
		assertNotNull(app);
		// The first server address is a setting pointing at this machine.
		assertEquals("127.0.0.1:17002", app.getRuntimeConfig().getConfig("site_current"));
		assertEquals("127.0.0.1:17002", app.getParamConfig().getConfig("site_cm"));
		assertEquals("future", app.getRequirmentConfig().getAppType());
		// The plain channel (HTTP by the local setting) needs no handshake; the shipped settings turn the
		// balance protocol on, so the start first asks for the balance addresses (1008). No server runs
		// here: that request fails, and the start offers to reconnect before it asks for any parameter.
		assertTrue(app.getParamConfig().getBoolean("site_use_load_balance_protocol"));
		assertTrue(StubTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
		assertEquals("连接服务器失败，是否重新连接？",
				String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
		TextView progress = (TextView) splash.findViewById(R.id.splash_progress);
		assertEquals("正在连接服务器...", progress.getText().toString());
		// The home page id leads to the main screen.
		assertEquals(HsMainActivity.class, ActivityMapping.getInstance().getActivityStruct("1-4").getActivityClass());
	}

	@Test
	public void parameterAnswerIsKeptAndForcedUpgradeStopsTheStart() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		MacsParamUpdatePacket answer = new MacsParamUpdatePacket();
		CommonDataset rows = answer.getDataset();
		rows.addColumn("key");
		rows.addColumn("value");
		rows.appendRow();
		rows.updateString("key", "c_update_force_ver");
		rows.updateString("value", "9.0.0.0");
		rows.appendRow();
		rows.updateString("key", "c_update_str");
		rows.updateString("value", "请升级");
		INetworkEvent event = EventFactory.createNetworkEvent();
		event.setFunctionId(300);
		event.setMsgBody(answer.pack());

		splash.mHandler.handleMessage(Message.obtain(splash.mHandler, 0, event));
		shadowOf(Looper.getMainLooper()).idle();

		ParamConfig params = WinnerApplication.getInstance().getParamConfig();
		assertEquals("9.0.0.0", params.getString("c_update_force_ver"));
		// Stored on the device: a fresh reader sees it too.
		assertEquals("请升级", new ParamConfig(splash).getString("c_update_str"));
		// The forced-upgrade dialog is up (a reconnect dialog may be up too: no server runs here).
		AlertDialog upgrade = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& "请升级".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
				upgrade = (AlertDialog) dialog;
			}
		}
		assertNotNull(upgrade);
		assertTrue(!WinnerApplication.getInstance().isHomeReady());
	}
}
