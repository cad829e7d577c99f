/*
 * Builds a single-choice question view: it inflates a layout, sets the title and adds a list of
 * radio buttons built from the option strings to the radio group. Selection is tracked by hand,
 * unchecking the previous button. getMathsints reports the chosen option as a one-based number
 * string.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.MyListView;
import com.wellebex.winner.application.widget.MyRadioButton;

import java.util.List;

public class YAaddMathsView extends LinearLayout{
	private String title;
	
	private Context context;
	
	List<String> options;
	MyListView optionListView;
	/**
	 * Starts at -2, so getMathsints returns "-1" before any choice; selecting position 2 makes it
	 * return "3".
	 */
	int selectedIndex=-2;
	/**
	 * Shared across all rows so that only one button stays checked. The buttons sit inside a list,
	 * not directly in the radio group.
	 */
	MyRadioButton selectedButton=null;
	private View rootView;
	private TextView titleView;
	private RadioGroup radioGroup;
	/**
	 * These two constructors leave the options, title and child views unset; only the
	 * three-argument constructor builds the content.
	 */
	public YAaddMathsView(Context context) {
		super(context);
	}
	
	public YAaddMathsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	
	public YAaddMathsView(Context ctx,String title,List<String> options) {
		super(ctx);
		context = ctx;
		this.title=title;
		this.options = options;
		rootView=LayoutInflater.from(ctx).inflate(R.layout.cfq_maths_addviewlayout, this);
		titleView=(TextView) rootView.findViewById(R.id.titquestion);
		radioGroup=(RadioGroup) rootView.findViewById(R.id.maths_radio);
		initViews();
	}
	
	private void initViews(){
		//创建标题
		
		titleView.setText(title);
		
		//创建选项
		optionListView = new MyListView(context);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		optionListView.setLayoutParams(params);
		optionListView.setDivider(null);
		MyAdapter adapter = new MyAdapter(context);
		optionListView.setAdapter(adapter);
		radioGroup.addView(optionListView);
	}
	
	public String getMathsints(){
		return (selectedIndex+1)+"";
	}
	
	
	
	class MyAdapter extends BaseAdapter {
		private Context context;
		public MyAdapter(Context context){
			this.context = context; 
		}
		
		@Override
		public int getCount() {
			return options.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyRadioButton rButton=null;
			if(convertView==null){
				rButton = new MyRadioButton(context);
				
			}else{
				rButton=(MyRadioButton) convertView;
			}
			// The top-layout flag is set on every bind because rows can be recycled; only the
			// first row gets true.
			if(position==0){
				rButton.setTopLayout(true);
			}else{
				rButton.setTopLayout(false);
			}
			rButton.setText(options.get(position));
			rButton.setTag(position);
			// On each bind a new listener is set, which unchecks the last selected button, checks
			// the clicked one and reads its index from the tag.
			rButton.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					if(selectedButton==null){
						selectedButton=(MyRadioButton) v;
					}else{
						selectedButton.setChecked(false);
						selectedButton=(MyRadioButton) v;
						
					}
					selectedButton.setChecked(true);
					selectedIndex=(Integer) v.getTag();
				}});					
				
			return rButton;
		}
	}
}
