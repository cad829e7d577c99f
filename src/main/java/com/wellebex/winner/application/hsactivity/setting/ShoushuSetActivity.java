/*
 * Shows a list of names, each with an editable number, beneath four label views: zhengzhou,
 * dalian, zhongjin and shanghai. onWellebexCreate fills the static namelist and numlist through
 * getlist, then binds them to MyArrayAdapter. Each adapter row writes its edited text back into
 * the shared numbers list at that row's position, so the lists hold the latest input.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.ArrayList;

public class ShoushuSetActivity extends AbstractActivity{
	private TextView zhengzhou;

	private TextView dalian;

	private TextView zhongjin;

	private TextView shanghai;

	/**
	 * Static, so the lists outlive any single activity instance; getlist replaces both on each
	 * create. The two lists are index-aligned: entry i of numlist belongs to entry i of namelist.
	 */
	private static ArrayList<String> namelist;

	private static ArrayList<String> numlist;

	private ListView listView;

	private MyArrayAdapter simpleAdapter;

	private LinearLayout setlayout;

	View.OnClickListener mOnclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.shoushu_set_layout);
		zhengzhou = (TextView) findViewById(R.id.ZhengZhou);
		zhengzhou.setOnClickListener(mOnclicklistener);

		dalian = (TextView) findViewById(R.id.DaLian);
		dalian.setOnClickListener(mOnclicklistener);

		zhongjin = (TextView) findViewById(R.id.Zhongjin);
		zhongjin.setOnClickListener(mOnclicklistener);

		shanghai = (TextView) findViewById(R.id.ShangHai);
		shanghai.setOnClickListener(mOnclicklistener);

		setlayout = (LinearLayout) findViewById(R.id.set_layout);

		listView = (ListView) findViewById(R.id.list);

		// This must run before the adapter is built, since the adapter keeps references to the
		// lists it creates.
		getlist();
		simpleAdapter = new MyArrayAdapter(ShoushuSetActivity.this,
				R.layout.zhengzhou, namelist, numlist);
		listView.setAdapter(simpleAdapter);
		simpleAdapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds both lists with six entries each, every number starting as "0". getView reads
	 * numbers.get(position) for each name row, so numlist needs at least as many entries as
	 * namelist.
	 */
	public void getlist() {
		namelist = new ArrayList<String>();
		numlist = new ArrayList<String>();
		namelist.add("郑棉");
		namelist.add("sdfsd");
		namelist.add("郑棉2");
		namelist.add("sdfsd2");
		namelist.add("郑棉1");
		namelist.add("sdfsd1");
		numlist.add("0");
		numlist.add("0");
		numlist.add("0");
		numlist.add("0");
		numlist.add("0");
		numlist.add("0");

	}

	/**
	 * ArrayAdapter over the names, with a parallel numbers list that getView displays and updates
	 * in place; getNumbers returns that same list, including edits.
	 */
	class MyArrayAdapter extends ArrayAdapter {
		private ArrayList<String> names;

		ArrayList<String> numbers;

		class ViewHolder {
			TextView nameView;
			EditText numberEdit;
		}

		public MyArrayAdapter(@NonNull Context context,
				@LayoutRes int resource, ArrayList<String> names,
				ArrayList<String> numbers) {
			// ArrayAdapter counts the names list, so the row count equals names.size().
			super(context, resource, names);
			this.names = names;
			this.numbers = numbers;
		}

		public ArrayList<String> getNumbers() {
			return numbers;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call and convertView is not used, so the ViewHolder
			// only groups this row's two views and each row gets its own TextWatcher.
			final ViewHolder holder = new ViewHolder();
			View v = getLayoutInflater().inflate(R.layout.zhengzhou, parent,
					false);
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.numberEdit = (EditText) v.findViewById(R.id.number);

			// setMinimumHeight takes pixels, so this is 60px rather than 60dp.
			v.setMinimumHeight(60);
			holder.nameView.setText(names.get(position));

			// The initial text is set before the watcher is attached, so filling the row does not
			// write back into the list.
			holder.numberEdit.setText(numbers.get(position));
			holder.numberEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Removing and then adding at the same index replaces one entry and keeps the
					// length. For example, typing 5 in the third row turns [0,0,0,0,0,0] into
					// [0,0,5,0,0,0], in the same list object as numlist.
					numbers.remove(position);
					numbers.add(position, holder.numberEdit.getText()
							.toString());
				}

			});
			return v;
		}
	}
}
