/*
 * A drawn pill switch whose only state is opened: setOpened changes it and redraws, and the
 * constructor's click listener flips it and then calls the optional listener. It asks for 50 by 30
 * dp, and the drawing scales to whatever size the view gets.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap turns it over and tells the listener (open_switch / close_switch);
 * setOpened shows a state without telling it.
 */
public class SwitchView extends View {
    public interface OnStateChangedListener {
        void open_switch();

        void close_switch();
    }

    private static final int COLOR_ON = Color.rgb(0x4c, 0xd9, 0x64);
    private static final int COLOR_OFF = Color.rgb(0xcc, 0xcc, 0xcc);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip comes first, so opened already holds the new state when the callback is
                // chosen: a switch that was off calls open_switch, one that was on calls
                // close_switch.
                setOpened(!opened);
                if (listener != null && opened) {
                    listener.open_switch();
                } else if (listener != null) {
                    listener.close_switch();
                }
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // invalidate schedules onDraw, which reads opened for both the colour and the knob
        // position.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50 by 30 dp default unless the parent's spec forces another size;
        // at density 2 this asks for 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        // A corner radius of half the height turns the rectangle into a pill.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height, and its centre sits half a height in
        // from the chosen end; with w 100 and h 60 the radius is 28 and the centre x is 30 when
        // off, 70 when on.
        float r = h / 2 - 2;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
