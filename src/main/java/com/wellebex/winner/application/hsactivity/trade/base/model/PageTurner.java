/*
 * Maps the widget's up and down gestures to previous and next page moves, leaving bounds, position
 * tracking and the actual load to subclasses. Each move checks the bound, adjusts the zero-based
 * pageIndex, then calls loadPage with a one-based page number, the current position string and the
 * page-size text. When no such page exists, onNoPage runs instead.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.application.widget.PagerListener;
import com.wellebex.winner.tools.Tool;

/**
 * 页转器
 *
 */
public abstract  class PageTurner implements PagerListener {

    protected static final int PAGE_SIZE = 20;

    protected int pageIndex = 0;

    public void reset(){
        pageIndex = 0;
    }

    @Override
    public void up() {
        previousPage();
    }

    @Override
    public void down() {
        nextPage();
    }

    public final void previousPage(){
        if (hasPrevious()) {
            decrementPage();
            // decrementPage runs first, so the page number and the position passed here belong to
            // the page being moved to; pageIndex 1 becomes page 1 with index 0.
            loadPage(pageIndex + 1, getCurrentPosition(), getPageSizeText() );
        } else {
            onNoPage();
        }
    }

    public final void nextPage(){
        if (hasNext()) {
            incrementPage();
            loadPage(pageIndex + 1,getCurrentPosition(), getPageSizeText());
        } else {
            Tool.showToast("已经是最后一页");
            // Unlike previousPage, hitting the end also shows a toast before the hook runs.
            onNoPage();
        }
    }

    public final void reloadPage( ){
        // Reloads the current page without touching pageIndex, for example after a trade changes
        // the data.
        loadPage(pageIndex + 1, getCurrentPosition(), getPageSizeText());
    }

    protected abstract void onNoPage();

    protected abstract void loadPage(int pageIndex, String currentPositionStr, String maxRecord);

    public abstract void fillQuery(TradeQuery tradeQuery);

    protected abstract boolean hasPrevious();

    protected abstract boolean hasNext();

    protected abstract void decrementPage();

    protected abstract void incrementPage();

    protected abstract String getCurrentPosition();

    protected abstract String getPageSizeText();
}
