package com.wellebex.winner.broadcastReceiver;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterContentTextViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubs.http.MessageCentre;

/**
 * Pushes: the device's registration at the start reaches MyReceiver; a notification the push service hands
 * the app is stored under its type, and opening it shows the message centre's text of it; a launch from a
 * notification opens the news centre (page 2-99) on the notification's tab, whose row opens the message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WinnerApplication.class)
public class PushJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    /** A broadcast of the push service to the app's receivers. */
    private static Intent push(String action) {
        WinnerApplication app = WinnerApplication.getInstance();
        return new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName());
    }

    /** Message 3001 of the message centre, pushed as a trade notice (type 2). */
    private static Intent marginNotice() {
        return push(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "保证金不足提醒")
                .putExtra(JPushInterface.EXTRA_ALERT, "您的账户风险度已超过 80%，请及时追加保证金。")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"push_msg_id\":\"3001\",\"title\":\"保证金不足提醒\"}");
    }

    @Test
    public void notificationsAreStoredAndOpened() throws Exception {
        stubs.start();
        WinnerApplication app = WinnerApplication.getInstance();
        String registration = app.getSharedPreferences(JPushInterface.EXTRA_REGISTRATION_ID, 0).getString("regId", "");
        assertFalse(registration.isEmpty());
        assertEquals(registration, JPushInterface.getAlias());

        app.sendBroadcast(marginNotice());
        StubApp.idle();
        // the user opens it: its text comes from the message centre, which then counts it read
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_ALERT, "您的账户风险度已超过 80%，请及时追加保证金。")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"push_msg_id\":\"3001\",\"title\":\"保证金不足提醒\"}"));
        StubApp.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterContentTextViewActivity.class.getName(), opened.getComponent().getClassName());
        Activity content = Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, opened).setup().get();
        WebView text = (WebView) content.findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("请及时追加保证金"));
        assertTrue(stubs.http.service(MessageCentre.class).isRead("3001"));
    }

    /** The launch opens the news centre on the notification's tab; a tap on its row opens the message, as the notification does. */
    @Test
    public void aLaunchFromTheNotificationOpensTheNewsCentreWhoseRowOpensTheMessage() throws Exception {
        // the push arrives while the app shows nothing; the user launches the app from the notification
        WinnerApplication.getInstance().sendBroadcast(marginNotice());
        StubApp.idle();
        Bundle launch = new Bundle();
        launch.putString("type", "2");
        Activity news = stubs.start(true, launch);
        assertEquals(NewsCenterActivity.class, news.getClass());
        ViewPager pages = (ViewPager) news.findViewById(R.id.future_trade_viewpager);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(StubApp.texts(pages).contains("保证金不足提醒"));
        Screens.draw(news, "news-centre");

        View row = (View) StubApp.text(pages, "保证金不足提醒").getParent();
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Intent opened = shadowOf(WinnerApplication.getInstance()).getNextStartedActivity();
        assertEquals(MessageCenterContentTextViewActivity.class.getName(), opened.getComponent().getClassName());
        MessageCenterContentTextViewActivity content = Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, opened).setup().get();
        StubApp.idle();
        assertEquals("保证金不足提醒", content.titleTv.getText().toString());
        WebView text = (WebView) content.findViewById(R.id.webview);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("请及时追加保证金"));
        Screens.draw(content, "news-centre-message");
    }

    /** A channel's status broadcast asks for the balance addresses again (1008); the app keeps them, without an error. */
    @Test
    public void aChannelStatusBroadcastKeepsTheBalanceAddresses() throws Exception {
        stubs.start();
        WinnerApplication app = WinnerApplication.getInstance();
        app.getRuntimeConfig().setConfig("site_ssl_list", "");
        new BaseBroadcastReceiver().onReceive(app, new Intent(BaseBroadcastReceiver.SSLCHANNEL_STATUS_ACTION));
        assertTrue(waitFor(() -> String.valueOf(app.getRuntimeConfig().getConfig("site_ssl_list")).startsWith("127.0.0.1:")));
        assertFalse(ShadowToast.showedToast("均衡地址错误，网络切换，连接失败！"));
    }
}
