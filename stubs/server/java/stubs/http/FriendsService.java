/*
 * Stand-in for the friend-recommendation service (not its code), under friends_recommended_url (/friends/):
 * getAgent gives the user (by telephone) an invite code, the invite URL and the number of friends invited,
 * getInviteList pages the friends invited under a code, getOpenInfo gives the invite code under which a
 * telephone was invited (the promotion channel of its account opening, "" when none), updateInviteRegisterType
 * records the register type of an invited telephone (the login pages send 1 once the friend registers). The
 * invites are kept in memory, seeded from stubs/server/data/invites.csv (inviter telephone,friend telephone,invite
 * time in ms,register type). Answers are {"success":..,"data":..} or a msg.
 */
package stubs.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class FriendsService implements HttpStubServer.Service {
    static final String PREFIX = "/friends/";

    /** telephone -> invite code */
    private final Map<String, String> codes = new LinkedHashMap<String, String>();
    /** inviter telephone, friend telephone, invite time, register type */
    private final List<String[]> invites = new ArrayList<String[]>();

    public FriendsService(File dataDir) throws IOException {
        File file = new File(dataDir, "invites.csv");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.trim().split(",");
                if (f.length == 4 && !line.startsWith("#")) {
                    invites.add(f);
                }
            }
        }
    }

    @Override
    public synchronized Response handle(Request request) {
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        switch (request.path.substring(PREFIX.length())) {
            case "getAgent": {
                String tel = request.get("telephone");
                if (tel.isEmpty()) {
                    return fail("手机号不能为空");
                }
                return ok(new JSONObject(true).fluentPut("invitecode", code(tel))
                        .fluentPut("inviteurl", request.base + PREFIX + "register").fluentPut("invitenumber", invitesOf(tel).size()));
            }
            case "getInviteList": {
                String tel = telephoneOf(request.get("invitecode"));
                if (tel == null) {
                    return fail("邀请码不存在");
                }
                List<String[]> own = invitesOf(tel);
                int size = Integer.parseInt(request.get("pageSize").isEmpty() ? "10" : request.get("pageSize"));
                int from = Math.min(own.size(), (Integer.parseInt(request.get("pageNo").isEmpty() ? "1" : request.get("pageNo")) - 1) * size);
                JSONArray rows = new JSONArray();
                for (String[] f : own.subList(from, Math.min(own.size(), from + size))) {
                    rows.add(new JSONObject(true).fluentPut("usertel", f[1]).fluentPut("invitetime", f[2]).fluentPut("registertype", f[3]));
                }
                return ok(new JSONObject(true).fluentPut("total", own.size()).fluentPut("rows", rows));
            }
            case "getOpenInfo": {
                if (request.get("telephone").isEmpty()) {
                    return fail("手机号不能为空");
                }
                for (String[] f : invites) {
                    if (f[1].equals(request.get("telephone"))) {
                        return ok(code(f[0]));
                    }
                }
                return ok("");
            }
            case "updateInviteRegisterType": {
                boolean invited = false;
                for (String[] f : invites) {
                    if (f[1].equals(request.get("telephone")) && !request.get("registertype").isEmpty()) {
                        f[3] = request.get("registertype");
                        invited = true;
                    }
                }
                return invited ? ok(null) : fail("该手机号未被邀请");
            }
            default:
                return null;
        }
    }

    private String code(String tel) {
        String code = codes.get(tel);
        if (code == null) {
            code = "YQ" + (100001 + codes.size());
            codes.put(tel, code);
        }
        return code;
    }

    private String telephoneOf(String code) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getValue().equals(code)) {
                return e.getKey();
            }
        }
        return null;
    }

    private List<String[]> invitesOf(String tel) {
        List<String[]> own = new ArrayList<String[]>();
        for (String[] f : invites) {
            if (f[0].equals(tel)) {
                own.add(f);
            }
        }
        return own;
    }

    private static Response ok(Object data) {
        return Response.json(new JSONObject(true).fluentPut("success", true).fluentPut("data", data));
    }

    private static Response fail(String msg) {
        return Response.json(new JSONObject(true).fluentPut("success", false).fluentPut("msg", msg));
    }
}
