/*
 * Main trade menu screen that lists config items for the current session's market kind, either
 * flat or grouped under tabs. Tapping an item forwards to that item's id with its caption as the
 * title. A horizontal swipe moves to the previous or next entry in TradeMenuUtils' menu list.
 * dispatchTouchEvent, the gesture listener and the item click listener share isGestureDetector, so
 * a tap is ignored once that touch has been taken as a swipe. Back and home open an exit dialog
 * when the requirement config asks for it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.TradeMainInterface;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeMainMenuAdapter;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeMenuUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易主界面Activity
 */
public class TradeMainActivity extends AbstractTradeTabListActivity implements
        TradeMainInterface {
    /**
     * Holds the list currently shown; setTradeList replaces its items.
     */
    private TradeMainMenuAdapter mAdapter;
    /**
     * Caches menu items per tab id. It is created lazily on the first tab click, so each tab's
     * list is read from the config once and then reused.
     */
    private HashMap<String, ArrayList<TradeSysConfigItem>> tabMap;

    /**
     * 安卓简单的左右划屏切换
     */
    private GestureDetector gestureDetector;
    /**
     * Set by onScroll when a swipe changes page and cleared at the start of each touch.
     */
    protected boolean isGestureDetector = false;
    // 上一次翻页的时间
    static long lastFlingTime = 0;

    @Override
    public void setContentView(int layoutResID) {
        // Ignores layoutResID and always uses winner_trade_main_activity.
        super.setContentView(R.layout.winner_trade_main_activity);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Without a session the activity finishes before base setup, adapter or tabs exist, since
        // getMainType reads the session.
        if (getWinnerApplication().getTradeInfoConfig().getCurrentSession() == null) {
            finish();
            return;
        }
        super.onWellebexCreate(savedInstanceState);
        mAdapter = new TradeMainMenuAdapter(this);
        setAdapter(mAdapter);
        setOnItemClickListener(itemClickListener);
        // Must follow setAdapter: building tabs clicks the first tab, which calls setTradeList and
        // uses mAdapter.
        onCreateTabs();
        // Created last; dispatchTouchEvent checks for null, so touches arriving before this skip
        // gesture detection.
        gestureDetector = new GestureDetector(this, gestureListener);
    }


    /**
     * 安卓简单的左右划屏切换
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reset per touch so only the gesture that actually swiped suppresses clicks.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isGestureDetector = false;
        }
        // The event always reaches super as well, so list scrolling and item clicks keep working
        // alongside swipe detection.
        if (Keys.tradeGestureEnabled && gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public CharSequence getCustomeTitle() {
        TradeSysConfig config = WinnerApplication.getInstance()
                .getTradeSysConfig();
        String part = getActivityId();
        return config.getTitle(part);
    }

    protected void onCreateTabs() {
        String mainType = getMainType();
        String parentAction = getActivityId();
        ArrayList<TradeSysConfigItem> list = getWinnerApplication()
                .getTradeSysConfig().getTabItems(mainType, parentAction);
        // With no tabs, the tab bar is hidden and the flat menu for this activity is loaded with a
        // null tab id.
        if (list == null || list.size() == 0) {
            hideTabs();
            list = getWinnerApplication().getTradeSysConfig().getMenuItems(mainType,
                    parentAction, null);
            setTradeList(list);
        } else {
            onPrepareTabs(list);
            for (int i = 0; i < list.size(); i++) {
                TradeSysConfigItem item = list.get(i);
                View v = addTab(item.getCaption(), item.getId());
                // Clicking the first tab programmatically fills the list on open through
                // onTabClicked.
                if (i == 0)
                    v.performClick();
            }
        }
    }

    protected final String getMainType() {
        // Checked in order, so a session reporting more than one flag gets the first match:
        // futures, then margin, then option; otherwise general.
        if (getWinnerApplication().getTradeInfoConfig().getCurrentSession().isFutures())
            return "futures";
        if (getWinnerApplication().getTradeInfoConfig().getCurrentSession().isMargin())
            return "margin";
        if (getWinnerApplication().getTradeInfoConfig().getCurrentSession().isOption())
            return "option";
        return "general";
    }

    @Override
    protected void onTabClicked(Object id) {
        if (id == null)
            return;
        String _id = id.toString();
        ArrayList<TradeSysConfigItem> list;
        if (tabMap == null) {
            tabMap = new HashMap<String, ArrayList<TradeSysConfigItem>>(2);
        }
        if (tabMap.containsKey(_id)) {
            list = tabMap.get(_id);
        } else {
            list = getWinnerApplication().getTradeSysConfig().getMenuItems(getMainType(),
                    getActivityId(), _id);
            // The same list object is both cached and shown, so changes made in onPrepareList stay
            // in the cache for later clicks on that tab.
            tabMap.put(_id, list);
        }
        setTradeList(list);
    }


    /**
     * 设置菜单列表
     * @param list
     */
    protected void setTradeList(ArrayList<TradeSysConfigItem> list) {
        // Runs before the adapter receives the list, letting subclasses reorder or filter it.
        onPrepareList(list);
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empty hooks; subclasses override them to adjust the list or tabs before use.
     */
    protected void onPrepareList(ArrayList<TradeSysConfigItem> list){

    }
    protected void onPrepareTabs(ArrayList<TradeSysConfigItem> list){

    }

    /**
     * 跳转，激发列表的单击事件
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {

            // Once a swipe has set isGestureDetector, item clicks are dropped. The flag is
            // cleared when the next touch starts.
            if(isGestureDetector){
                return;
            }
            // The adapter's items are config items; the caption becomes the "title" extra of the
            // forwarding intent.
            TradeSysConfigItem item = (TradeSysConfigItem) parent.getAdapter()
                    .getItem(position);
            onItemClicked(item.getId(), item.getCaption());
        }
    };


    protected void onItemClicked(String id, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        ForwardUtils.forward(TradeMainActivity.this, id, intent);

    }



    // 安卓简单的左右划屏切换
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // The three thresholds are compared against onScroll's per-step distances; minVelocity is
        // used as a vertical-distance limit, not a speed.
        private float swipeThreshold = 30;// X轴阈值，即x轴移动距离多少才触发事件
        private float minVelocity = 10;// 纵轴移动距离阈值
        private float diagonalTolerance = 120;// 横纵移动距离之差的阈值

        // distanceX and distanceY are the distance scrolled since the previous onScroll, as old
        // position minus new, so a finger moving left gives a positive distanceX.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                float distanceY) {

            // 上一次翻页距离现在的时间小于设定的时间就不翻页
            if (System.currentTimeMillis() - lastFlingTime < 500) {
                return false;
            }

            if (Math.abs(distanceX) < Math.abs(distanceY))
                return false;
            // Example: dx=50, dy=20 gives dy>10 and |50-20|=30<120, so it is rejected; once
            // vertical movement exceeds 10, horizontal movement must lead by at least 120.
            if (Math.abs(distanceY) > minVelocity
                    && Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < diagonalTolerance) {
                // 纵向移动明显时不翻页
                return false;
            }

            // Example: dx=40, dy=5 passes both checks above and 40>30, so it opens the next page;
            // dx=-40 opens the previous one.
            if (distanceX > swipeThreshold) {
                    isGestureDetector = true;
                // 记录手动触发翻页时间
                lastFlingTime = System.currentTimeMillis();
                // dispatchTouchEvent ignores the detector's result, so this return value does not
                // consume the touch.
                return forwardRightPage();

            } else if ((distanceX < -swipeThreshold)) {
                    isGestureDetector = true;
                lastFlingTime = System.currentTimeMillis();
                return forwardLeftPage();
            }
            return false;
        }
    };


    @Override
    protected boolean onMyButtomMenuItemClicked(View v, MenuItem item) {
        String target = item.getActivityId();
        if (target == null)
            return false;
        // Only this menu id asks for confirmation; OK shows a toast and then calls logoutTrade.
        if (target.equals("1-21-3")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(true).setTitle("温馨提示").setMessage("是否注销当前账号");
            // Overrides the earlier setCancelable(true), so the dialog closes only through its
            // buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                int whichButton) {
                            Tool.showToast("注销成功");
                            logoutTrade();
                        }

                    });
            builder.setNegativeButton(android.R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return false;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when exiting from this screen is configured; otherwise back keeps the base
        // behaviour.
        if (WinnerApplication.getInstance().getRequirmentConfig().isExitOnTradeMain()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // && binds tighter than ||, so this is true when either keyboard exists and is
                // showing.
                if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()
                        || mSoftKeyBoardForEditText != null
                        && mSoftKeyBoardForEditText.isShowing()) {
                    closeMySoftKeyBoard();
                } else
                    WinnerApplication.getInstance().showExitDialog(this);
                // Back is consumed in both cases: it either closes the keyboard or shows the exit
                // dialog.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleLeftHomeButton() {
        if (WinnerApplication.getInstance().getRequirmentConfig().isExitOnTradeMain()) {

            // Unlike the back key, the home button closes the keyboard and still shows the exit
            // dialog.
            if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()
                    || mSoftKeyBoardForEditText != null
                    && mSoftKeyBoardForEditText.isShowing()) {
                closeMySoftKeyBoard();
            }
            WinnerApplication.getInstance().showExitDialog(this);
        }else {
            super.handleLeftHomeButton();
        }
    }

    /**
     * 向左滑动，切换到上一个界面
     * @return
     */
    final boolean forwardLeftPage() {
        // Scans from the start for the first entry matching this activity. For example, with list
        // [A,B,C] and current B, index becomes 0, which is A. If the current screen is first or
        // not found, the index stays negative and the screen forwards to "1-21-32".
        int index = -1;
        ArrayList<MenuItem> list = TradeMenuUtils.getInstance().getMenuList(
                getMainType());
        for (int i = 0; i < list.size(); i++) {
            String target = list.get(i).getActivityId();
            if (target.equals(getActivityId())) {
                index = i - 1;
                break;
            }
        }
        if (index < 0) {
            ForwardUtils.forwardTo(this, "1-21-32");
            return true;
        }
        ForwardUtils.forwardTo(this, list.get(index).getActivityId());
        return true;
    }

    /**
     * 向右滑动，切换到下一个界面
     * @return
     */
    final boolean forwardRightPage() {
        // Scans from the end for the last matching entry. With [A,B,C], current B moves to C;
        // current C gives index 3, which is not below the size, and falls back to "1-21-32", as
        // does a missing entry.
        int index = -1;
        ArrayList<MenuItem> list = TradeMenuUtils.getInstance().getMenuList(
                getMainType());
        for (int i = list.size() - 1; i >= 0; i--) {
            String target = list.get(i).getActivityId();
            if (target.equals(getActivityId())) {
                index = i + 1;
                break;
            }
        }
        if (index < 0 || index >= list.size()) {
            ForwardUtils.forwardTo(this, "1-21-32");
            return true;
        }
        ForwardUtils.forwardTo(this, list.get(index).getActivityId());
        return true;
    }
}
