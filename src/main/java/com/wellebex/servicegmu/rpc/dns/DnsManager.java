/*
 * Keeps each gateway host's resolved addresses, ordered by measured delay, in one static map.
 * preLoadDns fills the map from a background thread. getCache exposes the same map to other
 * classes, which read it to retry a host on another address or to check certificates. Entries are
 * written only here, one whole list per host.
 */
package com.wellebex.servicegmu.rpc.dns;

import com.wellebex.servicegmu.rpc.speedtest.SpeedtestManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The gateway's DNS cache: getCache() the cached addresses by host, getInstance() the manager,
 * preLoadDns(server) resolves a server's host in the background and keeps its addresses, fastest first
 * (SpeedtestManager).
 */
public class DnsManager {
    private static final DnsManager INSTANCE = new DnsManager();
    /**
     * Static and concurrent because the preload threads write to it while network code reads it.
     */
    private static final ConcurrentHashMap<String, List<IpModel>> cache = new ConcurrentHashMap<String, List<IpModel>>();

    public static ConcurrentHashMap<String, List<IpModel>> getCache() {
        return cache;
    }

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once; a server whose host cannot be found is ignored.
     */
    public void preLoadDns(final String server) {
        final String host = hostOf(server);
        if (host == null || host.isEmpty()) {
            return;
        }
        // Each call starts its own thread, so repeated calls resolve and measure the host again in
        // parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SpeedtestManager speedtest = new SpeedtestManager();
                    List<IpModel> ips = new ArrayList<IpModel>();
                    // Both DNS resolution and the per-address speed test block, which is why they
                    // run here and not on the caller's thread.
                    for (InetAddress address : InetAddress.getAllByName(host)) {
                        String ip = address.getHostAddress();
                        ips.add(new IpModel(ip, speedtest.speedTest(host, ip)));
                    }
                    Collections.sort(ips, new Comparator<IpModel>() {
                        @Override
                        public int compare(IpModel a, IpModel b) {
                            // Ascending delay puts the fastest address first in the list.
                            return a.rtt - b.rtt;
                        }
                    });
                    // The list is stored only after every address has been measured. If resolution
                    // fails, the exception is swallowed and any earlier list for the host stays.
                    cache.put(host, ips);
                } catch (Exception ignored) {
                }
            }
        }, "DnsPreload").start();
    }

    static String hostOf(String server) {
        if (server == null) {
            return null;
        }
        String host = server.replaceFirst("^[a-zA-Z]+://", "");
        int end = host.length();
        for (char c : new char[]{'/', ':', '?'}) {
            int i = host.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return host.substring(0, end);
    }
}
