package com.wellebex.servicegmu.rpc.dns;

/**
 * One address of a host, with its measured delay (ms).
 */
public class IpModel {
    public String ip;
    public int rtt;

    public IpModel(String ip, int rtt) {
        this.ip = ip;
        this.rtt = rtt;
    }
}
