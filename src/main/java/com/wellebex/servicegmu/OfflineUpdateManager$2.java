/*
 * Handles the server reply to a full offline pack check, whose data is an array of pack entries.
 * The JS API permissions of each entry are stored. Type "1" entries are merged into the
 * offlineWidgetsMap shared with H5OfflinePackManager and the "offline_widgets_map" preference, and
 * queued for download when allowed. Type "2" entries update the manager's offlineVersion and the
 * "offline_url" preference. Downloads start only after the whole array has been processed, each
 * through applyStreamPack, so a malformed entry stops processing before any download begins.
 */
package com.wellebex.servicegmu;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManager$2 implements LightRequestCallback {
   final OfflineUpdateManager manager;

   OfflineUpdateManager$2(OfflineUpdateManager manager) {
      this.manager = manager;
   }

   private static boolean isPlainFileName(String name) {
      return name != null && !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
   }

   @Override
   public void onResult(JSONObject response) {
      try {
         if (response != null && response.has("data")) {
            LogUtils.d("HSLight", "fullPackUpdate:offline,response param=" + response.toString());
            JSONArray packArray = response.optJSONArray("data");
            // A missing or empty array returns without any status report or preference change.
            if (packArray == null) {
               return;
            }

            if (packArray.length() == 0) {
               return;
            }

            List<OfflinePackBean> downloadList = new ArrayList<>();
            int count = packArray.length();

            for (int index = 0; index < count; ++index) {
               // getJSONObject throws for an element that is not an object. That ends the whole
               // handler in the catch below before any download is queued.
               JSONObject packInfo = packArray.getJSONObject(index);
               String url = packInfo.optString("url");
               String version = packInfo.optString("version");
               String network = packInfo.optString("network");
               String type = packInfo.optString("type");
               String virtualDomain = packInfo.optString("virtualDomain");
               String failbackUrl = packInfo.optString("failbackUrl");
               String h5AppId = packInfo.optString("h5AppId");
               // A missing strategy defaults to "0"; only "1" turns it on.
               String updateStrategy = packInfo.optString("update_strategy", "0");
               String[] permissions = null;
               if (packInfo.has("jsapi_permission")) {
                  JSONArray permissionArray = packInfo.optJSONArray("jsapi_permission");
                  if (permissionArray != null) {
                     // A failing element stops the loop and leaves the later slots null.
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

               // Keyed virtualDomain_version for every entry, whatever its type; the full map is
               // rewritten to the preference on each iteration.
               JSAPIManager.offlineVersionJsApiMap.put(virtualDomain + "_" + version, Arrays.asList(permissions));
               (new SharedPreferencesManager(HybridCore.getInstance().getContext())).saveListMapDataToSharePreference("light_jsapiPermission_map", JSAPIManager.offlineVersionJsApiMap);
               OfflinePackBean pack = new OfflinePackBean();
               pack.setVirtualDomain(virtualDomain);
               pack.setUpdateStrategy("1".equals(updateStrategy));
               pack.setType(type);
               pack.setUrl(url);
               pack.setVersion(version);
               pack.setNetwork(network);
               pack.setFailbackUrl(failbackUrl);
               pack.setH5AppId(h5AppId);
               if ("1".equals(type)) {
                  // For each type "1" entry the map is reloaded from H5OfflinePackManager,
                  // replacing the manager's copy; a null map starts empty.
                  this.manager.offlineWidgetsMap = H5OfflinePackManager.getInstance().getOfflineWidgetsMap();
                  if (this.manager.offlineWidgetsMap == null) {
                     this.manager.offlineWidgetsMap = new HashMap();
                  }

                  if (this.manager.offlineWidgetsMap.containsKey(virtualDomain)) {
                     try {
                        JSONObject storedPack = new JSONObject((String)this.manager.offlineWidgetsMap.get(virtualDomain));
                        String oldVersion = storedPack.optString("version", "");
                        // An entry is replaced only when its stored version differs. For example,
                        // stored "1.0" and reply "1.1" stores the new pack with oldVersion "1.0".
                        // An equal version leaves the stored entry untouched.
                        if (!oldVersion.equals(version)) {
                           this.manager.offlineWidgetsMap.remove(virtualDomain);
                           pack.setOldVersion(oldVersion);
                           this.manager.offlineWidgetsMap.put(virtualDomain, pack.toJson().toString());
                           H5OfflinePackManager.getInstance();
                           H5OfflinePackManager.setOfflineWidgetsMap(this.manager.offlineWidgetsMap);
                           SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.offlineWidgetsMap));
                        }
                     } catch (JSONException e) {
                        // A stored value that is not valid JSON is overwritten with the new pack,
                        // without an oldVersion.
                        this.manager.offlineWidgetsMap.remove(virtualDomain);
                        this.manager.offlineWidgetsMap.put(virtualDomain, pack.toJson().toString());
                        H5OfflinePackManager.getInstance();
                        H5OfflinePackManager.setOfflineWidgetsMap(this.manager.offlineWidgetsMap);
                        SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.offlineWidgetsMap));
                        LogUtils.e("HSLight", e.getMessage());
                     }
                  } else {
                     // A domain not yet in the map is added as it came from the reply.
                     this.manager.offlineWidgetsMap.put(virtualDomain, pack.toJson().toString());
                     H5OfflinePackManager.getInstance();
                     H5OfflinePackManager.setOfflineWidgetsMap(this.manager.offlineWidgetsMap);
                     SharedPreferencesManager.setPreferenceValue("offline_widgets_map", OfflineUpdateManager.mapToString(this.manager.offlineWidgetsMap));
                  }

                  LogUtils.d("HSLight", "fullPackUpdate:offline,response version=" + version + ",widgetID =" + h5AppId);
                  File packDir = new File(OfflineUpdateManager.offlinePackPath + "/" + h5AppId + "/" + version);
                  // Queued only when all of these hold: both ids are plain names, the update
                  // strategy is off, offlinePackPath/h5AppId/version does not exist yet, and the
                  // network setting is "wifi,wwan" or the device is on Wi-Fi. The checks run left
                  // to right, so isWifi is queried only when the earlier ones pass.
                  if (isPlainFileName(h5AppId) && isPlainFileName(version) && !pack.isUpdateStrategy() && !packDir.exists() && ("wifi,wwan".equals(network) || NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext()))) {
                     downloadList.add(pack);
                  }
               } else if ("2".equals(type)) {
                  LogUtils.d("HSLight", "offline,response version=" + version);
                  // A type "2" entry whose version is already held clears "offline_url" and moves
                  // on. A new version is stored in offlineVersion and its URL is saved.
                  if (this.manager.offlineVersion.equals(version)) {
                     SharedPreferencesManager.setPreferenceValue("offline_url", "");
                     continue;
                  }

                  this.manager.offlineVersion = version;
                  SharedPreferencesManager.setPreferenceValue("offline_url", url);
                  if (!"wifi,wwan".equals(network)) {
                     NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext());
                  }
               }
            }

            // Downloads run in array order, only after every entry's map and preference updates
            // are done.
            for (int index = 0; index < downloadList.size(); ++index) {
               OfflinePackBean pack = downloadList.get(index);
               LogUtils.d("HSLight", "离线包:" + pack.getH5AppId() + ",版本:" + pack.getVersion() + "需要下载");
               this.manager.applyStreamPack(pack.getUrl(), pack.getH5AppId(), pack.getVersion());
            }
         } else if (response != null) {
            response.optInt("err_no");
            response.optString("err_info");
         }
      } catch (JSONException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
