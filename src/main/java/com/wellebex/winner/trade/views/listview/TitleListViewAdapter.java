/*
 * Binds TitleListViewItem rows into an expandable list. Each row has up to four column groups of
 * two texts, an optional date header and stamp, and a hidden menu bar of buttons built from its
 * menu items. Tapping a row with menu items toggles its bar through the expanded array, which
 * getView reads. Tapping a row without menu items, or tapping a menu button, is reported to the
 * OnItemMenuClickListener. setItems must be called whenever the row list changes, so expanded
 * keeps the same length as the rows.
 */
package com.wellebex.winner.trade.views.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.ColorUtils;

import java.util.List;

/**
 * 
 * 带有标题行，且按交易日期分组，添加了Item展开\收折功能的ListViewAdapter
 * 
 */
@SuppressLint("InlinedApi")
public class TitleListViewAdapter extends BaseAdapter {
    private TitleListViewTitle title;
    /**
     * Replace through setItems, which resizes expanded to match.
     */
    List<TitleListViewItem> items;
    
    /**
     * One flag per row telling getView whether its menu bar is shown; all are false after
     * setItems.
     */
    private boolean[] expanded;
    // 是否同时只能展开一个的形式
    private boolean singleExpandMode = true;
    /**
     * Date of the last bound row that had a date; a row's date header shows only when its date
     * differs from this.
     */
    private String lastDate;
    
    /**
     * 0 means unset; getView sets it to 4 on first inflate, and setColumnCount only applies while
     * it is still 0.
     */
    private int columnCount = 0;
    
    OnItemMenuClickListener menuListener;
    private LinearLayout.LayoutParams separatorParams;
    
    protected Context context;
    
    public TitleListViewAdapter(Context context) {
        this.context = context;
        // Separators between menu buttons are 1 px wide and full height, with 4 px margins at top
        // and bottom.
        this.separatorParams = new LinearLayout.LayoutParams(1, -1);
        separatorParams.setMargins(0, 4, 0, 4);
    }
    
    public void setTitle(TitleListViewTitle title) {
        this.title = title;
    }
    
    public TitleListViewTitle getTitle() {
        return title;
    }
    
    public void setItems(List<TitleListViewItem> items) {
        this.items = items;
        expanded = new boolean[items == null ? 0 : items.size()];
    }
    
