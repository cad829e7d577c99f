/*
 * Wraps the Umeng analytics and social-share SDKs, with analytics switched on or off by the
 * mobclick_agent config flag. initUmeng sets up the SDK with the configured app key and the build
 * channel. recordEvent and its alias onEvent send events only while the flag is set, whereas
 * signInProfile and initSocialPlatforms do not check it. App keys, secrets and share platform ids
 * are all read from the application's parameter config.
 */
package com.wellebex.winner.utils;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * ******************************************************
 *
 * 文 件 名：MobclickAgentUtils.java
 *
 * 文件描述：友盟统计工具类
 * ******************************************************
 */

public class MobclickAgentUtils {

    public static void initUmeng(Context context){
        // When the flag is off the SDK is not initialized at all.
        if (isAnalyticsEnabled()) {
            // 禁止默认的页面统计方式，这样将不会再自动统计Activity。
            MobclickAgent.openActivityDurationTrack(false);
            // 初始化统计分析
            String umeng_appkey = WinnerApplication.getInstance().getParamConfig().getConfig("umeng_tzyj_appkey");
            UMConfigure.setLogEnabled(false);
            // Registers as a phone device with the configured app key and the channel from
            // Tool.getChannel; the final null means no push secret is supplied.
            UMConfigure.init(context, umeng_appkey, Tool.getChannel(),
                    UMConfigure.DEVICE_TYPE_PHONE, null);

        }
    }

    public static void recordEvent(Context context, String eventID) {
        if (isAnalyticsEnabled()) {
            MobclickAgent.onEvent(context, eventID);
        }
    }

    public static void signInProfile(String userId) {
        // Unlike recordEvent, this runs whether or not the analytics flag is set.
        MobclickAgent.onProfileSignIn(userId);
    }

    /**
     * Registers WeChat, Sina Weibo and QQ/Qzone credentials from config; Weibo also gets a fixed
     * callback address.
     */
    public static void initSocialPlatforms() {

        //微信 appid appsecret
        PlatformConfig.setWeixin(WinnerApplication.getInstance().getParamConfig().getConfig("wx_app_key"), WinnerApplication.getInstance().getParamConfig().getConfig("wx_app_secret"));
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(WinnerApplication.getInstance().getParamConfig().getConfig("wb_app_key"), WinnerApplication.getInstance().getParamConfig().getConfig("wb_app_secret"), "http://sns.whalecloud.com/sina2/callback");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone(WinnerApplication.getInstance().getParamConfig().getConfig("qq_app_id"), WinnerApplication.getInstance().getParamConfig().getConfig("qq_app_key"));
    }

    public static boolean isAnalyticsEnabled() {
        return WinnerApplication.getInstance().getParamConfig().getConfigBoolean("mobclick_agent");
    }

    /** Same as recordEvent. */
    public static void onEvent(Context context, String eventID) {
        recordEvent(context, eventID);
    }
}
