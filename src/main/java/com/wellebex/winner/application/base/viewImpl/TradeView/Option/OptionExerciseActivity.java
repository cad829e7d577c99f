/*
 * Lets the user pick a bought futures option contract from current holdings and then either
 * exercise it or abandon exercise, with the mode chosen by the "pager" intent extra. Each resume
 * sends a holdings query. Its reply in mHandler drops zero rows, keeps buy-side contracts with
 * codes longer than eight characters, fills the contract picker and shows the selected contract's
 * account, exchange and exercisable amount. Pressing the button sends an exercise application at
 * once; abandon first checks the contract's expiry date against SysTime. The flags isSecondSend,
 * isNeedRightZuo and isNeedWaiverRightZuo are shared by the send methods and mHandler, so one
 * order can become two applications sent one after the other, each waiting for the previous reply
 * to succeed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Option;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseApplyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionExerciseActivity extends AbstractActivity {

	private TextView tipTv;

	private Button optionEcerciseBtn;

	// 合约代码
	TextView optionCode;

	private TextView tradeCode;

	private TextView tradeType;

	private TextView tradeEableNum;

	/**
	 * Exercisable amount of the selected contract, as text from its holdings row; the F2 abandon
	 * path subtracts the entered quantity from it, so 10 held and 3 entered give an apply_amount
	 * of 7.
	 */
	private String enableAmount;

	private ImageView optionCodeMoreIv;

	// 行权数量

	EditText tradeNum;

	BottomDialog bottomDialogOptionCode;

	/**
	 * SysTime starts as the configured current date and the system-time handler can overwrite it;
	 * the abandon path compares it with EndTime, the contract's expire_date, as plain strings, so
	 * both must use the same format.
	 */
	String SysTime = "";
	String EndTime = "";

	/**
	 * Index-aligned with codeList: both are cleared and appended together in
	 * getFutureOptionEnableExerciseCode, so a position picked in the dialog names the same
	 * contract in either list.
	 */
	private List<OptionCodeMessage> optionCodeMessageList = new ArrayList<OptionCodeMessage>();

	ArrayList<String> codeList = new ArrayList<>();

	TradeQuery tradeQuery;
	
	/**
	 * Index of the selected contract in those lists, written both by a dialog pick and by
	 * setFutureOptionMessage.
	 */
	int counterposition;
	/**
	 * True for the exercise screen, false for abandon; set from the pager extra, it decides what a
	 * button press does.
	 */
	boolean isExercise = true;
	/**
	 * Tells mHandler how to read an application reply: while false, a successful reply only
	 * triggers sendFutureOptionAbandonExercise again; while true, the reply is shown as the final
	 * result.
	 */
	boolean isSecondSend = false;
	/**
	 * Set when an F3 exercise was split and the direction "2" remainder still has to be sent after
	 * the first part succeeds; isNeedWaiverRightZuo does the same for abandon.
	 */
	boolean isNeedRightZuo = false;
	boolean isNeedWaiverRightZuo = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 隐藏搜索按钮
		ImageButton searchBtn = (ImageButton) findViewById(R.id.search_button);
		searchBtn.setVisibility(View.GONE);
		SysTime = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentDate();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads holdings every time the screen returns, so the list and amounts are fresh; the
		// reply arrives in mHandler.
		RequestAPI.queryFuturesHold(mHandler);
	}

	/**
	 * 合约选择与行权按钮点击处理
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.option_codes_more:
			case R.id.option_codes:
				BottomDialog.Dialogcallback callback = new BottomDialog.Dialogcallback() {
					@Override
					public void dialogdo(int position) {
						counterposition = position;
						// The dialog items come from codeList, so position indexes it directly;
						// the quantity is cleared because it was entered for the previous
						// contract.
						optionCode.setText(codeList.get(position));
						tradeNum.setText("");
						// 显示所选合约的信息
						setFutureOptionMessage(codeList.get(position));
					}

				};
				bottomDialogOptionCode.setDialogCallback(callback);
				bottomDialogOptionCode.show();
				break;
			// Exercise sends at once; abandon first asks for the contract so that the 1510 reply
			// can check that today is its expiry date before anything is sent.
			case R.id.option_exercise_btn:
				// 行权按钮
				if (isExercise) {
					sendFutureOptionExercise();
				} else {
					// 放弃行权前先查询合约到期日
					RequestAPI.queryFuturesContract(optionCode.getText().toString(), mHandler,false);
				}
				break;

			default:
				break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public HsHandler mHandler = new HsHandler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A non-zero return code shows the error text and skips all body parsing.
			INetworkEvent msgObj = (INetworkEvent) msg.obj;
			if (msgObj.getReturnCode() != 0) {
				Tool.showErrorInfo(msgObj.getErrorInfo());
				// A refused exercise request starts the next press from the first step again.
				if (msgObj.getFunctionId() == 28030) {
					isSecondSend = false;
					isNeedRightZuo = false;
					isNeedWaiverRightZuo = false;
				}
			} else {
				int functionID = msgObj.getFunctionId();
				byte[] bytes = msgObj.getMessageBody();
				if (functionID == 28030) {
					// 行权申请返回处理
					if(!isSecondSend){
						// Reached only when the sender left isSecondSend false, for example F2
						// abandon on counter types "2" and "4": the zero-amount first packet
						// succeeded, so the flag is set and the real amount is sent next.
						isSecondSend = true;
						sendFutureOptionAbandonExercise();
					}else{
						FutsExerciseApplyPacket futsExerciseApplyPacket = new FutsExerciseApplyPacket(bytes);
						futsExerciseApplyPacket.getStringValue("exercise_no");
						// A reply with return code 0 can still carry a business error: an error_no
						// other than "0" counts as failure when error_info or error_no is
						// non-empty, while an absent error_no with no error_info counts as
						// success.
						if (!"0".equals(futsExerciseApplyPacket.getStringValue("error_no"))&&(!Tool.isEmpty(futsExerciseApplyPacket.getStringValue("error_info"))||!Tool.isEmpty(futsExerciseApplyPacket.getStringValue("error_no")))) {
							FutureTradeDialog.getInstance().setMessage(OptionExerciseActivity.this,
									8, futsExerciseApplyPacket.getStringValue("error_info"));
							FutureTradeDialog.getInstance().show();
							// On failure both split flags and isSecondSend are cleared, so the next press starts
							// again from the direction "4" part instead of sending only the rest.
							isSecondSend = false;
							isNeedRightZuo = false;
							isNeedWaiverRightZuo = false;
							// Holdings are reloaded after a failure as well, refreshing the list
							// and amounts.
							RequestAPI.queryFuturesHold(mHandler);
						} else {
							String message = "行权成功，行权编号为"
									+ futsExerciseApplyPacket.getStringValue("exercise_no");
							if (!isExercise) {
								message = "放弃行权成功，行权编号为"
										+ futsExerciseApplyPacket.getStringValue("exercise_no");
								// A successful abandon clears isSecondSend. A successful exercise
								// leaves it true, and sendFutureOptionExercise sets it again
								// anyway.
								isSecondSend = false;
							}
							FutureTradeDialog.getInstance().setMessage(OptionExerciseActivity.this,
									8, message);
							FutureTradeDialog.getInstance().show();
							// A pending split sends its second part only now, after the first part
							// succeeded; the quantity field is cleared only in the final branch
							// because the second part recomputes its amount from it.
							if(isNeedRightZuo){
								sendFutureOptionExercise();
							}else if(isNeedWaiverRightZuo){
								sendFutureOptionAbandonExercise();
							}else{
								tradeNum.setText("");
								RequestAPI.queryFuturesHold(mHandler);
							}
						}
					}
				} else if (functionID == 1503) {
					// 合约列表查询返回

					tradeQuery = new TradeQuery(msgObj.getMessageBody());
					// Zero rows are removed from tradeQuery in place before the code list is built
					// from it.
					deleteEmptyRow(tradeQuery);
					getFutureOptionEnableExerciseCode();
					// The previous selection is read before the text changes, so a reload keeps
					// the user's contract; if that code is no longer listed, the text stays and
					// the detail views keep their old values.
					String selectedCode = optionCode.getText()
							.toString();// 记录下原本选中的
					if (Tool.isEmpty(selectedCode)) {
						if (codeList.size() > 0) {
							optionCode.setText(codeList.get(0));
							setFutureOptionMessage(codeList.get(0));

						}
					} else {
						optionCode.setText(selectedCode);
						setFutureOptionMessage(selectedCode);
					}

					// With no contracts, the code view stops responding to clicks and the dialog
					// keeps whatever items it had.
					if (codeList.size() != 0) {
						optionCode.setClickable(true);
						bottomDialogOptionCode.setItems(codeList);
						if (!Tool.isEmpty(selectedCode)) {
							optionCode.setText(selectedCode);
							setFutureOptionMessage(selectedCode);
						} else {
							optionCode.setText(codeList.get(0));
							setFutureOptionMessage(codeList.get(0));
						}
					} else {
						optionCode.setClickable(false);
					}

					// With an empty selectedCode this call matches no row, since every listed code
					// is longer than eight characters.
					setFutureOptionMessage(selectedCode);

					// The cleaned holdings are stored on the current session as its position
					// query.
					WinnerApplication
							.getInstance()
							.getTradeInfoConfig()
							.getCurrentSession()
							.setPositionQuery(tradeQuery);
				}else if(functionID==1510){// 合约到期日查询返回

					TradeQuery query = new TradeQuery(msgObj.getMessageBody());
					// A reply without a dataset does nothing, so the abandon request goes out only
					// when expire_date equals SysTime exactly.
					if(query.getDatasetObject()!=null){
						EndTime = query.getStringValue("expire_date");
						if(!SysTime.equals(EndTime)){
							// The dialog is skipped when this activity is already finishing, so it
							// is not shown over a closing screen.
							if (!OptionExerciseActivity.this
									.isFinishing()) {
								FutureTradeDialog.getInstance()
										.setMessage(OptionExerciseActivity.this, 8,
												"今天不是该合约到期日!");
								FutureTradeDialog.getInstance().show();
							}
						}else{
							sendFutureOptionAbandonExercise();
							
						}
					}

				}
			}
		}

		@Override
		public void errorResult() {

		}

		@Override
		public void hsHandleMessage(Message msg) {

		}

	};

	@Override
	protected boolean isNeedTopJiange() {
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.exercise_option);
		tipTv = (TextView) findViewById(R.id.option_trade_tip_01);
		// 合约代码
		optionCode = (TextView) findViewById(R.id.option_codes);
		optionCodeMoreIv = (ImageView) findViewById(R.id.option_codes_more);
		// 交易账户
		tradeCode = (TextView) findViewById(R.id.option_trade_code);
		// 交易市场
		tradeType = (TextView) findViewById(R.id.option_trade_type);
		// 可行权数量
		tradeEableNum = (TextView) findViewById(R.id.option_trade_enable_num);
		// 行使数量
		tradeNum = (EditText) findViewById(R.id.option_exercise_num);

		optionEcerciseBtn = (Button) findViewById(R.id.option_exercise_btn);
		// 换肤
		String style = WinnerApplication.getInstance().getParamConfig()
				.getConfig("app_theme_style");
		if ("1".equals(style)) {
			optionEcerciseBtn
					.setBackgroundResource(R.drawable.submit_shape_blue);
		}
		optionEcerciseBtn.setOnClickListener(clickListener);
		optionCode.setOnClickListener(clickListener);
		optionCodeMoreIv.setOnClickListener(clickListener);
		// The picker uses the application context and starts empty; its items are set by each
		// holdings reply.
		bottomDialogOptionCode = new BottomDialog(
				WinnerApplication.getAppContext(), false);

		Intent intent = getIntent();

		String code = intent.getStringExtra("code");

		String pager = intent.getStringExtra("pager");

		// A missing or unknown pager keeps isExercise true and leaves the button and tip text as
		// the layout defines them.
		if ("exercise".equals(pager)) {
			isExercise = true;
			optionEcerciseBtn.setText("行权");
			tipTv.setText("1、行权只针对买方合约才能行权\n2、股指期权到日期实值自动行权，结算后实时现金了结");
		} else if ("abandon".equals(pager)) {
			isExercise = false;
			optionEcerciseBtn.setText("放弃行权");
			tipTv.setText("1、大连商品交易所规定：放弃行权为放弃交易所自动行使申请合约执行的权利\n"
					+ "2、郑州、上海商品交易所规定：放弃行权实则为放弃申请合约权利的执行\n"
					+ "3、中国金融期货交易所规定：股指期权到日期虚值自动放弃行权");
		}

		// If the holdings list is still empty here, only the code text is set; the next holdings
		// reply keeps this non-empty text as the selection and fills in the details.
		if (!Tool.isEmpty(code)) {
			optionCode.setText(code);
			setFutureOptionMessage(code);
		}
	}

	/**
	 * Rebuilds both lists from tradeQuery; a null tradeQuery leaves them empty.
	 */
	public void getFutureOptionEnableExerciseCode() {
		optionCodeMessageList.clear();
		codeList.clear();
		if(tradeQuery!=null){
		for (int i = 0; i < tradeQuery.getRowCount(); i++) {

			// setRowIndex moves the cursor, so every getStringValue below reads row i.
			tradeQuery.setRowIndex(i);
			// Only codes longer than eight characters are taken; an eight-character code is
			// skipped entirely.
			if (tradeQuery.getStringValue("contract_code").length() > 8) {

				OptionCodeMessage optionCodeMessage = new OptionCodeMessage();
				optionCodeMessage.setContract_code(tradeQuery
						.getStringValue("contract_code"));
				optionCodeMessage.setEntrust_bs(tradeQuery
						.getStringValue("entrust_bs"));
				optionCodeMessage.setEnable_amount(tradeQuery
						.getStringValue("enable_amount"));
				optionCodeMessage.setReal_amount(tradeQuery
						.getStringValue("real_amount"));
				optionCodeMessage.setFutu_last_price(tradeQuery
						.getStringValue("futu_last_price"));
				optionCodeMessage.setFutu_exch_type(tradeQuery
						.getStringValue("futu_exch_type"));
				optionCodeMessage.setContract_name(tradeQuery
						.getStringValue("contract_name"));
                optionCodeMessage.setFutures_account(tradeQuery.getStringValue("futures_account"));
                optionCodeMessage.setTodayOpenAmount(tradeQuery.getStringValue("today_open_amount"));

				// A row without an exchange type gets one derived from its contract code; a code
				// with no CodeMessage drops the row, and counter type "1" converts the type first.
				if (Tool.isEmpty(optionCodeMessage.getFutu_exch_type())) {
					CodeMessage codeMessage = Tool
							.getCodeMessage(optionCodeMessage
									.getContract_code());
					
					if(codeMessage==null){
						continue;
					}
					String zhengquanType = codeMessage.getExchangeType();

					if (WinnerApplication.getInstance()
							.getTradeInfoConfig().getCurrentSession().getCounterType()
							.equals("1")) {
						zhengquanType = Tool
								.convertExchangeType(zhengquanType);
					}

					optionCodeMessage
							.setFutu_exch_type(zhengquanType);
				}

				// 只有买入的期权才会出现可行权的合约
				if ("买入".equals(optionCodeMessage.getEntrust_bs())) {
					// Both lists get the row together, which keeps them index-aligned.
					optionCodeMessageList.add(optionCodeMessage);
					codeList.add(tradeQuery.getStringValue("contract_code"));

				}
			}
		}
		}
	}

	// 显示所选合约的信息
	public void setFutureOptionMessage(String selectedCode) {
		// Scans every row and applies each whose code equals selectedCode, so a duplicated code
		// ends with the last row's values; with no match the detail views keep their contents.
		for (int i = 0; i < optionCodeMessageList.size(); i++) {
			if (optionCodeMessageList.get(i).getContract_code()
					.equals(selectedCode)) {

				counterposition = i;
				
				// The row's own account is shown first; the else branch falls back to the
				// session's first account for the exchange only when this leaves the view empty.
				tradeCode.setText(optionCodeMessageList.get(i).getFutures_account());
				// With no exchange type on the row, the exchange is recomputed from the contract
				// code and the account is replaced by the session's first account for it.
				if (Tool.isEmpty(optionCodeMessageList.get(i).getFutu_exch_type()) ) {
					
					CodeMessage codeMessage = Tool.getCodeMessage(optionCodeMessageList
							.get(i).getContract_code());
                    String zhengquanType = codeMessage.getExchangeType();
					
					if (WinnerApplication.getInstance()
							.getTradeInfoConfig().getCurrentSession().getCounterType()
							.equals("1")) {
						zhengquanType = Tool
								.convertExchangeType(zhengquanType);
					}

					if (codeMessage != null) {
						tradeType
								.setText(Tool.getExchangeTypeName(codeMessage.getExchangeType()));
						// 交易账户
						tradeCode.setText(firstFuturesAccount(zhengquanType));
					}
				} else {
					tradeType.setText(Tool.getExchangeTypeName(optionCodeMessageList.get(i)
							.getFutu_exch_type()));
					if (Tool.isEmpty(tradeCode.getText().toString())) {
						tradeCode.setText(firstFuturesAccount(optionCodeMessageList.get(i)
										.getFutu_exch_type()));
					}
				}
				// enable_amount
				enableAmount = optionCodeMessageList.get(i).getEnable_amount();
				// The today-open amount is kept in the view's tag, where todayOpenAmount reads it
				// for the F3 split.
				tradeEableNum.setTag(optionCodeMessageList.get(i).getToday_open_amount());
				tradeEableNum.setText(optionCodeMessageList.get(i)
						.getEnable_amount());
			}
		}
	}

	// 行权
	public void sendFutureOptionExercise() {
		// Set before validation, so mHandler reads the reply to this request as a final result and
		// never as the F2 first step.
		isSecondSend = true;
		if (Tool.isEmpty(optionCode.getText().toString())) {
			showToast("请选择期权合约");
			return;
		}

		// The quantity must be non-empty and not "0"; it is compared with the exercisable amount
		// only when both are numeric, otherwise the request goes ahead.
		if (Tool.isEmpty(tradeNum.getText().toString())
				|| "0".equals(tradeNum.getText().toString())) {
			showToast("输入正确的数量");
		} else {
			String enableNumy = tradeEableNum.getText().toString();
			String num = tradeNum.getText().toString();
			if (Tool.isNumeric(enableNumy) && Tool.isNumeric(num) && Integer.parseInt(enableNumy) < Integer.parseInt(num)) {
				showToast("可行权数量不足");
			} else {
				FutsExerciseApplyPacket futsExerciseApplyPacket = new FutsExerciseApplyPacket();
				futsExerciseApplyPacket.putString("rights_type", "1");
				futsExerciseApplyPacket.setContractCode(optionCode
						.getText().toString());
				
				CodeMessage codeMessage = Tool
						.getCodeMessage(optionCode.getText().toString());
				// Without a CodeMessage for the code, nothing is sent and no message is shown.
				if(codeMessage==null){
					return;
				}
				
				String zhengquanType = codeMessage.getExchangeType();
				futsExerciseApplyPacket.setFutuExchType(zhengquanType);
				// F3 先按今日开仓数量以方向 4 申报，不足部分再以方向 2 申报
				if (zhengquanType.equals("F3")) {
					int lockNum = todayOpenAmount();
					if (lockNum > 0&&!isNeedRightZuo) {
						futsExerciseApplyPacket.putString("futures_direction", "4");
						if (lockNum >= Integer.parseInt(num)) {
							futsExerciseApplyPacket.putString("apply_amount", num);
						} else {			
							isNeedRightZuo = true;
							futsExerciseApplyPacket.putString("apply_amount", "" + lockNum);
						}
					}else if(isNeedRightZuo){
						futsExerciseApplyPacket.putString("futures_direction", "2");
						// The remainder is recomputed from the current quantity text and tag, so
						// both must still hold the values used for the first part.
						futsExerciseApplyPacket.putString("apply_amount", (""+(Integer.parseInt(num)-lockNum)));
						isNeedRightZuo = false;
					} else {
						futsExerciseApplyPacket.putString("futures_direction", "2");
						futsExerciseApplyPacket.putString("apply_amount", "" + num);

					}
				} else {
					futsExerciseApplyPacket.putString("futures_direction", "2");
					futsExerciseApplyPacket.putString("apply_amount", "" + num);

				}
				// These fields are the same for every exercise request; the account is taken from
				// the displayed account text.
				futsExerciseApplyPacket.putString("hedge_type", "0");
				futsExerciseApplyPacket.putString("auto_drop_flag", "1");
				futsExerciseApplyPacket.putString("apply_reserve_flag", "0");
				futsExerciseApplyPacket.putString("position_flag", "1");
				futsExerciseApplyPacket.putString("futures_account",
						tradeCode.getText().toString());
				RequestAPI.sendRequest(futsExerciseApplyPacket, mHandler);
			}
		}

	}

	// 放弃行权
	public void sendFutureOptionAbandonExercise() {
		HsLog.debug("test", "dfdsf");
		// The checks are the same as for exercise, but isSecondSend is set only in the
		// counter-type branches below, and that decides whether mHandler treats the reply as
		// final.
		if (Tool.isEmpty(optionCode.getText().toString())) {
			showToast("请选择期权合约");
			return;
		}

		if (Tool.isEmpty(tradeNum.getText().toString())
				|| "0".equals(tradeNum.getText().toString())) {
			showToast("输入正确的数量");
		} else {
			String enableNumy = tradeEableNum.getText().toString();
			String num = tradeNum.getText().toString();
			if (Tool.isNumeric(enableNumy) && Tool.isNumeric(num) && Integer.parseInt(enableNumy) < Integer.parseInt(num)) {
				showToast("可行权数量不足");
			} else {
				FutsExerciseApplyPacket futsExerciseApplyPacket = new FutsExerciseApplyPacket();
				CodeMessage codeMessage = Tool
						.getCodeMessage(optionCode.getText().toString());
				if(codeMessage==null){
					return;
				}
				String zhengquanType = codeMessage.getExchangeType();

				// Counter types "3" and "1": F3 splits like exercise but with rights_type "0", F1
				// sends the whole quantity, and F2 sends enableAmount minus the quantity with
				// rights_type "1"; any other exchange type gets no direction or amount.
				if (WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession().getCounterType()
						.equals("3")
						|| WinnerApplication.getInstance()
								.getTradeInfoConfig().getCurrentSession().getCounterType()
								.equals("1")) {
					isSecondSend = true;
					 if(zhengquanType.equals("F3")){
						int lockNum = todayOpenAmount();
						if (lockNum > 0&&!isNeedWaiverRightZuo) {
							futsExerciseApplyPacket.putString("futures_direction", "4");
							if (lockNum >= Integer.parseInt(num)) {
								futsExerciseApplyPacket.putString("apply_amount", num);
							} else {			
								isNeedWaiverRightZuo = true;
								futsExerciseApplyPacket.putString("apply_amount", "" + lockNum);
							}
						}else if(isNeedWaiverRightZuo){
							futsExerciseApplyPacket.putString("futures_direction", "2");
							futsExerciseApplyPacket.putString("apply_amount", (""+(Integer.parseInt(num)-lockNum)));
							isNeedWaiverRightZuo = false;
						} else {
							futsExerciseApplyPacket.putString("futures_direction", "2");
							futsExerciseApplyPacket.putString("apply_amount", "" + num);

						}
						futsExerciseApplyPacket.putString("rights_type", "0");

					 }else if("F1".equals(zhengquanType)){
							 futsExerciseApplyPacket.putString("futures_direction", "2");
						     futsExerciseApplyPacket.putString("apply_amount", "" + num);
						     futsExerciseApplyPacket.putString("rights_type", "0");
					 }else if ("F2".equals(zhengquanType)) {
				         futsExerciseApplyPacket.putString("futures_direction", "2");
				       		futsExerciseApplyPacket.putString("rights_type", "1");
				       		futsExerciseApplyPacket.putString("apply_amount", "" + (Integer.parseInt(enableAmount)-Integer.parseInt(num)));
					} 
				}
				// Counter types "2" and "4": F1 and F3 both use the today-open split; F2 sends a
				// zero amount while isSecondSend is false and, once mHandler sees that reply
				// succeed, enableAmount minus the quantity.
				if (WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession().getCounterType()
						.equals("2")
						|| WinnerApplication.getInstance()
								.getTradeInfoConfig().getCurrentSession().getCounterType()
								.equals("4")) {
					 if ("F1".equals(zhengquanType)||zhengquanType.equals("F3")) {
					     isSecondSend = true;
					     int lockNum = todayOpenAmount();
					     if (lockNum > 0&&!isNeedWaiverRightZuo) {
					    	 futsExerciseApplyPacket.putString("futures_direction", "4");
					    	 if (lockNum >= Integer.parseInt(num)) {
					    		 futsExerciseApplyPacket.putString("apply_amount", num);
					    	 } else {			
					    		 isNeedWaiverRightZuo = true;
					    		 futsExerciseApplyPacket.putString("apply_amount", "" + lockNum);
					    	 }
					     }else if(isNeedWaiverRightZuo){
					    	 futsExerciseApplyPacket.putString("futures_direction", "2");
					    	 futsExerciseApplyPacket.putString("apply_amount", (""+(Integer.parseInt(num)-lockNum)));
					    	 isNeedWaiverRightZuo = false;
					     } else {
					    	 futsExerciseApplyPacket.putString("futures_direction", "2");
					    	 futsExerciseApplyPacket.putString("apply_amount", "" + num);
					     }
					     futsExerciseApplyPacket.putString("rights_type", "0");
				        }
				     if ("F2".equals(zhengquanType)) {
				    	 if(!isSecondSend){
				    		  futsExerciseApplyPacket.putString("futures_direction", "2");
							        futsExerciseApplyPacket.putString("rights_type", "1");
							        futsExerciseApplyPacket.putString("apply_amount", "0");
				    	 }else{
				    		 futsExerciseApplyPacket.putString("futures_direction", "2");
					        futsExerciseApplyPacket.putString("rights_type", "1");
					        // apply_amount is left out when enableAmount is empty.
					        if(!Tool.isEmpty(enableAmount))
							  futsExerciseApplyPacket.putString("apply_amount", "" + (Integer.parseInt(enableAmount)-Integer.parseInt(num)));
				    	 }
					  
					 }
		     }

				// The fields shared by every abandon request are added after the branch-specific
				// ones; a counter type outside "1" to "4" sends only these.
				futsExerciseApplyPacket.setContractCode(optionCode
						.getText().toString());
				futsExerciseApplyPacket.setFutuExchType(zhengquanType);
				futsExerciseApplyPacket.putString("hedge_type", "0");
				futsExerciseApplyPacket.putString("auto_drop_flag", "1");
				futsExerciseApplyPacket.putString("apply_reserve_flag", "0");
				futsExerciseApplyPacket.putString("position_flag", "1");
				futsExerciseApplyPacket.putString("futures_account",
						tradeCode.getText().toString());
				
				RequestAPI.sendRequest(futsExerciseApplyPacket, mHandler);
			}
		}
	}
	
	/**
	 * handler object to get system time
	 */
	HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			// Only replies with subsystem 104 and function 203 are read; their timestamp replaces
			// SysTime, which the expiry check compares with expire_date.
			if (event.getSubSystemNo() == 104) {
				if (event.getFunctionId() == 203) {
					byte[] nmessageBody = event.getMessageBody();
					MacsGetSysTimePacket packet = new MacsGetSysTimePacket(
							nmessageBody);
					String tt = packet.getTimeStamp();
					SysTime = Tool.toDateString(tt);
				}
			}
		}

		@Override
		public void errorResult() {
		}
	};

	/**
	 * Removes from the query passed in every row whose fourth filled column trims to "0", and
	 * returns that same query; rows with fewer than four filled columns are kept.
	 */
	final TradeQuery deleteEmptyRow(TradeQuery query) {

		int rowCount = query.getRowCount();
		
		HashMap<Integer, Integer> rows = new HashMap<Integer, Integer>();
		
		if (rowCount < 1)
			return query;
		
		String strBalance = "";
		int index = 0;
		
		for (int i = 0; i < rowCount; i++)
		{
			query.setRowIndex(i);
			
			strBalance = "";
			int[] filledColumns = query.getFilledColumnsRow2();
			
			if(filledColumns.length>3){
				strBalance = Tool.valueToString(query.getFieldValue(filledColumns[3])).trim();
			}
			
			if("0".equals(strBalance))
			{
				// rows maps 0, 1, 2 and so on to the matching row numbers in ascending order, so
				// it works like a list.
				rows.put(index, i);
				index++;
			}
			
		}
		
		// 从后往前删除，避免行号变化
		for(int i= (rows.size()-1);i>=0;i--)
		{
			// For example, matches at rows 1 and 3 delete row 3 first, so row 1 still names the
			// same row.
			query.deleteRow(rows.get(i));
		}
		
		return query;
	}


	/** The today-open amount held in the view tag, 0 when it is empty or missing. */
	private int todayOpenAmount() {
		// The tag is the today_open_amount string set in setFutureOptionMessage and is trimmed
		// before parsing, so " 5 " gives 5.
		String tag = (String) tradeEableNum.getTag();
		return tag == null || tag.trim().length() == 0 ? 0 : Integer.parseInt(tag.trim());
	}

	/** The session's first trading account on the exchange, "" when it has none. */
	private static String firstFuturesAccount(String exchangeType) {
		// Exchange types map to account lists on the session; a null map is handled as well as a
		// missing key.
		java.util.Map<String, java.util.List<String>> accounts = WinnerApplication.getInstance()
				.getTradeInfoConfig().getCurrentSession().getFuturesAccounts();
		java.util.List<String> list = accounts == null ? null : accounts.get(exchangeType);
		return list == null || list.isEmpty() ? "" : list.get(0);
	}
}
