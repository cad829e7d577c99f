/*
 * Lets the user edit the watchlist of contracts kept for each market group: pick a group tab,
 * select rows to delete, pin a row to the top, or drag rows into a new order. The group held in
 * currentMarket is the key for each MyStockTool load, save and delete. loadMyStock fills
 * stockInfoNew and wraps each entry as a Stock in mStocks; later code reads one list by the
 * other's index, so both must keep the same order. Row names arrive asynchronously from the cloud
 * quote HTTP call (handler message 111) and from H5DataCenter (mInfoHandler), and each reply
 * refreshes iconAdapter. onResume reloads everything through loadListView.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsDownloadMyStockPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsUploadMyStockPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 期货自选管理界面
 */
public class EditMyStockActivity extends AbstractActivity {
    private TextView deleteBtn;
    TextView deleteNumTv;
    CheckBox checkBox;
    private TextView selectAllBtn;
    /**
     * up and down are hidden in onWellebexCreate; delete is only given a background colour there.
     */
    private LinearLayout up, down, delete, addmystock;

    ListViewInterceptor listView;
    private ImageButton backImage;
    private LinearLayout deleteLayout;
    /**
     * Read once, to show "(0)" as the starting selection count; after that the label is built from
     * checkMap.size().
     */
    int selectNum = 0;
    protected static final String LOG_TAG = "EditMyStockActivity";
    /**
     * Cleared after a successful upload or download reply in handler.
     */
    Map<String, Boolean> showDelBtn = new HashMap<>();
    /**
     * Event id returned by RequestAPI.requestDownloadMyStock; handler compares each incoming
     * INetworkEvent id with it to decide whether to close the progress dialog and report errors.
     */
    int mLastUpLoad = 0;
    /**
     * Starts null and is rebuilt in several places (requestData on an empty list, deleteAllstock,
     * the single-row delete, the first name reply), so the drag and drop listeners check it for
     * null first.
     */
    IconicAdapter iconAdapter = null;
    /**
     * Trimmed in step with stockInfoNew in deleteMyStock; the size guard there skips it when it is
     * shorter.
     */
    private ArrayList<String> myStockName = new ArrayList<String>();
    /**
     * Stored order of the current market as returned by MyStockTool.loadStocks; after loadMyStock,
     * index j here matches index j of mStocks.
     */
    ArrayList<StockInfoNew> stockInfoNew = new ArrayList<StockInfoNew>();
    /**
     * List shown by the adapter; getView and fillItem read it by row position. loadMyStock clears
     * and refills this same object, so an adapter built over it sees the new rows after a notify.
     */
    ArrayList<Stock> mStocks = new ArrayList<Stock>();
    private ArrayList<String> stockNameList = new ArrayList<String>();
    /**
     * Rows selected for deletion, keyed as stock type code, a dash, then the code (type "A" with
     * code "100" gives "A-100"), with the value "true"; its size is the count shown as "(n)".
     */
    HashMap<String, String> checkMap = new HashMap<String, String>();

    /**
     * Replaced by MyStockTool.getGroupTitles() in loadMyGroupTitle; onWellebexCreate builds one
     * tab per entry, in this order.
     */
    private List<String> groupTitleList = new ArrayList<String>();
    private HashMap<String, ArrayList<StockInfoNew>> myStockInfoMap = new HashMap<String, ArrayList<StockInfoNew>>();
    private HashMap<String, ArrayList<Stock>> myStockMap = new HashMap<String, ArrayList<Stock>>();

    private HorizontalScrollView titleScrollView;
    /**
     * Static, so the last chosen group outlives this activity instance and is highlighted again
     * the next time the tabs are built.
     */
    public static String currentMarket = "国内期货";
    LinearLayout linearLayout;

    /**
     * Tab views in groupTitleList order; a tab click repaints them all as unselected before
     * highlighting the clicked one.
     */
    List<RelativeLayout> mViews = new ArrayList<RelativeLayout>();

