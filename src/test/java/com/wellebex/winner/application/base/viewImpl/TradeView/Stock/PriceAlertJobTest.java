package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A price alert added on the add page reaches the alert service and is listed on the alert page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class PriceAlertJobTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void addedAlertIsListed() throws Exception {
        stubs.start();

        AddMyStockYuJinActivity add = Robolectric.setupActivity(AddMyStockYuJinActivity.class);
        ((EditText) add.findViewById(R.id.yujing_code)).setText("600036");
        ((EditText) add.findViewById(R.id.yujing_code_type)).setText(String.valueOf(0x1101));
        add.findViewById(R.id.yujing_add).performClick();
        View window = shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(R.id.warning_up_price)).setText("99999");
        window.findViewById(R.id.warning_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowToast.showedToast("预警设置成功")));

        YuJingManagerActivity list = Robolectric.setupActivity(YuJingManagerActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.yujing_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("600036", list.listDB.get(0).getContractCode());
    }
}
