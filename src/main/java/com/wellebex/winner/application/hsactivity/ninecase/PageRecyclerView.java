/*
 * Shows a horizontally scrolling grid in pages and snaps to whole pages after a drag. onScrolled
 * keeps a running scroll offset; when scrolling goes idle after a drag, onScrollStateChanged picks
 * the target page from that offset, scrolls the remainder and updates a PageIndicatorView.
 * PageAdapter pads the data with one page of blank cells, sizes each cell for the page margins,
 * and hands creation, binding and clicks to a CallBack. updatePages keeps the page count, the
 * indicator and the layout manager's scroll gate in step, so setIndicator has to come before
 * setAdapter.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PageRecyclerView extends RecyclerView {

    private int cellWidth;
    private Context context = null;
    private AutoGridLayoutManager layoutManager;
    private PageAdapter adapter = null;

    /**
     * Sum of dx seen while the user drags; its sign gives the snap direction, and a non-zero value
     * marks a drag that still needs a snap.
     */
    private float dragDistance = 0;
    /**
     * Running horizontal offset of the content in pixels; page n (1-based) starts at (n - 1) *
     * getWidth().
     */
    private float scrollOffset = 0;

    private int columns = 1;
    private int rows = 4;
    private int pageCount = 0;
    /**
     * 1-based; the indicator is always given currentPage - 1.
     */
    private int currentPage = 1;
    private int pageMargin = 0;

    private PageIndicatorView indicator = null;

    private int itemIndex = 0;       //当前需要显示的元素

    private int scrollState = SCROLL_STATE_IDLE;

    public interface CallBack {
        NineCaseHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(NineCaseHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        // At construction the adapter field is still null, and the manager is bound to that value.
        layoutManager = new AutoGridLayoutManager(this.context, this.columns, HORIZONTAL, false);
        layoutManager.bind(this, adapter);
        setLayoutManager(layoutManager);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setGridSize(int column, int row) {
        // Non-positive sizes keep the current value; the defaults are 1 column by 4 rows. The
        // replacement manager below is installed without bind.
        this.columns = column <= 0 ? this.columns : column;
        this.rows = row <= 0 ? this.rows : row;
        layoutManager = new AutoGridLayoutManager(this.context, this.columns, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        if (adapter != null) {
            // The new manager lays the grid out from the first page.
            scrollOffset = 0;
            currentPage = 1;
            updatePages();
        }
    }

    public void setPageMargin(int margin) {
        this.pageMargin = margin;
    }

    public void setIndicator(PageIndicatorView indicatorView) {
        this.indicator = indicatorView;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int temp_width = getMeasuredWidth();
        // A quarter of the measured width is the snap threshold used in onScrollStateChanged.
        cellWidth = temp_width / 4;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (PageAdapter) adapter;
        // A new adapter is laid out from the first page.
        scrollOffset = 0;
        currentPage = 1;
        updatePages();
    }

    private void updatePages() {
        // Pages round up: 10 items in a 1 x 4 grid give ceil(2.5) = 3.
        int pages = (int) Math.ceil((double) adapter.items.size() / (double) (this.columns * this.rows));
        if (pages != pageCount) {
            indicator.setPageCount(pages);
            // If pages were lost while the last page was shown, the view moves one page width back
            // and the new last page becomes current.
            if (pages < pageCount && currentPage == pageCount) {
                currentPage = pages;
                int moveLen = -getWidth();
                smoothScrollBy(moveLen, 0);
            }
            indicator.setSelectedPage(currentPage - 1);
            pageCount = pages;
        } else {
            // With an unchanged count, the offset and the indicator stay on the current page.
            indicator.setSelectedPage(currentPage - 1);
        }
        // The indicator is hidden for one page or none; the layout manager gets the same count to
        // allow or block horizontal scrolling.
        if (pageCount > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        layoutManager.setPageCount(pages);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case SCROLL_STATE_DRAGGING: {
                scrollState = SCROLL_STATE_DRAGGING;
                break;
            }
            case SCROLL_STATE_IDLE: {
                // Snapping only runs when dragDistance is non-zero; it is reset after the snap, so
                // the idle that ends the snap scroll itself does nothing.
                if (dragDistance != 0) {
                    scrollState = SCROLL_STATE_IDLE;
                    // Dragged back toward the start, with width 1000 and cellWidth 250: offset
                    // 1600 gives page 2, since 2000 - 1600 = 400 is not under 250, while offset
                    // 1800 gives page 3, because only 200 remain to it.
                    if (dragDistance < 0) {
                        currentPage = (int) Math.ceil(scrollOffset / getWidth());
                        if ((currentPage * getWidth() - scrollOffset) < cellWidth) {
                            currentPage += 1;
                        }
                    } else {
                        // Dragged toward the end: offset 1200 first gives page 3, but it lies only
                        // 200 past page 2's start, under cellWidth, so it stays on page 2; offset
                        // 1400 goes on to page 3. A result past the last page is clamped to
                        // pageCount.
                        currentPage = (int) Math.ceil(scrollOffset / getWidth()) + 1;
                        if (currentPage <= pageCount) {
                            float arg = scrollOffset - (currentPage - 2) * getWidth();
                            if (arg < cellWidth) {
                                currentPage -= 1;
                            }
                        } else {
                            //滑动到了末尾
                            currentPage = pageCount;
                        }
                    }
                    // Scrolls the gap between the chosen page's start and the current offset; for
                    // example, page 2 from offset 1200 is -200.
                    smoothScrollBy((int) ((currentPage - 1) * getWidth() - scrollOffset), 0);
                    indicator.setSelectedPage(currentPage - 1);
                    dragDistance = 0;
                }
                break;
            }
            case SCROLL_STATE_SETTLING: {
                scrollState = SCROLL_STATE_SETTLING;
                break;
            }
            default:
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        scrollOffset += dx;
        // Each dx is added to the offset, but it only counts toward dragDistance while the user is
        // dragging.
        if (scrollState == SCROLL_STATE_DRAGGING) {
            dragDistance += dx;
        }
        super.onScrolled(dx, dy);
    }

    public class PageAdapter extends RecyclerView.Adapter {
        /**
         * Real data; positions at or past its size are blank padding cells.
         */
        private List<?> items = null;
        private int itemHeight;
        CallBack callback = null;
        private int itemWidth = 0;
        private int itemCount = 0;

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindHolder((NineCaseHolder) holder, position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public PageAdapter(List<?> items, CallBack callback) {
            this.items = items;
            this.callback = callback;
            // One extra page of columns * rows cells is appended to the real items; bindHolder
            // hides them.
            itemCount = this.items.size() + columns * rows;
        }

        public NineCaseHolder createHolder(ViewGroup parent, int viewType) {
            if (itemWidth <= 0) {
                // Computed once, from the first parent width: that width less both page margins,
                // divided by rows.
                itemWidth = (parent.getWidth() - (pageMargin * 2)) / rows;
            }
            NineCaseHolder holder = this.callback.onCreateViewHolder(parent, viewType);
            // Measuring with 0 specs (UNSPECIFIED) gives the cell's natural height, which becomes
            // its layout height and the value getItemHeight reports.
            holder.itemView.measure(0, 0);
            holder.itemView.getLayoutParams().width = itemWidth;
            holder.itemView.getLayoutParams().height = holder.itemView.getMeasuredHeight();
            itemHeight = holder.itemView.getMeasuredHeight();
            return holder;
        }

        public void bindHolder(NineCaseHolder holder, final int position) {
            // With one row, every cell carries both margins. Otherwise, within each page of
            // columns * rows cells, the first columns cells get the left margin and the last
            // columns cells get the right one; for 2 x 4, cells 0–1 go left, 6–7 go right and 2–5
            // get none.
            if (rows == 1) {
                holder.itemView.getLayoutParams().width = itemWidth + pageMargin * 2;
                holder.itemView.setPadding(pageMargin, 0, pageMargin, 0);
            } else {
                int ps = columns * rows;
                int cpos = position % ps;
                if (cpos < columns) {
                    holder.itemView.getLayoutParams().width = itemWidth + pageMargin;
                    holder.itemView.setPadding(pageMargin, 0, 0, 0);
                } else if (cpos >= (ps - columns)) {
                    holder.itemView.getLayoutParams().width = itemWidth + pageMargin;
                    holder.itemView.setPadding(0, 0, pageMargin, 0);
                } else {
                    holder.itemView.getLayoutParams().width = itemWidth;
                    holder.itemView.setPadding(0, 0, 0, 0);
                }
            }
            // Any non-negative position has a remainder of 0 to 7, so itemIndex becomes position
            // and serves as both the tag and the data index.
            this.setCurrentItem(position);
            holder.itemView.setTag(itemIndex);

            bindClickListeners(holder, position);
            // Padding cells stay in the layout but invisible, and they are not passed to the
            // callback.
            if (itemIndex < items.size()) {
                holder.itemView.setVisibility(View.VISIBLE);
                this.callback.onBindViewHolder(holder, itemIndex);
            } else {
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        private void setCurrentItem(int position) {
            switch (position % 8) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    itemIndex = position;
                    break;
                default:
                    break;
            }
        }

        private void bindClickListeners(NineCaseHolder holder, final int itemPosition) {
            // Icon and label clicks, and a long press on the whole cell, report the adapter
            // position; the long press is always consumed.
            holder.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClickListener(v, itemPosition);
                }
            });
            holder.labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    callback.onItemClickListener(v, itemPosition);

                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.onItemLongClickListener(v, itemPosition);
                    return true;
                }
            });
        }

        public void removeItem(int position) {
            // Out-of-range positions are ignored. After a removal, cells are refreshed from the
            // first index of the current page with a count of currentPage * columns * rows, and
            // the page count is recomputed.
            if (position < items.size()) {
                this.items.remove(position);
                itemCount--;
                this.notifyItemRemoved(position);
                this.notifyItemRangeChanged((currentPage - 1) * columns * rows,
                        currentPage * columns * rows);
                updatePages();
            }
        }

        public int getItemHeight() {
            return this.itemHeight;
        }
    }

}
