package stubs.broker.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Calendar;

/**
 * The quote stand-in answers the app's own quote packets: init data, a combo of real-time and trend
 * for one code, fields, K-lines and a code search, all from the same intraday prices.
 */
public class QuoteServerTest {

    static final CodeInfo PUFA = new CodeInfo("600000", 0x1101);
    QuoteServer server;

    @Before
    public void setUp() throws Exception {
        server = new QuoteServer(new File("stubs/server/data"));
        Calendar at = Calendar.getInstance(QuoteData.ZONE);
        at.set(2026, Calendar.DECEMBER, 16, 10, 0, 0); // 30 trading minutes after the open
        server.getData().setClock(at);
        new QuoteSimpleInitPacket(server.answer(109, 5006, new QuoteSimpleInitPacket().pack()));
    }

    @Test
    public void answersInitComboFieldsAndKline() {
        assertEquals(240, QuoteSimpleInitPacket.getInstance().getSecuType(0x1101).totalTime);

        QuoteComboPacket combo = new QuoteComboPacket();
        QuoteRealTimePacket rt = new QuoteRealTimePacket();
        rt.addRequestCode(PUFA);
        QuoteTrendPacket trend = new QuoteTrendPacket();
        trend.setCodeInfo(PUFA);
        combo.addPacket(rt);
        combo.addPacket(trend);
        QuoteComboPacket answer = new QuoteComboPacket(server.answer(109, 36862, combo.pack()));
        QuoteRealTimePacket realTime = (QuoteRealTimePacket) QuoteReponsePacketFactory.createPacket(answer.getComboData(0));
        QuoteTrendPacket minutes = (QuoteTrendPacket) QuoteReponsePacketFactory.createPacket(answer.getComboData(1));
        assertTrue(realTime.locateCode(PUFA));
        assertEquals(10.50f, realTime.getPrevClosePrice(), 1e-4);
        assertEquals(30, minutes.getDataSize());
        minutes.setIndex(29);
        assertEquals(realTime.getNewPrice(), minutes.getCurrentPrice(), 1e-4);
        assertEquals("09:59", minutes.getCurrentTime());
        assertEquals(11.55f, realTime.getUpLimitPrice(), 1e-4);

        QuoteFieldsPacket fields = new QuoteFieldsPacket();
        fields.setCodeInfo(PUFA);
        fields.addField((byte) 49);
        QuoteFieldsPacket fieldAnswer = new QuoteFieldsPacket(server.answer(109, 1039, fields.pack()));
        assertTrue(fieldAnswer.selectCodeInfo(PUFA));
        assertEquals("浦发银行", fieldAnswer.getStockName());
        assertEquals(realTime.getNewPrice(), fieldAnswer.getNewPrice(), 1e-4);

        QuoteKlinePacket kline = new QuoteKlinePacket();
        kline.setCodeInfo(PUFA);
        kline.setPeriod((short) 16);
        kline.setCount((short) 5);
        QuoteKlinePacket days = new QuoteKlinePacket(server.answer(109, 1026, kline.pack()));
        assertEquals(5, days.getDataSize());
        days.setIndex(3);
        assertEquals(10.50f, days.getClosePrice(), 1e-4); // yesterday closed at the file's previous close
        days.setIndex(4);
        assertEquals(20261216, days.getDate());
        assertEquals(realTime.getNewPrice(), days.getClosePrice(), 1e-4);

        QuoteMacsSortPacket sort = new QuoteMacsSortPacket();
        sort.setMarketType(0x1101);
        QuoteMacsSortPacket list = new QuoteMacsSortPacket(server.answer(109, 5009, sort.pack()));
        assertEquals(3, list.getDataSize());
        long previous = Long.MAX_VALUE;
        for (int k = 0; k < list.getDataSize(); k++) {
            list.setIndex(k);
            assertTrue(list.getValue() <= previous); // largest rise first
            previous = list.getValue();
            assertEquals(0x1101, list.getCodeInfo().getCodeType());
        }
        list.setIndex(0);
        assertEquals(server.getData().find(list.getCodeInfo()).name, list.getFieldString((byte) 1));

        MacsCodeQuery search = new MacsCodeQuery();
        search.setCode("ZS");
        MacsCodeQuery found = new MacsCodeQuery(server.answer(104, 200, search.pack()));
        assertEquals(1, found.getRowCount());
        assertEquals("600036", found.getStockCode());
    }
}
