package com.wellebex.armo.quote.util;

public class MarketTypeUtils  {
}
