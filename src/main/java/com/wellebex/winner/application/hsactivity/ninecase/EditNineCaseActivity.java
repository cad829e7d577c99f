/*
 * Lets the user edit the shortcut entries in one vertical RecyclerView: a header section holds the
 * favorite list and a lower section holds the remaining ("cold") entries. initData rebuilds the
 * whole adapter stack from mFavList and mColdList, so every state change swaps those lists and
 * calls it again. Add and delete clicks move an entry between the sections and broadcast
 * "refreshMainListData". Entering edit mode snapshots the lists into tempFavList and tempColdList,
 * which cancel restores, while finishing edit mode saves the cold list through NineCaseHelper.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.MenuHeaderRecyclerGridAdapter;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.MenuRecyclerGridAdapter;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.MenuRecyclerListAdapter;
import com.wellebex.winner.application.hsactivity.ninecase.adapter.MenuRecyclerListHeaderWrapper;
import com.wellebex.winner.application.hsactivity.ninecase.entity.EditItem;
import com.wellebex.winner.application.hsactivity.ninecase.recyclerview.OnRecyclerItemClickListener;
import com.wellebex.winner.model.NineCaseModel;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.NineCaseHelper;

import java.util.ArrayList;
import java.util.List;

public class EditNineCaseActivity extends AbstractActivity implements
        MenuHeaderRecyclerGridAdapter.OnDeleteClickListener,
        MenuRecyclerGridAdapter.OnAddClickListener, MenuRecyclerListHeaderWrapper.OnHeadEditOnClickListener {
    /**
     * Static, so the edit mode outlives this instance; onResume resyncs the title button from it,
     * and cancel resets it.
     */
    public static boolean isEditState = false;
    private RecyclerView mRecyclerView;

    MenuRecyclerListHeaderWrapper mListHeaderWrapper;
    private MenuRecyclerListAdapter mListAdapter;

    private List<EditItem> mEditList;
    private List<NineCaseModel> mFavList;
    private List<NineCaseModel> mColdList;
    /**
     * Set by every add or delete; onDestroy uses it, together with the wrapper's order flag, to
     * decide whether to broadcast a refresh.
     */
    private boolean hasChangedListData;
    /**
     * Static flag raised in onDestroy, only when the refresh broadcast was sent.
     */
    public static boolean isDestory = false;

    // 还原操作，对临时数据进行存储
    private List<NineCaseModel> tempColdList;
    /**
     * Reloaded from NineCaseHelper when the screen opens and each time edit mode is entered;
     * cancel puts these lists back into mFavList and mColdList.
     */
    private List<NineCaseModel> tempFavList;


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit);
        initView();
        initEvents();
    }

    @Override
    protected void createTitleView() {

        // The title layout is inflated with the application context and added to the base class's
        // title container, then FEATURE_NO_TITLE is requested with that layout id.
        int layoutId = getTitleView();

        View title = View.inflate(WinnerApplication.getAppContext(), layoutId, null);
        mytitlelayout.addView(title);
        Window w = getWindow();
        w.setFeatureInt(Window.FEATURE_NO_TITLE, layoutId);

        titleWidget = (RelativeLayout) title.findViewById(R.id.screen);
        titleTv = (TextView) title.findViewById(R.id.title_text);
        titleChild = (TextView) title.findViewById(R.id.title_child);
        titleTv.setText("快捷入口");

        homeBtn = (ImageButton) title
                .findViewById(R.id.left_back_button);
        if (homeBtn != null) {
            homeBtn.setOnClickListener(getHomeBtnListener());
            homeBtn.setVisibility(View.VISIBLE);
        }

        // The finish text in the title serves as the edit/done toggle; its clicks go to the base
        // class's title listener.
        finfishTv = (TextView) title.findViewById(R.id.home_edit_finish);

        if (finfishTv != null) {
            finfishTv.setOnClickListener(mTitleButtonOnClickListener);
        }

    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.edit);

    }

    private void initEvents() {
        // Favorites become the header section and cold entries the lower section; both are logged
        // by menu name before the first build.
        mFavList = NineCaseHelper.getInstance(this).getFavoriteList();
        mColdList = NineCaseHelper.getInstance(this).getColdList();
        for (int i = 0; i < mFavList.size(); i++) {
            HsLog.debug(mFavList.get(i).getMenuName());
        }
        for (int i = 0; i < mColdList.size(); i++) {
            HsLog.debug(mColdList.get(i).getMenuName());
        }

        //还原数据
        tempColdList = NineCaseHelper.getInstance(this).getColdList();
        tempFavList = NineCaseHelper.getInstance(this).getFavoriteList();
        initData();
    }


    @Override
    protected void onDestroy() {
        // Drag-and-drop is released first; the order check below reads the wrapper built by the
        // latest initData call.
        mListHeaderWrapper.releaseDragDrop();
        // The broadcast only goes out when the favorites order changed or an entry moved between
        // sections.
        if (mListHeaderWrapper.isOrderChanged() || hasChangedListData) {

            sendBroadcast(new Intent("refreshMainListData"));
            isDestory = true;
        }

        super.onDestroy();
    }

    @Override
    public void onDeleteClick(View v, NineCaseModel data, int postion) {
        // The entry leaves the header favorites first (notifyFavDataRemoved), then joins the
        // more-apps group of the list adapter; the two count logs bracket that insertion.
        notifyFavDataRemoved(data);
        HsLog.debug("test---" + postion + "---" + data.getMenuName() + "--" + mListAdapter.getItemCount());
        mListAdapter.addToMoreApps(data.getGroup(), data);
        HsLog.debug("test---" + mListAdapter.getItemCount());
        sendBroadcast(new Intent("refreshMainListData"));

    }

    @Override
    public void onHeadEditOnClick() {
        // Both branches show the same buttons; the flag and the title button text flip.
        if (isEditState) {
            isEditState = false;
            homeBtn.setVisibility(View.VISIBLE);
            finfishTv.setVisibility(View.VISIBLE);
            finfishTv.setText("编辑");
        } else {
            isEditState = true;
            homeBtn.setVisibility(View.VISIBLE);
            finfishTv.setVisibility(View.VISIBLE);
            finfishTv.setText("完成");
        }
        // The temp lists keep what the helper returned, while the working lists become new
        // ArrayList copies, so adding or removing entries in them leaves the snapshot list objects
        // untouched for cancel.
        mFavList = NineCaseHelper.getInstance(this).getFavoriteList();
        mColdList = NineCaseHelper.getInstance(this).getColdList();

        tempColdList = NineCaseHelper.getInstance(this).getColdList();
        tempFavList = NineCaseHelper.getInstance(this).getFavoriteList();
        List<NineCaseModel> tempfFavLists = new ArrayList<NineCaseModel>();
        List<NineCaseModel> tempColdlists = new ArrayList<NineCaseModel>();
        tempfFavLists.addAll(tempFavList);
        tempColdlists.addAll(tempColdList);
        mFavList = tempfFavLists;
        mColdList = tempColdlists;

        initData();
    }

    @Override
    protected void cancel() {
        // Leaves edit mode and rebuilds the screen from the snapshot lists.
        isEditState = false;
        finfishTv.setVisibility(View.VISIBLE);
        mFavList = tempFavList;
        mColdList = tempColdList;
        initData();
    }

    @Override
    protected void editFinish() {
        // Finishing: the adapter's more-apps list becomes the new cold list and is persisted. Only
        // the cold list is saved here; then the main list is told to refresh and the screen is
        // rebuilt.
        if (isEditState) {
            isEditState = false;
            finfishTv.setText("编辑");
            mColdList = mListAdapter.getMoreApps();

            NineCaseHelper.getInstance(this).saveColdList(mColdList);
            sendBroadcast(new Intent("refreshMainListData"));
            initData();
        } else {
            // Starting: the same snapshot-and-copy steps as onHeadEditOnClick, so the header click
            // and the title click enter edit mode identically.
            isEditState = true;
            finfishTv.setText("完成");
            mFavList = NineCaseHelper.getInstance(this).getFavoriteList();
            mColdList = NineCaseHelper.getInstance(this).getColdList();

            tempColdList = NineCaseHelper.getInstance(this).getColdList();
            tempFavList = NineCaseHelper.getInstance(this).getFavoriteList();
            List<NineCaseModel> tempfFavLists = new ArrayList<NineCaseModel>();
            List<NineCaseModel> tempColdlists = new ArrayList<NineCaseModel>();
            tempfFavLists.addAll(tempFavList);
            tempColdlists.addAll(tempColdList);
            mFavList = tempfFavLists;
            mColdList = tempColdlists;

            initData();
        }
    }

    @Override
    public void handleLeftHomeButton() {
        // Restores the snapshot lists before closing, so the home button drops edits the same way
        // cancel does.
        cancel();
        EditNineCaseActivity.this.finish();
    }

    private void initData() {
        // Each call creates a new list adapter, header wrapper and layout manager, replacing the
        // previous ones. The callbacks set below route add, delete and header-edit clicks back to
        // this activity.
        mEditList = new ArrayList<EditItem>();
        //添加数据

        mEditList.add(new EditItem("应用推荐", "更多应用", mColdList));
        mListAdapter = new MenuRecyclerListAdapter(mEditList);
        mListAdapter.setOnItemClickListener(new ListChildItemClickListener());
        mListAdapter.setOnAddClickListener(this);
        mListHeaderWrapper = new MenuRecyclerListHeaderWrapper(mListAdapter);
        mListHeaderWrapper.setOnItemClickListener(new HeaderChildItemClickListener());
        mListHeaderWrapper.setOnDeleteClickListener(this);
        mListHeaderWrapper.setOnAddClickListener(this);

        mListHeaderWrapper.setOnHeadEditClickListener(this);
        // The favorites go in as the single header item, above the one "更多应用" section built from
        // mColdList.
        mListHeaderWrapper.addHeaderItem(new EditItem("我的应用", "我的应用", mFavList));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mListHeaderWrapper);
    }

    @Override
    public void onAddClick(View v, NineCaseModel data, int postion) {
        notifyFavDataAdded(data);
        mListAdapter.removeFromMoreApps(data.getGroup(), data);
        sendBroadcast(new Intent("refreshMainListData"));

    }

    private void notifyFavDataAdded(NineCaseModel data) {
        // The header gets the entry inserted, with the more-apps list passed along, and the list
        // adapter drops it from its my-apps group; onAddClick then removes it from more apps.
        mListHeaderWrapper.insertHeaderItem(mListAdapter.getMoreApps(), data);
        mListAdapter.removeFromMyApps(data.getGroup(), data);
        // The full refresh is posted to the view's message queue, so it runs after the current
        // click handling has returned.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mListHeaderWrapper.notifyDataSetChanged();
            }
        });
        hasChangedListData = true;
    }

    private void notifyFavDataRemoved(NineCaseModel data) {
        mListHeaderWrapper.removeHeaderItem(data);
        mListAdapter.addToMyApps(data.getGroup(), data);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mListHeaderWrapper.notifyDataSetChanged();
            }
        });
        hasChangedListData = true;
    }

    private class ListChildItemClickListener implements OnRecyclerItemClickListener {
        @Override
        public void onItemClick(View v, BaseRecyclerItem data, int itemWrapperPosition, int postion) {
            handleItemClick(v, (NineCaseModel) data, itemWrapperPosition, postion);
        }

        public void handleItemClick(View v, NineCaseModel data, int itemWrapperPosition, int postion) {

        }
    }

    private class HeaderChildItemClickListener implements OnRecyclerItemClickListener {
        @Override
        public void onItemClick(View v, BaseRecyclerItem data, int itemWrapperPosition, int postion) {
            openPage(v, (NineCaseModel) data, itemWrapperPosition, postion);
        }

        public void openPage(View v, NineCaseModel data, int itemWrapperPosition, int postion) {
            // Entries open pages only outside edit mode; in edit mode a header click does nothing
            // here.
            if (!isEditState) {
                // These two page codes open through UiManager and close this screen.
                if (data.getForwardPage().equals("1-21-31") || data.getForwardPage().equals("1-18")) {
                    UiManager.getInstance().openPage(data.getForwardPage(), null);
                    EditNineCaseActivity.this.finish();
                } else if (data.getForwardPage().equals("1-21")) {
                    // Without a trade login, the login page code is forwarded to and this screen
                    // stays open; with one, the trade page opens and the screen closes.
                    if (!WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                        // 交易未登录
                        ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
                    } else {
                        UiManager.getInstance().openPage("trade", null);
                        EditNineCaseActivity.this.finish();
                    }
                } else if (data.getForwardPage().equals("2-61-1")) {

                    Intent inIntent = new Intent();
                    // This page code receives the entry's menu name as its title extra.
                    inIntent.putExtra("activity_title_key", data.getMenuName());
                    ForwardUtils.forward(WinnerApplication.getAppContext(), data.getForwardPage(), inIntent);
                    EditNineCaseActivity.this.finish();
                } else {
                    // Any other code goes through a NinecaseWidget built with null arguments; only
                    // "1-7" also closes this screen.
                    NinecaseWidget ninecaseWidget = new NinecaseWidget(null, null, false);

                    String s = data.getForwardPage();
                    ninecaseWidget.openPage(EditNineCaseActivity.this, s, data.getMenuName());
                    if ("1-7".equals(s)) {
                        EditNineCaseActivity.this.finish();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back while editing first restores the snapshot lists and leaves edit mode, then closes
        // as usual.
        if (isEditState) {
            cancel();
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because isEditState is static, the button text is resynced on every resume instead of
        // being assumed from a fresh start.
        finfishTv.setVisibility(View.VISIBLE);
        if (!isEditState) {
            finfishTv.setText("编辑");
        } else {
            finfishTv.setText("完成");
        }
    }

    @Override
    public CharSequence getCustomeTitle() {

        return "快捷入口";
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

}
