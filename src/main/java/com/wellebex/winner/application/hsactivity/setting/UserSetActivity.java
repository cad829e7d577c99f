/*
 * Builds the settings screen from the set_main preference layout and wires each entry either to
 * another screen, to a flag toggle in the application's runtime or parameter config, or to a
 * confirmation dialog. The reset-data, traffic-reset and version-update prompts all reuse the
 * FutureTradeDialog singleton, which is set up again before each use. A text-size dialog turns a
 * 0–10 SeekBar into a font scale and saves it to runtime config. The chosen scale is kept in
 * currentTextScale, which onCreate seeds and the dialog's confirm button updates. onDestroy writes
 * that value into the display metrics' scaledDensity. onResume refreshes the entries whose text
 * depends on live state: the current site, activation status and the trade lock time.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.IActivityStruct;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.service.AppUpgradeService;
import com.wellebex.winner.tools.CodeFileHelper;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.FileUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.ShPrefUtils;
import com.wellebex.winner.tools.SiteOffer;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * Implements OnPreferenceClickListener so that the checkbox toggles and the help, feedback and
 * about entries share one key-based dispatcher in onPreferenceClick. Implements IActivityStruct so
 * the activity mapping can resolve this screen from the id it was started with.
 */
public class UserSetActivity extends PreferenceActivity implements OnPreferenceClickListener, IActivityStruct {

    /**
     * Dialog id that selects the text-size branch of onCreateDialog; it must differ from
     * DIALOG_RESET_DATA (2) because onCreateDialog tells the two apart only by this number.
     */
    protected static final int DIALOG_SET_SYSTEM_TEXT_SIZE = 3;

    /**
     * 数据重置
     */
    private Preference resetDataPref = null;
    /**
     * 前端版本更新
     */
    private DoubleTextViewOnePreference updatePref = null;
    /**
     * 流量重置
     */
    private Preference resetFluxPref = null;
    /**
     * 流量详情查询
     */
    private Preference queryFluxPref = null;


    /**
     * Holds the "ma_set" entry; clicking it opens KlineSetActivity, the same screen as the
     * "kline_date_set" entry.
     */
    private Preference maSetPref = null;

    private Preference drawlinepricePref = null;

    private Preference fanshoupricePref = null;


    /**
     * Instance field, not a constant, used as the showDialog id for the reset-data confirmation;
     * onCreateDialog compares against it first.
     */
    int DIALOG_RESET_DATA = 2;

    /**
     * Read once in the constructor; the value "1" switches the checkbox widgets and the title bar
     * to their blue layouts.
     */
    private String app_theme_style;

    /**
     * Created lazily by the search button with keyboard type 2; onKeyDown, closeMySoftKeyBoard and
     * onConfigurationChanged all check it for null before use.
     */
    protected MySoftKeyBoard mSoftKeyBoard;
    /**
     * Second keyboard that onKeyDown and closeMySoftKeyBoard also consider; onConfigurationChanged
     * dismisses it but, unlike mSoftKeyBoard, keeps the reference.
     */
    protected MySoftKeyBoard mSoftKeyBoardForEditText;
    /**
     * Taken from the "activity_id" intent extra in onCreate; it stays null when the extra is
     * absent, and getActivityStruct passes it on unchanged.
     */
    private String activityId;
    /**
     * Trade lock time in seconds as a string, reloaded from runtime config on every onResume.
     */
    private String timeStr;

    /**
     * 当前站点
     */
    private String currentSite;


    /**
     * Fetched on the first setConfig call and reused afterwards.
     */
    private ShPrefUtils shPrefUtils;

    /**
     * Reads the theme setting at construction, before onCreate runs, so WinnerApplication's
     * instance and its parameter config must already exist when the system creates this activity.
     */
    public UserSetActivity() {
        super();
        app_theme_style = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");
    }

    protected TextView titleTv;
    protected ImageButton homeBtn;
    protected ImageButton searchBtn;

    /**
     * One listener serves both title buttons and dispatches on view id: back finishes the
     * activity, and search shows the soft keyboard.
     */
    private View.OnClickListener mTitleButtonOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_back_button:
                    finish();
                    break;
                case R.id.search_button:
                    // The first tap builds the keyboard; later taps reuse it and set type 2 again
                    // before showing, so the search mode is restored even if the type was changed
                    // meanwhile.
                    if (mSoftKeyBoard == null) {
                        mSoftKeyBoard = new MySoftKeyBoard(UserSetActivity.this, 2);
                        mSoftKeyBoard.show();
                    } else {
                        // Skips show() while the keyboard is already visible, so repeated taps do
                        // nothing.
                        if (!mSoftKeyBoard.isShowing()) {
                            mSoftKeyBoard.setKeyboardType(2);
                            mSoftKeyBoard.show();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        // The custom-title feature has to be requested before super.onCreate, because the
        // PreferenceActivity base sets its content there and window features cannot be requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(icicle);
        activityId = getIntent().getStringExtra("activity_id");
        // Rounds the stored scale to one decimal, e.g. 1.25 becomes Math.round(12.5)=13, then 1.3.
        // The text-size dialog's progress math relies on this one-decimal form.
        currentTextScale = getOnePointDecimal(WinnerApplication.getInstance().getRuntimeConfig().getTextScale());

        // setFeatureInt works only because FEATURE_CUSTOM_TITLE was requested above; theme "1"
        // selects the blue title layout.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                    R.layout.winner_title_blue);
        } else {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                    R.layout.winner_title);
        }
        this.findViewById(R.id.title_view).setVisibility(View.GONE);
        // Loads the preference tree; every findPreference call below returns null for a key not in
        // this layout, which is why most lookups are null-checked.
        addPreferencesFromResource(R.layout.set_main);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.title_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Fixes the custom title bar at 47dp high and full width.
        params.height = Tool.dip2px(47.0F);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(params);

