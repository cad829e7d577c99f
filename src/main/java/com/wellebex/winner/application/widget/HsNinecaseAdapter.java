/*
 * Supplies the cells of a grid that is four cells wide. Each item with a title becomes a Button
 * with a top icon, a tag and the shared click listener. Items without a title become blank
 * TextView cells of the same height. setItems pads the list to a multiple of four so that the last
 * row is full.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.model.HsNinecaseItem;

import java.util.List;

public class HsNinecaseAdapter extends BaseAdapter {

    private Context context;
    private int backgroundRes = R.color._fafafa;
    private View.OnClickListener clickListener;
    private List<HsNinecaseItem> items;
    /**
     * Pixel height from the ninecase_case_height dimension, used by every cell.
     */
    private int caseHeight;

    public HsNinecaseAdapter(Context context) {
        this.context = context;
        caseHeight = this.context.getResources().getDimensionPixelSize(R.dimen.ninecase_case_height);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // items must have been supplied through setItems before the grid asks for views.
        HsNinecaseItem item = items.get(position);

        if (item == null || item.title == null) {
            // Button extends TextView, so a recycled Button is replaced here instead of being
            // reused as a blank cell; a recycled plain TextView is returned as it is.
            if (convertView == null || convertView instanceof Button) {
                convertView = new TextView(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, caseHeight);
                convertView.setLayoutParams(params);
                convertView.setBackgroundResource(backgroundRes);
                convertView.setPadding(0, 20, 0, 20);
            }
            return convertView;
        }

        Button button;
        if (!(convertView instanceof Button)) {
            button = new Button(context);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, caseHeight);
            button.setLayoutParams(params);
            button.setBackgroundResource(backgroundRes);
            button.setPadding(0, 20, 0, 20);
            button.setCompoundDrawablePadding(10);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            button.setTextColor(context.getResources().getColorStateList(R.color.btn_color_selector));
        } else {
            button = (Button) convertView;
        }
        String title = item.title;
        // An iconResId of -1 means no icon; any drawable is placed above the text.
        Drawable drawable = item.iconResId == -1 ? null : context.getResources().getDrawable(item.iconResId);
        Object tag = item.tag;

        button.setText(title);
        button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        button.setTag(tag);
        // The listener is attached on every bind, so recycled buttons use the current listener.
        button.setOnClickListener(clickListener);

        return button;
    }

    public void setItems(List<HsNinecaseItem> items, View.OnClickListener clickListener) {
        // Keeps the caller's list itself, so the blank padding items are appended to it. Example:
        // 6 items give 6 % 4 = 2, so 2 blanks are added for a total of 8; 8 items give 0 and add
        // nothing.
        this.items = items;
        int itemNum = this.items.size() % 4;
        if (itemNum > 0) {
            itemNum = 4 - itemNum;
        }
        for (int i = 0; i < itemNum; i++) { // 填补不完整的ITEM数
            this.items.add(new HsNinecaseItem());
        }
        this.clickListener = clickListener;
    }

    /**
     * Applied only when a cell is created, so cells that already exist and are recycled keep the
     * old background.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
