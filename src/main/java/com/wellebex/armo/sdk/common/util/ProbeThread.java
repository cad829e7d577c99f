/*
 * Background thread for one address probe: it adds the address to its own NetworkService, starts
 * the connection, then installs a ProbeStatusListener that drives the rest of the probe through
 * these fields.
 */
package com.wellebex.armo.sdk.common.util;

import android.util.SparseArray;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;

final class ProbeThread extends Thread {
    final NetworkService service;
    final NetworkAddr address;
    /**
     * Shared by all probes of one measureSpeeds call: event id to address, and event id to send
     * time.
     */
    final SparseArray eventAddresses;
    final SparseArray eventTimes;
    final NetworkMeasureListener listener;

    ProbeThread(NetworkService networkService, NetworkAddr addr,
                SparseArray eventAddresses, SparseArray eventTimes, NetworkMeasureListener listener) {
        super();
        this.service = networkService;
        this.address = addr;
        this.eventAddresses = eventAddresses;
        this.eventTimes = eventTimes;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.service.addNetworkAddr(this.address);
        try {
            this.service.establishConnection(1);
        } catch (NetworkException e) {
            // A connection exception is only printed; the listener is still installed afterwards.
            e.printStackTrace();
        }
        this.service.setNetworkStatusListener(new ProbeStatusListener(this));
    }
}
