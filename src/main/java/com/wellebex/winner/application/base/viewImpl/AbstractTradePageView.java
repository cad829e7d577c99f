/*
 * Base screen for trade pages. It owns a handler that routes network replies to the overridable
 * onNetworkResult and handleNetworkEvent. Its init applies the trade theme and builds a title
 * popup. logout signs out of the trade manager and reports the sign-off to the analytics agent. It
 * then opens one of two pages, depending on whether the trade manager still reports a current
 * account after the sign-out.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;

public abstract class AbstractTradePageView extends BaseView {

    /** No views of its own to create up front: subclasses set rootView in init() or override this. */
    @Override
    protected void initViews() {
    }


    public AbstractTradePageView(Context context, String activityGroupId,
            Bundle data) {
        super(context, activityGroupId, data);
    }

    /** 数据请求更新界面的handler */
    protected Handler handler5 = new AbstractTradePageView$1(this);

    /**
     * Return true to claim an error event and suppress the handler's default error display.
     */
    protected boolean handleNetworkEvent(INetworkEvent event) {
        return false;
    }

    /**
     * Receives each successful network event after the progress dialog has been dismissed.
     */
    protected void onNetworkResult(INetworkEvent event){

    }

    public Handler getHandler(){
        return handler5;
    }

    protected void onViewReady() {

    }

    private PopupWindow popupWindow;

    @Override
    protected void init() {
        context.setTheme(R.style.tradeTheme);
        View view = inflater.inflate(R.layout.trade_title_pop, null);
        // Focusable popup with a background drawable and outside touches enabled, so a touch
        // outside it dismisses it.
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        Button button = (Button) view.findViewById(R.id.trade_stock_button);
        Tool.initButton(button);
    }

    public final void logout(){
    	WinnerApplication.getInstance().getTradeManager().signOut();
        MobclickAgent.onProfileSignOff();
        // The account check runs after signOut, so it sees the trade manager's state once the
        // sign-out has been applied.
        if(WinnerApplication.getInstance().getTradeManager().getCurrentAccount() != null){
            UiManager.getInstance().openPage("1-21-32", null);
        } else {
            UiManager.getInstance().openPage("1-21-1", null);
        }
 	}
}
