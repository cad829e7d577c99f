/*
 * Builds a K-line request, parses the response into bars, and derives ex-rights adjusted prices
 * and technical indicators from those bars. Parsed bars stay in original. bars holds copies of
 * them, which the XR methods may adjust, and every getter reads bars. Each indicator is built on
 * first request and cached by key. unpack, appendPacket, clearXR and each applied adjustment reset
 * that cache through recalculateIndicators. Indicator parameters are static and shared by every
 * instance, and setting them does not clear existing caches. setIndex chooses the current bar.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_SAR;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K 线（功能号 1026）与其技术指标。
 * <p>
 * 请求（小端）：代码信息 | short 周期 | int 偏移 | short 根数。
 * 应答数据头之后：int 昨收 | short 根数 | 各根 long 日期（yyyyMMdd 或 yyyyMMddHHmm） |
 * int 开 | int 高 | int 低 | int 收 | int 结算 | long 成交量 | long 成交额 | int 持仓（价格放大）。
 * <p>
 * 价格读出时已除以价格单位；BOLL 与 SAR 以放大后的价格给出。
 */
public class QuoteKlinePacket extends QuotePacket {

	public static final int FUNCTION_ID = 1026;

	private static int[] maParams = {5, 10, 20, 30, 60, 120, 250, 5};
	private static int[] expmaParams = {12, 50};
	/**
	 * The static parameter arrays are read through param() only when an indicator is first built.
	 * A missing or non-positive entry falls back to the default written at the call site.
	 */
	private static int[] macdParams = {12, 26, 9};
	private static int[] kdjParams = {9, 3, 3};
	private static int[] rsiParams = {6, 12, 24};
	private static int[] biasParams = {6, 12, 24};
	private static int[] wrParams = {10, 6};
	private static int[] psyParams = {12, 6};
	private static int[] dmaParams = {10, 50, 10};
	private static int[] dmiParams = {14, 6};
	private static int[] vrParams = {26};
	private static int[] cciParams = {14};
	private static int[] atrParams = {14, 6};
	private static int[] bollParams = {20, 2};
	private static int[] sarParams = {4, 2, 20};
	private static int[] volhsParams = {5, 10};

	/** K 线的一根 */
	protected static class Bar {
		/**
		 * Holds yyyyMMdd or yyyyMMddHHmm as received. dayOf reduces the longer form to a day for
		 * ex-rights comparisons.
		 */
		long date;
		/**
		 * Already divided by priceUnit in unpack. The ex-rights adjustment rewrites only open,
		 * high, low and close.
		 */
		float open, high, low, close, settlement;
		long volume, amount;
		/**
		 * Stored as read, not divided by priceUnit.
		 */
		int hold;

		/**
		 * Field-by-field copy, so bars can be adjusted in place without changing the bars in
		 * original.
		 */
		Bar copy() {
			Bar b = new Bar();
			b.date = date;
			b.open = open;
			b.high = high;
			b.low = low;
			b.close = close;
			b.settlement = settlement;
			b.volume = volume;
			b.amount = amount;
			b.hold = hold;
			return b;
		}
	}

	/** 请求数据 */
	protected static class Request implements IQuoteRequest {
		/**
		 * setCodeInfo replaces this object as a whole; it does not modify it.
		 */
		CodeInfo codeInfo = new CodeInfo();
		short period;
		int offset;
		short count;

		@Override
		public int getLength() {
			// CodeInfo.LENGTH plus 2 bytes of period, 4 of offset and 2 of count, 8 bytes in all.
			return CodeInfo.LENGTH + 8;
		}

		@Override
		public byte[] toBytes() {
			// Little-endian like the response parsing. Fields go in the fixed order: code info,
			// period, offset, count.
			ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
			codeInfo.write(buf);
			buf.putShort(period).putInt(offset).putShort(count);
			// The buffer is sized exactly to getLength, so its backing array is the whole request.
			return buf.array();
		}
	}

	/**
	 * Null for packets built from response bytes, so the request setters do nothing on those
	 * packets.
	 */
	protected Request request;
	protected List<Bar> bars = new ArrayList<Bar>();
	/** 未复权的原始数据 */
	protected List<Bar> original = new ArrayList<Bar>();
	/**
	 * Previous close from the response, already divided by priceUnit. getPrevClosePrice uses it
	 * for the first bar.
	 */
	protected float prevClose;
	/**
	 * Indicator results keyed by name, such as "ma5" or "macd". recalculateIndicators replaces the
	 * whole map whenever bars change.
	 */
	private Map<String, Object> cache = new HashMap<String, Object>();

	public QuoteKlinePacket() {
		this(FUNCTION_ID);
	}

	protected QuoteKlinePacket(int functionId) {
		super(109, functionId, functionId);
		request = new Request();
		// The same Request instance stays in the request field, so the setters below mutate the
		// object passed here.
		setRequest(request);
	}

	public QuoteKlinePacket(byte[] data) {
		super(data);
		// The byte constructor always stamps 1026, even on a subclass.
		setFunctionId(FUNCTION_ID);
		// Parses at once. A failure is reported through setErrorInfo instead of being thrown, and
		// bars stays empty.
		unpack(data);
	}

	@Override
	public boolean unpack(byte[] data) {
		try {
			AnswerData ans = new AnswerData(data);
			// Assigned before parsing the body, so answerData is kept even when a later read
			// fails.
			answerData = ans;
			prepareCode(ans.getCodeInfo());
			ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
			// The body starts right after the fixed answer header.
			buf.position(AnswerData.HEAD_LENGTH);
			// Prices arrive scaled up and are divided by priceUnit here, once. Later getters and
			// indicators work in real prices, except BOLL and SAR, which multiply back.
			prevClose = buf.getInt() / priceUnit;
			// Read as a signed short, so a negative count skips the loop and gives no bars.
			int count = buf.getShort();
			List<Bar> list = new ArrayList<Bar>();
			// Each bar takes 48 bytes: 8 for date, 5 × 4 for prices, 8 for volume, 8 for amount
			// and 4 for hold. A truncated buffer throws and ends up in the catch.
			for (int i = 0; i < count; i++) {
				Bar b = new Bar();
				b.date = buf.getLong();
				b.open = buf.getInt() / priceUnit;
				b.high = buf.getInt() / priceUnit;
				b.low = buf.getInt() / priceUnit;
				b.close = buf.getInt() / priceUnit;
				b.settlement = buf.getInt() / priceUnit;
				b.volume = buf.getLong();
				b.amount = buf.getLong();
				b.hold = buf.getInt();
				list.add(b);
			}
			// Replaces any earlier bars. clearXR then rebuilds bars from them and drops cached
			// indicators.
			original = list;
			clearXR();
			return true;
		} catch (Exception e) {
			setErrorInfo("K线报文解包失败！");
			return false;
		}
	}

