/*
 * Holds the HTTP endpoint addresses the client calls, each built by appending a fixed path to one
 * of the base addresses read from the application's parameter config. Because the fields are
 * static, each value is computed once when the class is first used and reflects the config at that
 * moment; a later config change does not alter an already built address. Most fields are non-final
 * and can be reassigned at run time, while the three advertising queries at the end are final.
 */
package com.wellebex.winner.userinfo;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * @类 名：ServerAddr
 * @功能描述：服务器地址
 */
public class ServerAddr {
    /**
     * 服务器地址
     */
    public static String server = WinnerApplication.getInstance().getParamConfig().getConfig("personcenter_server_addr");

    /**
     * Base address for the management-center endpoints, namely the online help and advertising
     * queries at the end of the class. Static initializers run in declaration order, so the bases
     * must stay above the fields that append to them; moved below, a field such as
     * onlineCustomeSerVier would be built as "null/ad/qa/queryQaStoreByKeyword".
     */
    public static String managercenter_server = WinnerApplication.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr");

    /**
     * Read from config like the two bases above, but no path in this class is appended to it, so
     * it holds the configured value as is.
     */
    public static String bsQuery = WinnerApplication.getInstance().getParamConfig().getConfig("market_bs_point_data_url");

    /**
     * 登录
     */
    public static String loginServer = server + "/client/login";
    /**
     * 短信验证码登录
     */
    public static String loginbycodeServer = server + "/client/loginbycode";
    /**
     * 发送验证码
     */
    public static String verifyNumServer = server + "/client/sms/auth_code/send";
    /**
     * 注册
     */
    public static String registerServer = server + "/client/regist";
    /**
     * 检查手机号是否可以正常注册
     */
    public static String checkMobileServer = server + "/client/mobile/check";
    /**
     * 修改手机号
     */
    public static String modifyPhoneNumServer = server + "/client/mobile/modify";
    /**
     * 修改密码
     */
    public static String modifyPasswordServer = server + "/client/pwd/modify";
    /**
     * 忘记密码
     */
    public static String rsetPasswordServer = server + "/client/pwd/rset";
    /**
     * 找回密码
     */
    public static String setPasswordServer = server + "/client/pwd/set";
    /**
     * 是否设置密码
     */
    public static String isSetedPasswordServer = server + "/client/pwd/isset";
    /**
     * 验证手机验证码
     */
    public static String checkVerifyNumServer = server + "/client/sms/auth_code/check";
    /**
     * 设置用户头像
     */
    public static String setPhotodoSetHeadImg = server + "/client/headimg/set";

    /**
     * post 后的服务器
     */
    public static String postloginServer = server + "/clienttrans/queryYALC";

    /**
     * 获取用户已有的信息
     */
    public static String getDataServer = server + "/client/base/get";

    /**
     * 修改基本信息
     */
    public static String setDataServier = server + "/client/base/set";
    /**
     * 安全中心
     */
    public static String postSafetyServier = server + "/client/sms/auth_code/check";

    /**
     * 柜台绑定
     */
    public static String postdoSaveClientTransServier = server + "/clienttrans/save";

    /**
     * 意见反馈
     */
    public static String postdoSaveOpinionServier = server + "/client/opinion/save";

    /**
     * 在线客服
     */
    public static String onlineCustomeSerVier = managercenter_server + "/ad/qa/queryQaStoreByKeyword";

    /**
     * 定制广告
     */
    public static final String queryContentScene = managercenter_server + "/info/content/get";

    /**
     * 通用广告-活动广告
     */
    public static final String controlAdActivityQuery = managercenter_server + "/ad/activity/query";

    /**
     * 通用广告-栏目广告
     */
    public static final String controlAdColumnIconQuery = managercenter_server + "/ad/column/icon/query";
}
