package com.wellebex.gmubase.widget;

import org.json.JSONObject;

/** A page that other pages send messages to; "onLoginSuccess" reloads it. */
public class NavigationFragment extends PageBaseFragment {

    public void onMessage(String message, JSONObject data) {
        if ("onLoginSuccess".equals(message)) {
            refreshPage();
        }
    }
}
