/*
 * Listener on the detail screen's ViewPager that keeps the activity's toolbar, title, bottom tabs
 * and trade views in step with the page shown. onPageScrolled and onPageScrollStateChanged store
 * the pixel offset and the last scroll state in activity fields, and use them to spot a drag that
 * ends where it began. When that happens on the last page the pager jumps to the first, and on the
 * first page it jumps to the last. onPageSelected shifts the pager index up by one for some stock
 * types, so its switch picks the page's setup (F10, order book, time-share, K-line, order). It
 * then may shift the index back down and stores the result in currentPosition and the static
 * mPageNum.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.Calendar;

class MyStockDetail53Activity$18 implements ViewPager.OnPageChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$18(MyStockDetail53Activity activity) { this.activity = activity; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stores the pixel offset, not a page index; it is 0 only when the pager rests exactly on
        // a page, which onPageScrollStateChanged relies on.
        activity.curPage = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        // Bottom tabs and title style are reset first, so the case below that highlights the
        // selected tab is not undone.
        activity.resetbottom();
        activity.setTopTitleStyle();
        activity.findViewById(R.id.activity_layout).setBackgroundColor(ColorUtils.getHighlightBgColor());
        // The soft-keyboard flag is cleared on every page change; only the order page sets it
        // again, and only when futureTradeView exists.
        MySoftKeyBoard.isDisplayed = false;


        if (TopManager.getInstance().getTopView() != null) {
            TopManager.getInstance().getTopView().setVisibility(View.GONE);
            TopManager.getInstance().getTopView().clearAnimation();
        }

        // Tested on the raw pager index, before the shift below: the trade view is paused on any
        // other index, and on index 4 the quick buy/sell keyboard is closed and its button icon
        // reset.
        if (pageIndex != 4) {
            if (null != activity.futureTradeView) {
                activity.futureTradeView.onPause();
            }
        } else {
            if (null != activity.mFastBuySellKeyBoardView) {
                activity.mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
                activity.mFastBuySellKeyBoardView.dismiss();
                activity.fastbuy.setImageResource(ColorUtils.getFastBuyRes());
            }
        }

        // For Hong Kong stocks (unless the app flag is "yaqhhq"), funds, and any non-futures type,
        // the index is raised by one. For example, selecting pager index 1 for a stock runs case
        // 2, the time-share setup. Only the unshifted path registers gesture switching between
        // activities.
        if ((((Tool.isHkMarket(activity.mStock.getCodeInfo()) && !Tool.getAppFlag().equals("yaqhhq")) || Tool.isFund(activity.mStock.getmCodeInfoNew().stockTypeCode) || !Tool.isFutureType(activity.mStock.getmCodeInfoNew().getStockTypeCode())))) {
            pageIndex++;
        } else {
            activity.registerGestureChangeActivity();
        }

        // The popup window is rebuilt on every page change, before any case sets up its buttons.
        activity.initPopuptWindow();
        switch (pageIndex) {
            case 0://F10
                // If the K-line time bar is open, it is closed, its button icon restored and the
                // bottom bar shown again; cases 1, 2 and 4 repeat this, while case 3 leaves the
                // bar as it is.
                if (activity.isShowBottomKlineTime) {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
                    activity.bottom_bar.setVisibility(View.VISIBLE);

                    activity.isShowBottomKlineTime = false;
                }

                // For Hong Kong stocks without the "yaqhhq" flag, page 0 loads K-line data and
                // shows K-line controls in place of F10.
                if ((Tool.isHkMarket(activity.mStock.getCodeInfo()) && !Tool.getAppFlag().equals("yaqhhq"))) {
                    activity.titleChild.setText(activity.lastKlineDate);
                    activity.requestKlineData();
                    // The same colour constant marks the selected bottom tab in every case.
                    activity.bottom_Kline.setTextColor(-1363127);
                    activity.bottom_Kline.setSelected(true);
                    activity.kTimeButton.setVisibility(View.VISIBLE);
                    activity.hxbutton.setVisibility(View.GONE);
                    activity.fastbuy.setVisibility(View.VISIBLE);
                } else {
                    activity.setF10Data();
                    // With the "yaqhhq" flag this page reloads the F10 view, shows its button and
                    // turns off gesture switching between activities.
                    if ("yaqhhq".equals(Tool.getAppFlag())) {
                        activity.titleChild.setText("资讯");
                        activity.f10view.reLoad();
                        activity.f10button.setVisibility(View.VISIBLE);
                        activity.unRegisterGestureChangeActivity();
                    } else {
                        activity.titleChild.setText("F10");
                        activity.f10button.setVisibility(View.GONE);
                    }
                    activity.moreBtn.setVisibility(View.GONE);
                    activity.transferBtn.setVisibility(View.GONE);
                    activity.bottom_news.setTextColor(-1363127);
                    activity.bottom_news.setSelected(true);
                    activity.kTimeButton.setVisibility(View.GONE);
                    activity.hxbutton.setVisibility(View.GONE);
                    activity.fastbuy.setVisibility(View.GONE);
                }
                activity.moreBtn.setVisibility(View.GONE);
                activity.refreshBtn.setVisibility(View.GONE);
                break;
            case 1://盘口
                if (activity.isShowBottomKlineTime) {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
                    activity.bottom_bar.setVisibility(View.VISIBLE);
                    activity.isShowBottomKlineTime = false;
                }
                activity.titleChild.setText("详细报价");
                activity.f10button.setVisibility(View.GONE);
                // The order book is refreshed only while it is showing, but it takes focus either
                // way.
                if (activity.panKouMingxi.isShowing())
                    activity.panKouMingxi.updateQuote(activity.mStock);
                activity.panKouMingxi.requestFocus();
                activity.moreBtn.setVisibility(View.VISIBLE);
                activity.refreshBtn.setVisibility(View.GONE);
                activity.bottom_pankou.setTextColor(-1363127);
                activity.bottom_pankou.setSelected(true);
                activity.kTimeButton.setVisibility(View.GONE);
                activity.hxbutton.setVisibility(View.GONE);
                activity.fastbuy.setVisibility(View.VISIBLE);
                activity.currentPosition = 1;
                activity.isShowTranferBtn();
                break;
            case 2://分时
                activity.f10button.setVisibility(View.GONE);
                if (activity.isShowBottomKlineTime) {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
                    activity.bottom_bar.setVisibility(View.VISIBLE);

                    activity.isShowBottomKlineTime = false;
                }

                activity.titleChild.setText("分时图");
                activity.requestTrendData();
                activity.moreBtn.setVisibility(View.VISIBLE);
                activity.refreshBtn.setVisibility(View.GONE);
                activity.bottom_fenshi.setTextColor(-1363127);
                activity.bottom_fenshi.setSelected(true);
                activity.kTimeButton.setVisibility(View.GONE);
                // The draw-line button appears only when the "drawline_url" config value is
                // non-empty, and it is hidden again for indexes.
                if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getValue("drawline_url"))) {
                    activity.hxbutton.setVisibility(View.VISIBLE);
                } else {
                    activity.hxbutton.setVisibility(View.GONE);
                }
                activity.fastbuy.setVisibility(View.VISIBLE);
                if (Tool.isIndex(activity.mStock.getCodeType())) {
                    activity.hxbutton.setVisibility(View.GONE);
                }
                activity.isShowTranferBtn();
                break;
            case 3://K线
                activity.titleChild.setText(activity.lastKlineDate);
                activity.requestKlineData();
                activity.f10button.setVisibility(View.GONE);
                activity.moreBtn.setVisibility(View.VISIBLE);
                activity.refreshBtn.setVisibility(View.GONE);
                activity.bottom_Kline.setTextColor(-1363127);
                activity.bottom_Kline.setSelected(true);
                activity.kTimeButton.setVisibility(View.VISIBLE);
                activity.hxbutton.setVisibility(View.GONE);
                activity.fastbuy.setVisibility(View.VISIBLE);
                activity.isShowTranferBtn();
                break;
            case 4://下单
                activity.f10button.setVisibility(View.GONE);
                if (activity.isShowBottomKlineTime) {
                    activity.bottomView.setVisibility(View.GONE);
                    activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
                    activity.bottom_bar.setVisibility(View.VISIBLE);

                    activity.isShowBottomKlineTime = false;
                }
                activity.moreBtn.setVisibility(View.VISIBLE);
                activity.refreshBtn.setVisibility(View.VISIBLE);
                activity.kTimeButton.setVisibility(View.GONE);
                activity.hxbutton.setVisibility(View.GONE);
                activity.fastbuy.setVisibility(View.GONE);
                activity.transferBtn.setVisibility(View.GONE);
                activity.titleChild.setText("下单");

                activity.bottom_trade.setTextColor(-1363127);
                activity.bottom_trade.setSelected(true);

                // Entering the order page hands the current stock to the trade view and resumes
                // it; leaving the page pauses it at the start of this method.
                if (activity.futureTradeView != null) {
                    MySoftKeyBoard.isDisplayed = true;
                    activity.futureTradeView.onStockSelected(activity.mStock);
                    activity.futureTradeView.onResume();
                }

                break;
            default:
                break;
        }

        // The click time moves forward only if more than 500 ms have passed, and never on shifted
        // pages 0 and 4.
        long time = Calendar.getInstance().getTimeInMillis();
        if ((time - activity.last_Click_Time) > 500 && pageIndex != 0 && pageIndex != 4) {
            activity.last_Click_Time = time;
        }

        // The index is lowered again for Hong Kong stocks without the flag, or for non-stock
        // codes, unless the stock is an option. For example, a non-futures, non-stock, non-option
        // code on pager index 1 goes 1 → 2 → 1; when only the raise applies, the stored position
        // is one above the pager index.
        if ((Tool.isHkMarket(activity.mStock.getCodeInfo()) && !Tool.getAppFlag().equals("yaqhhq") ||
                !Tool.isStockCode(activity.mStock.getCodeInfo()))
                && !Tool.isOption(activity.mStock.getStockTypeCode())) {
            pageIndex--;
        }
        activity.currentPosition = pageIndex;
        MyStockDetail53Activity.mPageNum = activity.currentPosition;
        // Any page other than 0 sets F10View.isF10Ok; this method never clears it.
        if (MyStockDetail53Activity.mPageNum != 0) {
            F10View.isF10Ok = true;
        }
        activity.setTransferVisibility();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 then 0 is the ViewPager moving from dragging to idle; with a zero offset this
        // marks a drag that ended on the same page. That ending wraps the last page to the first
        // and the first page to the last, without animation.
        if (activity.preState == 1 && state == 0 && activity.curPage == 0) {
            if (activity.currentPosition == activity.customViewpager.getAdapter().getCount() - 1) {
                activity.customViewpager.setCurrentItem(0, false);
            } else if (activity.currentPosition == activity.customViewpager.getAdapter().getCount() - 1) {
                activity.customViewpager.setCurrentItem(0, false);
            } else if (activity.currentPosition == 0) {

                activity.isShowTranferBtn();
                if (activity.currentPosition == 0 && Tool.isHkMarket(activity.mStock.getCodeInfo()) && !Tool.getAppFlag().equals("yaqhhq")) {
                    activity.customViewpager.setCurrentItem(activity.customViewpager.getAdapter().getCount() - 1, false);
                } else {
                    activity.customViewpager.setCurrentItem(activity.customViewpager.getAdapter().getCount() - 1, false);
                }
            }
        }
        // The state is saved so the next call can tell that a drag has just ended.
        activity.preState = state;
    }

}
