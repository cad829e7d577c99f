/*
 * Sets a built ExpandInfoTitleListAdapter on the InfoSerialsActivity list when run, and
 * InfoSerialsHandler posts it with runOnUiThread so the view changes on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.model.ExpandInfoTitleListAdapter;

class ExpandListRunnable implements Runnable {
    final InfoSerialsHandler handler;
    final ExpandInfoTitleListAdapter adapter;

    ExpandListRunnable(InfoSerialsHandler handler, ExpandInfoTitleListAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        handler.activity.mListView.setAdapter(adapter);
    }
}
