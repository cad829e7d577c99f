/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): what every chart view has: its data, description, legend, marker, listener and settings. It draws
 * "no data" text until data is set; subclasses draw the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected MarkerView mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected boolean mHighlightPerDrag = true;
    protected float mOffsetLeft;
    protected float mOffsetTop;
    protected float mOffsetRight;
    protected float mOffsetBottom;
    private String mNoDataText = "No chart data available.";
    private float mDragDeceleration = 0.9f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(0xFF666666);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /**
     * Drag highlighting and the drag friction below are only stored: this stub handles no drag,
     * unlike MPAndroidChart.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDeceleration = coef;
    }

    /**
     * Offsets are used as raw pixels here; MPAndroidChart takes them in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mOffsetLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        mOffsetTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        mOffsetRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mOffsetBottom = offset;
    }

    protected abstract boolean hasValues();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasValues()) {
            if (mNoDataText != null) // a page may set none, and then nothing shows
                canvas.drawText(mNoDataText, getWidth() / 2f - mTextPaint.measureText(mNoDataText) / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // The description and legend are never drawn here, though MPAndroidChart draws both by
        // default.
        drawData(canvas);
    }
}
