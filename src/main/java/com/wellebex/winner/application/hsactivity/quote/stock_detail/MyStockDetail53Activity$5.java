/*
 * Handles taps on the detail screen's bottom tabs by moving the activity's pager to the matching
 * page and marking that tab as selected. Each tab case reads and writes the activity's fields
 * directly. It calls setTopTitleStyle and resetbottom, sets the pager item and currentPosition to
 * the same index, then colours and selects its own button. The index a tab uses depends on the
 * stock-type checks in Tool. F10 and trade taps can instead show a toast and leave the page as it
 * was.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

class MyStockDetail53Activity$5
  implements View.OnClickListener
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$5(MyStockDetail53Activity detailActivity)
  {
    this.activity = detailActivity;
  }

  @Override
  public void onClick(View view)
  {
    // Cleared on every tap, and only the logged-in trade path below sets it back to true, so
    // leaving the trade page drops trade keyboard mode.
    MySoftKeyBoard.isTradeKeyboard = false;
    // Where there is no F10 page, the following pages sit one index lower.
    switch (view.getId())
    {
    case R.id.bottom_Kline:
      this.activity.setTopTitleStyle();
      // A tap on the K-line tab while it is already selected and the flag is set asks for the
      // chart transform, but only when the is_need_k_line_switch config is true. Any other tap
      // just sets the flag, so the first tap switches pages and a later tap on the same tab
      // transforms.
      if ((this.activity.isKLineNeedTransfor) && (this.activity.bottom_Kline.isSelected()))
      {
        if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_need_k_line_switch"))
          this.activity.transformKline();
      }
      else
        this.activity.isKLineNeedTransfor = true;
      MobclickAgentUtils.recordEvent(this.activity, "quote_K_line");
      this.activity.resetbottom();
      // With an F10 page the items run 0 F10, 1 trade data, 2 minute trend, 3 K-line, 4 trade.
      // Continuous contracts (except on the yaqhhq client), overseas futures and overseas
      // contracts drop F10, so for example an overseas futures code puts K-line on item 2.
      if (((Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo())) && (!Tool.getClientType().equals("yaqhhq"))) || (Tool.isOverseasFutures(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)) || (Tool.isOverseasContract(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)))
      {
        this.activity.customViewpager.setCurrentItem(2);
        this.activity.currentPosition = 2;
      }
      else
      {
        this.activity.customViewpager.setCurrentItem(3);
        this.activity.currentPosition = 3;
      }
      this.activity.isShowTranferBtn();
      // Every tab marks itself with this same colour value when it becomes the selected one.
      this.activity.bottom_Kline.setTextColor(-1363127);
      this.activity.bottom_Kline.setSelected(true);
      break;
    case R.id.bottom_fenshi:
      this.activity.setTopTitleStyle();
      MobclickAgentUtils.recordEvent(this.activity, "quote_minute_trend");
      this.activity.resetbottom();
      // Uses the same three checks as the K-line case, giving item 1 without F10 and item 2 with
      // it.
      if (((Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo())) && (!Tool.getClientType().equals("yaqhhq"))) || (Tool.isOverseasFutures(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)) || (Tool.isOverseasContract(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)))
      {
        this.activity.customViewpager.setCurrentItem(1);
        this.activity.currentPosition = 1;
      }
      else
      {
        this.activity.customViewpager.setCurrentItem(2);
        this.activity.currentPosition = 2;
      }
      this.activity.isShowTranferBtn();
      this.activity.bottom_fenshi.setTextColor(-1363127);
      this.activity.bottom_fenshi.setSelected(true);
      break;
    case R.id.bottom_news:
      // The event is recorded before any check, so a refused tap is still counted.
      MobclickAgentUtils.recordEvent(this.activity, "quote_f10");
      this.activity.setTopTitleStyle();
      // Returns before resetbottom, so the tab that was already selected stays selected.
      if ((Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo())) && (!Tool.getClientType().equals("yaqhhq")))
      {
        Tool.showToast("连续合约没有F10!");
        return;
      }
      if (Tool.hasF10(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().getStockTypeCode()))
      {
        this.activity.resetbottom();
        this.activity.customViewpager.setCurrentItem(0);
        this.activity.currentPosition = 0;
        this.activity.bottom_news.setTextColor(-1363127);
        this.activity.bottom_news.setSelected(true);
        break;
      }
      // Even without Tool.hasF10, page 0 opens for any stock that is neither overseas futures nor
      // an overseas contract. Only those two kinds reach the toasts below, and the gold-exchange
      // check picks the message.
      if ((!Tool.isOverseasFutures(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)) && (!Tool.isOverseasContract(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)))
      {
        this.activity.resetbottom();
        this.activity.customViewpager.setCurrentItem(0);
        this.activity.currentPosition = 0;
        this.activity.bottom_news.setTextColor(-1363127);
        this.activity.bottom_news.setSelected(true);
        break;
      }
      if (Tool.isGoldExchange(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode))
      {
        Tool.showToast("黄金交易所合约暂不支持F10");
        break;
      }
      Tool.showToast("国外期货暂不支持F10");
      break;
    case R.id.bottom_pankou:
      this.activity.setTopTitleStyle();
      MobclickAgentUtils.recordEvent(this.activity, "quote_trade_data");
      this.activity.resetbottom();
      if (((Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo())) && (!Tool.getClientType().equals("yaqhhq"))) || (Tool.isOverseasFutures(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)) || (Tool.isOverseasContract(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)))
      {
        this.activity.customViewpager.setCurrentItem(0);
        this.activity.currentPosition = 0;
      }
      else
      {
        this.activity.customViewpager.setCurrentItem(1);
        this.activity.currentPosition = 1;
      }
      this.activity.isShowTranferBtn();
      this.activity.bottom_pankou.setTextColor(-1363127);
      this.activity.bottom_pankou.setSelected(true);
      break;
    case R.id.bottom_trade:
      MobclickAgentUtils.recordEvent(this.activity, "quote_trade");
      // Unlike the page-index checks, this refusal applies to continuous contracts on every client
      // type, yaqhhq included.
      if (Tool.isContinuousContract(((MyStockDetail53Activity)this.activity).mStock.getCodeInfo()))
      {
        Tool.showToast("连续合约不允许下单委托");
        return;
      }
      if ((Tool.isOverseasFutures(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)) || (Tool.isOverseasContract(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode)))
      {
        if (Tool.isGoldExchange(((MyStockDetail53Activity)this.activity).mStock.getmCodeInfoNew().stockTypeCode))
        {
          Tool.showToast("黄金交易所合约不支持交易");
          return;
        }
        Tool.showToast("国外期货不支持交易");
        return;
      }
      // A second tap while the trade page is already showing does nothing more.
      if (4 == this.activity.currentPosition)
        return;
      this.activity.isShowTranferBtn();
      // Only a logged-in trade session shows page 4 directly. Otherwise the tap is kept in
      // isClick_bottom_trade and button_jump is called with 4.
      if (WinnerApplication.getInstance().getTradeManager().isLoggedIn())
      {
        MySoftKeyBoard.isTradeKeyboard = true;
        this.activity.customViewpager.setCurrentItem(4);
        this.activity.currentPosition = 4;
        // futureTradeView may not exist yet, in which case the refresh restart is skipped.
        if (this.activity.futureTradeView != null)
          this.activity.futureTradeView.restartRefresh();
        this.activity.bottom_trade.setTextColor(-1363127);
        this.activity.bottom_trade.setSelected(true);
        break;
      }
      this.activity.isClick_bottom_trade = true;
      this.activity.button_jump(4);
      break;
    default:
      break;
    }
  }
}
