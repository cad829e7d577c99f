package com.wellebex.frameworkgmu;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.jsnative.CommonJsNativeFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host of a light page opened as gmu://NAME?startPage=URL (GmuManager.openGmu): the JS-native
 * pages (jsnative, jsnativeLandscape) are shown by CommonJsNativeFragment in the body, with the
 * intent's extras as the page's arguments and its input params ("inputParams", plus startPage
 * and landscape from the address).
 */
public class GMUActivity extends PageBaseActivity {
    private PageBaseFragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String name = uri == null ? null : uri.getHost();
        if (!"jsnative".equals(name) && !"jsnativeLandscape".equals(name)) {
            LogUtils.e("GMUActivity", "no light page " + uri);
            finish();
            return;
        }
        if (savedInstanceState != null) {
            Fragment shown = getFragmentManager().findFragmentById(R.id.bodyLayout);
            page = shown instanceof PageBaseFragment ? (PageBaseFragment) shown : null;
            return;
        }
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        JSONObject input;
        try {
            String given = arguments.getString("inputParams");
            input = TextUtils.isEmpty(given) ? new JSONObject() : new JSONObject(given);
            if (uri.getQueryParameter("startPage") != null) {
                input.put("startPage", uri.getQueryParameter("startPage"));
            }
            if ("jsnativeLandscape".equals(name)) {
                input.put("landscape", true);
            }
        } catch (JSONException e) {
            input = new JSONObject();
        }
        arguments.putString("inputParams", input.toString());
        page = new CommonJsNativeFragment();
        page.setArguments(arguments);
        getFragmentManager().beginTransaction().add(R.id.bodyLayout, page).commit();
    }

    /** A message from another page; "onLoginSuccess" reloads the shown page. */
    public void onMessage(String message, JSONObject data) {
        if ("onLoginSuccess".equals(message) && page != null) {
            page.refreshPage();
        }
    }
}
