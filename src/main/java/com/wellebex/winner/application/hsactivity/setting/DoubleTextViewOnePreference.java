/*
 * Shows one string in the TextView with id text inside the preference_text_view_one layout. The
 * string is kept in a field, so it can be set before any view exists; onBindView copies it into
 * the view, and setText updates the view too once it has been bound. The single-argument
 * constructor uses the layout as the whole row, while the attribute constructors use it only for
 * the widget area.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

public class DoubleTextViewOnePreference extends Preference {

    private TextView textView;

    private String text = "";

    public DoubleTextViewOnePreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_text_view_one);
    }

    public DoubleTextViewOnePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_text_view_one);
    }

    public DoubleTextViewOnePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWidgetLayoutResource(R.layout.preference_text_view_one);
    }

    public void setWidgetLayoutId(int widgetId) {
        setWidgetLayoutResource(widgetId);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Looked up again on every bind, and the stored reference is the one setText writes to
        // later.
        textView = (TextView) view.findViewById(R.id.text);
        textView.setText(text);
    }

    public void setText(String text) {
        this.text = text;
        // Before the first bind there is no view, so only the field changes and onBindView applies
        // it.
        if (null != textView) {
            textView.setText(text);
        }
    }

}
