package com.wellebex.winner.application.hsactivity.quote;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.widget.ListView;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleAHPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.SinglePageDataAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHView;
import com.wellebex.winner.application.hsactivity.quote.hk.AhItem;
import com.wellebex.winner.application.hsactivity.quote.hk_sh.HkShMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.model.Stock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

/** The quote pages of 应用's functions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotePagesTest {

    @Rule
    public final StubApp app = new StubApp();

    /** The page of 应用's function label, which is a cls. */
    private static Activity open(HsMainActivity main, String label, Class<?> cls) throws Exception {
        QuoteSteps.homeFunction(main, label);
        Activity page = WinnerApplication.getCurrentActivity();
        assertTrue(String.valueOf(page), cls.isInstance(page));
        return page;
    }

    /** 排行榜 (1-48) opens the ranking page, the A shares by change. */
    @Test
    public void rankingPageListsTheSharesByChange() throws Exception {
        Activity page = open(app.start(), "排行榜", PaimingStockActivity.class);
        List<String> texts = StubApp.texts(page.getWindow().getDecorView());
        // each row: name, code, 最新, 涨跌, 涨幅; the A shares' changes, largest first
        double last = Double.MAX_VALUE;
        int rows = 0;
        for (int i = 1; i < texts.size() - 3; i++) {
            if (texts.get(i).matches("\\d{6}")) {
                double change = Double.parseDouble(texts.get(i + 3).replace("%", ""));
                assertTrue(texts.toString(), change <= last);
                last = change;
                rows++;
            }
        }
        assertTrue(texts.toString(), rows >= 3);
        QuoteSteps.draw(page, "ranking-page");
    }

    /** 应用's 期权 (1-35) lists the Shanghai options, 沪港通 (1-36) the Hong Kong shares of the connect. */
    @Test
    public void optionAndConnectPagesListTheirMarkets() throws Exception {
        HsMainActivity main = app.start();
        QuoteSteps.homeFunction(main, "期权");
        Activity options = WinnerApplication.getCurrentActivity();
        assertTrue(String.valueOf(options), options instanceof StockOptionActivity);
        List<String> texts = StubApp.texts(options.getWindow().getDecorView());
        // all six of the stand-in's options, in the order of their change, which moves with the day
        int rows = 0;
        for (String text : texts) {
            if (text.matches("50ETF[购沽][12]月\\d{4}")) rows++;
        }
        assertEquals(texts.toString(), 6, rows);
        QuoteSteps.draw(options, "options");

        QuoteSteps.backTo(main);
        QuoteSteps.homeFunction(main, "沪港通");
        Activity connect = WinnerApplication.getCurrentActivity();
        assertTrue(String.valueOf(connect), connect instanceof HkShMainBordActivity);
        texts = StubApp.texts(connect.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("腾讯控股", "香港交易所")));
        QuoteSteps.draw(connect, "hk-connect");
    }

    /** 应用's 基金 (1-17) lists the fund companies with their number of funds (the broker stand-in's 650), a company its funds. */
    @Test
    public void fundPageListsTheFundCompanies() throws Exception {
        Activity funds = open(app.start(), "基金", FundMarketActivity.class);
        assertTrue(waitFor(() -> StubApp.texts(funds.getWindow().getDecorView()).contains("华信基金")));
        List<String> texts = StubApp.texts(funds.getWindow().getDecorView());
        // 安泰基金 runs three of products.csv's funds, 华信基金 two
        assertEquals(texts.toString(), "3", texts.get(texts.indexOf("安泰基金") + 1));
        assertEquals(texts.toString(), "2", texts.get(texts.indexOf("华信基金") + 1));
        QuoteSteps.draw(funds, "funds");

        // a company's row opens its funds (1-17-1, the stand-in's 651)
        ListView list = ((FundMarketActivity) funds).getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        StubApp.settle();
        Activity company = StubApp.next(funds);
        assertTrue(String.valueOf(company), company instanceof FundCompanyDetailActivity);
        assertTrue(waitFor(() -> StubApp.texts(company.getWindow().getDecorView())
                .containsAll(Arrays.asList("成长精选股票型证券投资基金", "稳健债券型证券投资基金", "现金添利货币市场基金"))));
        QuoteSteps.draw(company, "fund-company");
    }

    /** The AH table lists the pairs of an AH reply: here one, an A share beside its H share. */
    @Test
    public void ahTableListsTheRepliedPairs() throws Exception {
        AHView table = new AHView(app.start()) {
            {
                stocks.add(new Stock(new CodeInfo("601398", 0x1101)));
                stocksHK.add(new Stock(new CodeInfo("01398", 0x2100)));
                fillTableData();
            }
        };
        StubApp.idle();
        assertEquals(1, ((ListView) table.findViewById(android.R.id.list)).getAdapter().getCount());
    }

    /** The AH page shows a reply's prices divided by the type's price unit, as the AH table does. */
    @Test
    public void ahPageShowsThePricesInUnits() throws Exception {
        app.start();
        AHActivity page = Robolectric.buildActivity(AHActivity.class).setup().get();
        ByteBuffer body = ByteBuffer.allocate(AnswerData.HEAD_LENGTH + 2 + 2 * (CodeInfo.LENGTH + 36)).order(ByteOrder.LITTLE_ENDIAN);
        body.putInt(QuoteSimpleAHPacket.FUNCTION_ID).position(AnswerData.HEAD_LENGTH);
        body.putShort((short) 1).put(new CodeInfo("601398", 0x1101).toBytes()).put(new byte[32]).putInt(5120);
        body.put(new CodeInfo("01398", 0x2100).toBytes()).put(new byte[32]).putInt(6000);
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setFunctionId(QuoteSimpleAHPacket.FUNCTION_ID);
        event.setMsgBody(body.array());
        // the reply to the page's last request
        Field sender = AHActivity.class.getDeclaredField("mLastSenderId");
        sender.setAccessible(true);
        sender.setInt(page, event.getEventId());
        page.mHandler.handleMessage(Message.obtain(page.mHandler, 0, event));
        float unit = QuoteSimpleInitPacket.getInstance().getSecuType(0x1101).priceUnitShort;
        assertEquals(5120 / unit, ((AhItem) page.getListAdapter().getItem(0)).getStock().getNewPrice(), 1e-4);
    }

    /** A ranking list's rows not loaded yet, laid out at once on first display, each get a placeholder of their own. */
    @Test
    public void rowsNotLoadedYetGetAPlaceholderEach() {
        SinglePageDataAdapter rows = new SinglePageDataAdapter(RuntimeEnvironment.getApplication(), new byte[4], 4);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        assertNotSame(rows.getView(1, null, list), rows.getView(2, null, list));
    }
}
