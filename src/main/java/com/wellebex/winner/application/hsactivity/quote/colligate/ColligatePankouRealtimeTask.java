package com.wellebex.winner.application.hsactivity.quote.colligate;

public class ColligatePankouRealtimeTask {
}
