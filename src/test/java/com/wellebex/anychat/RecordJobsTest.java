package com.wellebex.anychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatMediaServer;
import com.soltetra.anychat.main.AnyChatSDK;
import com.wellebex.winner.data.paramconfig.ParamConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The recorded disclosure as the private-fund steps start it (RecordHelper.forward): the notice, the
 * single (AI) recording against the stand-in media server, and the switch to a double recording with an
 * agent; and a login the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    private final ArrayList<String> savedUrls = new ArrayList<>();
    private final ArrayList<byte[]> checkedImages = new ArrayList<>();

    private final RecordHelper.HelperCallback host = new RecordHelper.HelperCallback() {
        @Override
        public void fundOnLineAddVideoWitness(int userId, RecordHelper.FundOnLineAddVideoWitnessCallback callback) {
            callback.onSuccess("7");
        }

        @Override
        public void fundOnLineModVideoWitness(String pos, RecordHelper.FundOnLineAddVideoWitnessCallback callback) {
        }

        @Override
        public void fundOnLineIdentityImageVerificationStateless(byte[] image, RecordHelper.SingleRecordTakePhotoCallBack callback) {
            checkedImages.add(image);
            callback.onSuccess();
        }

        @Override
        public void fundOnLineSaveUrl(String url, String taskId, RecordHelper.SingleRecordTakePhotoCallBack callback) {
            savedUrls.add(taskId);
            callback.onSuccess();
        }
    };

    @Before
    public void setUp() {
        AnyChatMediaServer.reset();
        AnyChatCoreSDK.facesInView = 1;
    }

    @After
    public void tearDown() {
        AnyChatSDK.getInstance().release();
    }

    /** Runs the main looper (5x faster than the wall clock, for the screens' java.util.Timer) until done. */
    private static void runUntil(Callable<Boolean> done, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private Intent recordIntent(String... tasks) {
        Intent intent = new Intent();
        intent.putExtra("ImageNo", "l2");
        intent.putExtra("Client_Id", "c1");
        intent.putExtra("broadcastContent", "风险揭示内容");
        intent.putExtra("QAndA", "[{\"question\":\"您是本人吗\",\"answer\":\"[\\\"是\\\",\\\"是的\\\"]\"}]");
        intent.putExtra("taskList", new ArrayList<>(Arrays.asList(tasks)));
        return intent;
    }

    /** forward → tips → single record; returns the recording screen. */
    private SingleRecordMainActivity startSingleRecord(Activity caller, Intent intent) {
        RecordHelper.forward(caller, 20001, intent, host);
        Intent tips = shadowOf(caller).getNextStartedActivity();
        RecorTipsActivity tipsActivity = Robolectric.buildActivity(RecorTipsActivity.class, tips).setup().get();
        assertEquals(RecordHelper.L2String, ((TextView) tipsActivity.findViewById(R.id.context_str)).getText().toString());
        tipsActivity.findViewById(R.id.text_allow).performClick();
        Intent next = shadowOf(tipsActivity).getNextStartedActivity();
        assertEquals(SingleRecordMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SingleRecordMainActivity.class, next).setup().get();
    }

    @Test
    public void singleRecordReadsTheDisclosureAsksAndUploads() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final SingleRecordMainActivity record = startSingleRecord(caller, recordIntent("doTTS", "askCommpent"));

        // logged in, room entered, robot created, recording started; the disclosure is read out
        runUntil(() -> "风险揭示内容".equals(((TextView) record.findViewById(R.id.risk_disclosure)).getText().toString()), 20);
        // the question: the user answers once the robot listens
        runUntil(() -> {
            View toast = record.findViewById(R.id.answerToastView);
            return toast != null && toast.getVisibility() == View.VISIBLE;
        }, 30);
        assertEquals("您是本人吗", ((TextView) record.findViewById(R.id.video_verify_tts_content)).getText().toString());
        AnyChatCoreSDK.speak("是的");

        runUntil(record::isFinishing, 30);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertEquals("1", shadowOf(record).getResultIntent().getStringExtra("video_type"));
        assertEquals(1, savedUrls.size());
        assertTrue(savedUrls.get(0).endsWith("-c1-l2.mp4"));
        assertTrue("the snapshot went to the identity check", checkedImages.size() >= 1);
    }

    @Test
    public void failedSingleRecordGoesOnToAnAgent() throws Exception {
        AnyChatMediaServer.addQueue("133343609", "双录", "838916863", "见证", "视频见证");
        Intent intent = recordIntent("playPPT");
        intent.putExtra("fileUrl", "file:///nonexistent/ppt.zip");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final SingleRecordMainActivity record = startSingleRecord(caller, intent);

        runUntil(() -> ShadowDialog.getLatestDialog() != null, 20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.permission_alert_title)).getText().toString().contains("资源下载失败"));
        dialog.findViewById(R.id.permission_alert_allow).performClick();

        Intent doubleIntent = shadowOf(record).getNextStartedActivity();
        assertEquals(DoubleRecordMainActivity.class.getName(), doubleIntent.getComponent().getClassName());
        final DoubleRecordMainActivity queueing = Robolectric.buildActivity(DoubleRecordMainActivity.class, doubleIntent).setup().get();
        runUntil(() -> "您当前排在第1位".equals(ShadowToast.getTextOfLatestToast()), 10);

        assertTrue(AnyChatMediaServer.agentServe("838916863", 20001));
        runUntil(() -> shadowOf(queueing).peekNextStartedActivity() != null, 10);
        Intent call = shadowOf(queueing).getNextStartedActivity();
        assertEquals(20001, call.getIntExtra("userId", -1));
        AnyChatAssistedServiceActivity service = Robolectric.buildActivity(AnyChatAssistedServiceActivity.class, call).setup().get();

        AnyChatMediaServer.agentSend("{\"code\":8,\"msg\":\"请确认风险揭示\"}");
        runUntil(() -> "请确认风险揭示".equals(((TextView) service.findViewById(R.id.contxt_str)).getText().toString()), 10);
        AnyChatMediaServer.agentSend("{\"code\":3}");
        runUntil(service::isFinishing, 10);
        assertEquals(Activity.RESULT_OK, shadowOf(service).getResultCode());

        shadowOf(queueing).receiveResult(call, Activity.RESULT_OK, shadowOf(service).getResultIntent());
        assertTrue(queueing.isFinishing());
        shadowOf(record).receiveResult(doubleIntent, Activity.RESULT_OK, shadowOf(queueing).getResultIntent());
        assertTrue(record.isFinishing());
        assertEquals("2", shadowOf(record).getResultIntent().getStringExtra("video_type"));
    }

    @Test
    public void refusedLoginShowsItsMessage() throws Exception {
        new ParamConfig(RuntimeEnvironment.getApplication()).setConfig(RecordHelper.PARAM_SERVER_IP, "media.example.invalid");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final SingleRecordMainActivity record = startSingleRecord(caller, recordIntent("doTTS"));
        runUntil(record::isFinishing, 10);
        assertEquals("[AnyChat]连接断开，请稍后重试！", ShadowToast.getTextOfLatestToast());
        assertNotNull(record);
    }
}
