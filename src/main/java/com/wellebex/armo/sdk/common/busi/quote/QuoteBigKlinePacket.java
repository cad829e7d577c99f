package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteBigKlinePacket extends QuoteKlinePacket {
}
