/*
 * Builds the TLS socket factory and trust manager that a client needs together. The trust manager
 * is made either from the given certificate streams or from the platform's defaults. A client key
 * store is added only when both a stream and a password are given. Every checked failure surfaces
 * as IllegalStateException.
 */
package com.wellebex.servicegmu.rpc.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the gateway client. getSslSocketFactory(certificates, bksFile, password): with certificates, only
 * those are trusted; without, the platform's default trusted certificates are used (the gateway is not pinned). A
 * client key store is used when given.
 */
public class HttpsUtils {
    /**
     * Returned as a pair because OkHttp takes the factory together with the trust manager that
     * backs it.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            // Null means the platform defaults. An empty array yields a key store with no entries,
            // which trusts no server.
            X509TrustManager trustManager = certificates == null ? trustManagerOf(null) : trustManagerFor(certificates);
            KeyManager[] keyManagers = null;
            // Both the stream and the password are needed; with either missing, no client
            // certificate is offered.
            if (bksFile != null && password != null) {
                // BKS is the key store type that Android's providers load.
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers give a context with no client key. The single trust manager is the
            // one also returned in params.
            context.init(keyManagers, new TrustManager[]{trustManager}, new SecureRandom());
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // Every failure is wrapped as unchecked, so callers cannot recover by catching a
            // specific type.
            throw new IllegalStateException(e);
        }
    }

    private static X509TrustManager trustManagerFor(InputStream[] certificates) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        // Entries get the aliases "0", "1", … in stream order.
        int index = 0;
        try {
            for (InputStream certificate : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
            }
        } finally {
            // Every stream is closed, even when parsing an earlier one threw, and a failed close
            // is ignored.
            for (InputStream certificate : certificates) {
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return trustManagerOf(keyStore);
    }

    /** The trust manager of keyStore's certificates; of the platform's default ones when keyStore is null. */
    private static X509TrustManager trustManagerOf(KeyStore keyStore) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }
}
