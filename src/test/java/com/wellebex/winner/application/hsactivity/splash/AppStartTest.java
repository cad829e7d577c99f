package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.MacsNetManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.broker.BrokerServer;
import stubs.http.HttpStubServer;

/**
 * The start from the launcher against the stub servers of stubs/: splash screen, connection,
 * parameters (300) and quote init (5006), then the main screen with its home page. What the screen
 * holds goes to target/start-screen.txt and target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	private BrokerServer broker;
	private HttpStubServer http;

	@Before
	public void startStubs() throws Exception {
		File data = new File("stubs/server/data");
		broker = BrokerServer.create(data);
		// free ports, the same for every test class that logs in to trade (the trade link of a run stays on one address)
		String[] ports = System.getProperty("broker.stub.ports", "0:0").split(":");
		broker.start(Integer.parseInt(ports[0]), Integer.parseInt(ports[1]));
		System.setProperty("broker.stub.ports", broker.getPlainPort() + ":" + broker.getSslPort());
		http = new HttpStubServer("127.0.0.1", 0, data);
		http.start();
	}

	@After
	public void stopStubs() throws Exception {
		MacsNetManager.disconnectPlain();
		broker.stop();
		http.stop();
	}

	@Test
	public void launcherReachesTheMainScreenWithTheServersData() throws Exception {
		StubTestSupport.newProcess();
		WinnerApplication app = WinnerApplication.getInstance();
		// The first address is a setting: point it at the stub on this machine.
		app.getRuntimeConfig().setConfig("site_current", "127.0.0.1:" + broker.getPlainPort());
		// A user who logged in before goes straight to the home page.
		app.getRuntimeConfig().setConfig("is_registed", "true");

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app, SplashActivity.class.getName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();

		Intent next = null;
		for (int i = 0; i < 300 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash.get()).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(100);
			}
		}
		assertNotNull("the splash screen went nowhere", next);
		assertEquals(HsMainActivity.class.getName(), next.getComponent().getClassName());
		// The parameters came from the server (its answer to function 300).
		assertEquals("http://127.0.0.1:18080/", app.getParamConfig().getConfig("cloud_quote_unify_add"));
		// ... and so did the home page's pack (function 303), unpacked for the home page
		assertTrue(new File(app.getFilesDir(), "cpsc_home/index.html").isFile());

		HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = main.getWindow().getDecorView();

		List<String> texts = StubApp.texts(screen);
		File out = new File("target");
		out.mkdirs();
		StringBuilder sb = new StringBuilder();
		for (String text : texts) {
			sb.append(text).append('\n');
		}
		try (OutputStream os = new FileOutputStream(new File(out, "start-screen.txt"))) {
			os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
		}
		int width = Math.max(screen.getWidth(), 1);
		int height = Math.max(screen.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream os = new FileOutputStream(new File(out, "start-screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}

		// The bottom bar of the main screen: home, quotes, my stocks, trade, mine.
		assertTrue(sb.toString(), texts.contains("首页"));
		assertTrue(sb.toString(), texts.contains("行情"));
		assertTrue(sb.toString(), texts.contains("交易"));

		// The tabs open their pages inside the main screen.
		ViewGroup bar = (ViewGroup) main.findViewById(com.wellebex.winner.R.id.main_down_layout);
		assertEquals("MainMarketView", pageAfterClicking(bar, "行情"));
		assertEquals("HybridHomeView", pageAfterClicking(bar, "首页"));
		// my stocks are the second page of the market view (BottomManager shows 1-7 as 1-21-31, index 1)
		assertEquals("MainMarketView", pageAfterClicking(bar, "自选"));
		// the Mine page of a logged-in user: the phone number, user id and token a login stores
		app.getRuntimeConfig().setConfig("user_telephone", "13800000000");
		app.getRuntimeConfig().setConfig("client_id2", "1");
		app.getRuntimeConfig().setConfig("access_tokrn", "token");
		assertEquals("MyUserInfoYA", pageAfterClicking(bar, "我的"));
		// without a trade login, the trade tab opens the trade login (1-21-1)
		pageAfterClicking(bar, "交易");
		Intent tradeLogin = shadowOf(main).getNextStartedActivity();
		assertNotNull(tradeLogin);
		assertEquals(LoginActivity.class.getName(), tradeLogin.getComponent().getClassName());
		// a futures account of the stub logs in over the trade channel (TLS address from 1008, certificate of the app's assets)
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tradeLogin).setup().get();
		((TextView) login.findViewById(com.wellebex.winner.R.id.account_edit)).setText("10001");
		((TextView) login.findViewById(com.wellebex.winner.R.id.password_edit)).setText("111111");
		login.findViewById(com.wellebex.winner.R.id.login_btn).performClick();
		assertTrue(StubTestSupport.waitFor(() -> login.isFinishing()));
		assertEquals("10001", app.getTradeInfoConfig().getCurrentSession().getFundAccount());
		assertEquals("FutureTradeView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
	}

	private static String pageAfterClicking(ViewGroup bar, String title) {
		for (int i = 0; i < bar.getChildCount(); i++) {
			TextView tab = (TextView) bar.getChildAt(i);
			if (title.equals(String.valueOf(tab.getText()))) {
				tab.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return UiManager.getInstance().getCurrentView().getClass().getSimpleName();
	}
}