    /**
     * Shared by the group tabs and the title back button; the case is chosen by the id of the
     * clicked view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mystock_title_layout:
                    // Repaint every tab as unselected first, so only the clicked tab ends up
                    // highlighted.
                    for (int i = 0; i < mViews.size(); i++) {
                        ((TextView) mViews.get(i).findViewById(R.id.mystock_title_tv)).setTextColor(ColorUtils.getDisabledTextColor());
                        mViews.get(i).findViewById(R.id.mystock_title_tab).setBackgroundColor(ColorUtils.getInputTextColor());
                    }
                    // Selections belong to the old group's rows, so they are dropped and the count
                    // goes back to "(0)" before switching.
                    checkMap.clear();
                    checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
                    deleteNumTv.setText("(" + checkMap.size() + ")");
                    // The tag is the group title set in onWellebexCreate, and it becomes the market
                    // used for loading and saving.
                    currentMarket = (String) v.getTag();
                    // Theme value "1" uses the blue pressed colour, any other value the default
                    // pressed colour; onWellebexCreate makes the same choice.
                    if ("1".equals(WinnerApplication.getInstance().getParamConfig().getParamValue("app_theme_style"))) {
                        ((TextView) v.findViewById(R.id.mystock_title_tv)).setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press_blue));
                        v.findViewById(R.id.mystock_title_tab).setBackgroundColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press_blue));
                    } else {
                        ((TextView) v.findViewById(R.id.mystock_title_tv)).setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press));
                        v.findViewById(R.id.mystock_title_tab).setBackgroundColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press));
                    }
                    // Reloads mStocks for the new group in place and starts the name requests
                    // whose replies refresh the list.
                    requestData();
                    break;
                case R.id.all_stock_check_box:
                    iconAdapter.notifyDataSetChanged();
                    break;
                case R.id.delete_layout:
                    deleteMyStockDialog();
                    break;
                case R.id.delte_button:
                    // Asks to clear every contract of the current group; the clearing itself
                    // happens in the OK listener through deleteAllstock.
                    String text = "是否删除全部" + EditMyStockActivity.this.currentMarket + "全部自选合约？";
                    FutureTradeDialog.getInstance().init(EditMyStockActivity.this, 1, text);
                    FutureTradeDialog.getInstance().getOkButton().setText("确定");
                    FutureTradeDialog.getInstance().getCancelButton().setText("取消");
                    FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tool.showToast("删除成功");
                            FutureTradeDialog.getInstance().dismiss();
                            deleteAllstock();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    // Runs as soon as the dialog is shown, before the user answers; only the OK
                    // listener changes stored data.
                    loadListView();
                    break;
                case R.id.left_back_button:
                    finish();
                    break;
            }
        }
    };

    /**
     * Removes the whole group from storage, empties both lists and binds a fresh adapter over the
     * now empty mStocks, so the list goes blank at once.
     */
    final void deleteAllstock() {
        MyStockTool.deleteMarket(currentMarket);
        mStocks.clear();
        stockInfoNew.clear();
        iconAdapter = new IconicAdapter(mStocks);
        listView.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
        listView.postInvalidate();
    }

