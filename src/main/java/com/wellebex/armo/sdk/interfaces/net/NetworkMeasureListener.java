/*
 * Single callback reporting a measured round-trip time for one address.
 */
package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.common.config.NetworkAddr;

/**
 * 站点测速结果：往返毫秒数，failed 为真时测速失败。
 */
public interface NetworkMeasureListener {

	void onSpeed(NetworkAddr addr, long speed, boolean failed);
}
