package com.mitator.signstandardsdk;

import com.mitator.signstandardsdk.http.dns.Dns;
import com.mitator.signstandardsdk.http.dns.DnsFactory;
import com.mitator.signstandardsdk.utils.AESUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A local signing service for the tests, one for the whole run (the SDK's HTTP clients keep the
 * first address they get): tokens are answered AES-encrypted, and each call's body is decrypted
 * under its path's token and recorded.
 */
public final class SigningServer {
    public static volatile String order;
    public static volatile String agreement = "{\"code\":0,\"data\":null}";
    public static volatile String signAnswer;
    public static volatile String selectedFile;
    public static final Map<String, String> seen = new ConcurrentHashMap<>();
    private static String sBase;

    private SigningServer() {
    }

    /** Starts the service once and points the SDK at it. */
    public static synchronized void use() throws Exception {
        if (sBase == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String answer;
                try {
                    if (path.endsWith("get/token")) {
                        String plain = "{\"code\":0,\"data\":{\"tokens\":{\"ttd-api-service/order/contract/sign\":\"TOKEN-SIGN\","
                                + "\"ttd-api-service/order/list\":\"TOKEN-LIST\",\"ttd-api-service/order/get/agreement\":\"TOKEN-AGREE\","
                                + "\"ttd-api-service/sign/service/file/select\":\"TOKEN-SELECT\",\"ttd-api-service/sign/service/file/sign\":\"TOKEN-FILE\"}}}";
                        answer = AESUtils.aesEncipherString(AESUtils.getKey("<AES_KEY>"), AESUtils.getIv("<AES_IV>"), plain);
                    } else {
                        String form = read(exchange.getRequestBody());
                        String body = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
                        String token = exchange.getRequestHeaders().getFirst("accesstoken");
                        seen.put("token", token);
                        seen.put("body", AESUtils.decryptString(AESUtils.getKey(token), AESUtils.getIv(Base.APPID), body));
                        answer = path.endsWith("order/list") ? order : path.endsWith("get/agreement") ? agreement
                                : path.endsWith("file/select") ? selectedFile : signAnswer;
                    }
                } catch (Exception e) {
                    answer = "";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            sBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        DnsFactory.getInstance().setDns(new Dns() {
            @Override
            public String getCommonBaseUrl() {
                return sBase;
            }

            @Override
            public String getUploadForPdfUrl() {
                return sBase;
            }

            @Override
            public String getWebPanelUrl() {
                return sBase;
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
