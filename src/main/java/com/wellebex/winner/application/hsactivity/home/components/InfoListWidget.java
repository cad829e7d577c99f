/*
 * A home-screen widget with no quote data: getView inflates the info list layout into the
 * container, takes its WinnerWebView and loads one fixed page into it. The other callbacks do
 * nothing, so the page loads once per getView call and network events never refresh it.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;

public class InfoListWidget extends DataInterface {
    private WinnerWebView webView;

    public InfoListWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void onCreate() {
        setup();
    }

    @Override
    public void getView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot true, inflate returns the container, so the web view is looked up
        // across the whole container.
        webView= (WinnerWebView) inflater.inflate(R.layout.info_list_widget, container, true).findViewById(R.id.webview);
        webView.loadPage("http://203.0.113.10/operation_web/info");
    }

    private void setup() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent message) {   }
}
