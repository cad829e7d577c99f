package com.wellebex.privateplacement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitator.signstandardsdk.ui.activity.ContractWebviewPanelActivity;
import com.wellebex.liveness.ImageManager;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.http.PrivateFundCentre;
import stubs.http.UserCentre;

/**
 * A new user of the private-fund pages, from the launcher: the login by SMS code, the Mine page, the binding of the
 * stand-in's known investor (张三) and the order list; the liveness result handed back as the check's
 * screen gives it (its licence refuses here); each page drawn to target/privatefund/<name>.png.
 */
final class PrivateFundUser {
    static final String PHONE = "13800000000";
    static final String ID_NO = "110101199001011234";

    final StubApp app;
    final HsMainActivity main;
    final View mine;

    /**
     * A new user starts the app from its launcher: the splash screen opens the login page, where the user logs in
     * with the SMS code the user centre sent; then the main screen, on its Mine page (animations off, as the
     * device's setting).
     */
    PrivateFundUser(StubApp app) throws Exception {
        this.app = app;
        // as a new process has them: the e-sign SDK's HTTP clients keep the first address they get (requests.md: StubTestSupport.newProcess)
        ReflectionHelpers.setStaticField(com.mitator.signstandardsdk.http.service.client.RetrofitComClient.class, "mInstance", null);
        ReflectionHelpers.setStaticField(com.mitator.signstandardsdk.http.service.client.TokenRetrofitClient.class, "mInstance", null);
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        Activity login = app.start(false, null);
        ((TextView) login.findViewById(com.wellebex.winner.R.id.light_login_phone)).setText(PHONE);
        login.findViewById(com.wellebex.winner.R.id.light_login_send_code).performClick();
        UserCentre users = app.http.service(UserCentre.class);
        assertTrue(StubTestSupport.waitFor(() -> users.lastCode(PHONE) != null));
        ((TextView) login.findViewById(com.wellebex.winner.R.id.light_login_code)).setText(users.lastCode(PHONE));
        login.findViewById(com.wellebex.winner.R.id.light_login_code_button).performClick();
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        StubApp.settle();
        main = started(HsMainActivity.class);
        ViewGroup bar = (ViewGroup) main.findViewById(com.wellebex.winner.R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".equals(String.valueOf(((TextView) bar.getChildAt(i)).getText()))) {
                bar.getChildAt(i).performClick();
            }
        }
        StubApp.settle();
        mine = UiManager.getInstance().getCurrentView().getView();
        drain();
    }

    /** Taps a row of the Mine page (ForwardUtils drops a second start of one page within 500 ms). */
    void tap(int row) throws Exception {
        Thread.sleep(600);
        mine.findViewById(row).performClick();
        StubApp.settle();
    }

    /** Logged in, 私募交易 finds no bound account: its dialog's 完成账户绑定 opens the binding page. */
    Activity bindingPage() throws Exception {
        tap(com.wellebex.winner.R.id.private_fund_trade);
        Dialog unbound = ShadowDialog.getLatestDialog();
        shot(unbound.getWindow().getDecorView(), "unbound");
        unbound.findViewById(R.id.private_placement_alert_button).performClick();
        return StubApp.next(main);
    }

    /** The known investor binds with name, id number and the SMS code (the stand-in's log shows it). */
    void bind() throws Exception {
        bindAs("张三", ID_NO);
    }

    void bindAs(String name, String idNo) throws Exception {
        Activity binding = bindingPage();
        ((TextView) binding.findViewById(R.id.private_placement_user)).setText(name);
        ((TextView) binding.findViewById(R.id.private_placement_sfz)).setText(idNo);
        binding.findViewById(R.id.private_placement_get_code).performClick();
        PrivateFundCentre centre = app.http.service(PrivateFundCentre.class);
        assertTrue(StubTestSupport.waitFor(() -> centre.lastCode(clientId()) != null));
        ((TextView) binding.findViewById(R.id.private_placement_code)).setText(centre.lastCode(clientId()));
        binding.findViewById(R.id.private_placement_binding).performClick();
        assertTrue(StubTestSupport.waitFor(binding::isFinishing));
        StubApp.settle();
    }

    /** Bound: 私募交易 opens the order list. */
    Activity orders() throws Exception {
        bind();
        tap(com.wellebex.winner.R.id.private_fund_trade);
        Activity orders = StubApp.next(main);
        StubApp.settle();
        return orders;
    }

    /** The detail of a listed order (row 1 is the first order: row 0 is the list's header). */
    static Activity open(Activity list, int row) throws Exception {
        ListView orders = list.findViewById(R.id.list_view);
        assertTrue(StubTestSupport.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > row));
        orders.performItemClick(orders.getAdapter().getView(row, null, orders), row, row);
        Activity detail = StubApp.next(list);
        StubApp.settle();
        return detail;
    }

    /** The liveness check that caller started: it ends, as its screen does, with the face pictures kept and the first handed back. */
    static void passLiveness(Activity caller) throws Exception {
        Intent check = startedForResult(caller, "com.wellebex.liveness.MotionLivenessMainActivity");
        shadowOf(caller).getNextStartedActivity();
        byte[] face = {(byte) 0x89, 'P', 'N', 'G'};
        ImageManager.getInstance().saveImageResult(new ArrayList<>(Collections.singletonList(face)));
        shadowOf(caller).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("extra_result_data1", face));
        StubApp.settle();
    }

    /** The start of that class (or with that action) for a result (waiting for it; other starts are dropped). */
    static Intent startedForResult(Activity caller, String className) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
                    started != null; started = shadowOf(caller).getNextStartedActivityForResult()) {
                if (className.equals(started.intent.getAction())
                        || started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(className)) {
                    return started.intent;
                }
            }
            StubApp.idle();
            Thread.sleep(100);
        }
        throw new AssertionError(className + " was not started");
    }

    /** The page of that class that the app starts next (waiting for it; other starts are dropped), created and shown. */
    static <T extends Activity> T started(Class<T> type) throws Exception {
        org.robolectric.shadows.ShadowApplication application = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            for (Intent next = application.getNextStartedActivity(); next != null; next = application.getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    return build(next);
                }
            }
            StubApp.idle();
            Thread.sleep(100);
        }
        throw new AssertionError(type.getName() + " was not started");
    }

    /**
     * The signature panel that from opened: its page (the e-sign service's, which can't run here) says it is ready
     * and hands over the drawn signature through the panel's JS bridge, as the page does; the user confirms.
     */
    static void signOnPanel() throws Exception {
        Intent intent = null;
        org.robolectric.shadows.ShadowApplication application = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && intent == null; i++) {
            for (Intent next = application.getNextStartedActivity(); next != null && intent == null; next = application.getNextStartedActivity()) {
                intent = next.getComponent().getClassName().equals(ContractWebviewPanelActivity.class.getName()) ? next : null;
            }
            StubApp.idle();
        }
        assertNotNull("no signature panel", intent);
        org.robolectric.android.controller.ActivityController<ContractWebviewPanelActivity> panel =
                Robolectric.buildActivity(ContractWebviewPanelActivity.class, intent).setup().windowFocusChanged(true);
        StubApp.idle();
        android.webkit.WebView page = panel.get().findViewById(com.mitator.signstandardsdk.R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/ttd-panel/index.html"));
        Object bridge = shadowOf(page).getJavascriptInterface("ttdBridge");
        ReflectionHelpers.callInstanceMethod(bridge, "send", ReflectionHelpers.ClassParameter.from(String.class, "readySignature"),
                ReflectionHelpers.ClassParameter.from(String.class, ""), ReflectionHelpers.ClassParameter.from(String.class, ""));
        StubApp.idle();
        panel.get().menuClick();
        StubApp.idle();
        ReflectionHelpers.callInstanceMethod(bridge, "respond", ReflectionHelpers.ClassParameter.from(String.class, "native_1"),
                ReflectionHelpers.ClassParameter.from(String.class, "{\"isSign\":true,\"png\":\"data:image/png;base64,iVBORw0KGgo=\"}"));
        StubApp.idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StubApp.text(confirm, "确认").performClick();
        StubApp.settle();
    }

    /** Runs the main looper (at 5 times the wall clock, for the screens' timers) until done, for seconds at most. */
    static void runUntil(java.util.concurrent.Callable<Boolean> done, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets time pass on the main looper (a page's minimum reading time). */
    static void wait(int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            StubApp.idle();
        }
        StubApp.settle();
    }

    /** Forgets the starts so far (the app's started activities are one list). */
    static void drain() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    String clientId() {
        return WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
    }

    static List<String> texts(Activity activity) {
        return StubApp.texts(activity.getWindow().getDecorView());
    }

    static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view to target/privatefund/name.png. */
    static void shot(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/privatefund");
        out.mkdirs();
        try (OutputStream os = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    static <T extends Activity> T build(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StubApp.settle();
        return activity;
    }
}
