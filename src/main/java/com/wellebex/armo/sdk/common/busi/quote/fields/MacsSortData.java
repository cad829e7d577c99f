package com.wellebex.armo.sdk.common.busi.quote.fields;

public class MacsSortData  {
}
