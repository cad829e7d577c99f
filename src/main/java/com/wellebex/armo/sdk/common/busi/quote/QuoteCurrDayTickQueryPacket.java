/*
 * Requests one code's ticks for the current day and turns the answer bytes into a list of
 * StockTick that callers read by index. The no-arg constructor creates the ReqCurrDayTick body,
 * which setCode and the index and page setters fill. A packet built from bytes unpacks an answer
 * and has no request, so those setters do nothing there. After unpack, getDataSize gives the count
 * and selectData(index) sets currentTick, which every per-tick getter reads, so selectData must
 * come first.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsStockTickEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqCurrDayTick;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

public class QuoteCurrDayTickQueryPacket extends QuotePacket implements QuoteTickInterface
{
  public static final int functionId = 1554;  
  protected List<StockTick> ticks = new ArrayList<StockTick>();
  protected StockTick currentTick;
  private ReqCurrDayTick request;
  private AnsStockTickEx ansTickEx;

  public QuoteCurrDayTickQueryPacket()
  {
    super(109, functionId, functionId);
    this.request = new ReqCurrDayTick();
    setRequest(this.request);
  }

  public QuoteCurrDayTickQueryPacket(byte[] bytes)
  {
    super(bytes);
    setFunctionId(functionId);
    unpack(bytes);
  }

  @Override
  public boolean unpack(byte[] bytes)
  {
    try
    {
      // The parsed answer is kept both in its own field and in the inherited ansData. A parse
      // exception is caught, recorded through setErrorInfo and reported as false, and ticks keeps
      // its earlier list.
      this.ansTickEx = new AnsStockTickEx(bytes);
      this.ansData = this.ansTickEx;
      this.ticks = this.ansTickEx.getTicks();
      return true;
    } catch (Exception e) {
      setErrorInfo("成交明细报文解包失败！");
      e.printStackTrace();
    }return false;
  }

  public void setCode(CodeInfo code)
  {
    if (this.request != null){
      this.request.setCodeInfo(code);
      if (this.reqData != null) {
        if (DtkConfig.getInstance().getType() == 64) {
          // This branch runs only with DtkConfig type 64 and an existing request body. The high
          // byte of the code type picks the ids: 4352, 4608 and 4864 (0x1100, 0x1200, 0x1300)
          // switch both ids to 5650, so type 0x1201 masks to 0x1200 and switches. code must be
          // non-null on this path.
          int i = code.getCodeType() & 0xFF00;
          switch (i) {
          case 4352:
          case 4608:
          case 4864:
            setFunctionId(5650);
            setSubFunctionId(5650);
          }
        }
      }
    }
  }

  public void setStartIndex(short startIndex)
  {
    if (this.request != null)
      this.request.setStartIndex(startIndex);
  }

  public void setEndIndex(short endIndex)
  {
    if (this.request != null)
      this.request.setEndIndex(endIndex);
  }

  public void setPageSize(short pageSize)
  {
    if (this.request != null)
      this.request.setPageSize(pageSize);
  }

  @Override
  public int getDataSize()
  {
    return this.ticks.size();
  }

  @Override
  public void selectData(int index)
  {
    // index must lie in 0 to getDataSize()-1, or List.get throws.
    this.currentTick = ((StockTick) this.ticks.get(index));
  }

  @Override
  public boolean setAnsCodeInfo(CodeInfo code)
  {
    if (code != null){
       setAnsCode(code);
       return true;
    }
    return false;
  }

  @Override
  public short getMinutes()
  {
    return this.currentTick.getMinutes();
  }

  public byte getTradeFlag()
  {
    return this.currentTick.getTradeFlag();
  }

  public byte getDirection()
  {
    return this.currentTick.getDirection();
  }

  @Override
  public float getPrice()
  {
    // The stored price is divided by the inherited priceUnit, and buy and sell prices use the same
    // scale.
    return (float)(this.currentTick.getPrice() / this.priceUnit);
  }

  @Override
  public long getVolume()
  {
    return this.currentTick.getVolume();
  }

  @Override
  public float getBuyPrice()
  {
    return (float)(this.currentTick.getBuyPrice() / this.priceUnit);
  }

  @Override
  public float getSellPrice()
  {
    return (float)(this.currentTick.getSellPrice() / this.priceUnit);
  }

  @Override
  public long getChiCang()
  {
    return this.currentTick.getChiCang();
  }
}
