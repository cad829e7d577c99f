/*
 * Adapts a list of TModel items to a list view by handing layout, view lookup and data binding to
 * a single TViewHolder shared by all rows. For each position, getView reuses or inflates a row,
 * has the holder bind to that row's views, and then has the holder fill them.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.tools.ColorUtils;

import java.util.List;

/**
 * 
 * 查询列表adapter，视图由TViewHolder绑定
 * 
 */
public class TAdapter extends BaseAdapter {

	private Context context;
	private List<TModel> items;
	private TViewHolder holder;

	public TAdapter(Context context, List<TModel> items, TViewHolder holder) {
		this.context = context;
		this.items = items;
		this.holder = holder;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TModel model = items.get(position);
		View view = prepareView(convertView);
		// This must follow prepareView, because the shared holder's fields point to this row only
		// after bindViews.
		holder.bindModel(model);
		return view;
	}

	private View prepareView(View convertView) {
		int layoutId = holder.getLayoutId();
		if (convertView == null) {
			convertView = View.inflate(this.context, layoutId, null);
		}
		// Holders that recolor the row in bindModel replace this background, as both query holders
		// do.
		convertView.setBackgroundColor(ColorUtils.getSecondaryBgColor());
		holder.bindViews(convertView);
		return convertView;
	}

}
