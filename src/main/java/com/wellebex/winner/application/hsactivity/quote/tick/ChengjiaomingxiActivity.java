/*
 * Shows a stock's tick-by-tick trade list in two modes: the newest ticks, or ticks from a start
 * time the user picks. The mode buttons and the start-time field are handled in onClick, which
 * sets type, sizes the page with calcuCounts and calls requestData. Replies come back through
 * mHandler, which decodes single or bundled packets, updates mStock and passes tick data to
 * ChengjiaomingxiView. Paging in the view shifts offset and asks again. getStartTime turns the
 * picked "HH:mm" into a trading-minute index from the stock's sessions, which are shifted to the
 * phone's zone once and split at midnight.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细
 */
public class ChengjiaomingxiActivity extends AbstractStockActivity implements View.OnClickListener{
    /**
     * Mode codes kept in type. RECENTDETAIL asks for the newest ticks, with -1 as start and
     * offset. TIMEQUERY asks from the start time's index and uses offset for paging.
     */
    public static final byte RECENTDETAIL = 1;
    public static final byte TIMEQUERY = 2;
    public static final byte COLLIGATE = 3;
    private Button recentDetail;
    private Button timeQuery;
    ChengjiaomingxiView mingXiView;
    private LinearLayout searchLayout;
    private byte type;
    EditText startTime;
    ArrayList<Byte> fieldList;
    int mCounts;                    // 页面上显示的tick数目
    /**
     * Paging up subtracts the number of rows moved, paging down adds it, and a new time query
     * resets it to 0. Being a short, it wraps past 32767.
     */
    short offset;
    private String timeFormatType = "HH:mm";

    /**
     * bSupportGMT is not changed in this class, so bInvalidTimeZone alone decides whether getTime
     * shifts times. changeTimeGTM sets it true only when the stock has a zone (result other than
     * -1).
     */
    private boolean bSupportGMT = true; /* 是否支持GMT */
    private boolean bInvalidTimeZone = true;
    /**
     * Exchange zone in minutes from UTC, and its summer-time flag, both filled by changeTimeGTM. A
     * nonzero flag makes getTime subtract one more hour.
     */
    private int mDaylightSavingTime = 0;
    private int mTimeZone = 1;

    /**
     * Shares per lot from a quote fields reply, also given to the view. onResume first sets the
     * view from the per_hand extra, and a later reply replaces it.
     */
    int hand = 1;
    
    /**
     * Built with no looper argument, so it is bound to the thread that creates the activity, and
     * RequestAPI replies are handled there. Return code 1 shows the error text and still falls
     * through to dismissCustomDialog. A reply with no body only dismisses the dialog.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that are not network events return here before dismissCustomDialog.
            if (msg.obj == null || !(msg.obj instanceof INetworkEvent)) {
                return;
            }
            INetworkEvent event = (INetworkEvent) msg.obj;
            if (event.getReturnCode() == 1) {
                Tool.showMessage(event.getErrorInfo());
            } else {
                if (event.getMessageBody() == null) {
                    dismissCustomDialog();
                    return;
                }
                // 1539 and 1554 each carry one tick reply. 36862 bundles several replies, each
                // rebuilt into its own packet type by the factory and handled in bundle order.
                switch (event.getFunctionId()) {
                    /** 查询类 **/
                case 1539: {
                    QuoteLimitTickPacket packet = new QuoteLimitTickPacket(event.getMessageBody());
                    doQuoteLimitTickPacket(packet);
                }
                    break;

                case 1554: {
                    QuoteCurrDayTickQueryPacket packet = new QuoteCurrDayTickQueryPacket(event.getMessageBody());
                    doQuoteCurrDayTickQueryPacket(packet);
                }
                    break;

