package com.wellebex.winner.data.tradeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The trade menus the trade pages build from the bundled trade_sys_config.txt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TradeSysConfigTest {

	@Test
	public void tradePageMenusComeFromTheDataFile() {
		TradeSysConfig config = new TradeSysConfig(RuntimeEnvironment.getApplication());
		// The futures trade page has no tabs, so its items are one flat menu, in file order.
		assertNull(config.getTabItems("future", "1-21"));
		ArrayList<TradeSysConfig.TradeSysConfigItem> menu = config.getMenuItems("future", "1-21", null);
		assertEquals("1-21-4", menu.get(0).getId());
		assertEquals(3, menu.size());
		// Items of another trade type are not mixed in; an unknown page has none.
		assertEquals(2, config.getItems("general", "1-21-3", null).size());
		assertNull(config.getItems("future", "1-21-3", null));
		assertEquals("撤单", config.getActivityTitle("1-21-11"));
		assertEquals("", config.getActivityTitle("9-9"));
		assertTrue(config.isFunctionEnabled("1-21-3-1"));
		assertFalse(config.isFunctionEnabled("9-9"));
	}
}
