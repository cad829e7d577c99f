package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridViewTest;
import com.wellebex.servicegmu.LightProcess;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.hsactivity.account.FuturesOpenAccountActivity;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.quote.main.view.QHZhengquanView;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

/** The home page's notice opens in the app's web page (page 1-90), and the page's calls reach the bridges it installs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HtmlPageBridgeTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void newLightProcess() throws Exception {
        LightProcess.reset();
    }

    private String notice;

    /** The home page's notice, opened by its link (openNotice()): openHtmlPage of the page, type 2. */
    private HtmlActivity noticePage() throws Exception {
        HsMainActivity main = stubs.start();
        HybridView home = HybridViewTest.homePage(main);
        notice = shadowOf(home.getWebView()).getLastLoadedUrl().replace("index.html", "pages/notice.html");
        HybridViewTest.exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"" + notice + "\",\"type\":\"2\"}]");
        StubApp.settle();
        return StubApp.next(main);
    }

    @Test
    public void homeNoticeOpensInTheWebPageAndItsBridgesAnswer() throws Exception {
        HtmlActivity page = noticePage();
        assertEquals("1-90", page.getIntent().getStringExtra("activity_id"));
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(notice, web.getLastLoadedUrl());
        assertTrue(new File(notice.substring("file://".length())).isFile());
        HybridViewTest.draw(page.getWindow().getDecorView(), "web-page");

        // 去开户: action.forward opens the account opening; a call without an action does nothing
        call(web, "action", "forward", "{}");
        call(web, "action", "forward", "{\"action\":\"navigationToOpenAccount\"}");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(FuturesOpenAccountActivity.class.getName(), opened.getComponent().getClassName());
        // 关闭: the page's nativePage quit closes it
        call(web, "external", "nativePage", "{\"pageID\":\"quit\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void noticesNewsLinkOpensTheNewsPageOverIt() throws Exception {
        HtmlActivity page = noticePage();
        // 相关资讯: the page's WebViewJavascriptBridge.openView starts the news page (1-18-1-1) from the page in front
        String news = notice.replace("notice.html", "news.html");
        call(shadowOf(page.webView), "WebViewJavascriptBridge", "openView", "{\"data\":{\"title\":\"期货资讯\",\"url\":\"" + news + "\"}}");
        YAZhonghzxDetial opened = StubApp.next(page);
        assertEquals(news, shadowOf((WebView) opened.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(StubApp.texts(opened.getWindow().getDecorView()).contains("期货资讯"));
        HybridViewTest.draw(opened.getWindow().getDecorView(), "web-page-news");
        // a link of the news page to another site does not load in it
        WebView view = (WebView) opened.findViewById(R.id.webview);
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/"));
        assertEquals(news, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void fundPasswordGoesOnlyToPagesOfTheSiteOpened() throws Exception {
        // 期货学苑 opens its served page in the web page; the user then logs in to trade
        HsMainActivity main = stubs.start();
        QuoteSteps.homeFunction(main, "期货学苑");
        HtmlActivity page = (HtmlActivity) WinnerApplication.getCurrentActivity();
        LoginActivity login = TradeTestSupport.openLogin(main);
        TradeTestSupport.logIn(login, "10001", "111111");
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        ShadowWebView web = shadowOf(page.webView);
        String school = web.getLastLoadedUrl();
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(page.webView, school, null);
        assertNotEquals("", call(web, "WinnerJavascriptBridge", "getFundPassword"));
        // the page's link to another site: that page gets no password
        client.onPageStarted(page.webView, "https://www.example.com/", null);
        assertEquals("", call(web, "WinnerJavascriptBridge", "getFundPassword"));
    }

    @Test
    public void futuresWebViewAllowsItsOwnServerOnly() {
        WinnerWebViewFuture web = new WinnerWebViewFuture(RuntimeEnvironment.getApplication(), null);
        assertTrue(web.isUrlAllowed("http://203.0.113.10:9325/index.html"));
        // another port of that host is another server
        assertFalse(web.isUrlAllowed("http://203.0.113.10:93250/index.html"));
    }

    /** A futures market page's web page hides its web view by viewgone and shows it again by viewvisible. */
    @Test
    public void futuresMarketPageHidesAndShowsItsWebView() throws Exception {
        WebView web = (WebView) new QHZhengquanView(stubs.start(), "", new Bundle()).getView().findViewById(R.id.yawebview);
        call(shadowOf(web), "WebViewJavascriptBridge", "viewgone");
        StubApp.idle();
        assertEquals(View.GONE, web.getVisibility());
        call(shadowOf(web), "WebViewJavascriptBridge", "viewvisible");
        StubApp.idle();
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** A page that fails to load shows the error overlay; 重新加载 loads the page that failed again. */
    @Test
    public void futuresWebViewShowsAFailedLoadAndReloadsThatPage() {
        WinnerWebViewFuture web = new WinnerWebViewFuture(RuntimeEnvironment.getApplication(), null);
        web.loadPage("https://www.example.com/");
        web.loadPage(WinnerWebView.ERROR_MARKER);
        assertEquals(View.VISIBLE, web.findViewById(R.id.FL_network_error).getVisibility());
        web.findViewById(R.id.BT_reload).performClick();
        assertEquals("https://www.example.com/", shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    /** Calls a method of the object the page reaches under name, as the page's script would. */
    static Object call(ShadowWebView web, String name, String method, String... args) throws Exception {
        Object bridge = web.getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(bridge, (Object[]) args);
    }
}
