/*
 * Static helpers for home-page control data. parseCenterControlData maps one icon JSON object to a
 * CenterControlData. Other helpers find, remove or sync the theme whose group data has isDefault
 * equal to "1". takeDefaultIconData combines them: it finds the first default theme, removes a
 * default from the list it was given, then overwrites the default's icons with matching ones from
 * the remaining themes and drops those without a match. The class also holds cache keys and paths
 * that other code reads through getters.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.text.TextUtils;

import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.winner.application.base.WinnerApplication;

import java.util.ArrayList;

/**
 * 首页配置工具类
 */

public class HomeControlToolUtils {

	public static boolean defaultLoaded = false;//默认主题是否加载
	private static final String HOME_INTEGRATION_KEY = "home_integration";
	private static final String HOME_INTEGRATION_PATH = "control/home_integration";
	private static final String HOME_ICON_KEY = "home_column_icon";
	private static final String HOME_ICON_PATH = "control/home_icon";
	/**
	 * Read once, when the class is first loaded, so later changes to the config are not seen here.
	 */
	public static final String  CONTROL_HOME_ID = WinnerApplication.getInstance().getParamConfig().getString("control_home_id");
	private static final String HOME_MARQUEE_DATA = "home_marquee_data";
	public static final String MY_CHOICE_HOME_ICON_KEY = "my_choice_home_icon";

	/**
	 * 解析中间管理部分数据
	 * @param content
	 * @return
	 */
	public static CenterControlData parseCenterControlData(JSONObject content) {
		CenterControlData centerControlData = new CenterControlData();
		// Any exception while reading the JSON gives a null result instead of a partly filled
		// object, so callers must check for null.
		try {
			// Only the first entry of icon_url supplies the image; an absent or empty array leaves
			// the image unset.
			JSONArray urlArr = JSONUtils.getJSONArray(content, "icon_url");
			if (urlArr != null && urlArr.length() > 0) {
				JSONObject url = JSONUtils.getJSONObject(urlArr, 0);
				if (url != null) {
					centerControlData
							.setImg(JSONUtils.getString(url, "icon_path"));
				}
			}
			centerControlData.setText(JSONUtils.getString(content,
					"icon_name"));
			// The icon name is also passed on as a richtext_title intent extra, but only when it
			// is non-empty.
			if(!TextUtils.isEmpty(JSONUtils.getString(content, "icon_name"))){
				centerControlData.addIntent("richtext_title", JSONUtils.getString(content, "icon_name"));
			}
			
			centerControlData.setEvt(ControlToolUtils.parseJumpUrl(content));
			centerControlData.setSerialNo(JSONUtils.getString(content,
					"serial_no"));
			centerControlData.setNeedLogin(JSONUtils.getString(content,
					"login_auth_type"));
			centerControlData.setId(JSONUtils.getString(content, "icon_id"));
		} catch (Exception e) {
			return null;
		}
		return centerControlData;
	}

	/**
	 * 用更新主题列表中的数据同步默认主题的图标，找不到的图标被删除
	 * @param controlHomeIconData 默认主题
	 * @param updaList 更新主题列表
	 */
	public static void syncIcons(ControlHomeIconData controlHomeIconData, ArrayList<ControlHomeIconData> updaList){
		if(controlHomeIconData != null && controlHomeIconData.getmIconList() != null){
			if(updaList != null){
				ArrayList<CenterControlData> oldList = controlHomeIconData.getmIconList();
				// Each old icon is matched by serial number against every icon of every update
				// theme; the first match is copied in and the search stops. Old serials [A,B,C]
				// with updates holding A and C leave [A,C], both refreshed. Every serial number
				// and every update icon list must be non-null.
				for(int i =0;i<oldList.size();i++){
					CenterControlData oldData = oldList.get(i);
					boolean isChi = true;
					for(ControlHomeIconData updaChild:updaList){
						if(!isChi){
							break;
						}
						for(CenterControlData updaData:updaChild.getmIconList()){
							if(oldData.getSerialNo().equals(updaData.getSerialNo())){
								oldData.copy(updaData);
								isChi = false;
								break;
							}
						}
					}
					if(isChi){
						// The i-- keeps the index on the element that slid into the removed slot,
						// so that element is not skipped.
						oldList.remove(i--);
					}
				}
			}
		}
	}
	
	/**
	 * 取默认主题数据，并用其余主题的数据同步它
	 * @param data
	 * @return
	 */
	public static ControlHomeIconData takeDefaultIconData(ArrayList<ControlHomeIconData> data) {
		ControlHomeIconData controlHomeIcon = null;
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				controlHomeIcon = data.get(i);
				if (("1").equals(controlHomeIcon.getmGroupData()
						.getIsDefault())) {//是默认主题
					// The caller's list loses a default entry here, so after this call it holds
					// only the non-default themes.
					syncIcons(controlHomeIcon, removeDefaultIcon(data));
					return controlHomeIcon;
				}
			}
		}
		return null;
	}
	
	/** 查找默认主题数据
	 * @param data
	 * @return
	 */
	public static ControlHomeIconData findDefaultIconData(ArrayList<ControlHomeIconData> data) {
		ControlHomeIconData controlHomeIcon = null;
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				controlHomeIcon = data.get(i);
				System.out.println("======getSerialNo="+controlHomeIcon.getmGroupData()
						.getSerialNo());
				if (("1").equals(controlHomeIcon.getmGroupData()
						.getIsDefault())) {//是默认主题
					return controlHomeIcon;
				}
			}
		}
		return null;
	}
	
	/**
	 * 删除data中的默认数据
	 * @param data
	 * @return
	 */
	public static ArrayList<ControlHomeIconData> removeDefaultIcon(ArrayList<ControlHomeIconData> data){
		if (data != null && data.size() > 0) {
			// Scanning from the end, only the last theme marked default is removed; a list without
			// one is returned unchanged.
			for (int i = data.size()-1; i >=0; i--) {
				ControlHomeIconData controlHomeIcon = data.get(i);
				if (("1").equals(controlHomeIcon.getmGroupData()
						.getIsDefault())) {//是默认主题
					data.remove(i);
					return data;
				}
			}
		}
		return data;
	}
	
	public static String getHomeIntegrationKey() {
		return HOME_INTEGRATION_KEY;
	}

	public static String getHomeMarqueeDataKey() {
		return HOME_MARQUEE_DATA;
	}
	
	public static String getHomeColumnIconKey() {
		return HOME_ICON_KEY;
	}

	public static String getHomeIconPath() {
		return HOME_ICON_PATH;
	}

	public static String getHomeIntegrationPath() {
		return HOME_INTEGRATION_PATH;
	}

}
