/*
 * Lets the user move money between two fund accounts of a mixed account. It loads the account
 * rows, fills both account spinners from the same list, shows each side's balances, and submits a
 * transfer after validation and a confirmation dialog. One MixAccoFundInfoQuery result is shared
 * by all methods as a row cursor, so every reader first calls setRowIndex for the row it needs.
 * Each 9602 reply replaces that result. A successful 9603 reply clears the amount and calls
 * loadData again so both balances are reloaded.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.mixed_account.MixAccoFundInfoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

/**
 * 主辅资金划转
 */
public class MultiBankMasterSlaveActivity extends TradeAbstractActivity {
    /**
     * Holds the last account-list result. It is replaced on every 9602 reply and read through its
     * row cursor by the spinner listeners, the balance display and the transfer.
     */
    MixAccoFundInfoQuery mixAccoFundInfoQuery;
    /**
     * Shared by the outgoing and incoming account spinners, so both offer the same rows in the
     * same order as the query result.
     */
    ArrayAdapter<String> accountNames;
    ArrayAdapter<String> moneyTypes;
    /**
     * Row positions of the chosen outgoing and incoming accounts. Both start at 0, so a transfer
     * is refused as same-account until one spinner's selection changes.
     */
    int outSelected = 0;
    int inSelected = 0;
    /**
     * Currency code sent with the transfer. It is set from the outgoing row's code or from the
     * currency spinner's choice.
     */
    String moneyType;
    
    private Spinner moneytypespinner;
    private Spinner outAccountSpinner;
    private Spinner inAccountSpinner;
    private Button mBtnSubmit;
    private TextView outCurrentBalance;
    private TextView inCurrentBalance;
    private TextView outEnableBalance;
    private TextView inEnableBalance;
    EditText mBalanceET;
   

    /**
     * Network replies arrive here. The work is posted with runOnUiThread because it touches
     * adapters, views and dialogs.
     */
    HsHandler handler = new HsHandler() {

            @Override
            public void hsHandleMessage(final Message message) {
            	runOnUiThread(new Runnable() {
            		
            	public void run(){
            		dismissProgressDialog();
		            INetworkEvent event = (INetworkEvent) message.obj;
		            switch (event.getFunctionId()) {
		            case 9602:
		                // Rebuilds the account list from scratch; clearing first keeps rows from
		                // an earlier load from piling up.
		                mixAccoFundInfoQuery = new MixAccoFundInfoQuery(event.getMessageBody());
		                accountNames.clear();
		                // With no rows the method returns after the dialog, so the spinners stay
		                // empty and no balance or currency is set.
		                if (mixAccoFundInfoQuery.getRowCount() == 0) {
		                	waringDialogMessage = "您没有账号信息！请确认";
		                	new AlertDialog.Builder(MultiBankMasterSlaveActivity.this).setIcon(
		                            android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
		                            new DialogInterface.OnClickListener() {
		                                @Override
		                                public void onClick(DialogInterface dialog, int which) {
		                                	
		                                }
		                            }).setTitle("主辅资金划转").setMessage(waringDialogMessage).show();
		                    return;
		                }

		                // Rewinding lets moveNext start at the first row, which keeps adapter
		                // positions equal to row indexes.
		                mixAccoFundInfoQuery.rewind();
		                while (mixAccoFundInfoQuery.moveNext()) {
		                    accountNames.add(getName(mixAccoFundInfoQuery));
		                }
		                accountNames.notifyDataSetChanged();
		                // Points the cursor at row 0 so setMoneyType reads the first account's
		                // currency; initMoneyInfo then moves it to the stored selections.
		                mixAccoFundInfoQuery.setRowIndex(0);
		                setMoneyType(mixAccoFundInfoQuery);
		                initMoneyInfo(mixAccoFundInfoQuery);
		                break;
		            case 9603:
		                new AlertDialog.Builder(MultiBankMasterSlaveActivity.this).setIcon(
		                                android.R.drawable.ic_menu_agenda).setNegativeButton("关闭",
		                                        null).setTitle("主辅资金划转").setMessage("转账成功！").show();
		                mBalanceET.setText("");
		                // Sends a new request so fresh balances for both accounts come back in
		                // another 9602 reply.
		                loadData();
		                break;
		            }
            	}});
            }

            @Override
            public void errorResult() {
                dismissProgressDialog();
            }

            @Override
            protected void showDataError(INetworkEvent event) {
                new AlertDialog.Builder(MultiBankMasterSlaveActivity.this).setIcon(
                        android.R.drawable.ic_menu_agenda).setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setTitle("主辅资金划转").setMessage(event.getErrorInfo()).show();
            }
        };

