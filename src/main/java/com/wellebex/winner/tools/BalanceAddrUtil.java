/*
 * Turns a balance-address packet into lists of market (tcp) and trade (ssl) addresses and writes
 * them to runtime config as comma-separated ip:port strings. Each dataset row holds one JSON
 * object per side, with ip, port and is_connected. If either string ends up empty, fixed default
 * sites are written instead. buildNetworkAddrs later turns one trade address into a connection
 * entry in a shared static list.
 */
package com.wellebex.winner.tools;

import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import com.wellebex.winner.model.BalanceAddress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceAddrUtil {
    /**
     * 行情地址
     */
    public static final String QUOTE_SITE_ADDRESS = "203.0.113.10:7002:示例行情";

    /**
     * 交易地址
     */
    public static final String TRADE_SITE_ADDRESS = "203.0.113.10:7004:示例交易";

    private static BalanceAddrUtil instance;

    /**
     * Static and never cleared, so each buildNetworkAddrs call adds to the same list.
     */
    private static List<NetworkAddr> networkAddrs = new ArrayList<NetworkAddr>();

    public static final BalanceAddrUtil getInstance() {
        return LazyHolder.instance;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs. Class
     * initialization guarantees it is created once.
     */
    private static class LazyHolder {
        private static BalanceAddrUtil instance = new BalanceAddrUtil();
    }

    /**
     * Each update replaces both lists with the addresses from its packet.
     */
    public List<BalanceAddress> tcpAddresses = new ArrayList<BalanceAddress>();
    public List<BalanceAddress> sslAddresses = new ArrayList<BalanceAddress>();

    /**
     * 更新行情\交易站点
     */
    public boolean updateSiteAddresses(byte[] buff) {

        RuntimeConfig config = WinnerApplication.getInstance()
                .getRuntimeConfig();
        // The lists are replaced rather than cleared, so callers holding the old lists keep the
        // previous result.
        tcpAddresses = new ArrayList<BalanceAddress>();
        sslAddresses = new ArrayList<BalanceAddress>();

        StringBuffer quoteBuffer = new StringBuffer();
        StringBuffer tradeBuffer = new StringBuffer();
        MacsBalanceAddressPacket balanceAddressPacket = new MacsBalanceAddressPacket(
                buff);
        IDataset balanceAddressDataset = balanceAddressPacket.getDataset();
        // The first row is read before the loop. Each next() moves on before getMacsTcpMarket() and getMacsSslTrade() are read
        // again.
        balanceAddressDataset.beforeFirst();
        balanceAddressDataset.setIndex(0);

        String ip = "";
        int port = 0;
        boolean hasConnect = false;
        String tcpMacsUrlJson = balanceAddressPacket.getMacsTcpMarket();
        String sslMacsUrlJson = balanceAddressPacket.getMacsSslTrade();
        // A JSON error here drops the whole first row, so both buffers and lists stay in step.
        try {
            JSONObject tcpMacsUrlObj = new JSONObject(tcpMacsUrlJson);
            ip = tcpMacsUrlObj.getString("ip");
            port = tcpMacsUrlObj.getInt("port");
            quoteBuffer.append(ip);
            quoteBuffer.append(":");
            quoteBuffer.append(port);

            if (ip != null) {
                BalanceAddress tcpInfo = new BalanceAddress(tcpMacsUrlObj.getString("ip"), tcpMacsUrlObj.getInt("port"), tcpMacsUrlObj.getBoolean("is_connected"));
                tcpAddresses.add(tcpInfo);
            }
            JSONObject sslMacsUrlObj = new JSONObject(sslMacsUrlJson);
            tradeBuffer.append(sslMacsUrlObj.getString("ip"));
            tradeBuffer.append(":");
            tradeBuffer.append(sslMacsUrlObj.getInt("port"));
            BalanceAddress sslInfo = new BalanceAddress(sslMacsUrlObj.getString("ip"), sslMacsUrlObj.getInt("port"), sslMacsUrlObj.getBoolean("is_connected"));
            sslAddresses.add(sslInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            quoteBuffer.setLength(0);
            tradeBuffer.setLength(0);
            tcpAddresses.clear();
        }

        while (balanceAddressDataset.hasNext()) {
            balanceAddressDataset.next();
            tcpMacsUrlJson = balanceAddressPacket.getMacsTcpMarket();
            sslMacsUrlJson = balanceAddressPacket.getMacsSslTrade();
            // Lengths saved before parsing let a bad row undo only its own quote text and tcp
            // entry.
            int quoteLength = quoteBuffer.length();
            int tcpCount = tcpAddresses.size();
            try {
                JSONObject tcpMacsUrlObj = new JSONObject(tcpMacsUrlJson);
                ip = tcpMacsUrlObj.getString("ip");
                hasConnect = tcpMacsUrlObj.getBoolean("is_connected");
                port = tcpMacsUrlObj.getInt("port");

                // 行情地址
                BalanceAddress tcpInfo = new BalanceAddress(ip, port, hasConnect);
                tcpAddresses.add(tcpInfo);

                // Commas go only between entries, so two good rows give a:1,b:2.
                if (quoteBuffer.length() > 0) {
                    quoteBuffer.append(",");
                }
                quoteBuffer.append(ip);
                quoteBuffer.append(":");
                quoteBuffer.append(port);

                JSONObject sslMacsUrlObj = new JSONObject(sslMacsUrlJson);
                ip = sslMacsUrlObj.getString("ip");
                hasConnect = sslMacsUrlObj.getBoolean("is_connected");
                port = sslMacsUrlObj.getInt("port");

                // 交易地址
                BalanceAddress sslInfo = new BalanceAddress(ip, port, hasConnect);
                sslAddresses.add(sslInfo);

                if (tradeBuffer.length() > 0) {
                    tradeBuffer.append(",");
                }
                tradeBuffer.append(ip);
                tradeBuffer.append(":");
                tradeBuffer.append(port);

            } catch (JSONException e) {
                e.printStackTrace();
                quoteBuffer.setLength(quoteLength);
                tcpAddresses.subList(tcpCount, tcpAddresses.size()).clear();
            }

        }

        String quoteAddString = quoteBuffer.toString();
        String tradeAddString = tradeBuffer.toString();

        // toString never returns null, so the empty checks decide the outcome. If either string is
        // empty, both keys get the defaults and false is returned, while the lists keep whatever
        // was parsed.
        if (quoteAddString == null || "".equals(quoteAddString) || tradeAddString == null || "".equals(tradeAddString)) {
            config.setConfig("site_tcp_list",
                    QUOTE_SITE_ADDRESS);
            config.setConfig("site_ssl_list",
                    TRADE_SITE_ADDRESS);
            return false;
        }

        config.setConfig("site_tcp_list",
                quoteBuffer.toString().trim());
        config.setConfig("site_ssl_list",
                tradeBuffer.toString().trim());
        return true;

    }

    public List<BalanceAddress> getTcpAddresses() {
        return tcpAddresses;
    }

    public void setTcpAddresses(List<BalanceAddress> tcpAddresses) {
        this.tcpAddresses = tcpAddresses;
    }

    public List<BalanceAddress> getSslAddresses() {
        return sslAddresses;
    }

    public void setSslAddresses(List<BalanceAddress> sslAddresses) {
        this.sslAddresses = sslAddresses;
    }

    private static NetworkAddr currentNetworkAddr;

    /**
     * Returns null when index is beyond sslAddresses. Otherwise it builds an ssl entry for that
     * ip:port with a timeout of 5000 and certificate data from Tool. The entry is stored as
     * currentNetworkAddr, appended, and the whole shared list is returned.
     */
    public List<NetworkAddr> buildNetworkAddrs(int index) {
        if (sslAddresses == null
                || sslAddresses.size() <= index) {
            return null;
        }

        String address = sslAddresses.get(index).getIp() + ":" +
                sslAddresses.get(index).getPort();

        currentNetworkAddr = new NetworkAddr(address, true);
        currentNetworkAddr.setTimeout(5000);
        currentNetworkAddr.setCertificate(Tool.getCertificate());
        currentNetworkAddr.setAuthCode("111111");
        currentNetworkAddr.setCertificatePath(Tool
                .getCertificatePath());
        networkAddrs.add(currentNetworkAddr);
        return networkAddrs;
    }

}
