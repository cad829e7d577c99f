package com.mitator.signstandardsdk;

import com.mitator.signstandardsdk.http.dns.Dns;
import com.mitator.signstandardsdk.http.dns.DnsFactory;

import java.io.File;

import stubs.http.HttpStubServer;
import stubs.http.SigningService;

/**
 * The HTTP stub server, started once for the whole run (the SDK's HTTP clients keep the first address
 * they get), with the signing SDK pointed at it. Each test signs its own seeded order.
 */
public final class SigningServer {
    private static HttpStubServer sServer;

    private SigningServer() {
    }

    /** Starts the stub once and points the SDK at it; gives its signing service. */
    public static synchronized SigningService use() throws Exception {
        if (sServer == null) {
            sServer = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
            sServer.start();
        }
        // TODO(privatefund): the address set by hand; the e-sign SDK reads a fixed resource (ttd_sign_base_url), no setting
        final String base = "http://127.0.0.1:" + sServer.getPort() + "/";
        DnsFactory.getInstance().setDns(new Dns() {
            @Override
            public String getCommonBaseUrl() {
                return base;
            }

            @Override
            public String getUploadForPdfUrl() {
                return base;
            }

            @Override
            public String getWebPanelUrl() {
                return base + "ttd-panel/index.html";
            }
        });
        return sServer.service(SigningService.class);
    }
}
