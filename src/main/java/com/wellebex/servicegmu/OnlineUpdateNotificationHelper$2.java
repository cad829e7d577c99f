/*
 * Delayed step of showProgressDelayed. It builds and shows the full-screen progress overlay only
 * if progress is still wanted and the activity is alive. Because progressShowing is checked at run
 * time, a dismissProgress call during the delay cancels the show. The dialog covers the full
 * display, inflates the layout, sets the message when it is non-empty, starts the loading
 * animation and stores itself in the helper's static progressDialog.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OnlineUpdateNotificationHelper$2
  implements Runnable
{
  final Activity activity;
  final String message;
  final Context appContext;

  OnlineUpdateNotificationHelper$2(Activity activity, String message, Context appContext)
  {
    this.activity = activity;
    this.message = message;
    this.appContext = appContext;
  }

  public void run()
  {
    if ((!OnlineUpdateNotificationHelper.progressShowing) || (this.activity.isFinishing()))
      return;
    // An existing progressDialog means an overlay is already up, so nothing new is built.
    if (OnlineUpdateNotificationHelper.progressDialog == null)
    {
      Display display = this.activity.getWindowManager().getDefaultDisplay();
      Dialog dialog = new OnlineUpdateNotificationHelper$2$1(this, this.activity, R.style.hlsc_qii_progress_dialog);
      Window window = dialog.getWindow();
      window.setBackgroundDrawableResource(17170445);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // The window takes the full display size.
      layoutParams.height = display.getHeight();
      layoutParams.width = display.getWidth();
      window.setAttributes(layoutParams);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      View view = LinearLayout.inflate(this.activity, R.layout.hlsc_qii_progress_dialog, null);
      TextView messageView = (TextView)view.findViewById(R.id.qii_msg_loadding_clew);
      if (!TextUtils.isEmpty(this.message))
        messageView.setText(this.message);
      view.findViewById(R.id.loading_img).startAnimation(AnimationUtils.loadAnimation(this.appContext, R.anim.hlsc_loading_animation));
      // The content is the display width minus 20 wide.
      dialog.addContentView(view, new LinearLayout.LayoutParams(-20 + display.getWidth(), -1));
      // Stored before show so that dismissProgress can find it.
      OnlineUpdateNotificationHelper.progressDialog = dialog;
      dialog.show();
    }
  }
}
