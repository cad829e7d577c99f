package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteHsFieldsPacket extends com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket {
}
