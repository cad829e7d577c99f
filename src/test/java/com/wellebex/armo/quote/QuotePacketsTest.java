/*
 * Builds quote server answers byte by byte in little-endian order and checks both directions.
 * Requests are packed and read back field by field, and answers are parsed by the packet classes
 * and read through their getters. initQuote runs once before all tests and feeds an init answer to
 * QuoteSimpleInitPacket. Its shared state then supplies the units, decimal counts and trade times
 * that the other packets use to turn raw integers into prices, so every later test depends on it.
 * The helpers write records in a fixed layout, and realTime checks its own length against
 * RealTimeData.LENGTH so the writer and the parser stay in step.
 */
package com.wellebex.armo.quote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Quote requests pack into the layout a quote server reads, and answers written the way a server
 * writes them unpack into the values the quote screens show.
 */
public class QuotePacketsTest {

    /**
     * Two codes of the two security types in the init answer, which format prices with 2 and 3
     * decimals respectively.
     */
    static final CodeInfo PUFA = new CodeInfo("600000", 0x1101);
    static final CodeInfo FUND = new CodeInfo("510050", 0x1103);

    /**
     * Heap buffers let array() expose the written bytes, and little-endian order matches how the
     * packets are read back below.
     */
    static ByteBuffer buf(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    static void putName(ByteBuffer b, String s, int size) {
        // Names are written as UTF-8 bytes, cut or zero-padded to a fixed width; a 6-byte name in
        // 20 bytes leaves 14 zero bytes.
        byte[] bytes = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < size; i++) {
            b.put(i < bytes.length ? bytes[i] : 0);
        }
    }

    /** Answer head: function id, index, code. */
    static void head(ByteBuffer b, int functionId, CodeInfo code) {
        // The index is written as zero, and the code follows in CodeInfo's own layout.
        b.putInt(functionId).putShort((short) 0);
        code.write(b);
    }

    /** 5006: one market with A shares (unit 1000, 2 decimals) and funds (unit 1000, 3 decimals). */
    @BeforeClass
    public static void initQuote() {
        // 512 bytes is only room; just the written prefix is copied out further down.
        ByteBuffer b = buf(512);
        head(b, 5006, new CodeInfo());
        // The count of markets, followed by one market's type, name and header fields.
        b.putShort((short) 1);
        b.putShort((short) 0x1100);
        putName(b, "上证", 20);
        b.putInt(20261216).putShort((short) -1).putShort((short) 0).putShort((short) 0);
        // Two security types follow. Each has a type, a name, unit 1000, its decimals, a further
        // int, and two trade periods. The periods 570-690 and 780-900 add up to the 240 asserted
        // as totalTime.
        b.putShort((short) 2);
        for (int[] t : new int[][] {{0x1101, 2, 1500}, {0x1103, 3, 900}}) {
            b.putShort((short) t[0]);
            putName(b, t[0] == 0x1101 ? "A股" : "基金", 20);
            b.putShort((short) 1000).putShort((short) t[1]).putInt(t[2]);
            b.putShort((short) 2).putShort((short) 570).putShort((short) 690).putShort((short) 780).putShort((short) 900);
        }
        // Only the written bytes are passed, so the parser sees an answer of its true length.
        byte[] data = new byte[b.position()];
        System.arraycopy(b.array(), 0, data, 0, data.length);
        // The instance is dropped; constructing it fills the shared state that the static getters
        // read.
        new QuoteSimpleInitPacket(data);
    }

    @Test
    public void simpleInitGivesFormatsAndTradeTimes() {
        // 10.5 with 2 decimals gives 10.50, and the fund type's 3 decimals give 2.500.
        assertEquals("10.50", QuoteSimpleInitPacket.getDecimalFormat(PUFA).format(10.5));
        assertEquals("2.500", QuoteSimpleInitPacket.getDecimalFormat(FUND).format(2.5));
        assertEquals(240, QuoteSimpleInitPacket.getInstance().getSecuType(0x1101).totalTime);
        assertEquals(75, QuoteSimpleInitPacket.getInstance().getSecuType(0x1101).pageCount);
        assertEquals(20261216, QuoteSimpleInitPacket.getInstance().getCrcList().get(0).date);
        // an unknown type falls back to unit 1000 and 2 decimals
        assertNull(QuoteSimpleInitPacket.getInstance().getSecuType(0x4301));
        assertEquals(2, QuoteSimpleInitPacket.getPriceDigits(new CodeInfo("IF2601", 0x4301)));
    }

