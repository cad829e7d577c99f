/*
 * Checks whether the app may post notifications. If it may, the callback's onGranted runs at once;
 * if not, a dialog asks the user first. The dialog cannot be dismissed without a choice, and each
 * button ends in exactly one callback method.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Gravity;

import com.wellebex.winner.R;
import com.wellebex.winner.application.widget.dialog.HsAlertDialog;
import com.wellebex.winner.data.key.IntentTools;

/**
 * 通知设置管理类
 */
public class NotificationsSettingManager {

    public static void checkNotificationsEnabled(Context context,
                                                 NotificationsSettingCallback callback) {
        // The check uses the system-level notification setting for this app, which
        // NotificationManagerCompat reads for the given context.
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isEnabled) {
            callback.onGranted();
        } else {
            showPermissionDialog(context, callback);

        }
    }

    private static void showPermissionDialog(final Context context,
                                             final NotificationsSettingCallback callback) {

        // The title inserts the app's name from resources into the quoted prompt text.
        new HsAlertDialog.Builder(context)
                .setCancelable3(false)
                .setTitle(String.format("\u201c%s\u201d想给您发送通知", context.getString(R.string.app_name)))
                .setMessageAndIcon("\u201c通知\u201d可能包括提醒、声音和图标标记。这些可在\u201c设置\u201d中配置。", Gravity.START)
                .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDenied();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings screen is opened and onGranted is reported right away,
                        // without checking whether the user turns notifications on there.
                        IntentTools.openNotificationSettings(context);
                        callback.onGranted();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public interface NotificationsSettingCallback {
        void onGranted();

        void onDenied();
    }

}
