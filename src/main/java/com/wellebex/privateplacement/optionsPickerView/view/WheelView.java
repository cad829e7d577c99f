/*
 * A vertical wheel that draws its adapter's items around a centre line. It tracks scrolling as a
 * pixel offset, mTotalScrollY, from the item at mInitPosition. Dragging adds the finger's movement
 * to that offset and redraws. Lifting the finger posts a settle message, which rounds the offset
 * to the nearest item, snaps to it and notifies the listener if the index changed. A fling starts
 * a Timer that runs an InertiaTimerTask every 5 ms, built from this wheel and the fling's vertical
 * velocity. cancelFuture stops that timer on a new touch or a settle.
 */
package com.wellebex.privateplacement.optionsPickerView.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.privateplacement.optionsPickerView.adapter.WheelAdapter;
import com.wellebex.privateplacement.optionsPickerView.interfaces.IPickerViewData;
import com.wellebex.privateplacement.optionsPickerView.listener.OnItemSelectedListener;
import com.wellebex.privateplacement.optionsPickerView.timer.InertiaTimerTask;

import java.util.Timer;

/**
 * A wheel of items scrolled by dragging or flinging (InertiaTimerTask); the item in the middle is
 * the selected one. Its handler takes 1000 (redraw) and 2000 (settle on the nearest item).
 */
public class WheelView extends View {
    /**
     * Message codes for mHandler, which can be obtained through getHandler.
     */
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    /**
     * Pixel scroll relative to mInitPosition. It grows as the finger moves up, which brings later
     * items to the centre.
     */
    private int mTotalScrollY;
    private int mInitPosition;
    /**
     * The index getCurrentItem returns. It changes only in setAdapter, setCurrentItem and settle,
     * never mid-scroll, so readers always see the last settled item.
     */
    private int mSelected;
    private int mVisibleCount = 5;
    private float mLineSpacingMultiplier = 2.0f;
    private boolean mLoop;
    private boolean mAlphaGradient;
    private float mDownY;
    private Timer mTimer;
    private final GestureDetector mGestureDetector;
    /**
     * Bound to the main looper, so messages sent from any thread, including a Timer thread, run
     * invalidate and settle on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 18 dp converted to pixels. The item height and the measured height both follow from this
        // size.
        setTextSize(18 * density);
        mPaint.setColor(Color.GRAY);
        mCenterPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.LTGRAY);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Stops any running fling timer before a new one starts, so only one task moves
                // the wheel at a time.
                cancelFuture();
                mTimer = new Timer();
                // Runs at once, then every 5 ms, on the Timer's own thread.
                mTimer.scheduleAtFixedRate(new InertiaTimerTask(WheelView.this, velocityY), 0, 5);
                return true;
            }
        });
    }

    public void setTextSize(float px) {
        mPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        // Returns to item 0 with no offset and does not call the listener.
        mInitPosition = 0;
        mTotalScrollY = 0;
        mSelected = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int position) {
        // Clamps to [0, count-1]. With no items, the inner min gives -1 and the outer max lifts it
        // to 0.
        mInitPosition = Math.max(0, Math.min(position, getItemsCount() - 1));
        mTotalScrollY = 0;
        mSelected = mInitPosition;
        invalidate();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void cancelFuture() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    public int getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public float getItemHeight() {
        // Text size times spacing, e.g. 18 dp at density 2 is 36 px, and 36 × 2.0 gives a 72 px
        // row.
        return mPaint.getTextSize() * mLineSpacingMultiplier;
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int positionAt(float scrollY) {
        // Rounds the scroll to whole items. With 72 px rows, mInitPosition 3 and a scroll of 100
        // px, 100/72 ≈ 1.39 rounds to 1, giving position 4, which is then clamped to the item
        // range.
        int position = mInitPosition + Math.round(scrollY / getItemHeight());
        return Math.max(0, Math.min(position, getItemsCount() - 1));
    }

    private void settle() {
        cancelFuture();
        int position = positionAt(mTotalScrollY);
        // Snaps the offset to exactly that item, e.g. position 4 from init 3 gives 72 px, so the
        // item sits on the centre line.
        mTotalScrollY = (int) ((position - mInitPosition) * getItemHeight());
        invalidate();
        // The count check keeps an empty wheel from reporting position 0.
        if (position != mSelected && getItemsCount() > 0) {
            mSelected = position;
            if (mListener != null) {
                mListener.onItemSelected(position);
            }
        }
    }

    private static String label(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height depends only on the row height and the visible count, e.g. 72 px × 5 = 360
        // px.
        int height = (int) (getItemHeight() * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
        // Splits the scroll into whole rows and a remainder. A scroll of 100 px with 72 px rows
        // gives an offset of 28 and a center of mInitPosition + 1. Both % and the int cast
        // truncate toward zero, so -100 gives -28 and -1, which stay consistent.
        float offset = mTotalScrollY % itemHeight;
        int center = mInitPosition + (int) (mTotalScrollY / itemHeight);
        // Draws one extra row past each edge so that partly scrolled rows fill the gaps. With 5
        // visible rows, i runs from -3 to 3.
        for (int i = -mVisibleCount / 2 - 1; i <= mVisibleCount / 2 + 1; i++) {
            int position = center + i;
            if (position < 0 || position >= getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row whose centre lies within half a row of the middle uses the centre
            // paint.
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = middle ? mCenterPaint : mPaint;
            if (mAlphaGradient && !middle) {
                // Alpha falls with distance from the centre but never below 20%, i.e. 51 of 255.
                paint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(y - centerY) / centerY)));
            }
            // ascent is negative, so subtracting half of descent + ascent lowers the baseline
            // until the glyphs are centred on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(label(mAdapter.getItem(position)), getWidth() / 2f, baseline, paint);
            // Resets alpha because the two paints are shared by every row and every draw.
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the detector consumes the event, such as the finger-up that ends a fling, the switch
        // is skipped. No settle is posted then, and the inertia timer takes over.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds only the movement since the previous event. Raw screen Y keeps the value
                // independent of where the view sits.
                mTotalScrollY += (int) (mDownY - event.getRawY());
                mDownY = event.getRawY();
                invalidate();
                break;
            default:
                // Up, cancel and every other action post a settle, which runs on a later pass of
                // the main loop.
                mHandler.sendEmptyMessage(MSG_SETTLE);
                break;
        }
        return true;
    }
}
