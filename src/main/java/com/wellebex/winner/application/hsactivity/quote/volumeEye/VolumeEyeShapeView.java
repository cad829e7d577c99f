/*
 * Custom view that draws daily open/high/low/close bars from a QuoteVolumeEyePacket, with price
 * labels on the side, start and end dates below and per-entry signal marks. setVolumeEyeData
 * stores the packet, resets startIndex to -1 and schedules a redraw; onDraw then calls drawBars
 * over the whole view, which picks the visible window, scales prices to pixels and paints each
 * entry. The packet is read through a shared cursor, so every read calls setIndex before
 * getInvestDayData. drawInfoPanel paints a boxed five-row label and value panel for one index.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteVolumeEyePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.InvestDayData;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;

/**
 * 量眼看盘主图
 */
public class VolumeEyeShapeView extends View
{
    private Paint paint;
    private QuoteVolumeEyePacket packet;
    /**
     * When false, a price-label column is reserved on the left and labels are right-aligned
     * against the chart edge; both constructors set false.
     */
    private boolean yAxisLeft;
    /**
     * First packet index drawn; -1 tells drawBars to recompute it so the newest screenful is
     * shown.
     */
    private int startIndex;

    public VolumeEyeShapeView(Context context)
    {
        super(context);
        paint = new Paint();
        yAxisLeft = false;
        startIndex = 0;
    }

