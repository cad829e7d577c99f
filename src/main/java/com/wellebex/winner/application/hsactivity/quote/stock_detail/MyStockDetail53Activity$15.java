/*
 * Reacts to a K-line period choice by first restyling every period button, disabling minute and
 * hour periods for stock types where intraday K-lines are turned off. It then highlights the
 * checked button and maps its label to a period resource on the K-line view. Finally it writes a
 * display title and persists it under default_kline_date. The "+" entry opens another screen
 * instead and leaves the title and the saved period unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

class MyStockDetail53Activity$15 implements RadioGroup.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$15(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // i indexes the group's children and i2 indexes datelist; i grows by 2, so entry 2 of
        // datelist is paired with child 4, and every child at an even index must be a RadioButton.
        int i = 0;
        int i2 = 0;
        // The loop runs once per datelist entry, so the group needs at least 2 × size − 1
        // children.
        while (this.activity.datelist.size() > i2) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            // minute and hour periods are greyed out and disabled for these stock types
            if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                // A label containing 分钟 or 小时 counts as an intraday period.
                if (!(this.activity.datelist.get(i2).contains("分钟") || this.activity.datelist.get(i2).contains("小时"))) {
                    rb.setClickable(true);
                    rb.setBackgroundColor(ColorUtils.getTabNormalColor());
                } else {
                    rb.setBackgroundColor(-8355712);
                    rb.setClickable(false);
                }
            } else {
                rb.setClickable(true);
                rb.setBackgroundColor(ColorUtils.getTabNormalColor());
            }
            i += 2;
            i2++;
        }
        // The checked button is highlighted after the loop, so it overrides the normal or disabled
        // colour just set on it.
        RadioButton radio = (RadioButton) this.activity.findViewById(checkedId);
        radio.setBackgroundColor(this.activity.getResources().getColor(R.color._c16c36));
        // The button's tag holds its index into datelist, which gives the label used for the
        // switch.
        String dateBut = this.activity.datelist.get(((Integer) radio.getTag()).intValue());
        switch (dateBut) {
            case "1分钟":
                // For disabled types an intraday choice returns here, before the title update and
                // the config save, so the title and the saved period stay as they were.
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period1Minute);
                break;
            case "3分钟":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period3Minute);
                break;
            case "5分钟":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period5Minute);
                break;
            case "10分钟":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period10Minute);
                break;
            case "15分钟":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period15Minute);
                break;
            case "30分钟":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period30Minute);
                break;
            case "1小时":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period60Minute);
                break;
            case "2小时":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period120Minute);
                break;
            case "3小时":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period180Minute);
                break;
            case "4小时":
                if (Tool.isIntradayKlineDisabled(((MyStockDetail53Activity) this.activity).mStock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                this.activity.stockKlineView.setPeriodByResId(R.string.Period240Minute);
                break;
            case "1日":
                // Day, week, month, quarter and year periods are never blocked by the stock type.
                this.activity.stockKlineView.setPeriodByResId(R.string.PeriodDay);
                break;
            case "1周":
                this.activity.stockKlineView.setPeriodByResId(R.string.PeriodWeek);
                break;
            case "1月":
                this.activity.stockKlineView.setPeriodByResId(R.string.PeriodMonth);
                break;
            case "1季":
                this.activity.stockKlineView.setPeriodByResId(R.string.PeriodJidu);
                break;
            case "1年":
                this.activity.stockKlineView.setPeriodByResId(R.string.PeriodYear);
                break;
            case "+":
                // The config value is parsed with Boolean.valueOf, so only a case-insensitive
                // "true" counts; in that case, when the bottom period strip is showing, it is
                // hidden and the bottom bar is shown again before forwarding.
                if (Boolean.valueOf(WinnerApplication.getInstance().getConfig().getValue("kline_time_set_show")).booleanValue() && this.activity.isShowBottomKlineTime) {
                    this.activity.isShowBottomKlineTime = false;
                    this.activity.bottom_bar.setVisibility(0);
                    this.activity.bottomtime.setVisibility(8);
                    this.activity.kTimeButton.setImageResource(ColorUtils.getKlineTimeRes());
                }
                ForwardUtils.forwardTo(this.activity, "1-20-6");
                break;
            // An unknown label leaves the K-line period unchanged but is still written as the
            // title and saved below.
            default:
                break;
        }
        // Long-period labels are renamed for the title, for example 1日 becomes 日线, while intraday
        // labels such as 5分钟 are kept as they are.
        if ("1日".equals(dateBut)) {
            dateBut = "日线";
        } else if ("1周".equals(dateBut)) {
            dateBut = "周线";
        } else if ("1月".equals(dateBut)) {
            dateBut = "月线";
        } else if ("1季".equals(dateBut)) {
            dateBut = "季线";
        } else if ("1年".equals(dateBut)) {
            dateBut = "年线";
        } else if ("+".equals(dateBut)) {
            return;
        }
        // The title, the activity's last period and the persisted default_kline_date all receive
        // the same text, which the dialog dismiss listener reads back from the title.
        this.activity.titleChild.setText(dateBut);
        this.activity.lastKlineDate = dateBut;
        WinnerApplication.getInstance().getConfig().setValue("default_kline_date", this.activity.lastKlineDate);
    }
}
