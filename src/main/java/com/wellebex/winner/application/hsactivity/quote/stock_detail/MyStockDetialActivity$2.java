package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.tools.Tool;

class MyStockDetialActivity$2
  implements ViewPager.OnPageChangeListener
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$2(MyStockDetialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // The last pixel offset; 0 means the pager rests on a page boundary.
    this.activity.curPage = positionOffsetPixels;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    // A drag (state 1) that falls straight to idle (state 0) with no offset moved no page, so it
    // is turned into a jump to the other end.
    if ((this.activity.preState == 1) && (state == 0) && (this.activity.curPage == 0))
    {
      if ((this.activity.currentPosition == -1 + this.activity.customViewpager.getAdapter().getCount()) && (Tool.isContinuousContract(this.activity.mStock.getCodeInfo())))
      {
        // For continuous contracts a drag past the order page, the last raw index, lands on index
        // 1, the time chart, not on index 0.
        this.activity.customViewpager.setCurrentItem(1, false);
      }
      else if (this.activity.currentPosition == -1 + this.activity.customViewpager.getAdapter().getCount())
      {
        // Ordinary stocks wrap from the last page to F10 at 0 and hide the transfer button, as the
        // F10 case below also does.
        this.activity.customViewpager.setCurrentItem(0, false);
        this.activity.transferBtn.setVisibility(8);
      }
      else if (this.activity.currentPosition == 0)
      {
        // A drag before page 0 sets the transfer button from stock support, hiding it only if the
        // stock is unsupported and lacks matching new code info, then jumps to the last raw index,
        // count - 1.
        if ((!Tool.isStockSupported(this.activity.mStock)) && ((this.activity.mStock.getmCodeInfoNew() == null) || (!Tool.isStockTypeMatched(this.activity.mStock.getmCodeInfoNew().getStockTypeCode(), this.activity.mStock.getCode()))))
          this.activity.transferBtn.setVisibility(8);
        else
          this.activity.transferBtn.setVisibility(0);
        if ((this.activity.currentPosition == 0) && (Tool.isContinuousContract(this.activity.mStock.getCodeInfo())))
          this.activity.customViewpager.setCurrentItem(-1 + this.activity.customViewpager.getAdapter().getCount(), false);
        else
          this.activity.customViewpager.setCurrentItem(-1 + this.activity.customViewpager.getAdapter().getCount(), false);
      }
    }
    // Kept on every call so the next state change compares against it.
    this.activity.preState = state;
  }

  @Override
  public void onPageSelected(int position)
  {
    this.activity.resetbottom();
    // Gesture switching is registered first on every selection, and the ordinary F10 case later
    // unregisters it, so the order of these calls decides how the F10 page behaves.
    this.activity.registerGestureChangeActivity();
    // Raw page 0 skips this; for ordinary stocks the F10 case below hides the button.
    if (position != 0)
    {
      if ((!Tool.isStockSupported(this.activity.mStock)) && ((this.activity.mStock.getmCodeInfoNew() == null) || (!Tool.isStockTypeMatched(this.activity.mStock.getmCodeInfoNew().getStockTypeCode(), this.activity.mStock.getCode()))))
        this.activity.transferBtn.setVisibility(8);
      else
        this.activity.transferBtn.setVisibility(0);
    }
    // The order page is raw 3 for continuous contracts and 4 otherwise, because continuous
    // contracts lack the F10 page at the front.
    int orderPage = Tool.isContinuousContract(this.activity.mStock.getCodeInfo()) ? 3 : 4;
    if (position != orderPage)
    {
      // Any selection other than the order page pauses the trade view and drops its trade state,
      // whichever page was shown before.
      if (this.activity.futureTradeView != null)
      {
        this.activity.futureTradeView.onPause();
        this.activity.futureTradeView.clearTradeState();
      }
    }
    else if (position == orderPage)
    {
      // Entering the order page stops auto push and closes an open fast buy/sell keyboard; the
      // order case below registers auto push again.
      AutoPushUtil.unregisterAutoPush(this.activity);
      if (this.activity.mFastBuySellKeyBoardView != null)
      {
        this.activity.mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
        this.activity.mFastBuySellKeyBoardView.dismiss();
        this.activity.fastbuy.setImageResource(R.drawable.fastbuy);
      }
    }
    // Continuous contracts have no F10 page, so their pages start at the quote page
    if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
    {
      switch (position)
      {
      case 0:
        // The quote page registers no auto push, so push stays as the previous page left it.
        this.activity.moreBtn.setVisibility(0);
        this.activity.titleChild.setText("详细报价");
        this.activity.initPopuptWindow();
        this.activity.bottom_pankou.setTextColor(-3454153);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        break;
      case 1:
        this.activity.moreBtn.setVisibility(0);
        AutoPushUtil.registerAutoPush(this.activity);
        this.activity.titleChild.setText("分时图");
        this.activity.initPopuptWindow();
        this.activity.bottom_fenshi.setTextColor(-3454153);
        this.activity.kTimeButton.setVisibility(8);
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url")))
          this.activity.hxbutton.setVisibility(0);
        else
          this.activity.hxbutton.setVisibility(8);
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url")))
          this.activity.hxbutton.setVisibility(0);
        else
          this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        // Tool.isNoDrawLineCodeType is checked last, so for those code types it overrides the
        // drawline_url setting.
        if (Tool.isNoDrawLineCodeType(this.activity.mStock.getCodeType()))
          this.activity.hxbutton.setVisibility(8);
        break;
      case 2:
        AutoPushUtil.registerAutoPush(this.activity);
        // On the K-line page the header shows lastKlineDate and the K-line time button, and the
        // draw-line button stays hidden.
        this.activity.titleChild.setText(this.activity.lastKlineDate);
        this.activity.initPopuptWindow();
        this.activity.bottom_Kline.setTextColor(-3454153);
        this.activity.moreBtn.setVisibility(0);
        this.activity.kTimeButton.setVisibility(0);
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        break;
      case 3:
        // The order page is index 3 here, so the block above has already closed the fast buy/sell
        // keyboard before onResume runs.
        AutoPushUtil.registerAutoPush(this.activity);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(8);
        this.activity.moreBtn.setVisibility(8);
        this.activity.titleChild.setText("下单");
        this.activity.bottom_trade.setTextColor(-3454153);
        this.activity.initPopuptWindow();
        // Only onResume is called here; the stock is not passed to the trade view.
        if (this.activity.futureTradeView != null)
          this.activity.futureTradeView.onResume();
        break;
      default:
        break;
      }
    }
    else
    {
      // For ordinary stocks page 4 is the order page. Leaving it pauses the trade view. Entering
      // it stops auto push, closes the fast buy/sell keyboard and hides the more button.
      if (position != 4)
      {
        if (this.activity.futureTradeView != null)
        {
          this.activity.futureTradeView.onPause();
          this.activity.futureTradeView.clearTradeState();
        }
      }
      else if (position == 4)
      {
        this.activity.moreBtn.setVisibility(8);
        AutoPushUtil.unregisterAutoPush(this.activity);
        if (this.activity.mFastBuySellKeyBoardView != null)
        {
          this.activity.mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
          this.activity.mFastBuySellKeyBoardView.dismiss();
          this.activity.fastbuy.setImageResource(R.drawable.fastbuy);
        }
      }
      switch (position)
      {
      case 0:
        this.activity.moreBtn.setVisibility(8);
        if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
        {
          AutoPushUtil.registerAutoPush(this.activity);
          this.activity.titleChild.setText(this.activity.lastKlineDate);
          this.activity.initPopuptWindow();
          this.activity.registerGestor();
          this.activity.bottom_Kline.setTextColor(-3454153);
          this.activity.kTimeButton.setVisibility(0);
          this.activity.hxbutton.setVisibility(8);
          this.activity.fastbuy.setVisibility(0);
          break;
        }
        // F10 removes the activity-switching gesture registered at the top of this method; every
        // other ordinary page calls registerGestor instead.
        this.activity.unRegisterGestureChangeActivity();
        this.activity.titleChild.setText("F10");
        this.activity.bottom_news.setTextColor(-3454153);
        this.activity.transferBtn.setVisibility(8);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(8);
        break;
      case 1:
        this.activity.titleChild.setText("详细报价");
        this.activity.registerGestor();
        this.activity.initPopuptWindow();
        this.activity.bottom_pankou.setTextColor(-3454153);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.hxbutton.setVisibility(8);
        this.activity.moreBtn.setVisibility(0);
        this.activity.fastbuy.setVisibility(0);
        break;
      case 2:
        AutoPushUtil.registerAutoPush(this.activity);
        this.activity.titleChild.setText("分时图");
        this.activity.registerGestor();
        this.activity.initPopuptWindow();
        this.activity.bottom_fenshi.setTextColor(-3454153);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.moreBtn.setVisibility(0);
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url")))
          this.activity.hxbutton.setVisibility(0);
        else
          this.activity.hxbutton.setVisibility(8);
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url")))
          this.activity.hxbutton.setVisibility(0);
        else
          this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        // Checked last, so for those code types it overrides the drawline_url setting.
        if (Tool.isNoDrawLineCodeType(this.activity.mStock.getCodeType()))
          this.activity.hxbutton.setVisibility(8);
        break;
      case 3:
        AutoPushUtil.registerAutoPush(this.activity);
        this.activity.titleChild.setText(this.activity.lastKlineDate);
        this.activity.registerGestor();
        this.activity.initPopuptWindow();
        this.activity.bottom_Kline.setTextColor(-3454153);
        this.activity.moreBtn.setVisibility(0);
        this.activity.kTimeButton.setVisibility(0);
        this.activity.hxbutton.setVisibility(8);
        // This check replaces the hide above, so on the ordinary K-line page the draw-line button
        // shows whenever drawline_url is non-empty, with no code-type check.
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url")))
          this.activity.hxbutton.setVisibility(0);
        else
          this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        break;
      case 4:
        // Auto push was unregistered above for this page and is registered again here before the
        // trade view resumes.
        AutoPushUtil.registerAutoPush(this.activity);
        this.activity.moreBtn.setVisibility(8);
        this.activity.kTimeButton.setVisibility(8);
        this.activity.registerGestor();
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(8);
        this.activity.titleChild.setText("下单");
        this.activity.bottom_trade.setTextColor(-3454153);
        this.activity.initPopuptWindow();
        if (this.activity.futureTradeView != null)
          this.activity.futureTradeView.onResume();
        break;
      default:
        break;
      }
    }
    // Stores the raw index, which the drag-wrap checks compare with 0 and count - 1.
    this.activity.currentPosition = position;
    MyStockDetialActivity.mPageNum = position;
    // Any page but raw 0 sets F10View.isF10Ok. For continuous contracts raw 0 is the quote page,
    // so that page does not set it.
    if (MyStockDetialActivity.mPageNum != 0)
      F10View.isF10Ok = true;
  }
}
