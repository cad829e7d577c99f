/*
 * Stand-in for the analytics server that NetworksCountlyService uploads to (not its code): it takes the form posts
 * of /i (appKey, platform, secretCode and a JSON array of events) and keeps each event with its app key and
 * platform, in arrival order.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class AnalyticsCollector implements HttpStubServer.Service {
    /** One event received: the app key and platform it came with, and the event's JSON. */
    public static class Event {
        public final String appKey, platform, json;

        Event(String appKey, String platform, String json) {
            this.appKey = appKey;
            this.platform = platform;
            this.json = json;
        }
    }

    private final List<Event> events = new ArrayList<Event>();

    @Override
    public synchronized Response handle(Request request) {
        if (!"/i".equals(request.path)) {
            return null;
        }
        if (!"POST".equals(request.method) || request.get("platform").isEmpty()) {
            return Response.error(400, "-1", "a POST with platform and event is required");
        }
        JSONArray batch;
        try {
            batch = JSON.parseArray(request.get("event"));
        } catch (JSONException e) {
            return Response.error(400, "-1", "event is not a JSON array");
        }
        for (int i = 0; batch != null && i < batch.size(); i++) {
            events.add(new Event(request.get("appKey"), request.get("platform"), batch.getJSONObject(i).toJSONString()));
        }
        return Response.json(Collections.singletonMap("result", "Success"));
    }

    public synchronized List<Event> received() {
        return new ArrayList<Event>(events);
    }
}
