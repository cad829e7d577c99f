/*
 * Checks RuntimeConfig, which layers values set through setConfig over bundled defaults. It also
 * checks the colon-separated list of K-line periods, whose "+" entry stays last as periods are
 * added.
 */
package com.wellebex.winner.data.runtimeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The local state: stored values over bundled defaults, and the K-line period list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuntimeConfigTest {

	@Test
	public void storedValueWinsOverDefaultUntilRemoved() {
		RuntimeConfig config = new RuntimeConfig(RuntimeEnvironment.getApplication());
		assertEquals("http", config.getConfig("network_type"));
		config.setConfig("network_type", "tcp");
		// A new instance reads "tcp", so setConfig persists the value rather than keeping it in
		// the object.
		assertEquals("tcp", new RuntimeConfig(RuntimeEnvironment.getApplication()).getConfig("network_type"));
		// Setting null removes the stored value, and the default shows through again.
		config.setConfig("network_type", null);
		assertEquals("http", config.getConfig("network_type"));
		assertNull(config.getConfig("no_such_key"));
		// getInt of a missing key gives 0 rather than failing.
		assertEquals(0, config.getInt("no_such_key"));
	}

	@Test
	public void klinePeriodsKeepTheAddButtonLast() {
		RuntimeConfig config = new RuntimeConfig(RuntimeEnvironment.getApplication());
		config.setConfig("kline_date", "1日:+");
		config.addKlineDate("5分钟");
		// Adding "+" again adds no duplicate, and "5分钟" went in before the existing "+".
		config.addKlineDate("+");
		assertEquals(Arrays.asList("1日", "5分钟", "+"), config.getKlineDateList());
		config.removeKlineDate("1日");
		// The stored string is the list joined with colons, with "1日" gone.
		assertEquals("5分钟:+", config.getConfig("kline_date"));
	}
}
