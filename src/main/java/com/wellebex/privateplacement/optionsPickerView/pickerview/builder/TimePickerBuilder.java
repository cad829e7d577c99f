/*
 * Collects time picker settings through chained setters and hands them to a new TimePickerView in
 * build(). Only the change listener, cancel listener, visible count, line spacing and alpha flag
 * are stored.
 */
package com.wellebex.privateplacement.optionsPickerView.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectChangeListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.view.TimePickerView;

/**
 * Builds a TimePickerView. Only the year-month-day type is offered, always as a dialog.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    /**
     * Optional: it and mOnCancel stay null when their setters are not called, and are passed on as
     * null.
     */
    private OnTimeSelectChangeListener mChangeListener;
    private View.OnClickListener mOnCancel;
    /**
     * Defaults of five visible rows and a line spacing multiplier of 2.0, used when the setters
     * are skipped.
     */
    private int mVisibleCount = 5;
    private float mLineSpacing = 2.0f;
    private boolean mAlphaGradient;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    /**
     * The array is not stored or read, so no value given here changes the built picker.
     */
    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    /**
     * The flag is not stored, so both true and false give the same picker.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        // BasePickerView's cancel handler checks its onCancel for null before calling it, and
        // dismisses the dialog in either case.
        mOnCancel = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        mVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        return this;
    }

    /**
     * Each call builds a new view; primitive settings are passed by value, so later setter calls
     * do not affect pickers already built.
     */
    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mChangeListener, mOnCancel, mVisibleCount, mLineSpacing, mAlphaGradient);
    }
}
