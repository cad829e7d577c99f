/*
 * Another tab row of equal-width text tabs, with a fixed 38dp row, 37dp tabs and a settable text
 * size. The selected tab is marked by an error-colour background and a 4dp underline. titles and
 * any setTextSize call must come before buildTabs. Each onDraw first resets every tab to the
 * border background and volume text colour, then highlights the selected tab. Clicks,
 * onPageScrolled and indicatorX work the same way as in the other tab view.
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
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

/**
 * tab选项卡自定义View
 */
public class FuturesBankTradeView extends LinearLayout {
    private Context context; 
    private List<String> titles; //需要变换的tab选项卡的标题
    private int indicatorX = 0; // 指示器的位置，默认为0，即第一个

    private Paint paint; // 画笔
    private int currentIndex = 0; //当前选中的是哪个titles
    private boolean firstDraw = true; // 是否是初次绘制
    private LinearLayout container;
    private TextView previousTab, selectedTab;
    /**
     * Taken from resources when the view is created; setTextSize affects only tabs built after it
     * is called.
     */
    private float textSize = getResources().getDimensionPixelSize(R.dimen.font_smaller);


    /**
     * Tab选择的点击回调接口
     */
    public interface onTitleClickListener {
        public void onTitleClick(int position);
    }

    onTitleClickListener titleClickListener;

    public FuturesBankTradeView(Context context) {
        super(context);
        this.context = context;
    }

    public FuturesBankTradeView(Context context, AttributeSet attrs) {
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


    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * 创建的tabWidget的title显示窗口，并设置参数
     */
    public void buildTabs(int cur) {

        this.currentIndex = cur;
        // The row is 38dp and the tabs 37dp, so a 1dp strip of this view's border-colour
        // background shows beneath them.
        LinearLayout.LayoutParams linearLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(38));
        this.setLayoutParams(linearLayParam);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(ColorUtils.getBorderColor());
        linearLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool.dpToPx(37));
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
            LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(0, Tool.dpToPx(37));
            layParam.weight = 1;
            layParam.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(layParam);
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            tv.setTag("" + i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(context.getResources().getColor(R.color._454545));
            tv.setOnClickListener(tabClickListener);
            container.addView(tv);
        }

        // cur must index an existing tab, because onDraw uses selectedTab without a check.
        selectedTab = (TextView) container.getChildAt(currentIndex);
        addView(container);
        // LinearLayout skips onDraw by default; this lets the highlight and underline be drawn.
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
     * 把所有的tab标签的背景色和字体颜色恢复成一致
     */
    public void resetTabColors() {

        // Requires buildTabs first and loops over titles.size(), so the list must still match the
        // number of built tabs.
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = (TextView) container.getChildAt(i);
            textView.setBackgroundColor(ColorUtils.getBorderColor());
            textView.setTextColor(ColorUtils.getVolumeColor());
        }

    }

    /**
     * 重新绘制这个Tab选项卡视图<br/>
     * ①将上一个tab设置为原色
     * 如果被选中的就设置为红色，
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (previousTab != null) {
            previousTab.setTextColor(ColorUtils.getVolumeColor());
            previousTab.setBackgroundColor(ColorUtils.getBorderColor());
        }
        resetTabColors();

        // The selected tab's text colour is not changed here, so it keeps the volume colour set by
        // resetTabColors.
        selectedTab.setBackgroundColor(ColorUtils.getErrorTextColor());

        paint.setColor(context.getResources().getColor(R.color._e96300));
        paint.setStrokeWidth(Tool.dpToPx(4));

        // For example, currentIndex 1 with tabs 400px wide gives indicatorX 400 on the first draw.
        if (currentIndex != 0 && firstDraw) { // if not the first one, then
            // move a litle
            indicatorX = currentIndex * (selectedTab.getWidth()); // 该指示器或者说下滑线的X位置需要根据是第几个有所变化

            firstDraw = false;
        }
        // The underline spans exactly one tab width, 1dp above the bottom edge.
        canvas.drawLine(indicatorX, getHeight() - Tool.dpToPx(1), indicatorX + selectedTab.getWidth(), getHeight() - Tool.dpToPx(1), paint);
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
        // For example, width 250, nextIndex 2 and ratio 0.2 give 550; equal tab widths make the
        // old tab's width valid here.
        indicatorX = (int) (selectedTab.getMeasuredWidth() * (nextIndex + ratio));
        selectedTab = (TextView) container.getChildAt(nextIndex);
        invalidate();
    }

    public onTitleClickListener getTitleClickListener() {
        return titleClickListener;
    }

    public void setTitleClickListener(onTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }
}
