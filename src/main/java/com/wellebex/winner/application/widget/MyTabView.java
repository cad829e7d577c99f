/*
 * Builds a tab switcher: a vertical layout holding a horizontal strip of text tabs and a content
 * area, with the strip above the content unless tabPosition is 1. setTabs creates one equal-width
 * tab per title. A tap on a tab moves the highlight, tells the OnTabViewSelectedListener the tab's
 * 1-based tag and keeps that tag as currentIndex. The content area shows one view at a time,
 * swapped by setContentView, showLoading and clearContent.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * tab切换组件
 * 
 */
public class MyTabView extends LinearLayout {

    /**
     * 1 places the tabs below the content, any other value above; only the int constructor sets
     * it, and init reads it once.
     */
    private int tabPosition = 0;

    private LinearLayout tabContainer;
    private LinearLayout contentContainer;
    /**
     * The click handler uses it without a null check, so setTabs must be given an index inside the
     * tab range before any tap.
     */
    TextView selectedTab;
    private List<TextView> tabViews = new ArrayList<TextView>();
    private LoadingView loadingView;
    private String[] tabTitles;
    /**
     * Holds the index passed to setTabs until the first tap, then the tapped tab's 1-based tag.
     */
    int currentIndex = 1;
    /**
     * When true, tapping the already selected tab is ignored; when false, that tap notifies the
     * listener again.
     */
    boolean selectable = true;

    public MyTabView(Context context) {
        super(context);
        init();
    }

    public MyTabView(Context context, int tabPosition) {
        super(context);
        this.tabPosition = tabPosition;
        init();
    }

    public MyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    OnTabViewSelectedListener onTabSelectedListener;

    /*
     * 触发选中按钮事件
     */
    public void selectTab(int i) {
        ((TextView) tabContainer.getChildAt(i)).performClick();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        loadingView = new LoadingView(getContext());
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(this.getResources().getColor(R.color._f6f6f7));

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);

        param.setMargins(0, 0, 0, 0);

        tabContainer.setLayoutParams(param);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The int constructor assigns tabPosition before calling init, so the order chosen here
        // sees it.
        if (tabPosition == 1) {
            addView(contentContainer);
            addView(tabContainer);
        } else {
            addView(tabContainer);
            addView(contentContainer);
        }


    }

    public void setTabMargin(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
        param.setMargins(left, top, right, bottom);
    }

    /**
     * 设置切换按钮
     *
     * @param tabs
     */
    public void setTabs(final String[] tabs, int tabTextSize, int height, TabType tabType, int index) {
        // The titles are copied so refreshTabs can restore them later.
        tabTitles = tabs.clone();
        currentIndex = index;
        for (int i = 0; i < tabs.length; i++) {
            TextView view = null;
            view = new CustomTextView(getContext());
            // Width 0 with weight 1 shares the strip equally among the tabs; height is given in
            // dp.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, Tool.dipToPx((float) height), 1f));
            view.setText(tabs[i]);

            // A lone tab is left-aligned with 20 px of left padding and gets no background.
            if (tabs.length != 1) {
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, 0, 0, 0);
            } else {
                view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                view.setPadding(20, 0, 0, 0);
            }

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            // Tags are 1-based: the first tab reports 1.
            view.setTag(i + 1);

            // With several tabs, NORMAL gives every tab but the last the left drawable and the
            // last none; INDICATOR gives all of them the indicator drawable.
            if (tabs.length != 1) {

                if (i == tabs.length - 1) {
                    if (tabType != TabType.NORMAL) {
                        view.setBackgroundResource(R.drawable.stock_detail_tab_indicater);
                    }
                } else {
                    if (tabType == TabType.NORMAL) {
                        view.setBackgroundResource(R.drawable.stockdetail_tab_left);
                    } else {
                        view.setBackgroundResource(R.drawable.stock_detail_tab_indicater);
                    }
                }
            }

            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (selectedTab == v && selectable) {
                        return;
                    }
                    // The previous tab turns grey and the tapped one red before the listener runs.
                    selectedTab.setSelected(false);
                    selectedTab.setTextColor(MyTabView.this.getResources().getColor(R.color._676769));

                    v.setSelected(true);
                    selectedTab = (TextView) v;
                    selectedTab.setTextColor(ColorUtils.getColorById(R.color.future_red));
                    onTabSelectedListener.onTabViewSelected((int) (v.getTag()));
                    currentIndex = (int) (v.getTag());

                }
            });

            // index is compared with the 0-based loop counter, so tabs[index] starts highlighted;
            // example: index 0 highlights the first tab, whose tag is 1.
            if (i == index) {
                this.selectedTab = view;
                view.setSelected(true);
                view.setTextColor(ColorUtils.getColorById(R.color.future_red));
            } else {
                view.setTextColor(getResources().getColor(R.color._676769));
            }
            tabViews.add(view);
            tabContainer.addView(view);

        }

        // tabViews is already this list, so the same reference is stored again.
        setTabView(tabViews);
    }

    public void setSelect(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTabView(List<TextView> list) {
        this.tabViews = list;
    }

    public List<TextView> getTabViews() {
        return this.tabViews;
    }

    public void showLoading() {
        int height = contentContainer.getHeight();
        // The loading view is resized only when its height differs from the content area's by more
        // than 5 px.
        if (Math.abs(height - loadingView.getHeight()) > 5) {
            loadingView.adjustHeight(height);
        }
        contentContainer.removeAllViews();
        contentContainer.addView(loadingView);
    }

    public void setContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView);
    }

    public View getShowView() {
        // Returns null when the content area is empty.
        return contentContainer.getChildAt(0);
    }

    public void setViewLayoutHeight(int height) {
        // New layout params have no margins, so margins from setContentMargin are lost;
        // setContentLayout does the same, so set margins after either.
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setContentLayout(int height, int weight) {
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, weight));

    }

    public void setViewLayoutBg(int resId) {
        contentContainer.setBackgroundResource(resId);
    }

    public void setContentMargin(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        param.setMargins(left, top, right, bottom);
    }

    /**
     * Chooses the tab backgrounds in setTabs.
     */
    public static enum TabType {
        // 普通
        NORMAL,
        INDICATOR
    }

    public static  interface OnTabViewSelectedListener {
        public void onTabViewSelected(int position);
    }

    public void setOnTabSelectedListener(OnTabViewSelectedListener l) {
        this.onTabSelectedListener = l;
    }

    public void hideTabs() {
        tabContainer.setVisibility(View.GONE);
    }

    /**
     * Restores the saved titles and highlights the first tab with colors other than those setTabs
     * uses; the listener is not called and currentIndex is unchanged.
     */
    public void refreshTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            final TextView yearText = tabViews.get(i);
            yearText.setText(tabTitles[i]);
            if (i == 0) {
                this.selectedTab = yearText;
                yearText.setSelected(true);
                yearText.setTextColor(getResources().getColor(R.color._b4a46b));
            } else {
                yearText.setSelected(false);
                yearText.setTextColor(getResources().getColor(R.color._333333));
            }
        }

    }

    public void clearContent() {
        contentContainer.removeAllViews();
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    static class CustomTextView extends TextView {
        public CustomTextView(Context c) {
            super(c);
        }

        public CustomTextView(Context c, AttributeSet a) {
            super(c, a);
        }

        public CustomTextView(Context c, AttributeSet a, int d) {
            super(c, a, d);
        }

    }

}
