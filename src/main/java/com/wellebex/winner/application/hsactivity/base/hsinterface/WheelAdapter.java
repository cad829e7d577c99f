package com.wellebex.winner.application.hsactivity.base.hsinterface;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {

	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	/**
	 * 获取title的最大长度
	 * @return
	 */
    public int getMaximumLength();
}
