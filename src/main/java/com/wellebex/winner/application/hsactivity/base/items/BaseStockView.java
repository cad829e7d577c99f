/*
 * Keeps the Stock the row shows. setStock only stores it and redraws nothing.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.winner.model.Stock;

/** A row of a BaseStockAdapter list showing one stock. */
public class BaseStockView extends LinearLayout {

    protected Stock stock;

    public BaseStockView(Context context) {
        super(context);
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }
}
