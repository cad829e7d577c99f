package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.wellebex.winner.application.hsactivity.newmarket.OptionMarketLinearLayout;

/**
 * 可水平滚动的View
 */
public class HVScrollView extends HorizontalScrollView{

    /**
     * This static counter is shared by all instances. It adds the change in left position on every
     * scroll callback, so scrolling to 10 and then 30 gives 30.
     */
    public static int scrollOffset=0;
    OptionMarketLinearLayout optionLayout;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public HVScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public HVScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The touched view becomes the one that drives scrolling. The flag ends true if the view
        // is in leftViews and false if it is in rightViews; rightViews is checked last, so it wins for a view in
        // both.
        OptionMarketLinearLayout.touchedView = this;
        // 记录当前触摸的滚动视图属于哪一组
        for (HVScrollView hvScrollView : OptionMarketLinearLayout.leftViews) {
            if (this == hvScrollView) {
                OptionMarketLinearLayout.leftTouched = true;
                break;
            }
        }

        for (HVScrollView horizontalScrollViews : OptionMarketLinearLayout.rightViews) {
            if (this == horizontalScrollViews) {
                OptionMarketLinearLayout.leftTouched = false;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the touched view forwards scrolls to the linked layout; other views use the default
        // handling.
        if (OptionMarketLinearLayout.touchedView == this&&this.optionLayout!=null) {
            optionLayout.onScrollChanged(l, t, oldl, oldt);
            scrollOffset+=l-oldl;
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
            scrollOffset+=l-oldl;
        }
    }

    public void setOptionMarketLinearLayout(OptionMarketLinearLayout linearLayout){
        this.optionLayout = linearLayout;
    }
}
