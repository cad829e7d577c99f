/*
 * Builds a repurchase-agreement order form driven by an amount instead of a security code, with a
 * currency spinner holding one RMB option, agreement date, trade type, start and end dates, plus
 * available-money and rate displays. initViews wires the widgets, onItemSelected reacts to type
 * and date selection and raises actions for both, and the find methods let the base class reach
 * widgets by Label. isEnabledState blocks submission until the amount is a valid number, and both
 * reset paths clear only the amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

/**
 * 约定购回委托
 */
public class ConventionRzEntrustView extends TradeEntrustMainView {

    /** 交易数量 */
    private EditText amountEdit;
    /** 融资币种 */
    private Spinner moneyTypeSpinner;
    /** 约定购回日期 */
    private Spinner dateSpinner;
    /** 交易类型 */
    private Spinner typeSpinner;
    /** 起始日 */
    private EditText startDateEdit;
    /** 终止日 */
    private EditText endDateEdit;
    /** 可融资金额 */
    private TextView enableMoneyText;
    /** 利率 */
    private TextView rateText;

    private TableRow enableMoneyRow;
    private TableRow rateRow;

    public ConventionRzEntrustView(Context context) {
        super(context);
    }

    public ConventionRzEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Nothing is inflated here, so the lookups below only find widgets already added to this
        // view by the time super.initViews returns.
        super.initViews();

        moneyTypeSpinner = (Spinner) findViewById(R.id.trade_money_type);
        dateSpinner = (Spinner) findViewById(R.id.trade_date);
        typeSpinner = (Spinner) findViewById(R.id.trade_type);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        startDateEdit = (EditText) findViewById(R.id.trade_startdate);
        endDateEdit = (EditText) findViewById(R.id.trade_enddate);
        enableMoneyText = (TextView) findViewById(R.id.trade_enable_money);
        rateText = (TextView) findViewById(R.id.trade_rate);

        enableMoneyRow = (TableRow) findViewById(R.id.trade_enable_money_row);
        rateRow = (TableRow) findViewById(R.id.trade_rate_row);

        // Only the amount is watched, with a length of 1, since this form has no code entry.
        watchTextLength(amountEdit, 1);

        // Position 2 is the mixed mode, the only choice that unlocks the start and end dates in
        // onItemSelected.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item_mktbuy,
                new String[]{"T+0约定", "T+1约定", "混合模式"});
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        // With a single currency offered, this spinner always sits at position 0.
        ArrayAdapter<String> moneyTypeAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item_mktbuy,
                new String[]{"人民币"});
        moneyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moneyTypeSpinner.setAdapter(moneyTypeAdapter);

        bindSpinnerListener(typeSpinner);

        bindSpinnerListener(dateSpinner);

        // TYPE_NULL stops keyboard input into the dates, so their text is set from code.
        startDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void onItemSelected(AdapterView<?> parent, int position) {
        super.onItemSelected(parent, position);

        // Each type selection first toggles the dates, enabling them only for position 2, and then
        // reports CONVENTION_TYPE_CHANGE, so whoever handles it sees the updated enabled state.
        if (parent.getId() == typeSpinner.getId()) {
            if (2 == position) {
                startDateEdit.setEnabled(true);
                endDateEdit.setEnabled(true);
            } else {
                startDateEdit.setEnabled(false);
                endDateEdit.setEnabled(false);
            }

            notifyAction(Action.CONVENTION_TYPE_CHANGE);
        } else if (parent.getId() == dateSpinner.getId()) {
            notifyAction(Action.CONVENTION_DATE_CHANGE);
        }
    }

    @Override
    public TextView findTextView(Label tag) {
        // Labels this form lacks, such as code or name, fall to the default branch and return
        // null.
        switch (tag) {
            case amount:
                return amountEdit;
            case start_date:
                return startDateEdit;
            case end_date:
                return endDateEdit;
            case enable_balance:
                return enableMoneyText;
            case rate:
                return rateText;
            default:
                return null;
        }
    }

    @Override
    public TableRow findTableRow(Label tag) {
        switch (tag) {
            case enable_row:
                return enableMoneyRow;
            case rate_row:
                return rateRow;
            default:
                return null;
        }
    }

    @Override
    public Spinner findSpinner(Label tag) {
        switch (tag) {
            case date:
                return dateSpinner;
            case moneytype:
                return moneyTypeSpinner;
            case type:
                return typeSpinner;
            default:
                return null;
        }
    }

    @Override
    public boolean isEnabledState() {
        // The toast asks for a correct amount, and false blocks submission.
        boolean isValid = isValidNumber(amountEdit);
        if(!isValid){
            Tool.showToast("请输入正确的金额");
        }
        return isValid;
    }

    @Override
    public void onClearData() {
        // The amount is the only input this form owns, so it is all that reset and invalid-code
        // handling clear.
        super.onClearData();

        amountEdit.setText("");
    }

    @Override
    protected void onCodeInvalid() {
        super.onCodeInvalid();

        amountEdit.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.convention_rz_entrust_view;
    }
}
