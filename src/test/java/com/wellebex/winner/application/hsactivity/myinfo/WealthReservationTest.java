package com.wellebex.winner.application.hsactivity.myinfo;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.http.UserCentre;

/** Wealth account reservation: an SMS code from the user centre, checked, then the reservation kept by the CRM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class WealthReservationTest {

    @Rule
    public StubApp stubs = new StubApp();

    private static MyOrderWealthAccountActivity reserve(UserCentre centre, boolean rightCode) throws InterruptedException {
        MyOrderWealthAccountActivity page = Robolectric.setupActivity(MyOrderWealthAccountActivity.class);
        ((EditText) page.findViewById(R.id.myinfo_bind_name_edit)).setText("张三");
        page.findViewById(R.id.myinfo_bind_get_code).performClick();
        ShadowToast.reset();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = centre.lastCode("13900000021");
        ((EditText) page.findViewById(R.id.myinfo_bind_code_edit)).setText(rightCode ? code : code + "0");
        ShadowToast.reset();
        page.findViewById(R.id.myinfo_bind_btn).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != before);
        return page;
    }

    @Test
    public void reservationNeedsTheSmsCodeAndIsKeptOnce() throws Exception {
        stubs.start();
        // a logged-in user: the CRM requests carry the user centre id and token
        WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", "C1");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", "T1");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", "13900000021");
        UserCentre centre = stubs.http.service(UserCentre.class);

        reserve(centre, false);
        assertEquals("验证码校验错误!", ShadowToast.getTextOfLatestToast());

        reserve(centre, true);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done != null && done.isShowing());

        reserve(centre, true);
        assertEquals("您已预约过开户", ShadowToast.getTextOfLatestToast());
    }
}
