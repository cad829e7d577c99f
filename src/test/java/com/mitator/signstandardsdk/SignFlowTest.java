package com.mitator.signstandardsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.http.dns.Dns;
import com.mitator.signstandardsdk.http.dns.DnsFactory;
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;
import com.mitator.signstandardsdk.ui.presenter.ContractPreviewPersenter;
import com.mitator.signstandardsdk.utils.AESUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contract signing against a local signing service: the access tokens are fetched (AES answer),
 * then the signature goes encrypted under the path's token, and the signed contract comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {
    private static final Map<String, String> sSeen = new ConcurrentHashMap<>();
    private static volatile String sSignAnswer;
    private static String sBase;

    @BeforeClass
    public static void startServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String answer;
            try {
                if (path.endsWith("get/token")) {
                    String plain = "{\"code\":0,\"data\":{\"tokens\":{\"ttd-api-service/order/contract/sign\":\"TOKEN-SIGN\"}}}";
                    answer = AESUtils.aesEncipherString(AESUtils.getKey("<AES_KEY>"), AESUtils.getIv("<AES_IV>"), plain);
                } else {
                    String form = read(exchange.getRequestBody());
                    String body = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8");
                    String token = exchange.getRequestHeaders().getFirst("accesstoken");
                    sSeen.put("token", token);
                    sSeen.put("body", AESUtils.decryptString(AESUtils.getKey(token), AESUtils.getIv(Base.APPID), body));
                    answer = sSignAnswer;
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

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static class View implements ContractPreviewContract.IView {
        Integer orderStatus;
        List<ResultInfo> results;
        String toast;

        @Override
        public void saveEContractSuccess(int orderStatus, List<ResultInfo> results) {
            this.orderStatus = orderStatus;
            this.results = results;
        }

        @Override
        public void showWaitDialog(String msg) {
        }

        @Override
        public void hideWaitDialog() {
        }

        @Override
        public void showToastMsg(String msg) {
            toast = msg;
        }
    }

    private View sign() throws InterruptedException {
        Base.initialize((Application) RuntimeEnvironment.getApplication());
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
        TtdSignEngine.setSignDatas("ORDER-1", 10003);
        Base.APPID = "APP-ID";
        ContractPreviewPersenter presenter = new ContractPreviewPersenter();
        View view = new View();
        presenter.attachView(view);
        presenter.signContract("ORDER-1", "UE5HREFUQQ==", 1);
        for (int i = 0; i < 500 && view.orderStatus == null && view.toast == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return view;
    }

    @Test
    public void signatureIsSentEncryptedAndTheSignedContractReported() throws Exception {
        sSignAnswer = "{\"code\":0,\"data\":{\"state\":10004,\"orderNo\":\"ORDER-1\",\"contract\":{\"fileState\":2,"
                + "\"fileUrl\":\"http://files/contract.pdf\",\"version\":\"3\","
                + "\"materialValue\":\"{\\\"bucketName\\\":\\\"b\\\",\\\"objectKey\\\":\\\"k.pdf\\\"}\"}}}";
        View view = sign();

        assertEquals(Integer.valueOf(10004), view.orderStatus);
        assertEquals(1, view.results.size());
        assertEquals("k.pdf", view.results.get(0).getObjectKey());
        assertEquals("http://files/contract.pdf", view.results.get(0).getUrl());
        assertEquals("TOKEN-SIGN", sSeen.get("token"));
        JSONObject sent = JSON.parseObject(sSeen.get("body"));
        assertNotNull(sent);
        assertEquals("ORDER-1", sent.getString("orderNo"));
        assertEquals("UE5HREFUQQ==", sent.getString("signPictureBase64"));
        assertEquals("1", sent.getString("fileType"));
    }

    @Test
    public void aRefusedSignatureShowsTheServiceMessage() throws Exception {
        sSignAnswer = "{\"code\":500,\"msg\":\"签名无效\"}";
        View view = sign();

        assertEquals("签名无效", view.toast);
        assertTrue(view.orderStatus == null);
    }
}
