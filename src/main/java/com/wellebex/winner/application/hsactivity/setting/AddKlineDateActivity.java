/*
 * Lets the user pick which K-line periods, from one minute to one year, go into a shortlist of
 * common periods. Each of fifteen labels toggles one period: a click asks existKinedate whether
 * the period is in the colon-separated "kline_date" config string, then removes or adds it through
 * the runtime config, recolors the label and shows or hides a paired marker view. The runtime
 * config from WinnerApplication is the only shared state; the activity reads it and calls its add
 * and remove methods but keeps no period list of its own. On every resume setViewColor redraws the
 * selected entries from that same string. initView must have filled the view fields before the
 * listener or setViewColor runs, since both use them without checks.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * Keeps no selection state apart from its views: the "kline_date" config string decides what
 * counts as selected, and text color and marker visibility only show that on screen.
 */
public class AddKlineDateActivity extends AbstractActivity {
    /**
     * Each label is both the text stored for a period in the config and a case label in the
     * setViewColor switch, which needs compile-time constants; changing a value here changes which
     * saved tokens are recognised.
     */
    private static final String TEN_MINUTES = "10分钟";
    private static final String ONE_MINUTES = "1分钟";
    private static final String THREE_MINUTES = "3分钟";
    private static final String FOUR_HOUR = "4小时";
    private static final String ONE_DAY = "1日";
    private static final String ONE_WEEK = "1周";
    private static final String ONE_MOUTHS = "1月";
    private static final String ONE_QUARTER = "1季";
    private static final String ONE_YEAR = "1年";
    private static final String THRITY_MINUTES = "30分钟";
    private static final String ONE_HOUR = "1小时";
    private static final String TWO_HOUR = "2小时";
    private static final String THREE_HOUR = "3小时";
    private static final String FIFTEEN_MINUTES = "15分钟";
    private static final String FIVE_MINUTES = "5分钟";
    /**
     * Passed to addKlineDate right after each period is added; it matches no case in setViewColor,
     * so a "+" token in the config string changes no view there.
     */
    private static final String ADD = "+";
    /**
     * The text and marker fields come in pairs, one pair per period. textView1 to textView15
     * follow the period order from one minute to one year, as wired in initView, even though the
     * fields are declared out of that order.
     */
    TextView textView6;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    TextView textView10;
    TextView textView11;
    TextView textView12;
    TextView textView13;
    TextView textView14;
    TextView textView15;
    /**
     * Reloaded from the runtime config at the start of every click and used only for the size
     * check that blocks removing the last entry.
     */
    ArrayList<String> datelist;
    View iv_five_minutes;
    View iv_fifteen_minutes;
    View iv_ten_minutes;
    View iv_three_minutes;
    View iv_one_minutes;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    View iv_thirty_minutes;
    View iv_one_hour;
    View iv_two_hour;
    View iv_three_hour;
    View iv_four_hour;
    View iv_one_day;
    View iv_one_week;
    View iv_one_mouth;
    View iv_one_quarter;
    View iv_one_year;
    /**
     * Shared by all fifteen labels, with the clicked view's id choosing the period. Every case
     * follows one pattern, so a new period needs a constant, a text and marker field pair, a case
     * here, a case in setViewColor and wiring in initView.
     */
    View.OnClickListener mOnclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Fetched again on each click because earlier clicks change the stored periods through
            // addKlineDate and removeKlineDate, so a list kept from a previous click could give
            // the wrong size.
            datelist = WinnerApplication.getInstance().getRuntimeConfig().getKlineDateList();
            switch (v.getId()) {
                case R.id.one_minutes:
                    // Membership is decided from the "kline_date" string through existKinedate,
                    // while the guard just below counts datelist, so the two checks read different
                    // accessors of the runtime config.
                    if (existKinedate(ONE_MINUTES)) {
                        // Removal is refused when datelist holds exactly one entry. For example,
                        // with the list holding only "1日", tapping the one-day label shows the
                        // toast asking the user to keep at least one common period, and the return
                        // leaves the color, config and marker unchanged.
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        // Deselected state, in three steps: the _333333 color, the period dropped
                        // from the config, then its marker hidden.
                        textView1.setTextColor(getResources().getColor(R.color._333333));
                        // Receives the same constant that existKinedate matched, so the entry
                        // removed is the one that was found.
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_MINUTES);
                        iv_one_minutes.setVisibility(View.GONE);
                    } else {
                        // Selected state mirrors the branch above: the _EB3349 color, the period
                        // added, then the marker shown.
                        textView1.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_MINUTES);
                        // In every case of this switch the ADD entry is added right after the
                        // period, never before it and never on removal.
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                // Same toggle for the three-minute period, using textView2 and iv_three_minutes;
                // the remaining cases differ only in the constant, the text field and the marker
                // they use.
                case R.id.three_minutes:
                    if (existKinedate(THREE_MINUTES)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView2.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(THREE_MINUTES);
                        iv_three_minutes.setVisibility(View.GONE);
                    } else {
                        textView2.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(THREE_MINUTES);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_three_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.five_minutes:
                    if (existKinedate(FIVE_MINUTES)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView3.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(FIVE_MINUTES);
                        iv_five_minutes.setVisibility(View.GONE);
                    } else {
                        textView3.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(FIVE_MINUTES);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_five_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ten_minutes:
                    if (existKinedate(TEN_MINUTES)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView4.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(TEN_MINUTES);
                        iv_ten_minutes.setVisibility(View.GONE);
                    } else {
                        textView4.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(TEN_MINUTES);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_ten_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.fifteen_minutes:
                    if (existKinedate(FIFTEEN_MINUTES)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView5.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(FIFTEEN_MINUTES);
                        iv_fifteen_minutes.setVisibility(View.GONE);
                    } else {
                        textView5.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(FIFTEEN_MINUTES);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_fifteen_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.thirty_minutes:
                    if (existKinedate(THRITY_MINUTES)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView6.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(THRITY_MINUTES);
                        iv_thirty_minutes.setVisibility(View.GONE);
                    } else {
                        textView6.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(THRITY_MINUTES);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_thirty_minutes.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.one_hour:
                    if (existKinedate(ONE_HOUR)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView7.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_HOUR);
                        iv_one_hour.setVisibility(View.GONE);
                    } else {
                        textView7.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_HOUR);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_hour.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.two_hour:
                    if (existKinedate(TWO_HOUR)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView8.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(TWO_HOUR);
                        iv_two_hour.setVisibility(View.GONE);
                    } else {
                        textView8.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(TWO_HOUR);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_two_hour.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.three_hour:
                    if (existKinedate(THREE_HOUR)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView9.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(THREE_HOUR);
                        iv_three_hour.setVisibility(View.GONE);
                    } else {
                        textView9.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(THREE_HOUR);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_three_hour.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.four_hour:
                    if (existKinedate(FOUR_HOUR)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView10.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(FOUR_HOUR);
                        iv_four_hour.setVisibility(View.GONE);
                    } else {
                        textView10.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(FOUR_HOUR);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_four_hour.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.one_day:
                    if (existKinedate(ONE_DAY)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView11.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_DAY);
                        iv_one_day.setVisibility(View.GONE);
                    } else {
                        textView11.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_DAY);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_day.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.one_week:
                    if (existKinedate(ONE_WEEK)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView12.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_WEEK);
                        iv_one_week.setVisibility(View.GONE);
                    } else {
                        textView12.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_WEEK);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_week.setVisibility(View.VISIBLE);
                    }
                    break;
                // The month case ties together the one_mouth id, the ONE_MOUTHS constant and the
                // iv_one_mouth marker; renaming one of them without the others breaks this toggle.
                case R.id.one_mouth:
                    if (existKinedate(ONE_MOUTHS)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView13.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_MOUTHS);
                        iv_one_mouth.setVisibility(View.GONE);
                    } else {
                        textView13.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_MOUTHS);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_mouth.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.one_quarter:
                    if (existKinedate(ONE_QUARTER)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView14.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_QUARTER);
                        iv_one_quarter.setVisibility(View.GONE);
                    } else {
                        textView14.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_QUARTER);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_quarter.setVisibility(View.VISIBLE);
                    }
                    break;
                // Last case. A view id with no case here leaves everything unchanged except the
                // datelist reload at the top of onClick.
                case R.id.one_year:
                    if (existKinedate(ONE_YEAR)) {
                        if (datelist.size() == 1) {
                            Tool.showToast("请至少保留一个常用周期！");
                            return;
                        }
                        textView15.setTextColor(getResources().getColor(R.color._333333));
                        WinnerApplication.getInstance().getRuntimeConfig().removeKlineDate(ONE_YEAR);
                        iv_one_year.setVisibility(View.GONE);
                    } else {
                        textView15.setTextColor(getResources().getColor(R.color._EB3349));
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ONE_YEAR);
                        WinnerApplication.getInstance().getRuntimeConfig().addKlineDate(ADD);
                        iv_one_year.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Inflates the addklinedate layout, then initView binds its views; the order matters because
     * findViewById searches the content view set on the line before.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.addklinedate);
        initView();
    }

    /**
     * Calls setViewColor after the superclass resume, so the labels match the config each time the
     * screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setViewColor();
    }

    /**
     * Marks every period found in the config as selected. It never sets the _333333 color or hides
     * a marker, so a period missing from the string keeps whatever state the layout or earlier
     * clicks gave it; only the click handler turns entries off.
     */
    private void setViewColor() {
        String str = WinnerApplication.getInstance().getRuntimeConfig().getConfig("kline_date");
        // A blank or whitespace-only string means no periods are saved, so nothing is marked and
        // the split below is skipped.
        if ("".equals(str.trim())) {
            return;
        }
        // Example: "1分钟:1日:+" splits into "1分钟", "1日" and "+". The first two turn on textView1
        // with iv_one_minutes and textView11 with iv_one_day, and "+" matches no case. A token
        // that appears twice just applies the same state twice.
        String[] datas = str.split(":");
        for (String s : datas) {
            // Tokens are compared exactly. One with surrounding spaces or any other text matches
            // no case and is skipped without error.
            switch (s) {
                case ONE_MINUTES:
                    textView1.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_minutes.setVisibility(View.VISIBLE);
                    break;
                case THREE_MINUTES:
                    textView2.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_three_minutes.setVisibility(View.VISIBLE);
                    break;
                case FIVE_MINUTES:
                    textView3.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_five_minutes.setVisibility(View.VISIBLE);
                    break;
                case TEN_MINUTES:
                    textView4.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_ten_minutes.setVisibility(View.VISIBLE);
                    break;
                case FIFTEEN_MINUTES:
                    textView5.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_fifteen_minutes.setVisibility(View.VISIBLE);
                    break;
                case THRITY_MINUTES:
                    textView6.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_thirty_minutes.setVisibility(View.VISIBLE);
                    break;
                case ONE_HOUR:
                    textView7.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_hour.setVisibility(View.VISIBLE);
                    break;
                case TWO_HOUR:
                    textView8.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_two_hour.setVisibility(View.VISIBLE);
                    break;
                case THREE_HOUR:
                    textView9.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_three_hour.setVisibility(View.VISIBLE);
                    break;
                case FOUR_HOUR:
                    textView10.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_four_hour.setVisibility(View.VISIBLE);
                    break;
                case ONE_DAY:
                    textView11.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_day.setVisibility(View.VISIBLE);
                    break;
                case ONE_WEEK:
                    textView12.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_week.setVisibility(View.VISIBLE);
                    break;
                case ONE_MOUTHS:
                    textView13.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_mouth.setVisibility(View.VISIBLE);
                    break;
                case ONE_QUARTER:
                    textView14.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_quarter.setVisibility(View.VISIBLE);
                    break;
                case ONE_YEAR:
                    textView15.setTextColor(getResources().getColor(R.color._EB3349));
                    iv_one_year.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Binds each of the fifteen period labels to its id and the shared listener, then looks up the
     * fifteen markers. The ids used here must match the cases in mOnclicklistener, which switches
     * on the id of the clicked view.
     */
    private void initView() {
        // The cast expects the one_minutes view in the addklinedate layout to be a TextView; the
        // same holds for the other fourteen labels.
        textView1 = (TextView) findViewById(R.id.one_minutes);
        textView1.setOnClickListener(mOnclicklistener);
        textView2 = (TextView) findViewById(R.id.three_minutes);
        textView2.setOnClickListener(mOnclicklistener);
        textView3 = (TextView) findViewById(R.id.five_minutes);
        textView3.setOnClickListener(mOnclicklistener);
        textView4 = (TextView) findViewById(R.id.ten_minutes);
        textView4.setOnClickListener(mOnclicklistener);
        textView5 = (TextView) findViewById(R.id.fifteen_minutes);
        textView5.setOnClickListener(mOnclicklistener);
        textView6 = (TextView) findViewById(R.id.thirty_minutes);
        textView6.setOnClickListener(mOnclicklistener);
        textView7 = (TextView) findViewById(R.id.one_hour);
        textView7.setOnClickListener(mOnclicklistener);
        textView8 = (TextView) findViewById(R.id.two_hour);
        textView8.setOnClickListener(mOnclicklistener);
        textView9 = (TextView) findViewById(R.id.three_hour);
        textView9.setOnClickListener(mOnclicklistener);
        textView10 = (TextView) findViewById(R.id.four_hour);
        textView10.setOnClickListener(mOnclicklistener);
        textView11 = (TextView) findViewById(R.id.one_day);
        textView11.setOnClickListener(mOnclicklistener);
        textView12 = (TextView) findViewById(R.id.one_week);
        textView12.setOnClickListener(mOnclicklistener);
        textView13 = (TextView) findViewById(R.id.one_mouth);
        textView13.setOnClickListener(mOnclicklistener);
        textView14 = (TextView) findViewById(R.id.one_quarter);
        textView14.setOnClickListener(mOnclicklistener);
        textView15 = (TextView) findViewById(R.id.one_year);
        textView15.setOnClickListener(mOnclicklistener);
        // Marker views get no listener. Only the click handler and setViewColor show or hide them.
        iv_one_minutes = findViewById(R.id.iv_one_minutes);
        iv_three_minutes = findViewById(R.id.iv_three_minutes);
        iv_five_minutes = findViewById(R.id.iv_five_minutes);
        iv_ten_minutes = findViewById(R.id.iv_ten_minutes);
        iv_fifteen_minutes = findViewById(R.id.iv_fifteen_minutes);
        iv_thirty_minutes = findViewById(R.id.iv_thirty_minutes);
        iv_one_hour = findViewById(R.id.iv_one_hour);
        iv_two_hour = findViewById(R.id.iv_two_hour);
        iv_three_hour = findViewById(R.id.iv_three_hour);
        iv_four_hour = findViewById(R.id.iv_four_hour);
        iv_one_day = findViewById(R.id.iv_one_day);
        iv_one_week = findViewById(R.id.iv_one_week);
        iv_one_mouth = findViewById(R.id.iv_one_mouth);
        iv_one_quarter = findViewById(R.id.iv_one_quarter);
        iv_one_year = findViewById(R.id.iv_one_year);
    }

    /**
     * 是否存在键值
     *
     * @return 存在为true
     */
    public boolean existKinedate(String obj) {
        // Reads the config string again on every call and keeps no cached copy, so each click is
        // checked against the value stored at that moment.
        String str = WinnerApplication.getInstance().getRuntimeConfig().getConfig("kline_date");
        // A blank config means no period is present, whatever obj is.
        if ("".equals(str.trim())) {
            return false;
        }
        // Splits on colons and compares tokens exactly and case-sensitively. For "5分钟:1日", obj
        // "1日" returns true at the second token, while "1周" goes through the whole loop and falls
        // to the false below.
        String[] datas = str.split(":");
        for (String s : datas) {
            if (s.equals(obj)) {
                return true;
            }
        }
        // Reached only when every token differs from obj.
        return false;
    }
}
