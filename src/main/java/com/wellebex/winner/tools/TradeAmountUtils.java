package com.wellebex.winner.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The quick amount buttons of an order form: a button with divisor n fills the amount field with
 * the available amount divided by n, rounded down to whole lots (setDividedMod: the lot size).
 */
public class TradeAmountUtils {

    private TextView enableAmountView;
    private EditText amountEdit;
    private int lot = 1;

    public void addDivideButton(View parent, int buttonId, final int divisor) {
        View button = parent.findViewById(buttonId);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divide(divisor);
            }
        });
    }

    public void bindDivideButton(View parent, int buttonId, int divisor) {
        addDivideButton(parent, buttonId, divisor);
    }

    public void setEnableAmountView(TextView view) {
        this.enableAmountView = view;
    }

    public void setAmountEdit(EditText edit) {
        this.amountEdit = edit;
    }

    public void setAmountEditText(EditText edit) {
        setAmountEdit(edit);
    }

    /** Amounts are whole multiples of lot (at least 1). */
    public void setDividedMod(int lot) {
        this.lot = Math.max(lot, 1);
    }

    void divide(int divisor) {
        if (enableAmountView == null || amountEdit == null || divisor <= 0) {
            return;
        }
        long enable = (long) Tool.parseDouble(enableAmountView.getText().toString().replaceAll("[^0-9.]", ""));
        long amount = enable / divisor / lot * lot;
        amountEdit.setText(String.valueOf(amount));
        amountEdit.setSelection(amountEdit.getText().length());
    }

    /** Clears the amount. */
    public void reset() {
        if (amountEdit != null) {
            amountEdit.setText("");
        }
    }
}
