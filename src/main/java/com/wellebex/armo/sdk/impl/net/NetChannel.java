/*
 * Runs a TCP connection on a daemon receive thread. connect starts the thread, which opens the
 * socket and authenticates, then marks the channel connected, starts the timer, reports success
 * and flushes frames queued meanwhile, and finally loops reading frames and passing their bodies
 * to the listener. sendEvent packs an event into a length-prefixed frame and either queues it
 * while a connection is pending or writes it at once. Socket, output, connected and the queue are
 * shared between callers and the receive thread under the channel's monitor; connecting is
 * volatile and also read outside it.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * 长连接 TCP 通道。每个报文为 T2Protocol 帧头加事件包。连接后先由网络服务登录认证，
 * 认证成功才算连上；连接或认证失败时由网络服务换下一个地址，直到各地址都试过。
 * 连上之前要发的请求先排队，连上后依次发出。
 */
public class NetChannel extends NetworkConnection {

	/** 登录事件的功能号，认证时直接发出，不排队 */
	private static final int LOGIN_FUNCTION_ID = 32;

	private Socket socket;
	private OutputStream output;
	/**
	 * True from connect until the receive thread connects or gives up; it blocks a second connect
	 * and makes sendEvent queue instead of writing.
	 */
	private volatile boolean connecting = false;
	/**
	 * Complete frames, header included, which flushQueue sends in arrival order once connected;
	 * they are dropped if every address fails.
	 */
	private final List<byte[]> queuedFrames = new ArrayList<byte[]>();

	public NetChannel(NetworkService networkService) {
		super(networkService);
	}

	public boolean isConnecting() {
		return connecting;
	}

