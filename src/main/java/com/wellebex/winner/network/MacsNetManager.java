/*
 * Keeps two static network channels: a plain channel that NetworkFactory.getInstance() creates on
 * first use, and a trade channel that createNetworkService builds with network type 3. Trade
 * requests pass through sendTradePacket or sendSubFunctionPacket into postSslEvent. When the trade
 * channel is not connected, postSslEvent starts a connection and parks one event and handler, and
 * onConnectSuccess posts them. Trade replies pass through TradeTokenHandler, which saves the
 * returned token, reacts to disconnect and kick-off error codes, and forwards the message to the
 * caller's handler. All state sits in static fields shared by every caller, and connectPlain
 * blocks on a monitor until its connect callback runs.
 */
package com.wellebex.winner.network;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.CJHBNoticePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.common.timertask.ScheduledFactory;
import com.wellebex.armo.sdk.common.timertask.TimerTask;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.LocalReceiverCJHB;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionListener;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.BalanceAddrUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.Date;
import java.util.List;

/**
 * 
 * 网络访问接口实现
 * 
 */
public class MacsNetManager {
	/**
	 * Trade channel manager. It is null until connectSsl builds it, and set back to null by
	 * disconnectSsl or when the balance address list comes back empty.
	 */
	static NetworkManager sslNetManager;
	/**
	 * True from onConnectSuccess until onConnectFailed or disconnectSsl. postSslEvent reads it to
	 * choose between posting an event at once and parking it.
	 */
	static boolean sslConnected;
	/**
	 * Created on first use by postPlainEvent or connectPlain, and cleared only by disconnectPlain.
	 */
	private static NetworkManager plainNetManager;
	static int connectMode;
	/**
	 * Set true at the start of connectPlain and cleared under lock by onConnect. connectPlain
	 * reads it under the same lock before waiting, so a callback that arrives before the wait does
	 * not leave the caller blocked.
	 */
	static boolean waitingConnect;
	/**
	 * A zero-length array used only as the monitor for connectPlain and its onConnect callback.
	 */
	static byte[] lock = new byte[0];
	/**
	 * Last result reported by onConnect. connectPlain returns it, so a call that never reaches the
	 * connect step returns the previous value.
	 */
	static boolean connected;
	/**
	 * Holds at most one parked trade event. A second postSslEvent while disconnected replaces both
	 * pendingEvent and pendingHandler. The event is dropped on connect failure, on an exception,
	 * or by disconnectSsl.
	 */
	static INetworkEvent pendingEvent;
	static Handler pendingHandler;
    public static final String ERROR_CODE_DISCONNECTED = "-20121012";//连接断开的错误码
    /**
     * TradeTokenHandler compares this code and the next one with event.getErrorNo(), and either
     * one leads to the kick-off path.
     */
    public static final String ERROR_CODE_KICKED_OFF = "-207";
    public static final String ERROR_CODE_KICKED_OFF_ALT = "-208";

    /**
     * Returns null until the plain manager exists; otherwise it returns the manager's own address
     * string.
     */
    public static String getCurrentNetAddr() {
        if (plainNetManager != null) {
            return plainNetManager.getCurrenNetAddrString();
        }
        return null;
    }

	/**
	 * Tearing down the plain channel also tears down the trade channel.
	 */
	public static void disconnectPlain() {
		if (plainNetManager != null) {
			plainNetManager.terminate();
		}
		plainNetManager = null;
		disconnectSsl();
	}

	/**
	 * Clearing the manager makes the next connectSsl build a new one. Dropping the parked event
	 * stops it from being sent on a later connection.
	 */
	public static void disconnectSsl() {
		if (sslNetManager != null) {
			sslNetManager.terminate();
		}
		sslNetManager = null;
		sslConnected = false;
		pendingEvent = null;
		pendingHandler = null;
		HsLog.info("---------->isSslOn == false");
	}

	/** Set while a trade login is being re-established; adding a session clears it. */
	private static boolean reconnecting;

	public static void setReconnecting(boolean value) {
		reconnecting = value;
	}

	public static boolean isReconnecting() {
		return reconnecting;
	}