                case 36862: {
                    QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
                    if (comboPacket.getAnswerData() != null) {
                        int size = comboPacket.getComboCount();
                        HsLog.log("ChengjiaomingxiView", "comboPacket.size=" + size);
                        for (int i = 0; i < size; i++) {
                            QuotePacket data = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));
                            if (data instanceof QuoteFieldsPacket) {
                                QuoteFieldsPacket packet = (QuoteFieldsPacket) data;
                                if (packet.getAnswerData() != null) {
                                    // selectCode points the packet at this stock before its values
                                    // are read. The previous settlement price is copied only for
                                    // futures.
                                    packet.selectCode(mStock.getCodeInfo());
                                    mStock.setStockName(packet.getStockName());
                                    mStock.setPrevClosePrice(packet.getPreClosePrice());
                                    if (Tool.isFutures(mStock.getCodeType())) {
                                        mStock.setPrevSettlementPrice(packet.getPrevSettlementPrice());
                                    }
                                    hand = packet.getHand();
                                    mingXiView.setHand(hand);
                                    HsLog.log("ChengjiaomingxiView", "QuoteFieldsPacket != null");
                                    loadTitle();
                                }
                            } else if (data instanceof QuoteRealTimeExtPacket) {
                                QuoteRealTimeExtPacket packet = (QuoteRealTimeExtPacket) data;
                                if (packet.getAnswerData() != null) {
                                    // locateCode tells whether this stock is in the reply, and
                                    // prices are copied only when it is.
                                    if (packet.locateCode(mStock.getCodeInfo())) {
                                        mStock.setNewPrice(packet.getNewPrice());
                                        if (Tool.isFutures(mStock.getCodeType())) {
                                            mStock.setPrevSettlementPrice(packet.getPrevSettlement());
                                        }
                                        mStock.setAnyPersent(null);
                                    }
                                }
                            } else if (data instanceof QuoteRealTimePacket) {
                                QuoteRealTimePacket packet = (QuoteRealTimePacket) data;
                                if (packet.getAnswerData() != null) {
                                    if (packet.locateCode(mStock.getCodeInfo())) {
                                        mStock.setNewPrice(packet.getNewPrice());
                                        mStock.setAnyPersent(null);
                                    }
                                }
                            } else if (data instanceof QuoteLimitTickPacket) {
                                QuoteLimitTickPacket packet = (QuoteLimitTickPacket) data;
                                doQuoteLimitTickPacket(packet);
                            } else if (data instanceof QuoteCurrDayTickQueryPacket) {
                                QuoteCurrDayTickQueryPacket packet = (QuoteCurrDayTickQueryPacket) data;
                                doQuoteCurrDayTickQueryPacket(packet);
                            }
                        }

                    }
                }
                    break;

                }
            }
            dismissCustomDialog();
        }
    };

    /**
     * Tags the reply with the current stock's code, gives the stock and data to the view, and
     * queues a redraw with postInvalidate. A null packet, or one without answer data, is ignored.
     */
    final void doQuoteCurrDayTickQueryPacket(QuoteCurrDayTickQueryPacket packet) {
        if (packet != null && packet.getAnswerData() != null) {
            packet.setAnsCodeInfo(mStock.getCodeInfo());
            mingXiView.setStock(mStock);
            mingXiView.setCurrDayTickData(packet, mStock.getCodeInfo(), true);
            mingXiView.postInvalidate();
            HsLog.log("ChengjiaomingxiView", "QuoteCurrDayTickQueryPacket != null");
        }
    }

    /**
     * Same steps as doQuoteCurrDayTickQueryPacket, but through setLimitTickData and with false as
     * the third argument.
     */
    final void doQuoteLimitTickPacket(QuoteLimitTickPacket packet) {
        if (packet != null && packet.getAnswerData() != null) {
            packet.setAnsCodeInfo(mStock.getCodeInfo());
            mingXiView.setStock(mStock);
            mingXiView.setLimitTickData(packet, mStock.getCodeInfo(), false);
            mingXiView.postInvalidate();
            HsLog.log("ChengjiaomingxiView", "QuoteLimitTickPacket != null");
        }
    }

    /**
     * Ticks per page are view height divided by item height, times 2 in recent mode or 3 in
     * time-query mode, and 0 for any other type. Before layout the view's height is 0, so the
     * screen height is used instead. Example: height 800 and item height 40 give 20, so 40 ticks
     * in recent mode and 60 in time query.
     */
    private void calcuCounts() {
        if (mingXiView == null)
            return;
        int lineOfList;
        lineOfList = mingXiView.getHeight();
        if (lineOfList == 0) {
            Display display = getWindowManager().getDefaultDisplay();
            lineOfList = display.getHeight();
        }
        int lines = 0;
        if (type == RECENTDETAIL) {
            lines = 2;

        } else if (type == TIMEQUERY) {
            lines = 3;
        }
        mCounts = lines * (lineOfList / mingXiView.getItemHeight());
        mingXiView.setCounts(mCounts);
    }

    /**
     * Minutes of the day moved from the exchange's zone (mTimeZone minutes from UTC, one hour more
     * in summer time) to the phone's zone; unchanged when the zone is not applied.
     */
    private int getTime(int time) {
        if (bSupportGMT && bInvalidTimeZone) {
            // Phone zone offset in minutes at this instant, including its summer time.
            int localOffset = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
            // With mTimeZone 480, no summer time and a phone at UTC, 9:30 (570) gives 90. 3:00
            // (180) gives -300, which the next line wraps to 1140.
            int m = time - (mTimeZone + (mDaylightSavingTime != 0 ? 60 : 0)) + localOffset;
            return ((m % 1440) + 1440) % 1440;
        }
        return time;
    }

    /**
     * Reads the stock's zone, then shifts each session's open and close with getTime. A session
     * that crosses midnight becomes two ranges, so openTimes and closeTimes grow together.
     */
    private OpenCloseList changeTimeGTM(List<SecuTypeTime> list) {
        int result = QuoteSimpleInitPacket.getInstance().getTimeZone(mStock.getCodeInfo());

        if (-1 != result) {
            bInvalidTimeZone = true;

            // The zone comes as hours and minutes packed in one number: 800 gives 8*60+0 = 480 and
            // 530 gives 330. With -1, getTime leaves times unchanged.
            mTimeZone = result / 100 * 60 + result % 100;
            mDaylightSavingTime = QuoteSimpleInitPacket.getInstance().getDaylightSaving(mStock.getCodeInfo());
        } else {
            bInvalidTimeZone = false;
        }

        int length = list.size();
        List<Integer> openTimes = new ArrayList<Integer>();
        List<Integer> closeTimes = new ArrayList<Integer>();
        for (int i = 0; i < length; ++i) {
            SecuTypeTime tmpTime = list.get(i);
            int gmtOpenMins = getTime(tmpTime.getOpenTime());
            int gmtCloeseMins = getTime(tmpTime.getCloseTime());
            // The tests use the raw session times, while the added bounds are the shifted ones. A
            // session 1260..1590 whose shifted bounds are 1260 and 150 adds two ranges, 1260..1440
            // and 0..150.
            if (tmpTime.getOpenTime() < 0 && tmpTime.getCloseTime() > 0) {
                // 时间段开始早于零点且结束时间晚于零点
                openTimes.add(gmtOpenMins);
                closeTimes.add(24 * 60);
                openTimes.add(0);
                closeTimes.add(gmtCloeseMins);
            } else if (tmpTime.getOpenTime() < 24 * 60 && tmpTime.getCloseTime() > 24 * 60) {
                openTimes.add(gmtOpenMins);
                closeTimes.add(24 * 60);
                openTimes.add(0);
                closeTimes.add(gmtCloeseMins);
            } else {
                openTimes.add(gmtOpenMins);
                closeTimes.add(gmtCloeseMins);
            }
        }

        return new OpenCloseList(openTimes, closeTimes);
    }

    /**
     * Built from the stock's sessions on the first getStartTime call and reused by later calls.
     */
    private OpenCloseList openCloseListGTM;

    /**
     * 将"HH:mm"形式的时间换算为从开盘起按交易分钟计的序号
     */
    final int getStartTime(String string) {
        int result = 0;
        String[] str = string.split("\\:");
        // Text not of the form a:b returns 0. A non-numeric part makes Integer.parseInt throw.
        if (str.length == 2) {
            int time = Integer.parseInt(str[0]) * 60 + Integer.parseInt(str[1]);
            List<SecuTypeTime> list = QuoteSimpleInitPacket.getInstance().getTradeTimes(
                    mStock.getCodeInfo().getCodeType());
            int size = 0;
            // 得到分时图每天交易的总时间数

            if (list.size() > 0) {
                if (openCloseListGTM == null) {
                    openCloseListGTM = changeTimeGTM(list);
                }
                size = openCloseListGTM.getCount();
            }

            // With no sessions the index is 0.
            if (size <= 0)
                return 0;

            // Total trading minutes over all ranges, used for a time after a single range.
            int tradeTime = 0;
            for (int i = 0; i < size; i++) {
                tradeTime += openCloseListGTM.closeTimes[i] - openCloseListGTM.openTimes[i];
            }

            int pastAllTime = 0;// 过去的所有交易时间

            for (int i = 0; i < size; i++) {
                int openTime = openCloseListGTM.openTimes[i];
                int closeTime = openCloseListGTM.closeTimes[i];
                // Inside a range, the index is the minutes traded in earlier ranges plus the
                // minutes into this one, counted from 1. With ranges 570..690 and 780..900, 14:00
                // (840) gives 120 + 60 + 1 = 181.
                if (time >= openTime && time < closeTime) {

                    time = time - openTime + pastAllTime;
                    int result2 = time + 1;

                    return result2;
                }
                pastAllTime += closeTime - openTime;
            }

            // 如果当前时间不早于第一个时间段开始时间
            if (time >= openCloseListGTM.openTimes[0]) {
                int index = 0;
                boolean find = false;
                for (index = 0; index < size; index++) {
                    if (time > openCloseListGTM.closeTimes[index]) {
                        find = true;
                        break;
                    }
                }

                if (!find) {
                    index = 0;
                }

                // 如果在最后一个时间段或者当前的交易时间在之后
                // 或者时间在前一个时间段的结束时间和后一个时间段的开始时间之间。

                if (index == (size - 1)) {
                    return tradeTime + 2;
                } else if (((time > openCloseListGTM.openTimes[0]) && (time < openCloseListGTM.openTimes[1]))) {
                    return (openCloseListGTM.closeTimes[0] - openCloseListGTM.openTimes[0]) + 1;
                } else if (time >= openCloseListGTM.closeTimes[1]) {
                    return (openCloseListGTM.closeTimes[0] - openCloseListGTM.openTimes[0])
                            + time - openCloseListGTM.openTimes[1] + 1;
                }
            }
        }

        return result;
    }

    @Override
    protected TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        // Pads hour and minute to two digits. Futures get minute then hour with no colon, so 9:05
        // becomes "0509". Other stocks get "HH:mm" clamped by adustStartTime. The text goes into
        // the field that onClick stored in clickedEdit; if none was stored, a message is shown
        // instead.
        return new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String strHour = hourOfDay + "";
                if (hourOfDay < 10) {
                    strHour = "0" + strHour;
                }
                String strMin = minute + "";
                String value = "";
                if (minute < 10) {
                    strMin = "0" + minute;
                }

                if (Tool.isFutures(mStock.getCodeType())) {
                    value = strMin + strHour;
                } else {
                    value = strHour + ":" + strMin;
                    value = adustStartTime(value);
                }
                if (clickedEdit != null) {
                    clickedEdit.setText(value);
                    return;
                }
                Tool.showMessage("没有正确初始化");
            }
        };
    }

    private void initfieldList() {
        // A fresh empty list on each onResume, passed to every requestTickWithFields call.
        fieldList = new ArrayList<Byte>();
    }

    private void initViews() {
        mingXiView = (ChengjiaomingxiView) findViewById(R.id.chengjiaogmingxi_view);
        startTime = (EditText) findViewById(R.id.ET_start_time);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        // The start-time search row is hidden for futures.
        if(Tool.isFutures(mStock.getCodeType())){
        	searchLayout.setVisibility(View.GONE);
        }else{
        	searchLayout.setVisibility(View.VISIBLE);
        }
        
        startTime.setOnClickListener(this);
        // TYPE_NULL keeps the field from taking typed input. The time-set callback fills it
        // instead.
        startTime.setInputType(InputType.TYPE_NULL);
        int minutes;
        // The default start text is the first session's open time as "HH:mm", or 00:00 with no
        // sessions. For a negative open the minus sign is cut out of the hour: -120 gives hour -2,
        // the text "0-2" is split into "02", and "02:00" is shown.
        if (QuoteSimpleInitPacket.getInstance().getTradeTimes(mStock.getCodeType()) != null
                && QuoteSimpleInitPacket.getInstance().getTradeTimes(mStock.getCodeType()).size() > 0) {
            minutes = (short) QuoteSimpleInitPacket.getInstance().getTradeTimes(mStock.getCodeType()).get(0)
                    .getOpenTime();
        } else {
            minutes = 0;
        }
        int hour = minutes / 60;
        minutes = minutes % 60;
        if((hour<10?"0"+hour:hour+"").contains("-")){
        	startTime.setText((hour < 10 ? "0" + hour : hour + "").split("-")[0] + (hour < 10 ? "0" + hour : hour + "").split("-")[1] + ":" + (minutes < 10 ? "0" + minutes : minutes) + "");
        }else{
        	startTime.setText((hour < 10 ? "0" + hour : hour + "") + ":" + (minutes < 10 ? "0" + minutes : minutes) + "");
        }
        
        timeQuery = (Button) findViewById(R.id.BTN_trade_detail_query);
        recentDetail = (Button) findViewById(R.id.BTN_recent_trade_detail);
        timeQuery.setOnClickListener(this);
        recentDetail.setOnClickListener(this);
        // Starts in recent mode, which also sizes the page. The view has no height yet here, so
        // calcuCounts falls back to the screen height.
        setTradeDetailType(RECENTDETAIL);

        // Paging moves offset by the rows moved, clears the view's items and shows the progress
        // dialog. It then asks again for mCounts + 1 ticks from the picked start time. The dialog
        // is dismissed when mHandler gets the reply.
        mingXiView.setOnPageMovedListener(new ChengjiaomingxiView.OnPageMovedListener() {
            private void requestPage() {
                showCustomDialog();
                mingXiView.clearItems();
                RequestAPI.requestTickWithFields(mStock.getCodeInfo(), fieldList, mCounts + 1,
                        null, mHandler,
                        (short) getStartTime(startTime.getText().toString()),
                        offset);
            }

            @Override
            public void up(short moved) {
                offset -= moved;
                requestPage();
            }

            @Override
            public void down(short moved) {
                offset += moved;
                requestPage();
            }

        });

    }

    /**
     * Clamps an "HH:mm" time to the trading day using the raw session times. Below the first open
     * it becomes that open, and above the last close it becomes that close. Times in between,
     * breaks included, stay as they are. With sessions 570..690 and 780..900, "09:00" becomes
     * "09:30" and "16:00" becomes "15:00".
     */
    private String adustStartTime(String value) {
        int time = getTimeValue(value);
        List<SecuTypeTime> listTime = QuoteSimpleInitPacket.getInstance().getTradeTimes(
                mStock.getCodeInfo().getCodeType());
        for (int i = 0; i < listTime.size(); i++) {
            short openTime = listTime.get(i).getOpenTime();
            short closeTime = listTime.get(i).getCloseTime();
            if (i == 0) {
                if (time < openTime) {
                    time = openTime;
                }

            }
            if (i == listTime.size() - 1) {
                if (time > closeTime) {
                    time = closeTime;
                }
            }
        }
        return getTimeString(time);
    }

    /**
     * Formats minutes of the day as zero-padded "HH:mm"; 545 gives "09:05".
     */
    private String getTimeString(int time) {

        int hour = time / 60;
        int min = time % 60;
        String strHour = "";
        String strMin = "";
        if (hour < 10) {
            strHour = "0";
        }
        strHour += hour;
        if (min < 10) {
            strMin = "0";
        }
        strMin += min;
        return strHour + ":" + strMin;
    }

    /**
     * Parses "HH:mm" into minutes of the day; any other shape gives 0.
     */
    private int getTimeValue(String value) {
        String[] strs = value.split("\\:");
        if (strs.length == 2) {
            return Integer.parseInt(strs[0]) * 60 + Integer.parseInt(strs[1]);
        }
        return 0;
    }

    private void showTitle() {
        titleChild.setText("成交明细");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.BTN_recent_trade_detail) {
            setTradeDetailType(RECENTDETAIL);
            requestData();
        } else if (id == R.id.BTN_trade_detail_query) {
            setTradeDetailType(TIMEQUERY);
            requestData();
        }else if(id == R.id.ET_start_time){
        	clickedEdit = (EditText) v;
            showDialog(8);
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.quote_tick_activity);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Next and previous both open the tick screen again through ForwardUtils for the chosen stock.
     */
    @Override
    protected void onNextButtonClicked(Stock stock) {
        ForwardUtils.forwardToTick((Context) this, stock);
    }

    @Override
    protected void onPreviousButtonClicked(Stock stock) {
        ForwardUtils.forwardToTick((Context) this, stock);
    }

    @Override
    protected boolean isFlingEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initfieldList();
        if(canRequest){
        	HsLog.log("ChengjiaomingxiActivity","onResume  requestData()");
        	requestData();
        }
        mingXiView.setHand(this.getIntent().getIntExtra("per_hand", 0));
        showTitle();
    }
    
    /** 是否已经能够去请求数据 */
    private boolean canRequest = false;
    
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	requestData();
    	HsLog.log("ChengjiaomingxiActivity","onAttachedToWindow  requestData()");
    	canRequest = true;
    }

    /**
     * Shows the progress dialog and asks for mCounts + 1 ticks. Recent mode passes -1 for start
     * and offset. Time query clears the view and resets offset to 0 before asking from
     * getStartTime's index. When needRequestHeadData is true, the title is loaded first and the
     * time query goes through requestTickByTime instead of requestTickWithFields.
     */
    private void requestData() {
        showCustomDialog();
        if (needRequestHeadData()) {
            loadTitle();
            if (type == RECENTDETAIL) {
                RequestAPI.requestTickWithFields(mStock.getCodeInfo(), fieldList, mCounts + 1,
                        null, mHandler, (short) -1, (short) -1);
            } else {
                mingXiView.clearAll();
                offset = 0;
                RequestAPI.requestTickByTime(mStock.getCodeInfo(), mCounts + 1, mHandler,
                        (short) getStartTime(startTime.getText().toString()),
                        offset);
            }
        } else {
            if (type == RECENTDETAIL) {
                RequestAPI.requestTickWithFields(mStock.getCodeInfo(), fieldList, mCounts + 1,
                        null, mHandler, (short) -1, (short) -1);
            } else {
                mingXiView.clearAll();
                offset = 0;
                RequestAPI.requestTickWithFields(mStock.getCodeInfo(), fieldList, mCounts + 1,
                        null, mHandler,
                        (short) getStartTime(startTime.getText().toString()),
                        offset);
            }
        }
    }

    private void setTradeDetailType(byte type) {

        // type has to be set before calcuCounts, which picks the line multiplier from it.
        this.type = type;
        mingXiView.setType(type);
        calcuCounts();
    

    }

    @Override
    public void loadTitle() {
        super.loadTitle();
    };

    /**
     * Parallel arrays of range starts and ends in minutes; count is the number of ranges.
     * changeTimeGTM adds to both lists together, so their lengths match.
     */
    static class OpenCloseList {
        Integer[] openTimes, closeTimes;
        private int count;

        public OpenCloseList(List<Integer> openTimes, List<Integer> CloseTimes) {
            super();
            this.openTimes = openTimes.toArray(new Integer[0]);
            this.closeTimes = CloseTimes.toArray(new Integer[0]);
            this.count = openTimes.size();
        }

        public int getCount() {
            return count;
        }

    }

}
