package com.wellebex.servicegmu.rpc.https;

import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts the host names that the gateway's certificate is valid for. An address from the DNS
 * cache (the gateway may be reached by one) is checked against the host it was cached for.
 */
public class HttpsHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        if (verifier.verify(hostname, session)) {
            return true;
        }
        for (Map.Entry<String, List<IpModel>> entry : DnsManager.getCache().entrySet()) {
            for (IpModel ip : entry.getValue()) {
                if (hostname.equals(ip.ip) && verifier.verify(entry.getKey(), session)) {
                    return true;
                }
            }
        }
        return false;
    }
}
