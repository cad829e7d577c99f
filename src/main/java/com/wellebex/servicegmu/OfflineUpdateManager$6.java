/*
 * Handles the reply to the offline config-pack query. When err_no is 0 and data is a non-empty
 * array, it rebuilds the manager's remoteConfigMap and configPackTasks from scratch and saves the
 * map under remote_config_map. Each usable entry becomes a ConfigPackBean keyed as aging when
 * confLifeTimeSwitch is 1 and as nonAging otherwise, so a later entry of the same kind replaces an
 * earlier one. An entry is queued for download only when it is new and allowed on the current
 * network. The manager then applies the life-time setting, picks one priority and starts a
 * download for both slots, either of which may be null.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.NetworkManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineUpdateManager$6
  implements LightRequestCallback
{
  /**
   * Owning manager; its two maps are cleared and refilled on each successful reply.
   */
  final OfflineUpdateManager manager;

  OfflineUpdateManager$6(OfflineUpdateManager manager)
  {
    this.manager = manager;
  }

  public void onResult(JSONObject response)
  {
    try
    {
      // Any other reply skips the whole update: null, a missing or non-zero err_no (optInt falls
      // back to -1), or no data.
      if ((response != null) && (response.has("err_no")) && (response.optInt("err_no", -1) == 0) && (response.has("data")))
      {
        LogUtils.d("dev", "offline,response param=" + response.toString());
        JSONArray dataArray = response.optJSONArray("data");
        // An empty data array, or one that is not an array, leaves both maps as they were.
        if ((dataArray == null) || (dataArray.length() == 0))
          return;
        // Clearing happens only once the reply carries entries, so afterwards the maps hold only
        // what this reply lists.
        this.manager.configPackTasks.clear();
        this.manager.remoteConfigMap.clear();
        int count = dataArray.length();
        for (int index = 0; index < count; index++)
        {
          JSONObject item = dataArray.getJSONObject(index);
          String url = item.optString("url");
          // Entries without url or gmuConfVersion are dropped entirely: they are neither recorded
          // in remoteConfigMap nor downloaded.
          if (TextUtils.isEmpty(url))
            continue;
          String version = item.optString("gmuConfVersion");
          if (TextUtils.isEmpty(version))
            continue;
          String network = item.optString("network");
          // Missing numeric fields default to -1. A confLifeTimeSwitch of -1, or any value other
          // than 1, files the pack as nonAging.
          int updateStrategy = item.optInt("updateStrategy", -1);
          int lifeTimeSwitch = item.optInt("confLifeTimeSwitch", -1);
          String startTime = item.optString("startTime");
          String endTime = item.optString("endTime");
          ConfigPackBean configPackBean = new ConfigPackBean();
          configPackBean.setUrl(url);
          configPackBean.setGmuConfVersion(version);
          configPackBean.setNetwork(network);
          configPackBean.setUpdateStrategy(updateStrategy);
          configPackBean.setConfLifeTimeSwitch(lifeTimeSwitch);
          configPackBean.setStartTime(startTime);
          configPackBean.setEndTime(endTime);
          String configName;
          if (lifeTimeSwitch == 1)
            configName = "aging";
          else
            configName = "nonAging";
          // Every valid entry is recorded here even if it is not downloaded. For example, entries
          // with switch 1 and 0 give keys aging and nonAging, and a repeated key keeps the later
          // entry.
          this.manager.remoteConfigMap.put(configName, configPackBean.toJson().toString());
          File configFile = this.manager.getConfigFile(configName, version);
          LogUtils.d("dev", "offline,response version=" + version);
          // only queue a download for a new version that is not on disk yet and whose network rule is met
          if ((this.manager.isDifferentFromUsed(version)) && (!configFile.exists())
              && (("wifi,wwan".equals(network)) || (NetworkManager.getInstance().isWifi(HybridCore.getInstance().getContext()))))
          {
            // At this point the network was either exactly "wifi,wwan", which allows any
            // connection, or the device is on wifi. Any other value, even an empty one, needs
            // wifi.
            if (lifeTimeSwitch == 1)
              this.manager.configPackTasks.put("aging", configPackBean);
            else
              this.manager.configPackTasks.put("nonAging", configPackBean);
          }
        }
        // The map is saved even when no download was queued.
        SharedPreferencesManager.setPreferenceValue("remote_config_map", OfflineUpdateManager.mapToJsonString(this.manager.remoteConfigMap));
        ConfigPackBean agingPack = (ConfigPackBean)this.manager.configPackTasks.get("aging");
        ConfigPackBean nonAgingPack = (ConfigPackBean)this.manager.configPackTasks.get("nonAging");
        // Life-time handling and priority are computed from the queued packs, which are null for a
        // slot with nothing queued.
        this.manager.applyConfigLifeTime(agingPack, nonAgingPack);
        int priority = this.manager.pickConfigPriority(agingPack, nonAgingPack);
        // Both slots get a download call with the same priority, a null pack included.
        this.manager.downloadConfigPack(agingPack, "aging", priority);
        this.manager.downloadConfigPack(nonAgingPack, "nonAging", priority);
        return;
      }
      if (response != null)
      {
        response.optInt("err_no");
        response.optString("err_info");
      }
    }
    catch (JSONException e)
    {
      // A malformed array item stops the loop midway. The maps are then left partly rebuilt,
      // nothing is saved and no download starts.
      e.printStackTrace();
    }
  }
}
