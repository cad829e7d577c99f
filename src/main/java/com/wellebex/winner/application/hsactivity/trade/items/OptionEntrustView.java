/*
 * Builds the option order form: an underlying code, a contract code, a price, an amount, an
 * order-property spinner, a covered checkbox and an embedded T-report list. Typing drives the
 * queries. onEditTextChanged issues QUERY_CODE once the code reaches six characters and
 * QUERY_CONTRACT once the contract reaches eight. Tapping a T-report item writes its code into the
 * contract field. lastCode is state shared across change events so the same code is not queried
 * twice in a row. isEnabledState checks the filled fields before deferring to the base check.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Action;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

/**
 * 期权证券委托主视图
 *
 */
public class OptionEntrustView extends TradeEntrustMainView {

    private EditText codeEdit;
    /**
     * Package-visible, unlike the other widgets, so classes in this package can read or set the
     * contract text directly.
     */
    EditText contractEdit;
    private TextView nameView;
    private CheckBox coveredCheckBox;
    private Spinner propSpinner;
    private EditText priceEdit;
    private EditText amountEdit;
    private TradeTReportView tReportView;
    /**
     * Holds the last code that reached six characters. It is reset to empty whenever the code is
     * shorter, so re-entering the same code queries again.
     */
    private String lastCode = "";

    public OptionEntrustView(Context context) {
        super(context);
    }

    public OptionEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        codeEdit = (EditText) findViewById(R.id.trade_code);
        tReportView = (TradeTReportView) findViewById(R.id.trade_treport);
        contractEdit = (EditText) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        coveredCheckBox = (CheckBox) findViewById(R.id.trade_covered);
        propSpinner = (Spinner) findViewById(R.id.trade_prop);
        priceEdit = (EditText) findViewById(R.id.trade_price);
        amountEdit = (EditText) findViewById(R.id.trade_amount);

        watchTextLength(codeEdit, 1);
        watchTextLength(contractEdit, 3);
        watchTextLength(priceEdit, 10);

