package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * 长连接 SSL 通道：与 NetChannel 相同的报文，走 TLS，连接地址的 SSL 端口。
 * 服务器证书按平台缺省的信任设置校验。
 */
public class SslChannel extends NetChannel {

	public SslChannel(NetworkService networkService) {
		super(networkService);
	}

	@Override
	protected Socket createSocket(NetworkAddr addr) throws IOException {
		Socket plain = new Socket();
		plain.connect(new InetSocketAddress(addr.getIp(), addr.getSslPort()), addr.getTimeout());
		try {
			SSLSocket ssl = (SSLSocket) SSLContext.getDefault().getSocketFactory()
					.createSocket(plain, addr.getIp(), addr.getSslPort(), true);
			ssl.startHandshake();
			return ssl;
		} catch (NoSuchAlgorithmException e) {
			plain.close();
			throw new IOException(e);
		} catch (IOException e) {
			plain.close();
			throw e;
		}
	}
}
