package com.mitator.signstandardsdk.http.bean;


/**
 * A line of a risk disclosure to confirm by sliding: read once slid, current while it is the one to slide.
 */
public class RiskLineEntity {
    private String content;
    private boolean read;
    private boolean current;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

}
