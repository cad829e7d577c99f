/*
 * Contract for panels that show one stock's quote data: implementations take real-time packets,
 * fields packets or a bundle, clear their display, take the current stock, may add field ids to
 * request and get an auto-data switch.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.model.Stock;

import java.util.List;

public interface ColligateComponent {

    public void setRealTimeData(Stock stock, QuoteRealTimePacket realPacket);

    public void setFiledData(Stock stock, QuoteFieldsPacket filedPacket);

    public void setRealTimeData(Stock stock, Bundle bundle);

    public void clearData();

    public void addNeedRequestField(Stock stock, List<Byte> requestFileds);

    public void setStock(Stock stock);

    public void setReceiveAutoData(boolean isReceive);

}
