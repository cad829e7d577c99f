/*
 * Handles taps on the five bottom tabs. Each tap logs an event through MobclickAgentUtils and
 * moves the detail pager to the matching page, one index lower for continuous contracts because
 * they have no F10 page. The F10 and trade tabs are refused with a toast for continuous contracts.
 * The trade tab also needs a logged-in trade session; otherwise it sets isClick_bottom_trade and
 * calls button_jump(0).
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

class MyStockDetialActivity$3
  implements View.OnClickListener
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$3(MyStockDetialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.bottom_Kline:
      this.activity.moreBtn.setVisibility(0);
      MobclickAgentUtils.recordEvent(this.activity, "quote_K_line");
      this.activity.resetbottom();
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
        this.activity.customViewpager.setCurrentItem(2);
      else
        this.activity.customViewpager.setCurrentItem(3);
      // The tab color is set after resetbottom and the page change, so it is the last color this
      // handler applies.
      this.activity.bottom_Kline.setTextColor(-45537);
      break;
    case R.id.bottom_fenshi:
      this.activity.moreBtn.setVisibility(0);
      MobclickAgentUtils.recordEvent(this.activity, "quote_minute_trend");
      this.activity.resetbottom();
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
        this.activity.customViewpager.setCurrentItem(1);
      else
        this.activity.customViewpager.setCurrentItem(2);
      this.activity.bottom_fenshi.setTextColor(-45537);
      break;
    case R.id.bottom_news:
      MobclickAgentUtils.recordEvent(this.activity, "quote_f10");
      // The more button is hidden before the continuous-contract test, so it stays hidden even
      // when the toast returns early without changing page.
      this.activity.moreBtn.setVisibility(8);
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
      {
        Tool.showToast("连续合约没有F10");
        return;
      }
      this.activity.resetbottom();
      this.activity.customViewpager.setCurrentItem(0);
      this.activity.bottom_news.setTextColor(-45537);
      break;
    case R.id.bottom_pankou:
      this.activity.moreBtn.setVisibility(0);
      MobclickAgentUtils.recordEvent(this.activity, "quote_trade_data");
      this.activity.resetbottom();
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
        this.activity.customViewpager.setCurrentItem(0);
      else
        this.activity.customViewpager.setCurrentItem(1);
      this.activity.bottom_pankou.setTextColor(-45537);
      break;
    case R.id.bottom_trade:
      this.activity.moreBtn.setVisibility(8);
      MobclickAgentUtils.recordEvent(this.activity, "quote_trade");
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
      {
        Tool.showToast("连续合约不允许下单委托");
        return;
      }
      this.activity.resetbottom();
      if (WinnerApplication.getInstance().getTradeManager().isLoggedIn())
      {
        // Index 4 is the order page for ordinary stocks, and the current stock is then passed to
        // futureTradeView.
        this.activity.customViewpager.setCurrentItem(4);
        this.activity.futureTradeView.onStockSelected(this.activity.mStock);
        this.activity.bottom_trade.setTextColor(-45537);
        break;
      }
      // When not logged in, the flag records that the trade tab asked for the jump, and
      // button_jump(0) is called instead of changing page.
      this.activity.isClick_bottom_trade = true;
      this.activity.button_jump(0);
      break;
    default:
      break;
    }
  }
}
