/*
 * Contract for a latency probe that the manager ranks by getPriority and runs through measure.
 */
package com.wellebex.servicegmu.rpc.speedtest;

public abstract class BaseSpeedTest {
	public abstract int measure(String host, String ip);

	public abstract int getPriority();

	public abstract boolean isTcpBased();
}
