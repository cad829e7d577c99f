package com.wellebex.winner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.widget.MyContainner;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.broker.BrokerServer;
import stubs.h5.H5QuoteServer;
import stubs.http.HttpStubServer;
import stubs.http.UserCentre;

/** Test rule: the stub servers around each test, the app started from its launcher against the stub servers, and what a screen shows. */
public class StubApp extends ExternalResource {

    public BrokerServer broker;
    public HttpStubServer http;
    public H5QuoteServer h5;

    /**
     * Starts the stand-ins before each test on free ports: the broker (plain and TLS), the HTTP services and the H5
     * quote server, with the parameters the broker serves (300) pointing each address at the port its stand-in got.
     */
    @Override
    protected void before() throws Exception {
        StubTestSupport.newProcess();
        // a phone's external storage, where the counters' contract tables are kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File data = new File("stubs/server/data");
        broker = BrokerServer.create(data);
        broker.start(0, 0);
        http = new HttpStubServer("127.0.0.1", 0, data);
        http.start();
        h5 = new H5QuoteServer(data, "h5-secret");
        h5.start(0);
        // the ports that stubs/server/data/params.properties names (each stand-in's own default)
        broker.pointAt(18080, http.getPort());
        broker.pointAt(17010, h5.getPort());
    }

    /** Stops them after it, and drops the app's links to them. */
    @Override
    protected void after() {
        StubTestSupport.newProcess();
        try {
            broker.stop();
            http.stop();
            h5.stop();
            // an answer read before the links closed is handled here, in this test, not in the next one's setup
            for (int i = 0; i < 4; i++) {
                Thread.sleep(50);
                idle();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Splash screen to the main screen, as a user who registered before. */
    public HsMainActivity start() throws Exception {
        return start(true, null);
    }

    /**
     * Splash screen to the page it opens, created and shown: the main screen for a user who registered before, the
     * login page (1-50-4) for one who never logged in (registered false), the page that the launcher intent's extras
     * name (a launch from a notification: the push service's "type").
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(boolean registered, Bundle extras) throws Exception {
        Activity splash = launch(registered, extras);
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull("the splash screen went nowhere: " + texts(splash.getWindow().getDecorView()), next);
        StubTestSupport.loadServerAddr();
        T page = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        idle();
        return page;
    }

    /** The splash screen alone, as a user who registered before. */
    public Activity launch() throws Exception {
        return launch(true, null);
    }

    /** Registers the number at the user centre with the SMS code it sent, password pass1234; the centre's answer. */
    public String register(String phone) throws Exception {
        String centre = "http://127.0.0.1:" + http.getPort() + "/client/";
        StubTestSupport.post(centre + "sms/auth_code/send", "mobile_tel=" + phone);
        String code = http.service(UserCentre.class).lastCode(phone);
        return StubTestSupport.post(centre + "regist", "mobile_tel=" + phone + "&password=pass1234&auth_check_code=" + code);
    }

    /**
     * The launcher starts the splash screen, with the extras (if any) on its intent; the first address
     * (site_current) is the broker stand-in, everything else comes from it. A user who registered before did so at
     * the user centre with the stand-ins' known number, and holds what the app's registration kept of its answer
     * (LightUserLoginActivity.onLoggedIn).
     */
    public Activity launch(boolean registered, Bundle extras) throws Exception {
        WinnerApplication app = WinnerApplication.getInstance();
        app.getRuntimeConfig().setConfig("site_current", "127.0.0.1:" + broker.getPlainPort());
        app.getRuntimeConfig().setConfig("is_registed", String.valueOf(registered));
        if (registered) {
            JSONObject user = JSON.parseObject(register("13800000000"));
            app.getRuntimeConfig().setValue("client_id2", user.getString("client_id"));
            app.getRuntimeConfig().setValue("access_tokrn", user.getString("access_token"));
            app.getRuntimeConfig().setValue("user_telephone", user.getString("mobile_tel"));
            app.getRuntimeConfig().setValue("mobile_tel", user.getString("mobile_tel"));
            app.getRuntimeConfig().setValue("user_auto_login", "true");
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        if (extras != null) {
            launcher.putExtras(extras);
        }
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** The futures list of a market, as the market pages open it (page 1-13 with its market). */
    public static BaseView openMarket(int marketType, String name) throws Exception {
        Bundle market = new Bundle();
        market.putInt("market_type", marketType);
        market.putString("market_name", name);
        UiManager.getInstance().openPage("1-13", market);
        settle();
        return UiManager.getInstance().getCurrentView();
    }

    /** The detail of the list's first row, opened by a click on the row. */
    public static <T extends Activity> T openFirstRow(Activity main, BaseView list) throws Exception {
        MyContainner rows = find(list.getView(), MyContainner.class);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        settle();
        return next(main);
    }

    /** Lets the stub answer and the main thread handle the answers. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /** The activity that from started last, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        settle();
        return activity;
    }

    /** The page of class c among those that from (a page or the app) started, created and shown. */
    public static <T extends Activity> T started(Context from, Class<T> c) {
        ShadowContextWrapper shadow = Shadow.extract(from);
        Intent started;
        do {
            started = shadow.getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(c.getName()));
        return Robolectric.buildActivity(c, started).setup().get();
    }

    /** The first view of the tree that is a c. */
    public static <T> T find(View view, Class<T> c) {
        if (c.isInstance(view)) {
            return c.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view whose text starts with prefix. */
    public static TextView text(View view, String prefix) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger on the view and off again, as a user taps it (a click alone passes by the view's touch listener). The
     * page's getCurrentFocus then gives the view its window focuses, as on a device (Robolectric's activity answers
     * it from a field that is set by hand).
     */
    public static void press(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        if (view.getContext() instanceof Activity) {
            Activity page = (Activity) view.getContext();
            shadowOf(page).setCurrentFocus(page.getWindow().getDecorView().findFocus());
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
