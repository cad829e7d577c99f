/*
 * Bank-futures transfer form. The user picks a bank and a currency from bottom dialogs, types an
 * amount and one or two passwords, and submits a FutsBankFutuTransBillPacket through the handler
 * the caller supplies. Mode 0 sends transfer direction "1" and mode 1 sends "2", and each mode
 * reads its own password rule from the chosen BankBody. That rule, parsed by pwdMode, decides
 * which password rows are visible and which passwords are checked and packed. setBankInfo must run
 * first, because onClick ignores every tap while the bank or currency list is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.BankBody;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

public class TransferView extends LinearLayout implements View.OnClickListener,
		SpinnerPopwindow.IOnItemSelectListener {
	private LinearLayout pushDown1Layout;
	private LinearLayout pushDown2Layout;
	private Button confirmButton;
	TextView bankTypeView;
	TextView moneyTypeView;
	private EditText amountInput;
	private EditText bankPasswordInput;
	private EditText fundPasswordInput;
	private LinearLayout bankLayout;
	private LinearLayout fundLayout;
	private TextView directionView;
	int mode;// 0代表存管 1 代表出管
	private int accountType = 0;// 2为输入银行密码 1为输入资金密码 3为两者都输入
	/**
	 * bankNames.get(i) is the name of bankBodies[i], so a dialog position doubles as an index into
	 * this array.
	 */
	BankBody[] bankBodies;
	ArrayList<String> bankNames;
	ArrayList<String> moneyTypes;
	/**
	 * Stays 0 until a bank is picked in the bank dialog, so the first bank is used by default.
	 */
	int selectedBankIndex = 0;
	private HsHandler handler;

	public TransferView(Context context, int mode, HsHandler handler,
			MySoftKeyBoard keyboard) {
		super(context);
		this.handler = handler;
		this.mode = mode;
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.bank_to_stock_view,
				this);
		pushDown1Layout = (LinearLayout) findViewById(R.id.push_down1);
		pushDown2Layout = (LinearLayout) findViewById(R.id.push_down2);
		confirmButton = (Button) findViewById(R.id.confirm);
		bankTypeView = (TextView) findViewById(R.id.bank_type);
		moneyTypeView = (TextView) findViewById(R.id.money_type);
		amountInput = (EditText) findViewById(R.id.amount);
		bankPasswordInput = (EditText) findViewById(R.id.bank_password);
		fundPasswordInput = (EditText) findViewById(R.id.fund_password);
		amountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		bankPasswordInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		fundPasswordInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		bankLayout = (LinearLayout) findViewById(R.id.bank_linearlayout);
		fundLayout = (LinearLayout) findViewById(R.id.fund_linearlayout);
		directionView = (TextView) findViewById(R.id.direction);
		// Initial rows: mode 0 hides the fund password row and mode 1 hides the bank password row.
		// setBankInfo then applies the selected bank's rule, and any other mode hides neither row.
		switch (mode) {
		case 0: // 存
			fundLayout.setVisibility(View.GONE);
			break;
		case 1:
			bankLayout.setVisibility(View.GONE);
			break;
		}
		directionView.setText("存管银行");
		pushDown1Layout.setOnClickListener(this);
		pushDown2Layout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		bankNames = new ArrayList<String>();
		moneyTypes = new ArrayList<String>();
		// Seeds bankBodies from the session when one exists. setBankInfo later replaces it and
		// fills the name lists, which stay empty until then.
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null)
			bankBodies = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getBankBodies(0);
		String skinString = WinnerApplication.getInstance().getParamConfig()
				.getParam("app_theme_style");
		// Theme value "1" swaps the confirm button background; any other value, or none, keeps the
		// layout's own background.
		if ("1".equals(skinString))
			confirmButton.setBackgroundResource(R.drawable.submit_shape_blue);
	}

	/**
	 * Type 2 shows only the bank password row, 1 only the fund password row, and 3 both. Any other
	 * value, such as 0 or 4, leaves both rows as they were.
	 */
	final void updateLayoutVisibility(int type) {
		switch (type) {
		case 2:
			this.bankLayout.setVisibility(View.VISIBLE);
			fundLayout.setVisibility(View.GONE);
			break;
		case 1:
			this.bankLayout.setVisibility(View.GONE);
			fundLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.bankLayout.setVisibility(View.VISIBLE);
			fundLayout.setVisibility(View.VISIBLE);
			break;
		}
		postInvalidate();
	}

	public void clearInputs() {
		if (amountInput != null)
			amountInput.setText("");
		if (bankPasswordInput != null)
			bankPasswordInput.setText("");
		if (fundPasswordInput != null)
			fundPasswordInput.setText("");
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		// Every tap, confirm included, is ignored until setBankInfo has filled both lists.
		if (bankNames == null || bankNames.size() == 0) {
			return;
		}
		if (moneyTypes == null || moneyTypes.size() == 0) {
			return;
		}
		// A new dialog is built on each tap, even for confirm, where it is never shown.
		BottomDialog dialog = new BottomDialog(WinnerApplication
				.getAppContext(), false);
		switch (viewID) {
		case R.id.push_down1:
			dialog.setItems(this.bankNames);
			dialog.setCallback(new BottomDialog.Dialogcallback() {

				@Override
				public void dialogdo(int position) {
					bankTypeView.setText(bankNames.get(position));
					// Picking another bank reapplies that bank's password rule for the current
					// direction, so the visible rows follow the selection.
					selectedBankIndex = position;
					if (mode == 0)
						updateLayoutVisibility(pwdMode(bankBodies[position]
								.getBankToStockMode()));
					else
						updateLayoutVisibility(pwdMode(bankBodies[position]
								.getStockToBankMode()));
				}
			});
			dialog.show();
			break;
		case R.id.push_down2:
			dialog.setItems(this.moneyTypes);
			dialog.setCallback(new BottomDialog.Dialogcallback() {

				@Override
				public void dialogdo(int position) {
					moneyTypeView.setText(moneyTypes.get(position));
				}
			});
			dialog.show();
			break;
		case R.id.confirm:
			String bankPassword = bankPasswordInput.getText().toString();
			String fundPassword = fundPasswordInput.getText().toString();
			String moneyType = "";
			// Maps the displayed currency name, not a list position, to the code that is sent: 人民币
			// gives "0", 美元 "1" and 港币 "2", and any other text leaves the code empty.
			if (moneyTypes.size() > 0) {
				if ("人民币".equals(moneyTypeView.getText()))
					moneyType = "0";
				else if ("美元".equals(moneyTypeView.getText()))
					moneyType = "1";
				else if ("港币".equals(moneyTypeView.getText()))
					moneyType = "2";
			}

			// selectedBankIndex only comes from dialog positions over bankNames, which mirror
			// bankBodies.
			BankBody bankBody = bankBodies[selectedBankIndex];
			String bankNo = bankBody.getBankNo();
			String fundAccount = bankBody.getBranchFundAccount();
			// 根据转账方向取该银行要求的密码输入方式
			if(mode == 0){
				accountType = pwdMode(bankBody.getBankToStockMode());
			}else{
				accountType = pwdMode(bankBody.getStockToBankMode());
			}
			// accountType was just recomputed from the chosen bank, so earlier assignments don't
			// affect these checks. They stop at the first empty field, in order bank, currency,
			// amount, then the passwords the rule needs (fund before bank for 3). A rule other
			// than 1, 2 or 3, such as 0 from unparsable text, skips them all.
			if (accountType == 2) {
				if (Tool.isEmpty(bankTypeView.getText())) {
					Tool.toast("银行不能为空！");
					return;
				} else if (Tool.isEmpty(moneyTypeView.getText())) {
					Tool.toast("币种不能为空！");
					return;
				} else if (Tool.isEmpty(amountInput.getText())) {
					Tool.toast("转账金额不能为空！");
					return;
				} else if ("".equals(bankPassword)) {
					Tool.toast("银行密码不能为空！");
					return;
				}
			} else if (accountType == 1) {
				if (Tool.isEmpty(bankTypeView.getText())) {
					Tool.toast("银行不能为空！");
					return;
				} else if (Tool.isEmpty(moneyTypeView.getText())) {
					Tool.toast("币种不能为空！");
					return;
				} else if (Tool.isEmpty(amountInput.getText())) {
					Tool.toast("转账金额不能为空！");
					return;
				} else if ("".equals(fundPassword)) {
					Tool.toast("资金密码不能为空！");
					return;
				}
			} else if (accountType == 3) {
				if (Tool.isEmpty(bankTypeView.getText())) {
					Tool.toast("银行不能为空！");
					return;
				} else if (Tool.isEmpty(moneyTypeView.getText())) {
					Tool.toast("币种不能为空！");
					return;
				} else if (Tool.isEmpty(amountInput.getText())) {
					Tool.toast("转账金额不能为空！");
					return;
				} else if ("".equals(fundPassword)) {
					Tool.toast("资金密码不能为空！");
					return;
				} else if ("".equals(bankPassword)) {
					Tool.toast("银行密码不能为空！");
					return;
				}
			}
			// Parsed only to reject text that is not a number; the packet gets the typed text
			// unchanged.
			String amount = amountInput.getText().toString();
			try {
				Double.parseDouble(amount);
			} catch (NumberFormatException e) {
				FutureTradeDialog.getInstance().show(getContext(),
						0, "转账金额不正确");
				return;
			}
			FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket();

			//密码输入方式赋值进交易数据包中
			if(mode == 0){
				// Reads the same rule again and sets only the passwords it asks for, so a rule
				// outside 1..3 sends neither password.
				if(pwdMode(bankBody.getBankToStockMode()) == 2){
					packet.setBankPassword(bankPassword);
				}else if(pwdMode(bankBody.getBankToStockMode()) == 1){
					packet.setFundPassword(fundPassword);
				}else if(pwdMode(bankBody.getBankToStockMode()) == 3){
					packet.setBankPassword(bankPassword);
					packet.setFundPassword(fundPassword);
				}
			}else{
				if(pwdMode(bankBody.getStockToBankMode()) == 2){
					packet.setBankPassword(bankPassword);
				}else if(pwdMode(bankBody.getStockToBankMode()) == 1){
					packet.setFundPassword(fundPassword);
				}else if(pwdMode(bankBody.getStockToBankMode()) == 3){
					packet.setBankPassword(bankPassword);
					packet.setFundPassword(fundPassword);
				}
			}
			
			packet.setMoneyType(moneyType);
			packet.setBankNo(bankNo);
			packet.setOccurBalance(amount);
			packet.putString("bank_account", bankBody.getBankAccount());
			String fundString = "";
			// Uses the bank's branch fund account when present. A null or empty value falls back
			// to the session's fund account, which needs a current session.
			if (fundAccount == null || "".equals(fundAccount))
				fundString = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();
			else
				fundString = fundAccount;
			packet.setFundAccount(fundString);
			packet.setTransferDirection(mode == 0 ? "1" : "2");
			((AbstractActivity) getContext()).showCustomDialog();
			RequestAPI.sendBankTransfer(packet, handler);
			break;
		}
	}

	/**
	 * Keeps a copy of the array and appends each bank's name and currency name to the lists
	 * already held. The currency list then passes through FuturesBankActivity.MoneySWString, whose
	 * result replaces it. The first bank and currency are shown, and the password rows follow the
	 * bank at selectedBankIndex, which must be a valid index into bankInfo.
	 */
	public void setBankInfo(BankBody[] bankInfo) {
		bankBodies = bankInfo.clone();
		for (BankBody bodyinstance : bankInfo) {
			bankNames.add(bodyinstance.getBankName());
			moneyTypes.add(bodyinstance.getMoneyTypeName());
		}
		moneyTypes = FuturesBankActivity.MoneySWString(moneyTypes);
		if (bankNames.size() > 0) {
			bankTypeView.setText(bankNames.get(0));
			moneyTypeView.setText(moneyTypes.get(0));
		}
		if (mode == 0)
			updateLayoutVisibility(pwdMode(bankInfo[selectedBankIndex]
					.getBankToStockMode()));
		else
			updateLayoutVisibility(pwdMode(bankInfo[selectedBankIndex]
					.getStockToBankMode()));
	}

	@Override
	public void onItemClick(int position, View anchorView, int ownerId) {
		switch (ownerId) {
		case R.id.push_down1:
			accountType = position;
			bankTypeView.setText(bankNames.get(position));

			break;
		case R.id.push_down2:
			moneyTypeView.setText(moneyTypes.get(position));
			break;
		}
	}
 

    /** BankBody keeps the password modes as the counter sends them (text "1".."4"). */
    private static int pwdMode(String mode) {
        // Trims and parses the text; null or non-numeric input is caught and gives 0. For example,
        // " 3" gives 3 and "x" gives 0, and 0 changes no rows and adds no passwords.
        try {
            return Integer.parseInt(mode.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
