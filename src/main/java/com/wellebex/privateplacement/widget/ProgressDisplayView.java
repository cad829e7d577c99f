/*
 * Draws a three-state step indicator: a horizontal bar centered vertically in the padded area,
 * with a ring at the view's center drawn over it. setProgress and the two end-rounding setters
 * store state and invalidate. On each draw, drawHorizontal picks one of three layouts from
 * mProgress: 0 gives a plain track bar with a track-colored ring, 1 fills the left half of the bar
 * and colors the ring, and any larger value fills the whole bar. All sizes are fixed in dp at
 * construction, and onMeasure only raises the height so the ring fits.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * description: 进度图显示
 */
public class ProgressDisplayView extends View {
    /**
     * Clamped to at least 0 by setProgress; every value above 1 draws the same fully filled state.
     */
    private int mProgress = 0;
    private boolean mStartRoundEnable = true;
    private boolean mEndRoundEnable = true;

    /**
     * Reused across draws; the same RectF and Paint are reset for each shape instead of being
     * allocated in onDraw.
     */
    private RectF mRectF = new RectF();
    private Paint mPaint = new Paint();

    /**
     * Bar thickness is 4dp, ring outer radius is 7dp, and the ring band is as wide as the bar; at
     * density 2 that is 8px, 14px and an inner hole of 14 - 8 = 6px.
     */
    private float mProgressHeight;
    private float mCircleRadius;
    private float mRingRadius;

    public ProgressDisplayView(Context context) {
        this(context, null);
    }

    public ProgressDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint.setDither(true);
        mPaint.setAntiAlias(true);

        float density = context.getResources().getDisplayMetrics().density;
        mProgressHeight = density * 4;
        mCircleRadius = density * 7;
        mRingRadius = mProgressHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The minimum height is the vertical padding plus the ring's diameter, e.g. no padding at
        // density 2 gives 28px.
        int minHeightSize = (int) (getPaddingTop() + getPaddingBottom() + mCircleRadius * 2);

        // Wrap-content and unspecified heights are always set to the minimum, and exact heights
        // below it are raised; the width is used as the spec gives it.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED || (heightMode == MeasureSpec.EXACTLY && heightSize < minHeightSize)) {
            heightSize = minHeightSize;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHorizontal(canvas);
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // Skips the redraw when the clamped value is unchanged.
        if (mProgress == progress) {
            return;
        }
        mProgress = progress;
        invalidate();
    }

    public void setStartRoundEnable(boolean enable) {
        if (mStartRoundEnable == enable) {
            return;
        }
        mStartRoundEnable = enable;
        invalidate();
    }

    public void setEndRoundEnable(boolean enable) {
        if (mEndRoundEnable == enable) {
            return;
        }
        mEndRoundEnable = enable;
        invalidate();
    }

    private void drawHorizontal(Canvas canvas) {
        float l, t, r, b;
        int mHeight = getHeight();
        int mWidth = getWidth();

        mHeight = mHeight - getPaddingTop() - getPaddingBottom();
        mWidth = mWidth - getPaddingLeft() - getPaddingRight();

        l = getPaddingLeft();
        // Centers the bar vertically within the padded content height.
        t = getPaddingTop() + mHeight / 2f - mProgressHeight / 2f;
        b = t + mProgressHeight;

        // Half the bar thickness, so rounded ends form full semicircles.
        float radius = mProgressHeight / 2f;

        if (mProgress == 0) {
            r = getWidth() - getPaddingRight();
            mPaint.setColor(0xFFF4F4F4);
            mRectF.set(l, b, r, t);
            // Draws a fully rounded bar, then squares off any end whose flag is off by painting a
            // radius-wide rectangle over that corner.
            if (mStartRoundEnable || mEndRoundEnable) {
                canvas.drawRoundRect(mRectF, radius, radius, mPaint);

                if (!mStartRoundEnable) {
                    canvas.drawRect(l, b, l + radius, t, mPaint);
                }
                if (!mEndRoundEnable) {
                    canvas.drawRect(r - radius, b, r, t, mPaint);
                }
            } else {
                canvas.drawRect(mRectF, mPaint);
            }

            // The ring sits at the center of the whole view, ignoring padding, and is drawn after
            // the bar so it covers it.
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;

            mPaint.setColor(0xFFEEEEEE);
            canvas.drawCircle(x, y, mCircleRadius, mPaint);

            mPaint.setColor(0xFFFFFFFF);
            // The inner circle paints over the center of the outer disc, leaving a band
            // mRingRadius wide.
            canvas.drawCircle(x, y, mCircleRadius - mRingRadius, mPaint);
        } else if (mProgress == 1) {
            // Split point halfway across the content width, e.g. width 200 with no padding gives a
            // filled span 0–100 and a track span 100–200.
            r = l + mWidth / 2f;

            mPaint.setColor(0xFFEB3349);
            mRectF.set(l, b, r, t);
            // Only the start flag shapes the filled half and only the end flag shapes the track
            // half; each half is rounded on both ends, and with equal side padding the ring drawn
            // later at the view center covers the seam between them.
            if (mStartRoundEnable) {
                canvas.drawRoundRect(mRectF, radius, radius, mPaint);
            } else {
                canvas.drawRect(mRectF, mPaint);
            }

            mPaint.setColor(0xFFF4F4F4);
            mRectF.left = r;
            mRectF.right = getWidth() - getPaddingRight();
            if (mEndRoundEnable) {
                canvas.drawRoundRect(mRectF, radius, radius, mPaint);
            } else {
                canvas.drawRect(mRectF, mPaint);
            }
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;

            mPaint.setColor(0xFFEB3349);
            canvas.drawCircle(x, y, mCircleRadius, mPaint);

            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, mCircleRadius - mRingRadius, mPaint);
        } else {
            // Same full-width bar as the empty state, but in the fill color.
            r = getWidth() - getPaddingRight();
            mPaint.setColor(0xFFEB3349);
            mRectF.set(l, b, r, t);
            if (mStartRoundEnable || mEndRoundEnable) {
                canvas.drawRoundRect(mRectF, radius, radius, mPaint);

                if (!mStartRoundEnable) {
                    canvas.drawRect(l, b, l + radius, t, mPaint);
                }
                if (!mEndRoundEnable) {
                    canvas.drawRect(r - radius, b, r, t, mPaint);
                }
            } else {
                canvas.drawRect(mRectF, mPaint);
            }

            float x = getWidth() / 2f;
            float y = getHeight() / 2f;

            mPaint.setColor(0xFFEB3349);
            canvas.drawCircle(x, y, mCircleRadius, mPaint);

            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, mCircleRadius - mRingRadius, mPaint);
        }
    }
}
