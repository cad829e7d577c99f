/*
 * Extends the SDK network address with a display text for its measured speed, which starts as "--"
 * until a measurement sets it.
 */
package com.wellebex.winner.application.hsactivity.sites;

import com.wellebex.armo.sdk.common.config.NetworkAddr;

public class NetworkAddress extends NetworkAddr {
	private String speedText ="--";
	public NetworkAddress(String string) {
		super(string);
	}
	public NetworkAddress(String string,boolean flag) {
		super(string,flag);
	}
	public String getSpeedText() {
		return speedText;
	}

	public void setSpeedText(String speedText) {
		this.speedText = speedText;
	}
}
