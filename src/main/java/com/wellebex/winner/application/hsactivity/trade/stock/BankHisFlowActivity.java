/*
 * Queries transfer flow records over the date range in the inherited start and end date fields.
 * For trade type 2, checkState compares the range with today's date and picks a history query
 * (418), a today query (1012), or both. Other types send a single 418 query with the range.
 * Replies pass from doHandler to the UI thread and into handleMessageData. When both queries are
 * in flight, marked by funcId 2, the two packets are held in todayPacket and hisPacket until both
 * have arrived, then merged into one list with today's rows first.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BankHisFlowActivity extends TradeWithDateActivity {
    /**
     * 当前状态为当日流水
     */
    public final static int STATE_TODAY = 0;
    /**
     * 当前状态为历史流水
     */
    public final static int STATE_HIS = 1;
    /**
     * 当前状态为查询历史流水,但是包含今天的流水
     */
    public final static int STATE_TODAY_AND_HIS = 2;
    /**
     * Read from the current session's trade type value and used to choose the query path in
     * loadSearchData. It defaults to 1.
     */
    private int mTradeType = 1;

    /**
     * 集成了当日流水和历史流水时，用与记录查询返回的当日流水和历史流水数据
     */
    private TablePacket todayPacket;
    /**
     * Together with todayPacket, this is non-null only while a combined query is waiting for its
     * other half, and both are reset after the merge.
     */
    private TablePacket hisPacket;

    /**
     * Recomputed by checkState on every search, but only consulted when mTradeType is 2.
     */
    private int currentState = STATE_TODAY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleWidget.setBackgroundColor(Color.WHITE);
        titleTv.setTextColor(0xff333333);
        mytitlelayout.setPadding(0, Tool.dpToPx(20), 0, 0);

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        mTradeType =WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null ? 1
                : WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getValue();
        // Both branches set funcId 418 and differ only in title. Both are assigned before
        // super.onWellebexCreate so the base setup sees them.
        if(mTradeType==2){
            mTitleResId = "2-8-12";
            funcId = 418;
        }else{
            mTitleResId = "1-21-6-5";
            funcId = 418;
        }
        super.onWellebexCreate(savedInstanceState);
        // With no session the activity ends here, before the type id lookup below, which would
        // otherwise dereference a null session.
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
            finish();
            return;
        }
        // This uses the trade type's id, not the value stored in mTradeType. Ids 3 and 1 hide the
        // date row, so those sessions search without a visible range.
        if ("3".equals(String.valueOf(WinnerApplication.getInstance().getTradeInfoConfig()
                .getCurrentSession().getTradeType().getTypeId()))
                || "1".equals(String.valueOf(WinnerApplication.getInstance()
                .getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId()))) {
            dateLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
            finish();
            return;
        }
        // The date row is hidden again on every resume, with the same session check first.
        if (String.valueOf(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId())
                .equals("3")
                || String.valueOf(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId()).equals("1"))
            dateLinearLayout.setVisibility(View.GONE);
    }

    /**
     * 根据当前时间进行流水类型的切换
     */

    @Override
    protected boolean loadSearchData() {
        showCustomDialog();
        // 根据当前时间切换流水查询的类型
        String startDate = startdateET.getText().toString();
        String endDate = enddateET.getText().toString();
        // checkState must run before the switch, because currentState drives which queries go out.
        checkState(startDate, endDate);
        if(mTradeType == 2){
        switch (currentState) {
            // 当前为历史流水
            case STATE_HIS: {
                funcId = 418;
                queryHis(startDate, endDate);
                break;
            }
            // 当前为当日流水
            case STATE_TODAY: {
                funcId = 1012;
                queryToday();
                break;
            }
            // 当前为历史流水并且包含当日流水
            case STATE_TODAY_AND_HIS: {
                // 2 is not a function id here but a marker that two replies are expected, and
                // doHandler routes every reply to handleMessageData while it is set.
                funcId = 2;
                queryHisAndToday(startDate, endDate);
                break;
            }
        }
        }else if (mTradeType == 1) {
            // Types 1, 3 and 4 send the entered range unchanged with function 418 and never
            // consult currentState. For any other type, nothing is sent after the dialog is shown.
            TradeQuery query = new TradeQuery(103, 418);
            query.putString("start_date", startDate);
            query.putString("end_date", endDate);
            RequestAPI.sendTradeRequest(query, mHandler);
        } else if (mTradeType == 3) {
            TradeQuery query = new TradeQuery(112, 418);
            query.putString("start_date", startDate);
            query.putString("end_date", endDate);
            RequestAPI.sendTradeRequest(query, mHandler);
        } else if (mTradeType == 4) {
            TradeQuery query = new TradeQuery(18, 418);
            query.putString("start_date", startDate);
            query.putString("end_date", endDate);
            RequestAPI.sendTradeRequest(query, mHandler);
        }
        return true;
    }
    /**
     * 查询历史流水
     * @param startDate
     * @param endDate
     */
    private void queryHis(String startDate, String endDate) {
        // The start date goes under both start_date and begin_date.
        TradeQuery query = new TradeQuery(111,418);
        query.putString("start_date", startDate);
        query.putString("begin_date", startDate);
        query.putString("end_date", endDate);

        RequestAPI.sendMarginTradeRequest(query, mHandler);
    }

    /**
     * 查询当日流水
     */
    private void queryToday() {
        // The today query carries no dates at all.
        TradeQuery query = new TradeQuery(111,1012);

        RequestAPI.sendMarginTradeRequest(query, mHandler);
    }

    /**
     * 查询历史流水和当日流水
     * @param startDate
     * @param endDate
     */
    private void queryHisAndToday(String startDate, String endDate) {
        // Two independent requests are sent, and their replies may arrive in either order;
        // handleMessageData merges only once both are stored.
        queryHis(startDate, endDate);
        queryToday();
    }

    /**
     * 检查状态
     * @param startDate
     * @param endDate
     */
    private void checkState(String startDate, String endDate) {
        Date nowTime = new Date();
        // "Today" uses the device's default time zone. Comparison is exact string equality, so the
        // fields must hold yyyyMMdd text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(nowTime);
        // With T as today: start T and end T give STATE_TODAY, an earlier start with end T gives
        // STATE_TODAY_AND_HIS, and any other end, including a later one, gives STATE_HIS.
        if (startDate.equals(today)&&endDate.equals(today)) {
            currentState = STATE_TODAY;
            return;
        }
        if(endDate.equals(today)){
            currentState = STATE_TODAY_AND_HIS;
            return;
        }
        currentState = STATE_HIS;
    }

    @Override
    protected void doHandler(Message msg) {

        // msg.obj is cast directly, so every message reaching this handler is expected to be an
        // INetworkEvent.
        INetworkEvent netWorkEvent = (INetworkEvent) msg.obj;
        final int functionId =  netWorkEvent.getFunctionId();
        final byte[] data = netWorkEvent.getMessageBody();
        // A reply without a body is dropped without any feedback.
        if(data!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //查询返回的流水
                    if(functionId == funcId || funcId == 2){
                        handleMessageData(data, functionId);
                    }else{//非查询流水返回数据
                        handleOtherData(data, functionId);
                    }
                }
            });
        }
    }
    /**
     * 集合查询的数据
     */
    @Override
    protected void handleMessageData(byte[] msgBody, int functionId) {
        tradeQuery = new TradeQuery(msgBody);
        tradeQuery.setFunctionId(functionId);
        if (tradeQuery != null && tradeQuery.getDatasetObject() != null) {
            // A present error number other than "0" shows the server's error text, or
            // mTosatMessage when that text is empty, and nothing is stored.
            if (!Tool.isEmpty(tradeQuery.getErrorNo())
                    && !"0".equals(tradeQuery.getErrorNo())) {
                if (!TextUtils.isEmpty(tradeQuery.getErrorInfo())) {
                    showToast(tradeQuery.getErrorInfo());
                } else {
                    showToast(mTosatMessage);
                }
            } else {
                // In single-query mode the reply replaces the list directly, and an empty reply
                // also shows mTosatMessage.
                if (funcId != 2 && (functionId == 1012 || functionId == 418) ) {
                    setDefaultDataSet(tradeQuery);
                    if (tradeQuery.getRowCount() == 0) {
                        if (!Tool.isEmpty(mTosatMessage)) {
                            showToast(mTosatMessage);
                        }
                    }
                } else {
                    // In combined mode each reply is parked by its function id until its partner
                    // arrives.
                    if (functionId == 1012) {
                        todayPacket =  tradeQuery;
                    }
                    if (functionId == 418) {
                        hisPacket =  tradeQuery;
                    }
                    // Both rows-empty checks happen before the merge, so the toast appears only
                    // when neither query returned rows.
                    if (todayPacket != null && hisPacket != null) {
                        if (todayPacket.getRowCount() == 0
                                && hisPacket.getRowCount() == 0) {
                            if (!Tool.isEmpty(mTosatMessage)) {
                                showToast(mTosatMessage);
                            }
                        }
                        // deleteRow(-2) is applied twice to the history packet before its rows are
                        // appended.
                        hisPacket.deleteRow(-2);
                        hisPacket.deleteRow(-2);
                        // Today's packet receives the history rows after its own and becomes the
                        // list's dataset.
                        todayPacket.appendRows(hisPacket);
                        setDefaultDataSet(  (TradeQuery) todayPacket);
                        // Clearing both packets lets the next combined search start waiting
                        // afresh.
                        hisPacket = null;
                        todayPacket = null;
                    }
                }
            }
        }
    }
}