    /**
     * Builds a spinner label from the account, followed by the bank name and main flag name in
     * brackets. For example, account "1001", bank "B" and flag "F" give "1001[B F]".
     */
    final String getName(MixAccoFundInfoQuery query) {
        StringBuffer sb = new StringBuffer();
        sb.append(query.getFundAccount()).append("[").append(query.getBankName())
                .append(" ").append(query.getMainFlagName()).append("]");
        return sb.toString();
    }

    /**
     * Only codes "0", "1" and "2" produce a currency entry (RMB, US dollar, HK dollar). Any other
     * code leaves the list empty and keeps the previous moneyType, because moneyType changes only
     * when an entry was added. For example, code "1" lists the dollar entry and sets moneyType to
     * "1".
     */
    final void setMoneyType(MixAccoFundInfoQuery query) {
        moneyTypes.clear();
        if ("0".equals(query.getMoneyType())) {
            moneyTypes.add("人民币");
        } else if ("1".equals(query.getMoneyType())) {
            moneyTypes.add("美圆");
        } else if ("2".equals(query.getMoneyType())) {
            moneyTypes.add("港币");
        }
        moneyTypes.notifyDataSetChanged();
        if (moneyTypes.getCount() > 0) {
            moneyType = query.getMoneyType();
        }
    }

