/*
 * A withdraw page built on AbstractTradeOptionActivity that hands its work to an ITradeWithdraw
 * delegate. The delegate is created reflectively from the configured page class when that class
 * implements the interface. The delegate supplies the request packet, an optional option adapter,
 * submit handling, the confirmation text and the withdraw function id, and defaults apply when it
 * is absent. A response with the withdraw function id reloads the list.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.TradeActivityStruct;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeWithdraw;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeWithdrawAdapter;

public class WinnerTradeWithdrawPage extends AbstractTradeOptionActivity{

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	
	private ITradeWithdraw tradeWithdraw;
	@Override
	protected void initBusiness() {
		// 使用动态加载类
		ActivityStruct struct = getActivityStruct();
		if(struct instanceof TradeActivityStruct) {
			Class<ITradeWithdraw> targetClass = ITradeWithdraw.class;
			Class pageClass = ((TradeActivityStruct)struct).getPageClass();
			if(targetClass.isAssignableFrom(pageClass)) {
				try {
					tradeWithdraw = (ITradeWithdraw)pageClass.getConstructor(new Class[]{AbstractTradePage.class}).newInstance(new Object[]{this});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected TablePacket onCreatePacket() {
		if(tradeWithdraw != null) {
			return tradeWithdraw.onCreatePacket();
		} 
		return null;
	}	
	
	@Override
	protected TradeOptionAdapter onCreateOptionAdapter() {
		// The delegate's adapter is used only when it is non-null; it is asked twice, and the
		// second result is returned. Otherwise TradeWithdrawAdapter is used.
		if(tradeWithdraw != null && tradeWithdraw.onCreateOptionAdapter() != null) {
			return tradeWithdraw.onCreateOptionAdapter();
		} 		
		return new TradeWithdrawAdapter(this);
	}
	
	@Override
	protected void onSubmit(int addition, int type) {
		// Only addition is passed on; type is ignored, and nothing happens without a delegate.
		if(tradeWithdraw != null) {
			tradeWithdraw.onSubmit(addition);
		}
	}

	@Override
	protected void handleOtherEvent(INetworkEvent event) {
		// The delegate sees each non-main event first. A reply whose id matches the withdraw
		// function id then calls loadData to refresh the list.
		if(tradeWithdraw != null) {
			tradeWithdraw.handleOtherEvent(event);
		}
		if (event.getFunctionId() == getWithdrawFunctionId()) {
			loadData();
		}
	}
	
	@Override
	protected String getEntrustConfirmMsg(int count, int type) {
		String msg = null;
		if(tradeWithdraw != null) {
			msg = tradeWithdraw.getWithdrawConfirmMsg();
		}
		if(msg == null) {
			msg = "确认撤单?";
		}
		return msg;
	}
	
	/**
	 * Returns -1 without a delegate, so handleOtherEvent then reloads only on an event whose id is
	 * -1.
	 */
	protected int getWithdrawFunctionId() {
		if(tradeWithdraw != null) {
			return tradeWithdraw.getWithdrawFunctionId();
		}
		return -1;
	}
}
