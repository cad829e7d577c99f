package com.mitator.signstandardsdk;

import android.app.Application;
import android.content.Context;

import com.mitator.signstandardsdk.http.bean.OrderInfo;
import com.mitator.signstandardsdk.http.bean.TtdStyle;
import com.mitator.signstandardsdk.ui.listener.CallBackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The signing SDK's state: the host's keys and listener, the order being signed, the access tokens
 * and the settings made through TtdSignEngine.
 */
public class Base {
    public static String APPID;
    public static String APPKEY;
    public static String APPSECRET;
    /** The order being signed, and the status the host expects it to have (-1000: any). */
    public static String orderNo;
    public static int userOrderStatus = -1000;
    public static CallBackListener callBackListener;

    private static Context sContext;
    private static OrderInfo sOrderInfo;
    private static String sRequestInfo;
    private static final Map<String, String> sToken = new HashMap<>();
    private static int sMinTime = -1;
    private static boolean sCheckAllLoad;
    private static int sOnfiguration = 1;
    private static int sEnvironment;
    private static TtdStyle sStyle;

    public static void initialize(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** The button colours of the signing screens. */
    public static void initStyle() {
        if (sStyle == null) {
            sStyle = new TtdStyle();
            sStyle.setBtnBgColorEnable("#FF6C54");
            sStyle.setBtnBgColorDisable("#BEBEBE");
        }
    }

    public static TtdStyle getStyle() {
        initStyle();
        return sStyle;
    }

    public static OrderInfo getOrderInfo() {
        return sOrderInfo;
    }

    public static void setOrderInfo(OrderInfo orderInfo) {
        sOrderInfo = orderInfo;
    }

    public static String getRequestInfo() {
        return sRequestInfo;
    }

    public static void setRequestInfo(String requestInfo) {
        sRequestInfo = requestInfo;
    }

    /** Access tokens by API path, e.g. "ttd-api-service/order/list". */
    public static Map<String, String> getToken() {
        return sToken;
    }

    public static void setToken(Map<String, String> token) {
        sToken.clear();
        if (token != null) {
            sToken.putAll(token);
        }
    }

    /** Seconds a file must be read before it may be signed; -1 for no minimum. */
    public static int getMinTime() {
        return sMinTime;
    }

    static void setMinTime(int minTime) {
        sMinTime = minTime;
    }

    public static boolean getCheckAllLoad() {
        return sCheckAllLoad;
    }

    static void setCheckAllLoad(boolean checkAllLoad) {
        sCheckAllLoad = checkAllLoad;
    }

    /** The screen orientation of the signature panel. */
    public static int getOnfiguration() {
        return sOnfiguration;
    }

    public static void setOnfiguration(int onfiguration) {
        sOnfiguration = onfiguration;
    }

    public static int getEnvironment() {
        return sEnvironment;
    }

    static void setEnvironment(int environment) {
        sEnvironment = environment;
    }
}
