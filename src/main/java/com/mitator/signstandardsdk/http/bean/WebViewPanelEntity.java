/*
 * Carries what the web signing panel passes into the app: whether to add a signature, and the
 * signature PNG as a string.
 */
package com.mitator.signstandardsdk.http.bean;

/**
 * web面板传入app的数据
 */
public class WebViewPanelEntity {
    // 是否添加签名
    private boolean isSign;
    // 签名的png
    private String png;

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getPng() {
        return png;
    }

    public void setPng(String png) {
        this.png = png;
    }
}
