/*
 * Times a TCP connect to port 80 of the given ip and gives up after five seconds; host is not
 * used. Any failure, including a timeout or a null ip, returns -1, and try-with-resources closes
 * the socket.
 */
package com.wellebex.servicegmu.rpc.speedtest.impl;

import com.wellebex.servicegmu.rpc.speedtest.BaseSpeedTest;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class Socket80Test extends BaseSpeedTest {
	final static int CONNECT_TIMEOUT_MS = 5000;

	@Override
	public int measure(String host, String ip) {
		try (Socket sk = new Socket()) {
			// The clock starts before the address is built, so a name passed as ip is resolved
			// inside the timed span.
			long beginTime = System.currentTimeMillis();
			// InetSocketAddress uses the candidate IP here, so each IP is timed on its own.
			SocketAddress sa = new InetSocketAddress(ip, 80);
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
		return 10;
	}

	@Override
	public boolean isTcpBased() {
		return true;
	}
}
