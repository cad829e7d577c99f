package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;


import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubs.broker.quote.QuoteServer;

/** The detail's 分时 and K线 pages and its K line's landscape chart draw the broker stand-in's trend and bars (招商银行, found by its letters). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteChartsTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void trendDrawsTheDaysPrices() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "ZS");
        FenshiActivity page = QuoteSteps.menu(detail, "分时");
        FenshiView chart = StubApp.find(page.getWindow().getDecorView(), FenshiView.class);
        QuoteTrendPacket trend = ReflectionHelpers.getField(chart, "trendPacket");
        assertTrue(trend.getDataSize() > 0);
        trend.setIndex(trend.getDataSize() - 1);
        double now = new QuoteServer(new File("stubs/server/data")).getData().currentPrice(detail.mStock.getCodeInfo());
        assertEquals(now, trend.getCurrentPrice(), Math.max(now * 0.002, 0.01));
        // the price line: a path or a line a minute
        QuoteSteps.Drawing drawn = QuoteSteps.drawing(chart);
        assertTrue(drawn.lines + " lines, " + drawn.paths + " paths", drawn.paths > 0 || drawn.lines > trend.getDataSize() / 2);
        // the volume panel (CJL): its scale runs up to the largest minute's volume, not 0
        String volumeScale = drawn.texts.get(drawn.texts.indexOf("CJL") + 1);
        assertTrue(drawn.texts.toString(), trend.getMaxVolume() > 0 && Double.parseDouble(volumeScale.replaceAll("[^0-9.]", "")) > 0);
        QuoteSteps.draw(page, "trend");
    }

    @Test
    public void klineDrawsCandlesAndSwitchesPeriod() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "ZS");
        KlineActivity page = QuoteSteps.menu(detail, "K线");
        KlineView chart = StubApp.find(page.getWindow().getDecorView(), KlineView.class);
        QuoteKlinePacket days = ReflectionHelpers.getField(chart, "klinePacket");
        assertEquals(100, days.getDataSize());
        // a candle a bar on screen: a body (rectangle) each
        QuoteSteps.Drawing drawn = QuoteSteps.drawing(chart);
        assertTrue(drawn.rects + " rectangles", drawn.rects > 20);
        // the OBV panel under the candles: the days' on-balance volume
        String obv = drawn.texts.stream().filter(t -> t.startsWith("OBV ")).findFirst().orElse("OBV 0");
        assertTrue(obv, Double.parseDouble(obv.substring(4).replaceAll("[^0-9.-]", "")) != 0);
        QuoteSteps.draw(page, "kline-day");

        assertNotNull("no 月 for a stock", StubApp.text(page.getWindow().getDecorView(), page.getString(R.string.PeriodMonth)));
        // an unchecked period tab: its white word reads on its background (contrast 4.5 at least)
        View week = StubApp.text(page.getWindow().getDecorView(), page.getString(R.string.PeriodWeek));
        int behind = ((GradientDrawable) week.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(behind), 1.05 / (Color.luminance(behind) + 0.05) >= 4.5);
        week.performClick();
        StubApp.settle();
        QuoteKlinePacket weeks = ReflectionHelpers.getField(chart, "klinePacket");
        weeks.setIndex(weeks.getDataSize() - 2);
        long previous = day(weeks.getDate());
        weeks.setIndex(weeks.getDataSize() - 3);
        assertEquals(7, previous - day(weeks.getDate()));
        QuoteSteps.draw(page, "kline-week");
    }

    @Test
    public void detailsKlineOpensTheLandscapeChart() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "ZS");
        RuntimeEnvironment.setQualifiers("+land");
        KlineView kline = StubApp.find(detail.findViewById(R.id.stock_detail_view), KlineViewMain.class).getKlineView();
        touch(kline, 100);
        assertNull("a drag opened a page", shadowOf(detail).peekNextStartedActivity());
        touch(kline, 0);
        StubApp.settle();
        StockDetailLandscapeActivity page = StubApp.next(detail);
        View screen = page.getWindow().getDecorView();
        StubApp.text(screen, "日K").performClick();
        StubApp.settle();
        KlineView chart = StubApp.find(screen, KlineView.class);
        QuoteSteps.Drawing drawn = QuoteSteps.drawing(chart);
        assertTrue("no candles", chart.isShown() && drawn.rects > 20);
        // the price axis's numbers (and the panels' scales) start inside the chart
        for (int i = 0; i < drawn.texts.size(); i++) {
            assertTrue(drawn.texts.get(i) + " at x " + drawn.lefts.get(i), drawn.lefts.get(i) >= 0);
        }
        assertNotNull("no indicators", StubApp.text(screen, "MACD"));
        assertWhole(screen.findViewById(R.id.close)); // 关闭
        // the period strip: the grey words on one ground under every tab, the chosen 日K's red word on a ground of its own
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        ViewGroup strip = (ViewGroup) StubApp.text(screen, "日K").getParent();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            int behind = ground(shot, tab);
            assertTrue(tab.getText() + " on " + Integer.toHexString(behind), contrast(tab.getCurrentTextColor(), behind) >= 4.5);
            assertTrue(tab.getText() + " on " + Integer.toHexString(behind), (i == 1) != (behind == ground(shot, strip.getChildAt(0))));
        }
        QuoteSteps.draw(page, "kline-landscape");
    }

    /** 沪银2606's K line on its detail, its K线 page and the landscape chart open on the newest bars, with their axis and dates (in landscape the newest at the plot's right edge); a drag to the right shows older ones. */
    @Test
    public void klineOpensOnTheNewestBars() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "HY");
        double now = new QuoteServer(new File("stubs/server/data")).getData().currentPrice(detail.mStock.getCodeInfo());
        KlineView chart = StubApp.find(detail.findViewById(R.id.stock_detail_view), KlineView.class);
        String newest = assertNewest(chart, now);
        QuoteSteps.draw(chart, "futures-detail-kline-newest");
        float y = chart.getHeight() / 3f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 42; x < 300; x += 2) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, y, 0));
        List<String> dragged = QuoteSteps.drawing(chart).texts;
        assertFalse(dragged.toString(), dragged.contains(newest));
        QuoteSteps.draw(chart, "futures-detail-kline-dragged");

        KlineActivity page = QuoteSteps.menu(detail, "K线");
        assertNewest(StubApp.find(page.getWindow().getDecorView(), KlineView.class), now);
        QuoteSteps.draw(page, "futures-kline-newest");
        QuoteSteps.backTo(detail);
        StockDetailLandscapeActivity landscape = landscapeDays(detail);
        KlineView land = StubApp.find(landscape.getWindow().getDecorView(), KlineView.class);
        assertNewest(land, now);
        QuoteSteps.draw(landscape, "futures-kline-landscape");
        // the newest bar stands at the plot's right edge: a long press there puts the cursor on it
        longPress(land, land.getWidth() - 2, land.getHeight() / 3f);
        QuoteKlinePacket bars = ReflectionHelpers.getField(land, "klinePacket");
        assertEquals(bars.getDataSize(), (int) ReflectionHelpers.getField(land, "startIndex") + land.selectedIndex);
        QuoteSteps.drawing(land);
        float slot = (int) ReflectionHelpers.getField(land, "barWidth") + 1;
        assertEquals("the newest bar is off the right edge", land.getWidth() - slot / 2, (float) ReflectionHelpers.getField(land, "crosshairX"), slot);
    }

    /** The landscape chart's 日K asks for its bars once: with nothing touched they stay, and so does a drag to older ones; a long press on the price labels puts no cursor, one on the bars puts the cursor on the bar under the finger; 分时 shows again after 周K and 60分. */
    @Test
    public void landscapeKlineKeepsADragAndGoesBackToTrend() throws Exception {
        StockDetailLandscapeActivity page = landscapeDays(QuoteSteps.search(app.start(), "HY"));
        View screen = page.getWindow().getDecorView();
        KlineView chart = StubApp.find(screen, KlineView.class);
        List<String> texts = QuoteSteps.drawing(chart).texts;
        int newest = ReflectionHelpers.getField(chart, "startIndex");
        // a long press on the top price label, left of the first bar, puts no cursor
        long pressed = longPress(chart, 10, 30);
        chart.dispatchTouchEvent(MotionEvent.obtain(pressed, pressed + 800, MotionEvent.ACTION_UP, 10, 30, 0));
        QuoteSteps.draw(page, "kline-landscape-axis-pressed");
        assertEquals(texts, QuoteSteps.drawing(chart).texts);
        touch(chart, 200);
        QuoteSteps.drawing(chart);
        int dragged = ReflectionHelpers.getField(chart, "startIndex");
        assertTrue(newest + " → " + dragged, dragged < newest);
        Object bars = ReflectionHelpers.getField(chart, "klinePacket");
        StubApp.settle();
        assertSame("the bars were replaced", bars, ReflectionHelpers.getField(chart, "klinePacket"));
        assertEquals(dragged, (int) ReflectionHelpers.getField(chart, "startIndex"));
        QuoteSteps.draw(page, "kline-landscape-dragged");
        float x = chart.getWidth() / 2f, slot = (int) ReflectionHelpers.getField(chart, "barWidth") + 1;
        long t = longPress(chart, x, chart.getHeight() / 3f);
        QuoteSteps.drawing(chart);
        assertEquals("the cursor is off the pressed bar", x, (float) ReflectionHelpers.getField(chart, "crosshairX"), slot);
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, chart.getHeight() / 3f, 0));
        QuoteSteps.draw(page, "kline-landscape-cursor");
        StubApp.text(screen, "周K").performClick();
        StubApp.settle();
        StubApp.text(screen, "60分").performClick();
        StubApp.text(screen, "分时").performClick(); // before 60分's bars come
        StubApp.settle();
        FenshiView trend = StubApp.find(screen, FenshiView.class);
        assertTrue("no 分时", trend != null && trend.isShown() && !chart.isShown());
        QuoteSteps.draw(page, "trend-landscape-after-week");
    }

    /** 深证成指's landscape 分时 (the chart its detail's K line opens): 叠加 → 上证指数 draws that index (1A0001, its own code type) over the trend, on its pre-close (quote.csv's 3250.00). */
    @Test
    public void landscapeTrendOverlaysTheChosenIndex() throws Exception {
        StockDetailLandscapeActivity page = landscapeDays(QuoteSteps.search(app.start(), "SZC"));
        View screen = page.getWindow().getDecorView();
        StubApp.text(screen, "分时").performClick();
        StubApp.settle();
        View overlap = screen.findViewById(R.id.trend_overlap);
        assertTrue("叠加 hidden", overlap.isShown());
        overlap.performClick();
        StubApp.text(QuoteSteps.latestPopup().getContentView(), "上证指数").performClick();
        StubApp.settle();
        FenshiView chart = StubApp.find(screen, FenshiView.class);
        QuoteTrendAbstractPacket index = ReflectionHelpers.getField(chart, "overlapPacket");
        assertNotNull("no overlay", index);
        assertEquals("1A0001", index.getCodeInfo().getCode());
        assertEquals(0x1100, index.getCodeInfo().getCodeType());
        assertEquals(3250.00f, (float) ReflectionHelpers.getField(chart, "overlapPrevClose"), 0.001f);
        QuoteSteps.draw(page, "trend-landscape-overlay");
    }

    /** The landscape chart that the detail's K line opens (a click on it), on 日K. */
    private static StockDetailLandscapeActivity landscapeDays(StockDetailActivity detail) throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        StubApp.find(detail.findViewById(R.id.stock_detail_view), KlineViewMain.class).performClick();
        StubApp.settle();
        StockDetailLandscapeActivity page = StubApp.next(detail);
        StubApp.text(page.getWindow().getDecorView(), "日K").performClick();
        StubApp.settle();
        return page;
    }

    /** On 沪银2606's K line (its detail) a finger held still past the long-press time puts the cursor on the bar under it, with that bar's MA, and stops the head's live data; the finger then moves it. */
    @Test
    public void longPressOnTheKlineShowsTheCursor() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "HY");
        KlineView chart = StubApp.find(detail.findViewById(R.id.stock_detail_view), KlineView.class);
        ColligateHeadView head = detail.findViewById(R.id.quote_colligate_head_view);
        float slot = (int) ReflectionHelpers.getField(chart, "barWidth") + 1, left = ReflectionHelpers.getField(chart, "barSpacing");
        float x = chart.getWidth() / 2f, y = chart.getHeight() / 3f;
        int lines = QuoteSteps.drawing(chart).lines, bar = (int) ((x - left) / slot) + 1;
        long t = longPress(chart, x, y);
        assertEquals(bar, chart.selectedIndex);
        assertFalse("the head still takes live data", head.getReceiveAutoDataJug());
        QuoteKlinePacket bars = ReflectionHelpers.getField(chart, "klinePacket");
        bars.setIndex((int) ReflectionHelpers.getField(chart, "startIndex") + bar - 1);
        int period = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_ma1");
        String ma = "MA" + period + "  " + QuoteSimpleInitPacket.getDecimalFormat(detail.mStock.getCodeInfo()).format(bars.getMaValue(period));
        QuoteSteps.Drawing drawn = QuoteSteps.drawing(chart);
        assertTrue(ma + " not in " + drawn.texts, drawn.texts.contains(ma));
        assertTrue("no cross lines", drawn.lines > lines);
        QuoteSteps.draw(detail, "futures-detail-kline-cursor");
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, x - 5 * slot, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x - 5 * slot, y, 0));
        assertEquals(bar - 5, chart.selectedIndex);
        assertNull("the long press opened a page", shadowOf(detail).peekNextStartedActivity());
        QuoteSteps.draw(chart, "futures-detail-kline-cursor-moved");
    }

    /** The chart's axis spans the newest bar's close, near the price now, and its dates end on that bar's; gives that date. */
    private static String assertNewest(KlineView chart, double now) {
        QuoteKlinePacket bars = ReflectionHelpers.getField(chart, "klinePacket");
        int last = bars.getDataSize() - 1;
        float close = bars.getClosePrice(last);
        assertEquals(now, close, now * 0.05);
        List<String> texts = QuoteSteps.drawing(chart).texts;
        float max = ReflectionHelpers.getField(chart, "maxPrice");
        float min = ReflectionHelpers.getField(chart, "minPrice");
        assertTrue(min + " … " + max + " for " + close, min <= close && close <= max);
        String date = ReflectionHelpers.callInstanceMethod(chart, "formatLongDate", ReflectionHelpers.ClassParameter.from(long.class, bars.getDate(last)));
        assertTrue(date + " not in " + texts, texts.contains(date));
        return date;
    }

    /** 1分钟 on 沪银2606's K线 page: the axis dates its minute bars today. */
    @Test
    public void minuteBarsCarryTodaysDate() throws Exception {
        KlineActivity page = QuoteSteps.menu(QuoteSteps.search(app.start(), "HY"), "K线");
        StubApp.text(page.getWindow().getDecorView(), page.getString(R.string.Period1Minute)).performClick();
        StubApp.settle();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String today = format.format(new Date());
        List<String> texts = QuoteSteps.drawing(StubApp.find(page.getWindow().getDecorView(), KlineView.class)).texts;
        assertTrue(today + " not in " + texts, texts.stream().anyMatch(t -> t.startsWith(today)));
        QuoteSteps.draw(page, "futures-kline-1min");
    }

    @Test
    public void trendAndKlinePagesShowTheContractsHead() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "DY");
        double now = new QuoteServer(new File("stubs/server/data")).getData().currentPrice(detail.mStock.getCodeInfo());
        assertHead(detail, now);
        assertWhole(detail.findViewById(R.id.trend_overlap)); // 叠加
        FenshiActivity trend = QuoteSteps.menu(detail, "分时");
        assertHead(trend, now);
        QuoteSteps.draw(trend, "futures-trend");
        KlineActivity kline = QuoteSteps.menu(trend, "K线");
        assertHead(kline, now);
        QuoteSteps.draw(kline, "futures-kline");
    }

    /** A finger put down at x, y and held past the long-press time; gives the time it went down. */
    private static long longPress(View chart, float x, float y) {
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        return t;
    }

    /** A finger on the chart: down at its middle, then up dx pixels to the right (a tap when dx is 0). */
    private static void touch(View chart, int dx) {
        long t = SystemClock.uptimeMillis();
        float x = chart.getWidth() / 2f, y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0) {
            chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The page's head: the contract's price, its previous settlement, open, settlement and open interest, as a future's. */
    private static void assertHead(Activity page, double price) throws Exception {
        View head = page.findViewById(R.id.quote_colligate_head_view);
        List<String> labels = Arrays.asList(R.id.zuoshou_label, R.id.TV_earnings_atio, R.id.TV_total_assets, R.id.tv_huanshou_label)
                .stream().map(id -> ((TextView) head.findViewById(id)).getText().toString()).collect(Collectors.toList());
        assertEquals(Arrays.asList("昨结", "结算", "前结", "总持"), labels);
        int[] values = {R.id.TV_price_current, R.id.TV_last_close_value, R.id.TV_open_price_value, R.id.TV_earnings_atio_value, R.id.TV_huanshou_value};
        boolean shown = StubTestSupport.waitFor(() -> Arrays.stream(values).allMatch(id -> number(head, id) != null));
        assertTrue(StubApp.texts(head).toString(), shown);
        assertEquals(price, number(head, R.id.TV_price_current), 1);
    }

    /** The button's word stands whole inside its padding. */
    private static void assertWhole(View view) {
        TextView button = (TextView) view;
        assertTrue(button.getText() + " hidden", button.isShown());
        Paint.FontMetrics m = button.getPaint().getFontMetrics();
        int inner = button.getHeight() - button.getCompoundPaddingTop() - button.getCompoundPaddingBottom();
        assertTrue(button.getText() + ": " + (m.descent - m.ascent) + " px in " + inner, m.descent - m.ascent <= inner);
    }

    /** The colour seen behind a view: the screen's pixel inside its corner. */
    private static int ground(Bitmap shot, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return shot.getPixel(at[0] + 1, at[1] + 1);
    }

    public static double contrast(int a, int b) {
        double x = Color.luminance(a) + 0.05, y = Color.luminance(b) + 0.05;
        return Math.max(x, y) / Math.min(x, y);
    }

    private static Double number(View view, int id) {
        String text = ((TextView) view.findViewById(id)).getText().toString();
        return text.matches("\\d+(\\.\\d+)?") ? Double.valueOf(text) : null;
    }

    private static long day(long yyyymmdd) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set((int) (yyyymmdd / 10000), (int) (yyyymmdd / 100 % 100) - 1, (int) (yyyymmdd % 100));
        return c.getTimeInMillis() / 86400000L;
    }
}
