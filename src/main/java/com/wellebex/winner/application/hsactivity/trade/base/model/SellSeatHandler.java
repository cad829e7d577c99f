/*
 * Splits a sell order across trading seats. queryCanSellCount sends the seat-amount query, and its
 * reply (function 403) fills seatAmounts with each seat's sellable amount for the stock, plus the
 * total under can_sell_count, and shows that total. When the reply has no rows, or only the
 * default seat, it sends a plain entrust request to the caller's handler instead. allocate then
 * fills allocations from the other seats first and puts any remainder on the default seat.
 * setupAccount starts the chain: each entrust reply (function 302) sends the next allocation until
 * none remain, then reports the collected resultLog, so calls must go query, allocate,
 * setupAccount.
 */
package com.wellebex.winner.application.hsactivity.trade.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.margin.MarginEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustStockPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.StockPositionQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.EntrusViewAction;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 按席位顺序分配卖出数量, 当前席位在最后.
 */
public class SellSeatHandler extends HsHandler {
    private static final String CAN_SELL_COUNT_KEY = "can_sell_count";
    Context context;
    Handler handler;
    EntrusViewAction viewAction;
    private String stockCode;
    private String seatNo;//卖出的席位
    String secuType;//股票类别
    /**
     * Keyed by seat number, plus the total under CAN_SELL_COUNT_KEY; cleared at the start of every
     * query.
     */
    protected HashMap<String, BigDecimal> seatAmounts = new HashMap<String, BigDecimal>(); //可卖数量
    /**
     * Seat number to amount still to entrust; submitAllocations removes entries as it sends them.
     */
    private HashMap<String, BigDecimal> allocations = new HashMap<String, BigDecimal>();
    /**
     * Gathers one line per entrust reply across the whole chain; reset by setupAccount.
     */
    String resultLog = "";
    String accountNo;
    String exchangeType;
    /** The price of the order being sent (setupAccount). */
    String price;
    private String entrustProp = "0";
    /**
     * Read at construction and again in setupAccount; selects the margin packet types and
     * subsystem 112.
     */
    boolean marginMode = WinnerApplication.getInstance()
            .getTradeInfoConfig().getCurrentSession()
            .isMarginTrade();
    private SuccessListener successListener = null;

