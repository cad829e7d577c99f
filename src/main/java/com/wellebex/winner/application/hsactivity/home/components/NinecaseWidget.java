/*
 * Builds the home screen's paged grid of function tiles from the comma-separated
 * "desktop_function" setting and sends a tapped tile to its page. getView inserts the layout into
 * the host ViewGroup, creates the pages and indicators, then calls loadPageItems, which fills each
 * page with up to eight tiles from createFunctionItem. Tile taps go through onClick to
 * openFunction, which dispatches on the tile's jump id. A touch listener snaps the scroll to whole
 * pages and keeps currentPage and the selected indicator in step. For "2-70", queryRiskInfo's
 * callback passes results to messageHandler, which builds riskUrl and opens the page.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.HsActivityId;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getView must run before loadPageItems and before any touch reaches the scroll view. It creates
 * pages, which loadPageItems walks, and gestureDetector, which the touch listener reads.
 */
public class NinecaseWidget extends FunctionWidget {
    /**
     * Set to the constructing Activity at the end of the constructor. The handler's case 0 passes
     * it to the dialog.
     */
    Context context;
    private LinearLayout bottomLayout;
    /**
     * Index of the page now shown, kept in step with the one selected view in indicators. It is
     * reset to 0 by getView and otherwise changed only by the touch listener, which stores it as a
     * byte.
     */
    byte currentPage;
    /**
     * Holds one indicator view per page, filled by getView. Its size is the upper bound the touch
     * listener clamps forward page moves against.
     */
    List<View> indicators;
    /**
     * Holds the page most recently inflated by the getView loop. Each such page is also kept in
     * pages.
     */
    private ViewGroup currentItem;
    private LinearLayout pageContainer;
    int pageCount;
    /**
     * Holds the page containers in display order. The list is created lazily in getView and
     * cleared on each rebuild; loadPageItems fills page i with entries i*8 to i*8+7.
     */
    List<ViewGroup> pages;
    HorizontalScrollView sv;
    /**
     * Horizontal offset the scroll view is sent to. After a touch ends it is always a whole
     * multiple of the screen width.
     */
    int scrollX;
    /**
     * Last fling X velocity accepted by GestureListener, whose sign picks the page direction when
     * the touch ends. It is not cleared after use.
     */
    float flingVelocity;
    GestureDetector gestureDetector;
    /**
     * Raw comma-separated "id:title" list. getView reloads it from config, and loadPageItems
     * splits whatever value it holds at the moment its Runnable runs.
     */
    String functionList;
    
