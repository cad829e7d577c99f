/*
 * Extends the third-market sell order form with contact name and contact phone inputs, using the
 * OTC sell layout. initViews binds the base widgets first and then the two new fields.
 * findTextView exposes them under the relationName and relationTel labels and defers every other
 * label to the base. onClearData empties both after the base reset, and isEnabledState requires
 * both before any base check runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

public class OtcSecuSellEntrustView extends ThridMarketSaleEntrustView{
    private EditText relationNameEdit;
    private EditText relationTelEdit;

    public OtcSecuSellEntrustView(Context context) {
        super(context);
    }

    public OtcSecuSellEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // The base bindings must run first; this method only adds the two contact fields found by
        // id.
        super.initViews();
        relationNameEdit = (EditText) findViewById(R.id.relation_name) ;
        relationTelEdit = (EditText) findViewById(R.id.relation_tel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otc_secu_intent_sell_entrust_view;
    }

    @Override
    public TextView findTextView(Label label) {
        if(label == Label.relationName){
            return relationNameEdit;
        }else if(label == Label.relationTel){
            return relationTelEdit;
        }

        return super.findTextView(label);
    }

    @Override
    public void onClearData() {
        super.onClearData();
        relationNameEdit.setText("");
        relationTelEdit.setText("");
    }

    /**
     * Contact checks come first. An empty name is reported before an empty phone, and both are
     * reported before any base-form error, each through a toast that returns false.
     */
    @Override
    public boolean isEnabledState() {

        if (Tool.isEmpty(relationNameEdit.getText().toString())) {
            Tool.showToast(getContext(), "联系人不能为空");
            return false;
        }
        if (Tool.isEmpty(relationTelEdit.getText().toString())) {
            Tool.showToast(getContext(), "联系方式不能为空");
            return false;
        }
        return super.isEnabledState();
    }
}
