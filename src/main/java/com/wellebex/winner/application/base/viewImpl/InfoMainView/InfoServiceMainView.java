/*
 * Shows an information site's service columns and the paged content of a chosen column. init
 * requests the column list, parseServiceNos turns the flat reply into a tree by site-code length,
 * and the first top-level column is loaded. A column with children is shown as a list of child
 * services; a leaf column is fetched one page at a time. Replies and tab selections both arrive
 * through handler6, and swipe callbacks change pageIndex and hasMorePages. Because of the casts,
 * the context must be an HsMainActivity, and adapters are set on its UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.common.busi.info.InfoServiceNoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.info.model.CollgateInfoTitleListAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceListAdapter;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;

/**
 * 信息主栏目服务号页面。包含一个栏目列表视图，展示子栏目列表；
 * 当没有更低一级的服务栏目的时候，展示服务号内容列表。
 */
public class InfoServiceMainView extends BaseView implements MovePageListView.OnPageMovedListener {
	/**
	 * Column names read from each row of the service-number query reply.
	 */
	protected String siteKey = "vc_service_site";
	protected String nameKey = "vc_service_name";
	protected String serviceNoKey = "l_service_no";
	protected String parentNoKey = "l_parent_no";

	/**
	 * Rows shown per page; each request asks for one extra row to detect a next page.
	 */
	protected int pageSize = 20;

	private String title = "";
	protected String site = "";
	
	
	/**
	 * Zero-based page; the request offset is pageIndex * pageSize, so page 2 starts at row 40.
	 */
	public int pageIndex = 0;
	
	protected String currentServiceNo = "";
	
	/**
	 * True when the last content reply had more than pageSize rows.
	 */
	private boolean hasMorePages =false;
	
	protected ListView listView ;
	/**
	 * 标题界面信息的弹出框.
	 */
	protected InfoContentPopup popup;
	private InfoServiceHorizontalScrollView horizontalScrollView;
	
	/**
	 * Last column received as a what-99999 message; used to skip reloading the same column.
	 */
	InfoServiceData currentData;

