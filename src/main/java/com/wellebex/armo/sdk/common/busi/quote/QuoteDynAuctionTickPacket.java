/*
 * Dynamic auction request with a ReqDynAuctionTick body. requestCode, setStartIndex and
 * setEndIndex write into that body instead of sending the CodeInfo as the request. The body exists
 * only after the no-arg constructor, so these setters need a packet built that way.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.tick.AnsDynAuctionTick;
import com.wellebex.armo.quote.tick.ReqDynAuctionTick;

public class QuoteDynAuctionTickPacket extends QuoteDynAuctionTickAbstractPacket {

    private ReqDynAuctionTick request;
    public static final int dynAuctionFunctionId = 538;

    public QuoteDynAuctionTickPacket() {
        super(109, dynAuctionFunctionId, dynAuctionFunctionId);
        this.request = new ReqDynAuctionTick();
        super.setRequest(request);
    }

    public QuoteDynAuctionTickPacket(byte[] data) {
        super(data);
        this.setFunctionId(dynAuctionFunctionId);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] data) {
        // The parse is the same as the parent's, but onUnpacked is not called and the error text
        // differs.
        try {
            this.ansData = new AnsDynAuctionTick(data);
            this.ticks = ((AnsDynAuctionTick) this.ansData).getTicks();
            return true;
        } catch (Exception e) {
            this.setErrorInfo("动态竞价报文解包失败！");
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void requestCode(CodeInfo codeInfo) {

        this.request.setCodeInfo(codeInfo);
    }

    public void setStartIndex(short startIndex) {

        this.request.setStartIndex(startIndex);
    }

    public void setEndIndex(short endIndex) {

        this.request.setEndIndex(endIndex);
    }
}
