package com.wellebex.winner.application.hsactivity.myinfo;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wealth commissioner is looked up at the CRM by phone number, refused when unknown, and saved as the customer's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class WealthCommissionerTest {

    @Rule
    public StubApp stubs = new StubApp();

    private static void tap(MyWealthPeopleActivity page) throws InterruptedException {
        ShadowToast.reset();
        page.findViewById(R.id.wealth_people_check_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void commissionerIsCheckedThenSaved() throws Exception {
        stubs.start();
        // a logged-in user: the CRM requests carry the user centre id and token
        WinnerApplication app = WinnerApplication.getInstance();
        app.getRuntimeConfig().setValue("user_telephone", "13900000041");
        app.getRuntimeConfig().setValue("client_id2", "C1");
        app.getRuntimeConfig().setValue("access_tokrn", "T1");
        MyWealthPeopleActivity page = Robolectric.setupActivity(MyWealthPeopleActivity.class);
        EditText id = page.findViewById(R.id.wealth_people_id_edit);

        id.setText("13700000009");
        tap(page);
        assertEquals("未找到该财富专员", ShadowToast.getTextOfLatestToast());

        id.setText("13700000001");
        tap(page);
        assertEquals("校验成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ((TextView) page.findViewById(R.id.wealth_service_name)).getText().length() > 0);
        assertEquals("陈静", ((TextView) page.findViewById(R.id.wealth_service_name)).getText().toString());

        tap(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
