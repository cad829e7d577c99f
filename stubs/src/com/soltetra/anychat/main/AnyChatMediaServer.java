// Stand-in for the AnyChat media server on this machine (127.0.0.1): it accepts logins to this
// machine, keeps service areas with their queues (configured by whoever runs the server), queues
// customers, and lets an agent serve the first customer: call, room, transparent messages, hang-up.
package com.soltetra.anychat.main;

import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnyChatMediaServer {
    /** Area names and the queues of each area ({id, name, desc}), by area id. */
    static final Map<String, String> areaNames = new LinkedHashMap<>();
    static final Map<String, List<JSONObject>> areaQueues = new LinkedHashMap<>();
    /** Waiting customers by queue id. */
    static final Map<String, List<Integer>> queues = new LinkedHashMap<>();
    private static int nextUserId = 10001;
    static int agentId;
    static int calledUser;
    static String callRoom;

    static boolean accepts(String host) {
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "::1".equals(host);
    }

    static synchronized int login() {
        return nextUserId++;
    }

    public static synchronized void addQueue(String areaId, String areaName, String queueId, String queueName, String desc) {
        areaNames.put(areaId, areaName);
        if (!areaQueues.containsKey(areaId)) {
            areaQueues.put(areaId, new ArrayList<JSONObject>());
        }
        areaQueues.get(areaId).add(new JSONObject().put("id", queueId).put("name", queueName).put("desc", desc));
        queues.put(queueId, new ArrayList<Integer>());
    }

    static synchronized JSONObject areaList() {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> area : areaNames.entrySet()) {
            list.put(new JSONObject().put("id", area.getKey()).put("name", area.getValue()));
        }
        return new JSONObject().put("areas", list);
    }

    static synchronized JSONObject area(String areaId) {
        if (!areaQueues.containsKey(areaId)) {
            return null;
        }
        JSONArray list = new JSONArray();
        for (JSONObject queue : areaQueues.get(areaId)) {
            list.put(queue);
        }
        return new JSONObject().put("areaId", areaId).put("queues", list);
    }

    static synchronized int enqueue(String queueId, int userId) {
        List<Integer> q = queues.get(queueId);
        if (q == null) {
            return -1;
        }
        if (!q.contains(userId)) {
            q.add(userId);
        }
        return q.indexOf(userId);
    }

    static synchronized void dequeue(int userId) {
        for (List<Integer> q : queues.values()) {
            q.remove(Integer.valueOf(userId));
        }
    }

    /** The agent takes the first customer of the queue and calls them; false when nobody waits. */
    public static synchronized boolean agentServe(String queueId, int agent) {
        List<Integer> q = queues.get(queueId);
        if (q == null || q.isEmpty()) {
            return false;
        }
        agentId = agent;
        calledUser = q.remove(0);
        callRoom = String.valueOf(agent);
        AnyChatSDK.getInstance().onCallRequest(agent);
        return true;
    }

    /** The agent sends a transparent-channel message to the customer they serve. */
    public static void agentSend(String msg) {
        AnyChatSDK.getInstance().onBuffer(agentId, msg);
    }

    /** The agent hangs up. */
    public static void agentHangUp() {
        AnyChatSDK.getInstance().onCallFinish(agentId);
    }

    /** Forgets areas, queues and calls (a fresh server). */
    public static synchronized void reset() {
        areaNames.clear();
        areaQueues.clear();
        queues.clear();
        agentId = 0;
        calledUser = 0;
        callRoom = null;
    }
}
