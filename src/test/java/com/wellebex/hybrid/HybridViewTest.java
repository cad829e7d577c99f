package com.wellebex.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.servicegmu.LightProcess;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.tools.HsEncrypt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The home page's hybrid pages and their WinnerFrame plugin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HybridViewTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void newLightProcess() throws Exception {
        LightProcess.reset();
    }

    /** A call of the page's script Hybrid.exec(service, action, args): its synchronous answer. */
    public static JSONObject exec(HybridView view, String service, String action, String args) throws Exception {
        Object bridge = shadowOf(view.getWebView()).getJavascriptInterface(HybridView.BRIDGE_NAME);
        String answer = (String) bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, service, action, "cb1", args);
        return new JSONObject(answer);
    }

    /** The answer that a later (asynchronous) plugin result hands to the page's callback. */
    static JSONObject callback(final HybridView view, final String previous) throws Exception {
        assertTrue(StubTestSupport.waitFor(() -> {
            String js = shadowOf(view.getWebView()).getLastEvaluatedJavascript();
            return js != null && !js.equals(previous);
        }));
        String js = shadowOf(view.getWebView()).getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf(',') + 1, js.lastIndexOf(')')));
    }

    /** The first page of the home (HybridHomeView): index.html of the home pack the server sent. */
    public static HybridView homePage(HsMainActivity main) throws Exception {
        StubApp.settle();
        return (HybridView) StubApp.find(main.getWindow().getDecorView(), HomeHybridViewPage.class).getListViews().get(0);
    }

    /** Draws what a window (an activity's, a dialog's) shows to target/name.png. */
    public static void draw(View screen, String name) throws Exception {
        if (screen.getWidth() == 0) {
            // a dialog's window that no pass has laid out yet: at the display's width, as high as it needs
            android.util.DisplayMetrics display = screen.getResources().getDisplayMetrics();
            screen.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    @Test
    public void homePageOpensAHybridPageThatCallsThePlugin() throws Exception {
        HsMainActivity main = stubs.start();
        HybridView home = homePage(main);
        String index = shadowOf(home.getWebView()).getLastLoadedUrl();
        assertTrue(index, index.endsWith("cpsc_home/index.html"));

        // the home page's 期货资讯 link: openHtmlPage(type 3) opens its page in a hybrid page (1-26)
        String news = index.replace("index.html", "pages/news.html");
        exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"" + news + "\",\"type\":\"3\"}]");
        StubApp.settle();
        HybridBrowserActivity page = StubApp.next(main);
        HybridView view = (HybridView) page.findViewById(R.id.gapview);
        assertEquals(news, shadowOf(view.getWebView()).getLastLoadedUrl());
        assertTrue(new File(news.substring("file://".length())).isFile());

        // its script sets the title, and its client info comes from the app
        exec(view, "WinnerFrame", "setTitle", "[\"期货资讯\"]");
        StubApp.settle();
        assertEquals("期货资讯", page.titleTv.getText().toString());
        assertEquals("Aph", exec(view, "WinnerFrame", "getClientInfo", "[\"apptype\"]").getString("message"));
        assertEquals(2, exec(view, "NoSuchService", "x", "[]").getInt("status"));
        draw(page.getWindow().getDecorView(), "hybrid-page");

        // an hspage://ref link of the page opens the address in a new hybrid page
        assertTrue(shadowOf(view.getWebView()).getWebViewClient().shouldOverrideUrlLoading(view.getWebView(), "hspage://ref?url=" + index));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(HybridBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(index, opened.getStringExtra("web_url"));
    }

    @Test
    public void openHtmlPageWithoutATypeOpensTheAddressInTheBrowser() throws Exception {
        HsMainActivity main = stubs.start();
        HybridView home = homePage(main);

        // a link that gives only its url: the page opens it in the browser (ACTION_VIEW)
        assertEquals(1, exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"http://example.com/a\"}]").getInt("status"));
        StubApp.settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.com/a", opened.getDataString());
    }

    @Test
    public void homePagePluginAnswersFromTheAppAndItsServers() throws Exception {
        HsMainActivity main = stubs.start();
        HybridView home = homePage(main);

        // quotes of the watch list's codes: the change is against the previous close (浦发银行 10.50)
        exec(home, "WinnerFrame", "getStocksQuote", "[\"initMystock#600000-0x1101\"]");
        JSONObject quote = callback(home, null).getJSONObject("message").getJSONArray("data").getJSONObject(0);
        assertEquals("浦发银行", quote.getString("codeName"));
        double price = Double.parseDouble(quote.getString("currentPrice"));
        assertEquals(price - 10.50, quote.getDouble("limitPrice"), 0.01);
        assertEquals((price - 10.50) / 10.50 * 100, quote.getDouble("limitPercent"), 0.01);

        // after the trade login, back on the home page, the page gets the account, encrypted, and its positions
        LoginActivity login = loginFromTheTradeTab(main);
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        StubApp.text(main.findViewById(R.id.main_down_layout), "首页").performClick();
        StubApp.settle();
        home = homePage(main);
        JSONObject account = exec(home, "WinnerFrame", "getAccountInfo", "[]").getJSONObject("message");
        assertEquals(HsEncrypt.encrypt("10001", "ENCRYPT_KEY_PLACEHOLDER"), account.getString("fund_account"));
        assertEquals("8888", account.getString("branch_no"));

        String last = shadowOf(home.getWebView()).getLastEvaluatedJavascript();
        exec(home, "WinnerFrame", "stockPosition", "[]");
        JSONObject positions = callback(home, last).getJSONObject("message");
        JSONArray rows = positions.getJSONArray("resultList");
        assertEquals(rows.length(), positions.getInt("resultCount"));
        for (int i = 0; i < rows.length(); i++) {
            assertTrue(rows.getJSONObject(i).toString(), rows.getJSONObject(i).getString("stock_code").matches("\\d{6}"));
        }
        assertEquals("10001", WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
    }

    /** The trade tab opens the trade login, where the stand-in's futures account 10001 logs in. */
    static LoginActivity loginFromTheTradeTab(HsMainActivity main) throws Exception {
        StubApp.text(main.findViewById(R.id.main_down_layout), "交易").performClick();
        StubApp.idle();
        LoginActivity login = StubApp.next(main);
        ((TextView) login.findViewById(R.id.account_edit)).setText("10001");
        ((TextView) login.findViewById(R.id.password_edit)).setText("111111");
        assertTrue(StubTestSupport.tradeChannelUp());
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }
}
