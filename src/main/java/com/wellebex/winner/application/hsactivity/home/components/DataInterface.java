package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * A block of a home page: it adds its views to the page's container (getView), follows the
 * page's life (onCreate, onResume, onPause) and takes the replies of the requests it sends through
 * the page's handler (receiveData).
 */
public abstract class DataInterface {

    protected Activity activity;
    protected Handler handler;
    /** Same as handler. */
    protected Handler mHandler;
    protected SkinFactory skinFactory;
    protected SkinFactory.SkinBase skin;

    public DataInterface(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.mHandler = handler;
        this.skinFactory = new SkinFactory(activity);
    }

    /** Adds the block's views to viewGroup. */
    public abstract void getView(ViewGroup viewGroup);

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** A reply that came to the page's handler. */
    public void receiveData(INetworkEvent event) {
    }
}
