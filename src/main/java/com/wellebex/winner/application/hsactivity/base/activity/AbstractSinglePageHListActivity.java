/*
 * Provides a base screen that shows one page of a sortable, horizontally scrolling quote list and
 * keeps it in step with the server. On create, setContentView binds the list views, the configured
 * page size is read, the subclass fills the column fields in initData, loadNewConfig builds the
 * column titles and adapter, and a queued requestData sends the first sort request. Each request
 * stores its event id in nLastSendId; mHandler drops replies that match neither that id nor the
 * current auto-refresh sender id, then loads the packet into the adapter and records which
 * absolute rows it covers. Title clicks change the sort column or direction, and the pager
 * listener asks for a new row window when scrolling leaves the loaded one.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.SinglePageDataAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortTimerTask;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.SinglePagerListener;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractSinglePageHListActivity extends AbstractActivity implements AutoPushListener {
    public static final String INDEX_TYPE = "index_type";
    public static final String LOG_TAG = "AbstractBaseHListActivity";
    /**
     * Sentinel for marketType meaning "no market chosen"; requestData then sorts over codeInfoList
     * instead.
     */
    public static final short INVALID_MARKET_TYPE = -1;// 初始化默认数值
    /**
     * 当前页
     */
    protected short mBegin = 0;
    /**
     * 本次返回的数据个数该请求的个数
     */
    protected short mCount = 20;
    /**
     * Bound in onContentChanged, so it is null until setContentView has run.
     */
    protected HListView mHList;
    /**
     * Recreated by reLoad and loadNewConfig; any method that uses it checks for null first.
     */
    protected SinglePageDataAdapter mNewAdapter;
    /**
     * 将要显示在前台列表中各列的数据类别号
     */
    protected byte[] fileds;
    /**
     * 横向列表表的列数
     */
    protected int column;
    /**
     * 当前排序的类型号
     */
    protected int sortIndex = 3;
    /**
     * Start row of the request in flight; mBegin takes this value only when the reply to the
     * latest request arrives.
     */
    protected short mRequestBegin;
    /**
     * 当前排序的id
     */
    protected int sequenceId = 10057;

    /**
     * Maps each sortable column's sort id to its title text; rebuilt from sequenceIds and title,
     * skipping ids of -1.
     */
    protected SparseArray<String> names = new SparseArray<String>();
    /**
     * 用以指定本次请求采用降序还是升序，0代表升序，1代表降序
     */
    protected byte upDownType = 1;
    /**
     * Text returned as the activity title by getHSTitle; set by changeShichangType.
     */
    protected String titleNameA = "";
    /**
     * Plain title of the current sort column; getHSTitle appends the direction arrow to it on the
     * header.
     */
    protected String titleNameB = "";
    /**
     * 要显示的数据的市场类型
     */
    protected int marketType = INVALID_MARKET_TYPE;
    /**
     * Used as the request scope when marketType is INVALID_MARKET_TYPE; null or empty then means
     * no request is sent.
     */
    protected ArrayList<CodeInfo> codeInfoList;
    protected boolean isSupportPage = true;
    protected OnTitleClickedListener onTitleClickedListener;
    protected boolean isSupportContextMeum = true;
    /**
     * 各列对应的排序id，-1表示该列不可排序
     */
    protected int[] sequenceIds;
    /**
     * Column titles, index-aligned with sequenceIds: title[i] is the header for the column sorted
     * by sequenceIds[i].
     */
    protected String[] title;
    protected byte[] showFields;
    /**
     * 自动刷新请求的发送id
     */
    short autoRequestId;
    protected SortTimerTask autoRequestTT = null;
    /**
     * Event id returned by the last requestData call; replies with another event id are treated as
     * stale unless they come from the auto-refresh sender.
     */
    protected int nLastSendId = 0;
    /**
     * Row count of the whole market from setTotalNum; the pager listener clamps requests with it
     * and the adapter gets it as its total.
     */
    protected int total = 0;
    /**
     * 主推订阅的股票列表
     */
    private CopyOnWriteArrayList<StockInfoNew> autoPushList;
    /**
     * 是否拥有三态切换
     */
    protected boolean isThreeType = false;
    /**
     * Sort id restored when a three-state column is clicked past ascending.
     */
    protected int defalutValue = 0;
    /**
     * 前后翻页监听
     */
    protected SinglePagerListener singlePagerListener;
    private LinearLayout list, content;
    /**
     * Stock objects built from the current packet, row-aligned with it; handed to the application
     * when a row is opened.
     */
    private List<Stock> mStocks = new ArrayList<Stock>();

    protected void hideHList() {
        list.setVisibility(View.GONE);
        mHList.setVisibility(View.GONE);
    }

    protected void showHList() {
        orderAutoPush();
        list.setVisibility(View.VISIBLE);
        mHList.setVisibility(View.VISIBLE);
    }
    protected void addContentView(View view) {
        content.addView(view);
    }
    public void setOnTitleClickedListener(
            OnTitleClickedListener onTitleClickedListener) {
        this.onTitleClickedListener = onTitleClickedListener;
    }


    protected boolean onResumeToSend = true;
    private GridView mMenuItemsGridView;
    private Dialog menuDialog;
    /**
     * Converts the list's absolute position to an index inside the loaded page, e.g. position 45
     * with dataStartPosition 40 gives row 5, because the adapter holds only that page.
     */
    private AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int position1 = position - dataStartPosition;
            long l = id - dataStartPosition;
            onListItemClick((ListView) parent, view, position1, l);
        }
    };

    /**
     * Absolute list positions covered by the loaded page; a reply with 20 rows at request start 40
     * sets them to 40 and 59.
     */
    protected int dataStartPosition = 0;
    protected int dataEndPosition = 0;

    @Override
    public void receiveAuto(Realtime realtime) {
        HsLog.debug("主推", "--AbstradtSinglePageHListActivity----");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        return autoPushList;
    }

    /**
     * Cycles the auto-refresh sender id through 0 to 498: the first call returns 1, and 498 wraps
     * to 0. The result becomes autoRequestId, which mHandler accepts as a fresh sender.
     */
    protected short generateSendId() {
        autoRequestId++;
        autoRequestId %= 499;
        return autoRequestId;

    }

    @Override
    public void onContentChanged() {

        super.onContentChanged();

        // Runs when setContentView installs the layout, so the views are bound before
        // onWellebexCreate uses them; only R.id.HList is looked up, and its absence is fatal.
        mHList = (HListView) findViewById(R.id.HList);
        if (mHList == null) {
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView "
                            + "whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        }
        mHList.setOnItemClickListener(mOnClickListener);
        // list and content are used unchecked by hideHList, showHList and addContentView, so the
        // layout must contain both ids.
        list = (LinearLayout) findViewById(R.id.list);
        content = (LinearLayout) findViewById(R.id.content);
    }

    public int getPageCount() {
        return mCount;
    }

    /**
     * Rows the pager listener backs off above the first visible row, so the loaded window also
     * covers a little upward scrolling.
     */
    int offset = 6;
    /**
     * Receives network replies; only INetworkEvent objects are handled, and any other message
     * object is ignored.
     */
    public Handler mHandler = new HsHandler() {
        public void hsHandleMessage(Message message) {
            if (message.obj == null) {
                return;// 消息略过
            }
            /**
             * 数据回来
             */
            if (message.obj instanceof INetworkEvent) {
                INetworkEvent cookie = (INetworkEvent) message.obj;
                // A reply is dropped only when both ids differ: it is neither the answer to the
                // last explicit request nor to the current auto-refresh task.
                if (cookie.getEventId() != nLastSendId && cookie.getSenderId() != autoRequestId) {
                    return;// 本次数据已经过时，不再处理
                }

                switch (cookie.getFunctionId()) {
                    /**
                     * 版块直接初始化数据
                     */
                    case 5011:// 板块点击的返回数据
                    case 5009:// 行情数据返回
                        // Only the reply to the latest explicit request commits mRequestBegin to
                        // mBegin and fires the dateBack hook; auto-refresh replies skip both.
                        if (cookie.getEventId() == nLastSendId) {
                            mBegin = (short) mRequestBegin;
                            dateBack();
                        }
                        QuoteMacsSortPacket packet = null;
                        // Sort replies are parsed as sort packets and board replies as block
                        // packets, which the code uses as the same packet type from here on.
                        if (cookie.getFunctionId() == 5009)
                            packet = new QuoteMacsSortPacket(cookie.getMessageBody());
                        else {
                            packet = new QuoteMacsBlockPacket(
                                    cookie.getMessageBody());
                        }
                        int resultsize = packet.getDataSize();
                        // The window comes from mRequestBegin and the row count, so an empty reply
                        // gives an end one below the start, e.g. 40 and 39.
                        dataStartPosition = mRequestBegin;
                        dataEndPosition = mRequestBegin + resultsize - 1;
                        if (mNewAdapter != null) {
                            mNewAdapter.initIndexMap(dataStartPosition);
                            mNewAdapter.getGroupLayoutParams(dataEndPosition);
                        }
                        nextIsOver();
                        // An empty reply fills the adapter only when it has no data yet, so rows
                        // already on screen are kept when a page comes back empty.
                        if (resultsize == 0) {
                            if (mNewAdapter != null && mNewAdapter.getData() == null) {
                                Tool.log("当前行情市场返回的行情数据行数为0");
                                initStockList(packet, resultsize);

                                mNewAdapter.setData(packet, resultsize);
                                mNewAdapter.setTotalCount(total);
                                // The handler may not run on the UI thread, so adapter refreshes
                                // are posted with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mNewAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            initStockList(packet, resultsize);
                            if (mNewAdapter != null) {
                                mNewAdapter.setData(packet, resultsize);
                                mNewAdapter.setTotalCount(total);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mNewAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        // Scrolls back to the top once, and only for the reply to the request made
                        // after a reset or title click.
                        if (nLastSendId == cookie.getEventId() && resetList) {
                            resetList = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mHList.setSelection(0);
                                }
                            });
                        }
                        // Registers for auto push again after each reply, then points the refresh
                        // task at the committed start row with a new sender id so its replies pass
                        // the stale check.
                        orderAutoPush();
                        if (autoRequestTT != null) {

                            autoRequestTT.setMarketAndSenderId(mBegin,
                                    generateSendId());
                        }

                        break;
                    default:
                        // Other function ids go to dealCustomizeEvent, which does nothing here
                        // unless a subclass overrides it.
                        dealCustomizeEvent(cookie);
                }
            }
        }

        @Override
        public void errorResult() {
        }
    };
    protected boolean resetList = false;
    /**
     * 更多按钮菜单监听
     */
    private AdapterView.OnItemClickListener mMoreMenuListener = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            MenuItem menuItem = (MenuItem) parent.getItemAtPosition(position);
            // Disabled menu entries are ignored; otherwise the dialog closes before the subclass
            // handles the item.
            if (view != null && !view.isEnabled()) {
                return;
            }
            dismissTitleMenuDialog();
            onMyButtomMenuItemClicked(view, menuItem);
        }
    };

    protected void dealCustomizeEvent(INetworkEvent messageCookie) {
    }

    /**
     * Returns true as soon as one subscribed stock is found in the push packet; a null or empty
     * subscription list gives false.
     */
    private boolean rtdDataInMacsSortList(QuoteRtdAutoPacket packet) {
        if (autoPushList != null && autoPushList.size() > 0) {
            for (int i = 0; i < autoPushList.size(); i++) {
                boolean flag = packet.containsStock(autoPushList.get(i));
                if (flag) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }

    protected abstract void initData();

    public void setSinglePagerListener(SinglePagerListener listener) {
        this.singlePagerListener = listener;
        // With no custom listener a default one is installed that loads a new window when
        // scrolling stops; a given listener replaces that behavior entirely.
        if (singlePagerListener == null) {
            this.mHList.setSinglePagerListener(new SinglePagerListener() {
                @Override
                public void stop(int firstVisibleItem, int lastVisibleItem) {
                    // Without a known total no window can be computed, so nothing is requested.
                    if (total <= 0) {
                        return;
                    }
                    // When every visible row lies inside the loaded window there is nothing to
                    // fetch.
                    if (dataEndPosition >= lastVisibleItem && dataStartPosition <= firstVisibleItem) {
                        return;
                    }
                    // Near the end the window is pinned to the last mCount rows: with total 100,
                    // mCount 20 and first row 85, 105 is over 99, so the request starts at 80 (or
                    // 0 if total is smaller than mCount).
                    if (mCount + firstVisibleItem > total - 1) {
                        firstVisibleItem = (short) (total - mCount);
                        if (firstVisibleItem < 0) {
                            firstVisibleItem = 0;
                        }
                    } else {
                        // Elsewhere the start moves up by offset rows: first row 30 becomes 24,
                        // while first rows up to 6 are left as they are.
                        if (firstVisibleItem - offset > 0)
                            firstVisibleItem -= offset;
                    }
                    mRequestBegin = (short) firstVisibleItem;
                    requestData();
                }
            });
        } else {
            this.mHList.setSinglePagerListener(singlePagerListener);
        }
    }

    protected void nextIsOver() {
    }

    protected void nextPage() {

    }

    protected void prevPage() {

    }

    @Override
    public void onWellebexCreate(Bundle arg0) {
        // Must come first: setContentView triggers onContentChanged, which binds mHList before the
        // calls below.
        setContentView(R.layout.quote_single_page_activity);
        // Queued rather than called at once, so on a handler bound to this thread the first
        // request runs only after initData and loadNewConfig below have filled the fields and
        // adapter.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        });
        // Reads the page size before initData so a subclass may still change mCount.
        initConfigData();

        if (isSupportContextMeum)
            registerForContextMenu(mHList);
        mHList.setTextFilterEnabled(false);

        mHList.requestFocus();
        mHList.requestFocusFromTouch();

        mHList.setTitleBackgroud(R.color.quote_title_bg_color);
        mHList.setTitleTextColor(ColorUtils
                .getColorById(R.color.quote_title_text_color));
        // The subclass sets the column fields here that loadNewConfig then turns into titles and
        // the adapter.
        initData();

        loadNewConfig();

        // Paging is wired last because the default listener reads the window fields and mCount.
        if (isSupportPage)
            setSinglePagerListener(singlePagerListener);

    }

    protected void reLoad() {
        // Rebuilds titles, the adapter and the sort handler from the current column fields and
        // then requests data at once; the handler built here leaves resetList unchanged.
        names.clear();
        if (sequenceIds != null) {
            for (int i = 0; i < sequenceIds.length; i++) {
                if (sequenceIds[i] != -1) {
                    names.put(sequenceIds[i], title[i]);
                }
            }
        }
        mNewAdapter = new SinglePageDataAdapter(
                AbstractSinglePageHListActivity.this, showFields, column);
        mHList.setcolumn(column);

        mHList.buildTitle(title, sequenceIds, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click on a sortable header restores the old sort column's plain text, moves
                // the sort to the clicked column and tells onTitleClickedListener the new sort id.
                int oldSequenceId = sequenceId;
                if (v instanceof TextView) {
                    if (v.getTag() != null) {
                        int index = (Integer) v.getTag();
                        if (sequenceIds[index] != -1) {
                            if (names.get(sequenceId) != null)
                                mHList.setColumnText(sortIndex, names
                                        .get(sequenceId));
                            sortIndex = index;
                            sequenceId = sequenceIds[sortIndex];
                            if (onTitleClickedListener != null)
                                onTitleClickedListener
                                        .onTitleClicked(sequenceId);
                            // Clicking the same column flips the direction; with isThreeType an
                            // ascending column instead falls back to defalutValue and sortIndex 0,
                            // so clicks go descending, ascending, default. A new column always
                            // starts descending.
                            if (oldSequenceId == sequenceId) {
                                if (isThreeType) { // 如果有三态切换的效果

                                    if (upDownType == 0
                                            && sequenceId != 0) {
                                        sortIndex = 0;
                                        sequenceId = defalutValue;
                                        titleNameB = null;
                                    } else
                                        upDownType ^= 1;
                                } else {
                                    upDownType ^= 1;
                                }
                            } else {
                                upDownType = 1;
                            }
                            // Any sort change restarts from the first row, then the header is
                            // relabeled and a new request is sent.
                            mBegin = mRequestBegin = 0;
                            if (names.get(sequenceId) != null)
                                titleNameB = names.get(sequenceId);
                            setCustomeTitle(getHSTitle());
                            requestData();
                        }
                    }
                }
            }
        });

        mHList.setAdapter(mNewAdapter);
        int padding = Tool.dpToPx(6.67f);

        // Picks up the current sort column's name so getHSTitle can mark its header.
        if (names.get(sequenceId) != null)
            titleNameB = names.get(sequenceId);
        mHList.setItemPadding(0, 0, padding, padding);

        if (names.get(sequenceId) != null)
            titleNameA = getHSTitle();
        requestData();
    }

    protected void loadNewConfig() {
        // Same setup as reLoad but sends no request; at creation the request queued in
        // onWellebexCreate covers that.
        names.clear();
        titleNameB = "";
        if (sequenceIds != null) {
            for (int i = 0; i < sequenceIds.length; i++) {
                if (sequenceIds[i] != -1)
                    names.put(sequenceIds[i], title[i]);
            }
        }
        if (names.get(sequenceId) != null)
            titleNameB = names.get(sequenceId);
        mHList.setcolumn(column);
        mHList.buildTitle(title, sequenceIds, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int oldSequenceId = sequenceId;
                if (v instanceof TextView) {
                    if (v.getTag() != null) {
                        int index = (Integer) v.getTag();
                        if (sequenceIds[index] != -1) {
                            // Makes the reply to the request sent below scroll the list back to
                            // the top.
                            resetList = true;
                            if (names.get(sequenceId) != null)
                                mHList.setColumnText(sortIndex, names
                                        .get(sequenceId));
                            sortIndex = index;
                            sequenceId = sequenceIds[sortIndex];
                            if (onTitleClickedListener != null)
                                onTitleClickedListener
                                        .onTitleClicked(sequenceId);
                            if (oldSequenceId == sequenceId) {
                                if (isThreeType) { // 如果有三态切换的效果

                                    if (upDownType == (byte) 0
                                            && sequenceId != (byte) 0) {
                                        sortIndex = 0;
                                        sequenceId = defalutValue;
                                        titleNameB = null;
                                    } else
                                        upDownType ^= 1;
                                } else {
                                    upDownType ^= 1;
                                }
                            } else {
                                upDownType = 1;
                            }
                            mBegin = mRequestBegin = 0;
                            if (names.get(sequenceId) != null)
                                titleNameB = names.get(sequenceId);
                            setCustomeTitle(getHSTitle());
                            requestData();
                        }
                    }
                }
            }
        });
        // The adapter is created after the titles are built here, the reverse of the order in
        // reLoad.
        mNewAdapter = new SinglePageDataAdapter(
                AbstractSinglePageHListActivity.this, showFields, column);
        mHList.setAdapter(mNewAdapter);
        int padding = Tool.dpToPx(6.67f);
        mHList.setItemPadding(0, 0, padding, padding);
    }

    /**
     * Replaces the default of 20 with the configured list_size value.
     */
    protected void initConfigData() {
        // 默认查询个数根据配置文件来定
        mCount = (short) getWinnerApplication().getParamConfig()
                .getInt("list_size");
    }

    /**
     * 本页面数据的请求
     */
    protected void requestData() {
        // Stops the auto-refresh task first so it cannot send a request while the new one is
        // pending.
        MacsNetManager.cancelTask(autoRequestTT);

        // With no market and no code list the list is emptied by setting the adapter total to 0,
        // and no request goes out.
        if (marketType == INVALID_MARKET_TYPE) {
            if (codeInfoList == null || codeInfoList.size() == 0) {
                if (mNewAdapter != null) {
                    mNewAdapter.setTotalCount(0);
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mNewAdapter.notifyDataSetChanged();
                        }
                    });
                }
                return;
            }
        }
        // The returned event id lets mHandler tell this reply apart from older ones.
        nLastSendId = RequestAPI.requestSortData(marketType, mRequestBegin, mCount,
                sequenceId, upDownType, fileds, codeInfoList,
                mHandler);

    }

    /**
     * Derives total from the security-type counts of the quote init packet, counting missing types
     * as 0. For marketType 4609 it adds three types; otherwise the market's own type is used, and
     * for 4865 without its own entry four types are summed. In both sums another type is added
     * when the szmarket_contain_sanban setting is "true".
     */
    protected void setTotalNum() {
        total = 0;
        if (marketType == 4609) {
            SimpleSecuType shjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                    4609);
            int tempSH = (shjy == null) ? 0 : shjy.count;
            SimpleSecuType hjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                    4614);
            int tempP = (hjy == null) ? 0 : hjy.count;
            SimpleSecuType szjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                    4621);
            int tempZQ = (szjy == null) ? 0 : szjy.count;
            SimpleSecuType szsanban = QuoteSimpleInitPacket.getInstance().getSecuType(
                    4613);
            int temp3 = (szsanban == null) ? 0 : szsanban.count;
            total = tempSH + tempP + tempZQ;
            String szSanban = getWinnerApplication()
                    .getParamConfig().getString("szmarket_contain_sanban");
            if (szSanban != null && "true".equals(szSanban))
                total += temp3;
        } else {

            SimpleSecuType sst = QuoteSimpleInitPacket.getInstance().getSecuType(marketType);
            if (sst != null)
                total = sst.count;
            else if (this.marketType == 4865) {
                SimpleSecuType shjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                        4353);
                int tempSH = (shjy == null) ? 0 : shjy.count;
                SimpleSecuType hjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                        4609);
                int tempP = (hjy == null) ? 0 : hjy.count;
                SimpleSecuType szjy = QuoteSimpleInitPacket.getInstance().getSecuType(
                        4614);
                int tempZQ = (szjy == null) ? 0 : szjy.count;
                SimpleSecuType szqz = QuoteSimpleInitPacket.getInstance().getSecuType(
                        4621);
                int tempQZ = (szqz == null) ? 0 : szqz.count;
                SimpleSecuType szsanban = QuoteSimpleInitPacket.getInstance().getSecuType(
                        4613);
                int temp3 = (szsanban == null) ? 0 : szsanban.count;
                total = tempSH + tempP + tempZQ + tempQZ;
                String szSanban = getWinnerApplication()
                        .getParamConfig().getString("szmarket_contain_sanban");
                if (szSanban != null && "true".equals(szSanban))
                    total += temp3;
            }
        }
    }

    protected void dateBack() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on each resume so total follows the latest init data.
        setTotalNum();
    }

    @Override
    protected void onPause() {
        // Paused screens stop the refresh task and leave auto push; a later reply or showHList
        // registers again.
        if (autoRequestTT != null) {
            MacsNetManager.cancelTask(autoRequestTT);
        }
        super.onPause();
        AutoPushUtil.unregisterAutoPush(this);
    }

    protected void orderAutoPush() {
        AutoPushUtil.registerAutoPush(this);
    }

    /**
     * Switching market clears the window, resets the page size to 20 and the start to row 0,
     * recomputes total and requests the new market.
     */
    public void changeShichangType(int marketType, String titleNameA) {
        resetDataPosition();
        this.titleNameA = titleNameA;
        this.marketType = marketType;
        mBegin = mRequestBegin = 0;
        mCount = 20;

        setTotalNum();
        setCustomeTitle(getHSTitle());
        requestData();
    }

    /**
     * Field 1 is stored as the name, field 2 as the previous close and field 49 as the new price,
     * each divided by 1000, so "12340" becomes 12.34. A value that fails to parse leaves the
     * prices unset, but the stock is still added so rows stay aligned.
     */
    protected void initStockList(QuoteMacsSortPacket result, int size) {
        mStocks.clear();
        for (int index = 0; index < size; index++) {
            result.setIndex(index);
            Stock stock = new Stock();
            stock.setStockName(result.getFieldString((byte) 1));
            stock.setCodeInfo(result.getCodeInfo());
            try {
                stock.setPrevClosePrice(Float.parseFloat(result
                        .getFieldString((byte) 2)) / 1000);
                stock.setNewPrice(Float.parseFloat(result
                        .getFieldString((byte) 49)) / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mStocks.add(stock);
        }
    }

    /**
     * Changes only the direction; the current start row is kept.
     */
    protected void changeAsendingType(byte type) {
        upDownType = type;
        requestData();
    }

    /**
     * 跳转到详情界面
     */
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Stock stock = new Stock();
        if (mNewAdapter == null) {
            return;
        }
        // id here is already relative to the loaded page, as converted in mOnClickListener.
        Object packetObj = mNewAdapter.getItem((int) id);

        if (packetObj != null && packetObj instanceof QuoteMacsSortPacket) {
            QuoteMacsSortPacket packet = (QuoteMacsSortPacket) mNewAdapter
                    .getItem((int) id);

            stock.setCodeInfo(packet.getCodeInfo());
            stock.setStockName((packet.getFieldString((byte) 1)));

            // Rows with no name or code open nothing.
            if (Tool.isEmpty(stock.getStockName()) || Tool.isEmpty(stock.getCodeInfo().getCode())) {
                return;
            }
            // Passes the whole page's stock list to the application before opening the chosen
            // stock's detail screen.
            WinnerApplication.getInstance().setStockList(mStocks);
            ForwardUtils.openStockDetail(AbstractSinglePageHListActivity.this, stock);
        }
    }

    public interface OnTitleClickedListener {
        public void onTitleClicked(int sequenceId);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getHSTitle();
    }

    /**
     * 拿到标题栏中要显示地内容
     */
    protected String getHSTitle() {
        // Besides returning the title, marks the sort column header: ↓ for descending (1), ↑ for
        // ascending (0), and no arrow when sequenceId is 0.
        String sortChart = "↓";

        if (upDownType == (byte) 0) {
            sortChart = "↑";
        }

        if (sequenceId == 0) {
            if (titleNameB != null && titleNameB.trim().length() != 0)
                mHList.setColumnText(sortIndex, titleNameB);

        } else if (titleNameB != null && titleNameB.trim().length() != 0)
            mHList.setSortColumn(sortIndex, titleNameB + sortChart);
        // Never returns null; a null titleNameA is replaced by the empty string.
        if (titleNameA == null)
            titleNameA = "";
        return titleNameA;
    }

    /**
     * 设置标题栏中要显示的内容
     */
    protected void setCustomeTitle() {
        setCustomeTitle(titleNameA);
    }


    /**
     * <p>
     * Description: 设置按钮菜单项view的监听OnItemClick
     *
     * @param menuItems    需要显示的MenuItems
     * @param layoutResId  显示菜单项的Layout id
     * @param gridViewPad  GridView需要显示的列数，为0时不设置
     */
    public void setTitleMoreMenuItems(MenuItem[] menuItems, int layoutResId,
                                      int ableCount, int maxTextCount, int gridViewPad) {
        // Creates the dialog on first use, so this must run before showTitleMoreMenuDialog,
        // dismissTitleMenuDialog or setMoreMenuDialogPos, which use menuDialog directly.
        createMoreMenuDialog();
        ArrayList<MenuItem> menuItemList = new ArrayList<MenuItem>();
        for (int i = 0; i < menuItems.length; i++) {
            menuItemList.add(menuItems[i]);
        }
        MenuAdapter adapter = new MenuAdapter(getApplicationContext(),
                menuItemList, layoutResId);
        adapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuItem item, View view) {
                dismissTitleMenuDialog();
                onMyButtomMenuItemClicked(view, item);
            }
        });

        mMenuItemsGridView.setAdapter(adapter);

        // A gridViewPad of 0 keeps the column count from the layout.
        if (gridViewPad != 0) {
            mMenuItemsGridView.setNumColumns(gridViewPad);
        }

    }

    /**
     * 创建更多功能菜单对话框
     */
    private void createMoreMenuDialog() {
        // Builds the grid and dialog only once; later calls reuse them and only the adapter is
        // replaced.
        if (menuDialog == null) {
            GridView gridView = (GridView) LayoutInflater.from(this)
                    .inflate(R.layout.winner_moremenu, null);
            mMenuItemsGridView = gridView;
            mMenuItemsGridView.setOnItemClickListener(mMoreMenuListener);
            menuDialog = getMoreMenuDialog(mMenuItemsGridView);
        }
    }

    /**
     * Anchors the dialog to the top of the window, x pixels down.
     */
    public void setMoreMenuDialogPos(int x) {
        menuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
        menuDialog.getWindow().getAttributes().y = x;
    }

    /**
     * <p>
     * Description: 取消按钮菜单项对话框
     */
    protected void dismissTitleMenuDialog() {
        menuDialog.dismiss();
    }

    /**
     * <p>
     * Description: 显示按钮菜单框
     */
    public void showTitleMoreMenuDialog() {
        menuDialog.show();
    }

    /**
     * 重置位置
     */
    protected void resetDataPosition() {
        // Zeroes the window and start rows and flags the next reply to scroll to the top.
        resetList = true;
        dataStartPosition = 0;
        dataEndPosition = 0;
        mBegin = mRequestBegin = 0;
        if (mNewAdapter != null) {
            mNewAdapter.initIndexMap(dataStartPosition);
            mNewAdapter.getGroupLayoutParams(dataEndPosition);
        }
    }


    @Override
    public Resources getResources() {
        // Returns resources with the font scale pinned to 1.0, so the system font-size setting
        // does not enlarge list text; from API 17 a configuration context supplies the resources,
        // older versions update the configuration in place.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        if (res != null && config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= 17) {
                Context configurationContext = createConfigurationContext(config);
                res = configurationContext.getResources();
                dm.scaledDensity = dm.density * config.fontScale;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

}
