/*
 * Lays out a start date, " - ", an end date and a 查询 button in one row. Each date lives only as
 * formatted text in its TextView. Tapping a date opens a DatePickerDialog on the date shown and
 * writes the pick back as text. The button and both getters read those texts as they stand.
 */
package com.wellebex.privateplacement.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date range (yyyy.MM.dd, by default the last month up to today) with a search button; tapping a
 * date picks it, the button reports the range.
 */
public class DateSelectView extends LinearLayout {
    public interface OnDateSearchListener {
        void onDateSearch(String start, String end);
    }

    /**
     * Used for display, for parsing the text back on tap and for the picked date. Changing the
     * pattern changes all three at once.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    private final TextView mStart;
    private final TextView mEnd;
    private OnDateSearchListener mListener;

    public DateSelectView(Context context) {
        this(context, null);
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Calendar calendar = Calendar.getInstance();
        mEnd = dateText(context, mFormat.format(calendar.getTime()));
        // Moving back a month clamps the day to the shorter month, e.g. the 31st of March becomes
        // the last day of February.
        calendar.add(Calendar.MONTH, -1);
        mStart = dateText(context, mFormat.format(calendar.getTime()));
        TextView to = new TextView(context);
        to.setText(" - ");
        Button search = new Button(context);
        search.setText("查询");
        search.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDateSearch(getStartDate(), getEndDate());
            }
        });
        // Zero width with weight 1 gives both dates equal shares of the space left after the
        // separator and the button.
        addView(mStart, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(to);
        addView(mEnd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(search);
    }

    private TextView dateText(Context context, String date) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(date);
        textView.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // If parsing fails, c keeps the current time, so the dialog opens on today.
            try {
                c.setTime(mFormat.parse(textView.getText().toString()));
            } catch (Exception ignore) {
            }
            new DatePickerDialog(context, (view, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // The dialog's month is 0-based, which matches Calendar.set.
                picked.set(year, month, day);
                textView.setText(mFormat.format(picked.getTime()));
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        return textView;
    }

    public void setOnDateSearchListener(OnDateSearchListener listener) {
        mListener = listener;
    }

    public String getStartDate() {
        return mStart.getText().toString();
    }

    public String getEndDate() {
        return mEnd.getText().toString();
    }
}
