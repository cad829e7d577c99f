/*
 * Sell-order tab page that hands the sellable-amount query, amount splitting and order sending to
 * one SellSeatHandler. fillAmount asks seatHandler to query the sellable count. Replies with
 * function id 300 or 819206 set the form's enable amount, and an error sets it to "0". On submit,
 * seatHandler.allocate splits the amount before the confirm dialog opens, and sendEntrust then
 * passes the form's account, code, price and exchange type to seatHandler. A seat picked from a
 * query row stays in seatHandler until the stock is cleared.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.mdb.trade.stock.MdbStockSaleAmountPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustStockPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.SellSeatHandler;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.views.tab.TabViewPagerController;

/**
 * 通用卖出委托页面
 */
@SuppressLint("ViewConstructor")
public class TradeStockEntrustSellPage extends AbstractTradeStockEntrustPage {
	
	/**
	 * One handler per page, so the seat set in selectQueryRow is still present when fillAmount,
	 * submitEntrust and sendEntrust call it.
	 */
	SellSeatHandler seatHandler = new SellSeatHandler(getContext());

	public TradeStockEntrustSellPage(Context c, TabViewPagerController controller) {
		super(c, controller);
	}
	
	@Override
	protected void initViews(){
		// Runs after super.initViews so the base form exists before its confirm button and labels
		// are changed for selling.
		super.initViews();
		setConfirmButton(1, "卖出");
		entrustTypeLabel = "委托卖出";
		entrustView.setEnableAmountLabel("可卖股数");
	}
	
	
	/**
	 * A null or unparseable string reads as 0, so a bad quote value fails the > 0.00001 test below
	 * and is skipped.
	 */
	private static float parsePrice(String value){
		try{
			return Float.parseFloat(value);
		}catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Same empty-price rule as the buy page, but bigPrice is tried first, then sell 1, high and
	 * low; an unparseable value is skipped and the next one is tried.
	 */
	@Override
	protected void fillEntrustFields(String bigPrice, String buy1Price, String sell1Price, String high, String low){
		if(Tool.isEmpty(entrustView.getPrice())){
			try{
				float big = parsePrice(bigPrice);
				float sell1 = parsePrice(sell1Price);
				float s = parsePrice(high);
				float d = parsePrice(low);
				// For example, with bigPrice "0" and sell 1 "8.2", the price becomes "8.2".
				// buy1Price is never consulted on this page.
				if(!Tool.isEmpty(bigPrice) && big > 0.00001){
					entrustView.setPriceAndFocusAmount(bigPrice);
				}else if(!Tool.isEmpty(sell1Price) && sell1 > 0.00001){
					entrustView.setPriceAndFocusAmount(sell1Price);
				}else if(!Tool.isEmpty(high) && s > 0.00001){
					entrustView.setPriceAndFocusAmount(high);
				}else if(!Tool.isEmpty(low) && d > 0.00001){
					entrustView.setPriceAndFocusAmount(low);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected boolean handleOtherEvent(INetworkEvent result) {
		// For a 300 reply, the first row's enable amount is used only when at least one row exists
		// and the error number is empty or "0"; otherwise the form shows "0".
		if(300==result.getFunctionId()){
			EntrustStockPacket packet = new EntrustStockPacket(result.getMessageBody());
			String errorNo = packet.getErrorNo();
			if(packet.getRowCount() > 0 && (Tool.isEmpty(errorNo) || "0".equals(errorNo))){
				packet.setRowIndex(0);
				entrustView.setEnableAmount(packet.getEnableAmount());
			}else{
				entrustView.setEnableAmount("0");
			}
			return true;
		}
		// For 819206, the error number comes from the event rather than from the packet, and a
		// failure again shows "0" sellable.
		if(819206==result.getFunctionId()){
			MdbStockSaleAmountPacket packet = new MdbStockSaleAmountPacket(result.getMessageBody());
			String errorNo = result.getErrorNo();
			if(Tool.isEmpty(errorNo) || "0".equals(errorNo)){
				entrustView.setEnableAmount(packet.getEnableAmount());
			}else{
				
				entrustView.setEnableAmount("0");
			}
			return true;
		}
		return false;
	}

	@Override
	protected void submitEntrust() {
		// The amount is allocated across seats before the confirm dialog; the dialog gets no
		// packet here, and sendEntrust sends the allocations.
		if(entrustView.validate()){ 
			seatHandler.allocate(entrustView.getAmount()) ;	
			showConfirmDialog(null);
		}
	}
	
	/** The confirmed order goes out by seat, as allocate split its amount before the dialog. */
	@Override
	protected void sendEntrust(TablePacket packet) {
		// The packet argument is not read; the order data comes from the form fields at confirm
		// time.
		seatHandler.setupAccount(entrustView.getStockAccount(), entrustView.getCode(), entrustView.getPrice(), null, entrustView.getExchangeType());
	}
	
	@Override
	protected void fillAmount(String priceStr){
		// The reply comes back through handler to handleOtherEvent. The entrust property and price
		// are passed on unchecked here.
		seatHandler.queryCanSellCount(handler, entrustView, entrustView.getCode(), entrustView.getStockAccount(), entrustView.getExchangeType(), entrustView.getEntrustProp(), priceStr);
	}
	
	@Override
	protected void clearStock(boolean keepAccount) {
		super.clearStock(keepAccount);
		// The seat taken from an earlier query row is dropped together with the stock.
		seatHandler.setSeatNo(null);
	}

	@Override
	protected String getSubmitConfirmMessage(){
		String msg = super.getSubmitConfirmMessage();
		if(seatHandler.showNoData()){
			msg  = msg + "\r\n" + getContext().getString(R.string.trade_more_entrust);
		}
		return msg;
	}

	@Override
	protected void onStockAccountChanged(String stockAccount) {
		// A new account refreshes the sellable amount only when the current price parses to at
		// least 0.00001. An empty, non-numeric or zero price returns without sending a query.
		String price = entrustView.getPrice();
		float entrustPrice = 0;
		try{
			entrustPrice = Float.parseFloat(price);
		}catch (Exception e) {
			return;
		}
		if(0.00001 > entrustPrice) 
			return;
		
		loadBundleArgs();
	}
	
	protected void loadBundleArgs() {
		// Only six-character codes trigger the query; for a code of any other length, nothing is
		// sent.
		if(entrustView.getCode().length()!=6)
			return;
		fillAmount(entrustView.getPrice());
	}
	
	@Override
	protected void selectQueryRow(int row) {
		super.selectQueryRow(row);
		// The chosen row's "seat" column is stored in seatHandler; it may be null if the row has
		// no seat.
		String seatPos= tradeQuery.getStringValue("seat");
		seatHandler.setSeatNo(seatPos)	;

	}
	
}