    public VolumeEyeShapeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint = new Paint();
        yAxisLeft = false;
        startIndex = 0;
    }

    public void setVolumeEyeData(QuoteVolumeEyePacket volumeEyePacket)
    {
        // Null or empty packets are ignored, keeping whatever was drawn before.
        if(volumeEyePacket == null || volumeEyePacket.getDataSize() <= 0)
            return;
        packet = volumeEyePacket;
        // postInvalidate lets this be called from a non-UI thread.
        startIndex = -1;
        postInvalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(packet != null)
        {
            int priceHeight = getHeight();
            drawBars(0, 0, getWidth(), priceHeight, canvas, paint);
        }
    }

    private void drawBars(int x, int y, int width, int height, Canvas canvas, Paint paint)
    {
        if(canvas == null || packet == null)
            return;
        // Reserves the width of a sample price string plus 2 px for the left-hand labels.
        if(!yAxisLeft)
        {
            int j = (int)(paint.measureText("00000.00") + 2F);
            width -= j;
            x += j;
        }
        android.graphics.Paint.FontMetrics fontmetrics = paint.getFontMetrics();
        // Leaves a bottom strip one text line tall plus 2 px for the date labels.
        height -= 2 + (int)Math.abs(fontmetrics.descent - fontmetrics.top);
        paint.setColor(0xff333333); //线条颜色
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(0F);
        paint.setAntiAlias(false);
        canvas.drawRect(x, y, x + width - 1, (y + height) - 1, paint);
        paint.setPathEffect(new DashPathEffect(new float[] {
            2.0F, 2.0F
        }, 1.0F));
        // Draws lines at quarter heights; e.g. height 200 gives dashed lines at y+50, y+100 and
        // y+150.
        int lineCount = 4;
        for(int i = 1; i < lineCount; i++)
        {
            int k = y + (height * i) / lineCount;
            canvas.drawLine(x, k, x + width, k, paint);
        }

        paint.setPathEffect(null);
        if(packet.getDataSize() <= 0)
            return;
        // priceUnit turns raw integer prices into display prices; every price below is divided by
        // it.
        DecimalFormat priceFormat = QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo());
        float priceUnitNum = QuoteSimpleInitPacket.getInstance().getStockTypeInfo(packet.getCodeInfo().getCodeType()).priceUnit;
        // A bar wider than a fifteenth of the view is narrowed by 2 px per draw, and the new width
        // is written back into the packet's draw parameters.
        if(packet.getDrawParam().getBarWidth() > getWidth() / 15)
            packet.getDrawParam().setBarWidth((byte)(packet.getDrawParam().getBarWidth() - 2));
        // Each slot is barWidth plus a 1 px gap; e.g. width 300 and barWidth 5 give 50 bars per
        // screen.
        int numPerScreen = width / (packet.getDrawParam().getBarWidth() + 1);
        int barWidth = packet.getDrawParam().getBarWidth();
        // Counted back from the data size, e.g. 120 entries and 50 per screen give 70.
        if(startIndex < 0)
            startIndex = Math.max(0, packet.getDataSize() - numPerScreen);
        // Max and min start from the first visible entry, then the scan runs to the end of the
        // data, not just the visible window.
        packet.setIndex(startIndex);
        float maxPrice = (float)packet.getInvestDayData().getHighPrice() / priceUnitNum;
        float minPrice = (float)packet.getInvestDayData().getLowPrice() / priceUnitNum;
        InvestDayData hqinfo = null;
        for(int m = startIndex; m < packet.getDataSize(); m++)
        {
            packet.setIndex(m);
            hqinfo = packet.getInvestDayData();
            float hPrice = (float)hqinfo.getHighPrice() / priceUnitNum;
            if(hPrice > maxPrice)
                maxPrice = hPrice;
            float lPrice = (float)hqinfo.getLowPrice() / priceUnitNum;
            if(minPrice > lPrice)
                minPrice = lPrice;
        }
        Rect rect = new Rect();
        paint.getTextBounds("1234", 0, 4, rect);
        int textHeight = rect.height();
        // Labels are drawn only when a format exists: maximum at the top, midpoint only if the
        // chart is taller than three text heights, minimum at the bottom.
        if(priceFormat != null)
        {
            paint.setColor(0xff000000);
            paint.setAntiAlias(true);
            int x1;
            if(yAxisLeft)
            {
                x1 = x + 1;
                paint.setTextAlign(android.graphics.Paint.Align.LEFT);
            } else
            {
                x1 = x - 1;
                paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
            }
            String s = priceFormat.format(maxPrice / 1F);
            canvas.drawText(s, x1, y + textHeight, paint);
            if(height > textHeight * 3)
            {
                float f = ((maxPrice - minPrice) / 2F) + minPrice;
                s = priceFormat.format(f / 1F);
                canvas.drawText(s, x1, y + height / 2 + textHeight / 2, paint);
            }
            s = priceFormat.format(minPrice / 1F);
            canvas.drawText(s, x1, y + height, paint);
        }
        packet.setIndex(startIndex);
        // Dates keep only their low eight digits through the modulo.
        String sDate = String.valueOf(packet.getInvestDayData().getDate() % 100000000L);
        String sEndDate;
        // The end label uses the entry just past the visible window when one exists, otherwise the
        // last entry.
        if(startIndex + numPerScreen < packet.getDataSize())
        {
            packet.setIndex(startIndex + numPerScreen);
            sEndDate = String.valueOf(packet.getInvestDayData().getDate() % 100000000L);
        } else
        {
            packet.setIndex(packet.getDataSize() - 1);
            sEndDate = String.valueOf(packet.getInvestDayData().getDate() % 100000000L);
        }
        paint.setTextAlign(android.graphics.Paint.Align.LEFT);
        canvas.drawText(sDate, x, (y + height) + textHeight, paint);
        paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
        canvas.drawText(sEndDate, x + width, (y + height) + textHeight, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeWidth(0F);
        paint.setAntiAlias(false);
        for(int n = startIndex; n < startIndex + numPerScreen && n < packet.getDataSize(); n++)
        {
            packet.setIndex(n);
            InvestDayData stockKLineInfo = packet.getInvestDayData();
            double open = stockKLineInfo.getOpenPrice() / priceUnitNum;
            double close = stockKLineInfo.getClosePrice() / priceUnitNum;
            double high = stockKLineInfo.getHighPrice() / priceUnitNum;
            double low = stockKLineInfo.getLowPrice() / priceUnitNum;
            // Slots are 1+barWidth wide from the left edge; e.g. barWidth 5 and the third visible
            // bar give centerX = x + 6*2 + 3 = x + 15.
            int centerX = x + (1 + barWidth) * (n - startIndex) + (1 + barWidth) / 2;
            int barHeight;
            // Pixels follow height × (maxPrice − price) / (maxPrice − minPrice), and the body top
            // uses the larger of open and close.
            if(close > open)
                barHeight = (int)(((double)height * (close - open)) / (maxPrice - minPrice));
            else
                barHeight = (int)(((double)height * (open - close)) / (maxPrice - minPrice));
            int topY;
            if(close > open)
                topY = (int)(y + ((double)height * (maxPrice - close)) / (maxPrice - minPrice));
            else
                topY = (int)(y + ((double)height * (maxPrice - open)) / (maxPrice - minPrice));
            int highY = (int)(y + ((double)height * (maxPrice - high)) / (maxPrice - minPrice));
            int lowY = (int)(y + ((double)height * (maxPrice - low)) / (maxPrice - minPrice));
            // Centres the body on centerX; e.g. barWidth 5 puts the left edge at centerX − 2.
            int barLeftX = centerX - (barWidth - 1) / 2;
            int color = stockKLineInfo.getColor();
            
            // Entry colours carry no alpha, so full opacity is OR-ed in.
            paint.setColor((0xff << 24) | color);
            if(close > open)
            {
                canvas.drawLine(centerX, highY, centerX, topY, paint);
                canvas.drawLine(centerX, topY + barHeight, centerX, lowY, paint);
                canvas.drawRect(barLeftX, topY, barLeftX + barWidth, topY + barHeight, paint);
            } else
            {
                // When Tool.isZero accepts close − open, a full wick plus a horizontal tick
                // replaces the body.
                if(Tool.isZero(close - open))
                {
                    canvas.drawLine(centerX, highY, centerX, lowY, paint);
                    canvas.drawLine(barLeftX, topY, barLeftX + barWidth, topY, paint);
                } else
                {
                    canvas.drawLine(centerX, highY, centerX, topY, paint);
                    canvas.drawLine(centerX, topY + barHeight, centerX, lowY, paint);
                    canvas.drawRect(barLeftX, topY, barLeftX + barWidth, topY + barHeight, paint);
                }
            }

            color = stockKLineInfo.getSignalColor();
            paint.setColor((0xff << 24) | color);
            // Signal type 1 draws a circle of 2.5 bar widths radius at the body's middle, type 2
            // repaints the body in the signal colour, and other types add nothing.
            if(stockKLineInfo.getSignalType() == 1)
            {
                canvas.drawCircle(centerX, topY + barHeight / 2, 2.5F * (float)barWidth, paint);
            } else if(stockKLineInfo.getSignalType() == 2)
            {
                canvas.drawRect(barLeftX, topY, barLeftX + barWidth, topY + barHeight, paint);
            }
        }
    }

    private void drawInfoPanel(int x, int y, int width, int height, Canvas canvas, Paint paint, int index)
    {
        // Indexes outside the packet draw nothing.
        if(index < 0 || index >= packet.getDataSize())
            return;
        // Panel height is five text rows plus 8 px padding; its width comes from measuring a
        // sample label-and-value string.
        int charHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().top;
        String items[] = {
            "\u65E5\u671F:", "\u5F00\u76D8:", "\u6700\u9AD8:", "\u6700\u4F4E:", "\u6536\u76D8:"
        };
        int maxItemWidth = (int)paint.measureText("\u65E5\u671F:20120910");
        paint.setAntiAlias(false);
        // Semi-transparent fill first, then an opaque border over the same rectangle.
        paint.setColor(0x75000000);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawRect(x, y, maxItemWidth + x + 4, y + 4 + 5 * charHeight + 4, paint);
        paint.setColor(0xffe24818);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        canvas.drawRect(x, y, maxItemWidth + x + 4, y + 4 + 5 * charHeight + 4, paint);
        // -1 is opaque white in ARGB.
        paint.setColor(-1);
        paint.setTextAlign(android.graphics.Paint.Align.LEFT);
        for(int i = 0; i < items.length; i++)
            canvas.drawText(items[i], x + 2, y + 2 + charHeight + i * charHeight, paint);

        DecimalFormat decimalformat = QuoteSimpleInitPacket.getDecimalFormat(packet.getCodeInfo());
        float priceUnitNum = QuoteSimpleInitPacket.getInstance().getStockTypeInfo(packet.getCodeInfo().getCodeType()).priceUnit;
        packet.setIndex(index);
        InvestDayData stockKLineInfo = packet.getInvestDayData();
        int labelWidth = (int)paint.measureText("\u65E5\u671F:");
        String data[] = {
            (new StringBuilder()).append(stockKLineInfo.getDate() % 100000000L).toString(), decimalformat.format((float)stockKLineInfo.getOpenPrice() / priceUnitNum), decimalformat.format((float)stockKLineInfo.getHighPrice() / priceUnitNum), decimalformat.format((float)stockKLineInfo.getLowPrice() / priceUnitNum), decimalformat.format((float)stockKLineInfo.getClosePrice() / priceUnitNum)
        };
        // Values sit after the first label's width on the same rows as their labels, in the same
        // order.
        for(int k = 0; k < items.length; k++)
        {
            int lx = x + 2 + labelWidth;
            int ly = y + 2 + charHeight + k * charHeight;
            canvas.drawText(data[k], lx, ly, paint);
        }

    }
}
