/*
 * Fetches control-center popup items for one activity type, keeps the server JSON in the app's
 * shared data under a key for that type, and picks which item to show. requestData reads the cache
 * and sends the cached ts with the type. On success writeCache merges the reply into the cache and
 * the callback receives getShowData. getShowData returns the first cached item whose date and time
 * window holds now and whose frequency rule passes, and updateCache then stamps today on that item
 * so the frequency rules can count it. The static isSplash decides which set of frequency codes
 * applies.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.data;

import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.ControlToolUtils;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.GsonHelper;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CenterControlPopupAboutPacket {
    /**
     * The constructor maps 1, 11, 13 and 14 to cache keys; for 12 or any other value cacheFileName
     * stays null.
     */
    public static final String ACTIVITY_1 = "1";

    public static final String ACTIVITY_11 = "11";
    public static final String ACTIVITY_12 = "12";
    public static final String ACTIVITY_13 = "13";
    public static final String ACTIVITY_14 = "14";

    public static final String CONTENT_TYPE_URL = "1";
    public static final String CONTENT_TYPE_PLAINTEXT = "2";
    public static final String CONTENT_TYPE_RICHTEXT = "3";

    /**
     * In isMatch, codes 1 and 4 always show, 2 and 5 show once per day, and 3 and 6 show only
     * while last_show_date is empty. Codes 1 to 3 apply only when isSplash is true, and codes 4 to
     * 6 only when it is false.
     */
    private static final String CLIENT_FREQUENCY_1 = "1";
    private static final String CLIENT_FREQUENCY_2 = "2";
    private static final String CLIENT_FREQUENCY_3 = "3";
    private static final String CLIENT_FREQUENCY_4 = "4";
    private static final String CLIENT_FREQUENCY_5 = "5";
    private static final String CLIENT_FREQUENCY_6 = "6";

    /**
     * SimpleDateFormat is not thread-safe, so both formats are used only inside synchronized
     * (dateFormat), and that one lock also covers timeFormat.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");

    private String activityType;
    /**
     * Static, so the value is shared by every instance and affects all of them.
     */
    public static boolean isSplash = true;
    /**
     * Once set, isMatch skips the frequency checks but still applies the date and time window.
     */
    private boolean ignoreFrequency = false;
    UpdateViewCallback updateViewCallback;
    private String cacheFileName;

    private CenterControlPopupAboutModel cacheJsonModel;
    private List<CenterControlPopupAboutModel.ActivityBean.ActivityListBean> cacheList;
    /**
     * "-1" stands for no usable cache, and that value is sent as ts by requestData.
     */
    private String cacheTs;
    /**
     * Holds the item chosen by the last getShowData call; updateCache only acts on this item.
     */
    private CenterControlPopupAboutModel.ActivityBean.ActivityListBean showModel;

    /**
     * readCache runs first so the merge compares against what is currently stored rather than
     * stale fields. If flag is true, the reply's list replaces the cache, but each item with a
     * matching serial_no keeps its cached last_show_date so frequency limits survive the refresh.
     * If flag is false, only a changed ts triggers re-saving the current model. Any exception is
     * swallowed.
     */
    final synchronized void writeCache(String jsonData) {
        try {
            CenterControlPopupAboutModel newModel = GsonHelper.getInstance().fromJson(jsonData,CenterControlPopupAboutModel.class);
            if (newModel == null) {
                return;
            }
            readCache();
            if (newModel.isFlag()) {
                List<CenterControlPopupAboutModel.ActivityBean.ActivityListBean> activityList =
                        newModel.getActivity().get(0).getActivity_list();
                if (activityList != null && cacheList != null) {
                    for (CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityBean : activityList) {
                        for (CenterControlPopupAboutModel.ActivityBean.ActivityListBean cacheActivityBean : cacheList) {
                            if (activityBean.getSerial_no().equals(cacheActivityBean.getSerial_no())) {
                                activityBean.setLast_show_date(cacheActivityBean.getLast_show_date());
                            }
                        }
                    }
                }
                cacheJsonModel = newModel;
                setCache(GsonHelper.getInstance().toJson(cacheJsonModel), cacheFileName);
            } else {
                if (!cacheTs.equals(newModel.getTs())) {
                    cacheTs = newModel.getTs();
                    setCache(GsonHelper.getInstance().toJson(cacheJsonModel), cacheFileName);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The JSON string is stored in the application's shared data map, keyed by cacheName.
     */
    private void setCache(String cacheJson, String cacheName) {
        WinnerApplication.getInstance().getDataManager().getShareData().put(cacheName, (Object) cacheJson);
    }
    /**
     * Returns "" when nothing is stored, and readCache treats that as no cache.
     */
    private String getCache(String cacheName) {
        return WinnerApplication.getInstance().getDataManager().getShareData().get(cacheName) != null ?
                WinnerApplication.getInstance().getDataManager().getShareData().get(cacheName).toString() : "";

    }


    public CenterControlPopupAboutPacket(String activityType) {
        this.activityType = activityType;
        if (activityType.equals(ACTIVITY_1)) {
            cacheFileName = "activity_1_cache";
        } else if (activityType.equals(ACTIVITY_11)) {
            cacheFileName = "activity_11_cache";
        } else if (activityType.equals(ACTIVITY_13)) {
            cacheFileName = "activity_13_cache";
        } else if (activityType.equals(ACTIVITY_14)) {
            cacheFileName = "activity_14_cache";
        }
    }

    /**
     * Blanks all four keys, so the next readCache finds them empty and resets to ts "-1".
     */
    public static void clearCache(){
        WinnerApplication.getInstance().getDataManager().getShareData().put("activity_1_cache", "");
        WinnerApplication.getInstance().getDataManager().getShareData().put("activity_11_cache", "");
        WinnerApplication.getInstance().getDataManager().getShareData().put("activity_13_cache", "");
        WinnerApplication.getInstance().getDataManager().getShareData().put("activity_14_cache", "");
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Rebuilds cacheJsonModel, cacheList and cacheTs from the stored JSON. When the JSON is empty
     * or fails to parse, it resets all three to null, null and "-1".
     */
    private synchronized void readCache() {
        try {
            String cacheJson = getCache(cacheFileName);
            if (!TextUtils.isEmpty(cacheJson)) {
                cacheJsonModel = GsonHelper.getInstance().fromJson(cacheJson, CenterControlPopupAboutModel.class);
                cacheList = cacheJsonModel.getActivity().get(0).getActivity_list();
                cacheTs = cacheJsonModel.getTs();
            } else {
                cacheJsonModel = null;
                cacheList = null;
                cacheTs = "-1";
            }
        } catch (Exception e) {
            cacheJsonModel = null;
            cacheList = null;
            cacheTs = "-1";
        }
    }


    /**
     * The callback is kept in a field and replaced on each call. updateView runs only after a
     * successful response, and it may receive null when no item matches.
     */
    public void requestData(UpdateViewCallback callback) {
        updateViewCallback = callback;
        readCache();
        Map<String, String> params = new HashMap<>();
        params.put("activity_types", activityType);
        params.put("ts", cacheTs);

        ControlToolUtils.queryControlAd(params, new FailureCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so its text goes straight to writeCache.
                    writeCache(response.body().string());
                    if (updateViewCallback != null) {
                        updateViewCallback.updateView(getShowData());
                    }
                }
                // super.onResponse runs for both successful and failed responses.
                super.onResponse(call, response);
            }
        });
    }
    /**
     * Call this after a popup is actually shown, because frequencies 2, 3, 5 and 6 depend on
     * last_show_date. Since showModel is an element of cacheJsonModel's list, setting its date
     * changes the model that is saved.
     */
    public synchronized void updateCache() {
        if (showModel != null) {
            showModel.setLast_show_date(getTodayDate());
            setCache(GsonHelper.getInstance().toJson(cacheJsonModel), cacheFileName);
        }
    }


    /**
     * Re-reads the cache on every call and scans the list in order, so the first match wins; it
     * returns null when nothing matches.
     */
    public synchronized CenterControlPopupAboutModel.ActivityBean.ActivityListBean getShowData() {
        readCache();
        showModel = null;
        if (cacheList != null && cacheList.size() > 0) {
            for (int index = 0; index < cacheList.size(); index++) {
                if (isMatch(cacheList.get(index))) {
                    showModel = cacheList.get(index);
                    break;
                }
            }
        }
        return showModel;
    }

    public void setIgnoreFrequency(){
        ignoreFrequency = true;
    }

    /**
     * For example, with frequency "2" and isSplash true, an item last shown yesterday matches, but
     * one shown today does not. Frequency "4" while isSplash is true falls through and returns
     * false.
     */
    private boolean isMatch(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityListBean) {
        if (!isValidDate(activityListBean)) {
            return false;
        }
        String frequency = activityListBean.getDelivery_frequency();
        String lastShowDate = activityListBean.getLast_show_date();
        if (ignoreFrequency ||
                frequency.equals(CLIENT_FREQUENCY_1) && isSplash) {
            return true;
        } else if (frequency.equals(CLIENT_FREQUENCY_2) && isSplash) {
            return isTodayDateBefore(lastShowDate);
        } else if (frequency.equals(CLIENT_FREQUENCY_3) && isSplash) {
            return Tool.isEmpty(lastShowDate);
        } else if (frequency.equals(CLIENT_FREQUENCY_4) && !isSplash) {
            return true;
        } else if (frequency.equals(CLIENT_FREQUENCY_5) && !isSplash) {
            return isTodayDateBefore(lastShowDate);
        } else if (frequency.equals(CLIENT_FREQUENCY_6) && !isSplash) {
            return Tool.isEmpty(lastShowDate);
        }
        return false;
    }
    /**
     * Today is turned into yyyyMMdd and HHmmss integers and checked against inclusive bounds. The
     * time window is checked separately from the dates, so it applies on every day in the range.
     * For example, with start_time 90000 and end_time 150000, a check at 16:00:00 gives 160000 >
     * 150000 and fails. Any exception counts as outside the window.
     */
    private boolean isValidDate(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityListBean) {
        try {
            Date date = new Date();
            int todayDate;
            int todayTime;
            synchronized (dateFormat) {
                todayDate = Integer.valueOf(dateFormat.format(date));
                todayTime = Integer.valueOf(timeFormat.format(date));
            }
            int result1 = compare(todayDate, activityListBean.getEnd_date());
            int result2 = compare(todayDate, activityListBean.getStart_date());
            int result3 = compare(todayTime, activityListBean.getEnd_time());
            int result4 = compare(todayTime, activityListBean.getStart_time());
            return result1 <= 0 && result2 >= 0 && result3 <= 0 && result4 >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * An empty date means the item was never shown, so it counts as before today. Otherwise the
     * numeric yyyyMMdd values are compared, so only a day strictly earlier than today returns
     * true.
     */
    private boolean isTodayDateBefore(String customDate) {
        if (Tool.isEmpty(customDate)) {
            return true;
        }
        int today = Integer.valueOf(getTodayDate());
        int custom = Integer.valueOf(customDate);
        return custom < today;
    }

    private String getTodayDate() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }

    /**
     * Returns -1, 0 or 1 for less than, equal to or greater than.
     */
    private int compare(int left, int right) {
        if (left < right) {
            return -1;
        } else if (left == right) {
            return 0;
        } else {
            return 1;
        }
    }

    public interface UpdateViewCallback {
        void updateView(CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityListBean);
    }
}
