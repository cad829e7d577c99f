/*
 * Binds a list of fund entities to list rows, reusing each inflated row through a holder that
 * caches its child views in the row's tag. For each position it fills the text fields and picks a
 * status background color and a risk-level icon from numeric codes. It also chooses a date label
 * by status and converts the minimum subscription amount to units of ten thousand. An optional
 * click listener is attached to each row's layout, with the position as its tag.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.Tool;

import java.util.List;

public class YACfqZgAdapter extends BaseAdapter {

	private List<YACaiFuQuanEntity> ticketList;
	private Context context;
	/**
	 * Null when the two-argument constructor is used, and then rows get no click handling.
	 */
	private View.OnClickListener clickListener;

	public YACfqZgAdapter(Context context, List<YACaiFuQuanEntity> ticketList) {
		this.context = context;
		this.ticketList = ticketList;
	}

	public YACfqZgAdapter(Context context, List<YACaiFuQuanEntity> ticketList,
			View.OnClickListener listener) {
		this.context = context;
		this.ticketList = ticketList;
		clickListener = listener;
	}

	@Override
	public int getCount() {
		return ticketList.size();
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder holder = null;
		// Child views are inflated and looked up only for a new row; a recycled row hands back the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ya_cfq_home_listview_item_layout, null);
			holder.bottomView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_bottomview);
			holder.topView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_topview);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_1);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_2);
			holder.levelImage = (ImageView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_3);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_4);
			holder.startEndView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_5);
			holder.termView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_6);
			holder.fundNameView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_7);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_8);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.ya_cfq_home_listview_item_9);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.ya_cfq_home_listview_itemlayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView.getTag();
		}
		// The bottom view is visible only on the last row and the top view is hidden only on the
		// first row. Both are set on every bind because rows are recycled.
		if (ticketList.size() - 1 == position) {
			holder.bottomView.setVisibility(View.VISIBLE);
		} else {
			holder.bottomView.setVisibility(View.GONE);
		}
		if (position == 0) {
			holder.topView.setVisibility(View.GONE);
		} else {
			holder.topView.setVisibility(View.VISIBLE);
		}
		holder.titleView.setText(ticketList.get(position).getFundName());
		holder.statusView.setText(ticketList.get(position).getFundStatusName());
		// Codes 1 and 2 share a color, and 5 or any unknown code uses the default color. An empty
		// status skips this block, so a recycled row keeps its earlier background. A non-numeric
		// status makes Integer.valueOf throw NumberFormatException.
		if(!Tool.isEmpty(ticketList.get(position).getFundStatus())){
			int statusFlag=Integer.valueOf(ticketList.get(position).getFundStatus());
			switch (statusFlag) {
			case 0:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.ya_lc_2_0));
				break;
			case 1:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.ya_lc_2_1));
				break;
			case 2:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.ya_lc_2_1));
				break;
			case 3:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.ya_lc_2_2));
				break;
			case 4:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color._797979));
				break;
			case 6:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.ya_lc_2_6));
				break;
			default:
				holder.statusView.setBackgroundColor(context.getResources().getColor(R.color._454545));
				break;
			}
		}
		
		// Risk levels 1 to 5 choose an icon; any other number clears the image so a recycled row
		// shows none.
		int levelFlag = Integer.valueOf(ticketList.get(position).getRiskLevel());
		switch (levelFlag) {
		case 1:
			holder.levelImage
			.setImageResource(R.drawable.cfq_level_1);
			break;
		case 2:
			holder.levelImage
			.setImageResource(R.drawable.cfq_level_2);
			break;
		case 3:
			holder.levelImage
			.setImageResource(R.drawable.cfq_level_3);
			break;
		case 4:
			holder.levelImage
			.setImageResource(R.drawable.cfq_level_4);
			break;
		case 5:
			holder.levelImage
			.setImageResource(R.drawable.cfq_level_5);
			break;

		default:
			holder.levelImage.setImageDrawable(null);
			break;
		}
		if (clickListener != null) {
			// The position tag lets the shared listener tell which row was clicked.
			holder.itemLayout.setTag(position);
			holder.itemLayout.setOnClickListener(clickListener);
		}
		holder.subtitleView.setText(ticketList.get(position).getInvestorName());
		String dateString="";
		
		// Statuses "0" and "1" get the deadline prefix and every other status gets the start
		// prefix. Both branches show the issue end date, or "--" when it is null.
		if("0".equals(ticketList.get(position).getFundStatus())||"1".equals(ticketList.get(position).getFundStatus())){
			if(ticketList.get(position).getIssueEndDate()!=null){
				dateString=ticketList.get(position).getIssueEndDate();
			}else {
				dateString="--";
			}
			holder.startEndView.setText("截止：" + dateString);
		
		}else {
			if(ticketList.get(position).getIssueEndDate()!=null){
				dateString=ticketList.get(position).getIssueEndDate();
			}else {
				dateString="--";
			}
			holder.startEndView.setText("起始：" + dateString);
		}
		
		
		holder.termView.setText("存续期:" + ticketList.get(position).getTimeLimit()
				+ ticketList.get(position).getTimeLimitUnit());
		holder.fundNameView.setText(ticketList.get(position).getLastNetValue());
		holder.typeView.setText(ticketList.get(position).getLastFdDate());
		// Integer division truncates: a minimum of "1000000" gives 100 and the text "100万元", while
		// "15000" gives "1万元".
		String amountString = Integer.valueOf(ticketList.get(position)
				.getMinSubBalance())
				/ 10000 + "万元";
		holder.amountView.setText(amountString);
		return convertView;
	}

	/**
	 * Caches a row's child views so that findViewById runs once per inflated row.
	 */
	class ViewHoder {
		TextView bottomView;
		TextView topView;
		TextView titleView;
		TextView statusView;
		TextView subtitleView;
		TextView startEndView;
		TextView termView;
		TextView fundNameView;
		TextView typeView;
		TextView amountView;
		ImageView levelImage;
		LinearLayout itemLayout;
	}
}
