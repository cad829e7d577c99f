/*
 * Stand-in for the operation centre (not its code): the pop-up activities and the home-page icon groups
 * of stubs/server/data/operation.json. /ad/activity/query gives the activities of the asked types,
 * /ad/column/icon/query the icon groups; both carry the data's version "ts" and answer flag false (no
 * data) when the client already holds that version. /info/content/get (the rich text the activities
 * open) is the message centre's.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class OperationCentre implements HttpStubServer.Service {
    private final JSONObject data;

    public OperationCentre(File dataDir) throws IOException {
        File file = new File(dataDir, "operation.json");
        data = file.isFile() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                : new JSONObject().fluentPut("ts", "0");
    }

    @Override
    public synchronized Response handle(Request request) {
        switch (request.path) {
            case "/ad/activity/query":
                return activities(request);
            case "/ad/column/icon/query":
                return icons(request);
            default:
                return null;
        }
    }

    /** The answer head: flag true with the data's ts when the client's ts is another version. */
    private JSONObject head(Request request) {
        String ts = data.getString("ts");
        return new JSONObject(true).fluentPut("flag", !ts.equals(request.get("ts"))).fluentPut("ts", ts);
    }

    private Response activities(Request request) {
        if (request.get("activity_types").isEmpty()) {
            return Response.error(400, "-1", "activity_types is required");
        }
        JSONObject answer = head(request);
        if (answer.getBooleanValue("flag")) {
            List<String> types = Arrays.asList(request.get("activity_types").split(","));
            JSONArray list = new JSONArray();
            JSONArray all = data.getJSONArray("activities");
            for (int i = 0; all != null && i < all.size(); i++) {
                if (types.contains(all.getJSONObject(i).getString("activity_type"))) {
                    list.add(all.getJSONObject(i));
                }
            }
            answer.put("activity", new JSONArray().fluentAdd(new JSONObject().fluentPut("activity_list", list)));
        }
        return Response.json(answer);
    }

    private Response icons(Request request) {
        if (request.get("template").isEmpty()) {
            return Response.error(400, "-1", "template is required");
        }
        JSONObject answer = head(request);
        if (answer.getBooleanValue("flag")) {
            JSONArray groups = data.getJSONArray("columns");
            answer.put("column", new JSONObject().fluentPut("items", groups == null ? new JSONArray() : groups));
        }
        return Response.json(answer);
    }
}
