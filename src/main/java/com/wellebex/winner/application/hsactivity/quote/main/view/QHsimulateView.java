/*
 * Builds one bordered, collapsible block of quote entries from a QHQuoteMacsSortPacket: a header
 * row inflated from a layout, and below it a grid of name cells, three per row. The packet's title
 * picks the source: the fixed title string uses getCodeInfoList with hotClickListener, and any
 * other title uses getWpCodeInfos with stockClickListener. Each cell carries its list index in a
 * tag map under "i", which the listeners parse back to find the entry and open a page with a
 * Bundle. Tapping the block toggles the grid and records the open state in
 * QuoteConstant.QiHuoOptionMap, shared across blocks by key.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QHsimulateView extends LinearLayout {

	ImageView dropImage;
	TextView dividerView;
	Context context;
	LinearLayout contentLayout;
	/**
	 * Supplies the title, both item lists, the macs type and the data size; initView builds
	 * nothing while it is null, so the one- and two-argument constructors give an empty view until
	 * bind supplies it.
	 */
	QHQuoteMacsSortPacket sortPacket;
	private ImageView loadMoreImage;
	
	public QHsimulateView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	

	public QHsimulateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();

	}
	
	public QHsimulateView(Context context, QHQuoteMacsSortPacket sortPacket) {
		super(context);
		this.context = context;
		this.sortPacket = sortPacket;
		initView();
	}
	
	public void bind(Context context,QHQuoteMacsSortPacket sortPacket){
		this.context = context;
		this.sortPacket = sortPacket;
		initView();
	}
	
	OnClickListener hotClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The map was set in initView with the cell's index as a string; padding cells get no
			// listener, so the index here is within getCodeInfoList.
			Map<String,String> map = (Map<String, String>) v.getTag();
			int index = Integer.parseInt(map.get("i"));
			CodeInfo code=(CodeInfo) sortPacket.getCodeInfoList().get(index);
			Bundle bundle = new Bundle();
			bundle.putString("market_name", code.getCode());
			bundle.putInt("market_type", code.getCodeType());
			UiManager.getInstance().openPage("1-21-31-1", bundle);
		}
	};
	
	OnClickListener stockClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Map<String,String> map = (Map<String, String>) v.getTag();
			int index = Integer.parseInt(map.get("i"));
			// Index into getWpCodeInfos; the bundle carries this entry plus the full name and type
			// lists so the opened page can switch among all entries.
			WPCodeInfo info = (WPCodeInfo) sortPacket.getWpCodeInfos().get(index);
			Bundle bundle = new Bundle();
			bundle.putString("market_name", info.getWPCodeName());
			bundle.putString("market_wptype", info.getWPCodeType());
			List< String> marketNames = new ArrayList<String>();
			List<String> marketWpType = new ArrayList<String>();
			// Fills two parallel lists in packet order, so position i in the names list and in the
			// types list describe the same entry.
			for (int i = 0; sortPacket.getWpCodeInfos().size()>i; i++) {
				WPCodeInfo wpCodeInfo = (WPCodeInfo) sortPacket.getWpCodeInfos().get(i);
				marketNames.add(wpCodeInfo.getWPCodeName());
				marketWpType.add(wpCodeInfo.getWPCodeType());
			}
			bundle.putStringArrayList("market_namelist",(ArrayList<String>) marketNames);
			bundle.putStringArrayList("market_wptypelist", (ArrayList<String>) marketWpType);
			UiManager.getInstance().openPage("1-13-1-2", bundle);
	}
	};
	
	private void initView(){
		if(context==null||sortPacket==null){
			return;
		}
		LinearLayout containerLayout = new LinearLayout(context);
		containerLayout.setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(context);
		View temp = inflater.inflate(R.layout.quote_hs_group_item, null);
		dropImage = (ImageView) temp.findViewById(R.id.drop_img);
		dividerView = (TextView) temp.findViewById(R.id.divde);
		loadMoreImage = (ImageView)temp.findViewById(R.id.load_more_img);
		// Hidden at first; groupClickListener shows it only when collapsing a block whose
		// getDataSize is positive.
		loadMoreImage.setVisibility(View.GONE);
		containerLayout.addView(temp);
		// The listener sits on the whole container, so a tap on the header, or on a blank
		// non-clickable cell, toggles the block.
		containerLayout.setOnClickListener(groupClickListener);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(VERTICAL);
		containerLayout.addView(contentLayout);
		int size;
		if("热门品种".equals(sortPacket.getTitle())){
			size = sortPacket.getCodeInfoList().size();
		}else{
			size = sortPacket.getWpCodeInfos().size();
		}
		// pad the item count up to a multiple of three so every row is full
		int remind = size % 3;
		// Example: 7 entries give remind 1 and size 9, so three full rows with cells 7 and 8
		// blank; 8 entries also give 9, and 6 stay 6.
		if(remind == 1){
			size += 2;
		}else if(remind == 2){
			size += 1;
		}
		
		LinearLayout itemLayout = null;
		for (int i = 0; i < size; i ++) {
			// Rows start at indexes 0, 3, 6 and so on; each row has weight sum 3 and each cell
			// weight 1, so the three cells share the width equally.
			if(i % 3 == 0|| i == 0){
				itemLayout = new LinearLayout(context);
				itemLayout.setOrientation(HORIZONTAL);
				itemLayout.setWeightSum(3);
				contentLayout.addView(itemLayout);
			}
			TextView itemName = new TextView(context);
			if("热门品种".equals(sortPacket.getTitle())){
				// Indexes at or past the real list size are the padding cells: empty text and no
				// listener.
				if(sortPacket.getCodeInfoList().size() == i||sortPacket.getCodeInfoList().size() < i)
				{
                    itemName.setText("");
                    itemName.setClickable(false);
				}else
				{
					CodeInfo codeInfo = (CodeInfo) sortPacket.getCodeInfoList().get(i);
					itemName.setText(codeInfo.getCode());
					itemName.setOnClickListener(hotClickListener);
				}
			}else{
				if(sortPacket.getWpCodeInfos().size() == i||sortPacket.getWpCodeInfos().size() < i){
					itemName.setText("");
					itemName.setClickable(false);
				}else{
					WPCodeInfo wpCodeInfo = (WPCodeInfo) sortPacket.getWpCodeInfos().get(i);
					itemName.setText(wpCodeInfo.getWPCodeName());
					itemName.setOnClickListener(stockClickListener);
				}
			}
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			itemParams.weight = 1;
			Map<String,String> tag = new HashMap<String,String>(5);
			// Kept as a string so the click listeners can recover the index with Integer.parseInt.
			tag.put("i", String.valueOf(i));
			itemName.setTag(tag);
			itemName.setLayoutParams(itemParams);
			itemName.setPadding(0, Tool.dip2px(10), 0, Tool.dip2px(10));
			itemName.setGravity(Gravity.CENTER);
			itemName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimensionPixelSize(
					R.dimen.trade_view_margin_l_r));
			itemName.setMinimumHeight((int) getResources().getDimension(R.dimen.product_list_name_h));
			itemName.setTextColor(context.getResources().getColor(R.color.stock_name_color));
			itemLayout.addView(itemName);
		}
		
		containerLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.block_item_border));
		addView(containerLayout);
		setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	OnClickListener groupClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			String key = null;
			if("热门品种".equals(sortPacket.getTitle())){
				// The key names this block's entry in the shared map: the fixed-title block uses
				// "market" plus getMacsType, and other blocks use their title plus "wp".
				key = "market" + sortPacket.getMacsType();
			}else{
				key = sortPacket.getTitle()+ "wp";
			}
			// Collapses only when the stored flag is true and the grid is visible; in every other
			// case the else branch shows the grid and stores true.
			if(QuoteConstant.QiHuoOptionMap.get(key) && contentLayout.getVisibility() == VISIBLE){
				contentLayout.setVisibility(GONE);
				dropImage.setImageResource(R.drawable.option_normal);
				// The load-more image appears only while collapsed and only when getDataSize is
				// positive.
				if(sortPacket.getDataSize()>0){
					loadMoreImage.setVisibility(View.VISIBLE);
				}
				QuoteConstant.QiHuoOptionMap.put(key, false);
			}else{
				contentLayout.setVisibility(VISIBLE);
				dropImage.setImageResource(R.drawable.option_high);
				loadMoreImage.setVisibility(View.GONE);
				QuoteConstant.QiHuoOptionMap.put(key, true);
			}
		}
	};
}
