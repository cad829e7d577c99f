/*
 * Dialog that draws one past day's intraday trend for a stock and lets the user step to earlier or
 * later days. show() and the prev and next buttons post message 9996 with a day offset of 0, -1 or
 * 1 to the handler given by setHandler. The owner of that handler answers by calling updateTrend
 * with the fetched packet. setStock must be called before updateTrend, and while no handler is set
 * nothing is requested.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

/**
 * 历史走势图对话框
 */
public class HistroyTrendDialog extends Dialog {

	TextView dateText;
	private Handler handler;
	/**
	 * Holds -1 until a packet with a positive value arrives, and a later empty packet leaves it
	 * unchanged.
	 */
	long trendTime = -1;
	ColligateFenshiView fenshiView;
	private Stock stock;
	private boolean isSuspended = false;

	public HistroyTrendDialog(Context context) {
		super(context, R.style.menuDialog);
		View view = getLayoutInflater().inflate(R.layout.quote_histroy_trend_view, null);
		setContentView(view);
		view.findViewById(R.id.histroy_trend_prev).setOnClickListener(clickListener);
		view.findViewById(R.id.histroy_trend_next).setOnClickListener(clickListener);
		dateText = (TextView) view.findViewById(R.id.date_tv);
		fenshiView = (ColligateFenshiView) view.findViewById(R.id.fenshi_view);
		fenshiView.setHistroyTrend(true);
		initWindow();
	}

	@Override
	public void show() {
		// The current day is requested before the dialog becomes visible.
		sendRefresh(0);// 刷新
		super.show();
	}

	private void initWindow() {
		this.setCanceledOnTouchOutside(true);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		Window mWindow = getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.x = 0; 
		lp.y = 0;
		int quote_bar_height = Tool.dpToPx(10.0F);
		// Both sizes leave a 10dp margin, and the height loses a further 60dp. In portrait the
		// height is based on the screen width: at 1080 px wide with 3 px per dp, the window is
		// 1050 wide and 1080-180-30 = 870 high.
		if (screenWidth > screenHeight) {
			lp.height = screenHeight - Tool.dpToPx(60.0F) - quote_bar_height;
			lp.width = screenWidth - quote_bar_height;
		} else {
			lp.height = screenWidth - Tool.dpToPx(60.0F) - quote_bar_height;
			lp.width = screenWidth - quote_bar_height;
		}
		lp.gravity = Gravity.CENTER;
		mWindow.setAttributes(lp);
	}

	/**
	 * 设置handler
	 * 
	 * @param handler
	 */
	public void setHandler(final Handler handler) {
		this.handler = handler;
	}

	/**
	 * 设置股票
	 * 
	 * @param stock
	 */
	public void setStock(Stock stock) {
		if (fenshiView == null) {
			return;
		}
		// A fresh Stock holds only the code info and prices, so updateTrend can overwrite its
		// previous close without touching the caller's stock.
		this.stock = new Stock();
		this.stock.setCodeInfo(stock.getCodeInfo());
		this.stock.setNewPrice(stock.getNewPrice());
		this.stock.setPrevClosePrice(stock.getPrevClosePrice());
		fenshiView.setStock(this.stock);
	}

	/**
	 * 发送刷新历史走势数据的异步消息
	 * 
	 * @param day 日期偏移
	 */
	public void sendRefresh(int day) {
		if (handler == null) {
			return;
		}

		// Any queued request that has not yet been handled is dropped, so only the latest offset
		// is sent, carried in arg1.
		handler.removeMessages(9996);
		Message msg = new Message();
		msg.what = 9996;
		msg.arg1 = day;
		handler.sendMessage(msg);
	}

	/**
	 * 更新历史数据
	 * 
	 * @param packet 走势图数据
	 */
	public void updateTrend(final QuoteHisTrendPacket packet) {
		// The value shown as the date is read from getTotalVolume and the previous close from
		// getTotalAmount. A value of zero or less means there is no data for that day.
		final long time = packet.getTotalVolume();
		if (Tool.isSuspendFlag(packet.getSuspendFlag())) {
			isSuspended = true;
		} else {
			isSuspended = false;
		}
		if (time > 0) {
			trendTime = time;
		}
		if (handler != null) {
			// View changes are posted to the handler's thread, so with no handler the date label
			// is not updated.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (time <= 0) {
						fenshiView.clearHisTrend();
					}
					// When the packet is empty, the label keeps showing the last valid date.
					dateText.setText(String.valueOf(trendTime));
				}
			});
		}
		if (time <= 0) {
			return;
		}
		stock.setPrevClosePrice(packet.getTotalAmount());
		// Drawing uses the previous close just set on the copied stock, and postInvalidate asks
		// for a redraw from any thread.
		fenshiView.setHisTrendPacket(packet, stock.getCodeInfo(), isSuspended);
		fenshiView.postInvalidate();
	}

	/**
	 * 获取当前走势日期
	 */
	public long getTrendTime() {
		return trendTime;
	}

	public void setTrendTime(long trendTime) {
		this.trendTime = trendTime;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.histroy_trend_prev:
				sendRefresh(-1);
				break;
			case R.id.histroy_trend_next:
				sendRefresh(1);
				break;
			default:
				break;
			}
		}
	};
}
