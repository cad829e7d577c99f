/*
 * Simple, non-draggable grid adapter for one group of menu entries on the edit screen, using the
 * header grid's holder and layout. In edit state the corner badge shows an add image, and its
 * click passes the entry and its current position to the add listener. As in the header grid, the
 * look is chosen from the static EditNineCaseActivity.isEditState when each item is bound.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.holder.MenuHeaderRecyclerGridHolder;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.BaseSimpleRecyclerAdapter;
import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.tools.NineCaseHelper;

import java.util.List;

public class MenuRecyclerGridAdapter extends BaseSimpleRecyclerAdapter {

    /**
     * Null until set; while null, badge clicks do nothing.
     */
    OnAddClickListener addClickListener;
    private boolean editMode;
    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * Raw list, but every entry must be a NineCaseModel because bindViewHolder casts each item.
     */
    public MenuRecyclerGridAdapter(List items) {
        super(items);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        bindMenuHolder((MenuHeaderRecyclerGridHolder) holder, (NineCaseModel) item);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createMenuHolder(parent, viewType);
    }

    public MenuHeaderRecyclerGridHolder createMenuHolder(ViewGroup parent, int viewType) {
        return new MenuHeaderRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid_func, parent, false));
    }

    public void bindMenuHolder(final MenuHeaderRecyclerGridHolder holder, final NineCaseModel model) {
        // Edit state shows the badge on a grey-tinted tile; otherwise the badge is hidden and the
        // tile uses the list background.
        if ( EditNineCaseActivity.isEditState) {
            holder.deleteImage.setVisibility(View.VISIBLE);
            holder.itemGridLayout.setBackgroundColor(WinnerApplication.appContext.getResources().getColor(R.color._f7f6f6));
        } else {
            holder.deleteImage.setVisibility(View.GONE);
            holder.itemGridLayout.setBackgroundColor(WinnerApplication.appContext.getResources().getColor(R.color.white_list_bg));
        }
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addClickListener != null) {
                    // The position is read at click time, so it matches the list after earlier
                    // adds and removals.
                    addClickListener.onAddClick(v, model, holder.getAdapterPosition());
                }
            }
        });
        holder.descView.setText(model.getMenuName());
        Bitmap bitmap = NineCaseHelper.getInstance(holder.itemView.getContext()).getIconBitmap(model.getIcon());
        holder.picView.setImageBitmap(bitmap);
        // The holder's badge view is named deleteImage, but here it shows the add image.
        holder.deleteImage.setImageResource(R.drawable.ninecase_edit_add);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public interface OnAddClickListener {
        public void onAddClick(View view, NineCaseModel item, int position);
    }
}
