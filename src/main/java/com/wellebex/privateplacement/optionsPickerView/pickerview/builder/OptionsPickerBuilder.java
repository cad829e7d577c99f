/*
 * Collects picker settings through chained setters and passes them all to a new OptionsPickerView
 * in build(). Each setter stores one value and returns the builder.
 */
package com.wellebex.privateplacement.optionsPickerView.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnOptionsSelectListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private CharSequence mTitle;
    /**
     * Defaults used when the matching setter is never called: light grey dividers and black centre
     * text.
     */
    private int mDividerColor = Color.LTGRAY;
    private int mTextColorCenter = Color.BLACK;
    /**
     * Stays 0 unless setContentTextSize is called; BasePickerView.addWheel applies a size only
     * when it is above 0.
     */
    private float mTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(CharSequence title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mTextColorCenter = color;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        // The int is widened to float without loss; a value of 0 or less leaves the size unset, as
        // above.
        mTextSize = size;
        return this;
    }

    /**
     * T is fixed by the caller's assignment. Each call makes a new view from the current settings,
     * and a setter called later does not change views already built.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mTitle, mListener, mTextColorCenter, mDividerColor, mTextSize);
    }
}
