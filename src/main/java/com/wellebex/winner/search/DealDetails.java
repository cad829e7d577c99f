/*
 * Holds one stock's ticks in a list that starts empty; setItems replaces that list as given.
 */
package com.wellebex.winner.search;

import java.util.ArrayList;

/**
 * The tick list of one stock.
 */
public class DealDetails {
    private ArrayList<StockTickItem> items = new ArrayList<StockTickItem>();

    public ArrayList<StockTickItem> getItems() { return items; }
    public void setItems(ArrayList<StockTickItem> items) { this.items = items; }
}
