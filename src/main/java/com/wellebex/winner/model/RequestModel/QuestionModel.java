/*
 * Sends customer requests for the return-visit flow and builds that flow's survey link.
 * queryFutureLevelWithHandler sends a packet built from the first bound account and configured
 * operator fields. Its default handler stores the reply's fund account and client id in static
 * fields and opens the return-visit screen. buildReturnVisitUrl later reads that client id, so the
 * link carries a real custNo only after such a reply. Contact-center calls go through
 * callContactCenterApi, which signs key-sorted form parameters with MD5. Verification codes are
 * sent through RequestAPI and checked with an HTTP GET.
 */
package com.wellebex.winner.model.RequestModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.info.activity.BackVisitActivity;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Callback;

public class QuestionModel {

	/**
	 * Shared static state, set only by the default reply handler when the return code is 0; it
	 * stays an empty string until then.
	 */
	public static String fundAccount = "";
	/**
	 * Read by buildReturnVisitUrl as custNo, so it must be filled before that link is built.
	 */
	public static String clientId = "";

	public static void queryFutureLevel(Activity act) {
		queryFutureLevelWithHandler(act, null);
	}
	
	/**
	 * When hlr is non-null the caller's handler gets the reply, and fundAccount, clientId and
	 * navigation are left untouched.
	 */
	public static void queryFutureLevelWithHandler(final Activity act, Handler hlr) {
		TablePacket tablePacket = new TablePacket(27, 840014);

		// The config value is a comma list read by position: "a,b" gives operator_no=a and
		// op_password=b with no op_branch_no. An empty value adds none of the three.
		String strData = WinnerApplication.getInstance().getParamConfig().getConfig("future_level_operator");
		List<String> list = new ArrayList<String>();
		if (strData.length() > 0) {
			String[] strTemp = strData.split(",");
			for (String strItem : strTemp) {
				list.add(strItem);
			}

		}

		// With no bound account the method returns before sending, so neither handler is ever
		// called.
		if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() <= 0) {
			return;
		}

		tablePacket.putString("id_no", MyUserInfoYA.bindAccountList.get(0).getIdNo());
		tablePacket.putString("client_name", MyUserInfoYA.bindAccountList.get(0).getClientName());
		tablePacket.putString("op_station", WinnerApplication.getInstance().getParamConfig().getConfig("future_level_mac"));
		if (list.size() > 0) {
			tablePacket.putString("operator_no", list.get(0));
		}

		if (list.size() > 1) {
			tablePacket.putString("op_password", list.get(1));
		}

		if (list.size() > 2) {
			tablePacket.putString("op_branch_no", list.get(2));
		}

		tablePacket.putString("id_kind", "0");

