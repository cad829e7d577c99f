package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteSimpleXR extends QuotePacket {
}
