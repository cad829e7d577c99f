/*
 * Reacts to the outcome of a probe connection. On success it records the new event's address and
 * send time in the shared maps, builds a one-row test packet and posts it with a
 * ProbeEventListener to wait for the reply. On failure it reports a failed measurement and
 * terminates the service. The close and authentication callbacks do nothing.
 */
package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;

final class ProbeStatusListener implements NetworkStatusListener {
    final ProbeThread probeThread;

    ProbeStatusListener(ProbeThread probeThread) {
        this.probeThread = probeThread;
    }

    @Override
    public final void onClose(NetworkManager networkManager) {
    }

    @Override
    public final void onConnect(NetworkManager channel, boolean success) {
        if (success) {
            INetworkEvent addressEvent = EventFactory.createNetworkEvent();
            // Both entries must exist before posting, because ProbeEventListener looks them up by
            // this id when the reply arrives.
            this.probeThread.eventAddresses.put(addressEvent.getEventId(),
                    this.probeThread.address);
            this.probeThread.eventTimes.put(addressEvent.getEventId(),
                    System.currentTimeMillis());
            TablePacket addressPacket = new TablePacket(104, 203);
            addressPacket.getDataset().addColumn("test");
            addressPacket.getDataset().appendRow();
            addressPacket.getDataset().updateString(1, "test");
            addressEvent.setBizPacket(addressPacket);
            DtkConfig.getInstance().setUserName(null);
            this.probeThread.service.postEvent(addressEvent,
                    new ProbeEventListener(this));
        } else {
            // A failure reports the first address in the channel's list, with a zero interval.
            this.probeThread.listener.onSpeed((NetworkAddr) channel
                    .getNetworkList().get(0), 0L, true);

            this.probeThread.service.terminate();
        }
    }

    @Override
    public void onAuthenticate(int return_code) {
    }
}
