package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.wellebex.hybrid.HybridViewTest;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubs.http.LightGateway;

/**
 * The light framework's services that the main screen starts over the gateways of the served parameters:
 * the release check of the deploy gateway, and the log task of the log gateway, whose hour of logs is zipped,
 * listed and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightGatewayTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void newLightProcess() throws Exception {
        LightProcess.reset();
    }

    @Test
    public void mainScreenChecksTheReleaseAndUploadsTheLogsTheServerAsks() throws Exception {
        LightGateway gateway = stubs.http.service(LightGateway.class);
        gateway.setRelease("6.5.0", 2, "修复若干问题");
        HsMainActivity main = stubs.start();

        // a newer release than the app's 6.4.1.2, not forced: the app offers it
        assertTrue(StubTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", String.valueOf(((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(offer)).getTitle()));
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("修复若干问题"));
        assertEquals("暂不更新", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        HybridViewTest.draw(offer.getWindow().getDecorView(), "release-offer");
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // the log task of the last hour: this hour's log of the light framework, zipped, listed and uploaded
        // three requests one after another (task, list, file): a loaded machine takes a while
        for (int i = 0; i < 3 && !StubTestSupport.waitFor(() -> !gateway.logFiles.isEmpty()); i++) {
        }
        assertTrue(!gateway.logFiles.isEmpty());
        Date now = new Date();
        File log = new File(main.getFilesDir(), "logs/file/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now)
                + "/" + new SimpleDateFormat("HH", Locale.US).format(now) + ".log");
        assertTrue(log.getPath(), log.isFile());
        Map.Entry<Long, String> uploaded = gateway.logFiles.entrySet().iterator().next();
        assertEquals(log.getName() + ".zip", uploaded.getValue());
        assertEquals(String.valueOf(uploaded.getKey()), gateway.logLists.get(1L).getJSONArray("appLogFiles").getJSONObject(0).getString("id"));
    }

    @Test
    public void releaseTwoMinorVersionsAheadIsForced() throws Exception {
        stubs.http.service(LightGateway.class).setRelease("6.7.0", 3, "新增期权交易");
        stubs.start();
        // 6.7.0 over the app's 6.4.1.2, forced: the app asks for the update, with no way on
        assertTrue(StubTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本过低", String.valueOf(((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(offer)).getTitle()));
        assertEquals("立即更新", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("新增期权交易"));
        HybridViewTest.draw(offer.getWindow().getDecorView(), "release-forced");
    }
}