		if (hlr == null) {
			MacsNetManager.sendPacket(tablePacket, new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);

					// Only a non-null event with return code 0 is handled; any other reply is
					// ignored without notice.
					INetworkEvent event = (INetworkEvent) msg.obj;

					if (event != null) {
						if (event.getReturnCode() == 0) {
							final TablePacket reply = new TablePacket(event
									.getMessageBody());
							fundAccount = reply.getStringValue("fund_account");
							clientId = reply.getStringValue("client_id");

							// Passes the reply's mobile_tel to BackVisitActivity and opens it
							// through ForwardUtils with code "2-70".
							act.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Intent intent = new Intent(act,
											BackVisitActivity.class);
									intent.putExtra("mobile_tel", reply.getStringValue("mobile_tel"));
									ForwardUtils.forward(act, "2-70", intent);
								}
							});
						}
					}

				}

			});
		} else {
			MacsNetManager.sendPacket(tablePacket, hlr);
		}
	}

	/**
	 * With no bound account the callback is never invoked.
	 */
	public static void requestActPapers(Callback callback) {
		Map<String, String> params = new HashMap<String, String>();

		if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() <= 0) {
			return;
		}
		params.put("client_id", MyUserInfoYA.bindAccountList.get(0).getAppClientId());
		params.put("asv_channel_type", "2");
		// biz_type is sent as an empty string, not left out.
		params.put("biz_type", "");

		Gson gson = new Gson();
		String strJson = gson.toJson(params);
		callContactCenterApi("getActPapers", strJson, callback);
	}


	/**
	 * The request goes out through RequestAPI and its result arrives on hlr.
	 */
	public static void sendVerifyCode(String tel, String name, Handler hlr) {
		Map<String, String> params = new HashMap<String, String>(5);
		params.put("business_type", "0");
		params.put("mobile_tel", tel);
		params.put("channel", Tool.getChannel());
		params.put("channel_name", name);

		RequestAPI.sendVerifyCode(params, hlr);
	}

	/**
	 * Sends a GET with the same business_type and channel as sendVerifyCode, plus the entered
	 * code.
	 */
	public static void checkVerifyCode(String tel, String verifyCode,
			FailureCallback callBack) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("business_type", "0");
		params.put("mobile_tel", tel);
		params.put("channel", Tool.getChannel());
		params.put("auth_check_code", verifyCode);

		OkHttpUtils.getWithParams(ServerAddr.checkVerifyNumServer, params,
				callBack);
	}
	
	public static void callContactCenterApi(String opCode, String jsonParams,
			Callback callback) {

		String url = WinnerApplication.getInstance().getParamConfig()
				.getConfig("yalc_contact_center_address");

		// A TreeMap keeps keys in case-sensitive natural order, so capitalised keys sort first
		// (ApiVersion, Caller, …, Timestamp, jsonParams, opCode, resCode). This gives
		// buildQueryString a fixed order for signing.
		Map<String, String> params = new TreeMap<String, String>();
		params.put("resCode", "HSCCApi");
		params.put("opCode", opCode);
		params.put("Timestamp",
				new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		params.put("Caller", "hsdz");
		params.put("ApiVersion", "1");
		params.put("SignatureVersion", "1.1");
		params.put("jsonParams", jsonParams);

		String privateKey = WinnerApplication.getInstance().getParamConfig()
				.getConfig("yalc_contact_center_private_key");

		// Signature: MD5 of the key-sorted parameters followed by the private key
		String signatureKey = md5(buildQueryString(params) + "&PrivateKey="
				+ privateKey);
		// SignatureKey is added after hashing, so it is sent but not part of the signed string.
		params.put("SignatureKey", signatureKey);

		// The URL is checked only after signing; when it is empty nothing is posted and the
		// callback never runs.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		url += "/api.thirdparty.call.service";
		OkHttpUtils.postForm(url, params, callback);

	}

	/**
	 * Returns 32 lowercase hex characters, or an empty string if MD5 or UTF-8 is unavailable.
	 */
	private static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(string.getBytes("UTF-8"));
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }

        StringBuffer hex = new StringBuffer();
        for(int i = 0; i < hash.length; i++){
            // Pads bytes below 0x10 to two digits: 0x0A gives "a", written as "0a".
            if(Integer.toHexString(0xFF & hash[i]).length() == 1) {
            	hex.append("0").append(Integer.toHexString(0xFF & hash[i]));
            } else {
            	hex.append(Integer.toHexString(0xFF & hash[i]));
            }
        }
        return hex.toString();
    }
	
	/**
	 * Joins entries in the map's iteration order without URL-encoding: {a=1, b=2} gives "a=1&b=2".
	 */
	private static String buildQueryString(Map<String, String> params) {
		@SuppressWarnings("rawtypes")
		Iterator iter = params.entrySet().iterator();
		StringBuilder sb = new StringBuilder();
		while (iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iter
					.next();
			if (sb.length() != 0) {
				sb.append("&");
			}
			sb.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return sb.toString();
	}
	
	/** The return-visit link of a message opens the survey, after the customer is checked. */
	public static void handleReturnVisit(Activity activity) {
		activity.startActivity(new Intent(activity, BackVisitActivity.class));
	}

	/**
	 * custNo is taken from the static clientId, which may still be empty if the level query has
	 * not succeeded.
	 */
	public static String buildReturnVisitUrl() {
		Map<String, String> params = new HashMap<String, String>();

		if (MyUserInfoYA.bindAccountList != null && MyUserInfoYA.bindAccountList.size() > 0) {
			params.put("custNo", QuestionModel.clientId);
		}
		
		params.put("channelType", "11");

		Gson gson = new Gson();
		String askJson = gson.toJson(params);

		StringBuilder retUrl = new StringBuilder(WinnerApplication.getInstance().getParamConfig()
				.getConfig("yalc_return_visit_address"));
		// Adds "?" only when the configured address does not already end with it.
		if (!retUrl.toString().endsWith("?")) {
			retUrl.append("?");
		}

		retUrl.append("sign=");
		// If encryption or encoding throws, the stack trace is printed and the URL ends in "sign="
		// with no value.
		try {
			retUrl.append(URLEncoder.encode(
					AES128CBCNoPaddingCrptUtil.encryptPkcs5(askJson), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retUrl.toString();
	}
}
