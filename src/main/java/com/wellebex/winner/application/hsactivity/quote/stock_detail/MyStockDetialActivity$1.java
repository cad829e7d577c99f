/*
 * Dispatches network replies for the stock detail screen by function id, parsing each message body
 * into the matching quote or trade packet and pushing the result into the enclosing activity's
 * views and fields. It shares state with the activity through fields such as trendPacket,
 * fieldsPacket, realTimepacket and tradeQuerychicang, so the order in which replies arrive
 * matters: a trend reply is forwarded at once only if a fields reply is already stored, and a
 * later fields reply re-forwards any trend packet already held. A position reply draws position
 * labels on the charts and sets a close-status label. A stock lookup reply fills BDstock and
 * issues a follow-up fields request.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.macs.QuoteRtTotalPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsOptionObjectPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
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
 * Handler bound to one MyStockDetialActivity, reading and writing that activity's fields directly.
 */
class MyStockDetialActivity$1 extends HsHandler {
	QuoteTrendExtPacket trendPacket;
	final MyStockDetialActivity activity;

	MyStockDetialActivity$1(MyStockDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void errorResult() {
	}

	@Override
	public void hsHandleMessage(Message message) {
		// Messages without a payload are ignored, and only INetworkEvent payloads are processed
		// below.
		if (message.obj == null)
			return;
		if ((message.obj instanceof INetworkEvent)) {
			INetworkEvent event = (INetworkEvent) message.obj;
			SimpleSecuType secuType = QuoteSimpleInitPacket.getInstance()
					.getSecuType(((MyStockDetialActivity) this.activity).mStock
							.getCodeInfo().getCodeType());
			if (secuType != null) {
				short secuTypeValue = secuType.priceUnitShort;
			}
			// Unknown function ids fall out of the switch without touching any state.
			switch (event.getFunctionId()) {
			case 1026:
				new QuoteKlinePacket(event.getMessageBody());
				return;
			case 1547:
				// The real-time total packet goes straight to the inner intraday view, with only
				// its size logged.
				QuoteRtTotalPacket rtTotalPacket = new QuoteRtTotalPacket(
						event.getMessageBody());
				HsLog.debug(
						new StringBuilder("----size--")
								.append(rtTotalPacket.getDataSize())
								.toString());
				this.activity.stockFenshiView.getFenShiView()
						.setQuoteRtTotalPacket(rtTotalPacket);
				return;
			case 36862:
				QuoteComboPacket comboPacket = new QuoteComboPacket(
						event.getMessageBody());
				// A combo reply without answer data is dropped.
				if (comboPacket.getAnswerData() == null)
					return;
				int count = comboPacket.getComboCount();
				// Each of the count entries is rebuilt into its own packet by the factory, and the
				// loop can only end through the return, so control never reaches the next case;
				// with a count of 0 it returns at once.
				for (int index = 0;; index++) {
					if (index >= count)
						return;
					QuotePacket quotePacket = QuoteReponsePacketFactory
							.createPacket(comboPacket.getComboData(index));
					if ((quotePacket instanceof QuoteTrendAbstractPacket));
					if ((quotePacket instanceof QuoteLeadTrendPacket))
						continue;
					if ((quotePacket instanceof QuoteRealTimePacket))
						continue;
				}
			case 1503:
				// The position query is stored on the activity and in the current session, and it
				// is passed to the quick buy/sell keyboard only when that view exists.
				this.activity.tradeQuerychicang = new TradeQuery(
						event.getMessageBody());
				Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
				session.setPositionQuery(this.activity.tradeQuerychicang);
				if (this.activity.mFastBuySellKeyBoardView != null)
					this.activity.mFastBuySellKeyBoardView.setTradeQuery(this.activity.tradeQuerychicang);
				String code = ((MyStockDetialActivity) this.activity).mStock
						.getCodeInfo().getCode();
				// First pass over the rows: each row whose contract_code equals the current stock
				// code, ignoring case, places a price line on the intraday chart and a price label
				// on the K-line chart.
				for (int row = 0; row < this.activity.tradeQuerychicang
						.getRowCount(); row++) {
					this.activity.tradeQuerychicang.setRowIndex(row);
					if (!this.activity.tradeQuerychicang.getStringValue(
							"contract_code").equalsIgnoreCase(code))
						continue;
					try {
						// A non-numeric av_position_price throws NumberFormatException, which the
						// empty catch absorbs, so that row draws nothing and leaves the session
						// map unchanged.
						float price = Float.parseFloat(this.activity.tradeQuerychicang.getStringValue("av_position_price"));
						String entrustbs = this.activity.tradeQuerychicang.getStringValue("entrust_bs");
						// Example: entrust_bs "买入" with real_amount "3" gives the label "多3手" and
						// sets duo to "3"; "卖出" gives "空3手" and sets kong; any other text is used
						// as the label unchanged.
						if (entrustbs.startsWith("买入")) {
							entrustbs = "多"+ this.activity.tradeQuerychicang.getStringValue("real_amount")
									+ "手";
							this.activity.duo = this.activity.tradeQuerychicang.getStringValue("real_amount");
						} else if (entrustbs.startsWith("卖出")) {
							entrustbs = "空"+ this.activity.tradeQuerychicang.getStringValue("real_amount")
									+ "手";
							this.activity.kong = this.activity.tradeQuerychicang.getStringValue("real_amount");
						}
						this.activity.stockFenshiView.setPositionLine(price, entrustbs);
						this.activity.stockFenshiView.getFenShiView().refresh();
						this.activity.stockKlineView.showPriceLabel(price, entrustbs);
						this.activity.stockKlineView.getKlineView().refresh();
						Session currentSession = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
						// A new one-entry map, keyed by client id concatenated with fund account
						// and holding the whole query, replaces the session's map on every
						// matching row.
						HashMap map = new HashMap(10);
						map.put(
						currentSession.getClientId()+currentSession.getFundAccount(), this.activity.tradeQuerychicang);
						WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setChicangQueryMap(map);
					} catch (NumberFormatException e) {

					}
				}
				// Work out which positions on this contract can be closed
				boolean hasLong = false;
				// Second pass: unlike the first pass it matches entrust_bs exactly, and a later
				// matching row of the same side overwrites the earlier flag, so the last buy row
				// and the last sell row decide.
				boolean hasShort = false;
				for (int row = 0; row < this.activity.tradeQuerychicang
						.getRowCount(); row++) {
					this.activity.tradeQuerychicang.setRowIndex(row);
					if (!this.activity.tradeQuerychicang.getStringValue(
							"contract_code").equalsIgnoreCase(code))
						continue;
					this.activity.bs = this.activity.tradeQuerychicang
							.getStringValue("entrust_bs");
					if ("买入".equals(this.activity.bs)) {
						boolean parsed = true;
						try {
							// If real_amount fails to parse, the field keeps its previous value
							// but parsed becomes false, so hasLong ends up false. Example: "5"
							// sets the amount to 5 and hasLong to true, while "0" leaves hasLong
							// false.
							this.activity.mPingDuodEnableAmount = Integer
									.parseInt(this.activity.tradeQuerychicang.getStringValue("real_amount"));
						} catch (Exception e) {
							parsed = false;
						}
						if (this.activity.mPingDuodEnableAmount > 0) {
							hasLong = parsed;
						} else {
							hasLong = false;
						}
					} else if ("卖出".equals(this.activity.bs)) {
						boolean parsed = true;
						try {
							this.activity.mPingKongEnableAmount = Integer
									.parseInt(this.activity.tradeQuerychicang
											.getStringValue("real_amount"));
						} catch (Exception e) {
							parsed = false;
						}
						if (this.activity.mPingKongEnableAmount > 0) {
							hasShort = parsed;
						} else {
							hasShort = false;
						}
					}
				}
				// Both sides open gives "锁仓平", only short gives "平空", only long gives "平多", and
				// neither gives "无持仓".
				if (hasShort && hasLong) {
					this.activity.chicangStatue = "锁仓平";
				} else if (hasShort) {
					this.activity.chicangStatue = "平空";
				} else if (hasLong) {
					this.activity.chicangStatue = "平多";

				} else {
					this.activity.chicangStatue = "无持仓";

				}
				return;
			case 769:
				// Cases 769 and 779 both write the activity's single trendPacket field, so
				// whichever reply arrives last is the one that case 1039 re-forwards.
				this.activity.trendPacket = new QuoteTrendPacket(event.getMessageBody());
				HsLog.debug("QuoteTrendPacket1");
				// Previous close and previous settlement both take the same getPreClosePrice() value. The trend
				// is forwarded only once fieldsPacket exists; otherwise case 1039 forwards the
				// stored trend when the fields arrive.
				if (this.activity.trendPacket.getDataSize() > 0) {
					((MyStockDetialActivity) this.activity).mStock
							.setPrevClosePrice(this.activity.trendPacket
									.getPreClosePrice());
					((MyStockDetialActivity) this.activity).mStock
							.setPrevSettlementPrice(this.activity.trendPacket
									.getPreClosePrice());
					HsLog.debug("QuoteTrendPacket2");
					if (this.activity.fieldsPacket != null) {
						this.activity.stockFenshiView
								.setQuoteTrendPacket(this.activity.trendPacket);
					}
				}
				return;
			case 779:
				this.activity.trendPacket = new QuoteTrendExtPacket(
						event.getMessageBody());
				HsLog.debug("QuoteTrendExtPacket1");
				// Unlike case 769, the extended trend does not update the previous close or
				// settlement. An empty packet, or no stored fields yet, stops here with the packet
				// only stored.
				if ((this.activity.trendPacket.getDataSize() <= 0)
						|| (this.activity.fieldsPacket == null))
					return;
				HsLog.debug("QuoteTrendExtPacket2");
				this.activity.stockFenshiView.setQuoteTrendPacket(this.activity.trendPacket);
				return;
			case 527:
				// The real-time packet is used only when it has answer data and locateCode finds
				// the current stock's code in it.
				this.activity.realTimepacket = new QuoteRealTimeExtPacket(
						event.getMessageBody());
				// Example: a reply that carries only other codes fails locateCode, so
				// realTimepacket is replaced but no price or view is updated.
				if ((this.activity.realTimepacket == null)
						|| (this.activity.realTimepacket.getAnswerData() == null)
						|| (!this.activity.realTimepacket
								.locateCode(((MyStockDetialActivity) this.activity).mStock
										.getCodeInfo())))
					return;
				((MyStockDetialActivity) this.activity).mStock
						.setNewPrice(this.activity.realTimepacket.getNewPrice());
				// This extended reply updates the views but, unlike case 513, neither sets
				// quotePacket nor clears the percentage on mStock.
				this.activity.stockFenshiView
						.setQuoteRealTimePacket(this.activity.realTimepacket);
				this.activity.panKouMingxi.updateRealTime(((MyStockDetialActivity) this.activity).mStock,this.activity.realTimepacket);
				this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
				FastBuySellKeyBoardView extKeyBoardView = this.activity.mFastBuySellKeyBoardView;
				return;
			case 513:
				this.activity.realTimepacket = new QuoteRealTimePacket(
						event.getMessageBody());
				if ((this.activity.realTimepacket == null)
						|| (this.activity.realTimepacket.getAnswerData() == null)
						|| (!this.activity.realTimepacket
								.locateCode(((MyStockDetialActivity) this.activity).mStock
										.getCodeInfo())))
					return;
				((MyStockDetialActivity) this.activity).mStock
						.setNewPrice(this.activity.realTimepacket.getNewPrice());
				((MyStockDetialActivity) this.activity).mStock.setAnyPersent(null);
				this.activity.panKouMingxi.updateRealTime(((MyStockDetialActivity) this.activity).mStock,this.activity.realTimepacket);
				// Only the plain real-time reply is kept as the activity's quotePacket.
				this.activity.quotePacket = this.activity.realTimepacket;
				this.activity.stockFenshiView
						.setQuoteRealTimePacket(this.activity.realTimepacket);
				this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
				FastBuySellKeyBoardView keyBoardView = this.activity.mFastBuySellKeyBoardView;
				return;
			case 1039:
				// The fields reply serves the main stock first; if it does not select mStock's
				// code it may belong to BDstock instead.
				this.activity.fieldsPacket = new QuoteFieldsPacket(event.getMessageBody());
				HsLog.debug("QuoteFieldsPacket--1");
				if ((this.activity.fieldsPacket == null)
						|| (this.activity.fieldsPacket.getAnswerData() == null))
					return;
				if (this.activity.fieldsPacket.selectCodeInfo(((MyStockDetialActivity) this.activity).mStock.getCodeInfo())) {
					// The five-day volume is taken for every stock the packet selects, before the
					// option check.
					this.activity.fiveDayVol = this.activity.fieldsPacket.getFiveDayVol();
					// Non-option stocks take their name and previous close from the fields.
					// Futures then replace the previous close with getPreClosePrice() and also set the previous
					// settlement.
					if ((!Tool.isOptionCodeType(((MyStockDetialActivity) this.activity).mStock
							.getCodeType()))
							&& ((((MyStockDetialActivity) this.activity).mStock
									.getmCodeInfoNew() == null) || (!Tool
									.isOptionTypeCode(((MyStockDetialActivity) this.activity).mStock
											.getmCodeInfoNew()
											.getStockTypeCode())))) {
						((MyStockDetialActivity) this.activity).mStock
								.setStockName(this.activity.fieldsPacket
										.getStockName());
						((MyStockDetialActivity) this.activity).mStock
								.setPrevClosePrice(this.activity.fieldsPacket
										.getPreClosePrice());
						if (Tool.isFuturesCodeType(((MyStockDetialActivity) this.activity).mStock
								.getCodeType())) {
							((MyStockDetialActivity) this.activity).mStock.setAnyPersent(null);
							((MyStockDetialActivity) this.activity).mStock.setPrevSettlementPrice(this.activity.fieldsPacket.getPrevSettlementPrice());
							((MyStockDetialActivity) this.activity).mStock.setPrevClosePrice(this.activity.fieldsPacket.getPreClosePrice());
						}
						// Non-option stocks feed the fields to both the intraday and the K-line
						// views.
						this.activity.stockFenshiView.setStockFields(((MyStockDetialActivity) this.activity).mStock,this.activity.fieldsPacket);
						this.activity.stockKlineView.setQuoteFieldPacket(this.activity.fieldsPacket);
						// If a trend reply arrived earlier than the fields, it was stored but not
						// forwarded, so it is forwarded now.
						if (this.activity.trendPacket != null) {
							HsLog.debug("QuoteFieldsPacket--3");
							this.activity.stockFenshiView.setQuoteTrendPacket(this.activity.trendPacket);
						}
					}else{
						((MyStockDetialActivity) this.activity).mStock.setAnyPersent(null);
						((MyStockDetialActivity) this.activity).mStock.setPrevSettlementPrice(this.activity.fieldsPacket.getPrevSettlementPrice());
						((MyStockDetialActivity) this.activity).mStock.setPrevClosePrice(this.activity.fieldsPacket.getPreClosePrice());
						// Option stocks, in the else branch, have already had their percentage
						// cleared and their previous settlement and close set. They also update
						// the order book detail view and re-send any stored real-time packet,
						// since these views now have the fields they depend on.
						this.activity.panKouMingxi.updateFields(((MyStockDetialActivity) this.activity).mStock,this.activity.fieldsPacket);
						this.activity.stockFenshiView.setStockFields(((MyStockDetialActivity) this.activity).mStock,this.activity.fieldsPacket);
						if (this.activity.realTimepacket != null) {
							this.activity.stockFenshiView.setQuoteRealTimePacket(this.activity.realTimepacket);
							this.activity.stockKlineView.setQuoteRealTimePacket(this.activity.realTimepacket);
						}

						if (this.activity.trendPacket != null){
							HsLog.debug("QuoteFieldsPacket--2");
							this.activity.stockFenshiView.setQuoteTrendPacket(this.activity.trendPacket);
						}
					}
				}else{
					// Fields for BDstock are applied only when BDstock and its code info exist and
					// the packet selects that code; the name and the new price are set before auto
					// push is registered and BDstock is handed to the order book view.
					if( this.activity.BDstock != null && this.activity.BDstock.getCodeInfo() != null  &&  this.activity.fieldsPacket.selectCodeInfo(this.activity.BDstock.getCodeInfo()))
					 {
					 	this.activity.BDstock.setStockName(this.activity.fieldsPacket.getStockName());
						this.activity.BDstock.setNewPrice(this.activity.fieldsPacket.getNewPrice());
						this.activity.registerAutoPush();
						this.activity.panKouMingxi.setBDSTOCK(this.activity.BDstock);
					 }
				}
				// The index packet is passed on only when the data size is exactly 4, whichever
				// branch ran above.
				if (this.activity.fieldsPacket.getDataSize() == 4){
					this.activity.stockFenshiView.setStockIndexPacket(this.activity.fieldsPacket);
				}
				return;
			case 5015:

				// setPreviousIndex is called on the parsed option object packet, and auto push is
				// registered again afterwards.
				new QuoteMacsOptionObjectPacket(event.getMessageBody()).setPreviousIndex();
				this.activity.registerAutoPush();
				return;

			case 217:
				// BDstock is used without a null check, so it must already be set when this reply
				// arrives.
				MacsStockExQuery query = new MacsStockExQuery(event.getMessageBody());
				this.activity.BDstock.setStockName(query.getStockName());
				// The stock type is narrowed to short by the cast, so a value outside the short
				// range would wrap.
				this.activity.BDstock.setCodeInfo(new CodeInfo(query.getStockCode(), (short) (int) query.getStockType()));
				// The current stock is remembered as the last option stock and BDstock as the last
				// future stock, before BDstock's fields are requested.
				this.activity.lastOptionStock = ((MyStockDetialActivity) this.activity).mStock;
				this.activity.lastFutureStock = this.activity.BDstock;
				// The fields request for BDstock asks for these two field ids, and its reply goes
				// to activity.mHandler.
				byte[] fieldIds = new byte[2];
				fieldIds[0] = 1;
				fieldIds[1] = 49;
				RequestAPI.requestQuoteFields( this.activity.BDstock.getCodeInfo(),fieldIds, null, this.activity.mHandler);
				return;
			case 1539:
				this.activity.quoteLimitTickPacket = new QuoteLimitTickPacket(
						event.getMessageBody());
				// The limit tick is tagged with mStock's code info and shown only when the
				// intraday view exists and the reply carries answer data.
				if ((this.activity.stockFenshiView.getFenShiView() != null)
						&& (this.activity.quoteLimitTickPacket != null)
						&& (this.activity.quoteLimitTickPacket.getAnswerData() != null)) {
					this.activity.quoteLimitTickPacket.setAnsCodeInfo(((MyStockDetialActivity) this.activity).mStock.getCodeInfo());
					this.activity.mUrlStockName = ((MyStockDetialActivity) this.activity).mStock.getCode();
					this.activity.panKouMingxi.updateLimitTick(((MyStockDetialActivity) this.activity).mStock,this.activity.quoteLimitTickPacket);
				}
				// The F10 intent is refreshed with the serialized stock on every reply here, even
				// when the tick data was unusable, so f10Intent must already be non-null.
				Bundle bundle = new Bundle();
				bundle.putSerializable("stock", ((MyStockDetialActivity) this.activity).mStock);
				this.activity.f10Intent.putExtra("stock", bundle);
				this.activity.f10view.setIntent(this.activity.f10Intent);
				return;
			}
		}
	}
}
