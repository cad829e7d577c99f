/*
 * Stand-in for the message centre service (not its code): the messages and message types of
 * stubs/server/data/messages.csv and msgtypes.csv, kept in memory with their read flags and each user's
 * subscriptions. /msg/last/query gives the newest message and unread count of each type,
 * /info/content/get a message's content (and marks it read), /msg/type/query the types,
 * /msg/type/client/query and /msg/type/client/set a user's subscriptions (asked by client_id, as the login asks
 * for its push tags, the rows come as a bare array), /msg/page/{id} a message's content as the page a push's link
 * opens (whose script calls the app's bridge).
 */
package stubs.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class MessageCentre implements HttpStubServer.Service {
    /** One message: id, type and type name, title, date, time, image address, content (HTML). */
    public static class Message {
        final String id, type, typeName, title, date, time, image, content;
        boolean read;

        Message(String[] f) {
            id = f[0];
            type = f[1];
            typeName = f[2];
            title = f[3];
            date = f[4];
            time = f[5];
            image = f[6];
            content = f[7];
        }
    }

    private final List<Message> messages = new ArrayList<Message>();
    private final List<String[]> types = new ArrayList<String[]>();
    /** user -> "type/subType" -> {is_order, is_push} */
    private final Map<String, Map<String, String[]>> subscriptions = new HashMap<String, Map<String, String[]>>();

    public MessageCentre(File dataDir) throws IOException {
        for (String[] f : csv(new File(dataDir, "messages.csv"), 8)) {
            messages.add(new Message(f));
        }
        types.addAll(csv(new File(dataDir, "msgtypes.csv"), 4));
    }

    /** Lines of at least n comma-separated fields (the last takes the rest), # lines skipped. */
    static List<String[]> csv(File file, int n) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        if (!file.isFile()) {
            return rows;
        }
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(",", n);
            if (f.length == n) {
                rows.add(f);
            }
        }
        return rows;
    }

    @Override
    public synchronized Response handle(Request request) {
        switch (request.path) {
            case "/msg/last/query":
                return lastQuery(request);
            case "/info/content/get":
                return content(request);
            case "/msg/type/query":
                return ok(typeRows());
            case "/msg/type/client/query":
                // asked by client_id (the login's form of the query): the rows alone, a bare array
                if (request.get("push_user_id").isEmpty() && !request.get("client_id").isEmpty()) {
                    return Response.json(subscriptionRows(request.get("client_id")));
                }
                if (request.get("push_user_id").isEmpty()) {
                    return Response.error(200, "-1", "push_user_id is required");
                }
                return ok(subscriptionRows(request.get("push_user_id")));
            case "/msg/type/client/set":
                return setSubscription(request);
            default:
                return request.path.startsWith("/msg/page/") ? page(request.path.substring("/msg/page/".length())) : null;
        }
    }

    /** Whether the message of that id has been read. */
    public synchronized boolean isRead(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                return m.read;
            }
        }
        return false;
    }

    private Response lastQuery(Request request) {
        if (request.get("push_user_id").isEmpty()) {
            return Response.error(400, "-1", "push_user_id is required");
        }
        Map<String, Message> newest = new LinkedHashMap<String, Message>();
        Map<String, Integer> unread = new HashMap<String, Integer>();
        for (Message m : messages) {
            Message last = newest.get(m.type);
            if (last == null || (m.date + m.time).compareTo(last.date + last.time) > 0) {
                newest.put(m.type, m);
            }
            unread.put(m.type, unread.getOrDefault(m.type, 0) + (m.read ? 0 : 1));
        }
        JSONArray rows = new JSONArray();
        for (Message m : newest.values()) {
            JSONObject row = new JSONObject(true);
            row.put("msg_type", m.type);
            row.put("msgtypename", m.typeName);
            row.put("push_msg_title", m.title);
            row.put("create_date", m.date);
            row.put("create_time", m.time);
            row.put("unread_num", String.valueOf(unread.get(m.type)));
            row.put("img_url", m.image);
            rows.add(row);
        }
        return Response.json(rows);
    }

    /**
     * The content of a message, in the plain form and in the content-scene form; reading marks it read. Its links to
     * this server (127.0.0.1:18080) name the address it listens on.
     */
    private Response content(Request request) {
        for (Message m : messages) {
            if (m.id.equals(request.get("content_id"))) {
                m.read = true;
                String content = m.content.replace("http://127.0.0.1:18080", request.base);
                JSONObject scene = new JSONObject(true);
                scene.put("content", content);
                scene.put("charset", "utf-8");
                JSONObject answer = new JSONObject(true);
                answer.put("error_no", "0");
                answer.put("title", m.title);
                answer.put("content", content);
                answer.put("contentScene", new JSONObject().fluentPut("returnHTML", new JSONObject().fluentPut("scene", scene)));
                return Response.json(answer);
            }
        }
        return Response.error(404, "-1", "no content " + request.get("content_id"));
    }

    /** A message's content as a whole page. */
    private Response page(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + m.title + "</title></head><body>"
                        + m.content + "</body></html>";
                return new Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Response.error(404, "-1", "no message " + id);
    }

    private JSONArray typeRows() {
        JSONArray rows = new JSONArray();
        for (String[] t : types) {
            JSONObject row = new JSONObject(true);
            row.put("msg_type", t[0]);
            row.put("msg_sub_type", t[1]);
            row.put("msg_type_name", t[2]);
            row.put("set_flag", t[3]);
            rows.add(row);
        }
        return rows;
    }

    /** A user's subscriptions: every sub type, ordered and pushed unless the user changed it. */
    private JSONArray subscriptionRows(String user) {
        Map<String, String[]> own = subscriptions.getOrDefault(user, new HashMap<String, String[]>());
        JSONArray rows = new JSONArray();
        for (String[] t : types) {
            String[] flags = own.getOrDefault(t[0] + "/" + t[1], new String[]{"1", "1"});
            JSONObject row = new JSONObject(true);
            row.put("msg_type", t[0]);
            row.put("msg_sub_type", t[1]);
            row.put("is_order", flags[0]);
            row.put("is_push", flags[1]);
            rows.add(row);
        }
        return rows;
    }

    private Response setSubscription(Request request) {
        String user = request.get("push_user_id");
        String type = request.get("msg_type");
        String sub = request.get("msg_sub_type");
        String order = request.get("is_order");
        String push = request.get("is_push");
        boolean known = false;
        for (String[] t : types) {
            known |= t[0].equals(type) && t[1].equals(sub);
        }
        if (user.isEmpty() || !known || !order.matches("[01]") || !push.matches("[01]")) {
            return Response.error(200, "-1", "参数错误");
        }
        subscriptions.computeIfAbsent(user, k -> new HashMap<String, String[]>()).put(type + "/" + sub, new String[]{order, push});
        return ok(null);
    }

    private static Response ok(JSONArray data) {
        JSONObject answer = new JSONObject(true);
        answer.put("error_no", "0");
        answer.put("error_info", "");
        if (data != null) {
            answer.put("results", new JSONObject().fluentPut("data", data));
        }
        return Response.json(answer);
    }
}
