package com.wellebex.privateplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.wellebex.privateplacement.bankcard.BankCardManagerActivity;
import com.wellebex.privateplacement.bankcard.SingleBankCardManagerActivity;
import com.wellebex.privateplacement.beans.FundOnLineAddPreofccoBank;
import com.wellebex.privateplacement.beans.FundOnLineBankAccountData;
import com.wellebex.privateplacement.beans.UicQueryYALC;
import com.wellebex.privateplacement.bind.PrivatePlacementBindingActivity;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding the private-fund account with an SMS code (and its required fields), and the bank cards,
 * against the HTTP stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivatePlacementJobsTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(PrivatePlacementBindingActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private PrivatePlacementBindingActivity bindingWithCode() throws Exception {
        PrivatePlacementBindingActivity activity = Robolectric.buildActivity(PrivatePlacementBindingActivity.class).setup().get();
        type(activity, R.id.private_placement_user, "张三");
        type(activity, R.id.private_placement_sfz, "110101199001011234");
        activity.findViewById(R.id.private_placement_get_code).performClick();
        LocalServer.waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void bindingRefusesAnEmptyCodeWithItsMessage() {
        PrivatePlacementBindingActivity activity = Robolectric.buildActivity(PrivatePlacementBindingActivity.class).setup().get();
        type(activity, R.id.private_placement_user, "张三");
        type(activity, R.id.private_placement_sfz, "110101199001011234");
        activity.findViewById(R.id.private_placement_binding).performClick();

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.centre.bindings("C1").isEmpty());
    }

    @Test
    public void bindsTheAccountWithTheSmsCode() throws Exception {
        PrivatePlacementBindingActivity activity = bindingWithCode();
        type(activity, R.id.private_placement_code, server.centre.lastCode("C1"));
        activity.findViewById(R.id.private_placement_binding).performClick();
        LocalServer.waitFor(activity::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONArray bound = server.centre.bindings("C1");
        assertEquals(1, bound.size());
        assertEquals("110101199001011234", bound.getJSONObject(0).getString("id_no"));
    }

    @Test
    public void aWrongSmsCodeDoesNotBind() throws Exception {
        PrivatePlacementBindingActivity activity = bindingWithCode();
        type(activity, R.id.private_placement_code, server.centre.lastCode("C1") + "9");
        activity.findViewById(R.id.private_placement_binding).performClick();
        LocalServer.waitFor(() -> "[UIC]绑定失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("[UIC]绑定失败", ShadowToast.getTextOfLatestToast());
        assertTrue(server.centre.bindings("C1").isEmpty());
    }

    private void addCard(String bankNo, String account) throws InterruptedException {
        boolean[] done = {false};
        PrivatePlacementOkHttpUtils.addPreofaccobank(bankNo, "开户行", account, "张三", new PrivatePlacementOkHttpCallback<FundOnLineAddPreofccoBank>() {
            @Override
            public void onSuccess(FundOnLineAddPreofccoBank data) {
                done[0] = "0".equals(data.getError_no());
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public Class<FundOnLineAddPreofccoBank> getClassType() {
                return FundOnLineAddPreofccoBank.class;
            }
        });
        LocalServer.waitFor(() -> done[0]);
        assertTrue(done[0]);
    }

    @Test
    public void addsListsAndRemovesBankCards() throws Exception {
        UicQueryYALC account = new UicQueryYALC();
        account.setApp_client_id("A77");
        PrivatePlacement.setUicQueryYALC(account);
        addCard("002", "6222020000001234");
        addCard("005", "6227000000005678");

        BankCardManagerActivity manager = Robolectric.buildActivity(BankCardManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // the title row, the two cards and the add-card row
        assertEquals(4, list.getAdapter().getItemCount());

        FundOnLineBankAccountData card = new FundOnLineBankAccountData();
        card.setBank_no("002");
        card.setBank_account("6222020000001234");
        SingleBankCardManagerActivity single = Robolectric.buildActivity(SingleBankCardManagerActivity.class,
                new Intent().putExtra("BankCard", card)).setup().get();
        assertEquals("**** 1234", ((TextView) single.findViewById(R.id.bank_card_number)).getText().toString());
        single.findViewById(R.id.untie).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message);
        assertEquals("解绑成功", message.getText().toString());
        assertEquals(1, server.centre.cards("A77").size());
    }
}