	@Override
	public CharSequence getCustomeTitle()
	{
		return "主辅资金划转";
	}

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.multi_bank_master_slave_transfer);
        initView();
        // The request is sent after initView, so the adapters and views that the handler fills
        // already exist.
        loadData();
        setSoftInputListener();
    }

    /**
     * Hooks the amount field to the custom keyboard and gives the keyboard the layout's scroll
     * view.
     */
    private void setSoftInputListener() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.setScrollView(scrollView);
        mSoftKeyBoardForEditText.addEditText(mBalanceET);
    }

    final void loadData() {
        MixAccoRequests.queryMixAccoFundInfo(handler);
    }

    private void initView() {
        accountNames = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        accountNames.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        moneyTypes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        moneyTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        outAccountSpinner = (Spinner) findViewById(R.id.outAccountSpinner);
        inAccountSpinner = (Spinner) findViewById(R.id.inAccountSpinner);
        moneytypespinner = (Spinner) findViewById(R.id.moneytypespinner);

        // Both spinners share one adapter, so a position in either spinner is a row index in
        // mixAccoFundInfoQuery.
        outAccountSpinner.setAdapter(accountNames);
        inAccountSpinner.setAdapter(accountNames);
        moneytypespinner.setAdapter(moneyTypes);
        
        outCurrentBalance = (TextView) findViewById(R.id.out_current_balance);
        inCurrentBalance = (TextView) findViewById(R.id.in_current_balance);
        outEnableBalance = (TextView) findViewById(R.id.out_enable_balance);
        inEnableBalance = (TextView) findViewById(R.id.in_enable_balance);
        mBalanceET = (EditText)findViewById(R.id.balance);
        

        outAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Moves the shared cursor to the chosen row before reading balances. On the
                // outgoing side this also resets the currency list from that row.
                mixAccoFundInfoQuery.setRowIndex(position);
                setMoneyInfo(mixAccoFundInfoQuery, true);
                outSelected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        inAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                
                mixAccoFundInfoQuery.setRowIndex(position);
                setMoneyInfo(mixAccoFundInfoQuery, false);
                inSelected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        moneytypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the chosen label back into a code with Tool.getMoneyTypeCode and keeps it
                // as a string for the transfer request.
                moneyType = String.valueOf(Tool.getMoneyTypeCode(moneyTypes.getItem(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        mBtnSubmit = (Button)findViewById(R.id.submit_ok_button);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Compares positions, so picking the same row in both spinners is rejected before
				// any amount check.
				if(inSelected == outSelected){
					waringDialogMessage = "转账账户不能是同一个";
					showWarning();
					return;
				}
				final String balanceStr = mBalanceET.getText().toString();
		        if (TextUtils.isEmpty(balanceStr)) {
		            waringDialogMessage = "转账金额不能为空";
		            showWarning();
		            return;
		        }
		        
		        if (Tool.isInvalidAmount(balanceStr)) {
		            waringDialogMessage = "转账金额非法";
		            showWarning();
		            return;
		        }
		        
		        try{
	                // Amounts with a point are parsed as double and must be at least 0.01, so
	                // "0.005" is rejected and "0.01" passes. Whole numbers are parsed as long and
	                // only zero is rejected, so "00" fails and "5" passes.
	                if(balanceStr.indexOf(".") != -1){
	                    Double money = Double.valueOf(Double.parseDouble(balanceStr));
	                    if (money < 0.01) {
	                    	waringDialogMessage = "转账金额不能小于0.01元";
	                        showWarning();
	                        return;
	                    }
	                }else{
	                    long money = Long.parseLong(balanceStr);
	                    if (money == 0) {
	                    	waringDialogMessage = "转账金额不能小于0.01元";
	                        showWarning();
	                        return;
	                    }
	                }
	            }catch(NumberFormatException e){
	                e.printStackTrace();
	                waringDialogMessage = "转账金额不正确！";
                    showWarning();
                    return;
	            }
		        
		        transfer(balanceStr);
			}
		});
        
        

    }

    /**
     * Puts the amount in the confirmation message; no request is sent unless the user presses the
     * confirm button.
     */
    final void transfer(final String moneyCount) {
        waringDialogMessage = "确定要转金额数量为" + moneyCount;
        new AlertDialog.Builder(MultiBankMasterSlaveActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgressDialog();
                                // The incoming account is read first, then the cursor is set to
                                // the outgoing row so the first argument is the outgoing account.
                                // The order matters because both reads go through one cursor.
                                mixAccoFundInfoQuery.setRowIndex(inSelected);
                                final String inMoneyAccount = mixAccoFundInfoQuery.getFundAccount();
                                mixAccoFundInfoQuery.setRowIndex(outSelected);
                                MixAccoRequests.mixAccoFundTransfer(
                                        mixAccoFundInfoQuery.getFundAccount(),
                                        inMoneyAccount, moneyCount, moneyType,
                                        handler);
                            }
                        }).setNegativeButton("取消", null).setTitle("主辅资金划转")
                .setMessage(waringDialogMessage).show();
    }
    
    
    /**
     * Shows whatever is currently in waringDialogMessage, so callers set that field first.
     */
    public void showWarning(){
    	new AlertDialog.Builder(MultiBankMasterSlaveActivity.this).setIcon(
                android.R.drawable.ic_dialog_alert).setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	
                    }
                }).setTitle("主辅资金划转").setMessage(waringDialogMessage).show();
    }

    /**
     * Expects the cursor to be on the wanted row already. Only the outgoing side refreshes the
     * currency list, so the currency follows the outgoing account.
     */
    final void setMoneyInfo(MixAccoFundInfoQuery query, boolean isOut) {
        if (isOut) {
        	outCurrentBalance.setText(query.getCurrentBalance());
        	outEnableBalance.setText(query.getStringValue("collect_balance"));
            setMoneyType(query);
        } else {
        	inCurrentBalance.setText(query.getCurrentBalance());
        	inEnableBalance.setText(query.getStringValue("collect_balance"));
        }

    }

    /**
     * Restores both displays for the stored positions after a reload; the cursor ends on the
     * incoming row.
     */
    final void initMoneyInfo(MixAccoFundInfoQuery query) {
        query.setRowIndex(outSelected);
        outCurrentBalance.setText(query.getCurrentBalance());
        outEnableBalance.setText(query.getStringValue("collect_balance"));
        setMoneyType(query);

        query.setRowIndex(inSelected);
       
        inCurrentBalance.setText(query.getCurrentBalance());
        inEnableBalance.setText(query.getStringValue("collect_balance"));
    }


}
