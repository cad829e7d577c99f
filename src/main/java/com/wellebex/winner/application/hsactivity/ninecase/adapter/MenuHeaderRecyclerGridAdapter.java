/*
 * Draggable grid adapter for the header group's menu entries. Each tile shows a name and icon, and
 * in edit state a reduce badge whose click asks the delete listener to remove that entry. The look
 * is chosen from the static EditNineCaseActivity.isEditState as read at bind time, so a change of
 * that flag shows only after the items are bound again. A delete is refused with a toast when only
 * one entry is left.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.holder.MenuHeaderRecyclerGridHolder;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.BaseDraggableRecyclerAdapter;
import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.tools.NineCaseHelper;

import java.util.List;

public class MenuHeaderRecyclerGridAdapter extends BaseDraggableRecyclerAdapter {

    private boolean editMode;
    /**
     * Null until set; while null, badge clicks do nothing.
     */
    OnDeleteClickListener deleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public MenuHeaderRecyclerGridAdapter(List<NineCaseModel> items, RecyclerView recyclerView, boolean editMode) {
        super(items, recyclerView);
        this.editMode = editMode;
        this.setDragMode(1);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        // The holder must come from createItemViewHolder and each item must be a NineCaseModel, or
        // the casts throw ClassCastException.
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
        if (EditNineCaseActivity.isEditState) {
            holder.deleteImage.setVisibility(View.VISIBLE);
            // Edit state shows the badge on a grey-tinted tile; otherwise the badge is hidden and
            // the tile uses the list background.
            holder.itemGridLayout.setBackgroundColor(WinnerApplication.appContext.getResources().getColor(R.color._f7f6f6));
        } else {
            holder.deleteImage.setVisibility(View.GONE);
            holder.itemGridLayout.setBackgroundColor(WinnerApplication.appContext.getResources().getColor(R.color.white_list_bg));
        }
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    // The size is checked when the badge is clicked, not at bind time, so with one
                    // entry left only the toast appears and the listener is not called.
                    if (MenuHeaderRecyclerGridAdapter.this.getItemCount() == 1) {
                        Toast.makeText(WinnerApplication.getAppContext(), "请至少订阅一个业务功能入口！", Toast.LENGTH_SHORT).show();
                    } else {
                        // getAdapterPosition is read at click time so it reflects drags and
                        // removals since binding; it is RecyclerView.NO_POSITION (-1) if the
                        // holder has just lost its item.
                        deleteClickListener.onDeleteClick(v, model, holder.getAdapterPosition());
                    }
                }
            }
        });
        holder.descView.setText(model.getMenuName());
        // The icon bitmap is looked up through the NineCaseHelper instance on every bind.
        Bitmap bitmap = NineCaseHelper.getInstance(holder.itemView.getContext()).getIconBitmap(model.getIcon());
        holder.picView.setImageBitmap(bitmap);
        // Set on every bind because the add grid uses the same holder and layout with a different
        // badge image.
        holder.deleteImage.setImageResource(R.drawable.ninecase_edit_reduce);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public interface OnDeleteClickListener {

        public void onDeleteClick(View view, NineCaseModel item, int position);

    }
}
