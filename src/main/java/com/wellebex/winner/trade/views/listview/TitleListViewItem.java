/*
 * Holds one row for TitleListViewAdapter. A row has a date used for grouping, eight column texts
 * that the adapter shows in pairs, an optional stamp drawable, and menu items. Having menu items
 * makes the row expandable instead of reporting plain clicks.
 */
package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * 
 * 表示带有标题行，且按交易日期分组，添加了Item展开\收折功能的ListViewAdapter中的一行
 * 
 */
public class TitleListViewItem {
    /**
     * Rows with an empty date never show a date header.
     */
    private String date;
    /**
     * Columns 1 and 2 form the first group, 3 and 4 the second, and so on; a null column is
     * hidden.
     */
    private TextViewItem column1;
    private TextViewItem column2;
    private TextViewItem column3;
    private TextViewItem column4;
    private TextViewItem column5;
    private TextViewItem column6;
    private TextViewItem column7;
    private TextViewItem column8;
    /**
     * A null list makes a row tap go to onItem; any non-null list, even an empty one, makes the
     * tap toggle the menu bar.
     */
    private List<TitleListMenuItem> menuItems;
    
    private Drawable stamp;
    
    public String getDate() {
        return date;
    }
    
    public void setDate(String date) {
        this.date = date;
    }
    
    public TextViewItem getColumn1() {
        return column1;
    }
    
    public void setColumn1(TextViewItem column1) {
        this.column1 = column1;
    }
    
    public TextViewItem getColumn2() {
        return column2;
    }
    
    public void setColumn2(TextViewItem column2) {
        this.column2 = column2;
    }
    
    public TextViewItem getColumn3() {
        return column3;
    }
    
    public void setColumn3(TextViewItem column3) {
        this.column3 = column3;
    }
    
    public TextViewItem getColumn4() {
        return column4;
    }
    
    public void setColumn4(TextViewItem column4) {
        this.column4 = column4;
    }

    public TextViewItem getColumn5() {
        return column5;
    }

    public void setColumn5(TextViewItem column5) {
        this.column5 = column5;
    }

    public TextViewItem getColumn6() {
        return column6;
    }

    public void setColumn6(TextViewItem column6) {
        this.column6 = column6;
    }

    public TextViewItem getColumn7() {
        return column7;
    }

    public void setColumn7(TextViewItem column7) {
        this.column7 = column7;
    }

    public TextViewItem getColumn8() {
        return column8;
    }

    public void setColumn8(TextViewItem column8) {
        this.column8 = column8;
    }

    public void setMenuItems(List<TitleListMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
    
    public List<TitleListMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setStamp(Drawable stamp) {
        this.stamp = stamp;
    }
    
    public Drawable getStamp() {
        return stamp;
    }

    /**
     * Fills the first null slot from column1 to column8, so gaps left by the setters fill first:
     * after setColumn1(a) and setColumn3(c), addColumn(x) lands in column2. When all eight are
     * set, the call is ignored. Adding null leaves the slot free for the next call.
     */
    public void addColumn(TextViewItem column) {
        if ( null == column1 ) {
            column1 = column;
            return ;
        }
        if ( null == column2) {
            column2 = column;
            return ;
        }
        if ( null == column3) {
            column3 = column;
            return ;
        }
        if ( null == column4) {
            column4 = column;
            return ;
        }
        if ( null == column5) {
            column5 = column;
            return ;
        }
        if ( null == column6) {
            column6 = column;
            return ;
        }
        if ( null == column7) {
            column7 = column;
            return ;
        }
        if ( null == column8) {
            column8 = column;
            return ;
        }
    }

}
