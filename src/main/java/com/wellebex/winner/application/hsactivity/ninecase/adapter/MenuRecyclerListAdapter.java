/*
 * List of menu groups on the edit screen, where each row holds a title and a nested four-column
 * grid backed by its own MenuRecyclerGridAdapter. When a row titled "我的应用" or "更多应用" is bound, its
 * grid adapter is stored in a field. The refresh, add and remove methods then edit that stored
 * adapter's list and redraw it. The click and add listeners are copied into the grids at bind
 * time, so they must be set before the rows bind.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.holder.MenuEditRecyclerListHolder;
import com.wellebex.winner.application.hsactivity.ninecase.entity.EditItem;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.BaseSimpleRecyclerAdapter;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.OnRecyclerItemClickListener;
import com.wellebex.winner.model.NineCaseModel;

import java.util.ArrayList;
import java.util.List;

public class MenuRecyclerListAdapter extends BaseSimpleRecyclerAdapter {


    private OnRecyclerItemClickListener<NineCaseModel> itemClickListener;
    private MenuRecyclerGridAdapter.OnAddClickListener addClickListener;

    /**
     * Set only by bindEditHolder for a row with the matching title; until then these are null and
     * the methods below do nothing.
     */
    private MenuRecyclerGridAdapter myAppsAdapter;
    private MenuRecyclerGridAdapter moreAppsAdapter;


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        bindEditHolder((MenuEditRecyclerListHolder) holder, (EditItem) item);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createEditHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener<NineCaseModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnAddClickListener(MenuRecyclerGridAdapter.OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Each entry must be an EditItem, because bindViewHolder casts every item.
     */
    public MenuRecyclerListAdapter(List list) {
        super(list);
    }

    public MenuEditRecyclerListHolder createEditHolder(ViewGroup parent, int viewType) {
        return new MenuEditRecyclerListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_edit, parent, false));
    }

    public void bindEditHolder(MenuEditRecyclerListHolder holder, EditItem item) {

        holder.titleView.setText(item.getGroupTitle());

        // The hint line is filled only in edit state and cleared otherwise, so a recycled row does
        // not keep old text.
        if (EditNineCaseActivity.isEditState) {
            holder.childTitleView.setText("点击加号添加应用");
        } else {
            holder.childTitleView.setText("");
        }


        // A new grid adapter is made on every bind, so rebinding a row replaces the one stored
        // earlier.
        MenuRecyclerGridAdapter adapter = new MenuRecyclerGridAdapter(item.getMenuItemList());
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.recyclerView.getContext(), 4));
        holder.recyclerView.setAdapter(adapter);

        // The match is on the exact title text; the "我的应用" grid gets only the item click listener,
        // not the add listener.
        if ("我的应用".equals(item.getGroupTitle())) {
            myAppsAdapter = adapter;
            myAppsAdapter.setClickListener(itemClickListener);
        } else if ("更多应用".equals(item.getGroupTitle())) {
            moreAppsAdapter = adapter;
            moreAppsAdapter.setClickListener(itemClickListener);
            moreAppsAdapter.setOnAddClickListener(addClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void refreshMyApps(String group, NineCaseModel item) {
        if (myAppsAdapter != null)
            myAppsAdapter.notifyDataSetChanged();
    }

    public void refreshMoreApps(String group, NineCaseModel item) {
        if (moreAppsAdapter != null)
            moreAppsAdapter.notifyDataSetChanged();
    }

    public void addToMyApps(String group, NineCaseModel item) {
        // contains uses NineCaseModel's equals, so an entry already present is neither added again
        // nor redrawn.
        if (myAppsAdapter != null && !myAppsAdapter.getItems().contains(item)) {
            // Inserts at the entry's own index, which must lie between 0 and the list size; for
            // example, index 3 in a two-entry list throws IndexOutOfBoundsException.
            myAppsAdapter.getItems().add(item.getIndex(), item);
            myAppsAdapter.notifyDataSetChanged();
        }
    }

    public void addToMoreApps(String group, NineCaseModel item) {
        if (moreAppsAdapter != null && !moreAppsAdapter.getItems().contains(item)) {
            // Unlike addToMyApps, the entry is appended at the end, not placed by its index.
            moreAppsAdapter.getItems().add(item);
            moreAppsAdapter.notifyDataSetChanged();
        }
    }

    public void removeFromMyApps(String group, NineCaseModel item) {
        if (myAppsAdapter != null) {
            // remove(Object) drops the first equal entry; if none is found the list is unchanged
            // but still redrawn.
            myAppsAdapter.getItems().remove(item);
            myAppsAdapter.notifyDataSetChanged();
        }
    }

    public void removeFromMoreApps(String group, NineCaseModel item) {
        if (moreAppsAdapter != null) {
            moreAppsAdapter.getItems().remove(item);
            moreAppsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives whatever the stored adapter's getItems returns, or a new empty list if no "更多应用" row
     * has been bound yet.
     */
    public List<NineCaseModel> getMoreApps() {
        List<NineCaseModel> items = new ArrayList<>();
        if (moreAppsAdapter != null) {
            items = moreAppsAdapter.getItems();
        }
        return items;
    }
}
