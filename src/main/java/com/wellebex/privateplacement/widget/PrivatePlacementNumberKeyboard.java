/*
 * A 4×3 grid of buttons built in code from KEYS, row by row, with the blank key disabled. Each tap
 * goes through onKey, which appends the digit to the end of the bound EditText's text or removes
 * its last character, whatever the cursor position. Until setEditText is called, taps do nothing.
 */
package com.wellebex.privateplacement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A digit keypad (1-9, 0 and delete) typing into the EditText set on it.
 */
public class PrivatePlacementNumberKeyboard extends LinearLayout {
    /**
     * Row-major: the key at row r, column c is KEYS[r * 3 + c], so the last row is blank, 0,
     * delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private EditText mEditText;

    public PrivatePlacementNumberKeyboard(Context context) {
        this(context, null);
    }

    public PrivatePlacementNumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                String key = KEYS[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                button.setEnabled(!key.isEmpty());
                // key is a fresh local on each pass, so each button's lambda keeps its own value.
                button.setOnClickListener(v -> onKey(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    private void onKey(String key) {
        if (mEditText == null) {
            return;
        }
        int length = mEditText.getText().length();
        if ("删除".equals(key)) {
            if (length > 0) {
                // Delete on empty text does nothing.
                mEditText.getText().delete(length - 1, length);
            }
        } else {
            // Goes through the Editable, so InputFilters on the EditText, such as a length limit,
            // still apply.
            mEditText.getText().append(key);
        }
    }
}
