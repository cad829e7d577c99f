/*
 * Shows information services as a scroll menu of top-level entries. Each entry has an expandable
 * list whose groups are child services and whose rows come from per-group index queries. The menu
 * is built from a comma-separated "titles" extra, or from a server service-list request when that
 * extra is empty. Replies arrive through netResponseEvent: service lists go to
 * setInfoServiceResponseData and index results to setSecondTitleList. childMap, infoMainAdapter
 * and menuIndex are shared by every handler and describe the selected entry once its adapter has
 * been set.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import com.wellebex.armo.sdk.common.busi.info.InfoIndexQuery;
import com.wellebex.armo.sdk.common.busi.info.InfoUserVerifyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuOnCheckedListenner;
import com.wellebex.winner.application.hsactivity.info.model.InfoExpandListAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoExpandMainActivity extends InfoServiceMainActivity{
	
	/**
	 * Adapter for the selected menu entry; setSecondTitleList refreshes it when a group's rows
	 * arrive.
	 */
	InfoExpandListAdapter infoMainAdapter;
	InfoMainExpandView infoMainExpandView;
	/**
	 * Index query results of the selected entry, keyed by group position; a non-null value means
	 * that group is loaded, so expanding it again sends no request.
	 */
	HashMap<Integer, InfoIndexQuery> childMap;
	/**
	 * Position of the checked menu entry, used as an index into serviceList.
	 */
	int menuIndex;
	/**
	 * Raw titles extra; when non-empty the menu is built locally and each entry's child services
	 * are fetched separately.
	 */
	String passTitles;
	/**
	 * Group last expanded; requestSerialList records it against the request's event id.
	 */
	int groupIndex;
	/** The group each list request was sent for, by its event id. */
	private HashMap<Integer, Integer> requestGroups = new HashMap<Integer, Integer>();
	public ArrayList<InfoServiceData> serviceList;
	/**
	 * Adapters cached by menu index, so switching back to an entry keeps the groups it already
	 * loaded.
	 */
	private HashMap<Integer, InfoExpandListAdapter> infoExpandListAdapterHashMap;
	private ScrollMenuOnCheckedListenner menuOnCheckedListenner = new ScrollMenuOnCheckedListenner() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The checked id is used directly as a serviceList position, so menu ids must match
			// entry positions.
			menuIndex = checkedId;
			// Without titles, each selection builds a fresh empty childMap and adapter, so groups
			// loaded earlier are dropped.
			if (Tool.isEmpty(passTitles)) {
				childMap = new HashMap<Integer, InfoIndexQuery>(10);
				infoMainAdapter = new InfoExpandListAdapter(serviceList,childMap,InfoExpandMainActivity.this,menuIndex);
				runOnUiThread(new Runnable() {
					public void run() {
						infoMainExpandView.setExpandListAdapter(infoMainAdapter);
					}
				});
			} else {
				String needBranchStr = serviceList.get(menuIndex).getNeedBranchNo();
				// Entries flagged as needing a branch number show the empty view instead of the
				// list until the trade user is logged in.
				if("true".equals(needBranchStr) && !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()){
					infoMainExpandView.setListAndEmptyVisibility(View.GONE, View.VISIBLE);
				}else{
					infoMainExpandView.setListAndEmptyVisibility(View.VISIBLE, View.GONE);
					// Child services not loaded yet are requested with this entry's service number
					// as parent, and the reply sets the adapter.
					if (serviceList.get(menuIndex).getChildService().size() <= 0) { 
						
						requestFirst(serviceList.get(menuIndex).getServiceNo());
					}else{
						setInfoMainAdapterList();
					}
				}
			}
		}
	};
	
	private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

		// Returns false, leaving the click unhandled, when the selected entry, the group or the
		// group's query result is missing. Shows a toast when the group's lock flag is not "1".
		// Otherwise it points the group's query at the clicked row and opens the detail view with
		// that row's fields.
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			if (childMap == null) {
				return false;
			}
			if ((serviceList.get(menuIndex) == null)|| (serviceList.get(menuIndex).getChildService() == null)
					|| (serviceList.get(menuIndex).getChildService().size() <= groupPosition)) {
				return false;
			}
			String auth = serviceList.get(menuIndex).getChildService().get(groupPosition).getLockFlag();
			
			InfoIndexQuery indexQuery = childMap.get(groupPosition);
			
			if (indexQuery == null) {
				return false;
			}

			if(!"1".equals(auth)){
				Tool.showToast(InfoExpandMainActivity.this, "权限不足！");
				return true;
			}
			
			indexQuery.setRowIndex(childPosition);

			ForwardUtils.forwardInfoDetail(InfoExpandMainActivity.this, indexQuery.getSummary(), indexQuery.getTitle(), indexQuery.getSendDate()
					+ "  " + indexQuery.getSendTime(), indexQuery.getIndexNo(),indexQuery.getIndexNo(),indexQuery.getAttachNum());

			return true;
		}
	};

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		setContentView(R.layout.info_expand_main);
		// With 2 here, each index query asks for a limit of 3 rows (pageSize + 1).
		pageSize = 2;

		this.infoMainExpandView = ((InfoMainExpandView) findViewById(R.id.info_main_view));
		this.infoMainExpandView.setScrollMenuCheckListener(this.menuOnCheckedListenner);
		this.infoMainExpandView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {
				
				// Recorded before the request so requestSerialList can tie the reply's event id to
				// this group.
				InfoExpandMainActivity.this.groupIndex = groupPosition;
				if (childMap.get(groupPosition) != null) {
					//已经获取过数据并存在childMap
					return;
				}
				
				if ((serviceList.get(menuIndex) == null) 
						|| (serviceList.get(menuIndex).getChildService() == null)
						|| (serviceList.get(menuIndex).getChildService().size() <= groupPosition)) {
					//下层栏目还未加载
					return;  
				}
				
				// Passes the parent entry's branch flag, not the child's, together with the
				// current page number.
				requestSerialList(handler,serviceList.get(menuIndex).getChildService().get(groupPosition).getServiceNo(),serviceList.get(menuIndex).getNeedBranchNo(),InfoExpandMainActivity.this.curPageNum);
			}
			});
		this.infoMainExpandView.setOnChildClickListener(this.childClickListener);
		
		// Field names read from service-list replies; they are set before the first request goes
		// out below.
		SERVICE_NAME = "service_name";
		SERVICE_NO = "service_no";
		PARENT_NO = "parent_service_no";
		
		Intent intent = getIntent();
		passTitles = intent.getStringExtra("titles");
		if (!Tool.isEmpty(passTitles)) {
			if(serviceList == null)
			{
				serviceList = new ArrayList<InfoServiceData>();
				//单个资讯栏目表达式： zx_title-service_no-need_branch_flag
				String[] sss = passTitles.split(",");
				for (int i = 0 ; i < sss.length ; i ++) {
					String ssss = sss[i];
					String[] ary = ssss.split("-");
					// ary[1] is the service number and ary[0] the name, so an item "News-100-true"
					// gives service 100, name News and branch flag true; an item with fewer than
					// three parts throws.
					InfoServiceData data = new InfoServiceData(ary[1],ary[0]);
					data.setNeedBranchNo(ary[2]);
					serviceList.add(data);
				}
			}
			final ArrayList<String> textList = new ArrayList<String>();
			for(int i=0;i<serviceList.size();i++){
				textList.add(serviceList.get(i).getName());
			}
			runOnUiThread(new Runnable() {
				public void run() {
					infoMainExpandView.setScrollMenuTexts(textList);
				}
			});
		}else{
			// Without titles, the top-level list is fetched with an empty parent number.
			requestFirst("");
		}
	}
	
	/**
	 * Sends a service-list request for the given parent, adding the account number as client id
	 * when a user is logged in; the reply comes back through netResponseEvent.
	 */
	final void requestFirst(String parentServiceNo){
		InfoUserVerifyPacket verifyPacket = new InfoUserVerifyPacket();
		if(WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()){
			verifyPacket.setAppClientId(WinnerApplication.getInstance().getTradeInfoConfig()
					.getUserInfo().getAccountNo());
		}
		verifyPacket.setParentServiceNo(parentServiceNo);
		MacsNetManager.sendPacket(verifyPacket, handler);
	}

	/**
	 * Does nothing; this screen sends its service-list requests through requestFirst.
	 */
	@Override
	public void requestInfoServiceList(Handler responseHandler,String parentServiceNo) {
		
	}
	
	/**
	 * Requests one page of index entries for a child service, with start curPageNum + 1 and limit
	 * pageSize + 1; for example curPageNum 0 and pageSize 2 give start 1 and limit 3.
	 */
	protected void requestSerialList(Handler handler,String serviceNo,String needBranchNo,int index){
		InfoIndexQuery indexQuery = new InfoIndexQuery();
		indexQuery.setServiceNo(serviceNo);
		indexQuery.setStart(String.valueOf(this.curPageNum + 1));
		indexQuery.setLimit(String.valueOf(this.pageSize + 1));
		
		if("true".equals(needBranchNo) && WinnerApplication.getInstance().getTradeInfoConfig().getUserInfo() != null){
			indexQuery.putExtra("branch_no_send", WinnerApplication.getInstance().getTradeInfoConfig().getUserInfo().getBranchNo());
		}
		// Maps the event id returned by sendPacket to groupIndex, so the reply is placed under the
		// group that was expanded.
		requestGroups.put(MacsNetManager.sendPacket(indexQuery, handler), groupIndex);
	}
	
	@Override
	public void setFirstServiceList(ArrayList<InfoServiceData> data) {
		// A null or empty list leaves the menu unchanged.
		if ((data != null) && (data.size() > 0)) {
			super.setFirstServiceList(data);
			this.serviceList = data;
			
			final ArrayList<String> textList = new ArrayList<String>();
			for(int i=0;i<data.size();i++){
				textList.add(data.get(i).getName());
			}
			runOnUiThread(new Runnable() {
				public void run() {
					infoMainExpandView.setScrollMenuTexts(textList);
				}
			});
		}
	}

	@Override
	protected void netResponseEvent(INetworkEvent event) {
		super.netResponseEvent(event);
		int iFunctionId = event.getFunctionId();
		// Service-list replies and index query replies are told apart by function id; other ids
		// are left to the superclass.
		if(710106 == iFunctionId){
			InfoUserVerifyPacket infoUserVerifyPacket = new InfoUserVerifyPacket(event.getMessageBody());
			this.setInfoServiceResponseData(infoUserVerifyPacket);
		} else if(730011 == iFunctionId){
			InfoIndexQuery infoIndexQuery = new InfoIndexQuery(event.getMessageBody());
			this.setSecondTitleList(infoIndexQuery, event.getEventId());
		}
	}

	protected void setInfoServiceResponseData(InfoUserVerifyPacket event) {
		if (event == null) {
			return;
		}
		// Rewinds so that moveNext starts from the first record.
		event.rewind();
		ArrayList<InfoServiceData> dataList = new ArrayList<InfoServiceData>();
		String replyParentNo = null;
		if (event.moveNext()) {
			// Without titles, the flat records are nested into a tree by infoServiceSort; with
			// titles, every record becomes a child service of one menu entry.
			if(Tool.isEmpty(passTitles)){
				infoServiceSort(event, dataList);
			}else{
				do {
					String name = event.getStringValue(SERVICE_NAME);
					String maskId = event.getStringValue(SERVICE_NO);
					String parentNo = event.getStringValue(PARENT_NO);
					// The parent number of the last record decides which menu entry receives the
					// children.
					replyParentNo = parentNo;
					InfoServiceData data = new InfoServiceData(maskId, name);
					
					data.setParentNo(parentNo);
					data.setLockFlag(event.getLockFlag());
					dataList.add(data);
					
				} while (event.moveNext());
			}
		} 
		
		if(Tool.isEmpty(passTitles)){
			this.setFirstServiceList(dataList);
		}else{
			// Falls back to the selected entry when no entry's service number matches, for example
			// when the reply had no records and replyParentNo stayed null.
			int target = menuIndex;
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).getServiceNo().equals(replyParentNo)) {
					target = i;
				}
			}
			serviceList.get(target).setChildService(dataList);
			// A reply for an entry that is no longer selected is stored but not shown.
			if (target != menuIndex) {
				return;
			}
		}
		setInfoMainAdapterList();
	}
	
	/**
	 * Reuses the cached adapter and query map of the selected entry, or creates and caches empty
	 * ones. It then shows the adapter on the UI thread and expands group 0 when one exists, which
	 * fires the expand listener that loads that group's rows.
	 */
	final void setInfoMainAdapterList(){
		if ( infoExpandListAdapterHashMap == null) {
			infoExpandListAdapterHashMap = new HashMap<Integer, InfoExpandListAdapter>(20);
		}
		if (infoExpandListAdapterHashMap.get(Integer.valueOf(menuIndex)) == null) {
			childMap = new HashMap<Integer, InfoIndexQuery>(10);
			infoMainAdapter = new InfoExpandListAdapter(
					serviceList, childMap, InfoExpandMainActivity.this,menuIndex);
			infoExpandListAdapterHashMap.put(Integer.valueOf(menuIndex), infoMainAdapter);
		}else{
			infoMainAdapter = infoExpandListAdapterHashMap.get(Integer.valueOf(menuIndex));
			childMap = infoMainAdapter.getQueryMap();
		}
		runOnUiThread(new Runnable() {
			public void run() {
				InfoExpandMainActivity.this.infoMainExpandView
				.setExpandListAdapter(InfoExpandMainActivity.this.infoMainAdapter);
				
				if(InfoExpandMainActivity.this.infoMainExpandView.getExpandList().getAdapter() != null 
						&& InfoExpandMainActivity.this.infoMainExpandView.getExpandList().getAdapter().getCount() > 0)
				InfoExpandMainActivity.this.infoMainExpandView.getExpandList().expandGroup(0);
			}
		});
	}

	/**
	 * Stores an index query reply under the group its request was sent for, and removes the event
	 * id from requestGroups so each id is used once.
	 */
	private void setSecondTitleList(InfoIndexQuery event, int eventId) {
		if ((this.childMap == null) || (this.infoMainAdapter == null)) {
			return;
		}
		this.childMap.put(requestGroups.remove(eventId), event);

		runOnUiThread(new Runnable() {
			public void run() {
				InfoExpandMainActivity.this.infoMainAdapter
						.notifyDataSetChanged();
				InfoExpandMainActivity.this.infoMainExpandView
						.refreshListHeight();
			}
		});
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯产品";
	}
	
	/**
	 * Nests records ordered depth-first, where depth is the length of the trimmed service number.
	 * The first non-empty number sets this level's length, and equal-length records are added at
	 * this level. A longer record recurses into the last added entry's children, and a shorter one
	 * returns false for the caller to handle. Example: lengths 2,4,4,2 place both 4s under the
	 * first 2 and the second 2 at the top level.
	 */
	private boolean infoServiceSort(InfoUserVerifyPacket event, ArrayList<InfoServiceData> list) {
		String site = null;
		do{
			// Records whose service number is empty after trimming are skipped.
			String maskId = event.getStringValue(SERVICE_NO).trim();
			if(maskId != null && maskId.length() > 0){
				if(site == null || site.trim().length() <= 0){
					site = maskId;
				}
				
				if(maskId.length() == site.length()){
					String name = event.getStringValue(SERVICE_NAME);
					String serviceNo = event.getStringValue(SERVICE_NO);
					String parentNo = event.getStringValue(PARENT_NO);
					InfoServiceData data = new InfoServiceData(serviceNo, name);
					data.setParentNo(parentNo);
					data.setSite(maskId);
					list.add(data);
					continue;
				}
				
				if(maskId.length() > site.length()){
					if(list.size() <= 0){
						return false;
					}
					// On false the cursor rests on the shorter record, and previous steps back so
					// the loop's moveNext lands on it again at this level.
					if(!infoServiceSort(event,list.get(list.size()-1).getChildService())){
						event.previous();//不是最后一个了，不需要当前游标了
					}
					continue;
				}
				
				return false;
			}
		}while(event.moveNext());
		
		return true;
	}
}
