/*
 * Shows a single K-line chart for one security. bindStock builds a KlineViewMain on the first call
 * and reuses it afterwards, points it at the stock and the shared ColligateHeadView, sets the
 * daily period, and makes the chart this layout's only child. A period popup switches the chart to
 * minute periods and records the choice in periodKlineId and periodName, which initView and
 * openLandscape read later. The quote setters forward real-time, field and K-line data to the
 * chart, to the head view and to detailColligateComponent when one is present.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.widget.CustomMyTabView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class StockDetialView extends LinearLayout {

	private final static byte TYPE_STOCK = 0; //股票
	private final static byte TYPE_INDEX = 1;//指数
	private final static byte TYPE_FUTURE = 2;//期货
	private final static byte TYPE_OPTION = 3;//股票期权
	private final static byte TYPE_FUND = 7; //基金分级(场内分级)

	private Stock stock;							//摆放的股票信息
	private String periodName = ""; //k线图名字(横屏页面)
	/**
	 * The string resource id of the period last chosen, used to reselect it when the chart is
	 * reused.
	 */
	private int periodKlineId;
	private ColligateComponent colligateComponent;    // 综合界面
	private CustomMyTabView tabView;
	private TextView periodTextView;          //k线周期选择
	public KlineViewMain klineView;         //K线图
	private PopupWindow popupWindow;
	private ChengjiaomingxiView tickDetailView;//时时成交明细
	private ColligateHeadView headView;
	private ColligateComponent detailColligateComponent;
	public StockDetialView(Context context) {
		super(context);

	}

	public StockDetialView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * 初始化周期select导航框布局
	 */

	private void showPeriodPopup(final View view) {

		// The popup is built on the first call and then reused, so later calls only show it again,
		// 10 pixels below the anchor.
		if (popupWindow != null) {
			popupWindow.showAsDropDown(view, 0, 10);
		} else {
			View views = LayoutInflater.from(getContext()).inflate(
					R.layout.colligate_more_pop_window, null);
			TextView one = (TextView) views.findViewById(R.id.colligate_1_minu);
			TextView five = (TextView) views
					.findViewById(R.id.colligate_5_minu);
			TextView fifiteen = (TextView) views
					.findViewById(R.id.colligate_15_minu);
			TextView thrity = (TextView) views
					.findViewById(R.id.colligate_30_minu);
			TextView sixty = (TextView) views
					.findViewById(R.id.colligate_60_minu);

			one.setOnClickListener(new popWindowClickListener());
			five.setOnClickListener(new popWindowClickListener());
			fifiteen.setOnClickListener(new popWindowClickListener());
			thrity.setOnClickListener(new popWindowClickListener());
			sixty.setOnClickListener(new popWindowClickListener());
			// The final true makes the window focusable, so a tap outside it together with
			// setOutsideTouchable dismisses it.
			popupWindow = new PopupWindow(views, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			popupWindow.setOutsideTouchable(true);
			popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			popupWindow.update();
			popupWindow.setTouchable(true); //touch事件
			popupWindow.setFocusable(true);//得到焦点。
			popupWindow.showAsDropDown(view, 0, 10);

		}

	}

	/*
	 * 添加窗口点击listener
	 */
	class popWindowClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Every choice first closes the popup. Each branch then shows loading, sets the chart
			// period, and records its id, label and name.
			popupWindow.dismiss();
			switch (v.getId()) {
			case R.id.colligate_1_minu:   //1分钟显示
				tabView.showLoading();
				klineView.setPeriod(R.string.Period1Minute);
				periodKlineId = R.string.Period1Minute;
				periodTextView.setText("1分");
				tabView.setContent(klineView);
				// The one-minute choice clears periodName instead of setting a label, so the
				// landscape screen receives an empty period name for it.
				periodName = "";
				break;
			case R.id.colligate_5_minu: //5分钟显示
				tabView.showLoading();
				klineView.setPeriod(R.string.Period5Minute);
				periodKlineId = R.string.Period5Minute;
				periodTextView.setText("5分");
				tabView.setContent(klineView);
				periodName = "5分";
				break;
			case R.id.colligate_15_minu:  //15分钟显示
				tabView.showLoading();
				klineView.setPeriod(R.string.Period15Minute);
				periodKlineId = R.string.Period15Minute;
				periodTextView.setText("15分");
				tabView.setContent(klineView);
				periodName = "15分";
				break;
			case R.id.colligate_30_minu: //30分钟显示
				tabView.showLoading();
				klineView.setPeriod(R.string.Period30Minute);
				periodKlineId = R.string.Period30Minute;
				periodTextView.setText("30分");
				periodName = "30分";
				tabView.setContent(klineView);
				break;
			case R.id.colligate_60_minu: // 60分钟显示
				tabView.showLoading();
				klineView.setPeriod(R.string.Period60Minute);
				periodKlineId = R.string.Period60Minute;
				periodTextView.setText("60分");
				periodName = "60分";
				tabView.setContent(klineView);
				break;
			}

		}
	}

	public void updateHoldPosition(float cost, String canSellAmountStr) {
		// Needs klineView, which exists only after the first bindStock.
		klineView.setStatusText(cost, canSellAmountStr);
	}

	public void setStock(Stock stock) {
		this.stock = stock;
		// klineView must already exist, so bindStock has to come before this.
		klineView.setCurStock(stock);
		klineView.setLandscape(false);
	}

	public void bindStock(Stock stock,ColligateHeadView headView) {
	   
		this.stock = stock;
		this.headView = headView;
	
		initView();
	}

	private void initView() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Clears any earlier period label reference before the chart is rebuilt or reused.
		if (periodTextView != null) {
			periodTextView = null;
		}

		boolean reset = false;
		// The chart is created only once. reset records whether this call created it, so that a
		// reused chart reselects its stored period below.
		if (klineView == null) {
			klineView = new KlineViewMain(getContext());
			klineView.setBackgroundColor(getResources().getColor(R.color.fenshi_background));
			reset = true;
		}
		klineView.setLayoutParams(params);
		// Rebinds the head view and stock and selects the daily period; it does nothing while the
		// stock is null.
		refreshKline();
		//添加周期选择按钮
		TextView tvAction = (TextView) klineView.findViewById(R.id.a_tv);
		// The chart's own button is hidden here, although it keeps a listener that opens the
		// period popup.
		tvAction.setVisibility(View.GONE);
		tvAction.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			showPeriodPopup(v);	
			}
		});
		if (!reset) {		
			klineView.selectPeriod(periodKlineId);
		}
		
		
		
		// Runs after the stored period is restored. For example, if 30 minutes was chosen,
		// selectPeriod restores it, then this sets the day period and overwrites periodKlineId, so
		// every bind ends on the daily chart.
		setDailyPeriod();
		// Removing all children first means repeated binds leave exactly one chart attached.
		this.removeAllViews();
		this.addView(klineView);
		setBackgroundResource(R.color.fenshi_background);
		
	}

	private void setDailyPeriod() {
		periodName = "日K";
		klineView.setPeriod(R.string.PeriodDay);
		periodKlineId = R.string.PeriodDay;
		
	}
	
	public void refreshKline() {
		if (klineView == null || stock == null) {
			return;
		}
		
		klineView.setHeadView(headView);
		klineView.setCurStock(stock);
		klineView.setLandscape(false);
		
		klineView.selectPeriod(R.string.PeriodDay);
	
	}

	/**
	 * 设置实时行情
	 * @param packet
	 */
    public void setQuoteRealTimePacket(QuoteRealTimePacket packet) {

        // Only the stock is checked; a null packet is passed on to each target.
        if (stock == null) {
            return;
        }
        if (detailColligateComponent != null)
            detailColligateComponent.setRealTimeData(stock, packet);
         if (klineView != null)
            klineView.setQuoteRealTimePacket(packet);

        if (headView != null)
            headView.setRealTimeData(stock, packet);
    }
	
    /**
     * 设置kline数据
     * @param realtime
     * @param kline
     */
    public void setKlineData(Realtime realtime, ArrayList<StockKline.Item> kline) {
        // A null realtime is not filtered and reaches the chart as is; only a null list is
        // rejected.
        if (stock == null || kline == null) {
            return;
        }
        if (klineView != null) {
            klineView.setRealtimeKline(realtime, kline);
        }
    }

    public void setAutoData(QuoteRtdAutoPacket packet) {
        if (stock == null || packet == null) {
            return;
        }
    }

    public void setStockIndexPacket(QuoteFieldsPacket packet) {
        if (stock == null || packet == null) {
            return;
        }
       
    }

    /**
     * 设置静态行情（报价信息）
     * @param packet
     */
    public void setQuoteFieldPacket(QuoteFieldsPacket packet) {
        if (stock == null || packet == null) {
            return;
        }
        // Skipped when no detail component has been set.
        if (detailColligateComponent != null)
            detailColligateComponent.setFiledData(stock, packet);
        if (klineView != null)
            klineView.setQuoteFieldsPacket(packet);
    }

	/**
	 * Package-private; does nothing without a bound stock. The current periodName goes to the
	 * landscape screen as an extra.
	 */
	final void openLandscape() {
		if (stock == null) {
			return;
		}
		Intent intent = new Intent(getContext(), StockDetailLandscapeActivity.class);
		// 传选中的股票信息
		intent.putExtra("stock_key", stock);
		intent.putExtra("stock_detail_landscape_type", 1);
		intent.putExtra("quote_stock_time", "");
		intent.putExtra("stock_detail_landscape_type", periodName);
		getContext().startActivity(intent);

	}

	

	private View createColligateView() {
		if (stock == null)
			return null;
		View view = null;
		byte stockType = getStockType(stock);
		// TYPE_STOCK breaks early only for Hong Kong codes; other stocks fall through into default
		// and get the plain stock layout. Options have their own layout here.
		switch (stockType) {
			case TYPE_STOCK:// 普通股票
				// 当股票为港股时，显示为港股界面
				if (Tool.isHkStock(stock.getCodeType())) {
					view = inflate(getContext(), R.layout.quote_colligate_hk_stock_main_view, null);
					break;
				}
			default:// 其他类型，暂时默认显示普通股票界面
				view = inflate(getContext(), R.layout.quote_colligate_stock_main_view, null);
				break;
			case TYPE_INDEX:// 指数
				view = inflate(getContext(), R.layout.quote_colligate_index_main_view, null);
				break;
			case TYPE_FUTURE:// 期货
				view = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
				break;
			case TYPE_FUND:// 基金
				view = inflate(getContext(), R.layout.quote_colligate_future_main_view, null);
				break;
			case TYPE_OPTION:// 股指期权
				view = inflate(getContext(), R.layout.quote_colligate_option_main_view, null);
				break;
		}

		bindColligateComponent(view, stockType);
		return view;
	}
	
	private void bindColligateComponent(View view, byte stockType) {
		if (view == null)
			return;
		// Only sets visibility; the view and the type passed in are not used beyond the null
		// check.
		if (colligateComponent instanceof View)
			((View) colligateComponent).setVisibility(View.VISIBLE);
	}

	/**
	 * The first matching check wins, in the order index, stock, future, option, fund, with 0 as
	 * the result when none match. It reads this.stock, not the parameter.
	 */
	private byte getStockType(Stock stock) {
		byte stockType = 0;
		if (Tool.isIndex(this.stock.getCodeType()))
			stockType = TYPE_INDEX;
		else if (Tool.isStock(this.stock.getCodeType()))
			stockType = TYPE_STOCK;
		else if (Tool.isFuture(this.stock.getCodeType()))
			stockType = TYPE_FUTURE;
		else if (Tool.isOption(this.stock.getCodeType()))
			stockType = TYPE_OPTION;
		else if (Tool.isFund(this.stock.getCodeType()))
			stockType = TYPE_FUND;
		return stockType;
	}
	

	//实时成交明细,设置成交手数
	public void setHand(int hand) {
		// The hand count reaches the tick-detail view only when that view exists.
		if (tickDetailView != null) {
			tickDetailView.setHand(hand);
		}
	}


}
