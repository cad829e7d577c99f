/*
 * Shows futures fund details as a list built from a function 1508 reply. The constructor calls
 * init, which inflates the layout, finds the list and sends the request through RequestAPI with
 * handler9. onResume resets the top state and requests again. Each reply replaces the list's
 * adapter with one that ItemUtils builds from the reply's rows.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.other.ViewGroupAdapter;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.ItemUtils;

public class FutureFundDeatilView extends BaseView {

	ListView listView;

	public FutureFundDeatilView(Context context, String parentId, Bundle bundle) {
		super(context, parentId, bundle);
		init();
	}

	@Override
	protected void init() {
		this.rootView = (LinearLayout) this.inflater.inflate(R.layout.future_fund_detail_view, null);
		listView = (ListView) rootView.findViewById(R.id.future_detail_list);
		requestData();
	}

	@Override
	protected void initViews() {

	}

	@Override
	public void onResume() {
		super.onResume();
		TopManager.getInstance().setTopState(0);
		requestData();
	}
	HsHandler handler9 = new HsHandler() {

		// Overrides handleMessage itself, so replies are handled here and hsHandleMessage stays
		// empty; null or non-event messages are ignored.
		@Override
		public void handleMessage(Message msg) {
			if(msg.obj==null){
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				switch (event.getFunctionId()) {

				case 1508:
					TradeQuery query = new TradeQuery(event.getMessageBody());
					// Rewinds the query to its first row before the adapter reads it.
					query.setRowIndex(0);
					ViewGroupAdapter adapter = ItemUtils
							.createListAdapter(context, query);
					listView.setAdapter(adapter);
					break;
				default:
					break;
				}
			}
		}

		@Override
		public void hsHandleMessage(Message msg) {

		}

		@Override
		public void errorResult() {
			

		}

	};

	private void requestData() {
		RequestAPI.requestFutureFundDetail(handler9);	
	}

}
