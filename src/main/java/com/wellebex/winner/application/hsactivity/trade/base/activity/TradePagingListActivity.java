/*
 * Abstract list that pages trade query results when isSupportAutogrow is true. Each request asks
 * for PAGE_SIZE+1 rows from a position_str cursor; an extra row in the reply shows a further page
 * exists and is dropped before display. Scrolling to the last item pushes the current page onto a
 * stack and requests the next one from the last row's position_str. Scrolling to the first item
 * pops and redisplays the previous page without a request. The lock serializes the response
 * handler with both scroll callbacks, since they all change the same page state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.tools.Tool;

import java.util.Stack;

/**
 * 带分页查询列表
 */

public abstract class TradePagingListActivity extends TradeAbstractListActivity {

    protected boolean mHasNextPage;

    protected String position_str;

    protected TradeQuery mTradeQuery;

    /**
     * Pages scrolled past, newest on top; null when autogrow is not supported.
     */
    protected Stack<TradeQuery> mCacheTradeQueryList;

    private byte[] lock = new byte[0];

    /**
     * Lets doHandler re-run checkAutogrow after the first matching response only.
     */
    private boolean isFirstResponse = true;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        mHasNextPage = isSupportAutogrow();
        // Installs or clears the list's scroll, key and touch listeners before base setup runs.
        checkAutogrow();
        super.onWellebexCreate(savedInstanceState);
    }

    private void checkAutogrow() {
        if (isSupportAutogrow()) {
            mCacheTradeQueryList = new Stack<TradeQuery>();
            getListView().setOnScrollListener(getOnScrollListener());
            getListView().setOnKeyListener(getOnKeyListener());
            getListView().setOnTouchListener(getOnTouchListener());
        } else {
            mCacheTradeQueryList = null;
            getListView().setOnScrollListener(null);
            getListView().setOnKeyListener(null);
            getListView().setOnTouchListener(null);
        }
    }

    protected void setPageIndex(TablePacket data) {
        if (isSupportAutogrow()) {
            // For example, PAGE_SIZE 20 sends request_num "21"; the first page sends an empty
            // position_str.
            data.putString("request_num", String.valueOf(PAGE_SIZE + 1));
            if (position_str != null) {
                data.putString("position_str", position_str);
            } else {
                data.putString("position_str", "");
            }
        }
    }

    @Override
    protected void doHandler(Message msg) {
        synchronized (lock) {
            INetworkEvent message = (INetworkEvent) msg.obj;
            if (message.getReturnCode() == 0) {// 如果成功，根据功能号对通信数据解包
                int functionId = message.getFunctionId();
                byte[] bytes = message.getMessageBody();
                dismissProgressDialog();
                // Replies with a different function id or an empty body are ignored after the
                // progress dialog is dismissed.
                if (bytes != null && functionId == funcId) {
                    mTradeQuery = new TradeQuery(bytes);
                    mTradeQuery.setFunctionId(functionId);
                    if (mTradeQuery != null && mTradeQuery.getDatasetObject() != null) {
                        if (mTradeQuery.getRowCount() == 0) {
                            mHasNextPage = false;
                            showToast("没有记录!");
                        } else {
                            // For example, 21 rows with PAGE_SIZE 20 deletes row 20 and marks a
                            // next page; 20 or fewer rows means none.
                            if (mTradeQuery.getRowCount() > PAGE_SIZE && isSupportAutogrow()) {
                                mTradeQuery.deleteRow(mTradeQuery.getRowCount() - 1);
                                mHasNextPage = true;
                            } else {
                                mHasNextPage = false;
                            }
                            setListTitles(mTradeQuery);
                            setDefaultDataSet(mTradeQuery);
                        }
                        if (isFirstResponse) {
                            checkAutogrow();
                        }
                        isFirstResponse = false;
                    }
                }
            } else {// 如果失败
                dismissProgressDialog();
                Tool.showToast(message.getErrorInfo());
            }
        }
    }

    @Override
    protected void onLastListItemDisplayed(short scrollTotalPixel, int number) {
        synchronized (lock) {
            if (mHasNextPage) {
                mCacheTradeQueryList.push(mTradeQuery);
                // Moves to the last row so its position_str becomes the cursor for the next
                // request; the reply then replaces mTradeQuery in doHandler.
                mTradeQuery.setRowIndex(mTradeQuery.getRowCount() - 1);
                position_str = mTradeQuery.getStringValue("position_str");
                loadData();
            }
        }
    }

    @Override
    protected void onFirstListItemDisplayed(short scrollTotalPixel, int number) {
        synchronized (lock) {
            if (mCacheTradeQueryList.size() > 0) {
                // The restored page's last-row position_str becomes the cursor again, and
                // mHasNextPage is true because a later page was already loaded.
                mTradeQuery = mCacheTradeQueryList.pop();
                mTradeQuery.setRowIndex(mTradeQuery.getRowCount() - 1);
                position_str = mTradeQuery.getStringValue("position_str");
                setDefaultDataSet(mTradeQuery);
                mHasNextPage = true;
            }
        }
    }

}