    public SellSeatHandler(Context context) {
        this.context = context;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setViewAction(EntrusViewAction viewAction) {
        this.viewAction = viewAction;
    }

    @Override
    public void hsHandleMessage(Message message) {
        INetworkEvent event = (INetworkEvent) message.obj;
        int function = event.getFunctionId();
        byte[] data = event.getMessageBody();
        if (403 == function) {
            StockPositionQuery position = new StockPositionQuery(data);
            position.rewind();
            String account = defaultSeat(exchangeType);
            // No rows, or one row on the default seat, means there is nothing to split; the plain
            // entrust request goes to the caller's handler, so its reply is not handled here.
            if (position.getRowCount() < 1 || (position.getRowCount() == 1 && account.equals(position.getSeat()))) {
                EntrustStockPacket packet = new EntrustStockPacket();
                if(marginMode){
                    packet.setSubSystemNo(112);
                }
                packet.setExchangeType(exchangeType);
                packet.setStockAccount(accountNo);
                packet.setStockCode(stockCode);
                packet.putString("stock_type", secuType);
                packet.setEntrustProp(entrustProp);
                packet.setEntrustBs("2");
                RequestAPI.sendTradeRequest(packet, handler);
                return;
            }
            BigDecimal canSellCount = new BigDecimal(0);
            // A null stockCode skips the loop, and the total shown is 0.
            while (stockCode != null && position.moveNext()) {
                if (stockCode.equals(position.getStockCode())) {
                    String seat = position.getSeat();
                    // When a seat was set, only that seat's rows count toward the total.
                    if (seatNo != null && !seatNo.equals(seat)) {
                        continue;
                    }
                    // A row whose amount does not parse is printed and left out of both the total
                    // and seatAmounts.
                    try {
                        BigDecimal seatCanSellCount = new BigDecimal(position
                                .getEnableAmount());
                        canSellCount = canSellCount.add(seatCanSellCount);
                        seatAmounts.put(seat, seatCanSellCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Stored alongside the seats; allocateAmount skips this key.
            seatAmounts.put(CAN_SELL_COUNT_KEY, canSellCount);
            String label = String.valueOf(canSellCount);
            post(new Runnable(){
                @Override
                public void run() {
                    viewAction.showResult(label, EntrusViewAction.SHOW_STOCK_SELL_CNT_EVENT);
                }
            });
        } else if (function == 302) {
            TradePacket confirm = null;
            if(marginMode){
                confirm = new MarginEntrustConfirmPacket(data);
            }else{
                confirm = new EntrustConfirmPacket(data);
            }
            // A reply without a dataset is ignored, and no further allocation is sent from it.
            if (confirm.getDataset() == null) {
                return;
            }
            // An error number other than empty or "0" ends the chain: the remaining allocations
            // are cleared and only a toast reports it.
            if (!Tool.isEmpty(confirm.getErrorNo())
                    && !"0".equals(confirm.getErrorNo())) {
                // 回调函数
                onEntrustComplete(function);
                allocations.clear();
                String errorInfo = confirm.getErrorInfo();
                Tool.showToast(new StringBuilder().append("委托失败. ")
                        .append(errorInfo == null ? "" : errorInfo).toString());
                return;
            }
            // Called on every successful reply, once per seat when the order is split.
            if (successListener != null) {
                successListener.success();
            }
            String result = "委托成功\n";
            String entrustCode = null;
            if(marginMode){
                entrustCode = ((MarginEntrustConfirmPacket)confirm).getEntrustNo();
            }else {
                entrustCode = ((EntrustConfirmPacket)confirm).getEntrustNo();
            }
            if (entrustCode != null
                    && entrustCode.trim().length() > 0) {
                result = new StringBuilder().append("委托成功\n").append(" 委托编号：")
                        .append(entrustCode).toString();
            }
            resultLog = new StringBuilder().append(resultLog).append(" ")
                    .append(result).append("\n").toString();
            // 调用下一个提交
            if (!submitAllocations()) {
                // 回调函数
                onEntrustComplete(function);
                post(new Runnable() {
                    @Override
                    public void run() {
                        viewAction.showResult(resultLog, EntrusViewAction.ENTRUST_SUCCESS_EVENT);
                    }
                });
                // Cleared so the next query counts every seat again.
                seatNo = null;
            }
        }

    }

    @Override
    protected void showError(INetworkEvent event) {
        if (event.getFunctionId() == 302) {
            // A transport-level failure only logs the error and goes on with the next seat, unlike
            // an error-number reply, which clears the rest.
            resultLog += " 委托失败," + event.getErrorInfo() + "\n";
            // 调用下一个提交
            if (!submitAllocations()) {
                // 回调函数
                onEntrustComplete(event.getFunctionId());
                post(new Runnable() {
                    @Override
                    public void run() {
                        viewAction.showError(resultLog);//显示错误
                    }
                });
                seatNo = null;
            }
            return;
        }
        super.showError(event);
    }

    /**
     * Must follow allocate; stores the order details, clears the log and sends the first
     * allocation, and each reply sends the next. With empty allocations nothing is sent.
     */
    public void setupAccount(String account, String stockCode, String price, String secuType,
                             String market) {
        this.price = price;
        this.accountNo = account;
        this.stockCode = stockCode;
        this.secuType = secuType;
        this.exchangeType = market;
        marginMode = WinnerApplication.getInstance()
                .getTradeInfoConfig().getCurrentSession()
                .isMarginTrade();

        resultLog = "";
        submitAllocations();

    }

    public void allocate(String amount) {
        allocateAmount(amount);
    }

    public boolean showNoData() {
        // True when the amount was split across more than one seat.
        return allocations.size() > 1;//分配到多个席位
    }

    /**
     * 发送请求获可卖数量
     * @param handler
     * @param viewAction
     * @param stockCode
     * @param market
     * @param key
     * @param marginProp
     * @param secuType
     */
    public void queryCanSellCount(Handler handler, EntrusViewAction viewAction,
                                             String stockCode, String market, String key, String marginProp, String secuType) {
        // Stale amounts are cleared even when the stock code is empty and no query follows.
        if(seatAmounts.size() > 0){
            seatAmounts.clear();
        }
        this.entrustProp = marginProp;//设置委托属性
        if (Tool.isEmpty(stockCode)) {//判断是否是合法的 代码
            return;
        }
        setViewAction(viewAction);
        this.stockCode = stockCode;
        this.accountNo = key;
        this.secuType = secuType;
        this.exchangeType = market;
        this.entrustProp = marginProp;
        this.handler = handler;
        // With trade_more_seat on, the reply comes to this handler and is split by seat here;
        // otherwise it goes straight to the caller's handler.
        boolean seat = WinnerApplication.getInstance()
                .getParamConfig().getConfigBoolean("trade_more_seat");
        if(seat){
            RequestAPI.querySellSeatAmount(seat, this, stockCode, market, marginMode, key, marginProp, secuType);
        }else{
            RequestAPI.querySellSeatAmount(seat, this.handler, stockCode, market, marginMode, key, marginProp, secuType);
        }
    }

    /**
     * Sends the next allocation, removing it and any zero entries before it. Returns true when one
     * was sent; the following one is sent when its reply arrives.
     */
    private boolean submitAllocations() {
        if (allocations == null || allocations.size() == 0) {
            return false;
        }
        Iterator<Map.Entry<String, BigDecimal>> iter = allocations.entrySet()
                .iterator();

        while (iter.hasNext()) {
            Map.Entry<String, BigDecimal> entry = iter.next();
            String seatNo = entry.getKey();
            BigDecimal entrustAmount = entry.getValue();
            // Removed before sending, so the reply that calls this again moves on to the next
            // entry.
            iter.remove();
            if (entrustAmount.signum() == 0) {
                continue;
            }

            submitEntrust(seatNo, entrustAmount);
            return true;
        }

        return false;
    }

    /**
     * Builds a sell entrust (entrust_bs "2") for one seat at the stored price, as a margin packet
     * when marginMode is set, and sends it with this as the reply handler.
     */
    public void submitEntrust(String seatNo, BigDecimal entrustAmount) {
        if(marginMode){
            MarginEntrustConfirmPacket packet = new MarginEntrustConfirmPacket();
            packet.setStockAccount(accountNo);
            packet.setStockCode(stockCode);
            packet.setEntrustAmount(entrustAmount.toString());
            packet.putString("stock_type", secuType);//股票类别
            packet.setEntrustBs("2");
            packet.setEntrustPrice(price);
            packet.setEntrustProp(entrustProp);
            packet.setExchangeType(exchangeType);
            packet.setSeatNo(seatNo);
            RequestAPI.sendTradeRequest(packet, this);
        }else{
            EntrustConfirmPacket packet = new EntrustConfirmPacket();
            packet.setStockAccount(accountNo);
            packet.setStockCode(stockCode);
            packet.setEntrustAmount(entrustAmount.toString());
            packet.putString("stock_type", secuType);//股票类别
            packet.setEntrustBs("2");
            packet.setEntrustPrice(price);
            packet.setExchangeType(exchangeType);
            packet.setEntrustProp(entrustProp);

            packet.setSeatNo(seatNo);
            RequestAPI.sendTradeRequest(packet, this);

        }
    }

    /**
     * Walks the non-default seats, taking each one's full amount until the running sum reaches the
     * target; the default seat gets whatever is still missing. With A=300, B=500 and 600 wanted: A
     * gives 300, the sum reaches 800, so B gives 600-800+500=300 and the default gets nothing.
     * With 1000 wanted, A gives 300, B gives 500 and the default gets 200. new BigDecimal throws
     * NumberFormatException on non-numeric text.
     */
    private void allocateAmount(String amount) {
        if(allocations.size() > 0){
            allocations.clear();
        }
        BigDecimal amount2allocate = new BigDecimal(amount);
        String defaultAccount = defaultSeat(exchangeType);

        BigDecimal sum = new BigDecimal(0);

        Iterator<Map.Entry<String, BigDecimal>> iter = seatAmounts.entrySet()
                .iterator();
        // 分配
        while (iter.hasNext()) {
            Map.Entry<String, BigDecimal> entry = iter.next();
            String seatNo = entry.getKey();
            // The default seat and the total key are left out of the walk; the default only takes
            // the remainder, last.
            if (seatNo.equals(defaultAccount) || CAN_SELL_COUNT_KEY.equals(seatNo)) {

            } else {
                BigDecimal availableAmount = entry.getValue();
                if (availableAmount.signum() == 0) {
                    continue;
                }
                sum = sum.add(availableAmount);

                if (sum.compareTo(amount2allocate) >= 0) {
                    // The last seat used takes just the part still missing: target minus the sum
                    // before this seat.
                    allocations.put(seatNo, amount2allocate.subtract(sum)
                            .add(availableAmount));
                    break;
                } else {
                    allocations.put(seatNo, availableAmount);
                }

            }
        }

        if (sum.compareTo(amount2allocate) < 0) {
            allocations.put(defaultAccount, amount2allocate.subtract(sum));
        }
    }

    /**
     * @param marginProp
     * @param account
     * @param stockCode
     * @param price
     * @param secuType
     * @param market
     */
    public void setupWithEntrustProp(String marginProp, String account,
                                     String stockCode, String price, String secuType, String market) {
        // Replaces the entrust property set by the query before the chain starts.
        this.entrustProp = marginProp;
        setupAccount(account, stockCode, price, secuType, market);
    }

    /**
     * Called with the function id when the chain ends after success or stops on an error number;
     * empty here, for subclasses.
     */
    protected void onEntrustComplete(int functionId) {

    }

    public void setSuccessListener(
            SuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface SuccessListener{
        void success();
    }

    @Override
    public void errorResult() {

    }

    /** The session's first seat for the exchange: the one a plain entrust goes to. */
    private static String defaultSeat(String exchangeType) {
        java.util.List<com.wellebex.winner.model.Session.SeatModel> seats = WinnerApplication.getInstance()
                .getTradeInfoConfig().getCurrentSession().getSeatModels(exchangeType);
        // With no seats for the exchange, "" is used, so the remainder is keyed by the empty
        // string.
        return seats == null || seats.isEmpty() ? "" : seats.get(0).getSeatNo();
    }
}
