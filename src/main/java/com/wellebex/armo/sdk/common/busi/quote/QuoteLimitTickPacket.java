package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteLimitTickPacket extends QuotePacket {
}
