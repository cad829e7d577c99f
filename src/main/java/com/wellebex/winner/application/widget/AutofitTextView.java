/*
 * Takes the text size present after construction as the largest size, then on each width or text
 * change measures the text with a copy of the view's paint and steps the size down one pixel at a
 * time until the text fits or half the largest size is reached.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A one-line text that shrinks its font (down to half) to fit its width. */
public class AutofitTextView extends TextView {

    private float maxSize;

    public AutofitTextView(Context context) {
        super(context);
        init();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        maxSize = getTextSize();
    }

    private void fit(int width) {
        int avail = width - getPaddingLeft() - getPaddingRight();
        if (avail <= 0 || getText() == null) {
            return;
        }
        Paint p = new Paint(getPaint());
        float size = maxSize;
        p.setTextSize(size);
        // Stops at half even if the text still overflows: starting at 40 px it goes no lower than
        // 20.
        while (size > maxSize / 2 && p.measureText(getText().toString()) > avail) {
            size -= 1;
            p.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // maxSize is 0 until init runs, so text changes reported before then are skipped.
        if (maxSize > 0) {
            fit(getWidth());
        }
    }
}
