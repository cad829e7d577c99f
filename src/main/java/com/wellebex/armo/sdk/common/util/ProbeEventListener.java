/*
 * Handles the reply to a probe request: looks up the address and send time recorded under the
 * event id, reports the round-trip time and whether it failed to the measure listener, then
 * terminates the probe's network service.
 */
package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

final class ProbeEventListener extends NetworkListener {
    final ProbeStatusListener statusListener;

    ProbeEventListener(ProbeStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public final void onNetworkEvent(INetworkEvent event) {
        // Unknown event ids are not reported, but the service is still terminated below.
        if (this.statusListener.probeThread.eventAddresses.indexOfKey(event
                .getEventId()) >= 0) {
            NetworkAddr currentAddress = (NetworkAddr) this.statusListener.probeThread.eventAddresses
                    .get(event.getEventId());
            DtkConfig.getInstance().setUserName(null);
            // Example: sent at 1000 ms and answered at 1250 ms gives an interval of 250.
            long interval = System.currentTimeMillis()
                    - ((Long) this.statusListener.probeThread.eventTimes
                            .get(event.getEventId())).longValue();
            // Any non-zero return code counts as failed; only a success updates the address with
            // the server's remote_address.
            boolean failed = event.getReturnCode() != 0;
            if (!failed) {
                TablePacket addressPacket = new TablePacket(
                        event.getMessageBody());
                currentAddress.setIp(addressPacket
                        .getStringValue("remote_address"));
            }

            this.statusListener.probeThread.listener.onSpeed(currentAddress,
                    interval, failed);
        }

        this.statusListener.probeThread.service.terminate();
    }
}
