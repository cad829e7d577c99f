/*
 * Form for returning a contract early: a contract code, a date field and a spinner of four fixed
 * reasons (judicial freeze, tender offer, shareholders' meeting, other). The base class reaches
 * these controls through findTextView and findSpinner by label. Leaving the code field starts
 * requestHqCodeInfo with a loading indicator, and submission needs only a non-empty code.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

import java.util.Calendar;

public class LoanAheadReturnEntrustView extends TradeEntrustMainView{

	 public LoanAheadReturnEntrustView(Context context) {
			super(context);
	 }

	 public LoanAheadReturnEntrustView(Context context, AttributeSet attrs) {
			super(context, attrs);
	 }

	 @Override
	protected void initViews() {
		// Base setup runs first, then this layout's own controls are looked up.
		super.initViews();
		codeEdit = (EditText)findViewById(R.id.trade_code);
		dateEdit = (EditText)findViewById(R.id.trade_date);
		reasonSpinner = (Spinner)findViewById(R.id.trade_reason);
		
		watchTextLength(codeEdit, 1);
		// TYPE_NULL opens no soft keyboard; onClearData fills the field with today's date.
		dateEdit.setInputType(InputType.TYPE_NULL);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item_mktbuy, new String[]{"司法冻结", "要约收购", "召开股东大会", "其它原因"});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		reasonSpinner.setAdapter(adapter);
		
		// Each time the code field loses focus, the info request is sent and the loading indicator
		// shown, even when the code is empty.
		codeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					requestHqCodeInfo();	
					Tool.showLoading("加载中...");
				}
			}		
		});
		
	 }

	 private EditText codeEdit;
	 private EditText dateEdit;
	 private Spinner reasonSpinner;
	
	 @Override
	 public TextView findTextView(Label label) {
		switch(label) {
		case code:
			return codeEdit;
		case date:
			return dateEdit;
		}
		return null;
	 }
	
	 @Override
	 public Spinner findSpinner(Label label) {
		 switch(label) {
		 case reason:
			 return reasonSpinner;
		 }
		 return null;
	 }
	
	 @Override
	 public boolean isEnabledState() {
		 String code = codeEdit.getText().toString();
		 if(Tool.isEmpty((CharSequence)code)) {
			Tool.showToast("合约编号不能为空");
			return false;
		 }
		 return true;
	 }
	
	@Override
	public void onClearData() {
		super.onClearData();
		codeEdit.setText("");
		dateEdit.setText(Tool.formatDate(Calendar.getInstance()));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.loan_return_entrust_view;
	}
}
