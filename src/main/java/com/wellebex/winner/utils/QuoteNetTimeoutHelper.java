/*
 * Watches repeated failures of quote requests and, after a run of them, checks whether the device
 * or the app is at fault. Callers report each failure with recordFailure, and resetFailureCount
 * clears the count. Every fifth counted failure triggers probeNetwork, which does nothing when
 * there is no live foreground activity or no active network, and otherwise requests a public web
 * page. If that request fails the user is offered system settings; if it succeeds, an app restart.
 * The shared dialog field keeps a second dialog from being opened while one is showing.
 */
package com.wellebex.winner.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * ******************************************************
 *
 * 文 件 名：QuoteNetTimeoutHelper.java
 *
 * 文件描述：行情网络超时监控（用于监控行情网络是否实时可用）
 * ******************************************************
 */

public class QuoteNetTimeoutHelper {

    /**
     * Lazily created by getInstance on first call.
     */
    private static QuoteNetTimeoutHelper instance;

    /**
     * Failures counted since the last reset or probe, changed only inside the two synchronized
     * methods.
     */
    private int failureCount = 0;
    /**
     * Number of failures that triggers a network probe.
     */
    private final int threshold = 5;
    /**
     * The settings or restart dialog currently tracked, or null. Both show methods read it to
     * avoid stacking a second dialog, and each dialog's dismiss listener clears it.
     */
    AlertDialog dialog;

    private QuoteNetTimeoutHelper() {

    }

    public static QuoteNetTimeoutHelper getInstance() {
        if (instance == null) {
            instance = new QuoteNetTimeoutHelper();
        }

        return instance;
    }

    public synchronized void resetFailureCount() {
        failureCount = 0;
    }

    public synchronized void recordFailure() {
        failureCount++;

        // Equality is enough because the count is zeroed right after. With threshold 5, failures 1
        // to 4 only count, the 5th probes, and counting starts again from 0 for the next five.
        if (failureCount == threshold) {
            // 行情请求失败次数过多，用户的网络应该存在异常
            probeNetwork();

            // 重新计数
            failureCount = 0;
        }
    }

    /**
     * The outcome arrives through the callback passed to OkHttpUtils.get rather than as a return
     * value.
     */
    private void probeNetwork() {
        final Activity activity = WinnerApplication.getInstance().getTopActivity();

        // Without a live foreground activity there is nowhere to show a dialog, so the probe is
        // skipped.
        if (activity == null || activity.isFinishing() || Tool.isActivityDestroyed(activity)) {
            return;
        }

        ConnectivityManager connectMgr = (ConnectivityManager) activity.getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        if (connectMgr == null) {
            return;
        }

        NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();

        // With no active network the failures are already explained, so no prompt is shown.
        if (netInfo == null || !netInfo.isAvailable()) {
            // 本地网络被关闭了，不作任何提示
            return;
        }

        final String url = "https://www.baidu.com/";
        // The result picks the dialog. A failed request means the network really is unusable,
        // while any HTTP reply, whatever its status, means connectivity works and the app itself
        // is suspect.
        OkHttpUtils.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 测试ping百度失败：用户的确存在网络问题
                try {
                    // Exceptions from building or posting the dialog are swallowed so they do not
                    // escape the network callback.
                    showSettingsDialog();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 测试ping百度成功：可排除用户的网络问题
                response.close();
                // The response is closed first because only its arrival matters, not its body.
                try {
                    showRestartDialog();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * True when no dialog is tracked or the tracked one is no longer visible.
     */
    private boolean isDialogHidden(AlertDialog dialog) {
        return dialog == null || !dialog.isShowing();
    }

    // 显示跳转系统设置的提示，以便调整网络
    final void showSettingsDialog() {
        final Activity activity = WinnerApplication.getInstance().getTopActivity();
        // Returns early when there is no live activity or a dialog is already up, so repeated
        // probes do not stack dialogs.
        if (activity == null || activity.isFinishing() || Tool.isActivityDestroyed(activity) || !isDialogHidden(
                dialog)) {
            return;
        }

        // The dialog has to be built and shown on the UI thread, while this method is reached from
        // the network callback.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
                        .setTitle("网络不可用").setMessage("网络状态异常请调整网络");
                DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE: the
                        // positive button opens system settings and the negative one just
                        // dismisses.
                        if (which == -1) {
                            // 跳转系统的设置界面
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            ForwardUtils.startIntent(activity, intent);
                        } else if (which == -2) {
                            dialog.dismiss();
                        }
                    }
                };
                builder.setPositiveButton("设置", o);
                builder.setNegativeButton(android.R.string.cancel, o);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The field is cleared on any dismissal, including back press or an
                        // outside touch since the dialog is cancelable, so a later probe can show
                        // a new dialog.
                        QuoteNetTimeoutHelper.this.dialog = null;
                    }
                });
                // Stored before show so that isDialogHidden sees this dialog on the next probe.
                QuoteNetTimeoutHelper.this.dialog = builder.create();
                QuoteNetTimeoutHelper.this.dialog.show();
            }
        });
    }

    // 在网络可用的情况下，还是出现请求超时的情况，则提示重新启动App
    final void showRestartDialog() {
        final Activity activity = WinnerApplication.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || Tool.isActivityDestroyed(activity) || !isDialogHidden(
                dialog)) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Same shape as the settings dialog, but its positive action restarts the app
                // instead of opening settings.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true)
                        .setTitle("网络不可用").setMessage("网络状态异常请重现启动程序");
                DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == -1) {
                            // The positive button restarts the app, using the activity captured
                            // when the dialog was built.
                            WinnerApplication.getInstance().restartApp((Context) activity);
                        } else if (which == -2) {
                            dialog.dismiss();
                        }
                    }
                };
                builder.setPositiveButton("确定", o);
                builder.setNegativeButton(android.R.string.cancel, o);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        QuoteNetTimeoutHelper.this.dialog = null;
                    }
                });
                QuoteNetTimeoutHelper.this.dialog = builder.create();
                QuoteNetTimeoutHelper.this.dialog.show();
            }
        });
    }



}