	/** Closes the trade channel; the quote channel stays. */
	public static void disconnect() {
		disconnectSsl();
	}

	public static void connectSslDefault() {
		connectSsl(null);
	}

	/**
	 * Returns false when no trade manager has been built; otherwise it asks the manager's
	 * isEnableConnet.
	 */
	public static boolean isSslEnabled() {
		if (sslNetManager != null) {
			return sslNetManager.isEnableConnet();
		}
		return false;
	}

	/**
	 * Does nothing when a trade manager already exists, so a call made during an attempt or after
	 * a failure leaves the listener unnotified. The param "site_use_load_balance_protocol" chooses
	 * between balance addresses from BalanceAddrUtil and the plain address list from DtkConfig.
	 */
	public static void connectSsl(final ServiceConnectionListener listener) {
		if (sslNetManager == null) {
			sslNetManager = NetworkFactory.createNetworkService();
			Environment environment = new Environment();
			environment.setGateway(DtkConfig.getInstance().getGateway());
			sslNetManager.setEnvironment(environment);

			if (WinnerApplication.getInstance().getParamConfig().getBoolean("site_use_load_balance_protocol")) {
				// 使用负载地址
				List<NetworkAddr> networkAddrList;

                networkAddrList = BalanceAddrUtil.getInstance().buildNetworkAddrs(0);

				// With no balance addresses, sslNetManager is cleared before returning so a later
				// call builds it again.
				if (networkAddrList == null || networkAddrList.size() == 0) {
					Toast.makeText(DtkConfig.getInstance().getContext(), "交易服务器地址有误！", Toast.LENGTH_LONG).show();
					sslNetManager = null;
					return;
				}
				sslNetManager.setSslNetworkAddrList(networkAddrList);
				sslNetManager.setBalanceProtocol(true);
			} else {
				// 使用普通地址
				sslNetManager.setNetworkAddrList(DtkConfig.getInstance().getNetworkAddrList());
				sslNetManager.setBalanceProtocol(false);
			}
			sslNetManager.setNetConnStatusListener(new NetConnStatusListener() {
				@Override
				public void onReConnect(int connType) {

				}

				@Override
				public void onConnectSuccess(int connType) {

                    // The caller's listener hears of success before sslConnected changes.
                    if (listener != null) {
                        listener.onSuccess(false);
                    }
                    HsLog.info("---------->建立交易连接成功");
					// This must be set before the requests below so they are posted directly
					// instead of being parked in pendingEvent.
					sslConnected = true;
					// When any session is stored, a TablePacket(104, 233) goes out as a non-query,
					// with a handler on the main looper.
					if (WinnerApplication.getInstance().getTradeInfoConfig().getSessions().size() > 0) {
						Context context = WinnerApplication.getInstance().getApplicationContext();
						Handler handler = new Handler(context.getMainLooper());
						// This runs after sslConnected is set, so postSslEvent posts this packet
						// directly and any event parked earlier is kept.
						sendTradePacket(new TablePacket(104, 233), handler, false);
					}
					Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
					if (session != null) {
						// The login reuses the credentials of the current session, and its
						// trade_server comes from the session's login info. sendLoginPacket passes
						// pendingHandler, so the parked caller's handler, wrapped by postSslEvent,
						// also gets the login reply.
						sendLoginPacket(session.getFundAccount(), session.getPassword(), (String) session.getLoginInfo().get("trade_server"));
						setCjhbListener();
					}
					if (pendingEvent != null) {
						if (pendingHandler != null) {
							// Wraps the parked handler the same way the direct path in
							// postSslEvent does, so its reply also passes through token and error
							// handling.
							pendingHandler = new TradeTokenHandler(pendingHandler, pendingHandler.getLooper());
						}
						sslNetManager.postEvent(pendingEvent, pendingHandler);
						pendingEvent = null;
					}
				}

				@Override
				public void onConnectStatusChanged(int connType) {
				}

				@Override
				public void onConnectFailed(int connType) {
                    HsLog.info("----------->建立交易连接失败");
					// The manager stays non-null after a failure, so connectSsl will not rebuild
					// it until disconnectSsl clears it.
					sslConnected = false;
					pendingEvent = null;
					pendingHandler = null;
					if (listener != null) {
						listener.onFailure("连接服务器失败");
					}
				}

				@Override
				public void onConnectClosed(int connType) {
				}
			});
			try {
				// Sets network type 3 for the trade channel. If establishConnection throws, the
				// parked event is dropped and the listener is told of the failure, but the manager
				// is kept.
				sslNetManager.setNetworkType(3);
				sslNetManager.establishConnection();
			} catch (NetworkException e) {
				e.printStackTrace();
				pendingEvent = null;
				pendingHandler = null;
				if (listener != null) {
					listener.onFailure("连接服务器失败");
				}
			}
		}
	}