        EditTextPreference textSizePref = (EditTextPreference) findPreference("pref_content_text_size_key");
        // When information content is enabled, seeds InfoContentPopup's text size from the stored
        // preference (default "16"), but only while its size is still negative, i.e. not yet set.
        // A non-numeric stored value would make parseInt throw.
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("source_of_information")) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String defaultValue = sharedPreferences.getString("pref_content_text_size_key", "16");
            if (InfoContentPopup.getTextSize() < 0) {
                InfoContentPopup.setTextSize(Integer.parseInt(defaultValue));
            }
        } else {
            // Without information content the text-size entry is removed from the system-settings
            // category; this assumes both exist in set_main.
            PreferenceGroup category = (PreferenceGroup) findPreference("category_system_setting");
            category.removePreference(textSizePref);
        }
        // The checkbox shows the inverse of the runtime flag: flag "true" shows unchecked.
        // onPreferenceClick flips the flag on each click, which keeps the inverted pairing
        // consistent.
        Preference bellSetPref = findPreference("trade_success_popupwindow");
        ((CheckBoxPreference) bellSetPref).setChecked(!Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow")));
        if ("1".equals(app_theme_style)) {
            ((CheckBoxPreference) bellSetPref).setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        // The actual toggle happens in this class's onPreferenceClick under the
        // "trade_success_popupwindow" key.
        bellSetPref.setOnPreferenceClickListener(UserSetActivity.this);

        // Same inverted pairing as above: checked means the "drawline_chicang" runtime flag is
        // false.
        Preference chicangSetPref = findPreference("drawline_chicang");
        if ("1".equals(app_theme_style)) {
            ((CheckBoxPreference) chicangSetPref).setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        ((CheckBoxPreference) chicangSetPref).setChecked(!Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("drawline_chicang")));
        chicangSetPref.setOnPreferenceClickListener(UserSetActivity.this);

        // Same inverted pairing for the "trade_confirm" runtime flag.
        Preference confirmSetPref = findPreference("trade_confirm");
        if ("1".equals(app_theme_style)) {
            ((CheckBoxPreference) confirmSetPref).setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
        }
        ((CheckBoxPreference) confirmSetPref).setChecked(!Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_confirm")));
        confirmSetPref.setOnPreferenceClickListener(UserSetActivity.this);

        // Unlike the three entries above, this checkbox mirrors the "trade_style" flag directly
        // rather than inverted.
        CheckBoxPreference tradeStylePreference = (CheckBoxPreference) findPreference("trade_style_set");
        if ("1".equals(app_theme_style)) {
            ((CheckBoxPreference) tradeStylePreference).setWidgetLayoutResource(R.layout.seting_trade_checkbox_blue);
        }
        tradeStylePreference.setChecked(Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_style")));
        tradeStylePreference.setOnPreferenceClickListener(UserSetActivity.this);
        // Returning false vetoes every change, so clicking this checkbox neither flips its checked
        // state nor persists it through the preference framework; the click listener is still
        // called.
        tradeStylePreference.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                return false;
            }
        });

        // Each optional entry below is looked up by key and wired only if the layout contains it,
        // so layouts without the entry work unchanged.
        DoubleTextViewOnePreference commonUseIndexPre = (DoubleTextViewOnePreference) findPreference("common_use_index_set");
        if (commonUseIndexPre != null) {
            commonUseIndexPre.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, CommonUseIndexSet.class);
                    startActivity(intent);
                    return true;
                }
            });
        }

        DoubleTextViewOnePreference KLineSet = (DoubleTextViewOnePreference) findPreference("kline_date_set");
        if (KLineSet != null) {
            KLineSet.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, KlineSetActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }
        // Opens PriceSetActivity with "isdrawprice" false; the "fanshou_trade_price" entry further
        // down opens the same screen with the same extra.
        final DoubleTextViewOnePreference listPref = (DoubleTextViewOnePreference) findPreference("liebiaoyemian");
        if (listPref != null) {
            listPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, PriceSetActivity.class);
                    intent.putExtra("isdrawprice", false);
                    startActivity(intent);
                    return true;
                }
            });

        }
        DoubleTextViewOnePreference tubiaobajia = (DoubleTextViewOnePreference) findPreference("tubiaobaojia");
        if (tubiaobajia != null) {
            tubiaobajia.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, TuBiaoBaoJiaActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }

        DoubleTextViewOnePreference zhangdieprice = (DoubleTextViewOnePreference) findPreference("zhangdieprice");
        if (zhangdieprice != null) {
            zhangdieprice.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, FunckPriceSet.class);
                    startActivity(intent);
                    return true;
                }
            });
        }
        // The privacy-policy address comes from the "individual_privacy_url" config, although the
        // variable is named userName. When that address is empty, the entry is removed from the
        // "pref_other_key" group.
        DoubleTextViewOnePreference goldPreference = (DoubleTextViewOnePreference) findPreference("privacy_policy");
        final String userName = WinnerApplication.getInstance().getParamConfig().getConfig("individual_privacy_url");
        if (goldPreference != null) {
            if (Tool.isEmpty(userName)) {
                PreferenceGroup group = (PreferenceGroup) findPreference("pref_other_key");
                group.removePreference(goldPreference);
            }
            // The listener is still attached after a removal; it only matters when the entry
            // remains on screen.
            goldPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent();
                    intent.putExtra("activity_title_key", "个人隐私政策");
                    intent.putExtra("key_url", userName);
                    // Passes the title and URL as extras to the screen mapped to id "1-90".
                    // Returning false leaves the framework's default click handling in place.
                    ForwardUtils.forward(UserSetActivity.this, "1-90", intent);
                    return false;
                }
            });
        }

        // Same pattern as the privacy entry, using the "user_agreement_url" config and removing
        // the entry from the same group when the URL is empty.
        DoubleTextViewOnePreference bargainAgreement = (DoubleTextViewOnePreference) findPreference("user_agreement");//用户协议
        final String url = WinnerApplication.getInstance().getParamConfig().getConfig("user_agreement_url");
        if (bargainAgreement != null) {
            if (Tool.isEmpty(url)) {
                PreferenceGroup group = (PreferenceGroup) findPreference("pref_other_key");
                group.removePreference(bargainAgreement);
            }
            bargainAgreement.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent();
                    intent.putExtra("activity_title_key", "用户协议");
                    intent.putExtra("key_url", url);
                    ForwardUtils.forward(UserSetActivity.this, "1-90", intent);
                    return false;
                }
            });
        }

        // A click calls showDialog, which lands in onCreateDialog's reset branch. That branch
        // shows the confirmation itself.
        resetDataPref = (Preference) findPreference("pref_reset_data_key");
        if (resetDataPref != null) {
            resetDataPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showDialog(DIALOG_RESET_DATA);
                    return true;
                }
            });
        }

        // Forwards to "1-1". When the user returns, onResume rewrites this entry's text with the
        // current site.
        Preference prefSiteSelect = (Preference) findPreference("pref_site_select");
        if (prefSiteSelect != null) {
            prefSiteSelect.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ForwardUtils.forwardTo(UserSetActivity.this, "1-1");
                    return true;
                }
            });
        }

        // Asks for confirmation before resetting traffic statistics. The confirm handler dismisses
        // the dialog, clears the network manager's counters and records flow_history "0" with the
        // current time as flow_reset_time.
        resetFluxPref = (Preference) findPreference("pref_reset_flux_key");
        if (resetFluxPref != null) {
            resetFluxPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The dialog is a shared singleton, so setup and the confirm listener are
                    // redone on every click, replacing whatever handler an earlier prompt
                    // installed.
                    FutureTradeDialog.getInstance().setup(UserSetActivity.this, 18, "确定重置流量统计？");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FutureTradeDialog.getInstance().dismiss();
                            MacsNetManager.resetFlowStatistics();
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("flow_history", "0");
                            WinnerApplication.getInstance().getRuntimeConfig().setValue("flow_reset_time", Tool.getCurrentTime());
                            Toast.makeText(getApplicationContext(), "流量重置成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    return true;
                }
            });
        }
        queryFluxPref = (Preference) findPreference("pref_query_flux_key");
        if (queryFluxPref != null) {
            queryFluxPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ForwardUtils.forwardTo(UserSetActivity.this, "1-20-3");
                    return true;
                }
            });
        }

        // Triggers a fresh download of the code table file and immediately shows a toast saying it
        // was updated.
        Preference resetCodeFile = (Preference) findPreference("pref_code_file_download_key");
        if (resetCodeFile != null) {
            resetCodeFile.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    CodeFileHelper.updateCodeFile();
                    Tool.showToast("已重新更新码表");
                    return true;
                }
            });
        }
        maSetPref = (Preference) findPreference("ma_set");
        if (maSetPref != null) {
            maSetPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, KlineSetActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }

        // Version checking is delegated to checkUpdateInfo, which decides between a forced update,
        // an optional update and an up-to-date toast.
        updatePref = (DoubleTextViewOnePreference) findPreference("pref_update_key");
        if (updatePref != null) {
            updatePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    checkUpdateInfo();
                    return true;
                }
            });
        }


        final DoubleTextViewOnePreference fanshouPref = (DoubleTextViewOnePreference) findPreference("fanshou_trade_price");
        if (fanshouPref != null) {
            fanshouPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(UserSetActivity.this, PriceSetActivity.class);
                    intent.putExtra("isdrawprice", false);
                    startActivity(intent);
                    return true;
                }
            });
        }
        // Help, feedback and about use the shared onPreferenceClick dispatcher instead of their
        // own listeners; the help key is read from a string resource.
        Preference p = findPreference(getResources().getString(R.string.pref_help_key));
        if (p != null) {
            p.setOnPreferenceClickListener(this);
        }

        p = findPreference("feedback");
        if (p != null) {
            p.setOnPreferenceClickListener(this);
        }
        p = findPreference("about");
        if (p != null) {
            p.setOnPreferenceClickListener(this);
        }

        // The title buttons are found only now, because they live in the custom title layout
        // installed above.
        homeBtn = (ImageButton) findViewById(R.id.left_back_button);
        homeBtn.setOnClickListener(mTitleButtonOnClickListener);
        homeBtn.setImageResource(R.drawable.home_title_btn_back);
        searchBtn = (ImageButton) findViewById(R.id.search_button);
        searchBtn.setOnClickListener(mTitleButtonOnClickListener);
        searchBtn.setImageResource(R.drawable.soushuo);
        titleTv = (TextView) findViewById(R.id.title_text);
        // The title text depends on the app type and on the desktop items configuration; see
        // getCustomeTitle.
        titleTv.setText(getCustomeTitle().toString().trim());
    }

    /**
     * Maps the runtime flag straight onto the checkbox, true to checked, unlike the inverted
     * mapping used in onCreate.
     */
    private void setCheckDefaultValue(String key, CheckBoxPreference preference) {
        if (WinnerApplication.getInstance().getRuntimeConfig().getBoolean(key)) {
            preference.setChecked(true);
        } else {
            preference.setChecked(false);
        }
    }

    /**
     * Rounds half up to one decimal: 1.349 gives Math.round(13.49)=13, then 1.3. The int result is
     * cast to float before dividing by 10, so the fraction is kept.
     */
    public float getOnePointDecimal(float f) {
        return (float) Math.round(f * 10) / 10;
    }


    /**
     * Zero means no scale is known. onCreate sets it from runtime config, the text-size dialog's
     * confirm button updates it, and onDestroy applies it only when non-zero.
     */
    float currentTextScale = 0;


    /**
     * 字体大小调整界面，Dialog
     */
    private View textSizeView;
    /**
     * Latest SeekBar position from 0 to 10; the confirm button turns it into the saved scale.
     */
    protected int currentProgress;

    /**
     * Both branches show their own dialogs and then return the base result, which is null for
     * these ids. Because nothing is handed back for the Activity to cache, every showDialog call
     * runs this method again and rebuilds the dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_RESET_DATA) {//数据重置
            // Warns that user data such as watchlist stocks will be cleared. Confirming dismisses
            // the prompt first and then runs resetData.
            FutureTradeDialog.getInstance().setup(this, 18, "重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    resetData();
                }
            });
            FutureTradeDialog.getInstance().show();
        } else if (id == DIALOG_SET_SYSTEM_TEXT_SIZE) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            textSizeView = inflater.inflate(R.layout.system_text_settting, null);
            final SeekBar seekBar = (SeekBar) textSizeView.findViewById(R.id.seekBar1);
            // Eleven positions, 0 to 10, each worth 0.1 of scale above the base computed below.
            seekBar.setMax(10);
            final TextView min = (TextView) textSizeView.findViewById(R.id.min);
            final TextView mid = (TextView) textSizeView.findViewById(R.id.mid);
            final TextView max = (TextView) textSizeView.findViewById(R.id.max);
            // Base scale equals the system scaledDensity rounded to one decimal, minus 0.5,
            // rounded again. For a density of 3.0 the base is 2.5, so the bar spans scales 2.5 to
            // 3.5.
            final float onePointDecimal = getOnePointDecimal(getOnePointDecimal(Resources.getSystem().getDisplayMetrics().scaledDensity) - 0.5f);
            // The three labels jump the bar to its minimum, middle and maximum positions; each
            // jump fires onProgressChanged, which re-highlights the labels.
            min.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setProgress(0);

                }
            });
            mid.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setProgress(5);
                }
            });
            max.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    seekBar.setProgress(10);
                }
            });
            // Converts the current scale to a bar position: scale 3.0 with base 2.5 gives 30-25=5,
            // the middle. The int cast truncates, and SeekBar clamps anything outside 0 to 10.
            int progress = (int) (currentTextScale * 10 - 10 * onePointDecimal);
            seekBar.setProgress(progress);
            // All labels are reset to white, then the one matching an exact stop (0, 5 or 10) is
            // painted red; positions in between leave all three white.
            min.setTextColor(getResources().getColor(R.color.white));
            mid.setTextColor(getResources().getColor(R.color.white));
            max.setTextColor(getResources().getColor(R.color.white));
            if (progress == 0) {
                min.setTextColor(getResources().getColor(R.color.red));
            } else if (progress == 5) {
                mid.setTextColor(getResources().getColor(R.color.red));
            } else if (progress == 10) {
                max.setTextColor(getResources().getColor(R.color.red));
            }
            // Seeded so that confirming without moving the bar saves the same scale again.
            currentProgress = progress;//初始化点的位置
            seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    min.setTextColor(getResources().getColor(R.color.white));
                    mid.setTextColor(getResources().getColor(R.color.white));
                    max.setTextColor(getResources().getColor(R.color.white));
                    if (progress == 0) {
                        min.setTextColor(getResources().getColor(R.color.red));
                    } else if (progress == 5) {
                        mid.setTextColor(getResources().getColor(R.color.red));
                    } else if (progress == 10) {
                        max.setTextColor(getResources().getColor(R.color.red));
                    }
                    currentProgress = progress;
                }
            });
            // The first two entries of the list from Tool.getWindowSize are parsed as the window's
            // pixel width and height.
            final Dialog dialog = new Dialog(this, R.style.dialog);
            List<?> wh = Tool.getWindowSize(this, 0.8, 0.25);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater mInflater = LayoutInflater.from(this);
            // A throwaway copy of the layout is set first; after show, the window content is
            // replaced with textSizeView. The later findViewById calls therefore return the cancel
            // and confirm views inside textSizeView.
            View view = mInflater.inflate(R.layout.system_text_settting, null);
            dialog.setContentView(view);
            dialog.show();
            dialog.setCanceledOnTouchOutside(true); // 设置窗口外部点击取消
            // The size and centering are applied after show through setAttributes, which updates
            // the window that is already showing.
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = Integer.parseInt(wh.get(0).toString());
            lp.height = Integer.parseInt(wh.get(1).toString());
            lp.gravity = Gravity.CENTER;
            w.setAttributes(lp);
            w.setContentView(textSizeView);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancleText);
            TextView que = (TextView) dialog.findViewById(R.id.queText);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel recomputes the position from the unchanged currentTextScale, moving
                    // the bar back before dismissing. Nothing is saved.
                    int progress = (int) (currentTextScale * 10 - onePointDecimal * 10);
                    seekBar.setProgress(progress);
                    dialog.dismiss();
                }
            });
            que.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the position back into a scale: base 2.5 with progress 7 gives
                    // 2.5+0.7=3.2. The value is saved as a string to runtime config, but it
                    // reaches the display metrics only in onDestroy.
                    currentTextScale = getOnePointDecimal((onePointDecimal + currentProgress / 10f));
                    HsLog.debug("CurrentTextScale", "currentTextScale= " + currentTextScale);
                    WinnerApplication.getInstance().getRuntimeConfig().setTextScale(String.valueOf(currentTextScale));
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        return super.onCreateDialog(id);
    }

    /**
     * Writes the scale into the scaledDensity of the DisplayMetrics that this activity's Resources
     * return, which affects sp-based text sizes computed from those resources afterwards.
     */
    private void changeScaleDensity(float scale) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.scaledDensity = scale;
    }

    protected void checkUpdateInfo() {
        WinnerApplication application = (WinnerApplication) getApplication();
        int currentVersion = Tool.compareVersion("6.4.1.2", application.getParamConfig().getConfig("c_update_sug_ver"));
        int forceVersion = Tool.compareVersion("6.4.1.2", application.getParamConfig().getConfig("c_update_force_ver"));
        if (forceVersion >= 0) {
            if (currentVersion < 0) {
                FutureTradeDialog.getInstance().setup(this, 18, "有版本更新");
                // Confirming starts AppUpgradeService with the "c_update_url" config value passed
                // as the "mDownloadUrl" extra.
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WinnerApplication application = (WinnerApplication) getApplication();
                        String downloadURL = application.getParamConfig().getConfig("c_update_url");
                        Intent intent = new Intent(UserSetActivity.this, AppUpgradeService.class);
                        intent.putExtra("mDownloadUrl", downloadURL);
                        startService(intent);
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                // Only this optional branch installs a cancel handler, which just dismisses the
                // shared dialog.
                FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                FutureTradeDialog.getInstance().show();
            } else {
                Toast.makeText(getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG).show();
            }
        } else {
            // The forced branch drops the network connection before prompting and installs no
            // cancel handler, so cancel keeps whatever behaviour the shared dialog already has.
            MacsNetManager.disconnect();
            FutureTradeDialog.getInstance().setup(this, 18, "有版本更新");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WinnerApplication application = (WinnerApplication) getApplication();
                    String downloadURL = application.getParamConfig().getConfig("c_update_url");
                    Intent intent = new Intent(UserSetActivity.this, AppUpgradeService.class);
                    intent.putExtra("mDownloadUrl", downloadURL);
                    startService(intent);
                    FutureTradeDialog.getInstance().dismiss();
                }
            });
            FutureTradeDialog.getInstance().show();

        }

    }


    /**
     * Insert-or-update helper: it looks the row up by function id, menu type and icon URL, inserts
     * when the lookup returns null and updates otherwise.
     */
    private void updateFunction(DBUtils db, String functionID, String functionName, int menu_type, String iconUrl,
                                String priority, String forbidden) {
        if (db.queryFunction(functionID, menu_type, iconUrl) == null) {
            db.insertFunction(functionID, menu_type, functionName, iconUrl, priority, forbidden);
        } else {
            db.updateFunction(functionID, menu_type, functionName, iconUrl, priority, forbidden);
        }
    }

    /**
     * 当前版本系统数据重置
     */
    protected void resetData() {
        // 清除账户缓存
        Tool.clearAccountCache();
        // Order of the reset: clear in-memory account data and images, blank the runtime and
        // password entries, reset login state and statics, reload the default configs, delete
        // caches and the database, blank the stored preferences, and finally prompt for a restart.
        WinnerApplication.getInstance().setCoverImage((Bitmap) null);
        WinnerApplication.getInstance().setHeadImage((Bitmap) null);
        WinnerApplication.getInstance().setCurrentAccount("");
        // After resetValues, the user-specific keys are also set to empty strings explicitly.
        WinnerApplication.getInstance().getRuntimeConfig().resetValues();
        WinnerApplication.getInstance().getRuntimeConfig().setValue("histroy_stocks", "");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_head_image", "");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", "");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_password", "");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("account_couner_type", "");// 重置账户类别
        // The stored password record is blanked through an insert-or-update, so a row exists
        // afterwards whether or not it existed before.
        DBUtils db = DBUtils.getInstance(WinnerApplication.getAppContext());
        if (db.queryPassword("user_password") == null) {
            db.insertPassword("user_password", "", "");
        } else {
            db.updatePassword("user_password", "", "");
        }
        // Marks the app as not registered and clears user info and trade sessions. It also resets
        // SplashActivity's static flag and login count, which would otherwise survive within this
        // process.
        WinnerApplication.getInstance().getRuntimeConfig().setValue("is_registed", "false");
        WinnerApplication.getInstance().getRuntimeConfig().clearUserInfo();
        WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
        SplashActivity.yOrn = false;
        SplashActivity.setLoginNum(0);
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_auto_login", "false");

        SiteOffer.getInstance().clear();
        FileUtils.getInstance(UserSetActivity.this).clear();
        WinnerApplication application = (WinnerApplication) getApplication();

        // Runtime config is reset and refilled with defaults, and parameter config is reset and
        // reloaded, so later reads see default values.
        application.getRuntimeConfig().resetValues();
        application.getRuntimeConfig().loadDefaults();
        application.getParamConfig().resetConfig();
        application.getParamConfig().reloadConfig();
        resetContentInfoTextSize();// 恢复原默认字体大小
        // Writes an empty "version" function record for menu types 3 and 4 with forbidden "0".
        int type = 3;
        // 清空功能更新版本号
        updateFunction(db, "version", "", type, "", "", "0");
        type = 4;
        updateFunction(db, "version", "", type, "", "", "0");

        // 清空缓存
        deleteCache();

        // Deletes the database file by the name DBUtils reports.
        deleteDatabase(DBUtils.getInstance(this).getDatabaseName());

        MyStockTool.clearMyStocks();

        // Each edit() call returns a new editor, so every put below is applied on its own;
        // clearPreferences receives yet another fresh editor.
        SharedPreferences mgStatusPreferences = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance());
        mgStatusPreferences.edit().putInt("SKIN_TYPE", 2).apply();
        mgStatusPreferences.edit().putString("is_fengxian_show", "").apply();
        mgStatusPreferences.edit().putString("asset_account", "").apply();
        WinnerApplication.getInstance().getParamConfig().clearPreferences(mgStatusPreferences.edit());
        // 用户隐私政策
        WinnerApplication.getInstance().getRuntimeConfig().setValue("is_confirm_individual_privacy", "false");
        // These three keys use commit, which writes synchronously, so they are on disk before the
        // restart prompt appears.
        mgStatusPreferences.edit().putString("ninecase_new_data", "").commit();
        mgStatusPreferences.edit().putString("ninecase_all_data", "").commit();
        mgStatusPreferences.edit().putString("ninecase_home_data", "").commit();

        CodeFileHelper.clearCodeFile();

        // The last step: confirming dismisses the dialog and calls WinnerApplication.restart, so
        // the reloaded defaults take effect in a fresh start.
        FutureTradeDialog.getInstance().setup(this, 8, "重置成功，需要重启系统！");
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FutureTradeDialog.getInstance().dismiss();
                WinnerApplication.getInstance().restart();
            }
        });
        FutureTradeDialog.getInstance().show();

    }

    /**
     * Deletes the app's files and cache directories and then the WebView data. Any exception is
     * printed and swallowed, so resetData continues with its next steps.
     */
    private void deleteCache() {
        try {
            Tool.deleteFile(getFilesDir());
            Tool.deleteFile(getCacheDir());
            //清除Webview缓存数据库
            clearWebViewCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除WebView缓存
     */
    private void clearWebViewCache() {
        // Removes the two WebView database names, the webcache and webviewCache folders, and the
        // app_webview folder beside the files directory. The exists() checks skip folders that the
        // earlier directory deletion already removed.
        try {
            //清理Webview缓存数据库
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");

            //WebView 缓存文件
            File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
            File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
            //删除webview 缓存目录
            if (webviewCacheDir.exists()) {
                Tool.deleteFile(webviewCacheDir);
            }
            //删除webview 缓存缓存目录
            if (appCacheDir.exists()) {
                Tool.deleteFile(appCacheDir);
            }
            File webviewDb = new File(getFilesDir().getParentFile().getAbsolutePath() + "/app_webview");
            if (webviewDb.exists()) {
                Tool.deleteFile(webviewDb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保存交易锁定时间到sharedPreference
    private void setLockTimeSP(String value) {
        // Stores the lock time as a seconds string under "trade_timeinterval" in the default
        // preferences; commit writes synchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        // 交易锁定时间按秒存，1分钟为60秒；
        editor.putString("trade_timeinterval", value);
        editor.commit();
    }

    private void resetContentInfoTextSize() {
        // Writes "16", the same default that onCreate falls back to when seeding InfoContentPopup.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // 默认字体16号
        editor.putString("pref_content_text_size_key", "16");
        editor.commit();
    }

    /**
     * Returns the configured desktop-item title: item "1-20" for app type "stock", item "2-3" for
     * "future", and "系统设置" for any other type or a missing item. getAppType must not return null,
     * because equals is called on it.
     */
    public CharSequence getCustomeTitle() {
        String type = WinnerApplication.getInstance().getRequirementConfig().getAppType();
        String titleStr = "系统设置";
        if (type.equals("stock")) {
            if (WinnerApplication.getInstance().getRequirementConfig().getDeskTopItems().get("1-20") != null) {
                RequirmentConfig.DeskTopItem item = (RequirmentConfig.DeskTopItem) WinnerApplication.getInstance().getRequirementConfig().getDeskTopItems().get("1-20");
                titleStr = item.getTitle();
            }

        } else if (type.equals("future")) {
            if (WinnerApplication.getInstance().getRequirementConfig().getDeskTopItems().get("2-3") != null) {
                RequirmentConfig.DeskTopItem item = (RequirmentConfig.DeskTopItem) WinnerApplication.getInstance().getRequirementConfig().getDeskTopItems().get("2-3");
                titleStr = item.getTitle();
            }
        }
        return titleStr;
    }

    @Override
    protected void onResume() {
        // Runs after every return to this screen, so the entries refreshed here reflect changes
        // made in the screens the user visited.
        super.onResume();
        // 所在站点
        DoubleTextViewOnePreference sitePreference = (DoubleTextViewOnePreference) findPreference("pref_site_select");
        if (sitePreference != null) {
            // Takes the first comma-separated server entry and its last colon-separated part, e.g.
            // "a:b:c,d" gives "c". When the server is null, currentSite keeps its previous value,
            // which is null on the first resume.
            String str = MacsNetManager.getCurrentServer();
            if (str != null) {
                String[] s = str.split(",");
                String[] r = s[0].split(":");
                currentSite = r[r.length - 1];
            }
            sitePreference.setText(currentSite);
        }

        WinnerApplication application = (WinnerApplication) getApplication();
        int currentVersion = Tool.compareVersion("6.4.1.2", application.getParamConfig().getConfig("c_update_sug_ver"));//比较版本大小


        DoubleTextViewOnePreference isRegPref = (DoubleTextViewOnePreference) findPreference("pref_is_reg");
        if (isRegPref != null) {
            // Shows "已激活" or "未激活" depending on isRegistered. When "is_forbidden_reg" is set the
            // entry is removed, and later resumes no longer find it, so this block is skipped from
            // then on.
            isRegPref.setText((application.getRuntimeConfig().isRegistered() ? "已" : "未") + "激活");
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_reg")) {//config 配置不支持注册功能时移除
                PreferenceGroup group = (PreferenceGroup) findPreference("pref_is_reg_p");
                group.removePreference(isRegPref);
            }
        }

        // 设置交易锁定时间
        DoubleTextViewOnePreference lockTimeOnePreference = (DoubleTextViewOnePreference) findPreference("pref_trade_lock_time_key");
        SharedPreferences settings = this.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        // 锁定时间
        timeStr = WinnerApplication.getInstance().getRuntimeConfig().getValue("trade_timeinterval");
        if (timeStr == null) {
            if (lockTimeOnePreference != null) {
                lockTimeOnePreference.setDefaultValue("trade_timeinterval");
            }
        } else {
            if (lockTimeOnePreference != null) {
                lockTimeOnePreference.setDefaultValue(timeStr);
            }
        }
        if (lockTimeOnePreference != null) {
            // Shows whole minutes by integer division: "300" shows 5分钟 and "90" shows 1分钟. A
            // non-numeric value would make parseInt throw.
            if (timeStr != null) lockTimeOnePreference.setText(Integer.parseInt(timeStr) / 60 + "分钟");
            lockTimeOnePreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Forwards to "1-20-2". The listener is attached again on each resume while
                    // the entry is present.
                    ForwardUtils.forwardTo(UserSetActivity.this, "1-20-2");
                    return true;
                }
            });
            // After the removal, findPreference no longer returns this entry, so later resumes
            // skip the whole block.
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_trade_lock")) {//config 配置不支持交易锁定时移除
                PreferenceGroup group = (PreferenceGroup) findPreference("pref_trade_key");
                group.removePreference(lockTimeOnePreference);
            }
        }
        // Paired with MobclickAgent.onPause in onPause so the analytics library sees each visit to
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A first back press while either soft keyboard is showing only closes the keyboard and is
     * consumed. Any other key, or back with no keyboard showing, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，如果键盘显示，关闭键盘，不然关闭当前窗口
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
                || (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isShowing()))) {
            closeMySoftKeyBoard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 综合关闭键盘的方法。
     */
    protected void closeMySoftKeyBoard() {
        // Closes at most one keyboard per call, checking mSoftKeyBoard first.
        if (mSoftKeyBoard != null && mSoftKeyBoard.isShowing()) {
            mSoftKeyBoard.dismiss();
        } else if (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText.isShowing()) {
            mSoftKeyBoardForEditText.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // mSoftKeyBoard is dropped so the next search tap builds a new one for the new
        // configuration; mSoftKeyBoardForEditText is only dismissed.
        if (mSoftKeyBoard != null) {
            mSoftKeyBoard.dismiss();
            mSoftKeyBoard = null;
        }
        if (mSoftKeyBoardForEditText != null) {
            mSoftKeyBoardForEditText.dismiss();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Writes the value both into the application's parameter config and into ShPrefUtils under the
     * same key.
     */
    public void setConfig(String key, String value) {
        ((WinnerApplication) getApplication()).getParamConfig().setConfig(key, value);
        if (shPrefUtils == null) {
            shPrefUtils = ShPrefUtils.getInstance(getApplicationContext());
        }
        shPrefUtils.putString(key, value);
    }

    /**
     * Network handler whose only active callback is error. It reacts to functions 731001 and
     * 731002 by showing the bind or unbind failure message and setting the
     * "disable_message_service" checkbox to checked or unchecked respectively.
     */
    private HsHandler mHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {

        }

        @Override
        public void error(final INetworkEvent event) {
            super.error(event);
            final CheckBoxPreference servicePre = (CheckBoxPreference) findPreference("disable_message_service");
            // The toast and checkbox update are posted to the UI thread because error may arrive
            // on another thread.
            UserSetActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getFunctionId() == 731001) {
                        Toast.makeText(UserSetActivity.this, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
                        servicePre.setChecked(true);
                    } else if (event.getFunctionId() == 731002) {
                        Toast.makeText(UserSetActivity.this, R.string.msg_unbind_failed, Toast.LENGTH_SHORT).show();
                        servicePre.setChecked(false);
                    }
                }
            });
        }

        @Override
        public void errorResult() {

        }
    };

    /**
     * Every preference wired to this listener was found by key, so key is non-null here. Only the
     * help branch returns true; all the others fall through to the final false, which lets the
     * framework continue its default click handling.
     */
    @Override
    public boolean onPreferenceClick(Preference pre) {
        String key = pre.getKey();
        if (key.equals(getResources().getString(R.string.pref_help_key))) {
            ForwardUtils.forwardTo(this, "1-19");
            return true;
        } else if ("feedback".equals(key)) {//反馈
            // A registered user goes straight to "1-21-31-41". Otherwise the user is sent to
            // "1-50-4" with that id passed as the "next_activity_id" extra.
            if (WinnerApplication.getInstance().getRuntimeConfig().isRegistered()) {
                ForwardUtils.forwardTo(this, "1-21-31-41");
            } else {
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(this, "1-50-4", intent);
            }
        } else if ("about".equals(key)){
            ForwardUtils.forwardTo(this, "1-20-4");
        } else if ("pref_common_notice_key".equals(key)) {
            // Flips the notice switch in runtime config; the toast tells the user to restart the
            // app for the change to apply.
            if (WinnerApplication.getInstance().getRuntimeConfig().getBoolean("is_common_notice_switch_open")) {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("is_common_notice_switch_open", "false");
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("is_common_notice_switch_open", "true");
            }
            Tool.showToast("修改成功，请退出程序，重新进入！");
        } else if ("pref_login_security_key".equals(key)) {
            // This toggle lives in parameter config, unlike the runtime-config toggles around it.
            if (WinnerApplication.getInstance().getParamConfig().getBoolean("trade_login_show_security_info")) {
                WinnerApplication.getInstance().getParamConfig().setConfig("trade_login_show_security_info", "false");
            } else {
                WinnerApplication.getInstance().getParamConfig().setConfig("trade_login_show_security_info", "true");
            }
        } else if (key.equals("disable_message_service")) { // 关闭消息推送服务
            // A CheckBoxPreference flips its state before the click listener runs, so isChecked is
            // already the new value. When it is checked, the entry is disabled, shows a closing
            // summary, and mcProtectedRunnable is posted 5000 ms later.
            boolean isChecked = ((CheckBoxPreference) pre).isChecked();
            WinnerApplication.saveSetting(pre.getKey(), String.valueOf(isChecked));
            if (isChecked) {
                pre.setEnabled(false);
                pre.setSummary("正在关闭中.");
                mHandler.postDelayed(mcProtectedRunnable, 5000L);
            }
        } else if ("pref_recommend_key".equals(key)) {
            // 推荐给好友

        } else if ("trade_success_popupwindow".equals(key)) {
            // Example of the inverted pairing from onCreate: with the flag "true" the box shows
            // unchecked; a click checks it and this branch stores "false".
            MobclickAgentUtils.onEvent(this, "userCenter_return_tips");
            if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_success_popupwindow"))) {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_success_popupwindow", "false");
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_success_popupwindow", "true");
            }
        } else if ("drawline_chicang".equals(key)) {
            // Records the analytics event, then flips the flag the same way, keeping the inverted
            // checkbox consistent.
            MobclickAgentUtils.onEvent(this, "userCenter_cost_line");
            if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("drawline_chicang"))) {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("drawline_chicang", "false");
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("drawline_chicang", "true");
            }
        } else if ("kline_time_set_show".equals(key)) {
            // Plain toggle of "kline_time_set_show", with no analytics event.
            if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("kline_time_set_show"))) {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("kline_time_set_show", "false");
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("kline_time_set_show", "true");
            }
        } else if ("trade_confirm".equals(key)) {
            // Same event-then-flip pattern for the "trade_confirm" flag.
            MobclickAgentUtils.onEvent(this, "userCenter_confirm_again");
            if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_confirm"))) {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "false");
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
            }
        }
        return false;
    }

    /**
     * Runnable posted by the "disable_message_service" branch with a 5000 ms delay; its run method
     * does nothing.
     */
    private Runnable mcProtectedRunnable = new Runnable() {
        public void run() {

        }
    };

    @Override
    public ActivityStruct getActivityStruct() {
        // Looks up this screen's structure by the "activity_id" extra captured in onCreate.
        return ActivityMapping.getInstance().getActivityStruct(activityId);
    }

    @Override
    protected void onDestroy() {
        // currentTextScale is non-zero whenever onCreate read a non-zero stored scale, so the
        // scale is applied on exit even if the text-size dialog was never opened.
        if (currentTextScale != 0) changeScaleDensity(currentTextScale);
        super.onDestroy();
    }


}
