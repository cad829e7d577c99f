/* Stand-in for the JPush SDK (not served; a push service): the intent actions, extras and calls the project uses, so that MyReceiver can be driven as the push service drives it. */
package cn.jpush.android.api;

import android.content.Context;

/** How a pushed notification looks: its icons, flags and defaults. */
public class BasicPushNotificationBuilder {
    protected final Context context;
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    public String developerArg0;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
