package com.wellebex.servicegmu.rpc.speedtest;

/**
 * Measures the delay to one address of a host (ms; SpeedtestManager's RESULT_* codes otherwise).
 */
public interface ISpeedtest {
    int speedTest(String host, String ip);
}
