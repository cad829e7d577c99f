package com.wellebex.armo.sdk.common.busi.quote.utils;

public class CommRealTimeDataSenior  {
}
