/*
 * Binds one TablePacket row to an ExpandInfoTitleView. It positions the packet's row cursor, reads
 * the title and summary columns by key and sets them on the view.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.model.BaseListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;

public class ExpandInfoTitleListAdapter extends BaseListAdapter<ExpandInfoTitleView> {

	/**
	 * Column keys looked up in each row of the packet.
	 */
	private static final String titleKey = "title";
	private static final String summaryKey = "summary";

	public ExpandInfoTitleListAdapter(Context context, Class<ExpandInfoTitleView> clazz) {
		super(context, clazz);
	}

	@Override
	public void itemViewDataSet(BaseListItemView itemView, TablePacket tablePacket, int rowIndex) {
		// Nothing is bound for null input, another view type, or a row outside 0 to
		// tablePacket.getRowCount().
		if (itemView != null && itemView instanceof ExpandInfoTitleView && tablePacket != null && rowIndex >= 0 && rowIndex < tablePacket.getRowCount()) {
			// The cursor is moved first, because the column reads below go through the packet.
			tablePacket.setRowIndex(rowIndex);

			String title = tablePacket.getStringValue(titleKey);

			String summary = tablePacket.getStringValue(summaryKey);

			ExpandInfoTitleView expandInfoTitleView = (ExpandInfoTitleView) itemView;

			expandInfoTitleView.setInfoTitle(title);
			expandInfoTitleView.setSummary(summary);

			return;
		}
	}

}
