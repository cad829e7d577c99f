package com.wellebex.armo.sdk.common.busi.quote.hk;

public class QuoteSimpleXRHK extends com.wellebex.armo.sdk.common.busi.quote.QuotePacket {
}
