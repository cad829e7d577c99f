/*
 * Shows a horizontal row of equal-width clickable text tabs, with a coloured underline below the
 * selected one and a thin grey line across the bottom. Callers set titles, and optionally the
 * licai flag, before buildTabs, which creates one TextView per title. Each onDraw recolours the
 * previous and selected tabs and draws both lines. A click reports the tab's index, stored in its
 * tag, to titleClickListener. onPageScrolled and setSelectedIndex move the underline by updating
 * indicatorX and selectedTab, then invalidate.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

/**
 * tab选项卡自定义View
 */
public class FuturesBankTabView extends LinearLayout {
    private Context context; // 上下文环境
    private List<String> titles; // 需要变换的tab选项卡的标题
    /**
     * Left edge in pixels of the underline; because the tabs share the width equally, it is the
     * index times the tab width.
     */
    private int indicatorX = 0; // 指示器的位置，默认为0，即第一个

    private Paint paint; // 画笔
    private int currentIndex = 0; // 当前选中的是哪个titles
    /**
     * At buildTabs time the tabs have width 0, so for a non-zero starting index the underline
     * position is computed once, on the first draw.
     */
    private boolean firstDraw = true; // 是否是初次绘制
    private LinearLayout container;
    /**
     * The tab that was selected at the last draw; the next draw resets its text to the normal
     * colour.
     */
    private TextView previousTab, selectedTab;
    /**
     * When true, the row is 40dp instead of 30dp and the tabs use a larger font and other colours.
     * It must be set before buildTabs to affect size and text.
     */
    private boolean licaiFlag = false;
    /**
     * Read once when the view is created; the value "1" switches the selected colour to the theme
     * colour in onDraw.
     */
    private String themeStyle = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");

    /**
     * Tab选择的点击回调接口
     */
    public interface onTitleClickListener {
        public void onTitleClick(int position);
    }

    onTitleClickListener titleClickListener;

    public FuturesBankTabView(Context context) {
        super(context);
        this.context = context;

    }

    public FuturesBankTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * 设置title
     *
     * @param titles
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }


    public void setLicaiFlag(boolean flag) {
        this.licaiFlag = flag;
    }
    /**
     * 创建的tabWidget的title显示窗口，并设置参数
     */
    public void buildTabs(int cur) {

        // cur must be a valid index into titles, because it picks selectedTab, which onDraw uses
        // without a check.
        this.currentIndex = cur;
        // The same params object sizes both this view and the inner container.
        LinearLayout.LayoutParams linearLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(30));
        if (licaiFlag)
            linearLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(40));
        this.setLayoutParams(linearLayParam);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(this.getContext().getResources().getColor(R.color.color_f6f6f8));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(linearLayParam);
        container.setGravity(Gravity.CENTER);

        // 3. 建立画笔
        paint = new Paint();
        paint.setStrokeWidth(Tool.dpToPx(4));
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(Color.BLUE);// 默认颜色

        //4.设置文本
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layParam.weight = 1;
            layParam.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(layParam);
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            // The index is stored as text and parsed back to an int in tabClickListener.
            tv.setTag("" + i);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
            tv.setTextColor(context.getResources().getColor(R.color._454545));
            if (licaiFlag) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
                tv.setTextColor(context.getResources().getColor(R.color.text_self_information));
            }
            tv.setOnClickListener(tabClickListener);
            container.addView(tv);

        }

        selectedTab = (TextView) container.getChildAt(currentIndex);
        addView(container);
        setMinimumHeight((int) getResources().getDimension(R.dimen.product_detail_button));
        // LinearLayout skips onDraw by default; clearing this flag makes onDraw run so the lines
        // are drawn.
        setWillNotDraw(false);
    }


    /**
     * setTitleClickListener must be called before any tab is clicked, because the listener is used
     * without a null check.
     */
    OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View arg0) {
            titleClickListener.onTitleClick(Integer.parseInt(arg0.getTag().toString()));
        }
    };


    /**
     * 重新绘制这个Tab选项卡视图<br/>
     * ①将上一个tab设置为原色
     * 如果被选中的就设置为红色，
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        String curText = selectedTab.getText().toString();
        if (previousTab != null) {
            previousTab.setTextColor(context.getResources().getColor(R.color._454545));
        }
        selectedTab.setTextColor(context.getResources().getColor(R.color.future_red));
        paint.setColor(context.getResources().getColor(R.color.future_red));
        //引入了多主题后tab下划线，线条被选中的颜色
        if ("1".equals(themeStyle)) {
            selectedTab.setTextColor(ColorUtils.getThemeColor());
            paint.setColor(ColorUtils.getThemeColor());
        }

        if (licaiFlag) {
            selectedTab.setTextColor(context.getResources().getColor(R.color.bottom_press));
            paint.setColor(context.getResources().getColor(R.color.bottom_press));
        }
        textPaint.measureText(curText);
        paint.setStrokeWidth(Tool.dpToPx(2));
        // For example, currentIndex 2 with tabs 360px wide gives indicatorX 720.
        if (currentIndex != 0 && firstDraw) { // if not the first one, then
            // move a litle
            indicatorX = currentIndex * (selectedTab.getWidth()); // 该指示器或者说下滑线的X位置需要根据是第几个有所变化

            firstDraw = false;
        }
        // 当文字画上下划线被选中时，线条的样式
        canvas.drawLine(indicatorX, getHeight() - Tool.dpToPx(1), indicatorX + selectedTab.getWidth(), getHeight() - Tool.dpToPx(1), paint);

        //添加灰色分割线，引入多主题颜色
        paint.setColor(ColorUtils.getColorById(R.color._d6d6d9));
        paint.setStrokeWidth(1);
        // The grey line runs along the bottom edge across the full screen width.
        canvas.drawLine(0, getHeight(), SplashActivity.getScreenWidth(), getHeight(), paint);
        super.onDraw(canvas);
        previousTab = selectedTab;
    }


    /**
     * 在onPagerScrolled中会使用，主要用于和ViewPager联动时 ViewPager页面滚动时，Tab选项卡上也海相应的
     * 下滑线也要发生变化
     *
     * @param nextIndex
     * @param ratio
     */
    public void onPageScrolled(int nextIndex, float ratio) {
        // Uses the width of the old selected tab, which equals every tab's width; for example,
        // width 300, nextIndex 1 and ratio 0.5 give 450.
        indicatorX = (int) (selectedTab.getMeasuredWidth() * (nextIndex + ratio));
        selectedTab = (TextView) container.getChildAt(nextIndex);
        invalidate();
    }

    public onTitleClickListener getTitleClickListener() {
        return titleClickListener;
    }

    /** Selects the tab at index (the page shown), moving the underline to it. */
    public void setSelectedIndex(int index) {
        // Before buildTabs, or for an out-of-range index, the call does nothing.
        if (container == null || index < 0 || index >= container.getChildCount()) {
            return;
        }
        currentIndex = index;
        selectedTab = (TextView) container.getChildAt(index);
        // Before layout the width is 0, but currentIndex is updated, so a first draw that has not
        // happened yet still recomputes the position.
        indicatorX = index * selectedTab.getWidth();
        invalidate();
    }

    public void setTitleClickListener(onTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }


}
