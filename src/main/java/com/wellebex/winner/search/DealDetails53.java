package com.wellebex.winner.search;

import java.util.ArrayList;

/**
 * The tick list of one futures contract.
 */
public class DealDetails53 {
    private ArrayList<StockTickItem53> items = new ArrayList<StockTickItem53>();

    public ArrayList<StockTickItem53> getItems() { return items; }
    public void setItems(ArrayList<StockTickItem53> items) { this.items = items; }
}
