/*
 * Base for dynamic auction tick packets. unpack parses AnsDynAuctionTick into a list of
 * DynAuctionTick, and selectData chooses the entry that getDate, getTime and getPrice read. Built
 * with no arguments it uses function id 538, and requestCode makes the CodeInfo itself the
 * request. The protected constructor lets subclasses pass their own ids.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.tick.AnsDynAuctionTick;
import com.wellebex.armo.quote.tick.DynAuctionTick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuoteDynAuctionTickAbstractPacket extends QuotePacket
        implements QuoteDynAuctionTickInterface {

    public static final int functionId = 538;
    protected List<DynAuctionTick> ticks = new ArrayList<DynAuctionTick>();
    protected DynAuctionTick currentTick;
    /**
     * Starts as the shared default format and is replaced by the code's own format in
     * setAnsCodeInfo.
     */
    protected DecimalFormat formatter = QuoteSimpleInitPacket.defaultFormat;

    protected QuoteDynAuctionTickAbstractPacket(int type, int setPacketType,
            int getPacketType) {
        super(type, setPacketType, getPacketType);
    }

    public QuoteDynAuctionTickAbstractPacket() {
        super(109, functionId, functionId);
    }

    public QuoteDynAuctionTickAbstractPacket(byte[] data) {
        super(data);
        this.setFunctionId(functionId);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] data) {
        try {
            // onUnpacked runs only after ticks is set. A parse exception is caught, recorded
            // through setErrorInfo and reported as false.
            this.ansData = new AnsDynAuctionTick(data);
            this.ticks = ((AnsDynAuctionTick) this.ansData).getTicks();
            this.onUnpacked();
            return true;
        } catch (Exception e) {
            this.setErrorInfo("成交明细报文解包失败！");
            e.printStackTrace();
        }

        return false;
    }

    public void requestCode(CodeInfo codeInfo) {
        if (null == codeInfo) {
            return;
        }
        setRequest(codeInfo);
        setRequestCode(codeInfo);
    }

    @Override
    public int getDataSize() {
        return this.ticks.size();
    }

    @Override
    public void selectData(int index) {
        // index must be in 0 to getDataSize()-1, and this must run before the getters below, which
        // read currentTick.
        this.currentTick = this.ticks.get(index);
    }

    @Override
    public boolean setAnsCodeInfo(CodeInfo info) {
        if (info != null) {
            formatter = QuoteSimpleInitPacket.getFormat(info);
            this.setAnsCode(info);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public long getDate() {
        return this.currentTick.getDate();
    }

    @Override
    public long getTime() {
        return this.currentTick.getTime();
    }

    @Override
    public float getPrice() {
        // The stored price is divided by the inherited priceUnit.
        return (float) (currentTick.getPrice() / priceUnit);
    }
}
