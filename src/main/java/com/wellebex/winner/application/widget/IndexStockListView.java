/*
 * Pages through a list of stock codes inside a MovePageListView and registers itself for that
 * view's page-move callbacks. moveNext and movePrevious shift pageStart by pageSize. loadPage then
 * rebuilds stockList and codeInfoList for the codes on that page, requests quote fields for them
 * through RequestAPI with the stored handler and passes the result to the PageChangeListener.
 * requestData requests quotes again for the current stockList.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexStockListView extends MovePageListView implements MovePageListView.OnPageMovedListener {
    // 分页信息
    private int totalCount;
    private int pageStart;
    private int pageSize;

    private String[] stockCodes;
    private HashMap<String, String> stockNames;
    private PageChangeListener pageChangeListener;
    private List<Stock> stockList;
    private ArrayList<CodeInfo> codeInfoList;

    /**
     * The same flag bytes are sent with every quote request from this view.
     */
    private final byte[] requestFlags = new byte[] { 1, 2, 77, 49 };

    public IndexStockListView(Context context) {
        super(context);
        setOnPageMovedListener(this);
    }

    public IndexStockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageMovedListener(this);
    }

    public IndexStockListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnPageMovedListener(this);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void resetPage() {
    }

    @Override
    public void movePrevious() {
        // Clamps at 0 without reloading: with pageSize 10, pageStart 10 moves to 0 and reloads,
        // while pageStart 0 or 5 ends at 0 and the page stays as it is.
        pageStart -= pageSize;
        if (pageStart < 0) {
            pageStart = 0;
        } else {
            loadPage(false);
            setSelection(0);
        }
    }

    @Override
    public void moveNext() {
        // Advances only while a later page exists: pageStart 10, pageSize 10 and totalCount 25
        // move to 20 and load codes 20 to 24.
        if (pageStart + pageSize < totalCount) {
            pageStart += pageSize;
            loadPage(false);
            setSelection(0);
        }
    }

    /**
     * Clears and refills the same list instance, so the list returned by getCodeInfoList changes
     * on every reload; the method always returns 0.
     */
    private int buildCodeInfoList() {
        if (codeInfoList == null) {
            codeInfoList = new ArrayList<CodeInfo>();
        } else {
            codeInfoList.clear();
        }

        for (Stock stock : stockList) {
            codeInfoList.add(stock.getCodeInfo());
        }
        return 0;

    }

    /**
     * Kept from the first requestData call and used by loadPage for page-change requests.
     */
    private Handler handler;

    /**
     * 请求实时数据
     * 
     * @param handler
     *            结果处理器
     * @return 请求结果，-1表示失败
     */
    public int requestData(Handler handler) {
        // Only the first handler is stored for paging, but this request goes to the handler passed
        // in.
        if (this.handler == null) {
            this.handler = handler;
        }
        resetPage();

        if (stockList == null) {
            return -1;
        }

        if (buildCodeInfoList() == -1) {
            return -1;
        }

        return RequestAPI.requestQuoteFields(codeInfoList, requestFlags, null, handler);
    }

    /**
     * 加载当前页
     */
    private void loadPage(boolean isFrist) {
        if (stockCodes == null || stockCodes.length <= 0) {
            return;
        }

        stockList.clear();
        // Reads at most pageSize codes from pageStart; pageStart 10 over 25 codes reads indexes 10
        // to 19. Codes for which Tool.parseCodeInfo yields null are skipped, so a page can be shorter.
        for (int i = pageStart; i < stockCodes.length && i - pageStart < pageSize; i++) {
            String dm = stockCodes[i];
            CodeInfo info = Tool.parseCodeInfo(dm);

            if (info != null) {

                Stock stock = new Stock();
                if (stockNames != null) {
                    stock.setStockName(stockNames.get(dm));
                }
                stock.setCodeInfo(info);
                stockList.add(stock);
            }
        }

        buildCodeInfoList();

        if (null != pageChangeListener) {

            // No request is made for the first load or for an empty page; the listener then
            // receives -1 as the result.
            if (isFrist || codeInfoList.size() == 0) {
                pageChangeListener.change(stockList, codeInfoList, -1);
            } else {

                int iRet = RequestAPI.requestQuoteFields(codeInfoList, requestFlags, null, handler);
                pageChangeListener.change(stockList, codeInfoList, iRet);
            }
        }
    }


    public ArrayList<CodeInfo> getCodeInfoList() {
        return codeInfoList;
    }

    public interface PageChangeListener {
        /**
         * 当页数据变化时
         */
        void change(List<Stock> stockList, ArrayList<CodeInfo> codeInfoList, int iRet);
    }

    @Override
    public void moveStop(int position, int stopStatePosition) {

    }

}
