/*
 * Base adapter for a flat list of items, where each item supplies its own view type and stable id.
 * Creating and binding views are handed to abstract methods. After each bind, click and long-click
 * handlers are set that pass the item, its bind-time position and kind 1 to optional listeners.
 * The list is held by reference, so the draggable subclass reorders it in place, and updateItems
 * swaps it for another list.
 */
package com.wellebex.winner.application.hsactivity.ninecase.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;

import java.util.List;

/**
 * 可点击的RecyclerView Adapter
 *
 * @param <VH>  viewHolder
 * @param <RI>  recyclerItem
 */
public abstract class BaseSimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, RI extends BaseRecyclerItem> extends RecyclerView.Adapter<VH> {

    // data
    protected List<RI> items; // 九宫列表
    // 点击
    protected OnRecyclerItemClickListener<RI> clickListener;
    protected OnRecyclerItemLongClickListener<RI> longClickListener;

    public BaseSimpleRecyclerAdapter(List<RI> data) {
        items = data;
        // Stable ids need each item's getItemId to be unique in the list and to stay the same
        // while the item is shown.
        setHasStableIds(true);
    }


    public List<RI> getItems() {
        return items;
    }

    /**
     * 更新数据
     * <p>
     * eg:
     * updateItems(recyclerView, items);
     */
    public void updateItems(RecyclerView recyclerView, List<RI> items) {
        // With no RecyclerView the call is ignored and the old list is kept.
        if (recyclerView == null) {
            return;
        }
        // Every later lookup uses the new list at once; the full refresh is posted to the view's
        // message queue.
        this.items = items;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }

    public OnRecyclerItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnRecyclerItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnRecyclerItemLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(OnRecyclerItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * @return new ViewHolder for item view
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * bind view holder with item
     */
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The position captured here is the one given to this bind, and the handlers keep it until
        // the view is bound again.
        final BaseRecyclerItem item = items.get(position);

        // 真正绑定数据
        bindViewHolder(holder, (RI) item);

        //单点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, (RI) item, position, 1);
                }
            }
        });

        // 长按
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, (RI) item, position, 1);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the item, so createItemViewHolder receives the item's own
        // type value.
        return items.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }


    public abstract void bindViewHolder(VH holder, RI item);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);
}
