/*
 * Shows each array element as one line of wheel text, through the text styling of its base
 * adapter.
 */
package com.wellebex.jsnative.extend.component.multiPicker.widget.adapters;

import android.content.Context;

/** A wheel adapter over an array; each item shows its toString(). */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items[index];
        // CharSequence items are returned as they are, so any styling stays; other items go
        // through String.valueOf, so a null element shows as "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    @Override
    public int getItemsCount() {
        // A null array counts as empty, so the base getItem answers null for every index instead
        // of reading the array.
        return items == null ? 0 : items.length;
    }
}
