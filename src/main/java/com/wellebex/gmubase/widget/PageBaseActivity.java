/*
 * Builds the page frame in code in onCreate: a status bar filler sized to the system status bar,
 * the NavBarLayout header whose left button 1 triggers onBackPressed, and a weighted body
 * FrameLayout with id R.id.bodyLayout that fills the rest. The activity adds itself to the
 * PageManager in onCreate and again on each onResume, and removes itself in onDestroy before the
 * parent's teardown. Listeners registered by integer key hear true on each onStart and false on
 * each onStop. Pages change the header, status bar and search box through the public setters.
 */
package com.wellebex.gmubase.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The host activity of light pages: a status bar filler, the navigation bar (NavBarLayout) and the
 * body (R.id.bodyLayout) where the page fragment goes. It registers itself with the PageManager
 * while alive and tells its listeners when the app comes to the front or goes to the back.
 */
public class PageBaseActivity extends FragmentActivity implements IHybridPage {

    public interface APPStateListener {
        void onAPPStateChange(boolean isForeground);
    }

    /** The activity's root: the status bar filler above the navigation bar and the body. */
    public static class BaseLayout extends LinearLayout {
        /**
         * Built hidden and coloured like the navigation bar; BaseLayout only creates it, and
         * onCreate adds it at the status bar's height.
         */
        private final View fillEmptyPositionView;

        BaseLayout(android.content.Context context) {
            super(context);
            setOrientation(VERTICAL);
            fillEmptyPositionView = new View(context);
            fillEmptyPositionView.setBackgroundColor(Color.parseColor("#2F5FD6"));
            fillEmptyPositionView.setVisibility(View.GONE);
        }

        public View getfillEmptyPostionView() {
            return fillEmptyPositionView;
        }
    }

    /**
     * Starts from an empty JSON object; save2GmuConfig writes navigation bar settings into it.
     */
    protected GmuConfig mGmuConfig = new GmuConfig(new JSONObject());
    private BaseLayout baseLayout;
    private NavBarLayout header;
    private FragmentGroup.ITabBarCallback tabBarCallback;
    private ISearchHeaderCallBack searchHeaderCallBack;
    /**
     * Keyed so that registering again under a key replaces the earlier listener instead of adding
     * one.
     */
    private final Map<Integer, APPStateListener> appStateListeners = new HashMap<Integer, APPStateListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayout = new BaseLayout(this);
        header = new NavBarLayout(this);
        header.getLeftBtn1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        FrameLayout body = new FrameLayout(this);
        body.setId(R.id.bodyLayout);
        // The order of adding sets the vertical order: filler, header, then body.
        baseLayout.addView(baseLayout.getfillEmptyPostionView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight()));
        baseLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the body all the space left under the header.
        baseLayout.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(baseLayout);
        HybridCore.getInstance().getPageManager().addActivity(this);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name; a lookup that finds nothing returns 0, and
        // then the filler gets height 0.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        HybridCore.getInstance().getPageManager().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (APPStateListener listener : appStateListeners.values()) {
            listener.onAPPStateChange(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (APPStateListener listener : appStateListeners.values()) {
            listener.onAPPStateChange(false);
        }
    }

    @Override
    protected void onDestroy() {
        HybridCore.getInstance().getPageManager().removeActivity(this);
        super.onDestroy();
    }

    public BaseLayout getBaseLayout() {
        return baseLayout;
    }

    public NavBarLayout getHeader() {
        return header;
    }

    public void setTitle(String title) {
        super.setTitle(title);
        // header is null before onCreate, so a title set then only reaches the activity's own
        // title.
        if (header != null) {
            header.setTitle(title);
        }
    }

    public void setSecondTitle(String title) {
        if (header != null) {
            header.setSecondTitle(title);
        }
    }

    /** Saves a navigation bar setting of this page into its config. */
    public void save2GmuConfig(String key, Object value) {
        mGmuConfig.setStringValue("navigationbar", key, value);
    }

    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {
        tabBarCallback = callback;
    }

    public FragmentGroup.ITabBarCallback getTabBarCallback() {
        return tabBarCallback;
    }

    public void setAPPStateListener(int key, APPStateListener listener) {
        appStateListeners.put(key, listener);
    }

    /** Immersive: the page is drawn under a translucent status bar, without the filler. */
    public void setImmersiveMode(boolean immersive) {
        if (immersive) {
            // Adding FLAG_TRANSLUCENT_STATUS lets the window draw under the status bar; clearing
            // it returns the usual bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setStatusBarHidden(boolean hidden) {
        if (hidden) {
            // FLAG_FULLSCREEN hides the status bar while set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Black or white status bar text (light status bar on black text). */
    public void setStausBarTextColor(int color) {
        // The light status bar flag exists from API 23; on older systems the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only Color.BLACK sets the flag, giving dark status bar icons; any other value, e.g.
            // Color.WHITE, clears it and keeps light icons, while the bitwise or/and leaves the
            // other flags as they were.
            decor.setSystemUiVisibility(color == Color.BLACK ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Replaces the title with a search box (hint "placeholder", text "text"). */
    public void initCustomSearchHeader(JSONObject obj) {
        LinearLayout titleView = header.getTitleView();
        // The tag finds a search box made by an earlier call, so repeat calls update one box
        // instead of adding another.
        EditText search = titleView.findViewWithTag("searchHeader");
        if (search == null) {
            search = new EditText(this);
            search.setTag("searchHeader");
            search.setSingleLine(true);
            search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (searchHeaderCallBack != null) {
                        searchHeaderCallBack.searchOnClick(v.getText().toString());
                    }
                    // Returning true consumes the search action even when no callback is set, so
                    // the editor does not apply its default handling.
                    return true;
                }
            });
            // Index 0 puts the box above the hidden title and the second title row.
            titleView.addView(search, 0);
        }
        header.getTitleView().getTitle().setVisibility(View.GONE);
        // optString gives an empty hint when "placeholder" is absent.
        search.setHint(obj.optString("placeholder"));
        // Text is set only when given, so an empty or missing "text" keeps what the user already
        // typed.
        if (!TextUtils.isEmpty(obj.optString("text"))) {
            search.setText(obj.optString("text"));
        }
    }

    public void setSearchHeaderContentCallBack(ISearchHeaderCallBack callBack) {
        searchHeaderCallBack = callBack;
    }
}
