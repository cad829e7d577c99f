/*
 * Callbacks from the icon setting grid: a plain tap, an add tap, a delete tap.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface ControlHomeIconSettingListListener {
	void onItemClick(CenterControlData data);
	void onAddClick(CenterControlData data);
	void onDeleteClick(CenterControlData data);
}