	// ---------------- 请求 ----------------

	public void setCodeInfo(CodeInfo info) {
		// Ignored when info is null and on response packets, where request is null.
		if (info != null && request != null) {
			request.codeInfo = info;
			setRequestCode(info);
		}
	}

	public void setPeriod(short period) {
		if (request != null) {
			request.period = period;
		}
	}

	public void setOffset(int offset) {
		if (request != null) {
			request.offset = offset;
		}
	}

	public void setCount(short count) {
		if (request != null) {
			request.count = count;
		}
	}

	// ---------------- 参数 ----------------

	public static void setMaParams(int[] p) { maParams = p; }
	public static void setExpmaParams(int[] p) { expmaParams = p; }
	public static void setMacdParams(int[] p) { macdParams = p; }
	public static void setKdjParams(int[] p) { kdjParams = p; }
	public static void setRsiParams(int[] p) { rsiParams = p; }
	public static void setBiasParams(int[] p) { biasParams = p; }
	public static void setWrParams(int[] p) { wrParams = p; }
	public static void setPsyParams(int[] p) { psyParams = p; }
	public static void setDmaParams(int[] p) { dmaParams = p; }
	public static void setDmiParams(int[] p) { dmiParams = p; }
	public static void setVrParams(int[] p) { vrParams = p; }
	public static void setCciParams(int[] p) { cciParams = p; }
	public static void setAtrParams(int[] p) { atrParams = p; }
	public static void setBollParams(int[] p) { bollParams = p; }
	public static void setSarParams(int[] p) { sarParams = p; }
	public static void setVolhsParams(int[] p) { volhsParams = p; }

	/**
	 * Returns p[i] only when the array exists, has that index and the value is positive. For
	 * example, param({12, 0}, 1, 26) gives 26 because 0 is rejected.
	 */
	private static int param(int[] p, int i, int def) {
		return p != null && i < p.length && p[i] > 0 ? p[i] : def;
	}

	// ---------------- 合并与复权 ----------------

	/** 把更早的一段 K 线接在前面（日期重复的不再加入） */
	public void appendPacket(QuoteKlinePacket older) {
		if (older == null) {
			return;
		}
		// Only bars dated strictly before the current first bar are taken, so an overlapping day
		// is not duplicated. With no current bars the cutoff is Long.MAX_VALUE, so every older bar
		// is taken.
		long first = original.isEmpty() ? Long.MAX_VALUE : original.get(0).date;
		List<Bar> list = new ArrayList<Bar>();
		// Reads the older packet's unadjusted bars and shares them by reference. This class never
		// modifies bars in original, only copies them.
		for (Bar b : older.original) {
			if (b.date < first) {
				list.add(b);
			}
		}
		// Older bars go first, then the current ones, so dates stay ascending when both inputs
		// were ascending.
		list.addAll(original);
		original = list;
		// Drops any ex-rights adjustment made before the merge. Callers must apply it again on the
		// merged data.
		clearXR();
	}

	/** 恢复未复权的数据 */
	public void clearXR() {
		List<Bar> list = new ArrayList<Bar>();
		for (Bar b : original) {
			// Copies instead of aliasing, because adjust rewrites bar prices in place.
			list.add(b.copy());
		}
		bars = list;
		recalculateIndicators();
	}

	private static int toDate(int seconds) {
		Calendar c = Calendar.getInstance();
		// Multiplying by 1000L widens to long first, so large second counts do not overflow int.
		// The calendar uses the JVM default time zone.
		c.setTimeInMillis(seconds * 1000L);
		// Calendar months start at 0, hence the + 1. For example, month index 2 and day 5 give
		// yyyy0305.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	private static long dayOf(long date) {
		// Values above 99999999 are taken as yyyyMMddHHmm and lose their last four digits. For
		// example, 123456781530 becomes 12345678, while an 8-digit value passes through.
		return date > 99999999L ? date / 10000 : date;
	}

	/** 一次除权：date 为除权日，factor 为 {送股, 配股, 配股价, 派息}；forward 为前复权 */
	private void adjust(long date, float[] f, boolean forward) {
		for (Bar b : bars) {
			// The ex-rights day itself does not count as before, so it belongs to the
			// adjusted-after side.
			boolean before = dayOf(b.date) < date;
			// Forward mode rewrites only bars before the day, and backward mode only that day and
			// later. Volume, amount, settlement and hold are never touched.
			if (forward && before) {
				b.open = fwd(b.open, f);
				b.high = fwd(b.high, f);
				b.low = fwd(b.low, f);
				b.close = fwd(b.close, f);
			} else if (!forward && !before) {
				b.open = bwd(b.open, f);
				b.high = bwd(b.high, f);
				b.low = bwd(b.low, f);
				b.close = bwd(b.close, f);
			}
		}
	}

	private static float fwd(float p, float[] f) {
		// Example with a bonus ratio of 0.1, no rights issue and a dividend of 0.5: (10.5 - 0.5 +
		// 0) / 1.1 ≈ 9.09.
		return (p - f[3] + f[2] * f[1]) / (1 + f[0] + f[1]);
	}

	private static float bwd(float p, float[] f) {
		// Inverse of fwd for the same factors. For example, 9.09 × 1.1 + 0.5 ≈ 10.5.
		return p * (1 + f[0] + f[1]) + f[3] - f[2] * f[1];
	}

