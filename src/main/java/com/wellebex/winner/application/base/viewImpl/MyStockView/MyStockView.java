/*
 * Shows the user's saved stocks as a swipeable list with sortable price and change columns.
 * onResume (or refreshIfChanged after a config flag) clears the list and loads the saved stocks
 * from MyStockTool. It then requests one quote batch whose reply goes from quoteHandler to
 * timerHandler into applyQuotePacket. pushHandler (MyStockView$10) handles realtime updates, and
 * onPause stops push for the list. All handlers, the helper listener and comparator classes, and
 * the adapter share the stocks list and the sort state (sortColumn, sortDirection, changeType,
 * seqCounter, refreshEnabled). Header clicks and swipe actions feed sortBy, and the adapter
 * redraws the header titles from that state on every row.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyStockView extends BaseView implements AutoPushListener {
	private List<CodeInfo> codeInfos;//定义全局存储数据
	private List<StockInfoNew> stockInfos;
    private SwipeMenuListView listView;
    private String[] changeLabels = {"涨跌幅", "涨跌值"};
    TextView newPriceTitle;
    TextView changeTitle;
    MySoftKeyBoard softKeyBoard;
    // 排序方式：-1降序,1升序,0默认顺序
    byte sortDirection;
    int changeType;//0涨跌幅 1 涨跌值 2 市值
    /**
     * 0 means default order by seq, 1 sorts by new price, and 2 sorts by the column chosen through
     * changeType.
     */
    int sortColumn;

    /**
     * Cleared by MyStockView$4 while a row menu is open; the quote and push handlers redraw the
     * list only while it is true. Any sortBy call sets it back to true.
     */
    volatile boolean refreshEnabled = true;

    MyListAdapter listAdapter = new MyListAdapter();

    Context context3;

    /**
     * Starts at 0 on every reset and only decreases, one step per pin.
     */
    int seqCounter = 0;

    /**
     * Shared by every helper class; row positions in the list, the swipe menu and the click
     * handlers all index into it.
     */
    ArrayList<Stock> stocks = new ArrayList<Stock>();//自选股数据列表

    /**
     * Chooses which header title the adapter colours: new price when true, change column when
     * false.
     */
    boolean highlightNewPrice = true;

    public MyStockView(Context context, String name, Bundle extras) {
        super(context, name, extras);
        context3 = context;
        init();
    }
    /**
     * Field initializers run before the constructor body, so openId is read when the view is
     * built, not when a row is tapped.
     */
    String openId = WinnerApplication.getInstance().getRuntimeConfig().getOpenId();
    @Override
    protected void init() {
        // rootView must be set before initViews2, because findView looks up views in it.
        rootView = (LinearLayout) inflater.inflate(R.layout.quote_my_stock_main, null);
        initViews2();

    }

    private void initViews2() {
        listView = (SwipeMenuListView) findView(R.id.mystock_listView);

        newPriceTitle = (TextView) findView(R.id.title_newPrice);
        newPriceTitle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                highlightNewPrice = true;
                // Repeated taps on new price cycle through: descending, ascending, back to default
                // order.
                sortBy(1, true);
            }
        });

        changeTitle = (TextView) findView(R.id.title_change);
        changeTitle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                highlightNewPrice = false;
                // Toggles between 0 and 1 only, so the label index stays inside changeLabels.
                changeType = (changeType + 1) % 2;
                changeTitle.setText(changeLabels[changeType]);
                // Dropping out of a price sort first makes sortBy take its "from default" branch,
                // so the change column starts descending. If the change column was already sorted,
                // sortBy cycles its direction instead.
                if (sortColumn == 1) {//原来按新价格排序的则 改为按照默认方式排序
                    sortColumn = 0;
                }
                sortBy(2, true);
            }
        });

        // 列表为空时的view
        View footerView = findView(R.id.footContainer);
        footerView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ForwardUtils.forward(context3, ForwardUtils.TYPE_MY_STOCK_ADD);
            }
        });
        // The footer shows only while the adapter reports no rows; tapping it forwards to the
        // add-stock screen.
        listView.setEmptyView(footerView);
        listView.setAdapter(listAdapter);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = createMenuCreator();
        // set creator
        listView.setMenuCreator(creator);

        initListeners();
    }

    private void initListeners() {
        // 滑动菜单展开时 refreshEnabled = false，关闭后恢复刷新
        listView.setOnSwipeListener(new MyStockView$4(this));

        listView.setOnMenuItemClickListener(new MyStockView$5(this));

        //ListView 子项点击事件  进入个股详情
        listView.setOnItemClickListener(new MyStockView$6(this));
    }

    private SwipeMenuCreator createMenuCreator() {
        return new MyStockView$7(this);
    }

    //排序
    protected void sortBy(int sortBy, boolean forceUpdate) {
        refreshEnabled = true;
        if (forceUpdate) {
            // Column 0 always resets to default order, which the pin action uses.
            if (sortBy == 0) {
                //sortBy 0 默认自选顺序
                sortColumn = sortBy;
                sortDirection = 0;
            } else if (sortColumn == 0) {
                sortColumn = sortBy;
                // A column chosen from default order, or a switch to another column, starts
                // descending (-1).
                sortDirection = -1;
            } else if (sortColumn == sortBy) {
                // A second tap on the same column goes from -1 to 1. A third tap returns to column
                // 0 with direction 0, so the next sort uses seq order.
                if (sortDirection == -1) {
                    sortDirection = 1;
                } else if (sortDirection == 1) {
                    sortDirection = 0;//退出升序排列 改为默认方式
                    sortColumn = 0;
                } else {
                    sortDirection = -1;
                }
            } else {
                sortColumn = sortBy;
                sortDirection = -1;
            }
        } else if (sortColumn != 2) {
            listAdapter.notifyDataSetChanged();
            return;
        }
        //根据新的排序方式 对列表进行排序  并刷新列表数据
        Collections.sort(stocks, new MyStockView$8(this));
        listAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Stocks is emptied before resetState so that loadIfEmpty adds the saved stocks once,
        // without duplicates.
        stocks.clear();
        resetState();
    }

    private void resetState() {
        sortColumn = 0;
        sortDirection = 0;
        changeType = 0;
        seqCounter = 0;
        refreshEnabled = true;
        // Clearing stockInfos makes loadIfEmpty reload from storage rather than return early.
        onDataReset();
        loadIfEmpty();
    }

    final void loadIfEmpty() {
        // Returns early while stockInfos is already filled, so nothing is added twice to stocks.
        if (stockInfos != null && stockInfos.size() != 0) {
            return;
        }
        // the stored my stocks, then their quotes (5009 over their codes) into timerHandler
        stockInfos = MyStockTool.getMyStocks();
        ArrayList<CodeInfo> codes = new ArrayList<CodeInfo>();
        for (StockInfoNew info : stockInfos) {
            Stock stock = new Stock(info);
            stock.setCodeInfo(new CodeInfo(info.getCode(), info.getCodeType()));
            stocks.add(stock);
            // Each Stock keeps a CodeInfo built from its code and code type; applyQuotePacket
            // later finds its row by comparing these CodeInfos.
            codes.add(stock.getCodeInfo());
        }
        listAdapter.notifyDataSetChanged();
        // An empty saved list sends no request and leaves only the empty footer view.
        if (!codes.isEmpty()) {
            // Asks for one record per code; the byte array lists the fields that applyQuotePacket
            // reads: 1 as name, 49 as new price, 77 as previous close and 8 as total shares.
            RequestAPI.requestSortData((short) 0, (short) codes.size(), 0, (byte) 0,
                    new byte[]{1, 49, 77, 8}, codes, quoteHandler);
        }
    }

    /**
     * A no-argument Handler runs on the Looper of the thread that builds the view. Replies that
     * are not INetworkEvent objects are dropped.
     */
    private final Handler quoteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof INetworkEvent) {
                QuoteMacsSortPacket packet = new QuoteMacsSortPacket(((INetworkEvent) msg.obj).getMessageBody());
                // The record count travels as arg1 so that timerHandler can pass it to
                // applyQuotePacket.
                timerHandler.obtainMessage(0, packet.getDataSize(), 0, packet).sendToTarget();
            }
        }
    };

    private void onDataReset() {
        stockInfos = null;
    }

    static class ViewHolder {
        TextView nameText;
        TextView codeText;
        TextView priceText;
        TextView changeText;
        ImageView marketIcon;
    }

    /**
     * Rows map one-to-one onto stocks, and each row's id is its position.
     */
    class MyListAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getStock(position);
        }

        @Override
        public int getCount() {
            return stocks.size();
        }

        public Stock getStock(int position) {
            return stocks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // The row layout is inflated only when no recycled view exists; recycled rows
                // reuse the ViewHolder kept in their tag.
                convertView = LayoutInflater.from(context3).inflate(R.layout.quote_mystock_list_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.codeText = (TextView) convertView.findViewById(R.id.code);
                holder.priceText = (TextView) convertView.findViewById(R.id.newPrice);
                holder.changeText = (TextView) convertView.findViewById(R.id.list_change);
                holder.marketIcon = (ImageView) convertView.findViewById(R.id.stock_market);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A row whose stock has no name yet is returned with its texts cleared.
            if (stocks.get(position).getmCodeInfoNew().getStockName() == null) {
                holder.nameText.setText("");
                holder.codeText.setText("");
                holder.priceText.setText("");
                holder.changeText.setText("");
                return convertView;
            }
            //自选股名称数据
            String nameStr = stocks.get(position).getmCodeInfoNew().getStockName().trim();
            holder.nameText.setText(nameStr);
            // The name's text size is fitted with Tool.fitTextSize from its length; the price
            // below is sized the same way with fitNumberTextSize.
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Tool.fitTextSize(16, 6, nameStr));
            
            holder.codeText.setText(stocks.get(position).getmCodeInfoNew().getStockCode());

            //最新价
            String priceStr = QuoteSimpleInitPacket.getDecimalFormat(stocks.get(position).getCodeInfo())
                    .format(stocks.get(position).getNewPrice());
            holder.priceText.setText(priceStr);
            holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Tool.fitNumberTextSize(18, 8, priceStr));

            String sortArrow = "";
            if (sortDirection == -1) {
                sortArrow = "↓";
            } else if (sortDirection == 1) {
                sortArrow = "↑";
            }
            // Each row rewrites both header titles from the shared state, so the arrow appears
            // only on the sorted column: "↓" for -1, "↑" for 1, none for 0.
            if (sortColumn == 0) {
                // 这时候项目还未排序，所以不要加排序号
                newPriceTitle.setText("最新价");
                changeTitle.setText(changeLabels[changeType]);
                if (highlightNewPrice) {
                    newPriceTitle.setTextColor(context3.getResources().getColor(R.color.tab_line_no_select));
                } else {
                    changeTitle.setTextColor(context3.getResources().getColor(R.color.tab_line_no_select));
                }
            } else if (sortColumn == 1) {
                newPriceTitle.setText("最新价" + sortArrow);
                changeTitle.setText(changeLabels[changeType]);
                if (highlightNewPrice) {
                    newPriceTitle.setTextColor(context3.getResources().getColor(R.color.future_red));
                } else {
                    changeTitle.setTextColor(context3.getResources().getColor(R.color.future_red));
                }
            } else {
                newPriceTitle.setText("最新价");
                changeTitle.setText(changeLabels[changeType] + sortArrow);
                if (highlightNewPrice) {
                    newPriceTitle.setTextColor(context3.getResources().getColor(R.color.future_red));
                } else {
                    changeTitle.setTextColor(context3.getResources().getColor(R.color.future_red));
                }
            }

            //涨跌 数据
            if ((changeType == 0)) {
                // A stop flag of 1 or 2 shows "停牌" in place of the change value.
                if (stocks.get(position).getStopFlag() != 1
                        && stocks.get(position).getStopFlag() != 2
                        ) {
                    if (stocks.get(position).getUpDownFloatNumNew() > 0) {
                        holder.changeText.setText(stocks.get(position).getAnyPersent());
                    } else {
                        holder.changeText.setText(stocks.get(position).getAnyPersent());
                    }
                } else {
                    holder.changeText.setText("停牌");
                }
            } else if ((changeType == 1)) {
                if (stocks.get(position).getStopFlag() != 1
                        && stocks.get(position).getStopFlag() != 2) {
                    if (stocks.get(position).getUpDownFloatNumNew() > 0) {//涨跌值
                        holder.changeText.setText(stocks.get(position).getUpDownNum());
                    } else {
                        holder.changeText.setText(stocks.get(position).getUpDownNum());
                    }
                } else {
                    holder.changeText.setText("停牌");
                }
            } else {
                // For any other changeType, market value text is written unless the reused view
                // already shows "停牌".
                if (!"停牌".equals(holder.changeText.getText().toString())) {
                    holder.changeText.setText(stocks.get(position).getShizhiStr());
                }
            }

            holder.changeText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Mirrors the header click: toggles between 0 and 1, leaves a price sort, then
                    // sorts by the change column.
                    if ((changeType == 0)) {
                        changeType = 1;//涨跌幅转为涨跌值
                    } else if ((changeType == 1)) {
                        changeType = 0;//涨跌值转为涨跌幅
                    }
                    changeTitle.setText(changeLabels[changeType]);
                    if (sortColumn == 1)
                        sortColumn = 0;
                    sortBy(2, true);
                }
            });

            // The HK check comes first; a code type that passes both checks gets the HK icon.
            if (Tool.isHKStock(stocks.get(position).getmCodeInfoNew().getCodeType())) {
                holder.marketIcon.setImageResource(R.drawable.icon_hk);
                holder.marketIcon.setVisibility(View.VISIBLE);
            } else if (Tool.isIndex(stocks.get(position).getmCodeInfoNew()
                    .getCodeType())) {
                holder.marketIcon.setImageResource(R.drawable.icon_zhishu);
                holder.marketIcon.setVisibility(View.VISIBLE);
            } else {
                holder.marketIcon.setVisibility(View.GONE);
            }
            //更新股票涨跌状态
            updateItemColor(holder, position);
            return convertView;
        }
    }

    /**
     * 更新股票涨跌状态
     */
    private void updateItemColor(ViewHolder holder, final int position) {
        // Sets the price colour and the change background from the stock's direction. A zero price
        // or zero change gets the neutral colour and the balance background, a rise gets red and a
        // fall gets green.
        double newPrice = stocks.get(position).getNewPrice();
        int draResId = R.drawable.btn_mystock_balance;
        if (newPrice == 0) {//停牌
            holder.priceText.setTextColor(context3.getResources().getColor(R.color.tab_line_no_select));
        } else if (stocks.get(position).getUpDownFloatNumNew() == 0) {//平
            holder.priceText.setTextColor(context3.getResources().getColor(R.color.tab_line_no_select));
        } else if (stocks.get(position).getUpDownFloatNumNew() > 0) {//涨
            draResId = R.drawable.bg_bill_4corners_red_zixuan;
            holder.priceText.setTextColor(context3.getResources().getColor(R.color.future_red));
        } else {//跌
            draResId = R.drawable.bg_bill_4corners_green_zixuan;
            holder.priceText.setTextColor(context3.getResources().getColor(R.color._2aad4c));
        }
        holder.changeText.setBackgroundResource(draResId);
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        return null;
    }

    /**
     * Applies batch quote replies from quoteHandler. Objects of other types are ignored.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof QuoteMacsSortPacket) {// 行情返回数据
                QuoteMacsSortPacket pcks = (QuoteMacsSortPacket) msg.obj;
                applyQuotePacket(pcks, msg.arg1);//根据收到的行情资讯更新 自选股信息
                // The data is always applied; only the redraw waits for refreshEnabled.
                if (refreshEnabled) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    public Handler pushHandler = new MyStockView$10(this);

    /**
     * Writes count records of the packet into matching rows. A count of 0 shows a "网络错误" toast and
     * changes nothing.
     */
    private void applyQuotePacket(QuoteMacsSortPacket packet, int count) {
        if (count == 0) {
            Tool.showToast("网络错误");
        }
        for (int i = 0; i < count; i++) {
            packet.setIndex(i);
            int pos = -1;
            // The scan does not stop at a match, so with duplicate codes only the last matching
            // row is updated.
            for (int j = 0; j < stocks.size(); j++) {
                if (stocks.get(j).getCodeInfo().equals(packet.getCodeInfo())) {
                    pos = j;
                }
            }
            if (pos < 0) {
                continue;
            }
            stocks.get(pos).setStockName(packet.getFieldString((byte) 1));
            stocks.get(pos).setCodeInfo(packet.getCodeInfo());
            try {

                // Prices arrive as integers scaled by the security type's priceUnitShort, or 1000
                // when none is known. For example "12345" divided by 1000 gives 12.345.
                float precise = 1000;
                SimpleSecuType secuType = QuoteSimpleInitPacket.getInstance()
                        .getSecuType(packet.getCodeInfo().getCodeType());
                if (secuType != null)
                    precise = secuType.priceUnitShort;
                // 昨收
                String prePrice = packet.getFieldString((byte) 77);
                stocks.get(pos).setPrevClosePrice(Float.parseFloat(prePrice) / precise);
                //最新价格
                String price = packet.getFieldString((byte) 49);
                stocks.get(pos).setNewPrice(Float.parseFloat(price) / precise);
                //总股本
                float totalStockValue = Float.parseFloat((packet
                        .getFieldString((byte) 8)))
                        * 10000;
                if (stocks.get(pos).getCodeInfo().getMarket() == 8192) {
                    totalStockValue *= 100;
                }
                stocks.get(pos).setCapitalizationTotal(totalStockValue);

                // Seq follows the record's index in the reply, which defines the default order
                // until a pin gives a negative seq.
                stocks.get(pos).setSeq(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
        //推送
        H5DataCenter.getInstance().loadListRealtimeAotoPushStop(stocks, pushHandler, "");
    }
    /**
     * Reloads only when runtime config "mystock_change_jug" is "true", then sets it to "false", so
     * each change triggers one reload.
     */
    public void refreshIfChanged() {
        String isChange = WinnerApplication.getInstance().getRuntimeConfig().getConfig("mystock_change_jug");
        if("true".equals(isChange)){
            stocks.clear();
            listAdapter.notifyDataSetChanged();
            resetState();
            WinnerApplication.getInstance().getRuntimeConfig().setConfig("mystock_change_jug","false");
        }
    }

	@Override
	public void receiveAuto(Realtime realtime) {
	}
}