        // The amount field is registered through addEditText rather than watchTextLength.
        // onEditTextChanged below reacts only to the code and contract ids.
        addEditText(amountEdit);
        tReportView.setOnTReportItemClickListener(new TradeTReportView.OnTReportItemClickListener() {

            // Stock taps are ignored; only the String overload below fills the contract field.
            @Override
            public void onItemClick(Stock stock) {

            }

            @Override
            public void onItemClick(String code) {
                // onEditTextChanged treats trade_contract changes of eight or more characters as a
                // cue for QUERY_CONTRACT when such a change reaches it.
                contractEdit.setText(code);
            }
        });
    }

    /**
     * Covered and treport have no caption here and return null, as does any other unlisted label.
     */
    @Override
    public TextView findLabelView(Label label) {
        switch (label) {
            case code:
                return (TextView) findViewById(R.id.trade_code_label);
            case contract:
                return (TextView) findViewById(R.id.trade_contract_label);
            case name:
                return (TextView) findViewById(R.id.trade_name_label);
            case prop:
                return (TextView) findViewById(R.id.trade_prop_label);
            case price:
                return (TextView) findViewById(R.id.trade_price_label);
            case amount:
                return (TextView) findViewById(R.id.trade_amount_label);
        }

        return null;
    }

    @Override
    public TextView findTextView(Label label) {
        switch (label) {
            case code:
                return codeEdit;
            case contract:
                return contractEdit;
            case name:
                return nameView;
            case price:
                return priceEdit;
            case amount:
                return amountEdit;
        }

        return null;
    }

    /**
     * Unlike the checkbox and layout lookups, this returns null for every label except prop
     * instead of deferring to the base class.
     */
    @Override
    public Spinner findSpinner(Label label) {
        switch (label) {
            case prop:
                return propSpinner;
        }

        return null;
    }

    @Override
    public CheckBox findCheckBox(Label label) {
        if (label == Label.covered) {
            return coveredCheckBox;
        }

        return super.findCheckBox(label);
    }

    /**
     * The T-report view is returned through a LinearLayout type, so TradeTReportView has to remain
     * a LinearLayout subclass for this to compile.
     */
    @Override
    public LinearLayout findLinearLayout(Label label) {
        if (label == Label.treport) {
            return tReportView;
        }

        return super.findLinearLayout(label);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_entrust_view;
    }

    /**
     * Keeps the code and contract text but clears name, price and amount and resets the covered
     * box and property, so a failed lookup leaves no order values from the previous code.
     */
    @Override
    protected void onCodeInvalid() {
        nameView.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    /**
     * Also empties the code, unlike onCodeInvalid. The contract text and the T-report list are not
     * touched by this method itself.
     */
    @Override
    public void onClearData() {
        codeEdit.setText("");
        nameView.setText("");
        coveredCheckBox.setChecked(false);
        propSpinner.setSelection(0);
        priceEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    protected void onEditTextChanged(EditText editText, CharSequence s) {
        switch (editText.getId()) {
            case R.id.trade_code:
                // Example: entering a six-character code queries once. A later change event with
                // the same six characters is skipped because lastCode matches. Deleting one
                // character resets lastCode and the form, so restoring the code queries again.
                if (s.length() >= 6) {
                    if (!lastCode.equals(s.toString())) {
                        notifyAction(Action.QUERY_CODE);
                    }
                    lastCode = s.toString();
                } else {
                    // Dropping below six characters invalidates everything tied to the old code,
                    // including the contract text and the T-report list.
                    lastCode = "";
                    contractEdit.setText("");
                    amountEdit.setText("");
                    priceEdit.setText("");
                    nameView.setText("");
                    coveredCheckBox.setChecked(false);
                    propSpinner.setSelection(0);
                    tReportView.resetView();
                }
                break;
            case R.id.trade_contract:
                // Contract lookups fire on every change at eight or more characters; unlike the
                // code, there is no last-value guard.
                if (s.length() >= 8)
                    notifyAction(Action.QUERY_CONTRACT);
                break;
            default:
                break;
        }
    }

    /**
     * Code, contract, price and amount are checked for emptiness in that order. Each failure shows
     * its own message and returns false.
     */
    @Override
    public boolean isEnabledState() {
        //检查证券代码
        if (TextUtils.isEmpty(this.getLabelValue(Label.code))) {
            Tool.showMessage("标的证券不能为空.");
            return false;
        }
        // 检查合约代码
        if (TextUtils.isEmpty(this.getLabelValue(Label.contract))) {
            Tool.showMessage("合约代码不能为空.");
            return false;
        }
        //检查委托价格是否为空
        if (TextUtils.isEmpty(this.getLabelValue(Label.price))) {
            Tool.showMessage("委托价格不能为空.");
            return false;
        }
        //检查委托数量是否为空
        if (TextUtils.isEmpty(this.getLabelValue(Label.amount))) {
            Tool.showMessage("委托数量不能为空.");
            return false;
        }

        // The parsed value is discarded; only whether the price text parses as a float matters.
        try {
            Float.valueOf(priceEdit.getText().toString());
        } catch (Exception e) {
            // 仅前两种委托属性校验价格格式
            if (propSpinner.getSelectedItemPosition() < 2) {
                Tool.showMessage("输入的价格格式不正确！");
                return false;
            }
        }

        return super.isEnabledState();
    }

    /**
     * Forwards the listener to the T-report view, so it needs initViews to have bound that view
     * first.
     */
    public void setOnTReportTabChangeListener(TradeTReportView.OnTReportTabChangeListener l) {
        tReportView.setOnTReportTabChangeListener(l);
    }

    /**
     * 是否选中备兑复选框
     */
    public void setCheckBox(String businessFlag) {
        // Only the exact flag "2" checks the box; null or any other value clears it.
        if ("2".equals(businessFlag)) {
            coveredCheckBox.setChecked(true);
        } else {
            coveredCheckBox.setChecked(false);
        }
    }
}
