/*
 * Holds one string, mobile_tel. The binding screen treats a null or empty value as a failed code
 * send.
 */
package com.wellebex.privateplacement.beans;

public class UicSendYALC {
    private String mobile_tel;

    public String getMobile_tel() {
        return mobile_tel;
    }

    public void setMobile_tel(String mobile_tel) {
        this.mobile_tel = mobile_tel;
    }
}
