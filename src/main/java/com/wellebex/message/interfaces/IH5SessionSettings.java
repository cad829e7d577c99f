package com.wellebex.message.interfaces;

import com.wellebex.message.net.NetworkAddr;

import java.util.List;

/**
 * Where and how a session connects: server addresses, app key and secret, client type, the folder of
 * the template files, the request timeout (seconds) and the heartbeat interval (ms).
 */
public interface IH5SessionSettings {
    List<NetworkAddr> getNetworkAddrList();

    NetworkAddr getNetworkAddr(int index);

    void addNetworkAddr(String host, int port);

    void clearNetworkAddr();

    int getDefaultNetworkAddr();

    void setDefaultNetworkAddr(int index);

    String getAppKey();

    void setAppKey(String appKey);

    String getAppSecret();

    void setAppSecret(String appSecret);

    String getClientType();

    void setClientType(String clientType);

    String getTemplatePath();

    void setTemplatePath(String templatePath);

    int getTimeout();

    void setTimeout(int timeout);

    long getHeartbeatTime();

    void setHeartbeatTime(long heartbeatTime);
}
