/*
 * Shows a paged, sortable quote list whose rows come from sort requests sent through
 * RequestAPI.requestSort and answered on handler4. init builds the root view and title bar, hides
 * the list, reads the page size and lets the subclass define columns in initLayout before
 * setupListView wires the column titles to sort-on-click. requestData sends a request for pageSize
 * rows starting at startPos; handler4 matches each response by requestId or by the sort timer's
 * sender id, records the loaded window in visibleStart and visibleEnd, fills the adapter and shows
 * the list. The default scroll listener calls requestData again when the visible rows leave that
 * window. Title clicks, requestSortedData, setSortOrder and the resetAndLoad methods all change
 * the shared sort and paging fields first and then call requestData.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QihuoListview;
import com.wellebex.winner.application.hsactivity.base.adapter.SinglePageDataAdapter;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionBarImpl;
import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.SortTimerTask;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.SinglePagerListener;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses must implement initLayout and set titles, columnIds, columnTypes and columnCount
 * there, because init calls it right before setupListView, which reads those arrays.
 */
public abstract class AbstractSinglePageHListView extends BaseView implements AutoPushListener {

    /** No views of its own to create up front: subclasses set rootView in init() or override this. */
    @Override
    protected void initViews() {
    }


    /**
     * Notified with the new sort field id each time a sortable column title is clicked, before the
     * sort order is worked out and data is requested.
     */
    public interface OnTitleClickedListener {
        void onTitleClicked(int sortFieldId);
    }

    /**
     * Builds the container that the page layout is inflated into: a vertical LinearLayout holding
     * a FunctionBar of text tabs and, when selectedColumn is 0, a 1-pixel divider line below it.
     */
    private ViewGroup createTitleBar(String[] titles, FunctionbarListener listener,
            ArrayList<Integer> excludeList) {
        LinearLayout titleBar = new LinearLayout(context);
        // With one title or none, an empty layout is returned and no FunctionBar is created, so
        // functionBar keeps its earlier value; a null titles array throws here.
        if (titles.length <= 1) {
            return titleBar;
        }
        LinearLayout.LayoutParams itemLy = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        itemLy.setMargins(0, 0, 0, 0);
        titleBar.setLayoutParams(itemLy);
        titleBar.setOrientation(LinearLayout.VERTICAL);
        functionBar = new FunctionBar(context);
        functionBar.setStyle(selectedColumn);
        // A non-null excludeList is handed to the FunctionBar along with the titles and listener;
        // with null, every tab is set through setTextTabs.
        if (excludeList != null) {
            functionBar.setTextTabsWithClicks(titles, listener, excludeList);
        } else {
            functionBar.setTextTabs(titles, listener);
        }
        titleBar.addView(functionBar);
        if(selectedColumn == 0){
            ImageView imgView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
            imgView.setLayoutParams(params);
            imgView.setBackgroundColor(context.getResources().getColor(R.color.quote_title_line_bg_color));
            titleBar.addView(imgView);
        }
        
        return titleBar;
    }

    /**
     * Order matters: the list view and containers are looked up first, the page size is loaded,
     * then initLayout lets the subclass define its columns, and only then does setupListView build
     * the titles and adapter from them.
     */
    @Override
    public void init() {
        if (this instanceof FunctionBarImpl) {
            FunctionBarImpl impl = ((FunctionBarImpl) this);
            FunctionbarListener listener = impl.getOnClickListener();
            ViewGroup viewGroup = createTitleBar(impl.getTitles(), listener, impl.getExcludeList());
            // Inflating with a non-null root attaches the layout to the title bar container and
            // returns that container, so rootView holds the title bar with the list layout under
            // it.
            rootView = (ViewGroup) inflater.inflate(R.layout.quote_single_page_activity, viewGroup);
        } else {
            rootView = (LinearLayout) inflater.inflate(R.layout.quote_single_page_activity, null);
        }

        // The layout must contain a view with id HList; without it init stops with a
        // RuntimeException.
        listView = (HListView) findView(R.id.HList);

        if (listView == null) {
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is "
                            + "'android.R.id.list' or 'R.id.HList'");
        }
        listView.setOnItemClickListener(itemClickListener);
            
        listContainer = (LinearLayout) findView(R.id.list);
        contentContainer = (LinearLayout) findView(R.id.content);
        // hideList is queued on handler4 rather than called here; the list then stays hidden until
        // showList runs, which happens after a response to the current request arrives while
        // sortPending is set.
        handler4.post(new Runnable(){
            @Override
            public void run() {
                hideList();
            }
        });
        // Reads the page size from the "list_size" config value and truncates it to a short;
        // resetAndLoad later overrides it with 20.
        loadPageSize();

