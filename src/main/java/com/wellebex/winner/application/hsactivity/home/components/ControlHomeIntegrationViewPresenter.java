/*
 * Supplies home icon lists to a ControlHomeIconView from three sources in order of preference: the
 * user's own selection cached under my_choice_home_icon, groups cached from an earlier server
 * reply, or a JSON asset bundled with the app. parseGroups turns a reply into groups with the
 * default group first, then caches the groups and the reply's ts flag. requestRemoteData sends
 * that flag back as the ts parameter, and checkAndSaveFlag decides from the reply whether to go
 * on. Replies reach the icon view only through posts on handler. Every list returned by
 * getIconList or passed to the view ends with the item from createMoreItem.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ControlHomeIntegrationViewPresenter {

	protected ControlHomeIconView iconView;
	protected Context context;
	/**
	 * Read once, when the class is first initialized, so the application instance and its config
	 * must already exist by then.
	 */
	private static final String appType = WinnerApplication.getInstance().getParamConfig().getConfig("app_type");
	
	/**
	 * A no-argument Handler binds to the looper of the thread constructing the presenter, so the
	 * presenter must be built on a looper thread such as the UI thread.
	 */
	Handler handler = new Handler();

	public ControlHomeIntegrationViewPresenter(ControlHomeIconView iconView) {
		this.iconView = iconView;
		context = this.iconView.getContext();
	}


	/**
	 * 加载本地数据
	 */
	public ArrayList<ControlHomeIconData> loadLocalData(){
		// Reads the whole asset into one string; readLine drops the line breaks, which JSON
		// tolerates. Any failure, including a missing asset, yields an empty list, never null.
		ArrayList<ControlHomeIconData> iconList = null;
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		StringBuilder builder = null;
		JSONObject jsonObject;
		try {
			inputStream = context.getAssets().open(HomeControlToolUtils.getHomeIconPath());
			inputStreamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(inputStreamReader);
			String line;
			builder = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			reader.close();
			inputStreamReader.close();
			inputStream.close();
			jsonObject = new JSONObject(builder.toString());
			// locally is true so that an empty column does not make parseGroups call back into
			// loadLocalData; a non-empty result is still cached and its flag saved by parseGroups.
			iconList = parseGroups(jsonObject, true);
		} catch (Exception e) {
			e.printStackTrace();
			iconList = new ArrayList<ControlHomeIconData>();
		}
		return iconList;
	}
	
	
	/**
	 * The more item is appended to the list inside the cached group object itself, not to a copy.
	 */
	public ArrayList<CenterControlData> getIconList(){
		ArrayList<CenterControlData> ret = null;
		Object data = WinnerApplication.getInstance().getDataManager().getCache().get("my_choice_home_icon");
		if(data != null){
			ControlHomeIconData iconGroup = (ControlHomeIconData) data;
			if(iconGroup.getmIconList() == null){
				iconGroup.setmIconList(new ArrayList<CenterControlData>());
			}
			iconGroup.getmIconList().add(createMoreItem());
			ret = iconGroup.getmIconList();
		}else{
			data = WinnerApplication.getInstance().getDataManager().getCache().get(HomeControlToolUtils.getHomeColumnIconKey());
			if(data != null){
				// When no default group can be taken from the cached groups, an empty synthetic
				// default group is used.
				ControlHomeIconData iconGroup = HomeControlToolUtils.takeDefaultIconData((ArrayList<ControlHomeIconData>)data);
				if(iconGroup == null){
					iconGroup = createDefaultGroup();
				}
				if(iconGroup.getmIconList() == null){
					iconGroup.setmIconList(new ArrayList<CenterControlData>());
				}
				iconGroup.getmIconList().add(createMoreItem());
				ret = iconGroup.getmIconList();
			}else{
				// Last resort when neither cache entry exists: the bundled asset.
				ControlHomeIconData iconGroup = HomeControlToolUtils.takeDefaultIconData(loadLocalData());
				if(iconGroup == null){
					iconGroup = createDefaultGroup();
				}
				iconGroup.getmIconList().add(createMoreItem());
				ret = iconGroup.getmIconList();
			}
		}
		return ret;
	}
	
	
	public void requestData(){
		requestRemoteData();
	}
	
	
	/*
	 * 网络获取数据
	 */
	private void requestRemoteData(){
        
		Map<String, String> params = new HashMap<String, String>();
        params.put("template", appType);
        String requestDataFlag = ControlToolUtils.getHomeDataFlag(HomeControlToolUtils.getHomeColumnIconKey());
        System.out.println("===================requestDataFlag===" + requestDataFlag);
        // ts carries the flag stored for this column key by an earlier parse.
        params.put("ts", requestDataFlag);
        params.put("client_version", "6.4.1.2");
        params.put("client_type", "android");
        params.put("channel_name", ControlToolUtils.getChannelName());
        params.put("colu_category", "1");
        params.put("colu_type", "1");
		OkHttpUtils.getWithParams(ServerAddr.controlAdColumnIconQuery, params, new FailureCallback(){
			@Override
			public void onFailure(Call call, IOException e) {
				super.onFailure(call, e);
				System.out.println("=======onFailure" + e.getMessage());
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if(response.isSuccessful()){
					String result = response.body().string();
					System.out.println(result);
					if(!TextUtils.isEmpty(result)){
						JSONObject dicObject;
						try {
							dicObject = new JSONObject(result);
							// When the check fails the method returns here, so nothing is shown
							// and super.onResponse below is skipped.
							if(!ControlToolUtils.checkAndSaveFlag(dicObject, HomeControlToolUtils.getHomeColumnIconKey())){
								return ;
							}
							// With locally false, an empty column in the reply falls back to the
							// bundled asset.
							ArrayList<ControlHomeIconData> iconList = parseGroups(dicObject, false);
							if(iconList != null && iconList.size() > 0){
								Object data = WinnerApplication.getInstance().getDataManager().getCache().get("my_choice_home_icon");
								// Without a user selection the default group of the fresh data is
								// shown, followed by the more item.
								if(data == null){
									System.out.println("============" + iconList.size());
									ControlHomeIconData def = HomeControlToolUtils.takeDefaultIconData(iconList);
									System.out.println("============" + def.getmIconList().size());
									if(def == null){
										def = createDefaultGroup();
									}
									def.getmIconList().add(createMoreItem());
									final ArrayList<CenterControlData> iconData = def.getmIconList();
									handler.post(new Runnable() {
										@Override
										public void run() {
											iconView.update(iconData);
										}
									});
								}else{
									// Merges the user's cached selection with the fresh groups
									// returned by removeDefaultIcon: each selected icon whose
									// serial number appears in a fresh group gets copy applied
									// with that fresh icon, and each one with no match is removed.
									// For example, a selection [S1,S2] where only S1 is still
									// served keeps S1, updated, and drops S2.
									ControlHomeIconData legacyGroup = (ControlHomeIconData) data;
									ArrayList<CenterControlData> legacyData = legacyGroup.getmIconList();
									ArrayList<ControlHomeIconData> newGroups = HomeControlToolUtils.removeDefaultIcon(iconList);
									
									if(legacyData != null && newGroups != null){
										
										CenterControlData legacyCtrlData ;
										boolean notMatched;
										ControlHomeIconData ctrlNewGroupData;
										for(int i = 0; i < legacyData.size(); i ++){
											legacyCtrlData = legacyData.get(i);
											notMatched = true;
											
											Iterator<ControlHomeIconData> iterator = newGroups.iterator();
											
											while(iterator.hasNext()){
												// Once matched, the remaining groups are not
												// scanned.
												if(!notMatched){
													break;
												}
												
												ctrlNewGroupData = iterator.next();
												for(CenterControlData d: ctrlNewGroupData.getmIconList()){
													if(legacyCtrlData.getSerialNo().equals(d.getSerialNo())){
														legacyCtrlData.copy(d);
														notMatched = false;
														break;
													}
												}
											}
											if(notMatched){
												legacyData.remove(i);
												// Stepping back keeps the loop on the element that
												// slid into the removed slot.
												i--;
											}
										}
									}
									
									// The merged selection is written back before the more item is
									// added; when legacyData is non-null, that item goes into the
									// same list object held by the cached group.
									WinnerApplication.getInstance().getDataManager().getCache()
										.put("my_choice_home_icon", legacyGroup);
									ArrayList<CenterControlData> legacy;
									if(legacyData == null){
										legacy = new ArrayList<CenterControlData>();
									}else{
										legacy = legacyData;
									}
									legacy.add(createMoreItem());
									final ArrayList<CenterControlData> iconData = legacy;
									// This branch updates the view after a one-second delay, while
									// the default branch above posts with no delay.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											iconView.update(iconData);
										}
									}, 1000);
								}
							}
						} catch (JSONException e) {
						}
					}
				}
				// Called for unsuccessful replies too, and after a successful reply has been
				// handled.
				super.onResponse(call, response);
			}
		});
	}
	
	
	
	/*
	 * 解析网络数据
	 */
	final ArrayList<ControlHomeIconData> parseGroups(JSONObject dic, boolean locally){
		// Reads column.items; each group keeps its name, serial number and is_default value, and a
		// group whose items parse to nothing is dropped. The result is cached and the ts flag
		// saved only when at least one group survives, so the flag and the cache change together.
		ArrayList<ControlHomeIconData> iconList = new ArrayList<ControlHomeIconData>();
		try {
			String flag = dic.optString("ts");
			JSONArray groups = JSONUtils.getJSONArray(dic.optJSONObject("column"), "items");
			JSONObject groupDic;
			ArrayList<CenterControlData> items;
			// A reply with no groups returns the bundled groups when remote, or an empty list when
			// parsing the asset itself.
			if(groups == null || groups.length() <=0){
				if(!locally){
					iconList = loadLocalData();
				}
			}else{
				for(int i = 0; i < groups.length(); i ++){
					ControlHomeIconGroupData _g = new ControlHomeIconGroupData();
					groupDic = JSONUtils.getJSONObject(groups, i);
					if(groupDic != null){
						String groupName = JSONUtils.getString(groupDic, "group_name");
						String serialNo = JSONUtils.getString(groupDic, "serial_no");
						String def = JSONUtils.getString(groupDic, "is_default");
						_g.setGroupName(groupName);
						_g.setSerialNo(serialNo);
						_g.setIsDefault(def);
						ControlHomeIconData group = new ControlHomeIconData(_g);
						items = parseItems(groupDic);
						if(items != null && items.size() > 0){
							group.setmIconList(items);
							iconList.add(group);
						}
					}
				}
				if(iconList.size() > 0){
					boolean has = false;
					for(int i = 0; i < iconList.size(); i ++){
						if("1".equals(iconList.get(i).getmGroupData().getIsDefault())){
							has = true;
							break;
						}
					}
					if(!has){
						// No group marked default: an empty synthetic default group is put first.
						iconList.add(0, createDefaultGroup());
					}else{
						// Default groups are moved to the front and the others keep their order;
						// [A, B(default), C] gives [A], then [B,A], then [B,A,C]. Several default
						// groups end up in reverse order of appearance.
						ArrayList<ControlHomeIconData> sortedList = new ArrayList<ControlHomeIconData>();
						ControlHomeIconData group;
						for(int i = 0; i < iconList.size(); i ++){
							group = iconList.get(i);
							if("1".equals(group.getmGroupData().getIsDefault())){
								sortedList.add(0, group);
							}else{
								sortedList.add(group);
							}
						}
						iconList = sortedList;
					}
					ControlToolUtils.saveHomeDataFlag(flag, HomeControlToolUtils.getHomeColumnIconKey());
					WinnerApplication.getInstance().getDataManager().getCache().put(HomeControlToolUtils.getHomeColumnIconKey(), iconList);
					return iconList;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iconList;
	}
	
	/*
	 * 解析组内图标数据
	 */
	private ArrayList<CenterControlData> parseItems(JSONObject group){
		try {
			JSONArray items = group.getJSONArray("items");
			if(items.length() > 0){
				ArrayList<CenterControlData> iconList = new ArrayList<CenterControlData>();
				for(int i = 0; i < items.length(); i ++){
					CenterControlData icon = HomeControlToolUtils.parseCenterControlData(items.getJSONObject(i));
					if(icon != null){
						iconList.add(icon);
					}
				}
				return iconList;
			}
		} catch (JSONException e) {
			return null;
		}
		return null;
	}
	
	/*
	 * 默认组
	 */
	final ControlHomeIconData createDefaultGroup(){
		ControlHomeIconGroupData g = new ControlHomeIconGroupData();
		g.setGroupName("我的应用");
		g.setSerialNo(HomeControlToolUtils.CONTROL_HOME_ID);
		g.setIsDefault("1");
		g.setOrderNum(1);
		return  new ControlHomeIconData(g);
	}
	
	/*
	 * 默认‘更多’图标
	 */
	public CenterControlData createMoreItem(){
		CenterControlData data = new CenterControlData();
		data.setEvt("更多");
		data.setTag("more");
		data.setImg("res:icon_more");
		if(Tool.getAppCode().equals("tzyjjxqh")){
			data.setImg("res:icon_more_jx");
		}
		if(Tool.getAppCode().equals("tzyjghls")){
			data.setImg("res:icon_more_ghls");
		}
		data.setText("定制应用");
		return data;
	}
	
	
	public boolean isChanged(HashMap<String, List<CenterControlData>> data) {
      return false;
  }
}
