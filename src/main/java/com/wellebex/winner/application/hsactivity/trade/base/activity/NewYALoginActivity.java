package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.MacsNetManager;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * The wealth user's login and registration page. Logging in: mobile and password against the
 * user centre, then the user's wealth account (/clienttrans/queryYALC), then the wealth counter's
 * client check (719903, or 869913 with the operator when the counter asks for it), then home.
 * Registering: the form in the register mode ("REGISTER"), which logs the new user in. A forgotten
 * password is reset with an SMS code in the same form ("RESET"), tried by a login and the page goes
 * back to login. A user logged in or registered goes back to the page that opened this one.
 */
public class NewYALoginActivity extends AbstractActivity {
	String LOGIN_TYPE = "LOGIN";
	EditText edit_phone;
	EditText edit_password;
	EditText edit_phonex;
	EditText edit_passwordx;
	EditText edit_code;
	Button button_login;
	CheckBox rememberAccountBox;
	CheckBox autoLoginBox;
	String lastStr = "";
	String chanl;
	String KHBS;
	String clientIdt = "";
	String fund_account = "";
	String name = "";
	String userID = "";
	String issetfile;
	String issetauto;
	/** The wealth counter's operator: number, password, branch (param "future_level_operator"). */
	List<String> operatorlist = new ArrayList<String>();
	Handler tyHandler = new NewYALoginActivity$27(this);
	/** The title's home button, for the callbacks (the title is built after onWellebexCreate). */
	ImageButton homeBtn;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.new_ya_login_activity);
		edit_phone = (EditText) findViewById(R.id.ya_login_phone);
		edit_password = (EditText) findViewById(R.id.ya_login_password);
		edit_phonex = (EditText) findViewById(R.id.ya_register_phone);
		edit_passwordx = (EditText) findViewById(R.id.ya_register_password);
		edit_code = (EditText) findViewById(R.id.ya_register_code);
		button_login = (Button) findViewById(R.id.ya_login_button);
		rememberAccountBox = (CheckBox) findViewById(R.id.ya_remember_account);
		autoLoginBox = (CheckBox) findViewById(R.id.ya_auto_login);
		chanl = ChannelUtil.getChannel();
		String operator = WinnerApplication.getInstance().getParamConfig().getParam("future_level_operator");
		if (operator != null) {
			for (String part : operator.split(",")) {
				operatorlist.add(part);
			}
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if ("true".equals(prefs.getString("ya_remember_account", "false"))) {
			edit_phone.setText(prefs.getString("ya_phone", ""));
			rememberAccountBox.setChecked(true);
		}
		edit_phone.addTextChangedListener(new NewYALoginActivity$3(this));
		button_login.setTag(Integer.valueOf(0));
		button_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("LOGIN".equals(LOGIN_TYPE)) {
					login();
				} else if ("RESET".equals(LOGIN_TYPE)) {
					resetPassword();
				} else {
					register();
				}
			}
		});
		findViewById(R.id.ya_switch_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LOGIN_TYPE = "LOGIN".equals(LOGIN_TYPE) ? "REGISTER" : "LOGIN";
				switchtype();
			}
		});
		findViewById(R.id.ya_reset_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LOGIN_TYPE = "RESET";
				switchtype();
			}
		});
		findViewById(R.id.ya_send_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendCode();
			}
		});
		switchtype();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "LOGIN".equals(LOGIN_TYPE) ? "登录" : "RESET".equals(LOGIN_TYPE) ? "重置密码" : "注册";
	}

	@Override
	protected void onResume() {
		super.onResume();
		homeBtn = super.homeBtn;
	}

	/** Shows the login form or the register form (which also resets a password). */
	void switchtype() {
		boolean login = "LOGIN".equals(LOGIN_TYPE);
		findViewById(R.id.ya_login_form).setVisibility(login ? View.VISIBLE : View.GONE);
		findViewById(R.id.ya_register_form).setVisibility(login ? View.GONE : View.VISIBLE);
		button_login.setText(getCustomeTitle());
		if (titleTv != null) {
			titleTv.setText(getCustomeTitle());
		}
	}

	void login() {
		final String phone = edit_phone.getText().toString().trim();
		String password = edit_password.getText().toString().trim();
		if (phone.length() == 0 || password.length() == 0) {
			Tool.showToast("手机号和密码不能为空");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("password", password);
		params.put("channel", chanl);
		params.put("op_station", Tool.getOpStation());
		OkHttpUtils.postForm(ServerAddr.loginServer, params, new FailureCallback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body = response.body().string();
				JSONObject result = null;
				try {
					result = body == null || body.length() == 0 ? null : JSONObject.parseObject(body);
				} catch (RuntimeException e) {
					result = null;
				}
				if (!response.isSuccessful() || result == null || result.getString("client_id") == null) {
					String error = result == null ? null : result.getString("error_info");
					Tool.showToast(Tool.isEmpty(error) ? "登录失败!" : error);
					return;
				}
				String clientId = result.getString("client_id");
				WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", result.getString("access_token"));
				WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", phone);
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("access_token", result.getString("access_token"));
				OkHttpUtils.getWithHeaders(ServerAddr.postloginServer, new NewYALoginActivity$25(NewYALoginActivity.this, clientId, phone),
						headers, new NewYALoginActivity$26(NewYALoginActivity.this, clientId));
				super.onResponse(call, response);
			}
		});
	}

	void register() {
		String phone = edit_phonex.getText().toString().trim();
		String password = edit_passwordx.getText().toString().trim();
		if (phone.length() != 11 || password.length() < 6) {
			Tool.showToast("请输入11位手机号和至少6位密码");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("password", password);
		params.put("channel", chanl);
		if (edit_code.getText().toString().trim().length() > 0) {
			params.put("auth_check_code", edit_code.getText().toString().trim());
		}
		OkHttpUtils.postForm(ServerAddr.registerServer, params, new NewYALoginActivity$23(this, phone, password));
	}

	/** A new password for the number, with the SMS code sent to it; NewYALoginActivity$24 tries it by a login. */
	void resetPassword() {
		String phone = edit_phonex.getText().toString().trim();
		String password = edit_passwordx.getText().toString().trim();
		if (phone.length() != 11 || password.length() < 6 || edit_code.getText().toString().trim().length() == 0) {
			Tool.showToast("请输入11位手机号、验证码和至少6位密码");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile_tel", phone);
		params.put("auth_check_code", edit_code.getText().toString().trim());
		params.put("password", password);
		OkHttpUtils.postForm(ServerAddr.rsetPasswordServer, params, new NewYALoginActivity$24(this, password));
	}

	/** The SMS code for the number of the form; whatever the answer, the invite and the channel are looked up again ($32). */
	void sendCode() {
		LightUserLoginActivity.sendCode(edit_phonex.getText().toString().trim(), chanl, new NewYALoginActivity$32(this));
	}

	/** The wealth counter checks the user's client (719903); a client-less user goes home. */
	void getCRMHold() {
		if (Tool.isEmpty(clientIdt)) {
			openHome(rememberAccountBox.isChecked() ? "true" : "false", autoLoginBox.isChecked() ? "true" : "false",
					edit_phone.getText().toString().trim(), edit_password.getText().toString().trim(), "", fund_account, name, userID);
			return;
		}
		TablePacket packet = new TablePacket(27, 719903);
		packet.putString("client_id", clientIdt);
		packet.putString("auth_password", edit_password.getText().toString().trim());
		MacsNetManager.sendPacket(packet, tyHandler);
	}

	/** Keeps the new user for the next login. */
	void addUser() {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("ya_phone", edit_phonex.getText().toString().trim()).apply();
	}

	/** Logged in: keeps what the user chose to keep, and goes back to the login page that opened this one. */
	void openHome(String rememberAccount, String autoLogin, String phone, String password, String clientId,
			String fundAccount, String clientName, String idNo) {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("ya_remember_account", rememberAccount)
				.putString("ya_auto_login", autoLogin)
				.putString("ya_phone", "true".equals(rememberAccount) ? phone : "")
				.apply();
		WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", clientId);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("fund_account", fundAccount);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("client_name", clientName);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_id", idNo);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("user_auto_login", autoLogin);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("mobile_tel", phone);
		WinnerApplication.getInstance().getRuntimeConfig().setValue("is_registed", "true");
		// the login and register answers arrive on OkHttp's thread; the page switch is the UI thread's
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/** Tells the friend service that the number came in (the invite's register type); the answer isn't read. */
	void updateInviteRegisterType() {
		LightUserLoginActivity.askFriends(this, "updateInviteRegisterType?telephone=" + edit_phonex.getText().toString().trim()
				+ "&registertype=1", null, null);
	}

	/** The invite code the number came in under (KHBS) becomes the channel of its logins ($28). */
	void getKaihu() {
		LightUserLoginActivity.askFriends(this, "getOpenInfo?telephone=" + edit_phonex.getText().toString().trim() + "&channel="
				+ Tool.getAppChannel(), new NewYALoginActivity$28(this), null);
	}
}
