/*
 * Builds a vertical tab widget: a horizontal bar of TextView tabs with ImageView dividers between
 * them, and a FrameLayout below that holds one content view per tab. Each added tab gets a
 * TabClickListener that moves its content view, found by id inside this view, into the container.
 * Clicking a tab, or calling selectTab, marks it selected, shows its content, hides the previous
 * content and notifies the OnTabChangeListener. currentTabIndex stores the tab's child index in
 * the bar, dividers included, so the public index methods halve it when a divider drawable is set.
 * The first tab added is selected at once.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

/**
 * 分栏控件
 */
public class HsTabView extends LinearLayout {

    /**
     * Holds tabs and dividers in the order they were added; with a divider drawable set, tab n is
     * child 2n and dividers sit at odd indexes.
     */
    private LinearLayout tabBar;

    /**
     * Every content view registered by a tab is reparented here, and only currentContent is left
     * visible.
     */
    private FrameLayout contentContainer;
    private Context context;

    private LayoutParams tabBarLayoutParams;

    /**
     * 分隔条图片
     */
    private Drawable tabDivider = null;

    /**
     * tab背景图片
     */
    private Drawable tabBackground = null;

    /**
     * 标签页背景资源
     */
    private int tabBackgroundResId;

    /**
     * Pixel height for the tab bar; init reads it when building tabBar, so the attribute
     * constructor fills it before calling init, while the Context-only constructor leaves it 0.
     */
    private int tabHeight = 0;

    /**
     * Applied to the selected tab by setCurrentTab; the tab being deselected is set to white
     * instead.
     */
    private int tabTextColor;
    /**
     * 0 means unset: new tabs keep the inflated layout's text size until setTextSize stores a
     * positive value.
     */
    private float tabTextSize = 0.0f;
    private OnTabChangeListener tabChangeListener;

    private View currentContent = null;
    /**
     * Child index within tabBar of the selected tab, not its tab number; -1 means nothing is
     * selected yet and makes addTabInternal select the first tab.
     */
    private int currentTabIndex = -1;

    public HsTabView(Context context) {
        super(context);
        init(context);
    }

