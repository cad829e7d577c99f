/*
 * Shows list items grouped under up to five date tabs and switches the list when a tab is checked.
 * The constructors inflate the layout, cache the radio group, five tab buttons and the list, and
 * attach an adapter; subclasses can swap layout or adapter through inflateLayout and
 * createAdapter. setTReportModel labels each tab with its key and the days remaining, tags it with
 * the key and checks the first tab. That makes the shared listener load the key's items into the
 * adapter and notify the tab listener. resetView restores the default labels, hides the fifth tab
 * and drops the model.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TReportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradeTReportView extends LinearLayout {

	private RadioGroup monthGroup;
	/**
	 * Five buttons in fixed order; index 4 is shown only when the model has exactly five keys.
	 */
	protected RadioButton[] tabButtons;
	public TReportAdapter adapter;
	/**
	 * Null before setTReportModel and after resetView; tab checks are ignored while it is null.
	 */
	TReportModel model;
    public OnTReportTabChangeListener tabChangeListener;
    private ListView listView;

	
	public static interface OnTReportItemClickListener {
		public void onItemClick(String id);
		
		public void onItemClick(Stock stock);
	}

    public static interface OnTReportTabChangeListener {
        public void onTabChange(String tab, List<TReportItem> items);
    }

	public static interface OnTReportItemOnLongClickListener {
		public abstract void onItemLongClick(Stock stock);
	}
	public TradeTReportView(Context context) {
		super(context);
		initView();
	}

	public TradeTReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		
	}
	
	protected void inflateLayout() {
		inflate(getContext(), R.layout.trade_treport_view, this);
	}
	
	/**
	 * Runs from initView inside the constructor, before a subclass's field initializers, so an
	 * override must not rely on its own instance fields.
	 */
	protected void createAdapter() {
		adapter = new TReportAdapter(getContext());
	}

	private void initView() {
		inflateLayout();
		
		monthGroup = (RadioGroup) findViewById(R.id.group_month);
		tabButtons = new RadioButton[5];
		tabButtons[0] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_month);
		tabButtons[1] = (RadioButton) findViewById(R.id.trade_treport_tab_next_month);
		tabButtons[2] = (RadioButton) findViewById(R.id.trade_treport_tab_cur_season);
		tabButtons[3] = (RadioButton) findViewById(R.id.trade_treport_tab_next_season);
		tabButtons[4] = (RadioButton) findViewById(R.id.trade_treport_tab_temp);


		listView = (ListView) findViewById(R.id.trade_treport_list);
		
		createAdapter();
		listView.setAdapter(adapter);
	}
	
	public void resetView() {
		monthGroup.clearCheck();

		tabButtons[0].setText("当月");
		tabButtons[1].setText("次月");
		tabButtons[2].setText("近季");
		tabButtons[3].setText("远季");
		tabButtons[4].setVisibility(View.GONE);
		
		adapter.clear();
		model = null;
	}

	public void setTReportModel(TReportModel model) {
		this.model = model;
		// Expects at most five keys, one per tab; a sixth key would throw
		// ArrayIndexOutOfBoundsException.
		String[] keys = this.model.getKeys();
		if ( keys != null) {
			if (keys.length == 5) {
				tabButtons[4].setVisibility(View.VISIBLE);
			} else {
				tabButtons[4].setVisibility(View.GONE);
			}
			for (int i = 0; i < keys.length; i++) {
				
				String contactDate = keys[i];
				int days = getDaysUntil(keys[i]);
				// A key that is not a yyyyMMdd date keeps the tab's previous label, such as the
				// default 当月; a parsed key K with 10 days left shows as K, a newline and (10天).
				if (days != -1) {
					contactDate = contactDate + "\n(" + days + "天)";
					tabButtons[i].setText(contactDate);
				}
				
				tabButtons[i].setTag(keys[i]);
				tabButtons[i].setOnCheckedChangeListener(checkedChangeListener);
			}
			// Unchecking and then rechecking forces a checked event even when tab 0 was already
			// selected, so the new model's items load.
			if (tabButtons[0].isChecked()) {
				tabButtons[0].setChecked(false);
			}
			tabButtons[0].setChecked(true);
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	protected int getDaysUntil(String contractNo) {
		int days = -1;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			Date d = format.parse(contractNo);
			days = (int) Tool.daysBetween(new Date(), d);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}

	protected CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (model == null) {
				return;
			}
			if (isChecked) {
				// The tag holds the model key; this listener is only attached in setTReportModel
				// together with a tag.
				String date = buttonView.getTag().toString();
				List<TReportItem> items = model.getItems(date);
				adapter.setItems(items);
				adapter.notifyDataSetChanged();

                if (tabChangeListener!=null) {
                    tabChangeListener.onTabChange(date, items);
                }

			}
		}
	};

    public void setOnTReportItemClickListener(OnTReportItemClickListener listener) {
		adapter.setOnItemClickListener(listener);
		}
	
	public void setOnTReportItemLongClickListener(OnTReportItemOnLongClickListener listener) {
		adapter.setOnItemLongClickListener(listener);
	}
	
	public void refreshList() {
		// Posted so the refresh runs on the UI thread; getHandler is null while the view is
		// detached, so this must be called only once it is attached.
		getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
				
			}
		});
	}

    public void setOnTReportTabChangeListener(OnTReportTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }
}
