package com.wellebex.winner.application.hsactivity.messagecenter;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message centre against the HTTP stand-in, as a user of the user centre logs in on the login page the start
 * opens: Mine → message icon → the newest message of each type, and its settings, whose switches the message
 * centre stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCenterTest {

    @Rule
    public StubApp stubs = new StubApp();

    /**
     * The main screen after a user of the user centre (registered there with the SMS code it sent) logged in on the
     * login page that a new user's start opens.
     */
    public static HsMainActivity logIn(StubApp stubs, String phone) throws Exception {
        stubs.register(phone);
        Activity login = stubs.start(false, null);
        ((EditText) login.findViewById(R.id.light_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.light_login_password)).setText("pass1234");
        login.findViewById(R.id.light_login_button).performClick();
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        return StubApp.next(login);
    }

    @Test
    public void loginTagsThePushWithTheTypesTheUserHasPushOn() throws Exception {
        HsMainActivity main = logIn(stubs, "13900000063");
        String user = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        // the push alias is the user's client id (the start's was the registration id), tagged with his types
        assertTrue(waitFor(() -> user.equals(JPushInterface.getAlias())));
        Field tags = JPushInterface.class.getDeclaredField("tags");
        tags.setAccessible(true);
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), tags.get(null));
        Screens.draw(main, "messages-logged-in");
    }

    /** Mine → the message icon. */
    static MessageCenterViewActivity openCentre(HsMainActivity main) throws Exception {
        StubApp.text(main.findViewById(R.id.main_down_layout), "我的").performClick();
        StubApp.settle();
        UiManager.getInstance().getCurrentView().getView().findViewById(R.id.iv_myinfo_message_view).performClick();
        return StubApp.next(main);
    }

    @Test
    public void mineOpensTheNewestMessageOfEachType() throws Exception {
        MessageCenterViewActivity centre = openCentre(logIn(stubs, "13900000061"));
        ListView types = (ListView) centre.findViewById(R.id.message_type_list);
        assertTrue(waitFor(() -> types.getChildCount() == 3));
        List<String> rows = StubApp.texts(types);
        // messages.csv: three unread system notices, the newest one first; one news flash; two trade notices
        assertEquals("[系统公告, 新版客户端发布, 20261215 100000, 3, 资讯快报, 早盘市场综述, 20261215 083000, 1, "
                + "交易提醒, 保证金不足提醒, 20261215 150500, 2]", rows.toString());
    }

    /** Shown again twice, the second answer an error status: the rows of the first answer show. */
    @Test
    public void anErrorAnswerAfterAnotherLeavesTheOthersRows() throws Exception {
        MessageCenterViewActivity centre = openCentre(logIn(stubs, "13900000066"));
        ListView types = (ListView) centre.findViewById(R.id.message_type_list);
        assertTrue(waitFor(() -> types.getChildCount() == 3));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(centre);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre);
        Thread.sleep(1000); // its answer is in, not yet shown
        // asked with no user, the message centre answers 400
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(centre);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre);
        Thread.sleep(1000);
        StubApp.settle();
        assertEquals(3, types.getChildCount());
    }

    /** A pushed notice whose page's 去交易 calls page 10: the message page, after the call. */
    private MessageCenterContentTextViewActivity followTradeLink() throws Exception {
        String link = "http://127.0.0.1:" + stubs.http.getPort() + "/msg/page/3002";
        WinnerApplication app = WinnerApplication.getInstance();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_ALERT, "夜盘交易即将开始。")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"push_msg_id\":\"3002\",\"title\":\"夜盘开盘提醒\",\"link\":\"" + link + "\"}"));
        StubApp.idle();
        MessageCenterContentTextViewActivity message = StubApp.started(app, MessageCenterContentTextViewActivity.class);
        ShadowWebView page = shadowOf((WebView) message.findViewById(R.id.webview));
        assertEquals(link, page.getLastLoadedUrl());

        // 去交易: the served page's script hands its call to the page's bridge, as the WebView would run it
        Matcher call;
        try (Scanner in = new Scanner(new URL(link).openStream(), StandardCharsets.UTF_8.name())) {
            call = Pattern.compile("action\\.a\\('([^']*)'\\)").matcher(in.useDelimiter("\\A").next());
        }
        assertTrue(call.find());
        ((MessageCenterContentTextViewActivity.jsFunction) page.getJavascriptInterface("action")).a(call.group(1));
        StubApp.settle();
        return message;
    }

    /** 去交易 opens the trade login for a user with no trade login. */
    @Test
    public void aMessagesTradeLinkOpensTheTradeLoginWithoutATradeSession() throws Exception {
        logIn(stubs, "13900000064");
        Activity login = StubApp.next(followTradeLink());
        assertEquals(LoginActivity.class, login.getClass());
        Screens.draw(login, "message-trade-login");
    }

    /** With a trade login, 去交易 shows the futures trade page on the running main screen, which had gone to 我的. */
    @Test
    @Config(qualifiers = TradeTestSupport.SCREEN)
    public void aMessagesTradeLinkOpensTheTradePageWithATradeLogin() throws Exception {
        HsMainActivity main = TradeTestSupport.loggedIn(stubs, "10001");
        StubApp.text(main.findViewById(R.id.main_down_layout), "我的").performClick();
        StubApp.settle();
        Intent forward = shadowOf(followTradeLink()).getNextStartedActivity();
        // the main screen's launch mode hands the forward to the running one (onNewIntent), which comes to the front
        ActivityInfo mode = main.getPackageManager().getActivityInfo(forward.getComponent(), 0);
        assertEquals("launch mode", ActivityInfo.LAUNCH_SINGLE_TASK, mode.launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, forward);
        TradeTestSupport.backTo(main);
        assertEquals(FutureTradeView.class, UiManager.getInstance().getCurrentView().getClass());
        assertTrue("the trade page's title", StubApp.text(main.findViewById(R.id.top_title_bar), "交易").isShown());
        Screens.draw(main, "message-trade-page");
    }

    /** The stored subscription {is_order, is_push} of the user's type 1, sub type 1. */
    private String[] stored() throws Exception {
        String user = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        URL url = new URL("http://127.0.0.1:" + stubs.http.getPort() + "/msg/type/client/query?push_user_id=" + user);
        try (Scanner in = new Scanner(url.openStream(), StandardCharsets.UTF_8.name())) {
            JSONArray rows = JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("results").getJSONArray("data");
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ("1".equals(row.getString("msg_type")) && "1".equals(row.getString("msg_sub_type"))) {
                    return new String[]{row.getString("is_order"), row.getString("is_push")};
                }
            }
        }
        return null;
    }

    @Test
    public void settingsStoreASwitchAndShowItAgain() throws Exception {
        MessageCenterViewActivity centre = openCentre(logIn(stubs, "13900000062"));
        centre.findViewById(R.id.setting_button).performClick();
        MessageCenterSettingActivity settings = StubApp.next(centre);
        assertTrue(waitFor(() -> settings.oneDate.size() == 6 && settings.SwitchView_1_1_1.isOpened()));
        assertEquals("系统公告1", ((android.widget.TextView) settings.findViewById(R.id.switchview_1_0_1)).getText().toString());

        // closing the first notice's subscription unsubscribes it and keeps its push
        settings.SwitchView_1_1_1.performClick();
        assertTrue(waitFor(() -> {
            try {
                return "0".equals(stored()[0]);
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals("1", stored()[1]);
        settings.finish();

        centre.findViewById(R.id.setting_button).performClick();
        MessageCenterSettingActivity again = StubApp.next(centre);
        assertTrue(waitFor(() -> again.SwitchView_1_2_1.isOpened() && !again.SwitchView_1_1_1.isOpened()));
    }

    /** Closing both switches of a row, one after the other, leaves the row unsubscribed and unpushed. */
    @Test
    public void settingsCloseBothSwitchesOfARow() throws Exception {
        MessageCenterViewActivity centre = openCentre(logIn(stubs, "13900000065"));
        centre.findViewById(R.id.setting_button).performClick();
        MessageCenterSettingActivity settings = StubApp.next(centre);
        assertTrue(waitFor(() -> settings.oneDate.size() == 6 && settings.SwitchView_1_1_1.isOpened()
                && settings.SwitchView_1_2_1.isOpened()));

        settings.SwitchView_1_1_1.performClick();
        assertTrue(waitFor(() -> {
            try {
                return "0".equals(stored()[0]);
            } catch (Exception e) {
                return false;
            }
        }));
        settings.SwitchView_1_2_1.performClick();
        assertTrue(waitFor(() -> {
            try {
                return "0".equals(stored()[1]);
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals("[0, 0]", Arrays.toString(stored()));
        settings.finish();

        centre.findViewById(R.id.setting_button).performClick();
        MessageCenterSettingActivity again = StubApp.next(centre);
        assertTrue(waitFor(() -> again.oneDate.size() == 6));
        assertTrue("both switches off after reopening",
                !again.SwitchView_1_1_1.isOpened() && !again.SwitchView_1_2_1.isOpened());
    }
}
