package com.wellebex.winner.application.hsactivity.setting;

import android.text.Editable;

import com.wellebex.winner.application.hsactivity.base.function.TextViewWatcher;
import com.wellebex.winner.tools.Tool;

/**
 * Keeps maValue2 from showing an empty value or a leading zero.
 */
class KlineSetActivity$68
  extends TextViewWatcher
{
  final KlineSetActivity activity;
  
  KlineSetActivity$68(KlineSetActivity paramKlineSetActivity, int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
    this.activity = paramKlineSetActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // An empty field becomes "0" with the caret after the digit.
    if ((paramEditable == null) || (Tool.isEmpty(paramEditable.toString())))
    {
      this.activity.maValue2.setText("0");
      this.activity.maValue2.setSelection(1);
    }
    // One leading zero is dropped once a digit follows, e.g. "05" becomes "5".
    if ((paramEditable != null) && (paramEditable.toString().startsWith("0")) && (paramEditable.toString().length() > 1))
    {
      String str = paramEditable.toString().substring(1);
      this.activity.maValue2.setText(str);
      this.activity.maValue2.setSelection(str.length());
    }
  }
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Only while currentPosition is 1, a value above 120 cuts back the text of maValue2.
    if ((!Tool.isEmpty(paramCharSequence.toString())) && (this.activity.currentPosition == 1) && (Integer.parseInt(paramCharSequence.toString()) > 120))
    {
      paramCharSequence = paramCharSequence.toString().substring(paramInt2, paramInt1);
      this.activity.maValue2.setText(paramCharSequence.toString().substring(paramInt2, paramInt1));
      this.activity.maValue2.setSelection(paramCharSequence.length());
    }
  }
}
