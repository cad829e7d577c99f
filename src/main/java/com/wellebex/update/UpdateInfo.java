/*
 * Carries one upgrade offer as plain fields, each with its own getter and setter; nothing is
 * validated, so an unset mode or day count reads 0 and an unset string reads null.
 */
package com.wellebex.update;

/**
 * An app upgrade that the server offers: mode, download address, version, description and the days
 * between reminders.
 */
public class UpdateInfo {
    private int upgradeMode;
    private String url;
    private String curVersion;
    private String versionDesc;
    /**
     * Stored as given with no range check, so a zero or negative day count reaches whatever reads
     * it unchanged.
     */
    private int notifyDay;

    public int getUpgradeMode() {
        return upgradeMode;
    }

    public void setUpgradeMode(int upgradeMode) {
        this.upgradeMode = upgradeMode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getNotifyDay() {
        return notifyDay;
    }

    public void setNotifyDay(int notifyDay) {
        this.notifyDay = notifyDay;
    }
}
