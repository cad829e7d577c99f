/*
 * Shows a tree of information columns. onWellebexCreate can take a ready child list from the
 * intent, a site to load from the server, or both. ServiceListHandler parses the reply,
 * infoServiceSort nests the flat rows by site-code length, and setServiceListData posts a runnable
 * that installs the adapter. Clicks go to ServiceItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.info.InfoServiceNoQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceListAdapter;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.network.RequestAPI;

import java.util.ArrayList;

public class InfoServiceListActivity extends AbstractActivity implements MovePageListView.OnPageMovedListener {

	private final String SERVICE_SITE = "vc_service_site";
	private final String SERVICE_NAME = "vc_service_name";
	private final String SERVICE_NO = "l_service_no";
	private final String PARENT_NO = "l_parent_no";

	ListView mListView;
	private String title = "";
	private String serviceSite = "";

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.info_serial_activity);
		mListView = (ListView) findViewById(R.id.list);
		Intent intent = getIntent();
		title = intent.getStringExtra("activity_title_key");
		@SuppressWarnings("unchecked")
		ArrayList<InfoServiceData> data = (ArrayList<InfoServiceData>) intent.getSerializableExtra("info_service_data");
		serviceSite = intent.getStringExtra("info_site");
		// A child list arrives from ServiceItemClickListener when a parent item was clicked, so
		// that level shows without a request.
		if (data != null) {
			setServiceListData(data);
		}
		if (serviceSite != null) {
			loadInfoServiceList(handler, serviceSite);
		}
		mListView.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * 获取自定义的标题名称
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return title == null ? super.getCustomeTitle() : title;
	}

	/** 获取资讯的回调 */
	private Handler handler = new ServiceListHandler(this);

	public void loadInfoServiceList(Handler handler, String site) {
		if (site != null) {
			showProgressDialog();
			RequestAPI.requestInfoServiceList(handler, site);
		}
	}

	final void setServiceListData(ArrayList<InfoServiceData> data) {
		if (data == null)
			return;
		// An empty list installs no adapter, so the view stays as it was.
		if (data.size() > 0) {
			InfoServiceListAdapter infoServiceListAdapter = new InfoServiceListAdapter(getApplicationContext());
			infoServiceListAdapter.setServiceList(data);
			runOnUiThread(new ServiceListRunnable(this, infoServiceListAdapter));
		}
	}

	/**
	 * 按站点编码长度把资讯服务整理成层级结构
	 *
	 * @param service 资讯服务信息集
	 * @param parentSites 当前层级的资讯服务集合，结果加入其中
	 * @return 遇到比当前层级更短的站点编码时返回 false
	 */
	final boolean infoServiceSort(InfoServiceNoQuery service, ArrayList<InfoServiceData> parentSites) {
		// Holds the first site code met at this level; each later row is compared by length
		// against it, not against the previous row.
		String lastSite = null;
		// Reads the current row before moving, so callers must have moved the cursor onto the
		// first row.
		do {
			String site = service.getStringValue(SERVICE_SITE).trim();
			if (site == null || site.length() <= 0)
				continue;

			if (lastSite == null || lastSite.trim().length() <= 0) {
				lastSite = site;
			}

			/** 同一级别 */
			if (site.length() == lastSite.length()) {
				String name = service.getStringValue(SERVICE_NAME);
				String no = service.getStringValue(SERVICE_NO);
				String p_no = service.getStringValue(PARENT_NO);
				InfoServiceData data = new InfoServiceData(no, name);
				data.setParentNo(p_no);
				data.setSite(site);
				parentSites.add(data);
			} else {
				/** 非同一级别，并且级别高 */
				if (site.length() > lastSite.length()) {
					/** 最后一个lists为空不存在，继续寻找最近的一层族谱 */
					if (parentSites.size() <= 0) {
						return false;
					} else {
						/** 找到最后一个族谱 */
						InfoServiceData s = parentSites.get(parentSites.size() - 1);
						// Longer codes nest under the last sibling added here. The recursive call
						// returns false at a code it can't place, and previous() steps back so the
						// loop's moveNext lands on that row again for this level. Sites 01, 0101,
						// 0102, 02 give 01 with children 0101 and 0102, then 02 as its sibling.
						boolean b = infoServiceSort(service, s.getChildService());
						if (!b) {
							service.previous();
						}
					}
				} else {
					// A shorter code belongs to an outer level, so the row is left for the caller.
					return false;
				}
			}
		} while (service.moveNext());
		return true;
	}

	private AdapterView.OnItemClickListener onItemClickListener = new ServiceItemClickListener(this);

	/**
	 * 上一页
	 */
	@Override
	public void movePrevious() {

	}

	/**
	 * 下一页
	 */
	@Override
	public void moveNext() {

	}

	@Override
	public void moveStop(int startIndex, int count) {

	}

}
