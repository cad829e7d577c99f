package com.wellebex.armo.quote.util;

public class MarketCovertUtils  {
}
