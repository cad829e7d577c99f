/*
 * A horizontal scroll view that claims sideways drags, and hands the gesture to its parent when it
 * is already at the left edge and dragged to the right.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 水平滚动视图
 */
public class HorizontalScrollTitleView extends HorizontalScrollView {

    public HorizontalScrollTitleView(Context context) {
        super(context);
    }

    public HorizontalScrollTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private int lastX = 0;
    private int lastY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The base call keeps HorizontalScrollView's own drag tracking current. Its result is
        // discarded in favour of the direction test below.
        super.onInterceptTouchEvent(ev);
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
        case MotionEvent.ACTION_MOVE: {
            // The move is compared with the previous event, not the down point. A move from
            // (100,50) to (112,55) has deltaX 12 over deltaY 5, so it is intercepted.
            int deltaX = x - lastX;
            int deltaY = y - lastY;
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                intercepted = true;
            } else {
                intercepted = false;
            }
            break;
        }
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            break;
        default:
            break;
        }
        lastX = x;
        lastY = y;
        return intercepted;
    }

    private float downX;
    /**
     * True asks the parent not to intercept, and false hands the gesture to the parent. It is
     * reset to true on up or cancel.
     */
    private boolean parentTouchAllowed = true;// 默认不允许父组件拦截滑动

    public boolean onTouchEvent(MotionEvent ev) 
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) 
        {
            downX = ev.getX();
        }

        if(ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            //当前滑动到最左端 向左滑动
            if(getScrollX()==0 && (downX - ev.getX()) <= -10)//此时允许父组件拦截事件
            {
                parentTouchAllowed = false;   
            }
        }


        if(ev.getAction()==MotionEvent.ACTION_UP || ev.getAction()==MotionEvent.ACTION_CANCEL)
        {
            parentTouchAllowed = true;
        }

        //不拦截
        if(parentTouchAllowed)
        {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        }
        else
        {
            getParent().requestDisallowInterceptTouchEvent(false);
            // Returning false stops this view from consuming events once the parent may take over.
            return false;
        }
    }


}
