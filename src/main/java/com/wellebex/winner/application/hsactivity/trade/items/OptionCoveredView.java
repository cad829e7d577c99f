/*
 * Builds the covered option order form: a covered-type spinner, a security code input, an amount
 * input, and read-only name and available-amount fields. initViews binds these widgets by id. The
 * Label lookups (findLabelView, findTextView, findSpinner) then hand the same widgets to callers.
 * onCodeInvalid, onClearData and isEnabledState reset or check those fields, so each relies on
 * initViews having run first.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

/**
 * 期权备兑视图
 *
 */
public class OptionCoveredView extends TradeEntrustMainView {

    private Spinner coveredTypeSpinner;
    private EditText codeEdit;
    private TextView nameView;
    private TextView availableBuyAmountView;
    private EditText amountEdit;

    public OptionCoveredView(Context context) {
        super(context);
    }

    public OptionCoveredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        coveredTypeSpinner = (Spinner) findViewById(R.id.trade_covered_type);
        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        watchTextLength(codeEdit, 3);
        watchTextLength(amountEdit, 4);
    }

    /**
     * Maps each Label to its caption view, looking it up by id on every call. Labels with no
     * caption here, such as price, return null.
     */
    @Override
    public TextView findLabelView(Label label) {
        switch (label) {
            case covered:
                return (TextView) findViewById(R.id.trade_covered_type_label);
            case code:
                return (TextView) findViewById(R.id.trade_code_label);
            case name:
                return (TextView) findViewById(R.id.trade_name_label);
            case available_buy_amount:
                return (TextView) findViewById(R.id.trade_available_buy_amount_label);
            case amount:
                return (TextView) findViewById(R.id.trade_amount_label);
        }

        return null;
    }

    /**
     * Covered has no entry because it is a spinner served by findSpinner; any other unlisted label
     * yields null.
     */
    @Override
    public TextView findTextView(Label label) {
        switch (label) {
            case code:
                return codeEdit;
            case name:
                return nameView;
            case available_buy_amount:
                return availableBuyAmountView;
            case amount:
                return amountEdit;
        }

        return null;
    }

    /**
     * Only covered is handled here; every other label falls through to the base lookup.
     */
    @Override
    public Spinner findSpinner(Label label) {
        if (label == Label.covered) {
            return coveredTypeSpinner;
        }

        return super.findSpinner(label);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_covered_view;
    }

    /**
     * Clears only the fields that depend on the code, keeping the typed code and the chosen
     * covered type so the user can correct the code without redoing the rest.
     */
    @Override
    protected void onCodeInvalid() {
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    /**
     * Unlike onCodeInvalid, this also empties the code and moves the covered type back to the
     * first spinner item.
     */
    @Override
    public void onClearData() {
        coveredTypeSpinner.setSelection(0);
        codeEdit.setText("");
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    /**
     * Checks run in order and stop at the first failure with a message. An empty code is reported
     * before an empty amount, and the base check decides only when both are filled.
     */
    @Override
    public boolean isEnabledState() {
        // 检查证券代码是否为空
        if (TextUtils.isEmpty(this.getLabelValue(Label.code))) {
            Tool.showMessage("证券代码不能为空.");
            return false;
        }
        // 检查委托数量是否为空
        if (TextUtils.isEmpty(this.getLabelValue(Label.amount))) {
            Tool.showMessage("委托数量不能为空.");
            return false;
        }

        return super.isEnabledState();
    }
}
