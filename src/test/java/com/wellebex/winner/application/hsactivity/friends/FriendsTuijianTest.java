package com.wellebex.winner.application.hsactivity.friends;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Mine → QR code (page 1-28) against the stub servers: the user's invite code, QR code and invited friends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class FriendsTuijianTest {

    @Rule
    public StubApp app = new StubApp();

    private static Activity started(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void qrCodePageShowsTheAgentAndTheRegisteredFriends() throws Exception {
        Activity main = app.start();
        WinnerApplication winner = WinnerApplication.getInstance();
        winner.getRuntimeConfig().setConfig("user_telephone", "13800000000");
        winner.getRuntimeConfig().setConfig("client_id2", "C1001");
        winner.getRuntimeConfig().setConfig("access_tokrn", "T1001");
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".equals(String.valueOf(((TextView) bar.getChildAt(i)).getText()))) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        UiManager.getInstance().getCurrentView().getView().findViewById(R.id.qr_code_spread).performClick();
        FriendsTuijian page = (FriendsTuijian) started(main);

        TextView code = (TextView) page.findViewById(R.id.yqhycode_text);
        FriendListView friends = (FriendListView) page.findViewById(R.id.yqhy_list);
        assertTrue(waitFor(() -> friends.getAdapter() != null));
        assertEquals("YQ100001", code.getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.yqhy_codeimg)).getDrawable());
        // of the two friends invited (data/invites.csv) only the registered one is listed, its number masked
        ListAdapter rows = friends.getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("139****0001", ((Map<?, ?>) rows.getItem(0)).get("phone"));
        assertEquals(View.GONE, page.findViewById(R.id.tuijian_no_data_layout).getVisibility());
    }
}
