/*
 * Lets Weex JavaScript and a plugin bridge change the native navigation header: the title and
 * subtitle, small tag views next to the subtitle, the left and right buttons, the background
 * colour, alpha, visibility, the status bar and a search header. Most plugin entry points check
 * their JSON argument on the calling thread, report problems through mPluginCallback with codes
 * 10001 (missing), 10002 (bad format) or 10004 (internal error), and then post the view change to
 * the main looper. Changes go to the header of the PageBaseActivity that hosts HybridCore's
 * current page. They are also written through save2GmuConfig, so the page keeps its header state.
 * Results reach JavaScript only once setPluginCallback has supplied a callback.
 */
package com.wellebex.jsnative.extend.module;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.ColorUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.jsnative.CommonJsNativeFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;

/**
 * Weex module bound to mWXSDKInstance; the Weex-facing methods cast its context to Activity, so
 * the module expects to run inside an activity.
 */
public class HeadModule extends WXModule {

    /**
     * Display density, refreshed by setBizFlags and read by transFlag to turn dp into pixels; it
     * stays 0 until setBizFlags has run.
     */
    float DP;
    private String TAG = "HeadModule";
    /**
     * Reply channel for the plugin-style entry points; it is null until setPluginCallback runs,
     * and many paths reply only when it is non-null.
     */
    IPluginCallback mPluginCallback = null;

    public void setPluginCallback(IPluginCallback callback) {
        this.mPluginCallback = callback;
    }

    /**
     * Uses only the title key and never invokes the callback; a missing title, or a context that
     * is not a PageBaseActivity, leaves the header unchanged.
     */
    @JSMethod(uiThread = true)
    public void setHead(String params, JSCallback callback) {
        JSONObject objget = JSON.parseObject(params);
        if (objget.containsKey("title")) {
            // The context is cast to Activity without a check, so a non-activity context throws
            // ClassCastException here.
            Activity bun = (Activity) this.mWXSDKInstance.getContext();
            if (bun instanceof PageBaseActivity) {
                ((PageBaseActivity) bun).setTitle(objget.getString("title"));
            }
        }
    }

