package com.wellebex.winner.application.hsactivity.quote.kline;

public class KlineBSModel {
}
