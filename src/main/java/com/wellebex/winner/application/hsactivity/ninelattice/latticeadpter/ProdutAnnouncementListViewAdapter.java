/*
 * Fills a list page with ProductAnnouncementData entries using the
 * product_announcment_listview_item layout, showing each announcement's title and time. Row views
 * are inflated only when none is offered for reuse. Their two text views are cached in a
 * ListItemView kept in the row's tag, and both texts are rewritten on every getView call so a
 * reused row shows its new position.
 */
package com.wellebex.winner.application.hsactivity.ninelattice.latticeadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.ninelattice.latticedate.ProductAnnouncementData;
import com.wellebex.winner.tools.HsLog;

import java.util.List;

/**
 * @功能描述 产品公告List页面适配
 */
public class ProdutAnnouncementListViewAdapter extends BaseAdapter {
    private Context context;
    private List<ProductAnnouncementData> announcementList;

    public ProdutAnnouncementListViewAdapter(Context context, List<ProductAnnouncementData> announcementList) {
        this.context = context;
        this.announcementList = announcementList;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is held by reference, so the row count tracks its
        // current size. It must not be null.
        return announcementList.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position gives null here and 0 from getItemId, so callers read entries from the
        // list directly.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.product_announcment_listview_item, null);
            listItemView.contentView = (TextView) convertView.findViewById(R.id.content);
            listItemView.dateView = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(listItemView);
        } else {
            // The cast expects any reused row to carry the holder set by this adapter.
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.contentView.setText(announcementList.get(position).getTitle());
        listItemView.dateView.setText(announcementList.get(position).getTime());
        return convertView;
    }

    /**
     * Caches one row's title and date views.
     */
    public final class ListItemView {
        public TextView contentView;
        public TextView dateView;
    }
}
