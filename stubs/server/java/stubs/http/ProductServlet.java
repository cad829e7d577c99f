/*
 * Stand-in for the product servlet of the older product pages (MyProductActivity, ProductAnnouncementActivity,
 * ProductDetailsActivity; not its code): /servlet/json by funcNo -- 909034 the product announcements a page at a
 * time, 909031 a product's details, 9479005 the login of a holder with the picture code of its session, 9479006
 * the products the logged-in holder holds, their value from the shares and the latest net value -- and
 * /servlet/Image, a picture code drawn for the session (cookie JSESSIONID), from stubs/server/data/servlet.json.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class ProductServlet implements HttpStubServer.Service {
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    /** session -> picture code shown, and session -> holder logged in */
    private final Map<String, String> codes = new HashMap<String, String>(), holders = new HashMap<String, String>();

    public ProductServlet(File dataDir) throws IOException {
        File file = new File(dataDir, "servlet.json");
        data = file.isFile() ? JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
    }

    @Override
    public synchronized Response handle(Request request) throws IOException {
        if ("/servlet/Image".equals(request.path)) {
            return image(request);
        }
        if (!"/servlet/json".equals(request.path)) {
            return null;
        }
        switch (request.get("funcNo")) {
            case "909034":
                return results(page(data.getJSONArray("announcements"), request));
            case "909031": {
                JSONArray found = new JSONArray();
                for (Object p : data.getJSONArray("products")) {
                    if (((JSONObject) p).getString("id").equals(request.get("id"))) {
                        found.add(p);
                    }
                }
                return json(found.isEmpty() ? "1" : "0", found.isEmpty() ? "没有该产品" : "", found);
            }
            case "9479005": {
                String session = session(request);
                String code = codes.remove(session);
                if (code == null || !code.equalsIgnoreCase(request.get("yzm"))) {
                    return json("1", "验证码错误", null);
                }
                if (held(request.get("loginId")).isEmpty()) {
                    return json("2", "账号不存在", null);
                }
                holders.put(session, request.get("loginId"));
                return json("0", "", null);
            }
            case "9479006":
                return results(page(held(request.get("loginid")), request));
            default:
                return json("-1", "不支持的功能号 " + request.get("funcNo"), null);
        }
    }

    /** The picture code last drawn for the session, as its picture shows it. */
    public synchronized String code(String session) {
        return codes.get(session);
    }

    /** The holder's products, each with its shares and their value at the latest net value. */
    private JSONArray held(String user) {
        JSONArray rows = new JSONArray();
        for (Object h : data.getJSONArray("holdings")) {
            JSONObject holding = (JSONObject) h;
            if (!holding.getString("user_name").equals(user)) {
                continue;
            }
            for (Object p : data.getJSONArray("products")) {
                JSONObject product = (JSONObject) p;
                if (product.getString("id").equals(holding.getString("id"))) {
                    BigDecimal value = new BigDecimal(holding.getString("confirm_share")).multiply(new BigDecimal(product.getString("netvalue")));
                    rows.add(new JSONObject(true).fluentPut("id", product.getString("id")).fluentPut("user_name", user)
                            .fluentPut("fund_code", product.getString("fund_code")).fluentPut("product_name", product.getString("name"))
                            .fluentPut("share_type", product.getString("share_type")).fluentPut("confirm_share", holding.getString("confirm_share"))
                            .fluentPut("net_value", product.getString("netvalue"))
                            .fluentPut("product_netvalue", value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                }
            }
        }
        return rows;
    }

    /** Page curPage (from 1) of numPerPage rows. */
    private static JSONArray page(JSONArray rows, Request request) {
        int size = Math.max(1, number(request.get("numPerPage"), 10));
        int from = Math.min(rows.size(), (Math.max(1, number(request.get("curPage"), 1)) - 1) * size);
        return new JSONArray(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private Response image(Request request) throws IOException {
        String session = session(request);
        if (session.isEmpty()) {
            session = Long.toHexString(random.nextLong());
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(session, code);
        BufferedImage picture = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 22));
        g.drawString(code, 10, 23);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        Response answer = new Response(200, "image/png", png.toByteArray());
        answer.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/servlet");
        return answer;
    }

    private static String session(Request request) {
        for (String part : request.header("Cookie").split(";")) {
            if (part.trim().startsWith("JSESSIONID=")) {
                return part.trim().substring("JSESSIONID=".length());
            }
        }
        return "";
    }

    private static Response results(JSONArray rows) {
        return json("0", "", new JSONArray().fluentAdd(new JSONObject().fluentPut("data", rows)));
    }

    private static Response json(String errorNo, String errorInfo, JSONArray results) {
        JSONObject answer = new JSONObject(true).fluentPut("error_no", errorNo).fluentPut("error_info", errorInfo);
        if (results != null) {
            answer.put("results", results);
        }
        return Response.json(answer);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
