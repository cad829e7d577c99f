/*
 * Shows a browser of information services: a horizontal strip of top-level services, and a list
 * that holds either the child services of the chosen one or a paged list of article titles. On
 * create, the activity requests the service list. The function 20018 response is built into a tree
 * by site-code length, and the strip gets the top level. The first entry's children then fill the
 * list or, if it has none, its first page of titles is requested. Responses come back on the
 * shared handler and are routed by function id, and list changes are posted to the UI thread.
 * Paging reuses curServiceNo, curPageNum and nextPageJug, which the last title request set.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.common.busi.info.InfoServiceNoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.info.model.CollgateInfoTitleListAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceListAdapter;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;

public class InfoServiceMainActivity extends
AbstractStockActivity implements MovePageListView.OnPageMovedListener {

	protected ListView listView;

	/**
	 * Column names read from each service-query row by infoServiceSort; the site value's length
	 * gives the row's depth in the tree.
	 */
	protected String SERVICE_SITE = "vc_service_site";

	protected String SERVICE_NAME = "vc_service_name";
	
	/**
	 * Index of the tapped title, passed to the popup as its starting entry.
	 */
	protected int mNum;

	protected String SERVICE_NO = "l_service_no";
	
	protected String PARENT_NO = "l_parent_no";
	
	protected int pageSize = 20;

	private InfoServiceHorizontalScrollView mainServiceView;
	
	private String title = "";
	
	protected String serviceSite = "";
	
	/**
	 * Zero-based page of titles; the request offset is curPageNum times pageSize.
	 */
	public int curPageNum = 0;
	
	protected String curServiceNo = "";
	
	/**
	 * True only when the last title response held more than pageSize rows, meaning a further page
	 * exists.
	 */
	private boolean nextPageJug = false;

	
	/**
	 * 第二搁置数据
	 */
	InfoServiceData curSecondInfo;
	
	/**
	 * Parallel arrays, one entry per title row kept from the last title response; totalNum is
	 * their length.
	 */
	protected String[] serials;
	protected String[] titles;
	protected String[] dates;
	protected int totalNum;//标题总数

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.info_service_main_activity);
		listView = (ListView) findViewById(R.id.list);
		((MovePageListView) listView).setOnPageMovedListener(this);
		Intent intent  = getIntent();
		// A missing extra leaves serviceSite null, which initServiceSite replaces with the default
		// site.
		serviceSite = intent.getStringExtra("info_site");
		title = intent.getStringExtra("activity_title_key");
		initServiceSite();
		// A title from the activity struct overrides the one passed in the intent.
		if(getActivityStruct() != null && getActivityStruct().getTitle() != null){
			title = getActivityStruct().getTitle();
		}
		listView.setOnItemClickListener(onItemClickListener);
		mainServiceView = (InfoServiceHorizontalScrollView) findViewById(R.id.item_info_service_table);
		// The strip gets the same handler, so its selections arrive as what 99999 messages handled
		// below.
		mainServiceView.setHandler(handler);
		this.requestInfoServiceList(handler,serviceSite);
	}

	protected void initServiceSite() {
		if(serviceSite == null){
			this.serviceSite = "HA";
		}
	}

	/**
	 * 获得服务体列表
	 */
	public void requestInfoServiceList(Handler handler,String serviceSite) {
		showProgressDialog();
		RequestAPI.queryInfoServiceList(handler,serviceSite);
	}

	@Override
	protected boolean isFlingEnabled() {
		return false;
	}

	@Override
	protected void onPreviousButtonClicked(Stock currentStock) {
	}

	@Override
	protected void onNextButtonClicked(Stock currentStock) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 获得服务体的流水号列表
	 */
	protected void requestSerialList(Handler handler,String serviceNo,int pageIndex) {
		showProgressDialog();
		curServiceNo = serviceNo;
		// Asks for pageSize+1 rows so the extra row shows whether another page exists; for page 2
		// the offset is "40" and the count is 21.
		RequestAPI.querySerialList(serviceNo,String.valueOf(pageIndex*pageSize), pageSize+1, handler);
	}

	public void setFirstServiceList(ArrayList<InfoServiceData> serviceList) {
		mainServiceView.setInfoServiceList(serviceList);
		// An empty top level leaves the list as it was and only shows a toast.
		if(serviceList.size()>0){
			setSecondServiceList(serviceList.get(0));
		}else{
			showToast("没有任何栏目数据！");
		}
		
	}

	protected void setSecondServiceList(InfoServiceData infoServiceData) {
		if(infoServiceData != null ){
			ArrayList<InfoServiceData> secondServiceList = infoServiceData.getChildService();
			// A leaf service has no sublist, so its titles are loaded at page 0 instead.
			if (secondServiceList == null ||secondServiceList.size() <= 0) {
				curPageNum = 0;
				this.requestSerialList(handler, infoServiceData.getServiceNo(), curPageNum);// 默认加载第一页
				return ;
			}
			this.setSecondServiceList(secondServiceList);
		}
	}
	
	protected void setSecondServiceList(ArrayList<InfoServiceData> serviceList){
		if (serviceList != null && serviceList.size() > 0) {
			InfoServiceListAdapter adapter = new InfoServiceListAdapter(getApplicationContext());
			adapter.setServiceList(serviceList);
			this.runOnUiThread(new Runnable() {
			
				@Override
				public void run() {
					listView.setAdapter(adapter);
				}
			});
			
		}else{
			showToast("没有子栏目数据！");
		}
	}

	public Handler handler = new HsHandler() {
		@Override
		public void handleMessage(Message msg) {
			// Selections from the strip re-fill the list only when they differ from the current
			// one, so choosing the same service twice sends no new request.
			if (msg != null && msg.what == 99999) {
				if (msg.obj != null && msg.obj instanceof InfoServiceData) {
					InfoServiceData infoServiceData = (InfoServiceData)msg.obj;
					if(curSecondInfo==null ||!curSecondInfo.equals(infoServiceData)){
						setSecondServiceList(infoServiceData);
						curSecondInfo = infoServiceData;
					}
				}
			} else {
				super.handleMessage(msg);
			}
		}

		@Override
		public void hsHandleMessage(Message msg) {
			dismissProgressDialog();
			// Every message reaching here is cast to INetworkEvent and dispatched by function id.
			netResponseEvent((INetworkEvent) msg.obj);
		}
		
		@Override
		public void error(INetworkEvent tNetworkEvent) {
			// For these two title-related function ids, the stale list is cleared before the base
			// error handling runs.
			if (tNetworkEvent.getFunctionId() == 20526
					|| tNetworkEvent.getFunctionId() == 20527) {
				InfoServiceMainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listView.setAdapter(null);
					}
				});
			}
			super.error(tNetworkEvent);
		}

		@Override
		public void errorResult() {
			dismissProgressDialog();
		};

	};

	protected void setSecondTitleList(final InfoGetSerialNoPacket infoGetSerialNoPacket) {
		if(infoGetSerialNoPacket == null){
			return;
		}
		// An empty page clears the list and turns off forward paging.
		if(infoGetSerialNoPacket.getRowCount() == 0){
			nextPageJug = false;
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listView.setAdapter(null);
				}
			});
			showToast("没有该栏目内容！");
			return;
		}
		// The trailing extra row is deleted so that at most pageSize rows stay, and it also marks
		// that a next page exists; with 21 rows and pageSize 20, one row at index 20 is removed.
		if(infoGetSerialNoPacket.getRowCount()>pageSize){
			int needDelCount = infoGetSerialNoPacket.getRowCount() - pageSize;
			for (int i = 0; i < needDelCount; i++) {
				infoGetSerialNoPacket.deleteRow(pageSize);
			}
			nextPageJug = true;
		}else{
			nextPageJug = false;
		}
		// Rewinds before the row count and cursor are read again, after the deletions.
		infoGetSerialNoPacket.rewind();
		totalNum = infoGetSerialNoPacket.getRowCount();
		mNum = 0;//默认从0开始
		// The row count is above zero at this point, so the arrays are filled by direct row index
		// rather than by the cursor.
		if (infoGetSerialNoPacket.moveNext()) {
			serials = new String[totalNum];
			titles = new String[totalNum];
			dates = new String[totalNum];
			for (int i = 0; i < totalNum; i++) {
				infoGetSerialNoPacket.setRowIndex(i);
				serials[i] = infoGetSerialNoPacket.getSerialNo();
				titles[i] = infoGetSerialNoPacket.getTitle();
				dates[i] = infoGetSerialNoPacket.getSendDate();
			}
		}
		CollgateInfoTitleListAdapter adapter = new CollgateInfoTitleListAdapter(
				getApplicationContext(), ColligateInfoTitleView.class);
		// The adapter gets the trimmed packet itself; the arrays are used only by the content
		// popup.
		adapter.setData(infoGetSerialNoPacket);
		adapter.setItemTextColor(getResources().getColor(
				R.color.shallow_background_gray));
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				listView.setAdapter(adapter);
			}
		});
	}

	protected void netResponseEvent(INetworkEvent event) {
		switch (event.getFunctionId()) {
		case 20018:
			final InfoServiceNoQuery serviceNoQuery = new InfoServiceNoQuery(
					event.getMessageBody());
			setInfoServiceResponseData(serviceNoQuery);
			break;
		case 20526:
			InfoGetSerialNoPacket getSerialNoPacket = new InfoGetSerialNoPacket(
					event.getMessageBody());
			setSecondTitleList(getSerialNoPacket);
			break;
		}
	}

	protected void showContent(String[] serials, String[] dates, String[] titles,int totalNum,int num) {
		// The popup is built once and reused, being re-filled with the current arrays on every
		// call.
		if(infoContentPopup == null){
			infoContentPopup = new InfoContentPopup(InfoServiceMainActivity.this);
		}
		infoContentPopup.setTitles(titles);
		infoContentPopup.setSerials(serials);
		infoContentPopup.setDates(dates);
		infoContentPopup.setCurrentIndex(num);
		infoContentPopup.setTotalNum(totalNum);
		infoContentPopup.show();
		
	}

	protected InfoContentPopup infoContentPopup;

	@Override
	public void movePrevious() {
		ListAdapter listAdapter = listView.getAdapter();
		if (listView.getAdapter()==null) {
			return;
		}
		// Paging applies only while the list shows titles, not child services.
		if(!(listAdapter instanceof InfoServiceListAdapter) && listAdapter instanceof CollgateInfoTitleListAdapter){
			if(curPageNum>0){
				curPageNum--;
				// Going back always leaves a later page, so forward paging is enabled again.
				nextPageJug = true;
				requestSerialList(handler, curServiceNo, curPageNum);
			}else{
				noPageWarning(false);
			}
		}
	}

	@Override
	public void moveNext() {
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter==null){
			return;
		}
		if(!(listAdapter instanceof InfoServiceListAdapter) && listAdapter instanceof CollgateInfoTitleListAdapter){
			if(nextPageJug){	
				curPageNum++;
				// Cleared until the new response's row count sets it again.
				nextPageJug = false;
				requestSerialList(handler, curServiceNo, curPageNum);
			}else{
				noPageWarning(true);
			}
		}
	}

	/**
	 * The flag tells which end was reached: true means the last page, false the first.
	 */
	protected void noPageWarning(boolean nextPageJug) {
		if(nextPageJug){
			showToast("已经是最后一页了");
		}else{
			showToast("已经是第一页了");
		}
	}

	@Override
	public void moveStop(int curX, int curY) {
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		// A null title falls back to the activity struct's title, or to an empty string.
		if(title == null){
			return this.getActivityStruct() != null ? this.getActivityStruct().getTitle() : "";
		}
		return title;
	}
	
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			itemClickEvent(parent, view, position, id);
		}
	};
	protected void itemClickEvent(AdapterView<?> parent, View view, int index,
			long id) {
		if(view == null){
			return;
		}
		Intent intent = new Intent();
		if (view instanceof InfoServiceItemView) {
			InfoServiceItemView infoServiceItemView = (InfoServiceItemView) view;
			// A service with children opens a screen listing them; a leaf opens a screen keyed by
			// its service number.
			if (infoServiceItemView.getChildService() != null
					&& infoServiceItemView.getChildService().size() > 0) {// 一级栏目跳转
				intent.putExtra("activity_title_key",
						infoServiceItemView.getName());
				intent.putExtra("info_service_data",
						infoServiceItemView.getChildService());
				ForwardUtils.forward(this, "1-18-1", intent);
			}else{
				intent.putExtra("activity_title_key",
						infoServiceItemView.getName());
				intent.putExtra("info_service",
						infoServiceItemView.getServiceNo());
				ForwardUtils.forward(this, "1-18-3", intent);
			}

		} else if (view instanceof ColligateInfoTitleView) {
			// A title row opens the popup at its position in the current page.
			mNum = index;
			showContent(serials,dates,titles, totalNum, mNum);
		}
	}
	
	protected void setInfoServiceResponseData(InfoServiceNoQuery serviceNoQuery) {
		if (serviceNoQuery != null) {
			serviceNoQuery.rewind();
			ArrayList<InfoServiceData> startInfoServiceList = new ArrayList<InfoServiceData>();
			// An empty response still reaches setFirstServiceList, which then shows the no-data
			// toast.
			if (serviceNoQuery.moveNext()) {
				infoServiceSort(serviceNoQuery, startInfoServiceList);
			}
			setFirstServiceList(startInfoServiceList);
		}
	}

	/**
	 * 由packet组成InfoService的树状结构，之后每次加载子节点
	 */
	private boolean infoServiceSort(InfoServiceNoQuery infoServiceNoQuery,ArrayList<InfoServiceData> parentList) {
		String lastPlat = null;
		do {
			String platcode = infoServiceNoQuery.getStringValue(SERVICE_SITE).trim();
			// Rows with an empty site are skipped; continue still advances the cursor through the
			// loop condition.
			if(platcode ==null || platcode.length()<=0){
				continue;
			}
			// The first usable row sets the code length for this level.
			if(lastPlat == null || lastPlat.trim().length()<=0){
				lastPlat = platcode;
			}
			if (platcode.length() == lastPlat.length()) {
				String serviceName = infoServiceNoQuery.getStringValue(SERVICE_NAME);
				String serviceNo = infoServiceNoQuery.getStringValue(SERVICE_NO);
				String parentNo = infoServiceNoQuery.getStringValue(PARENT_NO);
				InfoServiceData infoServiceData = new InfoServiceData(serviceNo, serviceName);
				infoServiceData.setParentNo(parentNo);
				infoServiceData.setSite(platcode);
				parentList.add(infoServiceData);
			} else if (platcode.length() > lastPlat.length()){
				// A child row with no parent entry before it ends this level.
				if(parentList.size()<=0){
					return false;
				}
				InfoServiceData infoServiceData = parentList.get(parentList.size()-1);
				ArrayList<InfoServiceData> children = infoServiceData.getChildService();
				if(!infoServiceSort(infoServiceNoQuery, children)){
					infoServiceNoQuery.previous();
				}
			}else{
				// A shorter code belongs to an outer level, so control returns with the cursor
				// still on that row.
				return false;
			}
		} while (infoServiceNoQuery.moveNext());
		// Returns true only when the rows run out, so the caller does not step back.
		return true;
	}
}