    /**
     * Walks stockInfoNew from the end, so removing index i cannot shift an entry that is still to
     * be visited. Each checked entry is removed from storage and from every parallel list; flag
     * stays true only when no row was checked, which gives the hint toast instead of a refresh.
     */
    final void deleteMyStock() {
        int len = stockInfoNew.size();
        boolean flag = true;
        for (int i = len - 1; i >= 0; i--) {
            // Builds the key in the same "type-code" form that getView and the select-all box
            // store in checkMap.
            if ("true".equals(checkMap.get(stockInfoNew.get(i).getStockTypeCode() + "-" + stockInfoNew.get(i).getCode()))) {
                MyStockTool.removeStock(currentMarket, stockInfoNew.get(i));
                stockInfoNew.remove(i);
                if (mStocks.size() > i)
                    mStocks.remove(i);
                if (myStockName.size() > i)
                    myStockName.remove(i);
                flag = false;
            }
        }
        if (flag) {
            Tool.showToast("请选中需删除的合约!");
            return;
        } else {
            iconAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 管理自选删除框
     */
    final void deleteMyStockDialog() {
        // Only checks whether any row is selected; the removal waits for the dialog's OK and runs
        // in deleteMyStock.
        boolean flag = true;
        for (int i = stockInfoNew.size() - 1; i >= 0; i--) {
            if ("true".equals(checkMap.get(stockInfoNew.get(i).getStockTypeCode() + "-" + stockInfoNew.get(i).getCode()))) {
                flag = false;
            }

        }
        if (flag) {
            Tool.showToast("请选中需删除的合约!");
            return;
        }
        FutureTradeDialog.getInstance().init(this, 11, "是否删除选中的自选合约？");
        // setOnClickListener replaces any listener set on this shared OK button by an earlier
        // dialog.
        FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FutureTradeDialog.getInstance().dismiss();
                deleteMyStock();
            }
        });
        FutureTradeDialog.getInstance().show();
    }

    /**
     * Confirms and deletes one row; position is captured when the dialog opens and read again when
     * OK is pressed.
     */
    private void deleteMyStockDialog(final int position) {
        FutureTradeDialog.getInstance().init(this, 11, "是否删除当前自选合约？");
        FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FutureTradeDialog.getInstance().dismiss();
                // The row leaves mStocks only when MyStockTool.removeStock reports success; the
                // adapter is rebuilt and redrawn in either case.
                if (MyStockTool.removeStock(currentMarket, mStocks.get(position).getmCodeInfoNew()) && mStocks.get(position).getmCodeInfoNew() != null) {
                    Tool.showToast(mStocks.get(position).getStockName() + " 删除成功");
                    mStocks.remove(position);
                }
                iconAdapter = new IconicAdapter(mStocks);
                listView.setAdapter(iconAdapter);
                iconAdapter.notifyDataSetChanged();
                listView.postInvalidate();
            }
        });
        FutureTradeDialog.getInstance().show();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.quote_mystock_edit);
        listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
        // Drag events reorder the adapter list live; the drop event then writes the new order to
        // storage.
        listView.setDropListener(onDrop);
        listView.setOnDragListener(onDrag);

        up = (LinearLayout) findViewById(R.id.upload_mystock);
        up.setVisibility(View.GONE);
        down = (LinearLayout) findViewById(R.id.download_mystock);
        down.setVisibility(View.GONE);
        delete = (LinearLayout) findViewById(R.id.delete_layout);
        deleteLayout = (LinearLayout) findViewById(R.id.delete_btn_layout);
        checkBox = (CheckBox) findViewById(R.id.all_stock_check_box);
        selectAllBtn = (TextView) findViewById(R.id.all_stock_check_btn);

        deleteNumTv = (TextView) findViewById(R.id.quote_mystock_delete_num);
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getParamValue("app_theme_style"))) {
            deleteNumTv.setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color._3491f6));
        }
        deleteBtn = (TextView) findViewById(R.id.quote_mystock_delete_btn);

        // Must run before the tab loop below, which walks groupTitleList.
        loadMyGroupTitle();
        linearLayout = (LinearLayout) findViewById(R.id.new_mystock_layout);
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int i = 0; i < groupTitleList.size(); i++) {
            RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.new_mystock_group_title, linearLayout, false);
            ((TextView) view.findViewById(R.id.mystock_title_tv)).setText(groupTitleList.get(i));
            view.setOnClickListener(onClickListener);
            // The tab click reads this tag back to set currentMarket.
            view.setTag(groupTitleList.get(i));
            ((TextView) view.findViewById(R.id.mystock_title_tv)).setTextColor(ColorUtils.getDisabledTextColor());
            view.findViewById(R.id.mystock_title_tab).setBackgroundColor(ColorUtils.getInputTextColor());
            // Highlights the tab of the group kept in the static currentMarket, which may be one
            // chosen on an earlier visit.
            if (currentMarket.equals(groupTitleList.get(i))) {
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getParamValue("app_theme_style"))) {
                    ((TextView) view.findViewById(R.id.mystock_title_tv)).setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press_blue));
                    view.findViewById(R.id.mystock_title_tab).setBackgroundColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press_blue));
                } else {
                    ((TextView) view.findViewById(R.id.mystock_title_tv)).setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press));
                    view.findViewById(R.id.mystock_title_tab).setBackgroundColor(WinnerApplication.getAppContext().getResources().getColor(R.color.bottom_press));
                }
            }
            mViews.add(view);
            linearLayout.addView(view);
        }

        findViewById(R.id.line_view).setBackgroundColor(ColorUtils.getTableAltRowColor());

        listView.setDivider(new ColorDrawable(ColorUtils.getTableAltRowColor()));
        listView.setDividerHeight(1);
        findViewById(R.id.quote_mystock_edit_layout).setBackgroundColor(ColorUtils.getTabSelectedColor());
        findViewById(R.id.edit_mystock_top).setBackgroundColor(ColorUtils.getHintColor());
        // Select all puts the key of every row in mStocks into checkMap; clearing the box empties
        // the map. With three rows, checking it shows "(3)" and unchecking shows "(0)".
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    for (int j = 0; j < mStocks.size(); j++) {
                        StockInfoNew stock = mStocks.get(j).getmCodeInfoNew();
                        String tempCode = stock.getStockTypeCode() + "-" + stock.getCode();
                        checkMap.put(tempCode, "true");
                        iconAdapter.notifyDataSetChanged();
                    }
                    checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
                } else {
                    checkMap.clear();
                    iconAdapter.notifyDataSetChanged();
                    checkBox.setButtonDrawable(R.drawable.my_stock_select_item);

                }
                deleteNumTv.setText("(" + checkMap.size() + ")");
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens only when at least one row is selected; its OK runs
                // deletetStock, which also closes the dialog.
                if (checkMap.size() == 0) {
                    Tool.showToast("没有选中任何合约");
                } else {
                    String text = "是否删除选中自选合约？";
                    FutureTradeDialog.getInstance().init(EditMyStockActivity.this, 1, text);
                    FutureTradeDialog.getInstance().getOkButton().setText("确定");
                    FutureTradeDialog.getInstance().getCancelButton().setText("取消");
                    FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletetStock();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                }
            }
        });

        ((TextView) findViewById(R.id.stock_name)).setTextColor(ColorUtils.getIconTintColor());
        ((TextView) findViewById(R.id.stock_set_top)).setTextColor(ColorUtils.getIconTintColor());
        ((TextView) findViewById(R.id.stock_sort)).setTextColor(ColorUtils.getIconTintColor());

        deleteBtn.setTextColor(ColorUtils.getHighlightColor());
        selectAllBtn.setTextColor(ColorUtils.getHighlightColor());
        delete.setBackgroundColor(ColorUtils.getInputTextColor());
        checkBox.setTextColor(ColorUtils.getHighlightColor());

        deleteNumTv.setText("(" + selectNum + ")");

    }

    /**
     * Walks forward and steps i back after each removal so the element that slid into slot i is
     * checked too. With rows A, B, C and A, B selected: i=0 removes A, i returns to 0 and B is
     * removed, then C sits at 0 unselected and the loop ends. Removed keys leave checkMap, so the
     * count label shows only what is still selected.
     */
    final void deletetStock() {
        for (int i = 0; i < mStocks.size(); i++) {
            StockInfoNew stock = mStocks.get(i).getmCodeInfoNew();
            String tempCode = stock.getStockTypeCode() + "-" + stock.getCode();
            if (checkMap.containsKey(tempCode)) {
                mStocks.remove(i);
                checkMap.remove(tempCode);
                i--;
                iconAdapter.notifyDataSetChanged();
            }
        }
        // The remaining rows, in screen order, become the stored list of the current group.
        ArrayList<StockInfoNew> stockInfoNews = new ArrayList<StockInfoNew>();
        for (int i = 0; i < mStocks.size(); i++) {
            stockInfoNews.add(mStocks.get(i).getmCodeInfoNew());
        }
        deleteNumTv.setText("(" + checkMap.size() + ")");
        MyStockTool.saveStocks(currentMarket, stockInfoNews);
        Tool.showToast("删除成功");
        FutureTradeDialog.getInstance().dismiss();
    }

    public void loadMyGroupTitle() {
        // No null check follows, so the tab loop in onWellebexCreate calls size() on whatever
        // getGroupTitles returns.
        groupTitleList.clear();
        groupTitleList = MyStockTool.getGroupTitles();
    }

    public void doUpload() {
        if("1".equals(DBUtils.getInstance(getApplicationContext()).getValue("mystockdefendtype"))){
            String masclient = null;
            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                masclient = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_token");
            }
        }
    }

    /**
     * Both branches confirm first, then show the progress dialog and keep the event id in
     * mLastUpLoad; the reply is handled in handler under function id 227. With stored type "1" the
     * session's "user_token" is used and an empty token ends the method without a dialog;
     * otherwise the account key is sent, or "" without a session.
     */
    public void doDownLoad() {
        if ("1".equals(DBUtils.getInstance(getApplicationContext()).getValue("mystockdefendtype"))) {
            String masclient = null;
            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                masclient = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_token");
            }
            if (TextUtils.isEmpty(masclient)) {
                return;
            }
            // masclient is assigned twice, so it is not effectively final; the anonymous listener
            // needs this final copy.
            final String masclientFinal = masclient;
            String text = "确定下载自选股至服务器？\n本地自选股将被覆盖。";
            FutureTradeDialog.getInstance().init(this, 11, text);
            FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    showCustomDialog();
                    mLastUpLoad = RequestAPI.requestDownloadMyStock(masclientFinal, handler);
                }
            });
            FutureTradeDialog.getInstance().show();
        } else {
            String text = "确定下载自选股至服务器？\n本地自选股将被覆盖。";
            FutureTradeDialog.getInstance().init(this, 11, text);
            FutureTradeDialog.getInstance().getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    showCustomDialog();
                    // The account key of the current trade session ("" when none is logged in).
                    com.wellebex.winner.model.Session session = getWinnerApplication().getTradeInfoConfig().getCurrentSession();
                    mLastUpLoad = RequestAPI.requestDownloadMyStock(session != null ? session.getAccountKey() : "", handler);
                }
            });
            FutureTradeDialog.getInstance().show();
        }
    }

    /**
     * requestData calls loadMyStock again, so the lists are read twice from storage; setting the
     * adapter is posted to the UI thread.
     */
    final void loadListView() {
        loadMyStock();
        requestData();
        runOnUiThread(new Runnable() {
            public void run() {
                listView.setAdapter(iconAdapter);
                listView.postInvalidate();
            }
        });
    }

    /**
     * stockInfoNew is replaced, while mStocks is cleared and refilled rather than reassigned, so
     * an adapter already holding mStocks keeps working. Each Stock gets a CodeInfo from the
     * entry's code and code type plus the entry itself, and row j of mStocks matches entry j of
     * stockInfoNew.
     */
    public void loadMyStock() {
        stockInfoNew = MyStockTool.loadStocks(currentMarket);
        mStocks.clear();

        for (int i = 0; i < stockInfoNew.size(); i++) {
            StockInfoNew stockk = stockInfoNew.get(i);
            CodeInfo code = new CodeInfo(stockInfoNew.get(i).getCode(), stockInfoNew.get(i).getCodeType());
            Stock stock = new Stock(stockk);
            stock.setCodeInfo(code);
            stock.setmCodeInfoNew(stockk);
            mStocks.add(stock);
        }
    }

    private boolean changeStatus(String ch) {
        // Only the exact string "true" gives true; null or any other value gives false.
        if ("true".equals(ch)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isFullCheck() {
        for (int i = 0; i < stockInfoNew.size(); i++) {
            if ("false".equals(checkMap.get(stockInfoNew.get(i)))) {
                return false;
            }
        }
        return true;
    }

    private ArrayList<CodeInfo> getCodeInfo(List<Stock> list) {
        // One CodeInfo per Stock from its code and code type, in list order; an empty list gives
        // an empty result.
        ArrayList<CodeInfo> code = new ArrayList<CodeInfo>();
        for (int i = 0; i < list.size(); i++) {
            CodeInfo codeinfo = new CodeInfo(list.get(i).getCode(), list.get(i).getCodeType());
            code.add(codeinfo);
        }
        return code;
    }

    /**
     * Sorts the current group into three requests. Cloud future types that are not SGEX go into
     * req as "code.type", comma separated, with their distinct types in cloudReq; SGEX types go
     * into reqSGEX as "code.SGEX"; every row also goes into mInfoStocks. For (c1,T), (c2,T),
     * (c3,S) with T a cloud type and S an SGEX type: req "c1.T,c2.T", cloudReq "T", reqSGEX
     * "c3.SGEX".
     */
    final void requestData() {
        loadMyStock();
        String req = "";
        String cloudReq = "";
        String reqSGEX = "";
        HsLog.log("lcf--test111");
        if (stockInfoNew.size() == 0) {
            // With no stored rows nothing is requested from the cloud, so the adapter is rebuilt
            // here over the empty mStocks to clear the screen.
            mInfoStocks = new ArrayList<Stock>();
            iconAdapter = new IconicAdapter(mStocks);
            listView.setAdapter(iconAdapter);
            iconAdapter.notifyDataSetChanged();
        } else {
            // Fresh Stock objects holding only code and type, used just as the H5DataCenter
            // request list.
            mInfoStocks = new ArrayList<Stock>();
            for (int i = 0; i < stockInfoNew.size(); i++) {
                Stock stock = new Stock();
                stock.setCodeAndType(stockInfoNew.get(i).getCode(), stockInfoNew.get(i).getStockTypeCode());
                mInfoStocks.add(stock);
                if (Tool.isCloudFutureType(stockInfoNew.get(i).getStockTypeCode()) && !Tool.isSgexType(stockInfoNew.get(i).getStockTypeCode())) {
                    if (Tool.isTrimEmpty(req))
                        req += stock.getCode() + "." + stockInfoNew.get(i).getStockTypeCode();
                    else
                        req += "," + stock.getCode() + "." + stockInfoNew.get(i).getStockTypeCode();

                    // 收集不重复的市场类型，作为行情请求的 finance_mic
                    if (Tool.isTrimEmpty(cloudReq)) {
                        cloudReq = cloudReq + stockInfoNew.get(i).getStockTypeCode();
                    } else {
                        if (!cloudReq.contains(stockInfoNew.get(i).getStockTypeCode())) {
                            cloudReq = cloudReq + "," + stockInfoNew.get(i).getStockTypeCode();
                        }
                    }
                } else if (Tool.isSgexType(stockInfoNew.get(i).getStockTypeCode())) {
                    if (Tool.isTrimEmpty(reqSGEX))
                        reqSGEX += stock.getCode() + ".SGEX";
                    else
                        reqSGEX += "," + stock.getCode() + ".SGEX";
                }
            }
        }

        if (!Tool.isTrimEmpty(reqSGEX)) {
            // SGEX codes are sent with the literal "SGEX" as the finance_mic header.
            requestQuoteReal(reqSGEX, "SGEX");
        }

        if (!Tool.isTrimEmpty(req)) {
            requestQuoteReal(req, cloudReq);
        }

        HsLog.log("lcf--test222");
        // Covers every row, including those already in the cloud requests; replies go to
        // mInfoHandler.
        H5DataCenter.getInstance().loadListRealtime(mInfoStocks, mInfoHandler, "");
    }

    /**
     * ArrayAdapter over a list of Stock. moveItem and SortingStock use the stocks field, while
     * getView reads mStocks; both are the same object whenever the adapter was built over mStocks
     * or given it through setStocks. hiddenPosition marks the row being dragged.
     */
    class IconicAdapter extends ArrayAdapter<Stock> {
        public ArrayList<Stock> stocks;
        private int hiddenPosition = -1;
        private static final int ANIMATION_DURATION = 300;

        IconicAdapter(ArrayList<Stock> stocks) {
            super(EditMyStockActivity.this, R.layout.item_list_element, stocks);
            this.stocks = stocks;
        }

        public void setStocks(ArrayList<Stock> stocks) {
            this.stocks = stocks;
        }

        public ArrayList<Stock> getStocks() {
            return stocks;
        }

        /**
         * Moves one row by remove and insert: for [A,B,C], moveItem(0,2) gives [B,C] and then
         * [B,C,A]. Indexes outside the list throw.
         */
        public void moveItem(int start, int end) {
            if (stocks.size() == 0)
                return;
            Stock temp = stocks.remove(start);
            stocks.add(end, temp);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            StockInfoNew stockk = mStocks.get(position).getmCodeInfoNew();

            // Same "type-code" key that checkMap stores, so the row icon and the selection agree.
            final String tempCode = stockk.getStockTypeCode() + "-" + stockk.getCode();

            final ViewHolder holder = new ViewHolder();
            final View view = getLayoutInflater().inflate(R.layout.item_list_element, parent, false);
            holder.stockName = (TextView) view.findViewById(R.id.stock_name);

            holder.stockName = (TextView) view.findViewById(R.id.stock_name);
            holder.deleteStock = (ImageButton) view.findViewById(R.id.delete_stock);

            holder.setTopIcon = (ImageView) view.findViewById(R.id.setTop);
            holder.dragIcon = (ImageView) view.findViewById(R.id.dragId);

            // setMinimumHeight takes pixels.
            view.setMinimumHeight(60);
            view.setBackgroundColor(ColorUtils.getTabSelectedColor());

            holder.stockName.setTextColor(ColorUtils.getHighlightColor());

            if (checkMap.containsKey(tempCode)) {
                holder.deleteStock.setImageResource(R.drawable.my_stock_selected_item);
            } else {
                holder.deleteStock.setImageResource(R.drawable.my_stock_select_item);
            }

            holder.setTopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position bound when the row was drawn; setTop moves that row to the
                    // front.
                    setTop(position);
                }
            });

            holder.deleteStock.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggles this row's selection and the count. On unchecking, the select-all
                    // box is set checked only if every row is still selected; on checking, its
                    // drawable turns to selected once the count equals the number of rows, e.g. 3
                    // of 3.
                    if (checkMap.containsKey(tempCode)) {
                        checkMap.remove(tempCode);
                        deleteNumTv.setText("(" + checkMap.size() + ")");
                        holder.deleteStock.setImageResource(R.drawable.my_stock_select_item);
                        if (checkMap.size() == mStocks.size()) {
                            checkBox.setChecked(true);
                            checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
                        } else {
                            checkBox.setChecked(false);
                            checkBox.setButtonDrawable(R.drawable.my_stock_select_item);
                        }
                    } else {
                        holder.deleteStock.setImageResource(R.drawable.my_stock_selected_item);
                        checkMap.put(tempCode, "true");
                        deleteNumTv.setText("(" + checkMap.size() + ")");
                        if (checkMap.size() == mStocks.size()) {
                            checkBox.setButtonDrawable(R.drawable.my_stock_selected_item);
                        }
                    }
                }
            });

            // fillItem writes the row text only when the row has a non-blank name.
            fillItem(holder, position);

            // INVISIBLE, unlike GONE, keeps the row's space, leaving a gap where the dragged row
            // will land.
            if (position == hiddenPosition) {
                view.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        public void setHiddenPosition(int hiddenPosition) {
            this.hiddenPosition = hiddenPosition;
        }
    }

    /**
     * Holds the row's child views for one getView call; it is not stored as the view's tag.
     */
    static class ViewHolder {
        TextView stockName;
        ImageButton deleteStock;
        ImageView setTopIcon;
        ImageView dragIcon;

        private ViewHolder() {
        }
    }

    /**
     * Rebuilt on every requestData call.
     */
    private ArrayList<Stock> mInfoStocks;

    /**
     * Takes H5DataCenter replies carried as DataCenterMessage. Both 3001 and 4001 collect the
     * realtime list, but only 3001 changes rows: each reply is matched to every row whose stored
     * stock code equals the reply's code, the name is copied, and the price fields are copied when
     * that name is not "--" or blank. The adapter is then created or pointed at mStocks and
     * redrawn.
     */
    public Handler mInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3001 || msg.what == 4001) {
                Object object = msg.obj;
                DataCenterMessage m = (DataCenterMessage) object;
                ArrayList<Realtime> realtimes = new ArrayList<Realtime>();
                realtimes = m.collectRealtime(realtimes);
                if (msg.what == 3001) {
                    HsLog.log("lcf--test555");
                    for (int i = 0; i < realtimes.size(); i++) {
                        for (int j = 0; j < mStocks.size(); j++) {
                            Stock realstock = realtimes.get(i).getStock();
                            Stock iconstock = mStocks.get(j);
                            if (iconstock.getmCodeInfoNew().getStockCode().equals(realstock.getCode())) {
                                iconstock.setStockName(realstock.getStockName());
                                iconstock.getmCodeInfoNew().setStockName(realstock.getStockName());
                                // A name of "--" or blank keeps the row in mStocks, so it stays
                                // aligned with stockInfoNew, and skips its quote fields.
                                if ("--".equals(realstock.getStockName()) || Tool.isTrimEmpty(realstock.getStockName())) {
                                    continue;
                                } else {
                                    iconstock.setNewPrice((float) realtimes.get(i).getNewPrice());
                                    iconstock.setPrevClosePrice((float) realtimes.get(i).getPrevClosePrice());
                                    iconstock.setPrevSettlementPrice((float) realtimes.get(i).getPrevSettlementPrice());
                                    iconstock.setNewPrice((float) realtimes.get(i).getNewPrice());
                                    iconstock.setChiCang(realtimes.get(i).getChiCang());
                                    iconstock.setRiZeng(realtimes.get(i).getRiZeng() + "");
                                    iconstock.setAmount(realtimes.get(i).getAmount() + "");
                                }
                            }
                        }
                    }
                    // A reply can come before any adapter exists, so the first one creates it.
                    if (iconAdapter == null) {
                        iconAdapter = new IconicAdapter(mStocks);
                        listView.setAdapter(iconAdapter);
                    } else {
                        iconAdapter.setStocks(mStocks);
                        iconAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * A row past the end of mStocks, or with a blank name, keeps the layout's default text. Type
     * codes starting with any of the five listed prefixes show the contract code; all others show
     * the name.
     */
    private void fillItem(ViewHolder holder, int position) {
        if (position < mStocks.size() && !Tool.isTrimEmpty(mStocks.get(position).getStockName())) {
            String stockTypeCode = mStocks.get(position).getStockTypeCode();
            if (stockTypeCode != null && (stockTypeCode.startsWith("XDCE-O") || stockTypeCode.startsWith("XZCE-O")
                    || stockTypeCode.startsWith("XSGE-O") || stockTypeCode.startsWith("CCFX-O") || stockTypeCode.startsWith("XINE-O"))) {
                holder.stockName.setText(mStocks.get(position).getCode()); // 合约编号
            } else {
                holder.stockName.setText(mStocks.get(position).getStockName());
            }
        }
    }

    /**
     * Moves mylist[orign] to dest by shifting the items in between: for [A,B,C,D] with 0 to 2, B
     * and C slide left to give [B,C,C,D], then A lands at 2 to give [B,C,A,D].
     */
    private List<Stock> ListViewPaiXU(int orign, int dest, List<Stock> mylist) {
        Stock temp = mylist.get(orign);
        if (orign < dest) {
            for (int i = orign; i < dest; i++)
                mylist.set(i, mylist.get(i + 1));
            mylist.set(dest, temp);
        }
        if (orign > dest) {
            for (int i = orign; i > dest; i--)
                mylist.set(i, mylist.get(i - 1));
            mylist.set(dest, temp);
        }
        return mylist;
    }

    /**
     * By drop time the drag events have already reordered the adapter list; this unhides the row
     * and stores the new order.
     */
    private ListViewInterceptor.DropListener onDrop = new ListViewInterceptor.DropListener() {
        @Override
        public void drop(int from, int to) {
            HsLog.log("editdrop", "from=" + from + "//////to=" + to);
            if (iconAdapter == null) {
                return;
            }
            iconAdapter.setHiddenPosition(-1);
            iconAdapter.notifyDataSetChanged();

            SortingStock(from, to);
        }
    };

    /**
     * Reloads the stored list and finds, by StockInfoNew.equals, the row now at dest and the
     * neighbour it pushed aside (dest-1 after a downward move, dest+1 after an upward one). Stored
     * [A,B,C,D] with A dragged 0 to 2 shows [B,C,A,D]; A sits at 0 and C at 2 in storage, so
     * saveMyStock(0,2) stores [B,C,A,D]. If either row is not found, or from equals to, nothing is
     * saved.
     */
    final void SortingStock(int orign, int dest) {
        stockInfoNew = MyStockTool.loadStocks(currentMarket);
        Stock newstock;
        Stock oldstock;
        if (orign < dest) {
            newstock = iconAdapter.stocks.get(dest);
            oldstock = iconAdapter.stocks.get(dest - 1);
        } else if (orign > dest) {
            newstock = iconAdapter.stocks.get(dest);
            oldstock = iconAdapter.stocks.get(dest + 1);
        } else {
            return;
        }
        int index1 = -1;
        int index2 = -1;
        for (int i = 0; i < stockInfoNew.size(); i++) {
            if (stockInfoNew.get(i).equals(newstock.getmCodeInfoNew())) {
                index1 = i;
            }
            if (stockInfoNew.get(i).equals(oldstock.getmCodeInfoNew())) {
                index2 = i;
            }
        }
        if (index1 == -1 || index2 == -1) {
            return;
        }
        saveMyStock(index1, index2);
    }

    /**
     * Called during a drag: moves the row in the adapter list and hides it at its new slot so the
     * layout shows the gap.
     */
    private ListViewInterceptor.OnDragListener onDrag = new ListViewInterceptor.OnDragListener() {

        @Override
        public void drag(int from, int to) {
            if (iconAdapter == null) {
                return;
            }
            iconAdapter.moveItem(from, to);
            iconAdapter.setHiddenPosition(to);
            iconAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Rotates one stored entry from orign to dest by shifting the entries between them, then saves
     * the group. Moving 3 to 1 in [A,B,C,D]: C and B move up one slot each, then D goes to 1,
     * giving [A,D,B,C]. Equal indexes save nothing.
     */
    protected void saveMyStock(int orign, int dest) {
        if (orign > dest) {
            StockInfoNew temp = stockInfoNew.get(orign);
            for (int i = orign; i > dest; i--)
                stockInfoNew.set(i, stockInfoNew.get(i - 1));
            stockInfoNew.set(dest, temp);
        } else if (orign < dest) {
            StockInfoNew temp = stockInfoNew.get(orign);
            for (int i = orign; i < dest; i++)
                stockInfoNew.set(i, stockInfoNew.get(i + 1));
            stockInfoNew.set(dest, temp);
        } else {
            return;
        }
        MyStockTool.saveStocks(currentMarket, stockInfoNew);
    }

    @Override
    public void onExitSoftBoard() {
        loadMyStock();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "自选编辑";
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        // The back button uses the shared listener, whose case for it finishes the activity.
        this.backImage = (ImageButton) this.findViewById(R.id.left_back_button);
        this.backImage.setVisibility(View.VISIBLE);
        this.backImage.setImageResource(R.drawable.home_title_btn_back);
        backImage.setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so group changes made on other screens show up here.
        super.onResume();
        setTitleBackgroudColor();
        setTitleTextColor();
        loadListView();
    }

    /**
     * Message 111 comes from requestQuoteReal once names are set and only redraws the list. Any
     * other message must carry an INetworkEvent; when its id is the pending mLastUpLoad, the
     * progress dialog closes and a nonzero return code ends handling after a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                if (iconAdapter == null) {
                    iconAdapter = new IconicAdapter(mStocks);
                    listView.setAdapter(iconAdapter);
                }
                iconAdapter.notifyDataSetChanged();
                return;
            } else {
                if (msg.obj == null) {
                    return;
                }
                if (msg.obj instanceof INetworkEvent) {
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    //上次请求的上传自选股

                    if (mLastUpLoad == event.getEventId()) {
                        dismissCustomDialog();
                        if (event.getReturnCode() != 0) {
                            showToast(event.getErrorInfo());
                            // 没有上传成功
                            return;
                        }
                    }
                    HsLog.log(LOG_TAG, event.getFunctionId() + "");
                    switch (event.getFunctionId()) {
                        case 226:
                        case 1039: {
                            // Upload replies count only when they match the pending request or
                            // carry event id 0.
                            if (mLastUpLoad == event.getEventId() || event.getEventId() == 0) {
                                dismissCustomDialog();
                                MacsUploadMyStockPacket res = new MacsUploadMyStockPacket(event.getMessageBody());
                                if (res.getErrorNo() == 0) {
                                    // 上传成功
                                    showToast("上传成功！");
                                    showDelBtn.clear();
                                } else {
                                    // 上传失败
                                    String err = event.getErrorInfo();
                                    showToast("上传失败！");
                                }
                            }
                        }
                        break;
                        case 227: {
                            // 下载自选股应答
                            dismissCustomDialog();
                            MacsDownloadMyStockPacket res = new MacsDownloadMyStockPacket(event.getMessageBody());
                            if (res.getErrorNo() == 0) {
                                // rewind puts the packet back at its first record before moveNext
                                // walks the records.
                                res.rewind();
                                StringBuilder sb = new StringBuilder();
                                while (res.moveNext()) {
                                    sb.append(res.getCodeSort() + "-" + res.getCode() + ",");
                                }
                                if (sb.length() > 0)
                                    if (sb.toString().endsWith(",")) {
                                        StringBuilder sb1 = new StringBuilder(sb.toString().substring(0, sb.toString().length() - 1));
                                    }
                                showToast("下载自选完成!");
                                showDelBtn.clear();
                                // The list is rebuilt from MyStockTool storage through
                                // loadListView.
                                loadListView();
                            } else {
                                // 下载自选失败
                                String err = event.getErrorInfo();
                                Tool.showAlert(EditMyStockActivity.this, "下载自选失败." + err);
                            }
                        }
                        break;
                    }
                }
            }
        }
    };

    /**
     * Sends a GET to the configured cloud quote base plus "v1/real" with the access token saved in
     * the default SharedPreferences and the codes in req; type goes in the finance_mic header. The
     * callback runs off the main thread. It reads data.snapshot, whose "fields" array names the
     * columns and whose other keys hold one value array per "code.type", and takes each row's name
     * from the prod_name_ext column, or prod_name when that column is absent.
     */
    public void requestQuoteReal(String req, String type) {
        String path = WinnerApplication.getInstance().getParamConfig().getParamValue("cloud_quote_unify_add") + "v1/real";
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext());
        String accessToken = sp.getString("quote_access_token", "");

        Map<String, String> map = new HashMap<String, String>(5);
        map.put("access_token", accessToken);
        // Each "+" in a code is sent as "%2B" in both parameters, so "X+1.T" becomes "X%2B1.T".
        map.put("en_prod_code", req.replaceAll("\\+", "%2B"));
        map.put("prod_code", req.replaceAll("\\+", "%2B"));
        HsLog.log("test", "path--" + path + "——--" + req);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("finance_mic", type);
        OkHttpUtils.getWithHeaders(path, map, headerMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.log(call.toString() + "--");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        HsLog.log("-------result-----" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("data");
                        final String snapshot = new JSONObject(data).getString("snapshot");
                        final JSONObject fieldses = new JSONObject(snapshot);
                        String s1 = fieldses.getString("fields");
                        final JSONArray s = JSONArray.parseArray(s1);

                        // The lists are read on the main thread, where they are also reloaded.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int j = 0; j < stockInfoNew.size(); j++) {
                                        StockInfoNew stockk = stockInfoNew.get(j);
                                        String codeKey = stockk.getCode() + "." + stockk.getStockTypeCode();
                                        // snapshot is matched as raw JSON text. The value array
                                        // text loses its brackets and is split on commas, so
                                        // ["Name",12] becomes "Name" and 12, and with fields
                                        // ["prod_name","last_px"] the name is entry 0 with its
                                        // quotes removed.
                                        if (snapshot.contains(codeKey)) {
                                            String[] values = fieldses.getString(codeKey).replace("[", "").replace("]", "").split(",");
                                            // Uses index j of mStocks for entry j of stockInfoNew,
                                            // which holds only while both come from the same
                                            // loadMyStock call.
                                            mStocks.get(j).setCodeAndType(stockk.getCode(), stockk.getStockTypeCode());
                                            String name;
                                            if (s.contains("prod_name_ext")) {
                                                name = values[getIndex(s, "prod_name_ext")].replaceAll("\"", "");
                                            } else {
                                                name = values[getIndex(s, "prod_name")].replaceAll("\"", "");
                                            }
                                            mStocks.get(j).setStockName(name);
                                            mStocks.get(j).getmCodeInfoNew().setStockName(name);
                                        }
                                    }
                                    // Message 111 makes handler redraw the list with the new
                                    // names.
                                    handler.sendEmptyMessage(111);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HsLog.log("失败了" + response.message() + "--" + response.body().string());
                }
                // Releases the response in both branches once the body has been read.
                response.close();
            }
        });
    }

    /**
     * Linear search of the field list for name. When it is absent, -999 comes back; using that as
     * an index throws, and the catch in requestQuoteReal then stops the loop before message 111 is
     * sent.
     */
    final int getIndex(JSONArray array, String name) {
        for (int i = 0; i < array.size(); i++) {
            try {
                if (array.get(i).equals(name)) {
                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -999;
    }

    /**
     * Moves the row at position to the front and saves all rows in the new order; [A,B,C] with
     * setTop(2) becomes [C,A,B].
     */
    public void setTop(int position) {
        Stock stock = mStocks.get(position);
        mStocks.remove(position);
        mStocks.add(0, stock);
        ArrayList<StockInfoNew> stocks = new ArrayList<StockInfoNew>();
        for (int i = 0; i < mStocks.size(); i++) {
            stocks.add(mStocks.get(i).getmCodeInfoNew());
        }
        iconAdapter.notifyDataSetChanged();
        MyStockTool.saveStocks(currentMarket, stocks);
    }


    private void resetTabColor() {

    }
}
