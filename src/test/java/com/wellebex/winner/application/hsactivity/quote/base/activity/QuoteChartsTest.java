package com.wellebex.winner.application.hsactivity.quote.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.MenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import stubs.broker.quote.QuoteServer;

/**
 * The detail's 分时 and K线 menu items open the time-sharing chart and the K-line, which hold the
 * stub's trend and K-line answers; the week button asks for week bars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class QuoteChartsTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void trendAndKlineDrawFromTheAnswersAndThePeriodSwitches() throws Exception {
        HsMainActivity main = app.start();
        AbstractStockActivity detail = StubApp.openFirstRow(main, StubApp.openMarket(0x4201, "上期所"));
        CodeInfo code = detail.mStock.getCodeInfo();
        QuoteServer quotes = new QuoteServer(new File("stubs/server/data"));

        detail.onMyButtomMenuItemClicked(null, new MenuItem("1-6-2", R.string.mt_FenShi, 0));
        Activity fenshi = StubApp.next(detail);
        assertTrue(fenshi instanceof FenshiActivity);
        QuoteTrendPacket trend = ReflectionHelpers.getField(
                StubApp.find(fenshi.getWindow().getDecorView(), FenshiView.class), "trendPacket");
        double now = quotes.getData().currentPrice(code);
        assertTrue(trend.getDataSize() > 0);
        trend.setIndex(trend.getDataSize() - 1);
        assertEquals(now, trend.getCurrentPrice(), Math.max(now * 0.002, 0.01));

        detail.onMyButtomMenuItemClicked(null, new MenuItem("1-6-3", R.string.mt_KXian, 0));
        Activity kline = StubApp.next(detail);
        assertTrue(kline instanceof KlineActivity);
        KlineView chart = StubApp.find(kline.getWindow().getDecorView(), KlineView.class);
        QuoteKlinePacket days = ReflectionHelpers.getField(chart, "klinePacket");
        assertEquals(100, days.getDataSize());
        days.setIndex(99);
        assertEquals(now, days.getClosePrice(), Math.max(now * 0.002, 0.01));

        // the landscape chart's KDJ button hands its id to KlineViewMain.setIndicator: the pane draws KDJ
        KlineViewMain landscape = new KlineViewMain(kline);
        landscape.setLandscape(true);
        landscape.setCurStock(detail.mStock);
        landscape.setQuoteKlinePacket(days);
        landscape.setIndicator(R.id.kdj);
        landscape.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        landscape.layout(0, 0, 480, 800);
        final ArrayList<String> texts = new ArrayList<String>();
        landscape.getKlineView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.toString().contains("KDJ("));

        int request = ReflectionHelpers.getField(kline, "lastRequestId");
        StubApp.text(kline.getWindow().getDecorView(), kline.getString(R.string.PeriodWeek)).performClick();
        StubApp.settle();
        assertNotEquals(request, (int) ReflectionHelpers.getField(kline, "lastRequestId"));
        QuoteKlinePacket weeks = ReflectionHelpers.getField(chart, "klinePacket");
        weeks.setIndex(weeks.getDataSize() - 2);
        long previous = day(weeks.getDate());
        weeks.setIndex(weeks.getDataSize() - 3);
        assertEquals(7, previous - day(weeks.getDate()));
    }

    private static long day(long yyyymmdd) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set((int) (yyyymmdd / 10000), (int) (yyyymmdd / 100 % 100) - 1, (int) (yyyymmdd % 100));
        return c.getTimeInMillis() / 86400000L;
    }
}
