/*
 * Plain data holder: a name and caption plus a list of MoreItem entries, each read and written
 * through its own accessor with no checks.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.List;

/**
 * A group of market entries of the quote menu.
 */
public class FunctionItem {
    private String name;
    private String caption;
    /**
     * setItems keeps the caller's list itself, so later changes to that list show through
     * getItems.
     */
    private List<MoreItem> items;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public List<MoreItem> getItems() { return items; }
    public void setItems(List<MoreItem> items) { this.items = items; }
}
