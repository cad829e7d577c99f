/*
 * Stand-in for the broker's MACS and info services (not the broker's code): parameters (300) from
 * stubs/server/data/params.properties (their addresses on this machine at the ports the stand-ins listen on),
 * balance addresses (518/1008) pointing at this machine, server time (203), file download (303) from
 * stubs/server/data/files/, branch and site lists, and the info columns and articles (subsystem 100) from
 * stubs/server/data/info.csv. Called by the broker stub's dispatcher; answers are the project's own TablePacket bytes.
 */
package stubs.broker.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.broker.BrokerServer;

public class MacsServer implements BrokerServer.Service {

    static final int MACS = 104, INFO = 100, BALANCE = 518;
    static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dataDir;
    private final Properties params = new Properties();
    private final List<String[]> services = new ArrayList<String[]>();
    private final List<String[]> articles = new ArrayList<String[]>();
    private int plainPort = 17002, sslPort = 17004;
    /** Ports of this machine that the parameters name, and the ports their stand-ins listen on instead. */
    private final Map<String, String> movedPorts = new HashMap<String, String>();

    public MacsServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        InputStreamReader in = new InputStreamReader(new FileInputStream(new File(dataDir, "params.properties")), UTF8);
        try {
            params.load(in);
        } finally {
            in.close();
        }
        BufferedReader info = new BufferedReader(new InputStreamReader(new FileInputStream(new File(dataDir, "info.csv")), UTF8));
        try {
            String line;
            while ((line = info.readLine()) != null) {
                if (line.startsWith("service,")) {
                    services.add(line.split(",", -1));
                } else if (line.startsWith("article,")) {
                    articles.add(line.split(",", -1));
                }
            }
        } finally {
            info.close();
        }
    }

    /** The ports the balance-address answer (1008) gives out. */
    public void setPorts(int plainPort, int sslPort) {
        pointAt(17002, plainPort);
        this.plainPort = plainPort;
        this.sslPort = sslPort;
    }

    /** The parameters' addresses on this machine at namedPort are answered as 127.0.0.1:port, where that stand-in listens. */
    public void pointAt(int namedPort, int port) {
        movedPorts.put(String.valueOf(namedPort), String.valueOf(port));
    }

    /** The value that the parameters (300) give key from now on, as the broker's operators would set it. */
    public void setParameter(String key, String value) {
        params.setProperty(key, value);
    }

    /** A parameter's value with each address on this machine at the port its stand-in listens on. */
    String served(String value) {
        Matcher m = Pattern.compile("(127\\.0\\.0\\.1|localhost):(\\d+)").matcher(value);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String port = movedPorts.get(m.group(2));
            m.appendReplacement(out, m.group(1) + ":" + (port != null ? port : m.group(2)));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public boolean handles(int sub, int fid) {
        if (sub == BALANCE) {
            return fid == 1008;
        }
        if (sub == INFO) {
            return fid == 20018 || fid == 730011 || fid == 730010 || fid == 730012 || fid == 710106
                    || fid == 20524 || fid == 20526 || fid == 20527;
        }
        return sub == MACS && (fid == 300 || fid == 202 || fid == 203 || fid == 204 || fid == 209 || fid == 210
                || fid == 215 || fid == 216 || fid == 229 || fid == 232 || fid == 303);
    }

    /** An answer with these columns. */
    static TablePacket table(int sub, int fid, String... columns) {
        TablePacket answer = new TablePacket(sub, fid);
        for (String c : columns) {
            answer.getDataset().addColumn(c);
        }
        return answer;
    }

    static void row(TablePacket answer, String... values) {
        CommonDataset ds = answer.getDataset();
        ds.appendRow();
        for (int k = 0; k < values.length; k++) {
            ds.updateString(ds.getColumnName(k + 1), values[k]);
        }
    }

    static String now(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    static String address(int port) {
        return "{\"ip\":\"127.0.0.1\",\"port\":" + port + ",\"is_connected\":true}";
    }

    @Override
    public byte[] answer(int sub, int fid, byte[] body) throws IOException {
        TablePacket request = new TablePacket(body);
        if (sub == BALANCE) {
            TablePacket a = table(sub, fid, "error_no", "error_info", "macs_tcp_market", "macs_ssl_trade", "macs_tcp_push");
            row(a, "0", "", address(plainPort), address(sslPort), address(plainPort));
            return a.pack();
        }
        if (sub == INFO) {
            return info(fid, request);
        }
        switch (fid) {
        case 300: {
            TablePacket a = table(sub, fid, "key", "value", "group", "type", "enable");
            for (String key : params.stringPropertyNames()) {
                row(a, key, served(params.getProperty(key).trim()), "0", "S", "1");
            }
            return a.pack();
        }
        case 203: {
            TablePacket a = table(sub, fid, "time_stamp");
            row(a, String.valueOf(System.currentTimeMillis() / 1000));
            return a.pack();
        }
        case 216: {
            TablePacket a = table(sub, fid, "date");
            row(a, now("yyyyMMdd"));
            return a.pack();
        }
        case 204: {
            TablePacket a = table(sub, fid, "serv_appname", "version");
            row(a, "broker-stub", "1.0.0");
            return a.pack();
        }
        case 202: {
            String type = request.getStringValue("type");
            TablePacket a = table(sub, fid, "branch_id", "name", "type");
            row(a, "1", "本地营业部", type == null ? "" : type);
            return a.pack();
        }
        case 232: {
            TablePacket a = table(sub, fid, "site_name");
            row(a, "本机站点 127.0.0.1:" + plainPort);
            return a.pack();
        }
        case 209: {
            // no notifications are pending
            return table(sub, fid, "l_total_count", "l_serial_no", "vc_title").pack();
        }
        case 210: case 215: case 229: {
            TablePacket a = table(sub, fid, "error_no", "error_info");
            row(a, "0", "");
            return a.pack();
        }
        case 303:
            return file(sub, fid, request.getStringValue("vc_file_name"));
        default:
            return null;
        }
    }

    /** The whole file from stubs/server/data/files, or error -1 when there is none. */
    byte[] file(int sub, int fid, String name) throws IOException {
        File dir = new File(dataDir, "files");
        File file = name == null ? null : new File(dir, new File(name).getName());
        if (file == null || !file.isFile()) {
            TablePacket a = table(sub, fid, "error_no", "error_info", "vc_file_name");
            row(a, "-1", "文件不存在: " + name, name == null ? "" : name);
            return a.pack();
        }
        byte[] content = Files.readAllBytes(file.toPath());
        TablePacket a = table(sub, fid, "vc_file_name", "vc_position_str", "l_total_length");
        row(a, name, String.valueOf(content.length), String.valueOf(content.length));
        a.getDataset().addColumn("vc_file_content", 'R');
        a.getDataset().updateByteArray("vc_file_content", content);
        return a.pack();
    }

    /** A column's site code below the site: two digits a level, its parents' first (e.g. 01, 0111). */
    String siteCode(String serviceNo) {
        for (String[] s : services) {
            if (s[1].equals(serviceNo)) {
                return ("0".equals(s[2]) ? "" : siteCode(s[2])) + String.format("%02d", Integer.parseInt(s[1]) % 100);
            }
        }
        return "";
    }

    byte[] info(int fid, TablePacket request) {
        switch (fid) {
        case 20018: {
            String parent = request.getStringValue("l_service_no");
            String site = request.getStringValue("vc_service_site");
            site = site == null || site.isEmpty() ? "HA" : site;
            TablePacket a = table(INFO, fid, "l_service_no", "l_parent_no", "vc_service_name", "vc_service_content",
                    "c_sort_type", "c_view_type", "vc_send_time", "vc_link", "vc_service_site");
            for (String[] s : services) {
                if (parent == null || parent.isEmpty() || parent.equals(s[2]) || parent.equals(s[1])) {
                    row(a, s[1], s[2], s[3], s[4], "0", "0", now("yyyyMMdd"), "", site + siteCode(s[1]));
                }
            }
            return a.pack();
        }
        case 730010: case 730011: {
            String service = request.getStringValue("service_no");
            String code = request.getStringValue("stock_code");
            String index = request.getStringValue("index_no");
            TablePacket a = table(INFO, fid, "index_no", "service_no", "send_date", "send_time", "title", "author",
                    "source", "stock_code", "summary", "atattch_num", "file_path");
            for (String[] r : articles) {
                boolean match = (service == null || service.isEmpty() || service.equals(r[2]))
                        && (code == null || code.isEmpty() || code.equals(r[8]))
                        && (index == null || index.isEmpty() || index.equals(r[1]));
                if (match) {
                    row(a, r[1], r[2], r[3], r[4], r[5], r[6], r[7], r[8], r[9], "0", "");
                }
            }
            return a.pack();
        }
        case 730012:
            // the stand-in's articles carry no attachments
            return table(INFO, fid, "index_no", "atattch_no", "real_file_name").pack();
        case 710106: {
            TablePacket a = table(INFO, fid, "service_no", "service_name", "parent_service_no", "lock_flag");
            for (String[] s : services) {
                row(a, s[1], s[3], s[2], "0");
            }
            return a.pack();
        }
        default: {
            // 20524/20526/20527 serial and SMS info: the articles as serial messages
            TablePacket a = table(INFO, fid, "l_serial_no", "l_service_no", "vc_title", "vc_sub_content",
                    "l_send_date", "l_send_time", "vc_code", "l_total_count");
            String serial = request.getStringValue("l_serial_no");
            String service = request.getStringValue("l_service_no");
            for (String[] r : articles) {
                if (fid == 20524 ? serial == null || serial.isEmpty() || serial.equals(r[1]) // 20524: one article
                        : service == null || service.isEmpty() || service.equals(r[2])) { // a column's articles
                    row(a, r[1], r[2], r[5], r[9], r[3], r[4], r[8], String.valueOf(articles.size()));
                }
            }
            return a.pack();
        }
        }
    }
}
