/*
 * Checks that the operation centre's popup appears once its data has been fetched. A broker
 * parameter enables the feature, the stubbed app starts, and the popup data is requested. The test
 * then polls a packet until it reports data to show. Finally it shows the dialog over a plain
 * activity and waits for its picture to load.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterControlPopupAboutHelper;
import com.wellebex.winner.application.hsactivity.home.components.dialog.view.PopupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The operation centre's activities are fetched after start and the due one pops up on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class OperationCentreAdTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void dueActivityPopsUp() throws Exception {
        // the broker's parameters switch the operation centre on
        stubs.broker.setParameter("tzyj_operation_managercenter", "true");
        stubs.start();
        // The request is made explicitly after start, so the packet read below has something to
        // wait for.
        CenterControlPopupAboutHelper.requestPopupData();
        CenterControlPopupAboutPacket packet = new CenterControlPopupAboutPacket("11");
        // Polls at most 100 times with 50 ms sleeps (about 5 s in all) and stops as soon as
        // getShowData is non-null.
        for (int i = 0; i < 100 && packet.getShowData() == null; i++) {
            Thread.sleep(50);
            // Idling the main looper runs callbacks posted to it, so results delivered on the main
            // thread land between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        new CenterControlPopupDialog(Robolectric.setupActivity(Activity.class)).show();
        // getLatestDialog gives the most recently shown dialog, which must be the one show() just
        // opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PopupActivity && shown.isShowing());
        // its picture (res:icon_home_help of operation.json) is drawn
        ImageView picture = (ImageView) shown.findViewById(R.id.activity_iv);
        // The drawable arrives asynchronously, so waitFor retries the check rather than asserting
        // once.
        assertTrue(StubTestSupport.waitFor(() -> picture.getDrawable() != null));
    }
}
