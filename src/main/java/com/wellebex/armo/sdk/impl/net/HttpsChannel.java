/*
 * Sends packed T2 events as HTTPS POSTs to the address's SSL port at /macs, one request per event,
 * on a small thread pool. sendEvent prefixes each packed event with its 4-byte length. An
 * HttpsRequestTask posts it, reads the whole reply, checks the same framing, and passes the body
 * or an error code to the connection listener. Building the channel installs a TLS socket factory
 * on the platform's default trust store as a process-wide default. connect builds the URL and
 * initialize creates the executor, and both are needed before sending.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsChannel extends NetworkConnection {

    /**
     * One HTTPS exchange for one payload. requestId links errors to the event and is 0 when the
     * task is created through send.
     */
    final class HttpsRequestTask implements Runnable {

        private byte[] payload = null;

        private int requestId = 0;

        public HttpsRequestTask(byte[] payload) {
            this.payload = payload;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public void run() {
            // 判断网络是否已连接
            if (!NetworkUtils.isNetworkConnected()) {
                // Fails with -10400 without any connection attempt when no network is active.
                connectionListener.onError(requestId, -10400,
                        ErrorUtils.getErrorMessage(-10400));
                return;
            }

            HttpsURLConnection urlConnection = null;
            int responseCode = 0;
            String response = "";
            try {
                // The connection sets no TLS factory or verifier of its own, so it uses the
                // defaults the constructor installed.
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Length", String
                        .valueOf(payload.length));

                // 设置连接超时时间：5S，读超时时间取自配置
                urlConnection.setReadTimeout(DtkConfig.getInstance()
                        .getTimeout());
                urlConnection.setConnectTimeout(5 * 1000);

                OutputStream output = null;
                try {
                    // Connecting, including the TLS handshake, happens inside getOutputStream; a
                    // timeout here is reported as a failed connect with -10500.
                    output = urlConnection.getOutputStream();
                } catch (SocketTimeoutException e) {
                    connectionListener.onConnect(false);
                    connectionListener.onError(this.requestId,
                            -10500,
                            ErrorUtils.getErrorMessage(-10500));
                    return;
                }
                output.write(payload);
                output.flush();
                output.close();
                connectionListener.addSendFlux(payload.length);

                try {
                    responseCode = urlConnection.getResponseCode();
                } catch (SocketTimeoutException e) {
                    // 如果超时，直接返回错误码-10200，不走流程
                    connectionListener.onError(this.requestId,
                            -10200,
                            ErrorUtils.getErrorMessage(-10200));
                    return;
                }

                // Other statuses skip the body and report the HTTP code and reason phrase as the
                // error.
                if (responseCode == 200) {
                    ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream(
                            64 * 1024);
                    InputStream inputStream = urlConnection.getInputStream();
                    try {
                        int len = 0;
                        byte[] swap = new byte[64 * 1024];
                        // Accumulates the reply 64 KB at a time until read returns 0 or less.
                        while ((len = inputStream.read(swap)) > 0) {
                            arrayOutputStream.write(swap, 0, len);
                        }
                    } catch (Exception e) {
                        // A failure while reading the body reports -10300; the stream is still
                        // closed and the connection disconnected.
                        e.printStackTrace();
                        connectionListener.onError(this.requestId,
                                -10300,
                                ErrorUtils.getErrorMessage(-10300));
                        return;
                    } finally {
                        inputStream.close();
                    }

                    byte[] responseData = arrayOutputStream.toByteArray();
                    connectionListener.addRecvFlux(responseData.length);

                    // The reply must be a 4-byte length header followed by exactly that many
                    // bytes. Example: 54 bytes with header 50 go to onResponse with offset 4; 54
                    // bytes with header 60, or fewer than 4 bytes, give error -1.
                    final int bodyLength = responseData.length >= 4 ? T2Protocol.bytesToInt(responseData, 0) : 0;
                    if (responseData.length >= 4 && responseData.length == (bodyLength + 4)) {
                        connectionListener.onResponse(responseData, 4);
                    } else {
                        connectionListener.onError(this.requestId, -1, "数据内容非T2业务报文");
                    }
                } else {
                    response = urlConnection.getResponseMessage();
                    connectionListener.onError(this.requestId, responseCode, response);
                }
            } catch (SocketTimeoutException e) {
                // Timeouts outside the inner handlers give -10200; other I/O errors, including TLS
                // handshake failures, give -10300.
                connectionListener.onError(this.requestId, -10200,
                        ErrorUtils.getErrorMessage(-10200));
            } catch (IOException e) {
                connectionListener.onError(this.requestId,
                        -10300,
                        ErrorUtils.getErrorMessage(-10300));
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    URL url = null;
    ThreadPoolExecutor executor = null;
    /**
     * The platform's default X509 trust manager, or null when none could be obtained.
     */
    private X509TrustManager trustManager = defaultTrustManager();
    /**
     * Reads the current default verifier; the constructor writes the same one back as the default,
     * so hostname checks stay as they were.
     */
    private HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * certificates. The first X509TrustManager found is returned, and any security exception leads
     * to null.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
        }
        return null;
    }

    public HttpsChannel(NetworkService networkService) {
        super(networkService);
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // With no trust manager, null is passed, and the context then falls back to the
            // installed default trust managers.
            sslContext.init(null, trustManager != null
                    ? new X509TrustManager[] { trustManager } : null,
                    new SecureRandom());
        } catch (GeneralSecurityException e) {
        }
        // If the context could not be built, the existing default socket factory stays in place.
        if (sslContext != null) {
            // Process-wide: every HttpsURLConnection created afterwards uses this factory, not
            // only this channel's.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                    .getSocketFactory());
        }
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
        HttpsURLConnection.setDefaultRequestProperty("Content-Type",
                "application/x-www-form-urlencoded");
    }

    @Override
    public boolean disconnect() {
        this.connected = false;
        shutdown();
        return true;
    }

    @Override
    public void reconnect() {
        try {
            // Only rebuilds the URL and reruns the base connect with the stored address; a failure
            // is printed, not thrown.
            connect(this.networkAddr);
        } catch (NetworkException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect(NetworkAddr address) throws NetworkException {
        try {
            url = new URL("https://" + address.getIp() + ":" +
                    (int) address.getSslPort() + "/macs");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        super.connect(address);
    }

    @Override
    public void send(int i, byte[] buffer) {
        // The buffer is posted as given, without the length prefix that sendEvent adds.
        HttpsRequestTask task = new HttpsRequestTask(buffer);
        executor.execute(task);
    }

    @Override
    public void shutdown() {
        // a channel already disconnected (e.g. by the idle check) has no executor left
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = null;
    }

    @Override
    public void initialize() {
        final int CORE_POOL_SIZE = 3;
        BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(
                20);
        // Threads beyond the 3 core ones start only when the 20-slot queue is full, up to 6, and
        // idle extras end after 5 s. When all are busy and the queue is full, the oldest queued
        // request is discarded and never reaches the listener.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                CORE_POOL_SIZE * 2, 5, TimeUnit.SECONDS, workQueue,
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public void sendEvent(Object event) {
        if (event instanceof Object) {
            INetworkEvent networkEvent = INetworkEvent.class.cast(event);
            byte[] binPacket = null;
            try {
                // A failed IEvent cast or pack reports -1 with the exception message, and nothing
                // is sent.
                IEvent ievent = (IEvent) IEvent.class.cast(networkEvent);
                byte[] eventPacket = ievent.pack();
                // Example: a 96-byte packet becomes a 100-byte frame whose first 4 bytes hold 96.
                binPacket = new byte[(eventPacket.length + 4)];

                System.arraycopy(eventPacket, 0, binPacket, 4,
                        eventPacket.length);
                byte[] packetLen = T2Protocol.intToBytes(eventPacket.length);
                System.arraycopy(packetLen, 0, binPacket, 0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                connectionListener.onError(networkEvent.getEventId(), -1,
                        String.valueOf(e.getMessage()));
                return;
            }

            HttpsRequestTask task = new HttpsRequestTask(binPacket);
            task.setRequestId(networkEvent.getEventId());
            executor.execute(task);
        }
    }

    @Override
    public void restart() {
        this.reconnect();
    }

    @Override
    public boolean needsHeartbeat() {
        return false;
    }

}
