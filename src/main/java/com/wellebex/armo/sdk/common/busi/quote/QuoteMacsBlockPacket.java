package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteMacsBlockPacket extends QuoteMacsSortPacket {
}
