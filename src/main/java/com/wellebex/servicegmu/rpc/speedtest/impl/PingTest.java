/*
 * Measures latency by running the system ping command once and timing the process from launch to
 * exit, so the figure includes process start-up, not just the round trip. The output is then
 * searched for a reply marker: with a reply the elapsed milliseconds are returned, otherwise -1.
 * Any exception is printed and also yields -1.
 */
package com.wellebex.servicegmu.rpc.speedtest.impl;

import android.text.TextUtils;

import com.wellebex.servicegmu.rpc.speedtest.BaseSpeedTest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingTest extends BaseSpeedTest {

	@Override
	public int measure(String host, String ip) {
		try {
			// Sends one packet with a 1-byte payload and a 1-second deadline. ip is appended as
			// given, or host when no ip is supplied.
			return Ping.ping("ping -c1 -s1 -w1 " + (TextUtils.isEmpty(ip) ? host : ip));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static class Ping {
		private static final String PREFIX_REPLY = "bytes from ";

		/**
		 * ICMP方式测试网速
		 *
		 * @param pingCmd ping命令
		 * @return 命令耗时(毫秒)，无应答时返回-1
		 * @throws Exception
		 */
		public static int ping(String pingCmd) throws Exception {
			Runtime run = Runtime.getRuntime();
			pingCmd = pingCmd.trim();
			long starttime = System.currentTimeMillis();
			Process process = run.exec(pingCmd);
			// Output is read only after the process has exited, and the end time is taken before
			// reading, so parsing is not counted.
			process.waitFor();
			long endtime = System.currentTimeMillis();

			InputStream is = process.getInputStream();// 获取ping命令的返回信息
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				// Lines are joined with no separator, which is enough because only a substring is
				// searched.
				sb.append(line);
			}

			br.close();
			String output = sb.toString().toLowerCase().trim();
			boolean valid = containsReply(output);
			if (valid) {
				return (int) (endtime - starttime);
			} else {
				return -1;
			}
		}

		private static boolean containsReply(String output) {
			boolean result = false;

			if (!TextUtils.isEmpty(output)) {
				// The marker must appear after the first character; a match at index 0 counts as
				// no reply.
				if (output.indexOf(PREFIX_REPLY) > 0)
					result = true;
			}

			return result;
		}
	}

	@Override
	public boolean isTcpBased() {
		return false;
	}

	@Override
	public int getPriority() {
		return 0;
	}
}
