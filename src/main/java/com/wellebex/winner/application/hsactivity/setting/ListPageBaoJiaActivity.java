/*
 * Shows a settings screen where four list-page indicators are switched on or off, each with a
 * label and an icon. The state lives in the runtime config as a number whose parity means
 * selected, mirrored in four int counters that the click listener ListPageBaoJiaActivity$1 bumps.
 * onWellebexCreate binds the views, loads the counters from the config and calls Myinit, which
 * paints each label and icon from its counter's parity.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.TaskStackBuilder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.ArrayList;

public class ListPageBaoJiaActivity
  extends AbstractActivity
{
  /**
   * Counters are package-visible so the click listener can change them; only the value mod 2
   * matters, e.g. 3 and 5 both mean selected.
   */
  int cangcha;
  private ImageView cangchaIv;
  private TextView cangchaTv;
  /**
   * Read once at construction from the param config; the value "1" switches the highlight colour
   * in Myinit.
   */
  private String app_theme_style = WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style");
  int chicang;
  private ImageView chicangIv;
  private TextView chicangTv;
  int deal;
  private ImageView dealIv;
  private TextView dealTv;
  /**
   * Created during construction with this activity, before any view exists; onWellebexCreate
   * attaches it to the four labels.
   */
  View.OnClickListener mOnclicklistener = new ListPageBaoJiaActivity$1(this);
  private ImageView rizengIv;
  private TextView rizengTv;
  int rizheng;
  
  /**
   * Gives all four labels the _333333 colour and hides all four icons; 8 is View.GONE.
   */
  private void resetBackground()
  {
    this.chicangTv.setTextColor(getResources().getColor(R.color._333333));
    this.dealTv.setTextColor(getResources().getColor(R.color._333333));
    this.rizengTv.setTextColor(getResources().getColor(R.color._333333));
    this.cangchaTv.setTextColor(getResources().getColor(R.color._333333));
    this.chicangIv.setVisibility(8);
    this.dealIv.setVisibility(8);
    this.rizengIv.setVisibility(8);
    this.cangchaIv.setVisibility(8);
  }
  
  // Number of indicators currently selected (an odd stored value means selected)
  public int count()
  {
    // The labels are only counted, never returned, so the result is 0 to 4; it reads the stored
    // config rather than the counters, so a counter change shows here only after its config value
    // is written.
    ArrayList selected = new ArrayList();
    if (WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_chicang") % 2 == 1) {
      selected.add("持仓量");
    }
    if (WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_deal") % 2 == 1) {
      selected.add("成交量");
    }
    if (WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_rizang") % 2 == 1) {
      selected.add("日增仓");
    }
    if (WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_cangcha") % 2 == 1) {
      selected.add("仓差幅");
    }
    return selected.size();
  }
  
  final void Myinit()
  {
    // Everything starts cleared, then each odd counter relights its label and shows its icon, 0
    // being View.VISIBLE.
    resetBackground();
    if (this.chicang % 2 == 1)
    {
      this.chicangTv.setTextColor(getResources().getColor(R.color._EB3349));
      // Theme style "1" replaces the _EB3349 colour just set with _3491f6; any other value,
      // including null, keeps _EB3349.
      if ("1".equals(this.app_theme_style)) {
        this.chicangTv.setTextColor(getResources().getColor(R.color._3491f6));
      }
      this.chicangIv.setVisibility(0);
    }
    else
    {
      this.chicangTv.setTextColor(getResources().getColor(R.color._333333));
      this.chicangIv.setVisibility(8);
    }
    if (this.deal % 2 == 1)
    {
      this.dealTv.setTextColor(getResources().getColor(R.color._EB3349));
      if ("1".equals(this.app_theme_style)) {
        this.dealTv.setTextColor(getResources().getColor(R.color._3491f6));
      }
      this.dealIv.setVisibility(0);
    }
    else
    {
      this.dealTv.setTextColor(getResources().getColor(R.color._333333));
      this.dealIv.setVisibility(8);
    }
    if (this.rizheng % 2 == 1)
    {
      this.rizengTv.setTextColor(getResources().getColor(R.color._EB3349));
      if ("1".equals(this.app_theme_style)) {
        this.rizengTv.setTextColor(getResources().getColor(R.color._3491f6));
      }
      this.rizengIv.setVisibility(0);
    }
    else
    {
      this.rizengTv.setTextColor(getResources().getColor(R.color._333333));
      this.rizengIv.setVisibility(8);
    }
    if (this.cangcha % 2 == 1)
    {
      this.cangchaTv.setTextColor(getResources().getColor(R.color._EB3349));
      if ("1".equals(this.app_theme_style)) {
        this.cangchaTv.setTextColor(getResources().getColor(R.color._3491f6));
      }
      this.cangchaIv.setVisibility(0);
    }
    else
    {
      this.cangchaTv.setTextColor(getResources().getColor(R.color._333333));
      this.cangchaIv.setVisibility(8);
    }
  }
  
  @Override
  protected boolean isNeedTopJiange()
  {
    return true;
  }
  
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    // Views are looked up and stored before Myinit runs, since Myinit dereferences every label and
    // icon field.
    setContentView(R.layout.list_page_baojia_set);
    this.chicangTv = ((TextView)findViewById(R.id.set_chicang_tv));
    this.chicangTv.setOnClickListener(this.mOnclicklistener);
    this.dealTv = ((TextView)findViewById(R.id.set_deal_tv));
    this.dealTv.setOnClickListener(this.mOnclicklistener);
    this.rizengTv = ((TextView)findViewById(R.id.set_rizeng_tv));
    this.rizengTv.setOnClickListener(this.mOnclicklistener);
    this.cangchaTv = ((TextView)findViewById(R.id.set_cangcha_tv));
    this.cangchaTv.setOnClickListener(this.mOnclicklistener);
    this.chicangIv = ((ImageView)findViewById(R.id.set_chicang_iv));
    this.dealIv = ((ImageView)findViewById(R.id.set_deal_iv));
    this.rizengIv = ((ImageView)findViewById(R.id.set_rizeng_iv));
    this.cangchaIv = ((ImageView)findViewById(R.id.set_cangcha_iv));
    // Counters start from the stored values, so selections persist across visits; rizheng reads
    // the key list_page_set_rizang, the same key the listener writes.
    this.chicang = WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_chicang");
    this.deal = WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_deal");
    this.rizheng = WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_rizang");
    this.cangcha = WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("list_page_set_cangcha");
    Myinit();
  }
  
  @Override
  public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {}
}
