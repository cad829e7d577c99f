/*
 * Binds one TablePacket row to a ColligateInfoTitleView. It moves the row cursor, reads the serial
 * number, title and send date by column key and sets them on the view. The text is first set to
 * opaque black and then to the optional override colour.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.model.BaseListAdapter;

public class InfoTitleListAdapter extends BaseListAdapter<ColligateInfoTitleView> {

	private final static String serialNoKey = "l_serial_no";
	private final static String titleKey = "vc_title";
	private final static String sendDateKey = "l_send_date";

	/**
	 * -1 means no override. Because -1 is also opaque white in ARGB, white cannot be chosen.
	 */
	private int textColor = -1;

	public InfoTitleListAdapter(Context context, Class<ColligateInfoTitleView> clazz) {
		super(context, clazz);
	}

	@Override
	public void itemViewDataSet(BaseListItemView itemView, TablePacket tablePacket, int rowIndex) {
		// Nothing is bound for null input, another view type, or a row outside 0 to
		// tablePacket.getRowCount().
		if (itemView != null && itemView instanceof ColligateInfoTitleView && tablePacket != null && rowIndex >= 0 && rowIndex < tablePacket.getRowCount()) {
			// The cursor is moved first, because the column reads below go through the packet.
			tablePacket.setRowIndex(rowIndex);
			String serialNo = tablePacket.getStringValue(serialNoKey);
			String title = tablePacket.getStringValue(titleKey);
			String sendDate = tablePacket.getStringValue(sendDateKey);

			ColligateInfoTitleView collgateInfoTitleView = (ColligateInfoTitleView) itemView;

			collgateInfoTitleView.setInfoSerialNo(serialNo);
			collgateInfoTitleView.setInfoTitle(title);
			collgateInfoTitleView.setInfoDate(sendDate);
			// Resets the text to opaque black on every bind, so a recycled view does not keep an
			// earlier colour.
			collgateInfoTitleView.setTextColor(0xff000000);
			if (textColor != -1) {
				collgateInfoTitleView.setTextColor(textColor);
			}
			return;
		}
	}

	public void setItemTextColor(int color) {
		this.textColor = color;
	}

}
