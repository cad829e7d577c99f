package com.wellebex.jsnative.extend.module;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.jsnative.CommonJsNativeFragment;
import com.wellebex.jsnative.R;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.appfram.navigator.WXNavigatorModule;
import com.taobao.weex.bridge.JSCallback;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigatorModule extends WXNavigatorModule {

    /**
     * These are the status strings passed to the JS callback for success, failure and a missing
     * config.
     */
    public static final String MSG_SUCCESS = "WX_SUCCESS";
    public static final String MSG_FAILED = "WX_FAILED";
    public static final String MSG_PARAM_ERR = "WX_PARAM_ERR";
    private static final String URL = "url";
    private static final String ANIMATED = "animated";

    public NavigatorModule() {
    }

    /**
     * 打开页面;
     * @param config :
     *     url 页面链接
     *     animated 动画
     *     animationType 动画类型
     *     landscape 页面是否需要横屏展示
     */
    @Override
    @JSMethod(uiThread = true)
    public void push(String config, final JSCallback callback) {

        try {
            // An empty config is reported as a parameter error. A config that is not JSON, or that
            // has no url, throws, and the outer catch reports it as failure.
            if(TextUtils.isEmpty(config)){
                if(null != callback)
                    callback.invoke(MSG_PARAM_ERR);
                return;
            }
            //page  name
            String pageName = "jsnative";   //默认跳转页
            String url;

            JSONObject options = new JSONObject(config);
            url = options.getString(URL);
            // This is reached only when url is present but empty.
            if(TextUtils.isEmpty(url)){
                if(null != callback)
                    callback.invoke(MSG_FAILED);
                return;
            }

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            StringBuilder startUrl = new StringBuilder();
            if(TextUtils.equals("http", scheme)
                    ||TextUtils.equals("https", scheme)
                    ||TextUtils.equals("file", scheme)){
                startUrl.append(url);
            }else {
                startUrl.append(url);
            }
            try {
                Bundle bundle = null;
                if(null != options){
                    if(options.has("landscape") && options.getBoolean("landscape"))
                        pageName = "jsnativeLandscape";
                    // animated defaults to true. When it is false, the entry animation and the
                    // previous page's exit animation are set to "null".
                    if(!options.optBoolean(ANIMATED, true)){
                        options.put("prepage_anim_out", "null");
                        options.put("anim_in", "null");
                    }else {
                        // Example: "Left" is lowercased and maps anim_in to slide_in_left and
                        // anim_out to slide_out_right. An unknown type sets both entry keys to
                        // "null", and a missing or empty type leaves the animation keys unset.
                        if(options.has("animationType")){
                            String animType = options.optString("animationType","");
                            if(!TextUtils.isEmpty(animType)){
                                if ("top".equals(animType.toLowerCase())) {
                                    options.put("prepage_anim_out", "hlgb_slide_out_null");
                                    options.put("anim_in", "hlgb_slide_in_top");
                                    options.put("nextpage_anim_in", "hlgb_slide_out_null");
                                    options.put("anim_out", "hlgb_slide_out_top");
                                } else if ("bottom".equals(animType.toLowerCase())) {
                                    options.put("prepage_anim_out", "hlgb_slide_out_null");
                                    options.put("anim_in", "hlgb_slide_in_bottom");
                                    options.put("nextpage_anim_in", "hlgb_slide_out_null");
                                    options.put("anim_out", "hlgb_slide_out_bottom");
                                } else if ("left".equals(animType.toLowerCase())) {
                                    options.put("prepage_anim_out", "hlgb_slide_out_null");
                                    options.put("anim_in", "hlgb_slide_in_left");
                                    options.put("nextpage_anim_in", "hlgb_slide_out_null");
                                    options.put("anim_out", "hlgb_slide_out_right");
                                } else if ("right".equals(animType.toLowerCase())) {
                                    options.put("prepage_anim_out", "hlgb_slide_out_null");
                                    options.put("anim_in", "hlgb_slide_in_right");
                                    options.put("nextpage_anim_in", "hlgb_slide_out_null");
                                    options.put("anim_out", "hlgb_slide_out_left");
                                }else {
                                    options.put("prepage_anim_out", "null");
                                    options.put("anim_in", "null");
                                }
                            }
                        }
                    }
                    // The bundle is created whenever the config parses, but the cache and history
                    // keys are written only when options contain them.
                    bundle = new Bundle();
                    if(options.has("cache")){
                        if(options.optBoolean("cache",true)){
                            bundle.putBoolean("bundle_key_need_cache",true);
                        }else {
                            bundle.putBoolean("bundle_key_need_cache",false);
                        }
                    }

                    if(options.has("history")){
                        // history false becomes pop_history true, and history true becomes
                        // pop_history false.
                        if(!options.optBoolean("history",true)){
                            bundle.putBoolean("bundle_key_pop_history", true);
                        }else {
                            bundle.putBoolean("bundle_key_pop_history", false);
                        }
                    }
                }


                //open new page;
                GmuManager.getInstance().openGmu(mWXSDKInstance.getContext(), "gmu://"+pageName+ "?startPage=" + URLEncoder.encode(startUrl.toString())
                        , options, bundle);
            } catch (JSONException e1) {
                e1.printStackTrace();
                if (null != callback) callback.invoke(MSG_FAILED);
                return;
            }

            // Success is reported only after openGmu returns without throwing.
            if (null != callback) callback.invoke(MSG_SUCCESS);
        }catch (Exception e){
            if (null != callback) callback.invoke(MSG_FAILED);
            e.printStackTrace();
        }
    }

    /**
     *  关闭一个页面;
     * @param options:
     *     animated 动画
     *     animationType 动画类型
     */
    @Override
    @JSMethod(uiThread = true)
    public void pop(String options, JSCallback callback) {
        // The activity is captured before back() runs, so the transition override is applied to
        // the activity that was current when pop was called.
        PageBaseActivity activity = (PageBaseActivity)HybridCore.getInstance().getPageManager().getCurrentActivity();
        boolean animated = true;
        String animationType = "";
        try {
            // Empty or malformed options keep the defaults: animated, with no animation type.
            if(!TextUtils.isEmpty(options)){
                JSONObject optionsObj = new JSONObject(options);
                animated = optionsObj.optBoolean("animated", true);
                if(optionsObj.has("animationType"))
                    animationType = optionsObj.optString("animationType");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HybridCore.getInstance().getPageManager().back();
        // Called after back(), overridePendingTransition sets the enter and exit animations, and 0
        // means none. Example: "top" gives no enter animation and a slide-out-bottom exit. When
        // animated is true and no type is given, the default transition is left alone.
        if (!animated) {
            activity.overridePendingTransition(0, 0);
        } else {
            if(!TextUtils.isEmpty(animationType)) {
                if ("top".equals(animationType.toLowerCase())) {
                    activity.overridePendingTransition(0, R.anim.hlgb_slide_out_bottom);
                } else if ("bottom".equals(animationType.toLowerCase())) {
                    activity.overridePendingTransition(0, R.anim.hlgb_slide_out_top);
                } else if ("left".equals(animationType.toLowerCase())) {
                    activity.overridePendingTransition(R.anim.hlgb_slide_in_left, R.anim.hlgb_slide_out_right);
                } else if ("right".equals(animationType.toLowerCase())) {
                    activity.overridePendingTransition(R.anim.hlgb_slide_in_right, R.anim.hlgb_slide_out_left);
                }else {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
        if(null != callback)
            callback.invoke(MSG_SUCCESS);
    }

    /**
     * 刷新当前页面
     */
    @JSMethod(uiThread = true)
    public void reload() {
       // The current page is cast to CommonJsNativeFragment and told to refresh, and no result is
       // sent to JavaScript.
       CommonJsNativeFragment fragment = (CommonJsNativeFragment)HybridCore.getInstance().getPageManager().getCurrentPage();
       fragment.refreshCurrenPage();
    }
}
