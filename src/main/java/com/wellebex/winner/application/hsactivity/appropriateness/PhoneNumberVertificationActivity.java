/*
 * Collects the mobile number and the SMS code before the risk questionnaire. The send button asks
 * for a code for the typed number, and the handler only reports the reply as a toast. The submit
 * button passes both fields as extras to the questionnaire page and closes this page. The two
 * steps are not linked, so submit reads whatever number the field holds at that moment.
 */
package com.wellebex.winner.application.hsactivity.appropriateness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * Before the risk assessment: the client's mobile number and the SMS code sent to it (65040);
 * then the questionnaire (2-7-3) opens with both.
 */
public class PhoneNumberVertificationActivity extends AbstractActivity {
	private EditText phoneEdit;
	private EditText codeEdit;

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message is cast to INetworkEvent, because this handler only receives the
			// replies to the send request.
			INetworkEvent event = (INetworkEvent) msg.obj;
			// The send counts as successful only when the return code is 0 and the error number is
			// "0". Otherwise the reply's error text is shown.
			if (event.getReturnCode() == 0 && "0".equals(event.getErrorNo())) {
				showToast("短信已发送");
			} else {
				showToast(event.getErrorInfo());
			}
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.phone_number_verification_activity);
		phoneEdit = (EditText) findViewById(R.id.verification_phone);
		codeEdit = (EditText) findViewById(R.id.verification_code);
		findViewById(R.id.verification_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = phoneEdit.getText().toString().trim();
				// The trimmed number must be exactly 11 characters long; its contents are not
				// checked.
				if (phone.length() != 11) {
					showToast("请输入正确的手机号码");
					return;
				}
				TablePacket packet = new TablePacket(103, 65040);
				packet.putString("mobile_tel", phone);
				RequestAPI.sendTradeRequest(packet, handler);
			}
		});
		findViewById(R.id.verification_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a non-empty code is required here. The phone number is not checked again on
				// submit.
				if (TextUtils.isEmpty(codeEdit.getText())) {
					showToast("请输入验证码");
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("mobile_tel", phoneEdit.getText().toString().trim());
				intent.putExtra("mobile_code", codeEdit.getText().toString().trim());
				ForwardUtils.forward(PhoneNumberVertificationActivity.this, "2-7-3", intent);
				// The page finishes right after forwarding, so going back from the questionnaire
				// does not return here.
				finish();
			}
		});
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "手机号验证";
	}
}
