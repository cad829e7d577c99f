/*
 * Sets a built InfoTitleListAdapter on the InfoSerialsActivity list when run, and
 * InfoSerialsHandler posts it with runOnUiThread after filling the adapter from a reply.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.model.InfoTitleListAdapter;

class InfoListRunnable implements Runnable {
    final InfoSerialsHandler handler;
    final InfoTitleListAdapter adapter;

    InfoListRunnable(InfoSerialsHandler handler, InfoTitleListAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        handler.activity.mListView.setAdapter(adapter);
    }
}
