/*
 * Handles each fill broadcast in three steps. It may show a popup describing the fill. It checks
 * the fill against pending reverse orders kept in the session, keyed by trimmed entrust number,
 * and sends the opposite order once the tracked order is fully filled. It then posts a delayed
 * refresh to one static handler. That handler also gets the network reply to the opposite order,
 * reporting failure or the new entrust number. On the delayed message it refreshes the stock
 * detail activity or the current FutureTradeView.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * cjhb广播接收者
 */
public class LocalReceiverCJHB extends BroadcastReceiver {
    /**
     * What-code of the delayed refresh message. removeMessages matches on this value to cancel a
     * refresh that is still pending.
     */
    private static final int CJHB_MESSAGE_WHAT = 536;
    /**
     * Static, so every receiver instance shares one handler, created lazily on the first
     * broadcast. Handler() binds to the looper of the thread that first creates it.
     */
    private static CjhbHandler handler;
    /**
     * Read once when the receiver object is constructed. sendOppositeOrder adds the seat number
     * only when this equals "1".
     */
    private String accountType = WinnerApplication.getInstance()
            .getTradeInfoConfig().getSession().getAccountType();
    /**
     * Stored on every broadcast so that sendOppositeOrder can show its account error dialog with
     * this context.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (handler == null)
            handler = new CjhbHandler();
        // 1、成交后弹窗提示
        showTradeSuccessPopup(intent);
        // 2、反手开仓
        matchPendingReverseOrder(intent);

        // Cancelling the pending refresh before posting a new one debounces it. Fills arriving
        // less than 300 ms apart produce one refresh, run 300 ms after the last fill.
        handler.removeMessages(CJHB_MESSAGE_WHAT);
        Message msg = Message.obtain();
        msg.what = CJHB_MESSAGE_WHAT;
        msg.obj = intent;
        handler.sendMessageDelayed(msg, 300);
    }

    /**
     * 成交后弹窗提示
     */
    public void showTradeSuccessPopup(Intent intent) {
        if (WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow")) {
            String code = intent.getStringExtra("code");
            String oedrPrice = intent.getStringExtra("price");
            String amount = intent.getStringExtra("amount");
            String businessDirection = intent.getStringExtra("direction");
            String entrustBs = intent.getStringExtra("entrust_bs");
            // The entrust_no extra must be present, because it is trimmed before any null check.
            String entrust_no = intent.getStringExtra("entrust_no").trim();
            // Example: entrust_bs "1" with direction "2" gives the buy character followed by the
            // close label.
            String direction = buildDirectionLabel(entrustBs, businessDirection);
            // A missing code, or the literal text "null", skips the popup entirely.
            if (!Tool.isEmpty(code) && !"null".equals(code)) {
                // The price is formatted with the fraction digits that Tool.getPrecision returns
                // for this code. The amount is formatted with zero digits.
                int fractionDigits = Tool.getPrecision(code);
                String price = Tool.formatPrice(fractionDigits, oedrPrice);
                String number = Tool.formatPrice(0, amount);
                String stockCode = Tool.formatStockCode(code);
                String body = "成交(" + stockCode + "," + price + "," + direction
                        + number + "手,委托号" + entrust_no + ")";
                Context context = WinnerApplication.getAppContext();
                // The popup needs a foreground context that is not finishing. Only HsMainActivity
                // and other AbstractActivity instances receive the message.
                if (context != null && !((Activity)context).isFinishing()
                    && !Tool.isInBackground(context)) {
                    if (context instanceof HsMainActivity) {
                        ((HsMainActivity) context).getFutureTradeBackPopupWIndow().showMessage(body);
                    }else if (context instanceof AbstractActivity) {
                        ((AbstractActivity)context).getFutureTradeBackPopupWIndow().showMessage(body);
                    }
                }
            }
        }
    }

    /**
     * 构建方向
     */
    public String buildDirectionLabel(String entrustBs, String businesFlag) {
        // Joins two independent parts. entrust_bs "1" gives the buy character and any other
        // non-blank value gives sell. Flags "1" to "4" append open, close, delivery or
        // close-today; any other flag adds nothing. For example ("2", "4") gives sell plus
        // close-today, and two blank inputs give an empty string.
        String direction = "";
        if (!Tool.isBlank(entrustBs)) {
            if ("1".equals(entrustBs)) {
                direction += "买";
            } else {
                direction += "卖";
            }
        }
        if (!Tool.isBlank(businesFlag)) {
            if ("1".equals(businesFlag)) {
                direction += "开";
            } else if ("2".equals(businesFlag)) {
                direction += "平";
            } else if ("3".equals(businesFlag)) {
                direction += "交割";
            } else if ("4".equals(businesFlag)) {
                direction += "平今";
            }
        }
        return direction;
    }

