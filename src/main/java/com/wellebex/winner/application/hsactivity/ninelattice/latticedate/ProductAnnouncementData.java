/*
 * Holds one announcement as four Strings; the time is kept as text, not parsed, so ordering by it
 * is string ordering.
 */
package com.wellebex.winner.application.hsactivity.ninelattice.latticedate;

/**
 * One product announcement: its time, title, link and id.
 */
public class ProductAnnouncementData {
    private String time;
    private String title;
    private String linkUrl;
    private String id;

    /**
     * Leaves all four fields null until set.
     */
    public ProductAnnouncementData() {
    }

    /**
     * Parameters follow field order: time, title, linkUrl, id.
     */
    public ProductAnnouncementData(String time, String title, String linkUrl, String id) {
        this.time = time;
        this.title = title;
        this.linkUrl = linkUrl;
        this.id = id;
    }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
