package com.wellebex.hybrid.api;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * What a plugin reaches of the page that hosts it; getActivity is the activity that shows the page.
 */
public interface Hybrid {
    AbstractActivity getActivity();

    void sendJavascript(String statement);

    void loadUrl(String url);
}