    /**
     * 反手开仓
     */
    public void matchPendingReverseOrder(Intent intent) {
        // 当前反手后开仓的待匹配成交列表

        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getSession();

        // With no session or no pending reverse orders, the fill is ignored.
        if (session == null) return;
        Map<String, FutureFanShouMessage> fanShouMessages = session.getFanShouMessages();
        if (fanShouMessages == null || fanShouMessages.size() == 0)
            return;

        BaseView baseView = null;

        long nowtime = System.currentTimeMillis();
        // The trimmed entrust number is the key into the pending map, so the extra must be
        // present.
        String entrust_No = intent.getStringExtra("entrust_no").trim();

        // 不在待匹配列表中的成交回报直接忽略
        if (fanShouMessages.get(entrust_No.trim()) == null) {
            return;
        }

        // An entry older than 10 seconds is discarded instead of matched. An entry stored at time
        // t meets a fill at t+12000 ms and is removed. If trade_fanshow_notify is on, the user is
        // told to open the position manually.
        if (nowtime - 10 * 1000 > fanShouMessages.get(entrust_No.trim()).getTime()) {
            fanShouMessages.remove(entrust_No.trim());
            if (WinnerApplication.getInstance().getParamConfig().getBooleanConfig("trade_fanshow_notify")) {
                // If showing the message with the application context throws, Tool.showError shows
                // the same text instead.
                try {
                    Tool.showMessage(WinnerApplication.getAppContext(), "平仓请求已发送，反手开仓失败，请手动开仓");
                } catch (Exception e) {
                    Tool.showError("平仓请求已发送，反手开仓失败，请手动开仓");
                }
            }
            return;
        }

        // 成交数量
        baseView = UiManager.getInstance().getCurrentView();
        // The fill amount arrives as decimal text and is truncated toward zero, so "3.0" becomes
        // 3.
        int sussess_amount = (int) Double.parseDouble(intent.getStringExtra("amount"));
        int oer_amount = fanShouMessages.get(entrust_No).getAmount();

        // The fill is compared with the ordered amount. An exact match sends the reverse order. A
        // smaller fill is added to the earlier fills. A larger fill just drops the entry.
        if (sussess_amount == oer_amount) {
            // 委托量等于成交量，说明 fanShouMessages对应的单全部成交
            // 发送反手开仓
            sendOppositeOrder(fanShouMessages.get(entrust_No));
            // 移除当前反手开仓消息
            fanShouMessages.remove(entrust_No);
            fanShouMessages.remove(entrust_No);
            if (baseView != null && baseView instanceof FutureTradeView) {
                ((FutureTradeView) baseView).getFanShouMessages().remove(entrust_No);
            }
        } else if (sussess_amount < oer_amount) {
            // Partial fills add up across broadcasts. With order 5 and 2 filled earlier, a fill of
            // 3 reaches 5 and sends the order. A fill of 2 instead stores 4 on the entry.
            sussess_amount += fanShouMessages.get(entrust_No).getSussess_amount();
            if (sussess_amount == oer_amount) {
                // 委托量等于成交量，说明 fanShouMessages对应的单全部成交
                // 发送反手开仓
                sendOppositeOrder(fanShouMessages.get(entrust_No));
                // 移除当前反手开仓消息
                fanShouMessages.remove(entrust_No);
                fanShouMessages.remove(entrust_No);
                if (baseView != null && baseView instanceof FutureTradeView) {
                    FutureTradeView tradeView = (FutureTradeView) baseView;
                    (tradeView.getFanShouMessages()).remove(entrust_No);
                }
            } else {
                // 记录
                fanShouMessages.get(entrust_No).setSussess_amount(sussess_amount);
            }
        } else {
            // A fill above the ordered amount removes the entry without sending any order.
            fanShouMessages.remove(entrust_No);
        }
    }

