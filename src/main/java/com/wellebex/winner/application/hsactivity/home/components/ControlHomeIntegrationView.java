/*
 * Vertical container that hosts one ControlHomeIconView and feeds it icon lists obtained from
 * ControlHomeIntegrationViewPresenter. On construction it reads cached or bundled icons
 * synchronously, passes a non-empty result to the icon view, and then attaches the icon view.
 * Remote data arrives later through requestData, and the presenter delivers it straight to the
 * icon view rather than back through this class. refreshIfChanged reloads the local icons once
 * when the shared defaultLoaded flag is set and clears the flag, so later calls do nothing until
 * it is set again.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ControlHomeIntegrationView extends LinearLayout {

	private ControlHomeIconView iconView;
	private ControlHomeIntegrationViewPresenter presenter;
	/**
	 * -1 means no mode shown yet, so the first updateMode call always switches; 1 is edit mode and
	 * 0 is browse mode.
	 */
	private int currentMode = -1;
	
	public ControlHomeIntegrationView(Context context) {
		super(context);
		init();
	}
	
	public ControlHomeIntegrationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		setOrientation(VERTICAL);
		iconView = new ControlHomeIconView(getContext());
		presenter = new ControlHomeIntegrationViewPresenter(iconView);
		loadData();
	}
	
	/**
	 * 加载首页ICON数据（本地）
	 */
	private void loadData(){
		ArrayList<CenterControlData> iullData = presenter.getIconList();
		if(iullData != null && iullData.size() > 0){
			updateList(iullData);
		}
		refreshView();
	}
	
	/**
	 * 刷新整体界面适配自选编辑模式
	 */
	private void refreshView() {
        // Removing all children first lets iconView be added again; adding a view that still has a
        // parent throws.
        removeAllViews();
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        prepare();
        addView(iconView, llp);
    }
	

    public void updateMode(HashMap<String, List<CenterControlData>> iconList, boolean editable) {
        if (editable) {
            if (currentMode != 1) { // 如果当前显示的不是编辑模式则切换到编辑模式
                currentMode = 1;
                showEditMode();
            }
        } else {
            if (currentMode != 0) { // 如果当前显示的不是浏览模式则切换到浏览模式
                currentMode = 0;
                refreshView();
            }
        }
    }
    
    
    
    private void showEditMode() {
	}

	/**
     * 刷新界面及请求数据前会调用此方法
     */
    public void prepare() {
    }


    public synchronized void updateList(List<CenterControlData> data) {
    	iconView.update(data);
    }
    
    /**
     * 请求首页图标数据
     */
    public void requestData(){
    	presenter.requestData();
    }
    
    /**
     * 如果配置界面有改动需要刷新
     */
    public void refreshIfChanged(){
    	// The flag is cleared before reloading, so a second resume with no new change skips the
    	// reload.
    	if(HomeControlToolUtils.defaultLoaded){//配置有改动时重新加载一次本地图标
    		HomeControlToolUtils.defaultLoaded = false;
    		updateList(presenter.getIconList());
    	}
    }
}
