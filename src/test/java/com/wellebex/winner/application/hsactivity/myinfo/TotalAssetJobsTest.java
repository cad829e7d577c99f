/*
 * Drives the app in Robolectric from binding a futures account, through Mine, to the total-asset
 * page. It checks that the stub user centre filed the bound fund account under the runtime user,
 * and that the page's chart and text views show that account and its funds. The StubApp rule
 * serves the HTTP stubs the app calls. AccountBindingTest's helpers do the binding, and
 * AppUserSteps moves through the main activity's tabs.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.register.AccountBindingTest;
import com.wellebex.winner.application.hsactivity.register.BindingActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.http.UserCentre;

/** A user who registers, logs in and binds his account sees his assets: 总资产 shows the bound futures account and its funds, in the chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TotalAssetJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void boundAccountsAssetsShowWithTheirChart() throws Exception {
        BindingActivity binding = AccountBindingTest.bindPage(stubs);
        AccountBindingTest.bind(stubs, binding, "测试客户一");
        assertTrue(StubApp.texts(binding.getWindow().getDecorView()).contains("恭喜您，绑定成功！"));
        draw(binding, "accounts-bound");
        // The runtime config's client_id2 is the key under which the stub user centre lists bound
        // accounts, so the first entry for it must carry the fund account entered while binding.
        String user = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
        assertEquals("10001", stubs.http.service(UserCentre.class).bound(user).get(0).getString("fund_account"));
        binding.findViewById(R.id.main_view).findViewById(R.id.submit).performClick(); // 进入
        // Tapping 进入 ends the binding page, which leaves HsMainActivity's static instance as the
        // screen the rest of the test drives.
        assertTrue(binding.isFinishing());

        // Mine shown again reads the bound accounts again; then 总资产
        HsMainActivity main = HsMainActivity.hsmainactivity;
        AppUserSteps.tab(main, "首页");
        View mine = mine(main);
        // open taps the all_monney view found inside the Mine view and returns the activity that
        // tap started.
        MyTotalAssetActivity page = open(main, mine, R.id.all_monney);
        PieChart chart = (PieChart) page.findViewById(R.id.my_piechart);
        // The chart's data arrives asynchronously, so up to ten settle rounds are tried; if the
        // data is still null after them, the assertNotNull below fails.
        for (int i = 0; i < 10 && chart.getData() == null; i++) {
            StubApp.settle();
        }
        assertNotNull(chart.getData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the chart's animation
        assertEquals("10001", ((TextView) page.findViewById(R.id.myasset_future_tv)).getText().toString());
        // the account's funds at the futures counter (accounts.csv: 10001 opens with 1000000.00)
        assertEquals("1000000.00", ((TextView) page.findViewById(R.id.myasset_money_tv)).getText().toString());
        draw(page, "accounts-total-assets");
    }
}
