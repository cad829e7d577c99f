/*
 * Draws count dots in a centred horizontal row, the one at the selected index in its own colour;
 * each setter stores its value and calls invalidate so the next draw shows it, and an index
 * outside 0..count-1 leaves every dot unselected.
 */
package com.wellebex.winner.application.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.tools.Tool;

/** A row of points, one per page, the current one filled. */
public class PointIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public PointIndicator(Context context) {
        super(context);
    }

    public PointIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelectedIndex(int index) {
        this.selected = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int w, int h) {
        // Asks for one Tool.dpToPx(10) slot per dot (at least one, so zero dots still get width)
        // and one slot of height; resolveSize lets the parent's spec override both.
        setMeasuredDimension(resolveSize(Tool.dpToPx(10) * Math.max(count, 1), w), resolveSize(Tool.dpToPx(10), h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Tool.dpToPx(3), gap = Tool.dpToPx(10);
        // x is the first dot's centre, moved left by half the row's span: if gap is 30 px in a 200
        // px wide view with 3 dots, centres fall at 70, 100 and 130.
        float x = getWidth() / 2f - (count - 1) * gap / 2, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFF1E6FD9 : 0xFFCCCCCC);
            canvas.drawCircle(x + i * gap, y, r, paint);
        }
    }
}
