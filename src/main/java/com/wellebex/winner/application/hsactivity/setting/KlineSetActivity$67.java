/*
 * Tidies the text of maValue7 in KlineSetActivity: afterTextChanged refills an empty field and
 * strips a leading zero, and onTextChanged cuts the text back once the value reaches 120 while
 * currentPosition is 1.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.tools.Tool;

class KlineSetActivity$67
  extends TextViewWatcher
{
  final KlineSetActivity activity;
  
  KlineSetActivity$67(KlineSetActivity klineSetActivity, int type, int length)
  {
    super(type, length);
    this.activity = klineSetActivity;
  }
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    if ((editable == null) || (Tool.isEmpty(editable.toString())))
    {
      // Empty or null input becomes "0", with the cursor placed after it.
      this.activity.maValue7.setText("0");
      this.activity.maValue7.setSelection(1);
    }
    if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1))
    {
      // Removes one leading zero, e.g. "06" gives "6"; a lone "0" fails the length check and
      // stays.
      String str = editable.toString().substring(1);
      this.activity.maValue7.setText(str);
      this.activity.maValue7.setSelection(str.length());
    }
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    if ((!Tool.isEmpty(s.toString())) && (this.activity.currentPosition == 1) && (Integer.parseInt(s.toString()) >= 120))
    {
      // Keeps the text from index before up to start; with the >= test, appending '5' to "12"
      // (start 2, before 0) turns "125" into "12", and 120 is cut the same way.
      s = s.toString().substring(before, start);
      this.activity.maValue7.setText(s.toString().substring(before, start));
      this.activity.maValue7.setSelection(s.length());
    }
  }
}
