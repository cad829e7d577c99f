/*
 * Extends the normal entrust form with an entrust-type spinner that switches the price field
 * between editable and locked. Selecting the entry equal to Keys.ENTRUST_PROP_LIMIT_NAME enables
 * the price field and restores lastPrice. Any other entry saves the typed price, fills the field
 * with fixed text and disables it. getPrice, setPrice, notifyPriceChanged and the confirm message
 * all branch on that enabled state or on the selected entry. onCodeInfoReady rebuilds the spinner
 * entries for the stock's exchange type unless autoSetEntrustProp is false.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class TradeMarketEntrustView extends HsTradeNormalEntrustView {
    protected Spinner entrustPropSpinner;
    protected LinearLayout priceRow;
    protected LinearLayout entrustPropRow;
    /**
     * Passed to the adapter factory on each setEntrustPropAdapter(String) call, so changing it
     * affects only adapters built afterwards.
     */
    protected boolean addProp0;
    protected boolean autoSetEntrustProp = true;

    /**
     * Price typed before switching away from the limit entry, so that switching back can restore
     * it; doClearData resets it to null.
     */
    String lastPrice = null;

    public TradeMarketEntrustView(Context context) {
        super(context);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isAutoSetEntrustProp() {
        return autoSetEntrustProp;
    }

    public void setAutoSetEntrustProp(boolean autoSetEntrustProp) {
        this.autoSetEntrustProp = autoSetEntrustProp;
    }

    public void setAddProp0(boolean addProp0) {
        this.addProp0 = addProp0;
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.trade_market_entrust_view, this);
        // initViews runs after inflate because it looks up the rows and the spinner inside the
        // inflated layout.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        entrustPropRow = (LinearLayout) findViewById(R.id.entrustPropRow);
        entrustPropSpinner = (Spinner) findViewById(R.id.entrustPropSpinner);
        // Builds initial entries with exchange type "1" before any code info exists;
        // onCodeInfoReady may replace them later.
        setEntrustPropAdapter("1");

        priceRow = (LinearLayout) findViewById(R.id.priceRow);

        entrustPropSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A null or non-TextView item view fails this check, so nothing happens, not even
                // the listener notification.
                boolean isText = view instanceof TextView;
                if (isText) {
                    TextView text = (TextView) view;
                    if (isText && Keys.ENTRUST_PROP_LIMIT_NAME.equals(text.getText())) {
                        setupPriceWatcher();
                        if (!priceEdit.isEnabled()) {
                            priceEdit.setEnabled(true);
                        }
                        if (!Tool.isEmpty(lastPrice) && Tool.isNumeric(lastPrice)) {
                            priceEdit.setText(lastPrice);
                        } else {
                            priceEdit.setText("");
                        }
                    } else {
                        // market order: remember the typed price and lock the price field
                        useAmountWatcher();
                        if (priceEdit.isEnabled()) {
                            // Saved only while the field is still enabled, so selecting two
                            // non-limit entries in a row keeps the user's price instead of the
                            // fixed text.
                            lastPrice = getPrice();
                        }
                        priceEdit.setText("市价");
                        priceEdit.setEnabled(false);
                    }
                    if (statusListener != null) {
                        // Fired for limit and non-limit selections alike, with the code converted
                        // from the displayed name.
                        statusListener.OnEntrustPropChanged(Tool.toEntrustPropCode(text.getText()));
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void notifyPriceChanged(CharSequence text) {
        // Forwards price edits only while the limit entry is selected, so the fixed text written
        // on a market selection never reaches the parent's price handling.
        Object prop = entrustPropSpinner.getSelectedItem();
        if (prop instanceof CharSequence) {
            if (((CharSequence) prop).toString().equals(Keys.ENTRUST_PROP_LIMIT_NAME)) {
                super.notifyPriceChanged(text);
            }
        }
    }

    @Override
    public String getPrice() {
        if (priceEdit.isEnabled()) {
            return super.getPrice();
        }
        // A locked field reports "1" instead of its fixed text.
        return "1";
    }

    @Override
    public void setPrice(String priceString) {
        // Ignored while the field is locked so outside updates cannot overwrite the fixed text; an
        // accepted price also becomes lastPrice.
        if (priceEdit.isEnabled()) {
            priceEdit.setText(priceString);
            lastPrice = priceString;
        }
    }

    public void setEntrustPropRowVisibility(boolean show) {
        if (show) {
            entrustPropRow.setVisibility(VISIBLE);
        } else {
            entrustPropRow.setVisibility(GONE);
        }
    }

    public void setPriceRowVisibility(int visibility) {
        priceRow.setVisibility(visibility);
    }

    @Override
    protected void onCodeInfoReady() {
        // Replaces the adapter before the parent's handling runs.
        if (autoSetEntrustProp) {
            setEntrustPropAdapter(getExchangeType());
        }
        super.onCodeInfoReady();
    }

    public void setEntrustPropAdapter(String exchangeType) {
        entrustPropSpinner.setAdapter(Tool.createEntrustPropAdapter(exchangeType, getContext(), addProp0));
    }

    public void setEntrustPropAdapter(ArrayAdapter<CharSequence> entrustPropAdapter) {
        entrustPropSpinner.setAdapter(entrustPropAdapter);
    }

    @Override
    public String getEntrustProp() {
        // Guards calls made before initViews and an adapter with no selected item.
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            return Tool.toEntrustPropCode(entrustPropSpinner.getSelectedItem().toString());
        }
        return null;
    }

    @Override
    public String getEntrustPropName() {
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            return entrustPropSpinner.getSelectedItem().toString();
        }
        return null;
    }

    public boolean isEntrustPropValid() {
        String entrustProp = getEntrustProp();
        // An empty code shows a toast and fails; the limit code also needs checkPrice; every other
        // code passes with no price check.
        if (Tool.isEmpty(entrustProp)) {
            showToast("委托类型不正确！");
            return false;
        } else if (Keys.ENTRUST_PROP_LIMIT.equals(entrustProp)) {
            return checkPrice();
        }
        return true;

    }

    /**
     * 这里的验证不包括密码
     */
    @Override
    public boolean validate() {
        // Checks short-circuit in order account, code, amount, then entrust type, so only the
        // first failure reports.
        if (checkAccount() && checkCode() && checkAmount()) {
            return isEntrustPropValid();
        } else {
            return false;
        }
    }

    @Override
    public String getSubmitConfirmMessage() {

        StringBuilder sb = new StringBuilder();
        sb.append("股东代码：").append(getStockAccount());
        if (!Tool.isEmpty(getStockName())) {
            sb.append("\n证券名称：").append(getStockName());
        }
        sb.append("\n证券代码：").append(getCode());

        // A locked field leaves out the price line, so a market entrust never shows the "1"
        // getPrice would return.
        if (isPriceEditorShown() && priceEdit.isEnabled()) {
            sb.append("\n委托价格：").append(getPrice());
        }

        if (entrustPropRow.isShown() && entrustPropRow.isEnabled()) {
            sb.append("\n委托方式：").append(getEntrustPropName());
        }

        sb.append("\n委托数量：").append(getAmount());

        return sb.toString();
    }

    @Override
    public void doClearData(boolean forReuse) {

        this.lastPrice = null;
        // Resets the spinner to its first entry before reading the entrust type below.
        if (entrustPropSpinner != null && entrustPropSpinner.getCount() > 0) {
            entrustPropSpinner.setSelection(0);
        }

        String prop = getEntrustProp();
        if (!Tool.isEmpty(prop)) {
            // Re-enables the price field when the first entry is the limit code; lastPrice was
            // already cleared, so nothing is restored.
            if (Keys.ENTRUST_PROP_LIMIT.equals(prop)) {
                if (!priceEdit.isEnabled()) {
                    priceEdit.setEnabled(true);
                }
            }
        }
        super.doClearData(forReuse);
    }

}