    /** One real-time record as the server writes it. */
    static void realTime(ByteBuffer b, CodeInfo code, int newPrice, int upLimit) {
        // The start position is kept so the record's length can be checked at the end.
        int start = b.position();
        code.write(b);
        // Prices are integers in the type's unit, so a new price of 10500 over 1000 reads as 10.5.
        b.putInt(10000).putInt(10100).putInt(10800).putInt(9900).putInt(newPrice);
        b.putLong(300000).putLong(3150000L).putInt(500);
        // The five buy prices step down by 10 from the new price and the five sell prices step up
        // by 10. Buy volumes are 100 to 500 and sell volumes are all 200. For PUFA the first buy
        // price is 10.49 and the first sell price is 10.51.
        for (int i = 0; i < 5; i++) b.putInt(newPrice - 10 * (i + 1));
        for (int i = 0; i < 5; i++) b.putInt(100 * (i + 1));
        for (int i = 0; i < 5; i++) b.putInt(newPrice + 10 * (i + 1));
        for (int i = 0; i < 5; i++) b.putInt(200);
        // An up limit of 0, written for the fund, is shown by the packet as "--".
        b.putInt(140000).putInt(160000).putInt(upLimit).putInt(upLimit == 0 ? 0 : 9000);
        b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(100).putInt(600).putInt(42).putInt(0).putInt(0);
        b.putShort((short) 0).putShort((short) 0).put((byte) 1).put((byte) 0);
        assertEquals(RealTimeData.LENGTH, b.position() - start);
    }

    static byte[] realTimeAnswer() {
        // A 6-byte head holds the function id and a record count of 2, followed by two
        // fixed-length records.
        ByteBuffer b = buf(6 + 2 * RealTimeData.LENGTH);
        b.putInt(513).putShort((short) 2);
        realTime(b, PUFA, 10500, 11000);
        realTime(b, FUND, 2500, 0);
        return b.array();
    }

    @Test
    public void realTimeRequestPacksCodesAndAnswerUnpacksPerCode() {
        QuoteRealTimePacket request = new QuoteRealTimePacket();
        request.addRequestCode(PUFA);
        request.addRequestCode(FUND);
        ByteBuffer sent = ByteBuffer.wrap(request.pack()).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(513, sent.getInt());
        sent.getShort();
        assertEquals(2, sent.getShort());
        // The request head carries the body length, here the length of two codes.
        assertEquals(2 * CodeInfo.LENGTH, sent.getInt());
        // Codes start right after the fixed header, one CodeInfo.LENGTH apart.
        assertEquals(PUFA, new CodeInfo(sent.array(), QuotePacket.HEADER_LENGTH));
        assertEquals(FUND, new CodeInfo(sent.array(), QuotePacket.HEADER_LENGTH + CodeInfo.LENGTH));

        QuoteRealTimePacket answer = new QuoteRealTimePacket(realTimeAnswer());
        assertEquals(2, answer.getDataSize());
        // locateCode moves the packet's cursor, and the getters read the located record, so each
        // code's values are checked after its own locate.
        assertTrue(answer.locateCode(FUND));
        assertEquals(2.5f, answer.getNewPrice(), 1e-6);
        assertEquals("2.500", answer.getNewPriceStr());
        assertEquals("--", answer.getUpLimitText());
        assertTrue(answer.locateCode(PUFA));
        assertEquals(10.5f, answer.getNewPrice(), 1e-6);
        assertEquals("11.00", answer.getUpLimitText());
        assertEquals(10.49f, answer.getBuyPriceAt(0), 1e-6);
        assertEquals(10.51f, answer.getSellPrice(), 1e-6);
        assertEquals(100, answer.getHandUnit());
        // An average of 10.5 equals the 3150000 amount divided by the 300000 volume.
        assertEquals(10.5f, answer.getAveragePrice(), 1e-6);
        // order diff: (100+200+300+400+500) bought - 5 x 200 sold
        assertEquals(500, answer.getOrderDiff());
        // A code that is not in the answer is not found.
        assertFalse(answer.locateCode(new CodeInfo("000001", 0x1201)));

        // a cut-off answer parses to nothing and says why
        byte[] cut = java.util.Arrays.copyOf(realTimeAnswer(), 6 + RealTimeData.LENGTH + 7);
        // The cut answer yields no records, no answer data and an error text, and no code can be
        // located in it.
        QuoteRealTimePacket broken = new QuoteRealTimePacket(cut);
        assertEquals(0, broken.getDataSize());
        assertNull(broken.getAnswerData());
        assertEquals("实时行情报文解包失败！", broken.getErrorInfo());
        assertFalse(broken.locateCode(PUFA));
    }