	private void applyItems(List<long[]> dates, List<float[]> factors, boolean forward, int limit) {
		// Starts from a fresh copy of original, so repeated calls replace earlier adjustments
		// instead of stacking on them.
		clearXRData();
		// A negative limit applies every event; otherwise only the last limit entries in list
		// order are applied. For example, 5 events with limit 2 apply indices 3 and 4. A limit of
		// 0 applies none, and a limit above the size applies all.
		int from = limit < 0 ? 0 : Math.max(0, dates.size() - limit);
		for (int i = from; i < dates.size(); i++) {
			adjust(dates.get(i)[0], factors.get(i), forward);
		}
		recalculateIndicators();
	}

	/**
	 * Same copy as clearXR, but the cache is left alone, because applyItems resets it after
	 * adjusting.
	 */
	private void clearXRData() {
		List<Bar> list = new ArrayList<Bar>();
		for (Bar b : original) {
			list.add(b.copy());
		}
		bars = list;
	}

	private void apply(QuoteSimpleXR xr, boolean forward, int limit) {
		com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR ans = xr == null ? null : xr.getAnsXR(getCodeInfo());
		// When xr is null or has no answer for this code, it returns without touching bars, so any
		// earlier adjustment stays in force.
		if (ans == null) {
			return;
		}
		List<long[]> dates = new ArrayList<long[]>();
		List<float[]> factors = new ArrayList<float[]>();
		for (XRItem item : ans.items) {
			// item.time is passed to toDate as seconds and becomes yyyyMMdd, the form that adjust
			// compares with dayOf.
			dates.add(new long[] {toDate(item.time)});
			factors.add(new float[] {item.giveRatio, item.allotRatio, item.allotPrice, item.dividend});
		}
		applyItems(dates, factors, forward, limit);
	}

	private void apply(QuoteSimpleXRHK xr, boolean forward, int limit) {
		com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK ans = xr == null ? null : xr.getAnsXRHK(getCodeInfo());
		if (ans == null) {
			return;
		}
		List<long[]> dates = new ArrayList<long[]>();
		List<float[]> factors = new ArrayList<float[]>();
		for (XRItemHK item : ans.items) {
			// HK items already carry a date, which is used as is. It must be yyyyMMdd for the
			// comparison in adjust to work.
			dates.add(new long[] {item.date});
			factors.add(new float[] {item.giveRatio, item.allotRatio, item.allotPrice, item.dividend});
		}
		applyItems(dates, factors, forward, limit);
	}

	/** 前复权 */
	public void applyForwardXR(QuoteSimpleXR xr) { apply(xr, true, -1); }
	public void applyForwardXR(QuoteSimpleXRHK xr) { apply(xr, true, -1); }
	/** 后复权 */
	public void applyBackwardXR(QuoteSimpleXR xr) { apply(xr, false, -1); }
	public void applyBackwardXR(QuoteSimpleXRHK xr) { apply(xr, false, -1); }
	/** 只用最近 count 次除权做前复权 */
	public void applyXR(QuoteSimpleXR xr, int count) { apply(xr, true, count); }
	/**
	 * A negative count behaves like applyForwardXR.
	 */
	public void applyXR(QuoteSimpleXRHK xr, int count) { apply(xr, true, count); }

	// ---------------- 当前一根 ----------------

	@Override
	public int getDataSize() {
		// Counts adjusted bars, which always match the original list in length.
		return bars.size();
	}

	@Override
	public void setIndex(int index) {
		// Not range-checked. An out-of-range index makes the current-bar getters return zeros
		// through bar().
		currentIndex = index;
	}

	private Bar bar() {
		return bar(currentIndex);
	}

	private Bar bar(int i) {
		// An out-of-range index returns a new zeroed Bar instead of throwing. That Bar is not
		// stored.
		return i >= 0 && i < bars.size() ? bars.get(i) : new Bar();
	}

	public float getFloatPriceUnit() { return priceUnit; }
	public long getDate() { return bar().date; }
	public long getDate(int i) { return bar(i).date; }
	public float getOpenPrice() { return bar().open; }
	public float getHighPrice() { return bar().high; }
	public float getMaxPrice() { return bar().high; }
	public float getLowPrice() { return bar().low; }
	public float getMinPrice() { return bar().low; }
	public float getClosePrice() { return bar().close; }
	public float getClosePrice(int i) { return bar(i).close; }
	public float getClosePriceAt(int i) { return bar(i).close; }
	public float getCloseAt(int i) { return bar(i).close; }
	public float getPriceAt(int i) { return bar(i).close; }
	public float getSettlementAt(int i) { return bar(i).settlement; }
	public long getVolume() { return bar().volume; }
	public long getAmount() { return bar().amount; }
	/** 成交额（万元） */
	public float getMoney() { return bar().amount / 10000f; }
	public int getHoldVolume() { return bar().hold; }

	/** 上一根的收盘价；第一根用应答中的昨收 */
	public float getPrevClosePrice() {
		// At index 0, or above bars.size(), it falls back to prevClose. An index equal to
		// bars.size() reads the last bar's close.
		return currentIndex > 0 && currentIndex <= bars.size() ? bar(currentIndex - 1).close : prevClose;
	}

	public float getPrevClose() { return prevClose; }

	public String getTotalVolumeText() {
		return formatHand(getVolume());
	}

	/** 量的显示（万/亿） */
	public String formatHand(float hand) {
		// Thresholds use the absolute value, so negative values format too. For example, 123456789
		// gives "1.23亿", 56789 gives "5.68万", and 9999 gives "9999" with any fraction truncated.
		DecimalFormat f = new DecimalFormat("0.00");
		if (Math.abs(hand) >= 100000000f) {
			return f.format(hand / 100000000f) + "亿";
		}
		if (Math.abs(hand) >= 10000f) {
			return f.format(hand / 10000f) + "万";
		}
		return String.valueOf((long) hand);
	}

	// ---------------- 区间 ----------------

