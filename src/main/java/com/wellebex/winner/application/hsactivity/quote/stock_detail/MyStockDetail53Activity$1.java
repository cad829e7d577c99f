/*
 * Handles network replies for the stock detail screen, choosing a branch by the event's function
 * id and writing the decoded packet into the activity's fields and views. Quote replies update the
 * current stock's prices and refresh the order-book panel, the intraday view and the K-line view.
 * The fields reply re-applies any real-time packet and the trendExtPacket that were stored by
 * earlier replies, so it does not depend on which reply arrives first. Position replies find the
 * rows for the current contract, draw long and short position lines, and derive the close-position
 * status shown in hxlayout.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsOptionObjectPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.HashMap;

/**
 * Holds the activity so every branch can read and replace its shared packets, stock and views;
 * trendExtPacket is the only state kept on the handler itself.
 */
class MyStockDetail53Activity$1 extends HsHandler {
    /**
     * Set by the 779 reply and read again by the 1039 reply's settlement-price branch; it stays
     * null until a 779 reply has arrived.
     */
    QuoteTrendExtPacket trendExtPacket;
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$1(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void hsHandleMessage(Message msg) {
        // Messages whose obj is null or is not an INetworkEvent fall through and are ignored.
        if (msg.obj != null) {
            INetworkEvent event;
            if ((msg.obj instanceof INetworkEvent)) {
                event = (INetworkEvent) msg.obj;
                int i;
                switch (event.getFunctionId()) {
                    case 217:
                        // Fills BDstock's name and code from the reply, then requests its quote
                        // fields with the activity's mHandler as the reply target, so a later 1039
                        // reply can carry BDstock's data.
                        MacsStockExQuery bdPack = new MacsStockExQuery(event.getMessageBody());
                        this.activity.BDstock.setStockName(bdPack.getStockName());
                        this.activity.BDstock.setCodeInfo(new CodeInfo(bdPack.getStockCode(), (short) bdPack.getStockType()));
                        // The request asks for the two-byte field list written inline here.
                        RequestAPI.requestQuoteFields(this.activity.BDstock.getCodeInfo(), new byte[]{(byte) 1, (byte) 49}, null, this.activity.mHandler);
                        return;
                    case 513:
                        this.activity.realTimepacket = new QuoteRealTimePacket(event.getMessageBody());
                        // realTimepacket is replaced on every reply, but the stock and views are
                        // updated only when getAnswerData() is non-null and locateCode() accepts the current stock's
                        // code.
                        if (this.activity.realTimepacket != null && this.activity.realTimepacket.getAnswerData() != null && this.activity.realTimepacket.locateCode(((MyStockDetail53Activity) this.activity).mStock.getCodeInfo())) {
                            ((MyStockDetail53Activity) this.activity).mStock.setNewPrice(this.activity.realTimepacket.getNewPrice());
                            ((MyStockDetail53Activity) this.activity).mStock.setAnyPersent(null);
                            this.activity.panKouMingxi.updateData(((MyStockDetail53Activity) this.activity).mStock, this.activity.realTimepacket);
                            // Only this branch also stores the packet as quotePacket and clears
                            // the stock's percent value; the 527 branch below does neither.
                            this.activity.quotePacket = this.activity.realTimepacket;
                            this.activity.stockFenshiView.setQuoteRealTimePacket(this.activity.realTimepacket);
                            this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
                            if (this.activity.mFastBuySellKeyBoardView != null) {
                                // The keyboard receives the activity's realtime field together
                                // with the stock and the intraday view's fenShiData.
                                this.activity.mFastBuySellKeyBoardView.updateQuote(this.activity.realtime, ((MyStockDetail53Activity) this.activity).mStock, this.activity.stockFenshiView.fenShiData);
                                return;
                            }
                            return;
                        }
                        return;
                    case 527:
                        // Follows the same guard as 513: the packet field is always replaced, but
                        // the stock and views change only when there is answer data and
                        // locateCode() matches the current stock.
                        this.activity.realTimepacket = new QuoteRealTimeExtPacket(event.getMessageBody());
                        if (this.activity.realTimepacket != null && this.activity.realTimepacket.getAnswerData() != null && this.activity.realTimepacket.locateCode(((MyStockDetail53Activity) this.activity).mStock.getCodeInfo())) {
                            ((MyStockDetail53Activity) this.activity).mStock.setNewPrice(this.activity.realTimepacket.getNewPrice());
                            this.activity.stockFenshiView.setQuoteRealTimePacket(this.activity.realTimepacket);
                            this.activity.panKouMingxi.updateData(((MyStockDetail53Activity) this.activity).mStock, this.activity.realTimepacket);
                            this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
                            if (this.activity.mFastBuySellKeyBoardView != null) {
                                this.activity.mFastBuySellKeyBoardView.updateQuote(this.activity.realtime, ((MyStockDetail53Activity) this.activity).mStock, this.activity.stockFenshiView.fenShiData);
                                return;
                            }
                            return;
                        }
                        return;
                    case 769:
                        this.activity.trendPacket = new QuoteTrendPacket(event.getMessageBody());
                        // trendPacket is always replaced. The prices and the view change only when
                        // the reply has data, and then previous close and previous settlement both
                        // take the same getPreClosePrice() value before the view gets the packet.
                        if (this.activity.trendPacket.getDataSize() > 0) {
                            ((MyStockDetail53Activity) this.activity).mStock.setPrevClosePrice(this.activity.trendPacket.getPreClosePrice());
                            ((MyStockDetail53Activity) this.activity).mStock.setPrevSettlementPrice(this.activity.trendPacket.getPreClosePrice());
                            this.activity.stockFenshiView.setQuoteTrendPacket(this.activity.trendPacket);
                            return;
                        }
                        return;
                    case 779:
                        // Previous close is copied from previous settlement before the size check,
                        // so even an empty reply changes it; with settlement 3500.0 the close
                        // becomes 3500.0.
                        this.trendExtPacket = new QuoteTrendExtPacket(event.getMessageBody());
                        ((MyStockDetail53Activity) this.activity).mStock.setPrevClosePrice(((MyStockDetail53Activity) this.activity).mStock.getPrevSettlementPrice());
                        if (this.trendExtPacket.getDataSize() > 0) {
                            // The extended trend packet goes into the same intraday view slot as
                            // the plain trend packet from 769.
                            this.activity.stockFenshiView.setQuoteTrendPacket(this.trendExtPacket);
                            return;
                        }
                        return;
                    case 1026:
                        new QuoteKlinePacket(event.getMessageBody());
                        return;
                    case 1039:
                        // The packet is kept on the activity even when it has no answer data.
                        this.activity.fieldsPacket = new QuoteFieldsPacket(event.getMessageBody());
                        // Nothing below runs unless getAnswerData() is non-null, and the stock is touched only
                        // when selectCodeInfo() accepts the current stock's code.
                        if (this.activity.fieldsPacket != null && this.activity.fieldsPacket.getAnswerData() != null) {
                            if (this.activity.fieldsPacket.selectCodeInfo(((MyStockDetail53Activity) this.activity).mStock.getCodeInfo())) {
                                // Stock types that do not use a settlement price take this branch;
                                // the else branch handles settlement-priced types.
                                if (!Tool.usesSettlementPrice(((MyStockDetail53Activity) this.activity).mStock.getStockTypeCode())) {
                                    ((MyStockDetail53Activity) this.activity).mStock.setStockName(this.activity.fieldsPacket.getStockName());
                                    // A 0.0 previous close in the reply is skipped, so an empty
                                    // field does not wipe a price already known from 769, 779 or
                                    // an earlier fields reply.
                                    if (this.activity.fieldsPacket.getPreClosePrice() != 0.0f) {
                                        ((MyStockDetail53Activity) this.activity).mStock.setPrevClosePrice(this.activity.fieldsPacket.getPreClosePrice());
                                    }
                                    // For futures codes, the previous close just set is
                                    // overwritten by getPreClosePrice(), and previous settlement is taken as-is,
                                    // even when either value is zero.
                                    if (Tool.isFuturesCodeType(((MyStockDetail53Activity) this.activity).mStock.getCodeType())) {
                                        ((MyStockDetail53Activity) this.activity).mStock.setAnyPersent(null);
                                        ((MyStockDetail53Activity) this.activity).mStock.setPrevSettlementPrice(this.activity.fieldsPacket.getPrevSettlementPrice());
                                        ((MyStockDetail53Activity) this.activity).mStock.setPrevClosePrice(this.activity.fieldsPacket.getPreClosePrice());
                                    }
                                    this.activity.stockFenshiView.setStockFields(((MyStockDetail53Activity) this.activity).mStock, this.activity.fieldsPacket);
                                    this.activity.stockKlineView.setQuoteFieldPacket(this.activity.fieldsPacket);
                                } else {
                                    ((MyStockDetail53Activity) this.activity).mStock.setAnyPersent(null);
                                    // Zero values are skipped here for both prices, unlike the
                                    // futures path in the branch above.
                                    if (this.activity.fieldsPacket.getPrevSettlementPrice() != 0.0f) {
                                        ((MyStockDetail53Activity) this.activity).mStock.setPrevSettlementPrice(this.activity.fieldsPacket.getPrevSettlementPrice());
                                    }
                                    if (this.activity.fieldsPacket.getPreClosePrice() != 0.0f) {
                                        ((MyStockDetail53Activity) this.activity).mStock.setPrevClosePrice(this.activity.fieldsPacket.getPreClosePrice());
                                    }
                                    this.activity.panKouMingxi.updateData(((MyStockDetail53Activity) this.activity).mStock, this.activity.fieldsPacket);
                                    this.activity.stockFenshiView.setStockFields(((MyStockDetail53Activity) this.activity).mStock, this.activity.fieldsPacket);
                                    // Packets stored by earlier 513/527 and 779 replies are pushed
                                    // again after setStockFields, so their data reaches the views
                                    // even when those replies came before this fields reply.
                                    if (this.activity.realTimepacket != null) {
                                        this.activity.stockFenshiView.setQuoteRealTimePacket(this.activity.realTimepacket);
                                        this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
                                    }
                                    if (this.trendExtPacket != null) {
                                        this.activity.stockFenshiView.setQuoteTrendPacket(this.trendExtPacket);
                                    }
                                }
                            } else if (this.activity.BDstock != null) {
                                // When the reply does not match the current stock, the packet's
                                // selection moves to BDstock's code without updating any field
                                // from it here.
                                this.activity.fieldsPacket.selectCodeInfo(this.activity.BDstock.getCodeInfo());
                            }
                            // Whatever the branch above did, a packet whose data size is exactly 4
                            // is also given to the intraday view as index data.
                            if (this.activity.fieldsPacket.getDataSize() == 4) {
                                this.activity.stockFenshiView.setStockIndexPacket(this.activity.fieldsPacket);
                                return;
                            }
                            return;
                        }
                        return;
                    case 1503:
                        // The position query is stored on the activity, on the current trade
                        // session if one exists, and on the fast-order keyboard if it is shown.
                        this.activity.tradeQuerychicang = new TradeQuery(event.getMessageBody());
                        if (WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null) {
                            WinnerApplication.getInstance().getTradeManager().getCurrentSession().setPositionQuery(this.activity.tradeQuerychicang);
                        }
                        if (this.activity.mFastBuySellKeyBoardView != null) {
                            this.activity.mFastBuySellKeyBoardView.setTradeQuery(this.activity.tradeQuerychicang);
                        }
                        // Both amounts are reset first, so a side with no matching row gets an
                        // empty amount and a label of just 多手 or 空手.
                        this.activity.duo = "";
                        this.activity.kong = "";
                        String code = ((MyStockDetail53Activity) this.activity).mStock.getCodeInfo().getCode();
                        // average price and amount of the long and the short position in this contract
                        float duoPrice = 0.0f;
                        float kongPrice = 0.0f;
                        i = 0;
                        // Rows are matched by normalized contract code, ignoring case, so a code
                        // "ABC" matches a row whose normalized code is "abc"; when several rows
                        // match the same side, the last one wins.
                        while (i < this.activity.tradeQuerychicang.getRowCount()) {
                            this.activity.tradeQuerychicang.setRowIndex(i);
                            if (Tool.normalizeCode(this.activity.tradeQuerychicang.getStringValue("contract_code")).equalsIgnoreCase(code)) {
                                try {
                                    String entrustBs = this.activity.tradeQuerychicang.getStringValue("entrust_bs");
                                    // Buy rows (买入 prefix) feed the long side and sell rows (卖出
                                    // prefix) feed the short side; a row with another prefix is
                                    // skipped.
                                    if (entrustBs.startsWith("买入")) {
                                        // If av_position_price does not parse, the outer catch
                                        // skips the row, so that side keeps its previous price and
                                        // amount.
                                        duoPrice = Float.parseFloat(this.activity.tradeQuerychicang.getStringValue("av_position_price"));
                                        try {
                                            this.activity.duo = this.activity.tradeQuerychicang.getStringValue("real_amount");
                                        } catch (NumberFormatException e) {
                                        }
                                    } else if (entrustBs.startsWith("卖出")) {
                                        kongPrice = Float.parseFloat(this.activity.tradeQuerychicang.getStringValue("av_position_price"));
                                        try {
                                            this.activity.kong = this.activity.tradeQuerychicang.getStringValue("real_amount");
                                        } catch (NumberFormatException e2) {
                                        }
                                    }
                                } catch (NumberFormatException e3) {
                                }
                            }
                            i++;
                        }
                        // Position lines and K-line labels are drawn for both sides even when no
                        // row matched, using price 0.0, and each view is refreshed after each
                        // change.
                        this.activity.stockFenshiView.addPositionLine(duoPrice, "多" + this.activity.duo + "手");
                        this.activity.stockFenshiView.getFenShiView().refresh();
                        this.activity.stockKlineView.showPriceLabel(duoPrice, "多" + this.activity.duo + "手");
                        this.activity.stockKlineView.getKlineView().refresh();
                        this.activity.stockFenshiView.addPositionLine(kongPrice, "空" + this.activity.kong + "手");
                        this.activity.stockFenshiView.getFenShiView().refresh();
                        this.activity.stockKlineView.showPriceLabel(kongPrice, "空" + this.activity.kong + "手");
                        this.activity.stockKlineView.getKlineView().refresh();
                        // whether the long or the short position still has an amount that can be closed
                        boolean kong = false;
                        boolean duo = false;
                        // This loop compares the raw contract_code without normalizing it, and
                        // entrust_bs must equal the side text exactly rather than start with it.
                        for (int i2 = 0; i2 < this.activity.tradeQuerychicang.getRowCount(); i2++) {
                            this.activity.tradeQuerychicang.setRowIndex(i2);
                            if (this.activity.tradeQuerychicang.getStringValue("contract_code").equalsIgnoreCase(code)) {
                                this.activity.bs = this.activity.tradeQuerychicang.getStringValue("entrust_bs");
                                // A side counts as closable only when enable_amount parses and is
                                // above zero: "3" sets duo true, "0" sets it false, and an
                                // unparsable value keeps the old field value but sets the flag
                                // false through parsed.
                                boolean parsed = true;
                                if ("买入".equals(this.activity.bs)) {
                                    try {
                                        this.activity.mPingDuodEnableAmount = Integer.parseInt(this.activity.tradeQuerychicang.getStringValue("enable_amount"));
                                    } catch (Exception e4) {
                                        parsed = false;
                                    }
                                    if (this.activity.mPingDuodEnableAmount <= 0) {
                                        duo = false;
                                    } else {
                                        duo = parsed;
                                    }
                                } else if ("卖出".equals(this.activity.bs)) {
                                    try {
                                        this.activity.mPingKongEnableAmount = Integer.parseInt(this.activity.tradeQuerychicang.getStringValue("enable_amount"));
                                    } catch (Exception e5) {
                                        parsed = false;
                                    }
                                    if (this.activity.mPingKongEnableAmount <= 0) {
                                        kong = false;
                                    } else {
                                        kong = parsed;
                                    }
                                }
                            }
                        }
                        // Both sides closable gives 锁仓平, one side gives 平空 or 平多, and neither
                        // gives 无持仓; the derived status is always stored on the activity.
                        if (duo && kong) {
                            this.activity.chicangStatue = "锁仓平";
                        } else if (kong) {
                            this.activity.chicangStatue = "平空";
                        } else if (duo) {
                            this.activity.chicangStatue = "平多";
                        } else {
                            this.activity.chicangStatue = "无持仓";
                        }
                        // The trade layout is updated only while it is showing; otherwise it keeps
                        // its old values until the next position reply.
                        if (this.activity.hxlayout != null && this.activity.hxlayout.isShowing()) {
                            this.activity.hxlayout.setStock(((MyStockDetail53Activity) this.activity).mStock);
                            this.activity.hxlayout.setPositionStatus(this.activity.chicangStatue);
                            this.activity.hxlayout.setDirection(this.activity.entrust_bs, this.activity.futures_direction);
                            this.activity.hxlayout.setLongAmount(this.activity.duo);
                            this.activity.hxlayout.setShortAmount(this.activity.kong);
                            return;
                        }
                        return;
                    case 1506:
                        // This reply only updates the current session: it stores the position
                        // query and replaces the session's map with a new map holding this single
                        // query.
                        TradeQuery positionQuery = new TradeQuery(event.getMessageBody());
                        if (WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null) {
                            WinnerApplication.getInstance().getTradeManager().getCurrentSession().setPositionQuery(positionQuery);
                            HsLog.debug("test=交易回包=", "已经收到1506持仓回包");
                            HashMap<String, TradeQuery> tradeQuerychicang1506 = new HashMap<>();
                            Session session = WinnerApplication.getInstance().getTradeManager().getCurrentSession();
                            // The key is the account id directly followed by the account type, so
                            // id "A1" with type "2" gives "A12".
                            tradeQuerychicang1506.put(session.getAccountId() + session.getAccountType(), positionQuery);
                            WinnerApplication.getInstance().getTradeManager().getCurrentSession().setChicangQueryMap(tradeQuerychicang1506);
                            return;
                        }
                        return;
                    case 1539:
                        this.activity.quoteLimitTickPacket = new QuoteLimitTickPacket(event.getMessageBody());
                        // The order-book panel is updated only when the intraday view exists and
                        // the reply has answer data; the packet is first tagged with the current
                        // stock's code.
                        if (this.activity.stockFenshiView.getFenShiView() != null && this.activity.quoteLimitTickPacket != null && this.activity.quoteLimitTickPacket.getAnswerData() != null) {
                            this.activity.quoteLimitTickPacket.setAnsCodeInfo(((MyStockDetail53Activity) this.activity).mStock.getCodeInfo());
                            this.activity.panKouMingxi.updateData(((MyStockDetail53Activity) this.activity).mStock, this.activity.quoteLimitTickPacket);
                            return;
                        }
                        return;
                    case 5015:
                        QuoteMacsOptionObjectPacket optionPacket = new QuoteMacsOptionObjectPacket(event.getMessageBody());
                        // After the option packet's setPreviousIndex() call, real-time data is
                        // requested again for the screen.
                        optionPacket.setPreviousIndex();
                        this.activity.requestRealData();
                        return;
                    case 36862:
                        QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
                        // Each sub-packet is rebuilt by the factory, and trend and lead-trend
                        // packets are filtered out; no state is changed here.
                        if (comboPacket.getAnswerData() != null) {
                            int size = comboPacket.getComboCount();
                            for (i = 0; i < size; i++) {
                                QuotePacket subPacket = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));
                                if (!(subPacket instanceof QuoteTrendAbstractPacket) && !(subPacket instanceof QuoteLeadTrendPacket)) {
                                    boolean isRealTime = subPacket instanceof QuoteRealTimePacket;
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void errorResult() {
    }
}
