package com.wellebex.servicegmu.rpc.speedtest.impl;

import com.wellebex.servicegmu.rpc.speedtest.BaseSpeedTest;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class Socket80Test extends BaseSpeedTest {
	/**
	 * The connect wait is capped at 5000 ms. A timeout or failure returns -1.
	 */
	final static int CONNECT_TIMEOUT_MS = 5000;

	@Override
	public int measure(String host, String ip) {
		try {
			long beginTime = System.currentTimeMillis();
			Socket sk = new Socket();
			// InetSocketAddress resolves the host here, so the measured time includes name lookup.
			SocketAddress sa = new InetSocketAddress(host, 80);
			sk.connect(sa, CONNECT_TIMEOUT_MS);
			long endTime = System.currentTimeMillis();
			return (int) (endTime - beginTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return -1;
	}

	@Override
	public int getPriority() {
		// Ranks above PingTest (0) when both are registered.
		return 10;
	}

	@Override
	public boolean isTcpBased() {
		return true;
	}
}
