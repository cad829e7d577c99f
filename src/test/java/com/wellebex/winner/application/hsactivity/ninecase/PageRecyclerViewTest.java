/*
 * Tests, run under Robolectric, that the paged grid builds one indicator dot per page of columns x
 * rows items, hides the indicator when there is only one page, counts the pages again when the
 * grid size changes after the adapter, and keeps the page and its dot when an item is removed.
 * Each test links a PageRecyclerView to a PageIndicatorView and sets an adapter made as an inner
 * instance of that grid. Drags are played by calling the grid's scroll callbacks directly. The
 * selected dot is read from its background colour.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nine-case grid: pages of columns x rows items, one indicator dot per page. */
@RunWith(RobolectricTestRunner.class)
public class PageRecyclerViewTest {

    /**
     * A callback that creates no holders and ignores binds and clicks, because these tests only
     * check page counts and dot state.
     */
    private static final PageRecyclerView.CallBack NO_CALLBACK = new PageRecyclerView.CallBack() {
        @Override
        public NineCaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(NineCaseHolder holder, int position) {
        }

        @Override
        public void onItemClickListener(View view, int position) {
        }

        @Override
        public void onItemLongClickListener(View view, int position) {
        }
    };

    /**
     * Gives n distinct strings, "item0" to "item(n-1)". Only the count matters to the page
     * arithmetic: items(9) gives nine entries.
     */
    private static List<String> items(int n) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            list.add("item" + i);
        }
        return list;
    }

    @Test
    public void nineItemsOnFourByTwoPagesGiveTwoDots() {
        Context context = RuntimeEnvironment.getApplication();
        PageRecyclerView grid = new PageRecyclerView(context);
        PageIndicatorView indicator = new PageIndicatorView(context);
        grid.setIndicator(indicator);
        grid.setGridSize(4, 2);
        // The indicator and the grid size are set before the adapter, so the pages are counted
        // when the adapter arrives. Nine items at 4 x 2 = 8 per page make ceil(9 / 8) = 2 pages,
        // which is two dots.
        grid.setAdapter(grid.new PageAdapter(items(9), NO_CALLBACK));

        assertEquals(2, indicator.getChildCount());
        assertEquals(View.VISIBLE, indicator.getVisibility());
    }

    @Test
    public void onePageHidesTheIndicator() {
        Context context = RuntimeEnvironment.getApplication();
        PageRecyclerView grid = new PageRecyclerView(context);
        PageIndicatorView indicator = new PageIndicatorView(context);
        grid.setIndicator(indicator);
        grid.setGridSize(4, 2);
        PageRecyclerView.PageAdapter adapter = grid.new PageAdapter(items(8), NO_CALLBACK);
        grid.setAdapter(adapter);

        // Eight items fill exactly one page of eight, so there is one dot, and a single page sets
        // the indicator to GONE.
        assertEquals(1, indicator.getChildCount());
        assertEquals(View.GONE, indicator.getVisibility());
        // the adapter keeps one blank page of cells after the items
        assertEquals(8 + 8, adapter.getItemCount());
    }

    @Test
    public void gridSizeSetAfterTheAdapterCountsThePagesAgain() {
        Context context = RuntimeEnvironment.getApplication();
        PageRecyclerView grid = new PageRecyclerView(context);
        PageIndicatorView indicator = new PageIndicatorView(context);
        grid.setIndicator(indicator);
        // The adapter comes before any setGridSize call, so the first page count uses the grid's
        // default size.
        grid.setAdapter(grid.new PageAdapter(items(9), NO_CALLBACK));
        // The grid is measured at 400 x 400 and its right edge is set to 400, so the 400 px drag
        // below matches the grid's width.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.setRight(400);
        drag(grid, 400);
        // 9 items: three pages of 1 x 4, two of 4 x 2, laid out again from the first
        grid.setGridSize(4, 2);
        // After the grid size changes, the dots are rebuilt for two pages, and selection goes back
        // to the first dot even though the drag had moved away from it.
        assertEquals(2, indicator.getChildCount());
        assertTrue(selected(indicator, 0));
    }

    /** A user's drag by dx, from grab to release. */
    private static void drag(PageRecyclerView grid, int dx) {
        // Plays the callbacks in the order a RecyclerView sends them during a user drag: DRAGGING,
        // then one scroll delta, then IDLE.
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        grid.onScrolled(dx, 0);
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static boolean selected(PageIndicatorView indicator, int page) {
        // A dot counts as selected when its GradientDrawable fill is Color.DKGRAY. The cast throws
        // if a dot's background is any other drawable type.
        return ((GradientDrawable) indicator.getChildAt(page).getBackground()).getColor().getDefaultColor() == Color.DKGRAY;
    }

    @Test
    public void removingAnItemOnTheSecondPageKeepsThePage() {
        Context context = RuntimeEnvironment.getApplication();
        PageRecyclerView grid = new PageRecyclerView(context);
        PageIndicatorView indicator = new PageIndicatorView(context);
        grid.setIndicator(indicator);
        grid.setGridSize(4, 2);
        // Eighteen items at eight per page make three pages (8, 8, 2), and the drag below moves to
        // the second one.
        PageRecyclerView.PageAdapter adapter = grid.new PageAdapter(items(18), NO_CALLBACK);
        grid.setAdapter(adapter);
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.setRight(400);
        drag(grid, 400);

        // 17 items still make three pages: the list stays on the second, and so do the dots
        adapter.removeItem(0);
        assertTrue(selected(indicator, 1));
        // A second drag after the removal reaches the third and last dot, so the scroll position
        // still lines up with the pages.
        drag(grid, 400);
        assertTrue(selected(indicator, 2));
    }
}
