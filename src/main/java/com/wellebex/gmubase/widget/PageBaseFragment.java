package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A light page shown in a PageBaseActivity. Its arguments carry the input params (JSON text under
 * "inputParams", as GmuManager.openGmu hands them on) and "isPreLoad"; the page's config starts from
 * those params. The content made by onCreateContentView goes into the page's container. The page is
 * the PageManager's current page while it is in view; onVisible/onInVisible follow resume/pause, and
 * the navigation bar buttons of the host call the on...ButtonClicked methods.
 */
public class PageBaseFragment extends Fragment {
    protected JSONObject mInputParam;
    protected GmuConfig mGmuConfig;
    /** Set by a page that wants landscape ("landscape_right"); null keeps the host's orientation. */
    protected String screenOrientationFromJSAPI;
    private FrameLayout container;
    private boolean pageVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        String input = getArguments().getString("inputParams");
        try {
            mInputParam = TextUtils.isEmpty(input) ? new JSONObject() : new JSONObject(input);
        } catch (JSONException e) {
            mInputParam = new JSONObject();
        }
        JSONObject config = new JSONObject();
        try {
            config.put("inputParams", mInputParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mGmuConfig = new GmuConfig(config);
        HybridCore.getInstance().getPageManager().addPage(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        onInitPage();
        container = new FrameLayout(getActivity());
        View content = onCreateContentView(inflater, container, savedInstanceState);
        if (content != null) {
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return container;
    }

    protected void onInitPage() {
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** The navigation bar of the host activity, or null outside a PageBaseActivity. */
    public NavBarLayout getHeader() {
        Activity activity = getActivity();
        return activity instanceof PageBaseActivity ? ((PageBaseActivity) activity).getHeader() : null;
    }

    public boolean isPreLoad() {
        return getArguments() != null && getArguments().getBoolean("isPreLoad");
    }

    /** A page of its own (not a part of another page). */
    public boolean isPage() {
        return getActivity() instanceof PageBaseActivity;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            pageVisible = true;
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageVisible) {
            pageVisible = false;
            onInVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HybridCore.getInstance().getPageManager().removePage(this);
    }

    public void onVisible() {
        HybridCore.getInstance().getPageManager().addPage(this);
        if (!isPreLoad() && getActivity() != null) {
            if ("landscape_right".equals(screenOrientationFromJSAPI)) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            bindHeaderButtons();
        }
    }

    public void onInVisible() {
    }

    private void bindHeaderButtons() {
        NavBarLayout header = getHeader();
        if (header == null) {
            return;
        }
        header.getLeftBtn1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft1ButtonClicked(v);
            }
        });
        header.getLeftBtn2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft2ButtonClicked(v);
            }
        });
        header.getRightBtn1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight1ButtonClicked(v);
            }
        });
        header.getRightBtn2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight2ButtonClicked(v);
            }
        });
    }

    /** Left button 1 goes back. */
    public void onLeft1ButtonClicked(View v) {
        onFragmentBackPressed();
    }

    public void onLeft2ButtonClicked(View v) {
    }

    public void onRight1ButtonClicked(View v) {
    }

    public void onRight2ButtonClicked(View v) {
    }

    /** Back on this page: closes the host activity's page. */
    public boolean onFragmentBackPressed() {
        if (getActivity() == null) {
            return false;
        }
        getActivity().onBackPressed();
        return true;
    }

    /** Reloads the page's content; pages that load content do it here. */
    public void refreshPage() {
    }

    public void setTitle(String title) {
        if (getHeader() != null) {
            getHeader().setTitle(title);
        }
    }

    public void setImmersiveMode(boolean immersive) {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setImmersiveMode(immersive);
        }
    }

    public void setStausBarTextColor(int color) {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setStausBarTextColor(color);
        }
    }

    /** Saves a navigation bar setting of this page into its config. */
    public void save2GmuConfig(String key, Object value) {
        mGmuConfig.setStringValue("navigationbar", key, value);
    }

    public void save2RemoveGmuConfig(String key, Object value) {
        mGmuConfig.setStringValue("navigationbar", key, null);
    }
}
