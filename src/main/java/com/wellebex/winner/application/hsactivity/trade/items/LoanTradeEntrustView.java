/*
 * Entrust form with a code, name, date spinner, rate, entrust type, entrust number, available
 * amount and order amount. The type spinner offers two entries, intent entrust and confirmed
 * entrust; choosing the second enables the entrust number field, which is then required. Labels
 * map to these controls for the base class. Checks here run before the base class's checks, and an
 * invalid code clears the looked-up values but not the code.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

public class LoanTradeEntrustView extends TradeEntrustMainView{

	 public LoanTradeEntrustView(Context context) {
			super(context);
	 }

	 public LoanTradeEntrustView(Context context, AttributeSet attrs) {
			super(context, attrs);
	 }

	 @Override
	protected void initViews() {
		super.initViews();
		codeEdit = (EditText)findViewById(R.id.trade_code);
		nameText = (TextView)findViewById(R.id.trade_name);
		dateSpinner = (Spinner)findViewById(R.id.trade_date);
		rateText = (TextView)findViewById(R.id.trade_rate);
		typeSpinner = (Spinner)findViewById(R.id.trade_type);
		entrustNoEdit = (EditText)findViewById(R.id.trade_no);
		availableText = (TextView)findViewById(R.id.trade_available);
		amountEdit = (EditText)findViewById(R.id.trade_amount);
		
		watchTextLength(codeEdit, 3);
		watchTextLength(entrustNoEdit, 3);
		watchTextLength(amountEdit, 1);
		// The type spinner gets the base class's selection listener before its adapter is set.
		bindSpinnerListener(typeSpinner);
		
		// Item positions matter: position 0 is intent entrust and position 1 is confirmed entrust,
		// the case onItemSelected and isEnabledState check for.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_mktbuy, new String[]{"意向委托", "确定委托"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);
	 }

	 private EditText codeEdit;
	 private TextView nameText;
	 private Spinner dateSpinner;
	 private TextView rateText;
	 private Spinner typeSpinner;
	 private EditText entrustNoEdit;
	 private TextView availableText;
	 private EditText amountEdit;
	 
	 @Override
	 public TextView findTextView(Label label) {
		switch(label) {
		case amount:
			return amountEdit;
		case code:
			return codeEdit;
		case name:
			return nameText;
		case rate:
			return rateText;
		case enableamount:
			return availableText;
		case entrustno:
			return entrustNoEdit;
		}
		return null;
	 }
	
	 @Override
	 public Spinner findSpinner(Label label) {
		 switch(label) {
		 case date:
			 return dateSpinner;
		 case type:
			 return typeSpinner;
		 }
		 return null;
	 }
	 
	 @Override
	protected void onItemSelected(AdapterView<?> parent, int position) {
		super.onItemSelected(parent, position);
		if(parent.getId() == findSpinner(Label.type).getId()) {
			if(0 == position) {
				entrustNoEdit.setEnabled(false);
			} else if(1 == position) {
				entrustNoEdit.setEnabled(true);
			}
		}
	 }
	
	 @Override
	 public boolean isEnabledState() {
		 if(typeSpinner.getSelectedItemPosition() == 1 && Tool.isEmpty((CharSequence)entrustNoEdit.getText().toString())) {
			 Tool.showToast("约定号不能为空");
			 return false;
		 }
		 if(Tool.isEmpty((CharSequence)amountEdit.getText().toString())) {
			 Tool.showToast("委托数量不能为空");
			 return false;
		 }
		 return super.isEnabledState();
	 }
	 
	@Override
	protected void onCodeInvalid() {
		super.onCodeInvalid();
		nameText.setText("");
		rateText.setText("");
		entrustNoEdit.setText("");
		availableText.setText("");
		amountEdit.setText("");
	}

	@Override
	public void onClearData() {
		super.onClearData();
		codeEdit.setText("");
		nameText.setText("");
		rateText.setText("");
		entrustNoEdit.setText("");
		availableText.setText("");
		amountEdit.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_loan_entrust_view;
	}
}
