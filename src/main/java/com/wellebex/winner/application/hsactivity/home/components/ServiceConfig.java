/*
 * Loads service definitions into a map keyed by name when the object is constructed. The JSON text
 * comes from DBUtils under "url_service_str", or from the decrypted bundled raw resource when
 * nothing is stored. getServiceUrl picks the release, beta or debug address using the
 * "hs_url_environment_index" parameter and appends "?" plus the entry's params.
 */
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
	/**
	 * Keyed by each entry's "name"; a later entry with the same name replaces an earlier one.
	 */
	private Map<String, ServiceModel> serviceModels = new HashMap<String, ServiceModel>();

	public ServiceConfig(Context context) {
		this.context = context;
		loadConfig();
	}

	/**
	 * Can be called again: entries are added or overwritten but never cleared. An IOException is
	 * only printed, leaving the map as it was.
	 */
	public void loadConfig() {
		try {
			DBUtils dbUtils = DBUtils.getInstance(this.context);
			String storedConfig = dbUtils.getValue("url_service_str");
			InputStream input;
			// fall back to the bundled config when nothing is stored
			if (Tool.isEmpty(storedConfig))
				input = HsEncrypt.decryptRawResource(context,
						R.raw.client_info_config);
			else {
				// Stored text is turned into UTF-8 bytes so it can be parsed by the same
				// stream-based path as the raw resource.
				input = new ByteArrayInputStream(storedConfig.getBytes("UTF-8"));
			}
			parseConfig(input);
			return;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ServiceModel getServiceModel(String name) {
		return this.serviceModels.get(name);
	}

	/**
	 * Returns "" for an unknown name. Index 0 picks release, 1 beta and 2 debug; for example, a
	 * release address R with params "x=1" gives "R?x=1". Any other index leaves url empty, so the
	 * result is just "?x=1".
	 */
	public String getServiceUrl(String name) {
		ServiceModel model = getServiceModel(name);
		String url = "";
		if (model == null)
			return url;
		int i = WinnerApplication.getInstance().getParamConfig()
				.getInt("hs_url_environment_index");
		if (i == 0) {
			url = model.getUrlRelease();
		} else if (i == 1) {
			url = model.getUrlBeta();
		} else if (i == 2) {
			url = model.getUrlDebug();
		}
		return url + "?" + model.getParams();
	}

	/**
	 * Expects an object with a "urls" array. Each entry needs name, comment, params, source,
	 * url_beta, url_debug and url_release, while no_title is optional. A JSONException stops
	 * parsing at that entry and keeps the ones already added.
	 */
	public void parseConfig(InputStream input) {
		String str = readStream(input);
		try {
			JSONArray urls = new JSONObject(str).getJSONArray("urls");
			for (int i = 0; i < urls.length(); i++) {
				JSONObject item = (JSONObject) urls.get(i);
				ServiceModel model = new ServiceModel();
				model.setName(item.get("name").toString());
				model.setComment(item.get("comment").toString());
				model.setParams(item.get("params").toString());
				model.setSource(item.get("source").toString());
				model.setUrlBeta(item.get("url_beta").toString());
				model.setUrlDebug(item.get("url_debug").toString());
				model.setUrlRelease(item.get("url_release")
						.toString());
				if (item.has("no_title"))
					model.setNoTitle(Boolean.valueOf(item
							.getBoolean("no_title")));
				this.serviceModels.put(item.get("name").toString(),
						model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends "\n" after every line, so non-empty output ends with a newline. The stream is closed
	 * in finally, and after a read error the text read so far is returned.
	 */
	public static String readStream(InputStream input) {
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(input));
		StringBuilder builder = new StringBuilder();
		String str = "";
		try {
			while ((str = reader.readLine()) != null)
				builder.append(str + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}
}