    /**
     * Weex title update: saves the title and subtitle through saveHeadInfo and updates the views
     * for the current page. It also turns subTitleData.icons into tag views via setBizFlags. The
     * callback is not invoked.
     */
    @JSMethod(uiThread = true)
    public void setTitle(String params, JSCallback callback) {
        JSONObject objget = JSON.parseObject(params);
        if (objget.containsKey("title")) {
            // Saved before the activity and page checks, so the stored title changes even when no
            // view is updated.
            saveHeadInfo("title", objget.getString("title"));
            PageManager pageManager = HybridCore.getInstance().getPageManager();
            Activity bun = (Activity) this.mWXSDKInstance.getContext();
            if (bun instanceof PageBaseActivity) {
                if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                    // A preloading fragment keeps its visible title unchanged, but the
                    // save2GmuConfig call below still records the new one.
                    if (!((PageBaseFragment) pageManager.getCurrentPage()).isPreLoad()) {
                        ((PageBaseFragment) pageManager.getCurrentPage()).setTitle(objget.getString("title"));
                    }
                    ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("title", objget.getString("title"));
                }
            }
        }
        // subTitleData is an object that may hold a title, an icons array, or both; the two are
        // handled independently.
        if (objget.containsKey("subTitleData")) {
            JSONObject subtitle = objget.getJSONObject("subTitleData");
            Activity bun = (Activity) this.mWXSDKInstance.getContext();
            if (subtitle.containsKey("title")) {
                saveHeadInfo("subtitle", subtitle.getString("title"));
                if (bun instanceof PageBaseActivity) {
                    ((PageBaseActivity) bun).getHeader().setSecondTitle(subtitle.getString("title"));
                }
            }
            if (subtitle.containsKey("icons")) {
                JSONArray icons = subtitle.getJSONArray("icons");
                // The raw icons array is saved under the key icon before the tag views are rebuilt
                // from it.
                saveHeadInfo("icon", icons);
                setBizFlags(icons);
            }
        }
    }

    /**
     * Delegates to PageManager.back and replies MSG_SUCCESS once that call returns; a null
     * callback is allowed.
     */
    @JSMethod
    public void back(String params, JSCallback callback) {
        HybridCore.getInstance().getPageManager().back();
        if (callback != null)
            callback.invoke("MSG_SUCCESS");
    }

    /**
     * Runs off the UI thread; addButton posts the view work itself. Params are copied into an
     * org.json object with position left. A non-CommonJsNativeFragment page ignores the call, and
     * unparsable params are only logged.
     */
    @JSMethod(uiThread = false)
    public void setLeftItem(String params, JSCallback callback) {
        org.json.JSONObject objget = null;
        try {
            objget = new org.json.JSONObject(params);
            if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonJsNativeFragment) {
                objget.put("position", "left");
                // The Weex callback travels inside the JSON object; addButton reads it back with
                // get and casts it to JSCallback, and its presence also makes addButton skip the
                // action checks.
                objget.put("JSNCallback", callback);
                addButton(objget);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of setLeftItem with position set to right.
     */
    @JSMethod(uiThread = false)
    public void setRightItem(String params, JSCallback callback) {
        org.json.JSONObject objget = null;
        try {
            objget = new org.json.JSONObject(params);
            if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonJsNativeFragment) {
                objget.put("position", "right");
                objget.put("JSNCallback", callback);
                addButton(objget);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Integer.MIN_VALUE marks each of these colours as unset; transFlag tests these markers to
     * choose the tag background and text colour.
     */
    private int mBizFlagBorderColor = Integer.MIN_VALUE;
    private int mBizFlagBgColor = Integer.MIN_VALUE;
    private int mBizFlagTextColor = Integer.MIN_VALUE;


    /**
     * Default overload: even and odd colours are both 0xff999999, so every tag gets the same
     * background.
     */
    public void setBizFlags(JSONArray icons) {
        setBizFlags(icons, 0xff999999, 0xff999999);
    }

    /**
     * 设置Biz标签
     */
    public void setBizFlags(JSONArray icons, int evenBgColor, int oddBgColor) {
        // Tags live in the activity header; any other context returns before anything is changed.
        Activity bun = (Activity) this.mWXSDKInstance.getContext();
        if (bun instanceof PageBaseActivity == false) {
            return;
        }

        // Density is refreshed here so that transFlag's dp-based radius and margin use the current
        // display.
        DP = bun.getResources().getDisplayMetrics().density;

        NavBarLayout headerView = ((PageBaseActivity) bun).getHeader();
        LinearLayout flagContanier = headerView.getTitleView().getSecondTitleViewContainer();
        //移除除了第二个文字的所有view
        while (flagContanier.getChildCount() > 1) {
            // New tags are inserted at index 0, so the second-title text is the last child;
            // removing index 0 until one child remains clears the old tags, e.g. [t1, t2, text]
            // becomes [text].
            flagContanier.removeViewAt(0);
        }
        // The container is already cleared at this point, so a null or empty array removes all
        // tags; visibility is then left as it was.
        if (icons == null || icons.size() == 0) {
            return;
        }

        for (int i = 0; i < icons.size(); i++) {
            // Colours alternate by index: entries 0 and 2 take evenBgColor, entry 1 takes
            // oddBgColor.
            int backgroundColor = i % 2 == 0 ? evenBgColor : oddBgColor;
            TextView flag = transFlag(icons.getString(i), backgroundColor);
            if (flag != null) {
                // Inserting at position 0 reverses the order: icons [A, B] give [A, text], then
                // [B, A, text].
                flagContanier.addView(flag, 0);
            }

        }
        // The container is made visible even if every entry was empty and no tag was added.
        flagContanier.setVisibility(View.VISIBLE);

    }

    /**
     * 字符串转flag
     */
    private TextView transFlag(String flagString, int unityBgColor) {
        // Null or empty strings yield no view, and setBizFlags skips them, so an icons entry of ""
        // adds nothing.
        if (TextUtils.isEmpty(flagString)) {
            return null;
        }
        TextView perFlag = new TextView(this.mWXSDKInstance.getContext());
        perFlag.setText(flagString);
        perFlag.setGravity(Gravity.CENTER);

        // Four background cases, picked by whether a background colour was passed and whether
        // mBizFlagBorderColor is set: border with fill, plain fill, border only, or a default
        // border. Integer.MIN_VALUE means unset for both.
        if (unityBgColor != Integer.MIN_VALUE && mBizFlagBorderColor != Integer.MIN_VALUE) {
            perFlag.setBackgroundResource(0);
            // The drawable is built once and then shared by later tags, so its stroke and fill
            // come from whichever branch first creates it.
            if (mBizFlagBorder == null) {
                mBizFlagBorder = new GradientDrawable();
                // Stroke is 2 px and the corner radius is 1 dp; the radius is 0 if DP was never
                // set.
                mBizFlagBorder.setStroke(2, mBizFlagBorderColor);
                mBizFlagBorder.setColor(mBizFlagBgColor);
                mBizFlagBorder.setCornerRadius(1f * DP);
            }
            perFlag.setBackgroundDrawable(mBizFlagBorder);
        } else if (unityBgColor != Integer.MIN_VALUE && mBizFlagBorderColor == Integer.MIN_VALUE) {
            perFlag.setBackgroundResource(0);
            // Plain fill with the caller's alternating colour; the default overload passes grey
            // here.
            perFlag.setBackgroundColor(unityBgColor);
        } else if (mBizFlagBorderColor != Integer.MIN_VALUE) {
            if (mBizFlagBorder == null) {
                mBizFlagBorder = new GradientDrawable();
                mBizFlagBorder.setStroke(1, mBizFlagBorderColor);
                // Border-only style: 1 px stroke, 2 px radius and no fill colour.
                mBizFlagBorder.setCornerRadius(2);
            }
            perFlag.setBackgroundDrawable(mBizFlagBorder);
        } else {
            if (mBizFlagBorder == null) {
                mBizFlagBorder = new GradientDrawable();
                // Fallback when no colours are set: 1 px border from ColorUtils for the given hex
                // string.
                mBizFlagBorder.setStroke(1, ColorUtils.getColor("#FFFFFFFF"));
                mBizFlagBorder.setCornerRadius(2);
            }
            perFlag.setBackgroundDrawable(mBizFlagBorder);
        }
        perFlag.setIncludeFontPadding(false);
        // Padding is in raw pixels: 1 px left and right, none above or below.
        perFlag.setPadding(1, 0, 1, 0);

        // Text colour falls back to 0xffffffff while mBizFlagTextColor is unset.
        if (mBizFlagTextColor == Integer.MIN_VALUE) {
            //默认为白色
            perFlag.setTextColor(0xffffffff);
        } else {
            perFlag.setTextColor(mBizFlagTextColor);
        }
        // Text size 12 in dip units, so it scales with density like the margin below.
        perFlag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Left margin of 2 dp between tags; at density 3 this is (int)(2 × 3) = 6 px.
        linearParams.setMargins((int) (2f * DP), 0, 0, 0);

        perFlag.setLayoutParams(linearParams);
        return perFlag;
    }

    /**
     * Lazily built background shared by all tags; transFlag creates it on first use and reuses it.
     */
    private GradientDrawable mBizFlagBorder;

    /**
     * Writes one header value into the current page's stored config, for either a fragment page or
     * an activity page; any other page type is ignored. Callers use keys such as title, subtitle
     * and icon.
     */
    final void saveHeadInfo(String key, Object value) {
        PageManager pageManager = HybridCore.getInstance().getPageManager();

        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig(key, value);
        } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
            ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig(key, value);
        }
    }

    /**
     * Toggles fullscreen for the activity of the current CommonJsNativeFragment. getBoolean throws
     * if hidden is missing or not a boolean; that exception reaches the catch below and is
     * reported as code 10000.
     */
    public void setSystemStatusBar(org.json.JSONObject obj) {
        try {
            // The page is captured before posting, so the runnable acts on this page even if the
            // current page changes before it runs.
            final Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
            if (page instanceof CommonJsNativeFragment) {
                if (obj.getBoolean("hidden")) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PageBaseFragment fragment = (PageBaseFragment) page;
                            // Fullscreen flag and immersive mode are set together here and cleared
                            // together in the other branch.
                            fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            fragment.setImmersiveMode(true);
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PageBaseFragment fragment = (PageBaseFragment) page;
                            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            fragment.setImmersiveMode(false);
                        }
                    });
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript((org.json.JSONObject) null, "10000", e.getMessage());
            }
        }
    }

    /**
     * Builds a left or right header button from obj, for Weex calls routed through setLeftItem and
     * setRightItem and for plugin callers. The icon is resolved to a Bitmap on the calling thread.
     * Then, on the main looper, the button is saved in the page config and added to the page.
     */
    public void addButton(org.json.JSONObject obj) {
        try {
            JSCallback jsNCallback = null;
            String tag = "";
            org.json.JSONObject badge = null;
            String actionStr = null;
            String title = "";
            String icon = null;
            Bitmap resource = null;

            // A null obj is reported as missing action, since action is the first required field.
            if (obj == null) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[action]");
                }
                return;
            }

            // A JSNCallback entry marks a Weex call: the action checks and the early success reply
            // apply only to calls without it.
            if (!obj.has("JSNCallback")) {
                if (!obj.has("action")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[action]");
                    }
                    return;
                }
                actionStr = obj.getString("action");
                // Blank after trimming counts as empty, e.g. an action of "  " fails with 10002.
                if (TextUtils.isEmpty(actionStr.trim())) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[action]不能为空");
                    }
                    return;
                } else if (actionStr.startsWith("javascript:")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[action]不支持此类型参数");
                    }
                    return;
                } else {
                    if (mPluginCallback != null) {
                        // Success is reported here, before the icon is loaded and before the
                        // button is posted.
                        mPluginCallback.sendSuccessInfoJavascript((org.json.JSONObject) null);
                    }
                }
            }

            if (obj.has("title")) {
                title = obj.getString("title");
            }
            if (obj.has("tag")) {
                tag = obj.getString("tag");
            }

            if (obj.has("badges")) {
                badge = obj.getJSONObject("badges");
            }

            if (obj.has("icon")) {
                icon = obj.getString("icon");
                if (icon.startsWith("http:") || icon.startsWith("https://")) {// 网络URL
                    // Download happens on the calling thread before anything is posted;
                    // setLeftItem and setRightItem are registered with uiThread false.
                    resource = ImageTool.getImageFromUrl(icon);
                    icon = "base64://" + ImageTool.bitmapToBase64(resource);
                } else if (icon.startsWith("base64://")) {// base64 URI
                    final int base64HeadLength = "base64://".length();
                    resource = ImageTool.base64ToBitmap(icon.substring(base64HeadLength));
                } else {// gmu-config.json 相对路径
                    resource = ImageTool.getImageFromGmuIconFolder(HybridCore.getInstance().getPageManager().getCurrentActivity(), icon);
                    // If the folder has no such image, icon becomes null, so no icon is saved and
                    // the button gets a null bitmap.
                    if (resource != null) {
                        icon = "base64://" + ImageTool.bitmapToBase64(resource);
                    } else {
                        icon = null;
                    }
                }
            }

            if (obj.has("JSNCallback")) {
                // Reads back the Weex callback placed by setLeftItem or setRightItem.
                jsNCallback = (JSCallback) obj.get("JSNCallback");
            }

            final boolean isRight;// 是否右侧
            if (!obj.has("position")) {// position字段缺失，默认为右上角
                // Only a position of left, in any letter case, picks the left side: LEFT gives
                // left, while center or a missing key gives right.
                isRight = true;
            } else if ("left".equalsIgnoreCase(obj.getString("position"))) {// 位于左侧
                isRight = false;
            } else {
                // position字段内容不合法，默认为右上角
                isRight = true;
            }

            /**
             * 变量提升
             */
            final String finalIcon = icon;
            // Final copies let the anonymous Runnable capture these values.
            final String finalTitle1 = title;
            final String finalTag = tag;
            final String finalActionStr = actionStr;
            final org.json.JSONObject finalBadge = badge;
            final Bitmap finalResource = resource;
            final JSCallback finalJsNCallback = jsNCallback;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // Page type is checked again on the main thread, because the current page can
                    // change between posting and running; if the page no longer matches, the
                    // button is dropped without any reply.
                    if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonJsNativeFragment) {
                        org.json.JSONObject tmp = new org.json.JSONObject();
                        try {
                            // putOpt skips null values, so a missing icon or action is left out of
                            // the saved item; title defaults to the empty string.
                            tmp.putOpt("icon", finalIcon);
                            tmp.putOpt("title", finalTitle1);
                            tmp.putOpt("action", finalActionStr);
                            // The item is saved under right_item or left_item before the button is
                            // added; a JSONException here is only logged and does not stop the
                            // button.
                            if (isRight) {
                                ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).save2GmuConfig("right_item", tmp);
                            } else {
                                ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).save2GmuConfig("left_item", tmp);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isRight) {
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).addRightButton(finalBadge, finalTag, finalTitle1, finalResource, finalActionStr, finalJsNCallback);
                        } else {
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).addLeftButton(finalBadge, finalTag, finalTitle1, finalResource, finalActionStr, finalJsNCallback);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Anything thrown before the post, such as a failed download or a wrong-typed field,
            // is reported as 10004.
            e.printStackTrace();

            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
        }

    }

    /**
     * Reports success first, both to mPluginCallback and to the stored Weex callback, then posts
     * removal of the chosen side. A null obj removes the right button.
     */
    public void removeButton(org.json.JSONObject obj) {
        try {
            org.json.JSONObject dataMap = new org.json.JSONObject();
            dataMap.put("result", "success");
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript(dataMap);
            }

            if (removeButtonCallback != null) {
                org.json.JSONObject mm = new org.json.JSONObject();
                mm.put("data", dataMap);
                // The reply is wrapped as {data:{result:success}} and turned from org.json into a
                // fastjson object by a string round trip, as the Weex callback takes fastjson.
                removeButtonCallback.invoke(JSON.parseObject(mm.toString()));
            }

            final boolean isRight;// 是否右侧
            // Same side rule as addButton: only left, in any case, selects the left side.
            if (obj == null || !obj.has("position")) {// position字段缺失，默认为右上角
                isRight = true;
            } else if ("left".equalsIgnoreCase(obj.getString("position"))) {// 位于左侧
                isRight = false;
            } else {
                // position字段内容不合法，默认为右上角
                isRight = true;
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonJsNativeFragment) {
                        // The saved config entry is removed before the view, so the stored header
                        // matches the button bar once both calls finish.
                        if (isRight) {
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).save2RemoveGmuConfig("right_item", null);
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).removeRightButton();
                        } else {
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).save2RemoveGmuConfig("left_item", null);
                            ((CommonJsNativeFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).removeLeftButton();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // Only a JSONException from building the replies or reading position lands here; the
            // plugin gets 10004, and the Weex callback gets errorcode 10000 inside info.
            e.printStackTrace();

            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
            if (removeButtonCallback != null) {
                try {
                    org.json.JSONObject tmp = new org.json.JSONObject();
                    org.json.JSONObject info = new org.json.JSONObject();
                    info.put("errormessage", e.getMessage());
                    info.put("errorcode", "10000");
                    tmp.put("info", info);
                    removeButtonCallback.invoke(JSONObject.parseObject(tmp.toString()));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

            }
        }
    }

    /**
     * Weex callback from the latest removeButton(String, JSCallback) call; each Weex call replaces
     * it, and the org.json overload also replies through it.
     */
    private JSCallback removeButtonCallback = null;

    @JSMethod
    public void removeButton(String params, JSCallback removeButtonCallback) {
        // Stored before the overload runs, because removeButton(JSONObject) reads this field
        // rather than a parameter.
        this.removeButtonCallback = removeButtonCallback;
        org.json.JSONObject obj = null;
        if (params != null) {
            try {
                // On a parse failure obj stays null, which the overload treats as the right side.
                obj = new org.json.JSONObject(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        removeButton(obj);
    }

    /**
     * Checks color, falls back to the navigation bar's configured background if it does not parse,
     * replies success, and then posts the saving and applying of the colour.
     */
    public void setBackgroundColor(org.json.JSONObject obj) {
        try {
            if (obj == null || !obj.has("color")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[color]");
                }
                return;
            }

            final String colorStr = obj.getString("color").trim();

            org.json.JSONObject dataMap = null;
            String color = colorStr;
            try {
                // Empty or space-only input fails with 10002; the trim above makes "   " count as
                // empty.
                if (TextUtils.isEmpty(colorStr)) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[color]不能为空或者是空格!");
                    }
                    return;
                }
                // Called only to validate; an exception switches color to the fallback, while a
                // value such as blue that parses is kept.
                Color.parseColor(colorStr);
            } catch (Exception e) {
                // 颜色无法解析时使用导航栏配置的背景色
                int backgroundColor = GmuManager.getInstance().getMainGmuConfig().getStyleColor("navigationbar", "backgroundColor");
                // Integer.MIN_VALUE means the main GMU config sets no navigationbar
                // backgroundColor, so the constant 0xffff0000 is used instead.
                if (backgroundColor == Integer.MIN_VALUE) {
                    backgroundColor = 0xffff0000;
                }
                // Converted to a hex string so the runnable can parse it again with
                // Color.parseColor.
                color = ColorUtils.ToHexEncoding(backgroundColor);
            }

            // Null here only if ColorUtils.ToHexEncoding returned null.
            if (color == null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[color]参数不能为空");
                return;
            }
            dataMap = new org.json.JSONObject();
            dataMap.put("result", "success");
            mPluginCallback.sendSuccessInfoJavascript(dataMap);
            final String colorStr1 = color;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PageManager pageManager = HybridCore.getInstance().getPageManager();

                    if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                        ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("backgroundColor", colorStr1);
                    } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                        ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("backgroundColor", colorStr1);
                    }
                    // The header belongs to the container activity of the current page, looked up
                    // when the runnable runs.
                    FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                    // The string is either the validated input or the hex fallback.
                    if (bun instanceof PageBaseActivity) {
                        ((PageBaseActivity) bun).getHeader().setBackgroundColor(Color.parseColor(colorStr1));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * Plugin title update. Checking, replying and applying all happen inside the posted runnable,
     * so even missing-parameter errors are reported from the main thread. Success is sent before
     * the title is applied.
     */
    public void setTitle(final org.json.JSONObject obj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (obj == null || !obj.has("title")) {
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[title]");
                        }
                        return;
                    }
                    mPluginCallback.sendSuccessInfoJavascript((org.json.JSONObject) null);
                    String title = obj.getString("title");
                    PageManager pageManager = HybridCore.getInstance().getPageManager();

                    // Saved before the activity check, so the stored title changes even if no view
                    // is updated.
                    saveHeadInfo("title", title);
                    FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                    if (bun instanceof PageBaseActivity) {
                        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                            // A preloading fragment keeps its visible title, but the next call
                            // still saves the new one.
                            if (!((PageBaseFragment) pageManager.getCurrentPage()).isPreLoad()) {
                                ((PageBaseFragment) pageManager.getCurrentPage()).setTitle(obj.getString("title"));
                            }
                            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("title", obj.getString("title"));
                        }
                    }
                    // Here subTitleData carries only a title; unlike the Weex setTitle, icons are
                    // not handled.
                    if (obj.has("subTitleData")) {
                        org.json.JSONObject subtitle = obj.getJSONObject("subTitleData");
                        PageManager pageManager1 = HybridCore.getInstance().getPageManager();
                        FragmentActivity bun1 = pageManager1.getContainerActivity(pageManager1.getCurrentPage());

                        if (subtitle.has("title")) {
                            saveHeadInfo("subtitle", subtitle.getString("title"));
                            if (bun1 instanceof PageBaseActivity) {
                                ((PageBaseActivity) bun1).getHeader().setSecondTitle(subtitle.getString("title"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors, such as subTitleData not being an object, are reported as
                    // 10004.
                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Needs both title and subtitle and reports the first one missing with 10001, title before
     * subtitle. The header update is posted after the success reply.
     */
    public void setSubtitle(org.json.JSONObject obj) {
        try {
            final String title;
            final String subtitle;

            // For example {title:"A"} fails with [subtitle] missing, while {} or a null obj fails
            // with [title] missing.
            if (obj != null && obj.has("title") && obj.has("subtitle")) {
                title = obj.getString("title");
                subtitle = obj.getString("subtitle");
            } else {
                if (obj == null || !obj.has("title")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[title]");
                    }
                    return;
                }
                if (!obj.has("subtitle")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[subtitle]");
                    }
                    return;
                }
                title = null;
                subtitle = null;
            }
            mPluginCallback.sendSuccessInfoJavascript((org.json.JSONObject) null);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PageManager pageManager = HybridCore.getInstance().getPageManager();

                    // Both values are saved even if the activity check below fails.
                    saveHeadInfo("title", title);
                    saveHeadInfo("subtitle", subtitle);

                    FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                    // Title and second title are set together on the header of the current page's
                    // container activity.
                    if (bun instanceof PageBaseActivity) {
                        ((PageBaseActivity) bun).getHeader().setTitle(title);
                        ((PageBaseActivity) bun).getHeader().setSecondTitle(subtitle);
                    }
                }
            });

        } catch (JSONException e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }

    }

    /**
     * Passes search clicks to the plugin as {result, status:"click"} and returns null to the
     * header; setSearchView registers it.
     */
    ISearchHeaderCallBack searchHeaderCallBack = new ISearchHeaderCallBack() {
        @Override
        public String searchOnClick(String result) {
            org.json.JSONObject params = new org.json.JSONObject();
            try {
                params.put("result", result);
                params.put("status", "click");
                mPluginCallback.sendSuccessInfoJavascript(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    /**
     * Sets up a custom search header on the current page's activity, saves its options under
     * search, and registers searchHeaderCallBack for clicks.
     */
    public void setSearchView(final org.json.JSONObject obj) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PageManager pageManager = HybridCore.getInstance().getPageManager();

                    final Object page = pageManager.getCurrentPage();
                    // The page and its activity are captured in the outer runnable, so the inner
                    // runnable acts on these even if the current page changes.
                    final FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                    if (bun instanceof PageBaseActivity) {
                        NavBarLayout nav = ((PageBaseActivity) bun).getHeader();
                        if (nav != null) {
                            // A second post onto the header view queues the setup behind work
                            // already in that view's queue; a null header skips it without any
                            // reply.
                            nav.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((PageBaseActivity) bun).initCustomSearchHeader(obj);
                                    // The options are saved after the header is built, and the
                                    // click callback is attached last.
                                    if (page instanceof PageBaseFragment) {
                                        ((PageBaseFragment) page).save2GmuConfig("search", obj);
                                    } else if (page instanceof PageBaseActivity) {
                                        ((PageBaseActivity) page).save2GmuConfig("search", obj);
                                    }
                                    ((PageBaseActivity) bun).setSearchHeaderContentCallBack(searchHeaderCallBack);
                                }
                            });
                        }

                    }
                }
            });
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * Checks alpha, statusBarHidden and statusBarStyle first, so a bad value aborts before
     * anything changes. It then applies show, alpha, status bar visibility and style in that order
     * on the main looper, saving each to the page config. The success reply comes at the end.
     */
    @JSMethod(uiThread = true)
    public void setNavigationBarStyle(final org.json.JSONObject obj) {

        // A null obj is reported as missing show, although each field is optional.
        if (obj == null) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[show]");
            }
            return;
        }
        if (obj.has("alpha")) {
            // Blank alpha strings are rejected; non-numeric text still passes this check and
            // becomes 0 later.
            if (TextUtils.isEmpty(obj.optString("alpha")) || TextUtils.isEmpty(obj.optString("alpha").trim())) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alpha]不能为空或空格");
                }
                return;
            }
        }
        if (obj.has("statusBarHidden")) {
            if (!obj.isNull("statusBarHidden")) {
                try {
                    // Called only to test the value; org.json accepts a boolean or the strings
                    // true and false here, and anything else fails with 10002.
                    obj.getBoolean("statusBarHidden");
                } catch (JSONException e) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[statusBarHidden]");
                    }
                    return;
                }
            }
        }
        if (obj.has("statusBarStyle")) {
            if (!obj.isNull("statusBarStyle")) {
                String style = obj.optString("statusBarStyle", "");
                // Only the exact strings black and white are accepted; a JSON null skips this
                // check.
                if (TextUtils.isEmpty(style) || (!style.equals("black") && !style.equals("white"))) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[statusBarStyle]");
                    }
                    return;
                }
            }
        }
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    PageManager pageManager = HybridCore.getInstance().getPageManager();

                    FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                    NavBarLayout header = null;
                    if (bun instanceof PageBaseActivity) {
                        header = ((PageBaseActivity) bun).getHeader();
                    }

                    // Without a header nothing is applied and no success reply is sent.
                    if (header == null) {
                        return;
                    }

                    // NavigationBar 显示与隐藏
                    if (obj.has("show")) {
                        boolean show = obj.optBoolean("show");
                        if (show) {
                            // The header and the base layout's fill view share visibility, so
                            // hiding the bar hides its placeholder too.
                            header.setVisibility(View.VISIBLE);
                            ((PageBaseActivity) bun).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                        } else {
                            header.setVisibility(View.GONE);
                            ((PageBaseActivity) bun).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
                        }
                        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("show", show);
                        } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                            ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("show", show);
                        }
                    }
                    //NavigationBar 透明度控制
                    if (obj.has("alpha")) {
                        if (bun instanceof PageBaseActivity) {
                            header = ((PageBaseActivity) bun).getHeader();
                        }
                        if (header == null) {
                            return;
                        }
                        // optDouble yields NaN for non-numeric text, which becomes 0; other values
                        // are clamped to 0–1, e.g. 1.7 → 1 and -0.2 → 0.
                        double alpha = obj.optDouble("alpha");

                        if (new Double(alpha).isNaN()) {
                            alpha = 0;
                        }

                        if (alpha > 1) {
                            alpha = 1;
                        }
                        if (alpha < 0) {
                            alpha = 0;
                        }

                        // Alpha is applied only while the header is visible, so a call with show
                        // false ignores alpha and does not save it.
                        if (header.getVisibility() == View.VISIBLE) {
                            header.setAlpha((float) alpha);
                            ((PageBaseActivity) bun).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);

                            // Saved as a 0–255 string: alpha 0.5 gives (int) 127.5 = 127, stored
                            // as "127".
                            if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                                ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", ((int) (alpha * 255)) + "");
                            } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                                ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", ((int) (alpha * 255)) + "");
                            }
                        }
                    }

                    // Status bar settings target the current page itself, not the container
                    // activity used for the header.
                    Object page = pageManager.getCurrentPage();
                    if (obj.has("statusBarHidden")) {
                        if (!obj.isNull("statusBarHidden")) {
                            boolean hidden = obj.optBoolean("statusBarHidden", false);
                            if (page instanceof PageBaseFragment) {
                                PageBaseFragment fragment = (PageBaseFragment) page;
                                // A fragment hosted by an activity that is not a PageBaseActivity
                                // gets no status-bar change and nothing is saved.
                                if (fragment.getActivity() instanceof PageBaseActivity) {
                                    ((PageBaseActivity) fragment.getActivity()).setStatusBarHidden(hidden);
                                    fragment.save2GmuConfig("statusBarHidden", hidden);
                                }
                            } else if (page instanceof PageBaseActivity) {
                                ((PageBaseActivity) page).setStatusBarHidden(hidden);
                                ((PageBaseActivity) page).save2GmuConfig("statusBarHidden", hidden);
                            }
                        }
                    }

                    if (obj.has("statusBarStyle")) {
                        // A JSON null passed validation and matches neither branch below, so it
                        // changes nothing.
                        String style = obj.optString("statusBarStyle", "");
                        if (page instanceof PageBaseFragment) {
                            PageBaseFragment fragment = (PageBaseFragment) page;
                            if (style.equals("black")) {
                                fragment.setStausBarTextColor(Color.BLACK);
                                fragment.save2GmuConfig("statusBarStyle", "black");
                            } else if (style.equals("white")) {
                                fragment.setStausBarTextColor(Color.WHITE);
                                fragment.save2GmuConfig("statusBarStyle", "white");
                            }
                        } else if (page instanceof PageBaseActivity) {
                            PageBaseActivity activity = (PageBaseActivity) page;
                            if (style.equals("black")) {
                                activity.setStausBarTextColor(Color.BLACK);
                                activity.save2GmuConfig("statusBarStyle", "black");
                            } else if (style.equals("white")) {
                                activity.setStausBarTextColor(Color.WHITE);
                                activity.save2GmuConfig("statusBarStyle", "white");
                            }
                        }

                    }

                    // One success reply covers every applied field; it is reached unless no header
                    // was found.
                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript((org.json.JSONObject) null);
                    }

                }
            });

        } catch (Exception e) {
            // Only errors from posting land here; errors inside the runnable are not caught by
            // this block.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * Alpha-only form of setNavigationBarStyle with the same NaN and clamping rules. Success is
     * sent even when the header is hidden and nothing changes, but not when no header is found.
     */
    @JSMethod(uiThread = true)
    public void setAlpha(final org.json.JSONObject obj) {

        if (obj == null || !obj.has("alpha")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[alpha]");
            }
            return;
        }
        // Blank or space-only alpha is rejected with 10002 before anything is posted.
        if (TextUtils.isEmpty(obj.optString("alpha")) || TextUtils.isEmpty(obj.optString("alpha").trim())) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alpha]");
            }
            return;
        }

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    if (obj.has("alpha")) {
                        PageManager pageManager = HybridCore.getInstance().getPageManager();

                        FragmentActivity bun = pageManager.getContainerActivity(pageManager.getCurrentPage());

                        NavBarLayout header = null;
                        if (bun instanceof PageBaseActivity) {
                            header = ((PageBaseActivity) bun).getHeader();
                        }

                        if (header == null) {
                            return;
                        }
                        // NaN from non-numeric text becomes 0, and values are clamped to 0–1 as in
                        // setNavigationBarStyle.
                        double alpha = obj.optDouble("alpha");

                        if (new Double(alpha).isNaN()) {
                            alpha = 0;
                        }

                        if (alpha > 1) {
                            alpha = 1;
                        }
                        if (alpha < 0) {
                            alpha = 0;
                        }

                        // A hidden header keeps its alpha, and nothing is saved.
                        if (header.getVisibility() == View.VISIBLE) {
                            header.setAlpha((float) alpha);
                            ((PageBaseActivity) bun).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);

                            // Stored as (int)(alpha × 255) in string form, e.g. 0.25 gives "63".
                            if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                                ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", ((int) (alpha * 255)) + "");
                            } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                                ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", ((int) (alpha * 255)) + "");
                            }
                        }

                    }

                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript((org.json.JSONObject) null);
                    }

                }
            });

        } catch (Exception e) {
            // Reached only if posting itself throws; failures inside the runnable are not reported
            // here.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }
}
