/*
 * A margin-trading entry form that extends the market entrust view with a repayment-method
 * spinner, a contract-number spinner and a row showing the amount owed. While repayment is
 * visible, requestContracts queries function 706 for the short-sell type or 720 otherwise.
 * handleOtherEvent routes those replies to handleStockQueryResult, which lists each row's
 * serial_no in the contract spinner. Choosing a contract shows the owed amount for the current
 * margin type, and for short selling it also fills the stock code. Choosing the first repayment
 * method disables and empties the contract spinner, while any other choice enables it.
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

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

/**
 * 融资融券委托界面
 */
public class TradeMarginEntrustView extends TradeMarketEntrustView {
	/**
	 * Values passed to setType; comparisons against marginType use these exact constant strings.
	 */
	public static final String SHORT_SELL_TYPE = "rq";
	public static final String MARGIN_BUY_TYPE = "rz";
	
	// 是否显示还款方式及合约号
	private boolean repaymentVisible;
	
	private LinearLayout repaymentRow;
	private TextView repaymentLabel;
	private Spinner repaymentSpinner;
	private LinearLayout contractNoRow;
	private TextView contractNoLabel;
	
	Spinner contractNoSpinner;
	
	/**
	 * 可偿还数量布局
	 */
	LinearLayout needAmountRow;
	private TextView needAmountText;
	
	
	OnRepaymentItemSelectedListener repaymentListener;
	
	String marginType;
	
	public TradeMarginEntrustView(Context context) {
		super(context);
	}
	
