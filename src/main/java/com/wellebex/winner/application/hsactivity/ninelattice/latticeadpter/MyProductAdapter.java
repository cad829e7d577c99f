/*
 * Fills a list view with MyProductData entries, one my_product_item row per entry. getView
 * inflates a row once, keeps its text views in a ListItemView stored as the row's tag, and on
 * recycled rows only refills the text for that position. The adapter keeps the caller's list
 * reference, so the count and contents follow whatever that list holds when the view next asks.
 */
package com.wellebex.winner.application.hsactivity.ninelattice.latticeadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.ninelattice.latticedate.MyProductData;
import com.wellebex.winner.tools.HsLog;

import java.util.List;

/**
 * @功能描述 我的产品数据刷新
 */
public class MyProductAdapter extends BaseAdapter {
    private Context context;
    private List<MyProductData> productList;

    public MyProductAdapter(Context context, List<MyProductData> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the constructor must be given a non-null list.
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        // This and getItemId return null and 0 for every position, so callers must read entries
        // from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HsLog.debug("method", "getView");
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            // Inflation happens only when no recycled row is offered. The holder is attached as
            // the tag so later calls can skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_product_item, null);
            listItemView.nameView = (TextView) convertView.findViewById(R.id.name);
            listItemView.netValueView = (TextView) convertView.findViewById(R.id.chanpin_jingzhi);
            listItemView.entrustNetValueView = (TextView) convertView.findViewById(R.id.weituotrn_jingzhi);
            listItemView.feneView = (TextView) convertView.findViewById(R.id.fene);
            listItemView.feneTypeView = (TextView) convertView.findViewById(R.id.feneleixing);
            listItemView.confirmShareView = (TextView) convertView.findViewById(R.id.number);
            listItemView.shareTypeView = (TextView) convertView.findViewById(R.id.jibie);
            convertView.setTag(listItemView);
        } else {
            // The cast assumes every recycled row was built by this adapter.
            listItemView = (ListItemView) convertView.getTag();
        }
        // The title joins name and fund code. For example, name "Alpha" and code "001" give "Alpha
        // (001)".
        listItemView.nameView.setText(productList.get(position).getProduct_name() + " (" + productList.get(position).getFund_code() + ")");
        listItemView.netValueView.setText(productList.get(position).getProduct_netvalue());
        listItemView.entrustNetValueView.setText(productList.get(position).getNet_value());
        // The fields set here are overwritten on every call, so a recycled row does not keep text
        // from its previous position.
        listItemView.confirmShareView.setText(productList.get(position).getConfirm_share());
        listItemView.shareTypeView.setText(productList.get(position).getShare_type());
        return convertView;
    }

    /**
     * View holder for one row. One is created per inflated view and reused through the row's tag.
     */
    public final class ListItemView {
        public TextView nameView;
        public TextView netValueView;
        public TextView entrustNetValueView;
        public TextView feneView;   //分额 不设置文本
        public TextView feneTypeView;   //分额类型 不设置文本
        public TextView confirmShareView;
        public TextView shareTypeView;
    }
}
