/*
 * Runs a return-visit check that confirms the user's phone by SMS code before opening the
 * questionnaire page in HtmlActivity. The phone comes from the intent, or else from the runtime
 * config. If the intent has none, an account query also starts, and its reply sets the phone and
 * opens the page directly. Requesting a code sets hasSend and starts a 60-second countdown on the
 * code button. Submitting needs hasSend and a non-empty code, then checks the code remotely.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.model.RequestModel.QuestionModel;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class BackVisitActivity extends AbstractActivity implements View.OnClickListener {
	String mobile_tel;
	TextView tvPhone;
	private TextView tvName;;
	private TextView tvSfz;

	/**
	 * Set only by mHandler3; the submit button refuses to proceed until it is true.
	 */
	boolean hasSend = false;
	private EditText tvCode;
	Button btnCode;
	private Button btnSubmit;
	private CountDownTimer timer;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.activity_back_visit);
		mobile_tel = getIntent().getStringExtra("mobile_tel");
		// 获取不到电话号时，查询账户信息
		if (TextUtils.isEmpty(mobile_tel)) {
			// The reply is handled after this method returns, by which point intiView has assigned
			// tvPhone. A successful reply stores fund account and client id in QuestionModel's
			// static fields, shows the phone, then opens the questionnaire and closes this screen
			// without any code check. A non-zero return code or null event leaves the screen as it
			// is.
			QuestionModel.queryFutureLevelWithHandler(this, new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					INetworkEvent networkEvent = (INetworkEvent) msg.obj;
					if (null != networkEvent) {
						if (networkEvent.getReturnCode() == 0) {
							TablePacket mPacket = new TablePacket(networkEvent.getMessageBody());
							QuestionModel.fundAccount = mPacket.getStringValue("fund_account");
							QuestionModel.clientId = mPacket.getStringValue("client_id");
							mobile_tel = mPacket.getStringValue("mobile_tel");
							tvPhone.setText(mobile_tel);

							Intent toIntent = new Intent(BackVisitActivity.this, HtmlActivity.class);
							toIntent.putExtra("key_url", QuestionModel.buildReturnVisitUrl());
							toIntent.putExtra("activity_title_key", "问卷回访");
							startActivity(toIntent);
							finish();
						}
					}

				}
			});
		}
		intiView();
	}

	private void intiView() {
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvSfz = (TextView) findViewById(R.id.tv_sfz);

		tvCode = (EditText) findViewById(R.id.edit_safetyx);
		btnCode = (Button) findViewById(R.id.button_safetyx);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
		btnCode.setOnClickListener(this);

		// Still empty after the intent lookup, so the stored telephone is used; a later
		// account-query reply may overwrite it.
		if (Tool.isEmpty(mobile_tel)) {
			mobile_tel = WinnerApplication.getInstance().getRuntimeConfig()
					.getValue("user_telephone");
		}
		tvPhone.setText(mobile_tel);
		// Name and ID number come from the first bound account only, and stay blank when there is
		// none.
		if (null != MyUserInfoYA.bindAccountList && MyUserInfoYA.bindAccountList.size() > 0) {
			tvName.setText(MyUserInfoYA.bindAccountList.get(0).getClientName());
			tvSfz.setText(MyUserInfoYA.bindAccountList.get(0).getIdNo());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Order of checks: a code must have been requested first, then the field must be
			// non-empty.
			if (!hasSend) {
				Tool.showToast("请先获取验证码");
				break;
			}
			if (Tool.isEmpty(tvCode.getText().toString())) {
				Tool.showToast("请输入验证码");
				break;
			}
			QuestionModel.checkVerifyCode(mobile_tel, tvCode.getText().toString(), new FailureCallback() {
				@Override
				public void onFailure(Call call, IOException e) {
					super.onFailure(call, e);
					Tool.showToast("请求失败，请稍后重试");
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Only a successful HTTP status opens the questionnaire; other statuses fall
					// through to the base callback with no toast here.
					if (response.isSuccessful()) {
						Intent toIntent = new Intent(BackVisitActivity.this, HtmlActivity.class);
						toIntent.putExtra("key_url", QuestionModel.buildReturnVisitUrl());
						toIntent.putExtra("activity_title_key", "问卷回访");
						startActivity(toIntent);
						finish();
					}
					super.onResponse(call, response);
				}
			});
			break;
		case R.id.button_safetyx:
			QuestionModel.sendVerifyCode(mobile_tel, getResources().getString(R.string.app_name), mHandler3);
			break;

		default:
			break;
		}
	}

	/**
	 * Cancelling any running timer first keeps repeated taps from running two countdowns on the
	 * same view. The view shows whole seconds left, so 59,999 ms left shows "59". It stays
	 * disabled until onFinish restores the given text and re-enables it.
	 */
	final void startCount(final TextView view, final String finish) {
		if (timer != null) {
			timer.cancel();
		}
		timer = new CountDownTimer(60000L, 1000L) {

			@Override
			public void onTick(long millisUntilFinished) {
				view.setText(String.valueOf(millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				view.setText(finish);
				view.setFocusable(true);
				view.setEnabled(true);
			}
		};
		timer.start();

		view.setTextColor(WinnerApplication.getAppContext().getResources().getColor(R.color._89898b));
		view.setFocusable(false);
		view.setEnabled(false);

	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so its ticks no longer update this screen's button after it is
		// destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Any message, whatever its content, counts as a sent code: it sets hasSend, shows the success
	 * toast and starts the countdown.
	 */
	private Handler mHandler3 = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			hasSend = true;
			Tool.showToast("验证码发送成功");
			startCount(btnCode, "重新获取");
		}
	};

}
