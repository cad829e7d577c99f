/*
 * Builds K-line items for the activity's current stock from the data.candle part of an HTTP reply.
 * The fields array names the columns, and the per-stock string, keyed by code and type code, holds
 * bracketed rows that are cut apart the same way as the trend rows. Values are placed through
 * activity.getIndex, and absent fields become 0. The finished list goes to
 * stockKlineView.setKlineItems after activity.realtime is reset. Any parse error is printed and
 * leaves the K-line view unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MyStockDetail53Activity$21
  implements Callback
{
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$21(MyStockDetail53Activity activity)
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
        // data is read with org.json, and its candle member is re-parsed with fastjson.
        JSONObject candle = JSONObject.parseObject(JSONObject.parseObject(new org.json.JSONObject(body)
            .getString("data")).getString("candle"));
        JSONArray fields = candle.getJSONArray("fields");
        String[] rows = candle.getString(this.activity.mStock.getCode() + "."
            + this.activity.mStock.getmCodeInfoNew().getStockTypeCode()).split("]");
        ArrayList<StockKline.Item> items = new ArrayList<>();
        // rows are walked from last to first
        for (int i = 0; i < rows.length; i++)
        {
          // Rows A, B and C become items C, B and A, so setKlineItems receives them in the reverse
          // of the reply's order.
          String row = rows[rows.length - i - 1];
          if (row.startsWith(","))
            row = row.substring(1);
          if (row.contains("["))
            row = row.replace("[", "");
          String[] values = row.split(",");
          StockKline.Item item = new StockKline.Item();
          if (this.activity.getIndex(fields, "close_px") == -999)
            item.setClosePrice(0.0D);
          else
            item.setClosePrice(Double.parseDouble(values[this.activity.getIndex(fields, "close_px")]));
          if (this.activity.getIndex(fields, "high_px") == -999)
            item.setHighPrice(0.0D);
          else
            item.setHighPrice(Double.parseDouble(values[this.activity.getIndex(fields, "high_px")]));
          if (this.activity.getIndex(fields, "low_px") == -999)
            item.setLowPrice(0.0D);
          else
            item.setLowPrice(Double.parseDouble(values[this.activity.getIndex(fields, "low_px")]));
          if (this.activity.getIndex(fields, "open_px") == -999)
            item.setOpenPrice(0.0D);
          else
            item.setOpenPrice(Double.parseDouble(values[this.activity.getIndex(fields, "open_px")]));
          if (this.activity.getIndex(fields, "business_amount") == -999)
            item.setVolume(0L);
          else
            item.setVolume(Long.parseLong(Tool.formatDecimal(0, values[this.activity.getIndex(fields, "business_amount")])));
          if (this.activity.getIndex(fields, "min_time") == -999)
            item.setTime(0);
          else
            item.setTime(Integer.parseInt(values[this.activity.getIndex(fields, "min_time")]));
          items.add(item);
        }
        // activity.realtime is replaced by a fresh Realtime holding only mStock before the items
        // are handed over.
        this.activity.realtime = new Realtime();
        this.activity.realtime.setStock(this.activity.mStock);
        this.activity.stockKlineView.setKlineItems(items);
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
    // The response is closed on both branches.
    response.close();
  }
}