    public HsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position: indexes 0 to 3 become the bar background, divider,
        // selected text color and bar height, with resource defaults for the last two. init runs
        // afterwards and only fills drawables that are still null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HsTabView);
        tabBackground = a.getDrawable(0);
        tabDivider = a.getDrawable(1);
        tabTextColor = a.getColor(3, getResources().getColor(
                R.color.home_text_color));
        tabHeight = a.getDimensionPixelOffset(2, (int) getResources().getDimension(
                R.dimen.hs_tabview_height));
        a.recycle();
        init(context);
    }

    /**
     * Stores the size for tabs added later and updates existing ones; the instanceof test skips
     * the ImageView dividers.
     */
    public void setTextSize(float size) {
        tabTextSize = size;
        TextView tv = null;
        int count = tabBar.getChildCount();
        for (int index = 0; index < count; index++) {
            if (tabBar.getChildAt(index) instanceof TextView) {
                tv = (TextView) tabBar.getChildAt(index);
                if (tv != null) {
                    tv.setTextSize(tabTextSize);
                }
            }
        }
    }

    /**
     * Stores the background for tabs added later and applies it to every existing TextView tab,
     * leaving dividers untouched.
     */
    public void setTabItemBackgroupResourceId(int resourceIdinteger) {
        tabBackgroundResId = resourceIdinteger;
        int count = tabBar.getChildCount();
        TextView tv;
        for (int i = 0; i < count; i++) {
            if (!(tabBar.getChildAt(i) instanceof TextView)) {
                continue;
            }
            tv = (TextView) tabBar.getChildAt(i);
            if (tv != null) {
                tv.setBackgroundResource(tabBackgroundResId);
            }
        }
    }

    /**
     * Recolors every tab, selected or not, and stores the color; the next selection change sets
     * the deselected tab back to white.
     */
    public void setTextColor(int color) {
        tabTextColor = color;
        int count = tabBar.getChildCount();
        TextView tv;
        for (int i = 0; i < count; i++) {
            if (!(tabBar.getChildAt(i) instanceof TextView)) {
                continue;
            }
            tv = (TextView) tabBar.getChildAt(i);
            if (tv != null) {
                tv.setTextColor(tabTextColor);
            }
        }
    }

    public void setTabHeight(int height) {
        // The bar height gets Tool.dpToPx(height), while tabHeight keeps the value as passed.
        tabBar.getLayoutParams().height = Tool.dpToPx(height);
        tabHeight = height;
        requestLayout();
        invalidate();
    }

    public Drawable getTabBackgroupDrawable() {
        return tabBackground;
    }

    /**
     * Replaces the bar background immediately and keeps the drawable for getTabBackgroupDrawable.
     */
    public void setTabBackgroupDrawable(int bgId) {
        tabBackground = getResources().getDrawable(bgId);
        tabBar.setBackgroundDrawable(tabBackground);
    }

    public OnTabChangeListener getOnTabChangeListener() {
        return tabChangeListener;
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChanged) {
        this.tabChangeListener = tabChanged;
    }

    public void addTabFromResource(int titleId, int viewId) {
        // Throws RuntimeException when Tool.isEmpty rejects the loaded title. titleId is passed on to
        // the listener.
        String title = context.getResources().getString(titleId);
        if (Tool.isEmpty(title)) {
            throw new RuntimeException("title 不存在 " + titleId);
        }

        addTabInternal(title, viewId, titleId);
    }

    public void addTab(String title, int viewId) {
        addTabInternal(title, viewId, -1);
    }

    /**
     * A divider is inserted before every tab except the first, using tabDivider's intrinsic width,
     * so tabDivider must be non-null here. The click listener captures the tab's child index,
     * which for the third tab is 4 (tab, divider, tab, divider, tab).
     */
    private void addTabInternal(String title, int viewId, int titleId) {
        if (tabBar.getChildCount() > 0) {
            // 增加分隔符
            LayoutParams params = new LayoutParams(tabDivider.getIntrinsicWidth(), LayoutParams.FILL_PARENT);
            params.setMargins(0, 0, 0, 0);

            ImageView divider = new ImageView(getContext());
            divider.setLayoutParams(params);
            divider.setBackgroundDrawable(tabDivider);
            tabBar.addView(divider);
        }

        // 新增加的标签
        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.BOTTOM;
        params.weight = 1;

        // The cast requires item_tabview_element's root view to be a TextView.
        TextView item = (TextView) View.inflate(getContext(), R.layout.item_tabview_element, null);
        item.setLayoutParams(params);

        if (0.0f < tabTextSize) {
            item.setTextSize(tabTextSize);
        }

        item.setText(title);
        item.setBackgroundResource(tabBackgroundResId);// 设置背景
        tabBar.addView(item);

        // The listener must be attached before selectTab(0) below, because selection works through
        // performClick and a tab without a listener would not change anything.
        item.setOnClickListener(new TabClickListener(tabBar.getChildCount() - 1, viewId, title, titleId));
        // Only the first tab added after construction or after removeAllTabs is selected
        // automatically.
        if (currentTabIndex == -1) {
            selectTab(0);
        }
    }

    /**
     * Called from both constructors after any attributes are read, so the drawable defaults here
     * apply only where no attribute supplied one.
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // Set on every init, since no attribute provides a tab background resource.
        tabBackgroundResId = R.drawable.tabview_selector;
        if (null == tabDivider) {
            tabDivider = this.context.getResources().getDrawable(R.drawable.line_fg);
        }

        if (null == tabBackground) {
            tabBackground = this.context.getResources().getDrawable(R.drawable.noselect_tab);
        }

        // tab栏布局,tab图和文案是tab栏子布局
        tabBarLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, tabHeight);
        tabBarLayoutParams.setMargins(0, 0, 0, 0);

        tabBar = new LinearLayout(context);
        tabBar.setLayoutParams(tabBarLayoutParams);
        tabBar.setBackgroundDrawable(tabBackground);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(0, 0, 0, 0);
        addView(tabBar);

        // 内容布局
        LayoutParams contentParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        contentParams.setMargins(0, 0, 0, 0);
        // Weight 1 lets the content area take the height left after the fixed-height tab bar.
        contentParams.weight = 1;

        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(contentParams);
        addView(contentContainer);

        currentTabIndex = -1;
    }

    public void setTabMargins(int left, int top, int right, int bottom) {
        tabBarLayoutParams.setMargins(Tool.dpToPx(left), Tool.dpToPx(top), Tool.dpToPx(right), Tool.dpToPx(bottom));
    }

    private View getTabView(int tabIndex) {
        return tabBar.getChildAt(tabIndex);
    }

    /**
     * Maps a tab number to its child in the bar: with a divider drawable, tab 2 is child 4;
     * out-of-range indexes give null, as getChildAt does.
     */
    public View getTabAt(int index) {
        if (null == tabDivider) {
            return tabBar.getChildAt(index);
        } else {
            return tabBar.getChildAt(index * 2);
        }
    }

    /**
     * 得到当前显示的标签ID
     * 
     * @return 当前显示的标签ID，从0开始
     */
    public int getCurrentTabIndex() {
        // currentTabIndex is a child index, so with dividers child 4 is reported as tab 2.
        if (null == tabDivider) {
            return currentTabIndex;
        } else {
            return currentTabIndex / 2;
        }
    }

    /**
     * n tabs with dividers occupy 2n - 1 children, so (count + 1) / 2 recovers n: 5 children give
     * 3 tabs, and an empty bar gives 0.
     */
    public int getTabCount() {
        int count = tabBar.getChildCount();
        if (null == tabDivider) {
            return count;
        } else {
            return (count + 1) / 2;
        }
    }

    /**
     * Out-of-range indexes are ignored. Selection runs synchronously through the tab's click
     * listener, which does nothing when the tab is already selected.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= getTabCount()) {
            return;
        }
        getTabAt(index).performClick();
    }

    /**
     * index is a child index. The previous tab is cleared only when it differs from the new one,
     * so reselecting keeps its state.
     */
    private void setCurrentTab(int index) {
        if (index < 0 || index >= tabBar.getChildCount()) {
            return;
        }

        if (currentTabIndex >= 0 && currentTabIndex < tabBar.getChildCount() && index != currentTabIndex) {
            getTabView(currentTabIndex).setSelected(false);
            ((TextView) getTabView(currentTabIndex)).setTextColor(Color.WHITE);
        }

        currentTabIndex = index;
        getTabView(currentTabIndex).setSelected(true);
        ((TextView) getTabView(currentTabIndex)).setTextColor(tabTextColor);
    }

    /**
     * Applies to the selected tab only and is not stored, so the next setCurrentTab call replaces
     * it with tabTextColor. With no selection, getChildAt(-1) returns null and nothing happens.
     */
    public void setSelectedTabTextColor(final int color) {
        TextView text = (TextView) getTabView(currentTabIndex);
        if (text != null) {
            text.setTextColor(color);
        }
    }

    /**
     * Null views are ignored, which is the case for tabs whose view id was not found. Only the
     * previously current view is hidden here; the others were set GONE when they were registered.
     */
    private void setCurrentContent(View view) {
        if (view == null) {
            return;
        }

        if (currentContent != null && !currentContent.equals(view)) {
            currentContent.setVisibility(View.GONE);
        }

        currentContent = view;
        currentContent.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏顶部的标签栏
     */
    public void hideTabBar() {
        if (tabBar != null) {
            tabBar.setVisibility(GONE);
        }
    }

    /**
     * 隐藏顶部的指定的标签栏
     */
    public void hideTabAt(int index) {
        // Assumes dividers between tabs: tab index sits at child 2*index, with the divider to its
        // left at 2*index - 1, or the divider after it for the first tab. With three tabs, hiding
        // tab 2 hides children 4 and 3, and hiding tab 0 hides children 0 and 1.
        int count = (tabBar.getChildCount() + 1) / 2;
        if (index >= count) {
            return;
        }

        tabBar.getChildAt(index * 2).setVisibility(GONE);
        if (0 == index) {
            if (tabBar.getChildCount() > 1) {
                tabBar.getChildAt(1).setVisibility(GONE);
            }
        } else {
            tabBar.getChildAt(index * 2 - 1).setVisibility(GONE);
        }
    }

    /**
     * 删除所有标签并隐藏标签栏
     */
    public void removeAllTabs() {
        // Only the bar is emptied; content views stay in contentContainer. Resetting
        // currentTabIndex makes the next added tab selected automatically.
        tabBar.removeAllViews();
        tabBar.setVisibility(View.GONE);
        currentTabIndex = -1;
    }

    /**
     * Affects only dividers added after this call; existing dividers keep their drawable.
     */
    public void setTabDivider(int tabDrawable) {
        this.tabDivider = getResources().getDrawable(tabDrawable);
    }

    interface OnTabSelectionChanged {
        void onTabSelected(int tabIndex, boolean clicked);
    }

    public interface OnTabChangeListener {
        /**
         * Called when a tab is changed
         * 
         * @param tabTitle
         *            the title of the tab
         * @param titleId
         *            the resource id of the tab,if <0,indicates that the title
         *            is specified by user
         */
        public void onTabChanged(CharSequence tabTitle, int titleId);
    }

    /**
     * position is the tab's child index in the bar. tabIndex holds the title resource id, or -1
     * when the tab came from addTab, and it is the value the listener receives.
     */
    private class TabClickListener implements OnClickListener {
        private final int position;
        private final View tabView;
        private final CharSequence title;
        private final int tabIndex;

        /**
         * Runs when a tab is added: the view with viewId is looked up in this view's hierarchy,
         * hidden, detached from any other parent and added to contentContainer. Showing
         * currentContent again afterwards keeps the visible page shown, even when the new tab
         * reuses that same view.
         */
        private TabClickListener(int position, int viewId, CharSequence title, int tabIndex) {
            this.position = position;
            tabView = findViewById(viewId);
            this.title = title;
            this.tabIndex = tabIndex;
            if (tabView != null) {
                tabView.setVisibility(View.GONE);
                if (tabView.getParent() != null && !tabView.getParent().equals(contentContainer)) {
                    ((ViewGroup) tabView.getParent()).removeView(tabView);
                }
                if (tabView.getParent() == null) {
                    contentContainer.addView(tabView);
                }

                if (currentContent != null) {
                    setCurrentContent(currentContent);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Clicking the selected tab does nothing, so the listener fires only when the tab
            // actually changes.
            if (position == currentTabIndex) {
                return;
            }

            setCurrentTab(position);
            setCurrentContent(tabView);

            if (tabChangeListener != null) {
                tabChangeListener.onTabChanged(title, tabIndex);
            }
        }

    }
}
