package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * One market entry of the quote menu (QuoteItemConfig): its page id, names, market type and url.
 */
public class MoreItem {
    private String id;
    private String name;
    private String caption;
    private String marketType;
    private String codeType;
    private String url;
    private boolean enabled;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String getMarketType() { return marketType; }
    public void setMarketType(String marketType) { this.marketType = marketType; }
    public String getCodeType() { return codeType; }
    public void setCodeType(String codeType) { this.codeType = codeType; }
    public String getUrl() { return url; }
    /** The market's codes or address (the url attribute). */
    public String getType() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isEnabled() { return enabled; }
    /** Whether the entry is shown: the enable attribute. */
    public boolean isShow() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
