/*
 * Lets the user submit a new email address. On submit, the text is checked against a regex, and
 * the id kind and id number are taken from the asset_account JSON in default shared preferences.
 * The form is then posted with the client id while a wait dialog is shown. Network callbacks post
 * 1 for failure or 2 for success to the handler, which closes the wait dialog and opens a
 * SuccessFaileDialog of the same type. Confirming the success dialog also finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdateEmailActivity extends AbstractActivity{

	private EditText email;
	private Button submit;
	private IdentifyingDialog mIdentifyingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restyles the title bar fields inherited from AbstractActivity, so they must already
		// exist once super.onCreate returns.
		titleWidget.setBackgroundResource(R.drawable.head_red_gradient);
		mytitlelayout.setBackgroundResource(R.drawable.head_red_gradient);
		homeBtn.setImageResource(R.drawable.licai_product_back);
		titleTv.setTextColor(Color.WHITE);

	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.yalc_set_eamil_layout);
		email = (EditText) findViewById(R.id.email_et);
		submit = (Button) findViewById(R.id.submit);

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitEmail();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Message codes 1 and 2 equal SuccessFaileDialog.TYPE_FAILE and TYPE_SUCCESS, so each branch
	 * opens the matching dialog; returning false lets the Handler's own handleMessage run
	 * afterwards.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message message) {
			switch (message.what) {
				case 1:
					closeLoadingView();
					new SuccessFaileDialog(UpdateEmailActivity.this, 1).show();
					break;
				case 2:
					closeLoadingView();
					new SuccessFaileDialog(UpdateEmailActivity.this, 2).show();
					break;
			}
			return false;
		}
	});
	final void submitEmail () {
		// Validation happens before any preference read or network call; an invalid address only
		// shows a toast.
		if (!checkEmail(email.getText().toString())) {
			Tool.showToast("邮箱格式不符合要求！");
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		String result = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("asset_account","");
		BindAccountModel userInfo2 = new Gson().fromJson(result, BindAccountModel.class);
		// If the stored account does not produce a model, the failure dialog is shown directly; no
		// wait dialog is open yet, so none needs closing.
		if (userInfo2 == null) {
			new SuccessFaileDialog(UpdateEmailActivity.this, 1).show();
			return;
		}
		params.put("id_kind",userInfo2.getIdKind());
		params.put("id_no",userInfo2.getIdNo());
		params.put("e_mail",email.getText().toString());
		params.put("client_id",WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id"));
		// The wait dialog opened here is closed only by the handler, and every callback path below
		// sends either 1 or 2 to it.
		showLoadingView();
		OkHttpUtils.postForm(RiskRequset.update_email_server, params, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				if (response.isSuccessful()) {
					String body = response.body().string();
					try {
						JSONObject json = new JSONObject(body);
						// Only an error_no string equal to "0" counts as success; any other value
						// gives the failure dialog.
						if (json.optString("error_no").equals("0")) {
							handler.sendEmptyMessage(2);
						} else {
							handler.sendEmptyMessage(1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(1);
					}
				} else {
					handler.sendEmptyMessage(1);
				}
			}
		});

	}
	/**
	 * 验证邮箱格式是否正确
	 */
	private boolean checkEmail(String mails) {
		// Null or empty input is rejected before the regex runs.
		if (mails == null || "".equals(mails)) {
			return false;
		}
		// The local part is runs of letters or digits, each optionally followed by one '-', '|' or
		// '.', and it must end in a letter or digit, so it needs at least two characters. The
		// domain is one or more labels, each with at most one hyphenated segment and ending in a
		// dot, followed by a top-level part of two or more letters.
		Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
		Matcher m = p.matcher(mails);
		return m.matches();

	}
	private void showLoadingView() {
		// Created lazily and reused while it is still referenced.
		if (mIdentifyingDialog == null) {
			mIdentifyingDialog = new IdentifyingDialog(this);
		}
		mIdentifyingDialog.setTips("请等待");
		mIdentifyingDialog.show();
	}
	final void closeLoadingView() {
		if (null != mIdentifyingDialog) {
			mIdentifyingDialog.dismiss();
			// Clearing the field makes the next showLoadingView build a new dialog.
			mIdentifyingDialog = null;
		}
	}
	/**
	 * An inner, non-static class, so finish() in the button handler ends the enclosing activity.
	 */
	class SuccessFaileDialog {
		public static final int TYPE_FAILE = 1;
		public static final int TYPE_SUCCESS = 2;

		Context context;
		Dialog dialog;
		int type;
		public SuccessFaileDialog(Context context,int type) {
			this.context = context;
			this.type = type;
			dialog = new Dialog( context,R.style.BindAlertDialogStyle);
			// createLayout returns null for types other than 1 and 2, and the next call would then
			// fail, so only those two values can be passed.
			LinearLayout layout = createLayout(this.type);
			layout.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only the button on the success dialog finishes the activity; closing either
					// dialog by touching outside it or pressing back leaves the activity open.
					switch (type){
						case TYPE_FAILE:
							dialog.dismiss();
							break;
						case TYPE_SUCCESS:
							dialog.dismiss();
							finish();
							break;

					}
				}
			});
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			Window dialogWindow = dialog.getWindow();


			WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
			// The window fills the screen width, and the 30dp horizontal decor padding keeps the
			// content away from the edges; the edited attributes take effect only once
			// setAttributes is called.
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

			dialog.getWindow().getDecorView().setPadding(Tool.dip2px(30), 0, Tool.dip2px(30), 0);

			dialogWindow.setAttributes(layoutParams);

		}

		private LinearLayout createLayout(int type) {
			LinearLayout layout = null;
			LayoutInflater inflater = LayoutInflater.from(context);
			switch (type) {
				case TYPE_FAILE:
					layout = (LinearLayout) inflater.inflate(R.layout.layout_dialog_faile,null);
					break;
				case TYPE_SUCCESS:
					layout = (LinearLayout) inflater.inflate(R.layout.layout_dialog_success,null);
					break;
			}
			return layout;
		}

		public void show(){
			if(dialog!=null){
				dialog.show();
			}
		}
	}
}
