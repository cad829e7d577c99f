package com.wellebex.privateplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.mitator.signstandardsdk.SigningServer;
import com.mitator.signstandardsdk.event.HasSignPicEvent;
import com.mitator.signstandardsdk.ui.activity.BlankActivity;
import com.mitator.signstandardsdk.ui.activity.web.ContractPreviewActivity;
import com.wellebex.privateplacement.sign.SignHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's contract signed through SignHelper as the order screens call it: the signing screens
 * run against a local signing service, and the signed file is saved to the CRM before the caller
 * hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivatePlacementSignTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsTheContractAndSavesItToTheCrm() throws Exception {
        SignHelper.init((Application) RuntimeEnvironment.getApplication());
        SigningServer.use();
        List<String> signed = new ArrayList<>();
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        SignHelper.sign(order, "NODE-7", "U1", "TTD-1006", 10003, new SignHelper.SignCallback() {
            @Override
            public void signSuccess(int signStatus, int orderStatus, String jsonStr) {
                signed.add(orderStatus + " " + jsonStr);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                signed.add("error " + errorMsg);
            }
        });

        Intent blankIntent = shadowOf(order).getNextStartedActivity();
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class, blankIntent).setup().get();
        LocalServer.waitFor(blank::isFinishing);
        Intent preview = shadowOf(blank).getNextStartedActivity();
        assertEquals(ContractPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(ContractPreviewActivity.class, preview).setup();
        HasSignPicEvent picture = new HasSignPicEvent();
        picture.setPicbase64("UE5H");
        RxBus.get().post("contract_sign", picture);
        LocalServer.waitFor(() -> !signed.isEmpty());

        assertTrue(signed.toString(), signed.get(0).startsWith("10004 ") && signed.get(0).contains("TTD-1006-contract.pdf"));
        JSONObject save = server.centre.signedFiles().getJSONObject(0);
        assertEquals("NODE-7", save.getString("node_id"));
        assertTrue(save.toJSONString(), save.getJSONArray("files").getJSONObject(0).getString("objectKey").equals("TTD-1006-contract.pdf"));
    }
}
