/*
 * Robolectric tests that log a user in, switch the main bar to 我的 and drive the pages reached from
 * there against the stub servers. The @Before step leaves the Mine view in a field; open() taps
 * one of its entries by resource name and started() builds whatever activity the tap asked for, so
 * later steps can chain pages (settings, then a setting, then its page). tapSetting and
 * dialogTexts serve the same chaining for preference pages and dialogs. The shared
 * FutureTradeDialog is dismissed after each test so its state does not carry into the next.
 */
package com.wellebex.winner.application.base.viewImpl.UserInfoView;

import static com.wellebex.winner.StubTestSupport.connectionsDone;
import static com.wellebex.winner.StubTestSupport.post;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterTest;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.setting.FeedbackActivity;
import com.wellebex.winner.application.hsactivity.setting.KlineSetActivity;
import com.wellebex.winner.application.hsactivity.setting.QueryFlowActivity;
import com.wellebex.winner.application.hsactivity.sites.SiteSelectActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.StockKline;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.http.UserCentre;

/** The Mine page (我的) of the running app against the stub servers, and the pages it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class MineJobsTest {

    /**
     * Rule that runs the stub servers (broker, http user centre) for each test; tests read their
     * ports and recorded requests through it.
     */
    @Rule
    public StubApp stubs = new StubApp();
    /**
     * Set in openMine before every test; open() and started() use it as the source of the Mine
     * page's launches.
     */
    private HsMainActivity main;
    /**
     * The Mine page's root view, captured once after the tab switch; open() looks up entry views
     * in it by id name.
     */
    private View mine;

    /**
     * Runs before each test, so every test starts logged in and on 我的.
     */
    @Before
    public void openMine() throws Exception {
        // a user of the user centre logged in on the login page a new user's start opens
        main = MessageCenterTest.logIn(stubs, "13800000000");
        // The bottom bar's children are matched by their label, so each child is assumed to be a
        // TextView; a non-TextView child would throw ClassCastException.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".equals(String.valueOf(((TextView) bar.getChildAt(i)).getText()))) {
                // The loop does not break: every child labelled 我的 gets clicked.
                bar.getChildAt(i).performClick();
            }
        }
        // Lets the tab switch's posted work finish before the current view is read.
        idle();
        // Whatever view UiManager holds after the switch is taken as the Mine page.
        mine = UiManager.getInstance().getCurrentView().getView();
    }

    /**
     * Runs after each test, including failed ones.
     */
    @After
    public void stop() throws Exception {
        FutureTradeDialog.getInstance().dismiss(); // one dialog for the whole process
    }

    /**
     * Runs all tasks queued on the main looper that are due now; it does not advance the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stubs answer and the main thread handle the answers until the condition holds. */
    private static List<String> texts(View view) {
        // Depth-first walk: a TextView's own text comes before its children's, so the list follows
        // layout order; a ViewGroup that is also a TextView would contribute both.
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Starts the page that the last tap on `from` asked for. */
    private static Activity started(Activity from) {
        // Idle first so a click's posted navigation reaches startActivity before the shadow is
        // asked for it.
        idle();
        // getNextStartedActivity consumes the intent, so each call moves on to the following
        // started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        try {
            // The activity is built by its class name and given the real intent, so extras such as
            // fund_code reach it; setup() runs create, start and resume.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of forcing callers to declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the Mine page and starts the page it opens. */
    private Activity open(String entry) throws Exception {
        Thread.sleep(600); // ForwardUtils drops a second start of one class within 500 ms
        // entry is a resource id name (for example "my_feedback"), resolved at run time so one
        // table can name every entry.
        mine.findViewById(main.getResources().getIdentifier(entry, "id", main.getPackageName())).performClick();
        return started(main);
    }

    /** Taps a preference of a settings page. */
    private static Activity tapSetting(PreferenceActivity settings, String key) {
        Preference preference = settings.findPreference(key);
        // Calls the preference's click listener directly instead of tapping the list row; a
        // preference with no listener would throw NullPointerException here.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // The page is taken from the settings activity, since the listener starts it from there.
        return started(settings);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An absent or dismissed dialog yields an empty list, so waitFor conditions built on it
        // keep polling instead of failing on null.
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        // Each pair is an entry's id name and its activity's class relative to the hsactivity
        // package.
        String[][] entries = {
                {"all_monney", "myinfo.MyTotalAssetActivity"},
                {"myinfo_future_view", "myinfo.MyFutureAccountActivity"},
                {"myinfo_wealth_view", "myinfo.MyAssetAccountActivity"},
                {"my_feedback", "setting.FeedbackActivity"},
                {"system_set_up", "setting.UserSetOtherActivity"},
                {"qr_code_spread", "friends.FriendsTuijian"},
                {"my_person", "setting.NewPersonalInformationActivity"},
                {"future_trade", "trade.base.activity.LoginActivity"},
                {"my_interal", "productstore.LicaiMyOrderActivity"},
                {"my_icon_appropriateness_assessment", "account.FuturesOpenAccountActivity"},
        };
        for (String[] entry : entries) {
            // For example "all_monney" must open
            // com.wellebex.winner.application.hsactivity.myinfo.MyTotalAssetActivity; the entry
            // name is the failure message.
            assertEquals(entry[0], "com.wellebex.winner.application.hsactivity." + entry[1], open(entry[0]).getClass().getName());
        }
        // 退出登录 asks first, then logs the user out
        mine.findViewById(R.id.myinfo_exit).performClick();
        assertTrue(dialogTexts().contains("是否退出登录"));
        // Confirms through the same shared dialog the @After step dismisses.
        FutureTradeDialog.getInstance().getConfirmView().performClick();
        assertFalse(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
    }

    @Test
    public void changedKlineSettingIsKeptAndDrawnByTheChart() throws Exception {
        PreferenceActivity settings = (PreferenceActivity) open("system_set_up");
        // The flux entry is checked only for the page type it opens.
        assertTrue(tapSetting(settings, "pref_query_flux_key") instanceof QueryFlowActivity);
        KlineSetActivity kline = (KlineSetActivity) tapSetting(settings, "kline_date_set");
        ((EditText) kline.findViewById(R.id.ma_value1)).setText("7");
        kline.findViewById(R.id.save_btn).performClick();
        // Saving closes the K-line settings page, shown by isFinishing.
        assertTrue(kline.isFinishing());
        // the next K-line chart draws its first moving average over 7 days
        KlineView chart = new KlineView(main);
        chart.setStock(new Stock(new StockInfoNew("600570", (short) 0x1101)));
        ArrayList<StockKline.Item> candles = new ArrayList<StockKline.Item>();
        // Thirty candles are enough for a 7-day average; the day % 3 terms cycle the prices, so
        // day 4 opens at 11, highs 12, lows 10 and closes 11.5.
        for (int day = 0; day < 30; day++) {
            StockKline.Item candle = new StockKline.Item();
            candle.setDate(20240101 + day);
            candle.setOpenPrice(10 + day % 3);
            candle.setHighPrice(11 + day % 3);
            candle.setLowPrice(9 + day % 3);
            candle.setClosePrice(10.5 + day % 3);
            candles.add(candle);
        }
        chart.setKlineData(null, candles, null, false);
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 720, 480);
        final List<String> drawn = new ArrayList<String>();
        // Overriding drawText records every label the chart draws instead of painting it, so
        // legends can be read as strings.
        chart.draw(new Canvas(Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        boolean ma7 = false;
        for (String text : drawn) {
            // Any label starting with "MA7 " passes; the trailing space keeps a longer period such
            // as MA70 from matching.
            ma7 |= text.startsWith("MA7 ");
        }
        assertTrue(drawn.toString(), ma7);
    }

    @Test
    public void resetOnTheExpmaTabSavesItsDefaultLongPeriods() throws Exception {
        // Built directly, without the Mine page or login.
        KlineSetActivity kline = Robolectric.buildActivity(KlineSetActivity.class).setup().get();
        kline.findViewById(R.id.set_expma_btn).performClick();
        kline.findViewById(R.id.reset_btn).performClick();
        kline.findViewById(R.id.save_btn).performClick();
        // The value is the one reset writes for that key, checked after save has stored it.
        assertEquals("360", WinnerApplication.getInstance().getRuntimeConfig().getConfig("kline_set_expma8"));
    }

    @Test
    public void siteChosenInTheSiteListIsConnected() throws Exception {
        WinnerApplication winner = WinnerApplication.getInstance();
        // The address the app starts on; it should end up second in site_current.
        String first = "127.0.0.1:" + stubs.broker.getPlainPort();
        // the served sites: the broker stand-in by its address, and again by the name localhost
        String other = "localhost:" + stubs.broker.getPlainPort();
        PreferenceActivity settings = (PreferenceActivity) open("system_set_up");
        SiteSelectActivity sites = (SiteSelectActivity) tapSetting(settings, "pref_site_select");
        ListView list = (ListView) sites.findViewById(R.id.sites_list);
        // Three rows are served; position 2 is the third, the one named localhost.
        assertEquals(3, list.getAdapter().getCount());
        // A null view is passed because the list's click handling only needs the position.
        list.performItemClick(null, 2, 2);
        // the switch connects on the app's worker thread, then the balance addresses' answer closes the list
        connectionsDone(60);
        assertTrue(waitFor(sites::isFinishing));
        assertEquals("站点更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(other, MacsNetManager.getCurrentNetAddr().split(",")[0]);
        // The chosen site is stored first, followed by the previous one.
        assertEquals(other + "," + first, winner.getRuntimeConfig().getConfig("site_current"));
    }

    @Test
    public void aSiteThatCannotBeReachedIsToldAndTheWaitEnds() throws Exception {
        PreferenceActivity settings = (PreferenceActivity) open("system_set_up");
        SiteSelectActivity sites = (SiteSelectActivity) tapSetting(settings, "pref_site_select");
        // The broker is stopped after the list is open but before the choice, so only the
        // connection attempt fails.
        stubs.broker.stop();
        ((ListView) sites.findViewById(R.id.sites_list)).performItemClick(null, 2, 2);
        // The dialog shown right after the tap is the wait indicator whose closing is checked
        // below.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        connectionsDone(60);
        assertTrue(waitFor(() -> "网络连接失败，您可以尝试切换其他站点".equals(ShadowToast.getTextOfLatestToast())));
        // The failure both shows its toast and dismisses the wait, so no dialog stays up.
        assertFalse(waiting.isShowing());
    }

    @Test
    public void feedbackIsSentAndAnswered() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) open("my_feedback");
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("行情刷新太慢");
        feedback.findViewById(R.id.commit_btn).performClick();
        assertTrue(waitFor(() -> dialogTexts().contains("发送成功，谢谢您的反馈！")));
        // The stub records each opinion as an array of client id then text; the first one is this
        // test's.
        List<String[]> opinions = stubs.http.service(UserCentre.class).getOpinions();
        assertEquals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"), opinions.get(0)[0]);
        assertEquals("行情刷新太慢", opinions.get(0)[1]);
    }

    @Test
    public void productStoreListsProductsAndOpensOneWithItsChart() throws Exception {
        // the user's wealth account, bound at the user centre
        post("http://127.0.0.1:" + stubs.http.getPort() + "/clienttrans/doBindYALC2", "client_id=" + WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2") + "&client_name=%E5%BC%A0%E4%B8%89&id_kind=0&id_no=110101199001011234");

        Activity assets = open("myinfo_wealth_view");
        View toTrade = assets.findViewById(R.id.myinfo_asset_to_trade_layout);
        // The link is visible only once the bound account's answer arrives, hence the wait before
        // tapping.
        assertTrue(waitFor(() -> toTrade.getVisibility() == View.VISIBLE));
        toTrade.performClick();
        Activity store = started(assets);
        ListView products = (ListView) store.findViewById(R.id.lv_product);
        // The stub serves two products; the first row's fund_code is checked below.
        assertTrue(waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2));
        products.performItemClick(null, 0, 0);
        Activity detail = started(store);
        assertEquals("SF0001", detail.getIntent().getStringExtra("fund_code"));
        LineChart chart = (LineChart) detail.findViewById(R.id.chart1);
        // The chart's data arrives asynchronously; more than one entry means a real line was
        // drawn.
        assertTrue(waitFor(() -> chart.getData() != null && !chart.getData().getDataSets().isEmpty()));
        assertTrue(chart.getData().getDataSets().get(0).getEntries().size() > 1);
    }

    /** 我的预约 lists the user's own order (wealth.json: his 成长精选二号) on the page; 取消 tapped twice cancels it once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myReservationsListTheUsersOrderOnThePageAndCancelItOnce() throws Exception {
        Activity orders = open("my_interal");
        ListView list = (ListView) orders.findViewById(R.id.lv_my_order);
        // Both the adapter count and drawn children are awaited, so the row can be read and
        // tapped.
        assertTrue(waitFor(() -> list.getCount() > 0 && list.getChildCount() > 0));
        Screens.draw(orders, "my-orders");
        assertTrue(list.getHeight() > 0);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        List<String> texts = texts(row);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("成长精选二号", "修改预约", "取消预约")));
        // Resets recorded toasts so the count below covers only the cancel taps.
        ShadowToast.reset();
        View cancel = row.findViewById(R.id.tv_cancle_order);
        cancel.performClick();
        // A second tap on the same row must not produce a second cancellation or toast.
        cancel.performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0));
        StubApp.settle();
        // Exactly one toast shows that only one cancel request succeeded.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBoundAccountIsUnboundWithThePictureCodeShown() throws Exception {
        String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        // Stores a futures binding for this client at the stub, so the unbind page prefills
        // account 10001.
        post("http://127.0.0.1:" + stubs.http.getPort() + "/clienttrans/save", "client_id=" + clientId + "&fund_account=10001&app_type=115&trading_desks=1");
        Activity unbind = open("accountbindlayout");
        EditText account = (EditText) unbind.findViewById(R.id.bindaccount_account);
        // The account field fills from the user centre's answer, hence the wait.
        assertTrue(waitFor(() -> "10001".equals(account.getText().toString())));
        ((EditText) unbind.findViewById(R.id.bindaccount_password)).setText("111111");
        // the page drawn shows a new picture code, which the user types
        Screens.draw(unbind, "account-unbind");
        ImageAffix code = (ImageAffix) unbind.findViewById(R.id.bindaccount_affix);
        assertTrue(code.getHeight() > 0);
        assertTrue(texts(unbind.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("柜台类型", "期货交易", "资金账号", "资金密码", "验证码", "解绑")));
        ((EditText) unbind.findViewById(R.id.bindaccount_image)).setText(code.getVertyStr());
        unbind.findViewById(R.id.bindaccount_bind).performClick();
        assertTrue(waitFor(() -> dialogTexts().contains("解绑账户成功")));
        // The stub holds no binding for the client any more.
        assertTrue(stubs.http.service(UserCentre.class).bound(clientId).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCounterAskingTheCommunicationPasswordUnbindsToo() throws Exception {
        // the futures counter's safety type 2: the code field carries the communication password
        ((TradeType) WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes().get(0)).setSafety("2");
        String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        post("http://127.0.0.1:" + stubs.http.getPort() + "/clienttrans/save", "client_id=" + clientId + "&fund_account=10001&app_type=115&trading_desks=1");
        Activity unbind = open("accountbindlayout");
        EditText account = (EditText) unbind.findViewById(R.id.bindaccount_account);
        assertTrue(waitFor(() -> "10001".equals(account.getText().toString())));
        ((EditText) unbind.findViewById(R.id.bindaccount_password)).setText("111111");
        ImageAffix code = (ImageAffix) unbind.findViewById(R.id.bindaccount_affix);
        // Draws only the code view onto a bitmap of its laid-out size, which renders its code
        // before the text is read; a zero width or height would make createBitmap throw.
        code.draw(new Canvas(Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888)));
        ((EditText) unbind.findViewById(R.id.bindaccount_image)).setText(code.getVertyStr());
        unbind.findViewById(R.id.bindaccount_bind).performClick();
        assertTrue(waitFor(() -> dialogTexts().contains("解绑账户成功")));
    }

}
