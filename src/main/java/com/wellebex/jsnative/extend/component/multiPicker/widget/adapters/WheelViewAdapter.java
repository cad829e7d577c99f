/*
 * Gives a wheel its number of items and builds the view of an item by index, given an older view
 * it may reuse.
 */
package com.wellebex.jsnative.extend.component.multiPicker.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/** The items a wheel shows. */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