	/**
	 * Does nothing when no trade manager exists.
	 */
	public static void reconnectSsl() {
		if (sslNetManager != null) {
			sslNetManager.doReconnect();
		}
	}

	/**
	 * Creates the plain manager with network type 1 on first use. If connecting throws, the
	 * exception is only printed and the event is still posted. Returns the event's id.
	 */
	public static int postPlainEvent(INetworkEvent networkEvent, Handler handler) {
		if (plainNetManager == null) {
			plainNetManager = NetworkFactory.getInstance();
			Environment environment = new Environment();
			environment.setGateway(DtkConfig.getInstance().getGateway());
			plainNetManager.setEnvironment(environment);
			try {
				plainNetManager.setNetworkType(1);
				plainNetManager.establishConnection();
			} catch (NetworkException e) {
				e.printStackTrace();
			}
		}
		plainNetManager.postEvent(networkEvent, handler);
		return networkEvent.getEventId();
	}

	/**
	 * Builds a trade event, attaches the cached token when it is not empty, and picks the trade
	 * server. For function 28017, or when there is no session, it uses the packet's own
	 * trade_server. Otherwise it uses the session's server, or the bank-transfer session's server
	 * when "is_special_bank_transfer" is set and the id is 452, 418, 1011, 1012 or 1013. For
	 * example, 418 with the flag false still goes to the session's server. The timeout comes from
	 * "network_ssl_timeout".
	 */
	public static int sendTradePacket(TablePacket packet, Handler handler, boolean isQuery) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setBizPacket(packet);
		networkEvent.setCustomTradeQueryTag(isQuery);
		if (!Tool.isEmpty(token)) {
			networkEvent.setToken(token);
		}
		boolean isSpec = false;

		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

