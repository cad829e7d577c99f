/*
 * Builds the option exercise form: an underlying code input, a contract spinner, read-only name,
 * available funds and available amount fields, and an exercise amount. After the base setup it
 * requests QUERY_AVAILABLE_FUNDS once. Reaching six code characters requests QUERY_CODE, while a
 * shorter code empties the contract spinner and the dependent fields. isEnabledState requires a
 * code, a non-empty selected contract and an amount TradeValidator accepts, and it decides without
 * the base check.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.tools.TradeValidator;

/**
 * 期权行权视图
 *
 */
public class OptionExerciseView extends TradeEntrustMainView {

    private EditText codeEdit;
    private Spinner contractSpinner;
    private TextView nameView;
    private TextView availableFundsView;
    private TextView availableBuyAmountView;
    private EditText amountEdit;

    public OptionExerciseView(Context context) {
        super(context);
    }

    public OptionExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        contractSpinner = (Spinner) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableFundsView = (TextView) findViewById(R.id.trade_available_funds);
        availableBuyAmountView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        // Starts with an empty adapter, so the spinner has no selected item. isEnabledState
        // reports that as a missing contract until entries are supplied.
        contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item));
        watchTextLength(codeEdit, 3);
        watchTextLength(amountEdit, 4);
    }

    @Override
    public TextView findLabelView(Label label) {
        switch (label) {
            case code:
                return (TextView) findViewById(R.id.trade_code_label);
            case contract:
                return (TextView) findViewById(R.id.trade_contract_label);
            case name:
                return (TextView) findViewById(R.id.trade_name_label);
            case available_funds:
                return (TextView) findViewById(R.id.trade_available_funds_label);
            case available_buy_amount:
                return (TextView) findViewById(R.id.trade_available_buy_amount_label);
            case amount:
                return (TextView) findViewById(R.id.trade_amount_label);
        }

        return null;
    }

    /**
     * Contract is absent because it is a spinner handled by findSpinner; any other unlisted label
     * returns null.
     */
    @Override
    public TextView findTextView(Label label) {
        switch (label) {
            case code:
                return codeEdit;
            case name:
                return nameView;
            case available_funds:
                return availableFundsView;
            case available_buy_amount:
                return availableBuyAmountView;
            case amount:
                return amountEdit;
        }

        return null;
    }

    /**
     * Only contract is served here; all other labels go to the base lookup.
     */
    @Override
    public Spinner findSpinner(Label label) {
        if (Label.contract == label) {
            return contractSpinner;
        }

        return super.findSpinner(label);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_exercise_view;
    }

    /**
     * Available funds is left untouched here and in onClearData; it is requested once in
     * onViewInit rather than per code.
     */
    @Override
    protected void onCodeInvalid() {
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    /**
     * Selecting position 0 keeps whatever entries the contract adapter currently holds; it does
     * not empty the list.
     */
    @Override
    public void onClearData() {
        codeEdit.setText("");
        contractSpinner.setSelection(0);
        nameView.setText("");
        availableBuyAmountView.setText("");
        amountEdit.setText("");
    }

    @Override
    protected void onEditTextChanged(EditText editText, CharSequence s) {
        switch (editText.getId()) {
            case R.id.trade_code:
                // Reads the field itself rather than s. Every change at six or more characters
                // queries again, with no guard against repeating the same code.
                if (codeEdit.getText().toString().length() >= 6)
                    notifyAction(Action.QUERY_CODE);
                else {
                    // A fresh empty adapter drops every contract entry from the previous code, so
                    // no contract from it remains selectable.
                    contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item));
                    nameView.setText("");
                    availableBuyAmountView.setText("");
                    amountEdit.setText("");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Base initialisation runs first, then funds are requested a single time for this view.
     */
    @Override
    protected void onViewInit() {
        super.onViewInit();

        notifyAction(Action.QUERY_AVAILABLE_FUNDS);
    }

    @Override
    public boolean isEnabledState() {
        //检查证券代码
        if (TextUtils.isEmpty(this.getLabelValue(Label.code))) {
            Tool.showMessage("标的证券不能为空.");
            return false;
        }
        // 检查合约代码
        if (findSpinner(Label.contract).getSelectedItem() == null) {
            Tool.showMessage("合约代码不能为空.");
            return false;
        }
        if (TextUtils.isEmpty(findSpinner(Label.contract).getSelectedItem().toString())) {
            Tool.showMessage("合约代码不能为空.");
            return false;
        }
        // 检查行权数量是否为空
        if (TextUtils.isEmpty(this.getLabelValue(Label.amount))) {
            Tool.showMessage("行权数量不能为空.");
            return false;
        }
        // A non-zero result is a validation code passed to Tool.showValidationMessage; zero means
        // the amount passed.
        int result = TradeValidator.validateAmount(this.getLabelValue(Label.amount));
        if (result != 0) {
            Tool.showValidationMessage(result);
            return false;
        }

        // Returns true directly, so the base isEnabledState checks are not applied to exercise
        // orders.
        return true;
    }
}
