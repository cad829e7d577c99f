package com.wellebex.winner.application.hsactivity.base.hsinterface;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Functionbar接口
 *
 */
public interface FunctionBarImpl {

	/**
	 * 获取标题
	 * @return
	 */
	String[] getTitles();
	
	/**
	 * 获取view
	 * @return
	 */
	ViewGroup getView();
	
	/**
	 * 获取点击事件
	 * @return
	 */
	FunctionbarListener getOnClickListener();
	
	/**
	 * 需要屏蔽的横屏按钮
	 * @return
	 */
	ArrayList<Integer> getExcludeList();
	
}
