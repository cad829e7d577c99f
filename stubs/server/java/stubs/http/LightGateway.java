/*
 * Stand-in for the light gateways (not their code): /gs/mgw.htm answers the deploy functions with the
 * newest offline pack of the asked app from stubs/server/data/packs/<appId>/<version>/ (zipped on the fly,
 * served at /packs/<appId>/<version>.zip with its MD5) and the app release (function version), and the log
 * functions: getlogtask hands out the log task of gateway.properties (the last log_task_hours hours) until
 * its logs are in, savelogtask takes a task's file list and uploadlog its files (kept in memory). An RPC path
 * /<package>/<service>/v/<op> goes, as a gateway fronts its backends, to this server's /<service>/<op> with
 * the call's data as its form. Requests are signed with the secret in stubs/server/data/gateway.properties;
 * a wrong signature gets error 10003.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class LightGateway implements HttpStubServer.Service {
    private final File packsDir;
    private final HttpStubServer server;
    private final String secret;
    private final Properties properties = new Properties();
    /** The file lists of the log tasks (savelogtask) and the uploaded log files by id (uploadlog). */
    public final Map<Long, JSONObject> logLists = new java.util.concurrent.ConcurrentHashMap<Long, JSONObject>();
    public final Map<Long, String> logFiles = new java.util.concurrent.ConcurrentHashMap<Long, String>();
    /** The config pack entries that apppkg and apppkglist list in their content (setConfigPacks). */
    private volatile List<Object> configPacks = new ArrayList<Object>();

    public LightGateway(File dataDir, HttpStubServer server) throws IOException {
        this.server = server;
        packsDir = new File(dataDir, "packs");
        File file = new File(dataDir, "gateway.properties");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        secret = properties.getProperty("appsecret", "");
    }

    @Override
    public Response handle(Request request) throws IOException {
        if (request.path.equals("/gs/mgw.htm")) {
            if (!lightSignatureOk(request)) {
                return Response.error(200, "10003", "signature mismatch");
            }
            return function(request, request.body.startsWith("{") ? JSON.parseObject(request.body) : new JSONObject());
        }
        if (request.path.startsWith("/packs/") && request.path.endsWith(".zip")) {
            String[] parts = request.path.substring("/packs/".length(), request.path.length() - 4).split("/");
            File dir = parts.length == 2 ? new File(new File(packsDir, parts[0]), parts[1]) : null;
            if (dir == null || !dir.isDirectory() || parts[0].contains("..") || parts[1].contains("..")) {
                return Response.error(404, "-1", "no such pack");
            }
            return new Response(200, "application/zip", zip(dir));
        }
        String[] segments = request.path.split("/");
        if (segments.length == 5 && "v".equals(segments[3])) {
            if (!rpcSignatureOk(request)) {
                return Response.error(403, "10003", "signature mismatch");
            }
            return backend(request, "/" + segments[2] + "/" + segments[4]);
        }
        return null;
    }

    /** The answer of this server's backend path to the RPC call's data (its JSON body, or its query). */
    private Response backend(Request request, String path) throws IOException {
        StringBuilder form = new StringBuilder();
        Map<String, Object> data = new LinkedHashMap<String, Object>(request.params);
        if ("POST".equals(request.method) && request.body.startsWith("{")) {
            data.putAll(JSON.parseObject(request.body));
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (!SIGNING.contains(e.getKey())) {
                form.append(form.length() > 0 ? "&" : "").append(enc(e.getKey())).append('=').append(enc(String.valueOf(e.getValue())));
            }
        }
        return server.dispatch(new Request(request, path, form.toString()));
    }

    /** The query fields that sign a request rather than carry its data. */
    private static final java.util.Set<String> SIGNING = new java.util.HashSet<String>(java.util.Arrays.asList(
            "app_key", "function", "SignatureNonce", "SignatureVersion", "TimeStamp", "Signature"));

    /** The release that the version function answers from now on, as the gateway's operators would publish it. */
    public void setRelease(String version, int upgradeMode, String description) {
        properties.setProperty("app_version", version);
        properties.setProperty("upgrade_mode", String.valueOf(upgradeMode));
        properties.setProperty("version_desc", description);
    }

    /** The config pack entries that apppkg and apppkglist list in their content from now on (none unless set). */
    public void setConfigPacks(List<Object> packs) {
        configPacks = new ArrayList<Object>(packs);
    }

    /** apppkg and apppkglist: the newest pack of the app named by h5AppIds (or appId). */
    private Response function(Request request, JSONObject data) throws IOException {
        String function = request.get("function");
        if ("version".equals(function)) {
            return appVersion();
        }
        if (function.startsWith("getlogtask") || function.startsWith("savelogtask") || function.startsWith("uploadlog")) {
            return logFunction(request, function, data);
        }
        if (!"apppkg".equals(function) && !"apppkglist".equals(function)) {
            return Response.error(200, "10004", "unknown function: " + function);
        }
        // h5AppIds is an array of short ids (["winner"]) or, from older callers, one id
        Object ids = data.get("h5AppIds");
        if (ids instanceof String && ((String) ids).startsWith("[")) {
            ids = com.alibaba.fastjson.JSON.parseArray((String) ids);
        }
        String appId = ids instanceof com.alibaba.fastjson.JSONArray ? (((com.alibaba.fastjson.JSONArray) ids).isEmpty() ? data.getString("appId")
                : ((com.alibaba.fastjson.JSONArray) ids).getString(0)) : ids != null ? ids.toString() : data.getString("appId");
        File appDir = appId == null || appId.contains("..") ? null : new File(packsDir, appId);
        String newest = null;
        File[] versions = appDir == null ? null : appDir.listFiles(File::isDirectory);
        if (versions != null) {
            for (File version : versions) {
                if (newest == null || compareVersion(version.getName(), newest) > 0) {
                    newest = version.getName();
                }
            }
        }
        if (newest == null) {
            return Response.error(200, "-1", "no offline pack for " + appId);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("error_no", "0");
        answer.put("version", newest);
        answer.put("url", request.base + "/packs/" + appId + "/" + newest + ".zip");
        answer.put("md5", md5(zip(new File(appDir, newest))));
        answer.put("content", configPacks);
        return Response.json(answer);
    }

    /** version: the app release of gateway.properties (app_version, app_url, upgrade_mode, notify_day, version_desc). */
    private Response appVersion() {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("curVersion", properties.getProperty("app_version", ""));
        data.put("url", properties.getProperty("app_url", ""));
        data.put("upgradeMode", Integer.parseInt(properties.getProperty("upgrade_mode", "0")));
        data.put("notifyDay", Integer.parseInt(properties.getProperty("notify_day", "0")));
        data.put("versionDesc", properties.getProperty("version_desc", ""));
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("error_no", "0");
        answer.put("data", data);
        return Response.json(answer);
    }

    /**
     * getlogtask: the task log_task_id of the last log_task_hours hours while its logs are not all in;
     * savelogtask?taskId=n: the task's file list; uploadlog: one listed file (multipart "file", its id in the query).
     */
    private Response logFunction(Request request, String function, JSONObject data) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("err_no", 0);
        if (function.startsWith("getlogtask")) {
            List<Object> tasks = new ArrayList<Object>();
            long taskId = Long.parseLong(properties.getProperty("log_task_id", "1"));
            JSONObject list = logLists.get(taskId);
            if (list == null || !logFiles.keySet().containsAll(fileIds(list))) {
                long now = System.currentTimeMillis();
                Map<String, Object> task = new LinkedHashMap<String, Object>();
                task.put("appId", request.get("appId"));
                task.put("userId", request.get("userId"));
                task.put("taskId", taskId);
                task.put("startTime", now - Long.parseLong(properties.getProperty("log_task_hours", "1")) * 3600000L);
                task.put("endTime", now);
                tasks.add(task);
            }
            answer.put("data", tasks);
        } else if (function.startsWith("savelogtask")) {
            logLists.put(Long.parseLong(function.substring(function.indexOf("taskId=") + 7)), data);
        } else {
            long id = Long.parseLong(request.get("id"));
            boolean listed = false;
            for (JSONObject list : logLists.values()) {
                listed |= fileIds(list).contains(id);
            }
            if (!listed) {
                return Response.error(200, "-1", "no such log file: " + id);
            }
            logFiles.put(id, request.get("file"));
        }
        return Response.json(answer);
    }

    private static List<Long> fileIds(JSONObject list) {
        List<Long> ids = new ArrayList<Long>();
        com.alibaba.fastjson.JSONArray files = list.getJSONArray("appLogFiles");
        for (int i = 0; files != null && i < files.size(); i++) {
            ids.add(files.getJSONObject(i).getLong("id"));
        }
        return ids;
    }

    static int compareVersion(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? Long.parseLong(pa[i].replaceAll("\\D", "0")) : 0;
            long vb = i < pb.length ? Long.parseLong(pb[i].replaceAll("\\D", "0")) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    /** The pack folder as a zip, entries in name order so that its MD5 stays the same. */
    static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            List<File> files = new ArrayList<File>();
            collect(dir, files);
            for (File file : files) {
                ZipEntry entry = new ZipEntry(dir.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
                entry.setTime(0);
                out.putNextEntry(entry);
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void collect(File dir, List<File> into) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        java.util.Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else {
                into.add(child);
            }
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** encodeURIComponent, as the app encodes what it signs. */
    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hmac(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret + "&").getBytes("UTF-8"), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signing query of a request (all but Signature, sorted) as k=v pairs, each part encoded. */
    private static String sortedQuery(Request request) throws IOException {
        TreeMap<String, String> sorted = query(request);
        sorted.remove("Signature");
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (q.length() > 0) {
                q.append('&');
            }
            q.append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        return q.toString();
    }

    /** The fields of the request's query alone (not of a form body). */
    private static TreeMap<String, String> query(Request request) throws IOException {
        TreeMap<String, String> query = new TreeMap<String, String>();
        HttpStubServer.parse(request.rawQuery, query);
        return query;
    }

    /** The deploy functions' scheme: METHOD&enc(path)&enc(query)[&enc(body)]. */
    private boolean lightSignatureOk(Request request) throws IOException {
        String content = request.method + "&" + enc(request.path) + "&" + enc(sortedQuery(request));
        if (request.header("Content-Type").startsWith("multipart/")) {
            // an upload signs the JSON of its data fields, which its query carries
            JSONObject fields = new JSONObject(true);
            for (Map.Entry<String, String> e : query(request).entrySet()) {
                if (!SIGNING.contains(e.getKey())) {
                    fields.put(e.getKey(), e.getValue().matches("-?\\d+") ? (Object) Long.valueOf(e.getValue()) : e.getValue());
                }
            }
            content += "&" + enc(fields.toJSONString());
        } else if ("POST".equals(request.method) && !request.body.isEmpty()) {
            content += "&" + enc(request.body);
        }
        return hmac(content).equals(request.get("Signature"));
    }

    /** The RPC scheme: METHOD&enc(path)&[body&]query, with the query's & and = escaped. */
    private boolean rpcSignatureOk(Request request) throws IOException {
        String query = sortedQuery(request).replaceAll("&", "%26").replaceAll("=", "%3D");
        String content = request.method + "&" + enc(request.path) + "&";
        if ("POST".equals(request.method) && !request.body.isEmpty()) {
            content += request.body + "&";
        }
        // the app appends the Base64 signature to the query unencoded, so its '+' arrive decoded as spaces
        return hmac(content + query).equals(request.get("Signature").replace(' ', '+'));
    }
}
