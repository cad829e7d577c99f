// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    /** Whether the platform's app is on the device (always true for SMS, e-mail and others). */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform.getAppPackage() == null) {
            return true;
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The share apps answer through ShareAction's callback; nothing is left to do here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