    /**
     * In single mode every other row collapses: with [true,false,false], toggling 2 gives
     * [false,false,true] and then toggling 2 again gives all false. Either way the list is
     * redrawn.
     */
    public void toggleExpanded(int position) {
        if (singleExpandMode) {
            for (int i = 0; i < expanded.length; i++) {
                expanded[i] = (i == position ? !expanded[i] : false);
            }
        } else {
            expanded[position] = !expanded[position];
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	    // Falls back to four column groups if none was set before the first row was built.
	    if (null == convertView) {
        	if ( columnCount == 0 ) columnCount = 4;
	    	LayoutInflater inflater = LayoutInflater.from(context);
	        convertView = inflater.inflate(R.layout.title_list_item, null);
	    }
        
        TitleListViewItem item = items.get(position);
        String date = item.getDate();
        // lastDate follows binding order, not list position, so whether a header shows depends on
        // which dated row was bound just before; rows without a date never change it.
        if ( !TextUtils.isEmpty(date) && !date.equals(lastDate)) {
            lastDate = date;
            TextView dateText = (TextView) convertView.findViewById(R.id.title_list_items_date);
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(lastDate);
        } else {
            TextView dateText = (TextView) convertView.findViewById(R.id.title_list_items_date);
            dateText.setVisibility(View.GONE);
        }
        if ( columnCount > 0 ) {
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_1), item.getColumn1());
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_2), item.getColumn2());
        } else {
			convertView.findViewById(R.id.title_list_item_column_1).setVisibility(View.GONE);
        }
        if (  columnCount > 1 ) {
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_3), item.getColumn3());
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_4), item.getColumn4());
            // The group is hidden only when both its texts are null, so an item with just column 3
            // still shows the group.
            convertView.findViewById(R.id.title_list_item_column_2).setVisibility(
            		item.getColumn3() == null && item.getColumn4() == null ? View.GONE : View.VISIBLE);
        } else {
        	convertView.findViewById(R.id.title_list_item_column_2).setVisibility(View.GONE);
        }
        if ( columnCount > 2 ) {
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_5), item.getColumn5());
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_6), item.getColumn6());
            convertView.findViewById(R.id.title_list_item_column_3).setVisibility(
            		item.getColumn5() == null && item.getColumn6() == null ? View.GONE : View.VISIBLE);
        } else {
        	convertView.findViewById(R.id.title_list_item_column_3).setVisibility(View.GONE);
        }
        if ( columnCount > 3  ) {
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_7), item.getColumn7());
            bindTextView((TextView) convertView.findViewById(R.id.title_list_item_8), item.getColumn8());
            convertView.findViewById(R.id.title_list_item_column_4).setVisibility(
            		item.getColumn7() == null && item.getColumn8() == null ? View.GONE : View.VISIBLE);
        } else {
        	convertView.findViewById(R.id.title_list_item_column_4).setVisibility(View.GONE);
        }
        
        // A null stamp clears any image left over on a recycled view.
        ImageView stampImage = (ImageView) convertView.findViewById(R.id.title_list_stamp);
        stampImage.setImageDrawable(item.getStamp());
        
        View itemRow = convertView.findViewById(R.id.title_list_items);
        // The position tag tells clickListener which row was tapped; it is reset on each bind
        // because views are recycled.
        itemRow.setTag(position);
        itemRow.setOnClickListener(clickListener);
        
        LinearLayout menuContent = (LinearLayout) convertView.findViewById(R.id.title_list_menu_content);
        // Buttons are rebuilt on every bind, with a dashed separator before each button except the
        // first.
        menuContent.removeAllViews();
        List<TitleListMenuItem> menuItems = item.getMenuItems();
        if (menuItems != null) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (i > 0) {
                    View sepe = new View(context);
                    sepe.setLayoutParams(separatorParams);
                    sepe.setBackgroundResource(R.drawable.dash_line_vertical);
                    menuContent.addView(sepe);
                }
                View v = createMenuButton(position, menuItems.get(i), i);
                menuContent.addView(v);
            }
        } 
        convertView.findViewById(R.id.title_list_menu).setVisibility(expanded[position] ? View.VISIBLE : View.GONE);

        /*交易listview划线*/
		ListView listView = (ListView) parent;
		// The divider is reset on every bind. When the last visible row is expanded and the list
		// is not scrolled, selecting it brings it fully into view.
		Drawable drawable1  = context.getResources().getDrawable(R.drawable.list_div);
		listView.setDivider(drawable1);
		if (listView.getLastVisiblePosition() == position) {
			// 某条记录展开后，将它滚动到列表可视范围内
			if (expanded[position] && parent.getScrollY() == 0) {
				((ListView) parent).setSelection(position);
			}
		}
		convertView.setBackgroundColor(0xFFFFFFFF);
        return convertView;
    }

    /**
     * A null column hides the view; -1 for color or size keeps the value from the layout.
     */
    protected void bindTextView(TextView textView, TextViewItem column) {
        if (null == textView) return ;

        if (null == column) {
            textView.setVisibility(View.GONE);
        } else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(column.getText());
			if (-1 != column.getTextColor()) {
				textView.setTextColor(column.getTextColor());
			}
			if (-1 != column.getTextSize()) {
				textView.setTextSize(column.getTextSize());
			}
		}
    }

    /**
     * Each button takes an equal share of the bar width, with its icon above the text. Its tag
     * packs row and button index as row*10+index: row 3, button 2 gives 32, which clickListener
     * splits back with /10 and %10. This holds only while a row has at most ten menu items.
     */
    private View createMenuButton(int adapterIndex, TitleListMenuItem menu, int itemIndex) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        layout.setGravity(Gravity.CENTER);
        Button btnAction = new Button(context);
        btnAction.setText(menu.getText());
        btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        btnAction.setCompoundDrawablesWithIntrinsicBounds(null, menu.getIcon(), null, null);
        btnAction.setOnClickListener(clickListener);
        btnAction.setTag(adapterIndex * 10 + itemIndex);
		btnAction.setBackgroundColor(ColorUtils
				.getColorById(R.color.skin2_home_mystock_updownpercent_color));
        btnAction.setPadding(0, 0, 0, 0);
        layout.addView(btnAction, layout.getLayoutParams());

        return layout;
    }
    
    /**
     * Row views carry a plain position tag and buttons carry a packed tag; the view id tells them
     * apart.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag();
            if (v.getId() == R.id.title_list_items) {
                if (items.get(tag).getMenuItems() != null) {
                    toggleExpanded(tag);
                } else {
                    if (null != menuListener) {
                        menuListener.onItem(tag);
                    }
                }
            } else {
                int adapterIndex = (int) (tag / 10);
                int itemIndex = tag % 10;
                
                TitleListViewItem item = items.get(adapterIndex);
                if (null != menuListener) {
                    menuListener.onItemMenu(TitleListViewAdapter.this, item.getMenuItems().get(itemIndex), adapterIndex, itemIndex);
                }
            }
        }
    };
    
    public void setOnItemMenuClickListener(OnItemMenuClickListener itemMenuClickListener) {
        this.menuListener = itemMenuClickListener;
    }

    public final int getColumnCount() {
		return columnCount;
	}

	/**
	 * Only the first positive value is kept, and only before getView sets the default, so call
	 * this before the list is shown.
	 */
	public final void setColumnCount(int columnCount) {
		if (this.columnCount == 0 && columnCount > 0) {
			this.columnCount = columnCount;
		}
	}
}
