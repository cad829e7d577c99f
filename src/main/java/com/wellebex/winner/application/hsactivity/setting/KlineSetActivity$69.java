/*
 * Tidies the text of maValue2 in KlineSetActivity after each edit: an empty field becomes "0" and
 * a leading zero is stripped; onTextChanged is empty, so no upper limit is applied.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.tools.Tool;

class KlineSetActivity$69
  extends TextViewWatcher
{
  final KlineSetActivity activity;
  
  KlineSetActivity$69(KlineSetActivity klineSetActivity, int type, int length)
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
      this.activity.maValue2.setText("0");
      this.activity.maValue2.setSelection(1);
    }
    if ((editable != null) && (editable.toString().startsWith("0")) && (editable.toString().length() > 1))
    {
      // Removes one leading zero, e.g. "07" gives "7"; a lone "0" fails the length check and
      // stays.
      String str = editable.toString().substring(1);
      this.activity.maValue2.setText(str);
      this.activity.maValue2.setSelection(str.length());
    }
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