    public NinecaseWidget(final Activity activity, final Handler handler) {
        super(activity, handler);
        this.pages = null;
        // riskUrl starts as an empty string, so it is never null when the handler reads it.
        this.indicators = new ArrayList<View>();
        this.pageCount = 1;
        this.riskUrl = "";
        // A Handler made without a Looper argument binds to the Looper of the thread running this
        // constructor. Messages sent from queryRiskInfo's OkHttp callback are therefore handled on
        // that thread, not on the network thread. what 0 carries an error text, 1 and 2 carry
        // query data, and 3 builds a URL from fixed values.
        this.messageHandler = new Handler() {
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 0: {
                        // Case 0: obj is the server's error_info text, shown in a one-button
                        // dialog. The check at the end of handleMessage skips forwarding for this
                        // case.
                        FutureTradeDialog.getInstance().init(NinecaseWidget.this.context, 0, (String)msg.obj);
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                            public void onClick(final View view) {
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });
                        break;
                    }
                    case 1: {
                        // Case 1 is sent when the query returned count "0". The callback has
                        // already set the session's corp flags to "-1" before this runs.
                        final String json = (String)msg.obj;
                        try {
                            // obj is handled as a string whose first and last characters wrap one
                            // JSON object, so "[{...}]" becomes "{...}". If any key read below is
                            // missing, getString throws JSONException; the catch below then leaves
                            // riskUrl as it was.
                            final JSONObject o = new JSONObject(json.substring(1, json.length() - 1));
                            // The session keeps these details under fixed info keys, with
                            // client_name stored as risk_client_name.
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("id_kind", o.getString("id_kind"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("id_no", o.getString("id_no"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("corp_risk_level", o.getString("corp_risk_level"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("invest_advice", o.getString("invest_advice"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("risk_client_name", o.getString("client_name"));
                            // The URL is the configured base followed by client_id, id_no and
                            // full_name, appended in this fixed order.
                            final String string2 = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.QH_RISK_URL);
                            final StringBuffer sb = new StringBuffer(string2);
                            sb.append("?client_id=");
                            // A failure while encrypting or encoding is logged and ends the
                            // message, so no partial URL is stored or forwarded.
                            try {
                                // client_id and id_no are first encrypted with
                                // AES128CBCNoPaddingCrptUtil, then URL-encoded once so the result
                                // fits in the query string.
                                sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                                sb.append("&id_no=");
                                sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(o.getString("id_no")), "UTF-8"));
                                sb.append("&full_name=");
                                // full_name is URL-encoded twice. A space becomes "+" on the first
                                // pass and "%2B" on the second, and a "%" from the first pass
                                // becomes "%25".
                                sb.append(URLEncoder.encode(URLEncoder.encode(o.getString("client_name"), "UTF-8"), "UTF-8"));
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            // riskUrl is only replaced once all three parameters have been
                            // appended.
                            NinecaseWidget.this.riskUrl = sb.toString();
                        }
                        catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        break;
                    }
                    case 2: {
                        // Case 2 is sent when the query returned records. It also copies
                        // risk_valid_flag into the session as corp_valid_flag, the value
                        // openFunction checks before querying for "2-70".
                        final String json2 = (String)msg.obj;
                        try {
                            final JSONObject o2 = new JSONObject(json2.substring(1, json2.length() - 1));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("id_kind", o2.getString("id_kind"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("id_no", o2.getString("id_no"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("corp_risk_level", o2.getString("corp_risk_level"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("corp_valid_flag", o2.getString("risk_valid_flag"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("invest_advice", o2.getString("invest_advice"));
                            WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("risk_client_name", o2.getString("client_name"));
                            // Case 2 uses QH_RISK_URL and appends "&resource=qh". Case 1 uses
                            // QH_RISK_URL and case 3 QH_RISK_URL_TEST, both without it.
                            final String string3 = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.QH_RISK_URL);
                            // When risk_valid_flag is "1", this case hands over to case 3 and
                            // returns before the forwarding block at the end. Only case 3's
                            // message then opens the page, so it opens once.
                            if (o2.getString("risk_valid_flag").equals("1")) {
                                // this is the handler itself, so message 3 is queued to the same
                                // thread and handled after the current call returns.
                                this.sendEmptyMessage(3);
                                return;
                            }
                            else {
                                final StringBuffer sb2 = new StringBuffer(string3);
                                sb2.append("?client_id=");
                                try {
                                    sb2.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getClientId()), "UTF-8"));
                                    sb2.append("&id_no=");
                                    sb2.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(o2.getString("id_no")), "UTF-8"));
                                    sb2.append("&full_name=");
                                    sb2.append(URLEncoder.encode(URLEncoder.encode(o2.getString("client_name"), "UTF-8"), "UTF-8"));
                                    sb2.append("&resource=qh");
                                }
                                catch (Exception e3) {
                                    e3.printStackTrace();
                                    return;
                                }
                                NinecaseWidget.this.riskUrl = sb2.toString();
                            }
                        }
                        catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        break;
                    }
                    case 3: {
                        // Fixed sample account data
                        final String string4 = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.QH_RISK_URL_TEST);
                        final StringBuffer sb3 = new StringBuffer(string4);
                        sb3.append("?client_id=");
                        try {
                            sb3.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("000000000"), "UTF-8"));
                            sb3.append("&id_no=");
                            sb3.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("000000000000000000"), "UTF-8"));
                            sb3.append("&full_name=");
                            sb3.append(URLEncoder.encode(URLEncoder.encode("张三"), "UTF-8"));
                        }
                        catch (Exception e5) {
                            e5.printStackTrace();
                            return;
                        }
                        NinecaseWidget.this.riskUrl = sb3.toString();
                        break;
                    }
                }
                // Every case except 0 reaches this block unless it returned early. The Intent
                // carries riskUrl as key_url along with a fixed title, and is forwarded to page
                // "2-70" through the application context.
                if (msg.what != 0) {
                    final Intent intent = new Intent();
                    intent.putExtra("key_url", NinecaseWidget.this.riskUrl);
                    intent.putExtra("activity_title_key", "适当性评测");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "2-70", intent);
                }
            }
        };
        // Assigned after the handler is built. The handler reads context only when a message
        // arrives.
        this.context = activity;
    }
    
    @Override
    public void getView(final ViewGroup v) {
        // A new detector is made on each rebuild. It feeds GestureListener, which records fling
        // velocity for the touch listener set up below.
        this.gestureDetector = new GestureDetector((Context)this.activity, (GestureDetector.OnGestureListener)new GestureListener());
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        final LayoutInflater layoutInflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
        // Replace a previously added ninecase view in place, otherwise insert at position 2
        int n = 0;
        while (true) {
            if (n >= v.getChildCount()) {
                n = 2;
                break;
            }
            // Each child is searched for R.id.root_layout, so an earlier copy of this layout is
            // found even when nested inside the child. It is removed and its index reused, so the
            // rebuilt view keeps the same position.
            if (v.getChildAt(n).findViewById(R.id.root_layout) != null) {
                v.removeViewAt(n);
                break;
            }
            ++n;
        }
        // Inflating with a null parent means the root's XML layout params are not applied. addView
        // then gives the view default params from v.
        final View homeView = layoutInflater.inflate(R.layout.home_ninecase_homepage_layout, (ViewGroup)null);
        v.addView(homeView, n);
        this.sv = (HorizontalScrollView)homeView.findViewById(R.id.home_ninecase_hs);
        this.bottomLayout = (LinearLayout)homeView.findViewById(R.id.home_ninecase_bottom_layout);
        this.pageContainer = (LinearLayout)homeView.findViewById(R.id.home_ninecase_vf);
        // The entry list is read fresh from config on each getView call, replacing any value set
        // through setFunctionList.
        this.functionList = WinnerApplication.getInstance().getParamConfig().getString2("desktop_function");
        // The replacement runs before splitting, so the changed text is what both this method and
        // loadPageItems split.
        this.functionList = this.functionList.replace("更多", "test");
        final String[] split = this.functionList.split(",");
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The indicator strip shows only when the
        // entries need more than one page of eight.
        if (split.length <= 8) {
            this.bottomLayout.setVisibility(8);
        }
        else {
            this.bottomLayout.setVisibility(0);
        }
        // Both lists are emptied before they are refilled, so repeated getView calls do not pile
        // up stale indicators or pages.
        this.indicators.clear();
        if (this.pages != null) {
            this.pages.clear();
        }
        // The first indicator is always added. n, the insertion index from the loop above, is
        // reused as the page count below. More than 8 entries adds a second indicator and sets n
        // to 2; more than 16 adds a third and sets n to 3. For example, 17 entries give three
        // indicators and n = 3.
        this.indicators.add(homeView.findViewById(R.id.view1));
        if (split.length > 8) {
            this.indicators.get(0).setVisibility(0);
            this.indicators.add(homeView.findViewById(R.id.view2));
            // View.findViewById also matches the view itself, so this line makes view2 visible.
            this.indicators.get(1).findViewById(R.id.view2).setVisibility(0);
            n = 2;
        }
        if (split.length > 16) {
            this.indicators.add(homeView.findViewById(R.id.view3));
            n = 3;
            this.indicators.get(2).findViewById(R.id.view3).setVisibility(0);
        }
        // A rebuild always starts on the first page, with only its indicator selected.
        this.indicators.get(0).setSelected(true);
        this.currentPage = 0;
        for (int i = 0; i < n; ++i) {
            // Each page is a fresh grid layout forced to exactly one screen width. Page k
            // therefore begins at scroll offset k times the screen width, which the snapping
            // arithmetic below relies on.
            this.currentItem = (LinearLayout)layoutInflater.inflate(R.layout.home_ninecase_item_layout, (ViewGroup)null);
            this.currentItem.setFocusableInTouchMode(false);
            this.currentItem.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(SplashActivity.getScreenWidth(), -1));
            if (this.pages == null) {
                this.pages = new ArrayList<ViewGroup>();
            }
            this.pages.add(this.currentItem);
            this.pageContainer.addView((View)this.currentItem);
        }
        // Tiles are filled only after every page exists, because loadPageItems walks the pages
        // list.
        this.loadPageItems();
        // For events other than ACTION_UP (1), the detector's result is returned; it is false
        // except for a fast fling, so the HorizontalScrollView still handles drags itself.
        // ACTION_UP always returns true, so the view's own fling does not run and the snap below
        // sets the end position.
        this.sv.setOnTouchListener((View.OnTouchListener)new View.OnTouchListener() {
            public boolean onTouch(final View view, final MotionEvent event) {
                if (event.getAction() != 1) {
                    return NinecaseWidget.this.gestureDetector.onTouchEvent(event);
                }
                // Starts from the current page, then moves one step after a fling or snaps to the
                // nearest page otherwise.
                int currentPage = NinecaseWidget.this.currentPage;
                if (NinecaseWidget.this.gestureDetector.onTouchEvent(event)) {
                    // Positive velocity means the finger moved right, which goes back one page,
                    // clamped at 0. Negative velocity goes forward one page, clamped to the last
                    // indicator.
                    if (NinecaseWidget.this.flingVelocity > 0.0f) {
                        if (--currentPage < 0) {
                            currentPage = 0;
                        }
                    }
                    else if (NinecaseWidget.this.flingVelocity < 0.0f) {
                        if (++currentPage >= NinecaseWidget.this.indicators.size()) {
                            --currentPage;
                        }
                    }
                }
                else {
                    // Without a fling, the nearest page wins. With a 1080-pixel width, scrollX 600
                    // gives (600 + 540) / 1080 = 1, while scrollX 500 gives 1040 / 1080 = 0.
                    NinecaseWidget.this.scrollX = NinecaseWidget.this.sv.getScrollX();
                    currentPage = (NinecaseWidget.this.scrollX + SplashActivity.getScreenWidth() / 2) / SplashActivity.getScreenWidth();
                }
                // The target is a whole page offset; for example, page 2 on a 1080-pixel screen
                // scrolls to 2160. The vertical scroll position is left unchanged.
                NinecaseWidget.this.scrollX = SplashActivity.getScreenWidth() * currentPage;
                NinecaseWidget.this.sv.smoothScrollTo(NinecaseWidget.this.scrollX, NinecaseWidget.this.sv.getScrollY());
                // The old indicator is cleared before the new one is set, so when the page stays
                // the same its view still ends up selected. currentPage is updated only
                // afterwards, because its old value is needed here.
                NinecaseWidget.this.indicators.get(NinecaseWidget.this.currentPage).setSelected(false);
                NinecaseWidget.this.indicators.get(currentPage).setSelected(true);
                NinecaseWidget.this.currentPage = (byte)currentPage;
                this.resetPage();
                return true;
            }
            
            private void resetPage() {
            }
        });
    }
    
    public void loadPageItems() {
        // runOnUiThread runs the Runnable at once when called on the UI thread and queues it
        // otherwise. pages and functionList are read when it runs, not when loadPageItems is
        // called.
        this.activity.runOnUiThread((Runnable)new Runnable() {
            @Override
            public void run() {
                // functionList is split again here, so the tiles follow its current value, which
                // may differ from the one getView used to size the pages.
                final String[] split = NinecaseWidget.this.functionList.split(",");
                for (int i = 0; i < NinecaseWidget.this.pages.size(); ++i) {
                    try {
                        final ViewGroup viewGroup = NinecaseWidget.this.pages.get(i);
                        // A null page ends the whole pass, so later pages stay unfilled.
                        if (viewGroup == null) {
                            return;
                        }
                        final ArrayList<View> list = new ArrayList<View>();
                        // Each page holds one NineCaseGridView. The adapter set below holds the
                        // tile views for that grid.
                        final NineCaseGridView nineCaseGridView = (NineCaseGridView)viewGroup.findViewById(R.id.home_ninecase_item);
                        // Eight function items per page, each entry as "jumpId:title"
                        for (int j = 0; j < 8; ++j) {
                            // Page i takes entries i*8 to i*8+7; for example, page 1 with j = 3
                            // reads entry 11. Indexes past the end are skipped, so the last page
                            // can hold fewer than eight tiles.
                            final int idx = i * 8 + j;
                            if (idx < split.length) {
                                final String s = split[idx];
                                // An entry needs some text and at least one ':'. Only the first
                                // two parts are used, so "2-58:List:x" gives jumpId "2-58" and
                                // title "List", and an entry without ':' gets no tile.
                                if (s != null && s.length() > 0 && s.split(":").length >= 2) {
                                    final LinearLayout functionItem = NinecaseWidget.this.createFunctionItem(s.split(":")[0], s.split(":")[1], j);
                                    if (functionItem == null) {
                                        continue;
                                    }
                                    list.add(functionItem);
                                }
                            }
                        }
                        nineCaseGridView.setAdapter(new NinecaseAdapter((Context)NinecaseWidget.this.activity, list));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    
    /**
     * Maps jumpId to a tile icon and any extra page arguments. Ids not listed get
     * R.drawable.ninecase. The returned tile carries a Bundle tag with jumpId and title_name,
     * which onClick reads back.
     */
    protected LinearLayout createFunctionItem(final String jumpId, final String title, final int n) {
        // Extras for the tile are collected here. jumpId and title_name are added at the end, and
        // the whole Bundle becomes the view's tag.
        final Bundle bundle = new Bundle();
        // economic_calendar stays as the icon only when jumpId falls through every test. In the
        // chain below, that happens for "1-29" and HsActivityId.ONLINE_CUSTOMER_SERVICE, whose
        // negated test near the bottom fails without assigning anything.
        int h_ico_calendar = R.drawable.economic_calendar;
        // Many tests are negated, so the icon for a match sits in an else branch far below its
        // test. "1-7" and "2-4-1" fail this test and reach the final else, which uses the my-stock
        // icon.
        if (!jumpId.equals("1-7") && !jumpId.equals("2-4-1")) {
            if (jumpId.equals("1-21-31")) {
                // For "1-21-31" the title decides. The one title compared here gets index 1,
                // market_name and the connection icon; any other title gets the quote icon and no
                // extras.
                if (!"沪港通".equals(title)) {
                    h_ico_calendar = R.drawable.icon_home_hsquote;
                }
                else {
                    bundle.putInt("index", 1);
                    bundle.putString("market_name", title);
                    h_ico_calendar = R.drawable.icon_home_shconnection;
                }
            }
            else if (!jumpId.equals("1-36")) {
                if (!jumpId.equals("trade")) {
                    // "1-10" reaches the else that stores market_name and a fixed market_type and
                    // uses the account-opening icon. "trade" reaches the else that uses the trade
                    // icon.
                    if (!jumpId.equals("1-10")) {
                        // "1-21-31-1" gets market_name, an upDownType of 1, a sequenceId and a
                        // market_type, all fixed values, along with the up-list icon.
                        if (jumpId.equals("1-21-31-1")) {
                            bundle.putString("market_name", title);
                            bundle.putByte("upDownType", (byte)1);
                            bundle.putInt("sequenceId", 10057);
                            bundle.putInt("market_type", 4865);
                            h_ico_calendar = R.drawable.icon_home_uplist;
                        }
                        else if (jumpId.equals("1-19")) {
                            h_ico_calendar = R.drawable.icon_home_help;
                        }
                        else if (!jumpId.equals("1-9")) {
                            if (jumpId.equals("1-35")) {
                                h_ico_calendar = R.drawable.hs_newfutures_marketed;
                            }
                            else if (jumpId.equals("1-17")) {
                                h_ico_calendar = R.drawable.hs_newfound_market;
                            }
                            else if (jumpId.equals("1-21-52")) {
                                h_ico_calendar = R.drawable.icon_home_newstock;
                            }
                            else if (jumpId.equals("1-20")) {
                                h_ico_calendar = R.drawable.icon_home_setting;
                            }
                            else if (jumpId.equals("1-22")) {
                                h_ico_calendar = R.drawable.icon_home_news_center;
                            }
                            else if (jumpId.equals("1-13")) {
                                h_ico_calendar = R.drawable.icon_home_qihuo;
                            }
                            else if (jumpId.equals("1-27")) {
                                h_ico_calendar = R.drawable.icon_home_delisting;
                            }
                            else if (jumpId.equals("1-48")) {
                                h_ico_calendar = R.drawable.icon_home_rank_gz;
                            }
                            else if (jumpId.equals("1-65")) {
                                h_ico_calendar = R.drawable.icon_home_select_stock;
                            }
                            else if (!jumpId.equals("1-21-4-6")) {
                                if (jumpId.equals("2-36")) {
                                    h_ico_calendar = R.drawable.icon_home_palmhall;
                                }
                                else if (jumpId.equals("2-37")) {
                                    h_ico_calendar = R.drawable.question;
                                }
                                else if (jumpId.equals("2-31") || jumpId.equals("2-32") || jumpId.equals("2-33") || jumpId.equals("2-34") || jumpId.equals("2-35")) {
                                    h_ico_calendar = R.drawable.icon_home_q_a;
                                }
                                else if (!jumpId.equals("1-18")) {
                                    if (jumpId.equals("2-16")) {
                                        h_ico_calendar = R.drawable.icon_home_kaihu;
                                    }
                                    else if (jumpId.equals("1-21-31-41")) {
                                        h_ico_calendar = R.drawable.icon_home_feedback;
                                    }
                                    else if (jumpId.equals("2-38")) {
                                        h_ico_calendar = R.drawable.icon_home_shoppingmall;
                                    }
                                    else if (jumpId.equals("1-21-1")) {
                                        h_ico_calendar = R.drawable.icon_home_trade;
                                    }
                                    else if (jumpId.equals("1-21")) {
                                        h_ico_calendar = R.drawable.home_future_trade;
                                    }
                                    else if (jumpId.equals("1-28") || jumpId.equals("1-28")) {
                                        h_ico_calendar = R.drawable.home_friend_recomemed;
                                    }
                                    else if (jumpId.equals("2-21")) {
                                        h_ico_calendar = R.drawable.yingyongzhongxin;
                                    }
                                    else if (jumpId.equals("2-39")) {
                                        h_ico_calendar = R.drawable.qihuorili;
                                    }
                                    else if (jumpId.equals("2-57")) {
                                        h_ico_calendar = R.drawable.future_business;
                                    }
                                    else if (jumpId.equals("2-55")) {
                                        h_ico_calendar = R.drawable.home_futuresknowledge;
                                    }
                                    else if (!jumpId.equals("2-56")) {
                                        if (jumpId.equals("2-57")) {
                                            h_ico_calendar = R.drawable.home_training_activities;
                                        }
                                        else if (jumpId.equals("2-52")) {
                                            h_ico_calendar = R.drawable.zhongyaogongao;
                                        }
                                        else if (jumpId.equals("3-3")) {
                                            h_ico_calendar = R.drawable.qiquanyuandi;
                                        }
                                        else if (jumpId.equals("3-5")) {
                                            h_ico_calendar = R.drawable.maidiantai;
                                        }
                                        else if (jumpId.equals("3-6")) {
                                            h_ico_calendar = R.drawable.maihuodong;
                                        }
                                        else if (jumpId.equals("3-7")) {
                                            h_ico_calendar = R.drawable.maiziguan;
                                        }
                                        else if (jumpId.equals("2-51")) {
                                            h_ico_calendar = R.drawable.tebietishi;
                                        }
                                        else if (jumpId.equals("3-12")) {
                                            h_ico_calendar = R.drawable.taolibijia;
                                        }
                                        else if (jumpId.equals("3-1")) {
                                            h_ico_calendar = R.drawable.yanjiubaogao;
                                        }
                                        else if (jumpId.equals("3-4")) {
                                            h_ico_calendar = R.drawable.yuanyouxiaoxi;
                                        }
                                        else if (jumpId.equals("2-42")) {
                                            h_ico_calendar = R.drawable.jiaoyizhushou;
                                        }
                                        else if (jumpId.equals("2-54")) {
                                            h_ico_calendar = R.drawable.touzicelue;
                                        }
                                        else if (jumpId.equals("2-53")) {
                                            h_ico_calendar = R.drawable.zaopingbobao;
                                        }
                                        else if (jumpId.equals("2-58")) {
                                            h_ico_calendar = R.drawable.winner_list;
                                        }
                                        else if (!jumpId.equals("2-59")) {
                                            if (jumpId.equals("3-2")) {
                                                h_ico_calendar = R.drawable.investor_education;
                                            }
                                            else if (!jumpId.equals("1-29") && !jumpId.equals(HsActivityId.ONLINE_CUSTOMER_SERVICE)) {
                                                if (!jumpId.equals("2-59")) {
                                                    h_ico_calendar = jumpId.equals("2-61-1") ? R.drawable.yuanyou_zhuanqu : R.drawable.ninecase;
                                                }
                                                else {
                                                    h_ico_calendar = R.drawable.baozhengjin;
                                                }
                                            }
                                        }
                                        else {
                                            h_ico_calendar = R.drawable.baozhengjin;
                                        }
                                    }
                                    else {
                                        h_ico_calendar = R.drawable.icon_home_qihuozixun;
                                    }
                                }
                                else {
                                    h_ico_calendar = R.drawable.icon_home_qihuozixun;
                                }
                            }
                            else {
                                h_ico_calendar = R.drawable.icon_home_qihuozixun;
                            }
                        }
                        else {
                            h_ico_calendar = R.drawable.icon_home_uplist;
                        }
                    }
                    else {
                        bundle.putString("market_name", title);
                        bundle.putInt("market_type", 42244);
                        h_ico_calendar = R.drawable.icon_home_kaihu;
                    }
                }
                else {
                    h_ico_calendar = R.drawable.icon_home_trade;
                }
            }
            else {
                bundle.putString("market_name", title);
                h_ico_calendar = R.drawable.icon_home_shconnection;
            }
        }
        else {
            h_ico_calendar = R.drawable.icon_home_mystock;
        }
        // Each tile is inflated from home_function_item with a null parent, then given the chosen
        // icon and the title as its label.
        final LinearLayout linearLayout = (LinearLayout)this.activity.getLayoutInflater().inflate(R.layout.home_function_item, (ViewGroup)null);
        ((ImageView)linearLayout.findViewById(R.id.iv_icon_home)).setImageResource(h_ico_calendar);
        ((TextView)linearLayout.findViewById(R.id.tv_icon_home)).setText((CharSequence)title);
        // jumpId and title_name are written last, so they are in the tag even when no extras were
        // added.
        bundle.putString("jumpId", jumpId);
        bundle.putString("title_name", title);
        linearLayout.setTag((Object)bundle);
        // The widget itself is the click listener, so every tile leads to onClick.
        linearLayout.setOnClickListener((View.OnClickListener)this);
        return linearLayout;
    }
    
    @Override
    public void onClick(final View view) {
        // Views passed here must carry the Bundle tag made by createFunctionItem. openFunction
        // receives the stored jumpId and title.
        final Bundle bundle = (Bundle)view.getTag();
        this.openFunction(((Bundle)view.getTag()).getString("jumpId"), ((Bundle)view.getTag()).getString("title_name"));
    }
    
    /**
     * Dispatches a tile by its jumpId and title. Most URL pages go through "1-90" with key_url
     * and activity_title_key. A branch that forwards its page returns, so the checks further down
     * this method do not run for it.
     */
    public void openFunction(String jumpId, final String title) {
        final Bundle bundle = new Bundle();
        final Intent intent = new Intent();
        // Checks run in order, and most matching branches return, so an id reaches a later test
        // only if it matched no earlier one. Ids containing "richtext" only show a toast.
        if (jumpId.contains("richtext")) {
            Tool.showToast("暂未获取到页面信息");
            return;
        }
        if (jumpId.equals("1-100")) {
            return;
        }
        // An id that is itself a URL opens in page "1-90", or in "1-90-1" for the one title
        // checked below. For the title checked just below, outside the app code named there, the
        // service telephone is appended as "&tel=".
        if (jumpId.startsWith("http")) {
            if (title.equals("智能问答") && !"tzyjrdqh".equals(Tool.getAppCode())) {
                intent.putExtra("key_url", String.valueOf(jumpId) + "&tel=" + WinnerApplication.getInstance().getParamConfig().getString2("sercices_telephone"));
            }
            else {
                intent.putExtra("key_url", new StringBuilder().append(jumpId).toString());
            }
            intent.putExtra("activity_title_key", title);
            if ("期货仿真".equals(title)) {
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90-1", intent);
                return;
            }
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if ("2-21".equals(jumpId)) {
            MobclickAgent.onEvent(WinnerApplication.getAppContext(), "home_application_center");
        }
        // "2-39" likewise records an event and falls through. Because it matched here, the else-if
        // chain of URL pages below is skipped for it.
        if ("2-39".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), " home_calendar");
        }
        else if (jumpId.equals("2-55")) {
            // "2-55" and "2-56" forward to their own ids with a configured URL, while most of the
            // URL ids that follow go to "1-90". Each one reads its URL from ParamConfig by key and
            // passes the tile title.
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("future_know_stock"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "2-55", intent);
            return;
        }
        else if (jumpId.equals("2-56")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("futures_trading_management"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "2-56", intent);
            return;
        }
        else if (jumpId.equals("2-57")) {
            // Pages that need a user login go to the login page "1-50-4" instead. next_activity_id
            // names the page to open after login, and next_next_activity_id adds a further step.
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                intent.putExtra("activity_title_key", title);
                ForwardUtils.forward(WinnerApplication.getAppContext(), "2-57", intent);
            }
            else {
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
            return;
        }
        else if (jumpId.equals("2-52")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("asset_management_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-3")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("web_futures_option_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-5")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("abord_futures"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-6")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("tis_managers"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-7")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("outside_offers"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("2-51")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("product_strategy_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-12")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("investor_education_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-1")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("investment_manager_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("3-4")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("invest_consults"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("2-42")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("contact_us_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("2-54")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("option_message_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("2-53")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("company_notice_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("2-58")) {
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("winnner_list_url"));
                ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, intent);
            }
            else {
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("winnner_list_url"));
                intent.putExtra("next_activity_id", jumpId);
                intent.putExtra("next_next_activity_id", jumpId);
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
            return;
        }
        else if (jumpId.equals("2-37")) {
            intent.putExtra("activity_title_key", title);
            // The question URL gets the service telephone appended as "&tel=", the same way as in
            // the http branch above.
            intent.putExtra("key_url", String.valueOf(WinnerApplication.getInstance().getParamConfig().getString2("question_url")) + "&tel=" + WinnerApplication.getInstance().getParamConfig().getString2("sercices_telephone"));
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, intent);
            return;
        }
        else if (jumpId.equals("3-2")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("investor_education_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        else if (jumpId.equals("1-29")) {
            // The calendar URL gets the current user id appended as "&u=".
            intent.putExtra("key_url", String.valueOf(WinnerApplication.getInstance().getParamConfig().getString2("economic_calendar_url")) + "&u=" + WinnerApplication.getInstance().getRuntimeConfig().getUserId());
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, intent);
            return;
        }
        else if (jumpId.equals(HsActivityId.ONLINE_CUSTOMER_SERVICE)) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("online_customer_service_url"));
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, intent);
            return;
        }
        // Three states are handled. Without a user login, the user goes to login, then the trade
        // login "1-21-1", then "2-59". With only a user login, the user goes to "1-21-1" with
        // "2-59" next. With both logins, "2-59" opens directly.
        if (jumpId.equals("2-59")) {
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-59");
                }
                else {
                    intent.putExtra("next_activity_id", "2-59");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-21-1", intent);
                }
            }
            else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-59");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
            return;
        }
        if (jumpId.equals("2-61-1")) {
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, intent);
            return;
        }
        if (jumpId.equals("2-61")) {
            // A set listener is notified first. The market index is looked up before page
            // "1-21-31" is opened, twice. When the current view is then a MainMarketView, the
            // static selectPage selects that index.
            if (yuanYouListener != null) {
                yuanYouListener.onClickYuanYou(true);
            }
            final int aT = Tool.getMarketIndex("上海能源");
            UiManager.getInstance().openPage("1-21-31", (Bundle)null);
            UiManager.getInstance().openPage("1-21-31", (Bundle)null);
            final BaseView currentView = UiManager.getInstance().getCurrentView();
            if (currentView instanceof MainMarketView) {
                final MainMarketView mainMarketView = (MainMarketView)currentView;
                MainMarketView.selectPage(aT);
            }
            return;
        }
        // "2-62" opens the trade page only when there is a trade login; otherwise it sends the
        // user to the trade login page.
        if (jumpId.equals("2-62")) {
            if (!WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
            }
            else {
                UiManager.getInstance().openPage("trade", (Bundle)null);
            }
            return;
        }
        if (jumpId.equals("2-63")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_information_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-64")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_hedging_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-65")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_video_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-66")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_focusdescription_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-67")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_datastatistics_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-68")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_action_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        if (jumpId.equals("2-69")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("oil_price_url"));
            intent.putExtra("activity_title_key", title);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-90", intent);
            return;
        }
        // "2-70" needs both logins. With both, a blank corp_valid_flag in the session shows a
        // failure dialog and stops. Otherwise queryRiskInfo starts the asynchronous lookup, whose
        // handler later opens "2-70" with riskUrl.
        if (jumpId.equals("2-70")) {
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                    if (Tool.isTrimEmpty((String)WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getInfoMap().get("corp_valid_flag"))) {
                        FutureTradeDialog.getInstance().init(WinnerApplication.getAppContext(), 0, "信息查询失败，请联系公司客服");
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                            public void onClick(final View view) {
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });
                        return;
                    }
                    // No page opens here; the forward happens in messageHandler once a response
                    // arrives. If the request fails, nothing opens.
                    this.queryRiskInfo(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getClientId());
                }
                else {
                    intent.putExtra("next_activity_id", jumpId);
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-21-1", intent);
                }
            }
            else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", jumpId);
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
            return;
        }
        // "1-28" and "1-21-31-41" each record an event and require a user login. When the user is
        // logged in, they fall through to the page mapping below.
        if ("1-28".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), " home_code_share");
            if (!WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                final Intent loginIntent = new Intent();
                loginIntent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", loginIntent);
                return;
            }
        }
        if ("1-18".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), " home_information_middle");
        }
        if ("1-21-31-41".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), " home_recommend");
            if (!WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                final Intent loginIntent = new Intent();
                loginIntent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", loginIntent);
                return;
            }
        }
        if ("2-16".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(WinnerApplication.getAppContext(), " home_online_operation");
        }
        // "1-7" sets stockModeFlag. Without a view mapping, it opens the market page "1-21-31"
        // with the still-empty bundle. Otherwise it continues to the mapping branch, which opens
        // the same page with stockModeActive set.
        if (jumpId.equals("1-7")) {
            stockModeFlag = true;
            if (!ViewMapping.getViewMap().containsKey(jumpId)) {
                UiManager.getInstance().openPage("1-21-31", bundle);
                return;
            }
        }
        if ("qq".equals(jumpId)) {
            return;
        }
        // Ids registered in ViewMapping open as in-app pages through UiManager.
        if (ViewMapping.getViewMap().containsKey(jumpId)) {
            // When the asset_view flag is off, "1-21" becomes a trade entry. It needs a user
            // login, then a trade login, then opens the "trade" page; each missing step sends the
            // user to its login page instead.
            if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view") && jumpId.equals("1-21")) {
                if (!WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                    final Intent loginIntent = new Intent();
                    loginIntent.putExtra("next_activity_id", "1-21-1");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", loginIntent);
                    return;
                }
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
                    return;
                }
                UiManager.getInstance().openPage("trade", (Bundle)null);
                return;
            }
            else {
                // Opening any mapped id other than "1-7" clears stockModeFlag.
                if (!jumpId.equals("1-7")) {
                    stockModeFlag = false;
                }
                if (jumpId.equals("1-7")) {
                    stockModeActive = true;
                    UiManager.getInstance().openPage("1-21-31", bundle);
                }
                else {
                    UiManager.getInstance().openPage(jumpId, bundle);
                }
            }
        }
        else if (jumpId.equals("2-16")) {
            // The open-account mode picks which configured URL is used. An empty URL falls back to
            // a native page chosen by app code; otherwise openAccountOpenApp receives the URL.
            String openAccountUrl;
            if (WinnerApplication.getInstance().getRequirmentConfig().getOpenAccountMode().equals("trade")) {
                openAccountUrl = WinnerApplication.getInstance().getParamConfig().getString2("trade_open_account_url_third");
            }
            else {
                openAccountUrl = WinnerApplication.getInstance().getParamConfig().getString2("trade_open_account_url_normal");
            }
            if (Tool.isEmpty((CharSequence)openAccountUrl)) {
                if ("tzyjgtjaqh".equals(Tool.getAppCode())) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "gtja_open_account");
                }
                else {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-16");
                }
            }
            else {
                this.openAccountOpenApp(openAccountUrl);
            }
        }
        else if (jumpId.equals("2-38")) {
            ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-38");
        }
        else if (jumpId.equals("2-4-1")) {
            bundle.putString("market_id", "2-4-1");
            UiManager.getInstance().openPage("1-21-31", bundle);
        }
        else if (jumpId.equals("1-21-1")) {
            // loggedIn is set to true and passed to "1-21-1" in the bundle.
            loggedIn = true;
            bundle.putBoolean("login", loggedIn);
            if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                final List<Session> sessions = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
                // Each key has the form "account,typeCode" for a session that is logged in now.
                // The keys are used below to mark history entries.
                final HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>(10);
                if (sessions.size() > 0) {
                    for (final Session session : sessions) {
                        hashMap.put(String.valueOf(session.getAccount()) + "," + session.getTradeType().getTypeCode(), true);
                    }
                }
                final DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
                final HashMap<String, Boolean> hashMap2 = new HashMap<String, Boolean>(10);
                accountList = new ArrayList<>();
                if (dbUtils != null) {
                    final String c = dbUtils.getValue("account_his_list");
                    if (!Tool.isEmpty((CharSequence)c)) {
                        // History entries are "account,type,accountType" separated by '|'
                        final String[] split = c.split("\\|");
                        for (int i = 0; i < split.length; ++i) {
                            final String[] split2 = split[i].split(",");
                            // Entries are deduplicated on "account,type", so the first one wins.
                            // With history "123,1,A|123,1,B|456,2,C", the second entry is skipped
                            // and account 123 keeps accountType A.
                            if (!hashMap2.containsKey(String.valueOf(split2[0]) + "," + split2[1])) {
                                hashMap2.put(String.valueOf(split2[0]) + "," + split2[1], true);
                                // getTypeName turns the type code into a display name. Each entry
                                // starts as not logged in and is marked logged in when its key
                                // matches a current session.
                                final SwitchSessionActivity.AccountObject accountObject = new SwitchSessionActivity.AccountObject(split2[0], split2[1], this.getTypeName(split2[1]), false);
                                accountObject.setAccountType(split2[2]);
                                if (hashMap.containsKey(String.valueOf(split2[0]) + "," + split2[1])) {
                                    accountObject.setLoggedIn(true);
                                }
                                accountList.add(accountObject);
                            }
                        }
                    }
                }
                // The first session with status "0" triggers switchToMatchedSession and ends the
                // search. If none has that status, session2 is the last session and the page opens
                // with the bundle. With a trade login but an empty session list, nothing opens.
                if (sessions.size() > 0) {
                    Session session2 = null;
                    for (int j = 0; j < sessions.size(); ++j) {
                        session2 = sessions.get(j);
                        if ("0".equals(session2.getStatus())) {
                            this.switchToMatchedSession();
                            break;
                        }
                    }
                    if (!"0".equals(session2.getStatus())) {
                        final Intent pageIntent = new Intent();
                        pageIntent.putExtras(bundle);
                        ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, pageIntent);
                    }
                    return;
                }
            }
            else {
                // Without a trade login, "1-21-1" opens directly with login set to true in its
                // extras.
                final Intent pageIntent = new Intent();
                pageIntent.putExtras(bundle);
                ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, pageIntent);
            }
        }
        else if (jumpId.equals("2-55-1")) {
            ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "2-55-1");
        }
        else if (!jumpId.equals("1-21-1")) {
            // Generic fallback: forwards to jumpId with login=false. Ids "6-1" to "6-4" also get a
            // configured key_url.
            loggedIn = false;
            bundle.putBoolean("login", loggedIn);
            final Intent pageIntent = new Intent();
            pageIntent.putExtras(bundle);
            if (jumpId.equals("6-1")) {
                pageIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("invest_consults"));
            }
            if (jumpId.equals("6-2")) {
                pageIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("abord_futures"));
            }
            if (jumpId.equals("6-3")) {
                pageIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("tis_managers"));
            }
            if (jumpId.equals("6-4")) {
                pageIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getString2("outside_offers"));
            }
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, pageIntent);
        }
        else {
            ForwardUtils.forward(WinnerApplication.getAppContext(), jumpId, null);
        }
    }
    
    /**
     * Picks one of a fixed set of fill colours for index 0 to 7, with several indexes sharing a
     * colour. Any other index leaves the drawable's colour unchanged.
     */
    private void setIndicatorColor(final GradientDrawable gradientDrawable, final int n) {
        switch (n) {
            case 0: {
                gradientDrawable.setColor(Color.parseColor("#FFF75858"));
                break;
            }
            case 1: {
                gradientDrawable.setColor(Color.parseColor("#ffF77E40"));
                break;
            }
            case 2: {
                gradientDrawable.setColor(Color.parseColor("#ff34BEF0"));
                break;
            }
            case 3: {
                gradientDrawable.setColor(Color.parseColor("#FFF59E16"));
                break;
            }
            case 4: {
                gradientDrawable.setColor(Color.parseColor("#FFF77E40"));
                break;
            }
            case 5: {
                gradientDrawable.setColor(Color.parseColor("#FFF59E16"));
                break;
            }
            case 6: {
                gradientDrawable.setColor(Color.parseColor("#FFF75858"));
                break;
            }
            case 7: {
                gradientDrawable.setColor(Color.parseColor("#ff34BEF0"));
                break;
            }
        }
    }
    
    /**
     * getView reloads functionList from config, so a value set here is used only by a
     * loadPageItems call made before the next getView. The page count is not recomputed.
     */
    public void setFunctionList(final String functionList) {
        this.functionList = functionList;
    }
    
    /**
     * Holds the last risk-assessment URL built by messageHandler, which forwards it as key_url to
     * "2-70".
     */
    String riskUrl;
    /**
     * Receives the results of queryRiskInfo's callback; it is built in the constructor.
     */
    Handler messageHandler;
    /**
     * Posts client_id and two fixed form fields to RiskRequset.test_search_server. The callback
     * runs on OkHttp's thread and passes each parsed result to messageHandler as a Message.
     */
    private void queryRiskInfo(final String s) {
        final Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("client_id", s);
        hashMap.put("organ_flag", "0");
        hashMap.put("paper_type", "1");
        OkHttpUtils.postForm(RiskRequset.test_search_server, hashMap, (Callback)new Callback() {
            public void onFailure(final Call call, final IOException ex) {
                Tool.showToast("网络请求失败！");
            }
            
            public void onResponse(final Call call, final Response response) throws IOException {
                // An unsuccessful response is only closed. For a successful one, the body is read
                // once with string().
                if (response.isSuccessful()) {
                    final String string = response.body().string();
                    HsLog.debug(string);
                    try {
                        final Message message = new Message();
                        final JSONObject jsonObject = new JSONObject(string);
                        // flag and count are compared with equals("0"), so they must be JSON
                        // strings; a numeric 0 would not match. flag "0" with count "0" marks both
                        // corp flags as "-1" and sends case 1. flag "0" with records sends case 2,
                        // and any other flag sends error_info as case 0.
                        if (jsonObject.get("flag").equals("0")) {
                            if (jsonObject.get("count").equals("0")) {
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("corp_valid_flag", "-1");
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putInfo("corp_risk_level", "-1");
                                // obj holds whatever get("data") returns, and the handler casts it
                                // to String.
                                message.obj = jsonObject.get("data");
                                message.what = 1;
                                NinecaseWidget.this.messageHandler.sendMessage(message);
                            }
                            else {
                                message.obj = jsonObject.get("data");
                                message.what = 2;
                                NinecaseWidget.this.messageHandler.sendMessage(message);
                            }
                        }
                        else {
                            message.obj = jsonObject.get("error_info");
                            message.what = 0;
                            NinecaseWidget.this.messageHandler.sendMessage(message);
                        }
                    }
                    catch (JSONException ex) {
                        // A parse error is printed and no message is sent, so no page opens.
                        ex.printStackTrace();
                    }
                }
                // The response is closed after handling, whether or not it was successful.
                response.close();
            }
        });
    }
    
    @Override
    protected int getItemLayoutId() {
        // Returns the item layout id this widget reports to the FunctionWidget base.
        return R.layout.home_ninecase_button_item;
    }
    
    /**
     * Only onFling reports anything; every other callback returns false.
     * GestureDetector.onTouchEvent therefore returns true only for a fast enough fling.
     */
    private class GestureListener implements GestureDetector.OnGestureListener
    {
        public boolean onDown(final MotionEvent e) {
            return false;
        }
        
        public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float flingVelocity, final float n) {
            // A fling counts only when its X speed exceeds 200 converted through Tool.dip2px. A
            // slower fling returns false, so the touch listener snaps to the nearest page instead.
            if (Math.abs((double)flingVelocity) > Tool.dip2px(200.0f)) {
                NinecaseWidget.this.flingVelocity = flingVelocity;
                return true;
            }
            return false;
        }
        
        public void onLongPress(final MotionEvent motionEvent) {
        }
        
        public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
            return false;
        }
        
        public void onShowPress(final MotionEvent e) {
        }
        
        public boolean onSingleTapUp(final MotionEvent e) {
            return false;
        }
    }
    
    /**
     * Serves a fixed list of tile views, already built, to the grid.
     */
    public static class NinecaseAdapter extends BaseAdapter
    {
        private ArrayList<View> items;
        
        public Object getItem(final int n) {
            final View it = this.getItemView(n);
            return it;
        }
        
        public NinecaseAdapter(final Context context, final ArrayList<View> items) {
            this.items = items;
        }
        
        public int getCount() {
            // A null list counts as empty, so the grid shows no items.
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }
        
        public View getItemView(final int n) {
            if (this.items == null) {
                return null;
            }
            return this.items.get(n);
        }
        
        /**
         * Returns the prebuilt tile for the position and ignores convertView. Views are never
         * recycled, so each tile keeps its own listener and tag.
         */
        public View getView(final int n, final View view, final ViewGroup viewGroup) {
            return this.getItemView(n);
        }
        
        /**
         * The position is used as the item id.
         */
        public long getItemId(final int n) {
            return n;
        }
    }
}
