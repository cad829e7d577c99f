package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteVolumeEyePacket extends QuotePacket {
}
