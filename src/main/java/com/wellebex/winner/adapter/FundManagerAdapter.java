/*
 * Feeds a list of FundManagerItem objects to an Android list view, one row per item. getView
 * inflates a row only when no recycled view is offered, and keeps the row's child views in a
 * ViewHolder stored as the view's tag. getCount, getItem and getView all read the list passed to
 * the constructor.
 */
package com.wellebex.winner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.model.FundManagerItem;

import java.util.ArrayList;

public class FundManagerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FundManagerItem> items = new ArrayList<FundManagerItem>();
	
	public FundManagerAdapter(Context context, ArrayList<FundManagerItem> items) {
		this.context = context;
		// The caller's list is kept by reference, not copied, so later edits to it change what the
		// adapter reports once the list view is refreshed.
		this.items = items;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.licai_fund_manager_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_fund_manager);
			holder.name = (TextView) convertView.findViewById(R.id.tv_fund_manager_name);
			holder.company = (TextView) convertView.findViewById(R.id.tv_fund_company_name);
			holder.introduce = (TextView) convertView.findViewById(R.id.tv_fund_manager_introduce);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Each text field is set on every call because a recycled row would otherwise still show
		// the previous item's text.
		FundManagerItem item = items.get(position);
		holder.name.setText(item.getManagerName());
		holder.company.setText(item.getCompanyName());
		holder.introduce.setText(item.getIntroduce());
		
		return convertView;
	}

	class ViewHolder {
		private ImageView icon;
		private TextView name;
		private TextView company;
		private TextView introduce;
	}
}
