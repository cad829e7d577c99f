package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.winner.application.base.WinnerApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The delete bar of the K-line period list: shows how many periods are checked and, when pressed,
 * removes them from the saved period list ("kline_date", joined by ':') and tells the listener.
 */
public class DeletePopWindow extends PopupWindow {

	/** Told after the checked periods have been deleted. */
	public interface TestListener {
		void onclick();
	}

	private final Activity activity;
	private final Button deleteButton;
	private ArrayList<String> dates = new ArrayList<String>();
	private HashMap<String, String> checkMap = new HashMap<String, String>();
	private TestListener listener;

	public DeletePopWindow(Activity activity) {
		super(new Button(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		deleteButton = (Button) getContentView();
		deleteButton.setText("删除");
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteChecked();
			}
		});
	}

	public void setData(ArrayList<String> dates) {
		this.dates = dates;
	}

	public void setTestListener(TestListener listener) {
		this.listener = listener;
	}

	/** The check marks ("1" checked) and how many are checked. */
	public void update(HashMap<String, String> checkMap, int count) {
		this.checkMap = checkMap;
		deleteButton.setText("删除(" + count + ")");
	}

	public void show() {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	final void deleteChecked() {
		StringBuilder sb = new StringBuilder();
		for (String date : dates) {
			if ("1".equals(checkMap.get(date))) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(':');
			}
			sb.append(date);
		}
		WinnerApplication.getInstance().getRuntimeConfig().saveString("kline_date", sb.toString());
		checkMap.clear();
		dismiss();
		if (listener != null) {
			listener.onclick();
		}
	}
}
