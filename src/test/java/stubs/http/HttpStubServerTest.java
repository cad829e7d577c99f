package stubs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The HTTP stub: a change is seen by the next read, and a bad request gets its error answer. */
public class HttpStubServerTest {
    HttpStubServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        base = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String call(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) {
            c.setRequestProperty("access_token", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    static String unread(JSONArray last, String type) {
        for (int i = 0; i < last.size(); i++) {
            if (type.equals(last.getJSONObject(i).getString("msg_type"))) {
                return last.getJSONObject(i).getString("unread_num");
            }
        }
        return null;
    }

    @Test
    public void readingAMessageAndChangingASubscriptionShowInTheNextQuery() throws Exception {
        JSONArray last = JSON.parseArray(call("/msg/last/query?push_user_id=u1", null, null));
        assertEquals("2", unread(last, "1"));
        assertEquals("新版客户端发布", last.getJSONObject(0).getString("push_msg_title"));

        JSONObject content = JSON.parseObject(call("/info/content/get?content_id=1001", null, null));
        assertEquals("<p>本周六 08:00-18:00 交易系统升级，期间暂停服务。</p>", content.getString("content"));
        assertEquals("1", unread(JSON.parseArray(call("/msg/last/query?push_user_id=u1", null, null)), "1"));
        assertEquals("-1", JSON.parseObject(call("/info/content/get?content_id=404", null, null)).getString("error_no"));

        assertEquals("0", JSON.parseObject(call("/msg/type/client/set",
                "push_user_id=u1&msg_type=2&msg_sub_type=3&is_order=1&is_push=0", null)).getString("error_no"));
        JSONArray subs = JSON.parseObject(call("/msg/type/client/query?push_user_id=u1", null, null))
                .getJSONObject("results").getJSONArray("data");
        for (int i = 0; i < subs.size(); i++) {
            JSONObject s = subs.getJSONObject(i);
            if ("2".equals(s.getString("msg_type")) && "3".equals(s.getString("msg_sub_type"))) {
                assertEquals("0", s.getString("is_push"));
            }
        }
        assertEquals("-1", JSON.parseObject(call("/msg/type/client/set",
                "push_user_id=u1&msg_type=9&msg_sub_type=3&is_order=1&is_push=0", null)).getString("error_no"));
    }

    @Test
    public void userRegistersLogsInWithTheRightPasswordAndSeesTheNameHeSet() throws Exception {
        assertEquals("0", JSON.parseObject(call("/client/regist", "mobile_tel=13800000001&password=p1", null)).getString("error_no"));
        assertEquals("该手机号已注册", JSON.parseObject(call("/client/regist", "mobile_tel=13800000001&password=p1", null)).getString("error_info"));
        assertEquals("-1", JSON.parseObject(call("/client/login", "mobile_tel=13800000001&password=bad", null)).getString("error_no"));
        String token = JSON.parseObject(call("/client/login", "mobile_tel=13800000001&password=p1", null)).getString("access_token");
        assertNotNull(token);

        assertEquals("0", JSON.parseObject(call("/client/base/set", "nick_name=Lee", token)).getString("error_no"));
        JSONObject base = JSON.parseObject(call("/client/base/get", null, token));
        assertEquals(0, base.getIntValue("error_code"));
        assertEquals("Lee", base.getJSONObject("data").getString("nick_name"));
        assertEquals(-1, JSON.parseObject(call("/client/base/get", null, "expired")).getIntValue("error_code"));

        String clientId = JSON.parseObject(call("/client/base/get", null, token)).getJSONObject("data").getString("client_id");
        assertEquals("0", JSON.parseObject(call("/clienttrans/save",
                "client_id=" + clientId + "&fund_account=8001&trading_desks=1&app_type=115&account_type=1", null)).getString("result"));
        assertEquals("-1", JSON.parseObject(call("/clienttrans/save",
                "client_id=" + clientId + "&fund_account=8001&trading_desks=1&app_type=115&account_type=1", null)).getString("result"));
        assertEquals("8001", JSON.parseArray(call("/clienttrans/query?client_id=" + clientId + "&app_type=115", null, null))
                .getJSONObject(0).getString("fund_account"));
        call("/clienttrans/unbind", "client_id=" + clientId + "&fund_account=8001", null);
        assertEquals(0, JSON.parseArray(call("/clienttrans/query?client_id=" + clientId, null, null)).size());

        call("/client/sms/auth_code/send", "mobile_tel=13800000002", null);
        String code = server.service(UserCentre.class).lastCode("13800000002");
        assertEquals("-1", JSON.parseObject(call("/client/loginbycode", "mobile_tel=13800000002&auth_code=x", null)).getString("error_no"));
        assertEquals("0", JSON.parseObject(call("/client/loginbycode", "mobile_tel=13800000002&auth_code=" + code, null)).getString("error_no"));
    }

    @Test
    public void gatewayRefusesAnUnsignedRequest() throws Exception {
        assertEquals("10003", JSON.parseObject(call("/gs/mgw.htm?function=apppkg&Signature=x", "{}", null)).getString("error_no"));
        assertEquals("-1", JSON.parseObject(call("/nowhere", null, null)).getString("error_no"));
    }
}
