package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteStockTickPacket extends QuotePacket {
}
