/*
 * Pins the output of Tool's static helpers on fixed inputs. It covers number, money, unit, date
 * and time formatting, numeric version comparison, and empty and numeric checks on text. It also
 * covers the classification of codes by type code and by numeric code type, and option delta and
 * implied volatility.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.armo.quote.CodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The helpers every quote and trade page formats and classifies with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolTest {

    @Test
    public void formatsNumbersPricesAndAmounts() {
        assertEquals("1.50", Tool.formatDecimal(1.5, 2));
        // Rounding here is half-up, so 2.345 gives 2.35; text that is not a number comes back
        // unchanged.
        assertEquals("2.35", Tool.formatDecimal("2.345", 2));
        assertEquals("abc", Tool.formatDecimal("abc", 2));
        assertEquals("1,234,567.50", Tool.formatMoney("1234567.5"));
        // Amounts are scaled to 万 (10^4) or 亿 (10^8) with the given decimals: 12345 gives 1.23万,
        // and 120000000 gives 1.20亿.
        assertEquals("1.23万", Tool.formatWithUnit("12345", 2));
        assertEquals("1.20亿", Tool.formatWithUnit("120000000", 2));
        // The precision text is the tick's number of decimals, so 0.01 gives 2.
        assertEquals("2", Tool.getPrecisionText("0.01"));
        // A zero base gives "--" instead of a division by zero; otherwise (11 − 10) / 10 gives
        // 10.00%.
        assertEquals("--", Tool.getUpDownPercent(10f, 0f));
        assertEquals("10.00%", Tool.getUpDownPercent(11f, 10f));
        // The month is zero-based, so 0 is January.
        assertEquals("2020-01-02", Tool.formatDate(2020, 0, 2));
        // A five-digit time is padded to six digits before splitting: 93005 becomes 09:30:05.
        assertEquals("09:30:05", Tool.formatTime("93005"));
    }

    @Test
    public void comparesVersionsNumerically() {
        // Parts are compared as numbers, so 1 < 10. With equal leading parts the longer version is
        // greater, and any version is greater than an empty one.
        assertTrue(Tool.compareVersion("6.4.1.2", "6.4.10") < 0);
        assertEquals(0, Tool.compareVersion("6.4.1.2", "6.4.1.2"));
        assertTrue(Tool.compareVersion("6.4.1.2", "6.4.1") > 0);
        assertTrue(Tool.compareVersion("6.4.1.2", "") > 0);
    }

    @Test
    public void checksEmptyAndNumericText() {
        assertTrue(Tool.isEmpty((String) null));
        assertTrue(Tool.isTrimEmpty("  "));
        assertTrue(Tool.isNullOrEmpty("null"));
        assertTrue(Tool.isNumeric("-1.5"));
        assertFalse(Tool.isNumeric("1.5f"));
        // parseInt truncates decimals (7.9 gives 7) and returns the fallback for text that is not
        // a number.
        assertEquals(7, Tool.parseInt("7.9", 0));
        assertEquals(3, Tool.parseInt("x", 3));
    }

    @Test
    public void classifiesCodesByTypeCodeAndCodeType() {
        assertTrue(Tool.isFutureType("XSGE"));
        // The -O suffix makes a type an option, which isFutureType rejects and isCommodityOption
        // accepts.
        assertFalse(Tool.isFutureType("XSGE-O"));
        assertTrue(Tool.isCommodityOption("XDCE-O"));
        assertTrue(Tool.isForeignFutureType("COMEX.F"));
        assertTrue(Tool.isNoSettlementType("XSHG.ES"));
        assertEquals(String.valueOf(0x4201), Tool.getMarketCode("XSGE"));
        assertTrue(Tool.isFutures(0x4100));
        assertTrue(Tool.isFutureOption(0x4206));
        assertTrue(Tool.isIndex(0x1100));
        CodeInfo rb = new CodeInfo("rb888", 0x4100);
        // rb888 counts as a continuous contract; a dated code like rb2105 does not.
        assertTrue(Tool.isContinuousContract(rb));
        assertFalse(Tool.isContinuousContract(new CodeInfo("rb2105", 0x4100)));
        // parseCodeInfo splits the code and the decimal type at the dash, 4352 being 0x1100; with
        // no dash it returns null.
        CodeInfo parsed = Tool.parseCodeInfo("1A0001-4352");
        assertEquals("1A0001", parsed.getCode());
        assertEquals(0x1100, parsed.getCodeType());
        assertNull(Tool.parseCodeInfo("1A0001"));
        assertEquals("XSGE", Tool.getFutureStockType("rb2105", "F3", "1"));
        assertEquals("XZCE-O", Tool.getFutureStockType("SR105C5000", "F1", "2"));
    }

    @Test
    public void pricesOptionsWithBlackScholes() {
        double delta = Tool.calcDelta(100, 100, 0.03, 0.5, 0.2, 0, "C");
        // An at-the-money call with a positive rate has a delta a little above 0.5.
        assertTrue(delta > 0.5 && delta < 0.65);
        double putDelta = Tool.calcDelta(100, 100, 0.03, 0.5, 0.2, 0, "P");
        // The put delta is the call delta minus one, to within 1e-9.
        assertEquals(delta - 1, putDelta, 1e-9);
        // Implied volatility inverts the price: a call price of 6.37 yields about 0.2, the
        // volatility used for the delta above.
        double iv = Tool.calcImpliedVolatility(100, 100, 0.03, 0.5, 0, 6.37, "C");
        assertEquals(0.2, iv, 0.01);
    }
}
