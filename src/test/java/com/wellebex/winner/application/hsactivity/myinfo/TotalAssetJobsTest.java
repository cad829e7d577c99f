package com.wellebex.winner.application.hsactivity.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.model.BindAccountModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Total assets: the wealth account's value comes from the CRM and is drawn in the pie chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class TotalAssetJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void totalAssetsShowWithTheirChart() throws Exception {
        stubs.start();
        // a logged-in user: the CRM requests carry the user centre id and token
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "C1001");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", "T1001");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_telephone", "13900000021");
        BindAccountModel wealth = new BindAccountModel();
        wealth.setFundAccount("70001");
        wealth.setAppClientId("C1001");
        wealth.setAccountType("7");
        MyUserInfoYA.bindAccountList = new ArrayList<>();
        MyUserInfoYA.bindAccountList.add(wealth);
        MyUserInfoYA.tradeBindAccount = null;
        MyUserInfoYA.setAssetAccount(wealth);

        MyTotalAssetActivity page = Robolectric.setupActivity(MyTotalAssetActivity.class);
        TextView money = (TextView) page.findViewById(R.id.myasset_money_tv);
        PieChart chart = (PieChart) page.findViewById(R.id.my_piechart);
        for (int i = 0; i < 100 && chart.getData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(chart.getData());
        // the stub's holding: 200000 shares at the latest net value 1.1250
        assertEquals("225000.00", money.getText().toString());
    }
}
