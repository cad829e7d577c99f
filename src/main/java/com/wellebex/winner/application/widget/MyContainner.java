/*
 * Makes every row of a paging list scroll sideways together, with one shared horizontal offset
 * kept in the DataAdapter. Interception is always on, so every touch reaches onTouchEvent. There a
 * GestureDetector turns horizontal drags into offset changes, ACTION_UP may start a Scroller
 * fling, and computeScroll advances that fling frame by frame. Each change passes through
 * syncScroll, which moves the second child of every visible row and of the optional title bar. A
 * downward flick at the top of the list, or on an empty list, asks the PagerListener for the
 * previous page.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;

import java.lang.reflect.Field;

/**
 * 特定ListView逻辑
 * <p/>
 * 功能描述：
 * 1，列表滚动
 * 2，左右滑动
 */
public class MyContainner extends MovePageListView implements MovePageListView.OnPageMovedListener {

    DataAdapter dataAdapter;
    Scroller scroller;
    /**
     * Set when the current gesture moved the rows sideways; reset on ACTION_DOWN and read on
     * ACTION_UP to cancel click and long-press.
     */
    boolean scrolled = false;
    /**
     * Set by onFling once it has requested the previous page, so ACTION_UP in the same event does
     * not request it again; cleared at the start of every onTouchEvent.
     */
    boolean flipped = false;

    private float pageWidth;

    /**
     * Subtracted from the adapter's maximum offset, so drags and flings stop margin pixels short
     * of the end.
     */
    int margin = 0;
    boolean longPressed = false;
    /**
     * Turned off once a gesture scrolls or flings, so the release does not become an item click;
     * turned back on at ACTION_DOWN.
     */
    private boolean clickEnabled = true;

    private GestureDetector gestureDetector;

    private PagerListener pageListener;

    private SinglePagerListener singlePagerListener;

    LinearLayout titleBar;

    VelocityTracker velocityTracker;

    /**
     * Row under the finger at ACTION_DOWN, kept until clearPressedState unhighlights it and sets
     * it back to null.
     */
    private View pressedView;

    public MyContainner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own page-moved listener; movePrevious, moveNext and moveStop below
        // forward to pageListener and singlePagerListener.
        this.setOnPageMovedListener(this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HListView);

        // First HListView attribute, default 18; setAdapter later passes this value to the
        // adapter's setTextSize.
        pageWidth = array.getFloat(0,18);
        array.recycle();

        scroller = new Scroller(context);

        gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous X minus the current X, so dragging left gives a
                // positive value and raises the offset. Example: offset 100, drag left 30, max
                // offset 200, margin 50 gives px 130; a further 40 would give 170, capped to 150.
                int cur = dataAdapter.getScrollX();
                longPressed = false;
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    clearPressedState(e2);
                    int px = cur + (int) distanceX;

                    // A target below 0 is clamped to 0.
                    if (px < 0)
                        px = 0;

                    if (px > dataAdapter.getMaxScrollX() - margin) {
                        px = dataAdapter.getMaxScrollX() - margin;
                    }

