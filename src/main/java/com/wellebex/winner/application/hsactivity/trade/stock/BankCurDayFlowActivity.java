/*
 * Queries today's transfer flow records for the current trading session and shows them in the
 * inherited list. At creation the session's trade type is read, or 1 is used when there is no
 * session. loadData then sends one query chosen by that type, with start and end date both set to
 * today's date in GMT+8. doHandler accepts only network events: for function 501 or 1012 it hands
 * a packet that has a dataset to the list, shows a toast when that packet has no rows, and shows
 * the event's error text on a non-zero return code.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BankCurDayFlowActivity extends TradeListActivity<SixInfoViewBsName> {

    /**
     * Selects which request loadData sends: 2 goes through the margin channel, while 1, 3 and 4
     * use the ordinary trade channel.
     */
    private int mTradeType = 1;

    @Override
    protected void doHandler(Message msg) {

        // Messages that are not network events are ignored, and the progress dialog stays open for
        // them.
        if (msg.obj != null
                && msg.obj instanceof INetworkEvent) {
            dismissProgressDialog();
            INetworkEvent tempevent = (INetworkEvent) msg.obj;
            if (tempevent.getReturnCode() == 0) {
                int functionId = tempevent.getFunctionId();
                byte[] bytes = tempevent.getMessageBody();
                dismissProgressDialog();
                if (bytes != null) {
                    TradeQuery pkt = new TradeQuery(bytes);

                    // 1012 is the reply to the type 2 query and 501 the reply to types 1, 3 and 4;
                    // other function ids, or a packet without a dataset, fall through silently.
                    if (functionId == 501 || functionId == 1012) {
                        if (pkt.getDatasetObject() != null) {
                            setDefaultDataSet(pkt);
                            // The dataset is set before the row check, so an empty reply still
                            // replaces the list contents and also shows the toast.
                            if (pkt.getRowCount() > 0) {
                                return;
                            } else {
                                showToast("没有流水记录!");
                                return;
                            }
                        }
                    }
                }
            } else {
                dismissProgressDialog();
                Tool.showToast(tempevent.getErrorInfo());
            }
        }

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // mTradeType is set before the superclass setup runs, so it is already available to
        // anything that setup triggers.
        mTradeType =WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null ? 1
                : WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getValue();
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        mTitleResId = "1-21-6-3";
    }

    @Override
    protected boolean loadData() {

        showProgressDialog();

        // The first TradeQuery argument differs by type (111, 103, 112, 18). For a type outside 1
        // to 4, no request is sent, yet the progress dialog is shown and true is returned.
        if (mTradeType == 2 ) {
            TradeQuery query = new TradeQuery(111, 1012);
            query.putString("start_date", getTime(System.currentTimeMillis()));
            query.putString("end_date", getTime(System.currentTimeMillis()));
            RequestAPI.sendMarginTradeRequest(query, mHandler);
        } else if (mTradeType == 1 ) {
            TradeQuery query = new TradeQuery(103, 501);
            query.putString("start_date", getTime(System.currentTimeMillis()));
            query.putString("end_date", getTime(System.currentTimeMillis()));
            RequestAPI.sendTradeRequest(query, mHandler);
        } else if (mTradeType == 3) {
            TradeQuery query = new TradeQuery(112, 501);
            query.putString("start_date", getTime(System.currentTimeMillis()));
            query.putString("end_date", getTime(System.currentTimeMillis()));
            RequestAPI.sendTradeRequest(query, mHandler);
        } else if (mTradeType == 4) {
            TradeQuery query = new TradeQuery(18, 501);
            query.putString("start_date", getTime(System.currentTimeMillis()));
            query.putString("end_date", getTime(System.currentTimeMillis()));
            RequestAPI.sendTradeRequest(query, mHandler);
        }
        return true;
    }

    /**
     * Formats the instant in GMT+8 whatever the device time zone is, so the query date follows
     * that zone.
     */
    public static String getTime(long time) {
        Date date = new Date(time);
        String type = "GMT+8";
        Calendar timeZone = Calendar.getInstance(TimeZone.getTimeZone(type));
        timeZone.setTime(date);
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
        int month = (timeZone.get(Calendar.MONTH) + 1);
        int day = timeZone.get(Calendar.DAY_OF_MONTH);
        // Pads single digits: month 3 and day 7 become "03" and "07", giving a fixed-width
        // yyyyMMdd result.
        String mon = (month > 9 ? Integer.toString(month) : "0" + month);
        String days = (day > 9 ? Integer.toString(day) : "0" + day);
        // The empty string forces string concatenation; without it the year and the padded strings
        // could not be joined in order.
        String strDate = timeZone.get(Calendar.YEAR) + "" + mon + days; // yyyyMMdd
        return strDate;
    }

}
