package com.wellebex.winner.application.hsactivity.ninecase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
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

        assertEquals(1, indicator.getChildCount());
        assertEquals(View.GONE, indicator.getVisibility());
        // the adapter keeps one blank page of cells after the items
        assertEquals(8 + 8, adapter.getItemCount());
    }
}
