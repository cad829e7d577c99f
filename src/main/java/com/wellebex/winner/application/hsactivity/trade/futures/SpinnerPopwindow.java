/*
 * Drop-down popup that lists items in a white ListView with no dividers, sized to its content
 * height. Tapping any row only dismisses the popup. IOnItemSelectListener is implemented by
 * TransferView, whose ownerId tells it which drop-down a choice came from.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.ArrayList;

public class SpinnerPopwindow extends PopupWindow implements AdapterView.OnItemClickListener{
	private ListView listView;
	private ArrayList items;
	private SpinnerAdapter adapter;
	private int selectedIndex;
	public interface IOnItemSelectListener{
		void onItemClick(int pos,View anchorView,int ownerId);
	}

	public SpinnerPopwindow(Context context,ArrayList items,int selectedIndex){
		super(context);
		this.items = items;
		this.selectedIndex = selectedIndex;
		initView();
	}

	private void initView() {
		listView = new ListView(WinnerApplication.getAppContext());
		setContentView(listView);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes key input, including Back, while it is shown.
		setFocusable(true);
		listView.setDividerHeight(0);
		adapter = new SpinnerAdapter(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.dismiss();
	}

}
