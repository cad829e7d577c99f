package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's common helpers: empty checks, number/price/date formatting, unit conversion, toasts and
 * dialogs, the product and device identity sent to the servers, and the classification of a code
 * by its code type (int: market in bits 0xF000, sub-market 0x0F00, kind 0x00FF; 0x1000 stocks,
 * 0x1100 Shanghai, 0x1200 Shenzhen, 0x2000 Hong Kong, 0x4000 futures, 0x7000 options,
 * 0x8000 foreign) or by its stock type code (String: exchange MIC such as "XSGE", "-O" for options,
 * ".F" for foreign futures, "XSHG.xx"/"XSHE.xx" for stocks).
 * Several names stand for one helper because callers use them; each alias says what it calls.
 */
public final class Tool {

    public static final int MARKET_MASK = 0xF000;
    public static final int SUB_MARKET_MASK = 0xFF00;
    public static final int KIND_MASK = 0x000F;
    public static final int STOCK_MARKET = 0x1000;
    public static final int SH_MARKET = 0x1100;
    public static final int SZ_MARKET = 0x1200;
    public static final int HK_MARKET = 0x2000;
    public static final int FUTURES_MARKET = 0x4000;
    public static final int GOLD_MARKET = 0x5000;
    public static final int OPTION_MARKET = 0x7000;
    public static final int FOREIGN_MARKET = 0x8000;

    public static final int KIND_INDEX = 0;
    public static final int KIND_STOCK_A = 1;
    public static final int KIND_STOCK_B = 2;
    public static final int KIND_BOND = 3;
    public static final int KIND_FUND = 4;
    public static final int KIND_OPTION = 6;

    /** Domestic futures exchanges by MIC. */
    private static final String[] FUTURES_MICS = {"XSGE", "XDCE", "XZCE", "CCFX", "XINE", "XGFE"};
    private static final String[] FOREIGN_FUTURES_MICS = {"COMEX", "NYMEX", "CBOT", "CME", "LME", "ICE", "SGX", "LWORK"};

    private static final String DEFAULT_APP_CODE = "yaqhhq";

    private static Toast toast;

    /** Sort columns of ranking requests. */
    public static final class SORT {
        /** By stock code (the first column). */
        public static final int STOCK_CODE = 0;

        private SORT() {
        }
    }

    private Tool() {
    }

    // ---------------------------------------------------------------- context and settings

    private static Context ctx() {
        Context c = WinnerApplication.getInstance();
        return c != null ? c : WinnerApplication.getContext();
    }

