/*
 * Stand-in for MPAndroidChart (not served by the registries we reach): a pie chart: slices in proportion to their values, a hole with centre text, labels of the slices.
 * highlightValues(Highlight[]) sets the highlighted slices, animateY(int, easing) animates (here: redraws).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = 0xFFFFFFFF;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private String mCenterText;
    private float mCenterTextRadiusPercent = 100f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mMaxAngle = 360f;
    private boolean mDrawEntryLabels = true;
    private Highlight[] mHighlighted;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setMaxAngle(float angle) {
        mMaxAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void highlightValues(Highlight[] highlights) {
        mHighlighted = highlights;
        invalidate();
    }

    /**
     * Unlike MPAndroidChart, which animates the slices over the given duration with the easing,
     * this stub ignores both arguments and only redraws.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        return mData != null && !mData.getDataSet().getEntries().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += Math.abs(e.getY());
        }
        float radius = Math.min(getWidth() - mOffsetLeft - mOffsetRight, getHeight() - mOffsetTop - mOffsetBottom) / 2f;
        float cx = mOffsetLeft + (getWidth() - mOffsetLeft - mOffsetRight) / 2f;
        float cy = mOffsetTop + (getHeight() - mOffsetTop - mOffsetBottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        mTextPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().density);
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getY()) / total * mMaxAngle;
            mSlicePaint.setColor(set.getColor(i));
            // The slice space is taken off each sweep here as degrees; the library takes it in dp.
            // Highlighted slices are never drawn shifted outward here, while the library pushes
            // them out by the selection shift.
            canvas.drawArc(oval, angle, Math.max(0, sweep - set.getSliceSpace()), true, mSlicePaint);
            double mid = Math.toRadians(angle + sweep / 2);
            String value = mUsePercentValues ? String.format(java.util.Locale.US, "%.1f%%", total == 0 ? 0 : Math.abs(e.getY()) / total * 100)
                    : String.valueOf(e.getY());
            String text = mDrawEntryLabels && e.getLabel() != null ? e.getLabel() + " " + value : value;
            mTextPaint.setColor(mData.getValueTextColor());
            canvas.drawText(text, (float) (cx + Math.cos(mid) * radius * 0.75) - mTextPaint.measureText(text) / 2,
                    (float) (cy + Math.sin(mid) * radius * 0.75), mTextPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mSlicePaint);
        }
        if (mDrawCenterText && mCenterText != null) {
            canvas.drawText(mCenterText, cx - mTextPaint.measureText(mCenterText) / 2, cy, mTextPaint);
        }
    }
}
