/*
 * Lists the accounts from the fast-transfer query with a check box per row, and moves funds from
 * each checked account with a positive available balance into the row the adapter holds as
 * selected. Confirming sends one transfer request per chosen row and records which request belongs
 * to which row. One shared handler counts each transfer reply or error against the batch total,
 * drops rows that succeeded from the pending list and keeps the error text of each failed row.
 * When the count reaches the total, a dialog either reports success and reloads the list, or names
 * the failed rows and clears their checks.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class MultiBankFastTransferActivity extends
		TradeListActivity<SixTradeCheckView> {
	private Button confirmButton;
	TradeQuery tradeQuery;
	/**
	 * Rows whose transfer reply succeeds are removed, so once a batch ends it holds only the rows
	 * that failed.
	 */
	ArrayList<Integer> wantToDeal;//存send 的位置
	/**
	 * Maps each transfer request id to the row it was sent for, because replies and errors carry
	 * only the event id.
	 */
	SparseIntArray accountHashMap;
	/**
	 * Keyed by row position, not request id; dealError reads it for each row still left in
	 * wantToDeal.
	 */
	SparseArray<String> errorHashMap;
	CheckBox selectAllCheckBox;
	/**
	 * rec counts the replies and errors received in the current batch, and total is the number of
	 * requests sent. Both are 0 before any batch, so an error then takes the non-batch branch in
	 * the handler.
	 */
	int rec, total;
	DataSetTableAdapter<SixTradeCheckView> selectAdapter;
	/**
	 * Makes only the first account reply tick select-all; every later reload clears it.
	 */
	boolean firstInfoQueryReceive = true;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.multi_bank_fast_transfer);
		initView();
		super.onWellebexCreate(bundle);
		// The map is read only after a batch is confirmed, so creating it after the base create is
		// enough.
		accountHashMap = new SparseIntArray();
	}
	
	public void showWarning() {
		new AlertDialog.Builder(MultiBankFastTransferActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closing the success dialog queries the accounts again, so the list shows
						// the balances after the transfer.
						reloadData();
					}
				}).setTitle("一键汇集")
				.setMessage(waringDialogMessage)
				.show();
	}
	
	private int showNum = 0;
	
	@Override
	public CharSequence getCustomeTitle() {
		return "一键汇集";
	}
	
	private void initView() {
		selectAllCheckBox = (CheckBox) findViewById(R.id.choiceAll);
		confirmButton = (Button) findViewById(R.id.huiji);
		selectAllCheckBox.setOnCheckedChangeListener(selectAllChangeListener);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getSelectAccount();
			}
		});
	}
	
	/**
	 * Only checked rows whose enable_balance is above zero are queued; if none qualify, a notice
	 * is shown and nothing is sent.
	 */
	final void getSelectAccount() {
		int count = mList.getCount();
		wantToDeal = new ArrayList<Integer>();
		errorHashMap = new SparseArray<String>();//存发送失败的各个数据 错误信息
		for (int i = 0; i < count; i++) {
			if(selectAdapter.isChecked(i)){
				dealAccount(i, wantToDeal);
			}
		}
		if(wantToDeal.size() > 0){
			waringDialogMessage = "确定要归集选择的账号?";
			new AlertDialog.Builder(MultiBankFastTransferActivity.this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A selected position of -1 means no row is held as the main account,
							// so the batch is stopped before any request.
							if(selectAdapter.getSelectedPosition() == -1) {
								waringDialogMessage = "主账号不存在!";
								new AlertDialog.Builder(MultiBankFastTransferActivity.this)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setNegativeButton("确定", null)
								.setTitle("一键汇集")
								.setMessage(waringDialogMessage)
								.show();
								return;
							}
							// The selected row's fund_account is the destination. Each queued row
							// sends its own fund_account, collect_balance and money_type.
							tradeQuery.setRowIndex(selectAdapter.getSelectedPosition());
							String fund_account_master = tradeQuery.getStringValue("fund_account");
							showProgressDialog();
							// The counters are reset before sending, because replies may come back
							// while the loop is still running.
							total = wantToDeal.size();
							rec = 0;
							for (int i : wantToDeal) {
								tradeQuery.setRowIndex(i);
								String fund_account_slave = tradeQuery.getStringValue("fund_account");
								String occurance_amount = tradeQuery.getStringValue("collect_balance");
								String money_type = tradeQuery.getStringValue("money_type");
								int requestId = MixAccoRequests
										.requestFastTransfer(fund_account_slave,
												fund_account_master,
												occurance_amount, money_type,
												handler);
								accountHashMap.put(requestId, i);
								
							}

						}
					})
					.setNegativeButton("取消", null)
					.setTitle("一键汇集")
					.setMessage(waringDialogMessage)
					.show();
		}else{
			waringDialogMessage = "请选择需要归集可用资金大于零的账号";
			new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setNegativeButton("确定", null)
					.setTitle("一键汇集")
					.setMessage(waringDialogMessage)
					.show();
			}
		
	}
	
	private void dealAccount(int position, ArrayList<Integer> array){
		tradeQuery.setRowIndex(position);
		if(Double.parseDouble(tradeQuery.getStringValue("enable_balance")) > 0.0){
			array.add(position);
		}
	}
	
	final void dealError() {
		// Example: three requests, two succeed and one fails. rec reaches 3, wantToDeal holds only
		// the failed row, and that row is listed with its bank name, account and stored error
		// text.
		if (rec == total) {
			dismissProgressDialog();
			if (wantToDeal.size() == 0) {
				waringDialogMessage = "转账成功";
				showWarning();
			} else {
				waringDialogMessage = "以下账号转账失败:\r\n";
				for (int i : wantToDeal) {
					tradeQuery.setRowIndex(i);
					waringDialogMessage += tradeQuery.getStringValue("bank_name")
							+ "("
							+ tradeQuery.getStringValue("fund_account")
							+ ")"
							+ errorHashMap.get(i)
							+ "\r\n";
				}
				showErrorWarning();
			}
			// Clearing the map stops ids from this batch from matching rows in a later one.
			accountHashMap.clear();
		}
	}
	
	private void showErrorWarning() {
		new AlertDialog.Builder(MultiBankFastTransferActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the failed rows are unchecked, and the list is not reloaded.
						for (int i : wantToDeal) {
							tradeQuery.setRowIndex(i);
							selectAdapter.uncheckItem(i, null);
						}

					}
				}).setTitle("一键汇集")
				.setMessage(waringDialogMessage)
				.show();
	}
	
	HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(final Message message) {
			// The reply is handled on the UI thread, because the list, the adapter and the dialogs
			// are all touched here.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					INetworkEvent event = (INetworkEvent) message.obj;
					switch (event.getFunctionId()) {
					case 9602: {
						dismissProgressDialog();
						tradeQuery = new TradeQuery(event.getMessageBody());
						setListDataSet(tradeQuery);
						// The adapter is fetched again after each new data set, since the check
						// and select methods work through it.
						selectAdapter = (DataSetTableAdapter<SixTradeCheckView>) mList
								.getAdapter();
						// The 200 ms delay gives the list time to take the new data before
						// select-all fires and checks or clears the rows.
						postDelayed(new Runnable() {

							@Override
							public void run() {
								if (firstInfoQueryReceive) {
									selectAllCheckBox.setChecked(true);
									firstInfoQueryReceive = false;
								} else
									selectAllCheckBox.setChecked(false);
								
							}
						}, 200);

					}
						break;
					case 9603: {
						rec++;
						// Because the position is boxed as an Integer, ArrayList.remove(Object) is
						// called, so the row number is removed as a value rather than by index.
						Integer position = accountHashMap.get(event.getEventId());

						if (position != null) {
							wantToDeal.remove(position);
						}
						dealError();

					}
						break;
					default:
						break;
					}

				}
			});

		}

		@Override
		public void error(INetworkEvent event) {
			// An error that arrives while the batch is still counting is recorded against its row.
			// Otherwise it is handed to the base handler.
			if (rec != total) {
				String errorCode = event.getErrorNo();
				if (errorCode != null && Tool.isNumeric(errorCode)) {
					int code = Integer.parseInt(errorCode);
					// these error codes end the whole batch at once
					if (code == -10500 || code == -10400 || code == -10300) {
						rec = total;
					} else {
						rec++;
					}
				} else {
					// With no numeric code, the reply is counted only when its request id maps to
					// a position.
					if (accountHashMap.indexOfKey(event.getEventId()) >= 0) {
						rec++;
					}

				}

				// The error text is stored under the row position, matching the keys dealError
				// reads.
				Integer push = accountHashMap.get(event.getEventId());
				errorHashMap.put(push, event.getErrorInfo());
				dealError();
			} else {
				dismissProgressDialog();
				super.error(event);
			}

		}

		@Override
		public void errorResult() {
			dismissProgressDialog();
		}
	};
	
	@Override
	protected boolean loadData() {
		reloadData();
		return true;
	}
	
	final void reloadData() {
		showProgressDialog();
		MixAccoRequests.queryFastTransferAccounts(handler);
	}

	final void unSelectAll() {
		// Every row but a main account's is checked or unchecked; a row on screen is redrawn too.
		int count = mList.getCount();
		if (selectAdapter != null) {
			for (int i = 0; i < count; i++) {
				tradeQuery.setRowIndex(i);
				if (!"1".equals(tradeQuery.getStringValue("main_flag")))
					selectAdapter.uncheckItem(i, 
							(SixTradeCheckView) mList.getChildAt(i - mList.getFirstVisiblePosition()));
			}
		}
	}

	final void selectAll() {
		int count = mList.getCount();
		if (selectAdapter != null) {
			for (int i = 0; i < count; i++) {
				tradeQuery.setRowIndex(i);
				// Rows with main_flag "1" are never checked. getChildAt returns null for rows off
				// screen, so for those only the adapter's state changes.
				if (!"1".equals(tradeQuery.getStringValue("main_flag")))
					selectAdapter.checkItem(i, 
							(SixTradeCheckView) mList.getChildAt(i - mList.getFirstVisiblePosition()));
			}
		}
	}
	
	CheckBox.OnCheckedChangeListener selectAllChangeListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				selectAll();
			} else {
				unSelectAll();
			}
		}
	};

	// 单选按钮事件
	CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The button's tag is cast to the row position that the adapter uses.
			if (isChecked) {
				selectAdapter.checkItem(((Integer) buttonView.getTag()), null); 
			} else{
				selectAdapter.uncheckItem(((Integer)  buttonView.getTag()), null); 
			}
			int count = mList.getChildCount();
			// The select-all listener is detached so that setting the box here does not check or
			// clear every row.
			selectAllCheckBox
					.setOnCheckedChangeListener(null); 
			// Only visible, checkable rows are scanned. One unchecked row clears select-all, and
			// reaching the last child with every checkable row checked sets it.
			for (int i = 0; i < count; i++) {
				if (((SixTradeCheckView) mList.getChildAt(i)).isCheckable()) {
					if (!selectAdapter.isChecked(mList.getFirstVisiblePosition() + i)) {
						selectAllCheckBox.setChecked(false);
						break;
					} else {
						if (i == count - 1)
							selectAllCheckBox.setChecked(true);
					}
				}
			}
			selectAllCheckBox
					.setOnCheckedChangeListener(selectAllChangeListener); 
		}
	};

	@Override
	public CheckBox.OnCheckedChangeListener getCheckLinstener() {
		return checkedChangeListener;
	}
	
	@Override
	protected void onListItemClick(ListView parent, View arg1, int position, long arg3) {
		// The clicked view is passed in so that the row is redrawn along with the adapter's state.
		selectAdapter.toggleItem(position, ((SixTradeCheckView) arg1)); 
	}
	
}