	/**
	 * 在后台线程中连接并认证，结果经 connectionListener.onConnect 通知。
	 */
	@Override
	public synchronized void connect(NetworkAddr address) throws NetworkException {
		// A call made while an attempt is running returns quietly, so overlapping calls start only
		// one receive thread.
		if (connecting || terminated) {
			return;
		}
		// A null address reuses the last one, which is how reconnect retries.
		if (address != null) {
			networkAddr = address;
		}
		if (networkAddr == null) {
			throw new NetworkException("no network address");
		}
		connecting = true;
		connectionListener.resetReconnectCount();
		Thread thread = new Thread(new RecvRunnable(), "armo-recv");
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public void reconnect() {
		try {
			connect(networkAddr);
		} catch (NetworkException e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void restart() {
		// Closing and reconnecting under one lock: an old receive thread never sees the gap between them.
		disconnect();
		reconnect();
	}

	@Override
	public void initialize() {
	}

	@Override
	public void shutdown() {
		disconnect();
	}

	@Override
	public boolean needsHeartbeat() {
		return true;
	}

	@Override
	public boolean disconnect() {
		Socket s;
		// Fields are cleared under the lock, but the socket is closed outside it; closing wakes a
		// thread blocked in read with an IOException.
		synchronized (this) {
			connected = false;
			s = socket;
			socket = null;
			output = null;
		}
		stopTimer();
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
		return true;
	}

	@Override
	public void sendEvent(Object event) {
		INetworkEvent networkEvent = INetworkEvent.class.cast(event);
		byte[] frame;
		try {
			byte[] body = IEvent.class.cast(networkEvent).pack();
			// A 10-byte body gives a 14-byte frame whose header is 0A 00 00 00.
			frame = new byte[body.length + T2Protocol.HEADER_LENGTH];
			System.arraycopy(T2Protocol.intToBytes(body.length), 0, frame, 0, T2Protocol.HEADER_LENGTH);
			System.arraycopy(body, 0, frame, T2Protocol.HEADER_LENGTH, body.length);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		synchronized (this) {
			// The login event skips the queue because it is sent during authentication, before
			// connected is set. Other events queue only while connecting; otherwise they go to
			// send, which reports an error if no socket is open.
			if (!connected && networkEvent.getFunctionId() != LOGIN_FUNCTION_ID) {
				if (connecting) {
					queuedFrames.add(frame);
					return;
				}
			}
		}
		send(networkEvent.getEventId(), frame);
	}

	/**
	 * 写出已带帧头的字节；写失败时关闭连接，并以错误应答该请求。
	 */
	@Override
	public void send(int sendId, byte[] buffer) {
		try {
			synchronized (this) {
				// Writes are serialized on the monitor, so frames from different threads never
				// interleave.
				if (output == null) {
					throw new IOException("not connected");
				}
				output.write(buffer);
				output.flush();
			}
			connectionListener.addSendFlux(buffer.length);
		} catch (IOException e) {
			disconnect();
			connectionListener.onError(sendId, -10500, ErrorUtils.getErrorInfo(-10500));
		}
	}

	protected Socket createSocket(NetworkAddr addr) throws IOException {
		Socket s = new Socket();
		s.connect(new InetSocketAddress(addr.getIp(), addr.getPort()), addr.getTimeout());
		return s;
	}

	private void flushQueue() {
		List<byte[]> frames;
		synchronized (this) {
			// Copying and clearing under the lock lets each send take the monitor per frame;
			// queued frames use send id 0, so a failed write reports its error against id 0.
			frames = new ArrayList<byte[]>(queuedFrames);
			queuedFrames.clear();
		}
		for (byte[] frame : frames) {
			send(0, frame);
		}
	}

	/**
	 * 连接、认证，然后读报文交给网络服务，直到连接断开。
	 */
	public class RecvRunnable implements Runnable {

		private DataInputStream input;
		private Socket ownSocket;

		/**
		 * 读下一个报文，返回帧头之后的事件包。
		 */
		public byte[] receive() throws IOException {
			byte[] header = new byte[T2Protocol.HEADER_LENGTH];
			input.readFully(header);
			// Only the low three header bytes form the length, so a body is at most 16777215
			// bytes. readFully throws EOFException if the peer closes midway, which ends the read
			// loop.
			int length = T2Protocol.bytesToInt(header, 0);
			byte[] body = new byte[length];
			input.readFully(body);
			connectionListener.addRecvFlux(length + T2Protocol.HEADER_LENGTH);
			return body;
		}

		@Override
		public void run() {
			// Retries open until it succeeds, the channel is terminated, or the listener reports
			// that all addresses failed; each failure closes the partial socket and is reported
			// before the check.
			while (!terminated && !open()) {
				disconnect();
				connectionListener.onConnect(false);
				if (connectionListener.isAllAddrsFailed()) {
					synchronized (NetChannel.this) {
						// Queued requests are discarded when no address works, so they are never
						// sent later.
						queuedFrames.clear();
					}
					connecting = false;
					return;
				}
			}
			if (terminated) {
				disconnect();
				connecting = false;
				return;
			}
			// connected is set before onConnect, so sends made from the success callback go
			// straight out instead of queueing.
			synchronized (NetChannel.this) {
				connected = true;
			}
			connecting = false;
			startTimer();
			connectionListener.onConnect(true);
			flushQueue();
			try {
				while (true) {
					byte[] body = receive();
					connectionListener.onResponse(body, 0);
				}
			} catch (IOException e) {
				// the link is closed
			}
			// Checked under the monitor because restart holds it while closing and reopening, so
			// socket and connecting cannot change during the check.
			synchronized (NetChannel.this) {
				// Replaced by restart (a new socket, or one being set up): neither closed nor reported.
				if (socket != ownSocket && (socket != null || connecting)) {
					return;
				}
				disconnect();
			}
			if (!terminated) {
				connectionListener.handleClosed();
			}
		}

		/**
		 * 连接当前地址并认证；认证时读超时取 DtkConfig 的超时。
		 */
		private boolean open() {
			try {
				Socket s = createSocket(networkAddr);
				// Kept per thread so the exit check can tell this socket apart from one that a
				// restart put in place.
				ownSocket = s;
				synchronized (NetChannel.this) {
					socket = s;
					// output is published before authentication so the login frame can be written
					// through send while connected is still false.
					output = s.getOutputStream();
				}
				input = new DataInputStream(s.getInputStream());
				// During authentication a read that waits past the configured timeout throws
				// SocketTimeoutException, an IOException, and the attempt fails; afterwards 0 lets
				// normal reads block without limit.
				s.setSoTimeout(DtkConfig.getInstance().getTimeout());
				if (!connectionListener.authenticate(this)) {
					return false;
				}
				s.setSoTimeout(0);
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}
}
