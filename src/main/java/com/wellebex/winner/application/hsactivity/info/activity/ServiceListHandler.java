/*
 * Parses InfoServiceListActivity's column-list reply into a tree and hands it on; other function
 * ids are ignored, and errors only close the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.info.InfoServiceNoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;

class ServiceListHandler extends HsHandler {
    final InfoServiceListActivity activity;

    ServiceListHandler(InfoServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hsHandleMessage(Message msg) {
        activity.dismissProgressDialog();
        INetworkEvent event = (INetworkEvent) msg.obj;
        switch (event.getFunctionId()) {
            case 20018:
                InfoServiceNoQuery service = new InfoServiceNoQuery(event.getMessageBody());
                // Rewind followed by moveNext puts the cursor on the first row, which
                // infoServiceSort reads before advancing; with no rows the tree stays empty.
                service.rewind();
                ArrayList<InfoServiceData> data = new ArrayList<InfoServiceData>();
                if (service.moveNext()) {
                    activity.infoServiceSort(service, data);
                }
                // Called even for an empty tree, in which case setServiceListData installs
                // nothing.
                activity.setServiceListData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void errorResult() {
        activity.dismissProgressDialog();
    }
}
