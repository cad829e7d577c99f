/*
 * Requests a page of trade details for one code and turns the answer into StockTick entries that
 * callers read one at a time. The no-arg constructor owns a ReqDealDetail that setCode,
 * setStartIndex, setEndIndex and setPageSize fill. A packet built from bytes has no request, so
 * those setters are skipped. unpack fills ticks, and selectData picks currentTick, which all tick
 * getters read, so it must be called before them with a valid index.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsStockTickEx;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqDealDetail;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;
import java.util.List;

public class QuoteDealDetailPacket extends QuotePacket implements QuoteTickInterface
{

  public static final int functionId = 1555;
  protected List<StockTick> ticks = new ArrayList<StockTick>();
  protected StockTick currentTick;
  private ReqDealDetail request;
  private AnsStockTickEx ansTickEx;

  public QuoteDealDetailPacket()
  {
    super(109, functionId, functionId);
    this.request = new ReqDealDetail();
    setRequest(this.request);
  }

  public QuoteDealDetailPacket(byte[] bytes)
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
      // A parse exception is caught and logged, setErrorInfo records the message and false is
      // returned. ticks keeps its earlier list in that case.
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
          // This runs only when DtkConfig reports type 64 and a request body exists. The code type
          // is masked to its high byte: 4352, 4608 and 4864 switch the function and sub-function
          // ids to 5650, and any other value leaves the ids unchanged. For example, 0x1305 masks
          // to 0x1300 and switches. A null code throws here.
          int i = code.getCodeType() & 0xFF00;
          switch (i)
          {
          case 4352:
            setFunctionId(5650);
            setSubFunctionId(5650);
            break;
          case 4608:
            setFunctionId(5650);
            setSubFunctionId(5650);
            break;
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

  public void setPageSize(short pageSize)
  {
    if (this.request != null)
      this.request.setPageSize(pageSize);
  }

  public void setEndIndex(short endIndex)
  {
    if (this.request != null)
      this.request.setEndIndex(endIndex);
  }

  @Override
  public int getDataSize()
  {
    return this.ticks.size();
  }

  @Override
  public void selectData(int index)
  {
    // An index outside 0 to getDataSize()-1 throws IndexOutOfBoundsException, and the previous
    // currentTick is kept.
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
    // The stored price is divided by the inherited priceUnit, and getBuyPrice and getSellPrice use
    // the same scale. Volume and getChiCang are returned as stored.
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
