package com.wellebex.winner.application.hsactivity.home.components.dialog;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterControlPopupAboutHelper;

/**
 * The operation centre's popups on the main screen after start: the activity picture ("11") and
 * the notice ("13"), each shown only when the cached reply has one due.
 */
public class CenterControlPopupDialog {

    private final Activity activity;

    public CenterControlPopupDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CenterControlPopupAboutHelper.showActivityPopup(activity);
        CenterControlPopupAboutHelper.showAffichePopup(activity);
    }
}
