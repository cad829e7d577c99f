/*
 * Turns an edit text into a row of fixed-size boxes, one per allowed character, and draws each
 * typed character centered in its box. The constructor reads box size, spacing, drawable and count
 * from XML, requires the drawable, and installs a length filter with long click, cursor and the
 * context menu turned off. onDraw lets the base class draw with a transparent text color, then
 * draws the boxes and the characters itself. onTextChanged hides the soft keyboard and calls the
 * listener once the text reaches the maximum length.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.privateplacement.R;

/**
 * description: 验证码输入框
 */
public class VerificationCodeInputEditText extends AppCompatEditText {
    private int mMaxLength;
    private int mStrokeHeight;
    private int mStrokeWidth;
    private int mStrokePadding;
    private Drawable mStrokeDrawable;

    private final Rect mRect;
    private int mTextColor;
    private OnTextFinishListener mOnInputFinishListener;

    public VerificationCodeInputEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRect = new Rect();
        // Defaults of 4 boxes and 20px spacing apply when the attributes are absent; box width and
        // height stay 0 unless set.
        mMaxLength = 4;
        mStrokePadding = 20;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputEditText);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.VerificationCodeInputEditText_strokeHeight) {
                mStrokeHeight = (int) typedArray.getDimension(index, 60);
            } else if (index == R.styleable.VerificationCodeInputEditText_strokeWidth) {
                mStrokeWidth = (int) typedArray.getDimension(index, 60);
            } else if (index == R.styleable.VerificationCodeInputEditText_strokePadding) {
                mStrokePadding = (int) typedArray.getDimension(index, 20);
            } else if (index == R.styleable.VerificationCodeInputEditText_strokeBackground) {
                mStrokeDrawable = typedArray.getDrawable(index);
            } else if (index == R.styleable.VerificationCodeInputEditText_strokeLength) {
                mMaxLength = typedArray.getInteger(index, 4);
            }
        }
        typedArray.recycle();

        // The stroke background attribute is mandatory; without it construction fails with this
        // exception.
        if (mStrokeDrawable == null) {
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }

        setMaxLength(mMaxLength);
        // 长按不弹出复制粘贴
        setLongClickable(false);
        // 背景色透明
        setBackgroundColor(Color.TRANSPARENT);
        // 不显示光标
        setCursorVisible(false);
        // 隐藏系统软键盘
        hideSoftInput();
    }

    public void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            // LengthFilter rejects input beyond maxLength; a negative value removes all filters.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{});
        }
        mMaxLength = maxLength;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = (height < mStrokeHeight) ? mStrokeHeight : height;
        // The width is at least n boxes plus n - 1 gaps, e.g. 4 boxes of 60px with 20px gaps need
        // 4 * 60 + 3 * 20 = 300px; the height is at least one box.
        int measureWidth = (width < (mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1))) ? (mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1)) : width;

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measureWidth, widthMode), MeasureSpec.makeMeasureSpec(measureHeight, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saves the color and swaps in transparent, so the base draw shows no visible text; it is
        // then restored for drawText, which reads mTextColor.
        mTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(mTextColor);

        drawStrokeBackground(canvas);
        drawText(canvas);
    }

    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mRect.left + mStrokeWidth;
        mRect.bottom = mRect.top + mStrokeHeight;
        float x;
        float y = 0;

        int save = canvas.getSaveCount();
        canvas.save();
        // Each box is drawn into the same rect, then the canvas shifts right by box width plus
        // padding; the shifts add up, so box i lands at (w + p) * i, and restoreToCount undoes all
        // of them.
        for (int i = 0; i < mMaxLength; ++i) {
            mStrokeDrawable.setBounds(mRect);

            int[] stateSet = new int[]{android.R.attr.state_enabled};
            mStrokeDrawable.setState(stateSet);
            mStrokeDrawable.draw(canvas);
            x = mRect.right + mStrokePadding;
            //移动画布
            canvas.save();
            canvas.translate(x, y);
        }

        canvas.restoreToCount(save);
        canvas.translate(0, 0);
    }

    private void drawText(Canvas canvas) {
        float x, y = 0;

        int save = canvas.getSaveCount();
        canvas.translate(0, 0);

        for (int i = 0, length = getEditableText().length(); i < length; ++i) {
            String str = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(mTextColor);
            paint.getTextBounds(str, 0, 1, mRect);
            // The left edge of box i plus half a box gives the box center, and the glyph's bounds
            // center is subtracted; e.g. i 2, width 60 and padding 20 give 160 + 30 = 190 before
            // that offset.
            x = (mStrokeWidth + mStrokePadding) * i - mRect.centerX();
            x += mStrokeWidth / 2;
            // The baseline is half the canvas height plus half the glyph height, which centers the
            // glyph vertically.
            y = canvas.getHeight() / 2 + mRect.height() / 2;
            canvas.drawText(str, x, y, paint);
        }

        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false stops cut, copy and paste actions from running, alongside the disabled
        // long click.
        return false;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on each change that leaves the text at exactly mMaxLength characters, hiding the
        // keyboard before notifying.
        if (getEditableText().length() == mMaxLength) {
            hideSoftInput();
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was explicitly forced open.
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnInputFinishListener = listener;
    }

    public interface OnTextFinishListener {
        /**
         * Receives the full text and the box count once every box is filled.
         */
        void onTextFinish(CharSequence text, int length);
    }

}
