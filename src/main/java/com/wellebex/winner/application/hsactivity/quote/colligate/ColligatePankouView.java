/*
 * Shows bid/ask levels and price fields in one panel and a ColligateMingxiView in another, with
 * only one visible at a time. For option contracts it also computes intrinsic value, time value,
 * implied volatility and Greeks. setStock hands the stock to the detail view and rebinds the price
 * TextViews to the sublayout that fits the stock's type when the code changes; for options it also
 * reads the contract terms and starts a token request. setStock must come first, because
 * setOptionStock only gets output once callOrPut is set: it then recalculates and posts the
 * results to the UI through handler. Realtime quotes go through set53RealTimeData to a posted
 * ColligatePankouRealtimeTask, and deal details are cached for the detail panel.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.DealDetails53;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.skin_module.SkinManager;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The inflated layout holds four sibling sublayouts: option with five levels, option without,
 * plain five levels, and single level. setupView makes one of them visible and binds the TextView
 * fields to it, so fields that the chosen sublayout lacks keep whatever they pointed to before.
 */
public class ColligatePankouView extends LinearLayout implements
		ColligateComponent {

	/**
	 * Each instance holds its own two views, set by its initView.
	 */
	public LinearLayout pankouLayout;
	/**
	 * Looked up again in setupView and, if still null, in setStock; setMingxiAutoData,
	 * setDealDetails and set(int) use it directly, so it must be bound before they run.
	 */
	public ColligateMingxiView mingxiView;
	TextView lowestPriceView;
	TextView openPriceView;
	TextView settlementPriceView;
	TextView holdAmountView;
	TextView riseAmountView;
	TextView innerPlatePriceView;
	TextView outerPlatePriceView;
	TextView presettlementPriceView;
	TextView averagePriceView;
	TextView limitUpPriceView;
	TextView limitDownPriceView;
	TextView dealAmountView;
	TextView precloseView;
	TextView newPriceView;
	TextView upDownPriceView;
	TextView timeValueView;
	TextView innerValueView;
	TextView impliedVolatilityView;
	TextView rhoView;
	TextView thetaView;
	TextView deltaView;
	TextView gammaView;
	TextView vegaView;
	/**
	 * Set by setStock; set53RealTimeData builds one from the quote's code and type when none was
	 * set yet.
	 */
	Stock stock;
	private Stock optionStock;// 期权标的行情
	/**
	 * Written by updateLatestPrice, which divides the packet price by 1000, or by setOptionStock,
	 * which takes the stock's new price as is; calculateOptionValues compares it against the
	 * strike.
	 */
	private double latestPrice;// 标的的最新价
	/**
	 * Starts at 0 and is overwritten with riskFreeRate in setCallOrPut, so after that both rate
	 * arguments passed to the Tool calculations are equal.
	 */
	private double fallbackRiskFreeRate = 0;// 0%
	private double exercisePrice;// 行权价
	private double underlyingPrice;// 合约期权最新价
	private double riskFreeRate;// 无风险利率
	/**
	 * Only setCallOrPut writes it, and only for stock-option types, so other option types keep the
	 * value from an earlier stock, or 0 at first, which keeps the Greeks at 0.
	 */
	double timeToExpiry;// 到期时间,年为单位
	double intrinsicValue = 0;// 内在价值
	double timeValue = 0;// 时间价值
	/**
	 * Decimal places used to round the comparison price in set53RealTimeData; replaced on each
	 * quote by the precision H5DataCenter gives for its type code.
	 */
	int precision = 2;
	/**
	 * Null until setCallOrPut runs, and calculateOptionValues returns at once while it is null;
	 * "C" selects the call formula and any other value the put formula.
	 */
	private String callOrPut;// 期权类型（认购/认沽）
	double impliedVolatility;// 隐含波动率
	double gamma;
	double delta;
	double rho;
	double theta;
	double vega;
	private MyListener listener;
	private DealDetails53 dealDetails;
	TextView buy1PriceView;
	TextView buy1AmountView;
	TextView buy2PriceView;
	TextView buy2AmountView;
	TextView buy3PriceView;
	TextView buy3AmountView;
	TextView buy4PriceView;
	TextView buy4AmountView;
	TextView buy5PriceView;
	TextView buy5AmountView;
	TextView sell1PriceView;
	TextView sell1AmountView;
	TextView sell2PriceView;
	TextView sell2AmountView;
	TextView sell3PriceView;
	TextView sell3AmountView;
	TextView sell4PriceView;
	TextView sell4AmountView;
	TextView sell5PriceView;
	TextView sell5AmountView;
	TextView highestPriceView;
	/**
	 * Records which panel set(int) last made visible.
	 */
	private boolean mingxiVisible = false;

	/**
	 * initView runs before any stock is set, so setupView takes its last branch and binds the
	 * single-level sublayout.
	 */
	public ColligatePankouView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ColligatePankouView(Context context) {
		this(context, null);
	}

	/**
	 * removeAllViews clears earlier children first, so a second call does not stack another copy
	 * of the layout; the skin is applied only to the order-book layout.
	 */
	private void initView() {
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(
				R.layout.quote_colligate_pankou_view, this);
		pankouLayout = (LinearLayout) findViewById(R.id.pankou_layout);
		mingxiView = (ColligateMingxiView) findViewById(R.id.colligate_mingxi_view);
		SkinManager.getInstance().applySkin(pankouLayout);
		setupView();
	}

	/**
	 * Option types with the future_siggma_isshow flag get an option sublayout plus the Greek
	 * views, five-level types get five bid and ask rows, and the rest, including options without
	 * the flag, get a single bid/ask pair. The common price and volume ids are then resolved
	 * inside the chosen sublayout, not across the whole view.
	 */
	private void setupView() {
		View view = null;
		if (stock != null
				&& Tool.isOptionType(stock.getStockTypeCode())) {
			if (WinnerApplication.getInstance().getConfig()
					.getBoolean("future_siggma_isshow")) {
				if (Tool.isFiveLevelType(stock
						.getStockTypeCode())) {
					// 期权五档
					view = findViewById(R.id.quote_pankou_view_option_fifth_gear);
					findViewById(R.id.quote_pankou_view_option_fifth_gear)
							.setVisibility(View.VISIBLE);
					findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
							.setVisibility(View.GONE);
					findViewById(R.id.quote_pankou_view_fifth_gear)
							.setVisibility(View.GONE);
					findViewById(R.id.quote_pankou_view_no_fifth_gear)
							.setVisibility(View.GONE);
					buy1PriceView = (TextView) view
							.findViewById(R.id.buy1_price);
					buy1AmountView = (TextView) view
							.findViewById(R.id.buy1_amount);
					buy2PriceView = (TextView) view
							.findViewById(R.id.buy2_price);
					buy2AmountView = (TextView) view
							.findViewById(R.id.buy2_amount);
					buy3PriceView = (TextView) view
							.findViewById(R.id.buy3_price);
					buy3AmountView = (TextView) view
							.findViewById(R.id.buy3_amount);
					buy4PriceView = (TextView) view
							.findViewById(R.id.buy4_price);
					buy4AmountView = (TextView) view
							.findViewById(R.id.buy4_amount);
					buy5PriceView = (TextView) view
							.findViewById(R.id.buy5_price);
					buy5AmountView = (TextView) view
							.findViewById(R.id.buy5_amount);
					sell1PriceView = (TextView) view
							.findViewById(R.id.sell1_price);
					sell1AmountView = (TextView) view
							.findViewById(R.id.sell1_amount);
					sell2PriceView = (TextView) view
							.findViewById(R.id.sell2_price);
					sell2AmountView = (TextView) view
							.findViewById(R.id.sell2_amount);
					sell3PriceView = (TextView) view
							.findViewById(R.id.sell3_price);
					sell3AmountView = (TextView) view
							.findViewById(R.id.sell3_amount);
					sell4PriceView = (TextView) view
							.findViewById(R.id.sell4_price);
					sell4AmountView = (TextView) view
							.findViewById(R.id.sell4_amount);
					sell5PriceView = (TextView) view
							.findViewById(R.id.sell5_price);
					sell5AmountView = (TextView) view
							.findViewById(R.id.sell5_amount);
				} else {
					// 期权
					view = findViewById(R.id.quote_pankou_view_option_no_fifth_gear);
					findViewById(R.id.quote_pankou_view_option_fifth_gear)
							.setVisibility(View.GONE);
					findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
							.setVisibility(View.VISIBLE);
					findViewById(R.id.quote_pankou_view_fifth_gear)
							.setVisibility(View.GONE);
					findViewById(R.id.quote_pankou_view_no_fifth_gear)
							.setVisibility(View.GONE);
				}
				// Read from the chosen option sublayout in both cases, five-level or not.
				timeValueView = (TextView) view.findViewById(R.id.time_value);
				innerValueView = (TextView) view.findViewById(R.id.inner_value);
				impliedVolatilityView = (TextView) view
						.findViewById(R.id.implied_volatility_value);
				rhoView = (TextView) view.findViewById(R.id.rho_value);
				thetaView = (TextView) view.findViewById(R.id.theta_value);
				deltaView = (TextView) view.findViewById(R.id.delta_value);
				gammaView = (TextView) view.findViewById(R.id.gamma_value);
				vegaView = (TextView) view.findViewById(R.id.vega_value);
			} else if (stock != null
					&& Tool.isFiveLevelType(stock
							.getStockTypeCode())) {
				// 五档
				findViewById(R.id.quote_pankou_view_option_fifth_gear)
						.setVisibility(View.GONE);
				findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
						.setVisibility(View.GONE);
				findViewById(R.id.quote_pankou_view_fifth_gear).setVisibility(
						View.VISIBLE);
				findViewById(R.id.quote_pankou_view_no_fifth_gear)
						.setVisibility(View.GONE);
				view = findViewById(R.id.quote_pankou_view_fifth_gear);
				buy1PriceView = (TextView) view.findViewById(R.id.buy1_price);
				buy1AmountView = (TextView) view.findViewById(R.id.buy1_amount);
				buy2PriceView = (TextView) view.findViewById(R.id.buy2_price);
				buy2AmountView = (TextView) view.findViewById(R.id.buy2_amount);
				buy3PriceView = (TextView) view.findViewById(R.id.buy3_price);
				buy3AmountView = (TextView) view.findViewById(R.id.buy3_amount);
				buy4PriceView = (TextView) view.findViewById(R.id.buy4_price);
				buy4AmountView = (TextView) view.findViewById(R.id.buy4_amount);
				buy5PriceView = (TextView) view.findViewById(R.id.buy5_price);
				buy5AmountView = (TextView) view.findViewById(R.id.buy5_amount);
				sell1PriceView = (TextView) view.findViewById(R.id.sell1_price);
				sell1AmountView = (TextView) view
						.findViewById(R.id.sell1_amount);
				sell2PriceView = (TextView) view.findViewById(R.id.sell2_price);
				sell2AmountView = (TextView) view
						.findViewById(R.id.sell2_amount);
				sell3PriceView = (TextView) view.findViewById(R.id.sell3_price);
				sell3AmountView = (TextView) view
						.findViewById(R.id.sell3_amount);
				sell4PriceView = (TextView) view.findViewById(R.id.sell4_price);
				sell4AmountView = (TextView) view
						.findViewById(R.id.sell4_amount);
				sell5PriceView = (TextView) view.findViewById(R.id.sell5_price);
				sell5AmountView = (TextView) view
						.findViewById(R.id.sell5_amount);
			} else {
				findViewById(R.id.quote_pankou_view_option_fifth_gear)
						.setVisibility(View.GONE);
				findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
						.setVisibility(View.GONE);
				findViewById(R.id.quote_pankou_view_fifth_gear).setVisibility(
						View.GONE);
				findViewById(R.id.quote_pankou_view_no_fifth_gear)
						.setVisibility(View.VISIBLE);
				view = findViewById(R.id.quote_pankou_view_no_fifth_gear);
				// The single-level sublayout uses ids without a level number, unlike the
				// five-level rows.
				buy1PriceView = (TextView) view.findViewById(R.id.buy_price);
				buy1AmountView = (TextView) view.findViewById(R.id.buy_amount);
				sell1PriceView = (TextView) view.findViewById(R.id.sell_price);
				sell1AmountView = (TextView) view.findViewById(R.id.sell_amount);
			}
		} else if (stock != null
				&& Tool.isFiveLevelType(stock.getStockTypeCode())) {
			// 五档
			findViewById(R.id.quote_pankou_view_option_fifth_gear)
					.setVisibility(View.GONE);
			findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
					.setVisibility(View.GONE);
			findViewById(R.id.quote_pankou_view_fifth_gear).setVisibility(
					View.VISIBLE);
			findViewById(R.id.quote_pankou_view_no_fifth_gear).setVisibility(
					View.GONE);
			view = findViewById(R.id.quote_pankou_view_fifth_gear);
			buy1PriceView = (TextView) view.findViewById(R.id.buy1_price);
			buy1AmountView = (TextView) view.findViewById(R.id.buy1_amount);
			buy2PriceView = (TextView) view.findViewById(R.id.buy2_price);
			buy2AmountView = (TextView) view.findViewById(R.id.buy2_amount);
			buy3PriceView = (TextView) view.findViewById(R.id.buy3_price);
			buy3AmountView = (TextView) view.findViewById(R.id.buy3_amount);
			buy4PriceView = (TextView) view.findViewById(R.id.buy4_price);
			buy4AmountView = (TextView) view.findViewById(R.id.buy4_amount);
			buy5PriceView = (TextView) view.findViewById(R.id.buy5_price);
			buy5AmountView = (TextView) view.findViewById(R.id.buy5_amount);
			sell1PriceView = (TextView) view.findViewById(R.id.sell1_price);
			sell1AmountView = (TextView) view.findViewById(R.id.sell1_amount);
			sell2PriceView = (TextView) view.findViewById(R.id.sell2_price);
			sell2AmountView = (TextView) view.findViewById(R.id.sell2_amount);
			sell3PriceView = (TextView) view.findViewById(R.id.sell3_price);
			sell3AmountView = (TextView) view.findViewById(R.id.sell3_amount);
			sell4PriceView = (TextView) view.findViewById(R.id.sell4_price);
			sell4AmountView = (TextView) view.findViewById(R.id.sell4_amount);
			sell5PriceView = (TextView) view.findViewById(R.id.sell5_price);
			sell5AmountView = (TextView) view.findViewById(R.id.sell5_amount);
		} else {
			findViewById(R.id.quote_pankou_view_option_fifth_gear).setVisibility(
					View.GONE);
			findViewById(R.id.quote_pankou_view_option_no_fifth_gear)
					.setVisibility(View.GONE);
			findViewById(R.id.quote_pankou_view_fifth_gear).setVisibility(
					View.GONE);
			findViewById(R.id.quote_pankou_view_no_fifth_gear).setVisibility(
					View.VISIBLE);
			view = findViewById(R.id.quote_pankou_view_no_fifth_gear);
			buy1PriceView = (TextView) view.findViewById(R.id.buy_price);
			buy1AmountView = (TextView) view.findViewById(R.id.buy_amount);
			sell1PriceView = (TextView) view.findViewById(R.id.sell_price);
			sell1AmountView = (TextView) view.findViewById(R.id.sell_amount);
		}
		// Rebinding here reapplies the detail view's theme each time the layout is rebuilt.
		mingxiView = (ColligateMingxiView) findViewById(R.id.colligate_mingxi_view);
		mingxiView.applyTheme();
		newPriceView = (TextView) view.findViewById(R.id.new_price);
		openPriceView = (TextView) view.findViewById(R.id.open_price);
		highestPriceView = (TextView) view.findViewById(R.id.highest_price);
		lowestPriceView = (TextView) view.findViewById(R.id.lowest_price);
		averagePriceView = (TextView) view.findViewById(R.id.average_price);
		settlementPriceView = (TextView) view.findViewById(R.id.setlement_price);
		precloseView = (TextView) view.findViewById(R.id.preclose_price);
		presettlementPriceView = (TextView) view
				.findViewById(R.id.presetlement_price);
		upDownPriceView = (TextView) view.findViewById(R.id.updown_price);
		dealAmountView = (TextView) view.findViewById(R.id.deal_amount);
		holdAmountView = (TextView) view.findViewById(R.id.hold_amount);
		riseAmountView = (TextView) view.findViewById(R.id.rizeng_amount);
		innerPlatePriceView = (TextView) view.findViewById(R.id.innerplate_price);
		outerPlatePriceView = (TextView) view.findViewById(R.id.outerplate_price);
		limitUpPriceView = (TextView) view.findViewById(R.id.limitup_price);
		limitDownPriceView = (TextView) view.findViewById(R.id.limitdown_price);
	}

	/**
	 * The layout is rebuilt when no code was recorded yet or the code differs from the previous
	 * stock's; a null stock with a recorded code keeps the current layout. Option terms are read
	 * only when the flag's string value equals "true".
	 */
	private void setupData(Stock stock) {
		if (TextUtils.isEmpty(currentCode) || stock != null && !currentCode.equals(stock.getCode())) {
			setupView();
		}
		if (stock != null && Tool.isOptionType(stock.getStockTypeCode())) {
			if ("true".equals(WinnerApplication.getInstance().getConfig().getString("future_siggma_isshow"))) {
				setCallOrPut(stock);
			}
		}
	}

	/**
	 * Strike and rate go through Double.parseDouble, so a null config or strike value throws
	 * NullPointerException and a non-numeric one NumberFormatException, and getToken is then not
	 * reached. underlyingPrice takes the contract stock's own new price.
	 */
	private void setCallOrPut(Stock stock) {
		callOrPut = stock.getCallOrPut();
		exercisePrice = Double.parseDouble(stock.getExercisePirce());// 行权价
		underlyingPrice = stock.getNewPrice();// 合约期权最新价
		riskFreeRate = Double.parseDouble(WinnerApplication.getInstance().getConfig()
				.getString("future_wufenxian"));// 无风险利率
		fallbackRiskFreeRate = riskFreeRate;
		if (Tool.isStockOptionType(stock.getStockTypeCode())) {
			try {
				// The expiry date is read as yyyyMMdd. For example, 73 days gives 73 / 365 = 0.2
				// years. On a parse failure timeToExpiry is reset to 0, and that disables the
				// Greeks below.
				int days = daysUntilCompactDate(String.valueOf(stock.getExpireDate()));
				double temp = days;
				timeToExpiry = temp / 365;// 到期时间,年为单位
			} catch (Exception e) {
				timeToExpiry = 0;
			}
		}
		// The response is handled by ColligatePankouTokenCallback, which is given this view.
		getToken();
	}

	// 计算内在价值、时间价值、隐含波动率及希腊值并刷新显示
	final void calculateOptionValues() {
		if (callOrPut == null) {
			return;
		}
		if ("C".equals(callOrPut)) {
			intrinsicValue = latestPrice - exercisePrice;
		} else {
			intrinsicValue = exercisePrice - latestPrice;
		}
		if (intrinsicValue < 0) {
			intrinsicValue = 0;
			timeValue = underlyingPrice - 0;
		} else {
			timeValue = underlyingPrice - intrinsicValue;
		}
		// Implied volatility is computed first because each Greek below takes it as input; without
		// a positive time to expiry or a non-zero latest price, all of them reset to 0.
		if (timeToExpiry > 0 && latestPrice != 0) {
			impliedVolatility = Tool.calcImpliedVolatility(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, underlyingPrice, timeToExpiry,
					callOrPut);
			gamma = Tool.calcGamma(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, impliedVolatility, timeToExpiry);
			delta = Tool.calcDelta(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, impliedVolatility, timeToExpiry,
					callOrPut);
			rho = Tool.calcRho(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, impliedVolatility, timeToExpiry,
					callOrPut);
			theta = Tool.calcTheta(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, impliedVolatility, timeToExpiry,
					callOrPut);
			vega = Tool.calcVega(latestPrice, exercisePrice, riskFreeRate,
					fallbackRiskFreeRate, impliedVolatility, timeToExpiry);
		} else {
			impliedVolatility = 0;
			gamma = 0;
			delta = 0;
			rho = 0;
			theta = 0;
			vega = 0;
		}
		// The display step is posted to handler, so the TextViews change on the looper of the
		// thread that built this view, while the math above runs on the caller's thread.
		if (Tool.isOptionCodeType(stock.getCodeType()) ||
				Tool.isStockOptionType(stock.getStockTypeCode())) {
			if ("true".equals(WinnerApplication.getInstance().getConfig()
					.getString("future_siggma_isshow"))) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						// Greeks show four decimals, values and volatility two; volatility is
						// scaled to percent, so 0.2534 shows as 25.34%.
						DecimalFormat df = new DecimalFormat("0.0000");
						DecimalFormat df1 = new DecimalFormat("0.00");
						// 内在价值
						if (intrinsicValue <= 0) {
							innerValueView.setText("--");
						} else {
							innerValueView.setText(df1.format(intrinsicValue));
						}
						// 时间价值
						if (timeValue <= 0) {
							timeValueView.setText("--");
						} else {
							timeValueView.setText(df1.format(timeValue));
						}
						// 隐含波动率
						impliedVolatilityView.setTextColor(ColorUtils.colorForValue(impliedVolatility + ""));
						impliedVolatilityView.setText(df1.format(impliedVolatility * 100) + "%");
						// gamma
						gammaView.setTextColor(ColorUtils.colorForValue(gamma + ""));
						gammaView.setText(df.format(gamma) + "");
						// delta
						deltaView.setTextColor(ColorUtils.colorForValue(delta + ""));
						deltaView.setText(df.format(delta) + "");
						// rho
						rhoView.setTextColor(ColorUtils.colorForValue(rho + ""));
						rhoView.setText(df.format(rho) + "");
						// theta
						thetaView.setTextColor(ColorUtils.colorForValue(theta + ""));
						// The font choice looks at the raw double's text, not the formatted one:
						// -0.0123456 has 10 characters and gets the smaller font, while -0.01 has
						// 5 and keeps the small one.
						if (("" + theta).length() >= 8) {
							thetaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getAppContext().getResources()
									.getDimension(R.dimen.font_smaller));
						} else {
							thetaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getAppContext().getResources()
									.getDimension(R.dimen.font_small));
						}
						thetaView.setText(df.format(theta) + "");
						// vega
						if (("" + vega).length() >= 8) {
							vegaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getAppContext().getResources()
									.getDimension(R.dimen.font_smaller));
						} else {
							vegaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WinnerApplication.getAppContext().getResources()
									.getDimension(R.dimen.font_small));
						}
						vegaView.setText(df.format(vega) + "");
					}

				});
			}
		}
	}

	/**
	 * Empty; the data shown by this class come through setStock and the public setters further
	 * down.
	 */
	@Override
	public void addNeedRequestField(Stock stock, List<Byte> fields) {

	}

	/**
	 * currentCode is updated only after setupData, so setupData compares the new code with the
	 * previous stock's; a null stock leaves the recorded code unchanged.
	 */
	@Override
	public void setStock(Stock stock) {
		this.stock = stock;
		if (mingxiView == null) {
			mingxiView = (ColligateMingxiView) findViewById(R.id.colligate_mingxi_view);
		}
		mingxiView.setStock(stock);
		setupData(stock);
		if (stock != null) {
			currentCode = stock.getCode();
		}
	}

	@Override
	public void clearData() {

	}

	@Override
	public void setReceiveAutoData(boolean receive) {

	}

	@Override
	public void setFiledData(Stock stock, QuoteFieldsPacket packet) {
	}

	@Override
	public void setRealTimeData(Stock stock, Bundle bundle) {

	}

	@Override
	public void setRealTimeData(Stock stock, QuoteRealTimePacket realtime) {

	}

	/**
	 * Stores the price only; nothing is recalculated here. A packet value of 3250 becomes 3.25.
	 * The stock stored here is the one setOptionStock checks against when asked to calculate.
	 */
	public void updateLatestPrice(Stock filedStock, RealTimeData rt) {
		this.optionStock = filedStock;
		latestPrice = rt.getRealtimeInfo().getNewPrice() / 1000.0;
	}

	/**
	 * With needToCaculate true, the call is ignored unless a stock with the same code was stored
	 * before; with false it is always accepted. The stock's unscaled new price then replaces
	 * latestPrice before the option values are recalculated.
	 */
	public void setOptionStock(Stock stock, boolean needToCaculate) {
		if (needToCaculate && (optionStock == null
				|| !optionStock.getCode().equals(stock.getCode()))) {
			return;
		}
		this.optionStock = stock;
		latestPrice = stock.getNewPrice();
		calculateOptionValues();
	}

	/**
	 * Code of the last non-null stock given to setStock; while empty, the next setupData always
	 * rebuilds the layout.
	 */
	private String currentCode = "";
	/**
	 * Created with the view and bound to the constructing thread's looper; both the option display
	 * and the realtime task are posted to it.
	 */
	Handler handler = new Handler();
	private float priceScale = 1000;
	double tempAveragePrice = 0;

	public void setTempAveragePrice(double tempAveragePrice) {
		this.tempAveragePrice = tempAveragePrice;
	}

	public void setMingxiAutoData(QuoteRealTimePacket realtime) {
		mingxiView.setAutoData(realtime);
	}

	public void setMingxiAutoData53(Realtime realtime) {
		mingxiView.setAutoData53(realtime);
	}

	/**
	 * When no stock exists yet, one is made from the quote's code and converted type code; the
	 * cast to short keeps only the low 16 bits of the parsed long. The stock is created even if
	 * the quote then turns out to have no stock and the method returns.
	 */
	public void set53RealTimeData(Realtime realtime) {
		if (stock == null && realtime != null) {
			stock = new Stock();
			short stockType = (short) Long.parseLong(Tool.toCodeType(realtime.getStockType()));
			stock.setCodeInfo(new CodeInfo(realtime.getCode(), stockType));
		}
		if (realtime == null || realtime.getStock() == null) {
			return;
		}
		precision = H5DataCenter.getInstance().getPrecision(realtime.getStock().getStockTypeCode());
		realtime.getPreSettlement();
		int color = 0;
		double price = 0;
		// The previous settlement is the comparison base only when the funck_price_compare
		// parameter equals "昨结" and the quote is not from the stock market; otherwise the previous
		// close is used. The colour and the rounded base price go to ColligatePankouRealtimeTask.
		if ("昨结".equals(WinnerApplication.getInstance().getParamConfig().getValue("funck_price_compare"))
				&& !Tool.isStockMarket(realtime.getStockType())) {
			color = ColorUtils.colorForChangeValueAlt(realtime.getNewPrice(), realtime.getPreSettlement());
			price = realtime.getPreSettlement();
		} else {
			color = ColorUtils.colorForChangeValueAlt(realtime.getNewPrice(), realtime.getPreClose());
			price = realtime.getPreClose();
		}
		price = Double.parseDouble(Tool.formatDecimal(price + "", precision));
		handler.post(new ColligatePankouRealtimeTask(this, realtime, color, price));
	}

	/**
	 * The details go to the detail view at once and are also kept, so set(int) can pass them again
	 * when the detail panel is shown.
	 */
	public void setDealDetails(Stock stock, DealDetails53 dealDetails) {
		mingxiView.updateDetails(dealDetails, stock);
		this.dealDetails = dealDetails;
	}

	/**
	 * Flag 1 shows the order-book panel; any other value shows the detail panel. The listener is
	 * called after either switch.
	 */
	public void set(int flag) {
		switch (flag) {
		case 1:
			mingxiVisible = false;
			pankouLayout.setVisibility(View.VISIBLE);
			mingxiView.setVisibility(View.GONE);
			break;
		default:
			mingxiVisible = true;
			pankouLayout.setVisibility(View.GONE);
			mingxiView.setVisibility(View.VISIBLE);
			if (this.dealDetails != null) {
				mingxiView.updateDetails(dealDetails, stock);
			}
			break;
		}
		if (listener != null) {
			listener.ontouch();
		}
	}

	/**
	 * Called by set(int) after each panel switch.
	 */
	public interface MyListener {
		public void ontouch();
	}

	public void setListener(MyListener listener) {
		this.listener = listener;
	}

	/**
	 * Fetches an access token; the response goes to ColligatePankouTokenCallback, constructed with
	 * this view.
	 */
	private void getToken() {
		OkHttpUtils.get("https://token.example/wipc_lighttoken/token/getToken",
				new ColligatePankouTokenCallback(this));
	}

	/**
	 * Requests the first page of up to 10 option entries for the current stock's code, so stock
	 * must be set. The log line cuts the URL at access_token= and appends asterisks, so the token
	 * itself is not logged.
	 */
	final void requestOptionData(String token) {
		String uro_url_option = "https://quote-api.example/info/v3/f10_fut_option?option_codes="
				+ stock.getCode() + "&page_no=1&page_count=10" + "&opt_type=2&access_token=" + token;
		HsLog.debug("test", "uro---" + uro_url_option.substring(0,
				uro_url_option.indexOf("access_token=")) + "access_token=***");
		OkHttpUtils.get(uro_url_option, new ColligatePankouOptionCallback(this));
	}

	/**
	 * Today is cut to midnight by formatting and parsing back, so only whole days count. The
	 * division is rounded, so a daylight-saving hour does not drop a day, and a past date gives a
	 * negative count. The date must be yyyy-MM-dd, or ParseException is thrown.
	 */
	public static int daysUntilDate(String dateString) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sdf.parse(sdf.format(new Date())));//今天的日期
		long time1 = calendar.getTimeInMillis();
		calendar.setTime(sdf.parse(dateString));//指定日期
		long time2 = calendar.getTimeInMillis();
		long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * Same day count as daysUntilDate, but for yyyyMMdd text, the form setCallOrPut passes. A gap
	 * of 72 days 23 hours across a daylight-saving change is 72.96 days and rounds to 73.
	 * Integer.parseInt throws NumberFormatException if the count falls outside the int range.
	 */
	public static int daysUntilCompactDate(String dateString) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sdf.parse(sdf.format(new Date())));//今天的日期
		long time1 = calendar.getTimeInMillis();
		calendar.setTime(sdf.parse(dateString));//指定日期
		long time2 = calendar.getTimeInMillis();
		long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
		return Integer.parseInt(String.valueOf(between_days));
	}

}
