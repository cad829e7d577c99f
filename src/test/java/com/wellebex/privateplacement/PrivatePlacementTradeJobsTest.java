package com.wellebex.privateplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.privateplacement.filedownload.view.ContractFundListActivity;
import com.wellebex.privateplacement.filedownload.view.ContractListActivity;
import com.wellebex.privateplacement.instruction.InstructionListActivity;
import com.wellebex.privateplacement.ordercancel.orderCancelActivity;
import com.wellebex.privateplacement.refund.PrivatePlacementRefundActivity;
import com.wellebex.privateplacement.supplementary.SupplementaryAgreementListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders (listed and cancelled), refunds, contract files and supplementary agreements against the
 * HTTP stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivatePlacementTradeJobsTest {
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
    public void appliesARefundWithinTheBalance() throws Exception {
        PrivatePlacementRefundActivity activity = Robolectric.buildActivity(PrivatePlacementRefundActivity.class).setup().get();
        TextView account = activity.findViewById(R.id.refund_account);
        LocalServer.waitFor(() -> account.getText().length() > 0);
        assertEquals("工商银行 6222*********1234", account.getText().toString());
        assertEquals("5000.00", ((TextView) activity.findViewById(R.id.my_balance)).getText().toString());

        EditText amount = activity.findViewById(R.id.refund_amount);
        amount.setText("6000");
        activity.findViewById(R.id.submit_application).performClick();
        assertEquals("输入金额大于最大金额", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        activity.findViewById(R.id.submit_application).performClick();
        LocalServer.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4950.00", server.centre.balance("T01"));
    }

    @Test
    public void listsTheContractsOfAFundAndOpensOne() throws Exception {
        ContractFundListActivity funds = Robolectric.buildActivity(ContractFundListActivity.class).setup().get();
        RecyclerView fundList = funds.findViewById(R.id.recycler_view);
        LocalServer.waitFor(() -> fundList.getAdapter().getItemCount() == 2);
        fundList.measure(0, 0);
        fundList.layout(0, 0, 480, 800);
        fundList.getChildAt(0).performClick();

        Intent next = shadowOf(funds).getNextStartedActivity();
        assertEquals(ContractListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TTD-1001", next.getStringExtra("ttd_order_no"));

        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class, next).setup().get();
        RecyclerView contractList = contracts.findViewById(R.id.recycler_view);
        LocalServer.waitFor(() -> contractList.getAdapter().getItemCount() == 2);
        assertEquals(2, contractList.getAdapter().getItemCount());
    }

    @Test
    public void listsThePendingOrders() throws Exception {
        InstructionListActivity activity = Robolectric.buildActivity(InstructionListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // one header view above the one pending order of the stub's two
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void cancelsAPendingOrder() throws Exception {
        orderCancelActivity activity = Robolectric.buildActivity(orderCancelActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_alert_allow).performClick();
        LocalServer.waitFor(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals("60", server.centre.orderStatus("O1001"));
    }

    @Test
    public void listsTheSupplementaryAgreementsToSign() throws Exception {
        SupplementaryAgreementListActivity activity = Robolectric.buildActivity(SupplementaryAgreementListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView status = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.private_placement_status);
        assertEquals("待签署", status.getText().toString());
    }
}
