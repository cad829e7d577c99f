package com.wellebex.armo.sdk.common.busi.quote;

public class QuoteMacsOptionSortPacket extends QuoteMacsSortPacket {
}