	public float getMaxPrice(int start, int end) {
		float m = 0;
		boolean first = true;
		// Starts at the first bar in range instead of comparing with 0. An empty or fully
		// out-of-range window returns 0, and an end beyond the data is clipped.
		for (int i = Math.max(0, start); i <= end && i < bars.size(); i++) {
			m = first ? bars.get(i).high : Math.max(m, bars.get(i).high);
			first = false;
		}
		return m;
	}

	public float getMinPrice(int start, int end) {
		float m = 0;
		boolean first = true;
		for (int i = Math.max(0, start); i <= end && i < bars.size(); i++) {
			m = first ? bars.get(i).low : Math.min(m, bars.get(i).low);
			first = false;
		}
		return m;
	}

	/**
	 * The volume array is rebuilt from bars on each call.
	 */
	public float getMaxVolume(int start, int end) { return Line.max(volumes(), start, end); }

	public float getMinVolume(int start, int end) { return Line.min(volumes(), start, end); }

	// ---------------- 指标 ----------------

	/** 一条指标线 */
	public static class Line {
		static float max(float[] v, int start, int end) {
			float m = 0;
			boolean first = true;
			for (int i = Math.max(0, start); i <= end && i < v.length; i++) {
				// Skips NaN entries, such as moving-average warm-up, and returns 0 when nothing
				// valid is in range.
				if (!Float.isNaN(v[i])) {
					m = first ? v[i] : Math.max(m, v[i]);
					first = false;
				}
			}
			return m;
		}

		static float min(float[] v, int start, int end) {
			float m = 0;
			boolean first = true;
			for (int i = Math.max(0, start); i <= end && i < v.length; i++) {
				if (!Float.isNaN(v[i])) {
					m = first ? v[i] : Math.min(m, v[i]);
					first = false;
				}
			}
			return m;
		}

		static float at(float[] v, int i) {
			// NaN and out-of-range indexes read as 0, so callers see 0 during an indicator's
			// warm-up.
			return i >= 0 && i < v.length && !Float.isNaN(v[i]) ? v[i] : 0;
		}

		/** 简单移动平均，不足 n 根时为 NaN */
		static float[] ma(float[] src, int n) {
			float[] out = new float[src.length];
			// Kept as a double running sum to limit rounding drift over long series.
			double sum = 0;
			int valid = 0;
			for (int i = 0; i < src.length; i++) {
				// A NaN resets the window, so the average restarts and needs n fresh values after
				// a gap.
				if (Float.isNaN(src[i])) {
					sum = 0;
					valid = 0;
					out[i] = Float.NaN;
					continue;
				}
				sum += src[i];
				valid++;
				if (valid > n) {
					sum -= src[i - n];
				}
				// For example, n = 3 over 1, 2, 3, 4 gives NaN, NaN, 2, 3: at the fourth value the
				// sum 10 drops src[0] = 1 to 9.
				out[i] = valid >= n ? (float) (sum / n) : Float.NaN;
			}
			return out;
		}

		/** 指数移动平均 */
		static float[] ema(float[] src, int n) {
			float[] out = new float[src.length];
			for (int i = 0; i < src.length; i++) {
				// Seeded with the first value; each new value gets weight 2 / (n + 1), which is
				// 2/13 for n = 12. An empty input returns an empty array without reading src[0].
				out[i] = i == 0 ? src[0] : (2 * src[i] + (n - 1) * out[i - 1]) / (n + 1);
			}
			return out;
		}

		/** 平滑移动平均 SMA(x, n, m) */
		static float[] sma(float[] src, int n, int m) {
			float[] out = new float[src.length];
			for (int i = 0; i < src.length; i++) {
				// The new value gets weight m / n. For example, SMA(x, 3, 1) with a previous 60
				// and x = 90 gives (90 + 2 × 60) / 3 = 70.
				out[i] = i == 0 ? src[0] : (m * src[i] + (n - m) * out[i - 1]) / n;
			}
			return out;
		}

		static float hhv(float[] v, int i, int n) {
			// Starting from v[i] gives a valid result even when n < 1 leaves the loop empty. At
			// the start of the series the window is shortened.
			float m = v[i];
			for (int k = Math.max(0, i - n + 1); k <= i; k++) {
				m = Math.max(m, v[k]);
			}
			return m;
		}

		static float llv(float[] v, int i, int n) {
			float m = v[i];
			for (int k = Math.max(0, i - n + 1); k <= i; k++) {
				m = Math.min(m, v[k]);
			}
			return m;
		}
	}

	/**
	 * Each helper builds a new array from the current bars, so indicators see adjusted prices and
	 * callers may modify the result.
	 */
	private float[] closes() {
		float[] v = new float[bars.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = bars.get(i).close;
		}
		return v;
	}

	private float[] highs() {
		float[] v = new float[bars.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = bars.get(i).high;
		}
		return v;
	}

	private float[] lows() {
		float[] v = new float[bars.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = bars.get(i).low;
		}
		return v;
	}

	private float[] volumes() {
		float[] v = new float[bars.size()];
		for (int i = 0; i < v.length; i++) {
			// Long volumes are widened to float, so very large values lose low-order digits.
			v[i] = bars.get(i).volume;
		}
		return v;
	}

	/** 参数或数据改变后重新计算全部指标 */
	public void recalculateIndicators() {
		// The next getter rebuilds from bars. Changes to the static parameter arrays take effect
		// only after this or a data change.
		cache = new HashMap<String, Object>();
	}

	public void computeExpma() {
		cache.remove("expma");
	}

	public void calculateSar() {
		// Drops only the cached SAR, so the next getSar rebuilds it, for example after
		// setSarParams.
		cache.remove("sar");
	}

	private float[] maLine(int period) {
		// Cached per period. A period below 1 is computed as 1 but still cached under its own key.
		String key = "ma" + period;
		float[] v = (float[]) cache.get(key);
		if (v == null) {
			v = Line.ma(closes(), Math.max(1, period));
			cache.put(key, v);
		}
		return v;
	}

