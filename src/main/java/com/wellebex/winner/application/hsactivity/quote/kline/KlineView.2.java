package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.main.view.ShapeDrawer;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView
{

    public static final int INVALID_VALUE = 0x270f;
    public static final int SENTINEL_B = 0x270e;
    public static final int INVALID_VALUE_CODE = 0x270d;
    public static final int SENTINEL_D = 0x270c;
    public static final int ERROR_VALUE = 0x270b;
    public static final int SENTINEL_F = 0x270a;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public final static int DEFAULT_INDEX = 0;
    public final static int DEFAULT_ONE = 1;
    public static final int MODE_ALT2 = 2;
    public static final short MAX_ITEMS = 1000;
    public static final String OPEN_PRICE_KEY = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String MAX_PRICE_KEY = "maxPrice";
    public static final String RANGE_KEY = "range";
    public static final String RANGE_COLOR_KEY = "rangeColor";
    public static final String MONEY_KEY = "money";
    private static final String[] KLINE_LABELS = new String[]{"时间", "开盘", "最高", "最低", "收盘", "涨跌幅",
            "成交量", "成交额"};
    public static final Typeface NORMAL_TYPEFACE = Typeface.create(
            Typeface.DEFAULT, 0);
    /**
     * Static, so the period is shared by every KlineView. priceAt reads it to choose the price
     * series.
     */
    public static int klineType = 6;
    /**
     * 设置均线的状态
     */
    int maEnabled;
    /**
     * 设置指数平滑移动平均线 对收盘价进行平滑处理
     */
    int expmaEnabled;
    /**
     * 设置抛物线转向系统
     */
    int sarEnabled;
    /**
     * 设置布林线状态
     */
    int bollEnabled;
    /**
     * 设置瀑布线状态
     */
    int pubuEnabled;
    public int selectedIndex;
    private Stock stock;
    private int visibleCount;
    private float priceScaleBottom;
    private float priceScaleRange;
    private int viewWidth;
    private int textHeight;
    private int showVr;
    private int obvEnabled;
    private QuoteKlinePacket klinePacket;
    private ShapeDrawer shapeDrawer;
    float chartBottom;
    float scaleMax;
    private Handler handler;
    private float charWidth;
    private int chartHeight;
    private int bottomOffset;
    private int volumeHeight;
    private String currentIndicator;
    private int panelHeight;
    private int bottomPadding;
    private int labelHeight;
    private Bitmap cacheBitmap;
    private float dataScale;
    private int f10Top;
    private int f10Width;
    private int f10Height;
    //默认指标标签靠左
    public boolean labelOnLeft = true;

    /**
     * One Paint is shared by every drawing step. Color, style, text size and alignment carry over,
     * so each step sets what it relies on before drawing.
     */
    Paint paint = new Paint();
    private boolean showVolume = true;
    private int leftOffset = 0;


    public enum PaintType
    {
        NORMAL, SHAPE
    }

    private PaintType paintType = PaintType.NORMAL;

    int indicatorIndex = DEFAULT_INDEX;
    int alternateIndex = DEFAULT_INDEX;
    String cursorTime = "";
    boolean useLocalData = true;
    ArrayList<StockKline.Item> klineItems = new ArrayList<>();
    int barWidth = 5;
    int startIndex = -1;
    private float crosshairX = 0.0F;
    private int textSize = 14;
    private int largeTextSize = 30;
    private int dataWidth = 80;
    private boolean drawLocked = false;
    float maxPrice = 0.0F;
    float minPrice = 0.0F;
    private boolean shapeVisible = false;
    float scrollX = 0.0F;


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (useLocalData)
        {
            if (drawLocked)
                return;
            if (null == klineItems)
                klineItems = new ArrayList<StockKline.Item>();
            if (klinePacket == null)
                klinePacket = new QuoteKlinePacket();
            int width = getWidth();
            viewWidth = width;
            labelHeight = 0;
            paint.setTextSize(textSize);
            paint.setTypeface(NORMAL_TYPEFACE);
            paint.setAntiAlias(true);
            drawBackground(canvas, paint, 0, 0, width, getHeight());
            // 剩余高度按比例分给K线区与下方副图区
            int available = getHeight() - bottomOffset - bottomPadding - labelHeight;
            // Only 440/566 of the free height is handed out here. With available = 566, the sub
            // panel gets 120 and the chart gets 320. Integer division truncates, so small views
            // round down.
            panelHeight = available * 120 / 566;
            volumeHeight = panelHeight;
            // Exactly one of panelHeight and volumeHeight keeps the 120/566 share; the other
            // becomes 0.
            if (showVolume)
                panelHeight = 0;
            else
                volumeHeight = 0;
            chartHeight = available * 320 / 566;
            chartBottom = bottomOffset + 0 + chartHeight;
            // drawIndicators must run first. It sets startIndex, maxPrice and minPrice, which the
            // crosshair code below uses to pick the bar and map its price to y.
            drawIndicators(indicatorIndex, 0, 0, canvas);
            drawKlineBars(0, bottomOffset + 0, canvas);
            scaleMax = chartBottom + volumeHeight;
            drawVolume(0, 0, width, canvas);
            if (!showVolume)
            {
                priceScaleBottom = 0;
                priceScaleRange = bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight;
            }
            drawTechIndicatorPanel(0, bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight,
                    width, volumeHeight, canvas, paint);
            drawTimeAxis(0, textHeight + 0 + chartHeight + volumeHeight, width, labelHeight, canvas, paint);
            if (selectedIndex > 0)
            {
                paint.setColor(ColorUtils.getHighlightColor());
                // selectedIndex counts from 1 within the visible window, and 0 means no cursor.
                // The x is the bar centre: with barWidth 5 and selectedIndex 3, x = 2*6 + 3 = 15.
                float x = (selectedIndex - 1) * (barWidth + 1) + 0 + (barWidth + 1) / 2;
                crosshairX = x;
                paint.setStrokeWidth(1.0F);
                canvas.drawLine(x, bottomOffset + 0 + 1, x, getHeight(), paint);
                // startIndex + selectedIndex - 1 must be a valid index into klineItems; nothing
                // here checks it.
                float close = (float) klineItems.get(startIndex + selectedIndex - 1).getClosePrice();
                // Price maps linearly so that maxPrice sits at the chart top. With maxPrice 12,
                // minPrice 10, chartHeight 320 and close 11, y = bottomOffset + 160. maxPrice must
                // exceed minPrice for the line to fall inside the chart.
                canvas.drawLine(1, (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)),
                        width + 0 - 2,
                        (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)), paint);
                int pointY = (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice));
                cacheBitmap = getRedpointBitmap();
                dataScale = crosshairX - crosshairX - cacheBitmap.getWidth() / 2.0F;
                f10Top = pointY - cacheBitmap.getHeight() / 2;
                f10Width = cacheBitmap.getWidth();
                f10Height = cacheBitmap.getHeight();
                canvas.drawBitmap(cacheBitmap, crosshairX - cacheBitmap.getWidth() / 2.0F,
                        pointY - cacheBitmap.getHeight() / 2.0F, paint);
                if (pointY < bottomOffset + 0)
                {
                    int chartTop = bottomOffset;
                }
                // Both the price label of the info box and its formatting need stock to be set.
                // This branch, unlike the packet branch, does not return early when stock is null.
                currentIndicator = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(close);
            }
            if (selectedIndex != 0 && klineItems.size() > 0)
                drawCrosshairInfo(canvas, selectedIndex);
            // The shape overlay is limited to the price chart. With labelOnLeft false, leftOffset
            // 40 and width 400, left is 40 and the clip right is 360 + 40 = 400.
            if (paintType == PaintType.SHAPE && shapeDrawer != null && shapeVisible)
            {
                float left = 0;
                float top = bottomOffset + 0;
                float right = width;
                float height = chartHeight;
                if (!labelOnLeft)
                {
                    float offset = leftOffset;
                    left += offset;
                    right -= offset;
                }
                // save/restore keeps the clip from cutting off anything drawn after this block or
                // on later frames.
                canvas.save();
                canvas.clipRect(left, top, right + left, height + top);
                shapeDrawer.draw(canvas);
                canvas.restore();
            }
        } else
        {
            if (drawLocked)
                return;
            // This branch formats prices through stock in several places, so it draws nothing
            // until a stock is set.
            if (stock == null)
                return;
            if (klinePacket == null)
                klinePacket = new QuoteKlinePacket();
            int width = getWidth();
            viewWidth = width;
            labelHeight = 0;
            paint.setTextSize(textSize);
            paint.setTypeface(NORMAL_TYPEFACE);
            paint.setAntiAlias(true);
            drawBackground(canvas, paint, 0, 0, width, getHeight());
            // 剩余高度按比例分给K线区与下方副图区
            int available = getHeight() - bottomOffset - bottomPadding - labelHeight;
            panelHeight = available * 120 / 566;
            volumeHeight = panelHeight;
            if (showVolume)
                panelHeight = 0;
            else
                volumeHeight = 0;
            chartHeight = available * 320 / 566;
            chartBottom = bottomOffset + 0 + chartHeight;
            drawIndicators(indicatorIndex, 0, 0, canvas);
            drawKlineBars(0, bottomOffset + 0, canvas);
            scaleMax = chartBottom + volumeHeight;
            new ArrayList<>();
            // Both config values are parsed on every draw. They must be integer strings, or
            // Integer.parseInt throws NumberFormatException out of onDraw.
            showVr = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("vr"));
            obvEnabled = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("obv"));
            // VR 与 OBV 同时开启时轮流显示
            if (showVr == 1 && obvEnabled == 1)
            {
                // When both are on, an odd alternateIndex shows VR and an even one shows OBV.
                if (alternateIndex % 2 == 1)
                    drawVr(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
                else
                    drawObv(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            } else if (showVr == 1)
            {
                drawVr(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            } else if (obvEnabled == 1)
            {
                drawObv(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            }
            if (!showVolume)
            {
                priceScaleBottom = 0;
                priceScaleRange = bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight;
            }
            drawTechIndicatorPanel(0, bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight,
                    width, volumeHeight, canvas, paint);
            drawTimeAxis(0, bottomOffset + 0 + chartHeight + volumeHeight - bottomOffset, width, labelHeight,
                    canvas, paint);
            if (selectedIndex > 0)
            {
                // -1 is the opaque white color int.
                paint.setColor(-1);
                float x = (selectedIndex - 1) * (barWidth + 1) + 0 + (barWidth + 1) / 2;
                crosshairX = x;
                paint.setStrokeWidth(1.0F);
                canvas.drawLine(x, bottomOffset + 0 + 1, x, getHeight(), paint);
                float close = klinePacket.g(startIndex + selectedIndex - 1);
                canvas.drawLine(1, (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)),
                        width + 0 - 2,
                        (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)), paint);
                int pointY = (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice));
                cacheBitmap = getRedpointBitmap();
                dataScale = crosshairX - crosshairX - cacheBitmap.getWidth() / 2.0F;
                f10Top = pointY - cacheBitmap.getHeight() / 2;
                f10Width = cacheBitmap.getWidth();
                f10Height = cacheBitmap.getHeight();
                canvas.drawBitmap(cacheBitmap, crosshairX - cacheBitmap.getWidth() / 2.0F,
                        pointY - cacheBitmap.getHeight() / 2.0F, paint);
                if (pointY < bottomOffset + 0)
                {
                    int chartTop = bottomOffset;
                }
                currentIndicator = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(close);
            }
            if (selectedIndex != 0 && klinePacket.getDataSize() > 0)
                drawPacketCrosshairInfo(canvas, selectedIndex);
            if (paintType == PaintType.SHAPE && shapeDrawer != null && shapeVisible)
            {
                float left = 0;
                float top = bottomOffset + 0;
                float right = width;
                float height = chartHeight;
                if (!labelOnLeft)
                {
                    float offset = leftOffset;
                    left += offset;
                    right -= offset;
                }
                canvas.save();
                canvas.clipRect(left, top, right + left, height + top);
                shapeDrawer.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * This changes klineType for all instances, not only this one.
     */
    public void setPeriod(short period)
    {
        klineType = period;
    }

    // 期货在日线及以上周期取结算价，否则取收盘价
    private float priceAt(int index)
    {
        return Tool.isFutures(stock.getCodeInfo())
                && (klineType == 16 || klineType == 128 || klineType == 144) ? klinePacket
                .i(index) : klinePacket.g(index);
    }

    /**
     * Returns the change in percent. A previous close of 10 and a close of 10.5 give 10500 - 10000
     * = 500, then 5.0. An index outside the data gives 0.
     */
    public double getChangePercent(int i)
    {

        if (useLocalData)
        {
            double d = 0.0D;
            if (i >= 0 && i < klineItems.size())
            {
                if (i > 0)
                {
                    // A non-positive previous close gives 0 rather than dividing by it.
                    if (klineItems.get(i - 1).getClosePrice() <= 0.0D)
                        d = 0.0D;
                    else
                        d = (10000D * klineItems.get(i).getClosePrice())
                                / klineItems.get(i - 1).getClosePrice() - 10000D;
                } else if (i == 0)// 第一条记录,无前一周期,相对本周期开盘价
                    d = (10000D * klineItems.get(i).getClosePrice())
                            / klineItems.get(i).getOpenPrice() - 10000D;
                return d / 100D;
            } else
            {
                return 0.0D;
            }
        } else
        {
            double d = 0.0D;
            if (i >= 0 && i < klinePacket.getDataSize())
            {
                if (i > 0)
                {
                    if (priceAt(i - 1) <= 0.0F)
                        d = 0.0D;
                    else
                        d = (10000D * klinePacket.g(i)) / klinePacket.g(i - 1)
                                - 10000D;
                } else if (i == 0)// 第一条记录,无前一周期
                    d = (10000D * klinePacket.g(i)) / klinePacket.j()
                            - 10000D;
                return d / 100D;
            } else
            {
                return 0.0D;
            }
        }
    }

    public void drawIndicators(int index, int originX, int originY,
                               Canvas canvas)
    {
        // Each of the five flags must be 0 or 1: the sum must match the list size built below, or
        // the switch picks a case whose list position does not exist and get throws
        // IndexOutOfBoundsException.
        int indicatorCount = maEnabled + expmaEnabled + sarEnabled + bollEnabled + pubuEnabled;
        List indicators = new ArrayList();
        if (maEnabled == 1)
            indicators.add("MA");
        if (expmaEnabled == 1)
            indicators.add("EXPMA");
        if (sarEnabled == 1)
            indicators.add("SAR");

        if (bollEnabled == 1)
            indicators.add("BOLL");
        if (pubuEnabled == 1)
            indicators.add("PUBU");
        // Each bar takes barWidth plus one pixel of gap. A 600 px view with barWidth 5 fits 100
        // bars.
        visibleCount = viewWidth / (barWidth + 1);
        // -1 means no scroll position yet; the window is then anchored so the newest visibleCount
        // bars show. With 250 items and 100 visible, startIndex is 150. Any other value is kept,
        // so a scrolled position survives redraws.
        if (-1 == startIndex)
        {
            if (klineItems.size() - visibleCount > 0)
                startIndex = klineItems.size() - visibleCount;
            else
                startIndex = 0;
        }
        maxPrice = get53MaxPrice();
        minPrice = get53MinPrice();
        if (indicatorCount > 0)
        {
            // 多个指标开启时按 index 轮流显示
            switch (index % indicatorCount)
            {
                case 0:
                    if ("MA".equals(indicators.get(0)))
                    {
                        cursorTime = "MA";
                        // MA and PUBU draw in a strip of two text lines centred in the top offset.
                        // With bottomOffset 40 and textHeight 12, that strip starts at originY +
                        // 8.
                        drawMovingAverages(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, textHeight * 2, canvas, paint);

                    }
                    if ("EXPMA".equals(indicators.get(0)))
                    {
                        cursorTime = "EXPMA";
                        drawExpma(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("SAR".equals(indicators.get(0)))
                    {
                        cursorTime = "SAR";
                        // SAR and BOLL start at the chart top and span the full chart height.
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(0)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(0)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 1:
                    if ("EXPMA".equals(indicators.get(1)))
                    {
                        cursorTime = "EXPMA";
                        drawExpma(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("SAR".equals(indicators.get(1)))
                    {
                        cursorTime = "SAR";
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(1)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(1)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 2:
                    if ("SAR".equals(indicators.get(2)))
                    {
                        cursorTime = "SAR";
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(2)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(2)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 3:
                    if ("BOLL".equals(indicators.get(3)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(3)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 4:
                    if ("PUBU".equals(indicators.get(4)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                default:
                    break;

            }

        }

        // The price axis is drawn even when no indicator is enabled.
        drawPriceAxis(originX, originY + bottomOffset, viewWidth, chartHeight,
                canvas, paint);
    }

    // 十字光标所在周期的行情信息框
    private void drawCrosshairInfo(Canvas canvas, int selectedIndex)
    {
        if (handler != null)
        {
            for (int k = startIndex + selectedIndex - 1; k >= klineItems.size(); k--)
            {
            }
            int lineSpacing = (textHeight * 2) + 5;
            // Sixteen line spacings plus padding. With textHeight 12, lineSpacing is 29 and
            // boxHeight is 468.
            int boxHeight = lineSpacing * 16 + 4;
            int offset = (int) (dataWidth + charWidth * 7.0F);
            int left;

            // 光标靠左时信息框画在右侧，否则画在左侧
            if (scrollX < dataWidth + charWidth * 7.0F)
            {
                left = (int) (viewWidth - (dataWidth + charWidth * 7.0F) - 3.0F);
                offset = viewWidth;
            } else
            {
                if (scrollX > viewWidth - (dataWidth + charWidth * 7.0F))
                {
                    offset = (int) (dataWidth + charWidth * 7.0F);
                }
                left = 3;
            }

            paint.setColor(ColorUtils.getInputTextColor());// 画线背景填充
            paint.setStyle(Paint.Style.FILL);
            float boxLeft = left;
            float boxTop = bottomOffset + 1;
            float boxRight = offset;
            // The fill starts one pixel below the 2 px border drawn next, so the border stays
            // visible over it.
            canvas.drawRect(boxLeft, boxTop, boxRight, boxHeight + 3, paint);
            paint.setColor(ColorUtils.getHighlightColor());// 画线所在框
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            canvas.drawRect(boxLeft, bottomOffset, boxRight, boxHeight + 4, paint);
            paint.setStrokeWidth(1.0F);
            paint.setStyle(Paint.Style.FILL);

            // 上一个周期收盘价，第一条记录取本周期开盘价
            float prevClose = startIndex + selectedIndex - 1 == 0 ? (float) klineItems
                    .get(startIndex + selectedIndex - 1).getOpenPrice()
                    : (float) klineItems.get(startIndex + selectedIndex - 2).getClosePrice();
            // The message is built before drawing and sent only after every line of the box is on
            // the canvas.
            Message message = new Message();
            message.what = 9997;

            String time;
            long millSecond = klineItems.get(startIndex + selectedIndex - 1)
                    .getTime();
            // 时间不足四位时补零后拼到日期后面
            if (millSecond == 0L)
            {
                time = formatDateString("" + klineItems.get(startIndex
                        + selectedIndex - 1).getDate());

            } else
            {
                if (millSecond < 1000L)
                {
                    if (millSecond < 100L)
                    {
                        if (millSecond < 10L)
                        {
                            time = formatDateString(klineItems.get(startIndex
                                    + selectedIndex - 1).getDate()
                                    + "000" + millSecond);
                        } else
                        {
                            time = formatDateString(klineItems.get(startIndex
                                    + selectedIndex - 1).getDate()
                                    + "00" + millSecond);
                        }
                    } else
                    {
                        time = formatDateString(klineItems.get(startIndex
                                + selectedIndex - 1).getDate()
                                + "0" + millSecond);
                    }
                } else
                {
                    time = formatDateString("" + klineItems.get(startIndex
                            + selectedIndex - 1).getDate()
                            + millSecond);
                }
            }

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(-16378);
            paint.setTextSize(largeTextSize);

            float textLeft = left + 10;
            canvas.drawText(currentIndicator, textLeft, bottomOffset
                    + (textHeight * 2) + 6, paint);
            paint.measureText(time);

            int lineH = bottomOffset + (textHeight * 2) + 6 + lineSpacing;
            // A date with a time appended runs past eight characters and is drawn in the smallest
            // font. The large size is restored right after.
            if (time.length() > 8)
            {
                paint.setTextSize(getResources().getDimensionPixelSize(
                        com.wellebex.winner.R.dimen.font_smallest));
            }
            canvas.drawText(time, textLeft, lineH, paint);
            paint.setTextSize(largeTextSize);
            double open = klineItems.get(startIndex + selectedIndex - 1).getOpenPrice();
            // An invalid open falls back to the previous bar's close, so that bar needs a record
            // before it.
            if (Tool.isInvalidPrice(open))
                open = klineItems.get(startIndex + selectedIndex - 2).getClosePrice();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[1], textLeft, lineH, paint);
            String value = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(open);
            lineH += lineSpacing;
            // Open is colored against its own bar's close. High, low and close are colored against
            // prevClose.
            paint.setColor(ColorUtils.colorForChangeValueAlt(open, (float) klineItems
                    .get(startIndex + selectedIndex - 1).getClosePrice()));
            canvas.drawText(
                    value,
                    (boxRight - paint.measureText(value) - 3.0F),
                    lineH,
                    paint);

            double high = klineItems.get(startIndex + selectedIndex - 1)
                    .getHighPrice();
            double low = klineItems.get(startIndex + selectedIndex - 1).getLowPrice();
            // An invalid high or low shows the open price instead, so the box never shows an
            // invalid value.
            if (Tool.isInvalidPrice(low))
                low = open;
            if (Tool.isInvalidPrice(high))
                high = open;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[2], textLeft, lineH, paint);
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(high);
            float f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(high, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[3], textLeft, lineH, paint);
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(low);
            f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(low, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[4], textLeft, lineH, paint);
            float f2 = (float) klineItems.get(startIndex + selectedIndex - 1)
                    .getClosePrice();
            value = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(f2);
            paint.setColor(ColorUtils.colorForChangeValueAlt(f2, prevClose));
            lineH += lineSpacing;
            canvas.drawText(value, (boxRight - paint.measureText(value) - 3.0F),
                    lineH, paint);

            // This row shows the absolute change from prevClose, with no label.
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.a(stock.getCodeInfo()).format(
                    f2 - prevClose);
            canvas.drawText(value, (boxRight - paint.measureText(value) - 3.0F),
                    lineH, paint);

            // Only a positive change gets an explicit "+"; zero gets no sign.
            value = (getChangePercent(startIndex + selectedIndex - 1) > 0.0 ? "+"
                    : "")
                    + QuoteSimpleInitPacket.d
                    .format(getChangePercent(startIndex + selectedIndex
                            - 1)) + "%";
            lineH += lineSpacing;
            f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(f2, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[6], textLeft, lineH, paint);
            // The volume value is drawn one line below its label, and lineH is not advanced for
            // it.
            value = "" + klineItems.get(startIndex + selectedIndex - 1).getVolume();
            f = paint.measureText(value);
            paint.setColor(ColorUtils.getHighlightColor());
            canvas.drawText(value, (boxRight - f - 3.0F), lineH + lineSpacing, paint);
            if (handler != null)
            {
                handler.sendMessage(message);
            }
        }

    }

}
