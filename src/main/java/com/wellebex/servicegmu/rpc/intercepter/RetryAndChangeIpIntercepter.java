package com.wellebex.servicegmu.rpc.intercepter;

import com.wellebex.servicegmu.rpc.dns.DnsManager;
import com.wellebex.servicegmu.rpc.dns.IpModel;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When a request fails to connect, tries it again on each other address that the DNS cache holds for
 * its host (with the Host header kept), and fails with the first error if none answers.
 */
public class RetryAndChangeIpIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException first) {
            HttpUrl url = request.url();
            List<IpModel> ips = DnsManager.getCache().get(url.host());
            if (ips == null) {
                throw first;
            }
            for (IpModel ip : ips) {
                if (ip.ip == null || ip.ip.equals(url.host())) {
                    continue;
                }
                Request retry = request.newBuilder().url(url.newBuilder().host(ip.ip).build())
                        .header("Host", url.host()).build();
                try {
                    return chain.proceed(retry);
                } catch (IOException ignored) {
                }
            }
            throw first;
        }
    }
}
