/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): a chart with x and y axes that draws its lines in the value range, with limit lines and x labels.
 * animateX(int) animates along x (here: redraws), notifyDataSetChanged() takes in changed data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public abstract class BarLineChartBase<T> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapZoom = true;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The lines this chart draws. */
    protected abstract LineData getLineData();

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getRendererLeftYAxis() {
        return mAxisLeft;
    }

    /**
     * The scale, pinch, double-tap, drag, grid-background and border flags are only stored here:
     * this stub never zooms, drags or draws a grid background or border, which MPAndroidChart does
     * when they are set.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        LineData data = getLineData();
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void computeRange(LineData data) {
        mMinX = Float.MAX_VALUE;
        mMaxX = -Float.MAX_VALUE;
        mMinY = Float.MAX_VALUE;
        mMaxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        // Limit lines widen the y range here, so each one stays in view; MPAndroidChart leaves
        // them out of the axis range.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            mMinY = Math.min(mMinY, line.getLimit());
            mMaxY = Math.max(mMaxY, line.getLimit());
        }
        if (mXAxis.getAxisMaximum() != null) {
            mMaxX = mXAxis.getAxisMaximum();
        }
        if (mAxisLeft.getAxisMaximum() != null) {
            mMaxY = mAxisLeft.getAxisMaximum();
        }
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
    }

    private float px(float x) {
        return mOffsetLeft + (x - mMinX) / (mMaxX - mMinX) * (getWidth() - mOffsetLeft - mOffsetRight);
    }

    private float py(float y) {
        float labels = mXAxis.isEnabled() ? mTextPaint.getTextSize() * 1.5f : 0;
        return getHeight() - mOffsetBottom - labels - (y - mMinY) / (mMaxY - mMinY) * (getHeight() - mOffsetTop - mOffsetBottom - labels);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only limit lines, the data paths with their optional fill, and x labels are drawn;
        // MPAndroidChart also draws y-axis labels, grid lines and entry circles by default.
        LineData data = getLineData();
        computeRange(data);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(line.getLineColor());
            mLinePaint.setStrokeWidth(line.getLineWidth());
            mLinePaint.setPathEffect(line.getDash() == null ? null : new DashPathEffect(line.getDash(), 0));
            float y = py(line.getLimit());
            canvas.drawLine(px(mMinX), y, px(mMaxX), y, mLinePaint);
            if (line.getLabel() != null) {
                canvas.drawText(line.getLabel(), px(mMinX), y - 4, mTextPaint);
            }
        }
        mLinePaint.setPathEffect(null);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            mLinePaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawFilledEnabled()) {
                path.lineTo(px(entries.get(entries.size() - 1).getX()), py(Math.max(mMinY, Math.min(0, mMaxY))));
                path.lineTo(px(entries.get(0).getX()), py(Math.max(mMinY, Math.min(0, mMaxY))));
                path.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setAlpha(85);
                canvas.drawPath(path, mLinePaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            int count = Math.max(2, mXAxis.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = mMinX + (mMaxX - mMinX) * i / (count - 1);
                String label = mXAxis.getFormattedLabel(value);
                float x = Math.min(Math.max(0, px(value) - mTextPaint.measureText(label) / 2), getWidth() - mTextPaint.measureText(label));
                canvas.drawText(label, x, getHeight() - mOffsetBottom - 4, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is handled, choosing the entry whose x is nearest the touch; the
        // marker is refreshed but never drawn and no highlight line appears, unlike
        // MPAndroidChart.
        if (!mTouchEnabled || !hasValues() || event.getAction() != MotionEvent.ACTION_UP || !mHighlightPerTap) {
            return mTouchEnabled;
        }
        LineData data = getLineData();
        computeRange(data);
        Entry nearest = null;
        int nearestSet = -1;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            for (Entry e : data.getDataSets().get(s).getEntries()) {
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) {
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return true;
        }
        Highlight highlight = new Highlight(nearest.getX(), nearestSet);
        if (mMarker != null) {
            mMarker.refreshContent(nearest, highlight);
        }
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(nearest, highlight);
        }
        invalidate();
        return true;
    }
}
