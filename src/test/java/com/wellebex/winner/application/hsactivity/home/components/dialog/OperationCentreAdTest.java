package com.wellebex.winner.application.hsactivity.home.components.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterControlPopupAboutHelper;
import com.wellebex.winner.application.hsactivity.home.components.dialog.view.PopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.http.HttpStubServer;

/**
 * The operation centre's activities are fetched after start and the due one pops up on the main screen.
 * ServerAddr builds the operation centre's addresses once, when it loads: the test has a sandbox of its
 * own (instrumentedPackages) so that it loads with this test's server address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, instrumentedPackages = "com.wellebex.winner.userinfo")
public class OperationCentreAdTest {

    @Test
    public void dueActivityPopsUp() throws Exception {
        HttpStubServer server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        try {
            WinnerApplication.getInstance().getParamConfig().setConfig("tzyj_operation_managercenter", "true");
            WinnerApplication.getInstance().getParamConfig().setConfig("tzyj_operation_managercenter_addr", "http://127.0.0.1:" + server.getPort());
            CenterControlPopupAboutHelper.requestPopupData();
            CenterControlPopupAboutPacket packet = new CenterControlPopupAboutPacket("11");
            for (int i = 0; i < 100 && packet.getShowData() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            new CenterControlPopupDialog(Robolectric.setupActivity(Activity.class)).show();
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown instanceof PopupActivity && shown.isShowing());
        } finally {
            server.stop();
        }
    }
}
