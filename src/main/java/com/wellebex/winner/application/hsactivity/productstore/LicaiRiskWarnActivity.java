/*
 * Risk warning screen. The user is expected to tick a checkbox, and submitting then sends a
 * confirmation request for the current mobile number. init connects the back and submit buttons to
 * onClick and ties the submit button's enabled state to the checkbox. The server's reply is
 * handled by LicaiRiskWarnActivity$2.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.util.HashMap;

public class LicaiRiskWarnActivity extends Activity implements View.OnClickListener{

	private CheckBox cb_risk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licai_product_risk_warning);
		init();
		
	}

	private void init() {
		findViewById(R.id.back).setOnClickListener(this);
		cb_risk = (CheckBox) findViewById(R.id.cb_risk);
		// Each toggle sets the submit button's enabled state to match the checkbox.
		cb_risk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				   findViewById(R.id.btn_submit).setEnabled(isChecked);
			}
		});
		findViewById(R.id.btn_submit).setOnClickListener(this);
		getIntent().getStringExtra("isApply");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.back:

			finish();
			
			break;
			
		case R.id.btn_submit:
            // An unticked checkbox shows a prompt dialog instead of submitting; a ticked one sends
            // the request.
            if(!cb_risk.isChecked()){
                showConfirmDialog();
            }else {
                confirmApply();
			}
			
			break;
		}
	}


	/**
	 * Sends the plain mobile number in the JSON body and an encoded copy in the post header map to
	 * the applyCheckRiskInfo endpoint at the configured CRM address.
	 */
	private void confirmApply() {
		HashMap<String, String> getRequestHead = new HashMap<>();
		HashMap<String, String> postRequestHead = new HashMap<>();
		String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		postRequestHead.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		com.alibaba.fastjson.JSONObject requestParams = new com.alibaba.fastjson.JSONObject();
		requestParams.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		OkHttpUtils.postJson(url + "/FundInfoController/applyCheckRiskInfo", getRequestHead, postRequestHead, requestParams,
				new LicaiRiskWarnActivity$2(this));
	}

	private void showConfirmDialog() {

		// Reuses the shared FutureTradeDialog instance: the dialog is created first and then
		// shown.
		FutureTradeDialog.getInstance().createDialog(LicaiRiskWarnActivity.this, 8, "请先阅读并勾选相关协议");
		FutureTradeDialog.getInstance().show();
	
	}
}
