/*
 * Draws a step icon in the middle of the view and, while running, one ring that grows outward from
 * the icon edge, fades and starts again. Each draw moves the ring and posts the next draw 16 ms
 * later, so the animation drives itself until stop.
 */
package com.wellebex.liveness.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A step dot: its icon in the middle and, while running, a ring that spreads out from it.
 */
public class WaterRippleView extends View {

    private final Paint mRipplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mCenterIcon;
    /**
     * Share of the view's shorter side taken by the icon's width and height.
     */
    private float mCenterImageRatio = 0.5f;
    /**
     * The ring grows by one tenth of this value, in pixels, each frame.
     */
    private int mRippleSpeed = 10;
    private float mRippleRadius;
    private boolean mRunning;

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRipplePaint.setStyle(Paint.Style.STROKE);
        mRipplePaint.setColor(0xFFF5A623);
        mRipplePaint.setStrokeWidth(4);
    }

    public void setCenterIconResource(int resId) {
        mCenterIcon = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * This setter and the next two do not redraw; they take effect on the next frame.
     */
    public void setCenterImageRatio(float ratio) {
        mCenterImageRatio = ratio;
    }

    public void setRippleSpeed(int speed) {
        mRippleSpeed = speed;
    }

    public void setRippleStrokeWidth(float width) {
        mRipplePaint.setStrokeWidth(width);
    }

    public void start() {
        mRunning = true;
        invalidate();
    }

    public void stop() {
        mRunning = false;
        // Resetting the radius makes the next start begin again at the icon edge.
        mRippleRadius = 0;
        invalidate();
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float iconHalf = size * mCenterImageRatio / 2f;
        if (mRunning) {
            float maxRadius = size / 2f;
            // With size 100 and ratio 0.5 the icon half is 25 and the edge is 50; speed 10 adds 1
            // px a frame, so the ring goes from 26 to 50 in about 25 frames and then drops back to
            // 25.
            mRippleRadius = mRippleRadius >= maxRadius ? iconHalf : Math.max(mRippleRadius, iconHalf) + mRippleSpeed / 10f;
            // Alpha falls linearly from 255 at the icon edge to 0 at the outer edge: at radius 40
            // it is 255 × (1 − 15/25) = 102. The max with 1 avoids dividing by zero when the icon
            // fills the view.
            mRipplePaint.setAlpha((int) (255 * (1 - (mRippleRadius - iconHalf) / Math.max(1f, maxRadius - iconHalf))));
            canvas.drawCircle(cx, cy, mRippleRadius, mRipplePaint);
            // This repost keeps the loop going; once stop clears mRunning, the next draw posts
            // nothing and the loop ends.
            postInvalidateDelayed(16);
        }
        if (mCenterIcon != null) {
            // The icon is drawn after the ring so it stays on top, scaled into a square centred in
            // the view.
            canvas.drawBitmap(mCenterIcon, null, new Rect((int) (cx - iconHalf), (int) (cy - iconHalf),
                    (int) (cx + iconHalf), (int) (cy + iconHalf)), null);
        }
    }
}
