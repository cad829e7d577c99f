package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCerterMsgTypeDate;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ChannelUtil;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.TagAliasCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * App-user login (page 1-50-4, the target of every "please log in" branch): mobile number and
 * password against the user centre (/client/login). Then the user's head image, accounts, wealth
 * holdings and e-mail are looked up, the message types registered for push, and the page the
 * login was asked for opens (next_activity_id).
 */
public class LightUserLoginActivity extends AbstractActivity {
	/** The message types the user has push turned on for (JPush tags). */
	static List<String> strOpen = new ArrayList<String>();

	EditText phoneEdit;
	EditText passwordEdit;
	String chanl;
	String KHBS;
	String clientIdt = "";
	String fund_account;
	String name;
	String userID;
	String nextId;
	String next_next_id;
	String title;
	String condition_url;
	Stock stock;
	int position = -1;
	List<MessageCerterMsgTypeDate> mMessageCerterMsgTypeDate = new ArrayList<MessageCerterMsgTypeDate>();
	Handler mHandler2 = new LightUserLoginActivity$11(this);
	TagAliasCallback mAliasCallback = new LightUserLoginActivity$12(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.light_user_login_activity);
		Intent intent = getIntent();
		nextId = intent.getStringExtra("next_activity_id");
		next_next_id = intent.getStringExtra("next_next_activity_id");
		title = intent.getStringExtra("title");
		condition_url = intent.getStringExtra("URL");
		stock = (Stock) intent.getSerializableExtra("stock_key");
		position = intent.getIntExtra("curPosition", -1);
		chanl = Tool.getChannelId();
		phoneEdit = (EditText) findViewById(R.id.light_login_phone);
		passwordEdit = (EditText) findViewById(R.id.light_login_password);
		phoneEdit.setText(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone"));
		findViewById(R.id.light_login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "登录";
	}

	void login() {
		final String phone = phoneEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (phone.length() == 0 || password.length() == 0) {
			Tool.showToast("手机号和密码不能为空");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("password", password);
		params.put("channel", chanl);
		params.put("op_station", Tool.getOpStation());
		showProgressDialog();
		OkHttpUtils.postForm(ServerAddr.loginServer, params, new FailureCallback() {
			@Override
			public void onFailure(Call call, IOException e) {
				super.onFailure(call, e);
				dismissProgressDialog();
				Tool.showMessage("请求失败，请稍后重试");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				dismissProgressDialog();
				String body = response.body().string();
				JSONObject result = TextUtils.isEmpty(body) ? null : JSONObject.parseObject(body);
				if (!response.isSuccessful() || result == null || result.getString("client_id") == null) {
					String error = result == null ? null : result.getString("error_info");
					Tool.showMessage(TextUtils.isEmpty(error) ? "登录失败!" : error);
					return;
				}
				onLoggedIn(phone, result.getString("client_id"), result.getString("access_token"));
				super.onResponse(call, response);
			}
		});
	}

	/** Keeps the user's identity and starts the look-ups that end in forward(). */
	void onLoggedIn(String phone, String clientId, String accessToken) {
		WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", clientId);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", accessToken);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", phone);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_auto_login", "true");
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("access_token", accessToken);
		OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, new LightUserLoginActivity$3(this), headers, new LightUserLoginActivity$4(this));
		OkHttpUtils.getWithHeaders(ServerAddr.postloginServer, new LightUserLoginActivity$5(this, clientId, phone), headers,
				new LightUserLoginActivity$6(this, clientId));
		QueryMsgType();
	}

	/** The wealth holdings (CRM); a holder is asked for the e-mail next. */
	void getCRMHold() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		OkHttpUtils.postJson(WinnerApplication.getInstance().getParamConfig().getString("yalc_crm_http_address")
				+ "/CustomerInfoController/selectCustomShares", new HashMap<String, String>(),
				new HashMap<String, String>(params), new JSONObject(), new LightUserLoginActivity$18(this));
	}

	/** Whether the wealth account has an e-mail; without one the user is asked for it (9065). */
	void queryEmail() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id_no", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
		OkHttpUtils.postForm(RiskRequset.query_email_server, params, new LightUserLoginActivity$19(this));
	}

	/** The message types of the user (push tags). */
	void QueryMsgType() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		OkHttpUtils.getWithParams(ServerAddr.server + "/msg/type/client/query", params, new LightUserLoginActivity$7(this));
	}

	/** Tags the device with the message types the user has push on for, aliased by client id. */
	void RegisterNotice(List<MessageCerterMsgTypeDate> types) {
		strOpen.clear();
		for (MessageCerterMsgTypeDate type : types) {
			if ("1".equals(type.getIs_push())) {
				strOpen.add(type.getMsg_type());
			}
		}
		mHandler2.sendMessage(mHandler2.obtainMessage(1001, WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2")));
	}

	/** The accounts bound to the user, then the page the login was for. */
	void forward() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		params.put("app_type", "115");
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
		OkHttpUtils.getWithHeaders(ServerAddr.server + "/clienttrans/query", params, headers,
				new LightUserLoginActivity$8(this, nextId == null ? "" : nextId));
	}

	BindAccountModel getBindDataFromJson(JSONObject json) {
		BindAccountModel model = new BindAccountModel();
		model.setAppClientId(json.getString("app_client_id"));
		model.setFundAccount(json.getString("fund_account"));
		model.setAppType(json.getString("app_type"));
		model.setClientName(json.getString("client_name"));
		model.setIdKind(json.getString("id_kind"));
		model.setIdNo(json.getString("id_no"));
		model.setCountType(json.getString("count_type"));
		model.setTradingDesks(json.getString("trading_desks"));
		return model;
	}

	/** The registration channel (KHBS) becomes the app's channel once it is known. */
	void updateInviteRegisterType() {
		if (!TextUtils.isEmpty(KHBS)) {
			ChannelUtil.setChannel(KHBS);
		}
	}

	/** Logins from now on name the channel the user registered through. */
	void getKaihu() {
		if (!TextUtils.isEmpty(ChannelUtil.getChannel())) {
			chanl = ChannelUtil.getChannel();
		}
	}
}
