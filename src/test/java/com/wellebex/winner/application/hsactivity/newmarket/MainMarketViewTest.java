package com.wellebex.winner.application.hsactivity.newmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainForceQuoteView;
import com.wellebex.winner.tools.Tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 行情 tab's exchange pages show the H5 stand-in's rows (price, change, open interest), its drawer each
 * exchange once, and a row opens its detail; 主力合约 (from 应用's functions) shows the futures home's groups from the
 * broker stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMarketViewTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void quoteTabAndFuturesHomeShowTheirRows() throws Exception {
        HsMainActivity main = app.start();
        BaseView market = QuoteSteps.tab(main, "行情");
        assertTrue(market instanceof MainMarketView);
        // a first start, with no stock of its own, opens on 最近浏览 (empty); the user swipes on to 大商所
        MainMarketView.viewPager.setCurrentItem(Tool.getMarketType("大商所"), false);
        StubApp.settle();
        waitFor(() -> StubApp.texts(market.getView()).contains("豆粕2605"));
        List<String> texts = StubApp.texts(market.getView());
        int row = texts.indexOf("豆粕2605");
        assertTrue(texts.toString(), row > 0);
        // price, change (not 0) and open interest of the day
        assertTrue(texts.toString(), texts.get(row + 2).matches("-?\\d+\\.\\d\\d") && !texts.get(row + 2).matches("-?0\\.00"));
        assertTrue(texts.toString(), texts.get(row + 3).endsWith("万"));
        List<String> drawer = StubApp.texts(main.findViewById(com.wellebex.winner.R.id.sidecolumnmenu));
        for (String exchange : Arrays.asList("上期所", "大商所", "郑商所", "中金所")) {
            assertEquals(drawer.toString(), 1, Collections.frequency(drawer, exchange));
        }
        QuoteSteps.draw(main, "quote-tab");

        BaseView futures = QuoteSteps.homeFunction(main, "主力合约");
        assertTrue(futures instanceof MainForceQuoteView);
        for (int i = 0; i < 3 && !waitFor(() -> StubApp.texts(futures.getView()).contains("白糖605")); i++) {
        }
        List<String> groups = StubApp.texts(futures.getView());
        assertTrue(groups.toString(), groups.containsAll(Arrays.asList("主力合约", "上期所", "大商所", "郑商所", "中金所", "沪铜2602", "豆粕2605", "白糖605")));
        // a cell's change and its percent show one sign, the same: "-" falling, "+" rising (at the tests' 14:00, every day has both)
        Matcher cell = Pattern.compile("([+-])\\d+\\.\\d\\d, \\d+(\\.\\d+)?, ([+-]+)\\d+\\.\\d\\d").matcher(groups.toString());
        Set<String> signs = new HashSet<String>();
        while (cell.find()) {
            assertEquals(cell.group(), cell.group(1), cell.group(3));
            signs.add(cell.group(3));
        }
        assertEquals(signs.toString(), 2, signs.size());
        QuoteSteps.draw(main, "futures-home");
    }

    /**
     * A row of a futures page (上期所, the H5 stand-in's ranking) opens its detail (1-21-31-10) with its name, code and
     * URL; its web view loads the web quote page (web_stock_market_url), whose answer names the contract and the row's
     * latest price.
     */
    @Test
    public void futuresRowOpensItsDetail() throws Exception {
        HsMainActivity main = app.start();
        QHzhengquandetil detail = QuoteSteps.futuresRow(main, "上期所", "沪银2606");
        assertEquals("沪银2606", detail.titleTv.getText().toString());
        assertEquals("ag2606", detail.titleChild.getText().toString());
        assertTrue(detail.getIntent().getStringExtra("URL"), detail.getIntent().getStringExtra("URL").contains("stock_code=ag2606&"));
        List<String> texts = StubApp.texts(UiManager.getInstance().getCurrentView().getView());
        String price = texts.get(texts.indexOf("沪银2606") + 1);
        String url = shadowOf(((WinnerWebView) detail.findViewById(R.id.webview)).getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + app.http.getPort() + "/stock/market?prod=tzyjhtml5&"));
        // Robolectric's WebView draws no HTML: the page is fetched at the URL it was given
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            String page = in.next();
            Matcher last = Pattern.compile("<h3>沪银2606 ag2606</h3><p>最新价：([\\d.]+)<").matcher(page);
            assertTrue(page, last.find());
            assertEquals(texts.toString(), Double.parseDouble(price), Double.parseDouble(last.group(1)), 0);
        }
        QuoteSteps.draw(detail, "futures-row-detail");
    }

    /** Third-group (外盘) futures markets, more of them than the second group has ids, each get a page. */
    @Test
    public void thirdGroupMarketsGetTheirPages() throws Exception {
        MainMarketView market = (MainMarketView) QuoteSteps.tab(app.start(), "行情");
        int pages = MainMarketView.marketViews.size();
        for (int i = 0; i < 6; i++) {
            HsMainActivity.isShow3.add(true);
            HsMainActivity.mHuShengUrl3.add("5301");
        }
        market.buildMarketViews();
        assertEquals(pages + 6, MainMarketView.marketViews.size());
    }
}
