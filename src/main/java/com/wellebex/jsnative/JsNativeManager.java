/*
 * Starts the Weex SDK at most once per process and registers the native components and modules
 * that Weex pages can then use by name. getInstance lazily creates one shared manager, and init
 * sets custom options, builds an InitConfig with an image adapter and a Glide drawable loader, and
 * calls WXSDKEngine.initialize before any registration. Fixed components and modules are
 * registered first. The gmu package list is then scanned, and optional quotation and map classes
 * are registered by reflection only when their package file is present.
 */
package com.wellebex.jsnative;

import android.app.Application;

import com.alibaba.android.bindingx.plugin.weex.WXBindingXModule;
import com.alibaba.android.bindingx.plugin.weex.WXExpressionBindingModule;
import com.alibaba.weex.commons.adapter.ImageAdapter;
import com.wellebex.jsnative.extend.component.WXComponentSyncTest;
import com.wellebex.jsnative.extend.component.WXWebEx;
import com.wellebex.jsnative.extend.component.WxFragmentComponent;
import com.wellebex.jsnative.extend.component.multiPicker.MultiPickerComponent;
import com.wellebex.jsnative.extend.module.GeolocationModule;
import com.wellebex.jsnative.extend.module.HeadModule;
import com.wellebex.jsnative.extend.module.LightJSBridge;
import com.wellebex.jsnative.extend.module.NavigatorModule;
import com.wellebex.jsnative.extend.module.ScrollViewModule;
import com.wellebex.jsnative.extend.module.SystemModule;
import com.wellebex.jsnative.extend.module.WXEventModule;
import com.wellebex.jsnative.extend.module.WXWebViewModuleEx;
import com.wellebex.jsnative.extend.module.WebgmuModule;
import com.wellebex.jsnative.extend.module.actionsheet.ActionSheetModule;
import com.taobao.gcanvas.bridges.weex.GCanvasWeexModule;
import com.taobao.gcanvas.bridges.weex.WXGCanvasWeexComponent;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.GlideBasedDrawableLoader;
import com.taobao.weex.common.WXException;

import java.io.File;
import java.io.IOException;

public class JsNativeManager {

    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static JsNativeManager jsNativeManager=null;

    /**
     * Static, so the guard holds across the whole process no matter how many managers exist.
     */
    private  static boolean isInit;

    public static JsNativeManager getInstance(){
        if (null == jsNativeManager){
            jsNativeManager=new JsNativeManager();
        }
        return jsNativeManager;
    }

    public void init(Application application) {

        // The flag is set before any work, so if a later step throws, init still counts as done
        // and is not retried.
        if (isInit) return;
        isInit=true;
        WXSDKEngine.addCustomOptions("appName",application.getPackageName());
        WXSDKEngine.addCustomOptions("appGroup","wellebex");
        InitConfig config=new InitConfig.Builder()
                .setImgAdapter(new ImageAdapter())
                .setDrawableLoader(new GlideBasedDrawableLoader(application))
                .build();
        WXSDKEngine.initialize(application,config);
        try{

            // Any WXException from a register call jumps to the outer catch, which skips every
            // remaining registration, including the gmu scan.
            WXSDKEngine.registerComponent("picker",MultiPickerComponent.class);
            WXSDKEngine.registerComponent("synccomponent",WXComponentSyncTest.class);
            WXSDKEngine.registerComponent("fragmentview",WxFragmentComponent.class);
            WXSDKEngine.registerComponent("web",WXWebEx.class);

            WXSDKEngine.registerComponent("canvas", WXGCanvasWeexComponent.class);
            WXSDKEngine.registerModule("gcanvas", GCanvasWeexModule.class);

            WXSDKEngine.registerModule("actionSheet", ActionSheetModule.class);
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule("webgmu",WebgmuModule.class);
            WXSDKEngine.registerModule("head",HeadModule.class);
            WXSDKEngine.registerModule("LightJSBridge",LightJSBridge.class);
            WXSDKEngine.registerModule("system",SystemModule.class);
            WXSDKEngine.registerModule("scrollerview",ScrollViewModule.class);
            //定位模块
            WXSDKEngine.registerModule("geolocation", GeolocationModule.class);
            WXSDKEngine.registerModule("navigator", NavigatorModule.class);

            //拖拽和手势
            WXSDKEngine.registerModule("expressionBinding", WXExpressionBindingModule.class);
            // The same BindingX class is registered under both "binding" and "bindingx", so pages
            // can reach it by either name.
            WXSDKEngine.registerModule("binding", WXBindingXModule.class);
            WXSDKEngine.registerModule("bindingx", WXBindingXModule.class);
            // The third argument true is Weex's global-module flag for this module.
            WXSDKEngine.registerModule("webview",WXWebViewModuleEx.class,true);

            // 根据已有的 gmu 包注册可选组件
            File fileWX=new File(application.getFilesDir().getAbsolutePath()+"/gmu");
            // The gmu directory under the app's files dir takes precedence. Only when it does not
            // exist are names read from the bundled assets/gmu folder, whose list call can throw
            // the IOException caught at the end.
            String[] fileNames;
            if(fileWX.exists()){
                fileNames=fileWX.list();
            }else{
                fileNames=application.getAssets().list("gmu");
            }
            // Matches the exact name jsnativequote.gmu and stops at the first match, whether or
            // not its classes load.
            for(String file:fileNames){
                if("jsnativequote.gmu".equals(file)){
                    try {

                        // Classes are looked up by name rather than imported, so this code builds
                        // without the quotation library. Every lookup runs before any
                        // registration, so one missing class means none of these components or the
                        // dataCenter module are registered.
                        Class wxRealTimeComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxRealTimeComponent");
                        Class wxKlineViewComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxKlineViewComponent");
                        Class wxTrendViewComponetnClass=Class.forName("com.wellebex.jsnquotation.component.WxTrendViewComponent");
                        Class wxNetValueComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxNetValueComponent");
                        Class chartViewComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxChartViewComponent");
                        Class wxQuoteBarComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxQuoteBarComponent");
                        Class wxFocusComponentClass=Class.forName("com.wellebex.jsnquotation.component.WxFocusInfoComponent");

                        Class moduleClass=Class.forName("com.wellebex.jsnquotation.module.DataCenterModule");
                        WXSDKEngine.registerComponent("stockinfo",wxRealTimeComponentClass);
                        WXSDKEngine.registerComponent("klineview",wxKlineViewComponentClass);
                        WXSDKEngine.registerComponent("trendview",wxTrendViewComponetnClass);

                        WXSDKEngine.registerComponent("netvalueview",wxNetValueComponentClass);
                        WXSDKEngine.registerComponent("chartview",chartViewComponentClass);
                        WXSDKEngine.registerComponent("quotebar",wxQuoteBarComponentClass);

                        WXSDKEngine.registerComponent("focusinfo",wxFocusComponentClass);

                        WXSDKEngine.registerModule("dataCenter",moduleClass);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();

                    }
                    break;
                }
            }

            // This is a separate pass over the same names, so the map component is registered
            // whether or not the quotation package was found or loaded.
            for(String file:fileNames){
                if("jsnbaidumap.gmu".equals(file)){
                    try {
                        Class baiduMapComponentClass=Class.forName("com.wellebex.jsnbaidumap.component.WXMapComponent");
                        WXSDKEngine.registerComponent("map",baiduMapComponentClass);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }catch (WXException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
