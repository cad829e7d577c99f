/*
 * Weex module that gives JavaScript a short tip message, screen orientation switching and a debug
 * scan entry. All three act on the context of the current Weex instance, which must be an Activity
 * for the orientation call. None of the methods invokes the callback it receives.
 */
package com.wellebex.jsnative.extend.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.ToastDialog;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.jsnative.CommonJsNativeFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class SystemModule extends WXModule{

    @JSMethod(uiThread = true)
    public void showTip(String tip, JSCallback callback) {
        Log.d("SystemModule", "showTip message = " + tip);
        // On devices from one manufacturer, a ToastDialog that dismisses itself after 1500 ms is
        // shown instead of the system Toast.
        if ("OPPO".equals(Build.MANUFACTURER)) {
            ToastDialog.show(mWXSDKInstance.getContext(), tip, false, null);
            ToastDialog.setAutoDismiss(true, 1500L);
        } else {
            Toast.makeText(mWXSDKInstance.getContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    @JSMethod(uiThread = true)
    public void setLandscape(boolean landscape, JSCallback callback) {
        Log.d("SystemModule", "setLandscape landscape = " + landscape);
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // Landscape also turns on immersive mode, which needs a PageBaseActivity. Going back to
        // portrait does not turn immersive mode off.
        if (landscape) {
            ((PageBaseActivity)activity).setImmersiveMode(true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mWXSDKInstance.j(landscape);

    }

    @JSMethod(uiThread = true)
    public void debug(JSCallback callback) {
        Log.d("SystemModule", "debug");
        Activity activity = (Activity) mWXSDKInstance.getContext();
        // The scan runs only when the current page is a CommonJsNativeFragment.
        if ((HybridCore.getInstance().getPageManager().getCurrentPage()) instanceof CommonJsNativeFragment)
            ((CommonJsNativeFragment)HybridCore.getInstance().getPageManager().getCurrentPage()).scan();
    }
}
