package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteSimpleAHPacket extends QuotePacket {
}
