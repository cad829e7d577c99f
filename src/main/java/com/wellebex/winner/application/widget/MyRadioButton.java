package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * An answer of a questionnaire: a round check mark and its text. Check state 1 checks it, 0
 * clears it; with setTopLayout(true) the mark sits at the top of a long text.
 */
public class MyRadioButton extends LinearLayout {

    private final RadioButton radio;
    private final TextView text;

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        radio = new RadioButton(context);
        radio.setClickable(false);
        radio.setFocusable(false);
        addView(radio);
        text = new TextView(context);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setText(String s) {
        text.setText(s);
    }

    public void setChecked(boolean checked) {
        radio.setChecked(checked);
    }

    public boolean isChecked() {
        return radio.isChecked();
    }

    public void setCheckState(int state) {
        setChecked(state == 1);
    }

    public void setTopLayout(boolean top) {
        setGravity(top ? Gravity.TOP : Gravity.CENTER_VERTICAL);
    }
}
