/*
 * Builds a repurchase-agreement order form with a stock account, security code, agreement date,
 * trade type, quantity, start and end dates, an available amount and a rate, and lets the base
 * class reach each widget by Label through the find methods. initViews runs the parent setup,
 * inflates the layout and wires the widgets. Selections from the type and date spinners come back
 * through onItemSelected, which unlocks the date fields for the third type and reports date
 * changes as an action. isEnabledState gates submission on a valid quantity, while onCodeInvalid
 * and onClearData blank the fields tied to the entered code.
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
import com.wellebex.winner.tools.TradeAccountUtils;

/**
 * 约定购回委托
 */
public class ConventionRqEntrustView extends TradeEntrustMainView {

    /** 股东账号 */
    private Spinner stockAccountSpinner;
    /** 代码输入框 */
    private EditText codeEdit;
    /** 证券名称 */
    private TextView nameText;
    /** 约定购回日期 */
    private Spinner dateSpinner;
    /** 交易类型 */
    private Spinner typeSpinner;
    /** 交易数量 */
    private EditText amountEdit;
    /** 起始日 */
    private EditText startDateEdit;
    /** 终止日 */
    private EditText endDateEdit;
    /** 可用金额 */
    private TextView enableAmountText;
    /** 利率 */
    private TextView rateText;

    /**
     * Returned by findTableRow for enable_row and rate_row, so the whole available-amount and rate
     * lines can be reached, not just their text.
     */
    private TableRow enableAmountRow;
    private TableRow rateRow;

    public ConventionRqEntrustView(Context context) {
        super(context);
    }

    public ConventionRqEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The layout must be inflated before the lookups below, or findViewById finds none of
        // these widgets; super.initViews runs first so the parent's setup is in place beforehand.
        inflate(getContext(), R.layout.convention_rq_entrust_view, this);
        stockAccountSpinner = (Spinner) findViewById(R.id.trade_stockaccount);
        codeEdit = (EditText) findViewById(R.id.trade_code);
        nameText = (TextView) findViewById(R.id.trade_name);
        dateSpinner = (Spinner) findViewById(R.id.trade_date);
        typeSpinner = (Spinner) findViewById(R.id.trade_type);
        amountEdit = (EditText) findViewById(R.id.trade_amount);
        startDateEdit = (EditText) findViewById(R.id.trade_startdate);
        endDateEdit = (EditText) findViewById(R.id.trade_enddate);
        enableAmountText = (TextView) findViewById(R.id.trade_enable_amount);
        rateText = (TextView) findViewById(R.id.trade_rate);

        enableAmountRow = (TableRow) findViewById(R.id.trade_enable_amount_row);
        rateRow = (TableRow) findViewById(R.id.trade_rate_row);

        // The base-class watcher gets a length of 3 for the code and 1 for the quantity; what
        // happens at that length is decided in watchTextLength.
        watchTextLength(codeEdit, 3);
        watchTextLength(amountEdit, 1);

        ArrayAdapter<CharSequence> stockAccountAdapter = TradeAccountUtils.getStockAccountAdapter(getContext());
        stockAccountSpinner.setAdapter(stockAccountAdapter);

        // Options by position: 0 is T+0, 1 is T+1, 2 is the mixed mode; onItemSelected tests for
        // index 2, so reordering this array changes which choice unlocks the dates.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item_mktbuy,
                new String[]{"T+0约定", "T+1约定", "混合模式"});
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        bindSpinnerListener(typeSpinner);

        bindSpinnerListener(dateSpinner);

        // TYPE_NULL stops keyboard input into the date fields, so their text is set from code
        // rather than typed.
        startDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void onItemSelected(AdapterView<?> parent, int position) {
        // The parent handler runs first, then the parent's view id is compared with this form's
        // spinners; a selection from any other spinner matches neither branch and does nothing
        // more here.
        super.onItemSelected(parent, position);

        if (parent.getId() == typeSpinner.getId()) {
            // Only the mixed mode enables both dates; choosing T+0 or T+1, for example after
            // mixed, disables them again.
            if (2 == position) {
                startDateEdit.setEnabled(true);
                endDateEdit.setEnabled(true);
            } else {
                startDateEdit.setEnabled(false);
                endDateEdit.setEnabled(false);
            }
        } else if (parent.getId() == dateSpinner.getId()) {
            // A date change is passed on as CONVENTION_DATE_CHANGE; a type change is handled here
            // only by toggling the date fields.
            notifyAction(Action.CONVENTION_DATE_CHANGE);
        }
    }

    @Override
    public TextView findTextView(Label tag) {
        // enable_balance maps to the available-amount text; any label this form has no widget for
        // returns null, so callers must check the result.
        switch (tag) {
            case code:
                return codeEdit;
            case name:
                return nameText;
            case amount:
                return amountEdit;
            case start_date:
                return startDateEdit;
            case end_date:
                return endDateEdit;
            case enable_balance:
                return enableAmountText;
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
                return enableAmountRow;
            case rate_row:
                return rateRow;
            default:
                return null;
        }
    }

    @Override
    public Spinner findSpinner(Label tag) {
        // Without a default branch, unmatched labels leave the switch and reach the null return
        // below.
        switch (tag) {
            case date:
                return dateSpinner;
            case stockaccount:
                return stockAccountSpinner;
            case type:
                return typeSpinner;
        }
        return null;
    }

    @Override
    public boolean isEnabledState() {
        // Submission is allowed only when the quantity passes isValidNumber; otherwise a toast
        // asks for a correct quantity and false is returned.
        boolean isValid = isValidNumber(amountEdit);
        if(!isValid){
            Tool.showToast("请输入正确的数量");
        }
        return isValid;
    }

    @Override
    protected void onCodeInvalid() {
        super.onCodeInvalid();

        // Only name and quantity are cleared; the typed code stays in place.
        nameText.setText("");
        amountEdit.setText("");
    }

    @Override
    public void onClearData() {
        super.onClearData();

        // Unlike onCodeInvalid, a full reset also blanks the code; the account, dates, available
        // amount and rate are not touched here.
        codeEdit.setText("");
        nameText.setText("");
        amountEdit.setText("");
    }
}
