package com.wellebex.armo.sdk.common.busi.quote.hk;

public class XRItemHK  {
}
