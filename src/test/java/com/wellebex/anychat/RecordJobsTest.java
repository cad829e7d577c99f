package com.wellebex.anychat;

import static org.junit.Assert.assertEquals;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The recorded disclosure as the private-fund steps start it (RecordHelper.forward): the notice, the
 * single (AI) recording against the stand-in media server, and the switch to a double recording with an
 * agent; and a login the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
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

    /** A PPT pack: two pages over 3 s of narration, the second from 1 s on. */
    private String pptPack() throws Exception {
        File zip = tmp.newFile("ppt.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        String details = "{\"audio_address\":\"audio.wav\",\"pptlist\":[{\"audio_start\":\"0\",\"audio_end\":\"1\","
                + "\"ppt_address\":\"p1.png\"},{\"audio_start\":\"1\",\"audio_end\":\"3\",\"ppt_address\":\"p2.png\"}]}";
        out.putNextEntry(new ZipEntry("ppt.json"));
        out.write(details.getBytes(StandardCharsets.UTF_8));
        byte[] wav = new byte[44 + 3 * 16000];
        java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes()).putInt(36 + 3 * 16000)
                .put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(3 * 16000);
        out.putNextEntry(new ZipEntry("audio.wav"));
        out.write(wav);
        for (String page : new String[]{"p1.png", "p2.png"}) {
            out.putNextEntry(new ZipEntry(page));
            out.write(new byte[]{1});
        }
        out.close();
        return zip.toURI().toString();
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
        Intent intent = recordIntent("playPPT", "doTTS", "askCommpent");
        intent.putExtra("fileUrl", pptPack());
        final SingleRecordMainActivity record = startSingleRecord(caller, intent);

        // logged in, room entered, robot created, recording started; the PPT pack is fetched and
        // played page by page, then the disclosure is read out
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
        String recorded = new String(Files.readAllBytes(new File(savedUrls.get(0)).toPath()), StandardCharsets.UTF_8);
        assertTrue("both pages went into the recording", recorded.contains("p1.png") && recorded.contains("p2.png"));
    }

    @Test
    public void answerWithoutAFaceInViewFailsTheSingleRecord() throws Exception {
        AnyChatCoreSDK.facesInView = 0;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        final SingleRecordMainActivity record = startSingleRecord(caller, recordIntent("askCommpent"));
        runUntil(() -> {
            View toast = record.findViewById(R.id.answerToastView);
            return toast != null && toast.getVisibility() == View.VISIBLE;
        }, 30);
        AnyChatCoreSDK.speak("是");

        runUntil(() -> ShadowDialog.getLatestDialog() != null, 30);
        String title = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.permission_alert_title)).getText().toString();
        assertTrue(title, title.startsWith("智能单录失败:[AnyChat]") && title.contains("见证视频中没有人像"));
        assertTrue(savedUrls.isEmpty());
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
        // TODO(privatefund): a parameter set by hand (an unreachable media server) instead of one the start serves
        new ParamConfig(RuntimeEnvironment.getApplication()).setConfig(RecordHelper.PARAM_SERVER_IP, "media.example.invalid");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RecordHelper.forwardTest(caller, false);
        RecordTestActivity test = Robolectric.buildActivity(RecordTestActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        test.findViewById(R.id.single).performClick();
        Intent single = shadowOf(test).getNextStartedActivity();
        final SingleRecordMainActivity record = Robolectric.buildActivity(SingleRecordMainActivity.class, single).setup().get();

        runUntil(record::isFinishing, 10);
        assertEquals("[AnyChat]连接断开，请稍后重试！", ShadowToast.getTextOfLatestToast());
        shadowOf(test).receiveResult(single, shadowOf(record).getResultCode(), null);
        assertTrue(test.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(test).getResultCode());
    }
}
