package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteSimpleStockInfoPacket extends QuotePacket {
}
