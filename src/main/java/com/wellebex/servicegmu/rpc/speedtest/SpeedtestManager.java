/*
 * Picks a latency for a host by running the registered probes from highest to lowest priority and
 * returning the first usable time. The constructor registers only PingTest, so by default the
 * result comes from the system ping command. A measure result above -1 ends the search; 255 means
 * a probe threw, and -1 means no probe answered.
 */
package com.wellebex.servicegmu.rpc.speedtest;

import com.wellebex.servicegmu.rpc.speedtest.impl.PingTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SpeedtestManager implements ISpeedtest {
	public final static int RESULT_NONE = -1;
	public final static int RESULT_ERROR = 0xFF;
	public final static int RESULT_TIMEOUT = 9999;

	public static long timeoutMillis = 60000;

	private ArrayList<BaseSpeedTest> tests = new ArrayList<BaseSpeedTest>();

	public SpeedtestManager() {
		tests = new ArrayList<BaseSpeedTest>();
		tests.add(new PingTest());
	}

	/**
	 * 单次测速
	 *
	 * @param host
	 *            测速HOST
	 * @param ip
	 *            测速IP
	 * @return 网络时延
	 */
	@Override
	public int speedTest(String host, String ip) {
		try {
			// 按优先级排序
			ArrayList<BaseSpeedTest> ordList = new ArrayList<BaseSpeedTest>(
					tests);
			// Sorting a copy leaves the registered list in its order; t2 minus t1 puts higher
			// priorities first, e.g. compare(PingTest 0, Socket80Test 10) gives 10, so
			// Socket80Test runs first.
			Collections.sort(ordList, new Comparator<Object>() {
				@Override
				public int compare(Object o1, Object o2) {
					return compareTests((BaseSpeedTest) o1, (BaseSpeedTest) o2);
				}

				public int compareTests(BaseSpeedTest t1, BaseSpeedTest t2) {
					if (t1 == null || t2 == null)
						return 0;

					return t2.getPriority() - t1.getPriority();
				}
			});

			// 依次测试
			for (BaseSpeedTest test : ordList) {
				int time = test.measure(host, ip);
				if (time > -1)
					return time;
			}
		} catch (Exception e) {
			return RESULT_ERROR;
		}

		return RESULT_NONE;
	}

}
