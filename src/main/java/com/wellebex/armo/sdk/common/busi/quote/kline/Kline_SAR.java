package com.wellebex.armo.sdk.common.busi.quote.kline;

public class Kline_SAR  {
}
