package com.wellebex.winner.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One page of a tab pager. It builds its views the first time it is shown (initPage, then
 * initViews and initView), and loads its data each time it is shown (loadData, loadItems,
 * loadMenuItems). The bundle passed with showPage is there through getBundle.
 */
public class TabPage extends LinearLayout {

    protected TabViewPagerController controller;
    private Bundle bundle = new Bundle();
    private boolean initialized;
    private boolean showing;

    public TabPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TabPage(Context context, TabViewPagerController controller) {
        this(context);
        this.controller = controller;
    }

    public void setTabViewPagerController(TabViewPagerController controller) {
        this.controller = controller;
    }

    public TabViewPagerController getTabViewPagerController() {
        return controller;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Builds the page's views; runs once, before the first show. */
    protected void initPage() {
        initViews();
        initView();
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void loadItems() {
    }

    protected boolean loadMenuItems() {
        return false;
    }

    protected void onPageShow() {
        if (!initialized) {
            initialized = true;
            initPage();
        }
        showing = true;
        loadMenuItems();
        loadData();
        loadItems();
    }

    protected void onPageHide() {
        showing = false;
    }

    void show() {
        onPageShow();
    }

    void hide() {
        if (showing) {
            onPageHide();
        }
    }
}
