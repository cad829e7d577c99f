package com.wellebex.winner.application.hsactivity.quote.colligate;

public class ColligatePankouTokenCallback implements okhttp3.Callback {
}
