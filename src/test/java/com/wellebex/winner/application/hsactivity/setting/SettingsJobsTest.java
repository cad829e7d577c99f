package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.userinfo.ServerAddr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import stubs.http.HttpStubServer;
import stubs.http.UserCentre;

/** Settings pages keep a changed setting and show it again; feedback reaches the user centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class SettingsJobsTest {

    @Test
    public void chartQuoteSettingIsKeptAndShownAgain() {
        TuBiaoBaoJiaActivity page = Robolectric.setupActivity(TuBiaoBaoJiaActivity.class);
        page.findViewById(R.id.high_low).performClick();
        assertEquals(2, WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia"));

        TuBiaoBaoJiaActivity reopened = Robolectric.setupActivity(TuBiaoBaoJiaActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.high_low_image).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.gone_image).getVisibility());
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        HttpStubServer server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        try {
            ServerAddr.postdoSaveOpinionServier = "http://127.0.0.1:" + server.getPort() + "/client/opinion/save";
            WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "C1001");
            FeedbackActivity page = Robolectric.setupActivity(FeedbackActivity.class);
            ((EditText) page.findViewById(R.id.feedback_edit)).setText("行情刷新太慢");
            ((Button) page.findViewById(R.id.commit_btn)).performClick();

            UserCentre centre = server.service(UserCentre.class);
            for (int i = 0; i < 100 && centre.getOpinions().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String[]> opinions = centre.getOpinions();
            assertTrue(opinions.size() == 1);
            assertEquals("C1001", opinions.get(0)[0]);
            assertEquals("行情刷新太慢", opinions.get(0)[1]);
        } finally {
            server.stop();
        }
    }
}
