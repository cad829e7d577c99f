/*
 * Shows a bitmap through an image matrix that two gestures change: pinches scale it around the
 * focus point, and one-finger drags translate it. mScale tracks the matrix's total scale so that
 * pinches stay between 0.1 and mMaxScale. setScaleAndCenter replaces the matrix outright.
 */
package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A zoomable image: it opens at the given scale and point, can be pinched up to the maximum scale
 * and dragged.
 */
public class SubsamplingScaleImageView extends ImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1;
    private float mMaxScale = 2;
    private float mLastX;
    private float mLastY;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the new total stays in 0.1..mMaxScale. At scale 1.5 with max
                // 2, a factor of 1.5 becomes 2/1.5 (about 1.33) and the total ends at 2.
                float factor = Math.max(0.1f / mScale, Math.min(detector.getScaleFactor(), mMaxScale / mScale));
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        setImageBitmap(source.load());
    }

    public void setImage(ImageSource source, ImageViewState state) {
        setImageBitmap(source.load());
        setScaleAndCenter(state.scale, state.center);
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    /** Shows the image at scale, with the image point center at the view's top left. */
    public void setScaleAndCenter(float scale, PointF center) {
        // Only the maximum applies here. Translating by -center*scale puts that image point at the
        // top left: scale 2 and centre (100, 50) move by (-200, -100).
        mScale = Math.min(scale, mMaxScale);
        mMatrix.setScale(mScale, mScale);
        mMatrix.postTranslate(-center.x * mScale, -center.y * mScale);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                setImageMatrix(mMatrix);
            }
            // Recorded on every one-finger event, including the down, so each move is measured
            // from the last position.
            mLastX = event.getX();
            mLastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, tracking continues from the finger still down, so the
            // next drag does not jump.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            mLastX = event.getX(remaining);
            mLastY = event.getY(remaining);
        }
        return true;
    }
}
