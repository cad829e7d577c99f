/*
 * Lists stock name and code suggestions from a Stock list, on top of an ArrayAdapter that is built
 * with a separate string list. getCount, getItem, getView and the lookup helpers all read stocks
 * and never the superclass's strings, so the two lists are independent. getItem returns the code
 * string at a position. The filter does no matching on the typed text: it reports the whole stock
 * list whenever the list has more than one entry, and only in that case asks the view to redraw.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 此类负责数据源和ListView之间的桥梁，负责将数据源的数据，
 * 一条一条的绘制到列表中，每一条显示代码填写输入的提示
 *
 */
public class MyCodeSearchAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    /** 过滤器*/
    private ArrayFilter filter;

    private ArrayList<Stock> stocks;

    /**
     * Returns the code string, not the Stock; getStock returns the object.
     */
    @Override
    public Object getItem(int position) {
        return getCodeAt(position);
    }

    public MyCodeSearchAdapter(Context context, ArrayList<Stock> stocks, ArrayList<String> list) {

        super(context, R.layout.trade_code_tip_item1, list);
        inflater = LayoutInflater.from(context);
        this.stocks = stocks;
    }

    /**
     * Returns null only when there is no list. An index out of range still throws from
     * ArrayList.get.
     */
    public Stock getStock(int index) {
        if (this.stocks != null) {
            return stocks.get(index);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (stocks.size() == 0) {
            return 0;
        } else {
            return stocks.size();
        }
    }

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new ArrayFilter();
        }
        return filter;
    }

    /**
     * Scans the list in order and compares codes without regard to case, returning the first
     * match. A blank key returns null without scanning.
     */
    public Stock findStockByCode(String stockKey) {
        if (!Tool.isBlank(stockKey) && this.stocks != null) {
            for (int i = 0; i < stocks.size(); i++) {
                if (stockKey.equalsIgnoreCase(stocks.get(i).getCode())) {
                    return stocks.get(i);
                }
            }
        }
        return null;
    }


    @Override
    public void clear() {
        // Empties the list that was passed to the constructor, since the adapter keeps that
        // reference. The superclass's string list is left as it is.
        this.stocks.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取指定行的代码.
     *
     * @param position
     *            int
     * @return 代码
     */
    public String getCodeAt(int position) {
        return stocks.get(position).getCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The holder is created once per inflated view and stored in its tag, so recycled rows
            // skip the findViewById calls.
            convertView = inflater.inflate(R.layout.trade_code_tip_item1, null);

            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.codename);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.codenumber);
            viewHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item);
            viewHolder.container = (LinearLayout)convertView.findViewById(R.id.linear);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // A null entry leaves the text that the recycled row last showed, while the colors below
        // are still refreshed.
        if (stocks.get(position) != null) {
            viewHolder.nameView.setText(stocks.get(position).getStockName());
            viewHolder.codeView.setText(stocks.get(position).getCode());
        }
        // Colors are read again on every bind, so each row takes whatever the color helpers
        // currently return.
        viewHolder.itemLayout.setBackgroundColor(ColorUtils.getMarginAwareTextColor(convertView.getContext()));
        viewHolder.container.setBackgroundColor(ColorUtils.getMarginAwareBgColor(convertView.getContext()));
        viewHolder.nameView.setTextColor(ColorUtils.getMarginAwarePaperColor(convertView.getContext()));
        viewHolder.codeView.setTextColor(ColorUtils.getMarginAwarePaperColor(convertView.getContext()));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        TextView nameView;

        TextView codeView;

        RelativeLayout itemLayout;

        LinearLayout container;
    }


    /**
     * <p>自定义的过滤器</p>
     */
    private class ArrayFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence filterString) {

            FilterResults results = new FilterResults();

            // For example, a single stock gives a count of 0 and null values, so publishResults
            // does not redraw. Three stocks give a count of 3 and the full list.
            if(stocks.size() > 1) {
                results.values = stocks;
                results.count = stocks.size();
            } else {
                results.values = null;
                results.count = 0;
            }

            return results;
        }
        @Override
        protected void publishResults(CharSequence filterString, FilterResults results) {
            if(results.count > 1) {

                notifyDataSetChanged();
            }
        }

    }
}
