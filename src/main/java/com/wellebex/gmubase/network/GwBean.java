package com.wellebex.gmubase.network;

/**
 * One light gateway: its server address and the secret that signs requests to it.
 */
public class GwBean {
    private String server;
    private String appsecret;

    public GwBean() {
    }

    public GwBean(String server, String appsecret) {
        this.server = server;
        this.appsecret = appsecret;
    }

    public String getServer() {
        return server;
    }

    public String getAppsecret() {
        return appsecret;
    }
}
