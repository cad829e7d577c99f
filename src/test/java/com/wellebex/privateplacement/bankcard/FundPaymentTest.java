package com.wellebex.privateplacement.bankcard;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.R;
import com.wellebex.privateplacement.beans.UicQueryYALC;
import com.wellebex.privateplacement.tools.PrivatePlacementTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.http.HttpStubServer;
import stubs.http.PrivateFundCentre;

/** Paying a subscription order: a card is chosen, the fund account opened, and the subscription applied at fund direct sales. */
@RunWith(RobolectricTestRunner.class)
public class FundPaymentTest {

    private static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void subscriptionIsAppliedWithTheChosenCard() throws Exception {
        HttpStubServer server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getPort();
            // TODO(privatefund): addresses set by hand; the app sets them from the served parameters (PrivatePlacementForward)
            PrivatePlacement.Params params = new PrivatePlacement.Params();
            params.uicBaseUrl = base;
            params.fundOnLineBaseUrl = base;
            params.crmBaseUrl = base;
            params.fundBaseUrl = base;
            params.accountRequestEncrypt = "0";
            params.clientId = "C1";
            params.face_time = "300";
            PrivatePlacement.init(params);
            UicQueryYALC account = new UicQueryYALC();
            account.setApp_client_id("A77");
            PrivatePlacement.setUicQueryYALC(account);
            PrivatePlacementTools.Setlast_face_recognition(System.currentTimeMillis());
            // the customer's bank card, added at the account system
            HttpURLConnection add = (HttpURLConnection) new URL(base + "/fundOnLine/addPreofaccobank.json").openConnection();
            add.setDoOutput(true);
            add.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = add.getOutputStream()) {
                out.write("client_id=A77&bank_no=002&bank_account=6222020000001234&bank_account_name=Z".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, add.getResponseCode());

            JSONObject order = new JSONObject();
            order.put("order_no", "O1001");
            order.put("c_tafundcode", "SX0001");
            order.put("c_tacode", "TA1");
            order.put("confirm_type", "1");
            order.put("f_confirmbalance", "1000000");
            order.put("c_pdttype", "12");
            SelectBankCardActivity page = Robolectric.buildActivity(SelectBankCardActivity.class,
                    new Intent().putExtra("Data", order.toJSONString())).setup().get();
            TextView card = page.findViewById(R.id.bank_card);
            waitFor(() -> ReflectionHelpers.getField(page, "fundOnLineBankAccountDataList") != null);
            card.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView cards = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            cards.performItemClick(cards.getChildAt(0), 0, 0);
            assertEquals("工商银行（6222020000001234）", card.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // taps within 800 ms of the start are dropped
            page.findViewById(R.id.confirm).performClick();

            PrivateFundCentre centre = server.service(PrivateFundCentre.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message) != null);
            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals("信息提交成功，请留意审核进度", ((TextView) done.findViewById(R.id.private_placement_alert_message)).getText().toString());
            JSONArray applied = centre.applications();
            assertEquals(1, applied.size());
            assertEquals("remittanceapply", applied.getJSONObject(0).getString("kind"));
            assertEquals("1000000.00", applied.getJSONObject(0).getString("balance"));
            assertTrue(applied.getJSONObject(0).getString("trade_acco").length() > 0);
            assertTrue(applied.getJSONObject(0).getBooleanValue("ip_collected"));
        } finally {
            server.stop();
        }
    }
}
