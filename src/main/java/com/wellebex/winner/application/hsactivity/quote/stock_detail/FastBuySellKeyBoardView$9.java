/*
 * Handles the replies to this view's futures requests, which are all sent with this handler. A
 * non-zero return code shows the error as a toast, except for function 1003, whose errors go only
 * to the debug log. Successful replies with a body are dispatched by function id. 1510 parses a
 * bail query that fixes the exchange flag and contract code and refreshes the keyboard prices.
 * 1003 parses a price query that sets the maximum open hands, and 1503 parses a position query
 * that sets the hold amounts and the close label. 1004 parses an entrust confirmation that shows
 * the outcome or sends the second part of a split close.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

class FastBuySellKeyBoardView$9 extends HsHandler
{
	final FastBuySellKeyBoardView owner;

	FastBuySellKeyBoardView$9(FastBuySellKeyBoardView owner)
    {
    	this.owner = owner;
    }

	@Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // The cast expects message.obj to be an INetworkEvent; any other object throws
        // ClassCastException here.
        INetworkEvent event = (INetworkEvent)message.obj;
        if(event.getReturnCode() != 0) {
            // A failed max-hands query (1003) therefore shows nothing to the user.
            if(event.getFunctionId() != 1003)
                Toast.makeText(owner.activity, event.getErrorInfo(), 0).show();
            else
                com.wellebex.winner.tools.HsLog.debug((new StringBuilder("FunctionId==1003")).append(event.getErrorInfo()).toString());
        } else {
            int i = event.getFunctionId();
            byte body[] = event.getMessageBody();
            if(body != null)
                switch(i) {
                case 1510: 
                    FutsContractBailQuery bailQuery = new FutsContractBailQuery(body);
                    // This is set before the dataset check, so even an empty bail reply counts as
                    // having code information for submitOrder.
                    owner.hasCodeMessage = true;
                    if(bailQuery.getDataset() == null)
                        return;
                    // Only the first row is read; a reply with zero rows changes nothing else.
                    if(bailQuery.getRowCount() >= 1) {
                        bailQuery.setRowIndex(0);
                        owner.exchangeFlag = bailQuery.getFutuExchType();
                        int k = MarketTypeUtils.getStandardType(owner.stock.getCodeInfo().getCodeType());
                        // A blank flag from the reply is derived from the standard market type
                        // with the same five-way table that sendEntrust uses. A type outside the
                        // table leaves the flag blank.
                        if(Tool.isTrimEmpty(owner.exchangeFlag))
                            if(k == 17152)
                                owner.exchangeFlag = "F1";
                            else
                            if(k == 16640)
                                owner.exchangeFlag = "F2";
                            else
                            if(k == 16896)
                                owner.exchangeFlag = "F3";
                            else
                            if(k == 17664)
                                owner.exchangeFlag = "F4";
                            else
                            if(k == 17920)
                                owner.exchangeFlag = "F5";
                        if(owner.quotePacket != null) {
                            owner.keyboardValues = null;
                            // Builds the same five-value keyboard array as loadCodeMessage, with
                            // ask + step last.
                            if("--".equals(owner.quotePacket.getUpLimitText()) || "--".equals(owner.quotePacket.getDownLimitText()))
                                owner.keyboardValues = (new String[] {
                                    owner.quotePacket.getUpLimitText(), owner.quotePacket.getDownLimitText(), String.valueOf(owner.quotePacket.getUpLimitPrice()), owner.quotePacket.getNewPriceStr(), "0"
                                });
                            else
                                owner.keyboardValues = (new String[] {
                                    owner.quotePacket.getUpLimitText(), owner.quotePacket.getDownLimitText(), String.valueOf(owner.quotePacket.getUpLimitPrice()), owner.quotePacket.getNewPriceStr(), String.valueOf(Double.valueOf(owner.quotePacket.getDownLimitText()).doubleValue() + Float.valueOf(owner.priceOffset).floatValue())
                                });
                        }
                        // The keyboard receives the up and down limit prices as its bounds and the
                        // current maxOpenHands. With no quote packet, keyboardValues keeps
                        // whatever it held before.
                        if(owner.quotePacket != null)
                            owner.softKeyBoard.setPriceData("open", owner.keyboardValues, owner.priceOffset, owner.quotePacket.getUpLimitPrice(), owner.quotePacket.getDownLimitPrice(), owner.maxOpenHands);
                        owner.contractCode = bailQuery.getContractCode();
                        // updatePriceByPacket then reformats the buy and sell texts from the
                        // packet for the current price label.
                        FastBuySellKeyBoardView.access$28300(owner, owner.quotePacket);
                    }
                    break;

                case 1003: 
                    FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(body);
                    // Without a realtime there are no market prices for the keyboard, so the whole
                    // reply is dropped, maxOpenHands included.
                    if(owner.realtime == null)
                        return;
                    if(!Tool.isTrimEmpty(priceQuery.getEnableAmount())) {
                        // The amount is parsed as a float and truncated, so "12.0" gives 12 hands.
                        owner.maxOpenHands = (int)Float.parseFloat(priceQuery.getEnableAmount());
                        // This is the four-value layout that loadCodeMessage uses without code
                        // info: current buy and sell texts, then market buy and sell prices.
                        owner.keyboardValues = (new String[] {
                            owner.buyPriceText, owner.sellPriceText, (new StringBuilder()).append(owner.realtime.getMarketBuyPrice()).toString(), (new StringBuilder()).append(owner.realtime.getMarketSellPrice()).toString()
                        });
                        owner.softKeyBoard.setPriceData("open", owner.keyboardValues, owner.priceOffset, owner.realtime.getMarketBuyPrice(), owner.realtime.getMarketSellPrice(), owner.maxOpenHands);
                    }
                    break;

                case 1503: 
                    // The position reply is stored here and also set as the current session's
                    // position query.
                    owner.tradeQuery = new TradeQuery(event.getMessageBody());
                    String stockCode = owner.stock.getCodeInfo().getCode();
                    WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPositionQuery(owner.tradeQuery);
                    boolean buyHeld = false;
                    boolean sellHeld = false;
                    // Amounts are zeroed before the scan, so a contract that is no longer held
                    // ends with zero hands and an empty side.
                    owner.resetHoldAmounts();
                    for(int l = 0; l < owner.tradeQuery.getRowCount(); l++) {
                        owner.tradeQuery.setRowIndex(l);
                        String positionCode = owner.tradeQuery.getStringValue("contract_code");
                        positionCode = Tool.formatPositionCode(positionCode);
                        com.wellebex.winner.tools.HsLog.debug((new StringBuilder()).append(stockCode).append("       ").append(positionCode).toString());
                        // Matching is case-insensitive against the stock's raw code. When several
                        // rows match one side, the last row decides that side's amounts and flag.
                        if(positionCode.equalsIgnoreCase(stockCode)) {
                            owner.entrustBs = owner.tradeQuery.getStringValue("entrust_bs");
                            com.wellebex.winner.tools.HsLog.debug(owner.entrustBs);
                            // A side matches either its escaped label or its digit, "1" here and
                            // "2" below. Any other value keeps entrustBs but leaves all four
                            // amounts at zero.
                            if("\u4E70\u5165".equals(owner.entrustBs) || owner.entrustBs.equals("1")) {
                                try {
                                    // An unparsable today_open_amount counts as zero.
                                    owner.buyTodayOpenAmount = Integer.parseInt(owner.tradeQuery.getStringValue("today_open_amount"));
                                }
                                catch(Exception e) {
                                    owner.buyTodayOpenAmount = 0;
                                }
                                buyHeld = false;
                                try {
                                    // This reply reads enable_amount, whereas updateHoldAmounts
                                    // reads real_amount. The side counts as held only when the
                                    // value parses and is positive.
                                    owner.buyEnableAmount = Integer.parseInt(owner.tradeQuery.getStringValue("enable_amount"));
                                    buyHeld = true;
                                }
                                catch(Exception e) {
                                }
                                if(owner.buyEnableAmount <= 0)
                                    buyHeld = false;
                            } else
                            if("\u5356\u51FA".equals(owner.entrustBs) || owner.entrustBs.equals("2")) {
                                try {
                                    owner.sellTodayOpenAmount = Integer.parseInt(owner.tradeQuery.getStringValue("today_open_amount"));
                                }
                                catch(Exception e) {
                                    owner.sellTodayOpenAmount = 0;
                                }
                                sellHeld = false;
                                try {
                                    owner.sellEnableAmount = Integer.parseInt(owner.tradeQuery.getStringValue("enable_amount"));
                                    sellHeld = true;
                                }
                                catch(Exception e) {
                                }
                                if(owner.sellEnableAmount <= 0)
                                    sellHeld = false;
                            }
                        }
                    }

                    // buyHeld is the "1" side and sellHeld the "2" side. The label chosen here is the
                    // one onClick dispatches on, and the tip shows only when exactly one side is
                    // held.
                    if(buyHeld && sellHeld) {
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE; the tip hides when both
                        // sides or neither side is held.
                        owner.pingCangPriceTip.setVisibility(8);
                        owner.pingCangPriceView.setText("\u9501\u4ED3\u5E73");
                    } else
                    if(sellHeld) {
                        owner.pingCangPriceView.setText("\u5E73\u7A7A");
                        owner.pingCangPriceTip.setVisibility(0);
                        owner.hideCangLayout();
                    } else
                    if(buyHeld) {
                        owner.pingCangPriceView.setText("\u5E73\u591A");
                        owner.pingCangPriceTip.setVisibility(0);
                        owner.hideCangLayout();
                    } else {
                        owner.pingCangPriceView.setText("\u65E0\u6301\u4ED3");
                        owner.pingCangPriceTip.setVisibility(8);
                        owner.hideCangLayout();
                    }
                    // loadCodeMessage then refreshes the price step, keyboard values, exchange
                    // flag and contract code for the stock.
                    owner.loadCodeMessage(stockCode);
                    break;

                case 1004: 
                    FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket(body);
                    if(confirmPacket.getDataset() == null)
                        return;
                    // Success needs error number "0" and a getErrorNo45() that is empty or "0".
                    if("0".equals(event.getErrorNo()) && (Tool.isEmpty(confirmPacket.getErrorNo45()) || "0".equals(confirmPacket.getErrorNo45()))) {
                        // Only F3 takes this path. When sendEntrust capped a close at today's open
                        // amount, the remainder goes out as a second entrust. For example,
                        // entrustAmount 5 with todayOpenAmount 3 sends 3 first and then 2 here.
                        if("F3".equals(owner.exchangeFlag) && owner.needRetryPing) {
                            owner.needRetryPing = false;
                            // This is set before sending, so sendEntrust skips the today-amount
                            // cap and a failure reply takes the separate failure text below.
                            owner.closeYesterdayPending = true;
                            owner.sendEntrust(owner.pendingEntrustType, "\u5E73\u4ED3", owner.stock.getCodeInfo().getCode(), owner.entrustAmount - owner.todayOpenAmount);
                            // break skips the success dialog; the reply to the second entrust
                            // reports the outcome.
                            break;
                        }
                        if(owner.closeYesterdayPending)
                            owner.closeYesterdayPending = false;
                        String entrustNo = confirmPacket.getEntrustNo();
                        String successText;
                        // A blank entrust number shows the plain success text; otherwise the
                        // number is appended on a new line.
                        if(entrustNo == null || entrustNo.trim().length() <= 0)
                            successText = "\u59D4\u6258\u6210\u529F";
                        else
                            successText = (new StringBuilder("\u59D4\u6258\u6210\u529F\n\u59D4\u6258\u7F16\u53F7\uFF1A")).append(entrustNo).toString();
                        FutureTradeDialog.getInstance().setContent(owner.activity, 0, successText);
                        FutureTradeDialog.getInstance().show();
                    } else {
                        String failureText;
                        // While the second part of a split close is pending, the failure text
                        // differs. The flag is then cleared so the next order starts without it.
                        if(owner.closeYesterdayPending) {
                            failureText = (new StringBuilder("\u5E73\u4ECA\u6210\u529F,\u5E73\u6628\u5931\u8D25\n")).append(confirmPacket.getErrorInfo()).toString();
                            owner.closeYesterdayPending = false;
                        } else {
                            failureText = (new StringBuilder("\u59D4\u6258\u5931\u8D25\n")).append(confirmPacket.getErrorInfo()).toString();
                        }
                        FutureTradeDialog.getInstance().setContent(owner.activity, 0, failureText);
                        FutureTradeDialog.getInstance().show();
                        return;
                    }
                    break;

                }
        }
    }

    public void errorResult()
    {
    }

    public void hsHandleMessage(Message message)
    {
    }
}
