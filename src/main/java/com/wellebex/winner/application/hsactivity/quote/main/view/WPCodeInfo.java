/*
 * Plain pair of strings, code type and name, with a getter and setter each and no checks; both
 * stay null until set.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * An outer-market (外盘) code type and its name.
 */
public class WPCodeInfo {
    private String WPCodeType;
    private String WPCodeName;

    public String getWPCodeType() { return WPCodeType; }
    public void setWPCodeType(String WPCodeType) { this.WPCodeType = WPCodeType; }
    public String getWPCodeName() { return WPCodeName; }
    public void setWPCodeName(String WPCodeName) { this.WPCodeName = WPCodeName; }
}
