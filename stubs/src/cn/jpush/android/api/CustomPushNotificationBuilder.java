/* Stand-in for the JPush SDK (not served; a push service): the intent actions, extras and calls the project uses, so that MyReceiver can be driven as the push service drives it. */
package cn.jpush.android.api;

import android.content.Context;

/** A notification shown in a custom layout, with the ids of its icon, title and text views. */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public final int layout;
    public final int iconViewId;
    public final int titleViewId;
    public final int textViewId;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        this.layout = layout;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
