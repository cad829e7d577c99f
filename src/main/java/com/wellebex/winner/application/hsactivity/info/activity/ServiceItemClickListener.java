/*
 * Opens the next level for a clicked column item. An item with child columns forwards to route
 * "1-18-1" with its name and child list, under the keys InfoServiceListActivity reads. A leaf
 * forwards to "1-18-3" with its name and service number, under the keys InfoSerialsActivity reads.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.tools.ForwardUtils;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final InfoServiceListActivity activity;

    ServiceItemClickListener(InfoServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Clicks with no view, or on anything but an InfoServiceItemView, do nothing.
        if (view == null || !(view instanceof InfoServiceItemView))
            return;
        InfoServiceItemView serviceItemView = (InfoServiceItemView) view;
        Intent intent = new Intent();
        if (serviceItemView.getChildService() != null && serviceItemView.getChildService().size() > 0) {/** 存在子栏目 */
            intent.putExtra("activity_title_key", serviceItemView.getName());
            intent.putExtra("info_service_data", serviceItemView.getChildService());
            ForwardUtils.forward(activity, "1-18-1", intent);

        } else {/** 不存在子栏目 */
            intent.putExtra("activity_title_key", serviceItemView.getName());
            intent.putExtra("info_service", serviceItemView.getServiceNo());
            ForwardUtils.forward(activity, "1-18-3", intent);
        }
    }
}
