/*
 * Wraps the group list adapter with a header row that holds the user's chosen menu entries in a
 * four-column grid. The tiles in that grid can be reordered by long press through the
 * advrecyclerview drag-drop manager. Listeners set through the setters are copied into the header
 * grid when the header binds, so they must be set before that. The wrapper keeps the current
 * header grid adapter, which insertHeaderItem, removeHeaderItem and refreshHeaderGrid edit. It
 * also records in orderChanged whether a drag has moved an entry, for the owner to read through
 * isOrderChanged.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.holder.MenuEditRecyclerListHolder;
import com.wellebex.winner.application.hsactivity.ninecase.entity.EditItem;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.BaseHeaderFooterRecyclerAdapterWrapper;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.OnRecyclerItemClickListener;
import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class MenuRecyclerListHeaderWrapper extends BaseHeaderFooterRecyclerAdapterWrapper implements RecyclerViewDragDropManager.OnItemDragEventListener {

    private MenuHeaderRecyclerGridAdapter headerGridAdapter;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerView.Adapter wrappedAdapter;
    private OnRecyclerItemClickListener<NineCaseModel> itemClickListener;
    private MenuHeaderRecyclerGridAdapter.OnDeleteClickListener deleteClickListener;
    private MenuRecyclerGridAdapter.OnAddClickListener addClickListener;
    private OnHeadEditOnClickListener headEditListener;
    /**
     * Only ever set to true, so once a drag has moved an entry it stays true for the life of this
     * wrapper.
     */
    private boolean orderChanged;
    private int dragStartItemAmount = 1;

    public MenuRecyclerListHeaderWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener<NineCaseModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDeleteClickListener(MenuHeaderRecyclerGridAdapter.OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setOnAddClickListener(MenuRecyclerGridAdapter.OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setOnHeadEditClickListener(OnHeadEditOnClickListener headEditListener) {
        this.headEditListener = headEditListener;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderHolder(parent, viewType);
    }

    public MenuEditRecyclerListHolder createHeaderHolder(ViewGroup parent, int viewType) {
        // The header row uses its own layout but the same holder class as the group rows.
        return new MenuEditRecyclerListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_menu_edit_recycler, parent, false));
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        bindHeader((MenuEditRecyclerListHolder) holder, (EditItem) item);
    }

    /**
     * Each header bind creates a new grid adapter and drag manager and overwrites the fields.
     * The previous drag manager and wrapped adapter are released through releaseDragDrop first.
     */
    public void bindHeader(MenuEditRecyclerListHolder holder, EditItem item) {
        holder.titleView.setText(item.getGroup());
        if (EditNineCaseActivity.isEditState) {
            holder.descView.setText("");
        } else {
            holder.descView.setText("点击进入该应用");
        }

        // The new grid takes the static edit state as it is at this bind.
        headerGridAdapter = new MenuHeaderRecyclerGridAdapter(item.getMenuItemList(), holder.recyclerView, EditNineCaseActivity.isEditState);
        headerGridAdapter.setClickListener(itemClickListener);
        headerGridAdapter.setOnDeleteClickListener(deleteClickListener);

        // Has to run before the fields are overwritten; afterwards the old manager and wrapper
        // could no longer be reached to release them.
        releaseDragDrop();
        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setItemMoveMode(dragStartItemAmount);
        dragDropManager.setOnItemDragEventListener(this);
        // With moving no longer starting a drag and a 750 ms long-press timeout, a drag begins
        // only after a tile is held for 750 ms.
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setLongPressTimeout(750);
        // The RecyclerView is given this wrapped adapter, not headerGridAdapter, so the manager
        // can reorder the items it shows.
        wrappedAdapter = dragDropManager.createWrappedAdapter(headerGridAdapter);

        holder.recyclerView.setAdapter(wrappedAdapter);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.recyclerView.getContext(), 4));

        final DraggableItemAnimator animator = new DraggableItemAnimator();
        holder.recyclerView.setItemAnimator(animator);
        // Attached to the same RecyclerView that now shows its wrapped adapter.
        dragDropManager.attachRecyclerView(holder.recyclerView);


    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return createEmptyItemHolder(parent, viewType);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        // Body rows are passed to onBindItem, which does nothing here.
        onBindItem((MenuEditRecyclerListHolder) holder, (EditItem) item);
    }

    public void onBindItem(MenuEditRecyclerListHolder holder, EditItem item) {
    }

    public MenuEditRecyclerListHolder createEmptyItemHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragPositionChanged(int fromPosition, int toPosition) {

    }

    @Override
    public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Only a drag that succeeded and ended at a new position counts; for example, 2 to 2 or a
        // cancelled drag leaves the flag as it was.
        if (fromPosition != toPosition && result && headerGridAdapter != null) {
            orderChanged = true;
        }
    }

    /**
     * Nulls both fields after releasing them, so a second call does nothing; the owner can call it
     * when the screen is torn down.
     */
    public void releaseDragDrop() {
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
    }

    public boolean isOrderChanged() {
        return this.orderChanged;
    }

    public void refreshHeaderGrid() {
        if (headerGridAdapter != null)
            headerGridAdapter.notifyDataSetChanged();
    }

    public void insertHeaderItem(List<NineCaseModel> datas, NineCaseModel item) {
        // An entry already in the header, by equals, is not inserted again.
        if (headerGridAdapter != null && !headerGridAdapter.getItems().contains(item)) {
            HsLog.log("xm=====" + item.getIndex());
            // Shifts the entry's index down by the number of entries in datas that sort before it;
            // for example, index 5 with datas indexes 1, 3 and 7 gives count 2, so it goes in at
            // 3.
            int count = countIndexBefore(datas, item);
            HsLog.log("xm======" + count);
            // The shifted index must lie between 0 and the header list size, or add throws
            // IndexOutOfBoundsException.
            headerGridAdapter.getItems().add(item.getIndex() - count, item);
            headerGridAdapter.notifyDataSetChanged();
        }
    }

    // Counts the items in the list whose index is smaller than the given item's index
    private int countIndexBefore(List<NineCaseModel> datas, NineCaseModel item) {
        // A null list gives 0, so the entry is inserted at its raw index.
        if (datas == null) return 0;
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getIndex() < item.getIndex()) {
                count++;
            }
        }

        return count;
    }

    public void removeHeaderItem(NineCaseModel item) {
        if (headerGridAdapter != null) {
            // Removes only while more than one entry remains; otherwise it shows the same toast as
            // the header grid's delete badge.
            if (headerGridAdapter.getItems().size() > 1) {
                headerGridAdapter.getItems().remove(item);
                headerGridAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(WinnerApplication.getAppContext(), "请至少订阅一个业务功能入口！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface OnHeadEditOnClickListener {
        public void onHeadEditOnClick();
    }

    /**
     * Matches by menu name, not by equals, and returns the first match; entries with a null or
     * empty name are skipped, and the result is null when nothing matches or the list is null or
     * empty.
     */
    public NineCaseModel findSameMenu(List<NineCaseModel> moreApps, NineCaseModel item) {
        if (moreApps != null && moreApps.size() > 0) {
            for (NineCaseModel model : moreApps) {
                if (model != null && !Tool.isEmpty(model.getMenuName())) {
                    if (model.getMenuName().equals(item.getMenuName())) {
                        return model;
                    }
                }
            }
        }
        return null;
    }
}