        // Registering the context menu needs the context to be an Activity; any other context
        // throws a ClassCastException here.
        if (registerContextMenu)
            ((Activity) context).registerForContextMenu(listView);

        listView.setTextFilterEnabled(false);
        listView.requestFocus();
        listView.requestFocusFromTouch();

        initLayout();

        setupListView();

        
        // pagerListener is still null unless a subclass set it earlier, and in that case
        // setSinglePagerListener installs the built-in scroll paging listener.
        if(autoRefresh)
            setSinglePagerListener(pagerListener);
    }
    
    /**
     * Returns true as soon as the realtime packet contains any stock in codeInfos; a null or empty
     * codeInfos list gives false.
     */
    private boolean matchesCodeInfos(QuoteRtdAutoPacket realTimePack) {
        if (codeInfos != null && codeInfos.size() > 0) {
            int size = codeInfos.size();
            for (int i = 0; i < size; i++) {
                if (realTimePack.containsStock(codeInfos.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void receiveAuto(Realtime realtime) {
        if (adapter != null && adapter.getSortPacket() != null) {
            return;
        }
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        return codeInfos;
    }
    /**
     * Returned by getCodeInfos to the auto-push machinery; it is not assigned anywhere in this
     * class, so it stays null unless a subclass sets it.
     */
    private CopyOnWriteArrayList<StockInfoNew> codeInfos;
    
    /**
     * Current sender id given to sortTimer; handler4 also accepts responses whose sender id equals
     * it, even when their event id differs from requestId.
     */
    short sequence;
    /**
     * Set by requestSortedData and cleared by the first response handled afterwards, so the
     * keyword row selection runs once per keyword sort.
     */
    boolean awaitingSortResult;
    
    // sender id of the sort timer, wraps around below 499
    protected short nextSequence(){
        // Trace: 497 becomes 498, and 498 becomes 499 % 499 = 0, so the id cycles through 0 to
        // 498.
        sequence += 1;
        sequence %= 499;
        return sequence;
    }

    /**
     * pageSize is kept as a short; this widens it for callers.
     */
    public int getPageSize() {
        return (int) pageSize;
    }

    protected FunctionBar functionBar;

    /**
     * Hides both the outer list container and the HListView itself.
     */
    protected void hideList() {
        listContainer.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Showing the list also registers this view for auto-push, so pushed updates start only after
     * data has been displayed.
     */
    protected void showList() {
        registerAutoPush();
        listContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    protected void addContentView(View view) {
        contentContainer.addView(view);
    }

    public void setOnTitleClickedListener(OnTitleClickedListener listener) {
        titleClickListener = listener;
    }

    /**
     * A non-null listener is passed straight to the HListView; null installs the default listener
     * below, which loads a new page when scrolling stops outside the loaded rows.
     */
    public void setSinglePagerListener(SinglePagerListener listener) {
        this.pagerListener = listener;
        if(listener==null){
            listView.setSinglePagerListener(new SinglePagerListener() {

                @Override
                public void stop(int firstVisibleItem, int lastVisibleItem) {
                    // With no known total (0 or less), scrolling never triggers a request.
                    if(totalCount<=0)
                        return;
                    // A request is needed only when the visible rows reach past visibleEnd or
                    // before visibleStart, that is, outside the window filled by the last
                    // response.
                    if (visibleEnd < lastVisibleItem || visibleStart > firstVisibleItem) {
                        
                        // Near the end, the page start is pulled back so a full page ends at the
                        // last row. Example with totalCount 100, pageSize 20: firstVisibleItem 90
                        // gives 110 > 99, so the start becomes 80; the start is clamped to 0 when
                        // totalCount is below pageSize.
                        int count = firstVisibleItem+pageSize;
                        if (count > totalCount - 1 )
                        {
                            firstVisibleItem = (short) (totalCount - pageSize);
                            if (firstVisibleItem < 0) {
                                firstVisibleItem = 0;
                            }
                        }
                        else{
                            // Elsewhere the start is moved back by scrollThreshold rows so a few
                            // rows above the viewport are loaded too: firstVisibleItem 30 gives
                            // 24, while 6 or less stays as it is, because the difference must be
                            // greater than 0.
                            if (firstVisibleItem - scrollThreshold > 0) {
                                firstVisibleItem -= scrollThreshold;
                            }
                        }
                        // startPos must be set before requestData, which reads it as the first row
                        // to request.
                        startPos = (short) firstVisibleItem;
                        requestData();
                    }
                    
                }});
        }
        else{
            listView.setSinglePagerListener(pagerListener);
        }
    }

    /**
     * Rebuilds the column-title map and adapter like setupListView, but also marks the current
     * sort column in the title and sends a request at once; its click handler also refreshes a
     * QihuoListview's sort state and does not set sortPending.
     */
    protected void setupAdapter() {
        // columnTitles maps each sortable field id to its plain title; columns with id -1 are left
        // out, and a repeated id keeps the later title.
        columnTitles.clear();
        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] != -1) {
                    columnTitles.put(columnIds[i], titles[i]);
                }
            }
        }
        adapter = new SinglePageDataAdapter(context, columnTypes, columnCount);

        listView.setcolumn(columnCount);
        // Each title view carries its column index as a tag; the handler below turns a click into
        // a new sort field and order and reloads from the first row.
        listView.buildTitle(titles, columnIds, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object view = UiManager.getInstance().getCurrentView();
                // While the current view is a FuturesQuoteView, title clicks are ignored.
                if (view instanceof FuturesQuoteView) {
                    return;
                }
                int sColumnId = sortFieldId;

                if (v instanceof TextView && v.getTag() != null) {
                    int index = (Integer) v.getTag();

                    // Columns whose id is -1 are not sortable, so clicks on them change nothing.
                    if (columnIds[index] == -1)
                        return;
                    
                    // The old sort column gets its plain title back first, removing the arrow that
                    // buildTitle added, before sortColumnIndex moves to the clicked column.
                    if (columnTitles.get(sortFieldId) != null) {
                        listView.setColumnText(sortColumnIndex, (String) columnTitles.get(sortFieldId));
                    }

                    sortColumnIndex = index;
                    sortFieldId = columnIds[sortColumnIndex];
                    
                    

                    if (titleClickListener != null)
                        titleClickListener.onTitleClicked(sortFieldId);

                    // A click on the column that is already sorted flips sortOrder between 0 and 1
                    // with XOR. With keepSortOnReclick set, a click while sortOrder is 0 on a
                    // non-zero field instead falls back to column 0 and defaultSortFieldId and
                    // clears selectedTitle. Example: order 1, click gives 0, and a second click
                    // then resets to the default field.
                    if (sColumnId == sortFieldId) {
                        
                        if(keepSortOnReclick){
                            if(sortOrder==0 && sortFieldId!=0)
                            {
                                sortColumnIndex = 0;
                                sortFieldId = defaultSortFieldId;
                                selectedTitle = null;
                            }
                            else
                                sortOrder = (byte) (sortOrder ^ 1);
                        }
                        else
                            sortOrder = (byte) (sortOrder ^ 1);
                    } else {
                        // Any newly chosen column always starts with sortOrder 1.
                        sortOrder = 1;
                    }

                    // A new sort order makes the old page position meaningless, so paging restarts
                    // at row 0.
                    pageOffset = 0;
                    startPos = 0;
                    
                    if (columnTitles.get(sortFieldId) != null) {
                        selectedTitle = ((String) columnTitles.get(sortFieldId));
                    }

                    // buildTitle also puts the arrow on the new sort column, so it must run after
                    // sortColumnIndex and selectedTitle are updated.
                    TopManager.getInstance().setTitle(buildTitle());
                    view = UiManager.getInstance().getCurrentView();
                    if (view instanceof QihuoListview) {
                        ((QihuoListview) view).refreshSortState();
                    }
                    requestData();
                }
            }
        });
        listView.setAdapter(adapter);
        int h = Tool.dip2px(6.67f);
        // selectedTitle is filled only when the sort field has a sortable column; otherwise it
        // keeps its earlier value.
        if (columnTitles.get(sortFieldId) != null) {
            selectedTitle = ((String) columnTitles.get(sortFieldId));
        }
        listView.setItemPadding(0, 0, h, h);

        if (columnTitles.get(sortFieldId) != null) {
            buildTitle();
        }

        // Unlike setupListView, this sends the first request right away.
        requestData();
    }
    
    /**
     * 对列表进行排序
     * 
     * @param sortFieldId 排序字段
     * @param keyword 关键字，排序结果返回后定位到名称包含其全部字符的行
     */
    protected void requestSortedData(int sortFieldId, String keyword){
        // Clears the sort mark: the current sort column gets its plain title back, sortOrder
        // becomes 0 and selectedTitle becomes "", so buildTitle will not mark any column.
        if(!"".equals(selectedTitle))
        {
            listView.setColumnTextOnUi(sortColumnIndex, selectedTitle, true);
            sortOrder = 0;
            selectedTitle = "";
        }
        // The progress dialog is created once, on first use, and reused; handler4 dismisses it
        // when the next message arrives.
        if(progressDialog == null)
            progressDialog = CustomDialog.createProgressDialog(context, "");

        progressDialog.show();
        this.sortFieldId = sortFieldId;
        this.keyword = keyword;
        // Tells handler4 to run selectMatchingRow on the response to this request, using the
        // keyword stored above.
        this.awaitingSortResult = true;
        requestData();
    }
    
    /**
     * len is the number of rows in the packet. With an empty keyword the list scrolls to the top;
     * otherwise it selects the first row whose field 1 (the field cachePacketRows uses as the
     * stock name) contains every character of the keyword.
     */
    private void selectMatchingRow(QuoteMacsSortPacket quoteMacsSortPacket,int len){
        if ("".equals(keyword)) {
            listView.setSelection(0);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < len; i++) {
                quoteMacsSortPacket.setIndex(i);

                if (containsAllChars(quoteMacsSortPacket.getFieldValue((byte) 1), keyword)) {
                    // Packet rows start at visibleStart in the full list, so row i of the packet
                    // is list position visibleStart + i. Example: visibleStart 40 and a match at i
                    // 3 selects position 43. With no match the selection is left as it was.
                    listView.setSelection(visibleStart + i);
                    return;
                }
            }
        }
    }
    

    /**
     * 验证str中是否包含required的所有字符，比如str="aaa"，required="aab"，则返回false
     * @param str 被检查的字符串
     * @param required 需要包含的字符
     * @return 是否包含全部字符
     */
    public static boolean containsAllChars(String str,String required){
        // Each character of required is checked on its own, so repeats need only one occurrence in
        // str. For example, str "ab" and required "aab" give true. An empty required gives true, and a
        // null required throws.
        char chars[] = required.toCharArray();
        // listStr gets one entry for each character of required that str contains, repeats
        // included, so its size equals chars.length only when every character matched.
        List<String> listStr = new ArrayList<String>();
        boolean result = false;
        for (int i = 0; chars.length > i; i++) {            //将str中包含的required字符存入list中
            if (str.contains(String.valueOf(chars[i]))) {
                listStr.add(String.valueOf(chars[i]));
            }
        }
        if (chars.length == listStr.size()) {
            result = true;
        }
        return result;
    }    

    /**
     * Builds the column titles, click handler and adapter without sending a request; init calls
     * it, and the first data comes from a later requestData.
     */
    protected void setupListView() {
        columnTitles.clear();
        // selectedTitle is reset to "" first, so it stays empty when the current sortFieldId has
        // no sortable column.
        selectedTitle = "";
        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] != -1) {
                    columnTitles.put(columnIds[i], titles[i]);
                }
            }
        }
        if (columnTitles.get(sortFieldId) != null) {
            selectedTitle = ((String) columnTitles.get(sortFieldId));
        }

        listView.setcolumn(columnCount);
        // Same sort-on-click rules as in setupAdapter, except that it also sets sortPending so the
        // list is shown again once the response arrives, and it does not touch a QihuoListview.
        listView.buildTitle(titles, columnIds, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object view = UiManager.getInstance().getCurrentView();
                if (view instanceof FuturesQuoteView) {
                    return;
                }
                int sColumnId = sortFieldId;

                if (v instanceof TextView && v.getTag() != null) {
                    int index = (Integer) v.getTag();

                    if (columnIds[index] == -1)
                        return;
                    
                    // Set before the request so handler4 calls showList for the matching response.
                    sortPending = true;
                    if (columnTitles.get(sortFieldId) != null) {
                        listView.setColumnText(sortColumnIndex, (String) columnTitles.get(sortFieldId));
                    }

                    sortColumnIndex = index;
                    sortFieldId = columnIds[sortColumnIndex];

                    if (titleClickListener != null)
                        titleClickListener.onTitleClicked(sortFieldId);

                    if (sColumnId == sortFieldId) {
                        
                        if(keepSortOnReclick){
                            if(sortOrder==0 && sortFieldId!=0)
                            {
                                sortColumnIndex = 0;
                                sortFieldId = defaultSortFieldId;
                                selectedTitle = null;
                            }
                            else
                                sortOrder = (byte) (sortOrder ^ 1);
                        }
                        else
                            sortOrder = (byte) (sortOrder ^ 1);
                    } else {
                        sortOrder = 1;
                    }

                    pageOffset = 0;
                    startPos = 0;

                    if (columnTitles.get(sortFieldId) != null) {
                        selectedTitle = ((String) columnTitles.get(sortFieldId));
                    }

                    TopManager.getInstance().setTitle(buildTitle());

                    requestData();
                }
            }
        });
        // A new adapter replaces any earlier one, so rows loaded before this call are not kept.
        adapter = new SinglePageDataAdapter(context, columnTypes, columnCount);
        listView.setAdapter(adapter);
        int h = Tool.dip2px(6.67f);
        listView.setItemPadding(0, 0, h, h);

    }

    /**
     * getInt's value is cast to short, so a config value above 32767 wraps around.
     */
    protected void loadPageSize() {
        pageSize = (short) WinnerApplication.getInstance().getParamConfig().getInt("list_size");
    }

    /**
     * Sends one sort request for pageSize rows starting at startPos, using sortFieldId, sortOrder
     * and sortParams, and stores its id in requestId so handler4 can pick out the matching
     * response.
     */
    protected void requestData() {
        // The sort timer task is cancelled before every new request; handler4 later gives it a new
        // sender id.
        MacsNetManager.cancelTask(sortTimer);

        // With no market (marketType -1) and no stock list there is nothing to ask for, so the
        // list is emptied and no request is sent.
        if ((marketType == -1) && (stockList == null || stockList.size() == 0)) {
            if (adapter != null) {
                adapter.setCount(0);
                // update the page UI immediately
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return;
        }

        // marketType -2 sends the request without a market type, using only stockList and the sort
        // settings.
        if (marketType == -2) {
            requestId = RequestAPI.requestSort(startPos, pageSize,
                    sortFieldId, sortOrder, sortParams, stockList, handler4);
        } else {
            requestId = RequestAPI.requestSort(marketType, startPos, pageSize, sortFieldId,
                    sortOrder, sortParams, stockList, handler4);
        }
    }

    /**
     * Sets totalCount, which sizes the adapter and limits scroll paging, from the security-type
     * counts in QuoteSimpleInitPacket; a type that is not found adds 0.
     */
    protected void updateTotalCount() {
        totalCount = 0;
        // For 4609 the total is the counts of 4609, 4614 and 4621, plus the 4613 count only when
        // that type exists and config "szmarket_contain_sanban" is "true". Example: 500, 300, 100
        // and 50 give 950 with the flag set and 900 without it. zxsanban stays 0.
        if (marketType == 4609) {
            int szAshareCount = 0;
            int szSmallBoardCount = 0;
            int zxsanban=0;
            int cysanban=0;

            SimpleSecuType item = QuoteSimpleInitPacket.getInstance().getSecuType(4609);
            if (item != null) {
                szAshareCount = item.stockCount;
            }

            item = QuoteSimpleInitPacket.getInstance().getSecuType(4614);
            if (item != null) {
                szSmallBoardCount = item.stockCount;
            }
            
            cysanban = 0;
            item = QuoteSimpleInitPacket.getInstance().getSecuType(4621);
            if (item != null) {
                cysanban = item.stockCount;
            }

            zxsanban = 0;
            item = QuoteSimpleInitPacket.getInstance().getSecuType(4613);
            if (item != null && "true".equals(WinnerApplication.getInstance().getParamConfig().getString("szmarket_contain_sanban"))) {
                totalCount = szAshareCount + szSmallBoardCount +zxsanban +item.stockCount+cysanban;
            }else{
            	totalCount = szAshareCount + szSmallBoardCount +cysanban;
            }
            
        } else {
            // Any other market uses its own count when QuoteSimpleInitPacket knows it; a market it
            // doesn't know stays at 0, except 4865.
            SimpleSecuType item = QuoteSimpleInitPacket.getInstance().getSecuType(marketType);
            if (item != null) {
                totalCount = item.stockCount;
            } else {
                // 4865 without its own entry is summed from 4353, 4609, 4614 and 4621, with 4613
                // added under the same config flag as above.
                switch (marketType) {
                    case 4865:
                        int shMainBoardCount = 0;
                        int szAshareCount = 0;
                        int szSmallBoardCount = 0;
                        int cyCount =0;
                        int zxCount =0;

                        item = QuoteSimpleInitPacket.getInstance().getSecuType(4353);
                        if (item != null) {
                            shMainBoardCount = item.stockCount;
                        }

                        item = QuoteSimpleInitPacket.getInstance().getSecuType(4609);
                        if (item != null) {
                            szAshareCount = item.stockCount;
                        }

                        item = QuoteSimpleInitPacket.getInstance().getSecuType(4614);
                        if (item != null) {
                            szSmallBoardCount = item.stockCount;
                        }

                        
                        cyCount = 0;
                        item = QuoteSimpleInitPacket.getInstance().getSecuType(4621);
                        if (item != null) {
                        	cyCount = item.stockCount;
                        }

                        zxCount = 0;
                        item = QuoteSimpleInitPacket.getInstance().getSecuType(4613);
                        if (item != null && "true".equals(WinnerApplication.getInstance().getParamConfig().getString("szmarket_contain_sanban"))) {
                        	zxCount = item.stockCount;
                        }
                        
                        totalCount = shMainBoardCount + szAshareCount + szSmallBoardCount+cyCount +zxCount;

                        break;
                }

            }
        }
    }

    /**
     * Counts can change while the view is hidden, so totalCount is recomputed on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTotalCount();

        if (firstLoad) {
            int currentMarketType = marketType;
        }
    }

    /**
     * Stops the sort timer task and unregisters from auto-push; showList or the next response
     * registers again.
     */
    @Override
    public void onPause() {
        if (sortTimer != null) {
            MacsNetManager.cancelTask(sortTimer);
        }
        super.onPause();
        AutoPushUtil.unregister(this);
    }

    /**
     * Called from showList and after every handled sort response, so registration is repeated each
     * time data arrives.
     */
    protected void registerAutoPush() {
        AutoPushUtil.register(this);
    }

    /**
     * Resets paging and switches to a new market and title, then recounts totalCount, updates the
     * top title and requests the first page; marketType has to be set before updateTotalCount and
     * requestData, which both read it.
     */
    protected void resetAndLoad(int marketType, String title) {
        resetPagination();
        
        this.title = title;
        this.marketType = marketType;
        startPos = 0;
        pageOffset = 0;
        // The page size is forced to 20 here, replacing the "list_size" value read by
        // loadPageSize.
        pageSize = 20;

        // totalCount has to be ready before the response arrives, because handler4 passes it to
        // adapter.setCount.
        updateTotalCount();
        TopManager.getInstance().setTitle(buildTitle());
        requestData();
    }
    
    /**
     * Same as resetAndLoad, but keeps the caller's page size.
     */
    public void resetAndLoadWithSize(int marketType, String title, short pageSize) {
        resetPagination();
        
        this.title = title;
        this.marketType = marketType;
        startPos = 0;
        pageOffset = 0;
        this.pageSize = pageSize;

        updateTotalCount();
        TopManager.getInstance().setTitle(buildTitle());
        requestData();
    }

    /**
     * Rebuilds selectedStocks from the rows of the current packet, reading field 1 as the name and
     * fields 2 and 49 as prices scaled down by 1000; onItemClick hands this list to the
     * application.
     */
    protected void cachePacketRows(QuoteMacsSortPacket packet, int rows) {
        selectedStocks.clear();
        for (int i = 0; i < rows; i++) {
            packet.setIndex(i);
            Stock stock = new Stock();
            stock.setStockName(packet.getFieldValue((byte) 1));
            stock.setCodeInfo(packet.getCodeInfo());
            try {
                // Example: a field value "12345" becomes 12.345. If either parse fails, the stack
                // trace is printed and the stock is still added, with the price from the failed
                // field or the one after it left unset.
                stock.setPrevClosePrice(Float.parseFloat(packet.getFieldValue((byte) 2)) / 1000.0F);
                stock.setNewPrice(Float.parseFloat(packet.getFieldValue((byte) 49)) / 1000.0F);
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectedStocks.add(stock);
        }

    }

    /**
     * Changes only the order; startPos is kept, so the same window is fetched again in the new
     * order.
     */
    protected void setSortOrder(byte sortOrder) {
        this.sortOrder = sortOrder;
        requestData();
    }

    public CharSequence getTitleText() {
        return buildTitle();
    }

    // marks the sorted column with an arrow and returns the page title
    protected String buildTitle() {
        // sortOrder 0 uses the other arrow character; any other value keeps this one.
        String arrow = "\u2193";
        if (sortOrder == 0) {
            arrow = "\u2191";
        }
        // With sortFieldId 0 the sort column shows its plain title with no arrow; otherwise the
        // arrow is appended, provided selectedTitle is non-blank.
        if (sortFieldId == 0) {
            if (selectedTitle != null && selectedTitle.trim().length() != 0) {
                listView.setColumnText(sortColumnIndex, selectedTitle);
            }
        } else if (selectedTitle != null && selectedTitle.trim().length() != 0) {
            listView.setSortColumn(sortColumnIndex, selectedTitle + arrow);
        }
        // A null title is stored back as "", so callers never get null.
        if (title == null) {
            title = "";
        }
        return title;
    }

    protected void refreshTitle() {
        TopManager.getInstance().setTitle(buildTitle());
    }

    /**
     * Empties the loaded window so the next response fills it from the start, and sets sortPending
     * so that response shows the list.
     */
    protected void resetPagination() {
        sortPending = true;
        visibleStart = 0;
        visibleEnd = 0;
        startPos = 0;
        pageOffset = 0;
        if (adapter != null) {
            adapter.initIndexMap(visibleStart);
            adapter.getGroupLayoutParams(visibleEnd);
        }
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    protected SinglePageDataAdapter adapter;
    // record which column is selected by user
    protected int selectedColumn = 0;
    protected HListView listView;
    /**
     * Start row of the last page received for this view's own request; handler4 copies startPos
     * into it and passes it to the sort timer.
     */
    protected short pageOffset = 0;
    /**
     * Rows asked for per request; set from config, by resetAndLoadWithSize, or to 20 by
     * resetAndLoad.
     */
    protected short pageSize = 20;
    /**
     * First row index of the next request; the scroll listener, title clicks and the resetAndLoad
     * methods set it before calling requestData.
     */
    protected short startPos;
    protected int columnCount;
    /**
     * Index of the column that shows the sort mark; the default is column 3.
     */
    protected int sortColumnIndex = 3;
    /**
     * Field id sent as the sort key; the default applies until a title click or requestSortedData
     * changes it.
     */
    protected int sortFieldId = 10057;
    /**
     * Field id to plain title, used to restore a column's title after its sort arrow is removed.
     */
    protected SparseArray<String> columnTitles = new SparseArray<String>();
    public static final short INVALID_MARKET_TYPE = -1;

    /**
     * Takes only 0 or 1 here: title clicks set 1 or XOR-toggle, and requestSortedData sets 0.
     */
    protected byte sortOrder = 1;

    protected String[] titles;
    protected int[] columnIds;
    protected byte[] columnTypes;
    protected byte[] sortParams;

    protected String title = "";
    protected String selectedTitle = "";
    /**
     * -1 means no market: requestData then needs a non-empty stockList. -2 requests by stockList
     * alone, and its row count becomes the total.
     */
    protected int marketType = INVALID_MARKET_TYPE;

    protected ArrayList<CodeInfo> stockList;

    /**
     * When true, init installs the scroll paging listener through setSinglePagerListener.
     */
    protected boolean autoRefresh = true;
    protected boolean registerContextMenu = true;
    protected SortTimerTask sortTimer = null;

    protected int requestId = 0;
    protected int totalCount = 0;
    /**
     * When true, a click on an already sorted column in order 0 goes back to defaultSortFieldId
     * and column 0 instead of flipping the order.
     */
    protected boolean keepSortOnReclick = false;
    protected int defaultSortFieldId = 0;

    public static final String INDEX_TYPE = "index_type";

    /**
     * Rows of the latest packet; replaced on every response by cachePacketRows.
     */
    private List<Stock> selectedStocks = new ArrayList<Stock>();

    protected LinearLayout listContainer;
    protected LinearLayout contentContainer;
    protected SinglePagerListener pagerListener;

    protected Dialog progressDialog;

    protected boolean firstLoad = true;
    /**
     * Characters to look for in row names after a sort requested by requestSortedData; "" means
     * scroll to the top instead.
     */
    private String keyword = "";

    protected OnTitleClickedListener titleClickListener;
    public static final String TAG = "AbstractBaseHListActivity";

    public AbstractSinglePageHListView(Context context, String viewId, Bundle bundle){
        super(context, viewId, bundle);
    }
    
    /**
     * Bridges the AdapterView callback to the overridable onItemClick, casting the parent to
     * ListView.
     */
    protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AbstractSinglePageHListView.this.onItemClick((ListView) parent, view, position, id);
        }
    };

    /**
     * Opens the stock detail for a clicked row and hands the current page's stocks to the
     * application so the detail screen has the list.
     */
    protected void onItemClick(ListView parent, View view, int position, long id) {

        Stock stock = new Stock();
        if (adapter == null) {
            return;
        }
        // The row id, not the position, is used as the adapter index.
        final Object object = adapter.getItem((int) id);

        if (object == null||!(object instanceof QuoteMacsSortPacket)) {
            return;
        }
        QuoteMacsSortPacket pkg =(QuoteMacsSortPacket)adapter.getItem((int) id);
        stock.setCodeInfo(pkg.getCodeInfo());
        stock.setStockName(pkg.getFieldValue((byte) 1));
        
        // Rows with an empty name or code are not opened.
        if (Tool.isEmpty(stock.getStockName())
                || Tool.isEmpty(stock.getCodeInfo().getCode()))
            return;

        WinnerApplication.getInstance().setStockList(selectedStocks);
        ForwardUtils.openStockDetail(context, stock);
    }

    /**
     * Inclusive range of list rows filled by the last response: startPos to startPos + len - 1. An
     * empty response leaves visibleEnd one below visibleStart.
     */
    protected int visibleStart = 0;
    protected int visibleEnd = 0;
    /**
     * Rows the paging listener moves back from the first visible row, so rows just above the
     * viewport are loaded too.
     */
    int scrollThreshold = 6;
    
    /**
     * Must set the column arrays and any paging flags, because setupListView runs straight after
     * it.
     */
    protected abstract void initLayout();
    /**
     * Called after visibleStart and visibleEnd are updated for a response, before the adapter
     * receives the new packet.
     */
    protected void onDataLoaded(){}
    /**
     * Called only for responses to this view's own request, after pageOffset is set from startPos.
     */
    protected void onRequestDone(){}
    /**
     * Receives every network event whose function id is not one of the three sort responses.
     */
    protected void onNetworkEvent(INetworkEvent result){}

    protected void onViewShown(){}

    protected void onViewHidden(){}

    public void refreshView(){}

    /**
     * Handles every network reply for this view: replies to the latest requestData call and sort
     * timer pushes with the current sender id.
     */
    public Handler handler4 = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {
            // The progress dialog is dismissed on any message, including ones dropped by the
            // checks below.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            
            if (msg.obj == null)
                return;

            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent result = (INetworkEvent) msg.obj;

                // An event is kept if its event id matches the latest request or its sender id
                // matches the current sort-timer sequence; anything else is an older reply and is
                // dropped.
                if (result.getEventId() != requestId && result.getSenderId()!=sequence)
                    return;
                
                switch(((INetworkEvent)msg.obj).getFunctionId()){
                    case 5009:
                    case 5011:
                    case 5022:
                        // Only a reply to our own request moves pageOffset to startPos; timer
                        // pushes leave it unchanged.
                        if(result.getEventId() ==requestId){
                            pageOffset = startPos;
                            onRequestDone();
                        }
                        
                        final QuoteMacsSortPacket packet;
                        // 5009 is parsed as a sort packet, while 5011 and 5022 are parsed as block
                        // packets through the same sort-packet type.
                        if (((INetworkEvent)msg.obj).getFunctionId() == 5009)
                            packet = new QuoteMacsSortPacket(result.getMessageBody());
                        else
                            packet = new QuoteMacsBlockPacket(result.getMessageBody());
                        
                        final int len = packet.getDataSize();

                        // Example: startPos 40 with 20 rows gives the window 40 to 59, which the
                        // scroll listener compares against what is on screen.
                        visibleStart = startPos;
                        visibleEnd = startPos + len -1;
                        
                        if(adapter!=null){
                            adapter.initIndexMap(visibleStart);
                            adapter.getGroupLayoutParams(visibleEnd);
                        }
                        
                        onDataLoaded();
                        

                        // An empty reply updates the adapter only when the adapter has no code
                        // infos; it then shows a toast, which needs the context to be an
                        // HsMainActivity, and sets an empty packet with count totalCount.
                        if (len == 0) {
                            if (adapter != null && adapter.getCodeInfos() == null) {
                                final String message = "\u5f53\u524d\u884c\u60c5\u5e02\u573a\u8fd4\u56de\u7684\u884c\u60c5\u6570\u636e\u884c\u6570\u4e3a0";
                                Tool.log(message);
                                ((HsMainActivity) context)
                                        .showToast(message);

                                cachePacketRows(packet, len);
                                adapter.setSortPacket(packet, len);
                                adapter.setCount(totalCount);
                                ((Activity) context).runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } else {
                            // The adapter is sized to totalCount rather than len, so the list can
                            // scroll past the loaded rows and make the paging listener request
                            // them.
                            cachePacketRows(packet, len);
                            if (adapter != null) {
                                adapter.setSortPacket(packet, len);
                                // For a stock-list request the packet's row count becomes the
                                // total.
                                if(marketType == -2)
                                    totalCount = len;
                                adapter.setCount(totalCount);
                                ((Activity) context).runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        
                        // The list is shown only for our own request while sortPending is set, and
                        // sortPending is cleared so later pages don't call showList again.
                        if (requestId == result.getEventId() && sortPending) {
                            sortPending = false;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showList();
                                }
                            });
                        }

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The keyword selection runs on the UI thread for the first reply
                                // after requestSortedData, whichever accepted reply that is.
                                if (awaitingSortResult) {
                                    awaitingSortResult = false;
                                    selectMatchingRow(packet, len);
                                }
                            }
                        });

                        // Registration is repeated after each reply so auto-push stays active
                        // while pages load.
                        registerAutoPush();
                        if (sortTimer != null) {
                            // The timer gets the page start and a new sender id; replies carrying
                            // the previous sender id are dropped by the check above unless their
                            // event id matches requestId.
                            sortTimer.setMarketAndSenderId(pageOffset,nextSequence());
                        }
                        break;
                    default:
                        onNetworkEvent(result);
                        break;
                }
            }

        }

        @Override
        public void errorResult() {
        }

    };
    

    /**
     * Set by resetPagination and by title clicks in setupListView; while it is true, the next
     * reply to our own request calls showList.
     */
    protected boolean sortPending = false;


}
