/*
 * Sends one trade query whose function number comes from the config item for this activity's id,
 * and shows the result in the dated list inherited from the base class. dealAction parses the
 * item's kind string into fuctionId and an optional subFunctionNo. loadSearchData picks the query
 * type from the current session's trade type, adds the date range only when the kind ends with
 * ",date", and sends the query with the sub-function if one is set. When no date is configured,
 * the date row is hidden after base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

/**
 * 显示标准股票类的查询功能 如 资金股份
 */
public class TradeGeneralqueryActivity extends TradeWithDateActivity {
    /**
     * Null when the config has no entry for this activity id; isShowDataSelectView then returns
     * false.
     */
    TradeSysConfig.TradeSysConfigItem item=null;
    
    /**
     * Stays 0 when no function is configured or its first part is not an integer; a toast is
     * shown, but loadSearchData still builds a query with 0.
     */
    int fuctionId=0;
    String subFunctionNo=null;
    
    @Override
    public void onWellebexCreate(Bundle path) {
        
        String activityId = getActivityId();
        item=WinnerApplication.getInstance().getTradeSysConfig().getItemMap().get(activityId);
        
        // dealAction must run first: funcId is copied from fuctionId before super.onWellebexCreate,
        // so the base setup already sees the configured function number.
        dealAction(item);
        funcId=fuctionId;
        super.onWellebexCreate(path);
        
        //设置日期选择不用显示
        if(!isShowDataSelectView())
        {
            dateLinearLayout.setVisibility(View.GONE);
        }
    
    }
    
    private boolean isShowDataSelectView()
    {
        // For example, kind "5111,date" gives true and "5111" gives false.
        if(item!=null)
        return item.getType() != null && item.getType().endsWith(",date");
        else
            return false;
    }
    
    /**
     * The general-query function is kept in the kind column of trade_sys_config.txt as
     * "function[-subfunction][,date]"; ",date" asks for the date range. Null when none is set.
     */
    public static String functionSpec(TradeSysConfig.TradeSysConfigItem item)
    {
        String kind = item == null ? null : item.getType();
        // The kind must start with a digit; a value such as "abc" or an empty string yields null.
        if (kind == null || kind.length() == 0 || !Character.isDigit(kind.charAt(0)))
            return null;
        // The 5 is the length of ",date", so "5111-2,date" becomes "5111-2".
        return kind.endsWith(",date") ? kind.substring(0, kind.length() - 5) : kind;
    }

    // 配置格式为 "功能号-子功能号"，子功能号可省略
    private void dealAction(TradeSysConfig.TradeSysConfigItem item)
    {
        String t=functionSpec(item);
        if(t==null)
        {
            Tool.showToast("未配置功能号!");
            return;
        }
        // "5111-2" splits into ["5111","2"]; "5111" gives a single element, so no sub-function is
        // set.
        String split[]=t.split("-");
        
        try{
            fuctionId=Integer.parseInt(split[0]);
        }catch(Exception e)
        {
            Tool.showToast("功能号配置错误!");
        }
        
        if(split.length>1)
            subFunctionNo=split[1];
    }
    
    @Override
    protected boolean loadSearchData() {
        TradeQuery data=null;

        // Defaults to 1 when there is no current session, which maps to type 103 below.
        int uid = 1;
        
        if(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
            uid = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId();
        }
        
        // Trade type id 3 maps to 112, 2 to 111, 4 to 18, and every other id keeps 103.
        int type = 103;
        
        if (uid == 3)
        {
            type = 112;
        }
        else if (uid == 2)
        {
            type = 111;
        }
        else if (uid == 4)
        {
            type = 18;
        }

        data = new TradeQuery(type, fuctionId);

        
        if(isShowDataSelectView())
        {
            String startdatet=startdateET.getText().toString();
            String endDatet=enddateET.getText().toString();
            // The start date is sent under both begin_date and start_date.
            data.putString("begin_date", startdatet);
            data.putString("start_date", startdatet);
            data.putString("end_date", endDatet);
        }
        // A null or empty sub-function sends a plain trade query instead.
        if(!Tool.isEmpty(subFunctionNo))
        RequestAPI.sendRequestWithSubFunction(data, mHandler,true,subFunctionNo);
        else
        RequestAPI.sendTradeQuery(data, mHandler, true);
        return true;
    }
}
