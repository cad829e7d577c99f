/*
 * Keeps one app-wide skin name, saves it through PrefUtils and repaints skinned views when it
 * changes. init must run first: it stores the Resources, the application context and a PrefUtils,
 * and loads the saved name into the static skinName. applySkin and applySkinWithListener save the
 * new name, then walk every registered Activity, ask SkinAttrSupport for its SkinView list and
 * call apply on each. registerActivity queues the same refresh for a newly added screen. The
 * static getColor, getDrawable and getResourceId look up a key in resourcePeers and pick the day
 * or night resource for the current skinName.
 */
package com.wellebex.winner.skin_module;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.skin_module.attr.SkinAttrSupport;
import com.wellebex.winner.skin_module.attr.SkinView;
import com.wellebex.winner.skin_module.callback.ISkinEndListener;
import com.wellebex.winner.skin_module.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkinManager {

    private SkinManager() {
    }

    private void initDefaults() {
    }


    /**
     * Static so the static lookups below can reach it; it is null until init runs.
     */
    private static Resources resources;
    /**
     * Starts empty, and init then loads the saved name; any value other than "night" resolves to
     * day resources in ResourcePeerContainer.getResId.
     */
    private static String skinName = "";
    /**
     * Maps a resource key to its day/night pair; when a key is absent, getColor falls back to a
     * fixed color, getDrawable returns null and getResourceId returns 0.
     */
    private static final HashMap<String, ResourcePeerContainer> resourcePeers = new HashMap<String, ResourcePeerContainer>();

    private PrefUtils prefUtils;

    /**
     * Holds strong references until unregisterActivity removes them, and each entry is refreshed
     * on every skin change, so a destroyed screen must be unregistered.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    private Context context;
    private ResourceManager resourceManager;

    /**
     * Needs init to have set context; each call builds a new ResourceManager from the current
     * resources and skin name and keeps only the latest one.
     */
    public ResourceManager createResourceManager() {
        resourceManager = new ResourceManager(resources, context.getPackageName(), skinName);
        return resourceManager;
    }

    /**
     * The holder idiom creates the instance the first time SingletonHolder is loaded, which is the
     * first getInstance call, and class initialization makes that construction happen once across
     * threads.
     */
    public static SkinManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static SkinManager instance = new SkinManager();
    }

    public void init(Context context) {
        int[] skinDrawables = {R.drawable.btn_change_skin_day,
                R.drawable.btn_change_skin_night,
                R.drawable.tc_quote_bottom_index_day,
                R.drawable.tc_quote_bottom_index_night,
                R.drawable.bg_quote_bottom_float_day,
                R.drawable.bg_quote_bottom_float_night,
                R.drawable.bg_quote_bottom_index_day,
                R.drawable.bg_quote_bottom_index_night,
                R.drawable.my_stock_empty_day,
                R.drawable.my_stock_empty_night,
                R.drawable.bg_drawline_buy_day,
                R.drawable.bg_drawline_buy_night,
                R.drawable.bg_drawline_sell_day,
                R.drawable.bg_drawline_sell_night,
                R.drawable.bg_drawline_ping_day,
                R.drawable.bg_drawline_ping_night,
                R.drawable.tc_drawline_text_day,
                R.drawable.tc_drawline_text_night,
                R.drawable.bg_home_title_day,
                R.drawable.bg_home_title_night,
                R.drawable.transfer_button_day,
                R.drawable.transfer_button_night,
                R.drawable.refresh_img_day,
                R.drawable.refresh_img_night,

                R.drawable.bg_fast_buy_day,
                R.drawable.bg_fast_buy_night,
                R.drawable.bg_stop_loss_day,
                R.drawable.bg_stop_loss_night,
                R.drawable.bg_draw_buy_day,
                R.drawable.bg_draw_buy_night,
                R.drawable.bg_tipsdialog_day,
                R.drawable.bg_tipsdialog_night,
                R.drawable.bg_stoploss_edit_day,
                R.drawable.bg_stoploss_edit_night,
                R.drawable.bg_tipsdialog_bottom_day,
                R.drawable.bg_tipsdialog_bottom_night,
                R.drawable.guid_up_down_change_day,
                R.drawable.guid_up_down_change_night,
                R.drawable.guid_right_left_change_day,
                R.drawable.guid_right_left_change_night,
                R.drawable.guid_trade_hold_day,
                R.drawable.guid_trade_hold_night,
                R.drawable.guid_trade_money_day,
                R.drawable.guid_trade_money_night,

                //预警
                R.drawable.bg_warning_item_day,
                R.drawable.bg_warning_item_night,
                R.drawable.bg_warning_edit_day,
                R.drawable.bg_warning_edit_night,
                R.drawable.bg_warning_top_day,
                R.drawable.bg_warning_top_night,
                R.drawable.bg_warning_bottom_day,
                R.drawable.bg_warning_bottom_night,
                R.drawable.bg_addmystock_yujing_btn_day,
                R.drawable.bg_addmystock_yujing_btn_night,
                R.drawable.bg_addmystock_yujing_btn_pressed_day,
                R.drawable.bg_addmystock_yujing_btn_pressed_night,
                R.drawable.bg_addmystock_yujing_btn_unpress_day,
                R.drawable.bg_addmystock_yujing_btn_unpress_night,
                R.drawable.warning_top_image_day,
                R.drawable.warning_top_image_night,
                R.drawable.warningclear_day,
                R.drawable.warningclear_night,
                R.drawable.trigger_list_day,
                R.drawable.trigger_list_night,
                R.drawable.add_warning_day,
                R.drawable.add_warning_night,
                R.drawable.delete_all_day,
                R.drawable.delete_all_night,
        };
        initDefaults();
        // Resources comes from the passed context, while the stored context is the application
        // context, so the singleton does not keep the caller's context.
        resources = context.getResources();
        this.context = context.getApplicationContext();
        prefUtils = new PrefUtils(this.context);
        // Restores the last saved skin into the shared static name that the resource lookups read.
        skinName = prefUtils.getSkinName();
    }

    /**
     * Records and saves the name without repainting anything; views pick it up on their next
     * refresh.
     */
    public void saveSkin(String skin) {
        skinName = skin;
        prefUtils.putSkinName(skin);
    }

    /**
     * Repaints every registered activity synchronously on the calling thread, and views may only
     * be changed on the UI thread.
     */
    public void applySkin(String skin) {
        skinName = skin;
        prefUtils.putSkinName(skin);
        refreshAllActivities();
    }

    /** Applies the current skin to one view tree. */
    public void applySkin(View view) {
        refreshView(view);
    }

    /**
     * listener.end runs right after all registered activities are refreshed. Unlike
     * registerActivityWithListener, there is no null check here, so listener must not be null.
     */
    public void applySkinWithListener(String skin, ISkinEndListener listener) {
        skinName = skin;
        prefUtils.putSkinName(skin);
        refreshAllActivities();
        listener.end();
    }

    private void refreshAllActivities() {
        for (Activity activity : activities) {
            refreshActivity(activity);
        }
    }

    /**
     * A null list from SkinAttrSupport means there is nothing to apply, and the activity is
     * skipped.
     */
    private void refreshActivity(Activity activity) {
        List<SkinView> skinViews = SkinAttrSupport.getSkinViews(activity);
        if (skinViews == null) {
            return;
        }
        for (SkinView skinView : skinViews) {
            skinView.apply();
        }
    }

    /**
     * The refresh is posted to the content view, so it runs later on the UI thread after this
     * method returns rather than inside the caller.
     */
    public void registerActivity(final Activity activity) {
        activities.add(activity);
        activity.findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                refreshActivity(activity);
            }
        });
    }

    /**
     * The listener fires after the deferred refresh, not when this method returns, and a null
     * listener is skipped.
     */
    public void registerActivityWithListener(final Activity activity, final ISkinEndListener listener) {
        activities.add(activity);
        activity.findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                refreshActivity(activity);
                if (listener != null) {
                    listener.end();
                }
            }
        });

    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Gathers the skinned views under this one view into a fresh list instead of using the
     * activity-wide lookup, then applies each.
     */
    public void refreshView(View view) {
        List<SkinView> skinViews = new ArrayList<SkinView>();
        SkinAttrSupport.addSkinViews(view, skinViews);
        for (SkinView skinView : skinViews) {
            skinView.apply();
        }
    }

    /**
     * Reads the saved name from PrefUtils on every call rather than the in-memory skinName.
     */
    public boolean isOtherSkin(String skin) {
        return !prefUtils.getSkinName().equals(skin);
    }

    public boolean isCurrentSkin(String skin) {
        return prefUtils.getSkinName().equals(skin);
    }

    public String getSkinName() {
        return prefUtils.getSkinName();
    }

    /**
     * For example, a known key with skinName "night" resolves the night color id, while an unknown
     * key returns the _ffffff color resource.
     */
    public static int getColor(String key) {
        if (resourcePeers.containsKey(key)) {
            return resources.getColor(resourcePeers.get(key).getResId(skinName));
        }
        return resources.getColor(R.color._ffffff);
    }

    /**
     * Returns null for an unknown key, so callers must check before setting it on a view.
     */
    public static Drawable getDrawable(String key) {
        if (resourcePeers.containsKey(key)) {
            return resources.getDrawable(resourcePeers.get(key).getResId(skinName));
        }
        return null;
    }

    /**
     * Returns 0 for an unknown key, and 0 is never a valid resource id.
     */
    public static int getResourceId(String key) {
        if (resourcePeers.containsKey(key)) {
            return resourcePeers.get(key).getResId(skinName);
        }
        return 0;
    }


    /**
     * A non-static inner class, so each instance is tied to a SkinManager.
     */
    class ResourcePeerContainer {
        private int dayResId;
        private int nightResId;

        public ResourcePeerContainer(int dayResId, int nightResId) {
            super();
            this.dayResId = dayResId;
            this.nightResId = nightResId;
        }

        /**
         * Only the exact string "night" selects the night id; "day", "" or any other name gives
         * the day id, and a null skin throws NullPointerException.
         */
        public int getResId(String skin) {
            if (skin.equals("night")) {
                return nightResId;
            } else {
                return dayResId;
            }
        }

    }

}
