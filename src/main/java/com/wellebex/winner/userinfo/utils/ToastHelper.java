/*
 * Gathers the fixed user-facing messages of the account screens in one place. Each method passes
 * one constant Chinese string to Tool.showToast, so wording can be changed here without touching
 * callers.
 */
package com.wellebex.winner.userinfo.utils;

import com.wellebex.winner.tools.Tool;

/**********************************************
 * File： ToastHelper.java
 *
 * Description： 显示Toast的集中处理
 *********************************************/

public class ToastHelper {
    /**
     * 密码无效
     */
    public static void showInvilidPassword() {
        // The message only states the 6 to 16 character rule; it checks nothing, so the caller
        // must do the validation itself.
        Tool.showToast("密码必须是6-16位的字母、数字或者下划线组成");
    }

    /**
     * 手机号已注册
     */
    public static void showExsitPhone() {
        Tool.showToast("手机号已注册!");
    }

    /**
     * 手机号不存在
     */
    public static void showNotExsitPhone() {
        Tool.showToast("手机号不存在");
    }

    /**
     * 手机号或验证码错误
     */
    public static void showErrorPhoneOrVerifyNum() {
        Tool.showToast("手机号码或验证码输入有误");
    }

    /**
     * 手机号错误
     */
    public static void showErrorPhone() {
        // The text asks for an 11-digit number, but the length check itself lives in the caller.
        Tool.showToast("请输入11位手机号！");
    }


    /**
     * 密码不一致
     */
    public static void showUnEqualsPassword() {
        Tool.showToast("两次输入的密码不一致");
    }

    /**
     * 操作成功
     */
    public static void showSuccess() {
        Tool.showToast("操作成功");
    }

    /**
     * 操作失败
     */
    public static void showFailure() {
        Tool.showToast("操作失败");
    }

    /**
     * 连接失败
     */
    public static void showConnectError() {
        // Shown by FailureCallback.onFailure when a request fails with a ConnectException.
        Tool.showToast("连接失败,请检查网路!");
    }


    /**
     * 获取验证码
     */
    public static void showGetVerifyNum() {
        Tool.showToast("验证码已发送");
    }


    /**
     * 提示接受服务条款
     */
    public static void showAgreement() {
        Tool.showToast("请接受服务条款");
    }

    /**
     * 密码长度提示
     */
    public static void showErrorPassword() {
        // Asks for at least 8 characters, a different rule from showInvilidPassword's 6 to 16, so
        // a caller should pick the one matching its own check.
        Tool.showToast("请输入最少8位密码！");
    }
}
