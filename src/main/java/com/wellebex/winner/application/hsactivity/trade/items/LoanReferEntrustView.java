/*
 * Form with a contract code, an amount, a counterparty contract number and a flag checkbox. The
 * base class reaches them through findTextView and findCheckBox by label. Leaving the code field
 * requests code info and shows a loading indicator. Submission checks the fields in a fixed order,
 * and onClearData resets all four controls.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.model.Label;
import com.wellebex.winner.tools.Tool;

public class LoanReferEntrustView extends TradeEntrustMainView{

	 public LoanReferEntrustView(Context context) {
			super(context);
	 }

	 public LoanReferEntrustView(Context context, AttributeSet attrs) {
			super(context, attrs);
	 }

	 @Override
	protected void initViews() {
		super.initViews();
		codeEdit = (EditText)findViewById(R.id.trade_code);
		amountEdit = (EditText)findViewById(R.id.trade_amount);
		oppNoEdit = (EditText)findViewById(R.id.trade_oppno);
		flagCheckBox = (CheckBox)findViewById(R.id.trade_flag);
		
		watchTextLength(codeEdit, 1);
		watchTextLength(amountEdit, 1);
		watchTextLength(oppNoEdit, 1);
		
		// Losing focus sends the code info request even when the code is empty.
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
	 private EditText amountEdit;
	 private EditText oppNoEdit;
	 private CheckBox flagCheckBox;
	 
	 @Override
	 public TextView findTextView(Label label) {
		 switch(label) {
		 case code:
			 return codeEdit;
		 case amount:
			 return amountEdit;
		 case oppno:
			 return oppNoEdit;
		 }
		 return null;
	 }
	 
	 @Override
	 public CheckBox findCheckBox(Label label) {
		 switch(label) {
		 case flag:
			 return flagCheckBox;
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
		 if(!isValidNumber(amountEdit)) {
			 Tool.showToast("请输入正确的数量");
			 return false;
		 }
		 String oppKeymm = oppNoEdit.getText().toString();
		 if(Tool.isEmpty((CharSequence)oppKeymm)) {
			 Tool.showToast("对手方证金合约编号不能为空");
			 return false;
		 }
		 return true;
	 }
	
	@Override
	public void onClearData() {
		super.onClearData();
		codeEdit.setText("");
		amountEdit.setText("");
		oppNoEdit.setText("");
		// The flag is unchecked as well as the three text fields being emptied.
		flagCheckBox.setChecked(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.loan_refer_entrust_view;
	}
}