                    // A fling still running is stopped and its end position committed first, so
                    // the drag continues from where the fling would have landed.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        dataAdapter.setScrollX(scroller.getFinalX());
                        syncScroll();
                    }

                    dataAdapter.setScrollX(px);
                    syncScroll();
                    scrolled = true;
                    requestLayout();
                    invalidate();
                    return true;
                }

                return false;
            }

            public void onLongPress(MotionEvent e) {
                longPressed = true;
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Page flips are considered only while the first row is visible.
                if (getFirstVisiblePosition() != 0){
                    return false;
                }

                // A downward flick faster than 200 px/s with under 200 px/s sideways, no vertical
                // scroll and no page move under way requests the previous page.
                if (Math.abs(velocityY) > 200 && Math.abs(velocityX) < 200 && velocityY > 0 && getScrollY() == 0 && !pageMoving) {
                    movePrevious();
                    pageMoving = true;
                    flipped = true;
                }
                // Returns false in every case, so the list still receives this ACTION_UP.
                return false;
            }
        });


    }

    @Override
    public void setAdapter(ListAdapter adapter) {

        if (!(adapter instanceof DataAdapter)) {
            throw new RuntimeException("must use DataAdapter");
        }

        dataAdapter = (DataAdapter) adapter;
        dataAdapter.setTextSize(pageWidth);
        // A new data set always starts at offset 0, and a running fling is stopped so it cannot
        // move the offset afterwards.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        dataAdapter.setScrollX(0);
        syncScroll();


        super.setAdapter(adapter);
    }

    /**
     * 设置fling时每屏预留页边距
     *
     * @param margin
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPageListener(PagerListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setSinglePagerListener(SinglePagerListener singlePagerListener) {
        this.singlePagerListener = singlePagerListener;
    }


    @Override
    public void computeScroll() {
        // Does nothing once the fling is over; while it runs, syncScroll posts another invalidate,
        // which brings the next call.
        if (scroller.computeScrollOffset()) {
            int px = scroller.getCurrX();
            px = px < 0 ? 0 : px;
            dataAdapter.setScrollX(px);

            syncScroll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean flag = true;
        // Reset before the gesture detector runs, because onFling may set it for this same event.
        flipped = false;

        // 手势未处理的事件才交给列表本身
        boolean notConsumed = !gestureDetector.onTouchEvent(ev);
        boolean clearPressed = false;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrolled = false;
                clickEnabled = true;

                int y = (int) ev.getY();
                int x = (int) ev.getX();

                // Touching during a fling stops it at its end position and clears any highlight.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    clearPressed = true;
                    dataAdapter.setScrollX(scroller.getFinalX());
                }
                syncScroll();
                int position = pointToPosition(x, y);

                // Only the first row recorded in a gesture is kept; if no row is under the finger,
                // the child lookup returns null.
                if (null == pressedView){
                    pressedView = getChildAt(position - getFirstVisiblePosition());
                }

                // With rows present, the ListView decides the result below; an empty list returns
                // true so it gets the rest of the gesture and can see a flick on ACTION_UP.
                if (dataAdapter.getCount() != 0) {
                    flag = false;
                } else {
                    flag = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Velocities are in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (scrolled) {
                    longPressed = false;
                    clickEnabled = false;
                    clearPressed = true;
                }
                // On an empty list a downward flick (over 200 px/s down, under 200 px/s sideways)
                // requests the previous page, unless onFling already did so in this event.
                if (dataAdapter.getCount() == 0 && !flipped)
                    if (Math.abs(yVelocity) > 200 && Math.abs(xVelocity) < 200 && yVelocity > 0) {
                        movePrevious();
                    }
                // A sideways release faster than 50 px/s starts a fling, with the velocity negated
                // because a leftward finger raises the offset. Example: xVelocity -800 and
                // yVelocity 100 fling the offset upward at 800 px/s, within 0 to maxScrollX -
                // margin. It returns before the ListView sees this ACTION_UP.
                if (Math.abs(xVelocity) > 50 && Math.abs(yVelocity) < Math.abs(xVelocity)) {
                    scroller.fling(dataAdapter.getScrollX(), 0, (int) (-xVelocity), 0, 0, dataAdapter.getMaxScrollX() - margin, 0, 0);
                    longPressed = false;
                    postInvalidate();
                    clickEnabled = false;
                    return true;
                }
                flag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                flag = false;
                clearPressed = true;
                break;

            default:
                flag = false;
                break;
        }

        // Events the detector took, and all events on an empty list, never reach the ListView; its
        // exceptions are printed and the flag computed above is returned.
        if (dataAdapter.getCount() != 0 && notConsumed) {
            try {
                flag = super.onTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (clearPressed) {
            clearPressedState(ev);
        }

        return flag;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch inside the rows to this onTouchEvent instead of to the
        // rows.
        return true;
    }

    /**
     * 设置边距
     *
     * @param top
     * @param bottom
     * @param left
     * @param right
     */
    public void applyPadding(int top, int bottom, int left, int right) {

        // Each row must be a ViewGroup. Visible rows are padded now and the adapter keeps the
        // padding for later rows; View.setPadding takes left, top, right, bottom, while the
        // adapter takes top, bottom, left, right.
        for (int i = 0; i < this.getChildCount(); i++) {
            ViewGroup vg = ((ViewGroup) this.getChildAt(i));
            vg.setPadding(left, top, right, bottom);
        }

        dataAdapter.setPadding(top, bottom, left, right);
        dataAdapter.setWidthReduction(left + right);
    }


    /**
     * 列表滚动
     */
    final void syncScroll() {
        boolean changed = false;

        for (int i = 0; i < getChildCount(); i++) {
            // Only each row's second child (index 1) is moved.
            View child = ((ViewGroup) getChildAt(i)).getChildAt(1);

            if (child.getScrollX() != dataAdapter.getScrollX()) {
                changed = true;
            }

            child.scrollTo(dataAdapter.getScrollX(), 0);
        }

        // The title bar follows only when some row really moved, or when the list is empty and has
        // no rows to compare.
        if (changed || dataAdapter.getCount() == 0) {

            if (titleBar != null) {
                if (titleBar.getChildAt(1) instanceof ViewGroup) {
                    ((ViewGroup) titleBar.getChildAt(1)).scrollTo(dataAdapter.getScrollX(), 0);
                }
            }
        }

        postInvalidate();
    }

    @Override
    public void createContextMenu(ContextMenu menu) {
        // Context menus open only after a long press not followed by a drag or fling.
        if (longPressed) {
            super.createContextMenu(menu);
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (clickEnabled) {
            return super.performItemClick(view, position, id);
        } else {
            return false;
        }
    }

    public void setTitle(LinearLayout title) {
        this.titleBar = title;
    }

    @Override
    public void movePrevious() {
        if (pageListener != null) {
            pageListener.up();
        }
    }

    @Override
    public void moveNext() {
        if (pageListener != null) {
            pageListener.down();
        }
    }

    @Override
    public void moveStop(int orignalIndex, int index) {
        if (singlePagerListener != null) {
            singlePagerListener.stop(orignalIndex, index);
        }
    }


    /**
     * 清除状态
     * @param ev
     */
    final void clearPressedState(MotionEvent ev) {
        // Unhighlights the list, the row under the touch point, the selected view and the row
        // saved at ACTION_DOWN.
        setPressed(false);
        setSelected(false);
        //清除pressed状态
        int y = (int) ev.getY();
        int x = (int) ev.getX();

        int position = pointToPosition(x, y);

        View target = this.getSelectedView();
        View view = getChildAt(position - getFirstVisiblePosition());

        if (view != null) {
            view.setPressed(false);
            view.setSelected(false);
        }

        if (target != null) {
            target.setSelected(false);
            target.setPressed(false);
        }

        if (null != pressedView){
            pressedView.setPressed(false);
            pressedView.setSelected(false);
            pressedView = null;
        }

        // Removes AbsListView's private pending tap check, read by reflection, so the row cannot
        // be pressed again after the finger moved; if the field is missing or unreadable, the
        // exception is printed and the method returns normally.
        try {
            Field mPendingCheckField = AbsListView.class.getDeclaredField("mPendingCheckForTap");
            mPendingCheckField.setAccessible(true);

            Runnable mPendingCheckForTap = (Runnable) mPendingCheckField.get(this);
            if (mPendingCheckForTap != null) {
                this.removeCallbacks(mPendingCheckForTap);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


}
