/*
 * Activity that lets a signed-in trading user change one of their passwords. On creation it reads
 * the trade type from the current session, builds the list of password kinds that the trade
 * configuration enables, and wires the views. Submit checks the three fields and maps the chosen
 * label to a type code. It then shows a progress dialog and a confirmation dialog, and confirming
 * sends RequestAPI.changePassword with mHandler. mHandler decodes the reply by trade type and
 * function id; on success it may update the session password, clears the fields, and then logs out
 * or finishes. The static instance points at the live activity until onDestroy.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.margin.MarginChangeUserPwdPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionChangeUserPwdPacket;
import com.wellebex.armo.sdk.common.busi.trade.other.OtherChangePasswordPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.ModifyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.key.Keys;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 修改密码
 */
public class PasswordActivity extends TradeAbstractActivity {
	EditText mOldPwdET, mNewPwdET, mCheckPwdET;
	private View mPwdTypeTableRow;
	private Button mBtnSubmit;
	TextView mPwdTypeSpinner;
	String oldpwd;
	String newpwd;
	String checkpwd;
	String type;
	CharSequence[] pwdTypeArr = null;
	/**
	 * Trade type id of the current session; stays 1 when onWellebexCreate finds no current
	 * session. It selects both the password list built in setPasswordType and the reply branch
	 * taken in mHandler.
	 */
	int mTradeType = 1;
	Dialog mDialog;
	/**
	 * Label of the password kind being submitted, kept so the success message can name it after
	 * the reply arrives.
	 */
	CharSequence mSubmitPwdType = null;
	ArrayList<String> pwdTypeList;
	/**
	 * Set in onWellebexCreate and cleared in onDestroy, so it is null whenever no PasswordActivity
	 * is alive.
	 */
	public static PasswordActivity instance = null;
	BottomDialog bottomDialog;
	/**
	 * Index into pwdTypeList, set only by onItemClick; the spinner's bottom-dialog callback does
	 * not change it. Success branches copy the new password into the session only while it is 0.
	 */
	public int passType = 0;
	private ArrayList<String> passTypeList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title styling runs after super.onCreate, which triggers onWellebexCreate and the layout
		// setup first.
		titleWidget.setBackgroundColor(Color.WHITE);
		titleTv.setTextColor(Color.rgb(51, 51, 51));
		mytitlelayout.setPadding(0, Tool.dip2px(20.0F), 0, 0);

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_password_activity);
		instance = this;
		mTradeType = 1;
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null)
			mTradeType = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId();
		// setPasswordType must run before loadViews, because loadViews returns early when
		// pwdTypeList is empty.
		setPasswordType();
		loadViews();
		gestureDetector = new GestureDetector(this, gestureListener);
	}

	private void setPasswordType() {
		pwdTypeList = new ArrayList<>();
		// For trade type 3, each of the three labels is added only when its function id is
		// enabled; the list order is trading, fund, communication.
		if (mTradeType == 3) {
			//融资融券的密码
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-9-6-1")) {
				pwdTypeList.add("交易密码");
			}
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-9-6-2")) {
				pwdTypeList.add("资金密码");
			}
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-9-6-3")) {
				pwdTypeList.add("通讯密码");
			}
		} else if (mTradeType == 4) {
			// For trade type 4 the labels are configured item names rather than the fixed strings,
			// so the submit mapping gives such a name type "1" unless it equals one of the fixed
			// labels.
			for (TradeSysConfig.TradeSysConfigItem item : WinnerApplication.getInstance().getTradeSysConfig().getItems("option", "1-21-2", null)) {
				pwdTypeList.add(item.getName());
			}
		} else {
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-2")) {
				pwdTypeList.add("交易密码");
			}
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-12")) {
				pwdTypeList.add("资金密码");
			}
			if (WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-16")) {
				pwdTypeList.add("通讯密码");
			}
		}

	}

	private void setSoftInputListener() {
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.setScrollView(sv);
		mSoftKeyBoardForEditText.addEditText(mOldPwdET);
		mSoftKeyBoardForEditText.addEditText(mNewPwdET);
		mSoftKeyBoardForEditText.addEditText(mCheckPwdET);
	}

	private void loadViews() {
		mOldPwdET = (EditText) findViewById(R.id.oldpwd);
		mOldPwdET.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		mNewPwdET = (EditText) findViewById(R.id.newpwd);
		mNewPwdET.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		mCheckPwdET = (EditText) findViewById(R.id.checkpwd);
		mCheckPwdET.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		mPwdTypeTableRow = findViewById(R.id.tr_pwd_type);
		mPwdTypeSpinner = (TextView) findViewById(R.id.pwdTypeSpinner);
		// With no enabled password kinds, neither the type selector nor the submit button gets a
		// listener, so the screen cannot send a request.
		if (null == pwdTypeList || pwdTypeList.size() == 0)
		{
			return;
		}
		if (pwdTypeList.size() > 0)
			mPwdTypeSpinner.setText(pwdTypeList.get(0));
		// A non-empty "show_types" extra overrides the first list entry as the shown label and
		// hides the type row, so the user cannot pick another kind.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("show_types"))) {
			mPwdTypeSpinner.setText(getIntent().getStringExtra("show_types"));
			mPwdTypeTableRow.setVisibility(View.GONE);
		}
		mPwdTypeSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bottomDialog = new BottomDialog(WinnerApplication.getAppContext(), false);
				switch (v.getId()) {
				case R.id.pwdTypeSpinner:
					bottomDialog.setItems(pwdTypeList);
					BottomDialog.Dialogcallback o = new BottomDialog.Dialogcallback() {

						@Override
						public void dialogdo(int id) {
							// Picking a different kind clears all three fields, so passwords typed
							// for one kind are never sent for another.
							mPwdTypeSpinner.setText(pwdTypeList.get(id));

							mOldPwdET.setText("");
							mNewPwdET.setText("");
							mCheckPwdET.setText("");
						}

					};
					bottomDialog.setDialogCallback(o);
					bottomDialog.show();
					break;
				default:
					break;
				}
			}
		});
		mBtnSubmit = (Button) findViewById(R.id.submit_ok_button);
		if ("1".equals(WinnerApplication.getInstance().getParamConfig().getString("app_theme_style"))) {
			mBtnSubmit.setBackgroundResource(R.drawable.submit_shape_blue);
		}
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The values are copied into fields because the confirm listener reads them later,
				// after this method has returned.
				oldpwd = mOldPwdET.getText().toString();
				newpwd = mNewPwdET.getText().toString();
				checkpwd = mCheckPwdET.getText().toString();
				if (TextUtils.isEmpty(oldpwd)) {
					showToast("请输入旧密码!");
					return;
				}
				if (TextUtils.isEmpty(newpwd)) {
					showToast("请输入新密码!");
					return;
				}
				if (TextUtils.isEmpty(checkpwd)) {
					showToast("请输入确认密码!");
					return;
				}
				// A mismatch or a reused password clears all three fields, not just the offending
				// one, and stops before any dialog is shown.
				if (!newpwd.equals(checkpwd)) {
					showToast("密码输入不一致,请重试!");
					mOldPwdET.setText("");
					mNewPwdET.setText("");
					mCheckPwdET.setText("");
					return;
				}
				if (newpwd.equals(oldpwd)) {
					showToast("新旧密码不能相同,请重试!");
					mOldPwdET.setText("");
					mNewPwdET.setText("");
					mCheckPwdET.setText("");
					return;
				}
				String submitPwdTypeStr = mPwdTypeSpinner.getText().toString();
				type = null;
				// Label to type code: communication password gives "3" and trading password gives
				// "2". Any other text, such as the fund password or a type 4 item name, falls
				// through to "1".
				if ("通讯密码".equals(submitPwdTypeStr)) {
					type = "3";
				} else if ("交易密码".equals(submitPwdTypeStr)) {
					type = "2";
				} else {
					type = "1";
				}
				mSubmitPwdType = submitPwdTypeStr;
				// The progress dialog opens before the confirmation dialog and stays open under
				// it. The cancel button dismisses it, and mHandler dismisses it on any
				// network-event reply.
				mDialog = CustomDialog.createProgressDialog(PasswordActivity.this, "");
				mDialog.show();
				
				FutureTradeDialog.getInstance().init(PasswordActivity.this, 18, "确认修改密码?");
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// checkpwd is passed first and oldpwd second; keep this order in line with
						// RequestAPI.changePassword's parameters.
						RequestAPI.changePassword(checkpwd,oldpwd, newpwd, mTradeType, type, mHandler);
						FutureTradeDialog.getInstance().dismiss();
					}
				});
				FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancelling clears the fields and sends nothing.
						FutureTradeDialog.getInstance().dismiss();
						mDialog.dismiss();
						mNewPwdET.setText("");
						mOldPwdET.setText("");
						mCheckPwdET.setText("");

					}
				});
				FutureTradeDialog.getInstance().show();
			}

		});

	}

	@SuppressLint("HandlerLeak")
	HsHandler mHandler = new HsHandler() {

		@Override
		public void errorResult() {

		}

		@Override
		public void hsHandleMessage(final Message msg) {

		}

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			runOnUiThread(new Runnable() {
				public void run() {
					if (msg.obj != null && (msg.obj instanceof INetworkEvent)) {
						mDialog.dismiss();
						INetworkEvent event = (INetworkEvent) msg.obj;
						// A zero return code only means the call came back. Success still depends
						// on the packet's error number being "0", and a trade-type/function-id
						// pair with no branch here just closes the progress dialog.
						if (event.getReturnCode() == 0) {
							int functionId = event.getFunctionId();
							byte[] messageBody = event.getMessageBody();
							if (mTradeType == 1 && functionId == 201) {
								if (messageBody != null) {
									ModifyPacket packet = new ModifyPacket(messageBody);
									if (packet.getDataset() != null) {
										// A non-"0" error number shows the server's error text and
										// keeps the typed fields. A null dataset shows nothing at
										// all.
										if (!"0".equals(packet.getErrorNo())) {
											Toast.makeText(PasswordActivity.this, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
										} else {
											if (passType == 0) {
												// The new password is read from mNewPwdET before the
												// fields are cleared a few lines below; reversing
												// that order would store an empty password in the
												// session.
												WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(mNewPwdET.getText().toString());
											}
											String mString = mSubmitPwdType + "修改成功";
											FutureTradeDialog.getInstance().init(PasswordActivity.this, 0, mString);
											FutureTradeDialog.getInstance().show();
											mOldPwdET.setText("");
											mNewPwdET.setText("");
											mCheckPwdET.setText("");
											// After a successful change the trade session is
											// logged out, so the user has to sign in again with
											// the new password.
											logoutTrade();
										}
									}
								}
							} else if (mTradeType == 1 && functionId == 28018) {
								if (messageBody != null) {
									OtherChangePasswordPacket packet = new OtherChangePasswordPacket(messageBody);
									if (packet.getDataset() != null) {

										if (!"0".equals(packet.getErrorNo())) {
											Toast.makeText(PasswordActivity.this, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
										} else {
											if (passType == 0) {
												WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(mNewPwdET.getText().toString());
											}
											String mString = mSubmitPwdType + "修改成功";
											FutureTradeDialog.getInstance().init(PasswordActivity.this, 0, mString);
											FutureTradeDialog.getInstance().show();
											mOldPwdET.setText("");
											mNewPwdET.setText("");
											mCheckPwdET.setText("");
											logoutTrade();
										}
									}
								}

							} else if (mTradeType == 2 && functionId == 28018) {

								if (messageBody != null) {
									FutsModifyClientPasswdPacket packet = new FutsModifyClientPasswdPacket(messageBody);
									if (packet.getDataset() != null) {

										if (!"0".equals(packet.getErrorNo())) {
											Toast.makeText(PasswordActivity.this, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
										} else {
											if (passType == 0& "交易密码".equals(mSubmitPwdType) ) {
												WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(mNewPwdET.getText().toString());
											}
											String mString = mSubmitPwdType + "修改成功";
											Tool.showToast(mString);
											if (passType == 0& "交易密码".equals(mSubmitPwdType) ) {
												mOldPwdET.setText("");
												mNewPwdET.setText("");
												mCheckPwdET.setText("");
												logoutTrade();
											} else {
												mOldPwdET.setText("");
												mNewPwdET.setText("");
												mCheckPwdET.setText("");
												finish();
											}
										}
									}
								}

							} else if (mTradeType == 3 && functionId == 201) {

								if (messageBody != null) {
									MarginChangeUserPwdPacket packet = new MarginChangeUserPwdPacket(messageBody);
									if (packet.getDataset() != null) {

										if (!"0".equals(packet.getErrorNo())) {
											Toast.makeText(PasswordActivity.this, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
										} else {
											if (passType == 0) {
												WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(mNewPwdET.getText().toString());
											}
											String mString = mSubmitPwdType + "修改成功";
											FutureTradeDialog.getInstance().init(PasswordActivity.this, 0, mString);
											FutureTradeDialog.getInstance().show();
											mOldPwdET.setText("");
											mNewPwdET.setText("");
											mCheckPwdET.setText("");
											logoutTrade();
										}
									}
								}

							} else if (mTradeType == 4 && functionId == 201) {

								if (messageBody != null) {
									OptionChangeUserPwdPacket packet = new OptionChangeUserPwdPacket(messageBody);
									if (packet.getDataset() != null) {

										if (!"0".equals(packet.getErrorNo())) {
											Toast.makeText(PasswordActivity.this, packet.getErrorInfo(), Toast.LENGTH_LONG).show();
										} else {
											if (passType == 0) {
												WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setPassword(mNewPwdET.getText().toString());
											}
											String mString = mSubmitPwdType + "修改成功";
											FutureTradeDialog.getInstance().init(PasswordActivity.this, 0, mString);
											FutureTradeDialog.getInstance().show();
											mOldPwdET.setText("");
											mNewPwdET.setText("");
											mCheckPwdET.setText("");
											logoutTrade();
										}
									}
								}
							}
						} else {
							// A non-zero return code clears every field and shows the event's own
							// error text instead of a packet's.
							mOldPwdET.setText("");
							mNewPwdET.setText("");
							mCheckPwdET.setText("");
							Toast.makeText(PasswordActivity.this, event.getErrorInfo(), Toast.LENGTH_LONG).show();
						}
					}
				}
			});
		}
	};
	private GestureDetector gestureDetector;

	/**
	 * Called with the chosen index; it only acts for the push_down1 view. passType must be a valid
	 * index into pwdTypeList, or get() throws.
	 */
	public void onItemClick(int passType, View v, int viewId) {
		if (viewId == R.id.push_down1) {
			this.passType = passType;
			mPwdTypeSpinner.setText(pwdTypeList.get(passType));
		}
	}

	GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Finishes on a rightward swipe of at least 50 px whose horizontal speed beats the
			// vertical one. For example, x going from 100 to 180 with velocityX 900 and velocityY
			// 200 closes the screen. Leftward swipes are ignored.
			if (e2.getX() - e1.getX() >= 50 && Math.abs(velocityX) > Math.abs(velocityY)) {
				PasswordActivity.this.finish();
			}
			// Returning true marks every fling as consumed, whether or not it closed the screen.
			return true;
		}
	};

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.menu_mima);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The keyboard field is forced to QWERTY before the superclass sees the new configuration.
		newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		};
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		};
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		// Touches reach the swipe detector only when swipe-back is enabled. The event is always
		// passed on to the normal dispatch as well, so fields and buttons still get it.
		if (Keys.SWIPE_BACK_ENABLED)
			if (gestureDetector != null)
				gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When LoginActivity.isNeedPassWordType is set, leaving this screen logs out the trade
		// session and clears the flag. It then forwards to "1-21-1", carrying on any "stock_key"
		// and non-blank "from_activity_id" extras that came with this screen's intent.
		if (LoginActivity.isNeedPassWordType) {
			WinnerApplication.getInstance().getTradeInfoConfig().logout();
			LoginActivity.isNeedPassWordType = false;
			Stock mStock = (Stock) getIntent().getSerializableExtra("stock_key");
			String from_activity_id = getIntent().getStringExtra("from_activity_id");
			Intent intent = new Intent();
			if(mStock != null){
				intent.putExtra("stock_key", mStock);
			}
			if(!Tool.isTrimEmpty(from_activity_id))
				intent.putExtra("from_activity_id", from_activity_id);
			ForwardUtils.forward(this, "1-21-1", intent);
		}
	}

	@Override
	public void handleLeftHomeButton() {
		super.handleLeftHomeButton();
		// Same logout-and-forward path as onBackPressed, for the title bar's home button.
		if (LoginActivity.isNeedPassWordType) {
			WinnerApplication.getInstance().getTradeInfoConfig().logout();
			LoginActivity.isNeedPassWordType = false;
			Stock mStock = (Stock) getIntent().getSerializableExtra("stock_key");
			String from_activity_id = getIntent().getStringExtra("from_activity_id");
			Intent intent = new Intent();
			if(mStock != null){
				intent.putExtra("stock_key", mStock);
			}
			if(!Tool.isTrimEmpty(from_activity_id))
				intent.putExtra("from_activity_id", from_activity_id);
			ForwardUtils.forward(this, "1-21-1", intent);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static reference keeps it from pointing at a destroyed activity.
		instance = null;
	}
}
