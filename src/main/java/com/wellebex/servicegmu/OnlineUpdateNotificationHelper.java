/*
 * Static helpers that show update-related alerts, confirm dialogs, a notification dialog, a
 * delayed full-screen progress overlay and toasts. alertDialog holds the alert-type dialog
 * currently open. showAlert and showNotificationDialog refuse to open while it is set, the two
 * confirm methods overwrite it, and the click handlers clear it. progressDialog and
 * progressShowing track the overlay: showProgressDelayed sets the flag and posts the build, and
 * dismissProgress clears both.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class OnlineUpdateNotificationHelper
{
  /**
   * Created lazily in showProgressDelayed on the calling thread's looper.
   */
  private static Handler handler;
  static AlertDialog alertDialog = null;
  static Dialog progressDialog = null;
  /**
   * Set when a show is requested and cleared by dismissProgress; the delayed runnable checks it so
   * that a dismiss during the delay stops the show.
   */
  static boolean progressShowing = false;

  public static void dismissProgress()
  {
    // Clears the flag before dismissing so a pending delayed show also stops, and nulls the field
    // even when the dialog was not showing.
    progressShowing = false;
    if ((progressDialog != null) && (progressDialog.isShowing()))
      progressDialog.dismiss();
    progressDialog = null;
  }

  public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener, String title, String buttonText)
  {
    // Only one alert at a time: a second call while one is open is dropped, not queued.
    if (alertDialog != null)
      return;
    if (isContextUnavailable(context))
      return;
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(17301543);
    builder.setTitle(title).setMessage(message);
    OnlineUpdateNotificationHelper$3 clickListener = new OnlineUpdateNotificationHelper$3(listener);
    // Non-cancelable, with its only button set as the negative button, so the user must click that
    // button to close it.
    builder.setCancelable(false);
    builder.setNegativeButton(buttonText, clickListener);
    alertDialog = builder.show();
    alertDialog.setCanceledOnTouchOutside(false);
  }

  public static void showConfirmDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener)
  {
    // Unlike showAlert, this does not check alertDialog, so an open alert is replaced in the field
    // while it stays on screen.
    if (isContextUnavailable(context))
      return;
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(17301543);
    builder.setTitle(title).setMessage(message);
    OnlineUpdateNotificationHelper$4 clickListener = new OnlineUpdateNotificationHelper$4(positiveListener, negativeListener);
    // Empty or null button text leaves that button out; with both empty, the dialog shows no
    // buttons.
    if (!TextUtils.isEmpty(positiveText))
      builder.setPositiveButton(positiveText, clickListener);
    if (!TextUtils.isEmpty(negativeText))
      builder.setNegativeButton(negativeText, clickListener);
    alertDialog = builder.show();
    alertDialog.setCanceledOnTouchOutside(false);
  }

  public static void showCustomConfirmDialog(Context context, View view, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener)
  {
    if (isContextUnavailable(context))
      return;
    AlertDialog.Builder builder;
    // A null view gives the same dialog as showConfirmDialog.
    if (view == null)
      builder = new AlertDialog.Builder(context).setIcon(17301543);
    else
      builder = new AlertDialog.Builder(context).setView(view).setIcon(17301543);
    builder.setTitle(title).setMessage(message);
    OnlineUpdateNotificationHelper$5 clickListener = new OnlineUpdateNotificationHelper$5(positiveListener, negativeListener);
    if (!TextUtils.isEmpty(positiveText))
      builder.setPositiveButton(positiveText, clickListener);
    if (!TextUtils.isEmpty(negativeText))
      builder.setNegativeButton(negativeText, clickListener);
    alertDialog = builder.show();
    alertDialog.setCanceledOnTouchOutside(false);
  }

  public static void showNotificationDialog(Context context, String message)
  {
    if (alertDialog != null)
      return;
    // Empty messages show nothing.
    if (TextUtils.isEmpty(message))
      return;
    if (isContextUnavailable(context))
      return;
    View view = View.inflate(context, R.layout.hlsc_qii_widget_system_notification, null);
    ((TextView)view.findViewById(R.id.system_notification_content)).setText(message);
    // The builder's dialog is shown first, and its content is then replaced by the inflated layout
    // holding the message and a close button.
    alertDialog = new AlertDialog.Builder(context).show();
    alertDialog.setContentView(view);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.hlsc_x_style_rounded_rectangle_system_notification);
    view.findViewById(R.id.system_notification_button).setOnClickListener(new OnlineUpdateNotificationHelper$1());
  }

  public static void showProgressDelayed(Activity activity, String message, boolean delayed)
  {
    int delay;
    // When delayed is true, the overlay is built after 1000 ms; otherwise it is posted with no
    // delay.
    if (delayed)
      delay = 1000;
    else
      delay = 0;
    Context appContext = activity == null ? null : activity.getApplicationContext();
    // Returns when there is no activity or an overlay already exists.
    if ((appContext == null) || (progressDialog != null))
      return;
    if ((activity == null) || (activity.isFinishing()))
      return;
    if (handler == null)
      handler = new Handler();
    // The flag is set before posting, so dismissProgress can cancel the pending build.
    progressShowing = true;
    handler.postDelayed(new OnlineUpdateNotificationHelper$2(activity, message, appContext), delay);
  }

  public static void showToast(Context context, String message)
  {
    Toast toast = Toast.makeText(context, message, 0);
    toast.setGravity(17, 0, 20);
    toast.show();
  }

  // true when there is no context or its activity is already finishing
  private static boolean isContextUnavailable(Context context)
  {
    if (context == null)
      return true;
    if ((context instanceof Activity))
    {
      Activity activity = (Activity)context;
      // Any non-Activity context counts as available.
      if ((activity != null) && (activity.isFinishing()))
        return true;
    }
    return false;
  }
}
