/*
 * Handles replies for InfoSerialsActivity and turns a list of rows into one page of data. Each
 * handled message first closes the progress dialog, and then the function id picks the parser: one
 * case builds an InfoGetSerialNoPacket, the other an InfoIndexQuery that is kept on the activity.
 * Both cases set hasNext from the extra row loadData asked for and trim the reply to pageSize
 * rows. They then copy each row into the activity's arrays and post a runnable that swaps the list
 * adapter on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.common.busi.info.InfoIndexQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.model.ExpandInfoTitleListAdapter;
import com.wellebex.winner.application.hsactivity.info.model.InfoTitleListAdapter;
import com.wellebex.winner.tools.HsHandler;

class InfoSerialsHandler extends HsHandler {
    final InfoSerialsActivity activity;

    InfoSerialsHandler(InfoSerialsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void hsHandleMessage(Message msg) {
        // Dismissed before parsing, so the dialog closes even when the reply is empty or its id
        // isn't handled.
        activity.dismissProgressDialog();
        INetworkEvent event = (INetworkEvent) msg.obj;


        switch (event.getFunctionId()) {
            case 20526:
                // 资讯列表
                InfoGetSerialNoPacket reply = new InfoGetSerialNoPacket(event.getMessageBody());

                // An empty reply returns before any array or adapter is replaced, so the list
                // keeps showing the previous page.
                if (reply.getRowCount() == 0) {
                    activity.showToast("无资讯内容！");
                    activity.hasNext = false;
                    return;
                }
                // loadData asks for pageSize + 1 rows, so 21 rows with pageSize 20 means another
                // page exists, while 20 or fewer means this is the last page.
                if (reply.getRowCount() > activity.pageSize) {
                    activity.hasNext = true;
                } else {
                    activity.hasNext = false;
                }

                if (reply.getRowCount() > activity.pageSize) {
                    int num = reply.getRowCount() - activity.pageSize;
                    for (int i = 0; i < num; i++) {
                        // Deletes at index pageSize once per extra row; with 21 rows, num is 1 and
                        // the table ends with rows 0 to 19.
                        reply.deleteRow(activity.pageSize);
                    }
                }
                // Rewinds so moveNext below can test that a row remains before the arrays are
                // built.
                reply.rewind();

                int lens = reply.getRowCount();
                activity.totalNum = lens;
                // A new page resets the chosen item to the first row.
                activity.mNum = 0;

                if (reply.moveNext()) {
                    activity.serials = new String[lens];
                    activity.titles = new String[lens];
                    activity.dates = new String[lens];

                    for (int i = 0; i < lens; i++) {
                        reply.setRowIndex(i);
                        activity.serials[i] = reply.getSerialNo();
                        activity.titles[i] = reply.getTitle();
                        activity.dates[i] = reply.getSendDate();
                    }
                }
                InfoTitleListAdapter infoTitleListAdapter = new InfoTitleListAdapter(activity.getApplicationContext(), ColligateInfoTitleView.class);
                infoTitleListAdapter.setData(reply);
                infoTitleListAdapter.setItemTextColor(activity.getResources().getColor(R.color.colligate_dim));
                // The adapter gets the same trimmed reply the arrays were copied from.
                activity.runOnUiThread(new InfoListRunnable(this, infoTitleListAdapter));
                break;
            case 730011:
                InfoIndexQuery infoIndexQuery = new InfoIndexQuery(event.getMessageBody());
                // Kept on the activity so an item click can move it to the clicked row and read
                // getIndexNo and getAttachNum there.
                activity.infoIndexQuery = infoIndexQuery;
                if (infoIndexQuery.getRowCount() == 0) {
                    activity.showToast("无资讯栏目！");
                    activity.hasNext = false;
                    return;
                }

                if (infoIndexQuery.getRowCount() > activity.pageSize) {
                    activity.hasNext = true;
                } else {
                    activity.hasNext = false;
                }

                if (infoIndexQuery.getRowCount() > activity.pageSize) {
                    int num = infoIndexQuery.getRowCount() - activity.pageSize;
                    for (int i = 0; i < num; i++) {
                        infoIndexQuery.deleteRow(activity.pageSize);
                    }
                }
                infoIndexQuery.rewind();

                int len = infoIndexQuery.getRowCount();
                activity.totalNum = len;
                activity.mNum = 0;

                if (infoIndexQuery.moveNext()) {
                    activity.serials = new String[len];
                    activity.titles = new String[len];
                    activity.dates = new String[len];
                    // Only this case fills summarys, which the item click path for this reply type
                    // reads.
                    activity.summarys = new String[len];

                    for (int i = 0; i < len; i++) {
                        infoIndexQuery.setRowIndex(i);
                        activity.serials[i] = infoIndexQuery.getIndexNo();
                        activity.titles[i] = infoIndexQuery.getTitle();
                        // The shown date joins the send date and send time with two spaces.
                        activity.dates[i] = infoIndexQuery.getSendDate() + "  " + infoIndexQuery.getSendTime();
                        activity.summarys[i] = infoIndexQuery.getSummary();
                    }
                }
                ExpandInfoTitleListAdapter adapter = new ExpandInfoTitleListAdapter(activity.getApplicationContext(), ExpandInfoTitleView.class);
                adapter.setData(infoIndexQuery);
                activity.runOnUiThread(new ExpandListRunnable(this, adapter));
                break;

        }
	}

    @Override
    public void errorResult() {
        activity.dismissProgressDialog();
    }
}
