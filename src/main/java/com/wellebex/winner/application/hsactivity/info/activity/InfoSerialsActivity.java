/*
 * Shows one page of information titles for a column and pages through them. onWellebexCreate reads
 * the column number, title, lock flag and branch flag from the intent, wires up the list and loads
 * from offset 0. loadData sends one of two requests, chosen by the app_type setting.
 * InfoSerialsHandler then fills the serials, titles, dates and summary arrays and hasNext before
 * it swaps in an adapter. Item clicks read those arrays back, and page moves shift
 * requestStartIndex by pageSize and reload.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.AdapterView;

import com.wellebex.armo.sdk.common.busi.info.InfoIndexQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;

public class InfoSerialsActivity extends AbstractActivity implements MovePageListView.OnPageMovedListener {

    /** 资讯栏目代码 **/
    private String serviceNo = "";

    private String title = "";

    private AssistPagePosition assistPagePosition = new AssistPagePosition();

    /** 权限锁 */
    String lock = "";

    /** 一页显示资讯条数 */
    int pageSize = 20;

    /** 资讯列表 */
    String[] serials, titles, dates, summarys;

    /** 资讯数量 */
    int totalNum;

    /** 选用第几条资讯 */
    int mNum;

    /** 资讯列表 */
    MovePageListView mListView;

    /** 资讯详情弹窗 */
    private InfoContentPopup infoContentPopup;

    /** 记录上次请求的起始位置 */
    private int requestStartIndex;

    /** 是否有下一页 */
    boolean hasNext;

    /** 资讯索引查询结果 */
    InfoIndexQuery infoIndexQuery;

    private GestureDetector gestureDetector;

    /** 是否发送分支机构编号 */
    private String branch_no_send = null;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.info_serial_activity);
        mListView = (MovePageListView) findViewById(R.id.list);
        mListView.setOnPageMovedListener(this);
        Intent intent = getIntent();
        serviceNo = intent.getStringExtra("info_service");
        title = intent.getStringExtra("activity_title_key");
        lock = intent.getStringExtra("info_lock_flag");
        branch_no_send = intent.getStringExtra("branch_no_send");
        mListView.setOnItemClickListener(onItemClickListener);
        mListView.setLongClickable(false);
        assistPagePosition.setCurrentPage(0);
        gestureDetector = new GestureDetector(this, gestureListener);

        loadData(0);
    }

    /**
     * Requests pageSize + 1 rows so the handler can tell from the one extra row whether another
     * page exists.
     */
    public void loadData(int start) {
        showProgressDialog();

        String headKey = WinnerApplication.getInstance().getParamConfig().getConfig("app_type");
        // Chooses between the two request forms by app_type, and InfoSerialsItemClickListener
        // makes the same check when a row is clicked.
        if (headKey.equals("xnzq")) {
            InfoIndexQuery infoIndexQuery = new InfoIndexQuery();
            // The branch number is added only when the branch_no_send extra is exactly "true" and
            // a trade session is open; otherwise the query goes out without it.
            if ("true".equals(branch_no_send) && WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                infoIndexQuery.putString("branch_no_send", WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getBranchNo());
            }
            infoIndexQuery.setServiceNo(serviceNo);
            // This request takes a one-based page number instead of an offset: with pageSize 20,
            // start 40 gives 40 / 20 + 1 = 3.
            infoIndexQuery.setStart(String.valueOf(start / pageSize + 1));
            infoIndexQuery.setLimit(String.valueOf(pageSize + 1));
            infoIndexQuery.setSubSystemNo(115);
            MacsNetManager.sendPacket(infoIndexQuery, handler);
        } else {
            // The other request passes the row offset itself, as a string.
            RequestAPI.requestInfoSerialNo(serviceNo, String.valueOf(start), pageSize + 1, handler);
        }
    }

    /**
     * 详细资讯展现
     *
     * @param serials 资讯序列号
     * @param dates 发送日期
     * @param titles 标题名称
     * @param totalNum 资讯数量
     * @param mNum 选用第几条资讯
     */
    final void showContent(String[] serials, String[] dates, String[] titles,
                           int totalNum, int mNum) {
        // One popup is created on first use and reused, with its data replaced before each show.
        if (infoContentPopup == null) {
            infoContentPopup = new InfoContentPopup(this);
        }
        infoContentPopup.setTitles(titles);
        infoContentPopup.setSerials(serials);
        infoContentPopup.setDates(dates);
        infoContentPopup.setCurrentIndex(mNum);
        infoContentPopup.setTotalNum(totalNum);
        infoContentPopup.show();
    }

    /**
     * 获取自定义的标题名称
     */
    @Override
    public CharSequence getCustomeTitle() {
        // Falls back to the base title when the intent carried no activity_title_key extra.
        return title == null ? super.getCustomeTitle() : title;
    }

    /**
     * 上一页
     */
    @Override
    public void movePrevious() {
        // requestStartIndex starts at 0, so the first page can't step back.
        if (requestStartIndex == 0) {
            showToast("已经是第一页了");
            return;
        }
        // Going back from 40 with pageSize 20 reloads from 20.
        requestStartIndex -= pageSize;
        loadData(requestStartIndex);
    }

    /**
     * 下一页
     */
    @Override
    public void moveNext() {
        // hasNext reflects the last reply InfoSerialsHandler handled, so moving on is refused
        // until a reply has shown an extra row.
        if (!hasNext) {
            showToast("已经是最后一页了");
            return;
        }
        requestStartIndex = (short) (requestStartIndex + pageSize);
        loadData(requestStartIndex);
    }

    @Override
    public void moveStop(int startIndex, int count) {

    }

    /**
     * 没有上一页或下一页时，提示
     *
     * @param type true 没有下一页了 false 没有前一页了
     */
    protected void noPageWarning(boolean type) {
        if (type) {
            showToast("已经是最后一页了");
        } else {
            showToast("已经是第一页了");
        }
    }

    /**
     * Field initialisers create the listeners and handler with the activity, so they exist before
     * onWellebexCreate registers them.
     */
    private android.view.GestureDetector.OnGestureListener gestureListener = new InfoSerialsGestureListener(this);

    /** 获取资讯的回调 */
    private Handler handler = new InfoSerialsHandler(this);
    /**
     * Created with the activity like the other listener fields, and onWellebexCreate installs it
     * on the list.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new InfoSerialsItemClickListener(this);

}
