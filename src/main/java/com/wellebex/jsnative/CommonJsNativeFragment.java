/*
 * Hosts one Weex page inside a hybrid page fragment. geturl turns the input parameters into mUri,
 * mBundleUrl and the mConfigMap entries and adjusts the navigation-bar config, and
 * onCreateContentView then picks a load path from the URI scheme. Remote pages go through
 * loadWXfromService, which fetches the script over WXHttpManager and may connect hot refresh;
 * local and offline-pack pages go through loadWXfromLocal. Synchronous offline packs first show a
 * loading animation and wait for an OFFLINE_PACK_UPDATE broadcast. The shared mInstance receives
 * the fragment's lifecycle calls, its render callbacks attach the view, broadcast completion or
 * show an error page, and broadcasts and messages on mWXHandler trigger reloads.
 */
package com.wellebex.jsnative;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.bean.HybridTabBarItemInfo;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.RedPointerManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.ScreenShotListenManager;
import com.wellebex.gmubase.widget.BadgeRedView;
import com.wellebex.gmubase.widget.FragmentGroup;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.NavigationFragment;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.jsnative.https.HotRefreshManager;
import com.wellebex.jsnative.https.WXHttpManager;
import com.wellebex.jsnative.https.WXHttpTask;
import com.wellebex.jsnative.https.WXRequestListener;
import com.wellebex.plugin.ClassManager;
import com.wellebex.update.H5OfflineNotificationCenter;
import com.wellebex.update.H5OfflinePackManager;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXRenderErrorCode;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.component.NestedContainer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class CommonJsNativeFragment extends PageBaseFragment implements Handler.Callback,IWXRenderListener, WXSDKInstance.NestedInstanceInterceptor {

    private static final String TAG = "CommonJsNativeFragment";

    /**
     * Sent by loadWXfromService's worker threads, with arg1 set to 1 after a response and to 0
     * after a failure; handleMessage has no case for this value, so it falls through and returns
     * false.
     */
    private static final int INIT_SUCCESS = 286401075;

    /**
     * Sent by RefreshBroadcastReceiver when an OFFLINE_PACK_UPDATE broadcast arrives; msg.obj
     * carries the int result read from the intent extra keyed by the pack id.
     */
    private static final int OFFLINE_PACK_UPDATE_FINISH = 286401092;

    /**
     * 页面根容器
     */
    ViewGroup mContainer;


    /**
     * Null until the first load. loadWXfromService replaces it on every call, and loadWXfromLocal
     * replaces it only when reloading or when none exists yet. The lifecycle overrides forward to
     * it only when it is non-null.
     */
    protected WXSDKInstance mInstance;


    /**
     * Raw map that geturl fills with two keys. "inputParam" is a fastjson copy of mInputParam,
     * into which parseUrl merges the page URL's query pairs; "bundleUrl" is the URL actually
     * loaded.
     */
    HashMap mConfigMap = new HashMap();

    /**
     * Built in initUIAndData with this fragment as its callback and also handed to
     * HotRefreshManager, so hot-refresh codes, offline-pack results and load messages all end in
     * handleMessage.
     */
    private Handler mWXHandler;

    /**
     * 此处应该修改为数组
     */
    private JSCallback mLeft1ButtonCallback;
    /**
     * Each callback belongs to one header button. The add, set and remove methods store or clear
     * it, and the click handlers invoke it only when the button's custom action or tag did not
     * open a page.
     */
    private JSCallback mLeft2ButtonCallback;
    private JSCallback mRight1ButtonCallback;
    private JSCallback mRight2ButtonCallback;

    /**
     * Set by addLeftButton and addRightButton. When non-null, each one takes precedence over the
     * button's view tag in the matching click handler.
     */
    private String mCustomRightButtonAction, mCustomRightButtonAction2, mCustomLeftButtonAction, mCustomLeftButtonAction2;

    /**
     * White unless initUIAndData finds a configured color; loadWXfromService and loadWXfromLocal
     * paint both the render root and mContainer with it.
     */
    private int viewGroupBackgroundColor = Color.WHITE;
    /**
     * Set by loadGmuConfig from the "observeScreenShot" config flag; onVisible then starts a
     * screenshot listener and onInVisible stops it.
     */
    private Boolean observeScreenShot = false;
    private ScreenShotListenManager mScreenShotListenManager = null;

    /**
     * Raised by a logout broadcast when the config enables reload for user status, and by
     * onVisible for preloaded pages. needref consumes it and always resets it.
     */
    private Boolean needrefresh = false;

    private String callbackUrl = null;

    /**
     * One RefreshBroadcastReceiver is registered three ways at once: activity-wide, for local
     * broadcasts, and through OfflineUpadteBroadcastManager. unregisterBroadcastReceiver removes
     * all three together.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Becomes true on the first successful render. After that, onException no longer adds an error
     * page for codes without "|", so a later failure leaves the rendered page in place.
     */
    private boolean mIsFirstSuccess;

    /**
     * mCanNotBack comes from the fragment arguments and mDisableBack from the input parameters;
     * either one makes the back-key listener in onResume consume the key.
     */
    Boolean mCanNotBack = false,mDisableBack = false;
    /**
     * Four red-point slots shared with jsnRedPointManager. The add and remove methods use index 0
     * for right button 1, 1 for right button 2, 2 for left button 1 and 3 for left button 2.
     */
    private BadgeRedView[] mRedPointView;
    private RedPointerManager jsnRedPointManager;

    /**
     * 同步模式-是否已经确认走同步加载逻辑
     */
    private boolean isSync = false;
    /**
     * 同步模式-同步离线包的更新是否完成。
     */
    private boolean isSyncFinish = false;

    private OfflineUpadteBroadcastManager offlineUpadteBroadcastManager;

    /**
     * Static reference set to the hosting activity each time a content view is created. onDestroy
     * clears it only while it still points at this fragment's activity, so a page created later
     * keeps its own value.
     */
    public static Activity wxPageActivityInstance;
    /**
     * Set by onViewCreated. onVisible calls onViewAppear only once this is true, so the instance
     * is not told its view appeared before the view exists.
     */
    private Boolean isDomCreated = false;

    public static final String WXPAGE = "wxpage";

    public Uri mUri;//url

    /**
     * When the input parameters carry bundleUrl, geturl replaces mUri with it, so it wins over
     * startPage.
     */
    public String mBundleUrl;

    Handler mCheckPushStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    int mBackKeyPressedTimes = 0;

    /**
     * When geturl has forced an orientation through screenOrientationFromJSAPI, a switch to
     * landscape leaves the window flags alone. Otherwise landscape makes the window fullscreen and
     * portrait restores the force-not-fullscreen flag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当横屏时
        if ((getActivity() == null || screenOrientationFromJSAPI != null)
                && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * Screen density, set in onInitPage. createErrorPage multiplies its paddings by it, so at a
     * density of 3 the 20 dp bottom padding becomes 60 px.
     */
    float dp;

    private ImageView imageView;


    /**
     * Default spinner layout that processPageStartedAnimation adds when no preload_icon is
     * configured; processPageFinishedAnimation removes it again.
     */
    private LinearLayout loadPage;

    /**
     * 是否动画加载已添加
     */
    private Boolean AddploadFlag = false;

    /**
     * Holds the configured preload_icon image so that processPageFinishedAnimation can remove the
     * same view it added.
     */
    private ImageView gifimageView;

    @Override
    protected void onInitPage() {
        dp = getResources().getDisplayMetrics().density;
    }

    /**
     * Records in isSync whether the pack behind startPage is a synchronous pack. It returns true
     * only while that pack's update has not finished: once handleMessage sets isSyncFinish, the
     * answer is false even for a sync pack.
     */
    private boolean needSyncLoad(){
        String startPage = mGmuConfig.getInputParams().optString("startPage");
        isSync = H5OfflinePackManager.isSyncPack(H5OfflinePackManager.getInstance().getPackId(startPage));
        return isSync && !isSyncFinish;
    }

    /**
     * geturl must fill mUri first, and the scheme of mUri then selects a remote, local or
     * offline-pack load. The header red points are registered before any load starts.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_wxpage, null);

        wxPageActivityInstance = getActivity();

        //修改Nav依赖
        WXSDKEngine.setActivityNavBarSetter(new CommonJsNativeFragment.NavigatorAdapter());

        //禁止后退功能的初始化参数初始化
        mCanNotBack = getArguments().getBoolean("mCanNotBack");
        mRedPointView = new BadgeRedView[4];
        jsnRedPointManager = new RedPointerManager();
        jsnRedPointManager.register(getActivity() , getHeader() , mRedPointView);


        // geturl falls back to the fixed TC URL when neither startPage nor bundleUrl is given, and
        // it merges the URL's query into inputParam.
        geturl();

        if (null == mUri) {
            Toast.makeText(getActivity(), "the uri is empty!", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Must precede every load call, because it creates mContainer and mWXHandler, which
        // loadWXfromService, loadWXfromLocal and startHotRefresh all use.
        initUIAndData(view);

        //mUri为最后处理之后的url
        if ("http://h5.m.taobao.com?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.2/build/TC__Home.js".equals(mUri.toString())) {
            //启动TC页面
            dp = getResources().getDisplayMetrics().density;
            // For the TC URL an error view is shown instead of a render. The method returns before
            // onActivityCreate, receiver registration and the app-state listener.
            LinearLayout error= (LinearLayout)createErrorPage();
            if (mContainer != null) {
                mContainer.addView(error);
                return view;
            }
        }//end mUri为最后处理之后的url
        if (WXPAGE.equals(mUri.getScheme())) {
            //转换scheme
            mUri = mUri.buildUpon().scheme("http").build();
            //发起请求
            loadWXfromService(mUri.toString());
            startHotRefresh();
        } else if (TextUtils.equals("http", mUri.getScheme()) || TextUtils.equals("https", mUri.getScheme())) {
            String url = mUri.toString();
            String totalScheme = getLocalUrl(url);
            if (totalScheme == null) {
                //发起请求
                loadWXfromService(url);
                startHotRefresh();
            } else {
                mUri = Uri.parse("file://" + totalScheme + getUrlExtraParam(url));
                loadWXfromLocal(false);
            }//end 获取本地离线包信息
        } else {
            //判断离线化是否开启
            if (mUri.toString().contains("vhost.light.com")) {//判断url是本地模式还是离线模式
                // For vhost.light.com pages, needSyncLoad decides between waiting for a
                // synchronous pack update and loading the offline pack right away.
                if(needSyncLoad()){
                    //开启同步优先模式，先展示动画，等待同步更新结果回调之后再展示页面。
                    String startPage = mGmuConfig.getInputParams().optString("startPage");
                    String packId = H5OfflinePackManager.getInstance().getPackId(startPage);
                    //添加页面加载动画
                    processPageStartedAnimation();
                    //进行同步更新检测，等待结果回调
                    GmuManager.getInstance().getOfflineUpdateManager().syncPackUpdate(getActivity(), packId);
                    //注册广播监听更新结果
                    registerBroadcastReceiver();
                    loadGmuConfig();
                    // Returning here leaves mInstance null. loadOfflinePack runs later from
                    // handleMessage once the update result arrives, and setAPPStateListener is not
                    // called on this path.
                    return view;
                }else{
                    //非同步优先模式，直接加载离线包
                    loadOfflinePack();
                }
            } else {
                loadWXfromLocal(false);
            }
        }
        // loadWXfromService and loadWXfromLocal both create mInstance before returning and defer
        // only the rendering, so onActivityCreate reaches the new instance.
        mInstance.onActivityCreate();
        //注册localBroadcast
        registerBroadcastReceiver();
        //设置APP状态监听
        setAPPStateListener();
        loadGmuConfig();
        return view;
    }

    /**
     * Leaves observeScreenShot unchanged when there is no config, so the false default holds.
     */
    private void loadGmuConfig(){
        if ((mGmuConfig != null) && (mGmuConfig.getConfig() != null)) {
            //判断是否属于监听屏幕截取接口
            if (mGmuConfig.getConfig().optBoolean("observeScreenShot", false)) {
                observeScreenShot = true;
            } else {
                observeScreenShot = false;
            }

        }
    }

    private String getLocalUrl(String url) {
        String totalScheme;
        String withoutParam = url.split("\\.js")[0];
        String startPage = withoutParam + ".js";
        String widgetID = H5ResourceUpdateSessionManager.getInstance().getWidgetIDFromMatchedURI(startPage);
        // Whenever a widget matches, an update check is started for it, whether or not a local
        // file was found. Null is returned when no widget matches or it has no local file, and the
        // caller then loads from the network.
        if (!TextUtils.isEmpty(widgetID)) {
            totalScheme = H5ResourceUpdateSessionManager.getInstance().getMatchedUrlFromLoaclFiles(widgetID, startPage);
            if (!TextUtils.isEmpty(totalScheme)) {
                //在返回了离线包页面之后还要做checkupdate
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
                return totalScheme;
            } else {
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
            }
        }//判断是否包含离线包信息
        return null;
    }

    /***
     * start #,? 之后的字符串
     **/
    private String getUrlExtraParam(String url) {
        String startPage = url;
        int startIndex = 0;

        String extraParam = "";
        // Returns everything after the first ".js" only when the URL contains "?" or "#", so
        // .../index.js?a=1#top gives "?a=1#top". Without those characters, or without ".js", the
        // result is "".
        if (startPage.contains("?") || startPage.contains("#")) {
            startIndex = url.indexOf(".js");
            if (startIndex != -1) {
                extraParam = startPage.substring(startIndex + ".js".length(), startPage.length());
            }
        }
        return extraParam;
    }

    //解析url保存参数信息到inputParams
    private void parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            int startIndex = 0;
            int endIndex = 0;
            // The query runs from the first "?" up to the first "#", or to the end when there is
            // no "#". A "#" that comes before the "?" makes the range empty, and nothing is
            // parsed.
            startIndex = url.indexOf("?");

            if (url.indexOf("#") < 0) {
                endIndex = url.length();
            } else {
                endIndex = url.indexOf("#");
            }
            if ((startIndex >= 0) && (endIndex > startIndex)) {
                String jsonStr = url.substring(startIndex + 1, endIndex);
                JSONObject jsonObject = (JSONObject) mConfigMap.get("inputParam");
                if (!TextUtils.isEmpty(jsonStr)) {
                    // Each pair is split on "=": a=1&b=%20x stores a as "1" and b as " x" after
                    // URL decoding, a bare key stores "", and k=a=b keeps only "a". Entries go
                    // into the inputParam map, and any exception, including a missing map, is
                    // caught and printed.
                    String[] arr = jsonStr.split("&");
                    org.json.JSONObject json = new org.json.JSONObject();
                    for (String str : arr) {
                        String[] temp = str.split("=");
                        if (temp.length > 1) {
                            jsonObject.put(temp[0], URLDecoder.decode(temp[1]));
                        } else {
                            jsonObject.put(temp[0], "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JS-native bridge is initialised with the application before super.onCreate runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //初始化桥接层
        JsNativeManager.getInstance().init(getActivity().getApplication());
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads startPage, landscape, bundleUrl and the back-disabling flags from mInputParam, chooses
     * mUri and fills mConfigMap. It then rewrites the navigation-bar config from inputParam.
     * Failures in the parameter and navigation-bar steps are caught and only printed.
     */
    public void  geturl(){
        String tempUrl = null;
        String tempBundleUrl = null;
        //解析输入的参数
        if (mInputParam != null) {
            try {
                if (mInputParam.has("startPage")) {
                    tempUrl = mInputParam.getString("startPage");
                    //对输入的URL进行解析
                    parseParam(tempUrl);
                }//end 判断输入参数中是否有startPage参数
                //设置横屏
                if (mInputParam.has("landscape") && mInputParam.getBoolean("landscape")) {
                    // Any non-empty screenOrientationFromJSAPI makes onConfigurationChanged ignore
                    // landscape changes and is passed on to each new instance.
                    screenOrientationFromJSAPI = "landscape_right";
                }
                if (mInputParam.has("bundleUrl")) {
                    tempBundleUrl = mInputParam.getString("bundleUrl");
                }
                //判断是否为禁止后退、禁止页面滑动
                if (mInputParam.has("disableBack") && mInputParam.optBoolean("disableBack")) {
                    mDisableBack = true;
                } else {
                    mDisableBack = false;
                }

                // Both branches of this test assign mDisableBack. It keeps a true disableBack
                // result from just above and replaces whatever parseParam read from the startPage
                // query, so either disableBack or disableSwipeGestureBack decides here.
                if ((mInputParam.has("disableSwipeGestureBack") && mInputParam.optBoolean("disableSwipeGestureBack")) || mDisableBack) {
                    mDisableBack = true;
                } else {
                    mDisableBack = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The fastjson copy gets a codeType entry equal to stocktype when that key is present.
            // parseUrl and the navigation-bar code below read and write this copy, not
            // mInputParam.
            JSONObject jsonObject = JSON.parseObject(mInputParam.toString());
            if (jsonObject.containsKey("stocktype")) {
                jsonObject.put("codeType", jsonObject.getString("stocktype"));
            }

            mConfigMap.put("inputParam", jsonObject);
        }//end 解析输入的参数

        if (tempUrl != null) {
            mUri = Uri.parse(tempUrl);
        }
        if (tempBundleUrl != null) {
            mBundleUrl = tempBundleUrl;
        } else {
            mBundleUrl = null;
        }

        //TC入口
        if (this.mUri == null && mBundleUrl == null) {
            // Reached only when neither startPage nor bundleUrl was supplied, so mUri is non-null
            // by the time parseUrl runs below.
            this.mUri = Uri.parse("http://h5.m.taobao.com?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.2/build/TC__Home.js");
        }
        // The bundleUrl entry of mConfigMap records whichever URL ends up in mUri: the bundle URL
        // when one is given, otherwise startPage or the TC URL.
        if (mBundleUrl != null) {
            mConfigMap.put("bundleUrl", mBundleUrl);
            mUri = Uri.parse(mBundleUrl);
        } else if (this.mUri != null) {
            mConfigMap.put("bundleUrl", this.mUri.toString());
        }
        parseUrl(this.mUri.toString());

        //个性化导航配置参数统一由配置文件获取，导航状态切换的异常可能
        JSONObject jsonObject = (JSONObject) mConfigMap.get("inputParam");
        // Only the first matching rule applies. navBarType wins over headHidden/statusBarOnly,
        // which win over navigationBarShow, so input with navBarType 2 and headHidden true only
        // stores navBarType. A missing navigationbar object is created before it is written.
        try {

            if (jsonObject.containsKey("navBarType")) {
                if (mGmuConfig.getNavigationBar() == null) {
                    org.json.JSONObject json = new org.json.JSONObject();
                    mGmuConfig.setValue("navigationbar", json);
                }
                int value = jsonObject.getInteger("navBarType");
                mGmuConfig.getNavigationBar().put("navBarType", value);
            } else if ((jsonObject.containsKey("headHidden") && jsonObject.getBoolean("headHidden")) || (jsonObject.containsKey("statusBarOnly") && jsonObject.getBoolean("statusBarOnly")) || (!(mGmuConfig.getInputParams() == null) && (mGmuConfig.getInputParams().has("statusBarOnly")) && (mGmuConfig.getInputParams().getBoolean("statusBarOnly")))) {
                //navtype = 3 的情况如何处理，是否放在此处合适？
                if (mGmuConfig.getNavigationBar() == null) {
                    org.json.JSONObject json = new org.json.JSONObject();
                    json.put("show", false);
                    json.put("immersiveMode", false);
                    mGmuConfig.setValue("navigationbar", json);
                } else {
                    mGmuConfig.getNavigationBar().put("show", false);
                    mGmuConfig.getNavigationBar().put("immersiveMode", false);
                }
            } else if (jsonObject.containsKey("navigationBarShow")){
                if (mGmuConfig.getNavigationBar() == null) {
                    org.json.JSONObject json = new org.json.JSONObject();
                    mGmuConfig.setValue("navigationbar", json);
                }
                //支持动态切换为无沉浸式模式，原来为沉浸式模式
                if(jsonObject.getBoolean("navigationBarShow")){
                    // navigationBarShow true only sets show and leaves immersiveMode as
                    // configured. False hides the bar and switches immersiveMode on, the opposite
                    // of the headHidden branch.
                    mGmuConfig.getNavigationBar().put("show", true);
                }else{
                    mGmuConfig.getNavigationBar().put("show", false);
                    mGmuConfig.getNavigationBar().put("immersiveMode", true);
                }
            }//end 判断配置参数中的导航栏信息
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 加载本地资源
     */
    final void loadWXfromLocal(boolean reloadUrl) {
        // With reloadUrl set, destroy() is called on the current instance and it is dropped, so a fresh
        // instance is built below. Without it, an existing instance is reused.
        if (reloadUrl) { //指定加载的地址，直接再次loader一次
            if (mInstance != null) {
                mInstance.destroy();
                mInstance = null;
            }
        }
        // The new root is only set as the render container and is not added to mContainer here, so
        // onViewCreated attaches the rendered view when it has no parent.
        if (mInstance == null) {
            mInstance = new WXSDKInstance(getActivity());
            RenderContainer root = new RenderContainer(getActivity());
            root.setBackgroundColor(viewGroupBackgroundColor);

            mContainer.setBackgroundColor(viewGroupBackgroundColor);
            mInstance.setRenderContainer(root);
            if (!TextUtils.isEmpty(screenOrientationFromJSAPI)) {
                mInstance.j(true);
            }
            mInstance.b(viewGroupBackgroundColor);
            mInstance.registerRenderListener(this);
            mInstance.setNestedInstanceInterceptor(this);
            mInstance.setTrackComponent(true);
        }
        // Rendering is posted to mContainer, so it runs on the UI thread after the current work
        // and reads mUri at that time. The path it passes is mUri's path without the leading
        // slash.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Serializable> options = new HashMap<>();
                options.put("sourceURL", mUri.toString());
                //assembleFilePath -- 获取一个路径里面的包
                mInstance.renderByUrl(options, assembleFilePath(mUri));
            }
        });
    }

    final String assembleFilePath(Uri uri) {
        String name = "";
        if (null != uri) {
            String path = uri.getPath();
            if (null != path) {
                name = path.replaceFirst("/", "");
            }
        }
        return name;
    }


    /**
     * 界面元素绑定
     */
    private void initUIAndData(View view) {
        // init view
        mContainer = (ViewGroup) view.findViewById(R.id.container);
        // Integer.MIN_VALUE marks an unset color. The page's own backgroundColor is tried first,
        // then the main config's content backgroundColor, and white is used when that is unset
        // too; with no main config the field keeps its white default.
        if (mGmuConfig != null && mGmuConfig.getStyleColor("backgroundColor") != Integer.MIN_VALUE) {
            viewGroupBackgroundColor = mGmuConfig.getStyleColor("backgroundColor");
        } else {
            GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
            if (config != null) {
                int backColor = config.getStyleColor("content", "backgroundColor");
                viewGroupBackgroundColor = backColor == Integer.MIN_VALUE ? Color.WHITE : backColor;
            }
        }

        // init handler
        mWXHandler = new Handler(this);
        // Sharing the handler with HotRefreshManager means the messages it posts, such as the
        // reload and connect-error codes, reach handleMessage.
        HotRefreshManager.getInstance().setHandler(mWXHandler);

        addOnListener();

    }

    /**
     * Each call clears mContainer, calls destroy() on any previous instance, and builds a new instance
     * around a fresh root. A refresh therefore never shows the old render beside the new one.
     */
    final void loadWXfromService(final String url) {
        if (mInstance != null) {
            mInstance.destroy();

        }

        // The old views are removed and the new root is added before the request is sent, so the
        // container stays blank until the response renders.
        RenderContainer root = new RenderContainer(getActivity());
        root.setBackgroundColor(viewGroupBackgroundColor);
        mContainer.setBackgroundColor(viewGroupBackgroundColor);
        mContainer.removeAllViews();
        mContainer.addView(root);

        mInstance = new WXSDKInstance(getActivity());
        mInstance.setRenderContainer(root);
        if (!TextUtils.isEmpty(screenOrientationFromJSAPI)) {
            mInstance.j(true);
        }
        mInstance.b(viewGroupBackgroundColor);
        mInstance.registerRenderListener(this);
        mInstance.setNestedInstanceInterceptor(this);
        mInstance.setBundleUrl(url);
        mInstance.setTrackComponent(true);



        // Both listeners post a message from a short-lived worker thread and then act on
        // mInstance. The null check on mWXHandler skips the post when no handler exists.
        WXHttpTask task = new WXHttpTask();
        task.url = url;
        task.requestListener = new WXRequestListener() {

            @Override
            public void onFailure(WXRequest request) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mWXHandler) {
                            return;
                        }

                        mWXHandler.obtainMessage(INIT_SUCCESS, 0, 0, null)
                                .sendToTarget();
                    }
                }).start();
                // The failure is reported through the instance itself, with a network error code
                // and message.
                mInstance.onRenderError(WXRenderErrorCode.WX_NETWORK_ERROR, "http request failed");
            }

            @Override
            public void onResponse(WXResponse response) {
                String jsFileLoc = null;
                if (null != mUri.toString() && url.contains(mUri.toString())) {
                    jsFileLoc = url.substring(url.indexOf("=") + 1);
                } else {
                    jsFileLoc = mUri.toString();
                }
                // The response bytes are decoded with the platform default charset and rendered
                // with the APPEND_ASYNC strategy.
                mInstance.render(new String(response.originalData), jsFileLoc, true, WXRenderStrategy.APPEND_ASYNC);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mWXHandler) {
                            return;
                        }
                        mWXHandler.obtainMessage(INIT_SUCCESS, 1, 0, null).sendToTarget();
                    }
                }).start();

                mInstance.onActivityCreate();
            }
        };
        WXHttpManager.getInstance().sendRequest(task);
    }

    /**
     * Builds a centred message and a bordered refresh button. Clicking the button refetches mUri
     * through loadWXfromService whatever its scheme. Returns null when the fragment has no
     * activity.
     */
    final View createErrorPage() {
        if (getActivity() == null) {
            return null;
        }
        LinearLayout errorView = new LinearLayout(getActivity());
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        errorView.setGravity(Gravity.CENTER);
        errorView.setOrientation(LinearLayout.VERTICAL);
        TextView tvInfo = new TextView(getActivity());
        TextView tvRefresh = new TextView(getActivity());
        tvInfo.setText("页面加载失败，请检查你的\n网络环境重试");
        tvInfo.setGravity(Gravity.CENTER);
        tvInfo.setPadding(0, 0, 0, (int) (20 * dp));
        tvRefresh.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvRefresh.setText("刷新");
        tvRefresh.setPadding((int) (20 * dp), (int) (5 * dp), (int) (20 * dp), (int) (5 * dp));
        tvRefresh.setTextColor(0xff97d9fc);//#97d9fc
        tvRefresh.setGravity(Gravity.CENTER);
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWXfromService(mUri.toString());
            }
        });
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, 0xff97d9fc);
        drawable.setCornerRadius(1 * dp);
        tvRefresh.setBackgroundResource(0);
        tvRefresh.setBackgroundDrawable(drawable);
        errorView.addView(tvInfo);
        errorView.addView(tvRefresh);
        return errorView;
    }

    private void startHotRefresh() {
        try {
            String address = "ws://" + new URL(mUri.toString()).getHost() + ":8082";
            // 273: 连接热刷新服务
            mWXHandler.obtainMessage(273, 0, 0, address).sendToTarget();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume registers a new keyboard watcher and replaces the back-key listener on the root
     * view.
     */
    @Override
    public void onResume() {
        super.onResume();

        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(getActivity().getWindow().getDecorView(), getActivity());

        // Add the softKeyboardStateListener.
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                //关闭软键盘的时候进行输入框的是否含有焦点判断，没有焦点需要清除。
                if(getActivity().getCurrentFocus() == null ||
                        !(getActivity().getCurrentFocus() instanceof  EditText)) {
                    //如果当前获取焦点控件不是输入框，设置焦点不点击状态
                    getActivity().findViewById(R.id.bodyLayout).clearFocus();
                    getActivity().findViewById(R.id.bodyLayout).setClickable(false);
                }
            }
        });

        // The root view has to be focusable and focused for its OnKeyListener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is handled; ACTION_UP and all other keys return
                // false and pass on. When neither flag blocks it, the result of
                // onFragmentBackPressed decides whether the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {

                        if (mCanNotBack) {
                            return true;
                        }
                        if(mDisableBack){
                            return true;
                        }
                        return onFragmentBackPressed();
                    }//end 判断事件类型
                }//end 捕获返回按钮
                return false;
            }
        });
    }

    /**
     * The instance is told the activity is destroyed, mContainer is dropped and the receivers are
     * unregistered. A worker thread broadcasts LIGHTVIEV_PREVIEW_COMPLETE when the handler and the
     * instance still exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        mContainer = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null == mWXHandler || null == mInstance) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
                LocalBroadcastManager.getInstance(mInstance.getContext()).sendBroadcast(intent);
            }
        }).start();
        unregisterBroadcastReceiver();
        if (wxPageActivityInstance == getActivity()) {
            wxPageActivityInstance = null;
        }
    }

    /**
     * Permission results reach the page only through this forwarding; without an instance they
     * stop here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mInstance != null) {
            mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Activity results are passed to the instance in the same way, and only when one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mInstance != null) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Code 273 comes from startHotRefresh and OFFLINE_PACK_UPDATE_FINISH from the receiver.
     * INIT_SUCCESS and unknown codes do nothing, and false is returned for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 276://热刷新连接失败
                Toast.makeText(getActivity(), "hot refresh connect error!", Toast.LENGTH_SHORT).show();
                break;
            case 273://连接热刷新服务
                HotRefreshManager.getInstance().connect(msg.obj.toString());
                break;
            case 275://热刷新重新加载
                loadWXfromService(mUri.toString());
                break;
            case OFFLINE_PACK_UPDATE_FINISH:
                int result = (int)msg.obj;
                // Only results 1 and -1 finish the synchronous wait, and only the first of them,
                // because isSyncFinish blocks duplicates; the animation is removed and the pack
                // loaded once. Any other result, such as the default 0 when the intent has no
                // extra for the pack id, leaves the animation showing.
                if((result == 1 || result == -1) && !isSyncFinish){
                    isSyncFinish = true;
                    processPageFinishedAnimation();
                    loadOfflinePack();
                }
                break;
        }//end 消息处理
        return false;
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        isDomCreated = true;
        // onViewAppear() runs now only if the page is visible. Otherwise isDomCreated lets onVisible call it
        // later.
        if (isPageVisible())
            mInstance.onViewAppear();

        // loadWXfromService has already added the root to mContainer, so the view is attached here
        // only when it has no parent, as happens on the local path.
        if (view.getParent() == null) {
            mContainer.addView(view);
        }

        mContainer.requestLayout();
    }

    /**
     * Marks the first success and broadcasts LIGHTVIEV_PREVIEW_COMPLETE. onException and onDestroy
     * send the same action, so listeners hear it whether the render succeeds or fails.
     */
    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        mIsFirstSuccess = true;

        Intent intent = new Intent();
        intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
        LocalBroadcastManager.getInstance(mInstance.getContext()).sendBroadcast(intent);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {

        Intent intent = new Intent();
        intent.setAction("LIGHTVIEV_PREVIEW_COMPLETE");
        LocalBroadcastManager.getInstance(mInstance.getContext()).sendBroadcast(intent);

        // Error code -2013 triggers only the completion broadcast above and nothing else.
        if ("-2013".equals(errCode)) {
            return;
        }

        // Codes without "|" show the error page, but only if no render has succeeded yet. Codes
        // with "|" carry a type before the bar and a code after it.
        if (TextUtils.isEmpty(errCode) || !errCode.contains("|")) {
            if (!mIsFirstSuccess) {
                LinearLayout error;
                error = (LinearLayout)  createErrorPage();
                if (mContainer != null) {
                    mContainer.addView(error);
                }
            }
        } else {
            String[] errorInfo = errCode.split("\\|");
            String wxCode = errorInfo[1];
            // For 1|-1002, codeType is "1" and wxCode is "-1002". Type 1 shows the downgrade
            // dialog; any other type shows a toast with the raw code.
            String codeType = errCode.substring(0, errCode.indexOf("|"));

            if (TextUtils.equals("1", codeType)) {
                // 降级成功
                degradeAlert("codeType:" + codeType +
                        "\n errCode:" + wxCode + "\n" +
                        " ErrorInfo:" + msg);
            } else {
                Toast.makeText(getActivity(), "errCode:" + errCode + " Render ERROR:" + msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
    }

    private void degradeAlert(String msg) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Downgrade success")
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and stop are forwarded only when an instance exists.
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    /**
     * On each visibility change the instance is resumed, a pending reload runs and red points are
     * shown. The navigation bar and immersive mode are then applied, the view is announced, the
     * tab callback is installed and screenshot watching starts.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
        // A preloaded page forces needrefresh, so needref below reloads it each time it becomes
        // visible while still marked preloaded.
        if (isPreLoad()) {
            needrefresh = true;
        }
        needref();


        // Red points follow visibility: they are shown here and hidden in onInVisible.
        jsnRedPointManager.setViewAppear(true);
        jsnRedPointManager.showRedPointer();

        //只有native的隐藏与显示才需要兼容,且预加载不触发
        if ((mGmuConfig != null) && (mGmuConfig.getNavigationBar() != null) && (!isPreLoad()) && isPage()) {
            // Runs only for pages that are not preloaded and have a navigationbar config without
            // navBarType. "show" toggles both the header and the base layout's fill view, and
            // "immersiveMode" is passed to the activity; a missing key leaves that part unchanged.
            try {
                if (!mGmuConfig.getNavigationBar().has("navBarType")) {
                    if (mGmuConfig.getNavigationBar().has("show")) {
                        if (mGmuConfig.getNavigationBar().getBoolean("show")) {
                            if (getHeader() != null) {
                                getHeader().setVisibility(View.VISIBLE);
                            }
                            ((PageBaseActivity)getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                        } else {
                            if (getHeader() != null) {
                                getHeader().setVisibility(View.GONE);
                            }
                            ((PageBaseActivity)getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
                        }
                    }//是否导航栏隐藏隐藏
                    //当前页面进行沉浸式/无沉浸式的按钮位置处理
                    if (mGmuConfig.getNavigationBar().has("immersiveMode")) {
                        if (mGmuConfig.getNavigationBar().getBoolean("immersiveMode")) {
                            ((PageBaseActivity)getActivity()).setImmersiveMode(true);
                        } else {
                            ((PageBaseActivity)getActivity()).setImmersiveMode(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (mInstance != null) {
            // onViewAppear needs the DOM. Before onViewCreated this call is skipped, and
            // onViewCreated makes it itself when the page is visible.
            if (isDomCreated && !isPreLoad()) {
                mInstance.onViewAppear();
            }

            // The tab-bar callback is set only when the activity is a PageBaseActivity and the
            // page is not preloaded.
            if (getActivity() instanceof PageBaseActivity) {
                if (!isPreLoad()) {
                    ((IHybridPage) getActivity()).setTabBarCallback(mTabBarCallback);
                }
            }
            // A new ScreenShotListenManager is created each time the page becomes visible. Each
            // screenshot notifies the SCREENSHOT_CHANGED observers with no data.
            if (observeScreenShot) {
                mScreenShotListenManager = ScreenShotListenManager.newInstance(getActivity());
                mScreenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {
                        H5OfflineNotificationCenter.notifyObserver("SCREENSHOT_CHANGED", null);
                    }
                });
                mScreenShotListenManager.startListen();
            }
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        // onViewDisappear() is skipped for preloaded pages, matching onVisible, which calls onViewAppear() only for pages
        // that are not preloaded.
        if(mInstance != null && !isPreLoad()) {
            mInstance.onViewDisappear();
        }

        jsnRedPointManager.setViewAppear(false);
        jsnRedPointManager.hideRedPointer();
        // Stopping and dropping the listener here pairs with the one created in onVisible.
        if (observeScreenShot && mScreenShotListenManager != null) {
            mScreenShotListenManager.stopListen();
            mScreenShotListenManager = null;
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadcastReceiver() {
        // Each call creates a new receiver and stores it in mReceiver, which
        // unregisterBroadcastReceiver later uses to remove every registration.
        mReceiver = new RefreshBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ONLOGINOUT");
        filter.addAction("ONLOGINSUCCESS");
        getActivity().registerReceiver(mReceiver, filter);

        //监听离线化
        filter = new IntentFilter();
        // js_framework_reload arrives as a local broadcast, while login and logout arrive through
        // the activity registration.
        filter.addAction("js_framework_reload");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);

        //注册离线包升级管理广播
        offlineUpadteBroadcastManager = new OfflineUpadteBroadcastManager(getContext(), mReceiver);
        // The same receiver also gets offline-pack updates, which it recognises by the
        // OFFLINE_PACK_UPDATE action.
        offlineUpadteBroadcastManager.registerReceiver();
    }

    /**
     * 注销广播接收器
     */
    private void unregisterBroadcastReceiver() {
        // Needs the activity to still be attached. Clearing mReceiver afterwards makes a second
        // call do nothing.
        if (null != mReceiver) {
            getActivity().unregisterReceiver(mReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
            if (offlineUpadteBroadcastManager != null ) {
                offlineUpadteBroadcastManager.unregisterReceiver();
            }
        }
        mReceiver = null;
    }

    /**
     * Reacts to four actions: it reloads the page, marks it for reload after logout, handles login
     * success, or passes an offline-pack result to mWXHandler.
     */
    public class RefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The TC URL is never reloaded. http(s) pages are fetched again; other pages are
            // rebuilt from local files with a fresh instance.
            if ("js_framework_reload".equals(intent.getAction())) {
                if (null != mUri) {
                    //mUri为最后处理之后的url
                    if ("http://h5.m.taobao.com?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.2/build/TC__Home.js".equals(mUri.toString())) {
                        //启动TC页面
                        return;
                    }
                    if (TextUtils.equals(mUri.getScheme(), "http") || TextUtils.equals(mUri.getScheme(), "https")) {

                        loadWXfromService(mUri.toString());//此处同geturl逻辑
                    } else {
                        loadWXfromLocal(true);
                    }//end 获取本地离线包信息
                }//end 判断当前页面拥有离线包信息
            } else if ("ONLOGINOUT".equals(intent.getAction())) {
                // Logout does not reload at once; it only sets needrefresh, so the reload happens
                // on the next onVisible.
                if(mGmuConfig != null && mGmuConfig.getConfig() != null
                        && mGmuConfig.getConfig().has("enableReloadPageForUserStatus")
                        && mGmuConfig.getConfig().optBoolean("enableReloadPageForUserStatus")){
                    needrefresh = true;
                }
            } else if ("ONLOGINSUCCESS".equals(intent.getAction())) {
                onLoginSuccess();
            } else if ("OFFLINE_PACK_UPDATE".equals(intent.getAction())) {
                String url = mGmuConfig.getInputParams().optString("startPage");
                String packId = H5OfflinePackManager.getInstance().getPackId(url);
                // The result extra is keyed by the pack id of startPage and defaults to 0 when
                // absent; the value travels to handleMessage as msg.obj.
                int result = intent.getIntExtra(packId, 0);
                Message message = mWXHandler.obtainMessage();
                message.obj = result;
                message.what = OFFLINE_PACK_UPDATE_FINISH;
                mWXHandler.sendMessage(message);
            }
        }
    }//end 自定义广播接收器

    /**
     * getItemIndex always reports 0, and onRefresh and onPushNewPage do nothing.
     */
    FragmentGroup.ITabBarCallback mTabBarCallback = new FragmentGroup.ITabBarCallback() {

        @Override
        public int getItemIndex() {
            return 0;
        }

        @Override
        public void onAddTag(HybridTabBarItemInfo tabBarItem, View view) {
            // The first onAddTag only sets preloadPissPB on the item held in the view's tag; each
            // later call refreshes the page.
            if (((HybridTabBarItemInfo) view.getTag()).preloadPissPB == false) {
                ((HybridTabBarItemInfo) view.getTag()).preloadPissPB = true;
            } else {
                refreshPage();
            }
        }

        @Override
        public void onRefresh(HybridTabBarItemInfo tabBarItem, View view) {

        }

        @Override
        public void onPushNewPage(PageBaseFragment fragment, View view) {

        }
    };

    /**
     * 动效添加
     */
    private void processPageStartedAnimation() {
        // AddploadFlag blocks a second animation until processPageFinishedAnimation clears it.
        // Nothing is added when the activity is gone or finishing.
        if (AddploadFlag || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        AddploadFlag = true;
        //如果需要更换动画，直接修改preload_icon字段的值
        if ((null != mGmuConfig) && (null != mGmuConfig.getConfig()) && mGmuConfig.getConfig().has("preload_icon")) {
            gifimageView = new ImageView(getActivity());
            try {
                // Icons are read from gmu/gmu_icon in the assets. A name containing ".gif" loads
                // as an animated GIF with data caching, a name containing ".png" loads as is, and
                // any other name gets ".png" appended.
                if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                    String patch = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                    Glide.with(this).asGif().load(patch).apply(options).into(gifimageView);
                } else {
                    String patch;
                    if (mGmuConfig.getConfig().getString("preload_icon").contains(".png"))
                        patch = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon");
                    else
                        patch = "file:///android_asset/gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png";
                    Glide.with(this).load(patch).into(gifimageView);
                }
                try {
                    FrameLayout.LayoutParams para;
                    // A GIF keeps its own pixel size as its layout size.
                    if (mGmuConfig.getConfig().getString("preload_icon").contains(".gif")) {
                        InputStream is = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon"));
                        Movie movie = Movie.decodeStream(is);
                        is.close();
                        // 获取图片的宽度和高度
                        int movieWidth = movie.width();
                        int moiveHeight = movie.height();
                        para = new FrameLayout.LayoutParams(movieWidth, moiveHeight);
                    } else {

                        InputStream is;
                        if (mGmuConfig.getConfig().getString("preload_icon").contains(".png")) {
                            is = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon"));
                        } else {
                            is = getActivity().getAssets().open("gmu/gmu_icon/" + mGmuConfig.getConfig().getString("preload_icon") + ".png");
                        }
                        // 从InputStream流中解析出图片
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        int movieWidth = bitmap.getWidth();
                        int moiveHeight = bitmap.getHeight();
                        // PNG sizing uses a 50 dp limit. If both sides are smaller, the natural
                        // size is kept; otherwise the width is set to the limit and the height is
                        // scaled. At density 3 the limit is 150 px, so 300x200 becomes 150x100 and
                        // 100x300 becomes 150x450.
                        int value = (int) GmuUtils.dip2px(getActivity(), 50);
                        if (movieWidth < value && moiveHeight < value) {

                        } else {
                            moiveHeight = (int) (((float) moiveHeight) / movieWidth * value);
                            movieWidth = value;
                        }
                        para = new FrameLayout.LayoutParams(movieWidth, moiveHeight);
                    }

                    para.gravity = Gravity.CENTER;
                    gifimageView.setLayoutParams(para);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The icon view is added to getContainer() even when sizing failed with an
                // IOException, and then it has no computed layout parameters.
                getContainer().addView(gifimageView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {//支持默认加载，可以配置具体字段是否需要加载
            try {
                // The default spinner is shown unless disableShowLoading reads as the string
                // "true".
                if ((null == mGmuConfig) || (null == mGmuConfig.getConfig()) || (!mGmuConfig.getConfig().has("disableShowLoading")) || (!mGmuConfig.getConfig().getString("disableShowLoading").equals("true"))) {
                    loadPage = new LinearLayout(getActivity());
                    loadPage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    loadPage.setGravity(Gravity.CENTER);
                    loadPage.setOrientation(LinearLayout.VERTICAL);

                    imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.circle_loading);
                    FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    para.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(para);
                    loadPage.addView(imageView);
                    Animation ani = AnimationUtils.loadAnimation(getActivity(), R.anim.hljsn_tip);
                    LinearInterpolator lin = new LinearInterpolator();
                    ani.setInterpolator(lin);
                    if (ani != null) {
                        imageView.startAnimation(ani);
                    }

                    getContainer().addView(loadPage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除动效
     */
    private void processPageFinishedAnimation() {
        AddploadFlag = false;
        // The removal branch mirrors the adding branch, so the same config decides which view is
        // removed. AddploadFlag is cleared first so that a new animation can start.
        if ((null != mGmuConfig) && (null != mGmuConfig.getConfig()) && mGmuConfig.getConfig().has("preload_icon")) {
            getContainer().removeView(gifimageView);
        } else {
            try {
                if ((null == mGmuConfig) || (null == mGmuConfig.getConfig()) || (!mGmuConfig.getConfig().has("disableShowLoading")) || (!mGmuConfig.getConfig().getString("disableShowLoading").equals("true"))) {
                    //是否存在loadPage布局,然后需要移除就好
                    if (loadPage != null) {
                        loadPage.clearAnimation();
                        getContainer().removeView(loadPage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 登录成功广播处理
     */
    private void onLoginSuccess() {

        Bundle bundle = getArguments();
        Object prePage = null;
        //查找前一个页面
        if (HybridCore.getInstance().getPageManager().getPageCount() - 2 >= 0) {
            // Searches backwards from the page below the current one for the first Fragment, or
            // for an Activity other than the current activity. With 4 pages it checks indices 2, 1
            // and 0.
            for (int i = HybridCore.getInstance().getPageManager().getPageCount() - 2; i >= 0; i--) {
                Object page = HybridCore.getInstance().getPageManager().getPageAt(i);
                if (page instanceof Fragment
                        || (page instanceof Activity) && page != HybridCore.getInstance().getPageManager().getCurrentActivity()) {
                    prePage = page;
                    break;
                }
            }
        }
        // With a targetGmuName argument, the target's input parameters are parsed from
        // targetExtraParams, where invalid or empty JSON gives an empty object, and
        // isFromLoginWebPage is set to true.
        String targetGmuName = bundle.getString("targetGmuName");
        if (!TextUtils.isEmpty(targetGmuName)) {
            String targetPageId = bundle.getString("targetPageId");
            Bundle targetArguments = bundle.getBundle("targetArguments");
            String tagetExtraParams = bundle.getString("targetExtraParams");
            org.json.JSONObject tageInputParams = null;
            if (!TextUtils.isEmpty(tagetExtraParams)) {
                try {
                    tageInputParams = new org.json.JSONObject(tagetExtraParams);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (tageInputParams == null) {
                tageInputParams = new org.json.JSONObject();
            }
            try {
                tageInputParams.put("isFromLoginWebPage", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The target is opened only when at most two pages are open, but the current activity
            // is finished either way.
            if (HybridCore.getInstance().getPageManager().getPageCount() <= 2) {
                GmuManager.getInstance().openGmu(getActivity(), targetGmuName, targetPageId, tageInputParams, targetArguments);
            }//end finish activity
            getActivity().finish();

            //发送登陆成功广播
            if (prePage instanceof Fragment) {
                // The previous page learns of the login through onMessage("onLoginSuccess"),
                // called directly on a NavigationFragment and otherwise on the fragment's
                // GMUActivity.
                if (prePage instanceof NavigationFragment) {
                    ((NavigationFragment) prePage).onMessage("onLoginSuccess", null);
                } else {
                    Activity temp = ((Fragment) prePage).getActivity();
                    if (temp instanceof GMUActivity) {
                        ((GMUActivity) temp).onMessage("onLoginSuccess", null);
                    }
                }
            } else {
                if (prePage instanceof GMUActivity) {
                    ((GMUActivity) prePage).onMessage("onLoginSuccess", null);
                }
            }
        } else if (callbackUrl == null && prePage != null) {
            // Without a target, the activity is finished only when a previous page exists and
            // callbackUrl is null.
            getActivity().finish();
        }
    }//end onLoginSuccess

    /**
     * Reloads only when needrefresh is set and mUri exists, except for the TC URL; needrefresh is
     * reset on every path.
     */
    private void needref() {
        if (needrefresh && mUri != null) {
            //mUri为最后处理之后的url
            if ("http://h5.m.taobao.com?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.2/build/TC__Home.js".equals(mUri.toString())) {
                //启动TC页面
                needrefresh = false;
                return;
            }
            if (TextUtils.equals(mUri.getScheme(), "http") || TextUtils.equals(mUri.getScheme(), "https")) {

                loadWXfromService(mUri.toString());//此处同geturl逻辑
            } else {
                loadWXfromLocal(true);
            }//end 获取本地离线包信息
        }//判断当前页面拥有离线包信息
        needrefresh = false;
    }

    private void addOnListener() {
    }

    /**
     * 处理按钮点击事件的默认action
     *
     * @param action 界面或按钮上绑定的默认action
     * @return 返回是否由该逻辑处理处理完该事件，则框架不在进行默认的事件处理
     */
    private boolean handleButtonAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            if (action.startsWith("http://") || action.startsWith("https://")) {
                if (action.indexOf(".js") > -1) {

                    GmuManager.getInstance().openGmu(getActivity(), "gmu://jsnative?startPage=" + action, null, null);
                } else {
                    GmuManager.getInstance().openGmu(getActivity(), "gmu://web?startPage=" + action, null, null);
                }
            } else if (action.startsWith("gmu://")) {
                GmuManager.getInstance().openGmu(getActivity(), action, null, null);
            } else {
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * 处理按钮点击事件的JSCallback回调
     *
     * @param jsCB 界面或按钮上设置的js回调
     * @return 返回是否由该逻辑处理处理完该事件，则框架不在进行默认的事件处理
     */
    private boolean handleButtonJsCallback(JSCallback jsCB) {
        // The callback receives {"data":{"result":"success","status":"click"}}, built with
        // org.json and converted to fastjson through its string form. invokeAndKeepAlive keeps the
        // callback usable for later clicks.
        if (null != jsCB) {
            org.json.JSONObject obj = new org.json.JSONObject();
            org.json.JSONObject reObj = new org.json.JSONObject();

            try {
                obj.put("result", "success");
                obj.put("status", "click");

                reObj.put("data", obj);
                jsCB.invokeAndKeepAlive(JSON.parseObject(reObj.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * The view tag is read as a String action. The add methods store the action there only when
     * they are given no red-point message.
     */
    @Override
    public void onRight1ButtonClicked(View v) {
        //优先界面动态赋予的行为（属性设置和api变更覆盖），其次是页面固化配置的行为，默认标签中的行为
        if (handleButtonAction(null != mCustomRightButtonAction ? mCustomRightButtonAction : (String) v.getTag())) {
            return;
        }

        //JSON配置的js回调
        if (handleButtonJsCallback(mRight1ButtonCallback)) {
            return;
        }

        //未作处理时，采用默认逻辑
        super.onRight1ButtonClicked(v);
    }

    /**
     * Same order as the first right button: custom action or tag, then mRight2ButtonCallback, then
     * the base class.
     */
    @Override
    public void onRight2ButtonClicked(View v) {
        if (handleButtonAction(null != mCustomRightButtonAction2 ? mCustomRightButtonAction2 : (String) v.getTag())) {
            return;
        }

        //JSON配置的js回调
        if (handleButtonJsCallback(mRight2ButtonCallback)) {
            return;
        }

        //未作处理时，采用默认逻辑
        super.onRight2ButtonClicked(v);
    }

    /**
     * The left buttons follow the same order, and the custom left actions set by addLeftButton
     * override the view tag.
     */
    @Override
    public void onLeft1ButtonClicked(View v) {
        if (handleButtonAction(null != mCustomLeftButtonAction ? mCustomLeftButtonAction : (String) v.getTag())) {
            return;
        }
        //JSON配置的js回调
        if (handleButtonJsCallback(mLeft1ButtonCallback)) {
            return;
        }
        //未作处理时，采用默认逻辑
        super.onLeft1ButtonClicked(v);
    }

    @Override
    public void onLeft2ButtonClicked(View v) {
        if (handleButtonAction(null != mCustomLeftButtonAction2 ? mCustomLeftButtonAction2 : (String) v.getTag())) {
            return;
        }
        //JSON配置的js回调
        if (handleButtonJsCallback(mLeft2ButtonCallback)) {
            return;
        }
        //未作处理时，采用默认逻辑
        super.onLeft2ButtonClicked(v);
    }

    /**
     * 左上角按钮，新增
     * 左上角按钮自定义
     * 原有的左侧按钮实现返回上一级
     */
    public void setLeftButtonCallback(JSONObject item, JSCallback jsCallback) {
        // Left button 1 is replaced from a JSON item. A null item, or one with neither icon nor
        // title, hides the button, drops its callback and clears its background; an icon takes
        // precedence over a title. Hidden means INVISIBLE, not GONE, so addLeftButton afterwards
        // still treats this slot as taken and fills left button 2.
        if (this.getHeader() == null) {
            return;
        }

        //删除
        if (null == item) {
            getHeader().getLeftBtn1().setVisibility(View.INVISIBLE);
            getHeader().getLeftBtn1().setText(null);
            mLeft1ButtonCallback = null;
            getHeader().getLeftBtn1().setBackgroundDrawable(null);
        } else {
            //增加
            try {
                org.json.JSONObject itemData = new org.json.JSONObject(item.toJSONString());

                String icon = itemData.optString("icon");
                String title = itemData.optString("title");

                if (!TextUtils.isEmpty(icon)) {
                    // icon 方式
                    this.mLeft1ButtonCallback = jsCallback;
                    getHeader().getLeftBtn1().setVisibility(View.VISIBLE);

                    try {

                        // Remote icons are fetched on a worker thread and set later. Local icons
                        // come from gmu/gmu_icon/<icon>.png under the GMU file path when one is
                        // set, otherwise from the assets. An IOException leaves the button visible
                        // with its callback set but skips the config update.
                        if (icon.startsWith("http://") || icon.startsWith("https://")) {
                            requestImageFromService(icon, true);
                        } else {
                            InputStream is = null;
                            if (!TextUtils.isEmpty(GmuManager.getInstance().getGmuFilePath())) {
                                 is = new FileInputStream(GmuManager.getInstance().getGmuFilePath() + "/" + String.format("gmu/gmu_icon/%s.png", icon));
                            } else {
                                AssetManager am = getActivity().getApplicationContext().getAssets();
                                is = am.open(String.format("gmu/gmu_icon/%s.png", icon));
                            }
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            BitmapDrawable bd = new BitmapDrawable(bitmap);
                            getHeader().getLeftBtn1().setBackgroundDrawable(bd);
                        }
                        // The item is stored as left_item in the navigationbar config; the hide
                        // branch stores null there.
                        mGmuConfig.setStringValue("navigationbar", "left_item", itemData);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (!TextUtils.isEmpty(title)) {
                    //title 方式
                    this.mLeft1ButtonCallback = jsCallback;

                    getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
                    getHeader().getLeftBtn1().setText(title);
                    mGmuConfig.setStringValue("navigationbar", "left_item", itemData);
                } else {
                    getHeader().getLeftBtn1().setVisibility(View.INVISIBLE);
                    getHeader().getLeftBtn1().setText(null);
                    mLeft1ButtonCallback = null;
                    getHeader().getLeftBtn1().setBackgroundDrawable(null);
                    mGmuConfig.setStringValue("navigationbar", "left_item", null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        getHeader().getLeftBtn1().requestLayout();
    }


    /**
     * 设置右侧第二个按钮及其响应事件
     */
    public void setRight2ButtonCallback(JSONObject item, JSCallback jsCallback) {
        // Same rules as setLeftButtonCallback, applied to right button 2 and stored as
        // right_item2. Remote icons are routed to this button by passing false for isLeft.
        if (this.getHeader() == null) {
            return;
        }

        //删除
        if (null == item) {
            getHeader().getRightBtn2().setVisibility(View.INVISIBLE);
            getHeader().getRightBtn2().setText(null);
            mRight2ButtonCallback = null;
            getHeader().getRightBtn2().setBackgroundDrawable(null);
        } else {
            //增加
            try {
                org.json.JSONObject itemData = new org.json.JSONObject(item.toJSONString());

                String icon = itemData.optString("icon");
                String title = itemData.optString("title");

                if (!TextUtils.isEmpty(icon)) {
                    // icon 方式
                    this.mRight2ButtonCallback = jsCallback;
                    getHeader().getRightBtn2().setVisibility(View.VISIBLE);
                    try {

                        if (icon.startsWith("http://") || icon.startsWith("https://")) {
                            requestImageFromService(icon, false);

                        } else {
                            InputStream is = null;
                            if (!TextUtils.isEmpty(GmuManager.getInstance().getGmuFilePath())) {
                                is = new FileInputStream(GmuManager.getInstance().getGmuFilePath() + "/" + String.format("gmu/gmu_icon/%s.png", icon));
                            } else {
                                AssetManager am = getActivity().getApplicationContext().getAssets();
                                is = am.open(String.format("gmu/gmu_icon/%s.png", icon));
                            }
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            BitmapDrawable bd = new BitmapDrawable(bitmap);
                            getHeader().getRightBtn2().setBackgroundDrawable(bd);
                        }
                        mGmuConfig.setStringValue("navigationbar", "right_item2", itemData);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (!TextUtils.isEmpty(title)) {
                    //title 方式
                    this.mRight2ButtonCallback = jsCallback;
                    getHeader().getRightBtn2().setVisibility(View.VISIBLE);
                    getHeader().getRightBtn2().setText(title);
                    mGmuConfig.setStringValue("navigationbar", "right_item2", itemData);
                } else {
                    getHeader().getRightBtn2().setVisibility(View.INVISIBLE);
                    getHeader().getRightBtn2().setText(null);
                    mRight2ButtonCallback = null;
                    getHeader().getRightBtn2().setBackgroundDrawable(null);
                    mGmuConfig.setStringValue("navigationbar", "right_item2", null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        getHeader().getRightBtn2().requestLayout();
    }

    //左侧按钮的添加 [如果第一个按钮已经显示，那么新加的按钮为左侧第二个按钮，如果第一个按钮未显示，则新加的按钮为第一个按钮]
    public void addLeftButton(org.json.JSONObject redPointData, String msg, String text, Bitmap icon, String leftButtonAction, JSCallback jsCallback) {
        // Nothing happens when there is neither text nor icon. An icon wins over text when both
        // are given.
        if (text == null && icon == null) {
            return;
        }
        if (this.getHeader() == null) {
            return;
        }

        // The slot choice depends only on left button 1 being GONE. If it is, left button 1 is
        // filled and uses red-point index 2; otherwise left button 2 is filled and uses index 3,
        // even if it already shows something.
        if (getHeader().getLeftBtn1().getVisibility() == View.GONE) {

            //添加文本
            this.mLeft1ButtonCallback = jsCallback;
            getHeader().getLeftBtn1().setVisibility(View.VISIBLE);
            this.mCustomLeftButtonAction = leftButtonAction;

            if (icon != null) {
                BitmapDrawable btd = new BitmapDrawable(icon);
                getHeader().getLeftBtn1().setBackgroundDrawable(btd);
                getHeader().getLeftBtn1().setText(null);
            } else if (text != null) {
                getHeader().getLeftBtn1().setText(text);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(msg)) {
                //有红点显示信息
                jsnRedPointManager.showRedPointer(redPointData, 2);
                // With a red-point message, the message is stored on the red point and the button
                // tag is left as it was. Without one, the red point is deleted and the action
                // becomes the button tag.
                jsnRedPointManager.setRedPointTag(ResUtil.getID(getActivity() , "markTag"),2,msg);
            } else {
                //删除可能不存在的红点
                jsnRedPointManager.deleteRedPointer(2);
                getHeader().getLeftBtn1().setTag(leftButtonAction);
            }//end 显示红点消息
            getHeader().getLeftBtn1().requestLayout();
        } else {
            //添加文本
            this.mLeft2ButtonCallback = jsCallback;
            getHeader().getLeftBtn2().setVisibility(View.VISIBLE);

            this.mCustomLeftButtonAction2 = leftButtonAction;

            if (icon != null) {
                BitmapDrawable btd = new BitmapDrawable(icon);
                getHeader().getLeftBtn2().setBackgroundDrawable(btd);
                getHeader().getLeftBtn2().setText(null);
            } else if (text != null) {
                getHeader().getLeftBtn2().setText(text);
                getHeader().getLeftBtn2().setBackgroundDrawable(null);
            }
            //红点设置
            if (!TextUtils.isEmpty(msg)) {
                //有红点显示信息
                jsnRedPointManager.showRedPointer(redPointData, 3);
                jsnRedPointManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag") , 3,msg);
            } else {
                //删除可能不存在的红点
                jsnRedPointManager.deleteRedPointer(3);

                getHeader().getLeftBtn2().setTag(leftButtonAction);
            }//end 显示红点消息
            getHeader().getLeftBtn2().requestLayout();
        }
    }

    /**
     * left move
     * 移除左侧按钮，同时自动移除红点
     * 如果大于2个按纽则失效
     */
    public void removeLeftButton() {
        if (this.getHeader() == null) {
            return;
        }

        // Left button 2 is removed first when it is visible. Otherwise left button 1 is removed
        // only if it has a tag, a callback or a red-point tag. Both removals use GONE, which lets
        // addLeftButton refill that slot.
        if (getHeader().getLeftBtn2().getVisibility() == View.VISIBLE) {
            getHeader().getLeftBtn2().setVisibility(View.GONE);
            getHeader().getLeftBtn2().setText(null);
            getHeader().getLeftBtn2().setBackgroundDrawable(null);

            mLeft2ButtonCallback = null;
            getHeader().getLeftBtn2().requestLayout();
            //删除可能存在的红点
            jsnRedPointManager.deleteRedPointer(3);
        } else {

            String leftBtnAction = (String) getHeader().getLeftBtn1().getTag();
            String tag = null;
            if (null != mRedPointView[2]) {
                tag = (String) mRedPointView[2].getTag(ResUtil.getID(getActivity() , "markTag"));
            }
            if (leftBtnAction != null || mLeft1ButtonCallback != null || tag != null) {
                getHeader().getLeftBtn1().setVisibility(View.GONE);
                getHeader().getLeftBtn1().setText(null);
                getHeader().getLeftBtn1().setBackgroundDrawable(null);

                mLeft1ButtonCallback = null;
                getHeader().getLeftBtn1().requestLayout();

                //删除可能存在的红点
                jsnRedPointManager.deleteRedPointer(2);

            }
        }
    }

    /**
     * right move
     * 添加右侧按钮，同时自动添加红点信息
     *
     * @param msg 显示在右侧的红点信息
     */
    public void addRightButton(org.json.JSONObject redPointData, String msg, String text, Bitmap icon, String rightButtonAction, JSCallback jsCallback) {
        // Same slot rule as addLeftButton, keyed on right button 1 being GONE, with red-point
        // indices 0 and 1 and the custom right actions.
        if (this.getHeader() == null) {
            return;
        }
        if (getHeader().getRightBtn1().getVisibility() == View.GONE) {

            this.mRight1ButtonCallback = jsCallback;
            getHeader().getRightBtn1().setVisibility(View.VISIBLE);

            this.mCustomRightButtonAction = rightButtonAction;

            if (icon != null) {
                BitmapDrawable btd = new BitmapDrawable(icon);
                getHeader().getRightBtn1().setBackgroundDrawable(btd);
                getHeader().getRightBtn1().setText(null);
            } else if (text != null) {
                getHeader().getRightBtn1().setText(text);
                getHeader().getRightBtn1().setBackgroundDrawable(null);
            }
            //红点设置
            if (!TextUtils.isEmpty(msg)) {
                //有红点显示信息
                jsnRedPointManager.showRedPointer(redPointData, 0);
                jsnRedPointManager.setRedPointTag(ResUtil.getID(getActivity() , "markTag"), 0 , msg);
            } else {
                //删除可能不存在的红点
                jsnRedPointManager.deleteRedPointer(0);
                getHeader().getRightBtn1().setTag(rightButtonAction);
            }//end 显示红点消息
            getHeader().getRightBtn1().requestLayout();

        } else {
            //添加文本
            this.mRight2ButtonCallback = jsCallback;
            getHeader().getRightBtn2().setVisibility(View.VISIBLE);
            this.mCustomRightButtonAction2 = rightButtonAction;
            if (icon != null) {
                BitmapDrawable btd = new BitmapDrawable(icon);
                getHeader().getRightBtn2().setBackgroundDrawable(btd);
                getHeader().getRightBtn2().setText(null);
            } else if (text != null) {
                getHeader().getRightBtn2().setText(text);
                getHeader().getRightBtn2().setBackgroundDrawable(null);
            }
            if (!TextUtils.isEmpty(msg)) {
                //有红点显示信息
                jsnRedPointManager.showRedPointer(redPointData, 1);
                jsnRedPointManager.setRedPointTag(ResUtil.getID(getActivity(), "markTag") , 1,msg);
            } else {
                //删除可能不存在的红点
                jsnRedPointManager.deleteRedPointer(1);
                getHeader().getRightBtn2().setTag(rightButtonAction);
            }//end 显示红点消息
            getHeader().getRightBtn2().requestLayout();
        }
    }

    /**
     * right move
     * 移除右侧按钮，同时自动移除红点
     * 按钮数量规则同addRightButton
     */
    public void removeRightButton() {
        // Removes right button 2 when it is visible, otherwise right button 1 when it is visible,
        // and deletes the matching red point; when neither is visible nothing changes.
        if (this.getHeader() == null) {
            return;
        }
        //删除
        if (getHeader().getRightBtn2().getVisibility() == View.VISIBLE) {

            getHeader().getRightBtn2().setVisibility(View.GONE);
            getHeader().getRightBtn2().setText(null);
            getHeader().getRightBtn2().setBackgroundDrawable(null);

            mRight2ButtonCallback = null;

            getHeader().getRightBtn2().requestLayout();

            //删除可能存在的红点
            jsnRedPointManager.deleteRedPointer(1);

        } else if (getHeader().getRightBtn1().getVisibility() == View.VISIBLE) {
            getHeader().getRightBtn1().setVisibility(View.GONE);
            getHeader().getRightBtn1().setText(null);
            getHeader().getRightBtn1().setBackgroundDrawable(null);

            mRight1ButtonCallback = null;

            getHeader().getRightBtn1().requestLayout();
            //删除可能存在的红点
            jsnRedPointManager.deleteRedPointer(0);
        }
    }

    /**
     * 处理扫码结果：动态更新、weex调试及页面跳转
     */
    final void handleScanUrl(String result) {
        // A scanned path containing dynamic/replace starts the dynamic-update intent. A
        // _wx_devtool query sets the debug proxy to its value and reloads the engine and the
        // current page. _wx_debug is ignored, an http(s) URL opens a jsnative GMU, and anything
        // else does nothing.
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result)) {
            Uri uri = Uri.parse(result);
            //处理动态更新--
            if (uri.getPath() != null && uri.getPath().contains("dynamic/replace")) {

                Intent startDynamic = new Intent("weex.intent.action.dynamic", uri);
                startDynamic.addCategory("weex.intent.category.dynamic");
                startActivity(startDynamic);
                return;
            }//end 处理动态更新
            // isHierarchical is checked first because getQueryParameterNames throws for opaque
            // URIs such as mailto:x.
            if (uri.isHierarchical() && uri.getQueryParameterNames().contains("_wx_devtool")) {
                WXEnvironment.sRemoteDebugProxyUrl = uri.getQueryParameter("_wx_devtool");
                WXEnvironment.sDebugServerConnectable = true;
                WXSDKEngine.reload(WXEnvironment.getApplication(), false);
                Toast.makeText(getActivity(), "devtool", Toast.LENGTH_SHORT).show();
                if (null != mUri) {
                    if (TextUtils.equals(mUri.getScheme(), "http") || TextUtils.equals(mUri.getScheme(), "https")) {
                        loadWXfromService(mUri.toString());
                    } else {
                        loadWXfromLocal(true);
                    }
                }
                return;
            } else if (result.contains("_wx_debug")) {
                //wx_debug不做特殊处理
            }//end 判断是否是weex调试
            else if (TextUtils.equals("http", uri.getScheme()) || TextUtils.equals("https", uri.getScheme())) {
                //判断是否有调试参数
                String wxTpl = mUri.getQueryParameter("_wx_tpl");
                if (TextUtils.isEmpty(wxTpl)) {
                    wxTpl = uri.toString();
                }
                Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                GmuManager.getInstance().openGmu(getActivity(), "gmu://jsnative?startPage=" + wxTpl);
                return;
            }//end 判断完成

        }//end 判断是否合法
    }

    //带扫描插件的二维码 扫描结果
    public void scan() {
        // The scanner is reached by reflection. An instance of the plugin class is created, given
        // a callback through setPluginCallback, and then scan is invoked on it with an empty JSON
        // object.
        String lightControllerProxy = "com.wellebex.scanninggmu.JSAPI.LightJSAPI";
        String callIntteceptor = "setPluginCallback";
        String one = "scan";

        Object pluginInstance = ClassManager.newInstance(ClassManager.getClass(lightControllerProxy));
        ClassManager.invoke(pluginInstance, callIntteceptor, new Object[]{new IPluginCallback() {
            @Override
            public void onResult(org.json.JSONObject obj) {
                // optString returns "" for a missing qrcontent, so the emptiness check is what
                // filters out an empty result.
                String result = obj.optString("qrcontent");
                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    handleScanUrl(result);
                }
            }
        }}, new Class[]{IPluginCallback.class});
        ClassManager.invoke(pluginInstance, one, new Object[]{new org.json.JSONObject()}, new Class[]{org.json.JSONObject.class});
    }

    /**
     * Downloads the image on a new thread and sets it, on the UI thread, on left button 1 when
     * isLeft is true and on right button 2 otherwise. Any failure is swallowed and the button
     * keeps its old background.
     */
    public void requestImageFromService(final String url, final boolean isLeft) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection client = (HttpURLConnection) new URL(url).openConnection();
                    InputStream is = client.getInputStream();
                    Bitmap image = BitmapFactory.decodeStream(is);

                    is.close();
                    client.disconnect();
                    final BitmapDrawable bd = new BitmapDrawable(image);
                    // 视图只能在主线程更新
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isLeft) {
                                getHeader().getLeftBtn1().setBackgroundDrawable(bd);
                            } else {
                                getHeader().getRightBtn2().setBackgroundDrawable(bd);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * Registers, under this fragment's hash code, a listener whose callback does nothing.
     */
    protected void setAPPStateListener() {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).setAPPStateListener(hashCode(), new PageBaseActivity.APPStateListener() {
                @Override
                public void onAPPStateChange(boolean isForeground) {
                }
            });
        }
    }

    /**
     * Makes the same reload choice as needref but without the needrefresh flag, and skips the TC
     * URL and a null mUri. refreshPage and the tab callback's repeated onAddTag both end here.
     */
    public void refreshCurrenPage() {
        if (mUri != null) {
            //TC页面不刷新
            if ("http://h5.m.taobao.com?_wx_tpl=http://g.tbcdn.cn/weex/weex-tc/0.1.2/build/TC__Home.js".equals(mUri.toString())) {
                return;
            }
            if (TextUtils.equals(mUri.getScheme(), "http") || TextUtils.equals(mUri.getScheme(), "https")) {
                loadWXfromService(mUri.toString());
            } else {
                loadWXfromLocal(true);
            }
        }
    }

    @Override
    public void refreshPage() {
        refreshCurrenPage();
    }

    /**
     * 解析startPage中的禁止后退参数
     */
    private void parseParam(String url) {
        // Scans word=word pairs after the first "?", or the whole URL when there is no "?". Each
        // pair overwrites mDisableBack: disableBack or disableSwipeGestureBack equal to true in
        // any letter case sets it, any other pair clears it. The last pair decides, so
        // ?disableBack=true&x=1 ends false and ?x=1&disableBack=TRUE ends true.
        int startIndex = url.indexOf("?");
        int length = url.length();
        int queryIndex = startIndex + 1;
        if (length > queryIndex) {
            String query = url.substring(queryIndex);
            Matcher matcher = Pattern.compile("\\w+=\\w+").matcher(query);
            if (matcher != null) {
                while (matcher.find()) {
                    String pair = matcher.group(0);
                    if (!TextUtils.isEmpty(pair)) {
                        String[] keyValue = pair.split("=");
                        if (keyValue != null && keyValue.length > 1 && !TextUtils.isEmpty(keyValue[1]) && keyValue[1].equalsIgnoreCase("true")
                                && (keyValue[0].equals("disableBack") || keyValue[0].equals("disableSwipeGestureBack"))) {
                            mDisableBack = true;
                            continue;
                        }
                        mDisableBack = false;
                    }
                }
            }
        }
    }

    /**
     * Installed in onCreateContentView through WXSDKEngine.setActivityNavBarSetter. Each method
     * returns false without touching the header.
     */
    private static class NavigatorAdapter implements IActivityNavBarSetter {

        NavigatorAdapter() {
        }

        @Override
        public boolean push(String s) {
            return false;
        }

        @Override
        public boolean pop(String s) {
            return false;
        }

        @Override
        public boolean setNavBarTitle(String s) {
            return false;
        }

        @Override
        public boolean setNavBarRightItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarRightItem(String s) {
            return false;
        }

        @Override
        public boolean setNavBarLeftItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarLeftItem(String s) {
            return false;
        }

        @Override
        public boolean setNavBarMoreItem(String s) {
            return false;
        }

        @Override
        public boolean clearNavBarMoreItem(String s) {
            return false;
        }
    }

    /*============================== 离线化相关逻辑 ================================================*/

    /**
     * 加载离线包
     */
    private void loadOfflinePack() {
        // getLoadInfo's list holds a mode at index 0 and a URL at index 1. "useLocal", in any
        // letter case, renders that URL from local files; "download" fetches it and connects hot
        // refresh. A null list renders the current mUri locally.
        String startPage = this.mUri.toString();
        List packList = H5OfflinePackManager.getInstance().getLoadInfo(startPage);
        if (packList != null) {
            if ("useLocal".equalsIgnoreCase((String) packList.get(0))) {
                this.mUri = Uri.parse((String) packList.get(1));
                loadWXfromLocal(false);
            } else if ("download".equalsIgnoreCase((String) packList.get(0))) {
                this.mUri = Uri.parse((String) packList.get(1));
                loadWXfromService((String) packList.get(1));
                startHotRefresh();
            }
        } else {
            loadWXfromLocal(false);
        }
    }

}//end CommonJsNativeFragment
