package com.wellebex.armo.sdk.common.busi.tool;

public class QuoteTool  {
}
