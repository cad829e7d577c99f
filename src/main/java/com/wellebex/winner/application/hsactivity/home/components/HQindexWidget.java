/*
 * Builds a white three-column grid of index names for the home page. getView inflates the widget
 * layout into the given parent, clears its hq_container and adds an InsideGridView. That grid's
 * adapter is filled from the "home_quote_quick_select" config string. buildIndexList turns that
 * string into Index objects, and GridAdapter renders each one as a fixed-height, centred TextView.
 * The lifecycle and network callbacks have empty bodies.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户端首页行情九宫格指数
 */

public class HQindexWidget extends DataInterface {
	private InsideGridView gridView;

	public HQindexWidget(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void getView(ViewGroup viewGroup) {

		LayoutInflater layoutInflater = LayoutInflater.from(activity);

		// With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup
		// itself, so this cast holds only when viewGroup is a LinearLayout.
		LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(
				R.layout.home_hqing_index_widget_layout, viewGroup);

		LinearLayout hq_container = (LinearLayout) linearLayout
				.findViewById(R.id.hq_container);
		// Anything already in the container is removed before the grid is added.
		hq_container.removeAllViews();

		gridView = new InsideGridView(activity);
		LinearLayout.LayoutParams gridviewLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(gridviewLp);
		gridView.setBackgroundColor(Color.WHITE);
		gridView.setPadding(Tool.dpToPx(15), Tool.dpToPx(10), Tool.dpToPx(15), Tool.dpToPx(10));
		gridView.setNumColumns(3);
		gridView.setHorizontalSpacing(Tool.dpToPx(15));
		gridView.setVerticalSpacing(Tool.dpToPx(10));
		List<Index> indexes = buildIndexList();

		GridAdapter adapter = new GridAdapter(indexes, activity);
		gridView.setAdapter(adapter);
		hq_container.addView(gridView);
	}

	/**
	 * 解析配置项，每项格式为 名称:代码，以逗号分隔
	 */
	@NonNull
	private List<Index> buildIndexList() {
		String jobInfo = WinnerApplication.getInstance().getParamConfig().getString("home_quote_quick_select");
		List<Index> list = new ArrayList<>();
		// For "A:001,B:002" the split gives "A:001" and "B:002". Each splits on ':' into name then
		// code, giving Index("001","A") and Index("002","B"). Items such as "A", "A:" or "A:1:2"
		// do not give exactly two parts and are skipped. An empty or missing value yields an empty
		// list.
		if (!TextUtils.isEmpty(jobInfo)) {
			String[] eachId = jobInfo.split(",");
			for (String s : eachId) {
				if (s != null) {
					String[] kv = s.split(":");
					if (kv.length == 2) {
						list.add(new Index(kv[1], kv[0]));
					}
				}
			}
		}
		return list;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void receiveData(INetworkEvent message) {

	}

	class GridAdapter extends BaseAdapter {

		List<Index> indexes;
		private Context context;

		@Override
		public Object getItem(int position) {
			// Returns the Index itself, or null when the adapter has no list.
			return getIndexAt(position);
		}

		public GridAdapter(List<Index> indexes, Context context) {
			this.indexes = indexes;
			this.context = context;
		}

		@Override
		public int getCount() {
			if (indexes == null) {
				return 0;
			}

			return indexes.size();
		}

		public Index getIndexAt(int position) {
			if (indexes == null) {
				return null;
			}

			// Only a null list is tolerated; a position outside 0..size-1 throws
			// IndexOutOfBoundsException.
			return indexes.get(position);
		}

		@Override
		public long getItemId(int position) {
			if (indexes == null) {
				return 0;
			}

			// The id is simply the position, so ids do not follow an item if the list changes.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			ViewHolder holder;
			// Cells are built in code once and then recycled through convertView; the ViewHolder
			// stored as the tag lets a recycled TextView be reused.
			if (null == convertView) {

				TextView textView = new TextView(context);
				convertView = textView;
				// Each cell fills its column width and is 32 dp tall.
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						Tool.dpToPx(32));
				textView.setLayoutParams(lp);
				textView.setBackground(context.getResources().getDrawable(R.drawable.bg_bill_4corners_gray));
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
				textView.setTextColor(Color.parseColor("#333333"));

				holder = new ViewHolder(textView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only the name part of the config item is shown; the code stays in the Index.
			holder.textView.setText(indexes.get(position).getName());
			holder.textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			return convertView;
		}

		class ViewHolder {
			public TextView textView;

			public ViewHolder(TextView textView) {
				this.textView = textView;
			}
		}
	}

	/**
	 * Holds one config entry. The constructor takes the code first and the name second, the
	 * reverse of the config string's name:code order.
	 */
	class Index implements Serializable {
		/**
		 * 代码
		 */
		private String index;
		/**
		 * 名称
		 */
		private String name;

		public Index(String index, String name) {
			this.index = index;
			this.name = name;
		}

		public String getIndex() {
			return index;
		}

		public void setIndex(String index) {
			this.index = index;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
