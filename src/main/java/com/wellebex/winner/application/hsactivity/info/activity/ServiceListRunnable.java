/*
 * Sets the built InfoServiceListAdapter on the column list when run, and setServiceListData posts
 * it with runOnUiThread so the view changes on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.model.InfoServiceListAdapter;

class ServiceListRunnable implements Runnable {
    final InfoServiceListActivity activity;
    final InfoServiceListAdapter adapter;

    ServiceListRunnable(InfoServiceListActivity activity, InfoServiceListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        activity.mListView.setAdapter(adapter);
    }
}
