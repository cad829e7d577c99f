/*
 * Stand-in for the e-signing service (not its code): the paths ttd-api-service/* and ttd-fund-order/* of
 * the signing SDK. Orders and files are kept in memory, seeded from stubs/server/data/signing.json.
 * get/token answers per-path access tokens, AES-encrypted as the SDK expects; every other call must carry
 * one of them (header accesstoken), its appid header and its body encrypted under that token. A signature
 * marks the order's file signed and moves the order on: risk disclosure (10022/10024) -> contract (10003)
 * -> supplements (11001) -> signed (10004). The files are served as small PDFs under
 * /ttd-api-service/file/view/, and /ttd-panel/index.html is a signature panel page for the app's WebView.
 */
package stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class SigningService implements HttpStubServer.Service {
    private static final String[] PATHS = {"order/list", "order/get/agreement", "order/contract/sign", "file/get",
            "file/book/transformToImg", "sign/service/file/select", "sign/service/file/sign"};
    private final JSONObject orders;
    private final JSONObject files;
    private final Set<String> tokens = new HashSet<String>();
    private final SecureRandom random = new SecureRandom();

    public SigningService(File dataDir) throws IOException {
        File data = new File(dataDir, "signing.json");
        JSONObject seed = data.exists() ? JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        orders = seed.containsKey("orders") ? seed.getJSONObject("orders") : new JSONObject();
        files = seed.containsKey("files") ? seed.getJSONObject("files") : new JSONObject();
    }

    @Override
    public synchronized Response handle(Request request) throws IOException {
        if (request.path.equals("/ttd-panel/index.html")) {
            return new Response(200, "text/html; charset=utf-8", PANEL.getBytes(StandardCharsets.UTF_8));
        }
        if (request.path.startsWith("/ttd-api-service/file/view/")) {
            return new Response(200, "application/pdf", pdf(request.path.substring("/ttd-api-service/file/view/".length())));
        }
        if (!request.path.startsWith("/ttd-api-service/") && !request.path.startsWith("/ttd-fund-order/")) {
            return null;
        }
        if (request.path.equals("/ttd-api-service/get/token")) {
            JSONObject map = new JSONObject();
            for (String path : PATHS) {
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                tokens.add(token);
                map.put("ttd-api-service/" + path, token);
            }
            JSONObject data = new JSONObject();
            data.put("tokens", map);
            return text(aes(Cipher.ENCRYPT_MODE, "<AES_KEY>", "<AES_IV>", result(0, "", data).toJSONString()));
        }
        String token = request.header("accesstoken");
        if (!tokens.contains(token)) {
            return text(result(401, "访问令牌无效", null).toJSONString());
        }
        JSONObject p;
        try {
            String appId = aes(Cipher.DECRYPT_MODE, token, token, request.header("appid"));
            p = JSON.parseObject(aes(Cipher.DECRYPT_MODE, token, appId, request.get("body")));
        } catch (RuntimeException e) {
            return text(result(400, "请求无法解密", null).toJSONString());
        }
        String path = request.path.substring(request.path.indexOf('/', 1) + 1);
        return text(answer(path, p, request.base).toJSONString());
    }

    private JSONObject answer(String path, JSONObject p, String base) {
        if (path.startsWith("sign/service/file/")) {
            JSONObject file = files.getJSONObject(p.getString("fileId"));
            if (file == null) {
                return result(404, "文件不存在", null);
            }
            if (path.endsWith("sign")) {
                if (!isPicture(p.getString("signPictureBase64"))) {
                    return result(400, "签名图片无效", null);
                }
                file.put("investorState", "2");
                file.put("signName", p.getString("name"));
                store(file, base, file.getString("fileId") + "-signed");
            } else {
                store(file, base, file.getString("fileId"));
            }
            return result(0, "", file);
        }
        if (path.equals("file/get")) {
            return result(0, "", base + "/ttd-api-service/file/view/" + p.getString("objectKey"));
        }
        JSONObject order = orders.getJSONObject(p.getString("orderNo"));
        if (order == null) {
            return result(404, "订单不存在", null);
        }
        locate(order, base);
        switch (path) {
            case "order/list":
                JSONArray list = new JSONArray();
                list.add(order);
                return result(0, "", list);
            case "order/get/agreement": {
                if (!order.containsKey("agreement")) {
                    return result(0, "", null);
                }
                JSONObject agreement = new JSONObject();
                store(agreement, base, order.getString("orderNo") + "-agreement");
                JSONObject answer = new JSONObject();
                answer.put("saleServiceProtocol", agreement.getString("materialValue"));
                return result(0, "", answer);
            }
            case "order/contract/sign":
                if (!isPicture(p.getString("signPictureBase64"))) {
                    return result(400, "签名图片无效", null);
                }
                return sign(order, p.getIntValue("fileType"), p.getString("signRemark"));
            default:
                return result(404, "不支持的接口" + path, null);
        }
    }

    /** An order as it now stands (a copy), or null. */
    public synchronized JSONObject order(String orderNo) {
        JSONObject order = orders.getJSONObject(orderNo);
        return order == null ? null : JSON.parseObject(order.toJSONString());
    }

    /** A file as it now stands (a copy), or null. */
    public synchronized JSONObject file(String fileId) {
        JSONObject file = files.getJSONObject(fileId);
        return file == null ? null : JSON.parseObject(file.toJSONString());
    }

    /** Marks the signed file and moves the order to its next state. */
    private JSONObject sign(JSONObject order, int fileType, String remark) {
        int state = order.getIntValue("state");
        JSONArray supplements = order.getJSONArray("supplements");
        if ((fileType == 2 || fileType == 4) && (state == 10022 || state == 10024)) {
            signed(order.getJSONObject("risk"));
            order.put("state", 10003);
        } else if (fileType == 1 && state == 10003) {
            signed(order.getJSONObject("contract"));
            order.put("state", supplements == null || supplements.isEmpty() ? 10004 : 11001);
        } else if (fileType == 3 && state == 11001) {
            int index = remark == null || remark.isEmpty() ? 0 : Integer.parseInt(remark);
            signed(supplements.getJSONObject(index));
            boolean all = true;
            for (int i = 0; i < supplements.size(); i++) {
                all &= supplements.getJSONObject(i).getIntValue("fileState") == 2;
            }
            if (all) {
                order.put("state", 10004);
            }
        } else {
            return result(409, "订单状态" + state + "不能签署该文件", null);
        }
        return result(0, "", order);
    }

    /** Gives each file of the order its place in the store and its address. */
    private static void locate(JSONObject order, String base) {
        for (String part : new String[]{"risk", "contract"}) {
            if (order.containsKey(part)) {
                store(order.getJSONObject(part), base, order.getString("orderNo") + "-" + part);
            }
        }
        JSONArray supplements = order.getJSONArray("supplements");
        for (int i = 0; supplements != null && i < supplements.size(); i++) {
            store(supplements.getJSONObject(i), base, order.getString("orderNo") + "-supplement-" + i);
        }
    }

    private static void signed(JSONObject file) {
        file.put("fileState", 2);
        file.put("version", String.valueOf(file.getIntValue("version") + 1));
    }

    /** Gives a file its place in the store (bucket and key) and its address. */
    private static void store(JSONObject file, String base, String name) {
        String key = name + ".pdf";
        String url = base + "/ttd-api-service/file/view/" + key;
        JSONObject material = new JSONObject();
        material.put("bucketName", "ttd");
        material.put("objectKey", key);
        material.put("url", url);
        material.put("pdfPage", 1);
        file.put("materialValue", material.toJSONString());
        file.put("fileUrl", url);
        file.put("url", url);
        file.put("backetName", "ttd");
        file.put("objectKey", key);
        file.put("pdfPage", "1");
    }

    private static boolean isPicture(String base64) {
        try {
            return base64 != null && Base64.getDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static JSONObject result(int code, String msg, Object data) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private static Response text(String text) {
        return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** AES/CBC/PKCS5 with Base64 text; keys and IVs are texts cut or zero-padded to 16 bytes. */
    static String aes(int mode, String key, String iv, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(bytes16(key), "AES"), new IvParameterSpec(bytes16(iv)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] bytes16(String text) {
        byte[] out = new byte[16];
        byte[] b = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, out, 0, Math.min(16, b.length));
        return out;
    }

    /** A one-page PDF showing the file's name. */
    static byte[] pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The signature panel: draw on the canvas; the app asks for the picture through the JS bridge. */
    private static final String PANEL = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0}canvas{display:block;width:100%;height:90vh;background:#fff;border:1px solid #ccc}</style>"
            + "</head><body><canvas id=\"pad\"></canvas><script>"
            + "var pad=document.getElementById('pad'),ctx,drawn=false,down=false;"
            + "pad.width=pad.clientWidth;pad.height=pad.clientHeight;ctx=pad.getContext('2d');ctx.lineWidth=3;"
            + "function at(e){var t=e.touches?e.touches[0]:e,r=pad.getBoundingClientRect();return[t.clientX-r.left,t.clientY-r.top];}"
            + "pad.addEventListener('touchstart',function(e){down=true;var p=at(e);ctx.beginPath();ctx.moveTo(p[0],p[1]);e.preventDefault();});"
            + "pad.addEventListener('touchmove',function(e){if(!down)return;var p=at(e);ctx.lineTo(p[0],p[1]);ctx.stroke();drawn=true;e.preventDefault();});"
            + "pad.addEventListener('touchend',function(){down=false;});"
            + "function ready(){var b=window.WebViewJavascriptBridge;"
            + "b.registerHandler('getPng',function(d,respond){respond(JSON.stringify({isSign:drawn,sign:drawn,png:pad.toDataURL('image/png')}));});"
            + "b.callHandler('readySignature','',null);}"
            + "if(window.WebViewJavascriptBridge)ready();else document.addEventListener('WebViewJavascriptBridgeReady',ready);"
            + "</script></body></html>";
}
