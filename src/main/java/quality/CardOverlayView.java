/*
 * Dims the whole view except a rounded, card-shaped window centred in it, and outlines that window
 * in white. The window is sized in onSizeChanged to 85% of the width, with its height taken from
 * the card aspect ratio. getMaskBounds returns a copy, so callers cannot change the stored bounds.
 */
package quality;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview around a card-shaped window (ID card 85.6 x 54 mm) in the middle of the view.
 */
public class CardOverlayView extends View {

    private static final float CARD_RATIO = 85.6f / 54f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mMaskBounds = new Rect();

    public CardOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Partly transparent black for the area outside the window.
        mMaskPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4);
    }

    public Rect getMaskBounds() {
        return new Rect(mMaskBounds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = (int) (w * 0.85f);
        // For example, w 1000 gives width 850 and height 850 / 1.585 ≈ 536. Halving the leftover
        // space on each axis centres the window.
        int height = (int) (width / CARD_RATIO);
        mMaskBounds.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // EVEN_ODD makes the inner rounded rect a hole in the full-view rect, so the mask paint
        // covers only the area outside the window.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(new RectF(mMaskBounds), 16, 16, Path.Direction.CW);
        canvas.drawPath(path, mMaskPaint);
        canvas.drawRoundRect(new RectF(mMaskBounds), 16, 16, mBorderPaint);
    }
}
