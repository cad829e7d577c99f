/*
 * Buy-order tab page that fills the entrust form's price from quote values, asks the server how
 * many shares can be bought at that price, and builds the buy packet for the confirm dialog.
 * fillAmount sends a price query through the shared handler. The reply returns through
 * handleOtherEvent as function id 301, and handlePricePacket then writes the buyable amount into
 * the form or shows the error text. submitEntrust picks a stock or a margin confirm packet from
 * the current session's trade type id; both are marked buy ("1") with entrust property "0".
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.armo.sdk.common.busi.margin.MarginEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustPricePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.views.tab.TabViewPagerController;

/**
 * 通用买入委托页面
 */
@SuppressLint("ViewConstructor")
public class TradeStockEntrustBuyPage extends AbstractTradeStockEntrustPage {

	public TradeStockEntrustBuyPage(Context context,
			TabViewPagerController controller) {
		super(context, controller);
	}
	
	@Override
	protected void initViews(){
		super.initViews();
	}

	@Override
	protected void submitEntrust() {
		// Nothing is built or shown unless the form validates.
		if(entrustView.validate()){
			Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
			TradePacket packet = null;
			// Type id 1 builds a stock confirm packet and type id 3 a margin confirm packet from
			// the same form fields; for any other id, packet stays null and showConfirmDialog
			// receives null.
			if(session.getTradeType().getTypeId() == 1){
				EntrustConfirmPacket entrustPacket = new EntrustConfirmPacket();
				entrustPacket.setExchangeType(entrustView.getExchangeType());
				entrustPacket.setStockCode(entrustView.getCode());
				entrustPacket.setEntrustAmount(entrustView.getAmount());
				entrustPacket.setEntrustPrice(entrustView.getPrice());
				entrustPacket.setEntrustBs("1");
				entrustPacket.setEntrustProp("0");
				entrustPacket.setStockAccount(entrustView.getStockAccount());
				packet = entrustPacket;
			}else if(session.getTradeType().getTypeId() == 3){
				MarginEntrustConfirmPacket marginPacket = new MarginEntrustConfirmPacket();
				marginPacket.setExchangeType(entrustView.getExchangeType());
				marginPacket.setStockCode(entrustView.getCode());
				marginPacket.setEntrustAmount(entrustView.getAmount());
				marginPacket.setEntrustPrice(entrustView.getPrice());
				marginPacket.setEntrustBs("1");
				marginPacket.setEntrustProp("0");
				marginPacket.setStockAccount(entrustView.getStockAccount());
				packet = marginPacket;
			}
			showConfirmDialog(packet);
		}
	}
	
	@Override
	protected void fillAmount(String priceStr){
		// Without a selected stock there is no code to query, so no request is sent.
		if(stock == null) return;
		String stockAccount = entrustView.getStockAccount();
		// A missing shareholder account stops the query with a toast before any packet is built,
		// because the price packet carries that account.
		if (stockAccount==null || stockAccount.length()<=0) {
			Tool.showToast("股东代码不存在!");
			return;
		}
		
		String prop = entrustView.getEntrustProp();
		// When a property is set and differs from Keys.DEFAULT_ENTRUST_PROP, the typed price is
		// not checked and "1" is sent as the price. An empty property falls to the else branch and
		// is sent as the default.
		if(!Tool.isEmpty(prop) && !Keys.DEFAULT_ENTRUST_PROP.equals(prop)){
			priceStr = "1";
		}else{
			// 空或默认委托属性时需要有效的价格
			if(Tool.isEmpty(priceStr) || Tool.isNumber(priceStr) == false){
				return;
			}
			prop = Keys.DEFAULT_ENTRUST_PROP.toString();
		}

		EntrustPricePacket packet= new EntrustPricePacket();

		// Under trade type 3 the query carries sub-system number 112; under other types it is sent
		// without one.
		if(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId() == 3){
			packet.setSubSystemNo(112);
		}

		packet.setStockAccount(stockAccount);
		packet.setExchangeType(entrustView.getExchangeType());
		packet.setStockCode(stock.getCode());
		packet.setEntrustPrice(priceStr);
		packet.setEntrustProp(prop);
		packet.setEntrustBs("1");

		// The reply is not returned here; it reaches handleOtherEvent through handler.
		RequestAPI.sendRequest(packet, handler);
	}

	@Override
	protected boolean handleOtherEvent(INetworkEvent result) {
		if(result==null)return false;
		// Only function id 301 replies are consumed here; false leaves every other event unhandled
		// by this page.
		if(301==result.getFunctionId()){
			EntrustPricePacket packet = new EntrustPricePacket(result.getMessageBody());
			handlePricePacket(packet);
			return true;
		}
		return false;
	}
	
	@Override
	protected void fillEntrustFields(String bigPrice, String buy1Price, String sell1Price, String high, String low){
		// Runs only while the price field is empty, so a price the user typed is never replaced.
		// The first positive value among buy 1, sell 1, high and low is used, and bigPrice is
		// ignored. For example, with buy 1 "0" and sell 1 "10.5", the field gets "10.5" and focus
		// moves to the amount.
		if(Tool.isEmpty(entrustView.getPrice())){
			// Each string is parsed only once it is known to be a number; an empty or non-numeric
			// value is skipped and the next one is tried.
			try{
				if(Tool.isNumeric(buy1Price) && Float.parseFloat(buy1Price) > 0.00001){
					entrustView.setPriceAndFocusAmount(buy1Price);
				}else if(Tool.isNumeric(sell1Price) && Float.parseFloat(sell1Price)>0.00001){
					entrustView.setPriceAndFocusAmount(sell1Price);
				}else if(Tool.isNumeric(high) && Float.parseFloat(high)>0.00001){
					entrustView.setPriceAndFocusAmount(high);
				}else if(Tool.isNumeric(low) && Float.parseFloat(low)>0.00001){
					entrustView.setPriceAndFocusAmount(low);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private void handlePricePacket(EntrustPricePacket packet){
		// An empty or "0" error number counts as success and sets the buyable amount. Otherwise
		// the server's error text is toasted, and nothing appears if that text is empty; the
		// amount is left unchanged.
		String errorNo = packet.getErrorNo();
		if(Tool.isEmpty(errorNo) || "0".equals(errorNo)){
			entrustView.setEnableAmount(packet.getEnableAmount());
		}else{
			String errorInfo = packet.getErrorInfo();
			if(!Tool.isEmpty(errorInfo)){
				Tool.showToast(packet.getErrorInfo());
			}
		}
	}
		

}
