/*
 * Binds one row of a TablePacket to a ColligateInfoTitleView. It moves the packet's row cursor to
 * the row, then reads the serial number, title, sub-content and send date by column key. It sets
 * these on the view and then applies the optional text and background colour overrides. Input that
 * is null, of another view type or out of row range binds nothing.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.model.BaseListAdapter;

public class CollgateInfoTitleListAdapter extends BaseListAdapter<ColligateInfoTitleView> {

	private final static String serialNoKey = "l_serial_no";
	private final static String titleKey = "vc_title";
	private final static String subContentKey = "vc_sub_content";
	private final static String sendDateKey = "l_send_date";

	/**
	 * -1 means no override. Because -1 is also the ARGB value of opaque white, white cannot be
	 * used as an override.
	 */
	private int textColor = -1;

	/** 0 means no override: the item keeps its own background. */
	private int backgroundColor = 0;

	public CollgateInfoTitleListAdapter(Context context, Class<ColligateInfoTitleView> clazz) {
		super(context, clazz);
	}

	@Override
	public void itemViewDataSet(BaseListItemView itemView, TablePacket tablePacket, int rowIndex) {
		if (itemView != null && itemView instanceof ColligateInfoTitleView && tablePacket != null && rowIndex >= 0 && rowIndex < tablePacket.getRowCount()) {
			// The cursor is moved first, because the getStringValue calls below read by column key
			// from the packet.
			tablePacket.setRowIndex(rowIndex);
			String serialNo = tablePacket.getStringValue(serialNoKey);
			String title = tablePacket.getStringValue(titleKey);
			String subContent = tablePacket.getStringValue(subContentKey);
			String sendDate = tablePacket.getStringValue(sendDateKey);

			ColligateInfoTitleView collgateInfoTitleView = (ColligateInfoTitleView) itemView;

			collgateInfoTitleView.setInfoSerialNo(serialNo);
			collgateInfoTitleView.setInfoTitle(title);
			collgateInfoTitleView.setInfoDate(sendDate);
			collgateInfoTitleView.setInfoContent(subContent);
			// Applied only when setItemTextColor has set a value other than -1; otherwise the view
			// keeps its own text colour.
			if (textColor != -1) {
				collgateInfoTitleView.setTextColor(textColor);
			}
			if (backgroundColor != 0) {
				collgateInfoTitleView.setBackgroundColor(backgroundColor);
			}
			return;
		}
	}

	public void setItemTextColor(int color) {
		this.textColor = color;
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}
}
