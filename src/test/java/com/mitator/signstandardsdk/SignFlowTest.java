package com.mitator.signstandardsdk;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import com.mitator.signstandardsdk.ui.contract.ContractPreviewContract;
import com.mitator.signstandardsdk.ui.listener.CallBackListener;
import com.mitator.signstandardsdk.ui.presenter.ContractPreviewPersenter;
import com.mitator.signstandardsdk.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.http.SigningService;

/**
 * Signing against the HTTP stub's signing service: the access tokens are fetched (an AES answer),
 * each call goes encrypted under its path's token, and the signed files come back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {
    private SigningService service;
    private final List<String> host = new ArrayList<>();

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

    /** The engine as the host sets it up, telling this test what the host hears. */
    private void setUpEngine(String orderNo, int status) throws Exception {
        Base.initialize((Application) RuntimeEnvironment.getApplication());
        service = SigningServer.use();
        TtdSignEngine.init("APP-ID", "", "", new CallBackListener() {
            @Override
            public void signSuccess(int signStatus, int orderStatus, List<ResultInfo> resultInfos) {
                host.add("signed " + orderStatus + " " + resultInfos.get(0).getUrl());
            }

            @Override
            public void signFileSuccess(FileInfo fileInfo) {
                host.add("file " + fileInfo.getUrl());
            }

            @Override
            public void orderStatusNoMatch(int orderStatus, List<ResultInfo> resultInfos) {
                host.add("no match " + orderStatus);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                host.add("error " + errorMsg);
            }

            @Override
            public void onBack() {
            }

            @Override
            public void previewEnd() {
            }
        });
        TtdSignEngine.setSignDatas(orderNo, status);
    }

    private View sign(String orderNo, String picture) throws Exception {
        setUpEngine(orderNo, 10003);
        ContractPreviewPersenter presenter = new ContractPreviewPersenter();
        View view = new View();
        presenter.attachView(view);
        presenter.signContract(orderNo, picture, 1);
        waitFor(() -> view.orderStatus != null || view.toast != null);
        return view;
    }

    @Test
    public void theSignatureGoesEncryptedAndTheSignedContractComesBack() throws Exception {
        View view = sign("TTD-1003", "UE5HREFUQQ==");

        assertEquals(Integer.valueOf(10004), view.orderStatus);
        assertEquals(1, view.results.size());
        assertEquals("TTD-1003-contract.pdf", view.results.get(0).getObjectKey());
        JSONObject order = service.order("TTD-1003");
        assertEquals(10004, order.getIntValue("state"));
        assertEquals(2, order.getJSONObject("contract").getIntValue("fileState"));
    }

    @Test
    public void aRefusedSignatureShowsTheServiceMessage() throws Exception {
        View view = sign("TTD-1003", "not base64!");

        assertEquals("签名图片无效", view.toast);
        assertNull(view.orderStatus);
    }

    @Test
    public void theOrderOpensItsContractAndTheSignatureReachesTheHost() throws Exception {
        setUpEngine("TTD-1004", 10003);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("key_sign_type", 0)).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(ContractPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003, Base.getOrderInfo().getState());

        Robolectric.buildActivity(ContractPreviewActivity.class, next).setup();
        HasSignPicEvent picture = new HasSignPicEvent();
        picture.setPicbase64("UE5HREFUQQ==");
        RxBus.get().post("contract_sign", picture);
        waitFor(() -> !host.isEmpty());

        assertEquals(1, host.size());
        assertEquals("signed 10004 " + service.order("TTD-1004").getJSONObject("contract").getString("fileUrl"), host.get(0));
    }

    @Test
    public void theSaleServiceAgreementIsReadAndConfirmedBeforeTheDisclosure() throws Exception {
        setUpEngine("TTD-1005", 10022);
        TtdSignEngine.setMinContractBrowsingTime(0);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("key_sign_type", 0)).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(SaleServiceAgreementActivity.class.getName(), next.getComponent().getClassName());

        SaleServiceAgreementActivity agreement = Robolectric.buildActivity(SaleServiceAgreementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        agreement.findViewById(R.id.BtnSign).performClick();

        assertEquals(Boolean.TRUE, SpUtil.get("isConfirmSaleServiceAgreementTTD-1005", false));
        Intent disclosure = shadowOf(agreement).getNextStartedActivity();
        assertEquals(RiskRevealReadActivity.class.getName(), disclosure.getComponent().getClassName());
        TtdSignEngine.setMinContractBrowsingTime(-1);
    }

    @Test
    public void aFileIsSelectedSignedAndHandedToTheHost() throws Exception {
        setUpEngine("", -1000);
        SignFileParam param = new SignFileParam();
        param.setFileId("FILE-2001");
        param.setSignType("1");
        param.setUserNo("U1");
        param.setName("张三");
        Intent start = new Intent().putExtra("key_sign_type", 1).putExtra("key_sign_param", param);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, start).setup().get();
        waitFor(blank::isFinishing);
        Intent next = shadowOf(blank).getNextStartedActivity();
        assertEquals(FileSignActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(FileSignActivity.class, next).setup();
        HasSignPicEvent picture = new HasSignPicEvent();
        picture.setPicbase64("UE5H");
        RxBus.get().post("file_sign", picture);
        waitFor(() -> !host.isEmpty());

        JSONObject file = service.file("FILE-2001");
        assertEquals("file " + file.getString("url"), host.get(0));
        assertEquals("2", file.getString("investorState"));
        assertEquals("张三", file.getString("signName"));
    }
}
