package com.wellebex.winner.application.hsactivity.base.hsinterface;

/**
 * k线历史记录监听
 *
 */
public interface KlineHistroyListener {

	/**
	 * 更新历史分时数据
	 * @param index
	 */
	public void histroy(int index);
	
	/**
	 * 更新历史k线数据
	 * @param startTime
	 * @param length
	 */
	public void histroy(long startTime, long length);
	
}
