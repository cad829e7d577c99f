/*
 * Checks ParamConfig against the running application. It covers the values it falls back to when
 * nothing has been received, and how a server answer replaces them and is read back by a new
 * instance. paramAnswer builds that answer as a network event whose body is a packed key/value
 * dataset, and parseParams takes it in.
 */
package com.wellebex.winner.data.paramconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The parameters: bundled defaults, then the server's answer to function 300, kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParamConfigTest {

	private static INetworkEvent paramAnswer(String... keyValues) {
		MacsParamUpdatePacket answer = new MacsParamUpdatePacket();
		CommonDataset rows = answer.getDataset();
		rows.addColumn("key");
		rows.addColumn("value");
		for (int i = 0; i < keyValues.length; i += 2) {
			rows.appendRow();
			rows.updateString("key", keyValues[i]);
			rows.updateString("value", keyValues[i + 1]);
		}
		INetworkEvent event = EventFactory.createNetworkEvent();
		event.setFunctionId(MacsParamUpdatePacket.FUNCTION_ID);
		event.setMsgBody(answer.pack());
		return event;
	}

	@Test
	public void bundledDefaultsPointAtThisMachine() {
		ParamConfig params = new ParamConfig(RuntimeEnvironment.getApplication());
		assertEquals("127.0.0.1:17002", params.getConfig("site_cm"));
		assertTrue(params.getBoolean("site_use_load_balance_protocol"));
		assertEquals("broker.pem", params.getConfig("ssl_certificate"));
		assertEquals(15000, params.getInt("network_ssl_timeout"));
		// A missing key gives null from getConfig but an empty string from getString.
		assertNull(params.getConfig("no_such_key"));
		assertEquals("", params.getString("no_such_key"));
	}

	@Test
	public void serverParametersOverrideAndSurviveUntilReset() {
		ParamConfig params = new ParamConfig(RuntimeEnvironment.getApplication());
		params.parseParams(paramAnswer("site_cm", "127.0.0.1:9200", "is_https_verify", "1"));
		assertEquals("127.0.0.1:9200", params.getConfig("site_cm"));
		assertTrue(params.getBoolean("is_https_verify"));

		// A fresh instance sees the server value, so parseParams stores it outside the object, not
		// just in memory.
		ParamConfig again = new ParamConfig(RuntimeEnvironment.getApplication());
		assertEquals("127.0.0.1:9200", again.getConfig("site_cm"));

		// The bundled default shows again only after resetConfig and then reloadConfig; since
		// stored values outlive instances, this also leaves the state clean for other tests.
		again.resetConfig();
		again.reloadConfig();
		assertEquals("127.0.0.1:17002", again.getConfig("site_cm"));
	}
}
