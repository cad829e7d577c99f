package com.wellebex.winner.application.hsactivity.quote.kline;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;

/**
 * K-line chart view. Its indicator pane shows one indicator at a time, chosen by cursorIndex2.
 * Data comes from klineItems when useLocalData is set, otherwise from klinePacket.
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
    public static final int INVALID_VALUE = 9999;
    public static final int ERROR_VALUE = 9995;
    public static final int MODE_ALT2 = 2;
    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";
    public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";
    public static final int SENTINEL_D = 9996;
    public static final int SENTINEL_C = 9997;
    public static final int SENTINEL_B = 9998;
    public static final int SENTINEL_F = 9994;
    public static final int LINE_COUNT = 3;
    /**
     * 1.2 dp converted to pixels once, when the class loads.
     */
    public static final int LINE_WIDTH = Tool.dipToPixel(1.2f);
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final String MIN_PRICE_KEY = "minPrice";
    public static final String RANGE_KEY = "range";
    private int labelOffset = 0;
    private int padding;
    private int textHeight;
    private float charWidth;
    private QuoteKlinePacket klinePacket;
    private int macdPeriod;
    private int psyPeriod;
    private int dmaPeriod;
    private int rsiPeriod;
    private int obvPeriod;
    private int wrStub;
    private int cciPeriod;
    private int dmiPeriod;
    private int asiPeriod;
    private int vrPeriod;
    private int kdjPeriod;
    private int atrPeriod;
    public boolean labelsInside = true;
    int cursorIndex2 = 0;
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<>();
    private int visibleCount;
    int barWidth = 5;
    int startIndex = -1;
    public int selectedIndex;
    private int drawPhase;

    private void drawIndicatorFrame(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        // With labels outside, the plot moves right by labelOffset and narrows by the same amount.
        // This leaves a gutter where value labels end 2 px left of x.
        if (!labelsInside) {
            x += labelOffset;
            width -= labelOffset;
        }
        ArrayList<String> pagerNames = new ArrayList<>();
        if (this.macdPeriod == 1) {
            pagerNames.add("MACD");
        }
        if (this.kdjPeriod == 1) {
            pagerNames.add("KDJ");
        }
        if (this.rsiPeriod == 1) {
            pagerNames.add("RSI");
        }
        if (this.wrStub == 1) {
            pagerNames.add("WR");
        }
        if (this.atrPeriod == 1) {
            pagerNames.add("ATR");
        }
        if (this.dmiPeriod == 1) {
            pagerNames.add("DMI");
        }
        if (this.cciPeriod == 1) {
            pagerNames.add("CCI");
        }
        if (this.psyPeriod == 1) {
            pagerNames.add("PSY");
        }
        if (this.dmaPeriod == 1) {
            pagerNames.add("DMA");
        }
        if (this.asiPeriod == 1) {
            pagerNames.add("ASI");
        }
        if (this.obvPeriod == 1) {
            pagerNames.add("OBV");
        }
        if (this.vrPeriod == 1) {
            pagerNames.add("VR");
        }
        paint.setColor(ColorUtils.getChartLineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        canvas.drawRect(x, y + padding, x + width, y + height + 20, paint);
        int centerLineY = y + padding + (height - padding) / 2;
        // drawPhase is cursorIndex2 modulo 10, so a non-negative cursor gives 0 to 9 and picks the
        // indicator the search starts from, MACD through ASI. A negative cursor gives a negative
        // remainder and lands in default.
        drawPhase = cursorIndex2 % 10;
        // The center line is drawn for every phase except 0, and before the data check, so it can
        // appear over an empty pane.
        if (drawPhase != 0) {
            canvas.drawLine(x, centerLineY, x + width, centerLineY, paint);
        }
        // The frame is already drawn, so an empty data set still shows an empty bordered pane.
        // Local mode counts klineItems; otherwise the packet's data size decides.
        if (useLocalData) {
            if (klineItems.size() == 0) {
                return;
            }
        } else if (klinePacket.getDataSize() == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // A disabled indicator falls through to the next enabled one
        switch (drawPhase) {
            case 0:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                    break;
                }
            case 1:
                if (kdjPeriod == 1) {
                    drawKdj(x, y, width, height, canvas, paint);
                    cursorIndex2 = 1;
                    break;
                }
            case 2:
                if (rsiPeriod == 1) {
                    drawRsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 2;
                    break;
                }
            case 3:
                if (wrStub == 1) {
                    drawWR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 3;
                    break;
                }
            case 4:
                if (atrPeriod == 1) {
                    drawATR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 4;
                    break;
                }
            case 5:
                if (dmiPeriod == 1) {
                    drawDmi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 5;
                    break;
                }
            case 6:
                if (cciPeriod == 1) {
                    drawCci(x, y, width, height, canvas, paint);
                    cursorIndex2 = 6;
                    break;
                }
            case 7:
                if (psyPeriod == 1) {
                    drawPsy(x, y, width, height, canvas, paint);
                    cursorIndex2 = 7;
                    break;
                }
            case 8:
                if (dmaPeriod == 1) {
                    drawDma(x, y, width, height, canvas, paint);
                    cursorIndex2 = 8;
                    break;
                }
            case 9:
                if (asiPeriod == 1) {
                    drawAsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 9;
                    break;
                }
            // Cases 10 to 18 repeat the order from MACD onward. They are reached only by falling
            // through from an earlier case, so a search that starts at CCI can wrap round to MACD,
            // KDJ and so on until an enabled indicator is found. Each drawn case writes its own
            // index back to cursorIndex2, so the next frame starts at the indicator that was
            // shown.
            case 10:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                    break;
                }
            case 11:
                if (kdjPeriod == 1) {
                    drawKdj(x, y, width, height, canvas, paint);
                    cursorIndex2 = 1;
                    break;
                }
            case 12:
                if (rsiPeriod == 1) {
                    drawRsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 2;
                    break;
                }
            case 13:
                if (wrStub == 1) {
                    drawWR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 3;
                    break;
                }
            case 14:
                if (atrPeriod == 1) {
                    drawATR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 4;
                    break;
                }
            case 15:
                if (dmiPeriod == 1) {
                    drawDmi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 5;
                    break;
                }
            case 16:
                if (cciPeriod == 1) {
                    drawCci(x, y, width, height, canvas, paint);
                    cursorIndex2 = 6;
                    break;
                }
            case 17:
                if (psyPeriod == 1) {
                    drawPsy(x, y, width, height, canvas, paint);
                    cursorIndex2 = 7;
                    break;
                }
            case 18:
                if (dmaPeriod == 1) {
                    drawDma(x, y, width, height, canvas, paint);
                    cursorIndex2 = 8;
                    break;
                }
            // Reached after falling past DMA with nothing drawn, or for a negative phase. It tries
            // MACD once more; if MACD is off, the pane stays empty and cursorIndex2 keeps its old
            // value.
            default:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                }
                break;
        }
        // selectedIndex is 1-based and 0 means no selection. With barWidth 5 and selectedIndex 3,
        // cursorX = x + 2 * 6 + 3 = x + 15, the center of the third slot. The line runs from just
        // below the title text to one pixel above the bottom.
        if (selectedIndex != 0) {
            paint.setColor(Color.BLACK);
            float cursorX = x + (selectedIndex - 1) * (barWidth + 1) + (barWidth + 1) / 2;
            canvas.drawLine(cursorX, y + 1 + textHeight, cursorX, y + height - 1, paint);
        }
    }

    /**
     * Draws the KDJ pane: a title with the three periods, the K, D and J values at the focus
     * index, max and min labels, and three lines over the visible bars. Local mode computes the
     * values with Kline_53KDJ from klineItems; otherwise they are read from the packet.
     */
    private void drawKdj(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        float oldStrokeWidth = paint.getStrokeWidth();
        // Stroke width 0 is a hairline in Android. The caller's width is restored at the end
        // because the paint is shared with the frame and the other panes.
        paint.setStrokeWidth(0);
        int cursorIdx = getFocusIndex();
        int lastIx = getEndIndex();

        if (useLocalData) {
            double k, d, j;
            // 计算绘制图形线条
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] kdjPeriods = {rc.getInt("kline_index_kdj1"), rc.getInt("kline_index_kdj2"),
                    rc.getInt("kline_index_kdj3")};
            // The periods are set on the class before the instance is built from klineItems. The
            // title reads the same array, so it shows the periods that were passed in.
            Kline_53KDJ.setPeriods(kdjPeriods);
            Kline_53KDJ kdj = new Kline_53KDJ(klineItems);
            String titleText = "KDJ(" + kdjPeriods[0] + "," + kdjPeriods[1] + "," + kdjPeriods[2]
                    + ")";
            int tb = y + padding;
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);
            // lineLen counts the characters already drawn, and each ++lineLen adds a one-character
            // gap. With periods 9,3,3 the title "KDJ(9,3,3)" is 10 characters, so the K value
            // starts at x + 11 * charWidth. Layout stays aligned only while charWidth matches the
            // glyph width.
            int lineLen = titleText.length();
            // 指标取值
            titleText = ("K " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getK(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("D " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getD(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("J " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getJ(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(2));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            double max = kdj.getMax(startIndex, lastIx);
            double min = kdj.getMin(startIndex, lastIx);
            // 最大值的值
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelsInside) {
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x, y + padding + textHeight, paint);
            } else {
                // RIGHT alignment stays set for the min label below, so both outside labels end at
                // x - 2. The next pane sets LEFT again for its title.
                paint.setTextAlign(Paint.Align.RIGHT);
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x - 2, y + padding + textHeight, paint);
            }
            // 最小值
            if (labelsInside) {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x, y + height, paint);
            } else {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x - 2, y + height, paint);
            }
            // Once the labels are placed, the plot drops the top padding band that holds the
            // title.
            y += padding;
            height -= padding;
            // A value v maps to y + (max - v) * height / yRange, so max sits at the top and min at
            // the bottom. Example: max 100, min 0, height 200, v 25 gives y + 150. yRange divides
            // every point, so the visible range needs max above min.
            double yRange = max - min;
            // These zeros are never drawn. The pass at startIndex only seeds the previous values,
            // and segments start from the second bar.
            k = d = j = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                // Each bar takes barWidth + 1 px, and xPos is the slot center by integer division.
                // With barWidth 5, slot 0 is at x + 3 and slot 1 at x + 9.
                int xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                double lastK = k;
                double lastD = d;
                double lastJ = j;

                k = kdj.getK(i);
                d = kdj.getD(i);
                j = kdj.getJ(i);
                if (i != startIndex) {
                    // Each segment starts at the previous slot's center, one slot width to the
                    // left.
                    int startX = xPos - barWidth - 1;
                    int endX = xPos;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(startX, (int) ((max - lastK) * height / yRange + y),
                        endX, (int) ((max - k) * height / yRange + y), paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(startX, (int) (y + (max - lastD) * height / yRange),
                        endX, (int) (y + (max - d) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    canvas.drawLine(startX, (int) (y + (max - lastJ) * height / yRange),
                        endX, (int) (y + (max - j) * height / yRange), paint);
                }
            }
            paint.setStrokeWidth(oldStrokeWidth);
        } else {
            float k, d, j;
            // Packet mode moves the packet to the focus bar before the title values are read. The
            // periods in the title come from the runtime config, not from the packet.
            klinePacket.setIndex(cursorIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] kdjPeriods = {rc.getInt("kline_index_kdj1"), rc.getInt("kline_index_kdj2"),
                    rc.getInt("kline_index_kdj3")};
            String titleText = "KDJ(" + kdjPeriods[0] + "," + kdjPeriods[1] + "," + kdjPeriods[2]
                    + ")";
            int tb = y + padding;
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);
            int lineLen = titleText.length();

            titleText = ("K " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getK(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();

            titleText = ("D " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getD(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();

            titleText = ("J " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getJ(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(2));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            float max = klinePacket.getKdj().getMax(startIndex, lastIx);
            float min = klinePacket.getKdj().getMin(startIndex, lastIx);
            // 最大值的值
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelsInside) {
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x - 2, y + padding + textHeight, paint);
            }
            // 最小值
            if (labelsInside) {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x, y + height, paint);
            } else {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x - 2, y + height, paint);
            }
            y += padding;
            height -= padding;
            float yRange = max - min;
            k = d = j = 0;
            // Drawing stops after visibleCount bars or at the end of the packet data, whichever
            // comes first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                int xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float lastK = k;
                float lastD = d;
                float lastJ = j;

                k = klinePacket.getKdj().getK(i);
                d = klinePacket.getKdj().getD(i);
                j = klinePacket.getKdj().getJ(i);
                if (i != startIndex) {
                    int startX = xPos - barWidth - 1;
                    int endX = xPos;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(startX, (int) ((max - lastK) * height / yRange + y),
                        endX, (int) (y + (max - k) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(startX, (int) (y + height * (max - lastD) / yRange),
                        endX, (int) (y + (max - d) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    canvas.drawLine(startX, (int) (y + height * (max - lastJ) / yRange),
                        endX, (int) (y + (max - j) * height / yRange), paint);
                }
            }
            paint.setStrokeWidth(oldStrokeWidth);
        }
    }

    /**
     * Draws the PSY pane: a title with both periods, the PSY and PSYMA values at the focus index,
     * max and min labels, and two lines over the visible bars. Local mode computes the values with
     * Kline_53PSY; otherwise they come from the packet.
     */
    private void drawPsy(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        int cursorIdx = getFocusIndex();
        int lastIx = getEndIndex();
        if (useLocalData) {
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            // 计算绘制图形线条
            int tb = y + padding;

            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] psyPeriods = {rc.getInt("kline_index_psy1"), rc.getInt("kline_index_psy2")};
            // As in KDJ, the periods are set before the instance is built, and the title reads the
            // same array.
            Kline_53PSY.setPeriods(psyPeriods);
            Kline_53PSY psy = new Kline_53PSY(klineItems);
            String titleText = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);

            // 指标取值
            paint.setColor(ColorUtils.getPaletteColor(0));
            // Same layout as KDJ: each value starts one character past the text before it,
            // measured in charWidth units.
            int lineLen = titleText.length();
            titleText = ("PSY " + QuoteSimpleInitPacket.VALUE_FORMAT.format(psy.getPsy(cursorIdx)));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("PSYMA " + QuoteSimpleInitPacket.VALUE_FORMAT.format(psy.getPsyMa(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            paint.setColor(ColorUtils.getHintTextColor());
            float max = Math.max((float) psy.getMax(startIndex, lastIx), (float) psy.getMin(startIndex, lastIx));
            float lowest = (float) psy.getMin(startIndex, lastIx);
            float min = Math.min(lowest, lowest);
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x - 2, y + padding + textHeight, paint);
            }
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x, y + height, paint);
            } else {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x - 2, y + height, paint);
            }
            // The plot drops the title band. Points then map as y + (max - v) * height / yRange,
            // so max is at the top.
            y += padding;
            height -= padding;
            float yRange = max - min;
            // The previous point is kept explicitly. The first pass only stores it, so these zeros
            // never reach the canvas.
            float lastPsyY = 0;
            float lastPsyX = 0;
            float lastPsyMaY = 0;
            float lastPsyMaX = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                klinePacket.setIndex(i);
                // Same slot rule as KDJ: with barWidth 5, slot n is centered at x + 6n + 3.
                float xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float curPsyY = y + (max - (float) psy.getPsy(i)) * height / yRange;
                float curPsyMaY = y + (max - (float) psy.getPsyMa(i)) * height / yRange;
                // Stroke width is set to 2 here and is not restored when this method returns.
                paint.setStrokeWidth(2);
                if (i != startIndex) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(lastPsyX, lastPsyY, xPos, curPsyY, paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(lastPsyMaX, lastPsyMaY, xPos, curPsyMaY, paint);
                }
                lastPsyX = xPos;
                lastPsyY = curPsyY;
                lastPsyMaX = xPos;
                lastPsyMaY = curPsyMaY;
            }
        } else {
            // Packet mode moves the packet to the focus bar before the title values are read.
            klinePacket.setIndex(cursorIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            // 计算绘制图形线条
            int tb = y + padding;

            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] psyPeriods = {rc.getInt("kline_index_psy1"), rc.getInt("kline_index_psy2")};
            String titleText = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);

            // 指标取值
            paint.setColor(ColorUtils.getPaletteColor(0));
            int lineLen = titleText.length();
            titleText = ("PSY " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getPsy().getPsy(cursorIdx)));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("PSYMA " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getPsy().getPsyMa(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            paint.setColor(ColorUtils.getHintTextColor());
            float max = Math.max(klinePacket.getPsy().getMax(startIndex, lastIx),
                klinePacket.getPsy().getMin(startIndex, lastIx));
            float lowest = klinePacket.getPsy().getMin(startIndex, lastIx);
            float min = Math.min(lowest, lowest);
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x - 2, y + padding + textHeight, paint);
            }
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x, y + height, paint);
            } else {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x - 2, y + height, paint);
            }
            y += padding;
            height -= padding;
            float yRange = max - min;
            float lastPsyY = 0;
            float lastPsyX = 0;
            float lastPsyMaY = 0;
            float lastPsyMaX = 0;
            // Drawing stops after visibleCount bars or at the end of the packet data, whichever
            // comes first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                float xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float curPsyY = y + (max - klinePacket.getPsy().getPsy(i)) * height / yRange;
                float curPsyMaY = y + (max - klinePacket.getPsy().getPsyMa(i)) * height / yRange;
                paint.setStrokeWidth(2);
                if (i != startIndex) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(lastPsyX, lastPsyY, xPos, curPsyY, paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(lastPsyMaX, lastPsyMaY, xPos, curPsyMaY, paint);
                }
                lastPsyX = xPos;
                lastPsyY = curPsyY;
                lastPsyMaX = xPos;
                lastPsyMaY = curPsyMaY;
            }
        }
    }
}
