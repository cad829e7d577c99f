/*
 * Shows a full-width dialog at the bottom of the screen with up to sixteen period buttons for a
 * K-line chart, and applies the period the user taps. The constructor loads a layout chosen by
 * skin, wires every button to one shared click listener, relabels the first list.size() buttons
 * with short codes from the caller's list, and hides the rest. Each show() re-highlights the
 * button that matches the current period. A tap writes the long period name into periodText,
 * passes the new period to the chart view and cancels the dialog. setStock must be called before
 * show(), and setKlineView before any period button other than "+" is tapped, because those paths
 * dereference them.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockKlineView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择周期的弹出式对话框
 */
public class MyBottomDialog {
	Dialog dialog;
	/**
	 * Holds the long name last read from periodText, such as "日线". selectPeriod maps it to a short
	 * button label. The constructor overwrites this default.
	 */
	String period="1日";
	
	private TextView oneMinuteView,threeMinuteView,fiveMinuteView,tenMinuteView,fifteenMinuteView,thirtyMinuteView;
	private TextView oneHourView,twoHourView,threeHourView,fourHourView;
	private TextView oneWeekView,oneMonthView,oneSeasonView,oneYearView;
	private TextView oneDayView;
	
	TextView periodText;
	
	private TextView addView;
	
	StockKlineView klineView;
	Stock stock; //当前股票代码
	private ImageButton triggerButton;
	// 可选周期
	private List<TextView> periodViews = new ArrayList<TextView>();
	private List<String> periodList = new ArrayList<String>();
	
	private RelativeLayout allLayout;
	
