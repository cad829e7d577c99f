/*
 * Listens to the detail ViewPager and keeps the activity's header, bottom tabs and buttons in step
 * with the page shown, and turns a drag past either end into a jump to the other end.
 * onPageScrolled records the pixel offset in curPage, which onPageScrollStateChanged reads
 * together with preState to spot a drag that ended without moving. onPageSelected shifts the index
 * by one for continuous contracts, so currentPosition and mPageNum hold that logical index rather
 * than the pager's raw one, and the wrap checks compare against it.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.tools.Tool;

class MyStockDetialActivity$14
  implements ViewPager.OnPageChangeListener
{
  final MyStockDetialActivity activity;

  MyStockDetialActivity$14(MyStockDetialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // The offset is 0 whenever the pager rests on a page boundary.
    this.activity.curPage = positionOffsetPixels;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    // State 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; going straight from dragging to
    // idle with no offset means the drag moved no page, and the branches below treat it as a
    // request to jump to the other end.
    if ((this.activity.preState == 1) && (state == 0) && (this.activity.curPage == 0))
    {
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
      {
        // For continuous contracts currentPosition is the raw index plus one; with a count of 4,
        // raw page 3 is stored as 4, matches this test and jumps back to raw 0.
        if (this.activity.currentPosition == this.activity.customViewpager.getAdapter().getCount())
        {
          this.activity.customViewpager.setCurrentItem(0, false);
        }
        else if (this.activity.currentPosition == -2 + this.activity.customViewpager.getAdapter().getCount())
        {
          // With a count of 4 this matches stored 2, which is raw page 1, and requests index 4,
          // one past the last raw index 3.
          this.activity.customViewpager.setCurrentItem(this.activity.customViewpager.getAdapter().getCount(), false);
          if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
            this.activity.transferBtn.setVisibility(0);
          else
            this.activity.transferBtn.setVisibility(8);
        }
      }
      else if (this.activity.currentPosition == -1 + this.activity.customViewpager.getAdapter().getCount())
      {
        // Ordinary stocks: a drag past the last page, for example index 4 of 5, jumps to page 0
        // without animation because of the false argument.
        this.activity.customViewpager.setCurrentItem(0, false);
      }
      else if (this.activity.currentPosition == -1 + this.activity.customViewpager.getAdapter().getCount())
      {
        this.activity.customViewpager.setCurrentItem(0, false);
        this.activity.transferBtn.setVisibility(8);
      }
      else if (this.activity.currentPosition == 0)
      {
        // The transfer button is hidden only when Tool.isStockSupported fails and the stock has no
        // new code info or a stock-type mismatch; the null test comes first, so getStockTypeCode
        // is never called on null.
        if ((!Tool.isStockSupported(this.activity.mStock)) && ((this.activity.mStock.getmCodeInfoNew() == null) || (!Tool.isStockTypeMatched(this.activity.mStock.getmCodeInfoNew().getStockTypeCode(), this.activity.mStock.getCode()))))
          this.activity.transferBtn.setVisibility(8);
        else
          this.activity.transferBtn.setVisibility(0);
        // A drag before page 0 then lands on the last raw index, count - 1.
        if ((this.activity.currentPosition == 0) && (Tool.isContinuousContract(this.activity.mStock.getCodeInfo())))
          this.activity.customViewpager.setCurrentItem(-1 + this.activity.customViewpager.getAdapter().getCount(), false);
        else
          this.activity.customViewpager.setCurrentItem(-1 + this.activity.customViewpager.getAdapter().getCount(), false);
      }
    }
    // Saved on every call, including calls that do not wrap, so the next call compares with the
    // real previous state.
    this.activity.preState = state;
  }

  @Override
  public void onPageSelected(int position)
  {
    this.activity.resetbottom();
    // The transfer button can appear only when the is_need_optional config flag is set; then an
    // unsupported stock hides it, and raw items 0 and 4 show it only for continuous contracts.
    if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_need_optional"))
    {
      if ((!Tool.isStockSupported(this.activity.mStock)) && ((this.activity.mStock.getmCodeInfoNew() == null) || (!Tool.isStockTypeMatched(this.activity.mStock.getmCodeInfoNew().getStockTypeCode(), this.activity.mStock.getCode()))))
        this.activity.transferBtn.setVisibility(8);
      else if ((this.activity.customViewpager.getCurrentItem() != 4) && (this.activity.customViewpager.getCurrentItem() != 0))
        this.activity.transferBtn.setVisibility(0);
      else if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
        this.activity.transferBtn.setVisibility(0);
      else
        this.activity.transferBtn.setVisibility(8);
    }
    else
    {
      this.activity.transferBtn.setVisibility(8);
    }
    // Raw page 4 hides the more button and closes any open fast buy/sell keyboard, closing its
    // soft keyboard before dismissing it.
    if ((position == 4) && (position == 4))
    {
      this.activity.moreBtn.setVisibility(8);
      if (this.activity.mFastBuySellKeyBoardView != null)
      {
        this.activity.mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
        this.activity.mFastBuySellKeyBoardView.dismiss();
        this.activity.fastbuy.setImageResource(R.drawable.fastbuy);
      }
    }
    // Continuous contracts have no F10 page, so their pages are shifted by one
    if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
      position++;
    // Auto push is unregistered and registered again on every selection, whichever page is
    // entered.
    AutoPushUtil.unregisterAutoPush(this.activity);
    AutoPushUtil.registerAutoPush(this.activity);
    switch (position)
    {
    case 0:
      // Every case except the K-line page (3) folds away an open K-line time panel: it restores
      // bottom_bar and the kTimeButton icon and clears isShowBottomKlineTime.
      if (this.activity.isShowBottomKlineTime)
      {
        this.activity.bottomView.setVisibility(8);
        this.activity.kTimeButton.setImageResource(R.drawable.klinetime);
        this.activity.bottom_bar.setVisibility(0);
        this.activity.isShowBottomKlineTime = false;
      }
      if (Tool.isContinuousContract(this.activity.mStock.getCodeInfo()))
      {
        this.activity.titleChild.setText(this.activity.lastKlineDate);
        this.activity.initPopuptWindow();
        this.activity.bottom_Kline.setTextColor(-3454153);
        this.activity.kTimeButton.setVisibility(0);
        this.activity.hxbutton.setVisibility(8);
        this.activity.fastbuy.setVisibility(0);
        break;
      }
      // For an ordinary stock, logical 0 is F10, so the title reads F10 and every trade-related
      // button is hidden.
      this.activity.titleChild.setText("F10");
      this.activity.moreBtn.setVisibility(8);
      this.activity.bottom_news.setTextColor(-3454153);
      this.activity.transferBtn.setVisibility(8);
      this.activity.kTimeButton.setVisibility(8);
      this.activity.hxbutton.setVisibility(8);
      this.activity.fastbuy.setVisibility(8);
      break;
    case 1:
      if (this.activity.isShowBottomKlineTime)
      {
        this.activity.bottomView.setVisibility(8);
        this.activity.kTimeButton.setImageResource(R.drawable.klinetime);
        this.activity.bottom_bar.setVisibility(0);
        this.activity.isShowBottomKlineTime = false;
      }
      this.activity.titleChild.setText("详细报价");
      this.activity.initPopuptWindow();
      this.activity.moreBtn.setVisibility(0);
      this.activity.bottom_pankou.setTextColor(-3454153);
      this.activity.kTimeButton.setVisibility(8);
      this.activity.hxbutton.setVisibility(8);
      this.activity.fastbuy.setVisibility(0);
      break;
    case 2:
      if (this.activity.isShowBottomKlineTime)
      {
        this.activity.bottomView.setVisibility(8);
        this.activity.kTimeButton.setImageResource(R.drawable.klinetime);
        this.activity.bottom_bar.setVisibility(0);
        this.activity.isShowBottomKlineTime = false;
      }
      this.activity.titleChild.setText("分时图");
      this.activity.initPopuptWindow();
      this.activity.moreBtn.setVisibility(0);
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
      // This runs after the drawline_url checks, so for code types that Tool.isNoDrawLineCodeType
      // accepts the draw-line button ends hidden whatever the config says.
      if (Tool.isNoDrawLineCodeType(this.activity.mStock.getCodeType()))
        this.activity.hxbutton.setVisibility(8);
      break;
    case 3:
      // The K-line page titles the header with lastKlineDate, the value the dialog dismiss
      // listener copies from titleChild, and it is the only page here that shows kTimeButton.
      this.activity.titleChild.setText(this.activity.lastKlineDate);
      this.activity.initPopuptWindow();
      this.activity.moreBtn.setVisibility(0);
      this.activity.bottom_Kline.setTextColor(-3454153);
      this.activity.kTimeButton.setVisibility(0);
      this.activity.hxbutton.setVisibility(8);
      this.activity.fastbuy.setVisibility(0);
      break;
    case 4:
      if (this.activity.isShowBottomKlineTime)
      {
        this.activity.bottomView.setVisibility(8);
        this.activity.kTimeButton.setImageResource(R.drawable.klinetime);
        this.activity.bottom_bar.setVisibility(0);
        this.activity.isShowBottomKlineTime = false;
      }
      this.activity.moreBtn.setVisibility(8);
      this.activity.kTimeButton.setVisibility(8);
      this.activity.hxbutton.setVisibility(8);
      this.activity.fastbuy.setVisibility(8);
      this.activity.titleChild.setText("下单");
      this.activity.bottom_trade.setTextColor(-3454153);
      this.activity.initPopuptWindow();
      // Entering the order page resumes the trade view and hands it the current stock; the null
      // check skips both steps when there is no trade view.
      if (this.activity.futureTradeView != null)
      {
        this.activity.futureTradeView.onResume();
        this.activity.futureTradeView.onStockSelected(this.activity.mStock);
      }
      break;
    default:
      break;
    }
    // Stores the logical index, so for continuous contracts currentPosition runs from 1 upward,
    // and the wrap checks above compare against that.
    this.activity.currentPosition = position;
    MyStockDetialActivity.mPageNum = position;
    // Any page other than logical 0 sets F10View.isF10Ok; this listener never clears it.
    if (MyStockDetialActivity.mPageNum != 0)
      F10View.isF10Ok = true;
  }
}
