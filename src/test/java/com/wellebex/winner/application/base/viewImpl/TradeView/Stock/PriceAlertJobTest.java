package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.YuJingLinaerlayout;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.receiver.YuJingEntiryCopy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The market menu (it slides out on 首页 after 行情), 列表 group, 预警 shows the alert page; its 预警管理 opens the alert manager, whose + adds an alert
 * on a contract found by its code, with its name and last price, that reaches the alert service and is listed when the manager shows again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PriceAlertJobTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void alertSetFromTheQuoteTabsAlertPageIsListed() throws Exception {
        HsMainActivity main = stubs.start();
        // back on 首页 from 行情, the market menu slides out
        View drawer = QuoteSteps.marketMenu(main, "预警");
        assertTrue(StubApp.texts(drawer).toString(), StubApp.texts(drawer).containsAll(Arrays.asList("自选", "预警", "最近浏览")));
        YuJingLinaerlayout page = StubApp.find(UiManager.getInstance().getCurrentView().getView(), YuJingLinaerlayout.class);
        assertTrue(page != null && page.isShown());
        QuoteSteps.draw(main, "alert-page");
        StubApp.text(page, "预警管理").performClick();
        YuJingManagerActivity manager = StubApp.next(main);

        manager.findViewById(R.id.addwarning_button).performClick();
        AddMyStockYuJinActivity add = StubApp.next(manager);
        // the contract by its code alone, as the search keyboard finds it; the window shows its name and last price
        ((EditText) add.findViewById(R.id.yujing_code)).setText("y2605");
        add.findViewById(R.id.yujing_add).performClick();
        assertTrue(waitFor(() -> shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow() != null));
        View window = shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow().getContentView();
        assertEquals("豆油2605", ((TextView) window.findViewById(R.id.warning_stock_name)).getText().toString());
        TextView price = (TextView) window.findViewById(R.id.warning_new_price);
        double now = stubs.h5.getData().currentPrice(new CodeInfo("y2605", 0x4101));
        assertTrue(price.getText().toString(), waitFor(() -> Math.abs(Double.parseDouble(price.getText().toString().split(" ")[0]) - now) < now * 0.002));
        QuoteSteps.draw(window, "alert-window");
        ((EditText) window.findViewById(R.id.warning_up_price)).setText("99999");
        window.findViewById(R.id.warning_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowToast.showedToast("预警设置成功")));

        QuoteSteps.backTo(manager);
        ListView rows = (ListView) manager.findViewById(R.id.yujing_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        StubApp.settle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("y2605", manager.listDB.get(0).getContractCode());
        assertTrue(StubApp.texts(rows).toString(), StubApp.texts(rows).get(0).startsWith("豆油2605 y2605"));
        QuoteSteps.draw(manager, "alert-manager");
    }

    @Test
    public void managerKeepsItsListWhenTheAlertServiceAnswersWithAnError() throws Exception {
        stubs.start();
        // the list address of the alert service answers 404
        WinnerApplication app = WinnerApplication.getInstance();
        app.getSharedPreferences("param_config", 0).edit().putString("warning_base_url",
                app.getParamConfig().getParam("warning_base_url").replace("/warning/", "/nowhere/")).commit();
        app.getParamConfig().reloadConfig();
        YuJingManagerActivity manager = Robolectric.buildActivity(YuJingManagerActivity.class).setup().get();
        manager.historyRemindInfo();
        StubApp.settle();
        assertNull(((ListView) manager.findViewById(R.id.yujing_list)).getAdapter());
        // nor is a refused delete shown as done
        manager.deleteRemindInfo(new YuJingEntiryCopy.DataBean());
        StubApp.settle();
        assertEquals("", TradeTestSupport.tradeDialog());
    }
}
