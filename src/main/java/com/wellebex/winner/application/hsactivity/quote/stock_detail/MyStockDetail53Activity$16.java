/*
 * Handler that applies quote-server replies to the detail activity, switching on msg.what; most
 * data cases find a DataCenterMessage in msg.obj and unpack it by passing a fresh container to
 * readData. Snapshot and push cases write prices and fields into the activity's shared mStock,
 * realtime and BDstock, then refresh the time-share, K-line, order-book and quick-trade views from
 * them. For an option, a matching snapshot creates BDstock for its underlying and requests that
 * code's quote. A later snapshot or push item whose code matches BDstock fills it in, so BDstock
 * must exist before those branches can match.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

class MyStockDetail53Activity$16 extends Handler {
    /**
     * Activity whose fields every case reads and writes; no case checks it for null.
     */
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$16(MyStockDetail53Activity activity) { this.activity = activity;}

    @Override
    public void handleMessage(Message msg)
    {
        //分析结果处理
        if (msg != null)
        switch (msg.what) {
            // Both requests go out only when the message carries a Bundle; the Bundle's contents
            // are never read.
            case 126:
                if (msg.getData() != null) {
                    activity.requestRealData();
                    activity.requestTrendData();
                }
                break;
            // The list is read but not stored; an empty or null list returns at once, which also
            // skips super.handleMessage below.
            case 2008: {
                ArrayList quoteList = ((DataCenterMessage) msg.obj)
                        .readData(new ArrayList());
                if (quoteList == null || quoteList.size() == 0) {
                    return;
                }
            }
            break;
            case 3001: {
                Realtime temp = ((DataCenterMessage) msg.obj)
                        .readData(new Realtime());
                // A snapshot counts as the main stock's only when its code equals mStock's code;
                // any other code falls through to the BDstock branch.
                if (activity.mStock.getmCodeInfoNew().getStockCode().equals(temp.getStockInfo().getCode())) {
                    activity.realtime = temp;
                    activity.mStock.setStockName(activity.realtime.getStockInfo().getStockName());
                    activity.mStock.getmCodeInfoNew().setStockName(activity.realtime.getStockInfo().getStockName());
                    // Prices arrive as wider numbers and are narrowed to float before being stored
                    // on mStock.
                    activity.mStock.setNewPrice((float) activity.realtime.getNewPrice());
                    activity.mStock.setPrevClosePrice((float) activity.realtime.getPrevClosePrice());
                    activity.mStock.setPrevSettlementPrice((float) activity.realtime.getPrevSettlementPrice());
                    activity.mStock.setNewPrice((float) activity.realtime.getNewPrice());
                    activity.mStock.setChiCang(activity.realtime.getChiCang());
                    // Day increment and amount are kept as text by appending an empty string to
                    // the number.
                    activity.mStock.setRiZeng(activity.realtime.getRiZeng() + "");
                    activity.mStock.setAmount(activity.realtime.getAmount() + "");
                    activity.mStock.setUnderlying(activity.realtime.getUnderlying());
                    activity.mStock.setExercisePirce("" + activity.realtime.getExercisePrice());
                    activity.mStock.setContractCode(activity.realtime.getContractCode());
                    activity.mStock.setCallOrPut(activity.realtime.getCallOrPut());
                    activity.mStock.setM_OpenPrice(activity.realtime.getOpenPrice());
                    activity.mStock.setExpireDate(activity.realtime.getExpireDate());

                    // The views are refreshed only after every mStock field above is set, because
                    // they receive mStock together with the snapshot.
                    activity.stockFenshiView.updateData(activity.mStock, activity.realtime);
                    activity.stockKlineView.updateRealtime(activity.mStock, activity.realtime);

                    // The order-book temporary price is reset to 0.0 before the new quote is
                    // applied.
                    activity.panKouMingxi.setPankouTempPrice(0.0);
                    activity.panKouMingxi.updateQuote(activity.mStock, activity.realtime);
                    if (null != activity.mFastBuySellKeyBoardView) {
                        activity.mFastBuySellKeyBoardView.updateQuote(activity.realtime, activity.mStock, activity.stockFenshiView.keyboardTag);
                    }
                    // Indexes and options show only the formatted code; any other stock shows its
                    // formatted name with the code in parentheses.
                    if(Tool.isIndex(activity.mStock.getCodeType())|| Tool.isOption(activity.mStock.getmCodeInfoNew().getStockTypeCode()))
                        activity.titleTv.setText(Tool.formatName(activity.mStock.getCode()));
                    else {
                        activity.titleTv.setText(Tool.formatName(activity.mStock.getStockName()) + "(" + activity.mStock.getCode() + ")");
                    }
                    // For an option, a new BDstock is built for the underlying code and its quote
                    // is requested. For a call, the code first goes through Tool.getUnderlyingCode
                    // and the exercise price is copied. The else-if branch below fills in this
                    // BDstock when a snapshot with its code arrives.
                    if (Tool.isOption(activity.mStock.getStockTypeCode())) {
                        String invested = activity.mStock.getUnderlying();
                        // Static field, so the last option shown stays visible to other code after
                        // this activity goes away.
                        MyStockDetail53Activity.lastOptionStock = activity.mStock;
                        activity.BDstock = new Stock();
                        if (Tool.isOptionCall(activity.mStock.getStockTypeCode())) {
                            invested = Tool.getUnderlyingCode(invested);
                            activity.BDstock.setExercisePirce(activity.mStock.getExercisePirce());
                        }
                        activity.BDstock.setCodeAndType(invested, "");
                        activity.requestQuoteToken(invested);

                    }
                    // Copies the previous close into the snapshot's own stock info once mStock has
                    // been updated.
                    activity.realtime.getStockInfo().setPrevClosePrice((float) activity.realtime.getPrevClosePrice());
                } else if (null != activity.BDstock && activity.BDstock.getCode().equals(temp.getCode())) {
                    activity.BDstock.setStockName(temp.getStockName());
                    // Short.parseShort throws NumberFormatException if the market code is not an
                    // integer that fits in a short.
                    StockInfoNew stockinfo = new StockInfoNew(temp.getCode(), Short.parseShort(Tool.getMarketCode(temp.getMarketId())));
                    stockinfo.setStockTypeCode(temp.getStockInfo().getStockTypeCode());
                    activity.BDstock.setNewPrice(temp.getNewPrice());
                    activity.BDstock.setmCodeInfoNew(stockinfo);
                    // Both static references are set before push is started and then registered,
                    // so push begins with the option and its underlying already recorded.
                    MyStockDetail53Activity.lastFutureStock = activity.BDstock;
                    MyStockDetail53Activity.lastOptionStock = activity.mStock;
                    activity.panKouMingxi.setBDSTOCK(activity.BDstock);
                    AutoPushUtil.startPush(activity);
                    AutoPushUtil.registerPush(activity);
                }
            }
            break;

            case 6001:
                StockTrend53.Data dataPacket = ((DataCenterMessage) msg.obj)
                        .readData(new StockTrend53.Data());
                // The trend packet goes through initAveragePrice before it reaches the time-share
                // view.
                activity.stockFenshiView.updateTrend(activity.mStock, activity.initAveragePrice(dataPacket));
                break;

            case 6002:
                if (msg != null && msg.obj != null) {
                    ArrayList tempList = ((DataCenterMessage) msg.obj)
                            .readData(new ArrayList());
                    // If no snapshot with stock info has arrived yet, the K-line items are set as
                    // they are; otherwise they are merged with mStock and the current snapshot.
                    if (activity.realtime == null || activity.realtime.getStockInfo() == null) {
                        activity.stockKlineView.setKlineItems(tempList);
                    } else {
                        activity.stockKlineView.applyKlineData(activity.mStock, activity.realtime, tempList);
                    }
                } else {
                    // A message without an object returns without calling super.handleMessage.
                    return;
                }
                break;
            case 4001: {
                ArrayList<Realtime> quoteInfo = ((DataCenterMessage) msg.obj)
                        .readData(new ArrayList<Realtime>());
                // Every pushed item is checked in turn; if several match the same stock, later
                // items overwrite earlier ones.
                for (int i = 0; i < quoteInfo.size(); i++) {
                    if (activity.mStock.getmCodeInfoNew().getStockCode().equals(quoteInfo.get(i).getStockInfo().getCode())) {
                        activity.mStock.setStockName(quoteInfo.get(i).getStockInfo().getStockName());
                        activity.mStock.getmCodeInfoNew().setStockName(quoteInfo.get(i).getStockInfo().getStockName());
                        activity.mStock.setNewPrice((float) quoteInfo.get(i).getNewPrice());
                        activity.mStock.setPrevClosePrice((float) quoteInfo.get(i).getPrevClosePrice());
                        activity.mStock.setPrevSettlementPrice((float) quoteInfo.get(i).getPrevSettlementPrice());
                        activity.mStock.setNewPrice((float) quoteInfo.get(i).getNewPrice());
                        activity.mStock.setChiCang(quoteInfo.get(i).getChiCang());
                        activity.mStock.setRiZeng(quoteInfo.get(i).getRiZeng() + "");
                        activity.mStock.setAmount(quoteInfo.get(i).getAmount() + "");


                        activity.stockFenshiView.set53AutoData(quoteInfo.get(i));

                        if (null != activity.mFastBuySellKeyBoardView) {
                            activity.mFastBuySellKeyBoardView.updateQuote(quoteInfo.get(i), activity.mStock ,activity.stockFenshiView.keyboardTag);

                        }



                        // The K-line view gets the push only while its page is current:
                        // currentPosition 3 for futures, 2 for other types.
                        if(Tool.isFutureType(activity.mStock.getStockTypeCode())){
                            if(activity.currentPosition == 3){
                                activity.stockKlineView.set53AutoData(quoteInfo.get(i));
                            }
                        }else{
                            if(activity.currentPosition == 2){
                                activity.stockKlineView.set53AutoData(quoteInfo.get(i));
                            }
                        }

                        activity.panKouMingxi.updateQuote(activity.mStock,quoteInfo.get(i));
                        // The floating window is optional and is refreshed only when it exists.
                        if (null != activity.window) {
                            activity.window.updatePrice(activity.mStock.getNewPrice(),
                                    activity.mStock.getAnyPersent());
                        }
                        if(Tool.isIndex(activity.mStock.getCodeType())|| Tool.isOption(activity.mStock.getmCodeInfoNew().getStockTypeCode()))
                            activity.titleTv.setText(Tool.formatName(activity.mStock.getCode()));
                        else {
                            activity.titleTv.setText(Tool.formatName(activity.mStock.getStockName()) + "(" + activity.mStock.getCode() + ")");
                        }
                    } else if (activity.BDstock != null && activity.BDstock.getCode().equals(quoteInfo.get(i).getCode())) {

                        activity.BDstock.setNewPrice(quoteInfo.get(i).getNewPrice());
                        activity.panKouMingxi.setBDSTOCK(activity.BDstock);
                    }
                }
            }
            break;
        }
        // Reached for every message except those that returned early.
        super.handleMessage(msg);
    }}
