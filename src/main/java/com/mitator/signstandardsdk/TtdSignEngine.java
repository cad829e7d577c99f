package com.mitator.signstandardsdk;

import com.mitator.signstandardsdk.ui.listener.CallBackListener;

/**
 * The host's entry to the signing SDK: its keys and listener, the order to sign and the reading
 * rules. The screens are started with BlankActivity.
 */
public class TtdSignEngine {
    public static void init(String appId, String appKey, String appSecret, CallBackListener listener) {
        Base.APPID = appId;
        Base.APPKEY = appKey;
        Base.APPSECRET = appSecret;
        Base.callBackListener = listener;
    }

    /** Which signing service to use; its address comes from the app parameter ttd_sign_base_url (DnsFactory). */
    public static void setEnvironment(int environment) {
        Base.setEnvironment(environment);
    }

    public static void setPanelOnfiguration(int onfiguration) {
        Base.setOnfiguration(onfiguration);
    }

    public static void setMinContractBrowsingTime(int seconds) {
        Base.setMinTime(seconds);
    }

    public static void setCheckContractAllLoad(boolean checkAllLoad) {
        Base.setCheckAllLoad(checkAllLoad);
    }

    /** The order to sign and the status the host knows it in. */
    public static void setSignDatas(String orderNo, int userOrderStatus) {
        Base.orderNo = orderNo;
        Base.userOrderStatus = userOrderStatus;
    }
}
