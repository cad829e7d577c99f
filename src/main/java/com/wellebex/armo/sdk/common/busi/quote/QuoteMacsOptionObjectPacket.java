package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteMacsOptionObjectPacket extends QuotePacket {
}
