/*
 * Shows and edits the signed-in user's profile. On creation it fetches the profile fields from the
 * data server and fills the text views. Tapping a row opens a centred edit dialog, and its confirm
 * posts the one changed field through setData. The avatar row opens a bottom sheet for camera or
 * gallery: onActivityResult stores the returned Uri in mFilePathCallback, networkTask decodes,
 * shrinks, Base64-encodes and uploads it, and swithHandler rounds and shows it. The server avatar
 * takes a parallel path: getImageStr stores the URL, loadImgTask fetches it and handler1 rounds
 * and shows it. onResume refreshes the binding, risk-level and wealth rows according to
 * Tool.getAppType(), and removeBinding and showBindDialog handle unbinding.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.LicaiMoneyAssistantDirectorActivity;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.PermissionUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.utils.MobclickAgentUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewPersonalInformationActivity extends AbstractActivity implements View.OnClickListener {

	/**
	 * Both the camera chooser and the gallery chooser use this one request code, and
	 * onActivityResult ignores every other code.
	 */
	public static final int INPUT_FILE_REQUEST_CODE = 1;
	ImageView userimg, iv_into_person;
	TextView usercrdent;
	TextView tv_no_bind;
	TextView userin, bindTv, riskTv, wealthTv;
	TextView username;
	TextView userxb;
	TextView userxm;
	TextView userbrith;
	TextView useraccount;
	RelativeLayout userimglayout, personBaseInformation;
	private RelativeLayout usernamelayout;
	private RelativeLayout useraccountlayout;
	private RelativeLayout userxmlayout;
	private RelativeLayout userxblayout;
	private RelativeLayout userbrithlayout;
	private RelativeLayout usrecrdentlayout;
	private RelativeLayout userinlayout, wealthLayout, bindLayout, passwordModify, rl_risk_level;
	/**
	 * Avatar location from the profile response; getImageStr overwrites it and loadImgTask reads
	 * it when its thread runs.
	 */
	String imgstr = "";
	/**
	 * These strings cache the values postData received, so the edit dialogs in onClick can prefill
	 * their input with the current value.
	 */
	String ncstr = "";
	String accountstr = "";
	String namestr = "";
	String sexstr = "";
	String brithstr = "";
	String crdentstr = "";
	String instr = "";
	/**
	 * Built with no looper argument, so it posts to the looper of the thread that constructs the
	 * activity; getImageStr uses it only to start the download thread.
	 */
	Handler mHandlersafety = new Handler();
	/**
	 * Shown by onActivityResult while an upload runs and dismissed by message 1 of swithHandler,
	 * which networkTask always sends at its end.
	 */
	Dialog progressDialog;
	AlertDialog dialog;
	/**
	 * Uri of the picked or captured image. onActivityResult sets it, networkTask reads the first
	 * entry and then resets it to null, and a new upload starts only while it is null.
	 */
	Uri[] mFilePathCallback;
	/**
	 * A "file:" URI string of the file the camera writes to. It is saved across activity
	 * recreation and cleared after every result.
	 */
	private String mCameraPhotoPath;
	/**
	 * The checkvalue from queryData, passed on as the "check_value" extra when the wealth row
	 * opens its screen.
	 */
	private String wealthId = "";
	private String name = "";
	/**
	 * Used by the "tzyjhyqh" app type. It starts true, queryBindData sets it from the
	 * bound-account list, and the bind row passes it on to the next screen.
	 */
	boolean isBind = true;
	/**
	 * Static handle to the most recently created instance, assigned in onCreate.
	 */
	public static NewPersonalInformationActivity newPersonalInformationActivity;
	/**
	 * Compressed upload image. networkTask writes it on a worker thread and swithHandler reads it
	 * on the handler's thread.
	 */
	Bitmap bitMap;
	/**
	 * Downloaded avatar. The getNetBitmap callback writes it and handler1 rounds and shows it.
	 */
	public Bitmap bitmap = null;

	/**
	 * Passed to PermissionUtils from onRequestPermissionsResult. On a grant it calls openPhoto or
	 * openCamera again, which re-check the permission and then launch the chooser.
	 */
	private PermissionUtils.PermissionGrant permissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
				//请求外部存储权限
				case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
					openPhoto();
					break;
				//相机权限
				case PermissionUtils.CODE_CAMERA:
					openCamera();
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageButton btSearch = (ImageButton) findViewById(R.id.search_button);
		// The shared toolbar's search button is hidden on this screen.
		btSearch.setVisibility(View.GONE);
		newPersonalInformationActivity = this;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before any of the lookups below, or they return null.
		setContentView(R.layout.newpersonalinfor_layout);
		userimg = (ImageView) findViewById(R.id.userimg);
		username = (TextView) findViewById(R.id.username);
		useraccount = (TextView) findViewById(R.id.useraccount);
		userxm = (TextView) findViewById(R.id.userxm);
		userxb = (TextView) findViewById(R.id.userxb);
		userbrith = (TextView) findViewById(R.id.userbrith);
		usercrdent = (TextView) findViewById(R.id.usercrdent);
		userin = (TextView) findViewById(R.id.userin);
		bindTv = (TextView) findViewById(R.id.myinfo_user_bind_tv);
		riskTv = (TextView) findViewById(R.id.myinfo_user_risk_tv);
		wealthTv = (TextView) findViewById(R.id.myinfo_user_wealth_service_tv);
		userimglayout = (RelativeLayout) findViewById(R.id.userimglayout);
		usernamelayout = (RelativeLayout) findViewById(R.id.usernamelayout);
		useraccountlayout = (RelativeLayout) findViewById(R.id.useraccountlayout);
		personBaseInformation = (RelativeLayout) findViewById(R.id.person_base_information);
		rl_risk_level = (RelativeLayout) findViewById(R.id.rl_risk_level);
		passwordModify = (RelativeLayout) findViewById(R.id.password_modify);
		userxmlayout = (RelativeLayout) findViewById(R.id.userxmlayout);
		userxblayout = (RelativeLayout) findViewById(R.id.userxblayout);
		userbrithlayout = (RelativeLayout) findViewById(R.id.userbrithlayout);
		usrecrdentlayout = (RelativeLayout) findViewById(R.id.usercrdentlayout);
		userinlayout = (RelativeLayout) findViewById(R.id.userinlayout);
		bindLayout = (RelativeLayout) findViewById(R.id.myinfo_user_bind_layout);
		wealthLayout = (RelativeLayout) findViewById(R.id.myinfo_user_wealth_layout);
		iv_into_person = (ImageView) findViewById(R.id.iv_into_person);
		tv_no_bind = (TextView) findViewById(R.id.tv_no_bind);

		// With theme "1" the placeholder avatar becomes the blue variant; a downloaded avatar
		// later replaces it in handler1.
		String theme = WinnerApplication.getInstance().getParamConfig().getParam("app_theme_style");
		if ("1".equals(theme)) {
			userimg.setImageResource(R.drawable.am_grzx_icon_03_blue);
		}
		// Account, gender and birthday rows, and the risk-level row, get no listener, so they are
		// read-only on this screen.
		userimglayout.setOnClickListener(this);
		usernamelayout.setOnClickListener(this);
		userxmlayout.setOnClickListener(this);
		usrecrdentlayout.setOnClickListener(this);
		userinlayout.setOnClickListener(this);
		personBaseInformation.setOnClickListener(this);
		passwordModify.setOnClickListener(this);
		bindLayout.setOnClickListener(this);
		wealthLayout.setOnClickListener(this);

		// Only the "yaqhhq" app type shows these four rows; other types keep the visibility the
		// layout gives them.
		if ("yaqhhq".equals(Tool.getAppType())) {
			personBaseInformation.setVisibility(View.VISIBLE);
			bindLayout.setVisibility(View.VISIBLE);
			wealthLayout.setVisibility(View.VISIBLE);
			rl_risk_level.setVisibility(View.VISIBLE);
		}

		// The profile is fetched only here, not in onResume, so it loads once for each creation of
		// the activity.
		postData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		final String appType = Tool.getAppType();
		if ("yaqhhq".equals(appType)) {
            // A bound account shows "解绑" in red and enables the base-information row; an empty or
            // null list shows "绑定".
            if(MyUserInfoYA.bindAccountList != null && MyUserInfoYA.bindAccountList.size() != 0) {
                bindTv.setText("解绑");
                bindTv.setTextColor(getResources().getColor(R.color.red));
                tv_no_bind.setVisibility(View.GONE);
                personBaseInformation.setEnabled(true);
            } else{
                bindTv.setText("绑定");
            }

			String risk_level = WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level");
			String prof_flag = WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag");
			// This runs after the binding check and overrides it: an unassessed user gets the hint
			// shown and the row disabled, even when an account is bound.
			if(Tool.isRiskAssessed()){
                tv_no_bind.setVisibility(View.GONE);
                personBaseInformation.setEnabled(true);
                iv_into_person.setVisibility(View.VISIBLE);
            }else {
                tv_no_bind.setVisibility(View.VISIBLE);
                personBaseInformation.setEnabled(false);
                iv_into_person.setVisibility(View.GONE);
            }

            // The wealth query runs on every resume. Holdings and risk level are refreshed only
            // for users with a fund account; otherwise riskTv keeps its previous text.
            queryData();
			if (Tool.hasFundAccount()) {
				queryOrderMingxiInfo();
				setRiskLevel();
			}

		} else if ("tzyjhyqh".equals(appType)) {
			// For "tzyjhyqh" only the binding state is refreshed, through queryBindData.
			queryBindData();
		}
	}

	final void setRiskLevel() {
		String prof_flag = WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag");
		String risk_level = WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level");
		// Order of precedence: a prof_flag of "1" wins, then the unassessed message, and only then
		// the level, so a risk level of "3" shows as "C3".
		if ("1".equals(prof_flag)) {
			riskTv.setText("专业投资者");
		} else {
			if(!Tool.isRiskAssessed()){
				riskTv.setText("您尚未完成适当性评估");
			}else {
				riskTv.setText("C" + risk_level);

			}

		}
	}

	/**
	 * 查询绑定基金账号信息
	 */
	private void queryBindData() {

		// GET request for the client's bound accounts; account_type "1" and app_type "115" are
		// fixed values sent as they stand.
		final String url = WinnerApplication.getInstance().getParamConfig().getParam("personcenter_server_addr") + "/clienttrans/query";
		Map<String, String> param = new HashMap<String, String>();
		param.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		param.put("account_type", "1");
		param.put("app_type", "115");

		OkHttpUtils.getWithParams(url, param, new HttpCallBackHandler() {
			@Override
			public void onResponse(String jsonObject, Error error) {
				if (error == null) {
					if (jsonObject != null) {
						JSONObject itemO = JSONObject.parseObject(jsonObject);
						if (itemO != null) {
							int code = itemO.getIntValue("error_code");
							if (0 == code) {
								JSONObject data = itemO.getJSONObject("data");
								if (data != null) {
									JSONArray tempList = data.getJSONArray("client_list");
									// The list is cleared only once a data object has arrived, so
									// an error response keeps the earlier entries.
									WinnerApplication.bindAccountList.clear();

									if (tempList != null && tempList.size() > 0) {
										bindTv.setText("解绑");
										isBind = true;
										// Each element of client_list becomes one
										// BindAccountModel, added in response order.
										for (int i = 0; i < tempList.size(); i++) {
											BindAccountModel accountModel = getBindDataFromJson(tempList.getJSONObject(i));
											WinnerApplication.bindAccountList.add(accountModel);
										}

									} else {
										isBind = false;
										bindTv.setText("绑定");
									}
								} else {
									// A success code without a data object still shows the
									// server's error_info.
									Tool.showToast(itemO.getString("error_info"));
								}
							} else {
								Tool.showToast(itemO.getString("error_info"));
							}
						} else {
							// A body that fastjson parses to null gets the same generic network
							// message as a missing body.
							Tool.showToast("网络错误,请检查网络");
						}
					} else {
						Tool.showToast("网络错误,请检查网络");
					}
				} else {
					Tool.showToast(error.getMessage());
				}
			}
		});
	}

	/***
	 *  查询基金理财帐户信息
	 */
	final void queryData() {

		// Queries the wealth-management account. The token is read from the runtime key
		// "access_tokrn" and sent as the access_token header.
		final String url = WinnerApplication.getInstance().getParamConfig().getParam("personcenter_server_addr") + "/clienttrans/queryYALC";
		Map<String,String> parameter = new HashMap<String, String>();
		Map<String,String> headers = new HashMap<String, String>();
		parameter.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		parameter.put("app_type", "115");
		parameter.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
		OkHttpUtils.getWithHeaders(url, parameter, headers, new HttpCallBackHandler() {
			@Override
			public void onResponse(String str, Error error) {
				if (error == null) {
					try {
						// A null body throws here and goes to the catch below, which toasts the
						// exception message; an empty body gets the retry toast.
						if (str.isEmpty()) {
							Tool.showToast("网络错误,稍后重试");
						} else {
							final JSONObject returnObj = JSONObject.parseObject(str);
							int errorCode = returnObj.getIntValue("error_code");
							if (0 == errorCode) {
								JSONObject dataObj = returnObj.getJSONObject("data");
								if(dataObj != null){
									// If fundstocklist is missing, this dereference throws and
									// also ends in the catch.
									String fundstockamount=dataObj.getJSONObject("fundstocklist").getString("g025_stkvalSyl");
									// A non-empty value also stores checkvalue for the wealth row.
									// An empty value shows "0" and leaves wealthId as it was.
									if(!Tool.isEmpty(fundstockamount)){
										wealthId = dataObj.getString("checkvalue");
										wealthTv.setText(fundstockamount);
									}else {
										wealthTv.setText("0");
									}
								}
							}else {
								Tool.showToast(returnObj.getString("error_info"));
								wealthTv.setText("0");
							}
						}

					} catch (Exception e) {
						Tool.showToast(e.getMessage());
					}
				}
			}
		});
	}

	/**
	 * 绑定、解绑按钮显示
	 *
	 * @param wealth 财富服务显示的内容
	 */
	final void updateBindUI(final String wealth) {
		// Runs on the UI thread so callers on worker threads can update the bind label and the
		// wealth text.
		runOnUiThread(new Runnable() {
			public void run() {
				if (isBind) {
					bindTv.setText("解绑");
				} else {
					bindTv.setText("绑定");
				}
				wealthTv.setText(wealth);
			}
		});
	}

	public BindAccountModel getBindDataFromJson(JSONObject json) {
		// Copies nine string fields one to one; fastjson's getString gives null for any missing
		// key.
		BindAccountModel model = new BindAccountModel();
		model.setAppClientId(json.getString("app_client_id"));
		model.setFundAccount(json.getString("fund_account"));
		model.setAppType(json.getString("app_type"));
		model.setClientName(json.getString("client_name"));
		model.setIdKind(json.getString("id_kind"));
		model.setIdNo(json.getString("id_no"));
		model.setCountType(json.getString("count_type"));
		model.setAccountType(json.getString("account_type"));
		model.setTradingDesks(json.getString("trading_desks"));
		return model;
	}

	// 查询统一帐户信息
	private void queryUnifyAccount() {
		// Builds trade request 840000 for the first bound account. Its reply goes to handler.
		TablePacket packet = new TablePacket(27, 840000);
		packet.setFunctionId(840000);
		if (WinnerApplication.bindAccountList == null) {
			return;
		}
		packet.putString("client_id", WinnerApplication.bindAccountList.get(0).getAppClientId());
		packet.putString("assetmg_type", "0");
		packet.putString("client_status", "0");
		String temp = WinnerApplication.getInstance().getParamConfig().getParam("operator_no_password");
		// The parameter must be "operator,password" with at least one comma; otherwise values[1]
		// is out of range.
		String[] values = temp.split(",");
		String operator = values[0];
		String op_pwd = values[1];
		packet.putString("operator_no", operator);
		packet.putString("op_password", op_pwd);
		packet.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
		packet.putString("op_branch_no", "8888");
		packet.putString("branch_no", "8888");
		MacsNetManager.sendTradePacket(packet, handler, false);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Delegates to PermissionUtils, which reports grants back through permissionGrant.
		PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, permissionGrant);
	}

	/**
	 * 请求刷新用户信息
	 */
	public void postData() {
		// Double-brace initialisation: each map is an anonymous HashMap subclass filled in its
		// instance initialiser.
		Map<String, String> parameter = new HashMap<String, String>(2) {
			{
				put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
			}
		};
		Map<String, String> headers = new HashMap<String, String>() {
			{
				put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
			}
		};
		// Any failure here is silent: on an error, a null or unparseable body, a non-zero code or
		// missing data, the fields and views keep their old values.
		OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, parameter, headers, new HttpCallBackHandler() {
			@Override
			public void onResponse(String jsonObject, Error error) {
				if (error == null) {
					if (jsonObject != null) {
						JSONObject itemO = JSONObject.parseObject(jsonObject);
						if (itemO != null) {
							int code = itemO.getIntValue("error_code");
							if (0 == code) {
								JSONObject jo = itemO.getJSONObject("data");
								if (jo != null) {
									imgstr = jo.getString("img_file_name");
									ncstr = jo.getString("nick_name");
									// Both the account row and the name row are filled from
									// client_name.
									accountstr = jo.getString("client_name");
									namestr = jo.getString("client_name");
									sexstr = jo.getString("gender");
									brithstr = jo.getString("birthday");
									crdentstr = jo.getString("id_no");
									instr = jo.getString("address");
									username.setText(ncstr);
									useraccount.setText(accountstr);
									userxm.setText(namestr);
									userxb.setText(sexstr);
									userbrith.setText(brithstr);
									usercrdent.setText(crdentstr);
									userin.setText(instr);
									// The avatar is fetched only when the response names a file.
									if (!Tool.isEmpty(imgstr)) {
										getHttpBitmap(imgstr);
									}
								}
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.userimglayout:
				// A new sheet is built on every tap, so no dialog state carries over between taps.
				BottomDialog bDialog = new BottomDialog();
				bDialog.show();
				break;
			case R.id.usernamelayout:
				// The title string is also the type key that setData compares, so a title here and
				// its branch in setData must match exactly.
				CenterDialog dialog = new CenterDialog("修改昵称");
				if (!Tool.isEmpty(ncstr)) {
					dialog.editView.setText(ncstr);
				}
				dialog.show();
				break;
			case R.id.usercrdentlayout:
				CenterDialog idDialog = new CenterDialog("修改身份证");
				if (!Tool.isEmpty(crdentstr)) {
					idDialog.editView.setText(crdentstr);
				}
				idDialog.show();
				break;
			case R.id.userinlayout:
				CenterDialog addressDialog = new CenterDialog("修改地址");
				if (!Tool.isEmpty(instr)) {
					addressDialog.editView.setText(instr);
				}
				addressDialog.show();
				break;
			case R.id.userxmlayout:
				CenterDialog namedialog = new CenterDialog("修改姓名");
				if (!Tool.isEmpty(namestr)) {
					namedialog.editView.setText(namestr);
				}
				namedialog.show();
				break;
			case R.id.password_modify:
				ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-5");
				break;
			case R.id.person_base_information:
				ForwardUtils.forwardTo(WinnerApplication.appContext,"1-50-6-4");
				break;

			case R.id.myinfo_user_bind_layout:
				final String appType = Tool.getAppType();

                if ("yaqhhq".equals(appType)) {
                    // As in onResume, an empty list counts as unbound and forwards to the bind
                    // screen.
                    if(MyUserInfoYA.bindAccountList != null && MyUserInfoYA.bindAccountList.size() != 0) {
                        // Uses the shared FutureTradeDialog instance; confirming calls
                        // removeBinding and then dismisses it.
                        FutureTradeDialog.getInstance().initDialog(WinnerApplication.appContext,
                                18, "确定解除绑定");
						FutureTradeDialog.getInstance().show();
						// setOnClickListener replaces any earlier listener on the shared confirm
						// button, so only this screen's action runs.
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										removeBinding();
										FutureTradeDialog.getInstance().dismiss();

									}
								});
                    }else {
                        ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-1-1-1");
                    }

				} else if ("tzyjhyqh".equals(appType)) {
					// The bind screen receives isBind as last set by queryBindData, or true if no
					// answer has come yet.
					Intent intent = new Intent();
					intent.putExtra("isBind", isBind);
					ForwardUtils.forward(NewPersonalInformationActivity.this, "1-49-1", intent);
				}

				break;
			case R.id.myinfo_user_wealth_layout:
				// Users with a fund account open the wealth screen with the stored checkvalue;
				// everyone else is sent to the binding route.
				if(Tool.hasFundAccount()){
					Intent intent = new Intent(NewPersonalInformationActivity.this, LicaiMoneyAssistantDirectorActivity.class);
					intent.putExtra("check_value", wealthId);
					startActivity(intent);

				}else {
					ForwardUtils.forwardTo(this, "1-50-1-1-1");
				}
				break;
		}
	}

	/**
	 * 修改个人信息
	 */
	public void setData(final String type, final String nc) {
		// Exactly one field is sent with client_id, chosen by the dialog title; a title matching
		// no branch sends client_id alone.
		Map<String,String> parameter = new HashMap<String, String>(5);
		parameter.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		if ("修改姓名".equals(type)) {
			// Each field records its own analytics event; an address change records none.
			MobclickAgent.onEvent(this, "userCenter_name");
			parameter.put("client_name", nc);
		} else if ("修改昵称".equals(type)) {
			MobclickAgentUtils.recordEvent(this, "userCenter_nickname");
			parameter.put("nick_name", nc);
		} else if ("修改身份证".equals(type)) {
			MobclickAgent.onEvent(this, "userCenter_ID_card");
			parameter.put("id_no", nc);
			// An ID number is always sent with id_kind "0".
			parameter.put("id_kind", "0");
		} else if ("修改地址".equals(type)) {
			parameter.put("address", nc);
		}

		Map<String,String> headers = new HashMap<String, String>();
		headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
		// The form is posted with the token header, and the response goes to a callback built from
		// this activity, the type and the new value.
		OkHttpUtils.postFormWithHeaders(ServerAddr.setDataServier, parameter, headers, new NewPersonalInformationActivity$10(this, type, nc));
	}

	class BottomDialog {
		Dialog dialog;
		TextView cameraText;
		TextView photoText;
		TextView cancelText;

		public BottomDialog() {
			dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			View view = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.bottom_dialog_personallayout, null);
			dialog.setContentView(view);
			cameraText = (TextView) view.findViewById(R.id.text_camear);
			photoText = (TextView) view.findViewById(R.id.text_photo);
			cancelText = (TextView) view.findViewById(R.id.text_qx);

			// Each option dismisses the sheet before acting, so the permission dialog or chooser
			// that follows does not open over it.
			cameraText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BottomDialog.this.dismiss();
					openCamera();
				}
			});

			photoText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BottomDialog.this.dismiss();
					openPhoto();
				}
			});

			cancelText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BottomDialog.this.dismiss();
				}
			});

			// The sheet spans the full width and sits at the bottom of the screen.
			dialog.setCanceledOnTouchOutside(true);
			Window mWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.gravity = Gravity.BOTTOM;
			mWindow.setAttributes(lp);
		}

		public void show() {
			dialog.show();
		}

		public void dismiss() {
			dialog.dismiss();
		}
	}

	class CenterDialog {
		Dialog dialog;
		TextView titleView;
		EditText editView;
		TextView okView;
		TextView cancelView;
		String text = "";

		public CenterDialog(final String titile) {
			dialog = new Dialog(NewPersonalInformationActivity.this, R.style.MyDialogTopRight);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			View view = LayoutInflater.from(NewPersonalInformationActivity.this).inflate(R.layout.center_dialog_personal, null);
			dialog.setContentView(view);

			dialog.setCanceledOnTouchOutside(true);
			titleView = (TextView) view.findViewById(R.id.center_dialog_title);
			titleView.setText(titile);
			editView = (EditText) view.findViewById(R.id.center_dialog_edit);
			okView = (TextView) view.findViewById(R.id.center_dialog_ok);
			// 确认
			okView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CenterDialog.this.dismiss();
					// The input is read after dismiss(); dismissing does not clear the EditText,
					// so the typed value is still there.
					CenterDialog.this.text = editView.getText().toString();
					setData(titile, CenterDialog.this.text);
				}
			});

			// 取消
			cancelView = (TextView) view.findViewById(R.id.center_dialog_qx);
			cancelView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CenterDialog.this.dismiss();
				}
			});

			Window mWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			// The dialog wraps its content, sits centred, and uses its own background drawable in
			// place of the style's.
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.CENTER;
			mWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_center_dialog));
			mWindow.setAttributes(lp);
		}

		public void show() {
			dialog.show();
		}

		public void dismiss() {
			dialog.dismiss();
		}
	}

	public static boolean getCameraPermission(Context context) {
		// Checks camera access by opening the camera and writing its parameters back. Any
		// Throwable means no access, and the camera is released in both outcomes.
		Camera camera = null;
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			camera.setParameters(parameters);
		} catch (Throwable e) {
			if (camera != null) {
				try {
					camera.release();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			return false;
		}
		if (camera != null) {
			try {
				camera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * 更换图片方法,调用手机相册
	 */
	final void fileChooserCommonPhoto() {

		// Picks from the external image store, wrapped in a chooser titled "选择图片". The result's
		// data carries the content Uri.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// 创建文件选择的Intent
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
		// 设置弹窗的标题
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
		startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

	}

	/**
	 * 更换图片方法,调用相机
	 */
	final void fileChooserCommon() {

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			// create the file where the photo should go
			File photoFile = createImageFile();
			// If the file can't be created, nothing is launched; createImageFile has already shown
			// a toast.
			if (photoFile == null) {
				return;
			}
			takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
			// The "file:" prefix lets onActivityResult turn the string into a Uri directly with
			// Uri.parse.
			mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
			// With EXTRA_OUTPUT the camera writes the full image to this file and may return no
			// data, which is why onActivityResult falls back to mCameraPhotoPath.
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		}
		// 创建文件选择的Intent
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, takePictureIntent);
		startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
	}

	@SuppressLint("NewApi")
	private File createImageFile() {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// Makes sure the app-specific Pictures directory exists before the file is created in it.
		storageDir.mkdirs();
		File imageFile = null;
		try {
			imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
		} catch (IOException e) {
			e.printStackTrace();
			Tool.showToast("请检查SD卡权限");
		}
		return imageFile;

	}

	/**
	 * 选择图片回调此方法
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		if (requestCode != INPUT_FILE_REQUEST_CODE) {
			return;
		}

		Uri[] results = null;

		String dataString;
		Uri data;
		// Check that the response is a good one
		if (resultCode == Activity.RESULT_OK) {
			// No intent, or an intent without data, means the camera path applies, if one was
			// recorded.
			if (intent == null) {
				// If there is not data, then we may have taken a photo
				if (mCameraPhotoPath != null) {
					results = new Uri[]{Uri.parse(mCameraPhotoPath)};
				}
			} else {
				if (intent.getData() == null) {
					if (mCameraPhotoPath != null) {
						results = new Uri[]{Uri.parse(mCameraPhotoPath)};
					}
				} else {
					dataString = intent.getDataString();
					data = intent.getData();
					// A Uri path containing a colon is resolved through the "_data" column to a
					// file path. If that finds nothing, the raw data string is used.
					if (data.getPath().contains(":")) {
						String realPath = getDataColumn(this, data, null, null);
						if (realPath != null) {
							results = new Uri[]{Uri.fromFile(new File(realPath))};
						} else if (dataString != null) {
							results = new Uri[]{Uri.parse(dataString)};
						}
					} else if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}
			}

		}
		// Only one upload runs at a time: while networkTask still holds a Uri, a new result is
		// dropped. A cancelled pick still runs networkTask with null, which just dismisses the
		// progress dialog.
		if (mFilePathCallback == null) {
			mFilePathCallback = (results);
			progressDialog = CustomDialog.createLoadingDialog(this, "");
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new Thread(networkTask).start();
		}
		// Cleared so a later gallery pick can't reuse an old camera path.
		mCameraPhotoPath = null;
	}

	public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String column = "_data";
		String[] projection = {column};
		try {
			// Returns the first row's "_data" value, or null when the cursor is null or empty.
			// getColumnIndexOrThrow throws if that column is missing.
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public String getRealPathFromUri(Context context, Uri contentUri) {
		Cursor cursor = null;
		try {
			HsLog.debug("time开始qw：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
			String[] proj = {MediaStore.Images.Media.DATA};
			// A null cursor returns the Uri's own string; a missing column or empty result returns
			// null. The cursor is closed in every case.
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			HsLog.debug("time开始qwe：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
			if (null == cursor) {
				HsLog.debug("time开始qwe1：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
				return contentUri.toString();
			} else {
				HsLog.debug("time开始qwe2：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
				int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (column_index < 0 || !cursor.moveToFirst()) {
					return null;
				}
				return cursor.getString(column_index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 加载网络头像
	 */
	public void getHttpBitmap(String url) {
		// The previous download is dropped before the new fetch starts.
		bitmap = null;
		getImageStr(url);
	}

	/**
	 * The argument is the Base64 text of the image, sent as head_img in a form post.
	 */
	public void postHttpImg(String bitmap) {
		HsLog.debug("time开始上传：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		Map<String,String> parameter = new HashMap<String, String>(5);
		parameter.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		parameter.put("head_img", bitmap);
		Map<String,String> headers = new HashMap<String, String>();
		headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
		OkHttpUtils.postFormWithHeaders(ServerAddr.setPhotodoSetHeadImg, parameter, headers, new HttpCallBackHandler() {
			@Override
			public void onResponse(String jsonObject, Error error) {
				if (jsonObject == null || jsonObject.isEmpty()) {
					Tool.showToast("网络错误，稍后重试");
				} else {
					try {
						JSONObject object = JSONObject.parseObject(jsonObject);
						// A missing error_code makes this unboxing throw, and the catch turns that
						// into a toast. A non-zero code shows nothing.
						if (object.getInteger("error_code") == 0) {
							JSONObject dataObject = object.getJSONObject("data");
							if (dataObject != null) {
								Tool.showToast("上传成功：" + dataObject.getString("img_file_name"));
							}
						}
					} catch (Exception e) {
						Tool.showToast(e.getMessage());
					}
				}
			}
		});
	}

	/**
	 * 按尺寸压缩图片
	 */
	public static Bitmap compressScale(Bitmap image) {
		HsLog.debug("time开始压缩：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// First encoded at full quality only to measure it. Above 1024 KB, for example at 1,500
		// KB, it is re-encoded at quality 80.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 图片大于1024KB时先以80的质量压缩
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 512f;// 这里设置高度为512f
		float ww = 512f;// 这里设置宽度为512f
		// 如果分辨率 大于 预期则压缩
		int be = 1;// be=1表示不缩放
		// Example: 3000x2000 gives be = (int)(3000/512) = 5, and 600x900 gives (int)(900/512) = 1.
		// Square images are scaled by their height.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w <= h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		// Guards against a factor of zero; the checks above already keep it at least 1.
		if (be <= 0) {
			be = 1;
		}
		// BitmapFactory rounds inSampleSize down to a power of two, so a factor of 5 acts as 4 and
		// 3000x2000 decodes as 750x500.
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		// 压缩好比例大小后再进行质量压缩
		HsLog.debug("time压缩完成：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		// The reduced bitmap then goes through the quality loop in compressImage.
		return compressImage(bitmap);
	}

	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 90;
		// The first encode at 100 only measures the size. After that, quality steps 90, 80, 70 and
		// so on until the JPEG is at most 100 KB by integer KB, that is under 101*1024 bytes, or
		// quality 0 has been tried.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		// Quality affects only the pixels: the bitmap decoded here has the same width and height
		// as the input.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * 转base64
	 */
	public static String convertIconToString(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality value, so the uploaded bytes are the PNG
		// re-encoding, not the JPEG that compressImage measured.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] appicon = baos.toByteArray();// 转为byte数组
		// Base64.DEFAULT wraps the output with line breaks every 76 characters.
		return Base64.encodeToString(appicon, Base64.DEFAULT);
	}

	public void getImageStr(String imgFile) {
		HsLog.debug("time开始：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
		// loadImgTask reads imgstr when its thread runs, so this assignment must come before the
		// post.
		imgstr = imgFile;
		// The post goes through mHandlersafety's looper, and only the download itself runs on a
		// new thread.
		mHandlersafety.post(new Runnable() {
			public void run() {
				new Thread(loadImgTask).start();
			}
		});

	}

	Handler swithHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 ends an upload by dismissing the progress dialog and showing the rounded
			// image; message 2 runs networkTask again.
			switch (msg.what) {
				case 1:
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					if (bitMap != null) {
						// The rounded copy replaces bitMap, so bitMap afterwards holds the
						// displayed image.
						bitMap = toRoundBitmap(bitMap);
						userimg.setImageBitmap(bitMap);
					}
					break;
				case 2:
					new Thread(networkTask).start();
					break;
			}

		}
	};

	/**
	 * 处理选中的图片并上传
	 */
	Runnable networkTask = new Runnable() {

		@Override
		public void run() {
			if (mFilePathCallback != null) {
				// Only the first Uri is used, and this runs on a worker thread.
				Uri uri = mFilePathCallback[0];
				String uriPath = getRealPathFromUri(NewPersonalInformationActivity.this, uri);
				Bitmap source;
				// The text after the last colon is taken as the file path, so
				// "file:/storage/a.jpg" becomes "/storage/a.jpg". A path without a colon gives
				// lastIndexOf -1, so substring(0) keeps it whole.
				if (uriPath != null && !"null".equals(uriPath)) {
					source = BitmapFactory.decodeFile(uriPath.substring(uriPath.lastIndexOf(":") + 1));
				} else {
					// A null path, or the text "null", falls back to the Uri's own path.
					source = BitmapFactory.decodeFile(uri.getPath());
				}
				if (source != null) {
					bitMap = compressScale(source);
					if (bitMap != null) {
						// The upload is sent only when both decoding and compression produced a
						// bitmap.
						postHttpImg(convertIconToString(bitMap));
					}
				}
			}
			// Reset before the message is sent, so the next onActivityResult can start an upload.
			mFilePathCallback = null;
			// Sent on every path, including failures, so the progress dialog is always dismissed.
			swithHandler.sendEmptyMessage(1);
		}
	};

	/**
	 * 加载网络头像
	 */
	Runnable loadImgTask = new Runnable() {

		@Override
		public void run() {
			// Downloads whatever imgstr holds when the thread runs.
			getNetBitmap(imgstr);
		}
	};

	/**
	 * 显示网络头像
	 */
	Handler handler1 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 1 rounds and shows the downloaded avatar; message 2 starts the download
			// again.
			if (msg.what == 1) {
				if (bitmap != null) {
					bitmap = toRoundBitmap(bitmap);
					userimg.setImageBitmap(bitmap);

				}
			} else if (msg.what == 2) {
				new Thread(loadImgTask).start();
			}
		}
	};

	/**
	 * 把图片变成圆形
	 *
	 * @param bitmap 需要修改的图片
	 * @return 圆形图片
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Crops to a square. A tall image keeps its top width-by-width square; a wide one keeps
		// the centre. For 300x200, clip is 50, the source is x 50 to 250, and the output is
		// 200x200.
		if (width <= height) {
			// Integer division happens before the subtraction: a width of 200 gives 95.
			roundPx = width / 2 - 5;
			left = 0;
			top = 0;
			right = width;
			bottom = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2 - 5;
			float clip = (width - height) / 2.0f;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		// SRC_IN keeps the image only where this mask is painted, so only the mask's opaque alpha
		// matters, not its colour.
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		// Mask insets are 15 px on the left and top and 20 px on the right and bottom. For 200 px
		// that is a 165 px side with radius 95, above half the side, so the corners meet in a
		// circle.
		final RectF rectF = new RectF(15, 15, width - 20, height - 20);
		paint.setAntiAlias(true);
		// The canvas starts fully transparent, so everything outside the mask stays clear.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	/**
	 * 防止系统占用内存，销毁activity之后activity动态保存图片地址
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera app may run while this activity is destroyed; saving the path lets
		// onActivityResult still find the captured file after recreation.
		outState.putString("filePath", mCameraPhotoPath);
		HsLog.info("newpersion", "onSaveInstanceState" + mCameraPhotoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A path already set is kept; only an empty one is filled from the saved state.
		if (Tool.isEmpty(mCameraPhotoPath)) {
			mCameraPhotoPath = savedInstanceState.getString("filePath");

		}
		HsLog.info("newpersion", "onRestoreInstanceState" + mCameraPhotoPath);

	}

	/**
	 * 获取网络图片
	 */
	public void getNetBitmap(String path) {
		// On success the image is compressed, stored in bitmap and shown through handler1's
		// message 1. Errors and null images are ignored without any message.
		OkHttpUtils.loadBitmap(path, new HttpCallBackBitmapHandler() {
			@Override
			public void onResponse(Bitmap loadedBitmap, Error error) {
				if (error == null) {
					if(loadedBitmap != null) {
						// 压缩尺寸
						loadedBitmap = compressScale(loadedBitmap);
						if (loadedBitmap != null) {
							bitmap = loadedBitmap;
							handler1.sendEmptyMessage(1);
						} else {
							HsLog.debug("测试空", "空");
						}
					}
				}
			}
		});
	}

	/**
	 * 解除绑定
	 */
	final void removeBinding() {
		// Posts the unbind form to the uc_server_url address. A missing client_name or user_id is
		// sent as an empty string, and user_id goes out as id_no with id_kind "0".
		final String url = WinnerApplication.getInstance().getParamConfig().getParam("uc_server_url") + "/clienttrans/doUnBindYALC";
		Map<String, String> param = new HashMap<String, String>();
		param.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
		if (WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name") != null) {
			param.put("client_name", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_name"));
		} else {
			param.put("client_name", "");
		}
		if (WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id") != null) {
			param.put("id_no", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_id"));
		} else {
			param.put("id_no", "");
		}
		param.put("id_kind", "0");
		// The response goes to a callback built from this activity.
		OkHttpUtils.postForm(url, param, new NewPersonalInformationActivity$18(this));
	}

	/***
	 * 显示绑定结果
	 *
	 * @param result 1:成功，0：失败
	 */
	final void showBindDialog(int result) {
		// Kept in the field so the OK button built in getView can dismiss it when clicked.
		this.dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
		LinearLayout view = this.getView(result);
		// Zero spacing lets the custom view fill the dialog frame.
		this.dialog.setView(view, 0, 0, 0, 0);
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.show();
	}

	/**
	 * 获取界面
	 *
	 * @param result 1:成功，其他：失败
	 * @return 绑定结果界面
	 */
	private LinearLayout getView(int result) {
		// One layout serves both outcomes. Result 1 shows the success icon and text, and any other
		// value shows the failure pair.
		LinearLayout mAccountView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.myinfo_bind_result_success, null);
		ImageView imageView = (ImageView) mAccountView.findViewById(R.id.bind_icon);
		TextView textView = (TextView) mAccountView.findViewById(R.id.bind_result_text);
		Button OkButton = (Button) mAccountView.findViewById(R.id.bind_btn);
		if (result == 1) {
			imageView.setImageResource(R.drawable.myinfo_bind_success);
			textView.setText("恭喜您,解绑成功");
		} else {
			imageView.setImageResource(R.drawable.myinfo_bind_fail);
			textView.setText("解绑失败,请重试");
		}

		OkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		return mAccountView;
	}

	/**
	 * 查询理财产品持仓信息
	 */
	private void queryOrderMingxiInfo() {

		Map<String, String> paramsMap = new HashMap<String, String>();

		String paramUrl = WinnerApplication.getInstance().getParamConfig().getParam("yalc_crm_http_address");
		paramsMap.put("mobile_tel", Tool.encodeParam(WinnerApplication.getInstance()
				.getRuntimeConfig().getMobileTel()));

		final JSONObject object = new JSONObject();

	}

	/**
	 * 打开相机
	 */
	public void openCamera() {
		// Without permission an explanation dialog appears first. A granted camera request reaches
		// permissionGrant through onRequestPermissionsResult, and it calls this method again.
		if (PermissionUtils.hasCameraPermission(this)) {
			fileChooserCommon();
		} else {
			new HsAlertDialog.Builder(this)
					.setTitle(String.format("\u201c%s\u201d" + "需要访问您的相机", this.getText(R.string.app_name)))
					.setMessage2(String.format("\u201c%s\u201d" + "想要访问您的相机、手机文件我们将为您提供拍照上传图片等服务", this.getString(R.string.app_name)))
					.setNegativeButton("取消").setPositiveButton("允许", new NewPersonalInformationActivity$20(this)).show();
		}
	}

	/***
	 * 打开相册
	 */
	final void openPhoto() {
		// Same flow as openCamera but for storage: a granted storage request calls this method
		// again through permissionGrant.
		if (PermissionUtils.hasStoragePermission(this)) {
			fileChooserCommonPhoto();
		} else {
			new HsAlertDialog.Builder(this)
					.setTitle(String.format("\u201c%s\u201d" + "访问您的照片", this.getString(R.string.app_name)))
					.setMessage2(String.format("\u201c%s\u201d" + "想要访问您的照片，我们将为您提供上存照片等服务", this.getString(R.string.app_name)))
					.setNegativeButton("取消").setPositiveButton("允许", new NewPersonalInformationActivity$21(this)).show();
		}
	}
}
