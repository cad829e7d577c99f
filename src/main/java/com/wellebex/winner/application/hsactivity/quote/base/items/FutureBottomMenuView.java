/*
 * Bottom menu bar of a futures quote page. It routes each tap to a trading action once setStock
 * has supplied the contract, and once setHeadAndDetail has supplied the detail page for fast
 * trading. The order button opens a BottomDialog whose entries initViews builds from the
 * trade-system config, and the chosen entry's text selects the action. openTradePage picks the
 * target page from the code type and login state and hands it to ForwardUtils, while
 * openFastBuySell pops up the quick-order keyboard. A logged-in tap on the add or huaxian button
 * asks for tradable lots, and netHandler parses the 1503 reply into the buy and sell amount
 * fields.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.FastBuySellKeyBoardView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 期货报价页底部菜单
 *
 */
public class FutureBottomMenuView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "FutureBottomMenuView";

    private TextView addMyStockText;
    private LinearLayout orderLayout;
    private LinearLayout priceHintLayout;
    private LinearLayout fastBuyLayout;
    private LinearLayout huaxianLayout;
    private BottomDialog bottomDialog;
    /**
     * 报价界面头部view
     */
    public ColligateHeadView colligateHeadView;
    /**
     * 股票详情页
     */
    public StockDetailActivity stockDetailActivity;
    /**
     * 快速买入卖出键盘
     */
    public FastBuySellKeyBoardView fastBuySellKeyBoardView;
    /**
     * 股票实例
     */
    public Stock stock;

    /**
     * Texts of the BottomDialog entries in display order. The dialog callback looks up the tapped
     * entry by its index in this list, so these strings must match the checks in onClick.
     */
    ArrayList<String> menuItems = new ArrayList<String>();

    /**
     * 基础构造函数
     *
     * @param context 关联的上下文信息
     */
    public FutureBottomMenuView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 关联的上下文信息
     * @param attrs   属性值
     */
    public FutureBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before bindListeners, because bindListeners uses the views that
        // initViews finds.
        initViews(context);
        bindListeners();
    }


    /**
     * 初始化view
     *
     * @param context 上下文信息
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.quote_future_bottom_menu_layout, this, true);
        addMyStockText = (TextView) findViewById(R.id.add_my_stock_text);
        huaxianLayout = (LinearLayout) findViewById(R.id.huaxian_layout);
        orderLayout = (LinearLayout) findViewById(R.id.order_layout);
        priceHintLayout = (LinearLayout) findViewById(R.id.price_hint_layout);
        // The dialog is created once here, so a tap on the order button only has to set a callback
        // and show it.
        bottomDialog = new BottomDialog(getContext(), false);
        fastBuyLayout = (LinearLayout) findViewById(R.id.fast_buy_layout);
        TradeSysConfig config = new TradeSysConfig(getContext());
        // the constructor loads the config file.
        menuItems.add("交易");
        // Each extra entry is added only when its config item, looked up by id in the map from
        // getConfigItems, is enabled.
        if (((TradeSysConfig.TradeSysConfigItem) config.getConfigItems().get("2-8-16")).isEnabled()) {
            menuItems.add("条件单");
        }
        if (((TradeSysConfig.TradeSysConfigItem) config.getConfigItems().get("2-8-17")).isEnabled()) {
            menuItems.add("取消");
        }
        // setMenuItems is called whether or not "取消" was added.
        bottomDialog.setMenuItems(menuItems);
    }

    /**
     * 绑定事件
     */
    protected void bindListeners() {
        orderLayout.setOnClickListener(this);
        priceHintLayout.setOnClickListener(this);
        fastBuyLayout.setOnClickListener(this);
        huaxianLayout.setOnClickListener(this);
        addMyStockText.setOnClickListener(this);
    }

    /**
     * 处理底部各按钮的点击
     */
    @Override
    public void onClick(View view) {
        // Every trading path below reads stock, so setStock must be called before the bar can be
        // tapped.
        switch (view.getId()) {
            case R.id.add_my_stock_text:
            case R.id.huaxian_layout:
                // Continuous contracts cannot be ordered, so the toast ends the tap before any
                // request or navigation.
                if (Tool.isContinuousContract(stock.getCodeInfo())) {
                    Tool.showToast("连续合约不允许下单委托");
                    return;
                }
                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    // Only a logged-in session queries tradable amounts, and the reply arrives on
                    // netHandler. Logged-out users go straight to openTradePage.
                    RequestAPI.queryFutureEnableAmount(netHandler);
                } else {
                    openTradePage();
                }
                break;
            case R.id.order_layout:
                // The callback is replaced on every tap and reads the current stock and menuItems.
                // menuid is used as the index of the chosen entry.
                bottomDialog.setDialogCallback(new BottomDialog.Dialogcallback() {
                    @Override
                    public void dialogdo(int menuid) {
                        if (menuItems != null) {
                            if ("交易".equals(menuItems.get(menuid))) {
                                if (Tool.isContinuousContract(stock.getCodeInfo())) {
                                    Tool.showToast("连续合约不允许下单委托");
                                    return;
                                }
                                openTradePage();
                            }
                            if ("条件单".equals(menuItems.get(menuid))) {
                                if (Tool.isContinuousContract(stock.getCodeInfo())) {
                                    Tool.showToast("连续合约不允许下单委托");
                                    return;
                                }
                                // Condition orders open ConditionOrderQueryActivity with a URL
                                // built from the contract code, forwarded under the same 2-8-16 id
                                // that gates the menu entry. Without login the trade page opens
                                // instead.
                                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                                    String code = stock.getCode();
                                    Intent intent = new Intent(getContext(), ConditionOrderQueryActivity.class);
                                    intent.putExtra("title", "条件单");
                                    intent.putExtra("URL", Tool.buildConditionOrderUrl(code));
                                    ForwardUtils.forward(getContext(), "2-8-16", intent);
                                } else {
                                    openTradePage();
                                }
                            }
                            if ("止盈止损".equals(menuItems.get(menuid))) {
                                if (Tool.isContinuousContract(stock.getCodeInfo())) {
                                    Tool.showToast("连续合约不允许下单委托");
                                    return;
                                }
                                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                                    Tool.showMessage(getContext(), "模块建设中");
                                } else {
                                    openTradePage();
                                }
                            }
                            if ("取消".equals(menuItems.get(menuid))) {
                                ;
                            }
                        }

                    }
                });
                // The dialog is shown only after the callback is set, so a choice always reaches
                // the callback from this tap.
                bottomDialog.showDialog();
                break;
            case R.id.price_hint_layout:
                Tool.showToast("价格提醒功能，待处理");
                break;
            case R.id.fast_buy_layout:
                if (Tool.isContinuousContract(stock.getCodeInfo())) {
                    Tool.showToast("连续合约不允许下单委托");
                    return;
                }
                openFastBuySell();
                break;
            default:
                break;
        }

    }

    /**
     * 打开交易页
     */
    public void openTradePage() {
        // One intent is filled by whichever branch matches and is handed to ForwardUtils together
        // with that branch's page id.
        Intent intent = new Intent();
        // The checks run in a fixed order and the first match wins: the 9729 code type, then
        // trade-home types, extra trade-home types, futures by stock type code, the 7168 group,
        // options, and finally the generic trade forward.
        if (stock.getCodeType() == 9729) {
            // A logged-in session must be a normal account. When the user is not logged in, the
            // forward still happens.
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                if (!WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isNormalAccount()) {
                    Tool.showToast("请切换到普通交易账号,再重新操作");
                    return;
                }
            }
            intent.putExtra("index", 1);
            intent.putExtra("stock_key", stock);
            intent.putExtra("trade_is_buy_key", true);
            ForwardUtils.forwardWithSession(getContext(), "1-21-39", intent);
            return;
        }
        if (Tool.isTradeHomeCodeType(stock.getCodeType())) {
            intent.putExtra("index", 0);
            ForwardUtils.forwardWithSession(getContext(), null, intent);
        } else if (Tool.isTradeHomeExtraCodeType(stock.getCodeType())) {
            intent.putExtra("index", 0);
            ForwardUtils.forwardWithSession(getContext(), null, intent);
        } else if (Tool.isFutureStockType(stock.getStockTypeCode())) {
            // Futures trading is offered only when the app type is future. Other builds stop here
            // with a toast.
            if (!WinnerApplication.getInstance().getRequirmentConfig().getAppType().equals("future")) {
                Tool.showToast("本版本暂不支持期货交易");
                return;
            }
            // The stock is cached in FutureTradeView before forwarding, besides being put into the
            // intent.
            FutureTradeView.cacheStock(stock);
            intent.putExtra("toActivityId", "trade");
            intent.putExtra("stock_key", stock);
            // With asset_view off, only login decides: a logged-out user goes to 1-21-1 and a
            // logged-in user to 1-4 with the stock intent. With asset_view on, a blank client_id
            // goes to 1-49, a client_id without login goes to 1-21-1, and a client_id with login
            // falls through to the 1-4 forward below.
            if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view") && !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {// 未登录
                ForwardUtils.forwardTo(getContext(), "1-21-1");
                return;
            } else if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view") && WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {//已登录
                ForwardUtils.forwardWithSession(getContext(), "1-4", intent);
                return;
            } else {
                if (getisBaDi() && !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    ForwardUtils.forwardTo(getContext(), "1-21-1");
                    return;
                } else if (!getisBaDi()) {
                    ForwardUtils.forwardTo(getContext(), "1-49");
                    return;
                }
            }
            ForwardUtils.forwardWithSession(getContext(), "1-4", intent);
        } else if (7168 == (stock.getCodeType() & 0xFF00)) {
            if (WinnerApplication.getInstance().getTradeSysConfig().getConfigItem("1-21-30") != null) {
                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    if (!WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isNormalAccount()) {
                        Tool.showToast("请切换到普通交易账号,再重新操作");
                        return;
                    }
                }
                intent.putExtra("index", "2");
                intent.putExtra("stock_key", stock);
                intent.putExtra("trade_is_buy_key", true);
                ForwardUtils.forwardWithSession(getContext(), "1-21-30-3", intent);
            } else {
                Tool.showToast("本版本暂不支持股转交易");
            }
        } else if (Tool.isOptionCodeType(stock.getCodeType())) {
            intent.putExtra("stock_key", stock);
            intent.putExtra("trade_is_buy_key", true);
            intent.putExtra("login_trade_type", String.valueOf(4));
            ForwardUtils.forwardWithSession(getContext(), "1-21-24", intent);

        } else {
            // Any other type falls back to the generic trade forward, which requires the view's
            // context to be an Activity.
            ForwardUtils.forwardTrade((Activity) getContext(), stock, true, false, -1.0);
        }
    }

    /**
     * Returns true when the runtime config holds a non-blank client_id. openTradePage uses it to
     * route futures users when asset_view is on.
     */
    public boolean getisBaDi() {
        return !Tool.isBlank(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id"));
    }

    /**
     * 设置报价界面头部view和详情页
     *
     * @param headView     报价界面头部view
     * @param stockDetails 详情页
     */
    public void setHeadAndDetail(final ColligateHeadView headView, final StockDetailActivity stockDetails) {
        // Of these two, only stockDetailActivity is read in this class, by openFastBuySell, so it
        // must be set before the fast-buy button is tapped.
        this.colligateHeadView = headView;
        this.stockDetailActivity = stockDetails;
    }

    /**
     * 打开快速买入卖出键盘
     */
    public void openFastBuySell() {
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            // A new keyboard is built on every open, so nothing from an earlier keyboard carries
            // over.
            fastBuySellKeyBoardView = new FastBuySellKeyBoardView((Activity) getContext());
            // the detail's contract, then its quote: the contract's code message clears the prices
            fastBuySellKeyBoardView.setStock(stock);
            fastBuySellKeyBoardView.setQuotePacket(stockDetailActivity.realTimepacket);
            fastBuySellKeyBoardView.toggleKeyBoard();
            // the positions, for 平仓: the detail's 1503 answer hands them to the pop-up, then the quote again
            RequestAPI.requestFuturesHoldings(stockDetailActivity.mHandler);
        } else {
            //提示登录
            Intent intent = new Intent();
            // Without login, the 1-21-1 page is opened with from_activity_id set to 1-6.
            intent.putExtra("from_activity_id", "1-6");
            ForwardUtils.forward(getContext(), "1-21-1", intent);
        }
    }

    /**
     * 设置股票
     *
     * @param stock2
     */
    public void setStock(Stock stock2) {
        this.stock = stock2;
    }

    /**
     * netHandler fills these fields from the 1503 reply. They keep their last values between
     * replies and when a row's enable_amount does not parse, and entrustBs holds the entrust_bs
     * text of the last matching row.
     */
    int buyEnableAmount;
    int sellEnableAmount;
    String entrustBs = "0";

    public void setHand(int multiplier) {
    }

    /**
     * Receives the reply to queryFutureEnableAmount started in onClick, and casts each message
     * object to INetworkEvent.
     */
    private HsHandler netHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            INetworkEvent event = (INetworkEvent) msg.obj;
            // A non-zero return code is a failure. It is logged, and for every function except
            // 1003 the error text is shown in a toast with the function id appended.
            if (event.getReturnCode() != 0) {// 失败
                HsLog.log(String.valueOf(event.getReturnCode()));
                if (event.getFunctionId() != 1003) {
                    String info = event.getErrorInfo();
                    Toast.makeText(getContext(), info + event.getFunctionId(), Toast.LENGTH_SHORT).show();
                }
            } else {// 成功
                int funcId = event.getFunctionId();
                if (event.getMessageBody() != null) {
                    if (funcId == 1503) {// 期货可开手数
                        TradeQuery dataPacket = new TradeQuery(event.getMessageBody());
                        // Rows are matched to the current contract by code, ignoring case, and
                        // rows for other contracts are skipped. Each matching row overwrites the
                        // amount for its direction.
                        String stockCode = stock.getCodeInfo().getCode();
                        for (int i = 0; i < dataPacket.getRowCount(); i++) {
                            dataPacket.setRowIndex(i);
                            if (dataPacket.getStringValue("contract_code").equalsIgnoreCase(stockCode)) {
                                entrustBs = dataPacket.getStringValue("entrust_bs");
                                if ("买入".equals(entrustBs)) {
                                    try {
                                        buyEnableAmount = Integer.parseInt(dataPacket.getStringValue("enable_amount"));
                                    } catch (Exception e) {
                                    }
                                } else if ("卖出".equals(entrustBs)) {
                                    try {
                                        sellEnableAmount = Integer.parseInt(dataPacket.getStringValue("enable_amount"));
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        int buyhand = buyEnableAmount;
                        int sellhand = sellEnableAmount;
                    }
                }
            }
        }

        @Override
        public void errorResult() {

        }
    };

}
