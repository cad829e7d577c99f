/*
 * Draws a filled line chart of a float series with five dashed grid rows, amount labels along the
 * left edge, short text labels under the x axis, and a callout bubble for the point nearest a tap.
 * setData stores the series and the labels. Each onDraw derives the layout from the view size.
 * getPerAmount then picks a rounded grid step and one of four vertical modes, and getScaledValue
 * uses both to turn each value into a y coordinate. A finger lift records its position and
 * schedules a redraw, and that redraw draws the bubble once through drawTooltip and
 * updateSelection, which read bottomY, amountUnit and pointCount as the last onDraw left them.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class ZheXianView extends View {
    private Paint paint;
    /**
     * Dash pattern of 8 px drawn and 4 px gap, used only for the grid rows; the path effect is
     * cleared before the series line is drawn.
     */
    private DashPathEffect dashPathEffect = new DashPathEffect(new float[]{8, 4}, 0);
    private int textSize = Tool.dpToPx(9);
    /**
     * Holds the caller's list itself, since setData assigns the reference; label i is drawn under
     * point i, so labels and values are expected to have the same size.
     */
    private ArrayList<Float> values;
    private ArrayList<String> labels;
    /**
     * Recomputed at the start of every onDraw together with bottomY, plotWidth, bottomMargin and
     * gridStep.
     */
    private float viewHeight;
    private float bottomY;//底部坐标
    private float topOffset;//上下留有一点间隙
    private float plotWidth;
    private int bottomMargin;
    private float gridStep;
    /**
     * Written by getPerAmount; mode m puts 4 - m grid steps above zero and m + 1 below it.
     */
    private int mode = 0;//0,1,2,3四种模式
    private float perAmount = 0;//平均每一格的金额大小
    private float amountUnit = 0;//每个level对应的金额数
    /**
     * selectedX, selectedY and selectedIndex are written by updateSelection for the current tap
     * and read by drawTooltip.
     */
    private float selectedX;
    private float selectedY;
    private int selectedIndex;
    /**
     * Copied from labels.size() in onDraw, so tap mapping depends on a previous draw.
     */
    private int pointCount = 0;

    public ZheXianView(Context context) {
        super(context);
    }

    public ZheXianView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set on finger lift and cleared once the bubble is drawn, so the bubble shows only on the
     * redraw the tap triggers and vanishes on the next one.
     */
    private boolean touchPending = false;
    private float touchX = 0, touchY = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        // The x spacing divides by values.size() - 1, so nothing is drawn for a single value;
        // setData keeps the list from being empty.
        if (values == null || values.size() == 1) return;
        Log.d("zhexianview ", "draw-----");
        paint = new Paint();
        topOffset = 0;//布局会有高度上的空余，注意把这些考虑进去，才会有比较好的效果
        plotWidth = getWidth() - leftPadding * 2;//宽度留出一点间隙
        viewHeight = getHeight();
        // For a view 300 px tall: bottomMargin 30, bottomY 270, gridStep 54, with five steps
        // filling the plot.
        bottomMargin = getHeight() / 10;
        bottomY = viewHeight - bottomMargin;
        gridStep = (viewHeight - bottomMargin - topOffset) / 5;

        //横网格纵坐标差值
        amountUnit = getPerAmount();//平均每一格的金额大小
        // Five grid steps span the plot from top to bottomY, so gridAmount is the amount range
        // covered by that height.
        float gridAmount = amountUnit * 5;//网格中最大纵坐标的金额大小
        float amountStep = plotWidth / (values.size() - 1);//相邻两点的横向间距

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.BLACK);
        paint.setPathEffect(dashPathEffect);//虚线

        //灰色虚线画
        paint.setColor(Color.parseColor("#d0d0d2"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(1);
        float step = 0;
        // Row i lands at (i + 1) * gridStep plus i pixels: with gridStep 54 the rows sit at 54,
        // 109, 164, 219 and 274.
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(leftPadding, topOffset + gridStep + step + i, leftPadding + plotWidth, topOffset + gridStep + step + i, paint);
            step = step + gridStep;
        }

        //画折线
        paint.setPathEffect(null);//非虚线
        paint.setColor(0xFFF85A57);
        paint.setAntiAlias(true);
        Path path = new Path();//折线加阴影区域
        // The fill outline starts one pixel below the first point; the opaque fill is drawn after
        // the line, so this offset leaves the stroked line visible above it.
        path.moveTo(leftPadding, bottomY * getScaledValue(0) / gridAmount + 1);
        for (int i = 0; i < values.size() - 1; i++) {
            // Scaled values count down from the plot top, so y = bottomY * scaled / gridAmount
            // puts scaled 0 at the top and scaled gridAmount at bottomY.
            float startY = (bottomY * (getScaledValue(i)) / gridAmount);
            float endY = (bottomY * (getScaledValue(i + 1)) / gridAmount);
            float endX = amountStep * (i + 1);
            path.lineTo(leftPadding + endX , topOffset + endY +1);
            if (i != values.size() - 1) {
                canvas.drawLine(leftPadding + amountStep * i, topOffset + startY, leftPadding + endX, topOffset + endY, paint);
            } else {
                canvas.drawLine(leftPadding + amountStep * i, (topOffset + startY), endX, topOffset + endY, paint);
            }
        }

        {
            // Closes the area down to bottomY at the right edge, back along the floor, and up to
            // the start point.
            path.lineTo(leftPadding + plotWidth, bottomY);
            path.lineTo(leftPadding, bottomY);
            path.lineTo(leftPadding, bottomY * getScaledValue(0) / gridAmount + 1);
            // Both gradient stops use the same colour, so the area gets a uniform fill.
            Shader mShader = new LinearGradient(0, topOffset, 0, bottomY,
                    new int[]{0xFF7A9ADC, 0xFF7A9ADC},
                    null, Shader.TileMode.CLAMP);
            // The standard width and height equal the bounds set below, so the path is drawn at
            // its own coordinates without scaling.
            PathShape mpathshape = new PathShape(path, amountStep * (values.size() - 1), bottomY);
            ShapeDrawable mShapeDrawable = new ShapeDrawable(mpathshape);
            mShapeDrawable.getPaint().setShader(mShader);
            mShapeDrawable.getPaint().setAntiAlias(true);
            mShapeDrawable.setBounds(0, 0, (int) (amountStep * (values.size() - 1)), (int) bottomY);
            mShapeDrawable.draw(canvas);
        }

        //画y轴值
        paint.setColor(0xFF000000);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        float Yfrom;
        // The lowest label is -(mode + 1) * perAmount, and each row up adds perAmount, matching
        // getScaledValue. For example, mode 1 with perAmount 100 labels the rows -200, -100, 0,
        // 100 and 200 as float text such as "100.0".
        switch (mode) {
            case 0:
                Yfrom = -getPerAmount();
                for (int i = 0; i < 5; i++) {
                    // The baseline sits 5 px plus i px above the row position, so each label rests
                    // just above its grid row.
                    canvas.drawText("" + (getPerAmount() * i + Yfrom), leftPadding, bottomY - gridStep * i + topOffset - i - 5, paint);
                }
                break;
            case 1:
                Yfrom = -getPerAmount() * 2;
                for (int i = 0; i < 5; i++) {
                    canvas.drawText("" + (getPerAmount() * i + Yfrom), leftPadding, bottomY - gridStep * i + topOffset - i - 5, paint);
                }
                break;
            case 2:
                Yfrom = -getPerAmount() * 3;
                for (int i = 0; i < 5; i++) {
                    canvas.drawText("" + (getPerAmount() * i + Yfrom), leftPadding, bottomY - gridStep * i + topOffset - i - 5, paint);
                }
                break;
            case 3:
                Yfrom = -getPerAmount() * 4;
                for (int i = 0; i < 5; i++) {
                    canvas.drawText("" + (getPerAmount() * i + Yfrom), leftPadding, bottomY - gridStep * i + topOffset - i - 5, paint);
                }
                break;
        }

        //画x轴值，标签为labels
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        Rect rect = new Rect();
        // Only the first character is measured, giving the digit height used to centre the labels
        // in the bottom margin; width is one digit's width.
        paint.getTextBounds("12", 0, 1, rect);//获取label的文字最短矩形
        int height = rect.height();//文字高度
        float width = paint.measureText("5");

        float currentXPos = leftPadding;
        pointCount = labels.size();
        boolean isNoneBefore = true;
        for (int i = 0; i < pointCount - 1; i++) {
            String labelText = labels.get(i);
            // From the second label on, positions shift left by one digit width, which centres a
            // two-character label on its point while the first label stays at the left edge.
            if (i == 1) {
                currentXPos -= width;
            }
            // Every label is drawn when there are 11 or fewer. Beyond that, isNoneBefore toggles
            // so only indices 0, 2, 4 and so on are drawn, and index pointCount - 2 is always
            // skipped so it does not crowd the last label.
            if (pointCount <= 11) {
                // Only the last two characters are shown, so every label needs at least two.
                canvas.drawText(labelText.substring(labelText.length() - 2, labelText.length()), currentXPos, viewHeight - (bottomMargin - height) / 2, paint);
            } else {
                if (!isNoneBefore || i == pointCount - 2) {
                } else {
                    canvas.drawText(labelText.substring(labelText.length() - 2, labelText.length()), currentXPos, viewHeight - (bottomMargin - height) / 2, paint);
                    isNoneBefore = false;
                    currentXPos += amountStep;
                    continue;
                }
                isNoneBefore = true;
            }
            currentXPos += amountStep;
        }
        // With matching counts and at least three points, currentXPos ends at the right plot edge
        // minus one digit width, so this text ends at leftPadding + plotWidth.
        String labelText = labels.get(labels.size() - 1);
        canvas.drawText(labelText.substring(labelText.length() - 2, labelText.length()), currentXPos - paint.measureText("12") + width, viewHeight - (bottomMargin - height) / 2, paint);

        // The bubble is drawn last so it covers the chart, and it reuses the x-label paint.
        if (touchPending) {
            drawTooltip(touchX, touchY, canvas, paint);
            touchPending = false;
        }
    }

    /**
     * Returns the amount distance from the plot top, (4 - mode) * perAmount, down to the value. In
     * mode 0 with perAmount 70, a value of 250 gives 30 and -70 gives 350, the full gridAmount.
     * Out-of-range positions give 0, the top. Each call reruns getPerAmount, which reproduces the
     * same mode from unchanged values.
     */
    private float getScaledValue(int pos) {
        if (values.size() <= pos || pos < 0)
            return 0;

        switch (mode) {
            case 0:
                return 4 * getPerAmount() - values.get(pos);// 4 * pa
            case 1:
                return 3 * getPerAmount() - values.get(pos);//3 * pa
            case 2:
                return 2 * getPerAmount() - values.get(pos);//2 *pa
            case 3:
                return 1 * getPerAmount() - values.get(pos);// 1 * pa
        }
        return 0;
    }

    /**
     * Raw pixel inset on both sides of the plot; updateSelection maps taps with the same inset.
     */
    int leftPadding = 50;

    /**
     * An empty list gets a single 0.0 added to the caller's own list, so max and min always have
     * an element.
     */
    public void setData(ArrayList<Float> vlist, ArrayList<String> llist) {
        if (vlist.size() == 0) {
            vlist.add(0.0f);
        }
        values = vlist;
        labels = llist;
    }

    /**
     * Mode 0 applies when min >= 0 or max is at least four times |min|. Mode 3 applies when max <=
     * 0 or |min| is at least four times max. Otherwise a ratio of 1.5 up to 4 gives mode 1, using
     * the larger of max/3 and -min/2, and a ratio below 1.5 gives mode 2, using the larger of
     * max/2 and -min/3.
     */
    private float getPerAmount() {
        float maxPosAmount = max(values);
        float maxNegAmount = min(values);
        perAmount = 0;
        int poseAve = 0;//poseAve 求maxPosAmount的平均差额 maxNegAmount 求maxNegAmount的平均差额
        float bili = -maxPosAmount / maxNegAmount;
        if (!(maxNegAmount >= 0) && !(bili >= 4)) {
            if (!(maxPosAmount <= 0) && !(-maxNegAmount / maxPosAmount >= 4)) {
                if (bili < 4 && bili >= 1.5) {
                    if (maxPosAmount / 3 > -maxNegAmount / 2) {
                        poseAve = (int) (maxPosAmount / 3);
                    } else {
                        poseAve = (int) (-maxNegAmount / 2);
                    }
                    this.mode = 1;
                } else if (bili < 1.5 && bili >= 0) {
                    if (maxPosAmount / 2 > -maxNegAmount / 3) {
                        poseAve = (int) (maxPosAmount / 2);
                    } else {
                        poseAve = (int) (-maxNegAmount / 3);
                    }
                    this.mode = 2;
                }
            } else {
                // The int cast binds before the division, so this is truncated integer division
                // with a negative result; only its absolute value reaches roundUp.
                poseAve = (int) maxNegAmount / 4;
                this.mode = 3;
            }
        } else {
            poseAve = (int) maxPosAmount / 4;
            this.mode = 0;
        }
        // Example: values -50 and 250 give a ratio of 5, so mode 0 and 250 / 4 = 62, which rounds
        // up to 70; the plot then spans -70 to 280.
        perAmount = roundUp(Math.abs(poseAve));

        return perAmount;//一定要返回非零数
    }

    /**
     * Rounds a non-negative int strictly up to the next multiple of its leading place value: 62
     * becomes 70, 99 becomes 100, 1234 becomes 2000 and 0 becomes 1, so the grid step is never
     * zero.
     */
    private int roundUp(int number) {
        int lenNum = String.valueOf(number).length();
        for (int i = 0; i < lenNum - 1; i++) {
            number = number / 10;
        }
        return (int) ((Math.abs(number) + 1) * Math.pow(10.0, lenNum - 1));
    }

    /**
     * Linear scans seeded with the first element, so the list must be non-empty.
     */
    private float max(List<Float> values) {
        float max = values.get(0);
        for (float i : values) {
            max = max > i ? max : i;
        }
        return max;
    }

    private float min(List<Float> values) {
        float min = values.get(0);
        for (float i : values) {
            min = min > i ? i : min;
        }
        return min;
    }

    /**
     * Draws a grey callout with the value and the formatted label, below the point when it lies in
     * the upper half of the plot and above it otherwise. The value's string length, clamped to
     * 5..10, picks w2, the half-width of the box, and in_w, the text indent used when widthOut
     * comes out small.
     */
    private void drawTooltip(float x, float y, Canvas canvas, Paint paint) {
        updateSelection(x, y);

        float tooltipX = selectedX;
        float tooltipY = selectedY;
        String strOut = "";
        // updateSelection clamps against the label count, so the index is clamped again to the
        // value list here.
        if (selectedIndex >= values.size()) {
            selectedIndex = values.size() - 1;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        float vOut = values.get(selectedIndex);
        strOut = strOut + values.get(selectedIndex);
        int len = strOut.length();
        // For example, "12.5" counts as length 5, giving w2 16 and in_w 10, while "1234.56" has
        // length 7, giving w2 20 and in_w 17.
        if(strOut.length()>9){
            len = 10;
        }
        if(strOut.length()<5){
            len = 5;
        }
        int w = 10;
        int w2 = w;
        //根据数字长度，增加矩形的宽度像素
        int in_w = 0;
        switch (len) {
            case 5:
                w2 = 16;
                in_w = w;
                break;
            case 6:
                w2 = 18;
                in_w = w + 3;
                break;
            case 7:
                w2 = 20;
                in_w = w + 3 * 2 + 1;
                break;
            case 8:
                w2 = 22;
                in_w = w + 3 * 3 + 4;
                break;
            case 9:
                w2 = 24;
                in_w = w + 3 * 4 + 6;
                break;
            case 10:
                w2 = 26;
                in_w = w + 3 * 5 + 8;
                break;
            default:
                break;
        }
        float widthOut = 0;

        // A sample string's measured width passed through Tool.dpToPx; it is only compared below
        // to choose the text x between tooltipX - w2 - 5 and tooltipX - w2 - in_w.
        if (strOut.length() < 5) {
            widthOut = Tool.dpToPx(paint.measureText("00-001234"));
        } else {
            widthOut = Tool.dpToPx(paint.measureText(vOut + "1234"));
        }

        // Grey at alpha 200 of 255 lets the chart show through the box; the paint style is FILL,
        // so the path is filled.
        paint.setColor(0xFF898989);
        paint.setAlpha(200);
		/*矩形区域绘制*/
        Path tPath = new Path();
        tPath.moveTo(tooltipX, tooltipY);

        // selectedY is measured down from the plot top, so a ratio below 0.5 means the point lies
        // in the upper half of the plot.
        if (selectedY / bottomY < 0.5) {

            // Callout: a notch from the point to the box edge between -5 and +5, then a box from
            // -(w2+5) to w2+5 and 22 high, all in Tool.dpToPx units.
            tPath.lineTo(Tool.dpToPx(5) + tooltipX, Tool.dpToPx(5) + tooltipY);
            tPath.lineTo(Tool.dpToPx(5 + w2) + tooltipX, Tool.dpToPx(5) + tooltipY);
            tPath.lineTo(Tool.dpToPx(5 + w2) + tooltipX, Tool.dpToPx(5 + 22) + tooltipY);
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 * 2 - 10) + tooltipX, Tool.dpToPx(5 + 22) + tooltipY);
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 * 2 - 10) + tooltipX, Tool.dpToPx(5) + tooltipY);
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 - 10) + tooltipX, Tool.dpToPx(5) + tooltipY);
            tPath.lineTo(tooltipX, tooltipY);

            canvas.drawPath(tPath, paint);

		    /*文字绘制*/
            paint.setColor(0xFF000000);
            // Value and label baselines sit 15 and 25 below the point, inside the box that spans 5
            // to 27 below it.
            if (widthOut > 20) {
                widthOut = (widthOut-Tool.dpToPx(10)) / 2;
            } else {
                widthOut = 10;
            }
            if(widthOut >= 20){
                canvas.drawText("" + vOut, tooltipX - w2 - 5, Tool.dpToPx(15) + tooltipY, paint);
                canvas.drawText(getSelectedLabel(), tooltipX - w2 - 5, tooltipY + Tool.dpToPx(25), paint);
            }else{
                canvas.drawText("" + vOut, tooltipX - w2 - in_w, Tool.dpToPx(15) + tooltipY, paint);
                canvas.drawText(getSelectedLabel(), tooltipX - w2 - in_w, tooltipY + Tool.dpToPx(25), paint);
            }

        } else {
            // Mirrors the first branch with y negated: the box spans 5 to 27 above the point, and
            // text baselines are 17 and 7 above it.
            tPath.lineTo(Tool.dpToPx(5) + tooltipX, tooltipY - Tool.dpToPx(5));
            tPath.lineTo(Tool.dpToPx(5 + w2) + tooltipX, tooltipY - Tool.dpToPx(5));
            tPath.lineTo(Tool.dpToPx(5 + w2) + tooltipX, tooltipY - Tool.dpToPx(5 + 22));
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 * 2 - 10) + tooltipX, tooltipY - Tool.dpToPx(5 + 22));
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 * 2 - 10) + tooltipX, tooltipY - Tool.dpToPx(5));
            tPath.lineTo(Tool.dpToPx(5 + w2 - w2 - 10) + tooltipX, tooltipY - Tool.dpToPx(5));
            tPath.lineTo(tooltipX, tooltipY);
            canvas.drawPath(tPath, paint);

		    /*文字绘制*/
            paint.setColor(0xFF000000);
            Log.e("test", "---" + selectedIndex + "---" + pointCount);

            if (selectedIndex - pointCount <= 2) {
                if (widthOut > 20) {
                    widthOut = (widthOut-Tool.dpToPx(10)) / 2;
                } else {
                    widthOut = 10;
                }
                if(widthOut >= 20){
                    canvas.drawText(vOut + "   ", tooltipX - w2 - 5, tooltipY - Tool.dpToPx(17), paint);
                    canvas.drawText(getSelectedLabel() + "   ", tooltipX - w2 - 5, tooltipY - Tool.dpToPx(7), paint);
                }else{
                    canvas.drawText(vOut + "   ", tooltipX - w2 - in_w, tooltipY - Tool.dpToPx(17), paint);
                    canvas.drawText(getSelectedLabel() + "   ", tooltipX - w2 - in_w, tooltipY - Tool.dpToPx(7), paint);
                }
            }else{
                if (widthOut > 20) {
                    widthOut = (widthOut-Tool.dpToPx(10)) / 2;
                } else {
                    widthOut = 10;
                }
                if(widthOut >= 20){
                    canvas.drawText("" + vOut, tooltipX - w2 - 5, tooltipY - Tool.dpToPx(17), paint);
                    canvas.drawText(getSelectedLabel(), tooltipX - w2 - 5, tooltipY - Tool.dpToPx(7), paint);
                }else{
                    canvas.drawText("" + vOut, tooltipX - w2 - in_w, tooltipY - Tool.dpToPx(17), paint);
                    canvas.drawText(getSelectedLabel(), tooltipX - w2 - in_w, tooltipY - Tool.dpToPx(7), paint);
                }
            }
        }
    }

    /**
     * Only x picks the point. The float cast truncates, so the point at or left of the tap is
     * chosen: with width 700, leftPadding 50 and 7 points, x 240 gives 6 * 190 / 600 = 1.9, so
     * index 1 and selectedX 600 * 1 / 6 + 50 = 150.
     */
    private void updateSelection(float x, float y) {
        selectedIndex = (int) (((pointCount - 1) * (x - leftPadding)) / (getWidth() - leftPadding * 2));// pointCount - 1 总格数，getWidth() - leftPadding * 2 总长
        if (selectedIndex >= pointCount - 1) {
            selectedIndex = pointCount - 1;
        }
        selectedX = (float) (((getWidth() - leftPadding * 2) * selectedIndex) / (pointCount - 1)) + leftPadding;
        // Clamps taps past either plot edge to the first or last point.
        if (selectedX < leftPadding) {
            selectedX = leftPadding;
            selectedIndex = 0;
        }
        if (selectedX > (getWidth() - leftPadding)) {
            selectedX = getWidth() - leftPadding;
            selectedIndex = pointCount - 1;
        }

        // Uses the same scale as the series line, with amountUnit and bottomY from the last
        // onDraw; topOffset is 0, so no offset is added.
        float yy = getScaledValue(selectedIndex);
        float gridAmount = amountUnit * 5;//网格中最大纵坐标的金额大小
        selectedY = bottomY * (yy / gridAmount);//取高度y的百分比
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepting ACTION_DOWN keeps the gesture's later events coming to this view, including
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d("zhexian actionup","-------up");
            // Stores the lift position for the next onDraw, which draws the bubble once.
            touchPending = true;
            touchX = event.getX();
            touchY = event.getY();
            postInvalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Rewrites the first four characters as two pairs joined by a dash, e.g. "0315" becomes
     * "03-15", so a tapped label needs at least four characters.
     */
    private String getSelectedLabel() {
        String labelText = labels.get(selectedIndex);
        return labelText.substring(0, 2) + "-" + labelText.substring(2, 4);
    }
}
