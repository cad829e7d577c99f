/*
 * Builds the time-share trend for the activity's current stock from an HTTP reply. The body holds
 * data.trend, with a fields array naming the columns and a per-stock string of bracketed rows
 * keyed by code and type code. Each row becomes a StockTrend53.Item whose values are located
 * through activity.getIndex. The collected items pass through activity.initAveragePrice and then
 * go to stockFenshiView.setTrend. A bad value in any row throws into the catch, so the whole trend
 * is dropped, not just that row.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.alibaba.fastjson.JSONArray;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class MyStockDetail53Activity$20
  implements Callback
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$20(MyStockDetail53Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, IOException e)
  {
    HsLog.debug(call.toString() + "--");
    e.printStackTrace();
  }

  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful())
    {
      try
      {
        String body = response.body().string();
        HsLog.debug(body);
        // data is read with org.json, and its trend member is re-parsed with fastjson to get
        // fields and the rows.
        String data = new JSONObject(body).getString("data");
        com.alibaba.fastjson.JSONObject trend = com.alibaba.fastjson.JSONObject.parseObject(new JSONObject(data)
            .getString("trend"));
        JSONArray fields = trend.getJSONArray("fields");
        // Splitting on ] turns [[930,10.1,10.05,200],[931,10.2,10.1,300]] into
        // [[930,10.1,10.05,200 and ,[931,10.2,10.1,300; String.split drops the trailing empty
        // pieces.
        String[] rows = trend.getString(this.activity.mStock.getCode() + "."
            + this.activity.mStock.getmCodeInfoNew().getStockTypeCode()).split("]");
        StockTrend53.Data trendData = new StockTrend53.Data();
        ArrayList<StockTrend53.Item> items = new ArrayList<>();
        for (int i = 0; i < rows.length; i++)
        {
          String row = rows[i];
          // Removing the leading comma and then every [ leaves plain text such as
          // 930,10.1,10.05,200.
          if (row.startsWith(","))
            row = row.substring(1);
          if (row.contains("["))
            row = row.replace("[", "");
          String[] values = row.split(",");
          StockTrend53.Item item = new StockTrend53.Item();
          if (this.activity.getIndex(fields, "min_time") == -999)
            item.setMinTime(0L);
          else
            item.setMinTime(Integer.parseInt(values[this.activity.getIndex(fields, "min_time")]));
          if (this.activity.getIndex(fields, "last_px") == -999)
            item.setPrice(0.0D);
          else
            item.setPrice(Double.parseDouble(values[this.activity.getIndex(fields, "last_px")]));
          if (this.activity.getIndex(fields, "avg_px") == -999)
          {
            item.setAveragePrice(0.0D);
            item.setAverageLine(0.0D);
          }
          else
          {
            // avg_px fills both averagePrice and averageLine with the same value.
            item.setAveragePrice(Double.parseDouble(values[this.activity.getIndex(fields, "avg_px")]));
            item.setAverageLine(Double.parseDouble(values[this.activity.getIndex(fields, "avg_px")]));
          }
          if (this.activity.getIndex(fields, "business_amount") == -999)
            item.setVolume(0L);
          else
            item.setVolume(Long.parseLong(Tool.formatDecimal(0, values[this.activity.getIndex(fields, "business_amount")])));
          items.add(item);
        }
        trendData.setItems(items);
        this.activity.stockFenshiView.setTrend(this.activity.mStock, this.activity.initAveragePrice(trendData));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      HsLog.debug("\u5931\u8d25\u4e86" + response.message() + "--" + response.body().string());
    }
    // The response is closed whether or not parsing succeeded.
    response.close();
  }
}
