/*
 * Builds one process-wide TLS setup that checks server chains against a certificate bundled in the
 * app's assets, then against the system CAs. The constructor runs once through getInstance. It
 * reads the asset, wraps it in MyTrustManager, initialises an SSLContext with it, keeps the socket
 * factory and installs the context as the default. The hostname verifier uses the same
 * certificate: a leaf equal to it passes without a hostname check, and anything else goes to the
 * platform's default verifier.
 */
package com.wellebex.privateplacement.network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

	private static SSLSocketFactoryUtils instance;

	private static final String HOST_NAME = "xxxxxx";
	private                  SSLContext sslContext;
	private SSLSocketFactory mSslSocketFactory;
	private MyTrustManager   mTrustManager;
	private X509Certificate x509Certificate;
	private final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			// A server presenting the bundled certificate itself is accepted; otherwise the hostname is checked as usual
			try {
				Certificate[] peerCertificates = session.getPeerCertificates();
				if (x509Certificate != null && peerCertificates.length > 0 && x509Certificate.equals(peerCertificates[0])) {
					return true;
				}
			} catch (SSLPeerUnverifiedException e) {
				// A session whose peer was never verified has no certificates to compare, so it is
				// rejected outright instead of being handed to the default verifier.
				return false;
			}
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};

	private SSLSocketFactoryUtils(Context context) {
		initSslSocketFactory(context);
	}

	/**
	 * Any exception is printed and swallowed, and later fields stay null. For example, if
	 * getInstance("TLS") succeeds but init throws, getmSslSocketFactory returns null and the
	 * default context is left unchanged.
	 */
	private void initSslSocketFactory(Context context) {
		try {
			sslContext = SSLContext.getInstance("TLS");
			x509Certificate = readCert(context, CERTIFICATE_NAME);
			mTrustManager = new MyTrustManager(x509Certificate);
			sslContext.init(null, new TrustManager[]{mTrustManager}, new SecureRandom());
			mSslSocketFactory = sslContext.getSocketFactory();
			// Replaces the default SSLContext for the whole process, so code that never asks for
			// this factory still goes through MyTrustManager.
			SSLContext.setDefault(sslContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The instance is created on the first call only; the context passed to later calls is
	 * ignored.
	 */
	public static SSLSocketFactoryUtils getInstance(Context context) {
		if (instance == null) {
			instance = new SSLSocketFactoryUtils(context);
		}
		return instance;
	}

	/**
	 * Returns null when the asset cannot be opened or parsed. MyTrustManager then has no pinned
	 * manager and falls back to the system CAs alone.
	 */
	private static X509Certificate readCert(Context context, String certificateName) {
		InputStream certificate = null;
		try {
			certificate = context.getAssets().open(certificateName);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			return (X509Certificate) certificateFactory.generateCertificate(certificate);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (certificate != null) {
				try {
					certificate.close();
				} catch (Throwable e) {
				}
			}
		}
		return null;
	}

	public HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}


	public SSLSocketFactory getmSslSocketFactory() {
		return mSslSocketFactory;
	}

	public MyTrustManager getmTrustManager() {
		return mTrustManager;
	}

	private static final class MyTrustManager implements X509TrustManager {
		X509Certificate cert;
		private final X509TrustManager pinnedTrustManager;
		private final X509TrustManager systemTrustManager;

		MyTrustManager(X509Certificate cert) {
			this.cert = cert;
			pinnedTrustManager = cert != null ? createTrustManager(cert) : null;
			systemTrustManager = createTrustManager(null);
		}

		// Builds a trust manager for the given certificate, or for the system CAs when it is null
		private static X509TrustManager createTrustManager(X509Certificate cert) {
			try {
				KeyStore keyStore = null;
				if (cert != null) {
					keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
					// Loading with nulls initialises an empty keystore, which setCertificateEntry
					// requires before any entry can be added.
					keyStore.load(null, null);
					keyStore.setCertificateEntry("server", cert);
				}
				TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				// A null keystore makes the factory use the platform's default CA store, which is
				// how the system manager is built.
				factory.init(keyStore);
				for (TrustManager manager : factory.getTrustManagers()) {
					if (manager instanceof X509TrustManager) {
						return (X509TrustManager) manager;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		public void checkClientTrusted(X509Certificate[] arg0, String arg1)
				throws CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			// The bundled certificate is tried first, then the system CAs
			if (pinnedTrustManager != null) {
				// A failed pinned check is discarded so the system CAs get a second try; only the
				// system manager's exception reaches the caller.
				try {
					pinnedTrustManager.checkServerTrusted(chain, authType);
					return;
				} catch (CertificateException e) {
				}
			}
			if (systemTrustManager == null) {
				throw new CertificateException("No trust manager available");
			}
			systemTrustManager.checkServerTrusted(chain, authType);
		}


		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

	/**
	 * Static fields are set when the class initialises, before any constructor runs, so
	 * initSslSocketFactory sees this name even though it is declared last.
	 */
	private static String CERTIFICATE_NAME = "afco_my_key_store.cer";
}
