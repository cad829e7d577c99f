package com.wellebex.armo.sdk.common.busi.quote.fields.XR;

public class XRItem  {
}
