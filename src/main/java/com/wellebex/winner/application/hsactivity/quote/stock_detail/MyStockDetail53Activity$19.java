/*
 * Turns an HTTP reply holding a realtime snapshot for the activity's current stock into a Realtime
 * object and pushes it to the activity's views. onResponse reads the body and picks the snapshot
 * row keyed by code and type code. It uses activity.getIndex to map each named field in the fields
 * array to a position in that row, and fills a new Realtime plus a few prices on the shared
 * activity.mStock. The result then goes to stockFenshiView, stockKlineView.headView and
 * panKouMingxi in that order. Any exception while parsing is only printed, so no view changes for
 * that reply.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.model.OtherForienStock;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MyStockDetail53Activity$19
  implements Callback
{
  /**
   * Outer activity: its mStock supplies the lookup key and receives new prices, and its views
   * receive the finished Realtime.
   */
  final MyStockDetail53Activity activity;

  MyStockDetail53Activity$19(MyStockDetail53Activity activity)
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
    // Only 2xx replies are parsed; any other status is logged with its message and body.
    if (response.isSuccessful())
    {
      try
      {
        String body = response.body().string();
        HsLog.debug(body);
        // The body is read as {data:{snapshot:{...}}}: org.json pulls data out as a string, and
        // fastjson re-parses it and then its snapshot member.
        JSONObject snapshot = JSONObject.parseObject(JSONObject.parseObject(new org.json.JSONObject(body)
            .getString("data")).getString("snapshot"));
        // The row sits under code + "." + type code, so code ABC with type X gives key ABC.X; if
        // the key is absent, quote is null and the replace below throws into the outer catch.
        String quote = snapshot.getString(this.activity.mStock.getCode() + "."
            + this.activity.mStock.getStockTypeCode());
        // Each name's position in fields is the index of its value in values.
        JSONArray fields = snapshot.getJSONArray("fields");
        // Brackets are stripped and the rest is split on commas, so [10.2,10.0,null] gives 10.2,
        // 10.0 and null; no value may itself contain a comma or bracket.
        String[] values = quote.replace("[", "").replace("]", "").split(",");
        Realtime realtime = new Realtime();
        Stock stock = new Stock();
        // The copy takes its type code from getmCodeInfoNew(), while the lookup key above used
        // mStock.getStockTypeCode().
        stock.setCodeAndType(this.activity.mStock.getCode(),
            this.activity.mStock.getmCodeInfoNew().getStockTypeCode());
        stock.setStockName(this.activity.mStock.getStockName());
        realtime.setStock(stock);
        // This must run before open_px is handled, because that branch writes open_price into this
        // object.
        if (this.activity.mStock.getOtherForienStock() == null)
          this.activity.mStock.setOtherForienStock(new OtherForienStock());
        // getIndex returns -999 when the field is not part of the response
        if (this.activity.getIndex(fields, "last_px") == -999)
        {
          realtime.setNewPrice(0.0D);
        }
        else
        {
          // last_px is also stored on mStock, which the views receive together with realtime; a
          // non-numeric value here makes parseDouble throw and abandons the whole update.
          realtime.setNewPrice(Double.parseDouble(values[this.activity.getIndex(fields, "last_px")]));
          this.activity.mStock.setNewPrice(Double.parseDouble(values[this.activity.getIndex(fields, "last_px")]));
        }
        if (this.activity.getIndex(fields, "close_px") == -999)
          realtime.setClosePrice(0.0D);
        else
          realtime.setClosePrice(Double.parseDouble(values[this.activity.getIndex(fields, "close_px")]));
        if (this.activity.getIndex(fields, "high_px") == -999)
          realtime.setHighPrice(0.0D);
        else
          realtime.setHighPrice(Double.parseDouble(values[this.activity.getIndex(fields, "high_px")]));
        if (this.activity.getIndex(fields, "low_px") == -999)
          realtime.setLowPrice(0.0D);
        else
          realtime.setLowPrice(Double.parseDouble(values[this.activity.getIndex(fields, "low_px")]));
        if (this.activity.getIndex(fields, "open_px") == -999)
        {
          realtime.setOpenPrice(0.0D);
        }
        else
        {
          realtime.setOpenPrice(Double.parseDouble(values[this.activity.getIndex(fields, "open_px")]));
          // open_px is copied into OtherForienStock.open_price, narrowed to float.
          this.activity.mStock.getOtherForienStock()
              .setOpen_price(Float.parseFloat(values[this.activity.getIndex(fields, "open_px")]));
        }
        if (this.activity.getIndex(fields, "day_add_amount") == -999)
        {
          realtime.setDayAddAmount(0L);
        }
        else
        {
          String value = values[this.activity.getIndex(fields, "day_add_amount")];
          // The literal text null in the row means no value and is stored as 0.
          if (value.equals("null"))
            realtime.setDayAddAmount(0L);
          else
            realtime.setDayAddAmount(Long.parseLong(value));
        }
        if (this.activity.getIndex(fields, "business_amount") == -999)
        {
          realtime.setTotalVolume(0L);
        }
        else
        {
          String value = values[this.activity.getIndex(fields, "business_amount")];
          if (value.equals("null"))
          {
            realtime.setTotalVolume(0L);
          }
          else
          {
            // Only this field falls back to 0 on a non-numeric value instead of abandoning the
            // update.
            try
            {
              realtime.setTotalVolume(Long.parseLong(value));
            }
            catch (NumberFormatException e)
            {
              realtime.setTotalVolume(0L);
            }
          }
        }
        if (this.activity.getIndex(fields, "preclose_px") == -999)
        {
          realtime.setPrevClosePrice(0.0D);
        }
        else
        {
          realtime.setPrevClosePrice(Double.parseDouble(values[this.activity.getIndex(fields, "preclose_px")]));
          // preclose_px is mirrored into mStock in the same way as last_px.
          this.activity.mStock
              .setPrevClosePrice(Double.parseDouble(values[this.activity.getIndex(fields, "preclose_px")]));
        }
        if (this.activity.getIndex(fields, "avg_px") == -999)
          realtime.setAveragePrice(0.0D);
        else
          realtime.setAveragePrice(Double.parseDouble(values[this.activity.getIndex(fields, "avg_px")]));
        if (this.activity.getIndex(fields, "prev_settlement") == -999)
          realtime.setPrevSettlement(0.0D);
        else
          realtime.setPrevSettlement(Double.parseDouble(values[this.activity.getIndex(fields, "prev_settlement")]));
        if (this.activity.getIndex(fields, "settlement") == -999)
          realtime.setSettlement(0.0D);
        else
          realtime.setSettlement(Double.parseDouble(values[this.activity.getIndex(fields, "settlement")]));
        if (this.activity.getIndex(fields, "down_px") == -999)
          realtime.setDownPrice(0.0D);
        else
          realtime.setDownPrice(Double.parseDouble(values[this.activity.getIndex(fields, "down_px")]));
        if (this.activity.getIndex(fields, "up_px") == -999)
          realtime.setUpPrice(0.0D);
        else
          realtime.setUpPrice(Double.parseDouble(values[this.activity.getIndex(fields, "up_px")]));
        // Exactly one buy level and one sell level are built, from the _i and _o bid fields; a
        // literal null in bid_amnt_i or bid_amnt_o fails Long.parseLong and skips all three view
        // updates.
        ArrayList<Realtime.PriceVolumeItem> bidInItems = new ArrayList<>();
        Realtime.PriceVolumeItem bidInItem = new Realtime.PriceVolumeItem();
        if (this.activity.getIndex(fields, "bid_price_i") == -999)
          bidInItem.price = 0.0D;
        else
          bidInItem.price = Double.parseDouble(values[this.activity.getIndex(fields, "bid_price_i")]);
        if (this.activity.getIndex(fields, "bid_amnt_i") == -999)
          bidInItem.volume = 0L;
        else
          bidInItem.volume = Long.parseLong(values[this.activity.getIndex(fields, "bid_amnt_i")]);
        bidInItems.add(bidInItem);
        realtime.setBuyItems(bidInItems);
        ArrayList<Realtime.PriceVolumeItem> bidOutItems = new ArrayList<>();
        Realtime.PriceVolumeItem bidOutItem = new Realtime.PriceVolumeItem();
        if (this.activity.getIndex(fields, "bid_price_o") == -999)
          bidOutItem.price = 0.0D;
        else
          bidOutItem.price = Double.parseDouble(values[this.activity.getIndex(fields, "bid_price_o")]);
        if (this.activity.getIndex(fields, "bid_amnt_o") == -999)
          bidOutItem.volume = 0L;
        else
          bidOutItem.volume = Long.parseLong(values[this.activity.getIndex(fields, "bid_amnt_o")]);
        bidOutItems.add(bidOutItem);
        realtime.setSellItems(bidOutItems);
        // All three views get the same Realtime and the updated mStock, in this order; an
        // exception in one of them stops the later ones.
        this.activity.stockFenshiView.updateRealtime(this.activity.mStock, realtime);
        this.activity.stockKlineView.headView.bindStock(this.activity.mStock, realtime);
        this.activity.panKouMingxi.updateRealtime(this.activity.mStock, realtime);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      // For a failed status, this logs a fixed prefix, the status message and the body.
      HsLog.debug("\u5931\u8d25\u4e86" + response.message() + "--" + response.body().string());
    }
    // The response is closed on both branches, including after a caught parse error, because that
    // catch sits inside the success branch.
    response.close();
  }
}