    static byte[] trendAnswer() {
        // The buffer is only room; just the written bytes are copied out.
        ByteBuffer b = buf(64 + 3 * 16);
        head(b, 769, PUFA);
        b.putInt(10000).putInt(10200).putInt(11000).putInt(9000).putInt(100);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 3);
        // Each point holds a price, an average and a cumulative volume, so point 1 adds 3000 -
        // 1000 = 2000 shares.
        int[][] points = {{10100, 10100, 1000}, {10300, 10200, 3000}, {10200, 10210, 3500}};
        for (int[] p : points) b.putInt(p[0]).putInt(p[1]).putLong(p[2]);
        byte[] data = new byte[b.position()];
        System.arraycopy(b.array(), 0, data, 0, data.length);
        return data;
    }

    @Test
    public void comboAnswerIsSplitIntoTheSubPacketsTheScreensRead() {
        QuoteComboPacket request = new QuoteComboPacket();
        QuoteTrendPacket trend = new QuoteTrendPacket();
        trend.setCodeInfo(PUFA);
        QuoteRealTimePacket realTime = new QuoteRealTimePacket();
        realTime.addRequestCode(PUFA);
        request.addPacket(trend);
        request.addPacket(realTime);
        ByteBuffer sent = ByteBuffer.wrap(request.pack()).order(ByteOrder.LITTLE_ENDIAN);
        // The combo head holds the id, the count 2 and then each sub-request with a length prefix.
        // The first sub-request must equal the trend request packed on its own.
        assertEquals(36862, sent.getInt());
        assertEquals(2, sent.getShort());
        byte[] first = new byte[sent.getInt()];
        sent.get(first);
        assertArrayEquals(trend.pack(), first);

        byte[][] parts = {trendAnswer(), realTimeAnswer()};
        // 6 head bytes, plus a 4-byte length for each part.
        ByteBuffer b = buf(6 + 8 + parts[0].length + parts[1].length);
        b.putInt(36862).putShort((short) 2);
        for (byte[] p : parts) b.putInt(p.length).put(p);
        QuoteComboPacket answer = new QuoteComboPacket(b.array());
        assertEquals(2, answer.getComboCount());

        // The factory picks the packet class from the sub-answer's own bytes.
        QuotePacket sub = QuoteReponsePacketFactory.createPacket(answer.getComboData(0));
        assertTrue(sub instanceof QuoteTrendPacket);
        QuoteTrendPacket t = (QuoteTrendPacket) sub;
        assertEquals(3, t.getDataSize());
        assertEquals(10.0f, t.getPreClosePrice(), 1e-6);
        // setIndex selects the point that the getCurrent getters read; point 1 has price 10300,
        // which reads as 10.3.
        t.setIndex(1);
        assertEquals(10.3f, t.getCurrentPrice(), 1e-6);
        assertEquals(20, t.getCurrentVolumeUnits()); // 3000 - 1000 shares = 20 hands
        assertEquals("09:31", t.getCurrentTime());
        assertEquals(10.3f, t.getMaxPrice(), 1e-6);
        // The newest point's price, 10200, is formatted with 2 decimals.
        assertEquals("10.20", t.getNewPrice());

        assertTrue(QuoteReponsePacketFactory.createPacket(answer.getComboData(1)) instanceof QuoteRealTimePacket);
        // An index past the last sub-answer gives null instead of throwing.
        assertNull(answer.getComboData(2));
    }

    @Test
    public void klineAnswerGivesBarsMovingAveragesAndAppendsOlderBars() {
        QuoteKlinePacket request = new QuoteKlinePacket();
        request.setCodeInfo(PUFA);
        request.setPeriod((short) 16);
        request.setCount((short) 3);
        ByteBuffer sent = ByteBuffer.wrap(request.pack()).order(ByteOrder.LITTLE_ENDIAN);
        // The function id sits at offset 0, and the period and count follow the code at fixed
        // offsets 6 bytes apart.
        assertEquals(1026, sent.getInt(0));
        assertEquals(16, sent.getShort(QuotePacket.HEADER_LENGTH + CodeInfo.LENGTH));
        assertEquals(3, sent.getShort(QuotePacket.HEADER_LENGTH + CodeInfo.LENGTH + 6));

        // Each bar uses one close value for its open, high, low and close prices.
        QuoteKlinePacket recent = new QuoteKlinePacket(kline(new long[] {20261214, 20261215, 20261216}, new int[] {10000, 11000, 12000}));
        QuoteKlinePacket older = new QuoteKlinePacket(kline(new long[] {20261211, 20261214}, new int[] {9000, 10000}));
        assertEquals(3, recent.getDataSize());
        recent.setIndex(2);
        assertEquals(12.0f, recent.getClosePrice(), 1e-6);
        // MA(2) at bar 2 averages the closes 11 and 12 to give 11.5. A one-bar packet gives 0.
        assertEquals(11.5f, recent.getMaValue(2), 1e-6);
        assertEquals(0f, new QuoteKlinePacket(kline(new long[] {1}, new int[] {5000})).getMaValue(2), 0);

        // appendPacket puts the older bars in front and keeps the shared date only once, so 3 bars
        // plus 2 bars give 4.
        recent.appendPacket(older);
        assertEquals(4, recent.getDataSize());
        assertEquals(20261211, recent.getDate(0));
        recent.setIndex(1);
        // The bars are now 9, 10, 11 and 12, so MA(2) at bar 1 is (9 + 10) / 2 = 9.5, and the
        // highest price over bars 0 to 3 is 12.
        assertEquals(9.5f, recent.getMaValue(2), 1e-6);
        assertEquals(12.0f, recent.getMaxPrice(0, 3), 1e-6);

        // PSY(12) and PSYMA(6) of 18 rising closes: 12 rises of 12 from the 13th bar on, so both read 100
        long[] days = new long[18];
        int[] rising = new int[18];
        for (int i = 0; i < 18; i++) {
            days[i] = 20261101 + i;
            rising[i] = 10000 + 100 * i;
        }
        QuoteKlinePacket.Psy psy = new QuoteKlinePacket(kline(days, rising)).getPsy();
        assertEquals(100f, psy.getPsy(17), 1e-4);
        assertEquals(100f, psy.getPsyMa(17), 1e-4);
    }

    static byte[] kline(long[] dates, int[] closes) {
        // HEAD_LENGTH, plus 6 bytes for an int and the bar count, plus 48 bytes per bar: a long,
        // five ints, two longs and one int.
        ByteBuffer b = buf(AnswerData.HEAD_LENGTH + 6 + dates.length * 48);
        head(b, 1026, PUFA);
        b.putInt(9000).putShort((short) dates.length);
        for (int i = 0; i < dates.length; i++) {
            b.putLong(dates[i]).putInt(closes[i]).putInt(closes[i]).putInt(closes[i]).putInt(closes[i]).putInt(0);
            // The amount works out to close × 1000 / 1000, which equals the close value.
            b.putLong(1000).putLong(closes[i] * 1000L / 1000).putInt(0);
        }
        return b.array();
    }
}
