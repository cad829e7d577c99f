package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.AddMyStockYuJinActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.TriggeredWarningActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The futures detail (MyStockDetail53Activity), from a fired price alert's notification (预警, 2-8-18) and its row's
 * 分时: the contract's quote, time-sharing trend and K-lines from the H5 stand-in (its data-center answers,
 * MyStockDetail53Activity$16); its 资讯 page
 * asks a user who is not logged in to log in (MyStockDetail53Activity$2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesDetailTest {

    @Rule
    public final StubApp stubs = new StubApp();

    /**
     * From the launch of a fired alert's notification (预警, 2-8-18): an alert on 沪铜2602 that fires at once is set,
     * 触发时间 asks the list again, the row's 分时 opens the contract.
     */
    private MyStockDetail53Activity openFromFiredAlert(boolean loggedIn) throws Exception {
        Bundle notification = new Bundle();
        notification.putString("type", "3");
        TriggeredWarningActivity fired = stubs.start(loggedIn, notification);
        AddMyStockYuJinActivity add = Robolectric.setupActivity(AddMyStockYuJinActivity.class);
        ((EditText) add.findViewById(R.id.yujing_code)).setText("cu2602");
        ((EditText) add.findViewById(R.id.yujing_code_type)).setText(String.valueOf(0x4201));
        add.findViewById(R.id.yujing_add).performClick();
        View window = shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(R.id.warning_up_price)).setText("1");
        window.findViewById(R.id.warning_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowToast.showedToast("预警设置成功")));

        fired.findViewById(R.id.trig_time).performClick();
        ListView rows = (ListView) fired.findViewById(R.id.triggered_list);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        StubApp.settle();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StubApp.settle();
        QuoteSteps.draw(fired, "fired-alerts");
        StubApp.text(rows.getChildAt(0), "分时").performClick();
        return StubApp.next(fired);
    }

    @Test
    public void firedAlertOpensTheContractWithItsQuote() throws Exception {
        // an afternoon in Shanghai, so that the day's trend has its morning
        Calendar afternoon = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        afternoon.set(Calendar.HOUR_OF_DAY, 14);
        afternoon.set(Calendar.MINUTE, 0);
        stubs.h5.getData().setClock(afternoon);
        MyStockDetail53Activity detail = openFromFiredAlert(true);
        assertTrue(waitFor(() -> detail.realtime != null));
        FenshiView trend = (FenshiView) detail.stockFenshiView.findViewById(R.id.fenshi_view);
        // 9:00-10:15, 10:30-11:30 and 13:30-14:00 of a future's sessions
        waitFor(() -> trend.trendData != null && trend.trendData.getItems().size() == 165);
        assertEquals(165, trend.trendData == null ? 0 : trend.trendData.getItems().size());
        assertTrue(waitFor(() -> detail.stockKlineView.klineItems != null && detail.stockKlineView.klineItems.size() > 30));
        StubApp.settle();
        double now = stubs.h5.getData().currentPrice(detail.mStock.getCodeInfo());
        assertEquals(now, detail.realtime.getNewPrice(), Math.max(now * 0.002, 0.01));
        TextView price = (TextView) detail.stockFenshiView.findViewById(R.id.TV_price_current);
        assertEquals(now, Double.parseDouble(price.getText().toString()), Math.max(now * 0.002, 0.01));
        assertTrue(price.isShown() && price.getHeight() > 0);
        QuoteSteps.draw(detail, "futures-detail");
        detail.bottom_Kline.performClick();
        StubApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QuoteSteps.draw(detail, "futures-detail-kline");
        // the price axis spans the bars, not 0 (the bars before an average's first value have none)
        float axisLow = ReflectionHelpers.getField(detail.stockKlineView.getKlineView(), "minPrice");
        assertTrue(axisLow > 0);
    }

    @Test
    public void newsPageAsksForTheLogin() throws Exception {
        MyStockDetail53Activity detail = openFromFiredAlert(false);
        detail.bottom_news.performClick();
        StubApp.settle();
        assertEquals(detail.f10view, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
        View login = detail.f10view.findViewById(R.id.login);
        assertTrue(login.isShown());
        // the pager's scroll to the page ends in a later frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QuoteSteps.drawing(detail.getWindow().getDecorView());
        QuoteSteps.draw(detail, "futures-detail-news");
        login.performClick();
        StubApp.settle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LightUserLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
