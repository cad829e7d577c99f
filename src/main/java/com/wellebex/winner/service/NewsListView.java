/*
 * Shows the stored news of one type, chosen by the subclass through getNewsType, as a ListView
 * that becomes rootView. initViews builds the list and its click handler, then calls init, which
 * reads that type's news from MyDBUtils and binds each title and content to the two text lines of
 * a built-in row. A click passes the row's title and content to
 * MessageCenterContentTextViewActivity.
 */
package com.wellebex.winner.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterContentTextViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心的一页：列出保存的某类推送消息（标题和内容）；点一行，如点开推送的通知，打开消息页，显示其标题和内容。
 */
abstract class NewsListView extends BaseView {

	NewsListView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	/** The stored type this page lists. */
	protected abstract String getNewsType();

	@Override
	protected void initViews() {
		ListView listView = new ListView(context);
		rootView = listView;
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each item is a row map built in init, so "title" and "content" are the keys it
				// holds; the content goes out under the extra name "digest".
				Map<String, String> row = (Map<String, String>) parent.getItemAtPosition(position);
				Intent messageIntent = new Intent(context, MessageCenterContentTextViewActivity.class);
				messageIntent.putExtra("title", row.get("title"));
				messageIntent.putExtra("digest", row.get("content"));
				messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(messageIntent);
			}
		});
		// init casts rootView to ListView, so it must run after rootView is set above.
		init();
	}

	@Override
	protected void init() {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (News news : MyDBUtils.getInstance(context).getNewsByType(getNewsType())) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", news.getTitle());
			row.put("content", news.getContent());
			rows.add(row);
		}
		((ListView) rootView).setAdapter(new SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
				new String[] {"title", "content"}, new int[] {android.R.id.text1, android.R.id.text2}));
	}
}
