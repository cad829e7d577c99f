package com.mitator.signstandardsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.http.bean.SignFileParam;
import com.mitator.signstandardsdk.ui.activity.BlankActivity;
import com.mitator.signstandardsdk.ui.activity.web.ContractPreviewActivity;
import com.mitator.signstandardsdk.ui.activity.web.FileSignActivity;
import com.mitator.signstandardsdk.ui.activity.web.RiskRevealReadActivity;
import com.mitator.signstandardsdk.ui.activity.web.SaleServiceAgreementActivity;
import com.mitator.signstandardsdk.utils.SpUtil;
import com.mitator.signstandardsdk.ui.listener.CallBackListener;
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;
import com.mitator.signstandardsdk.ui.presenter.ContractPreviewPersenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Contract signing against a local signing service: the access tokens are fetched (AES answer),
 * then the signature goes encrypted under the path's token, and the signed contract comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {
    private static final String ORDER = "{\"code\":0,\"data\":[{\"state\":10003,\"orderNo\":\"ORDER-1\",\"contract\":{\"fileState\":1,"
            + "\"materialValue\":\"{\\\"url\\\":\\\"http://files/contract.pdf\\\"}\"}}]}";
    private static final String SIGNED = "{\"code\":0,\"data\":{\"state\":10004,\"orderNo\":\"ORDER-1\",\"contract\":{\"fileState\":2,"
            + "\"fileUrl\":\"http://files/contract.pdf\",\"version\":\"3\","
            + "\"materialValue\":\"{\\\"bucketName\\\":\\\"b\\\",\\\"objectKey\\\":\\\"k.pdf\\\"}\"}}}";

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

    private static void setUpEngine() throws Exception {
        Base.initialize((Application) RuntimeEnvironment.getApplication());
        SigningServer.use();
        TtdSignEngine.setSignDatas("ORDER-1", 10003);
        Base.APPID = "APP-ID";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private View sign() throws Exception {
        setUpEngine();
        ContractPreviewPersenter presenter = new ContractPreviewPersenter();
        View view = new View();
        presenter.attachView(view);
        presenter.signContract("ORDER-1", "UE5HREFUQQ==", 1);
        waitFor(() -> view.orderStatus != null || view.toast != null);
        return view;
    }

    @Test
    public void signatureIsSentEncryptedAndTheSignedContractReported() throws Exception {
        SigningServer.signAnswer = SIGNED;
        View view = sign();

        assertEquals(Integer.valueOf(10004), view.orderStatus);
        assertEquals(1, view.results.size());
        assertEquals("k.pdf", view.results.get(0).getObjectKey());
        assertEquals("http://files/contract.pdf", view.results.get(0).getUrl());
        assertEquals("TOKEN-SIGN", SigningServer.seen.get("token"));
        JSONObject sent = JSON.parseObject(SigningServer.seen.get("body"));
        assertNotNull(sent);
        assertEquals("ORDER-1", sent.getString("orderNo"));
        assertEquals("UE5HREFUQQ==", sent.getString("signPictureBase64"));
        assertEquals("1", sent.getString("fileType"));
    }

    @Test
    public void aRefusedSignatureShowsTheServiceMessage() throws Exception {
        SigningServer.signAnswer = "{\"code\":500,\"msg\":\"签名无效\"}";
        View view = sign();

        assertEquals("签名无效", view.toast);
        assertTrue(view.orderStatus == null);
    }

    @Test
    public void theOrderOpensItsContractAndTheSignatureReachesTheHost() throws Exception {
        SigningServer.signAnswer = SIGNED;
        SigningServer.order = ORDER;
        SigningServer.agreement = "{\"code\":0,\"data\":null}";
        setUpEngine();
        List<Integer> signed = new ArrayList<>();
        TtdSignEngine.init("APP-ID", "", "", new CallBackListener() {
            @Override
            public void signSuccess(int signStatus, int orderStatus, List<ResultInfo> resultInfos) {
                signed.add(orderStatus);
            }

            @Override
            public void signFileSuccess(FileInfo fileInfo) {
            }

            @Override
            public void orderStatusNoMatch(int orderStatus, List<ResultInfo> resultInfos) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onBack() {
            }

            @Override
            public void previewEnd() {
            }
        });
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("key_sign_type", 0)).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(ContractPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003, Base.getOrderInfo().getState());

        Robolectric.buildActivity(ContractPreviewActivity.class, next).setup();
        HasSignPicEvent picture = new HasSignPicEvent();
        picture.setPicbase64("UE5HREFUQQ==");
        RxBus.get().post("contract_sign", picture);
        waitFor(() -> !signed.isEmpty());

        assertEquals(Integer.valueOf(10004), signed.get(0));
    }

    @Test
    public void theSaleServiceAgreementIsReadAndConfirmedBeforeTheDisclosure() throws Exception {
        SigningServer.order = ORDER.replace("10003", "10022");
        SigningServer.agreement = "{\"code\":0,\"data\":{\"saleServiceProtocol\":\"{\\\"url\\\":\\\"http://files/agreement.pdf\\\"}\"}}";
        setUpEngine();
        TtdSignEngine.setSignDatas("ORDER-2", 10022);
        TtdSignEngine.setMinContractBrowsingTime(0);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("key_sign_type", 0)).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(SaleServiceAgreementActivity.class.getName(), next.getComponent().getClassName());

        SaleServiceAgreementActivity agreement = Robolectric.buildActivity(SaleServiceAgreementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        agreement.findViewById(R.id.BtnSign).performClick();

        assertEquals(Boolean.TRUE, SpUtil.get("isConfirmSaleServiceAgreementORDER-2", false));
        Intent disclosure = shadowOf(agreement).getNextStartedActivity();
        assertEquals(RiskRevealReadActivity.class.getName(), disclosure.getComponent().getClassName());
        TtdSignEngine.setMinContractBrowsingTime(-1);
    }

    @Test
    public void aFileIsSelectedSignedAndHandedToTheHost() throws Exception {
        SigningServer.selectedFile = "{\"code\":0,\"data\":{\"fileId\":\"F1\",\"typeName\":\"风险测评\",\"url\":\"http://files/f1.pdf\"}}";
        SigningServer.signAnswer = "{\"code\":0,\"data\":{\"fileId\":\"F1\",\"url\":\"http://files/f1-signed.pdf\",\"investorState\":\"2\"}}";
        setUpEngine();
        List<FileInfo> files = new ArrayList<>();
        TtdSignEngine.init("APP-ID", "", "", new CallBackListener() {
            @Override
            public void signSuccess(int signStatus, int orderStatus, List<ResultInfo> resultInfos) {
            }

            @Override
            public void signFileSuccess(FileInfo fileInfo) {
                files.add(fileInfo);
            }

            @Override
            public void orderStatusNoMatch(int orderStatus, List<ResultInfo> resultInfos) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onBack() {
            }

            @Override
            public void previewEnd() {
            }
        });
        SignFileParam param = new SignFileParam();
        param.setFileId("F1");
        param.setSignType("1");
        param.setUserNo("U1");
        Intent start = new Intent().putExtra("key_sign_type", 1).putExtra("key_sign_param", param);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, start).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(FileSignActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(FileSignActivity.class, next).setup();
        HasSignPicEvent picture = new HasSignPicEvent();
        picture.setPicbase64("UE5H");
        RxBus.get().post("file_sign", picture);
        waitFor(() -> !files.isEmpty());

        assertEquals("http://files/f1-signed.pdf", files.get(0).getUrl());
        JSONObject sent = JSON.parseObject(SigningServer.seen.get("body"));
        assertEquals("F1", sent.getString("fileId"));
        assertEquals("U1", sent.getString("userNo"));
        assertEquals("UE5H", sent.getString("signPictureBase64"));
    }
}
