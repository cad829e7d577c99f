package com.wellebex.winner.application.hsactivity.quote.colligate;

public class ColligatePankouOptionCallback implements okhttp3.Callback {
}
