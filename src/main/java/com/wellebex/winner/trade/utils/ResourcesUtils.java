/*
 * Loads drawables from the application's resources, which are fetched once, when the class is
 * first initialized.
 */
package com.wellebex.winner.trade.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.wellebex.winner.application.base.WinnerApplication;

public class ResourcesUtils
{
  static Resources resources = WinnerApplication.getInstance().getResources();

  public static Drawable loadDrawable(int resId)
  {
    return resources.getDrawable(resId);
  }
}
