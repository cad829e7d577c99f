/*
 * Collects a customer contact form and posts it to the address configured under
 * yalc_crm_http_address. The name is typed, the gender is picked with two toggle labels that set
 * sexFlag, and the phone is filled from the runtime config and locked. Pressing submit runs check
 * first and submits only if it passes, sending name, phone and sexFlag as a JSON body. A
 * return_code of "0" closes the screen; any other code shows a failure toast.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CustomContactActivity extends Activity implements View.OnClickListener{
	
	private EditText custom_name;
	private TextView tv_man;
	private TextView tv_woman;
	private EditText custom_tel;
	private Button submit;
	
	/**
	 * Sent as the JSON "sex" field; only the two toggle clicks change it.
	 */
	private String sexFlag = "0";//0 表示男   1 表示女
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_contact);
		custom_name = (EditText) findViewById(R.id.custom_name);
		tv_man = (TextView) findViewById(R.id.tv_man);
		tv_woman = (TextView) findViewById(R.id.tv_woman);
		custom_tel = (EditText) findViewById(R.id.custom_tel);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		tv_man.setOnClickListener(this);
		tv_woman.setOnClickListener(this);
		// The phone is the user telephone held in the runtime config, and the field is disabled,
		// so the submitted phone always equals that stored number.
		custom_tel.setText(WinnerApplication.getInstance().getRuntimeConfig().getUserTelephone());
		custom_tel.setEnabled(false);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			if(check()){
				submits();
			}
			break;
		// Each toggle swaps both labels' background and text colour, so only one of the pair looks
		// selected, then records its code.
		case R.id.tv_man:
			tv_man.setBackgroundResource(R.drawable.man_select_shape);
			tv_woman.setBackgroundResource(R.drawable.woman_unselect_shape);
			tv_man.setTextColor(getResources().getColor(R.color.white));
			tv_woman.setTextColor(getResources().getColor(R.color.red));
			sexFlag = "0";
			break;
		case R.id.tv_woman:
			tv_man.setBackgroundResource(R.drawable.man_unselect_shape);
			tv_woman.setBackgroundResource(R.drawable.woman_select_shape);
			tv_man.setTextColor(getResources().getColor(R.color.red));
			tv_woman.setTextColor(getResources().getColor(R.color.white));
			sexFlag = "1";
			break;
		}
	}

	/**
	 * 客户联系单的提交
	 */
	private void submits() {
		final String customeName = custom_name.getText().toString().trim();
		final String customTel = custom_tel.getText().toString().trim();
		HashMap<String, String> headersMap = new HashMap<String, String>();
		HashMap<String, String> params = new HashMap<String, String>();
		String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		// mobile_tel is built from the runtime-config telephone through Tool.encodeMobileTel,
		// separately from the phone in the JSON body.
		params.put("mobile_tel",Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getUserTelephone()));
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("custname", customeName);
		jsonObject.put("phone", customTel);
		jsonObject.put("sex", sexFlag);
		// The save path is appended to the configured base address, and headersMap is sent empty.
		OkHttpUtils.postJson(url+"/CustomerContactController/saveCustomerContactForApp", headersMap, params, jsonObject, new Callback() {
			@Override
			public void onFailure(Call call, IOException arg1) {
				Tool.showToast("客户联系单提交失败!");
			}
			@Override
			public void onResponse(Call arg0, Response response) throws IOException {
				// The body is read only for a successful HTTP status; any other status ends
				// without a toast.
				if(response.isSuccessful()){
					JSONObject obj = JSONObject.parseObject(response.body().string());
					// Any return_code other than "0", including a missing one, counts as a
					// failure.
					if("0".equals(obj.getString("return_code"))){
						Tool.showToast("客户联系单提交成功!");
						finish();
					}else{
						Tool.showToast("客户联系单提交失败!");
					}
				}
				// The response is closed on both the successful and the unsuccessful status paths.
				response.close();
			}
		});
	}
	/**
	 * 提交数据时的校验
	 */
	private boolean check() {
		 // The name is checked after trimming, so a name of only blanks is rejected; the phone is
		 // checked untrimmed. Only the first failing rule's toast is shown.
		 if(custom_name.getText().toString().trim().length() == 0 ){
				Tool.showToast("请输入姓名!");
				return false;
			}else if(custom_tel.getText().toString().length() ==0){
				Tool.showToast("请输入手机号!");
				return false;
			}
		return true;
	}

}
