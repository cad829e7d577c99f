/*
 * Tests account opening along three paths. The first registers a new user, opens the opening page
 * from Mine's assessment icon, taps away the guide and follows the started intent into
 * CfmmcMainActivity's web view. The second feeds a photo result to a freshly built page. The third
 * binds an account, taps 开户 on the home tab and checks the URL this app's own opening page loads.
 * Expected URLs are built from the rule's local HTTP server port, so they match whatever port the
 * server took.
 */
package com.wellebex.winner.application.hsactivity.account;

import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.newUser;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.register.AccountBindingTest;
import com.wellebex.winner.application.hsactivity.register.BindingActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Futures account opening (2-16) from Mine: the opening platform gives this broker's opening page, which opens in its web
 * view; from the home page's 开户, a user with a bound account gets this app's own opening page (the broker's choice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountOpeningTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void openingPageOfThisBrokerOpens() throws Exception {
        LightUserLoginActivity login = newUser(stubs);
        register(stubs, login, "13900000061", "pass123");
        // After register, StubApp.next(login) returns the main activity that login started.
        HsMainActivity main = StubApp.next(login);
        FuturesOpenAccountActivity page = open(main, mine(main), R.id.my_icon_appropriateness_assessment);
        // the guide over the page goes at a tap, and the opening starts
        ViewGroup content = (ViewGroup) page.findViewById(android.R.id.content);
        // The guide is taken to be the content view's last child, the one drawn on top. Clicking
        // it lets the opening go ahead.
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent opening = null;
        // The opening activity is started asynchronously, so each pass settles the app and checks
        // again. The loop stops at the first started intent or after 20 passes; if none appears,
        // assertNotNull below fails.
        for (int i = 0; i < 20 && opening == null; i++) {
            StubApp.settle();
            opening = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(opening);
        assertEquals(CfmmcMainActivity.class.getName(), opening.getComponent().getClassName());
        // The intent must carry broker id 0001 and the mobile number just registered as extras.
        assertEquals("0001", opening.getStringExtra("brokerId"));
        assertEquals("13900000061", opening.getStringExtra("mobile"));
        // The opening activity is built from that same intent so it receives those extras. Its web
        // view is then found by type anywhere in the decor view.
        CfmmcMainActivity cfmmc = Robolectric.buildActivity(CfmmcMainActivity.class, opening).setup().get();
        WebView web = StubApp.find(cfmmc.getWindow().getDecorView(), WebView.class);
        // The last URL loaded must be the local server's /cfmmc/open path, with the same broker id
        // in the query.
        assertEquals("http://127.0.0.1:" + stubs.http.getPort() + "/cfmmc/open?brokerId=0001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPhotoReturningToTheTurnedOpeningPageLeavesItOpen() throws Exception {
        // The page is built directly with need_show_guile set, not reached by navigation, so it
        // has never chosen a photo file.
        stubs.start();
        // turned while the camera was open, the page is a new one: it never chose a photo file
        FuturesOpenAccountActivity page = Robolectric.buildActivity(FuturesOpenAccountActivity.class,
                new Intent().putExtra("need_show_guile", true)).setup().get();
        // A RESULT_OK with null data for the file request code must return without throwing. The
        // test has no assertion, so passing means no exception was thrown.
        page.onActivityResult(FuturesOpenAccountActivity.INPUT_FILE_REQUEST_CODE, android.app.Activity.RESULT_OK, null);
    }

    @Test
    public void aBoundUsersHomeOpeningShowsTheBrokersChoice() throws Exception {
        BindingActivity binding = AccountBindingTest.bindPage(stubs);
        AccountBindingTest.bind(stubs, binding, "测试客户一");
        // Clicking submit inside main_view enters the main screen. That screen is then read from
        // the static HsMainActivity.hsmainactivity field, not from a started intent.
        binding.findViewById(R.id.main_view).findViewById(R.id.submit).performClick(); // 进入
        HsMainActivity main = HsMainActivity.hsmainactivity;
        Screens.tab(main, "2-30-1");
        // The home page fills in asynchronously, so the test waits until a 开户 text exists before
        // tapping it.
        assertTrue(StubTestSupport.waitFor(() -> StubApp.text(UiManager.getInstance().getCurrentView().getView(), "开户") != null));
        // the operation centre's 开户 (native://2-16): logged in with a bound account, this app's own opening (yaqhhq)
        YAOpenAccountActivity page = Screens.tap(main, "开户");
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // The loaded URL carries the bound user's mobile and os_type=1, on the local server port.
        assertEquals("http://127.0.0.1:" + stubs.http.getPort() + "/open/recommender?mobile=13900000021&os_type=1",
                shadowOf(web).getLastLoadedUrl());
        Screens.draw(page, "accounts-open-recommender");
    }
}
