package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.service.AppUpgradeService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Settings → check update: a newer version is offered and its package downloaded; a package that is not signed
 * by the app's own key, like the stand-in's unsigned one, is not handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class AppUpgradeTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void newerVersionIsDownloadedAndAnUnsignedOneNotInstalled() throws Exception {
        // the broker's parameters ask for a newer version
        stubs.broker.setParameter("c_update_sug_ver", "6.4.1.3");
        stubs.broker.setParameter("c_update_force_ver", "6.4.1.0");
        // the splash offers it first: the user goes on, and upgrades from the settings
        stubs.launch();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        UserSetActivity page = Robolectric.setupActivity(UserSetActivity.class);
        Preference update = page.findPreference("pref_update_key");
        update.getOnPreferenceClickListener().onPreferenceClick(update);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();

        Intent start = shadowOf(page).getNextStartedService();
        while (start != null && !AppUpgradeService.class.getName().equals(start.getComponent().getClassName())) {
            // the services that the start began (analytics)
            start = shadowOf(page).getNextStartedService();
        }
        assertEquals(AppUpgradeService.class.getName(), start.getComponent().getClassName());
        while (shadowOf(WinnerApplication.getInstance()).getNextStartedActivity() != null) {
            // the pages that the start opened
        }
        AppUpgradeService service = Robolectric.buildService(AppUpgradeService.class, start).create().startCommand(0, 1).get();
        File dir = new File(page.getExternalFilesDir(null), AppUpgradeService.UPGRADE_DIR_NAME);
        assertTrue(waitFor(() -> {
            File[] files = dir.listFiles();
            return files != null && files.length == 1 && service.isValidApk(files[0].getPath());
        }));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(WinnerApplication.getInstance()).getNextStartedActivity());
    }
}
