/*
 * Stand-in for the app's HTTP services (not the services' code): one server on this machine that answers
 * the paths the app calls -- the light gateway and offline packs (LightGateway), the message centre
 * (MessageCentre), the user centre (UserCentre), the e-sign API (SigningService) and the private-fund
 * services (PrivateFundCentre), the wealth CRM (WealthCrm), the operation centre (OperationCentre), the cloud
 * quotes (CloudQuote), the web quote page (WebQuotePage), the price alerts (PriceAlerts), the friend recommendation (FriendsService), the upgrade download (AppUpgrade) and the time (/time) -- from state kept in
 * memory and seeded from stubs/server/data. A service whose address parameter carries a path (/crm, /fund, /uc,
 * /light) is answered under it as at its root. Start: java -cp <build classes and jars> stubs.http.HttpStubServer [port] [data dir]
 * (default 18080, stubs/server/data).
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpStubServer {
    /** The paths of the address parameters that share this one server: one prefix a service, as its own host would be. */
    static final String[] PREFIXES = {"/crm", "/fund", "/uc", "/light"};

    /** One request: its path, query and form fields together, and its raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final String rawQuery;
        public final String body;
        /** This server's address as the request reached it, e.g. http://127.0.0.1:18080. */
        public final String base;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        private final com.sun.net.httpserver.Headers headers;

        /** The same request sent on to another path of this server (a gateway's backend) with a form body. */
        Request(Request from, String path, String form) throws IOException {
            method = "POST";
            this.path = path;
            rawQuery = null;
            body = form;
            base = from.base;
            headers = new com.sun.net.httpserver.Headers();
            headers.set("Content-Type", "application/x-www-form-urlencoded");
            parse(form, params);
        }

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = unprefixed(exchange.getRequestURI().getPath());
            rawQuery = exchange.getRequestURI().getRawQuery();
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            headers = exchange.getRequestHeaders();
            base = "http://" + exchange.getLocalAddress().getAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
            parse(rawQuery, params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, params);
            } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                parts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        /** The path without the prefix of its address parameter (yalc_crm_http_address .../crm, fund_base_url .../fund, uc_server_url .../uc, light_user_url .../light). */
        static String unprefixed(String path) {
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix + "/")) {
                    return path.substring(prefix.length());
                }
            }
            return path;
        }

        /** The parts of a multipart form: a text field under its name, a file part as "<name>" = its file name. */
        private void parts(String text, String boundary) {
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (end < 0 || !name.find() || name.start() > end) {
                    continue;
                }
                String value = part.substring(end + 4).replaceAll("\r\n$", "");
                params.put(name.group(1), name.group(3) == null ? value : value.isEmpty() ? "" : name.group(3));
            }
        }

        /** A request header ("" when absent). */
        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** What a service answers: status, content type and bytes. */
    public static class Response {
        final int status;
        final String type;
        final byte[] data;
        /** Headers to send besides Content-Type (e.g. Set-Cookie). */
        public final Map<String, String> headers = new LinkedHashMap<String, String>();

        public Response(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        public static Response json(Object value) {
            return new Response(200, "application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Response error(int status, String errorNo, String errorInfo) {
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            answer.put("error_no", errorNo);
            answer.put("error_info", errorInfo);
            return new Response(status, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Service {
        /** The answer, or null when the path is not this service's. */
        Response handle(Request request) throws IOException;
    }

    private final HttpServer server;
    private final Service[] services;

    public HttpStubServer(String host, int port, File dataDir) throws IOException {
        services = new Service[]{
                new LightGateway(dataDir, this),
                new MessageCentre(dataDir),
                new PrivateFundCentre(dataDir, this),
                new UserCentre(),
                new WealthCrm(dataDir),
                new OperationCentre(dataDir),
                new CloudQuote(dataDir),
                new PriceAlerts(dataDir),
                new AppUpgrade(dataDir),
                new SigningService(dataDir),
                new FriendsService(dataDir),
                // part: core
                // end part: core
                // part: start-home-settings
                new QaStore(dataDir),
                // end part: start-home-settings
                // part: quotes
                new WebQuotePage(dataDir),
                // end part: quotes
                // part: trade
                new ConditionOrderPages(),
                // end part: trade
                // part: accounts
                new AccountOpening(dataDir),
                // end part: accounts
                // part: messages-productstore
                new AnalyticsCollector(),
                new ProductServlet(dataDir),
                // end part: messages-productstore
                // part: hybrid
                // end part: hybrid
                // part: privatefund
                // end part: privatefund
                // get_current_time_url: this machine's time in seconds, as the broker's function 203 gives it
                request -> "/time".equals(request.path) ? Response.json(java.util.Collections.singletonMap("time_stamp", String.valueOf(System.currentTimeMillis() / 1000))) : null};
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::serve);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public <T extends Service> T service(Class<T> type) {
        for (Service service : services) {
            if (type.isInstance(service)) {
                return type.cast(service);
            }
        }
        return null;
    }

    /** The answer of the first service that takes the request. */
    Response dispatch(Request request) throws IOException {
        for (Service service : services) {
            Response response = service.handle(request);
            if (response != null) {
                return response;
            }
        }
        return Response.error(404, "-1", "no such path: " + request.path);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response = null;
        try {
            response = dispatch(new Request(exchange));
        } catch (RuntimeException e) {
            response = Response.error(500, "-1", String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, response.data.length == 0 ? -1 : response.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parse(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        HttpStubServer stub = new HttpStubServer("127.0.0.1", port, data);
        stub.start();
        System.out.println("HTTP stub on http://127.0.0.1:" + stub.getPort() + " (data " + data.getAbsolutePath() + ")");
    }
}
