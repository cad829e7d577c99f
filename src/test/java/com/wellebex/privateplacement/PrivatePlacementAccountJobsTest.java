package com.wellebex.privateplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.privateplacement.investor.QualifiedInvestorRequestActivity;
import com.wellebex.privateplacement.openaccount.PrivatePlacementOpenAccountActivity;
import com.wellebex.privateplacement.openaccount.PrivatePlacementSearchDepartmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening the private-fund account and qualified-investor certification, against the HTTP stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivatePlacementAccountJobsTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void opensTheAccountWithTheChosenSalesDepartment() throws Exception {
        PrivatePlacementSearchDepartmentActivity search = Robolectric.buildActivity(PrivatePlacementSearchDepartmentActivity.class).setup().get();
        ListView branches = search.findViewById(R.id.list_view);
        LocalServer.waitFor(() -> branches.getAdapter().getCount() == 3);
        type(search, R.id.search_edit, "北京");
        LocalServer.waitFor(() -> branches.getAdapter().getCount() == 1);
        branches.performItemClick(null, 0, 0);
        Intent picked = shadowOf(search).getResultIntent();

        PrivatePlacementOpenAccountActivity activity = Robolectric.buildActivity(PrivatePlacementOpenAccountActivity.class).setup().get();
        activity.findViewById(R.id.private_placement_open_account_submit).performClick();
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.private_placement_open_account_user_name, "张三");
        type(activity, R.id.private_placement_open_account_id_number, "110101199001011234");
        type(activity, R.id.private_begin_date, "20200101");
        type(activity, R.id.private_end_date, "20300101");
        type(activity, R.id.private_placement_open_account_mail, "zhang@example.com");
        activity.findViewById(R.id.private_placement_open_account_sales_department).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivatePlacementSearchDepartmentActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, picked);
        assertEquals("北京营业部", ((TextView) activity.findViewById(R.id.private_placement_open_account_sales_department)).getText().toString());

        activity.findViewById(R.id.private_placement_open_account_submit).performClick();
        LocalServer.waitFor(activity::isFinishing);
        assertEquals("账户开户成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", server.centre.bindings("C1").getJSONObject(0).getString("client_name"));
    }

    @Test
    public void appliesAsQualifiedInvestor() throws Exception {
        Intent intent = new Intent().putExtra("Apply_type", "B");
        QualifiedInvestorRequestActivity activity = Robolectric.buildActivity(QualifiedInvestorRequestActivity.class, intent).setup().get();
        ((CheckBox) activity.findViewById(R.id.confirm)).setChecked(true);
        activity.findViewById(R.id.request).performClick();
        LocalServer.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(R.id.private_placement_alert_message) != null;
        });

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message);
        assertEquals("申请成功！现在您可以购买私募基金了", message.getText().toString());
        assertEquals("2", server.centre.qualification("C1"));
    }
}