    /**
     * 发送反手开仓
     */
    public void sendOppositeOrder(FutureFanShouMessage fanShouMessage) {
        // A null entry sends nothing.
        if (fanShouMessage == null)
            return;

        // 新的买卖方向与原来的买卖方向相反
        String entrustBs = "1".equals(fanShouMessage.getEntrust_bs()) ? "2" : "1";
        // The new packet reverses the stored side: entrust_bs "1" becomes "2" and any other value
        // becomes "1". It uses futures direction "1", which buildDirectionLabel labels as open. It
        // carries the stored amount and opening price and sets opposite_flag.
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
        packet.putString("opposite_flag", "1");
        packet.setContractCode(fanShouMessage.getContract_code());
        packet.setEntrustBs(entrustBs);
        packet.setFuturesDirection("1");
        packet.setHedgeType("0");
        packet.setEntrustAmount(fanShouMessage.getAmount() + "");
        packet.setFutuEntrustPrice(fanShouMessage.getKaicang_price());
        // Entrust property and time condition are copied only when they are non-empty.
        if (!Tool.isEmpty(fanShouMessage.getEntrust_prop()))
            packet.putString("entrust_prop", fanShouMessage.getEntrust_prop());
        if (!Tool.isEmpty(fanShouMessage.getTime_condition()))
            packet.putString("time_condition", fanShouMessage.getTime_condition());
        packet.setFutuExchType(fanShouMessage.getCurFExchType());

        if ("1".equals(accountType))
            packet.setSeatNo(fanShouMessage.getSeat_no());
        // Futures accounts are looked up by the entry's exchange type, and the first account in
        // that list is used.
        List<String> accountList = (List<String>) WinnerApplication.getInstance().getTradeInfoConfig().getSession().getFuturesAccounts()
                .get(fanShouMessage.getCurFExchType());
        // If no account list exists for the exchange type, an error dialog is shown and nothing is
        // sent.
        if (accountList == null) {
            FutureTradeDialog.getInstance().show(context, 0, "获取账户信息失败!");
            return;
        }
        packet.setFuturesAccount(accountList.get(0));
        // The reply is delivered to the shared handler, which reports the outcome of this order.
        RequestAPI.send(packet, handler);

    }

    /**
     * Receives two kinds of message: network replies carried as INetworkEvent, and the delayed
     * refresh that onReceive posts with the Intent as its object.
     */
    private static class CjhbHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.obj instanceof INetworkEvent){
                INetworkEvent event = (INetworkEvent) msg.obj;
                // A failure message is shown and processing stops there.
                if (!event.getErrorNo().equals("0") || event.getReturnCode() != 0) {
                    Tool.showError("反手开仓失败:"+event.getErrorInfo());
                    return;
                }
                // Only successful replies with function id 1004 show the success dialog and record
                // the analytics event. Other successful replies go on to the what-code check
                // below.
                if (event.getFunctionId() == 1004) {
                    FutsEntrustConfirmPacket newPacket = new FutsEntrustConfirmPacket(event.getMessageBody());
                    String entrustNo = newPacket.getEntrustNo();
                    StringBuilder msg_out = new StringBuilder();

                    // The entrust number is appended only when it is non-blank.
                    if (entrustNo != null && entrustNo.trim().length() > 0) {
                        msg_out.append("委托成功").append("\n委托编号：").append(entrustNo);
                    } else {
                        msg_out.append("委托成功");
                    }
                    FutureTradeDialog.getInstance().show(WinnerApplication.getAppContext(), 8, msg_out.toString());
                    FutureTradeDialog.getInstance().dismiss();
                    MobclickAgent.onEvent(WinnerApplication.getAppContext(), "trade_ID");
                    return;
                }
            }
            if (msg.obj instanceof Intent) {
                Intent intent = (Intent) msg.obj;

            }

            // A registered stock detail activity takes priority. Otherwise only a current
            // FutureTradeView is refreshed and has its bottom reset.
            if (msg.what == CJHB_MESSAGE_WHAT) {
                Activity activity = WinnerApplication.getInstance().getStockDetailActivity();
                BaseView currentView = UiManager.getInstance().getCurrentView();
                if (activity != null) {
                    ((MyStockDetail53Activity) activity).onCJHBReceive();
                } else if (currentView != null && currentView instanceof FutureTradeView) {
                    FutureTradeView view = (FutureTradeView) currentView;
                    view.restartRefresh();
                    view.resetBottom();
                }
            }
        }
    }
}
