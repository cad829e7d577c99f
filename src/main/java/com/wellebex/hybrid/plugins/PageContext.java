/*
 * Plugin whose only action, getParameter, reads the "name" field of the first argument, looks it
 * up through webView.getParameter and returns the result as an OK JSON reply; isSynch returns true
 * only for that action.
 */
package com.wellebex.hybrid.plugins;

import android.util.Log;

import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageContext extends Plugin {
	public static final String TAG = "PageContext";

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		Log.d(TAG, "execute action " + action +", args "+ args);
		PluginResult.Status status = PluginResult.Status.OK;
		try {
			if("getParameter".equals(action)){
				if(args!=null && args.length()>0){
					JSONObject arg = args.getJSONObject(0);
					String name = arg.getString("name");
					JSONObject json = webView.getParameter(name);
					return new PluginResult(PluginResult.Status.OK, json);
				}
			}
		}catch(JSONException e){
			// A first argument that is not an object, or one missing "name", gives a
			// JSON_EXCEPTION reply.
			return new PluginResult(PluginResult.Status.JSON_EXCEPTION);
		}
		// Reached for other actions or empty arguments: OK with an empty string.
		return new PluginResult(status, "");
	}


	@Override
	public boolean isSynch(String action) {
		return "getParameter".equals(action);
	}
}
