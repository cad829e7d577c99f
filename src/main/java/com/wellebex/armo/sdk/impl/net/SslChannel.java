/*
 * Opens the long-lived connection over TLS to the address's SSL port. createSocket first connects
 * a plain socket within the address timeout, then wraps it in TLS and runs the handshake. When no
 * certificate is configured, it also checks the host name with the platform's default verifier.
 * sslContext uses the platform default context when the certificate path is null or empty.
 * Otherwise it builds a trust store holding just that one certificate, which openCertificate reads
 * from a file or else from the app assets of the configured Context.
 */
package com.wellebex.armo.sdk.impl.net;

import android.content.Context;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * 长连接 SSL 通道：与 NetChannel 相同的报文，走 TLS，连接地址的 SSL 端口。
 * 地址带证书（NetworkAddr.getCertificatePath：文件路径或 assets 中的文件名）时只信任该证书，
 * 否则按平台缺省的信任设置校验服务器证书。
 */
public class SslChannel extends NetChannel {

	public SslChannel(NetworkService networkService) {
		super(networkService);
	}

	@Override
	protected Socket createSocket(NetworkAddr addr) throws IOException {
		Socket plain = new Socket();
		try {
			// The TCP connect runs on a plain socket so the address timeout bounds it; the TLS
			// socket then wraps it with autoClose true, so closing ssl also closes plain.
			plain.connect(new InetSocketAddress(addr.getIp(), addr.getSslPort()), addr.getTimeout());
			SSLSocket ssl = (SSLSocket) sslContext(addr.getCertificatePath()).getSocketFactory()
					.createSocket(plain, addr.getIp(), addr.getSslPort(), true);
			// The handshake is started here so certificate failures are thrown from this method
			// rather than on the first read or write.
			ssl.startHandshake();
			String certificate = addr.getCertificatePath();
			// The host-name check runs only on the default-trust path; with a configured
			// certificate it is skipped.
			if ((certificate == null || certificate.length() == 0)
					&& !HttpsURLConnection.getDefaultHostnameVerifier().verify(addr.getIp(), ssl.getSession())) {
				ssl.close();
				throw new SSLPeerUnverifiedException("host name not verified: " + addr.getIp());
			}
			return ssl;
		} catch (GeneralSecurityException e) {
			// Both failure paths close the plain socket so no half-open connection is left, and
			// security errors are wrapped so callers only handle IOException.
			plain.close();
			throw new IOException(e);
		} catch (IOException e) {
			plain.close();
			throw e;
		}
	}

	private static SSLContext sslContext(String certificate) throws IOException, GeneralSecurityException {
		if (certificate == null || certificate.length() == 0) {
			return SSLContext.getDefault();
		}
		// An empty in-memory store (load with nulls) receives the one certificate under alias
		// server, and the trust managers built from it accept only chains that verify against it.
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		keyStore.load(null, null);
		InputStream in = openCertificate(certificate);
		try {
			keyStore.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
		} finally {
			in.close();
		}
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, factory.getTrustManagers(), null);
		return context;
	}

	private static InputStream openCertificate(String certificate) throws IOException {
		// A path naming an existing file wins; otherwise the string is treated as an assets name,
		// which needs DtkConfig to hold a Context.
		if (new File(certificate).isFile()) {
			return new FileInputStream(certificate);
		}
		Context context = DtkConfig.getInstance().getContext();
		if (context == null) {
			throw new IOException("certificate not found: " + certificate);
		}
		return context.getAssets().open(certificate);
	}
}