	public MyBottomDialog(Context context, TextView periodText, ImageButton triggerButton, List<String> list) {
		this.periodText = periodText;
		this.triggerButton = triggerButton;
		// requestWindowFeature has to run before setContentView, because Android rejects feature
		// requests once content has been added.
		dialog = new Dialog(context, R.style.MyCustomDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The skin type is refreshed before it is read. A value of 1 picks kline_time_layout, and
		// any other value picks the _night variant.
		ColorUtils.refreshSkinType();
		if (ColorUtils.skinType == 1)
		{
			dialog.setContentView(R.layout.kline_time_layout);
		}
		else
		{
			dialog.setContentView(R.layout.kline_time_layout_night);
		}
		
		dialog.setCanceledOnTouchOutside(true);
		// Widening the window to fill the parent and setting bottom gravity turns the dialog into
		// a sheet anchored to the bottom edge.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.gravity = Gravity.BOTTOM ;
		window.setAttributes(wl);
		//分时数据
		oneMinuteView = (TextView)dialog.findViewById(R.id.ktime_1m);
		oneMinuteView.setOnClickListener(periodClickListener);
		threeMinuteView = (TextView)dialog.findViewById(R.id.ktime_3m);
		threeMinuteView.setOnClickListener(periodClickListener);
		fiveMinuteView = (TextView)dialog.findViewById(R.id.ktime_5m);
		fiveMinuteView.setOnClickListener(periodClickListener);
		tenMinuteView = (TextView)dialog.findViewById(R.id.ktime_10m);
		tenMinuteView.setOnClickListener(periodClickListener);
		fifteenMinuteView = (TextView)dialog.findViewById(R.id.ktime_15m);
		fifteenMinuteView.setOnClickListener(periodClickListener);
		thirtyMinuteView = (TextView)dialog.findViewById(R.id.ktime_30m);
		thirtyMinuteView.setOnClickListener(periodClickListener);
		
		oneHourView = (TextView)dialog.findViewById(R.id.ktime_1h);
		oneHourView.setOnClickListener(periodClickListener);
		twoHourView = (TextView)dialog.findViewById(R.id.ktime_2h);
		twoHourView.setOnClickListener(periodClickListener);
		threeHourView = (TextView)dialog.findViewById(R.id.ktime_3h);
		threeHourView.setOnClickListener(periodClickListener);
		fourHourView = (TextView)dialog.findViewById(R.id.ktime_4h);
		fourHourView.setOnClickListener(periodClickListener);
		
		oneWeekView = (TextView)dialog.findViewById(R.id.ktime_1week);
		oneWeekView.setOnClickListener(periodClickListener);
		oneMonthView = (TextView)dialog.findViewById(R.id.ktime_1month);
		oneMonthView.setOnClickListener(periodClickListener);
		oneSeasonView = (TextView)dialog.findViewById(R.id.ktime_1jidu);
		oneSeasonView.setOnClickListener(periodClickListener);
		oneYearView = (TextView)dialog.findViewById(R.id.ktime_1year);
		oneYearView.setOnClickListener(periodClickListener);
		
		oneDayView = (TextView)dialog.findViewById(R.id.ktime_1day);
		oneDayView.setOnClickListener(periodClickListener);
		
		allLayout = (RelativeLayout)dialog.findViewById(R.id.ktime_all);
		
		//设置文字颜色
		oneMinuteView.setTextColor(ColorUtils.getHighlightColor());
		oneMinuteView.setBackgroundColor(ColorUtils.getInputTextColor());
		threeMinuteView.setTextColor(ColorUtils.getHighlightColor());
		
		// Tapping the background closes the dialog without changing the period and restores the
		// trigger button's "down" drawable.
		allLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//隐藏界面
				dialog.dismiss();
				//设置底部周期选择的状态
				triggerButton.setBackgroundResource(R.drawable.kline_period_down);
			}
		});
		// Reads the period before the loop below so that loop can compare it with each relabelled
		// button.
		period = periodText.getText().toString();
		addView = (TextView)dialog.findViewById(R.id.ktime_add);
		addView.setBackgroundColor(ColorUtils.getInputTextColor());
		addView.setOnClickListener(periodClickListener);
		
		
		// Order matters: entry i of the caller's list relabels the view at index i, whatever that
		// view's layout id is.
		periodViews.add(oneMinuteView);
		periodViews.add(threeMinuteView);
		periodViews.add(fiveMinuteView);
		periodViews.add(tenMinuteView);
		periodViews.add(fifteenMinuteView);
		periodViews.add(thirtyMinuteView);
		periodViews.add(oneHourView);
		periodViews.add(twoHourView);
		periodViews.add(threeHourView);
		periodViews.add(fourHourView);
		periodViews.add(oneDayView);
		periodViews.add(oneWeekView);
		periodViews.add(oneMonthView);
		periodViews.add(oneSeasonView);
		periodViews.add(oneYearView);
		periodViews.add(addView);
		
		// The list must hold at most sixteen entries, or periodViews.get(i) throws. For example,
		// ["1分钟","5分钟","1日"] sets views 0..2 to "1m", "5m" and "1日", so the third-minute slot now
		// acts as 5m. This works because clicks dispatch on the text and not on the view. Unknown
		// strings keep the layout's own text.
		for (int i = 0; i < list.size(); i++) 
		{
			switch (list.get(i))
			{
			case "1分钟":
				periodViews.get(i).setText("1m");
				break;
			
			case "3分钟":
				periodViews.get(i).setText("3m");
				break;
			case "5分钟":
				periodViews.get(i).setText("5m");
				break;
			case "10分钟":
				periodViews.get(i).setText("10m");
				break;
			case "15分钟":
				periodViews.get(i).setText("15m");
				break;
			case "30分钟":
				periodViews.get(i).setText("30m");
				break;
			case "1小时":
				periodViews.get(i).setText("1h");
				break;
			case "2小时":
				periodViews.get(i).setText("2h");
				break;
			case "3小时":
				periodViews.get(i).setText("3h");
				break;
			case "4小时":
				periodViews.get(i).setText("4h");
				break;
			case "1日":
				periodViews.get(i).setText("1日");
				break;
			case "1周":
				periodViews.get(i).setText("1周");
				break;	
			case "1月":
				periodViews.get(i).setText("1月");
				break;
			case "1季":
				periodViews.get(i).setText("1季");
				break;
			case "1年":
				periodViews.get(i).setText("1年");
				break;
			case "+":
				periodViews.get(i).setText("+");
				break;
			}
			
			// Colors the button orange only when period equals its short label, such as "1日". A
			// long name like "日线" matches nothing here, and show() recolors anyway.
			if (period.equals(periodViews.get(i).getText().toString())) {
				periodViews.get(i).setTextColor(0xFFCA7B04);
			}
			periodViews.get(i).setVisibility(View.VISIBLE);
		}
		// INVISIBLE rather than GONE keeps the unused slots in the layout, so the visible buttons
		// do not shift.
		for (int i = list.size(); i < periodViews.size(); i++) {
			periodViews.get(i).setVisibility(View.INVISIBLE);
		}
	}
	
	public boolean isShowing() {
		return dialog.isShowing();
	}
	
	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void setKlineView(StockKlineView klineView) {
		this.klineView = klineView;
	}

	/**
	 * Resets all colors, then maps the long name to a short label and colors each button whose
	 * text equals it. For example, "周线" becomes "1周". Unknown input falls back to "1日". The color
	 * is blue when the app_theme_style config is "1", and red otherwise.
	 */
	private void selectPeriod(String s) {
		updateColors();
		String buttonName = "1日";
		switch (s) {
		case "1分钟":
			buttonName = "1m";
			break;
		case "3分钟":
			buttonName = "3m";
			break;
		case "5分钟":
			buttonName = "5m";
			break;
		case "15分钟":
			buttonName = "15m";
			break;
		case "1小时":
			buttonName = "1h";
			break;
		case "30分钟":
			buttonName = "30m";
			break;
		case "10分钟":
			buttonName = "10m";
			break;
		case "3小时":
			buttonName = "3h";
			break;
		case "2小时":
			buttonName = "2h";
			break;
		case "4小时":
			buttonName = "4h";
			
			break;
		case "日线":
			buttonName = "1日";
			break;
		case "周线":
			buttonName = "1周";
			break;
		case "月线":
			buttonName = "1月";
			break;
			
		case "季线":
			buttonName = "1季";
			break;
		case "年线":
			buttonName = "1年";
			break;
		default:
			
			break;
		}
		for (int i = 0; i < periodViews.size(); i++) {
			if (periodViews.get(i).getText().toString().equals(buttonName))
			{
				if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style")))
				periodViews.get(i).setTextColor(0xFF3491F6);
				else
					periodViews.get(i).setTextColor(0xFFEB3349);
					
			}
		}
	}

	/**
	 * Gives each button the highlight text color and the input-text background color before
	 * selectPeriod marks the chosen one. It reads stock's type code, so stock must already be set.
	 */
	private void updateColors() {
		for (int i = 0; i < periodViews.size(); i++) {
			periodViews.get(i).setTextColor(ColorUtils.getHighlightColor());
			if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode())) {
				if (periodViews.get(i).getText().toString().contains("m")
						|| periodViews.get(i).getText().toString().contains("h")) {
					periodViews.get(i).setBackgroundColor(ColorUtils.getInputTextColor());;
				} else {
					periodViews.get(i).setBackgroundColor(ColorUtils.getInputTextColor());
				}
			} else {
				periodViews.get(i).setBackgroundColor(ColorUtils.getInputTextColor());
			}
		}
	}
	
	
	// 各种能选到的周期
	protected View.OnClickListener periodClickListener = new View.OnClickListener() {
		// Dispatches on the button's current text, so relabelled views act on their label, not on
		// their layout id.
		public void onClick(View v) {
			TextView tv = (TextView) v;
			// period takes the long name written to periodText once the switch below has run.
			switch(tv.getText().toString())
			{
			case "1m":
				// For stock types without minute K-lines, the minute and hour buttons return at
				// once. The dialog stays open, and period keeps its old value because the refresh
				// at the end is skipped.
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("1分钟");
				klineView.setPeriodByResId(R.string.Period1Minute);
				dialog.cancel();
				break;
			case "3m":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("3分钟");
				klineView.setPeriodByResId(R.string.Period3Minute);
				dialog.cancel();
				break;
			case "5m":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("5分钟");
				klineView.setPeriodByResId(R.string.Period5Minute);
				dialog.cancel();
				break;
			case "10m":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("10分钟");
				klineView.setPeriodByResId(R.string.Period10Minute);
				dialog.cancel();
				break;
			case "15m":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("15分钟");
				klineView.setPeriodByResId(R.string.Period15Minute);
				dialog.cancel();
				break;
			case "30m":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("30分钟");
				klineView.setPeriodByResId(R.string.Period30Minute);
				dialog.cancel();
				break;
			case "1h":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("1小时");
				klineView.setPeriodByResId(R.string.Period60Minute);
				dialog.cancel();
				break;
			case "2h":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("2小时");
				klineView.setPeriodByResId(R.string.Period120Minute);
				dialog.cancel();
				break;
			case "3h":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("3小时");
				klineView.setPeriodByResId(R.string.Period180Minute);
				dialog.cancel();
				break;
			case "4h":
				if (Tool.isMinuteKlineUnsupported(stock.getmCodeInfoNew().getStockTypeCode()))
					return;
				periodText.setText("4小时");
				klineView.setPeriodByResId(R.string.Period240Minute);
				dialog.cancel();
				break;
			// Daily and longer periods skip the stock-type check, so they work for every stock.
			case "1日":
				periodText.setText("日线");
				klineView.setPeriodByResId(R.string.PeriodDay);
				dialog.cancel();
				break;
			case "1周":
				periodText.setText("周线");
				klineView.setPeriodByResId(R.string.PeriodWeek);
				dialog.cancel();
				break;
			case "1月":
				periodText.setText("月线");
				klineView.setPeriodByResId(R.string.PeriodMonth);
				dialog.cancel();
				break;
			case "1季":
				periodText.setText("季线");
				klineView.setPeriodByResId(R.string.PeriodJidu);
				dialog.cancel();
				break;
			case "1年":
				periodText.setText("年线");
				klineView.setPeriodByResId(R.string.PeriodYear);
				dialog.cancel();
				break;
			case "+":
				// "+" opens another screen and closes the dialog without touching periodText, so
				// period is re-read unchanged.
				ForwardUtils.forwardTo(WinnerApplication.appContext, "1-20-6");
				dialog.cancel();
				break;
			default:
				break;
			}
			// Refreshing period here lets the next show() highlight the button that was just
			// chosen.
			period = periodText.getText().toString();
		}
	};

	/**
	 * The dialog is shown first, then the highlight is recomputed, so every opening reflects the
	 * latest period.
	 */
	public void show() {
		
		dialog.show();
		selectPeriod(period);
	}

	/** Called when the period list closes, however it closes. */
	public void setOnCloseListener(DialogInterface.OnDismissListener listener) {
		// The dialog holds a single dismiss listener, so this call and setOnDismissListener
		// replace each other. It fires on cancel() after a tap, on dismiss() from the background
		// and on a touch outside.
		dialog.setOnDismissListener(listener);
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Affects only the highlight on the next show(); periodText and the chart are unchanged.
	 * Expects a long name such as "日线".
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPeriodList(List<String> periodList) {
		this.periodList = periodList;
	}

	public void setOnDismissListener(
			DialogInterface.OnDismissListener onDismissListener) {
		dialog.setOnDismissListener(onDismissListener);
	}
}
