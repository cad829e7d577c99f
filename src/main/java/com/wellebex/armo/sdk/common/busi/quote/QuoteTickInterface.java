package com.wellebex.armo.sdk.common.busi.quote;

public interface QuoteTickInterface  {
}
