/*
 * Wraps a main RecyclerView adapter with header and footer segments, using the library's
 * header/footer wrapper, and keeps one item list per segment. Item counts and view types come from
 * those lists. Creating and binding views are handed to abstract methods that a subclass
 * implements. Binding also attaches click and long-click handlers that report the item, its offset
 * within its segment, and a kind of 0 for headers or 2 for footers. Add and remove calls change a
 * list first and then notify that segment's adapter with the local index.
 */
package com.wellebex.winner.application.hsactivity.ninecase.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫recyclerView BaseAdapter
 *
 * @param <FI>
 * @param <HI>
 * @param <HeaderVH>
 * @param <FooterVH>
 */
public abstract class BaseHeaderFooterRecyclerAdapterWrapper<FI extends BaseRecyclerItem, HI extends BaseRecyclerItem, HeaderVH extends RecyclerView.ViewHolder, FooterVH extends RecyclerView.ViewHolder>
        extends AbstractHeaderFooterWrapperAdapter<HeaderVH, FooterVH> {

    /**
     * Any of these listeners may stay null; the bound handlers then do nothing on a click but
     * still consume long presses.
     */
    protected OnRecyclerItemClickListener headerClickListener;
    protected OnRecyclerItemClickListener footerClickListener;
    protected OnRecyclerItemLongClickListener headerLongClickListener;
    protected OnRecyclerItemLongClickListener footerLongClickListener;

    // header & footer
    protected List<HI> headerItems;
    /**
     * Index i in each list is the item at offset i of that segment, not at flat position i.
     */
    protected List<FI> footerItems;


    public BaseHeaderFooterRecyclerAdapterWrapper(RecyclerView.Adapter adapter) {
        setAdapter(adapter);

        // Stable ids come from the base wrapper's getItemId, which this class only delegates to.
        setHasStableIds(true);

        footerItems = new ArrayList<>();
        headerItems = new ArrayList<>();
    }


    public void setHeaderClickListener(OnRecyclerItemClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setFooterClickListener(OnRecyclerItemClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setHeaderLongClickListener(OnRecyclerItemLongClickListener headerLongClickListener) {
        this.headerLongClickListener = headerLongClickListener;
    }

    public void setFooterLongClickListener(OnRecyclerItemLongClickListener footerLongClickListener) {
        this.footerLongClickListener = footerLongClickListener;
    }

    /**
     * @return item count of header
     */
    @Override
    public int getHeaderItemCount() {
        return headerItems.size();
    }

    /**
     * @return item count of footer
     */
    @Override
    public int getFooterItemCount() {
        return footerItems.size();
    }

    /**
     * @return header item view type
     */
    @Override
    public int getHeaderItemViewType(int position) {
        // Position here is the offset within the header segment; the same holds for footers below.
        return headerItems.get(position).getViewType();
    }

    /**
     * @return footer item view type
     */
    @Override
    public int getFooterItemViewType(int position) {
        return footerItems.get(position).getViewType();
    }

    /**
     * @return new ViewHolder for header item view
     */
    @Override
    public HeaderVH onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    /**
     * @return new ViewHolder for footer item view
     */
    @Override
    public FooterVH onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    /**
     * bind view holder with footer item
     */
    @Override
    public void onBindFooterItemViewHolder(FooterVH holder, int position) {
        // The item is captured at bind time; the position is looked up from the view when clicked.
        final BaseRecyclerItem item = footerItems.get(position);
        // The cast matches the element type of footerItems; subclasses bind through
        // bindItemViewHolder.
        bindItemViewHolder(holder, (FI) item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footerClickListener != null) {
                    // The position is looked up at click time, so it reflects inserts and removals
                    // made after this bind.
                    footerClickListener.onItemClick(v, item, getFooterPositionForView(v), 2);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (footerLongClickListener != null) {
                    footerLongClickListener.onItemLongClick(v, item, getFooterPositionForView(v), 2);
                }
                // Returning true marks the long press as handled even when no listener is set, so
                // no normal click follows it.
                return true;
            }
        });
    }


    /**
     * bind view holder with header item
     */
    @Override
    public void onBindHeaderItemViewHolder(HeaderVH holder, int position) {
        // The item is fixed when bound and the position looked up on click, as for footers.
        final BaseRecyclerItem item = headerItems.get(position);
        // Kind 0 in these handlers marks a header, compared with 2 for footers.
        bindHeaderViewHolder(holder, (HI) item);
        HsLog.log("test-onBindHeaderItemViewHolder--" + holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headerClickListener != null) {
                    headerClickListener.onItemClick(v, item, getHeaderPositionForView(v), 0);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (headerLongClickListener != null) {
                    headerLongClickListener.onItemLongClick(v, item, getHeaderPositionForView(v), 0);
                }
                return true;
            }
        });
    }

    /**
     * add a new header item
     */
    public void addHeaderItem(HI item) {
        headerItems.add(item);
        // The index is local to the header segment; the new item sits last, at size minus one, for
        // example 0 for the first header.
        getHeaderAdapter().notifyItemInserted(headerItems.size() - 1);
    }

    /**
     * remove the last header item
     */
    public void removeLastHeaderItem() {
        removeHeaderItem(headerItems.size() - 1);
    }

    /**
     * remove a header item
     */
    public void removeHeaderItem(int index) {
        // This guards removeLastHeaderItem on an empty list, whose index would be -1; a non-empty
        // list given a bad index still throws from List.remove.
        if (headerItems.isEmpty()) {
            return;
        }

        headerItems.remove(index);

        // The notification comes after the removal, so the segment adapter already sees the new
        // count.
        getHeaderAdapter().notifyItemRemoved(index);
    }

    /**
     * add a new footer item
     */
    public void addFooterItem(FI item) {
        footerItems.add(item);

        // Same local-index rule as for headers: adding the first footer notifies index 0.
        getFooterAdapter().notifyItemInserted(footerItems.size() - 1);
    }

    /**
     * remove the last footer item
     */
    public void removeLastFooterItem() {
        removeFooterItem(footerItems.size() - 1);
    }

    /**
     * remove a footer item
     */
    public void removeFooterItem(int index) {
        // Same guard as in removeHeaderItem: an empty list returns before remove(-1) is reached.
        if (footerItems.isEmpty()) {
            return;
        }

        footerItems.remove(index);

        getFooterAdapter().notifyItemRemoved(index);
    }

    /**
     * Maps a child view to a segmented position. It finds the ViewHolder, takes its flat adapter
     * position, unwraps that to this wrapper's own position, and then packs the segment and the
     * offset within it into one long.
     */
    private long getItemIdForView(View child) {

        final RecyclerView rv = RecyclerViewAdapterUtils.getParentRecyclerView(child);
        final RecyclerView.ViewHolder holder = rv.findContainingViewHolder(child);
        final int flatPosition = holder.getAdapterPosition();

        // A holder with no current adapter position gives NO_ID instead of a segmented value.
        if (flatPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_ID;
        }

        // Unwrapping converts the position when this wrapper is nested inside another adapter, so
        // the value falls in this adapter's own range.
        final int localPosition = WrapperAdapterUtils.unwrapPosition(rv.getAdapter(), this, flatPosition);

        return getSegmentedPosition(localPosition);
    }

    /**
     * @param child
     * @return the position for the header item view
     */
    public int getHeaderPositionForView(View child) {
        // Only the offset is kept and the segment part is dropped, so the caller must pass a view
        // from the header segment.
        return extractSegmentOffsetPart(getItemIdForView(child));
    }

    /**
     * @param child
     * @return the position for the footer item view
     */
    public int getFooterPositionForView(View child) {
        // Works the same way as getHeaderPositionForView; the result is the offset within
        // whichever segment holds the view.
        return extractSegmentOffsetPart(getItemIdForView(child));
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Subclasses create and fill the views; the click handlers are attached after
     * bindHeaderViewHolder or bindItemViewHolder returns.
     */
    public abstract HeaderVH createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract FooterVH createFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHeaderViewHolder(HeaderVH holder, HI item);

    /**
     * This is called only for footer items, from onBindFooterItemViewHolder.
     */
    public abstract void bindItemViewHolder(FooterVH holder, FI item);
}
