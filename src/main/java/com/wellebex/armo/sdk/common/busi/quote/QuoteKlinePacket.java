package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteKlinePacket extends QuotePacket {
}