	/** 当前一根的 MA(period) */
	public float getMaValue(int period) { return Line.at(maLine(period), currentIndex); }
	/** MA(period) 的整条线 */
	public List<Double> getMaValues(int period) {
		List<Double> list = new ArrayList<Double>();
		for (float f : maLine(period)) {
			// NaN warm-up values become 0 in the list.
			list.add(Float.isNaN(f) ? 0d : (double) f);
		}
		return list;
	}
	public float getMaMax(int period, int start, int end) { return Line.max(maLine(period), start, end); }
	public float getMaMin(int period, int start, int end) { return Line.min(maLine(period), start, end); }

	/** 当前一根的 EXPMA(period) */
	public float getExpma(int period) {
		String key = "expma" + period;
		float[] v = (float[]) cache.get(key);
		if (v == null) {
			// The EMA seeds from the first close, so unlike MA it has a value from the first bar.
			v = Line.ema(closes(), Math.max(1, period));
			cache.put(key, v);
		}
		return Line.at(v, currentIndex);
	}

	/** MACD：DIF = EMA(短) - EMA(长)，DEA = EMA(DIF, 中)，MACD = 2 × (DIF - DEA) */
	public static class Macd {
		final float[] dif, dea, macd;

		Macd(float[] close, int s, int l, int m) {
			// ema never produces NaN, so DIF, DEA and MACD all have values from the first bar.
			float[] es = Line.ema(close, s), el = Line.ema(close, l);
			dif = new float[close.length];
			for (int i = 0; i < dif.length; i++) {
				dif[i] = es[i] - el[i];
			}
			dea = Line.ema(dif, m);
			macd = new float[close.length];
			for (int i = 0; i < macd.length; i++) {
				// For example, DIF 0.30 and DEA 0.20 give MACD 0.20.
				macd[i] = 2 * (dif[i] - dea[i]);
			}
		}

		public float getDif(int i) { return Line.at(dif, i); }
		public float getDea(int i) { return Line.at(dea, i); }
		public float getMacd(int i) { return Line.at(macd, i); }
		/**
		 * Range across all three lines together, so one axis can fit them all.
		 */
		public float getMax(int s, int e) { return Math.max(Line.max(dif, s, e), Math.max(Line.max(dea, s, e), Line.max(macd, s, e))); }
		public float getMin(int s, int e) { return Math.min(Line.min(dif, s, e), Math.min(Line.min(dea, s, e), Line.min(macd, s, e))); }
	}

	public Macd getMacdIndicator() {
		Macd v = (Macd) cache.get("macd");
		if (v == null) {
			v = new Macd(closes(), param(macdParams, 0, 12), param(macdParams, 1, 26), param(macdParams, 2, 9));
			cache.put("macd", v);
		}
		return v;
	}

	/** KDJ：RSV = (收 - n 日最低) / (n 日最高 - n 日最低) × 100，K = SMA(RSV, m1, 1)，D = SMA(K, m2, 1)，J = 3K - 2D */
	public static class Kdj {
		final float[] k, d, j;

