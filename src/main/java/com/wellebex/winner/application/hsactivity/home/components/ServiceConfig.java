package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.ServiceModel;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.tools.Tool;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceConfig {
	private Context context;
	private Map<String, ServiceModel> serviceModels = new HashMap<String, ServiceModel>();

	public ServiceConfig(Context context) {
		this.context = context;
		loadConfig();
	}

	public void loadConfig() {
		try {
			DBUtils localDBUtils = DBUtils.getInstance(this.context);
			String str1 = localDBUtils.getValue("url_service_str");
			InputStream localInputStream;
			// fall back to the bundled config when nothing is stored
			if (Tool.isEmpty(str1))
				localInputStream = HsEncrypt.decryptRawResource(context,
						R.raw.client_info_config);
			else {
				String str2 = str1;
				localInputStream = new ByteArrayInputStream(str2.getBytes("UTF-8"));
			}
			parseConfig(localInputStream);
			return;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
	}

	public ServiceModel getServiceModel(String name) {
		return this.serviceModels.get(name);
	}

	public String getServiceUrl(String name) {
		ServiceModel localServiceModel = getServiceModel(name);
		String str1 = "";
		if (localServiceModel == null)
			return str1;
		int i = WinnerApplication.getInstance().getParamConfig()
				.getInt("hs_url_environment_index");
		if (i == 0) {
			str1 = localServiceModel.getUrlRelease();
		} else if (i == 1) {
			str1 = localServiceModel.getUrlBeta();
		} else if (i == 2) {
			str1 = localServiceModel.getUrlDebug();
		}
		String str2 = str1;
		return str2 + "?" + localServiceModel.getParams();
	}

	public void parseConfig(InputStream paramInputStream) {
		String str = readStream(paramInputStream);
		try {
			JSONArray localJSONArray = new JSONObject(str).getJSONArray("urls");
			for (int i = 0; i < localJSONArray.length(); i++) {
				JSONObject localJSONObject = (JSONObject) localJSONArray.get(i);
				ServiceModel localServiceModel = new ServiceModel();
				localServiceModel.setName(localJSONObject.get("name").toString());
				localServiceModel.setComment(localJSONObject.get("comment").toString());
				localServiceModel.setParams(localJSONObject.get("params").toString());
				localServiceModel.setSource(localJSONObject.get("source").toString());
				localServiceModel.setUrlBeta(localJSONObject.get("url_beta").toString());
				localServiceModel.setUrlDebug(localJSONObject.get("url_debug").toString());
				localServiceModel.setUrlRelease(localJSONObject.get("url_release")
						.toString());
				if (localJSONObject.has("no_title"))
					localServiceModel.setNoTitle(Boolean.valueOf(localJSONObject
							.getBoolean("no_title")));
				this.serviceModels.put(localJSONObject.get("name").toString(),
						localServiceModel);
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	public static String readStream(InputStream paramInputStream) {
		BufferedReader localBufferedReader = new BufferedReader(
				new InputStreamReader(paramInputStream));
		StringBuilder localStringBuilder = new StringBuilder();
		String str = "";
		try {
			while ((str = localBufferedReader.readLine()) != null)
				localStringBuilder.append(str + "\n");
		} catch (IOException localIOException1) {
			localIOException1.printStackTrace();
		} finally {
			try {
				paramInputStream.close();
			} catch (IOException localIOException3) {
				localIOException3.printStackTrace();
			}
		}
		return localStringBuilder.toString();
	}
}
