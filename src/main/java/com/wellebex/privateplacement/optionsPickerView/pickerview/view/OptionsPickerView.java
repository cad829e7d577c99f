/*
 * Shows two wheels where the second lists the sub-options of the item picked on the first.
 * setPicker fills the first wheel and gives the second wheel the first group. A selection on the
 * first wheel then replaces the second wheel's adapter with the group at the same index, or with
 * an empty list when there is no such group. On confirm, the listener gets both wheel indices and
 * 0 for a third level.
 */
package com.wellebex.privateplacement.optionsPickerView.pickerview.view;

import android.content.Context;
import android.view.View;

import com.wellebex.privateplacement.optionsPickerView.adapter.WheelAdapter;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnOptionsSelectListener;
import com.wellebex.privateplacement.optionsPickerView.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an option on two linked levels (e.g. province, then one of its cities).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    /**
     * One list of second-level options per first-level index. setPicker replaces it as a whole.
     */
    private List<List<T>> mOptions2 = new ArrayList<>();

    public OptionsPickerView(Context context, CharSequence title, OnOptionsSelectListener listener,
                             int textColorCenter, int dividerColor, float textSize) {
        super(context, title, null);
        mListener = listener;
        mWheel1 = addWheel(textColorCenter, dividerColor, textSize, 5, 2.0f, false);
        mWheel2 = addWheel(textColorCenter, dividerColor, textSize, 5, 2.0f, false);
        mWheel1.setOnItemSelectedListener(index -> {
            // A new adapter resets the second wheel to item 0, because WheelView.setAdapter zeroes
            // its selection, so an old sub-index never outlives its parent. The bounds check
            // covers first-level items that have no group.
            mWheel2.setAdapter(adapter(index < mOptions2.size() ? mOptions2.get(index) : new ArrayList<>()));
        });
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2) {
        // Copying the outer list stops later changes to the caller's list from shifting groups.
        // The inner lists are still shared with the caller.
        mOptions2 = new ArrayList<>(options2);
        mWheel1.setAdapter(adapter(options1));
        mWheel2.setAdapter(adapter(mOptions2.isEmpty() ? new ArrayList<>() : mOptions2.get(0)));
    }

    /**
     * Wraps a list as a WheelAdapter that reads straight through to it, with no copy. Later
     * changes to the list show on the next draw. TimePickerView uses it as well.
     */
    static <E> WheelAdapter<E> adapter(List<E> items) {
        return new WheelAdapter<E>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public E getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(E o) {
                return items.indexOf(o);
            }
        };
    }

    @Override
    protected void onConfirm(View clickedView) {
        if (mListener != null) {
            // Reports indices, not items, so callers map them back to the lists they passed to
            // setPicker.
            mListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(), 0, clickedView);
        }
    }
}
