/*
 * Adapts a list of CenterControlData into a grid of icon cells whose tap behaviour depends on two
 * flags: outside edit mode a tap goes to onItemClick, and in edit mode it goes to onDeleteClick or
 * onAddClick depending on deleteMode. In edit mode without delete mode, binding marks each cell as
 * already added or addable by comparing serial numbers with the icon list in iconData, so
 * setIconData must be called before such a bind. The adapter keeps the list reference passed to
 * setItemList, and onItemMove reorders that same list in place, so getItemList reflects drag
 * reordering. The mode setters only store flags, so the caller must trigger a rebind.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.List;

public class ControlHomeIconSettingGridRecyclerAdapter extends RecyclerView.Adapter implements OnItemMoveListener {
	
    private Context context;
    private LayoutInflater inflater;

    List<CenterControlData> itemList;
    private static final long dragDelay = 100;
    boolean editMode, deleteMode;
    long timestamp;
    ItemTouchHelper itemTouchHelper;
    ControlHomeIconSettingListListener listener;
    private ControlHomeIconData iconData;
    
    public void setListener(ControlHomeIconSettingListListener listener){
    	this.listener = listener;
    }
    
    public ControlHomeIconSettingGridRecyclerAdapter(Context context, ItemTouchHelper itemTouchHelper) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.control_home_icon_more_setting_item, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if(editMode){
                	if(deleteMode){
                		// deleteItem and addItem re-read the adapter position themselves and
                		// ignore a stale position or one beyond the current list.
                		deleteItem(holder);
                	}else{
                		addItem(holder);
                	}
                }else{
                	if(listener != null){
                    	listener.onItemClick(itemList.get(position));
                	}
                }
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener and any drag handling
        // still receive the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
        	MyViewHolder h = (MyViewHolder) holder;
        	// A default home icon is passed as placeholder for the image load.
        	ControlToolUtils.loadImageWithPlaceholder(itemList.get(position).getImg(), h.iconView, context, R.drawable.icon_home_default);
        	h.textView.setText(itemList.get(position).getText());
        	if(editMode){
        		h.rootView.setBackgroundResource(R.color._f5f5fa);
        		h.editView.setVisibility(View.VISIBLE);
        		
        		// In delete mode this bind leaves the badge image and canAdd untouched, so a
        		// recycled holder keeps what an earlier bind set.
        		if(!deleteMode){
        			// For example, an item with serial number S7 gets the added badge and canAdd
        			// false when iconData's list holds any entry with serial number S7.
        			if(isAdded(itemList.get(position))){
        				h.editView.setImageResource(R.drawable.icon_home_added);
        				h.canAdd = false;
        			}else{
        				h.editView.setImageResource(R.drawable.icon_home_add);
        				h.canAdd = true;
        			}
        		}
        		
        	}else{
        		h.rootView.setBackgroundResource(R.color.transparent);
        		// INVISIBLE rather than GONE keeps the badge's space, so cells keep the same
        		// layout in both modes.
        		h.editView.setVisibility(View.INVISIBLE);
        	}
        }
    }
    
    /**
     * Linear scan matching on getSerialNo, run once per bind; it needs iconData and its icon list
     * to be non-null, and the item's serial number must be non-null because equals is called on
     * it.
     */
    private boolean isAdded(CenterControlData data){
    	ArrayList<CenterControlData> icons = iconData.getmIconList();
    	for(int i = 0; i < icons.size(); i ++){
    		if(data.getSerialNo().equals(icons.get(i).getSerialNo())){
    			return true;
    		}
    	}
    	return false;
    }

    @Override
    public int getItemCount() {
    	// Before setItemList is called the grid is simply empty.
    	if(itemList == null){
    		return 0;
    	}
        return itemList.size();
    }
    
    private void deleteItem(MyViewHolder holder){
    	int position = holder.getAdapterPosition();
    	// A position past the end can occur when the list shrank after the holder was bound; such
    	// a tap is dropped instead of throwing.
    	if(position == RecyclerView.NO_POSITION || position > itemList.size() -1){
    		return;
    	}
    	CenterControlData data = itemList.get(position);
    	if(listener != null){
    		listener.onDeleteClick(data);
    	}
    }
    
    private void addItem(MyViewHolder holder){
    	int position = holder.getAdapterPosition();
    	if(position == RecyclerView.NO_POSITION || position > itemList.size() -1){
    		return;
    	}
    	CenterControlData data = itemList.get(position);
    	if(listener != null){
    		listener.onAddClick(data);
    	}
    }

    /**
     * Remove then insert shifts the items in between, e.g. [A,B,C] moving 0 to 2 gives [B,C] and
     * then [B,C,A]; notifyItemMoved animates the move without rebinding, and both indexes must lie
     * inside the list.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        CenterControlData data = itemList.get(fromPosition);
        itemList.remove(fromPosition);
        itemList.add(toPosition, data);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Holder for one grid cell; the drag callbacks are empty, and canAdd is set only while binding
     * in add mode.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
    	
    	private View rootView;
        private ImageView iconView, editView;
        private TextView textView;
        private boolean canAdd = true;
        
        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.image_view);
            editView = (ImageView) itemView.findViewById(R.id.img_edit);
            textView = (TextView) itemView.findViewById(R.id.text_view);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }
    }

	public List<CenterControlData> getItemList() {
		return itemList;
	}

	public void setItemList(List<CenterControlData> iconList) {
		this.itemList = iconList;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	public ControlHomeIconData getIconData() {
		return iconData;
	}

	public void setIconData(ControlHomeIconData iconData) {
		this.iconData = iconData;
	}
}
