/*
 * Shows a futures client's settlement bill for one day or one month in a WebView. The user picks
 * daily or monthly from a bottom dialog and a date from a date picker; both update mCurDateStr and
 * the date field. loadData turns the chosen date into a begin and end date, shows a progress
 * dialog and sends the bill query for the session's fund account. mHandler dismisses the dialog
 * and, on a successful reply with function 1521, writes each returned record into the page with
 * HTML escaping. When the primary key is the trade-bill entry, the query runs at once on opening,
 * using the trade date.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.BottomDialog;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BillActivity extends TradeAbstractActivity implements View.OnClickListener, BottomDialog.Dialogcallback {
    /**
     * The session is read once, when the activity object is constructed, and is reused for every
     * query.
     */
    private Session curSession = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
    WebView mContentWeb;
    Button mOkBtn;
    EditText mDateET;
    TextView timeType;
    LinearLayout linearLayout;
    /**
     * Always holds a full yyyyMMdd date, even in monthly mode, where the field shows only its
     * first six characters.
     */
    String mCurDateStr;
    /**
     * Index 0 is daily and 1 is monthly; dialogdo and loadData depend on this order.
     */
    String[] list;
    String billinfo = "";
    Dialog mDialog;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            loadData();
        }
    };

    /**
     * mDialog is created in loadData, so this handler expects a message only after a query has
     * been sent.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDialog.dismiss();

            INetworkEvent data = (INetworkEvent) msg.obj;
            if (data.getReturnCode() != 0) {
                Toast.makeText(BillActivity.this, data.getErrorInfo(),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Only function 1521 is rendered; other successful replies leave the page
                // unchanged.
                if (data.getFunctionId() == 1521) {
                    FutsClientBillQuery curFutsClientBillQuery = new FutsClientBillQuery(
                            data.getMessageBody());
                    StringBuffer sb = new StringBuffer();
                    // Each record appends a complete HTML document to the buffer; billinfo ends up
                    // holding the last record's text.
                    while (curFutsClientBillQuery
                            .moveNext()) {
                        billinfo = curFutsClientBillQuery.getCheckTabData();
                        sb.append("<html><head><meta http-equiv=\"Content-Type\"");
                        sb.append("content=\"text/html;charset=utf-8\"></head>");
                        sb
                                .append("<body><div style=\"white-space:pre\">");

                        // htmlEncode stops the bill text from being read as markup, and
                        // white-space:pre keeps its column spacing and line breaks.
                        sb.append(billinfo == null ? null : TextUtils.htmlEncode(billinfo));
                        sb.append("</div></body></html>");
                    }
                    // With no records the buffer is empty, so an empty page replaces the previous
                    // bill.
                    mContentWeb.loadDataWithBaseURL(null, sb.toString(),
                            "text/html", "utf-8", null);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title views come from the base class and are styled only after super.onCreate has
        // run.
        titleWidget.setBackgroundColor(Color.WHITE);
        titleTv.setTextColor(0xff333333);
        mytitlelayout.setPadding(0, Tool.dpToPx(20.0F), 0, 0);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        String theme_style = WinnerApplication.getInstance().getParamConfig()
                .getConfig("app_theme_style");
        if ("1".equals(theme_style)) {
            setContentView(R.layout.trade_futures_bill_blue);
        } else {
            setContentView(R.layout.trade_futures_bill);
        }
        loadView();

    }

    private void loadView() {
        timeType = (TextView) findViewById(R.id.time_type);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        linearLayout.setOnClickListener(this);

        mOkBtn = (Button) findViewById(R.id.search_button);
        mOkBtn.setOnClickListener(mClickListener);

        mContentWeb = (WebView) findViewById(R.id.contents);

        WebSettings ws = mContentWeb.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);// 允许访问文件
        ws.setAppCacheEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        list = new String[]{"日结", "月结"};

        mDateET = (EditText) findViewById(R.id.search_date_et);
        // Typing and focus are disabled, so the field can only be changed through the date picker.
        mDateET.setInputType(InputType.TYPE_NULL);
        mDateET.setFocusable(false);
        mDateET.setOnTouchListener(new View.OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting only to ACTION_DOWN opens one picker per tap, and clickedEdit tells the
                // date listener which field to fill. Returning false lets the touch continue to
                // the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDialog(0);
                    clickedEdit = mDateET;
                }
                return false;
            }
        });
        // From the trade-bill entry the configured trade date is used and the query runs at once;
        // otherwise today's date is shown and nothing loads until the search button is pressed.
        if (WinnerApplication.getInstance().getPrimaryKey().equals("交易账单")) {
            mCurDateStr = WinnerApplication.getInstance()
                    .getTradeInfoConfig().getTradeDate();
            mDateET.setText(mCurDateStr);
            mDateET.setTag(mCurDateStr);
            loadData();
        } else {
            mCurDateStr = Tool.formatDate(Calendar.getInstance());
            mDateET.setText(mCurDateStr);
            mDateET.setTag(mCurDateStr);
        }
    }

    @Override
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        DatePickerDialog.OnDateSetListener dataSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Builds yyyyMMdd by zero-padding month and day. monthOfYear starts at 0, so index
                // 2 becomes "03", and day 5 becomes "05".
                mCurDateStr = String.valueOf(year);
                if ((monthOfYear + 1) < 10) {
                    mCurDateStr = mCurDateStr + "0";
                }
                mCurDateStr = mCurDateStr + (monthOfYear + 1);
                if (dayOfMonth < 10) {
                    mCurDateStr = mCurDateStr + "0";
                }
                mCurDateStr = mCurDateStr + dayOfMonth;
                // In monthly mode the field shows only yyyyMM, but the tag and mCurDateStr keep
                // the full date.
                if ("月结".equals(timeType.getText().toString())) {
                    clickedEdit.setText(mCurDateStr.substring(0, 6));
                } else {
                    clickedEdit.setText(mCurDateStr);
                }
                mDateET.setTag(mCurDateStr);
            }
        };
        return dataSetListener;
    }

    @SuppressWarnings("deprecation")
    final void loadData() {
        mDialog = CustomDialog.create(this, "");
        mDialog.show();
        // Used as the end day if the month string cannot be parsed.
        int daysInMonth = 31;
        FutsClientBillQuery curFutsClientBillQuery = new FutsClientBillQuery();
        if ("日结".equals(timeType.getText().toString())) {
            curFutsClientBillQuery.setBeginDate(mCurDateStr);
            curFutsClientBillQuery.setEndDate(mCurDateStr);
        } else {
            // A monthly query runs from day 01 to the month's real last day. getActualMaximum
            // gives 30 for a 30-day month and 29 for February in a leap year. The result is never
            // below 28, so the end day needs no zero padding.
            String curMonth = mCurDateStr.substring(0, 6);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            try {
                Date d1 = sdf.parse(curMonth);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(d1);
                daysInMonth = calendar.getActualMaximum(Calendar.DATE);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            curFutsClientBillQuery.setBeginDate(curMonth + "01");
            curFutsClientBillQuery.setEndDate(curMonth + daysInMonth);
        }
        curFutsClientBillQuery.setFundAccount(curSession
                .getFundAccount());
        RequestAPI.sendRequest(curFutsClientBillQuery,
                mHandler);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ftt_zhangdan);
    }

    /**
     * Registered only on the mode row; it opens the daily/monthly choice, and this activity
     * receives the result in dialogdo.
     */
    @Override
    public void onClick(View arg0) {
        BottomDialog dialog = new BottomDialog(
                WinnerApplication.getAppContext(), false);
        dialog.setItems(list);
        dialog.setCallback(this);

        dialog.show();
    }

    @Override
    public void dialogdo(int statee) {
        timeType.setText(list[statee]);
        mDateET.setText(statee == 1 ? mCurDateStr.substring(0, 6) : mCurDateStr);
    }

}
