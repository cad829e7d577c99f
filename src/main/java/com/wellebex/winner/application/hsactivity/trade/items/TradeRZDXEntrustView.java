/*
 * Extends the normal entrust form with three extra text fields and a price lookup for new-stock
 * subscription. It inflates its own layout and then reuses the parent's view lookup, so inherited
 * fields such as priceEdit are bound from this layout. When the parent reports loaded code info, a
 * new-stock query for that code is sent with the inherited handler. A reply with function id 107
 * reaching handleNetworkEvent supplies the last price, which is written into the price field. The
 * confirmation text lists account, name, code, price and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.rzdx.NewStockEntrustQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

/**
 * 新股申购委托界面
 * 
 */
public class TradeRZDXEntrustView extends TradeNormalEntrustView {

	private TextView keyongText;
	private TextView ziyoukeyongText;
	private TextView zhuanxiangText;

	public TradeRZDXEntrustView(Context context) {
		super(context);
	}

	public TradeRZDXEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TradeRZDXEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView(Context context) {
		// Replaces the parent's layout; it must contain the ids the parent's findViews expects as
		// well as the three read below.
		inflate(context, R.layout.trade_rzdx_entrust_view, this);
		initViews(context);
	}

	private void initViews(Context context) {
		super.findViews();
		keyongText = (TextView) findViewById(R.id.keyong_tv);
		ziyoukeyongText = (TextView) findViewById(R.id.ziyoukeyong_tv);
		zhuanxiangText = (TextView) findViewById(R.id.zhuanxiang_tv);
	}

	public EditText getPriceEdit() {
		return priceEdit;
	}

	@Override
	public void doClearData(boolean isKeepCode) {
		// The parent clears its own fields first, then the three extra texts are blanked;
		// isKeepCode is only passed on.
		super.doClearData(isKeepCode);
		keyongText.setText("");
		ziyoukeyongText.setText("");
		zhuanxiangText.setText("");
	}

	@Override
	public String getSubmitConfirmMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append("股东代码：");
		sb.append(getStockAccount());
		sb.append("\n证券名称：");
		// The name is appended only when not empty, so that line may end right after its label.
		if (!Tool.isEmpty(getStockName())) {
			sb.append(getStockName());
		}
		sb.append("\n产品代码：");
		sb.append(getCode());
		sb.append("\n委托价格：");
		sb.append(getPrice());
		sb.append("\n委托数量：");
		sb.append(getAmount());
		return sb.toString();
	}

	@Override
	protected void handleNetworkEvent(INetworkEvent netEvent) {
		int functionID = netEvent.getFunctionId();
		// Only the reply with function id 107 is handled; any other reply reaching this method is
		// ignored.
		if (functionID == 107) {
			NewStockEntrustQueryPacket packet = new NewStockEntrustQueryPacket(netEvent.getMessageBody());
			String price = packet.getLastPrice();
			setPrice(price);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public void setupCodeWatcher() {
		((EntrustActivity) getContext()).submitOk();

	}

	@Override
	protected void notifyCodeInfoLoaded() {
		// After the parent's handling, a query carrying the current code is sent, with the
		// inherited handler receiving the reply.
		super.notifyCodeInfoLoaded();
		NewStockEntrustQueryPacket ngsPcket = new NewStockEntrustQueryPacket();
		ngsPcket.setStockCode(getCode());
		RequestAPI.sendRequest(ngsPcket, handler);
	}

	public String getKeyong() {
		return keyongText != null ? keyongText.getText().toString() : "";
	}

	public void setKeyong(String keyong) {
		// A null value is skipped rather than clearing the text, so the previous value stays; the
		// getters return an empty string before the views exist.
		if (keyongText != null && keyong != null) {
			keyongText.setText(keyong);
		}
	}

	public String getZiyoukeyong() {
		return ziyoukeyongText != null ? ziyoukeyongText.getText().toString() : "";
	}

	public void setZiyoukeyong(String ziyoukeyong) {
		if (ziyoukeyongText != null && ziyoukeyong != null) {
			ziyoukeyongText.setText(ziyoukeyong);
		}
	}

	public String getZhuanxiang() {
		return zhuanxiangText != null ? zhuanxiangText.getText().toString() : "";
	}

	public void setZhuanxiang(String zhuanxiang) {
		if (zhuanxiangText != null && zhuanxiang != null) {
			zhuanxiangText.setText(zhuanxiang);
		}
	}
}
