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
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The start from the launcher against the stub servers of stubs/: splash screen, connection,
 * parameters (300) and quote init (5006), then the main screen with its home page. What the screen
 * holds goes to target/start-screen.txt and target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Rule
	public StubApp stubs = new StubApp();

	@Test
	public void launcherReachesTheMainScreenWithTheServersData() throws Exception {
		WinnerApplication app = WinnerApplication.getInstance();
		HsMainActivity main = stubs.start();
		// The parameters came from the server (its answer to function 300), pointing at the stand-ins' ports.
		assertEquals("http://127.0.0.1:" + stubs.http.getPort() + "/", app.getParamConfig().getConfig("cloud_quote_unify_add"));
		assertEquals("127.0.0.1:" + stubs.h5.getPort(), app.getParamConfig().getConfig("h5_quote_address"));
		// ... and so did the home page's pack (function 303), unpacked for the home page
		assertTrue(new File(app.getFilesDir(), "cpsc_home/index.html").isFile());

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
		assertEquals("行情", selectedTabs(bar));
		Screens.draw(main, "tab-market");
		// the first use of the market shows its guide over the main screen; 确定 closes it
		View guide = main.findViewById(com.wellebex.winner.R.id.main_contract_ly);
		assertEquals(View.VISIBLE, guide.getVisibility());
		main.findViewById(com.wellebex.winner.R.id.main_content_click).performClick();
		assertEquals(View.GONE, guide.getVisibility());
		assertEquals("HybridHomeView", pageAfterClicking(bar, "首页"));
		// going home slides the side menu of markets out over the home page (MainShellTest); a tap on the page shuts it
		StubApp.settle();
		main.findViewById(com.wellebex.winner.R.id.sidecolumncontent).performClick();
		StubApp.settle();
		assertEquals(-HsMainActivity.menuParams.width, HsMainActivity.menuParams.leftMargin);
		// my stocks are the second page of the market view (BottomManager shows 1-7 as 1-21-31, index 1)
		assertEquals("MainMarketView", pageAfterClicking(bar, "自选"));
		assertEquals("自选", selectedTabs(bar));
		Screens.draw(main, "tab-my-stocks");
		assertEquals("HomeConfigView", pageAfterClicking(bar, "应用"));
		// a page of the bottom bar has no back button
		assertEquals(View.GONE, main.findViewById(com.wellebex.winner.R.id.top_left_button).getVisibility());
		Screens.draw(main, "tab-apps");
		// 我的 shows the number the user registered with, its middle masked
		assertEquals("MyUserInfoYA", pageAfterClicking(bar, "我的"));
		assertEquals("我的", selectedTabs(bar));
		assertTrue(StubApp.texts(screen).contains("138****0000"));
		Screens.draw(main, "tab-mine");
		// without a trade login, the trade tab opens the trade login (1-21-1)
		pageAfterClicking(bar, "交易");
		Intent tradeLogin = shadowOf(main).getNextStartedActivity();
		assertNotNull(tradeLogin);
		assertEquals(LoginActivity.class.getName(), tradeLogin.getComponent().getClassName());
		// a futures account of the stub logs in over the trade channel (TLS address from 1008, certificate of the app's assets)
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tradeLogin).setup().get();
		((TextView) login.findViewById(com.wellebex.winner.R.id.account_edit)).setText("10001");
		((TextView) login.findViewById(com.wellebex.winner.R.id.password_edit)).setText("111111");
		assertTrue(StubTestSupport.tradeChannelUp());
		login.findViewById(com.wellebex.winner.R.id.login_btn).performClick();
		assertTrue(StubTestSupport.waitFor(() -> login.isFinishing()));
		assertEquals("10001", app.getTradeInfoConfig().getCurrentSession().getFundAccount());
		assertEquals("FutureTradeView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
		Screens.draw(main, "tab-trade");
	}

	private static String selectedTabs(ViewGroup bar) {
		StringBuilder selected = new StringBuilder();
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i).isSelected()) {
				selected.append(((TextView) bar.getChildAt(i)).getText());
			}
		}
		return selected.toString();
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
