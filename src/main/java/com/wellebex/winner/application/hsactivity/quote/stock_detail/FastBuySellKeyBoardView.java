/*
 * A popup for fast futures orders from a stock detail screen. It keeps buy, sell and current price
 * texts for the price label chosen in priceInput. These are fed by a Realtime through updateQuote
 * or by a QuoteRealTimePacket through setQuotePacket, and formatted to the stock's price decimals.
 * Setting the stock reloads its cached code information, which fixes the price step, exchange flag
 * and contract code and fills the soft keyboard's price data. The buttons call submitOrder, which
 * validates and hands off to sendEntrust. Like the other requests, that order is sent with the $9
 * handler, whose 1503 reply, along with setTradeQuery, supplies the hold amounts.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeAccountUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FastBuySellKeyBoardView extends PopupWindow implements android.view.View.OnClickListener {

    Activity activity;
    private View contentView;
    private View layoutView;

    public MySoftKeyBoard softKeyBoard;
    /**
     * Last height read from the soft keyboard by the text watchers and applied as the popup's
     * bottom margin.
     */
    int keyboardHeight;

    LinearLayout popLayout;

    /**
     * Amount text that submitOrder parses; the amount watcher stores the typed value or "1" when
     * the field is empty.
     */
    String entrustAmountText = "1";
    /**
     * Price text of the order being built. submitOrder takes it from the fast buy or sell view and
     * sendEntrust checks it again.
     */
    private String entrustPrice = "";
    /**
     * buyPriceText, sellPriceText and currentPriceText are recomputed by updatePriceDisplay and
     * updatePriceByPacket. Each is empty when no usable price is known.
     */
    String buyPriceText;
    String sellPriceText;
    String currentPriceText;
    /**
     * Slot order matters: queuePriceLabel, oppositePriceLabel, marketPriceLabel, latestPriceLabel,
     * overPriceLabel. The price updaters and sendEntrust compare priceInput's text against these
     * indexes.
     */
    private String[] priceLabels = new String[]{queuePriceLabel, oppositePriceLabel, marketPriceLabel, latestPriceLabel, overPriceLabel};
    private static String queuePriceLabel = "排队价";
    private static String oppositePriceLabel = "对手价";
    private static String marketPriceLabel = "市价";
    private static String latestPriceLabel = "最新价";
    private static String overPriceLabel = "超价";

    public Stock stock;
    /**
     * Price source used when no realtime is set, and for limit prices in the keyboard values and
     * in the packet path's market label.
     */
    public QuoteRealTimePacket quotePacket = null;
    public Realtime realtime = null;
    /**
     * Set when code information or a bail reply arrives; submitOrder reads it.
     */
    boolean hasCodeMessage = false;
    /**
     * Exchange type such as "F1" to "F5". While it is null or empty, the close button does
     * nothing, and sendEntrust refuses a blank value.
     */
    String exchangeFlag = null;
    /**
     * Contract code from code information or the bail reply. Orders and the max-hands query stop
     * while it is null.
     */
    String contractCode;
    /**
     * Hold amounts for this contract, filled by updateHoldAmounts or the handler's 1503 scan. A
     * close uses the opposite side's amounts.
     */
    int buyEnableAmount;
    int sellEnableAmount;
    int buyTodayOpenAmount;
    int sellTodayOpenAmount;
    /**
     * Side of the last matched position row. An empty value makes the current price read "无仓位" in
     * both price updaters.
     */
    String entrustBs = "0";
    /**
     * Amount of the last parsed order; the handler subtracts todayOpenAmount from it for the
     * second part of a split close.
     */
    int entrustAmount = 0;
    /**
     * When true, sendEntrust stops every close with a dialog before sending.
     */
    private boolean needSelectPosition = false;

    EditText amountInput;
    EditText priceInput;

    /**
     * Price step from code information, or 0 without it. The over-price label adds it to the ask
     * and takes it from the bid.
     */
    float priceOffset = 0;

    /**
     * Price values handed to the soft keyboard: four entries on the realtime paths, five on the
     * quote-packet paths.
     */
    String[] keyboardValues;

    TextView fastBuyPriceView;
    TextView fastSellPriceView;
    TextView pingCangPriceView;
    TextView pingCangPriceTip;

    /**
     * Today's opened amount on the side a close reduces. submitOrder sets it, and sendEntrust caps
     * F3 and F5 closes to it.
     */
    int todayOpenAmount = 0;

    /**
     * Maximum open hands passed to the keyboard, set by setMaxOpenHands or the handler's 1003
     * reply.
     */
    int maxOpenHands = 0;

    /**
     * Split-close state. needRetryPing marks a first part capped at todayOpenAmount,
     * pendingEntrustType keeps its side, and closeYesterdayPending marks the second part in
     * flight.
     */
    boolean closeYesterdayPending = false;
    String pendingEntrustType;
    boolean needRetryPing = false;

    TradeQuery tradeQuery;

    /**
     * 1 after toggleKeyBoard shows the popup, 0 after it dismisses it.
     */
    public int visibilityState = 0;
    private LinearLayout cangLayout;
    public static final int animStyleDialog = android.R.style.Animation_Dialog;
    private static final int animStyleInputMethod = android.R.style.Animation_InputMethod;
    /**
     * Platform releases whose version string starts with "1." get the dialog animation; others get
     * the input-method animation.
     */
    private int animStyle = Build.VERSION.RELEASE.startsWith(
            "1.") ? animStyleDialog : animStyleInputMethod;
    private List<String> accountList;

    private RelativeLayout amountLayout;
    private RelativeLayout priceTypeLayout;

    /**
     * Receives the amount or price EditText after each edit in it.
     */
    public interface OnEditTextTansferListener {
        void transferEditTextData(EditText amountEdittext);
    }

    OnEditTextTansferListener transferListener;

    /**
     * A null query falls back to the session's holding query keyed by account prefix plus suffix.
     * Hold amounts are then recomputed, which does nothing unless the stock with its code info is
     * already set.
     */
    public void setTradeQuery(TradeQuery tradeQuery) {
        if (tradeQuery != null) {
            this.tradeQuery = tradeQuery;
        } else {
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            String accountKey = session.getAccountPrefix() + session.getAccountSuffix();
            this.tradeQuery = session.getHoldingQuery(accountKey);
        }
        updateHoldAmounts(this.tradeQuery);
    }

    public void setMaxOpenHands(int maxOpenHands) {
        this.maxOpenHands = maxOpenHands;
    }

    /**
     * Every request from this view is sent with this handler, and the price updaters and
     * setBottomMargin post their runnables through it.
     */
    @SuppressLint("HandlerLeak")
    public HsHandler handler = new FastBuySellKeyBoardView$9(this);

    /**
     * Static bridges that let the handler and the price watcher reach the private price updaters.
     */
    static void access$28300(FastBuySellKeyBoardView view, QuoteRealTimePacket packet) {
        view.updatePriceByPacket(packet);
    }

    static void access$28400(FastBuySellKeyBoardView view, Realtime realtime) {
        view.updatePriceDisplay(realtime);
    }

    public FastBuySellKeyBoardView(Activity activity) {
        this.activity = activity;
        // The views must exist before bindListeners looks them up and attaches listeners.
        initView();
        bindListeners();
    }

    /**
     * Clears the side and the four buy/sell amounts before a position scan, here and in the
     * handler's 1503 reply.
     */
    void resetHoldAmounts() {
        entrustBs = "";
        buyEnableAmount = 0;
        sellEnableAmount = 0;
        buyTodayOpenAmount = 0;
        sellTodayOpenAmount = 0;
    }

    /**
     * Scans the position rows for the stock's formatted code and fills the four hold amounts from
     * today_open_amount and real_amount. A side counts as held only when real_amount parses to a
     * positive number. With no stock, code info or query, nothing changes, not even the reset.
     */
    private void updateHoldAmounts(TradeQuery tradeQuery) {
        if (this.stock == null || this.stock.getCodeInfo() == null) {
            return;
        }
        String stockCode = Tool.formatCode(this.stock.getCodeInfo().getCode());
        boolean hasBuy = false;
        boolean hasSell = false;
        if (tradeQuery == null) {
            return;
        }
        resetHoldAmounts();
        for (int j = 0; j < tradeQuery.getRowCount(); j++) {
            tradeQuery.setRowIndex(j);
            String tradeCode = tradeQuery.getStringValue("contract_code");
            HsLog.debug(stockCode + "       " + tradeCode);
            // Matching is case-insensitive. When several rows match one side, the last one decides
            // its amounts.
            if (tradeCode.equalsIgnoreCase(stockCode)) {
                entrustBs = tradeQuery.getStringValue("entrust_bs");
                // "买入" or "1" selects the buy side, and "卖出" or "2" the sell side. Other values
                // keep all amounts at zero.
                if ("买入".equals(entrustBs) || entrustBs.equals("1")) {
                    try {
                        buyTodayOpenAmount = Integer.parseInt(tradeQuery.getStringValue("today_open_amount"));
                    } catch (Exception e) {
                        buyTodayOpenAmount = 0;
                    }

                    try {
                        buyEnableAmount = Integer.parseInt(tradeQuery.getStringValue("real_amount"));
                        hasBuy = true;
                    } catch (Exception e) {
                        hasBuy = false;
                    }
                    if (buyEnableAmount <= 0) {
                        hasBuy = false;
                    }
                } else if ("卖出".equals(entrustBs) || entrustBs.equals("2")) {
                    try {
                        sellTodayOpenAmount = Integer.parseInt(tradeQuery.getStringValue("today_open_amount"));
                    } catch (Exception e) {
                        sellTodayOpenAmount = 0;
                    }

                    try {
                        sellEnableAmount = Integer.parseInt(tradeQuery.getStringValue("real_amount"));
                        hasSell = true;
                    } catch (Exception e) {
                        hasSell = false;
                    }
                    if (sellEnableAmount <= 0) {
                        hasSell = false;
                    }
                }
            }
        }
        // The runnable receives hasSell before hasBuy; loadCodeMessage then runs on the formatted
        // code.
        handler.post(new FastBuySellKeyBoardView$1(this, hasSell, hasBuy));
        loadCodeMessage(stockCode);
    }

    /**
     * Needs a stock with code info, and reruns loadCodeMessage on its raw code.
     */
    private void reloadCode() {
        if (this.stock == null || this.stock.getCodeInfo() == null) {
            return;
        }
        loadCodeMessage(this.stock.getCodeInfo().getCode());
    }

    /**
     * Skin type 1 inflates fast_sell_buy_dialog, and any other type the night layout. The popup is
     * touchable but not focusable and not dismissed by outside touches.
     */
    public void initView() {
        int skinType = ColorUtils.refreshSkinType();
        if (skinType == 1) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.fast_sell_buy_dialog, null);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.fast_sell_buy_dialog_night, null);
        }
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(animStyle);
        setHeight(200);
        setWidth(300);
        setContentView(contentView);
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);

        popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        amountInput = (EditText) contentView.findViewById(R.id.et_input_amount);
        priceInput = (EditText) contentView.findViewById(R.id.et_input_price_data);
        fastBuyPriceView = (TextView) contentView.findViewById(R.id.tv_fast_buy_price);
        fastSellPriceView = (TextView) contentView.findViewById(R.id.tv_fast_sell_price);
        pingCangPriceView = (TextView) contentView.findViewById(R.id.tv_ping_cang_price);
        cangLayout = (LinearLayout) contentView.findViewById(R.id.ll_cang);
        amountLayout = (RelativeLayout) contentView.findViewById(R.id.rl_amount);
        priceTypeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_price_type);
        pingCangPriceTip = (TextView) contentView.findViewById(R.id.tv_pingcang_price);
    }

    private void bindListeners() {
        amountInput.setOnClickListener(this);
        contentView.findViewById(R.id.bt_ping_duo).setOnClickListener(this);
        contentView.findViewById(R.id.bt_ping_kong).setOnClickListener(this);

        contentView.findViewById(R.id.ll_ping_cang).setOnClickListener(this);
        contentView.findViewById(R.id.ll_fast_sell).setOnClickListener(this);
        contentView.findViewById(R.id.ll_fast_buy).setOnClickListener(this);
        amountLayout.setOnClickListener(this);
        priceTypeLayout.setOnClickListener(this);

        // One keyboard of type 4 serves both fields and is tied to this popup window.
        softKeyBoard = new MySoftKeyBoard(activity, 4);
        softKeyBoard.registerEditText(amountInput);
        softKeyBoard.registerEditText(priceInput);
        softKeyBoard.setOwnerWindow(this);
        softKeyBoard.setKeyBoardType(4);

        amountInput.setTag("pire");
        priceInput.setTag("num");
        // The label is set before the watchers are added below, so this first value triggers no
        // watcher. currentPriceText starts as the label itself.
        priceInput.setText(lastPriceType);
        currentPriceText = priceInput.getText().toString();
        softKeyBoard.setKeyBoardStatus(new FastBuySellKeyBoardView$2(this));

        amountInput.addTextChangedListener(new FastBuySellKeyBoardView$3(this, 10, -1));
        priceInput.addTextChangedListener(new FastBuySellKeyBoardView$4(this, 10, -1));
        // This listener replaces the one this view set on amountInput at the top of the method.
        amountInput.setOnClickListener(new FastBuySellKeyBoardView$5(this));

        priceInput.setOnClickListener(new FastBuySellKeyBoardView$6(this));
        // Starts with no bottom margin until the keyboard reports its height.
        setBottomMargin(0);
    }

    /**
     * Stores the realtime and stock first, because reloadCode and updatePriceDisplay both read
     * them.
     */
    public void updateQuote(Realtime nt, Stock s, ColligateHeadView headView) {
        this.realtime = nt;
        this.stock = s;
        reloadCode();

        updatePriceDisplay(nt);
    }

    /**
     * The close button acts on pingCangPriceView's text. "平多" sells to close, "平空" buys to close,
     * and "锁仓平" toggles the lock panel between VISIBLE and INVISIBLE without ordering. While there
     * is no exchange flag, it does nothing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_ping_cang) {
            String openCloseFlag = pingCangPriceView.getText().toString();
            if (exchangeFlag == null || "".equals(exchangeFlag)) {
                return;
            }
            if ("平多".equals(openCloseFlag)) {
                submitOrder("卖出", "平仓");
                WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            } else if ("平空".equals(openCloseFlag)) {
                submitOrder("买入", "平仓");
                WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            } else if ("锁仓平".equals(openCloseFlag)) {
                if (cangLayout.getVisibility() == View.VISIBLE) {
                    cangLayout.setVisibility(View.INVISIBLE);
                } else {
                    cangLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (i == R.id.ll_fast_sell) {
            hideCangLayout();
            if (stock == null) {
                return;
            }
            // Fast buy and sell open a position unless the contract is continuous and
            // Tool.isFuture rejects the stock type; only that case shows the refusal toast.
            if (!Tool.isContinuousContract(stock.getCodeInfo()) || Tool.isFuture(stock.getStockTypeCode())) {
                submitOrder("卖出", "开仓");
                WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            } else {
                Tool.showToast("连续合约不允许下单委托");

            }
        } else if (i == R.id.ll_fast_buy) {
            hideCangLayout();
            if (stock == null) {
                return;
            }
            if (!Tool.isContinuousContract(stock.getCodeInfo()) || Tool.isFuture(stock.getStockTypeCode())) {
                submitOrder("买入", "开仓");
                WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            } else {
                Tool.showToast("连续合约不允许下单委托");

            }
        } else if (i == R.id.bt_ping_kong) {
            submitOrder("买入", "平仓");
            WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            hideCangLayout();
        } else if (i == R.id.bt_ping_duo) {
            submitOrder("卖出", "平仓");
            WinnerApplication.getInstance().getTradeInfoConfig().setNeedRefresh(true);
            hideCangLayout();
        } else if (i == R.id.rl_amount) {
            amountInput.requestFocus();
            hideCangLayout();
        } else if (i == R.id.rl_price_type) {
            hideCangLayout();
        }
    }

    /**
     * Each check stops with a toast at the first failure. The price comes from the fast buy view
     * for "买入" and the fast sell view for "卖出". A close above the opposite side's enable amount
     * shows a confirm dialog whose $7 listener gets the same arguments, and returns. Otherwise
     * sendEntrust gets the parsed amount.
     */
    public void submitOrder(String entrustBs, String openCloseFlag) {
        if (!checkTradeAllowed()) {
            return;
        }

        // The stock code is lower-cased here, while sendEntrust builds the packet from
        // contractCode instead.
        String stockCode = stock.getCode().toLowerCase();

        if (TextUtils.isEmpty(stockCode)) {
            Tool.showToast(R.string.codeisforbidden);
            return;
        }

        if (TextUtils.isEmpty(entrustAmountText)) {
            Tool.showToast(R.string.input_amount);
            return;
        }

        if (hasCodeMessage && TextUtils.isEmpty(stockCode)) {
            Tool.showToast(R.string.codebackisnull);
            loadCodeMessage(stock.getCodeInfo().getCode());
            hasCodeMessage = false;
            return;
        }
        if (!hasCodeMessage && TextUtils.isEmpty(stockCode)) {
            Tool.showToast(R.string.codeisforbidden);
            return;
        }
        int amountAllow = 0;
        if ("买入".equals(entrustBs)) {
            entrustPrice = fastBuyPriceView.getText().toString();
        } else if ("卖出".equals(entrustBs)) {
            entrustPrice = fastSellPriceView.getText().toString();
        }
        // Any side other than "买入" or "卖出" keeps the previous entrustPrice.
        HsLog.debug("快买快卖-委托价格getText：", entrustPrice);

        if (TextUtils.isEmpty(entrustPrice)) {
            Tool.showToast(R.string.priceisnull);
            return;
        }
        // Closing with a buy uses the short position, closing with a sell uses the long one
        if ("买入".equals(entrustBs)) {
            amountAllow = sellEnableAmount;
            todayOpenAmount = sellTodayOpenAmount;
        } else if ("卖出".equals(entrustBs)) {
            amountAllow = buyEnableAmount;
            todayOpenAmount = buyTodayOpenAmount;
        }
        if (TextUtils.isEmpty(entrustAmountText)) {
            Tool.showToast(R.string.amountisnull);
            return;
        } else {
            try {
                entrustAmount = Integer.parseInt(entrustAmountText);
                // Zero is refused. The hold check applies only to closes, so opens ignore hold
                // amounts. For example, selling 5 to close with buyEnableAmount 3 shows the
                // confirm dialog.
                if (entrustAmount == 0) {
                    Tool.showToast(R.string.amountiszero);
                    return;
                } else if (entrustAmount > amountAllow && "平仓".equals(openCloseFlag)) {
                    FutureTradeDialog.getInstance().setContent(activity, 1, "平仓数量超出可用数量,是否继续?");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                            new FastBuySellKeyBoardView$7(this, entrustBs, openCloseFlag, stockCode));
                    return;
                }
                sendEntrust(entrustBs, openCloseFlag, stockCode, entrustAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Tool.showToast(R.string.amountiserror);
                return;
            }
        }
    }

    /**
     * Builds and sends one futures entrust. It derives a missing exchange flag, requires a
     * positive valid price and a contract code, and sets side, open/close direction and hedge type
     * "0". It attaches the first futures account for the exchange, or starts an account query when
     * none is cached, and a seat only when exactly one exists. F3 and F5 closes may be capped and
     * switched to direction "4", and the market label rewrites the price before sending.
     */
    public void sendEntrust(String eBs, String openCloseFlag, String codeText, int amount) {
        FutsEntrustConfirmPacket fec = new FutsEntrustConfirmPacket();

        fec.putString("opposite_flag", "0");

        // This is the same market-type table as the bail reply. An unknown type leaves the flag
        // blank, which is refused further down.
        if (Tool.isTrimEmpty(exchangeFlag)) {
            int type = MarketTypeUtils.getStandardType(stock.getCodeInfo().getCodeType());
            if (Tool.isTrimEmpty(exchangeFlag)) {
                if (type == 17152) {
                    exchangeFlag = "F1";
                } else if (type == 16640) {
                    exchangeFlag = "F2";
                } else if (type == 16896) {
                    exchangeFlag = "F3";
                } else if (type == 17664) {
                    exchangeFlag = "F4";

                } else if (type == 17920) {
                    exchangeFlag = "F5";
                }
            }
        }

        if (TextUtils.isEmpty(entrustPrice)) {
            Tool.showToast(R.string.priceisnull);
            return;
        }

        try {
            // "0" or "-1" is refused here, while "3500.2" passes on to Tool.isInvalidPrice.
            double price = Double.parseDouble(entrustPrice);
            if (price <= 0) {
                Tool.showToast(R.string.priceisnull);
                return;
            }
        } catch (NumberFormatException e) {
            Tool.showToast(R.string.priceisnull);
            return;
        }

        if (Tool.isInvalidPrice(entrustPrice)) {
            Tool.showToast(R.string.priceisnull);
            return;
        }


        if (contractCode == null) {
            Tool.showToast("合约代码不存在");
            return;
        }
        // Cached code information supplies the contract code. Without it, F2, F3 and F5 send the
        // code lower-case and other exchanges upper-case.
        CodeMessage codeMes = Tool.getCodeMessage(contractCode);
        if (codeMes != null) {
            fec.setContractCode(codeMes.getContractCode());
        } else if ("F3".equals(exchangeFlag) ||
                "F2".equals(exchangeFlag) || "F5".equals(exchangeFlag)) {
            fec.setContractCode(contractCode.toLowerCase());
        } else {
            fec.setContractCode(contractCode.toUpperCase());
        }
        fec.setEntrustBs(toBuySellFlag(eBs));
        fec.setFuturesDirection(toOpenCloseFlag(openCloseFlag));
        fec.setHedgeType("0");

        // The amount is set here and may be lowered below for a split close.
        fec.setEntrustAmount("" + amount);
        HsLog.debug("快买快卖-委托价格：", entrustPrice);
        fec.setFutuEntrustPrice(entrustPrice);

        if (Tool.isTrimEmpty(exchangeFlag)) {
            Tool.showToast("交易所标志异常");
            return;
        }
        // With no futures account map the method returns without any message.
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccounts() == null) {
            return;
        }

        fec.setFutuExchType(exchangeFlag);
        accountList = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccounts().get(exchangeFlag);

        // With no account list for this exchange, an account query is started and the packet still
        // goes out without an account.
        if(accountList == null){
            TradeAccountUtils.queryAccounts((TradeAccountUtils.ICompletedNotification) null);
        }else{
            fec.setFuturesAccount(accountList.get(0));
        }
        List<Session.SeatModel> sModelList = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(exchangeFlag);

        // A seat is set only when exactly one seat exists for the exchange.
        if (sModelList != null && sModelList.size() == 1) {
            fec.setSeatNo(sModelList.get(0).getSeatNo());
        }

        if (needSelectPosition && "平仓".equals(openCloseFlag)) {
            FutureTradeDialog.getInstance().setContent(activity, 0, "请先在持仓列表中选择要平仓的合约");
            FutureTradeDialog.getInstance().show();
            return;
        }
        // F3 and F5 closes with hands opened today send direction "4". When the amount exceeds
        // today's hands, this order is capped to them and needRetryPing is set. For F3 the handler
        // then sends the rest: 5 with 3 today sends 3 now and 2 after success. The second part
        // runs with closeYesterdayPending set, so it skips this block and keeps direction "2".
        if (("F3".equals(exchangeFlag) || "F5".equals(exchangeFlag)) && "平仓".equals(openCloseFlag) && todayOpenAmount > 0 && !closeYesterdayPending) {
            if (amount > todayOpenAmount) {
                fec.setEntrustAmount("" + todayOpenAmount);
                needRetryPing = true;
                pendingEntrustType = eBs;

            }
            fec.setFuturesDirection("4");
        }

        // With the market label (slot 2) outside F3 and F5, the price is sent as "0" with
        // time_condition "3". entrust_prop is "FG" for F4 and "F1" otherwise, and any other label
        // keeps entrustPrice.
        if (priceInput.getText().toString().equals(priceLabels[2]) && (!"F3".equals(exchangeFlag) && !"F5".equals(exchangeFlag))) {
            // 选择市价
            fec.setFutuEntrustPrice("0");
            fec.putString("time_condition", "3");
            if ("F4".equals(exchangeFlag)) {
                fec.putString("entrust_prop", "FG");
            } else {
                fec.putString("entrust_prop", "F1");
            }

            fec.putString("time_condition", "3");
        } else {
            fec.setFutuEntrustPrice(entrustPrice);
        }
        // For F3 and F5 the market label instead sends the realtime's market buy or sell price, so
        // realtime must be set.
        if (priceInput.getText().toString().equals(priceLabels[2]) && ("F3".equals(exchangeFlag) || "F5".equals(exchangeFlag))) {
            if ("买入".equals(eBs)) {
                fec.setFutuEntrustPrice("" + realtime.getMarketBuyPrice());
            } else if ("卖出".equals(eBs)) {
                fec.setFutuEntrustPrice("" + realtime.getMarketSellPrice());
            }
        }

        HsLog.debug(fec.getStringValue("contract_code"));
        HsLog.debug(fec.getStringValue("entrust_prop"));
        HsLog.debug(fec.getStringValue("futu_entrust_price"));
        HsLog.debug(fec.getStringValue("entrust_amount"));
        HsLog.debug(fec.getStringValue("futu_exch_type"));

        // The handler parses FutsEntrustConfirmPacket replies in its 1004 case.
        RequestAPI.sendPacket(fec, handler);
    }

    /**
     * Edits the popup layout's params in place: left, top and right margins become 0 and the
     * bottom margin takes the given pixel value. It then posts $8 with those params through the
     * handler.
     */
    public void setBottomMargin(int bottomMargin) {
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) popLayout.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
        handler.post(new FastBuySellKeyBoardView$8(this, params));
    }

    /**
     * Three cases by stock. Code type 9729 needs a normal account when logged in. Futures need app
     * type "future", and a login when asset_view is off or a client_id exists, otherwise it
     * forwards to "1-21-1". Codes whose masked type equals 7168 need config item "1-21-30" and,
     * when logged in, a normal account. Any other stock passes.
     */
    public boolean checkTradeAllowed() {
        Intent intent = new Intent();
        if (stock.getCodeType() == 9729) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()
                    && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isNormalAccount()) {
                Tool.showToast("请切换到普通交易账号,再重新操作");
                return false;
            }
        } else if (Tool.isFuture(stock.getStockTypeCode()) || Tool.isFutureType(stock.getStockTypeCode())) {
            // 期货交易
            if (!WinnerApplication.getInstance().getRequirmentConfig().getAppType().equals("future")) {
                Tool.showToast("本版本暂不支持期货交易");
                return false;
            }
            // The stock is cached for FutureTradeView before the login checks run.
            FutureTradeView.cacheStock(stock);

            intent.putExtra("toActivityId", "trade");
            intent.putExtra("stock_key", stock);
            if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view")) {
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    ForwardUtils.forwardTo(activity, "1-21-1");
                    return false;
                }
            }
            if (hasClientId()) {
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                    ForwardUtils.forwardTo(activity, "1-21-1");
                    return false;
                }
            }
        } else {
            // The mask keeps the high byte: 0x1C05 & 0xff00 is 0x1C00, which is 7168.
            if ((stock.getCodeType() & 0xff00) == 7168) {
                if (WinnerApplication.getInstance().getTradeSysConfig().getConfigItem("1-21-30") == null) {
                    Tool.showToast("本版本暂不支持股转交易");
                    return false;
                }
                if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()
                        && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isNormalAccount()) {
                    Tool.showToast("请切换到普通交易账号,再重新操作");
                    return false;
                }

            }
        }
        return true;
    }

    public boolean hasClientId() {
        return !Tool.isTrimEmpty(WinnerApplication.getInstance().getRuntimeConfig().getString("client_id"));
    }

    /**
     * Blank text, text without either mark, or text containing "开仓" gives "1". Only text with "平仓"
     * and without "开仓" gives "2", because "开仓" is tested first.
     */
    public String toOpenCloseFlag(String s) {
        if (s == null || s.trim().length() <= 0) {
            return "1";
        }
        if (s.contains("开仓"))
            return "1";
        else if (s.contains("平仓"))
            return "2";
        return "1";
    }

    /**
     * Blank text or any text containing "买" gives "1"; everything else, "卖出" included, gives "2".
     */
    private String toBuySellFlag(String s) {
        if (s == null || s.trim().length() <= 0)
            return "1";
        if (s.contains("买"))
            return "1";
        else
            return "2";
    }

    /**
     * Takes the level-one bid and ask from qt, or from quotePacket for special code types, and
     * formats them to the stock's price decimals. It picks the buy, sell and current texts by the
     * label in priceInput, and all three become empty when qt lacks either book side. Then "--" or
     * "0" texts are blanked, an empty entrustBs sets the current text to "无仓位", and $11 is posted
     * with the buy and sell texts.
     */
    private void updatePriceDisplay(Realtime qt) {
        String buy = "";
        String sell = "";
        String last = "";
        if (qt != null && qt.getBuyItems() != null && qt.getSellItems() != null
                && qt.getBuyItems().size() > 0 && qt.getSellItems().size() > 0) {
            double priceBuy = qt.getBuyItems().get(0).price;
            double priceSell = qt.getSellItems().get(0).price;

            HsLog.debug("快买快卖-buyprice1=", priceBuy + "---SellPrice1--" + priceSell);
            if (Tool.isSpecialCodeType(stock.getCodeType()) && quotePacket != null) {
                priceBuy = quotePacket.getBuyPriceAt(0);
                priceSell = quotePacket.getSellPriceAt(0);
            }

            buy = String.valueOf(priceBuy);
            sell = String.valueOf(priceSell);
            last = "" + qt.getNewPrice();
            // The stock's new price is updated as a side effect of every call with a usable book.
            stock.setNewPrice(qt.getNewPrice());
            if ("--".equals(buy)) {
                buy = "0";
            }
            if ("--".equals(sell)) {
                sell = "0";
            }
            if ("--".equals(last)) {
                last = "0";
            }
            // Decimals 0 to 3 pick a pattern, and any other count keeps "0.00". For example, 3
            // formats 3500.2 as "3500.200".
            int pricedot = H5DataCenter.getInstance().getPriceDecimals(stock.getStockTypeCode());
            DecimalFormat format;
            format = new DecimalFormat("0.00");
            if (pricedot == 2) {
                format = new DecimalFormat("0.00");
            } else if (pricedot == 3) {
                format = new DecimalFormat("0.000");
            } else if (pricedot == 0) {
                format = new DecimalFormat("0");
            } else if (pricedot == 1) {
                format = new DecimalFormat("0.0");
            }

            // When the field is empty but a label was remembered, $10 is run on the UI thread.
            if (Tool.isTrimEmpty(priceInput.getText().toString()) && !Tool.isTrimEmpty(lastPriceType)) {
                activity.runOnUiThread(new FastBuySellKeyBoardView$10(this));
            }
            // The current text follows entrustBs only when it equals the buy or sell string
            // resource; otherwise it keeps its previous value.
            if (priceInput.getText().toString().equals(priceLabels[0])) {
                buyPriceText = format.format(Float.parseFloat(buy));
                sellPriceText = format.format(Float.parseFloat(sell));
                if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                }

            } else if (priceInput.getText().toString().equals(priceLabels[1])) {
                // The opposite label swaps the sides. Bid 3500 and ask 3501 at two decimals give
                // buy "3501.00" and sell "3500.00".
                buyPriceText = format.format(Float.parseFloat(sell));
                sellPriceText = format.format(Float.parseFloat(buy));
                if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                }
            } else if (priceInput.getText().toString().equals(priceLabels[2])) {
                // The market label reads the realtime field rather than qt, and a sell side takes
                // the market buy price while a buy side takes the market sell price.
                buyPriceText = format.format(realtime.getMarketBuyPrice());
                sellPriceText = format.format(realtime.getMarketSellPrice());
                if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = format.format(realtime.getMarketBuyPrice());
                } else if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = format.format(realtime.getMarketSellPrice());
                }
            } else if (priceInput.getText().toString().equals(priceLabels[3])) {
                buyPriceText = format.format(Float.parseFloat(last));
                sellPriceText = format.format(Float.parseFloat(last));
                currentPriceText = format.format(Float.parseFloat(last));
            } else if (priceInput.getText().toString().equals(priceLabels[4])) {
                // The over label uses ask plus step for buying and bid minus step for selling. Ask
                // 3501 with step 1 gives buy "3502.00", and a zero bid or ask gives "--", which is
                // blanked below.
                if (Tool.isZero(Double.parseDouble(sell))) {
                    buyPriceText = "--";
                } else {
                    buyPriceText = format.format(Float.parseFloat(sell) + priceOffset);
                }
                if (Tool.isZero(Double.parseDouble(buy))) {
                    sellPriceText = "--";
                } else {
                    sellPriceText = format.format(Float.parseFloat(buy) - priceOffset);
                }
                if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                }

            }

            // Remembers the current label so an emptied field can be restored; dismiss resets it.
            lastPriceType = priceInput.getText().toString();
        } else {
            buyPriceText = "";
            sellPriceText = "";
            currentPriceText = "";
        }
        // "--" and a bare "0" both count as no price; a formatted "0.00" is not blanked.
        if ("--".equals(buyPriceText) || "0".equals(buyPriceText)) {
            buyPriceText = "";
        }
        if ("--".equals(sellPriceText) || "0".equals(sellPriceText)) {
            sellPriceText = "";
        }

        if ("--".equals(currentPriceText) || "0".equals(currentPriceText)) {
            currentPriceText = "";
        }

        if ("".equals(entrustBs)) {
            currentPriceText = "无仓位";
        }

        HsLog.debug(priceInput.getText().toString() + "mBuy=" + buyPriceText + "mSell=" + sellPriceText);
        final String finalBuy = "" + buyPriceText;
        final String finalSell = sellPriceText;
        final String finalLast = currentPriceText;

        handler.post(new FastBuySellKeyBoardView$11(this, finalBuy, finalSell));

    }

    /**
     * Packet counterpart of updatePriceDisplay, used when a quote packet drives the prices. It
     * runs the label logic only when the packet locates the stock's code, takes decimals from
     * QuoteSimpleInitPacket, and gives the market label the quote packet's limit prices. When the
     * code is not located, the previous texts only go through the blanking rules, and $13 is
     * posted either way.
     */
    private void updatePriceByPacket(QuoteRealTimePacket qt) {
        String buy = "";
        String sell = "";
        String last = "";
        if (qt != null && qt.locateCode(stock.getCodeInfo())) {
            float priceBuy = qt.getBuyPrice();
            float priceSell = qt.getSellPrice();
            HsLog.debug("快买快卖-buyprice1=", priceBuy + "---SellPrice1--" + priceSell);
            // Special code types read level one from the quotePacket field even when qt is another
            // packet.
            if (Tool.isSpecialCodeType(stock.getCodeType())) {
                priceBuy = quotePacket.getBuyPriceAt(0);
                priceSell = quotePacket.getSellPriceAt(0);
            }

            buy = String.valueOf(priceBuy);
            sell = String.valueOf(priceSell);
            last = qt.getNewPriceStr();
            if ("--".equals(buy)) {
                buy = "0";
            }
            if ("--".equals(sell)) {
                sell = "0";
            }
            if ("--".equals(last)) {
                last = "0";
            }
            int pricedot = QuoteSimpleInitPacket.getPriceDigits(qt.getCodeInfo());
            DecimalFormat format;
            format = new DecimalFormat("0.00");
            if (pricedot == 2) {
                format = new DecimalFormat("0.00");
            } else if (pricedot == 3) {
                format = new DecimalFormat("0.000");
            } else if (pricedot == 0) {
                format = new DecimalFormat("0");
            } else if (pricedot == 1) {
                format = new DecimalFormat("0.0");
            }

            if (Tool.isTrimEmpty(priceInput.getText().toString()) && !Tool.isTrimEmpty(lastPriceType)) {
                activity.runOnUiThread(new FastBuySellKeyBoardView$12(this));
            }
            if (priceInput.getText().toString().equals(priceLabels[0])) {
                buyPriceText = format.format(Float.parseFloat(buy));
                sellPriceText = format.format(Float.parseFloat(sell));
                if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                }

            } else if (priceInput.getText().toString().equals(priceLabels[1])) {
                buyPriceText = format.format(Float.parseFloat(sell));
                sellPriceText = format.format(Float.parseFloat(buy));
                if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                }
            } else if (priceInput.getText().toString().equals(priceLabels[2])) {
                // The market label shows the up limit as the buy text and the down limit as the
                // sell text. A sell side's current text takes the up limit and a buy side's takes
                // the down limit.
                buyPriceText = format.format(quotePacket.getUpLimitPrice());
                sellPriceText = format.format(quotePacket.getDownLimitPrice());
                if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = format.format(quotePacket.getUpLimitPrice());
                } else if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = format.format(quotePacket.getDownLimitPrice());
                }
            } else if (priceInput.getText().toString().equals(priceLabels[3])) {
                buyPriceText = format.format(Float.parseFloat(last));
                sellPriceText = format.format(Float.parseFloat(last));
                currentPriceText = format.format(Float.parseFloat(last));
            } else if (priceInput.getText().toString().equals(priceLabels[4])) {
                if (Tool.isZero(Double.parseDouble(sell))) {
                    buyPriceText = "--";
                } else {
                    buyPriceText = format.format(Float.parseFloat(sell) + priceOffset);
                }
                if (Tool.isZero(Double.parseDouble(buy))) {
                    sellPriceText = "--";
                } else {
                    sellPriceText = format.format(Float.parseFloat(buy) - priceOffset);
                }
                if (entrustBs.equals(activity.getResources().getString(R.string.sell))) {
                    currentPriceText = sellPriceText;
                } else if (entrustBs.equals(activity.getResources().getString(R.string.buy))) {
                    currentPriceText = buyPriceText;
                }

            }
            lastPriceType = priceInput.getText().toString();
        }
        if ("--".equals(buyPriceText) || "0".equals(buyPriceText)) {
            buyPriceText = "";
        }
        if ("--".equals(sellPriceText) || "0".equals(sellPriceText)) {
            sellPriceText = "";
        }

        if ("--".equals(currentPriceText) || "0".equals(currentPriceText)) {
            currentPriceText = "";
        }

        if ("".equals(entrustBs)) {
            currentPriceText = "无仓位";
        }

        handler.post(new FastBuySellKeyBoardView$13(this));
    }

    /**
     * VISIBLE and INVISIBLE both count as shown, since the lock toggle in onClick switches between
     * them.
     */
    final void hideCangLayout() {
        int visibility = cangLayout.getVisibility();
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            cangLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When hidden, it shows the popup at bottom centre and resets the keyboard. When shown, it
     * resets the keyboard, drops the margin and dismisses.
     */
    public void toggleKeyBoard() {
        if (!isShowing()) {
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            visibilityState = 1;
            softKeyBoard.resetKeyBoard();
        } else {
            softKeyBoard.resetKeyBoard();
            setBottomMargin(0);
            visibilityState = 0;
            dismiss();
        }
    }

    /**
     * Static, so the chosen label is shared by all instances and survives a single popup until
     * dismiss resets it.
     */
    public static String lastPriceType = "对手价";

    @Override
    public void dismiss() {
        // Setting priceInput's text runs the price watcher once more before closing. The
        // keyboard's static currentType also returns to 1.
        lastPriceType = "对手价";
        priceInput.setText(lastPriceType);
        MySoftKeyBoard.currentType = 1;
        super.dismiss();
    }

    public void setTransferListener(OnEditTextTansferListener transferListener) {
        this.transferListener = transferListener;
    }


    public void setStock(Stock stock) {
        this.stock = stock;
        reloadCode();
    }

    public boolean isKeyBoardShowing() {
        return softKeyBoard.isKeyBoardShowing();
    }

    public void hideKeyBoard() {
        setBottomMargin(0);
        softKeyBoard.hideKeyBoard();
    }

    public String getPriceType() {
        return lastPriceType;
    }

    /**
     * An empty price field only stores the packet; the prices are recomputed once a label is
     * present.
     */
    public void setQuotePacket(QuoteRealTimePacket quotePacket) {

        this.quotePacket = quotePacket;
        if (!Tool.isTrimEmpty(priceInput.getText().toString())) {
            updatePriceByPacket(quotePacket);
        }

    }

    /**
     * 查询最大开仓手数
     */
    final void queryMaxOpenAmount() {
        // The query needs a contract code and an exchange flag. Without a flag, the keyboard gets
        // the four-value realtime array instead, or nothing when there is no realtime.
        if (contractCode == null) {
            return;
        }
        FutsEntrustPriceQuery query = new FutsEntrustPriceQuery();
        if (Tool.isTrimEmpty(exchangeFlag)) {
            if (realtime == null) {
                return;
            }
            keyboardValues = new String[]{buyPriceText, sellPriceText, "" + realtime.getMarketBuyPrice(), "" + realtime.getMarketSellPrice()};
            softKeyBoard.setPriceData("open", keyboardValues, priceOffset, realtime.getMarketBuyPrice(), realtime.getMarketSellPrice(), maxOpenHands);
            return;
        }

        query.setFutuExchType(exchangeFlag);

        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccounts() == null) {
            return;
        }
        // With no account list for the exchange, an account query is started and no max-hands
        // query is sent.
        accountList = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccounts().get(exchangeFlag);
        if(accountList == null){
            TradeAccountUtils.queryAccounts((TradeAccountUtils.ICompletedNotification) null);
            return;
        }else{
            query.setFuturesAccount(accountList.get(0));
        }
        CodeMessage codeMsg = Tool.getCodeMessage(contractCode);
        if (codeMsg != null) {
            query.setContractCode(codeMsg.getContractCode());
        } else if ("F3".equals(exchangeFlag) ||
                "F2".equals(exchangeFlag) || "F5".equals(exchangeFlag)) {
            query.setContractCode(contractCode.toLowerCase());
        } else {
            query.setContractCode(contractCode.toUpperCase());
        }
        // The query asks as a buy to open at the stock's latest price; the handler parses the
        // FutsEntrustPriceQuery reply in its 1003 case.
        query.setEntrustBs("1");
        query.setFuturesDirection("1");
        // hedge_type "1" as the original query sent it (the entrust itself sends "0").
        query.setHedgeType("1");
        query.setFutuEntrustPrice(stock.getNewPriceStr());
        HsLog.info("最大开仓手数查询");
        RequestAPI.sendQuery(handler, query);
    }

    /**
     * Looks up cached code information for the formatted code. Without it, the price step drops to
     * 0 and the keyboard gets the realtime four-value array, or a null type with zero bounds when
     * there is no realtime. The exchange flag and contract code then stay as they were. With it,
     * the step, exchange flag and contract code are taken, and the five-value array is sent when
     * quotePacket locates the stock. Prices are then redrawn from the realtime.
     */
    public void loadCodeMessage(String code) {
        code = Tool.formatCode(code);
        HsLog.debug(code);
        CodeMessage codeMsg = Tool.getCodeMessage(code);
        // The stock must be set, since continuous contracts reset the keyboard before anything
        // else.
        if (Tool.isContinuousContract(stock.getCodeInfo())) {
            softKeyBoard.resetKeyBoard();
        }
        if (codeMsg == null) {
            priceOffset = 0;
            if (realtime != null) {
                keyboardValues = new String[]{buyPriceText, sellPriceText, "" + realtime.getMarketBuyPrice(), "" + realtime.getMarketSellPrice()};
                softKeyBoard.setPriceData("open", keyboardValues, priceOffset, realtime.getMarketBuyPrice(), realtime.getMarketSellPrice(), maxOpenHands);
            } else {
                softKeyBoard.setPriceData(null, keyboardValues, priceOffset, 0.0, 0.0, maxOpenHands);
            }
            return;
        }

        hasCodeMessage = true;
        priceOffset = codeMsg.getPriceStep();
        // The five keyboard values are bid, ask, bJ, ah and ask + step: ask 3500.0 with step 0.2
        // gives about 3500.2. A "--" or zero bid or ask puts "0" in the last slot.
        if (quotePacket != null && quotePacket.locateCode(stock.getCodeInfo())) {
            keyboardValues = null;
            // For special code types only a zero bid puts "0" in the last slot.
            if (Tool.isSpecialCodeType(stock.getCodeType())) {
                double buy = quotePacket.getBuyPriceAt(0);
                double sell = quotePacket.getSellPriceAt(0);
                if (Tool.isZero(buy)) {
                    keyboardValues = new String[]{"" + buy, "" + sell, String.valueOf(quotePacket.getUpLimitPrice()),
                            quotePacket.getNewPriceStr(), "0"};
                } else {
                    keyboardValues = new String[]{"" + buy, "" + sell, String.valueOf(quotePacket.getUpLimitPrice()),
                            quotePacket.getNewPriceStr(), String.valueOf(sell + priceOffset)};
                }
            } else {
                // Other types fill the first two slots with the up and down limit texts and add
                // the step to the down limit, so a "--" limit text puts "0" in the last slot.
                if ("--".equals(quotePacket.getUpLimitText()) || "--".equals(quotePacket.getDownLimitText())) {
                    keyboardValues = new String[]{quotePacket.getUpLimitText(), quotePacket.getDownLimitText(), String.valueOf(quotePacket.getUpLimitPrice()),
                            quotePacket.getNewPriceStr(), "0"};
                } else {
                    keyboardValues = new String[]{quotePacket.getUpLimitText(), quotePacket.getDownLimitText(), String.valueOf(quotePacket.getUpLimitPrice()),
                            quotePacket.getNewPriceStr(), String.valueOf(Double.valueOf(quotePacket.getDownLimitText())
                            + Float.valueOf(priceOffset))};
                }
            }
            softKeyBoard.setPriceData("open", keyboardValues, priceOffset, quotePacket.getUpLimitPrice(), quotePacket.getDownLimitPrice(), maxOpenHands);
        }

        // The exchange type is normalised by Tool.formatExchangeType before orders use it.
        exchangeFlag = codeMsg.getExchangeType();
        exchangeFlag = Tool.formatExchangeType(exchangeFlag);
        contractCode = codeMsg.getContractCode();
        updatePriceDisplay(realtime);
    }

    public boolean isBackKeyEvent(int keyCode, KeyEvent event) {
        // Only the key code is compared; the event itself is not read.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public void resetToOppositePrice() {
        // Setting the text runs the price watcher, which recomputes the prices for the opposite
        // label.
        priceInput.setText(oppositePriceLabel);
    }
}
