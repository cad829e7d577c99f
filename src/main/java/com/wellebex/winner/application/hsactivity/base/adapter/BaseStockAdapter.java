/*
 * Backs an Android list with a list of Stock rows. Each row view is built by reflectively calling
 * the view class T's Context constructor, then handed its stock. When navigation is enabled, one
 * extra position is added after the last stock: getItem returns the StockLoading singleton there,
 * and getView returns a shared NavigationView. Mutators change the stocks list and call
 * notifyDataSetChanged so the attached list redraws. setNavigationEnabled creates the navigation
 * view, so it must run before a trailing row is drawn.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockLoading;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> view type used for each row
 */
public class BaseStockAdapter<T extends BaseStockView> extends BaseAdapter {

    /**
     * Rows queued by insertStock and emptied by clearStock. It starts out null and is never assigned,
     * so those methods take the branch that touches stocks.
     */
    private ArrayList<Stock> pendingStocks = null;
    /**
     * Monitor that guards pendingStocks in clearStock and insertStock; this Stock instance serves
     * only as a lock.
     */
    private Stock stockLock = new Stock();

    /**
     * When false, clearStock and insertStock skip notifyDataSetChanged. It is private, starts
     * true, and no method in this class changes it.
     */
    private boolean notifyEnabled = true;

    /**
     * list of stocks to be displayed as rows
     */
    protected List<Stock> stocks = new ArrayList<Stock>();

    /**
     * Class whose public (Context) constructor createView calls for every newly built row view.
     */
    private Class<T> viewClass;

    /**
     * context
     */
    protected Context context;

    /**
     * is navigation enabled ?
     */
    private boolean navigationEnabled;

    /**
     * navigation view
     */
    protected LinearLayout navigationView;

    /**
     * create adapter , using {@link BaseStockView} to implement {@link View}s for
     * each row
     * 
     * @param context
     * @param viewClass
     */
    public BaseStockAdapter(Context context, Class<T> viewClass) {
        this.context = context;
        this.viewClass = viewClass;
    }

    /**
     * @param stock
     */
    public void removeStock(Stock stock) {
        // Removes only the first element equal to stock. A stock not in the list leaves the rows
        // as they were but still triggers a redraw.
        stocks.remove(stock);
        notifyDataSetChanged();
    }

    /**
     * @param infos
     */
    public void addStocks(List<Stock> infos) {
        // Appends in the given list's iteration order, keeping any duplicates.
        stocks.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Clears the pending stocks; the given stock is removed from the rows only
     * when there is no pending list.
     */
    public void clearStock(Stock stock) {

        if (pendingStocks != null) {
            synchronized (stockLock) {
                pendingStocks.clear();
            }
        } else {
            stocks.remove(stock);
        }

        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param stock
     * @param index
     */
    public void insertStock(Stock stock, int index) {
        if (pendingStocks != null) {
            synchronized (stockLock) {
                pendingStocks.add(index, stock);

                if (notifyEnabled) {
                    notifyDataSetChanged();
                }
            }

        } else {
            // index must lie in 0..size, or List.add throws IndexOutOfBoundsException. For
            // example, with 3 rows, index 3 appends and index 0 puts the stock first.
            stocks.add(index, stock);
        }

        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    /**
     * @param stock
     */
    public void addStock(Stock stock) {
        stocks.add(stock);
        notifyDataSetChanged();
    }

    /**
     * @param newStocks
     */
    public void setStocks(List<Stock> newStocks) {
        // Keeps the caller's list object itself. Changes the caller makes to it later show on the
        // next redraw, and this adapter's mutators change the caller's list.
        stocks = newStocks;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows that are equal to the given stocks.
     * 
     * @param newStocks
     */
    public void updateStocks(List<Stock> newStocks) {

        // set never changes the list size, so count stays equal to the row count through the loop.
        int count = this.stocks.size();

        for (Stock code : newStocks) {
            // indexOf matches by Stock.equals, so only the first row equal to code is replaced in
            // place. Stocks with no equal row are ignored, not appended.
            int i = this.stocks.indexOf(code);
            if (i >= 0 && i < count) {
                this.stocks.set(i, code);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return
     */
    public List<Stock> getStocks() {
        return stocks;
    }

    /**
     * Example: 10 stocks with navigation enabled give 11 positions, and position 10 is the
     * navigation row.
     */
    @Override
    public int getCount() {
        if (navigationEnabled) {
            return stocks.size() + 1;
        } else {
            return stocks.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // position == stocks.size() can only be the trailing navigation position when navigation
        // is on.
        if (navigationEnabled && position == stocks.size()) {
            return StockLoading.getInstance();
        }
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // For the trailing row, a recycled NavigationView is reused as is; otherwise the single
        // shared navigationView is returned.
        if (position == stocks.size() && navigationEnabled) {

            if ((convertView instanceof NavigationView)) {
                return convertView;
            } else {
                return navigationView;
            }
        }

        // A NavigationView recycled into a stock position cannot serve as T, so it is dropped and
        // a new row view is built.
        if ((convertView instanceof NavigationView)) {
            convertView = null;
        }

        T temp = null;
        if (convertView == null) {
            temp = createView(this.context);
        } else {
            // Unchecked cast: any other recycled view is taken to be one that createView produced.
            temp = (T) convertView;
        }
        // Rebinds the new or recycled view to this position's stock.
        temp.setStock(stocks.get(position));
        return temp;
    }

    /**
     * Looks up T's public constructor taking one Context and invokes it with the given context.
     * Any reflection failure is printed and null is returned.
     */
    public T createView(Context context) {
        T temp = null;
        try {
            temp = (T) viewClass.getConstructor(new Class<?>[] { Context.class }).newInstance(new Object[] { context });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * @return
     */
    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    /**
     * @param navigationEnabled
     */
    public void setNavigationEnabled(boolean navigationEnabled) {
        // The navigation view is created once, on the first call (even one that disables
        // navigation), and kept across later toggles. No redraw is requested here, so the count
        // change shows on the next data change.
        this.navigationEnabled = navigationEnabled;

        if (navigationView == null) {
            navigationView = new NavigationView(this.context);
        }
    }

    /**
     * @return
     */
    public LinearLayout getNavigationView() {
        return navigationView;
    }
}
