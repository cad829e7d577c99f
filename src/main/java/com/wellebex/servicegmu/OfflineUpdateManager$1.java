/*
 * Handles the server reply to a single-app offline pack check. It builds an OfflinePackBean from
 * the entry matching the app id and records its JS API permissions in
 * JSAPIManager.offlineVersionJsApiMap and shared preferences. It then either records the pack in
 * the manager's offlineWidgetsMap or starts a download through downloadOfflinePack. Unless a
 * download was started, the handler ends by reporting a status for the app id through
 * access$28700: 1 when the check finished without a download, -1 when the reply held no entry for
 * the app or processing threw. After each change, offlineWidgetsMap is pushed to
 * H5OfflinePackManager and to the "offline_widgets_map" preference.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManager$1 implements LightRequestCallback {
   final OfflineUpdateManager manager;
   /**
    * The app id both selects the entry in the reply and must equal the pack's virtualDomain before
    * anything is recorded or downloaded.
    */
   final String appId;

   OfflineUpdateManager$1(OfflineUpdateManager manager, String appId) {
      this.manager = manager;
      this.appId = appId;
   }

   /**
    * True only for a single path element, so ids can be used as directory names: null, ".", ".."
    * and anything containing a separator are rejected. For example, "1.0.2" passes, while "../x"
    * and "a/b" do not.
    */
   private static boolean isPlainFileName(String name) {
      return name != null && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
   }

   @Override
   public void onResult(JSONObject response) {
      JSONObject data = null;

      try {
         String packKey;
         if (response != null && response.has("data")) {
            LogUtils.d("HSLight", "syncPackUpdate:offline,response param=" + response.toString());
            data = response.optJSONObject("data");
            packKey = "";
            // The response is keyed by the part of the id before the first dot
            if (!TextUtils.isEmpty(this.appId)) {
               // The key is the id up to its first dot, e.g. "abc.def" gives "abc". An id with no
               // dot makes indexOf return -1, so substring throws and the catch below reports -1.
               packKey = this.appId.substring(0, this.appId.indexOf("."));
            }

            if (!TextUtils.isEmpty(packKey) && data != null && data.has(packKey)) {
               JSONObject packInfo = data.optJSONObject(packKey);
               boolean downloading = false;
               if (packInfo != null) {
                  OfflinePackBean pack = new OfflinePackBean();
                  pack.setVirtualDomain(packInfo.optString("virtualDomain"));
                  // Only the string "1" turns the strategy on; a missing field defaults to "0",
                  // which is off.
                  pack.setUpdateStrategy("1".equals(packInfo.optString("update_strategy", "0")));
                  pack.setType(packInfo.optString("type"));
                  pack.setUrl(packInfo.optString("url"));
                  pack.setVersion(packInfo.optString("version"));
                  pack.setNetwork(packInfo.optString("network"));
                  pack.setFailbackUrl(packInfo.optString("failbackUrl"));
                  pack.setH5AppId(packInfo.optString("h5AppId"));
                  String[] permissions = null;
                  if (packInfo.has("jsapi_permission")) {
                     JSONArray permissionArray = packInfo.optJSONArray("jsapi_permission");
                     if (permissionArray != null) {
                        // If an element cannot be read as a string, the loop stops and the
                        // remaining slots stay null.
                        permissions = new String[permissionArray.length()];

                        try {
                           for(int i = 0; i < permissionArray.length(); ++i) {
                              permissions[i] = permissionArray.getString(i);
                           }
                        } catch (JSONException e) {
                           e.printStackTrace();
                        }
                     } else {
                        permissions = new String[0];
                     }
                  } else {
                     permissions = new String[0];
                  }

                  // Permissions are stored under virtualDomain_version, e.g. "abc.def_1.2", and
                  // the whole map is rewritten to the "light_jsapiPermission_map" preference. This
                  // happens for any entry found, before the app id check below.
                  JSAPIManager.offlineVersionJsApiMap.put(pack.getVirtualDomain() + "_" + pack.getVersion(), Arrays.asList(permissions));
                  (new SharedPreferencesManager(HybridCore.getInstance().getContext())).saveListMapDataToSharePreference("light_jsapiPermission_map", JSAPIManager.offlineVersionJsApiMap);
                  if (this.appId.equals(pack.getVirtualDomain())) {
                     // Only type "1" packs are acted on here; other types are recorded in the
                     // permission map but change nothing else.
                     if ("1".equals(pack.getType())) {
                        LogUtils.d("HSLight", "syncPackUpdate:offline,response version=" + pack.getVersion() + ",WidgetID = " + pack.getH5AppId());
                        File packDir = new File(OfflineUpdateManager.offlinePackPath + "/" + pack.getH5AppId() + "/" + pack.getVersion());
                        // The unpacked directory offlinePackPath/h5AppId/version already exists,
                        // so the pack is only recorded as current, with no download.
                        if (packDir.exists()) {
                           this.manager.offlineWidgetsMap.remove(pack.getVirtualDomain());
                           this.manager.offlineWidgetsMap.put(pack.getVirtualDomain(), pack.toJson().toString());
                           H5OfflinePackManager.setOfflineWidgetsMap(this.manager.offlineWidgetsMap);
                           SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.offlineWidgetsMap));
                        } else if (!pack.isUpdateStrategy()) {
                           // With the update strategy off, the new pack is recorded even though
                           // its directory is absent, and no download starts.
                           this.manager.offlineWidgetsMap.remove(pack.getVirtualDomain());
                           this.manager.offlineWidgetsMap.put(pack.getVirtualDomain(), pack.toJson().toString());
                           H5OfflinePackManager.setOfflineWidgetsMap(this.manager.offlineWidgetsMap);
                           SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.offlineWidgetsMap));
                        } else if (isPlainFileName(pack.getH5AppId()) && isPlainFileName(pack.getVersion()) && ("wifi,wwan".equals(pack.getNetwork()) || NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext()))) {
                           this.manager.downloadOfflinePack(pack);
                           // Set only after downloadOfflinePack returns, so the final status
                           // report below is skipped for this case.
                           downloading = true;
                        }
                     } else {
                        "2".equals(pack.getType());
                     }
                  }
               }

               if (!downloading) {
                  OfflineUpdateManager.access$28700(this.manager, this.appId, 1);
               }
            } else {
               OfflineUpdateManager.access$28700(this.manager, this.appId, -1);
            }
         } else {
            OfflineUpdateManager.access$28700(this.manager, this.appId, 1);
         }
      } catch (Exception e) {
         // Any exception, including the substring failure above, reports -1 for the app id.
         e.printStackTrace();
         OfflineUpdateManager.access$28700(this.manager, this.appId, -1);
         return;
      }

   }
}