		if (packet.getFunctionId() == 28017 || session == null) {
			networkEvent.setTradeMessage(packet.getStringValue("trade_server"));
		} else {
			if (session != null && session.getBankTransferSession() != null && WinnerApplication.getInstance().getParamConfig().getBoolean("is_special_bank_transfer")) {
				isSpec = packet.getFunctionId() == 452 || packet.getFunctionId() == 418 || packet.getFunctionId() == 1011 || packet.getFunctionId() == 1012
						|| packet.getFunctionId() == 1013;
			}
			if (isSpec) {
				networkEvent.setTradeMessage(Tool.formatTradeServer(session.getBankTransferSession().getTradeServer()));
			} else {
				networkEvent.setTradeMessage(Tool.formatTradeServer(session.getTradeServer()));
			}
		}
		HsLog.debug("------------>1功能号：" + packet.getFunctionId());
		networkEvent.setEventTimeOut(WinnerApplication.getInstance().getParamConfig().getInt("network_ssl_timeout"));
		return postSslEvent(networkEvent, handler);
	}

	/**
	 * Unlike sendTradePacket, it sets no token and no trade server. The sub-function number is set
	 * only when non-blank, so "  " is ignored.
	 */
	public static int sendSubFunctionPacket(TablePacket packet, Handler handler, boolean isQuery, String subFun) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setBizPacket(packet);
		if (subFun != null && !"".equals(subFun.trim()))
			networkEvent.setCustonSubFunctionNo(subFun);
		HsLog.debug("------------>2功能号：" + packet.getFunctionId() + "======" + new Date().toString());
		networkEvent.setCustomTradeQueryTag(isQuery);
		networkEvent.setEventTimeOut(WinnerApplication.getInstance().getParamConfig().getInt("network_ssl_timeout"));
		return postSslEvent(networkEvent, handler);
	}

	/**
	 * Returns 0 when the event is parked and the event's id when it is posted. Each call made
	 * while disconnected runs connectSslDefault, which returns at once if a manager already
	 * exists.
	 */
	public static int postSslEvent(INetworkEvent event, Handler handler) {
		if (!sslConnected) {
			connectSslDefault();
			pendingEvent = event;
			pendingHandler = handler;
			return 0;
		}
		if (handler != null) {
			// Every reply to a directly posted trade event goes through TradeTokenHandler before
			// it reaches the caller's handler.
			handler = new TradeTokenHandler(handler, handler.getLooper());
		}
		if (MacsNetManager.sslNetManager == null) {
			connectSslDefault();
		}
		// Sets the reserved data "4" and "UTF-8" on each event posted here. The parked-event path
		// in onConnectSuccess posts without this step.
		event.setResveredData("4", "UTF-8");
		MacsNetManager.sslNetManager.postEvent(event, handler);
		return event.getEventId();
	}

	/**
	 * Same as postPlainEvent.
	 */
	public static int send(INetworkEvent event, Handler handler) {
		return postPlainEvent(event, handler);
	}

	public static void resetFlowStatistics() {
		resetFlux();
	}

	/** The address of the quote server in use, or null. */
	public static String getCurrentServer() {
		return getCurrentNetAddr();
	}

	public static int sendRequest(IBizPacket packet, Handler handler) {
		return sendPacket(packet, handler);
	}

	public static int sendBizPacket(IBizPacket packet, Handler handler) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setBizPacket(packet);
		return postPlainEvent(networkEvent, handler);
	}

	/**
	 * Same steps as sendBizPacket.
	 */
	public static int sendPacket(IBizPacket packet, Handler handler) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setBizPacket(packet);
		return postPlainEvent(networkEvent, handler);
	}

	/**
	 * 发包
	 * */
	public static int sendPacketWithReserved(IBizPacket packet, Handler handler, String type, String charset) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		// The reserved type and charset are set before the packet is attached.
		networkEvent.setResveredData(type, charset);
		networkEvent.setBizPacket(packet);
		return postPlainEvent(networkEvent, handler);
	}

	/**
	 * Posts an event with no business packet, using subsystem 109 and function 2561. The listener
	 * and url are registered with RequestAPI only when a listener is given, and the event is
	 * posted in either case.
	 */
	public static int sendRequest(NetworkListener listener, String url, Handler handler) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setSubSystemNo(109);
		networkEvent.setFunctionId(2561);
		if (listener != null) {
			RequestAPI.registerListener(networkEvent, url, listener);
		}
		return postPlainEvent(networkEvent, handler);
	}

	/**
	 * Same as sendPacket, plus optional listener registration with RequestAPI.
	 */
	public static int sendPacketWithListener(IBizPacket packet, NetworkListener listener, String url, Handler handler) {
		INetworkEvent networkEvent = EventFactory.createNetworkEvent();
		networkEvent.setBizPacket(packet);
		if (listener != null) {
			RequestAPI.registerListener(networkEvent, url, listener);
		}
		return postPlainEvent(networkEvent, handler);
	}

	/**
	 * Returns the value of connected. With a null or empty string it makes no attempt, leaves
	 * waitingConnect true and returns the previous result. Otherwise the calling thread blocks
	 * until onConnect reports back.
	 */
	public static boolean connectPlain(String Conction, int networkType) {
		waitingConnect = true;
		if (Conction != null && Conction.length() > 0) {
			HsLog.info("Connction", Conction);
			String strArray[] = Conction.split(",");

			// Addresses are added only when DtkConfig has none. "a,b" splits into two NetworkAddr
			// entries with a 5000 timeout, and a later call with other addresses keeps the first
			// ones.
			if (DtkConfig.getInstance().getNetworkAddrList().size() == 0) {
				for (int i = 0; i < strArray.length; i++) {
					NetworkAddr networkAddr = new NetworkAddr(strArray[i]);
					networkAddr.setTimeout(5000);
					networkAddr.setClientInfo(Tool.getClientInfo());
					networkAddr.setAuthCode("111111");
					networkAddr.setDeviceId(Tool.getDeviceId());
					DtkConfig.getInstance().addNetworkAddr(networkAddr);
				}
			}

			connectMode = 0;

			if (plainNetManager == null) {
				plainNetManager = NetworkFactory.getInstance();
				Environment environment = new Environment();
				environment.setGateway(DtkConfig.getInstance().getGateway());
				plainNetManager.setEnvironment(environment);
			}
			// The status listener is attached on every call, including when postPlainEvent
			// created the manager first.
				plainNetManager.setNetworkStatusListener(new NetworkStatusListener() {
					public void onClose(NetworkManager networkManager) {
					}

					public void onConnect(NetworkManager networkManager, boolean conConnected) {
						// connected is written before the notify, so the waiting thread reads the
						// new result when it wakes.
						connected = conConnected;
						synchronized (lock) {
							lock.notify();
							waitingConnect = false;
						}
					}

					@Override
					public void onAuthenticate(int returnCode) {

					}
				});

			try {
				// A failure here is only printed, and the method still goes on to the wait below.
				plainNetManager.establishConnection(networkType, connectMode);
			} catch (NetworkException e) {
				e.printStackTrace();
			}

			// 等待连接结果回调
			synchronized (lock) {
				// Waits only if onConnect has not already cleared the flag.
				if (waitingConnect) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return connected;
	}

	/**
	 * Created once and reused for every later call to setCjhbListener.
	 */
	private static NetworkListener cjhbNoticeListener;
    /**
     * This id serves both as the login request's function id and as the id matched by the
     * deal-report listener.
     */
    private final static int loginFunctionId = 111;
    /**
     * Set from non-empty tokens in trade replies, attached to outgoing trade packets, and cleared
     * by returnToLogin and returnToHome.
     */
    private static String token;

    /**
     * Set on the first kick-off reply, so later kick-off replies are forwarded instead of
     * repeating the jump home. Only setLogoutPending resets it.
     */
    public static boolean logoutPending = false;

    public static void setToken(String token) {
        MacsNetManager.token = token;
    }

    public static void setLogoutPending(boolean logoutPending) {
        MacsNetManager.logoutPending = logoutPending;
    }

    static void sendLoginPacket(String fundAccount, String password, String tradeServer) {
        // Built as TablePacket(111, 60000), with the trade server formatted, and sent through
        // sendTradePacket as a non-query.
        TablePacket packet = new TablePacket(loginFunctionId, 60000);
        packet.putString("fund_account", fundAccount);
        packet.putString("password", password);
        packet.putString("trade_server", Tool.formatTradeServer(tradeServer));
        packet.putString("mac_addr", Tool.getMacAddress());
        packet.putString("internal_ip", Tool.getLocalIp());
        sendTradePacket(packet, pendingHandler, false);
    }

	/**
	 * Creates the listener with double-checked locking on the class, then makes sure a trade
	 * manager exists before attaching the listener to it.
	 */
	public static void setCjhbListener() {
        if (cjhbNoticeListener == null) {
            synchronized (MacsNetManager.class) {
                if (cjhbNoticeListener == null) {
                    HsLog.info("MACsNetManager", "成交回报监听执行！");
                    cjhbNoticeListener = new NetworkListener() {
                        @Override
                        public void onNetworkEvent(INetworkEvent netEvent) {
                            HsLog.info("MACsNetManager", "成交回报监听执行！" + netEvent.getFunctionId());
                            // Only notices carrying function id 111 are handled, and all others
                            // are ignored.
                            if (netEvent.getFunctionId() == loginFunctionId) {
                                HsLog.info("MACsNetManager", "成交回报回来了！" + "hhh");
                                CJHBNoticePacket bizPacket = new CJHBNoticePacket(netEvent.getMessageBody());
                                String accout = bizPacket.getFundAccount();
                                // Maps the notice's trade server to an account type. UFX keeps the
                                // session type only if it is "2" or "4", CTP gives "3", JSD gives
                                // "1", and any other value leaves "". A CTP notice while the
                                // session type is "1" is dropped.
                                String accountType = "";
                                if ("UFX".equals(bizPacket.getTradeServer())) {
                                    if ("2".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountType())) {
                                        accountType = "2";
                                    }
                                    if ("4".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountType())) {
                                        accountType = "4";
                                    }
                                } else if ("CTP".equals(bizPacket.getTradeServer())) {
                                    accountType = "3";
                                } else if ("JSD".equals(bizPacket.getTradeServer())) {
                                    accountType = "1";
                                }
                                if (!accountType.equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountType())) {
                                    return;
                                }
                                // The notice is delivered only when its fund account matches the
                                // session's futures account.
                                if (accout.equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccount())) {
                                    Intent intent = new Intent("com.wellebex.winner.trade.message.cjhb");
                                    intent.putExtra("futureAccount", bizPacket.getFundAccount());
                                    intent.putExtra("amount", bizPacket.getBusinessAmount());
                                    intent.putExtra("price", bizPacket.getBusinessPrice());
                                    intent.putExtra("code", bizPacket.getFutuCode());
                                    intent.putExtra("time", bizPacket.getBusinessTime());
                                    intent.putExtra("direction", bizPacket.getFuturesDirection());
                                    intent.putExtra("entrust_no", bizPacket.getStringValue("entrust_no"));
                                    intent.putExtra("entrust_bs", bizPacket.getStringValue("entrust_bs"));
                                    Activity activity = WinnerApplication.getInstance().getTopActivity();
                                    // The same intent goes to the current FutureTradeView, to a
                                    // top MyStockDetail53Activity, and as a broadcast to
                                    // LocalReceiverCJHB. A toast is shown when there is no top
                                    // activity.
                                    BaseView view = UiManager.getInstance().getCurrentView();
                                    if (view instanceof FutureTradeView) {
                                        ((FutureTradeView) view).addFanShouFromIntent(intent);
                                    }
                                    if (activity != null && activity instanceof MyStockDetail53Activity) {
                                        ((MyStockDetail53Activity) activity).saveFanShouInfo(intent);
                                    }
                                    if (activity != null) {
                                        intent.setComponent(new ComponentName(activity, LocalReceiverCJHB.class));
                                        activity.sendBroadcast(intent);
                                    } else {
                                        Tool.showToast("activity 堆栈为空");
                                    }
                                }
                            }
                        }
                    };
                }
            }
        }
		if (sslNetManager == null) {
			connectSslDefault();
		}
		sslNetManager.setCjhbNoticeListener(cjhbNoticeListener);
	}

	/**
	 * Removes every push listener on the plain channel and installs only this one. The plain
	 * manager must already exist.
	 */
	public static void setPushListener(NetworkListener pushListener) {
		plainNetManager.clearPushNetworkListener();
		plainNetManager.addPushNetworkListener(pushListener);
	}

	/**
	 * 任务调度
	 * */
	public static void scheduleTask(TimerTask timerTask) {
		ScheduledFactory.schedule(timerTask);
	}

	/**
	 * A null task is ignored.
	 */
	public static void cancelTask(TimerTask timerTask) {
		if (timerTask != null) {
			ScheduledFactory.cancel(timerTask);
		}
	}

	// 请求负载地址
	public static void requestBalanceAddress(Handler handler) {
		sendBizPacket(new MacsBalanceAddressPacket(), handler);
	}

	/**
	 * 判断返回结果
	 */
	public static boolean isSuccess(INetworkEvent event) {
		// Counts only return code 0 as success.
		return event.getReturnCode() == 0;
	}

	/**
	 * 获取流量
	 */
	public static int getTotalFlux() {
		// Adds the flux of both managers. Each long is narrowed to int by the compound addition,
		// and a manager that has not been built adds nothing.
		int mFlux = 0;
		if (plainNetManager != null) {
			long p = MacsNetManager.plainNetManager.getFlux();
			mFlux += p;
		}

		if (sslNetManager != null) {
			long s = sslNetManager.getFlux();
			mFlux += s;
		}
		return mFlux;
	}

	/**
	 * Resets flux only on the managers that exist.
	 */
	public static void resetFlux() {
		if (plainNetManager != null) {
			plainNetManager.resetFlux();
		}
		if (sslNetManager != null) {
			sslNetManager.resetFlux();
		}
	}

	/**
	 * Wraps a caller's handler on the same looper. Disconnect and kick-off errors are handled here
	 * before the message is forwarded.
	 */
	static class TradeTokenHandler extends Handler {
		private Handler nextHandler;

		public TradeTokenHandler(Handler handler, Looper looper) {
			super(looper);
			nextHandler = handler;

		}

		@Override
		public void handleMessage(Message msg) {
			// Messages with no obj, or whose obj is not an INetworkEvent, are dropped and not
			// forwarded.
			if (msg == null || msg.obj == null)
				return;

			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) (msg.obj);
				// On the disconnect code it shows a dialog of type 8, or type 0 when the app
				// context is MyStockDetail53Activity or the current view is MainMarketView. The
				// confirm button leads to returnToLogin, and the message is still forwarded
				// afterwards.
				if ((event.getReturnCode() != 0) && (ERROR_CODE_DISCONNECTED.equals(event.getErrorNo()))) {
                    if(! (WinnerApplication.getAppContext() instanceof MyStockDetail53Activity || UiManager.getInstance().getCurrentView() instanceof MainMarketView))
                    {
                        FutureTradeDialog.getInstance().init(WinnerApplication.getAppContext(), 8, "连接断开\n" + event.getErrorInfo());
                    }
                    else {
                        FutureTradeDialog.getInstance().init(WinnerApplication.getAppContext(), 0, "连接断开\n" + event.getErrorInfo());
                    }
                    FutureTradeDialog.getInstance().hideCancelButton();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            LoginActivity.setIsBackHome(true);
                            FutureTradeDialog.getInstance().dismiss();
                            returnToLogin();
                        }
                    });
                    FutureTradeDialog.getInstance().show();

				} else if((event.getReturnCode() != 0) && (ERROR_CODE_KICKED_OFF.
						equals(event.getErrorNo()) || ERROR_CODE_KICKED_OFF_ALT.
						 equals(event.getErrorNo()))) {
					// The first kick-off goes home and returns without forwarding. Once
					// logoutPending is set, later kick-offs fall through to the forward step.
					if (!logoutPending) {
						logoutPending = true;
						returnToHome();
						Tool.showToast(event.getErrorInfo());
						return;
					}

				} else {
					// Successful replies and other errors only refresh the cached token when it is
					// not empty.
					final String token = event.getToken();
					if (!Tool.isEmpty(token)) {
						MacsNetManager.setToken(token);
					}
				}
				if (nextHandler != null) {
					Message message = nextHandler.obtainMessage();
					// copyFrom copies the message's fields into a new message taken from the next
					// handler, so the original message is not sent twice.
					message.copyFrom(msg);
					nextHandler.sendMessage(message);
				}

			}
		}

		/**
		 * Clears the token, opens pages "1-4" and "1-21-1", finishes a LockActivity context, and
		 * clears the stored session.
		 */
		final void returnToLogin() {

			setToken(null);
			UiManager.getInstance().openPage("1-4", null);
			ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
			if (WinnerApplication.getAppContext() instanceof LockActivity)
				((LockActivity) WinnerApplication.getAppContext()).finish();
			WinnerApplication.getInstance().getTradeInfoConfig().clearSession();
		}

		/**
		 * Does the same as returnToLogin, and also finishes the top activity unless it is
		 * HsMainActivity, along with every trade activity.
		 */
		private void returnToHome() {
			setToken(null);
			UiManager.getInstance().openPage("1-4", null);
			Activity activity = WinnerApplication.getInstance().getTopActivity();
			if (activity != null) {
				ForwardUtils.forwardTo(activity, "1-21-1");
				if (!(activity instanceof HsMainActivity)) {
					activity.finish();
				}
			}
			if (WinnerApplication.getAppContext() instanceof LockActivity)
				((LockActivity) WinnerApplication.getAppContext()).finish();
			WinnerApplication.getInstance().finishTradeActivities();
			WinnerApplication.getInstance().getTradeInfoConfig().clearSession();
		}
	}

}