    private static String param(String key) {
        try {
            String v = WinnerApplication.getInstance().getParamConfig().getConfig(key);
            return v == null ? "" : v;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String runtime(String key) {
        try {
            String v = WinnerApplication.getInstance().getRuntimeConfig().getValue(key);
            return v == null ? "" : v;
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- empty checks

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Editable s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmptyString(String s) {
        return isEmpty(s);
    }

    public static boolean isEmptyText(CharSequence s) {
        return isTrimEmpty(s == null ? null : s.toString());
    }

    public static boolean isEmptyText(String s) {
        return isTrimEmpty(s);
    }

    public static boolean isTextEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isTextEmpty(String s) {
        return isEmpty(s);
    }

    /** Null, empty, or the text "null". */
    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".equalsIgnoreCase(s.toString().trim());
    }

    public static boolean isNullOrEmpty(String s) {
        return isNullOrEmpty((CharSequence) s);
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isBlank(String s) {
        return isTrimEmpty(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String nonNullString(String s) {
        return nullToEmpty(s);
    }

    public static String toSafeString(String s) {
        return nullToEmpty(s);
    }

    public static String toDisplayText(String s) {
        return nullToEmpty(s);
    }

    public static String toDisplayString(String s) {
        return nullToEmpty(s);
    }

    public static String valueToString(String s) {
        return nullToEmpty(s);
    }

    /** A table value for display: null or empty shows "--". */
    public static String formatValue(String s) {
        return isTrimEmpty(s) ? "--" : s;
    }

    public static boolean isFlagTrue(String s) {
        return "1".equals(s) || "true".equalsIgnoreCase(s) || "y".equalsIgnoreCase(s);
    }

    // ---------------------------------------------------------------- number checks and parsing

    public static boolean isNumeric(String s) {
        if (isTrimEmpty(s)) {
            return false;
        }
        try {
            Double.parseDouble(s.trim());
            return !s.trim().endsWith("d") && !s.trim().endsWith("f") && !s.trim().endsWith("D") && !s.trim().endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNumber(String s) {
        return isNumeric(s);
    }

    public static boolean isDigit(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isInteger(String s) {
        if (isTrimEmpty(s)) {
            return false;
        }
        try {
            Long.parseLong(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZero(double d) {
        return Math.abs(d) < 0.0000001;
    }

    public static boolean isFloatZero(float f) {
        return Math.abs(f) < 0.000001f;
    }

    public static boolean isPositive(String s) {
        return isNumeric(s) && Double.parseDouble(s.trim()) > 0;
    }

    /** Not a number, or zero. */
    public static boolean isInvalid(String s) {
        return !isNumeric(s) || isZero(Double.parseDouble(s.trim()));
    }

    public static boolean isInvalidNumber(String s) {
        return !isNumeric(s);
    }

    public static boolean isInvalidNumber(float f) {
        return Float.isNaN(f) || Float.isInfinite(f);
    }

    public static boolean isInvalidAmount(String s) {
        return !isNumeric(s) || Double.parseDouble(s.trim()) <= 0;
    }

    /** A price that the quote server marks as none: not a number, zero or below. */
    public static boolean isInvalidPrice(double d) {
        return Double.isNaN(d) || Double.isInfinite(d) || d <= 0.0000001;
    }

    public static boolean isInvalidPrice(String s) {
        return !isNumeric(s) || isInvalidPrice(Double.parseDouble(s.trim()));
    }

    public static boolean isPriceInvalid(String s) {
        return isInvalidPrice(s);
    }

    public static void checkNumber(String s) {
        if (!isNumeric(s)) {
            throw new NumberFormatException("not a number: " + s);
        }
    }

    public static int parseInt(String s, int def) {
        if (isTrimEmpty(s)) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static int toInt(String s) {
        return parseInt(s, 0);
    }

    public static int toInt(String s, int def) {
        return parseInt(s, def);
    }

    public static float parseFloat(String s, float def) {
        if (!isNumeric(s)) {
            return def;
        }
        return Float.parseFloat(s.trim());
    }

    public static float parseFloat(String s, int def) {
        return parseFloat(s, (float) def);
    }

    public static float toFloat(String s, int def) {
        return parseFloat(s, (float) def);
    }

    public static double parseDouble(String s) {
        return isNumeric(s) ? Double.parseDouble(s.trim()) : 0;
    }

    public static double parseNumber(String s) {
        return parseDouble(s);
    }

    public static double parseNumber(String s, double def) {
        return isNumeric(s) ? Double.parseDouble(s.trim()) : def;
    }

    public static float parseNumber(String s, float def) {
        return parseFloat(s, def);
    }

    /** The digits of s, "0" when there are none. */
    public static String toNumericString(String s) {
        StringBuilder b = new StringBuilder();
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                if (Character.isDigit(s.charAt(i))) {
                    b.append(s.charAt(i));
                }
            }
        }
        return b.length() == 0 ? "0" : b.toString();
    }

    public static String toNumberString(String s) {
        return toNumericString(s);
    }

    /** The integer part of a number text: "100.00" gives "100". */
    public static String toIntegerText(String s) {
        if (!isNumeric(s)) {
            return nullToEmpty(s);
        }
        return new BigDecimal(s.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    public static String normalizeNumber(String s) {
        if (!isNumeric(s)) {
            return nullToEmpty(s);
        }
        String r = new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        return r;
    }

    /** Drops a leading sign: "-1.2" and "+1.2" give "1.2". */
    public static String stripSign(String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        if (s.startsWith("-") || s.startsWith("+")) {
            return s.substring(1);
        }
        return s;
    }

    // ---------------------------------------------------------------- number formatting

    /** value rounded half-up to scale decimals, always showing them: (1.5, 2) gives "1.50". */
    public static String formatDecimal(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        if (scale < 0) {
            scale = 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(float value, int scale) {
        return formatDecimal(Double.parseDouble(Float.toString(value)), scale);
    }

    public static String formatDecimal(Double value, int scale) {
        return value == null ? "--" : formatDecimal(value.doubleValue(), scale);
    }

    public static String formatDecimal(int value, int scale) {
        return formatDecimal((double) value, scale);
    }

    /** A number text rounded to scale decimals; text that is no number comes back as it is. */
    public static String formatDecimal(String value, int scale) {
        if (!isNumeric(value)) {
            return nullToEmpty(value);
        }
        if (scale < 0) {
            scale = 0;
        }
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** value divided by unit, then rounded to scale decimals. */
    public static String formatDecimal(String value, int scale, long unit) {
        if (!isNumeric(value)) {
            return nullToEmpty(value);
        }
        BigDecimal d = new BigDecimal(value.trim());
        if (unit != 0) {
            d = d.divide(BigDecimal.valueOf(unit), Math.max(scale, 0) + 4, RoundingMode.HALF_UP);
        }
        return d.setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(int scale, String value) {
        return formatDecimal(value, scale);
    }

    public static String formatDecimalString(String value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(float value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(String value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatNumber(int scale, String value) {
        return formatDecimal(value, scale);
    }

    public static String formatNumberString(int scale, String value) {
        return formatDecimal(value, scale);
    }

    /** A number text without needless zeros ("16897" stays, "0.2000" is "0.2"); text that is no number comes back as it is. */
    public static String formatNumber(String value) {
        if (!isNumeric(value)) {
            return nullToEmpty(value);
        }
        return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
    }

    public static String roundDecimal(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String roundToScale(String value, int scale) {
        return formatDecimal(value, scale);
    }

    /** Two decimals. */
    public static String roundToScale(String value) {
        return formatDecimal(value, 2);
    }

    public static DecimalFormat getDecimalFormat() {
        return new DecimalFormat("0.00");
    }

    public static String formatPrice(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatPrice(String value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatPrice(int scale, String value) {
        return formatDecimal(value, scale);
    }

    /** A price with the decimals of its code (two for stocks and most futures, three for funds and bonds). */
    public static String formatPrice(CodeInfo codeInfo, double value) {
        return formatDecimal(value, getPriceDigits(codeInfo));
    }

    public static String formatPrice(CodeInfo codeInfo, float value) {
        return formatDecimal(value, getPriceDigits(codeInfo));
    }

    /** Two decimals. */
    public static String formatPrice(String value) {
        return formatDecimal(value, 2);
    }

    private static int getPriceDigits(CodeInfo codeInfo) {
        if (codeInfo == null) {
            return 2;
        }
        int type = codeInfo.getCodeType();
        int kind = type & KIND_MASK;
        if ((type & MARKET_MASK) == STOCK_MARKET && (kind == KIND_FUND || kind == KIND_BOND || kind == KIND_STOCK_B)) {
            return 3;
        }
        if ((type & MARKET_MASK) == HK_MARKET) {
            return 3;
        }
        return 2;
    }

    /** "x.xx%": value times 100 when it is a ratio. */
    public static String formatPercent(double ratio) {
        return formatDecimal(ratio * 100, 2) + "%";
    }

    /** A percentage text rounded to scale decimals, with "%". */
    public static String formatPercent(String value, int scale) {
        if (!isNumeric(value)) {
            return "--";
        }
        return formatDecimal(value, scale) + "%";
    }

    /** Like formatPercent, with a "+" before a rise. */
    public static String formatCodeTypePercent(String value, int scale) {
        if (!isNumeric(value)) {
            return "--";
        }
        String s = formatDecimal(value, scale);
        return (Double.parseDouble(s) > 0 ? "+" : "") + s + "%";
    }

    public static String formatRatio(double value, int scale) {
        return formatDecimal(value, scale) + "%";
    }

    /** Amounts with units: below 10 000 as is, then 万 (10^4) and 亿 (10^8) with scale decimals. */
    public static String formatWithUnit(String value, int scale) {
        if (!isNumeric(value)) {
            return nullToEmpty(value);
        }
        double d = Double.parseDouble(value.trim());
        double abs = Math.abs(d);
        if (abs >= 100000000d) {
            return formatDecimal(d / 100000000d, scale) + "亿";
        }
        if (abs >= 10000d) {
            return formatDecimal(d / 10000d, scale) + "万";
        }
        return formatDecimal(d, abs == Math.floor(abs) ? 0 : scale);
    }

    public static String formatAmount(double value, int scale) {
        return formatWithUnit(formatDecimal(value, scale), scale);
    }

    public static String formatAmount(float value, int scale) {
        return formatAmount((double) value, scale);
    }

    public static String formatAmount(String value, int scale) {
        return formatWithUnit(value, scale);
    }

    /** value shown in lots of unit (a volume in shares divided by shares per lot). */
    public static String formatAmount(long value, long unit) {
        return formatWithUnit(String.valueOf(unit > 0 ? value / unit : value), 2);
    }

    /** A volume with 万/亿 units; with unitLabel a plain number keeps its integer form. */
    public static String formatVolume(String value, int scale, boolean withUnit) {
        if (!withUnit) {
            return formatDecimal(value, 0);
        }
        return formatWithUnit(value, scale);
    }

    public static String formatVolume(String value, int scale) {
        return formatWithUnit(value, scale);
    }

    public static String formatVolume(int scale, long value) {
        return formatWithUnit(String.valueOf(value), scale);
    }

    /** Money with thousands separators and two decimals: "1234567.5" gives "1,234,567.50". */
    public static String formatMoney(String value) {
        if (!isNumeric(value)) {
            return "--";
        }
        return new DecimalFormat("#,##0.00").format(new BigDecimal(value.trim()));
    }

    /** The number of decimals of a step such as "0.01" (2) or "1" (0). */
    public static String getPrecisionText(String step) {
        if (!isNumeric(step)) {
            return "2";
        }
        String s = new BigDecimal(step.trim()).stripTrailingZeros().toPlainString();
        int dot = s.indexOf('.');
        return String.valueOf(dot < 0 ? 0 : s.length() - dot - 1);
    }

    public static String calcHandCount(String remain, String business, int scale) {
        return formatDecimal(String.valueOf(parseDouble(remain) - parseDouble(business)), scale);
    }

    public static double calcPriceAmount(String remain, String business) {
        return parseDouble(remain) - parseDouble(business);
    }

    public static String subtract(String a, String b, int scale) {
        return new BigDecimal(isNumeric(a) ? a.trim() : "0").subtract(new BigDecimal(isNumeric(b) ? b.trim() : "0"))
                .setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String subtractAsString(String a, String b, int scale) {
        return subtract(a, b, scale);
    }

    public static double subtractAsDouble(String a, String b) {
        return parseDouble(a) - parseDouble(b);
    }

    /** Rise in percent from pre to now, 0 when pre is 0. */
    public static float calculateChangePercent(float now, float pre) {
        return isFloatZero(pre) ? 0f : (now - pre) / pre * 100f;
    }

    public static float calculateChangePrice(CodeInfo codeInfo, float now, float pre) {
        return now - pre;
    }

    /** Rise from the previous close, as text with the code's decimals; "--" without a price. */
    public static String getUpDown(CodeInfo codeInfo, float now, float pre) {
        if (isInvalidPrice(now) || isInvalidPrice(pre)) {
            return "--";
        }
        return formatPrice(codeInfo, now - pre);
    }

    /** Rise in percent from the previous close, as text; "--" without a price. */
    public static String getUpDownPercent(float now, float pre) {
        if (isInvalidPrice(now) || isInvalidPrice(pre)) {
            return "--";
        }
        return formatDecimal(calculateChangePercent(now, pre), 2) + "%";
    }

    /** Text size (sp) that lets text fit: maxSize for short text, one sp less per extra character, not below minSize. */
    public static int getFitTextSize(int maxSize, int minSize, String text) {
        int len = text == null ? 0 : text.length();
        int size = maxSize - Math.max(0, len - 6);
        return Math.max(minSize, size);
    }

    public static int fitTextSize(int maxSize, int minSize, String text) {
        return getFitTextSize(maxSize, minSize, text);
    }

    public static int fitNumberTextSize(int maxSize, int minSize, String text) {
        return getFitTextSize(maxSize, minSize, text);
    }

    // ---------------------------------------------------------------- options pricing (Black-Scholes)

    private static double normCdf(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double d = 0.3989423 * Math.exp(-x * x / 2);
        double p = d * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return x > 0 ? 1 - p : p;
    }

    private static double normPdf(double x) {
        return Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    }

    private static boolean isCall(String type) {
        return type == null || !(type.contains("P") || type.contains("p") || type.contains("沽") || type.contains("认沽"));
    }

    private static double d1(double s, double k, double r, double sigma, double t) {
        return (Math.log(s / k) + (r + sigma * sigma / 2) * t) / (sigma * Math.sqrt(t));
    }

    /** price of an option: s underlying price, k strike, r rate, q unused dividend rate, t years, sigma volatility. */
    private static double bsPrice(double s, double k, double r, double t, double sigma, boolean call) {
        double d1 = d1(s, k, r, sigma, t);
        double d2 = d1 - sigma * Math.sqrt(t);
        return call ? s * normCdf(d1) - k * Math.exp(-r * t) * normCdf(d2)
                : k * Math.exp(-r * t) * normCdf(-d2) - s * normCdf(-d1);
    }

    /** Arguments: underlying price, strike, risk-free rate, days to expiry/365 (years), volatility, option price; type "C"/"P". */
    public static double calcDelta(double s, double k, double r, double t, double sigma, double price, String type) {
        if (t <= 0 || sigma <= 0 || s <= 0 || k <= 0) {
            return 0;
        }
        double d1 = d1(s, k, r, sigma, t);
        return isCall(type) ? normCdf(d1) : normCdf(d1) - 1;
    }

    public static double calcGamma(double s, double k, double r, double t, double sigma, double price) {
        if (t <= 0 || sigma <= 0 || s <= 0 || k <= 0) {
            return 0;
        }
        return normPdf(d1(s, k, r, sigma, t)) / (s * sigma * Math.sqrt(t));
    }

    public static double calcVega(double s, double k, double r, double t, double sigma, double price) {
        if (t <= 0 || sigma <= 0 || s <= 0 || k <= 0) {
            return 0;
        }
        return s * normPdf(d1(s, k, r, sigma, t)) * Math.sqrt(t) / 100;
    }

    public static double calcTheta(double s, double k, double r, double t, double sigma, double price, String type) {
        if (t <= 0 || sigma <= 0 || s <= 0 || k <= 0) {
            return 0;
        }
        double d1 = d1(s, k, r, sigma, t);
        double d2 = d1 - sigma * Math.sqrt(t);
        double first = -s * normPdf(d1) * sigma / (2 * Math.sqrt(t));
        double theta = isCall(type) ? first - r * k * Math.exp(-r * t) * normCdf(d2)
                : first + r * k * Math.exp(-r * t) * normCdf(-d2);
        return theta / 365;
    }

    public static double calcRho(double s, double k, double r, double t, double sigma, double price, String type) {
        if (t <= 0 || sigma <= 0 || s <= 0 || k <= 0) {
            return 0;
        }
        double d2 = d1(s, k, r, sigma, t) - sigma * Math.sqrt(t);
        double rho = isCall(type) ? k * t * Math.exp(-r * t) * normCdf(d2) : -k * t * Math.exp(-r * t) * normCdf(-d2);
        return rho / 100;
    }

    /** The volatility at which the model price meets the option price (bisection). */
    public static double calcImpliedVolatility(double s, double k, double r, double t, double sigma, double price, String type) {
        if (t <= 0 || s <= 0 || k <= 0 || price <= 0) {
            return 0;
        }
        boolean call = isCall(type);
        double lo = 0.0001, hi = 5;
        for (int i = 0; i < 100; i++) {
            double mid = (lo + hi) / 2;
            if (bsPrice(s, k, r, t, mid, call) > price) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
        return (lo + hi) / 2;
    }

    // ---------------------------------------------------------------- units and sizes

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx().getResources().getDisplayMetrics()) ;
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPixel(float dp) {
        return dpToPx(dp);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx().getResources().getDisplayMetrics());
    }

    public static float pxToSp(float px) {
        return px / ctx().getResources().getDisplayMetrics().scaledDensity;
    }

    /** A text size in sp from a size in pixels. */
    public static int toTextSize(float px) {
        return Math.round(pxToSp(px));
    }

    public static float getDimension(int resId) {
        return ctx().getResources().getDimension(resId);
    }

    public static int getDimenPixel(int resId) {
        return ctx().getResources().getDimensionPixelSize(resId);
    }

    /** Height of one line of the paint's text. */
    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /** Height of the paint's glyphs above the base line. */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return -fm.ascent - fm.descent / 2;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** [width * wScale, height * hScale] in pixels. */
    public static List<Integer> getScreenSize(Context context, double wScale, double hScale) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        List<Integer> list = new ArrayList<Integer>();
        list.add((int) (dm.widthPixels * wScale));
        list.add((int) (dm.heightPixels * hScale));
        return list;
    }

    /** [width * wScale, height * hScale] of the screen, for sizing the soft keyboard's popup. */
    public static List<Object> createSoftKeyBoards(Context context, double wScale, double hScale) {
        return new ArrayList<Object>(getScreenSize(context, wScale, hScale));
    }

    public static List<Integer> getWindowSize(Context context, double wScale, double hScale) {
        return getScreenSize(context, wScale, hScale);
    }

    public static int getStatusBarHeight() {
        int id = ctx().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx().getResources().getDimensionPixelSize(id) : dpToPx(24);
    }

    public static void setStatusBarColor(int colorRes, Activity activity) {
        Window window = activity.getWindow();
        if (window != null && Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    /** Makes a list view (inside a scroll view) as tall as all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setListViewHeight(listView);
    }

    public static Bitmap getBitmapFromView(View view, boolean opaque) {
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, opaque ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (opaque) {
            canvas.drawColor(0xFFFFFFFF);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            out = new FileOutputStream(f);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            HsLog.error(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** A copy at most 800 pixels on its long side. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= 800) {
            return bitmap;
        }
        float scale = 800f / max;
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    public static int readPictureDegree(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    // ---------------------------------------------------------------- buttons

    /** The common look of a trade button: white bold text. */
    public static void initButton(Button button) {
        if (button != null) {
            button.setTextColor(0xFFFFFFFF);
            button.getPaint().setFakeBoldText(true);
        }
    }

    public static void applyButtonStyle(Button button) {
        initButton(button);
    }

    public static void setupButton(Button button) {
        initButton(button);
    }

    public static void updateStockButton(Button button) {
        initButton(button);
    }

    // ---------------------------------------------------------------- messages and dialogs

    /** A short toast on the main thread; a new text replaces the one showing. */
    public static void showToast(final String msg) {
        if (msg == null) {
            return;
        }
        final Context c = ctx();
        if (c == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            r.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
        }
    }

    public static void showToast(Context context, String msg) {
        showToast(msg);
    }

    public static void showToast(int resId) {
        showToast(ctx().getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void toast(String msg) {
        showToast(msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(msg);
    }

    public static void showError(String msg) {
        showToast(msg);
    }

    public static void showErrorInfo(String msg) {
        showToast(msg);
    }

    public static void showLoading(String msg) {
        showToast(msg);
    }

    public static void showValidationMessage(int resId) {
        showToast(resId);
    }

    public static void showErrorToast(int errorCode) {
        showToast("错误代码:" + errorCode);
    }

    public static void log(String msg) {
        HsLog.debug(msg);
    }

    public static void logError(String msg) {
        HsLog.error(msg);
    }

    /** An alert with one OK button that calls listener. */
    public static void showMessageDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", listener).show();
    }

    public static void showDialogWithListener(Context context, String msg, DialogInterface.OnClickListener listener) {
        showMessageDialog(context, msg, listener);
    }

    /** The trade dialog with msg; its confirm button runs callBack and closes it. */
    public static void showDialog(Context context, String msg, final FutureTradeDialog.DialogCallBack callBack) {
        final FutureTradeDialog dialog = FutureTradeDialog.getInstance();
        dialog.setup(context, 0, msg);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.makeTrueRun();
                }
            }
        });
        dialog.show();
    }

    /** The share targets offered: WeChat, its moments, QQ and Weibo. */
    public static SHARE_MEDIA[] getShareMediaList() {
        return new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    }

    public static SHARE_MEDIA[] getSharePlatforms() {
        return getShareMediaList();
    }

    public static void showSimpleDialog(Context context, String msg) {
        showMessageDialog(context, msg, null);
    }

    public static void showAlert(Context context, String msg) {
        showMessageDialog(context, msg, null);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    public static boolean isSoftInputShown() {
        Activity a = null;
        try {
            a = WinnerApplication.getInstance().getCurrentActivity();
        } catch (RuntimeException ignored) {
        }
        if (a == null || a.getWindow() == null) {
            return false;
        }
        View root = a.getWindow().getDecorView();
        android.graphics.Rect r = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(r);
        return root.getRootView().getHeight() - r.bottom > dpToPx(100);
    }

    /** Rows like "1-2020-01-01" limit the end date picker to dates after the begin date: here both fields get today. */
    public static void setDateRange(EditText begin, EditText end) {
        String today = formatDate(Calendar.getInstance());
        if (begin != null && isEmpty(begin.getText())) {
            begin.setText(today);
        }
        if (end != null && isEmpty(end.getText())) {
            end.setText(today);
        }
    }

    // ---------------------------------------------------------------- dates

    private static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /** Today as yyyyMMdd. */
    public static String getCurrentDate() {
        return format("yyyyMMdd", new Date());
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** The day days from today as yyyyMMdd (negative goes back). */
    public static String getDateAfterDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return format("yyyyMMdd", c.getTime());
    }

    /** The day as yyyyMMdd, as the trade pages parse and send it. */
    public static String formatDate(Calendar c) {
        return format("yyyyMMdd", c.getTime());
    }

    /** "20200102" gives "2020-01-02"; other text comes back as it is. */
    public static String formatDate(String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        if (s.length() >= 8 && isDigit(s.substring(0, 8))) {
            return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
        }
        return s;
    }

    /** Year, zero-based month, day as yyyy-MM-dd. */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static String toDateString(String s) {
        return formatDate(s);
    }

    /** "93005" or "093005" (HHmmss) gives "09:30:05"; other text comes back as it is. */
    public static String formatTime(String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        if (isDigit(s) && s.length() >= 5 && s.length() <= 6) {
            if (s.length() == 5) {
                s = "0" + s;
            }
            return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
        }
        return s;
    }

    public static String formatTimeText(String s) {
        return formatTime(s);
    }

    /** A time in minutes of the day, within one day (e.g. 1450 gives 10). */
    public static int convertTime(int minutes) {
        return ((minutes % 1440) + 1440) % 1440;
    }

    /** A time in minutes of the day moved from the exchange's zone (hours from UTC, plus one in summer time) to the local zone. */
    public static int convertTimeZone(int minutes, int zoneHours, int daylight) {
        int localOffset = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return convertTime(minutes - (zoneHours + (daylight != 0 ? 1 : 0)) * 60 + localOffset);
    }

    public static long daysBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / (24L * 3600 * 1000);
    }

    /** Negative when v1 is older than v2, 0 when equal, positive when newer ("6.4.1.2" against "6.4.10"). */
    public static int compareVersion(String v1, String v2) {
        if (isTrimEmpty(v1) || isTrimEmpty(v2)) {
            return isTrimEmpty(v1) ? (isTrimEmpty(v2) ? 0 : -1) : 1;
        }
        String[] a = v1.trim().split("\\."), b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseInt(a[i], 0) : 0;
            int y = i < b.length ? parseInt(b[i], 0) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- product, device and app state

    /** The product code of this build (ParamConfig "app_type"), "yaqhhq" by default. */
    public static String getAppCode() {
        String v = param("app_type");
        return isTrimEmpty(v) ? DEFAULT_APP_CODE : v.trim();
    }

    public static String getAppType() {
        return getAppCode();
    }

    public static String getAppChannel() {
        return getAppCode();
    }

    public static String getAppFlag() {
        return getAppCode();
    }

    public static String getAppId() {
        return getAppCode();
    }

    public static String getClientType() {
        return getAppCode();
    }

    public static String getChannelId() {
        return getAppCode();
    }

    public static String getProductCode() {
        return getAppCode();
    }

    public static String getBrokerCode() {
        return getAppCode();
    }

    /** The channel the build was packed for (ChannelUtil), else the product code. */
    public static String getChannel() {
        String c = ChannelUtil.getChannel();
        return isTrimEmpty(c) ? getAppCode() : c;
    }

    /** Apps that share one code base name themselves as "n:name"; true when name is this build's client_name. */
    public static boolean isCurrentApp(String idAndName) {
        if (idAndName == null) {
            return false;
        }
        String name = idAndName.substring(idAndName.indexOf(':') + 1);
        return name.equals(param("client_name"));
    }

    public static String getDeviceId() {
        try {
            String id = Settings.Secure.getString(ctx().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0 || ni.isLoopback()) {
                    continue;
                }
                StringBuilder b = new StringBuilder();
                for (byte x : mac) {
                    if (b.length() > 0) {
                        b.append(':');
                    }
                    b.append(String.format("%02X", x));
                }
                return b.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    public static String getMacAddr() {
        return getMacAddress();
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof java.net.Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    public static String getLocalIp() {
        return getLocalIpAddress();
    }

    public static String getLocalHostIp() {
        return getLocalIpAddress();
    }

    /** "MA;IIP=ip;IPORT=;LIP=ip;MAC=mac;IMEI=id;...": the terminal info a trade request carries. */
    public static String getTerminalInfo() {
        return "MA;IIP=" + getLocalIpAddress() + ";IPORT=NA;LIP=" + getLocalIpAddress() + ";MAC=" + getMacAddress()
                + ";IMEI=" + getDeviceId() + ";RMPN=" + nullToEmpty(runtime("mobile_tel")) + ";UMPN=NA;ICCID=NA;OSV=Android"
                + Build.VERSION.RELEASE + ";IMSI=NA@" + getAppCode();
    }

    public static String getOpStation() {
        return getTerminalInfo();
    }

    public static String getClientInfo() {
        return getTerminalInfo();
    }

    public static String getExtraConfig() {
        return nullToEmpty(runtime("ctp_app_sys_info"));
    }

    /** The certificate file name of the SSL channel (ParamConfig "ssl_certificate"). */
    public static String getCertificate() {
        return param("ssl_certificate");
    }

    public static String getCertificatePath() {
        return getCertificate();
    }

    /** The broker subsystem number of trade requests. */
    public static int getSubSystemNo() {
        return 111;
    }

    public static String getMemoryUsage() {
        Runtime rt = Runtime.getRuntime();
        return "used " + (rt.totalMemory() - rt.freeMemory()) / 1024 + "K of " + rt.maxMemory() / 1024 + "K";
    }

    public static String getTopActivityName(Activity activity) {
        try {
            return WinnerApplication.getInstance().getCurrentActivity().getClass().getName();
        } catch (RuntimeException e) {
            return activity == null ? null : activity.getClass().getName();
        }
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static boolean isInBackground(Context context) {
        return !isAppOnForeground(context);
    }

    public static boolean isAppInBackground(Context context) {
        return isInBackground(context);
    }

    /** Shares: WeChat, friends circle, QQ and Weibo when installed. */
    public static boolean isWeiboInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isSinaInstalled(Context context) {
        return isWeiboInstalled(context);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String findInstalledPackage(Context context, String[] packages) {
        if (packages != null) {
            for (String p : packages) {
                if (p != null && isInstalled(context, p)) {
                    return p;
                }
            }
        }
        return null;
    }

    public static boolean isApkValid(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null;
    }

    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** Dials the service number (ParamConfig "sercices_telephone"). */
    public static void dialServicePhone() {
        String tel = param("sercices_telephone");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx().startActivity(intent);
    }

    // ---------------------------------------------------------------- files

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageMounted() {
        return hasSdCard();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                deleteFile(f);
            }
        }
        file.delete();
    }

    public static void clearWebViewCache(Context context, WebView webView) {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
        }
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
    }

    private static File saveDir(Context context, String folder) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, folder);
    }

    /** The folder of saved documents is there (or can be made). */
    public static boolean checkSaveLocationExists() {
        File dir = saveDir(ctx(), "download");
        return dir.exists() || dir.mkdirs();
    }

    /** Writes bytes to folder/name under the app's files. */
    public static boolean saveFile(Context context, byte[] bytes, String folder, String name) {
        FileOutputStream out = null;
        try {
            File dir = saveDir(context, folder);
            dir.mkdirs();
            out = new FileOutputStream(new File(dir, name));
            out.write(bytes);
            return true;
        } catch (Exception e) {
            HsLog.error(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean writeFile(Context context, byte[] bytes, String folder, String name) {
        return saveFile(context, bytes, folder, name);
    }

    // ---------------------------------------------------------------- encoding and digests

    public static byte[] toBytes(String s) {
        if (s == null) {
            return new byte[0];
        }
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return s.getBytes();
        }
    }

    public static byte[] toByteArray(String s) {
        return toBytes(s);
    }

    public static String encodeBase64(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** MD5 of the text as lower-case hex: the mac code of a signed request. */
    public static String getMacCode(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(nullToEmpty(text).getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digest(String text) {
        return getMacCode(text);
    }

    public static String hmacSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return encodeBase64(mac.doFinal(data.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getRandom(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        SecureRandom r = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(r.nextInt(chars.length())));
        }
        return b.toString();
    }

    /** The phone number as the servers take it: Base64 when ParamConfig "encrypt_for_tel" is on, else plain. */
    public static String encodeMobileTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (isFlagTrue(param("encrypt_for_tel"))) {
            return encodeBase64(tel.getBytes());
        }
        return tel;
    }

    public static String encodeMobile(String tel) {
        return encodeMobileTel(tel);
    }

    public static String convertMobile(String tel) {
        return encodeMobileTel(tel);
    }

    public static String convertMobileTel(String tel) {
        return encodeMobileTel(tel);
    }

    public static String encode(String tel) {
        return encodeMobileTel(tel);
    }

    public static String encodeParam(String tel) {
        return encodeMobileTel(tel);
    }

    public static String encrypt(String tel) {
        return encodeMobileTel(tel);
    }

    // ---------------------------------------------------------------- server urls

    /** The trade server key of a counter (ParamConfig key holding its address, else the key itself). */
    public static String getTradeServer(String key) {
        String v = param(key);
        return isTrimEmpty(v) ? nullToEmpty(key) : v;
    }

    public static String getConfigValue(String key) {
        return getTradeServer(key);
    }

    public static String getConfigString(String key) {
        return getTradeServer(key);
    }

    public static String getTradeMessage(String counterId) {
        return getTradeServer(counterId);
    }

    public static String formatTradeServer(String server) {
        return isTrimEmpty(server) ? getTradeServer("trade_futures_default") : server.trim();
    }

    public static String formatServerId(String server) {
        return formatTradeServer(server);
    }

    public static String toServerAddress(String server) {
        return formatTradeServer(server);
    }

    /** The first of several comma-separated urls. */
    public static String getFirstUrl(String urls) {
        if (urls == null) {
            return "";
        }
        int i = urls.indexOf(',');
        return (i < 0 ? urls : urls.substring(0, i)).trim();
    }

    private static String withParams(String base, String query) {
        if (isTrimEmpty(base)) {
            return "";
        }
        return base + (base.contains("?") ? "&" : "?") + query;
    }

    private static String account() {
        try {
            Session s = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            return s == null ? "" : nullToEmpty(s.getFundAccount());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The condition-bill page (ParamConfig "condition_bill_url") for a contract. */
    public static String getConditionOrderUrl(String contractCode) {
        return withParams(param("condition_bill_url"), "fund_account=" + account() + "&contract_code=" + nullToEmpty(contractCode));
    }

    public static String buildConditionOrderUrl(String contractCode) {
        return getConditionOrderUrl(contractCode);
    }

    public static String getConditionQueryUrl() {
        return withParams(param("condition_bill_url"), "fund_account=" + account() + "&type=query");
    }

    /** The stop-profit/stop-loss page (ParamConfig "stop_profit_loss_url"). */
    public static String getStopProfitUrl(String contractCode, String direction) {
        return withParams(param("stop_profit_loss_url"), "fund_account=" + account() + "&contract_code="
                + nullToEmpty(contractCode) + "&entrust_bs=" + nullToEmpty(direction));
    }

    public static String getStopProfitUrl() {
        return withParams(param("stop_profit_loss_url"), "fund_account=" + account() + "&type=query");
    }

    public static String getDrawLineServerUrl() {
        return param("drawline_url");
    }

    /** A page url with the user's key appended. */
    public static String buildUrl(String key) {
        return withParams(param("f10_unify_url"), "key=" + nullToEmpty(key));
    }

    /** The F10 page of a stock: ParamConfig "f10_unify_url" with the code and type. */
    public static String buildUrl(Context context, String type, Stock stock) {
        String code = stock == null ? "" : stock.getCode();
        String typeCode = stock == null ? "" : nullToEmpty(stock.getStockTypeCode());
        return withParams(param("f10_unify_url"), "type=" + nullToEmpty(type) + "&stock_code=" + code + "&stock_type=" + typeCode);
    }

    /** Converts the value of a config line to a page id or url: "${key}" reads ParamConfig key. */
    public static String formatConfigValue(Context context, String value) {
        if (value != null && value.startsWith("${") && value.endsWith("}")) {
            return param(value.substring(2, value.length() - 1));
        }
        return nullToEmpty(value);
    }

    // ---------------------------------------------------------------- user state

    public static boolean isLogin() {
        try {
            return WinnerApplication.getInstance().getRuntimeConfig().isLogin();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isTradeLogin() {
        try {
            return WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static Session getLoginSession(Context context) {
        try {
            return WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getLoginAccount() {
        return account();
    }

    public static boolean hasBindAccount() {
        return WinnerApplication.bindAccountList != null && !WinnerApplication.bindAccountList.isEmpty();
    }

    public static boolean isAccountBound() {
        return hasBindAccount();
    }

    public static boolean shouldShowBindDialog() {
        return isLogin() && !hasBindAccount();
    }

    public static boolean hasFundAccount() {
        return !isTrimEmpty(runtime("product_fund_code")) || !isTrimEmpty(runtime("fund_account"));
    }

    /** The user has a risk level from the suitability test (runtime "corp_risk_level"). */
    public static boolean isRiskAssessed() {
        String level = runtime("corp_risk_level");
        return !isTrimEmpty(level) && !"0".equals(level.trim());
    }

    /** This build sells private placements (ParamConfig "is_private_placement"). */
    public static boolean isPrivatePlacement() {
        return isFlagTrue(param("is_private_placement"));
    }

    /** The home page is not reloaded while the user is away from it. */
    public static boolean shouldSkipHomeReload() {
        try {
            Activity a = WinnerApplication.getInstance().getCurrentActivity();
            return a == null || a.isFinishing();
        } catch (RuntimeException e) {
            return true;
        }
    }

    public static void clearAccountCache() {
        if (WinnerApplication.bindAccountList != null) {
            WinnerApplication.bindAccountList.clear();
        }
    }

    /** C1..C5 risk levels by name. */
    public static String getRiskLevelName(String level) {
        String l = level == null ? "" : level.trim();
        if (l.startsWith("C") || l.startsWith("c")) {
            l = l.substring(1);
        }
        switch (parseInt(l, 0)) {
            case 1:
                return "保守型";
            case 2:
                return "谨慎型";
            case 3:
                return "稳健型";
            case 4:
                return "积极型";
            case 5:
                return "激进型";
            default:
                return "未评估";
        }
    }

    /** Identity document kinds: code to name. */
    public static Map<String, String> getIdKindNames() {
        Map<String, String> m = new HashMap<String, String>();
        m.put("0", "身份证");
        m.put("1", "护照");
        m.put("2", "军官证");
        m.put("3", "港澳台居民通行证");
        m.put("4", "户口本");
        m.put("5", "其他证件");
        return m;
    }

    /** Identity document kinds: name to code. */
    public static Map<String, String> getIdKindCodes() {
        Map<String, String> m = new HashMap<String, String>();
        for (Map.Entry<String, String> e : getIdKindNames().entrySet()) {
            m.put(e.getValue(), e.getKey());
        }
        return m;
    }

    public static String getCurrencyName(String code) {
        return getMoneyTypeName(code);
    }

    public static String getMoneyTypeName(String code) {
        String c = code == null ? "" : code.trim();
        if ("0".equals(c)) {
            return "人民币";
        }
        if ("1".equals(c)) {
            return "美元";
        }
        if ("2".equals(c)) {
            return "港币";
        }
        return c;
    }

    public static int getMoneyTypeCode(String name) {
        if ("美元".equals(name)) {
            return 1;
        }
        if ("港币".equals(name)) {
            return 2;
        }
        return 0;
    }

    /** Entrust properties (order kinds) of an exchange, as "code-name". */
    private static String[] entrustProps(String exchangeType) {
        if ("2".equals(exchangeType)) {
            return new String[]{"0-限价委托", "a-对方最优价格", "b-本方最优价格", "c-即时成交剩余撤销", "d-五档即成剩撤", "e-全额成交或撤销"};
        }
        return new String[]{"0-限价委托", "d-五档即成剩撤", "f-五档即成转限价"};
    }

    public static ArrayAdapter<String> createEntrustPropAdapter(String exchangeType, Context context, boolean withLimit) {
        List<String> items = new ArrayList<String>();
        for (String p : entrustProps(exchangeType)) {
            if (withLimit || !p.startsWith("0-")) {
                items.add(p);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** "d-五档即成剩撤" gives "d". */
    public static String toEntrustPropCode(CharSequence text) {
        if (text == null) {
            return "0";
        }
        String s = text.toString();
        int i = s.indexOf('-');
        return i < 0 ? s : s.substring(0, i);
    }

    public static String toEntrustPropCode(String text) {
        return toEntrustPropCode((CharSequence) text);
    }

    // ---------------------------------------------------------------- stock type codes (String)

    private static String mic(String typeCode) {
        if (typeCode == null) {
            return "";
        }
        String t = typeCode.trim().toUpperCase(Locale.US);
        int cut = t.length();
        for (char c : new char[]{'.', '-', ','}) {
            int i = t.indexOf(c);
            if (i >= 0 && i < cut) {
                cut = i;
            }
        }
        return t.substring(0, cut);
    }

    private static boolean in(String value, String[] list) {
        for (String s : list) {
            if (s.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOptionTypeCode(String typeCode) {
        return typeCode != null && typeCode.trim().toUpperCase(Locale.US).endsWith("-O");
    }

    public static boolean isOptionType(String typeCode) {
        return isOptionTypeCode(typeCode);
    }

    public static boolean isOption(String typeCode) {
        return isOptionTypeCode(typeCode);
    }

    /** Domestic futures (not options). */
    public static boolean isFutureType(String typeCode) {
        return in(mic(typeCode), FUTURES_MICS) && !isOptionTypeCode(typeCode);
    }

    public static boolean isFutureTypeCode(String typeCode) {
        return isFutureType(typeCode);
    }

    public static boolean isFuturesTypeCode(String typeCode) {
        return isFutureType(typeCode);
    }

    public static boolean isFutures(String typeCode) {
        return isFutureType(typeCode);
    }

    public static boolean isFuture(String typeCode) {
        return isFutureType(typeCode);
    }

    public static boolean isFutureStockType(String typeCode) {
        return isFutureType(typeCode);
    }

    public static boolean isCommodity(String typeCode) {
        return isFutureType(typeCode) && !"CCFX".equals(mic(typeCode));
    }

    /** Options on domestic futures. */
    public static boolean isCommodityOption(String typeCode) {
        return isOptionTypeCode(typeCode) && in(mic(typeCode), FUTURES_MICS);
    }

    /** Options on stocks and ETFs (Shanghai, Shenzhen). */
    public static boolean isStockOptionType(String typeCode) {
        return isOptionTypeCode(typeCode) && ("XSHG".equals(mic(typeCode)) || "XSHE".equals(mic(typeCode)));
    }

    /** Call options carry "C" in their type code after "-O" (e.g. "XDCE-OC"), or are not marked put. */
    public static boolean isOptionCall(String typeCode) {
        return typeCode != null && !typeCode.toUpperCase(Locale.US).contains("-OP");
    }

    public static boolean isForeignFutureType(String typeCode) {
        String t = typeCode == null ? "" : typeCode.trim().toUpperCase(Locale.US);
        return t.endsWith(".F") || in(mic(t), FOREIGN_FUTURES_MICS);
    }

    public static boolean isOverseasFutures(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    public static boolean isOverseasQuoteType(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    public static boolean isOverseasContract(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    public static boolean isExtQuoteType(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    public static boolean isScaledPeriodType(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    public static boolean isScaledPeriodSubType(String typeCode) {
        return isForeignStock(typeCode);
    }

    public static boolean isComputedChangeType(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    /** Codes shown by their code rather than their name. */
    public static boolean isCodeNamedType(String typeCode) {
        return isForeignFutureType(typeCode);
    }

    /** Shanghai Gold Exchange. */
    public static boolean isGoldExchangeType(String typeCode) {
        return "SGEX".equals(mic(typeCode));
    }

    public static boolean isGoldExchange(String typeCode) {
        return isGoldExchangeType(typeCode);
    }

    public static boolean isSgexType(String typeCode) {
        return isGoldExchangeType(typeCode);
    }

    /** Charted through the cloud quote service (the stock pages' other contracts through the H5 server): foreign futures and gold. */
    public static boolean isCloudQuoteType(String typeCode) {
        return isForeignFutureType(typeCode) || isGoldExchangeType(typeCode);
    }

    /** Quoted through the cloud quote service: futures, their options, foreign futures and gold. */
    public static boolean isCloudFutureType(String typeCode) {
        return in(mic(typeCode), FUTURES_MICS) || isCloudQuoteType(typeCode);
    }

    /** Not in the pushed quote list. */
    public static boolean isPushExcluded(String typeCode) {
        return isGoldExchangeType(typeCode);
    }

    /** Codes with an open interest (hold volume). */
    public static boolean isHoldValueType(String typeCode) {
        return in(mic(typeCode), FUTURES_MICS) || isForeignFutureType(typeCode);
    }

    public static boolean isCrudeTypeCode(String typeCode) {
        return "XINE".equals(mic(typeCode));
    }

    public static boolean isHuShenStock(String typeCode) {
        String m = mic(typeCode);
        return ("XSHG".equals(m) || "XSHE".equals(m)) && !isOptionTypeCode(typeCode);
    }

    public static boolean isSecurityType(String typeCode) {
        return isHuShenStock(typeCode);
    }

    /** Bonds and repos have no web quote page. */
    public static boolean isWebQuoteExcluded(String typeCode) {
        return typeCode != null && typeCode.toUpperCase(Locale.US).contains("BOND");
    }

    public static boolean isForeignStock(String typeCode) {
        String m = mic(typeCode);
        return "XNYS".equals(m) || "XNAS".equals(m) || "XASE".equals(m) || "XHKG".equals(m);
    }

    public static boolean isForeignStockType(String typeCode) {
        return isForeignStock(typeCode) && !isForeignIndexType(typeCode);
    }

    public static boolean isForeignIndexType(String typeCode) {
        return isForeignStock(typeCode) && typeCode.toUpperCase(Locale.US).endsWith(".I");
    }

    /** Exchange rates and other foreign quotes ("FX"). */
    public static boolean isOtherForeignType(String typeCode) {
        return "FX".equals(mic(typeCode));
    }

    public static boolean isOtherForeignTypeCode(String typeCode) {
        return isOtherForeignType(typeCode);
    }

    /** Prices with three decimals: funds, bonds and exchange rates. */
    public static boolean isThreeDecimalType(String typeCode) {
        String t = typeCode == null ? "" : typeCode.toUpperCase(Locale.US);
        return t.contains("FUND") || t.contains("BOND") || isOtherForeignType(typeCode);
    }

    /** No settlement price: stocks, gold spot and foreign stocks rise against the previous close. */
    public static boolean isNoSettlementType(String typeCode) {
        return isHuShenStock(typeCode) || isGoldExchangeType(typeCode) || isForeignStock(typeCode) || isOtherForeignType(typeCode);
    }

    /** Quotes without blocks or news (gold spot, foreign stocks): ForwardUtils opens their detail instead. */
    public static boolean isSpecialStockType(String typeCode) {
        return isGoldExchangeType(typeCode) || isForeignStock(typeCode) || isOtherForeignType(typeCode);
    }

    public static boolean isPrevCloseType(String typeCode) {
        return isNoSettlementType(typeCode);
    }

    public static boolean usesPrevClose(String typeCode) {
        return isNoSettlementType(typeCode);
    }

    public static boolean usesSettlementPrice(String typeCode) {
        return !isNoSettlementType(typeCode);
    }

    public static boolean hasF10(String typeCode) {
        return isHuShenStock(typeCode);
    }

    public static boolean needsFinanceMic(String typeCode) {
        return isHuShenStock(typeCode);
    }

    /** Five-level order books: stocks and options. */
    public static boolean isFiveLevelType(String typeCode) {
        return isHuShenStock(typeCode) || isOptionTypeCode(typeCode);
    }

    public static boolean isFiveLevelMarket(String typeCode) {
        return isFiveLevelType(typeCode);
    }

    /** Minute K-lines are not served for options and gold spot. */
    public static boolean isMinuteKlineUnsupported(String typeCode) {
        return isOptionTypeCode(typeCode) || isGoldExchangeType(typeCode);
    }

    public static boolean isIntradayKlineDisabled(String typeCode) {
        return isMinuteKlineUnsupported(typeCode);
    }

    public static boolean isNonKlineType(String typeCode) {
        return isOtherForeignType(typeCode);
    }

    public static boolean isNonKlineSubType(String typeCode) {
        return isGoldExchangeType(typeCode);
    }

    public static boolean isTradableCode(String typeCode, String code) {
        return (isFutureType(typeCode) || isCommodityOption(typeCode)) && !isContinuousCode(code);
    }

    public static boolean hasOptionContract(String typeCode, String code) {
        return isFutureType(typeCode) && !isContinuousCode(code);
    }

    /** Options trade on their own account, so opening one from the home page switches twice. */
    public static boolean needsTwoSwitch(String typeCode) {
        return isOptionTypeCode(typeCode);
    }

    public static boolean isStockTypeMatched(String typeCode, String code) {
        return isTradableCode(typeCode, code);
    }

    /** The market list entry type "53..." is the native stock market page; other native pages start with "5". */
    public static boolean isNative53Market(String type) {
        return type != null && type.startsWith("53");
    }

    public static boolean isOtherMarket(String type) {
        return type != null && type.startsWith("5") && !isNative53Market(type);
    }

    public static boolean isNativeOtherMarket(String type) {
        return isOtherMarket(type);
    }

    /** Page ids "1-21..." (trade) need a trade session: type 1; others 0. */
    public static int getPageType(String pageId) {
        return pageId != null && pageId.startsWith("1-21") ? 1 : 0;
    }

    /** The numeric code type (market bits) of a stock type code, as text; "0" when unknown. */
    public static String getMarketCode(String typeCode) {
        return String.valueOf(codeTypeOf(typeCode));
    }

    public static String getCodeTypeValue(String typeCode) {
        return getMarketCode(typeCode);
    }

    public static String getMarketTypeCode(String typeCode) {
        return getMarketCode(typeCode);
    }

    public static String toCodeType(String typeCode) {
        return getMarketCode(typeCode);
    }

    public static String toCodeTypeValue(String typeCode) {
        return getMarketCode(typeCode);
    }

    public static String stockTypeToNumber(String typeCode) {
        return getMarketCode(typeCode);
    }

    public static boolean isStockTypeCode(String typeCode) {
        return codeTypeOf(typeCode) != 0;
    }

    public static void checkCodeType(String typeCode) {
        if (!isStockTypeCode(typeCode)) {
            HsLog.debug("unknown stock type code: " + typeCode);
        }
    }

    public static String formatCodeType(String typeCode) {
        return typeCode == null ? "" : typeCode.trim().toUpperCase(Locale.US);
    }

    private static int codeTypeOf(String typeCode) {
        String m = mic(typeCode);
        boolean option = isOptionTypeCode(typeCode);
        int base;
        if ("XSHG".equals(m)) {
            base = SH_MARKET;
        } else if ("XSHE".equals(m)) {
            base = SZ_MARKET;
        } else if ("XHKG".equals(m)) {
            base = HK_MARKET;
        } else if ("XDCE".equals(m)) {
            base = 0x4100;
        } else if ("XSGE".equals(m)) {
            base = 0x4200;
        } else if ("XZCE".equals(m)) {
            base = 0x4300;
        } else if ("CCFX".equals(m)) {
            base = 0x4500;
        } else if ("XINE".equals(m)) {
            base = 0x4600;
        } else if ("SGEX".equals(m)) {
            base = GOLD_MARKET;
        } else if (isForeignFutureType(typeCode) || isForeignStock(typeCode) || isOtherForeignType(typeCode)) {
            base = FOREIGN_MARKET;
        } else {
            return 0;
        }
        if (option) {
            return base >= FUTURES_MARKET && base < GOLD_MARKET ? base | KIND_OPTION : OPTION_MARKET | (base & 0x0F00);
        }
        if (base == SH_MARKET || base == SZ_MARKET) {
            return base | KIND_STOCK_A;
        }
        // a future of the kind the code table (function 200) gives it: 0x4101, 0x4201 …
        return (base & MARKET_MASK) == FUTURES_MARKET ? base | 1 : base;
    }

    /** The stock type code of a code type: the exchange MIC. */
    public static String typeCodeOf(int codeType) {
        int sub = codeType & SUB_MARKET_MASK;
        boolean option = (codeType & MARKET_MASK) == OPTION_MARKET || ((codeType & MARKET_MASK) == FUTURES_MARKET && (codeType & KIND_MASK) == KIND_OPTION);
        String m;
        switch (option && (codeType & MARKET_MASK) == OPTION_MARKET ? (0x1000 | (codeType & 0x0F00)) : sub) {
            case SH_MARKET: m = "XSHG"; break;
            case SZ_MARKET: m = "XSHE"; break;
            case 0x4100: m = "XDCE"; break;
            case 0x4200: m = "XSGE"; break;
            case 0x4300: m = "XZCE"; break;
            case 0x4500: m = "CCFX"; break;
            case 0x4600: m = "XINE"; break;
            default:
                if ((codeType & MARKET_MASK) == HK_MARKET) {
                    return "XHKG";
                }
                if ((codeType & MARKET_MASK) == GOLD_MARKET) {
                    return "SGEX";
                }
                return "";
        }
        return option ? m + "-O" : m;
    }

    // ---------------------------------------------------------------- code types (int)

    private static int market(int codeType) {
        return codeType & MARKET_MASK;
    }

    private static int kind(int codeType) {
        return codeType & KIND_MASK;
    }

    public static boolean isSecuritiesType(int codeType) {
        return market(codeType) == STOCK_MARKET;
    }

    public static boolean isIndex(int codeType) {
        return (market(codeType) == STOCK_MARKET || market(codeType) == HK_MARKET) && kind(codeType) == KIND_INDEX;
    }

    public static boolean isIndexType(int codeType) {
        return isIndex(codeType);
    }

    /** Indexes of foreign markets. */
    public static boolean isOtherIndexType(int codeType) {
        return market(codeType) == FOREIGN_MARKET && kind(codeType) == KIND_INDEX;
    }

    public static boolean isStock(int codeType) {
        return market(codeType) == STOCK_MARKET && (kind(codeType) == KIND_STOCK_A || kind(codeType) == KIND_STOCK_B);
    }

    public static boolean isFund(int codeType) {
        return market(codeType) == STOCK_MARKET && kind(codeType) == KIND_FUND;
    }

    public static boolean isFundType(int codeType) {
        return isFund(codeType);
    }

    public static boolean isHkStock(int codeType) {
        return market(codeType) == HK_MARKET;
    }

    public static boolean isHKStock(int codeType) {
        return isHkStock(codeType);
    }

    public static boolean isFutures(int codeType) {
        return market(codeType) == FUTURES_MARKET && kind(codeType) != KIND_OPTION;
    }

    public static boolean isFuture(int codeType) {
        return isFutures(codeType);
    }

    public static boolean isFuturesType(int codeType) {
        return isFutures(codeType);
    }

    public static boolean isFuturesCodeType(int codeType) {
        return isFutures(codeType);
    }

    public static boolean isCommodityType(int codeType) {
        return isFutures(codeType) && (codeType & SUB_MARKET_MASK) != 0x4500;
    }

    public static boolean isFutureOption(int codeType) {
        return market(codeType) == FUTURES_MARKET && kind(codeType) == KIND_OPTION;
    }

    public static boolean isOption(int codeType) {
        return market(codeType) == OPTION_MARKET || isFutureOption(codeType);
    }

    public static boolean isOptionType(int codeType) {
        return isOption(codeType);
    }

    public static boolean isOptionCodeType(int codeType) {
        return isOption(codeType);
    }

    public static boolean isCrudeType(int codeType) {
        return (codeType & SUB_MARKET_MASK) == 0x4600;
    }

    public static boolean isCrudeCodeType(int codeType) {
        return isCrudeType(codeType);
    }

    public static boolean isFirstKind(int codeType) {
        return kind(codeType) == 1;
    }

    public static boolean isSecondKind(int codeType) {
        return kind(codeType) == 2;
    }

    public static boolean isThirdKind(int codeType) {
        return kind(codeType) == 3;
    }

    /** Futures and their options settle daily. */
    public static boolean isSettlementCodeType(int codeType) {
        return market(codeType) == FUTURES_MARKET;
    }

    public static boolean needsSettlementFields(int codeType) {
        return isSettlementCodeType(codeType);
    }

    public static boolean needsPositionField(int codeType) {
        return market(codeType) == FUTURES_MARKET || market(codeType) == OPTION_MARKET;
    }

    /** Futures with a night session. */
    public static boolean isAfterHoursType(int codeType) {
        int sub = codeType & SUB_MARKET_MASK;
        return sub == 0x4100 || sub == 0x4200 || sub == 0x4300 || sub == 0x4600;
    }

    /** Volumes counted in shares (stocks), not lots. */
    public static boolean isAmountType(int codeType) {
        return market(codeType) == STOCK_MARKET || market(codeType) == HK_MARKET;
    }

    public static boolean isShowAmount(int codeType) {
        return isAmountType(codeType);
    }

    public static boolean isShareUnitType(int codeType) {
        return isAmountType(codeType);
    }

    public static boolean isNoVolumeType(int codeType) {
        return market(codeType) == FOREIGN_MARKET && kind(codeType) == KIND_INDEX;
    }

    public static boolean isNoAveragePriceType(int codeType) {
        return isIndex(codeType) || isOtherIndexType(codeType);
    }

    public static boolean isNoDrawLineCodeType(int codeType) {
        return market(codeType) != FUTURES_MARKET;
    }

    public static boolean isWarningCodeType(int codeType) {
        return market(codeType) == FUTURES_MARKET || market(codeType) == STOCK_MARKET;
    }

    public static boolean isTradeHomeCodeType(int codeType) {
        return isFutures(codeType);
    }

    public static boolean isTradeHomeExtraCodeType(int codeType) {
        return isOption(codeType);
    }

    public static boolean isSpecialCodeType(int codeType) {
        return isOption(codeType);
    }

    public static boolean isSpecialLoginType(int codeType) {
        return market(codeType) == OPTION_MARKET;
    }

    public static boolean usesLevelQuote(int codeType) {
        return market(codeType) == STOCK_MARKET;
    }

    public static boolean hasPriceLimit(int codeType) {
        return market(codeType) == STOCK_MARKET || market(codeType) == FUTURES_MARKET;
    }

    public static boolean isWithoutPriceLimit(int codeType) {
        return !hasPriceLimit(codeType);
    }

    public static boolean needPriceHint(int codeType) {
        return market(codeType) == FUTURES_MARKET;
    }

    /** A code type the app shows (not the -1 of a missing code). */
    public static boolean isMarketType(int codeType) {
        return codeType > 0 && market(codeType) != 0;
    }

    public static boolean isSuspendFlag(int flag) {
        return flag != 0;
    }

    // ---------------------------------------------------------------- codes (CodeInfo, Stock)

    private static int typeOf(CodeInfo codeInfo) {
        return codeInfo == null ? 0 : codeInfo.getCodeType();
    }

    /** Continuous and index contracts of futures: codes ending in 888, 999 or 000 (e.g. "rb888"). */
    private static boolean isContinuousCode(String code) {
        if (code == null) {
            return false;
        }
        String c = code.trim();
        return c.endsWith("888") || c.endsWith("999") || c.endsWith("000") && c.length() > 3 && !isDigit(c);
    }

    public static boolean isContinuousContract(CodeInfo codeInfo) {
        return codeInfo != null && market(typeOf(codeInfo)) == FUTURES_MARKET && isContinuousCode(codeInfo.getCode());
    }

    public static boolean isFutures(CodeInfo codeInfo) {
        return isFutures(typeOf(codeInfo));
    }

    public static boolean isIndex(CodeInfo codeInfo) {
        return codeInfo != null && isIndex(typeOf(codeInfo));
    }

    /** Funds by stock type code. */
    public static boolean isFund(String typeCode) {
        return typeCode != null && typeCode.toUpperCase(Locale.US).contains("FUND");
    }

    public static boolean isFund(CodeInfo codeInfo) {
        return isFund(typeOf(codeInfo));
    }

    public static boolean isBond(CodeInfo codeInfo) {
        return market(typeOf(codeInfo)) == STOCK_MARKET && kind(typeOf(codeInfo)) == KIND_BOND;
    }

    public static boolean isHkMarket(CodeInfo codeInfo) {
        return market(typeOf(codeInfo)) == HK_MARKET;
    }

    public static boolean isHK(CodeInfo codeInfo) {
        return isHkMarket(codeInfo);
    }

    public static boolean isHongKongMarket(CodeInfo codeInfo) {
        return isHkMarket(codeInfo);
    }

    public static boolean isStockMarket(CodeInfo codeInfo) {
        return market(typeOf(codeInfo)) == STOCK_MARKET;
    }

    public static boolean isStockMarket(String typeCode) {
        return isHuShenStock(typeCode);
    }

    public static boolean isStockCode(CodeInfo codeInfo) {
        return isStockMarket(codeInfo);
    }

    public static boolean isStockInShares(CodeInfo codeInfo) {
        return isAmountType(typeOf(codeInfo));
    }

    public static boolean isShareUnit(CodeInfo codeInfo) {
        return isAmountType(typeOf(codeInfo));
    }

    public static boolean isIndexInfo(CodeInfo codeInfo) {
        return codeInfo != null && isIndex(codeInfo.getCodeType());
    }

    /** The Shanghai and Shenzhen lead indexes have a leading line on their trend chart. */
    public static boolean isLeadIndex(CodeInfo codeInfo) {
        if (!isIndexInfo(codeInfo)) {
            return false;
        }
        String c = codeInfo.getCode();
        return "1A0001".equals(c) || "2A01".equals(c) || "399001".equals(c) || "000001".equals(c);
    }

    public static boolean hasLeadingLine(CodeInfo codeInfo) {
        return isLeadIndex(codeInfo);
    }

    /** No ex-rights adjustment for codes other than stocks. */
    public static boolean isNoFuquan(CodeInfo codeInfo) {
        return !isStock(typeOf(codeInfo));
    }

    public static boolean isTransferExcluded(CodeInfo codeInfo) {
        return codeInfo == null || isIndex(codeInfo.getCodeType()) || isContinuousContract(codeInfo);
    }

    public static boolean isValidCode(CodeInfo codeInfo) {
        return codeInfo != null && !isTrimEmpty(codeInfo.getCode());
    }

    public static boolean isExcludedCode(CodeInfo codeInfo) {
        return !isValidCode(codeInfo);
    }

    public static boolean isUnsupportedCode(CodeInfo codeInfo) {
        return !isValidCode(codeInfo);
    }

    public static boolean isUnsupportedStock(CodeInfo codeInfo) {
        return !isValidCode(codeInfo);
    }

    public static boolean isHiddenCode(CodeInfo codeInfo) {
        return !isValidCode(codeInfo);
    }

    /** Quote prices arrive as integers in thousandths. */
    public static int getPriceUnit(CodeInfo codeInfo) {
        return 1000;
    }

    /** "code-type" (type decimal or 0x hex; '-', ':' or '_' between): the code of a config list. Null when it does not parse. */
    public static CodeInfo parseCodeInfo(String text) {
        if (isTrimEmpty(text)) {
            return null;
        }
        String[] parts = text.trim().split("[-:_]");
        if (parts.length < 2 || isTrimEmpty(parts[0])) {
            return null;
        }
        try {
            int type = Integer.decode(parts[1].trim());
            return new CodeInfo(parts[0].trim(), type);
        } catch (NumberFormatException e) {
            int type = codeTypeOf(parts[1]);
            return type == 0 ? null : new CodeInfo(parts[0].trim(), type);
        }
    }

    public static CodeInfo toCodeInfo(String text) {
        return parseCodeInfo(text);
    }

    public static String getStockTypeCode(Stock stock) {
        if (stock == null) {
            return "";
        }
        String t = stock.getStockTypeCode();
        if (!isTrimEmpty(t)) {
            return t;
        }
        return typeCodeOf(stock.getCodeType());
    }

    public static boolean isOptionStock(Stock stock) {
        return stock != null && (isOptionTypeCode(stock.getStockTypeCode()) || isOption(stock.getCodeType()));
    }

    public static boolean isStockSupported(Stock stock) {
        return stock != null && (isFutures(stock.getCodeType()) || isFutureType(stock.getStockTypeCode()));
    }

    public static boolean isTradableStock(Stock stock) {
        return stock != null && isFutures(stock.getCodeType()) && !isContinuousCode(stock.getCode());
    }

    public static boolean isTransferable(Stock stock) {
        return isTradableStock(stock);
    }

    /** A Stock from a search result {"stock_code", "stock_name", "stock_type"|"code_type"}. */
    public static Stock jsonToStock(JSONObject json) {
        Stock stock = new Stock();
        String code = json.optString("stock_code", json.optString("code"));
        String name = json.optString("stock_name", json.optString("name"));
        String type = json.optString("stock_type", json.optString("type"));
        int codeType = isNumeric(json.optString("code_type")) ? parseInt(json.optString("code_type"), 0) : codeTypeOf(type);
        stock.setCodeInfo(new CodeInfo(code, codeType));
        stock.setStockName(name);
        if (!isTrimEmpty(type)) {
            stock.setmCodeInfoNew(new StockInfoNew(code, (short) codeType));
            stock.getmCodeInfoNew().setStockTypeCode(type);
            stock.getmCodeInfoNew().setStockName(name);
        }
        return stock;
    }

    public static Stock parseStock(JSONObject json) {
        return jsonToStock(json);
    }

    /** The kind of a code by its leading letters/digits: "stock", "fund", "bond", "index" or "future". */
    public static String getStockKind(String code) {
        if (isTrimEmpty(code)) {
            return "";
        }
        String c = code.trim();
        if (!isDigit(c)) {
            return "future";
        }
        if (c.startsWith("5") || c.startsWith("15") || c.startsWith("16")) {
            return "fund";
        }
        if (c.startsWith("1") || c.startsWith("0") && c.startsWith("01")) {
            return "bond";
        }
        if (c.startsWith("39") || c.startsWith("000") && c.length() == 6 && c.compareTo("000300") <= 0) {
            return "index";
        }
        return "stock";
    }

    // ---------------------------------------------------------------- contract codes

    /** A futures contract code in the form the trade counter uses: trimmed; CZCE codes keep upper case, others lower case letters. */
    public static String formatContractCode(String code) {
        if (code == null) {
            return "";
        }
        return code.trim();
    }

    public static String formatCode(String code) {
        return formatContractCode(code);
    }

    public static String formatStockCode(String code) {
        return formatContractCode(code);
    }

    public static String formatPositionCode(String code) {
        return formatContractCode(code).toUpperCase(Locale.US);
    }

    public static String normalizeCode(String code) {
        return formatContractCode(code).toUpperCase(Locale.US);
    }

    /** The code the quote server knows a contract by (upper case). */
    public static String toQuoteCode(String code) {
        return formatContractCode(code).toUpperCase(Locale.US);
    }

    /** The futures code an option is written on: "m2105-C-3000" gives "m2105". */
    public static String getUnderlyingCode(String optionCode) {
        if (optionCode == null) {
            return "";
        }
        String c = optionCode.trim();
        int i = c.indexOf('-');
        if (i > 0) {
            return c.substring(0, i);
        }
        for (int k = c.length() - 1; k > 0; k--) {
            char ch = c.charAt(k);
            if ((ch == 'C' || ch == 'P') && Character.isDigit(c.charAt(k - 1))) {
                return c.substring(0, k);
            }
        }
        return c;
    }

    public static String formatName(String name) {
        return name == null ? "" : name.replace("\u0000", "").trim();
    }

    public static String formatTitle(String name) {
        return formatName(name);
    }

    public static String formatStockName(String name) {
        return formatName(name);
    }

    public static String formatContractName(String name) {
        return formatName(name);
    }

    /** The lot name of a contract: "手" unless the counter sends another. */
    public static String formatHandName(String handName) {
        return isTrimEmpty(handName) ? "手" : handName.trim();
    }

    public static String getHandName(String handUnit) {
        return isTrimEmpty(handUnit) || "0".equals(handUnit.trim()) ? "手" : handUnit.trim();
    }

    /** The trade counter's exchange type of a quote exchange: "F1" CZCE, "F2" DCE, "F3" SHFE, "F4" CFFEX, "F5" INE. */
    public static String getExchangeType(String exchange) {
        String m = mic(exchange);
        if ("XZCE".equals(m)) {
            return "F1";
        }
        if ("XDCE".equals(m)) {
            return "F2";
        }
        if ("XSGE".equals(m)) {
            return "F3";
        }
        if ("CCFX".equals(m)) {
            return "F4";
        }
        if ("XINE".equals(m)) {
            return "F5";
        }
        return nullToEmpty(exchange);
    }

    public static String convertExchType(String exchType) {
        return getExchangeType(exchType);
    }

    public static String convertExchangeType(String exchType) {
        return getExchangeType(exchType);
    }

    public static String formatExchangeType(String exchType) {
        return getExchangeType(exchType);
    }

    public static String getExchangeTypeName(String exchType) {
        String t = getExchangeType(exchType);
        if ("F1".equals(t)) {
            return "郑商所";
        }
        if ("F2".equals(t)) {
            return "大商所";
        }
        if ("F3".equals(t)) {
            return "上期所";
        }
        if ("F4".equals(t)) {
            return "中金所";
        }
        if ("F5".equals(t)) {
            return "能源中心";
        }
        return nullToEmpty(exchType);
    }

    private static String micOfExchangeType(String exchType) {
        String t = getExchangeType(exchType);
        if ("F1".equals(t)) {
            return "XZCE";
        }
        if ("F2".equals(t)) {
            return "XDCE";
        }
        if ("F3".equals(t)) {
            return "XSGE";
        }
        if ("F4".equals(t)) {
            return "CCFX";
        }
        if ("F5".equals(t)) {
            return "XINE";
        }
        return "";
    }

    /** The quote stock type code of a held contract: the exchange's MIC, with "-O" for options (futu_product_type "2"). */
    public static String getFutureStockType(String code, String exchType, String productType) {
        String m = micOfExchangeType(exchType);
        if (isEmpty(m) || isTrimEmpty(code)) {
            return "";
        }
        return "2".equals(productType) ? m + "-O" : m;
    }

    public static String getStockType(String code, String exchType, String productType) {
        return getFutureStockType(code, exchType, productType);
    }

    public static String getFutureCodeType(String code, String exchType, String productType) {
        return getFutureStockType(code, exchType, productType);
    }

    /** The code message (trade code table entry) of a contract, from the table of the current counter. */
    public static CodeMessage getCodeMessage(String code) {
        if (isTrimEmpty(code)) {
            return null;
        }
        Map<String, CodeMessage> map = CodeFileHelper.getCodeMap(currentCounter());
        if (map == null) {
            map = CodeFileHelper.getCodeMap("trade_futures_default");
        }
        if (map == null) {
            return null;
        }
        CodeMessage m = map.get(code.trim());
        if (m == null) {
            m = map.get(code.trim().toUpperCase(Locale.US));
        }
        if (m == null) {
            m = map.get(code.trim().toLowerCase(Locale.US));
        }
        return m;
    }

    private static String currentCounter() {
        try {
            Session s = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            return s == null ? "trade_futures_default" : s.getTradeServer();
        } catch (RuntimeException e) {
            return "trade_futures_default";
        }
    }

    /** The number of decimals of a price step text, e.g. "0.2" gives 1. */
    public static int getDecimalCount(String step) {
        return parseInt(getPrecisionText(isNumeric(step) ? step : "0.01"), 2);
    }

    /** Price decimals of a contract from its code message's price step (2 without one). */
    public static int getDecimalDigits(String code) {
        CodeMessage m = getCodeMessage(code);
        return m == null ? 2 : getDecimalCount(normalizeNumber(String.valueOf(m.getPriceStep())));
    }

    public static int getPrecision(String code) {
        return getDecimalDigits(code);
    }

    public static int getPriceDecimals(String code) {
        return getDecimalDigits(code);
    }

    public static int getPriceFormat(String code) {
        return getDecimalDigits(code);
    }

    // ---------------------------------------------------------------- market pages

    private static List<String> marketTitles() {
        try {
            Object list = Class.forName("com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity")
                    .getField("listTitleNme").get(null);
            if (list instanceof List) {
                @SuppressWarnings("unchecked")
                List<String> l = (List<String>) list;
                return l;
            }
        } catch (Exception ignored) {
        }
        return Collections.emptyList();
    }

    /** The tab of the market page named name (0 when it is not there). */
    public static int getMarketIndex(String name) {
        List<String> titles = marketTitles();
        for (int k = 0; k < titles.size(); k++) {
            String t = titles.get(k);
            if (t != null && name != null && (t.equals(name) || t.startsWith(name) || name.startsWith(t))) {
                return k;
            }
        }
        return 0;
    }

    public static int getMarketType(String name) {
        return getMarketIndex(name);
    }

    public static int getMarketTabIndex(String name) {
        return getMarketIndex(name);
    }
}
