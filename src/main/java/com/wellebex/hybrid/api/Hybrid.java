package com.wellebex.hybrid.api;

import android.app.Activity;

/**
 * What a plugin reaches of the page that hosts it; getActivity is the activity that shows the page
 * (a page of its own, or the main screen whose home shows hybrid pages).
 */
public interface Hybrid {
    <T extends Activity & Host> T getActivity();

    void sendJavascript(String statement);

    void loadUrl(String url);

    /** What a page asks of the activity that shows it. */
    interface Host {
        void showBottomMenu();

        void hideBottomMenu();

        void showMarquee();

        void hideMarquee();

        void showProgressDialog();

        void hideProgressDialog();

        void refreshPage();
    }
}
