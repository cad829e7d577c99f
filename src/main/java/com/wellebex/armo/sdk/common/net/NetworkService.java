/*
 * Manages one client network connection over a list of server addresses. It builds an HTTP, HTTPS,
 * plain socket or SSL channel from networkType, sends request events, and matches the unpacked
 * replies to waiting listeners by event id. setNetworkListener queues each request in
 * pendingRequests before it is sent. dispatchEvent removes the entry when the reply arrives,
 * onError and onTimeOut fail single entries, and failPendingEvents flushes the whole queue on
 * reconnect or disconnect. Replies with event id 0 and no waiting entry are pushes and go to a
 * dedicated listener or to every push listener. Repeated onTimeOut calls also send heartbeats and
 * drop idle connections.
 */
package com.wellebex.armo.sdk.common.net;

import android.os.Handler;
import android.util.Log;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.common.util.T2Authenticate;
import com.wellebex.armo.sdk.impl.net.HttpChannel;
import com.wellebex.armo.sdk.impl.net.HttpsChannel;
import com.wellebex.armo.sdk.impl.net.NetChannel;
import com.wellebex.armo.sdk.impl.net.SslChannel;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.INetworkService;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;
import com.wellebex.armo.sdk.utils.Tool;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class NetworkService implements INetworkService {

    public final static String TAG = "NetworkService";

    // 以下功能号 客户端推送时不做功能号转换
    public final static int FUNCTION_ID_NOTICE = 202;
    /**
     * Unsolicited events whose function id matches one of these constants go only to that id's
     * dedicated listener, if it is set; otherwise they fall through to pushListeners.
     */
    public final static int FUNCTION_ID_CJHB = 111;
    public final static int FUNCTION_ID_GJS = 301;
    public final static int FUNCTION_ID_IP = 65002;
    public final static int FUNCTION_ID_ENTRUST = 112;

    /**
     * Used as the reply listener by postEvent(event) and postEventForLogin when no listener is
     * given.
     */
    protected NetworkListener defaultListener = null;
    protected NetworkStatusListener statusListener = null;

    private NetConnStatusListener connStatusListener;

    /* 当前连接环境 */
    private Environment environment = null;

    // 连接锁
    private byte[] lock = new byte[0];
    private NetworkConnection connection = null;

    /* 当前连接方式，默认是长连接 */
    private int networkType = 1;

    /**
     * Newest listener first; the size is capped by addPushNetworkListener.
     */
    private LinkedList<NetworkListener> pushListeners = null;
    /**
     * 业务报文推送监听
     */
    private NetworkListener noticeListener = null;
    private NetworkListener cjhbNoticeListener = null;
    private NetworkListener gjsNoticeListener = null;
    private NetworkListener ipNoticeListener = null;
    private NetworkListener entrustNoticeListener = null;
    /* 待返回的异步事件列表 */
    private LinkedList<PendingEvent> pendingRequests = null;

    private List<NetworkAddr> addrList = new ArrayList<NetworkAddr>();

    private List<NetworkAddr> sslAddrList = new ArrayList<NetworkAddr>();

    /**
     * Position in addrList, or in sslAddrList for SSL with balanceProtocol, of the current target.
     * onConnect failures advance it cyclically.
     */
    private int addrIndex = 0;
    /* 已经尝试过的addr数量 */
    private int reconnectCount = 0;
    /* 连接状态，0为正常，负数为错误码 */
    private int status = -10300;
    /**
     * Both are compared with System.currentTimeMillis in onTimeOut: lastActiveTime measures idle
     * time, and lastHeartbeatTime spaces heartbeat requests by at least the configured timeout.
     */
    private long lastHeartbeatTime = System.currentTimeMillis();
    private long lastActiveTime = System.currentTimeMillis();
    // 用于拆包组包的Charset
    private String charset = "UTF-8";
    /**
     * Upper bound in seconds of the random extra delay before the first reconnect attempt; 0
     * disables it, and setReconnectDelay ignores negative values.
     */
    private int reconnectDelaySeconds = 5;
    /**
     * -1 means unset; doConnect then picks 0 for HTTP/HTTPS and 1 for socket/SSL. Only 1 makes
     * onTimeOut send HEARTBEAT_REQUEST.
     */
    private int heartBeatType = -1;

    // 用于拓展应用层网络超时后 与上次业务交互的时间
    private int timeoutOffset = 0;
    // 是否启动寻址协议
    private boolean balanceProtocol = false;
    // SSL模式
    private boolean sslMode = false;

    private long totalFlux;
    private long recvFlux, sendFlux;

    /**
     * Sent by onTimeOut while the connection is idle; HEARTBEAT_REPLY is sent back by
     * dispatchEvent when the server sends a function 33 event of type 2.
     */
    private final static byte[] HEARTBEAT_REQUEST = { 0x09, 0x00, 0x00, 0x09,
            0x35, 0x3D, 0x33, 0x33, 0x00, 0x33, 0x3D, 0x32, 0x00 };
    private final static byte[] HEARTBEAT_REPLY = { 0x09, 0x00, 0x00, 0x09,
            0x35, 0x3D, 0x33, 0x33, 0x00, 0x33, 0x3D, 0x33, 0x00 };

    /**
     * Set by authenticate.
     */
    T2Authenticate authenticator = null;

    // 连接后认证中
    private boolean authenticating = false;

    /**
     * 认证超时标志
     */
    private boolean authTimedOut = false;

    /**
     * When true, sendEvent skips adding the "markid" reserved field; postEventForLogin adds it
     * either way.
     */
    private boolean cutEnable = false;

    /**
     * 请求事件记录
     */
    private final class PendingEvent {
        Integer eventId;
        NetworkListener listener;
        /**
         * Set when a reply or error was delivered.
         */
        boolean responded = false;
        long lastTime = System.currentTimeMillis();
        int timeout = 0;

        public PendingEvent() {
            super();
            this.lastTime = System.currentTimeMillis();
        }

        /**
         * hashCode is the event id and equals compares hash codes, so LinkedList.remove(pe)
         * removes the first entry with the same event id.
         */
        @Override
        public final int hashCode() {
            return eventId;
        }

        @Override
        public final boolean equals(Object o) {
            return o.hashCode() == eventId.hashCode();
        }
    }

    public NetworkService() {
        pushListeners = new LinkedList<NetworkListener>();
        pendingRequests = new LinkedList<PendingEvent>();
        this.environment = new Environment();
    }

    /**
     * 设置连接环境
     * 
     * @param environment
     *            连接环境
     */
    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * 获得连接环境
     * 
     * @return 当前连接环境
     */
    @Override
    public Environment getEnvironment() {
        return this.environment;
    }

    /**
     * Milliseconds added to checkInterval + timeout before onTimeOut treats an idle connection as
     * dead.
     */
    public void setTimeoutOffset(int offset) {
        this.timeoutOffset = offset;
    }

    public void setReconnectDelay(int seconds) {
        if (seconds < 0)
            return;
        this.reconnectDelaySeconds = seconds;
    }

    /**
     * 用来重置pendingRequests中每个请求的Pending时间
     */
    public void resetPendingTimes() {
        Iterator<PendingEvent> it = pendingRequests.iterator();
        while (it.hasNext()) {
            PendingEvent pe = (PendingEvent) it.next();
            pe.lastTime = System.currentTimeMillis();
        }
    }

    /**
     * 说明：底层收到服务器的回应后，把他封装成INetworkEvent，调用该方法进行下一步处理
     * 
     * @param packResult
     *            消息包
     * 
     */
    @Override
    public void onResponse(byte[] packResult, int length) {
        if (packResult == null) {
            return;
        }
        try {
            INetworkEvent event = EventFactory.createNetworkEvent();
            IEvent reusltEvent = IEvent.class.cast(event);
            // 先将发送id属性置为0
            ((CommonEventImpl) event).setLongAttributeValue("11", 0L);
            reusltEvent.unpack(packResult, length);
            event.setCharset(charset);
            dispatchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：分发服务器回应请求或者推送
     * 
     * @param event
     *            事件
     */
    private void dispatchEvent(INetworkEvent event) {
        if (event.getFunctionId() == Integer.parseInt("33")) {
            lastActiveTime = System.currentTimeMillis();
            if (event.getEventType() == Integer.parseInt("2")) {
                connection.sendData(-1, HEARTBEAT_REPLY);
            }
            return;
        }

        if (DtkConfig.getInstance().getType() == 64
                && event.getSubSystemNo() == 109) {
            int functionId = event.getFunctionId();

            switch (functionId) {
            case 4623:
            case 4865:
            case 4868:
            case 4875:
            case 5135:
            case 5633:
            case 5635:
            case 5644:
            case 5650:
            case 5890:
                // Keeps the low 12 bits, e.g. 4623 (0x120F) becomes 527 (0x20F).
                event.setFunctionId(functionId & 0xFFF);
                break;
            case 0x2391:
            case 0x2393:
            case 0x2394:// 低位ID 调整
                // E.g. 0x2391 (9105) becomes 0x1391 (5009).
                functionId = functionId - 0x1000;// ID 减去 0x1000
                event.setFunctionId(functionId);
                break;
            default:
                break;
            }
        }

        // Removed before delivery, so a second reply with the same id counts as unmatched and is
        // dropped.
        PendingEvent pendingEvent = removePending(event.getEventId());

        // Only successful replies count as activity for the idle and heartbeat checks in
        // onTimeOut.
        if (event.getReturnCode() == 0) {
            lastActiveTime = System.currentTimeMillis();
        }

        if (pendingEvent == null) {

            if (event.getEventId() == 0) {

                if (event.getFunctionId() == FUNCTION_ID_CJHB) {

                    Log.e("MACsNetManager111",
                            "成交回报监听执行！" + event.getFunctionId() + "----"
                                    + cjhbNoticeListener);

                }
                // Only the first matching branch runs; a push whose dedicated listener is null
                // falls through to the broadcast below.
                if (event.getFunctionId() == FUNCTION_ID_CJHB
                        && cjhbNoticeListener != null) {

                    cjhbNoticeListener.onEvent(event);
                    return;

                } else if (event.getFunctionId() == FUNCTION_ID_GJS
                        && gjsNoticeListener != null) {
                    gjsNoticeListener.onEvent(event);
                    return;
                } else if (event.getFunctionId() == FUNCTION_ID_NOTICE
                        && noticeListener != null) {
                    noticeListener.onEvent(event);
                    return;
                } else if (event.getFunctionId() == FUNCTION_ID_IP
                        && ipNoticeListener != null) {
                    ipNoticeListener.onEvent(event);
                    return;
                } else if (event.getFunctionId() == FUNCTION_ID_ENTRUST
                        && entrustNoticeListener != null) {

                    entrustNoticeListener.onEvent(event);
                    return;
                }
                // 推送到每个已注册的pushlistener
                Iterator<NetworkListener> iterator = pushListeners.iterator();
                while (iterator.hasNext()) {
                    NetworkListener listener = (NetworkListener) iterator
                            .next();

                    // 推送的功能号201转换为101
                    if (event.getFunctionId() == 201) {
                        event.setFunctionId(101);
                    }

                    listener.onEvent(event);

                }

            }

        } else {
            pendingEvent.responded = true;
            if (pendingEvent.listener != null) {
                if (DtkConfig.getInstance().isDebug())
                    pendingEvent.listener.onEvent(event);
                else
                    pendingEvent.listener.onEvent(event);
            }
        }
    }

    /**
     * 将指定id的请求重新放回待返回队列末尾，并不发起真正请求
     * 
     * @param eventId
     *            请求id
     * @return true：队列中存在该请求
     */
    public boolean requeuePending(int eventId) {

        PendingEvent pe = removePending(eventId);
        if (pe != null) {
            pendingRequests.add(pe);
        }
        return pe != null;
    }

    /**
     * 从挂起队列中移出
     * 
     * @param eventId
     *            事件id
     * @return 发送后返回的挂起事件
     */
    private PendingEvent removePending(int eventId) {
        if (pendingRequests == null || pendingRequests.size() <= 0) {
            return null;
        }

        PendingEvent pendingEvent = null;

        synchronized (pendingRequests) {
            Iterator<PendingEvent> iter = pendingRequests.iterator();
            while (iter.hasNext()) {
                PendingEvent pe = (PendingEvent) iter.next();
                if (pe.eventId == eventId) {
                    pendingEvent = pe;
                    break;
                }
            }
            if (pendingEvent != null) {
                pendingRequests.remove(pendingEvent);
            }
        }
        return pendingEvent;
    }

    /**
     * 
     * 说明：根据配置环境建立连接，根据connectionType的不同建立不同的连接底层
     * 
     * @throws NetworkException
     */
    @Override
    public void establishConnection() throws NetworkException {
        doConnect();
    }

    /**
     * 执行连接工作
     * 
     * @throws NetworkException
     * 
     */
    private synchronized void doConnect() throws NetworkException {
        NetworkAddr con = null;
        if (!this.canConnect()) {
            if (statusListener != null)
                statusListener.onConnect(this, false);
            if (connStatusListener != null)
                connStatusListener.onConnectFailed(networkType);
            return;
        }

        switch (networkType) {
        case 0:
            connection = new HttpChannel(this);
            if (heartBeatType == -1)
                heartBeatType = 0;
            break;
        case 1:
            connection = new NetChannel(this);
            if (heartBeatType == -1)
                heartBeatType = 1;
            if (addrList.size() == 0) {
                return;
            }
            if (addrIndex < addrList.size()) {
                con = (NetworkAddr) addrList.get(addrIndex);
                connection.setAddr(con);
            }
            break;
        case 2:
            connection = new HttpsChannel(this);
            if (heartBeatType == -1)
                heartBeatType = 0;
            break;
        case 3:
            connection = new SslChannel(this);
            sslMode = true;
            if (heartBeatType == -1)
                heartBeatType = 1;
            // 启用寻址协议时使用SSL地址列表
            if (balanceProtocol) {
                if (sslAddrList.size() == 0) {
                    return;
                }
                // With balanceProtocol the SSL address list is used, indexed by the same addrIndex
                // as addrList.
                con = (NetworkAddr) sslAddrList.get(addrIndex);
                connection.setSslAddr(con);
                break;
            }
            if (addrList.size() == 0) {
                return;
            }
            con = (NetworkAddr) addrList.get(addrIndex);
            connection.setAddr(con);
            break;
        default:
            break;
        }
        // The HTTP and HTTPS channels post to the same address list.
        if (con == null && addrIndex < addrList.size()) {
            con = addrList.get(addrIndex);
            connection.setAddr(con);
        }
        if (con == null) {
            return;
        }
        // The chosen host is recorded in environment before connect, and onConnect keeps it
        // updated on each address switch.
        connection.setBalanceProtocol(balanceProtocol);
        environment.setHost(con.getHost());
        connection.connect(con);

    }

    /**
     * 判断是否能连接
     * 
     * @return true：可以连接；false：不能连接
     */
    public boolean canConnect() {
        if (status == -10400) {
            return true;
        } else if (status == -101) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 说明：根据配置环境建立连接，根据参数type的不同建立不同的连接底层
     * 
     * @param type
     *            连接方式
     * @throws NetworkException
     */
    @Override
    public void establishConnection(int type) throws NetworkException {
        this.setNetworkType(type);
        this.doConnect();
    }

    /**
     * 说明：根据配置环境建立连接，根据参数type和index的不同建立不同的连接底层
     * 
     * @param type
     *            连接方式
     * @param index
     *            目标主机序号
     * @throws NetworkException
     */
    @Override
    public void establishConnection(int type, int index)
            throws NetworkException {
        this.setNetworkType(type);
        this.setAddrIndex(index);
        this.doConnect();
    }

    /**
     * 说明：设置连接方式，取值范围0到3
     * 
     * @param type
     *            连接方式
     * @throws NetworkException
     */
    @Override
    public void setNetworkType(int type) throws NetworkException {
        // Rejected types leave the current networkType unchanged.
        if (type < 0 || type > 3) {
            throw new NetworkException("not support this Connection type: "
                    + type);
        }
        this.networkType = type;
    }

    /**
     * 说明：设置目标主机序号
     * 
     * @param index
     *            目标主机序号
     * @throws NetworkException
     */
    @Override
    public void setAddrIndex(int index) throws NetworkException {
        // Checked against addrList only, even when the SSL list will be used.
        if (index < 0 || index >= addrList.size()) {
            throw new NetworkException("dx out of list size " + index);
        }
        this.addrIndex = index;
    }

    /**
     * 发送事件
     * 
     * @param event
     *            事件
     */
    private void sendEvent(INetworkEvent event) {
        if (connection != null) {
            // 未启用cut时设置用户信息
            if(!cutEnable){
                String markId = DtkConfig.getInstance().getUserName();
                if (markId != null) {
                    event.setResveredData("markid", markId);
                }
            }

            event.setCharset(charset);
            connection.send(event);
            if (DtkConfig.getInstance().isDebug()) {
                IBizPacket in = event.getBizPacket();
                if (in instanceof TablePacket) {
                    Log.d("DTK------", Tool.buildDatasetLog("request",
                            (TablePacket) in, true));
                }
            }
        }
    }

    @Override
    public void terminate() {
        // Set before taking lock so canConnect refuses new connections even while another thread
        // holds lock.
        status = -101;

        synchronized (lock) {
            if (connection != null) {
                connection.terminate();
            }
        }
    }

    @Override
    public void onClosed() {
    }

    /**
     * 连接成功后所做的事情
     * 
     * @param success
     *            true：连接成功；false：连接失败
     */
    @Override
    public void onConnect(boolean success) {
        synchronized (lock) {
            if (this.connection == null)
                return;
            // 无网络的状态
            if (!NetworkUtils.isNetworkConnected()) {
                // size + 1 makes isAllAddrsFailed return true at once.
                reconnectCount = addrList.size() + 1;
                if (statusListener != null)
                    statusListener.onConnect(this, success);
                if (connStatusListener != null)
                    connStatusListener.onConnectFailed(networkType);

                connection.disconnect();

                failPendingEvents(-10400, ErrorUtils.getErrorInfo(-10400));
                return;
            }

            NetworkAddr con = null;
            if (success) {
                if (reconnectCount > 0) {
                    // Requests queued during the outage are flushed with error code 0 once a
                    // reconnect succeeds.
                    failPendingEvents(0, ErrorUtils.getErrorInfo(0));
                }
                /**
                 * 一个地址连接成功，马上清除之前所有为连接成功的地址次数记录
                 **/
                reconnectCount = 0;

                // The notify listener is one-shot: it is cleared after its afterAuthenticate call.
                DtkConfig.NetworkNotifyListener listener = DtkConfig.getInstance()
                        .getNetworkNotifyListener();
                if (listener != null) {
                    listener.afterAuthenticate();
                    DtkConfig.getInstance().setNetworkNotifyListener(
                            (DtkConfig.NetworkNotifyListener) null);
                }
                markConnected();

                if (statusListener != null)
                    statusListener.onConnect(this, success);
                if (connStatusListener != null)
                    connStatusListener.onConnectSuccess(networkType);
            } else {
                // 重连
                NetworkConnection nc;
                if (connection instanceof SslChannel && balanceProtocol) {
                    nc = connection;
                    int size = sslAddrList.size();
                    if (size != 0) {
                        // Cyclic rotation, e.g. with 3 addresses index 2 moves to 0.
                        addrIndex = (addrIndex + 1) % size;
                        con = sslAddrList.get(addrIndex);
                    }
                    environment.setHost(con.getHost());
                } else {
                    nc = connection;
                    int size = addrList.size();
                    if (size != 0) {
                        addrIndex = (addrIndex + 1) % size;
                        con = addrList.get(addrIndex);
                        environment.setHost(con.getHost());
                    }
                }
                nc.switchAddr(con);
                // 未尝试完所有地址前不回调外层statusListener
                if (reconnectCount++ < addrList.size()) {
                    try {
                        synchronized (this) {
                            long sleepTime = 500;
                            // Only the first retry gets the random extra delay. With
                            // reconnectDelaySeconds = 5, the random long modulo 5000 is made
                            // non-negative by abs, giving a wait of 500 to 5499 ms.
                            if (reconnectCount == 1 && reconnectDelaySeconds > 0) {
                                sleepTime = sleepTime
                                        + Math.abs(new Random(System
                                                .currentTimeMillis())
                                                .nextLong()
                                                % (reconnectDelaySeconds * 1000));
                            }
                            // wait releases only this object's monitor. lock stays held for the
                            // whole delay, so terminate and onTimeOut's lock section block until
                            // it ends, while doConnect can run meanwhile.
                            wait(sleepTime); // 间隔不应该太短
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // onReConnect fires once per failure streak, on the first retry.
                    if (reconnectCount == 1) {
                        if (connStatusListener != null)
                            connStatusListener.onReConnect(networkType);
                    }
                } else {
                    if (statusListener != null)
                        statusListener.onConnect(this, success);
                    if (connStatusListener != null)
                        connStatusListener.onConnectFailed(networkType);

                    failPendingEvents(-10500, ErrorUtils.getErrorInfo(-10500));
                }
            }
        }
    }

    /**
     * Answers every queued request with return code 1 and the given error, then empties the queue.
     * Listeners run while the queue's monitor is held.
     */
    private void failPendingEvents(int error_code, String error_info) {
        synchronized (pendingRequests) {
            if (pendingRequests.size() == 0) {
                return;
            }

            PendingEvent pe;
            INetworkEvent event;
            for (int i = 0; i < pendingRequests.size(); i++) {
                pe = pendingRequests.get(i);
                event = EventFactory.createNetworkEvent();
                ((CommonEventImpl) event).setLongAttributeValue("11",
                        pe.eventId.intValue());
                IEvent errorEvent = (IEvent) IEvent.class.cast(event);
                errorEvent.setReturnCode(1);
                errorEvent.setErrorCode(String.valueOf(error_code), error_info);
                if (pe != null && pe.listener != null) {
                    pe.listener.onEvent(event);
                }
            }
            pendingRequests.clear();
        }
    }

    @Override
    public List<NetworkAddr> getNetworkList() {
        return addrList;
    }

    @Override
    public void postEvent(INetworkEvent event) {
        // Registration must come before sending: a reply handled before its entry exists would
        // find no match and, having a non-zero id, be dropped.
        this.setNetworkListener(this.defaultListener, event);
        this.sendEvent(event);
    }

    @Override
    public void postEvent(INetworkEvent event, Handler handler) {
        // Wraps the Handler in a NetworkListenerImpl; onTimeOut checks that wrapper's handler
        // class.
        NetworkListenerImpl listener = new NetworkListenerImpl();
        listener.setHandler(handler);

        this.setNetworkListener(listener, event);
        this.sendEvent(event);
    }

    @Override
    public void postEvent(INetworkEvent event, NetworkListener listener) {
        this.setNetworkListener(listener, event);
        this.sendEvent(event);
    }

    @Override
    public void setNetworkListener(NetworkListener listener, INetworkEvent event) {
        // lastTime is set at construction, so the timeout clock starts before the send.
        PendingEvent pendingEvent = new PendingEvent();

        pendingEvent.timeout = event.getEventTimeOut();
        pendingEvent.eventId = event.getEventId();
        pendingEvent.listener = listener;
        synchronized (pendingRequests) {
            pendingRequests.add(pendingEvent);
        }
    }

    @Override
    public void addNetworkAddr(NetworkAddr addr) {
        addrList.add(addr);
    }

    @Override
    public void setNetworkAddrList(List<NetworkAddr> netaddrList) {
        // Replaces the list object itself; addrIndex is not reset.
        addrList = netaddrList;
    }

    @Override
    public void setSslNetworkAddrList(List<NetworkAddr> netaddrList) {
        sslAddrList = netaddrList;
    }

    @Override
    public void onError(int sendid, int errorType, String msg) {
        // Id 0 belongs to pushes and heartbeats, which have no pending entry to fail.
        if (sendid == 0) {
            return;
        }
        INetworkEvent event = EventFactory.createNetworkEvent();
        IEvent reusltEvent = IEvent.class.cast(event);

        // Unlike failPendingEvents and onTimeOut, the return code is the error type itself rather
        // than 1.
        reusltEvent.setReturnCode(errorType);
        reusltEvent.setIntegerAttributeValue("11", sendid);
        reusltEvent.setErrorCode(String.valueOf(errorType), msg);

        PendingEvent pe = removePending(sendid);
        if (pe != null) {
            pe.responded = true;
            if (pe.listener != null)
                pe.listener.onEvent(event);
        }
    }

    @Override
    public void setNetworkListener(NetworkListener listener) {
        this.defaultListener = listener;
    }

    @Override
    public void removePushNetworkListener(NetworkListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void addPushNetworkListener(NetworkListener listener) {
        // When the list already holds getRetryCount() listeners, the last one, which was added
        // earliest, is dropped before the new one is put first.
        if (pushListeners.size() == DtkConfig.getInstance().getRetryCount()) {
            pushListeners.removeLast();
        }

        pushListeners.addFirst(listener);
    }

    @Override
    public void clearPushNetworkListener() {
        if (pushListeners != null) {
            pushListeners.clear();
        }
    }

    @Override
    public void onTimeOut() throws RuntimeException {
        long currentTime = System.currentTimeMillis();

        if (pendingRequests.size() > 0) {
            synchronized (pendingRequests) {
                if (connection != null) {
                    int requestSize = pendingRequests.size();
                    // Visits at most the current queue size, always reading index 0. Each expired
                    // head is removed, and the first head that has not expired ends the scan.
                    for (; requestSize > 0; requestSize--) {
                        PendingEvent pe = (PendingEvent) pendingRequests
                                .get(0);

                        if (pe == null) {
                            return;
                        }

                        long offset = currentTime - pe.lastTime;

                        // Expired when its own non-zero timeout is exceeded, or when the global
                        // timeout is exceeded in any case.
                        if ((pe.timeout != 0 && offset > pe.timeout)
                                || offset > DtkConfig.getInstance()
                                        .getTimeout()) {
                            pendingRequests.remove(pe);

                            // 只发送没有收到回应的请求，避免重复递归调用
                            if (!pe.responded) {
                                INetworkEvent timeoutEvent = EventFactory.createNetworkEvent();
                                IEvent event = IEvent.class.cast(timeoutEvent);
                                event.setReturnCode(1);
                                event.setIntegerAttributeValue("11", pe.eventId);
                                event.setErrorCode("-10200",
                                        ErrorUtils.getErrorInfo(-10200));
                                
                                if (pe.listener != null) {
                                    pe.listener.onEvent(timeoutEvent);
                                    // When the reply handler's class is a subclass rather than
                                    // Handler itself, the whole queue is dropped without timeout
                                    // events for the remaining entries, and the scan ends.
                                    if (pe.listener instanceof NetworkListenerImpl) {
                                    	if (!((NetworkListenerImpl)pe.listener).handler.getClass().equals(Handler.class)) {
                                    		pendingRequests.clear();
                                    		break;
										}
									}
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        long offset = currentTime - lastActiveTime;
        synchronized (lock) {
            // The 2000 ms is measured from lastActiveTime, which markConnected sets. authTimedOut
            // ends the receive loop in authenticate.
            if (authenticating && offset > 2000) { // if a authentication is
                                                   // pending more than 2
                                                   // seconds, that means it's
                                                   // timed out
                authTimedOut = true;
                throw new RuntimeException("authenticate time out!");
            }

            // Idle window, e.g. checkInterval 30000, timeout 10000, offset 0: at 35 s idle a
            // heartbeat may be sent, at most once per 10000 ms; past 40 s the connection is
            // dropped.
            if (offset > DtkConfig.getInstance().getCheckInterval()
                    && offset < DtkConfig.getInstance().getCheckInterval()
                            + DtkConfig.getInstance().getTimeout()
                            + timeoutOffset) {
                if (connection != null
                        && (currentTime - lastHeartbeatTime) > DtkConfig
                                .getInstance().getTimeout()) {
                    if (heartBeatType == 1)
                        connection.sendData(-1, HEARTBEAT_REQUEST);
                    lastHeartbeatTime = System.currentTimeMillis();
                }
            } else if (offset > DtkConfig.getInstance().getCheckInterval()
                    + DtkConfig.getInstance().getTimeout() + timeoutOffset) {
                if (connection == null)
                    return;
                // Reset first so the next call does not disconnect again straight away.
                lastActiveTime = currentTime;
                connection.disconnect();
                failPendingEvents(-10500, ErrorUtils.getErrorInfo(-10500));
            }
        }
    }

    /**
     * 判断是否所有可连接网络地址都已经尝试过连接
     * 
     * @return true：是；false：否
     */
    public boolean isAllAddrsFailed() {
        // True once onConnect has failed one more time than there are addresses, or has found no
        // network.
        return reconnectCount > addrList.size();
    }

    public void resetReconnectCount() {
        reconnectCount = 0;
    }

    @Override
    public void setNetworkStatusListener(NetworkStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void setNetConnStatusListener(NetConnStatusListener listener) {
        connStatusListener = listener;
    }

    /**
     * 获得流量
     * 
     * @return 流量
     */
    @Override
    public long getFlux() {
        return totalFlux;
    }

    /**
     * 获得接收流量
     * 
     * @return 接收流量
     */
    public long getRecvFlux() {
        return recvFlux;
    }

    /**
     * 获得发送流量
     * 
     * @return 发送流量
     */
    public long getSendFlux() {
        return sendFlux;
    }

    @Override
    public void resetFlux() {
        totalFlux = 0;
        recvFlux = 0;
        sendFlux = 0;
    }

    /**
     * Each counter add also feeds totalFlux, so totalFlux equals recvFlux + sendFlux until
     * resetFlux clears all three.
     */
    public void addRecvFlux(long length) {
        recvFlux += length;
        totalFlux += length;
    }

    public void addSendFlux(long length) {
        sendFlux += length;
        totalFlux += length;
    }

    /**
     * 前置机认证
     * 
     * @return true：认证成功
     */
    public boolean authenticate(NetChannel.RecvRunnable runnable) {

        authenticating = true;

        /*
         * 检查认证超时的标志位
         */
        authTimedOut = false;
        if (environment != null) {
            try {
                authenticator = new T2Authenticate(this);

                int evtId = authenticator.sendLogin();
                INetworkEvent hsEvent;
                byte[] hsBuf;
                // Reads until the reply with the login event id arrives, a function 32 event
                // arrives, or onTimeOut sets authTimedOut. Other packets read here are discarded.
                do {
                    hsBuf = runnable.receive();
                    hsEvent = EventFactory.createNetworkEvent();
                    IEvent.class.cast(hsEvent).unpack(hsBuf, 0);
                } while (hsEvent.getEventId() != evtId
                        && hsEvent.getFunctionId() != Integer.parseInt("32")
                        && !authTimedOut);
                // The login answer is read here, not dispatched: its pending entry goes too, or it
                // would hold back the timeouts of the requests queued behind it.
                removePending(evtId);

                if (authTimedOut) {
                    authTimedOut = false;
                    if (statusListener != null)
                        statusListener.onAuthenticate(-106);

                    String errorNo = hsEvent.getErrorNo();
                    if (errorNo != null && errorNo.length() != 0) {
                        int iErrorNo;
                        try {
                            iErrorNo = Integer.parseInt(errorNo);
                        } catch (NumberFormatException e) {
                            iErrorNo = -1;
                            e.printStackTrace();
                        }

                        // -1 also stands for an unparsable error number; either way status changes
                        // only for another numeric error number.
                        if (iErrorNo != -1) {
                            status = -106;
                        }
                    }

                    authenticating = false;
                    return false;
                }

                // Success needs both return code 0 and error number "0"; the server's mark id
                // becomes the user name only if none is configured.
                if (hsEvent.getReturnCode() == 0
                        && hsEvent.getErrorNo().equals("0")) {
                    status = 0;
                    if (DtkConfig.getInstance().getUserName() == null
                            && hsEvent.getMarkID() != null) {
                        DtkConfig.getInstance().setUserName(hsEvent.getMarkID());
                    }

                    if (statusListener != null)
                        statusListener.onAuthenticate(0);

                    authenticating = false;
                    return true;
                } else {
                    if (statusListener != null)
                        statusListener.onAuthenticate(-106);

                    String errorNo = hsEvent.getErrorNo();
                    if (errorNo != null && errorNo.length() != 0) {
                        int iErrorNo;
                        try {
                            iErrorNo = Integer.parseInt(errorNo);
                        } catch (NumberFormatException e) {
                            iErrorNo = -1;
                            e.printStackTrace();
                        }

                        if (iErrorNo != -1) {
                            status = -106;
                        }
                    }

                    authenticating = false;
                    return false;
                }

            } catch (IOException e) // 在authenticate的过程中出现异常,说明连接已经断开
            {
                // Marks the link as broken; onClosed does nothing itself.
                status = -1;
                this.onClosed();
                authenticating = false;
                return false;
            } catch (Exception e) {
                status = -106;
                if (statusListener != null)
                    statusListener.onAuthenticate(-106);
                e.printStackTrace();
                authenticating = false;
                return false;
            }
        }
        authenticating = false;
        return true;
    }

    @Override
    public String getCurrenNetAddrString() {
        StringBuilder netAddress = new StringBuilder();
        for (int i = addrIndex; i < addrList.size(); i++) {
            netAddress.append(addrList.get(i).getAddress() + ",");
        }
        for (int i = 0; i < addrIndex; i++) {
            netAddress.append(addrList.get(i).getAddress() + ",");
        }

        if (netAddress.length() == 0) {
            return null;
        }
        return netAddress.substring(0, netAddress.length() - 1);
    }

    @Override
    public String getCurrentNetAddress() {
        // Returns an empty string rather than null when there is no current address.
        if (addrList == null || addrIndex >= addrList.size()) {
            return "";
        }
        return addrList.get(addrIndex).getAddress();
    }

    @Override
    public void postEventForLogin(INetworkEvent event) {
        // Registered under the request's id before any reply, so the synthetic answer below
        // reaches defaultListener through dispatchEvent.
        this.setNetworkListener(this.defaultListener, event);

        if (connection != null) {
            // After terminate no send happens. A response carrying the current status as its error
            // is built and dispatched locally, and authTimedOut is set.
            if (!this.canConnect()) {
                INetworkEvent notify = EventFactory.createNetworkEvent();
                notify.setSenderId(event.getSenderId());
                notify.setFunctionId(event.getBizPacket().getFunctionId());
                notify.setSubSystemNo(event.getSubSystemNo());
                IEvent notify0 = (IEvent) IEvent.class.cast(notify);
                notify0.changeToresponse();
                notify0.setIntegerAttributeValue("11", event.getEventId());
                notify0.setReturnCode(-1);
                notify0.setErrorCode(String.valueOf(status),
                        ErrorUtils.getErrorInfo(status));
                this.dispatchEvent(notify);
                authTimedOut = true;
                return;
            }

            // 无条件设置用户信息
            String markId = DtkConfig.getInstance().getUserName();
             if (markId != null) {
             event.setResveredData("markid", markId);
             }

            connection.send(event);
        }
    }

    /**
     * 网络连接准备就绪
     */
    public void markConnected() {
        lastActiveTime = System.currentTimeMillis();
        status = 0;
    }

    /**
     * 处理网络连接关闭后事件
     */
    public void handleClosed() {
        status = -10300;
        if (statusListener != null)
            statusListener.onClose(this);
        if (connStatusListener != null)
            connStatusListener.onConnectClosed(networkType);
    }

    /**
     * 设置默认字符集
     * 
     * @param default_usage
     */
    @Override
    public void setDefaultCharset(String default_usage) {
        charset = default_usage;
    }

    /**
     * 重置连接
     */
    @Override
    public void doReconnect() {
        if (connection != null) {
            connection.reconnect();
        }
    }

    @Override
    public void setCutEnable(boolean enable) {
        cutEnable = enable;
    }

    @Override
    public void setHeartBeat(int heartbeat) {
        heartBeatType = heartbeat;
    }

    @Override
    public void setBalanceProtocol(boolean bLoadFormSet) {
        this.balanceProtocol = bLoadFormSet;
    }

    @Override
    public void setmNoticeListener(NetworkListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    @Override
    public void setCjhbNoticeListener(NetworkListener cjhbNoticeListener) {
        this.cjhbNoticeListener = cjhbNoticeListener;
    }

    @Override
    public void setGjsNoticeListener(NetworkListener gjsNoticeListener) {
        this.gjsNoticeListener = gjsNoticeListener;
    }

    @Override
    public void setEntrustNoticeListener(NetworkListener entrustNoticeListener) {
        this.entrustNoticeListener = entrustNoticeListener;
    }

    @Override
    public void setIpNoticeListener(NetworkListener ipNoticeListener) {

        this.ipNoticeListener = ipNoticeListener;

    }

    @Override
    public boolean isEnableConnet() {
        // True only for a socket channel that is not in the middle of connecting; every other
        // channel type gives false.
        if (connection instanceof NetChannel) {
            return !((NetChannel) connection).isConnecting();
        }
        return false;
    }
}
