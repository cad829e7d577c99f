package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCerterMsgTypeDate;
import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ChannelUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.TagAliasCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * App-user login (page 1-50-4, the target of every "please log in" branch): mobile number and
 * password (/client/login), or an SMS code (/client/loginbycode, which signs a new number up), against
 * the user centre; registration is the wealth login page's (NewYALoginActivity). Then the user's head
 * image, accounts, wealth holdings and e-mail are looked up, the message types registered for push,
 * and the page the login was asked for opens (next_activity_id), else the main screen.
 */
public class LightUserLoginActivity extends AbstractActivity {
	/** The message types the user has push turned on for (JPush tags). */
	static List<String> strOpen = new ArrayList<String>();
	/** The next pages LightUserLoginActivity$8 opens itself. */
	static final List<String> FORWARDED = Arrays.asList("1-50-1-1", "2-70", "1-90", "1-21-1");
	static final int REQUEST_REGISTER = 1;
	/** The one request queue of the friend service, kept for the process. */
	private static RequestQueue friendsQueue;

	EditText phoneEdit;
	EditText passwordEdit;
	EditText codeEdit;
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
		codeEdit = (EditText) findViewById(R.id.light_login_code);
		phoneEdit.setText(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone"));
		View.OnClickListener click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.light_login_button) {
					login();
				} else if (v.getId() == R.id.light_login_send_code) {
					sendCode();
				} else if (v.getId() == R.id.light_login_code_button) {
					loginByCode();
				} else if (v.getId() == R.id.light_login_register) {
					startActivityForResult(new Intent(LightUserLoginActivity.this, NewYALoginActivity.class), REQUEST_REGISTER);
				} else {
					new HsAlertDialog.Builder(LightUserLoginActivity.this).setMessage2("设置头像需要访问您的照片")
							.setNegativeButton("取消").setPositiveButton("允许", new LightUserLoginActivity$20(LightUserLoginActivity.this)).show();
				}
			}
		};
		for (int id : new int[]{R.id.light_login_button, R.id.light_login_send_code, R.id.light_login_code_button,
				R.id.light_login_register, R.id.light_login_head}) {
			findViewById(id).setOnClickListener(click);
		}
	}

	/** Registered or logged in on the wealth login page: the rest of the login runs here. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
			onLoggedIn(WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone"),
					WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"),
					WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"), new LightUserLoginActivity$4(this));
		}
	}

	/**
	 * The login is over (LightUserLoginActivity$8 ends it): the page it was asked for, unless $8
	 * opened it; without one the main screen, on Mine when it was there ($9).
	 */
	@Override
	public void finish() {
		if (!isFinishing() && WinnerApplication.getInstance().getRuntimeConfig().isLogin() && !FORWARDED.contains(nextId)) {
			String id = Tool.isEmpty(nextId) ? "1-4" : nextId;
			if (ActivityMapping.getInstance().getActivityStruct(id) != null) {
				final Intent next = new Intent();
				if (ActivityMapping.getInstance().getActivityStruct(id).getActivityClass() == HsMainActivity.class) {
					next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				final String page = id;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ForwardUtils.forward(LightUserLoginActivity.this, page, next);
						if (Tool.isEmpty(nextId)) {
							new LightUserLoginActivity$9(LightUserLoginActivity.this).run();
						}
					}
				});
			}
		}
		super.finish();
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
		post(ServerAddr.loginServer, params, phone, new LightUserLoginActivity$4(this));
	}

	/** The SMS code for the number; whatever the answer, the invite and the channel are looked up again ($17). */
	void sendCode() {
		sendCode(phoneEdit.getText().toString().trim(), chanl, new LightUserLoginActivity$17(this));
	}

	/** Asks the user centre to send phone its SMS code; the answer goes to callback. */
	static void sendCode(String phone, String channel, Callback callback) {
		if (phone.length() != 11) {
			Tool.showToast("请输入11位手机号");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("business_type", "0");
		params.put("channel", channel);
		OkHttpUtils.postForm(ServerAddr.verifyNumServer, params, callback);
	}

	/** Logs in with the SMS code; the user centre signs a new number up. */
	void loginByCode() {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		if (phone.length() == 0 || code.length() == 0) {
			Tool.showToast("手机号和验证码不能为空");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("auth_check_code", code);
		params.put("channel", chanl);
		params.put("op_station", Tool.getOpStation());
		post(ServerAddr.loginbycodeServer, params, phone, new LightUserLoginActivity$2(this));
	}

	/** A login request; its answer's client id and token log the user in, the head image answer going to avatar. */
	void post(String url, Map<String, String> params, final String phone, final Callback avatar) {
		showProgressDialog();
		OkHttpUtils.postForm(url, params, new FailureCallback() {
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
				JSONObject result;
				try {
					result = TextUtils.isEmpty(body) ? null : JSONObject.parseObject(body);
				} catch (RuntimeException e) {
					result = null;
				}
				if (!response.isSuccessful() || result == null || result.getString("client_id") == null) {
					String error = result == null ? null : result.getString("error_info");
					Tool.showMessage(TextUtils.isEmpty(error) ? "登录失败!" : error);
					return;
				}
				onLoggedIn(phone, result.getString("client_id"), result.getString("access_token"), avatar);
				super.onResponse(call, response);
			}
		});
	}

	/** Keeps the user's identity and starts the look-ups that end in forward(). */
	void onLoggedIn(String phone, String clientId, String accessToken, Callback avatar) {
		WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", clientId);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", accessToken);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", phone);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("mobile_tel", phone);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_auto_login", "true");
		WinnerApplication.getInstance().getRuntimeConfig().setValue("is_registed", "true");
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("access_token", accessToken);
		OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, new LightUserLoginActivity$3(this), headers, avatar);
		OkHttpUtils.getWithHeaders(ServerAddr.postloginServer, new LightUserLoginActivity$5(this, clientId, phone), headers,
				new LightUserLoginActivity$6(this, clientId));
		requestMsgTypes();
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

	/** The message types of the user (push tags); LightUserLoginActivity$7 keeps them. */
	void requestMsgTypes() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		OkHttpUtils.getWithParams(ServerAddr.server + "/msg/type/client/query", params, new LightUserLoginActivity$7(this));
	}

	/** The message types kept are registered for push, on the handler's thread. */
	void QueryMsgType() {
		mHandler2.sendEmptyMessage(0);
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

	/** Tells the friend service that the number came in (the invite's register type); the answer isn't read. */
	void updateInviteRegisterType() {
		askFriends(this, "updateInviteRegisterType?telephone=" + phoneEdit.getText().toString().trim() + "&registertype=1",
				new LightUserLoginActivity$15(this), new LightUserLoginActivity$16(this));
	}

	/** The invite code the number came in under (KHBS) becomes the channel of its logins ($13). */
	void getKaihu() {
		askFriends(this, "getOpenInfo?telephone=" + phoneEdit.getText().toString().trim() + "&channel=" + Tool.getAppChannel(),
				new LightUserLoginActivity$13(this), new LightUserLoginActivity$14(this));
	}

	/** A request to the friend service (friends_recommended_url), when the app has one. */
	static void askFriends(Context context, String request, com.android.volley.Response.Listener<org.json.JSONObject> listener,
			com.android.volley.Response.ErrorListener errorListener) {
		String url = WinnerApplication.getInstance().getParamConfig().getConfig("friends_recommended_url");
		if (!TextUtils.isEmpty(url)) {
			getFriendsQueue(context).add(new JsonObjectRequest(url + request, null, listener, errorListener));
		}
	}

	/** The error_info of an error body; null when the body is empty, not JSON or has none. */
	static String errorInfo(String body) {
		try {
			JSONObject errorJson = JSONObject.parseObject(body);
			return errorJson == null ? null : errorJson.getString("error_info");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static synchronized RequestQueue getFriendsQueue(Context context) {
		if (friendsQueue == null) {
			friendsQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return friendsQueue;
	}
}
