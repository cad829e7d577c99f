/*
 * Builds one direction of the futures/options transfer form. It shows the transferable balance,
 * takes an amount and sends a transfer request, and every reply comes back through one handler.
 * The constructor's direction, 1 or 2, is read by initView for its labels, by refreshBalance to
 * pick the query, and by onClick as the request's drawer_direction. Both a successful and a failed
 * transfer lead to resetInput, which clears the amount and queries the balance again, so the shown
 * figure is refreshed after each attempt.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Context;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public class OptionTransferView extends LinearLayout implements View.OnClickListener {
	// 1: 期货转期权, 2: 期权转期货
	private int transferDirection;

	public OptionTransferView(Context context,int direction) {
		super(context);
		// Must be set before initView, which reads it to choose the labels.
		transferDirection = direction;
		initView();
	}

	TextView transMoneyView;
	private EditText amountInput;
	private Button confirmButton;

	/**
	 * Dispatches replies by function id. 28978 is the transfer request sent from onClick, while
	 * 28979 and 1508 both carry a fetch_balance field and are shown the same way.
	 */
	HsHandler handler = new HsHandler() {

		@Override
		public void errorResult() {
		}

		@Override
		public void hsHandleMessage(Message msg) {
			TradePacket packet = null;
			INetworkEvent event = (INetworkEvent) msg.obj;
			if (event.getFunctionId() == 28978) {
				packet = new TradePacket(event.getMessageBody());
				String stm = "转账成功,流水号:"
						+ packet.getStringValue("serial_no");
				Tool.toast(stm);
				// View.post queues the widget update on the main thread; resetInput clears the
				// EditText and starts a new balance query.
				post(new Runnable() {
					
					@Override
					public void run() {
						resetInput();
					}
				});
			}else if (event.getFunctionId() == 28979) {
				packet = new TradePacket(event.getMessageBody());
				final String stm  = packet.getStringValue("fetch_balance");
				post(new Runnable() {
					
					@Override
					public void run() {
						transMoneyView.setText(stm);
					}
				});
			}else if(event.getFunctionId() == 1508){
				packet = new TradePacket(event.getMessageBody());
				final String stm  = packet.getStringValue("fetch_balance");
				post(new Runnable() {
					
					@Override
					public void run() {
						transMoneyView.setText(stm);
					}
				});
			}
		}

		@Override
		public void error(INetworkEvent msg) {
			if (msg.getFunctionId() == 28978) {
				Tool.toast(msg.getErrorInfo());
				post(new Runnable() {
					
					@Override
					public void run() {
						resetInput();
					}
				});
			}else if (msg.getFunctionId() == 28979) {
				Tool.toast(msg.getErrorInfo());
			}else if(msg.getFunctionId() == 1508){
				Tool.toast(msg.getErrorInfo());
			}
		}
	};

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.option_to_future_view, this);
		confirmButton = (Button) findViewById(R.id.confirm);
		amountInput = (EditText) findViewById(R.id.amount);
		transMoneyView = (TextView) findViewById(R.id.trans_money);
		amountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		TextView transMoneyLabel = (TextView) findViewById(R.id.trans_money_label);
		TextView transAmountLabel = (TextView) findViewById(R.id.amount_label);
		// The layout's own labels serve direction 1; only direction 2 replaces them.
		if(transferDirection == 2){
			transMoneyLabel.setText("期权可转");
			transAmountLabel.setText("转入金额");
		}
		
		confirmButton.setOnClickListener(this);
	}
	
	/**
	 * Sends the balance query for this view's direction, and handler writes the reply into
	 * transMoneyView. A direction other than 1 or 2 sends nothing.
	 */
	public void refreshBalance(){
		if (transferDirection == 1) {
			RequestAPI.queryFutureBalance(handler, "0");
		}else if(transferDirection == 2){
			RequestAPI.queryOptionBalance(handler, "0");
		}
	}
	
	public void resetInput(){
		if(amountInput!=null){
			amountInput.setText("");
		}
		
		refreshBalance();
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		switch (viewID) {
		case R.id.confirm:
			// The parse only checks the text: the request carries the amount as typed, so "100.50"
			// is sent as "100.50", and an empty field throws and is rejected with a dialog.
			String amount = amountInput.getText().toString();
			try {
				Double.parseDouble(amount);
			} catch (NumberFormatException e) {
				FutureTradeDialog.getInstance().show(getContext(),
						0, "转账金额不正确");
				return;
			}
			TradePacket packet = new TradePacket(111, 28978);
			packet.putString("drawer_direction", String.valueOf(transferDirection));
			packet.putString("occur_balance", amount);
			RequestAPI.sendPacket(packet, handler);
			break;
		default:
			break;
		}
	}

}