	public TradeMarginEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TradeMarginEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.trade_margin_entrust_view, this);
		
		// initViews runs after inflation so the superclass's widgets exist before the rows below
		// are looked up.
		initViews();
		
		repaymentRow = (LinearLayout) findViewById(R.id.repayment_row);
		repaymentLabel = (TextView) findViewById(R.id.repayment_label);
		repaymentSpinner = (Spinner) findViewById(R.id.repayment_sp);
		
		contractNoRow = (LinearLayout) findViewById(R.id.contract_no_row);
		contractNoLabel = (TextView) findViewById(R.id.contract_no_label);
		
		contractNoSpinner = (Spinner) findViewById(R.id.contract_no_sp);
		// The contract spinner starts disabled and is enabled only when a repayment item other
		// than the first is selected.
		contractNoSpinner.setEnabled(false);
		//添加提示
		contractNoSpinner.setPrompt("选择合约号");
		
		needAmountRow = (LinearLayout) findViewById(R.id.needamount_tablerow);
		needAmountText = (TextView) findViewById(R.id.needlamount);
		
		// Both rows start hidden, which also leaves repaymentVisible false, so the
		// setupCodeWatcher call just below does nothing.
		setRepaymentVisible(false);		
		setNeedAmountVisible(false);
		
		setupCodeWatcher();
	}
	
	public boolean isRepaymentVisible() {
		return repaymentVisible;
	}

	
	public void setRepaymentVisible(boolean repaymentVisible) {
		this.repaymentVisible = repaymentVisible;
		
		if (repaymentVisible) {
			repaymentRow.setVisibility(View.VISIBLE);
			contractNoRow.setVisibility(View.VISIBLE);
		}
		else {
			repaymentRow.setVisibility(View.GONE);
			contractNoRow.setVisibility(View.GONE);
		}
	}
	
	public void setNeedAmountVisible(boolean visible) {
		if (visible) {
			needAmountRow.setVisibility(View.VISIBLE);
		}
		else {
			needAmountRow.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean validate() {
		if (!super.validate()) {
			return false;
		}
		
		// A contract number is required only while its spinner is both visible and enabled.
		if (contractNoSpinner.isShown() && contractNoSpinner.isEnabled() && contractNoSpinner.getSelectedItem() == null) {
			showToast("合约号不能为空！");
			return false;
		}
		
		return true;
		
	}
	
	public void setNeedAmountHidden(boolean hidden) {
		if (hidden)
			needAmountRow.setVisibility(View.GONE);
		else 
			needAmountRow.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 还款方式
	 */
	public void setRepaymentHidden(boolean hidden) {
		if (hidden)
			repaymentRow.setVisibility(View.GONE);
		else 
			repaymentRow.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 合约号
	 */
	public void setContractNoHidden(boolean hidden) {
		if (hidden)
			contractNoRow.setVisibility(View.GONE);
		else 
			contractNoRow.setVisibility(View.VISIBLE);
	}
	
	public void setmRepaymentLabel(String lable){
		repaymentLabel.setText(lable);
	}
	
	public void setmRepaymentLabel1(String lable){
		contractNoLabel.setText(lable);
	}
	
	/**
	 * Sets the hint, not the text.
	 */
	public void setNeelAmountLabel(String lable){
		if(needAmountText != null){
			needAmountText.setHint(lable);
		}
		
	}
	
	public void setNeedAmount(String amount) {
		needAmountText.setText(amount);
	}
	
	public String getNeedAmount() {
		return String.valueOf(needAmountText.getText());
	}
	
	public int getNeedAmountValue() {
		// Non-numeric text falls back to 0.
		return Tool.toInt(getNeedAmount(), 0);
	}
	
	/**
	 * Returns "" while repayment is hidden. Otherwise it returns the selected serial number, or
	 * null when nothing is selected.
	 */
	public String getContratNo() {
		if (this.repaymentVisible) {
			return (String) contractNoSpinner.getSelectedItem();
		}
		
		return "";
	}
	
	/**
	 * <p>
	 * 初始化还款方式下拉框及其选择监听
	 * </p>
	 */
	public void setupCodeWatcher() {
		// Does nothing unless repaymentVisible is true, and it is the only place repaymentAdapter
		// is created. For this reason, call setRepaymentVisible(true), then setupCodeWatcher, and
		// only then addRepaymentItem.
		if (repaymentVisible) {
			repaymentAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
			repaymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			repaymentSpinner.setAdapter(repaymentAdapter);
			
			repaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// Any repayment change first clears the form, including the code and total.
					doClearData(true);
					
					// ArrayAdapter item ids equal positions, so id 0 is the first repayment item.
					if (0L == id) {
						contractNoSpinner.setEnabled(false);
						needAmountText.setText("");
						
						if (contractNoAdapter != null) {
							contractNoAdapter.clear();
							contractNoAdapter.notifyDataSetChanged();
						}
						
						if (repaymentListener != null) {
							repaymentListener.onFirstRepaymentSelected();
						}
					}
					else {
						contractNoSpinner.setEnabled(true);
						
						if (repaymentListener != null) {
							repaymentListener.onSecondRepaymentSelected();
						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
		}
	}
	
	public void addRepaymentItem(String label) {
		if (repaymentVisible) {
			repaymentAdapter.add(label);
		}
	}
	
	public void setOnRepaymentItemSelectedListener(OnRepaymentItemSelectedListener listener) {
		this.repaymentListener = listener;
	}

	private ArrayAdapter<String> repaymentAdapter;
	String selectedSerialNo;
	
	/**
	 * 合约号下拉框数据
	 */
	ArrayAdapter<String> contractNoAdapter;
	
	public static interface OnRepaymentItemSelectedListener {
		
		/**
		 * 第一个还款选项被选中
		 */
		void onFirstRepaymentSelected();
		
		/**
		 * 第二个还款选项被选中
		 */
		void onSecondRepaymentSelected();
	}

	protected void handleStockQueryResult(INetworkEvent event) {
		// Kept final so that the contract selection listener can later move this same packet to
		// the chosen row.
		final TablePacket readPacket = new TablePacket(event.getMessageBody());
		// An empty reply leaves the previous contract list in place.
		if (readPacket.getRowCount() > 0) {
			contractNoAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
			contractNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			for (int i = 0; i < readPacket.getRowCount(); i++) {
				readPacket.setRowIndex(i);
				contractNoAdapter.add(readPacket.getStringValue("serial_no"));
			}
			
			// View.post defers the adapter swap to the UI thread.
			this.post(new Runnable() {
				
				@Override
				public void run() {

					contractNoSpinner.setAdapter(contractNoAdapter);
					
					contractNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
							String temp = "";
							// Because serials were added in row order and ArrayAdapter ids equal
							// positions, the id doubles as the packet row index.
							readPacket.setRowIndex((int) id);
							//当前合约号
							selectedSerialNo = readPacket.getStringValue("serial_no");
							if(marginType == MARGIN_BUY_TYPE){
								// For margin buying, debit_balance_sell is preferred, with
								// debit_balance used when Tool.isInvalid rejects it. A non-empty
								// value shows the row, but an empty one does not hide it.
								temp = readPacket.getStringValue("debit_balance_sell");
								if(Tool.isInvalid(temp))
								 temp = readPacket.getStringValue("debit_balance");
								if (!Tool.isEmpty(temp)) {
									needAmountRow.setVisibility(View.VISIBLE);
								}
								setNeedAmount(temp);
							}
							
							if(marginType == SHORT_SELL_TYPE){
								// For short selling, the amount falls back from ent_debit_amount
								// to debit_amount in the same way, and the contract's stock code
								// is also copied into the code field.
								temp = readPacket.getStringValue("ent_debit_amount");
								if(Tool.isInvalid(temp))
									temp = readPacket.getStringValue("debit_amount");
								if (!Tool.isEmpty(temp)) {
									needAmountRow.setVisibility(View.VISIBLE);
								}
								setNeedAmount(temp);
								
								codeEdit.setText(readPacket.getStringValue("stock_code"));
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							
						}
					});
				}
			});
		}
	}

	@Override
	protected void handleOtherEvent(INetworkEvent event) {
		// Only replies to the two contract queries sent by requestContracts are handled here.
		if (706 == event.getFunctionId()
				|| 720 == event.getFunctionId()) {
			handleStockQueryResult(event);
		}
	}	
	
	/**
	 * 查询合约号
	 */
	public boolean requestContracts() {
		if (repaymentVisible) {
			int functionId = SHORT_SELL_TYPE == marginType ?
					706 : 720;
			TradeQuery request = new TradeQuery(112, functionId);
			request.putString("query_type", "0");
			RequestAPI.sendTradeQuery(request, handler, false);
		}
		
		// Returns true whether or not a query was sent.
		return true;
	}
	
	public void setType(String type) {
		this.marginType = type;
	}
	
	public boolean isContractNoDisabled() {
		// Counts as disabled when the spinner is hidden, disabled, or both.
		return !contractNoSpinner.isShown() || !contractNoSpinner.isEnabled();
	}
	
	@Override
	public void doClearData(boolean clearCodeAndTotal) {
		super.doClearData(clearCodeAndTotal);
		
		// The owed amount survives a clear while a contract can be chosen, so it is emptied only
		// when the contract spinner is inactive.
		if (isContractNoDisabled()) {
			needAmountText.setText("");
		}
	}
	
}
