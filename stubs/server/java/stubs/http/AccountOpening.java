/*
 * Stand-in for the futures margin monitoring centre's account-opening platform (not its code), under
 * futures_open_server (/cfmmc/): the address of a broker's opening (GET /cfmmc/address?brokerId=: flag 5, the
 * web opening, and its url; brokers from stubs/server/data/open_brokers.csv), the opening page of a broker
 * (/cfmmc/open), and the applications it takes (POST /cfmmc/apply: name, id number, mobile number, kept in
 * memory; a number applies once), and the broker's own page that leads there (choose_recommender_url,
 * /open/recommender: its brokers, each handing the page's "next" to the app). An unknown broker's address is
 * refused with HTTP 404.
 */
package stubs.http;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class AccountOpening implements HttpStubServer.Service {
    /** broker id -> broker name */
    private final Map<String, String> brokers = new LinkedHashMap<String, String>();
    /** mobile number -> [broker id, name, id number] */
    private final Map<String, String[]> applications = new LinkedHashMap<String, String[]>();

    public AccountOpening(File dataDir) throws IOException {
        for (String line : Files.readAllLines(new File(dataDir, "open_brokers.csv").toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (f.length == 2 && !line.startsWith("#")) {
                brokers.put(f[0], f[1]);
            }
        }
    }

    @Override
    public synchronized Response handle(Request request) {
        String broker = brokers.get(request.get("brokerId"));
        switch (request.path) {
            case "/cfmmc/address":
                return broker == null ? Response.error(404, "-1", "未知的期货公司")
                        : Response.json(new JSONObject(true).fluentPut("flag", "5").fluentPut("brokerName", broker)
                        .fluentPut("url", request.base + "/cfmmc/open?brokerId=" + request.get("brokerId")));
            case "/cfmmc/open":
                return broker == null ? Response.error(404, "-1", "未知的期货公司") : page("<h3>" + broker + " 期货开户</h3>"
                        + "<form method='post' action='apply'><input type='hidden' name='brokerId' value='" + request.get("brokerId") + "'>"
                        + "<p>姓名 <input name='client_name'></p><p>身份证号 <input name='id_no'></p><p>手机号码 <input name='mobile_tel'></p>"
                        + "<p><button type='submit'>提交开户申请</button></p></form>");
            case "/open/recommender": {
                StringBuilder list = new StringBuilder("<h3>选择开户期货公司</h3>");
                for (Map.Entry<String, String> b : brokers.entrySet()) {
                    list.append("<p><button onclick='native.sendMessage(JSON.stringify({action:\"next\",data:{brokerId:\"")
                            .append(b.getKey()).append("\",channel:\"\"}}))'>").append(b.getValue()).append("</button></p>");
                }
                return page(list.toString());
            }
            case "/cfmmc/apply":
                if (broker == null || request.get("client_name").isEmpty() || !request.get("mobile_tel").matches("1\\d{10}")) {
                    return page("<p>开户信息不完整</p>");
                }
                if (applications.containsKey(request.get("mobile_tel"))) {
                    return page("<p>该手机号已申请开户</p>");
                }
                applications.put(request.get("mobile_tel"), new String[]{request.get("brokerId"), request.get("client_name"), request.get("id_no")});
                return page("<p>" + request.get("client_name") + "，您在" + broker + "的开户申请已提交</p>");
            default:
                return null;
        }
    }

    /** The applications taken, by mobile number. */
    public synchronized Map<String, String[]> getApplications() {
        return new LinkedHashMap<String, String[]>(applications);
    }

    private static Response page(String body) {
        return new Response(200, "text/html; charset=utf-8", ("<html><head><meta charset='utf-8'></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }
}
