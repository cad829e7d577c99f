/*
 * Draws a progress ring: a stroked circle at the view's centre, and inside it a sweep from the top
 * that grows clockwise with the progress. Each setter stores its value and invalidates.
 * setProgress clamps to 0-100 and uses postInvalidate, which may be called off the UI thread.
 */
package com.wellebex.imageacquisition.mutilimagechoose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A ring showing a download's progress (0-100): the outer ring, and inside it the part done,
 * as an arc (style 1) or a filled sector (style 2).
 */
public class CircleProgressView extends View {
    private final Paint mOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mInnerPadding;
    private int mProgressStyle = 1;
    private int mProgress;

    public CircleProgressView(Context context) {
        super(context);
        // Sizes given in dp are multiplied by this density. The default stroke is 1 dp and the
        // minimum size is 48 dp.
        mDensity = context.getResources().getDisplayMetrics().density;
        mOuter.setStyle(Paint.Style.STROKE);
        mOuter.setColor(Color.WHITE);
        mOuter.setStrokeWidth(mDensity);
        mInner.setColor(Color.WHITE);
        setMinimumWidth((int) (48 * mDensity));
        setMinimumHeight((int) (48 * mDensity));
    }

    public void setInnerPadding(int dp) {
        mInnerPadding = (int) (dp * mDensity);
        invalidate();
    }

    public void setOuterColor(int color) {
        mOuter.setColor(color);
        mInner.setColor(color);
        invalidate();
    }

    public void setOuterSize(int dp) {
        mOuter.setStrokeWidth(dp * mDensity);
        invalidate();
    }

    public void setProgressStyle(int style) {
        mProgressStyle = style;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring fits the smaller side but never exceeds 48 dp, and subtracting the stroke width
        // keeps it inside. E.g. density 2, a 120x100 px view and a 2 px stroke give min(100, 96)/2
        // - 2 = 46.
        float radius = Math.min(size, 48 * mDensity) / 2f - mOuter.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, mOuter);
        float inner = radius - mInnerPadding;
        RectF oval = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        mInner.setStyle(mProgressStyle == 2 ? Paint.Style.FILL : Paint.Style.STROKE);
        // The sweep starts at -90 degrees (12 o'clock), so progress 25 sweeps 90 degrees. In style
        // 2, using the centre closes the arc into a pie slice.
        canvas.drawArc(oval, -90, 360f * mProgress / 100, mProgressStyle == 2, mInner);
    }
}