		Kdj(float[] c, float[] h, float[] l, int n, int m1, int m2) {
			float[] rsv = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				float hh = Line.hhv(h, i, n), ll = Line.llv(l, i, n);
				// A flat window where highest equals lowest gives 50 instead of dividing by zero.
				// Otherwise, close 11 between low 10 and high 12 gives 50, and close 12 gives 100.
				rsv[i] = hh == ll ? 50 : (c[i] - ll) / (hh - ll) * 100;
			}
			// K and D are seeded from the first RSV and the first K, so they have values from bar
			// 0.
			k = Line.sma(rsv, m1, 1);
			d = Line.sma(k, m2, 1);
			j = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				j[i] = 3 * k[i] - 2 * d[i];
			}
		}

		public float getK(int i) { return Line.at(k, i); }
		public float getD(int i) { return Line.at(d, i); }
		public float getJ(int i) { return Line.at(j, i); }
		public float getMax(int s, int e) { return Math.max(Line.max(k, s, e), Math.max(Line.max(d, s, e), Line.max(j, s, e))); }
		public float getMin(int s, int e) { return Math.min(Line.min(k, s, e), Math.min(Line.min(d, s, e), Line.min(j, s, e))); }
	}

	public Kdj getKdj() {
		Kdj v = (Kdj) cache.get("kdj");
		if (v == null) {
			v = new Kdj(closes(), highs(), lows(), param(kdjParams, 0, 9), param(kdjParams, 1, 3), param(kdjParams, 2, 3));
			cache.put("kdj", v);
		}
		return v;
	}

	/** 按周期计算的一组指标线（RSI、BIAS、WR） */
	public abstract static class PeriodLines {
		/**
		 * One line per requested period, computed on first use and kept inside this object. The
		 * object itself is dropped with the packet cache when bars change.
		 */
		private final Map<Integer, float[]> lines = new HashMap<Integer, float[]>();

		abstract float[] compute(int period);

		float[] line(int period) {
			float[] v = lines.get(period);
			if (v == null) {
				// The computation uses a period of at least 1, but the result is stored under the
				// requested key.
				v = compute(Math.max(1, period));
				lines.put(period, v);
			}
			return v;
		}

		public float getValue(int period, int i) { return Line.at(line(period), i); }
		public float getMax(int period, int s, int e) { return Line.max(line(period), s, e); }
		public float getMin(int period, int s, int e) { return Line.min(line(period), s, e); }
	}

	/** RSI(n) = SMA(MAX(收 - 昨收, 0), n, 1) / SMA(ABS(收 - 昨收), n, 1) × 100 */
	public static class Rsi extends PeriodLines {
		final float[] close;

		Rsi(float[] close) {
			this.close = close;
		}

		@Override
		float[] compute(int n) {
			float[] up = new float[close.length], all = new float[close.length];
			// Bar 0 has no previous close, so its up and all values stay 0.
			for (int i = 1; i < close.length; i++) {
				float d = close[i] - close[i - 1];
				up[i] = Math.max(d, 0);
				all[i] = Math.abs(d);
			}
			float[] su = Line.sma(up, n, 1), sa = Line.sma(all, n, 1), out = new float[close.length];
			for (int i = 0; i < out.length; i++) {
				// When there is no movement in the smoothed window, the result is 50 instead of a
				// division by zero.
				out[i] = sa[i] == 0 ? 50 : su[i] / sa[i] * 100;
			}
			return out;
		}

		public float getRsi(int period, int i) { return getValue(period, i); }
	}

	public Rsi getRsiIndicator() {
		Rsi v = (Rsi) cache.get("rsi");
		if (v == null) {
			v = new Rsi(closes());
			cache.put("rsi", v);
		}
		return v;
	}

	/** BIAS(n) = (收 - MA(n)) / MA(n) × 100 */
	public PeriodLines getBias() {
		PeriodLines v = (PeriodLines) cache.get("bias");
		if (v == null) {
			// Closes are captured once, when the object is built. The object is dropped along with
			// the cache whenever bars change.
			final float[] close = closes();
			v = new PeriodLines() {
				@Override
				float[] compute(int n) {
					float[] ma = Line.ma(close, n), out = new float[close.length];
					for (int i = 0; i < out.length; i++) {
						// NaN during MA warm-up and wherever the MA is 0.
						out[i] = Float.isNaN(ma[i]) || ma[i] == 0 ? Float.NaN : (close[i] - ma[i]) / ma[i] * 100;
					}
					return out;
				}
			};
			cache.put("bias", v);
		}
		return v;
	}

	/** WR(n) = (n 日最高 - 收) / (n 日最高 - n 日最低) × 100 */
	public PeriodLines getWrData() {
		PeriodLines v = (PeriodLines) cache.get("wr");
		if (v == null) {
			final float[] c = closes(), h = highs(), l = lows();
			v = new PeriodLines() {
				@Override
				float[] compute(int n) {
					float[] out = new float[c.length];
					for (int i = 0; i < c.length; i++) {
						float hh = Line.hhv(h, i, n), ll = Line.llv(l, i, n);
						// A flat window gives 0. For example, high 12, low 10 and close 11 give
						// 50.
						out[i] = hh == ll ? 0 : (hh - c[i]) / (hh - ll) * 100;
					}
					return out;
				}
			};
			cache.put("wr", v);
		}
		return v;
	}

	/** PSY(n) = n 日内上涨天数 / n × 100，PSYMA = MA(PSY, m) */
	public static class Psy {
		final float[] psy, psyMa;

		Psy(float[] c, int n, int m) {
			psy = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				int up = 0;
				// Starts at k = 1 at the beginning of the series, since bar 0 has no previous
				// close to compare with.
				for (int k = Math.max(1, i - n + 1); k <= i; k++) {
					if (c[k] > c[k - 1]) {
						up++;
					}
				}
				// NaN until n bars exist. For example, n = 12 with 7 rising bars gives 7 × 100 /
				// 12 ≈ 58.33.
				psy[i] = i >= n - 1 ? up * 100f / n : Float.NaN;
			}
			psyMa = Line.ma(psy, m);
		}

		public float getPsy(int i) { return Line.at(psy, i); }
		public float getPsyMa(int i) { return Line.at(psyMa, i); }
		public float getMax(int s, int e) { return Math.max(Line.max(psy, s, e), Line.max(psyMa, s, e)); }
		public float getMin(int s, int e) { return Math.min(Line.min(psy, s, e), Line.min(psyMa, s, e)); }
	}

	public Psy getPsy() {
		Psy v = (Psy) cache.get("psy");
		if (v == null) {
			v = new Psy(closes(), param(psyParams, 0, 12), param(psyParams, 1, 6));
			cache.put("psy", v);
		}
		return v;
	}

	/** DMA：DDD = MA(短) - MA(长)，AMA = MA(DDD, m) */
	public static class Dma {
		final float[] ddd, ama;

		Dma(float[] c, int s, int l, int m) {
			float[] ms = Line.ma(c, s), ml = Line.ma(c, l);
			ddd = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				// NaN until the longer MA is ready, because NaN minus anything is NaN.
				ddd[i] = ms[i] - ml[i];
			}
			// ma restarts its window after NaNs, so with l = 50 and m = 10, DDD has values from
			// index 49 and AMA from index 58.
			ama = Line.ma(ddd, m);
		}

		public float getDdd(int i) { return Line.at(ddd, i); }
		public float getDma(int i) { return Line.at(ama, i); }
		public float getMaxValue(int s, int e) { return Line.max(ddd, s, e); }
		public float getMinValue(int s, int e) { return Line.min(ddd, s, e); }
		public float getUpperBound(int s, int e) { return Line.max(ama, s, e); }
		public float getLowerBound(int s, int e) { return Line.min(ama, s, e); }
	}

	public Dma getDma() {
		Dma v = (Dma) cache.get("dma");
		if (v == null) {
			v = new Dma(closes(), param(dmaParams, 0, 10), param(dmaParams, 1, 50), param(dmaParams, 2, 10));
			cache.put("dma", v);
		}
		return v;
	}

	/** DMI：PDI、MDI、ADX、ADXR */
	public static class Dmi {
		final float[] pdi, mdi, adx, adxr;

		Dmi(float[] c, float[] h, float[] l, int n, int m) {
			int size = c.length;
			float[] tr = new float[size], pdm = new float[size], mdm = new float[size];
			// Bar 0 has no previous bar, so its TR, +DM and -DM stay 0.
			for (int i = 1; i < size; i++) {
				tr[i] = Math.max(h[i] - l[i], Math.max(Math.abs(h[i] - c[i - 1]), Math.abs(l[i] - c[i - 1])));
				float up = h[i] - h[i - 1], down = l[i - 1] - l[i];
				// Only the larger of the up and down moves counts, and only when it is positive.
				// Equal moves count for neither.
				pdm[i] = up > 0 && up > down ? up : 0;
				mdm[i] = down > 0 && down > up ? down : 0;
			}
			float[] str = Line.sma(tr, n, 1), sp = Line.sma(pdm, n, 1), sm = Line.sma(mdm, n, 1);
			pdi = new float[size];
			mdi = new float[size];
			float[] dx = new float[size];
			for (int i = 0; i < size; i++) {
				// A zero smoothed true range gives 0 instead of dividing.
				pdi[i] = str[i] == 0 ? 0 : sp[i] / str[i] * 100;
				mdi[i] = str[i] == 0 ? 0 : sm[i] / str[i] * 100;
				float sum = pdi[i] + mdi[i];
				dx[i] = sum == 0 ? 0 : Math.abs(mdi[i] - pdi[i]) / sum * 100;
			}
			adx = Line.sma(dx, m, 1);
			adxr = new float[size];
			for (int i = 0; i < size; i++) {
				// Averages the current ADX with the value m bars back, using bar 0 while i < m.
				adxr[i] = (adx[i] + adx[Math.max(0, i - m)]) / 2;
			}
		}

		public float getPdi(int i) { return Line.at(pdi, i); }
		public float getMdi(int i) { return Line.at(mdi, i); }
		public float getAdx(int i) { return Line.at(adx, i); }
		public float getAdxr(int i) { return Line.at(adxr, i); }
		public float getMax(int s, int e) { return Math.max(Math.max(Line.max(pdi, s, e), Line.max(mdi, s, e)), Math.max(Line.max(adx, s, e), Line.max(adxr, s, e))); }
		public float getMin(int s, int e) { return Math.min(Math.min(Line.min(pdi, s, e), Line.min(mdi, s, e)), Math.min(Line.min(adx, s, e), Line.min(adxr, s, e))); }
	}

	public Dmi getDmiIndex() {
		Dmi v = (Dmi) cache.get("dmi");
		if (v == null) {
			v = new Dmi(closes(), highs(), lows(), param(dmiParams, 0, 14), param(dmiParams, 1, 6));
			cache.put("dmi", v);
		}
		return v;
	}

	/** VR(n) = (上涨日量和 + 平盘日量和 / 2) / (下跌日量和 + 平盘日量和 / 2) × 100 */
	public static class Vr {
		final float[] vr;

		Vr(float[] c, float[] vol, int n) {
			vr = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				float up = 0, down = 0, flat = 0;
				// The window covers n bars ending at i and skips bar 0, which has no previous
				// close.
				for (int k = Math.max(1, i - n + 1); k <= i; k++) {
					if (c[k] > c[k - 1]) {
						up += vol[k];
					} else if (c[k] < c[k - 1]) {
						down += vol[k];
					} else {
						flat += vol[k];
					}
				}
				float den = down + flat / 2;
				// For example, up 300, down 100 and flat 100 give (300 + 50) / (100 + 50) × 100 ≈
				// 233.3. A zero denominator gives 0.
				vr[i] = den == 0 ? 0 : (up + flat / 2) / den * 100;
			}
		}

		public float getVr(int i) { return Line.at(vr, i); }
		public float getMax(int s, int e) { return Line.max(vr, s, e); }
		public float getMin(int s, int e) { return Line.min(vr, s, e); }
	}

	public Vr getVrData() {
		Vr v = (Vr) cache.get("vr");
		if (v == null) {
			v = new Vr(closes(), volumes(), param(vrParams, 0, 26));
			cache.put("vr", v);
		}
		return v;
	}

	/** CCI(n) = (TYP - MA(TYP, n)) / (0.015 × 平均绝对偏差)，TYP = (高 + 低 + 收) / 3 */
	public static class Cci {
		final float[] cci;

		Cci(float[] c, float[] h, float[] l, int n) {
			float[] typ = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				typ[i] = (h[i] + l[i] + c[i]) / 3;
			}
			float[] ma = Line.ma(typ, n);
			cci = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				// NaN until the typical-price MA is ready, which also keeps k in the loop below at
				// 0 or more.
				if (Float.isNaN(ma[i])) {
					cci[i] = Float.NaN;
					continue;
				}
				float dev = 0;
				for (int k = i - n + 1; k <= i; k++) {
					dev += Math.abs(typ[k] - ma[i]);
				}
				dev /= n;
				// 0.015 is the usual CCI constant. For example, typical price 10.3, MA 10 and mean
				// deviation 0.2 give 0.3 / 0.003 = 100.
				cci[i] = dev == 0 ? 0 : (typ[i] - ma[i]) / (0.015f * dev);
			}
		}

		public float getValue(int i) { return Line.at(cci, i); }
		public float getMax(int s, int e) { return Line.max(cci, s, e); }
		public float getMin(int s, int e) { return Line.min(cci, s, e); }
	}

	public Cci getCciData() {
		Cci v = (Cci) cache.get("cci");
		if (v == null) {
			v = new Cci(closes(), highs(), lows(), param(cciParams, 0, 14));
			cache.put("cci", v);
		}
		return v;
	}

	/** ATR = MA(真实波幅, n)，第二条线为 MA(ATR, m) */
	public static class Atr {
		final float[] atr, second;

		Atr(float[] c, float[] h, float[] l, int n, int m) {
			float[] tr = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				// Bar 0 uses its own close as the previous close.
				float pc = i == 0 ? c[0] : c[i - 1];
				tr[i] = Math.max(h[i] - l[i], Math.max(Math.abs(h[i] - pc), Math.abs(l[i] - pc)));
			}
			atr = Line.ma(tr, n);
			// The second line is NaN until ATR has m valid values, because ma restarts after NaN.
			second = Line.ma(atr, m);
		}

		public float getAtr(int i) { return Line.at(atr, i); }
		public float getSecondLine(int i) { return Line.at(second, i); }
		public float getMaxAtr(int s, int e) { return Line.max(atr, s, e); }
		public float getMinAtr(int s, int e) { return Line.min(atr, s, e); }
		public float getMaxSecondLine(int s, int e) { return Line.max(second, s, e); }
		public float getMinSecondLine(int s, int e) { return Line.min(second, s, e); }
	}

	public Atr getAtrData() {
		Atr v = (Atr) cache.get("atr");
		if (v == null) {
			v = new Atr(closes(), highs(), lows(), param(atrParams, 0, 14), param(atrParams, 1, 6));
			cache.put("atr", v);
		}
		return v;
	}

	/** 振动升降指标 ASI 与其均线 MASI */
	public static class Asi {
		final float[] asi, masi;

		Asi(List<Bar> bars, int m) {
			int size = bars.size();
			asi = new float[size];
			for (int i = 1; i < size; i++) {
				Bar b = bars.get(i), p = bars.get(i - 1);
				// a and bb measure the distance of high and low from the previous close, cc runs
				// from high to the previous low, and d is the previous bar's body.
				float a = Math.abs(b.high - p.close), bb = Math.abs(b.low - p.close);
				float cc = Math.abs(b.high - p.low), d = Math.abs(p.close - p.open);
				float r;
				// Ties fall through to the last branch.
				if (a > bb && a > cc) {
					r = a + bb / 2 + d / 4;
				} else if (bb > cc && bb > a) {
					r = bb + a / 2 + d / 4;
				} else {
					r = cc + d / 4;
				}
				float x = b.close - p.close + (b.close - b.open) / 2 + p.close - p.open;
				// An r of 0 gives 0 instead of dividing.
				float si = r == 0 ? 0 : 16 * x / r * Math.max(a, bb);
				// Cumulative sum, with asi[0] left at 0.
				asi[i] = asi[i - 1] + si;
			}
			masi = Line.ma(asi, m);
		}

		public float getAsi(int i) { return Line.at(asi, i); }
		public float getMasi(int i) { return Line.at(masi, i); }
		public float getAsiMin(int s, int e) { return Line.min(asi, s, e); }
		public float getMasiMin(int s, int e) { return Line.min(masi, s, e); }
		public float getAsiMax(int s, int e) { return Line.max(asi, s, e); }
		public float getMasiMax(int s, int e) { return Line.max(masi, s, e); }
	}

	public Asi getAsiData() {
		Asi v = (Asi) cache.get("asi");
		if (v == null) {
			// The MASI period is fixed at 6 and is not read from any parameter array.
			v = new Asi(bars, 6);
			cache.put("asi", v);
		}
		return v;
	}

	/** 成交量均线 */
	public static class VolIndex {
		final float[] ma5, ma10;

		VolIndex(float[] vol, int n1, int n2) {
			ma5 = Line.ma(vol, n1);
			ma10 = Line.ma(vol, n2);
		}

		public float getMa5(int i) { return Line.at(ma5, i); }
		public float getMa10(int i) { return Line.at(ma10, i); }
		public float getMa5Max(int s, int e) { return Line.max(ma5, s, e); }
		public float getMa5Min(int s, int e) { return Line.min(ma5, s, e); }
		public float getMa10Max(int s, int e) { return Line.max(ma10, s, e); }
		public float getMa10Min(int s, int e) { return Line.min(ma10, s, e); }
	}

	public VolIndex getVolIndex() {
		VolIndex v = (VolIndex) cache.get("vol");
		if (v == null) {
			// The lines named ma5 and ma10 are simply the first and second average; their periods
			// come from volhsParams, which default to 5 and 10.
			v = new VolIndex(volumes(), param(volhsParams, 0, 5), param(volhsParams, 1, 10));
			cache.put("vol", v);
		}
		return v;
	}

	/** 布林线（放大后的价格）：a 中轨、b 上轨、c 下轨；区间 a/b 中轨最大/最小，c/d 上轨，e/f 下轨 */
	public static class Boll {
		final float[] mid, upper, lower;

		Boll(float[] c, int n, int k, float unit) {
			float[] ma = Line.ma(c, n);
			mid = new float[c.length];
			upper = new float[c.length];
			lower = new float[c.length];
			for (int i = 0; i < c.length; i++) {
				if (Float.isNaN(ma[i])) {
					mid[i] = upper[i] = lower[i] = Float.NaN;
					continue;
				}
				double var = 0;
				for (int j = i - n + 1; j <= i; j++) {
					// Each difference is computed in float before it is added to the double sum.
					var += (c[j] - ma[i]) * (c[j] - ma[i]);
				}
				// Population standard deviation, dividing by n. For example, closes 9, 10, 11 with
				// n = 3 give a mean of 10 and sd = √(2/3) ≈ 0.816.
				float sd = (float) Math.sqrt(var / n);
				// Multiplied back by unit, so BOLL is in scaled price units, unlike the other
				// price indicators.
				mid[i] = ma[i] * unit;
				upper[i] = (ma[i] + k * sd) * unit;
				lower[i] = (ma[i] - k * sd) * unit;
			}
		}

		public float getMid(int i) { return Line.at(mid, i); }
		public float getUpper(int i) { return Line.at(upper, i); }
		public float getLower(int i) { return Line.at(lower, i); }
		public float getMidMax(int s, int e) { return Line.max(mid, s, e); }
		public float getMidMin(int s, int e) { return Line.min(mid, s, e); }
		public float getUpperMax(int s, int e) { return Line.max(upper, s, e); }
		public float getUpperMin(int s, int e) { return Line.min(upper, s, e); }
		public float getLowerMax(int s, int e) { return Line.max(lower, s, e); }
		public float getLowerMin(int s, int e) { return Line.min(lower, s, e); }
	}

	public Boll getBoll() {
		Boll v = (Boll) cache.get("boll");
		if (v == null) {
			v = new Boll(closes(), param(bollParams, 0, 20), param(bollParams, 1, 2), priceUnit);
			cache.put("boll", v);
		}
		return v;
	}

	/** SAR（放大后的价格） */
	public Kline_SAR getSar() {
		Kline_SAR v = (Kline_SAR) cache.get("sar");
		if (v == null) {
			// highs() and lows() return new arrays, so scaling them in place leaves bars
			// untouched.
			float[] h = highs(), l = lows();
			for (int i = 0; i < h.length; i++) {
				h[i] *= priceUnit;
				l[i] *= priceUnit;
			}
			// Kline_SAR receives highs and lows multiplied by priceUnit plus three SAR parameters,
			// which default to 4, 2 and 20.
			v = new Kline_SAR(h, l, param(sarParams, 0, 4), param(sarParams, 1, 2), param(sarParams, 2, 20));
			cache.put("sar", v);
		}
		return v;
	}
}
