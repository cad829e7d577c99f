/*
 * Exercises the wealth side of Mine end to end in Robolectric. It binds a wealth account through
 * the private-fund dialog, reading the SMS code from the stub PrivateFundCentre, then checks the
 * holdings page, the product list, a product's figures, chart and fees, a reservation that is
 * changed and cancelled, the e-mail asked for at the next login, and the account reservation of an
 * unbound user. The helpers registered and bindWealthAccount build the state most tests start
 * from, while products and drag carry out shared UI steps. The last test calls
 * OkHttpUtils.postJson directly against the stub server.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.account.UpdateEmailActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.productstore.LicaiProductContractCostActivity;
import com.wellebex.winner.application.hsactivity.productstore.LicaiProductDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.userinfo.ServerAddr;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import stubs.http.PrivateFundCentre;
import stubs.http.UserCentre;

/** 理财资产 from Mine: a bound wealth account's holdings and 去交易, its e-mail asked for at the next login; without one, 开户 reserves an account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WealthAssetsTest {

    /**
     * Each test gets a fresh StubApp, whose http field gives access to the stub services
     * (UserCentre, PrivateFundCentre) that the assertions query.
     */
    @Rule
    public StubApp stubs = new StubApp();

    /**
     * Starts the app on the light login page with no session, registers the given phone with a
     * fixed password that a later test logs in with again, and returns the main activity the login
     * starts next.
     */
    private HsMainActivity registered(String phone) throws Exception {
        LightUserLoginActivity login = stubs.start(false, null);
        register(stubs, login, phone, "pass123");
        return StubApp.next(login);
    }

    /** 私募交易 finds no bound account: its dialog's 完成账户绑定 opens the wealth account's binding page, where 张三 binds. */
    private View bindWealthAccount(HsMainActivity main) throws Exception {
        // Sleeps 600 ms of real time, not looper time, before Mine is shown, so work running off
        // the main looper can progress first.
        Thread.sleep(600);
        mine(main).findViewById(R.id.private_fund_trade).performClick();
        StubApp.settle();
        // With no bound account, the 私募交易 tap shows a dialog; getLatestDialog picks it, and its
        // alert button starts the binding activity that StubApp.next returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_button).performClick();
        Activity binding = StubApp.next(main);
        ((TextView) binding.findViewById(R.id.private_placement_user)).setText("张三");
        ((TextView) binding.findViewById(R.id.private_placement_sfz)).setText("110101199001011234");
        // Requesting a code makes the PrivateFundCentre stub record it under the runtime config's
        // client_id2, so the test reads the code back there instead of receiving an SMS.
        binding.findViewById(R.id.private_placement_get_code).performClick();
        String client = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
        PrivateFundCentre centre = stubs.http.service(PrivateFundCentre.class);
        assertTrue(waitFor(() -> centre.lastCode(client) != null));
        ((TextView) binding.findViewById(R.id.private_placement_code)).setText(centre.lastCode(client));
        binding.findViewById(R.id.private_placement_binding).performClick();
        // The binding page finishes once the stub accepts name, id and code; if it never does,
        // waitFor gives false and the test fails here.
        assertTrue(waitFor(binding::isFinishing));
        return mine(main); // shown again: the bound accounts read again
    }

    @Test
    public void boundWealthAccountShowsItsHoldingsAndLeadsToTheProducts() throws Exception {
        HsMainActivity main = registered("13800000000");
        View mine = bindWealthAccount(main);
        // open taps the wealth view inside the freshly shown Mine and returns the
        // MyAssetAccountActivity it started.
        MyAssetAccountActivity assets = open(main, mine, R.id.myinfo_wealth_view);
        View toTrade = assets.findViewById(R.id.myinfo_asset_to_trade_layout);
        // The test waits for the 去交易 layout to turn visible, then settles the looper before it
        // reads the holding's text views.
        assertTrue(waitFor(() -> toTrade.getVisibility() == View.VISIBLE));
        StubApp.settle();
        // wealth.json: 100000 shares of SF0001 at the latest net value 1.1250
        assertEquals("112,500.00", ((TextView) assets.findViewById(R.id.myinfo_future_total_money_tv)).getText().toString());
        // The net value 1.1250 appears rounded to two decimals, 1.13.
        assertEquals("1.13", ((TextView) assets.findViewById(R.id.fund_net_value)).getText().toString());
        draw(assets, "accounts-wealth-assets");
        products(assets);
    }

    /** 去交易: the wealth CRM's products listed. */
    private static ListView products(MyAssetAccountActivity assets) throws Exception {
        // The 去交易 layout serves both as the parent searched and as the view tapped; the list's
        // adapter is waited for until it holds exactly two products.
        Activity store = open(assets, assets.findViewById(R.id.myinfo_asset_to_trade_layout), R.id.myinfo_asset_to_trade_layout);
        ListView products = (ListView) store.findViewById(R.id.lv_product);
        assertTrue(waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2));
        return products;
    }

    /** On a 720x1280 phone: the page scrolls to 预约购买; 近三月 redraws the chart; 合同费用 shows the fees. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aProductsPageShowsItsFiguresAndFees() throws Exception {
        HsMainActivity main = registered("13800000000");
        MyAssetAccountActivity assets = open(main, bindWealthAccount(main), R.id.myinfo_wealth_view);
        assertTrue(waitFor(() -> assets.findViewById(R.id.myinfo_asset_to_trade_layout).getVisibility() == View.VISIBLE));
        ListView products = products(assets);
        // Position 1 is the second product in the list; no view is passed, only the position and
        // id.
        products.performItemClick(null, 1, 1); // 成长精选二号
        LicaiProductDetailActivity page = StubApp.next((Activity) products.getContext());
        TextView minimum = page.findViewById(R.id.product_purchase_amount);
        // The minimum purchase text fills in after loading, and the assertion message shows the
        // last text seen if it never matches.
        assertTrue(minimum.getText().toString(), waitFor(() -> minimum.getText().toString().equals("个人：1000000元   机构：1000000元")));
        assertEquals("TA0002", ((TextView) page.findViewById(R.id.product_no)).getText().toString());
        // the latest day's net values and its change from the day before (0.9836)
        assertEquals("[0.9830, 0.9830, -0.06%]", StubApp.texts(page.findViewById(R.id.histroy_net_value)).subList(1, 4).toString());
        assertEquals("1.0%", ((TextView) page.findViewById(R.id.product_buying_rate)).getText().toString());
        assertEquals("合格投资者", ((TextView) page.findViewById(R.id.product_open_rules)).getText().toString());
        // wealth.json: the subscription fee by amount, a row each
        ViewGroup rates = page.findViewById(R.id.rate_layout);
        assertEquals("[100万≤M<300万, 1.0%, M≥300万, 0.8%]", StubApp.texts(rates).toString());
        assertEquals(rates.getWidth(), rates.getChildAt(1).getWidth()); // a row under each divider, across the page
        // 预约购买 lies in the page's scrolled content, below the screen's end until the user drags the page up
        ScrollView scroll = page.findViewById(R.id.sv_product_detail);
        View buy = scroll.findViewById(R.id.btn_prepare_order);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false while the button lies wholly outside the visible
        // screen.
        assertFalse(buy.getGlobalVisibleRect(shown));
        draw(page, "wealth-product-top");
        // Up to four 800-pixel drags are made, stopping as soon as the button's full height is on
        // screen; the assertion after the loop fails if four are not enough.
        for (int i = 0; i < 4 && !(buy.getGlobalVisibleRect(shown) && shown.height() == buy.getHeight()); i++) {
            drag(scroll, 800);
        }
        assertTrue(buy.getGlobalVisibleRect(shown) && shown.height() == buy.getHeight());
        draw(page, "wealth-product-scrolled");
        // 近三月: the chart shows the last 90 days, a point a day (the stand-in's history; 30 before, the default)
        LineChart chart = page.findViewById(R.id.chart1);
        assertTrue(waitFor(() -> chart.getData() != null));
        // 沪深300 over the chart: the index's close on the last day shown (the stand-in's 3000 + 100·sin(29/7)), not the fund's value
        assertEquals("2915.78", ((TextView) page.findViewById(R.id.data_hushen)).getText().toString());
        // The caption's parent is the tappable 近三月 element, and its id is checked before it is
        // clicked.
        View threeMonths = (View) StubApp.text(scroll, "近三月").getParent();
        assertEquals(R.id.ll_index_three_mon, threeMonths.getId());
        threeMonths.performClick();
        // The second data set is waited for until it holds 91 entries, which is one a day over 90
        // days counting both the first and the last day.
        assertTrue(waitFor(() -> chart.getData().getDataSets().get(1).getEntries().size() == 91));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_index_three_mon).getVisibility());
        assertEquals(R.id.contract_cost, ((View) StubApp.text(scroll, "合同费用").getParent()).getId()); // tapped below
        // the whole page, at its content's height
        View content = page.findViewById(android.R.id.content);
        // Measuring with an unspecified height lets the content take its full scrolled height, and
        // the layout call applies that height, so the drawn image covers the whole page and not
        // only the screen.
        content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        Screens.draw(content, "wealth-product-figures");
        // The decor view is searched for contract_cost, and tapping it opens the fee page.
        LicaiProductContractCostActivity fees = open(page, page.getWindow().getDecorView(), R.id.contract_cost);
        assertEquals("1.5", ((TextView) fees.findViewById(R.id.manager_fee)).getText().toString());
        assertEquals("20", ((TextView) fees.findViewById(R.id.rewardrate)).getText().toString());
        assertEquals("[管理费, 1.5]", StubApp.texts((View) fees.findViewById(R.id.manager_fee).getParent()).toString()); // its caption beside it
        View back = fees.findViewById(R.id.back); // the bar above the fees
        assertEquals("[返回]", StubApp.texts(back).toString());
        draw(fees, "wealth-product-fees");
        // The back bar's tap finishes the fee page at once.
        back.performClick();
        assertTrue(fees.isFinishing());
    }

    /** A finger drags the view's content up by dy pixels. */
    private static void drag(View view, int dy) {
        // All three events share the down time t and follow each other at 500 ms steps. x stays at
        // 100 while y moves from 1000 to 1000 − dy, so a positive dy moves the content up; for dy
        // = 800 the finger ends at y = 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, 1000 - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000 - dy, 0));
    }

    /** 去交易 → 稳健增利一号's 预约购买 with his own amount: 我的预约 and the product page show it; 修改预约 changes it, 取消预约 removes it. */
    @Test
    public void aProductIsReservedOnItsPageChangedAndCancelled() throws Exception {
        // stubs.start() opens the main activity directly, without the registration the other tests
        // go through; the wealth account is still bound before the product is reserved.
        HsMainActivity main = stubs.start();
        View mine = bindWealthAccount(main);
        MyAssetAccountActivity assets = open(main, mine, R.id.myinfo_wealth_view);
        assertTrue(waitFor(() -> assets.findViewById(R.id.myinfo_asset_to_trade_layout).getVisibility() == View.VISIBLE));
        ListView products = products(assets);
        products.performItemClick(null, 0, 0);
        Activity page = StubApp.next((Activity) products.getContext());
        View ordered = page.findViewById(R.id.ll_update_and_cancle);
        assertEquals(View.GONE, ordered.getVisibility()); // no order of this product yet
        // btn_prepare_order is looked for anywhere in the product page's decor view, and its tap
        // opens the reservation form.
        Activity form = open(page, page.getWindow().getDecorView(), R.id.btn_prepare_order);
        type(form, R.id.et_custname, "张三");
        type(form, R.id.et_order_money, "1500000");
        form.findViewById(R.id.submit).performClick();
        // The form finishes only after the submit is accepted; the 1500000 amount is checked later
        // in the order list.
        assertTrue(waitFor(form::isFinishing));

        // my_interal in Mine opens the user's reservations; the list starts with the product
        // reserved above plus one seeded order.
        Activity orders = open(main, mine, R.id.my_interal);
        ListView list = (ListView) orders.findViewById(R.id.lv_my_order);
        assertTrue(waitFor(() -> list.getChildCount() == 2)); // and the seeded 成长精选二号
        assertTrue(StubApp.texts(list).toString(), StubApp.texts(list).containsAll(java.util.Arrays.asList("稳健增利一号", "1500000")));
        // Back on the product page, its update-and-cancel row is expected to turn visible now that
        // an order of this product exists.
        TradeTestSupport.backTo(page);
        assertTrue(waitFor(() -> ordered.getVisibility() == View.VISIBLE));
        drag(page.findViewById(R.id.sv_product_detail), 3000); // to the page's end
        draw(page, "wealth-product-reserved");

        // The change form opens filled with the existing reservation's name and amount, which the
        // next two assertions read.
        form = open(page, ordered, R.id.tv_update_order);
        assertEquals("张三", ((TextView) form.findViewById(R.id.et_custname)).getText().toString());
        assertEquals("1500000", ((TextView) form.findViewById(R.id.et_order_money)).getText().toString());
        draw(form, "wealth-order-change");
        type(form, R.id.et_order_money, "2000000");
        form.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(form::isFinishing));
        // Returning to the order list, the test waits until it shows the changed amount.
        TradeTestSupport.backTo(orders);
        assertTrue(waitFor(() -> StubApp.texts(list).contains("2000000")));

        ordered.findViewById(R.id.tv_cancle_order).performClick();
        // Cancelling asks for confirmation through the FutureTradeDialog singleton, and its
        // confirm button is tapped.
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> ordered.getVisibility() == View.GONE));
        TradeTestSupport.backTo(orders);
        // After the cancel, only the seeded order stays, so the list has one child and no 稳健增利一号.
        assertTrue(waitFor(() -> list.getChildCount() == 1 && !StubApp.texts(list).contains("稳健增利一号")));
    }

    @Test
    public void aHolderWithNoEmailGivesOneAtHisNextLogin() throws Exception {
        HsMainActivity main = registered("13800000000");
        View mine = bindWealthAccount(main);
        // Logging out from Mine makes its login button lead to a fresh LightUserLoginActivity,
        // where the same phone and password are typed.
        AppUserSteps.logOut(mine);
        LightUserLoginActivity login = open(main, mine, R.id.login_btn);
        type(login, R.id.light_login_phone, "13800000000");
        type(login, R.id.light_login_password, "pass123");
        login.findViewById(R.id.light_login_button).performClick();
        // he holds shares at the CRM and the account system has no e-mail of his: 更新邮箱 → 去更新
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "去更新".contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText())));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive 去更新 button is tapped; the e-mail page it leads to is fetched below among
        // the activities the login started.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubApp.settle();
        AppUserSteps.tab(main, "首页");
        mine(main); // Mine, where the login forwards too, reads his wealth account again
        UpdateEmailActivity page = StubApp.started(login, UpdateEmailActivity.class); // among the login's starts
        type(page, R.id.email_et, "zhangsan@example.com");
        draw(page, "accounts-update-email");
        // the form's 提交 (the title bar holds a hidden view of that id too)
        ((View) page.findViewById(R.id.email_et).getParent()).findViewById(R.id.submit).performClick();
        // The success dialog must be a different dialog from the earlier ask, must be showing, and
        // must contain 邮箱更新成功.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing()
                && StubApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邮箱更新成功")));
        Screens.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "accounts-email-updated");
        // The stored e-mail is checked on the stub server itself, by posting the id number used
        // during binding to its customer-info endpoint.
        String kept = StubTestSupport.post("http://127.0.0.1:" + stubs.http.getPort() + "/fundOnLine/getOfCustInfo.json",
                "id_no=110101199001011234");
        assertTrue(kept, kept.contains("zhangsan@example.com"));
    }

    @Test
    public void withoutAWealthAccountItIsReservedWithTheSmsCode() throws Exception {
        // This phone is registered without a wealth account, so the assets page offers the 开户
        // button instead of holdings.
        HsMainActivity main = registered("13900000021");
        MyAssetAccountActivity assets = open(main, mine(main), R.id.myinfo_wealth_view);
        StubApp.settle();
        draw(assets, "accounts-wealth-no-account");
        MyOrderWealthAccountActivity page = open(assets, assets.getWindow().getDecorView(), R.id.viewsub_open_btn);
        type(page, R.id.myinfo_bind_name_edit, "张三");
        // The phone field opens prefilled with the login phone; the other number typed next does
        // not change where the code is sent.
        assertEquals("13900000021", ((TextView) page.findViewById(R.id.myinfo_bind_id_edit)).getText().toString());
        type(page, R.id.myinfo_bind_id_edit, "13900000022"); // he writes another number: the code still goes to his login phone
        page.findViewById(R.id.myinfo_bind_get_code).performClick();
        StubApp.settle();
        // The code is read from UserCentre under the login phone; reading it under the typed
        // number would find nothing.
        String code = stubs.http.service(UserCentre.class).lastCode("13900000021");
        // Appending a digit makes the code wrong, so this first submit must be rejected with the
        // 验证码校验错误! toast.
        type(page, R.id.myinfo_bind_code_edit, code + "0");
        // Toasts are reset so that the wait checks only the toast caused by this submit.
        ShadowToast.reset();
        page.findViewById(R.id.myinfo_bind_btn).performClick();
        assertTrue(waitFor(() -> "验证码校验错误!".equals(ShadowToast.getTextOfLatestToast())));

        type(page, R.id.myinfo_bind_code_edit, code);
        // The latest dialog before the second submit is kept, so the wait can tell the new success
        // dialog from it.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        page.findViewById(R.id.myinfo_bind_btn).performClick();
        boolean shown = waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // If no new dialog shows, the latest toast's text becomes the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), shown);
        assertTrue(StubApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约成功，工作人员将尽快与您联系"));
        draw(page, "accounts-wealth-reserved");
    }

    /** A JSON post (as the CRM's) to the app server's address carries the user's access token: the user centre knows him by it. */
    @Test
    public void aJsonPostToTheAppServerCarriesTheUsersToken() throws Exception {
        stubs.start();
        AtomicReference<String> answer = new AtomicReference<>();
        // Empty header and parameter maps and an empty JSON body are sent; only the token that
        // postJson adds can identify the user to the stub server.
        OkHttpUtils.postJson(ServerAddr.server + "/client/base/get", new HashMap<>(), new HashMap<>(), new JSONObject(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure stores the exception's text, so the wait still ends and the assertion
                // below prints it.
                answer.set(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer.set(response.body().string());
            }
        });
        assertTrue(waitFor(() -> answer.get() != null));
        // The answer must contain the phone of the user that stubs.start() logged in, showing that
        // the stub found him by the token.
        assertTrue(answer.get(), answer.get().contains("13800000000"));
    }
}
