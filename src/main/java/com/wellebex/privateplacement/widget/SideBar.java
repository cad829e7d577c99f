/*
 * Shows an array of labels as a single column or row of text and reports which label the finger is
 * lifted over. Labels come from setTextArray, and each takes a slot of text size plus padding. The
 * last tapped index is kept in mTouchPosition so onDraw paints that label in the select color.
 * onMeasure, onDraw and onTouchEvent each fall back to plain View behavior while the array is null
 * or empty. Size, colors, orientation and padding come from XML attributes; each setter requests a
 * layout, a redraw or both, depending on whether it changes the view's size.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.privateplacement.R;

/**
 * description: 侧边栏，主要用于筛选
 */
public class SideBar<T> extends View {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Text size defaults to 14sp and padding to 5dp when the attributes are absent.
     */
    private float mTextSize;
    private float mTextPadding;
    private int mTextColor;
    private int mSelectTextColor;
    private int mOrientation;

    private Paint mPaint;
    private T[] mTextArray;
    /**
     * -1 means nothing is selected yet, so no label is highlighted until the first tap.
     */
    private int mTouchPosition = -1;

    private OnSideClickListener<T> mOnSideClickListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.SideBar_android_textSize, (int) (14 * scaledDensity));
        mTextColor = typedArray.getColor(R.styleable.SideBar_android_textColor, ContextCompat.getColor(context, android.R.color.darker_gray));
        mSelectTextColor = typedArray.getColor(R.styleable.SideBar_textSelectColor, mTextColor);
        mOrientation = typedArray.getInt(R.styleable.SideBar_android_orientation, VERTICAL);
        mTextPadding = typedArray.getDimension(R.styleable.SideBar_textPadding, 5 * density);
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Fills the layout editor preview with a sample alphabet; at runtime the array stays null
        // until setTextArray is called.
        if (isInEditMode()) {
            //noinspection unchecked
            mTextArray = (T[]) new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#",};
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTextArray == null || mTextArray.length == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (mOrientation == VERTICAL) {
            // Each label takes textSize + textPadding along the main axis, e.g. 27 labels at 28px
            // text and 10px padding need 27 * 38 = 1026px plus padding.
            int minHeightSize = (int) (getPaddingTop() + getPaddingBottom() + mTextArray.length * (mTextSize + mTextPadding));
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED || (heightMode == MeasureSpec.EXACTLY && heightSize < minHeightSize)) {
                heightSize = minHeightSize;
            }

            // The cross axis is always one text size plus padding, whatever the spec asks for.
            widthSize = (int) (getPaddingLeft() + getPaddingRight() + mTextSize);
        } else {
            int minWidthSize = (int) (getPaddingLeft() + getPaddingRight() + mTextArray.length * (mTextSize + mTextPadding));
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED || (widthMode == MeasureSpec.EXACTLY && widthSize < minWidthSize)) {
                widthSize = minWidthSize;
            }

            heightSize = (int) (getPaddingTop() + getPaddingBottom() + mTextSize);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTextArray == null || mTextArray.length == 0) {
            return;
        }

        if (mOrientation == VERTICAL) {
            drawVertical(canvas);
        } else {
            drawHorizontal(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTextArray == null || mTextArray.length == 0) {
            return super.onTouchEvent(event);
        }

        // Only the finger release is acted on; returning true for every event keeps the view
        // receiving the gesture after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mOrientation == VERTICAL) {
                float y = event.getY() - getPaddingTop();
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                // Maps the touch proportionally onto the content height, e.g. y 500 of 1026 with
                // 27 labels gives 27 * 500 / 1026 = 13.1, index 13. Slots split the actual height
                // evenly while drawVertical steps by textSize + textPadding, so the two line up
                // when the height equals the measured minimum.
                mTouchPosition = (int) (mTextArray.length * y / height);
            } else {
                float x = event.getX() - getPaddingLeft();
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                mTouchPosition = (int) (mTextArray.length * x / width);
            }

            // 手指在内容区域外抬起时，限制到有效下标
            if (mTouchPosition < 0) {
                mTouchPosition = 0;
            } else if (mTouchPosition >= mTextArray.length) {
                mTouchPosition = mTextArray.length - 1;
            }

            if (mOnSideClickListener != null) {
                // The listener receives both the clamped index and the element at that index.
                mOnSideClickListener.onClick(mTouchPosition, mTextArray[mTouchPosition]);
            }

            invalidate();
        }

        return true;
    }

    private void drawVertical(Canvas canvas) {
        int x = getPaddingLeft();
        // The first baseline is one text size below the top padding, because drawText positions
        // text by its baseline; each later baseline steps down by textSize + textPadding.
        float y = getPaddingTop() + mTextSize;
        T text;

        for (int i = 0, length = mTextArray.length; i < length; ++i) {
            text = mTextArray[i];

            // The color is set for every label because the Paint is shared; only the selected
            // index uses mSelectTextColor.
            if (mTouchPosition == i) {
                mPaint.setColor(mSelectTextColor);
            } else {
                mPaint.setColor(mTextColor);
            }
            canvas.drawText(text.toString(), x, y, mPaint);
            y = y + mTextPadding + mTextSize;
        }
    }

    private void drawHorizontal(Canvas canvas) {
        float x = getPaddingLeft();
        float y = getPaddingTop() + mTextSize;
        T text;

        for (int i = 0, length = mTextArray.length; i < length; ++i) {
            text = mTextArray[i];

            if (mTouchPosition == i) {
                mPaint.setColor(mSelectTextColor);
            } else {
                mPaint.setColor(mTextColor);
            }
            // Labels are drawn from their left edge and advance by a fixed step, not by their
            // measured width.
            canvas.drawText(text.toString(), x, y, mPaint);
            x += mTextPadding + mTextSize;
        }
    }

    public void setOrientation(int orientation) {
        // Orientation decides which axis grows with the label count, so a new layout is needed.
        mOrientation = orientation;
        requestLayout();
        requestLayout();
    }

    /**
     * 设置文本数组
     *
     * @param textArray textArray
     */
    public void setTextArray(T[] textArray) {
        mTextArray = textArray;
        // New content changes both the measured size and the labels drawn; the previous selection
        // index is kept.
        requestLayout();
        invalidate();
    }

    /**
     * 设置文本color
     *
     * @param textColor textColor
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // A color change does not affect size, so only a redraw is requested.
        invalidate();
    }

    public void setSelectTextColor(int textColor) {
        mSelectTextColor = textColor;
        invalidate();
    }

    /**
     * 设置文本大小
     *
     * @param textSize textSize
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // The Paint needs the new size for drawing, while measuring reads mTextSize.
        mPaint.setTextSize(mTextSize);
        requestLayout();
        invalidate();
    }

    public void setTextPadding(float textPadding) {
        mTextPadding = textPadding;
        // Padding changes the slot size, so a new layout is requested.
        requestLayout();
    }

    public void setOnSideClickListener(OnSideClickListener<T> onSideClickListener) {
        mOnSideClickListener = onSideClickListener;
    }

    /**
     * Called on finger release with the clamped index and its element.
     */
    public interface OnSideClickListener<T> {
        void onClick(int position, T T);
    }
}
