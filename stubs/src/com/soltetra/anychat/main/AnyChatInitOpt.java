// Stand-in for the AnyChat SDK's init/login options.
package com.soltetra.anychat.main;

import com.soltetra.anychat.login.AnyChatLoginEvent;

public class AnyChatInitOpt {
    String nickName;
    String strUserId;
    String password;
    String serverIp;
    int serverPort;
    AnyChatLoginEvent loginEvent;
    String appId;

    public AnyChatInitOpt(String nickName, String strUserId, String password, String serverIp, int serverPort,
                          AnyChatLoginEvent loginEvent) {
        this.nickName = nickName;
        this.strUserId = strUserId;
        this.password = password;
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.loginEvent = loginEvent;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
