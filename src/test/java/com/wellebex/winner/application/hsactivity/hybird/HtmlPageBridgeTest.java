package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridViewTest;
import com.wellebex.servicegmu.LightProcess;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.account.FuturesOpenAccountActivity;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

/** The home page's notice opens in the app's web page (page 1-90), and the page's calls reach the bridges it installs (issue 24 M1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HtmlPageBridgeTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void newLightProcess() throws Exception {
        LightProcess.reset();
    }

    @Test
    public void homeNoticeOpensInTheWebPageAndItsBridgesAnswer() throws Exception {
        HsMainActivity main = stubs.start();
        HybridView home = HybridViewTest.homePage(main);
        // the notice's link (openNotice()): openHtmlPage of the page, type 2
        String notice = shadowOf(home.getWebView()).getLastLoadedUrl().replace("index.html", "pages/notice.html");
        HybridViewTest.exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"" + notice + "\",\"type\":\"2\"}]");
        StubApp.settle();
        HtmlActivity page = StubApp.next(main);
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
