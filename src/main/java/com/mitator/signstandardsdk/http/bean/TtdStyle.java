/*
 * Holds two button background color strings, one for the enabled state and one for the disabled
 * state, with plain accessors and no parceling.
 */
package com.mitator.signstandardsdk.http.bean;

public class TtdStyle {
    private String btnBgColorEnable;//按钮背景颜色(可用状态)
    private String btnBgColorDisable;//按钮背景颜色(不可用状态)

    public String getBtnBgColorEnable() {
        return btnBgColorEnable;
    }

    public void setBtnBgColorEnable(String btnBgColorEnable) {
        this.btnBgColorEnable = btnBgColorEnable;
    }

    public String getBtnBgColorDisable() {
        return btnBgColorDisable;
    }

    public void setBtnBgColorDisable(String btnBgColorDisable) {
        this.btnBgColorDisable = btnBgColorDisable;
    }
}
