/*
 * Builds year, month and day wheels over 1900-2100, 1-12 and the days of the chosen month, and
 * starts on today's date. Changing the year or month rebuilds the day wheel for that month's
 * length and keeps the day index, clamped to the new range. Each rebuild or day selection tells
 * the change listener the current date, and confirm hands the same date to the select listener.
 * getDate builds the date only from the three wheel indices, so those indices are the picker's
 * whole state.
 */
package com.wellebex.privateplacement.optionsPickerView.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectChangeListener;
import com.wellebex.privateplacement.optionsPickerView.pickerview.listener.OnTimeSelectListener;
import com.wellebex.privateplacement.optionsPickerView.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Picks a date on year, month and day wheels (years 1900-2100, today at first).
 */
public class TimePickerView extends BasePickerView {
    /**
     * Year wheel index i stands for START_YEAR + i.
     */
    private static final int START_YEAR = 1900;
    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          View.OnClickListener onCancel, int visibleCount, float lineSpacing, boolean alphaGradient) {
        super(context, null, onCancel);
        mListener = listener;
        mChangeListener = changeListener;
        mYear = addWheel(Color.BLACK, Color.LTGRAY, 0, visibleCount, lineSpacing, alphaGradient);
        mMonth = addWheel(Color.BLACK, Color.LTGRAY, 0, visibleCount, lineSpacing, alphaGradient);
        mDay = addWheel(Color.BLACK, Color.LTGRAY, 0, visibleCount, lineSpacing, alphaGradient);
        mYear.setAdapter(OptionsPickerView.adapter(numbers(START_YEAR, 2100)));
        mMonth.setAdapter(OptionsPickerView.adapter(numbers(1, 12)));
        Calendar today = Calendar.getInstance();
        // For example, year 2000 maps to index 100. The month index equals Calendar.MONTH because
        // both count January as 0.
        mYear.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        mMonth.setCurrentItem(today.get(Calendar.MONTH));
        // The day wheel has to be built after the year and month are set, because updateDays reads
        // both. The day index is the day of month minus 1.
        updateDays(today.get(Calendar.DAY_OF_MONTH) - 1);
        // Passes the current day index on, and setCurrentItem clamps it to the new length. So
        // index 30 (day 31) becomes index 29 in a 30-day month.
        mYear.setOnItemSelectedListener(index -> updateDays(mDay.getCurrentItem()));
        mMonth.setOnItemSelectedListener(index -> updateDays(mDay.getCurrentItem()));
        mDay.setOnItemSelectedListener(index -> changed());
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * c.clear() drops the current time fields so that only year, month and day 1 count.
     * getActualMaximum then gives the month's real length, e.g. 29 for February 2000.
     */
    private void updateDays(int dayIndex) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        mDay.setAdapter(OptionsPickerView.adapter(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        mDay.setCurrentItem(dayIndex);
        changed();
    }

    private void changed() {
        if (mChangeListener != null) {
            mChangeListener.onTimeSelectChanged(getDate());
        }
    }

    /**
     * Returns midnight in the default time zone, because clear() leaves all time fields at zero.
     */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1);
        return c.getTime();
    }

    @Override
    protected void onConfirm(View clickedView) {
        if (mListener != null) {
            mListener.onTimeSelect(getDate(), clickedView);
        }
    }
}