	public InfoServiceMainView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
		init();
	}

	protected boolean isPaged() {
		return false;
	}

	@Override
	protected void init() {

		rootView = (LinearLayout) inflater.inflate(
				R.layout.info_service_main_activity, null);
		listView = (ListView) findView(R.id.list);
		((MovePageListView) listView).setOnPageMovedListener(this);

		// A bundle without "info_site" leaves site null, and ensureSite then falls back to "HA".
		site = null;
		if (bundle != null) {
			site = bundle.getString("info_site");
			title = bundle.getString("activity_title_key");
		}

		ensureSite();
		// A title from the activity mapping overrides the bundle's title.
		if (ActivityMapping.getInstance().getActivityInfo(viewId) != null) {
			title = ActivityMapping.getInstance().getActivityInfo(viewId).getTitle();
		}
		
		listView.setOnItemClickListener(itemClickListener);
		horizontalScrollView = (InfoServiceHorizontalScrollView)findView(R.id.item_info_service_table);
		// The tab strip gets handler6, where a what-99999 message carrying InfoServiceData is
		// treated as a column selection.
		horizontalScrollView.setHandler(handler6);
		requestServiceList(handler6,site);
	}

	/**
	 * 确保服务的种类正确。 如果服务的种类为null，设置默认的种类为HA
	 */
	protected void ensureSite() {
		if (site == null) {
			site = "HA";
		}
	}

	public void requestServiceList(Handler handler, String site) {
		((HsMainActivity) context).showProgressDialog();
		RequestAPI.requestInfoServiceNo(handler, site);
	}

	
	public Handler handler6 = new HsHandler() {

		@Override
		public void handleMessage(Message msg) {
			// A selection loads only when it differs from currentData by equals, so picking the
			// same column again sends no request; return keeps it out of HsHandler's default
			// handling.
			if(msg != null && msg.what == 99999){
				if (null != msg.obj && msg.obj instanceof InfoServiceData) {
					InfoServiceData data = (InfoServiceData)msg.obj;
					if(currentData==null||!currentData.equals(data)){
						loadData(data);
						currentData = data;
					}
				}
				return;
			}
			super.handleMessage(msg);
		}
		@Override
		public void hsHandleMessage(Message msg) {
			((HsMainActivity) context).dismissProgressDialog();
			// Any other message is a network reply; the progress dialog is closed before the reply
			// is dispatched by function id.
			onNetworkEvent((INetworkEvent) msg.obj);
		}

		@Override
		public void error(INetworkEvent message) {
			// On a failed content-list request the list is cleared, so rows from an earlier column
			// are not left on screen.
			if (message.getFunctionId() == 20526
					|| message.getFunctionId() == 20527) {
				((HsMainActivity) context).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						listView.setAdapter(null);
					}

				});
			}
			super.error(message);
		}

		@Override
		public void errorResult() {
			((HsMainActivity) context).dismissProgressDialog();
		}

	};

	@Override
	public void onResume() {
		super.onResume();
	}
	
	protected void requestPage(Handler handler, String serviceNo,int pageIndex) {
		((HsMainActivity) context).showProgressDialog();
		// Remembered so the swipe handlers can page the same column. For example, pageIndex 1
		// sends start "20" and asks for 21 rows.
		this.currentServiceNo = serviceNo;
		// 得到资讯信息标题
		RequestAPI.requestInfoSerialNo(serviceNo, String.valueOf(pageIndex * pageSize),pageSize+1, handler);
	}
	
	

	public void showServiceList(ArrayList<InfoServiceData> serviceNoList) {
		horizontalScrollView.setInfoServiceList(serviceNoList);
		// Selects the first column of the strip; an empty list only shows a toast.
		if(serviceNoList.size()>0){
			loadData(serviceNoList.get(0));
		} else {
			((HsMainActivity) context).showToast("没有任何栏目数据！");
		}
	}
	
	/**
	 * 加载服务序号.
	 * 
	 * @param data the service data
	 */
	protected void loadData(InfoServiceData data) {
		if (data != null) {
			ArrayList<InfoServiceData> childServices = data.getChildService();
			// A column with children lists them; a leaf resets to page 0 and fetches its content.
			if (childServices != null && childServices.size() > 0) {
				showChildServices(childServices);
			} else {
				pageIndex = 0;
				requestPage(handler6,data.getServiceNo(),pageIndex);
			}
		}
	}
	
	protected void showChildServices(ArrayList<InfoServiceData> childServices) {
		if (childServices != null && childServices.size() > 0) {
			// The adapter is built on the calling thread, but it is attached on the UI thread.
			final InfoServiceListAdapter adapter = new InfoServiceListAdapter(
					WinnerApplication.getInstance());
			adapter.setServiceList(childServices);
			((HsMainActivity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					listView.setAdapter(adapter);
				}
			});

		} else {
			((HsMainActivity) context).showToast("没有子栏目数据！");
		}
	}

	
	/**
	 * 处理内容列表数据包，多取的一条用于判断是否还有下一页.
	 */
	protected void handleSerialNoPacket(InfoGetSerialNoPacket packet) {
		if (packet == null) {
			return;
		}
		// 内容无
		if (packet.getRowCount() == 0) {
			// 没有更多的页面
			hasMorePages = false;
			((HsMainActivity) context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					listView.setAdapter(null);
				}
			});
			((HsMainActivity) context).showToast("没有该栏目内容！");
			return;
		}
		
		// Drops the extra rows by deleting index pageSize repeatedly, since later rows shift down.
		// With 21 rows and a pageSize of 20, one delete leaves 20 rows and hasMorePages is set to
		// true.
		if(packet.getRowCount()>pageSize){
			int i = packet.getRowCount()-pageSize;
			for(int j=0;j<i;j++){
				packet.deleteRow(pageSize);
			}
			hasMorePages = true;
		}else{
			hasMorePages = false;
		}

		packet.rewind();
		// 内容个数
		count = packet.getRowCount();
		// 选中项
		selectedIndex = 0;

		// These arrays mirror the trimmed rows for the title popup: each row's serial number,
		// source and service number, by index.
		if (packet.moveNext()) {
			titles = new String[count];
			sites = new String[count];
			serviceNos = new String[count];

			for (int i = 0; i < count; i++) {
				packet.setRowIndex(i);
				titles[i] = packet.getSerialNo();
				sites[i] = packet.getSource();
				serviceNos[i] = packet.getServiceNo();
			}
		}
		
		final CollgateInfoTitleListAdapter listAdapter = new CollgateInfoTitleListAdapter(
				context, ColligateInfoTitleView.class);
		// The adapter reads the trimmed packet itself, so its rows match the arrays.
		listAdapter.setData(packet);
		listAdapter.setBackgroundColor(context.getResources().getColor(R.color.shallow_background_gray));
		((HsMainActivity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				listView.setAdapter(listAdapter);
			}
		});
	}


	/** 栏目标题. */
	protected String[] titles;
	protected String[] sites;
	protected String[] serviceNos;

	/** 栏目标题数目. */
	protected int count;

	/** 选中的类别项 . */
	protected int selectedIndex;

	/**
	 * 处理服务号查询结果.
	 */
	protected void handleServiceNoQuery(InfoServiceNoQuery packet) {
		// A reply with no rows still reaches showServiceList with an empty list, which shows the
		// no-column toast.
		if(null!=packet){
			packet.rewind();
			ArrayList<InfoServiceData> serviceNoList = new ArrayList<InfoServiceData>();
			if (packet.moveNext()) {
				parseServiceNos(packet, serviceNoList);
			}
			
			showServiceList(serviceNoList);
		}
	}
	
	/**
	 * The first non-empty site at a level fixes that level's code length. Rows with the same
	 * length are added as siblings, and longer rows recurse into the last sibling's children. A
	 * shorter row returns false so the caller handles it. Rows with an empty site are skipped, and
	 * the method returns true when the rows run out.
	 */
	private boolean parseServiceNos(InfoServiceNoQuery packet,
			ArrayList<InfoServiceData> serviceNoList) {
		String site = null;
		String currentSite = null;
		do {// 第一个题目
			currentSite = packet.getStringValue(siteKey).trim();
			if (currentSite != null && currentSite.length() > 0) {
				if (site == null) {
					site = currentSite;
				} else if (site.trim().length() <= 0) {
					site = currentSite;
				}
				
				if (currentSite.length() == site.length()) {
					String name = packet.getStringValue(nameKey);
					String serviceNo = packet.getStringValue(serviceNoKey);
					String parentNo = packet.getStringValue(parentNoKey);
					InfoServiceData serviceData = new InfoServiceData(
							serviceNo, name);
					serviceData.setParentNo(parentNo);
					serviceData.setSite(currentSite);
					serviceNoList.add(serviceData);
				}else if (currentSite.length()>site.length()) { //子栏目
					if(serviceNoList.size()<=0){//没有父栏目，解析错误
						return false;
					}
					InfoServiceData serviceData = serviceNoList.get(serviceNoList.size()-1);//父栏目
					// Example: sites "A1", "A101", "A102", "A2". The recursion adds A101 and A102
					// under A1, then returns false on A2. previous() steps back, so this level's
					// moveNext reads A2 again and adds it as a sibling of A1.
					boolean rs = parseServiceNos(packet, serviceData.getChildService());
					if(!rs){
						// 退回一行，由本层重新处理该行
						packet.previous();
					}
				}else {
					return false;
				}
			}
		} while (packet.moveNext());
		return true;
	}
	
	
	protected void showPopup(String[] titles, String[] serviceNos,
			String[] sites, int count, int plateIndex) {
		// One popup is created and reused; each call replaces its arrays and selected index.
		if (popup == null) {
			popup = new InfoContentPopup(context);
		}
		popup.setSites(sites);
		popup.setTitles(titles);
		popup.setServiceNos(serviceNos);
		popup.setSelectedIndex(plateIndex);
		popup.setCount(count);
		popup.showContent();
	}
	
	/** The item click listener. */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(android.widget.AdapterView<?> parent,
				View view, int position, long id) {
			onItemClicked(parent, view, position, id);
		}
	};


	@Override
	protected void initViews() {
		
	}

	@Override
	public void moveStop(int x, int y) {
		
		
	}

	@Override
	public void movePrevious() {
		ListAdapter adapter = listView.getAdapter();
		if (null == listView.getAdapter()) {
			return;
		}
		// Paging applies only to a content list; the child-service list has a single page.
		if(adapter instanceof InfoServiceListAdapter){
			return;//第一级
		}else if (adapter instanceof CollgateInfoTitleListAdapter) {//头条、列表
			if (pageIndex>0) {
				pageIndex--;
				// Stepping back means a later page exists, so next-page swiping is enabled again.
				hasMorePages =true;
				requestPage(handler6, currentServiceNo, pageIndex);
			} else {
				showPageBoundToast(false);
			}
		}
	}

	@Override
	public void moveNext() {
		ListAdapter adapter = listView.getAdapter();
		if (null == adapter) {
			return;
		}
		if(adapter instanceof InfoServiceListAdapter){
			return;//第一级
		}else if (adapter instanceof CollgateInfoTitleListAdapter) {//头条、列表
			if (hasMorePages) {
				pageIndex++;
				// Cleared before the request; handleSerialNoPacket sets it again if the new page
				// has more rows.
				hasMorePages = false;
				requestPage(handler6, currentServiceNo, pageIndex);
			} else {
				showPageBoundToast(true);
			}
		}
	}
	

	/**
	 * 提示已是第一页或最后一页.
	 */
	protected void showPageBoundToast(boolean nextPage) {
		if (nextPage) {
			((HsMainActivity) context).showToast("已经是最后一页了");
		} else {
			((HsMainActivity) context).showToast("已经是第一页了");
		}
	}

	
	public CharSequence getTitle() {
		// Falls back to the mapped title only when title is null.
		return title == null && ActivityMapping.getInstance().getActivityInfo(viewId) != null ? ActivityMapping.getInstance().getActivityInfo(viewId).getTitle() : title;
	
	}
	
	
	/**
	 * When an item is clicked, open its child services or its content list,
	 * or show the title popup.
	 * 
	 * @param parent
	 * @param v
	 * @param position
	 * @param id
	 */
	protected void onItemClicked(AdapterView<?> parent, View v, int position,
			long id) {
		if (v == null) {
			return;
		}
		Intent intent = new Intent();
		// A service row opens view "1-18-1" with its child list, or view "1-18-3" with its service
		// number if it has no children. A content row opens the popup at the tapped position.
		if (v instanceof InfoServiceItemView) {
			InfoServiceItemView itemView = (InfoServiceItemView) v;
			if(itemView.getChildService()!=null&&itemView.getChildService().size()>0){
				intent.putExtra("activity_title_key", itemView.getName());
				intent.putExtra("info_service_data", itemView.getChildService());
				ForwardUtils.forward(context, "1-18-1", intent);
			}else{
				intent.putExtra("activity_title_key", itemView.getName());
				intent.putExtra("info_service", itemView.getServiceNo());
				ForwardUtils.forward(context, "1-18-3", intent);
			}
			
		}else if (v instanceof ColligateInfoTitleView) {
			selectedIndex = position;
			// 弹出框
			showPopup(titles, serviceNos, sites, count, selectedIndex);
		}
	}
	

	
	
	protected void onNetworkEvent(INetworkEvent message) {

		// Function 20018 carries the column list and 20526 carries a page of content; other ids
		// are ignored.
		switch (message.getFunctionId()) {
		// 服务号查询
		case 20018:
			InfoServiceNoQuery serviceNoQuery = new InfoServiceNoQuery(
					message.getMessageBody());
			handleServiceNoQuery(serviceNoQuery);
			break;
		// 内容列表
		case 20526:
			InfoGetSerialNoPacket packet = new InfoGetSerialNoPacket(
					message.getMessageBody());
			handleSerialNoPacket(packet);
			break;
		default:
			break;
		}

	}

}
