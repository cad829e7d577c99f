/*
 * Lists the futures of one market and opens a quote page for the row that is tapped. The config
 * value "futures_market" holds markets as name:entries joined by "#", and each entry list holds
 * "name-type" pairs joined by ",". The market comes from the "market_name" extra and defaults to
 * "中金". A tap decodes that row's type and forwards to "1-13" with it in the "market_type" extra.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.HashMap;
import java.util.Map;

public class FuturesList extends AbstractActivity {

	private Map<String, String> map = new HashMap<String, String>();
	private String marketName;
	private String[] name;
	String[] marketType;
	Context context;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		context = FuturesList.this;
		String futures_market = getWinnerApplication().getParamConfig().getString(
				"futures_market");
		// Every "#" segment needs a ":", and the chosen market must be a key, or the split or the
		// map lookup throws.
		String[] title = futures_market.split("#");
		for (int i = 0; i < title.length; i++) {

			String[] item = title[i].split(":");

			map.put(item[0], item[1]);

		}

		// 要看的市场
		marketName = getIntent().getStringExtra("market_name");
		if (marketName == null) {
			marketName = "中金";
		}

		String[] mName = map.get(marketName).split(",");
		marketType = new String[mName.length];
		name = new String[mName.length];

		// For example, the entries "Foo-0x10,Bar-12" give name {"Foo","Bar"} and marketType
		// {"0x10","12"}.
		for (int i = 0; i < mName.length; i++) {
			name[i] = mName[i].split("-")[0];
			marketType[i] = mName[i].split("-")[1];
		}

		ListView listView = new ListView(FuturesList.this);
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setBackgroundColor(Color.WHITE);

		listView.setAdapter(new ArrayAdapter<String>(FuturesList.this,
				R.layout.futures_list_item, name));
		listView.setOnItemClickListener(onItemClickListener);
		setContentView(listView);
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			// Integer.decode accepts decimal, "0x" hex or leading-zero octal, so "0x10" gives 16.
			// shortValue keeps only the low 16 bits.
			intent.putExtra("market_type",
					Integer.decode(marketType[position]).shortValue());
			ForwardUtils.forward(context, "1-13", intent);
		}
	};

	@Override
	public CharSequence getCustomeTitle() {
		return marketName;
	}
}
