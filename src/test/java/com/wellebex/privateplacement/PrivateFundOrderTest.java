/*
 * Drives a bound investor's private-fund orders through Robolectric, from the order list to
 * whatever step each order needs next. PrivateFundUser opens the list, picks an order by position,
 * taps the next-step button and passes the liveness check, and each test then follows the screens
 * that step starts. Screens started for a result are captured as intents and built by hand, and
 * their results are handed back with receiveResult from the innermost screen outwards. Assertions
 * read the screens and also what the PrivateFundCentre and SigningService behind app.http
 * received. The recorder and media-server state is static, so releaseTheRecorder resets it after
 * each test.
 */
package com.wellebex.privateplacement;

import static com.wellebex.privateplacement.PrivateFundUser.shot;
import static com.wellebex.privateplacement.PrivateFundUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitator.signstandardsdk.ui.activity.RiskRevealSignActivity;
import com.mitator.signstandardsdk.ui.activity.web.ContractPreviewActivity;
import com.mitator.signstandardsdk.ui.activity.web.FileSignActivity;
import com.mitator.signstandardsdk.ui.activity.web.RiskRevealReadActivity;
import com.mitator.signstandardsdk.ui.activity.web.SaleServiceAgreementActivity;
import com.mitator.signstandardsdk.ui.activity.BlankActivity;
import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatMediaServer;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.wellebex.anychat.AnyChatAssistedServiceActivity;
import com.wellebex.anychat.DoubleRecordMainActivity;
import com.wellebex.anychat.RecorTipsActivity;
import com.wellebex.anychat.SingleRecordMainActivity;
import com.wellebex.privateplacement.instruction.TransitionUIActivity;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.http.PrivateFundCentre;
import stubs.http.SigningService;

/**
 * The orders of a bound investor from Mine's 私募交易: the list and an order's detail, and the next step the order
 * needs (after the liveness check): payment, e-sign, recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateFundOrderTest {
    /**
     * startedForResult takes the started activity's class name as a string, so the bank card
     * screen's name is kept here for the three tests that wait for it.
     */
    private static final String SelectBankCardActivityName = "com.wellebex.privateplacement.bankcard.SelectBankCardActivity";
    /**
     * The rule supplies the application and app.http, whose services each test reads back to check
     * what the app sent.
     */
    @Rule
    public StubApp app = new StubApp();

    /**
     * Position 3 of the list is the order shown as 待付款; paying it must set that order's status on
     * the centre to "24", record the amount, and leave the detail showing 待确认.
     */
    @Test
    public void paysAnOrderWithTheChosenCardAndTheOrderMovesOn() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        Activity list = user.orders();
        shot(list, "orders");
        assertTrue(texts(list).toString(), texts(list).contains("稳健一号私募基金"));
        Activity detail = PrivateFundUser.open(list, 3);
        shot(detail, "order-detail");
        assertTrue(texts(detail).toString(), texts(detail).contains("价值四号私募基金") && texts(detail).contains("待付款"));

        detail.findViewById(R.id.instruction_details_next_step).performClick();
        PrivateFundUser.passLiveness(detail);
        // The bank card screen is started for a result, so it is captured as an intent and built
        // by hand; its result code is handed back to the detail after the success dialog is
        // dismissed.
        Intent payment = PrivateFundUser.startedForResult(detail, SelectBankCardActivityName);
        Activity pay = PrivateFundUser.build(payment);
        pay.findViewById(R.id.bank_card).performClick();
        StubApp.idle();
        // The card choice opens as a dialog, so its list is found in the latest dialog's window,
        // and clicking child 0 picks the first card.
        ListView cards = StubApp.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        shot(pay, "pay");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps within 800 ms of the last are dropped
        pay.findViewById(R.id.confirm).performClick();
        PrivateFundCentre centre = app.http.service(PrivateFundCentre.class);
        // Both conditions are needed: the status can change before the success dialog shows, and
        // the message-view check tells that dialog apart from the card picker, which is the latest
        // dialog until then.
        PrivateFundUser.runUntil(() -> "24".equals(centre.orderStatus("O1004")) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message) != null, 20);

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("信息提交成功，请留意审核进度", ((android.widget.TextView) done.findViewById(R.id.private_placement_alert_message)).getText().toString());
        // The centre's first application carries the paid amount as a two-decimal string.
        assertEquals("1212000.00", centre.applications().getJSONObject(0).getString("balance"));
        // back on the detail, the order waits for the fund's confirmation
        done.findViewById(R.id.private_placement_alert_button).performClick();
        // Results do not pass by themselves between hand-built activities, so the pay screen's
        // code is given to the detail, and settle lets the detail act on it before its texts are
        // read.
        shadowOf(detail).receiveResult(payment, shadowOf(pay).getResultCode(), null);
        StubApp.settle();
        shot(detail, "order-paid");
        assertTrue(texts(detail).toString(), texts(detail).contains("待确认"));
    }

    @Test
    public void signsTheOrderInESignAndTheOrderMovesOnToItsRecording() throws Exception {
        // Camera, microphone and storage are granted before any screen starts, because this flow
        // ends on the recording's tips screen.
        grantCameraAndMicrophone();
        PrivateFundUser user = new PrivateFundUser(app);
        Activity detail = PrivateFundUser.open(user.orders(), 1);
        detail.findViewById(R.id.instruction_details_next_step).performClick();
        PrivateFundUser.passLiveness(detail);

        // the order's e-sign: the sale service agreement, then the risk disclosure, each read for 15 s
        PrivateFundUser.started(TransitionUIActivity.class);
        PrivateFundUser.started(BlankActivity.class);
        Activity agreement = PrivateFundUser.started(SaleServiceAgreementActivity.class);
        // Sixteen seconds covers the 15 s reading time with one second to spare; tapping BtnSign
        // earlier would come before the reading time has run out.
        PrivateFundUser.wait(16);
        shot(agreement, "sign-agreement");
        agreement.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        Activity disclosure = PrivateFundUser.started(RiskRevealReadActivity.class);
        PrivateFundUser.wait(16);
        disclosure.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        // the investor confirms each line of the disclosure by sliding it, then signs
        Activity declaration = PrivateFundUser.started(RiskRevealSignActivity.class);
        RecyclerView lines = declaration.findViewById(com.mitator.signstandardsdk.R.id.recycler_view);
        // The loop counts rows from the adapter but takes them from the list's laid-out children,
        // so every row must be on screen for its cover to be slid.
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            slide(lines.getChildAt(i).findViewById(com.mitator.signstandardsdk.R.id.ViewCover));
        }
        shot(declaration, "sign-declaration");
        declaration.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        // signOnPanel signs on the SDK's signature panel, which opens after BtnSign on the
        // declaration and on the contract.
        PrivateFundUser.signOnPanel();
        // then the contract
        PrivateFundUser.started(BlankActivity.class);
        Activity contract = PrivateFundUser.started(ContractPreviewActivity.class);
        PrivateFundUser.wait(16);
        shot(contract, "sign-contract");
        // the contract is shown by the PDF viewer page from the e-sign service's file (no web page draws here)
        assertTrue(shadowOf((WebView) contract.findViewById(com.mitator.signstandardsdk.R.id.webView)).getLastLoadedUrl().contains("TTD-1001-contract.pdf"));
        contract.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        PrivateFundUser.signOnPanel();

        // both signed files are saved to the CRM, and the order's next step, its recording, begins
        Activity tips = PrivateFundUser.started(RecorTipsActivity.class);
        shot(tips, "record-tips");
        // The centre must hold two signed files and the signing service's TTD-1001 order must be
        // at state 10004 by the time the tips screen opens.
        assertEquals(2, app.http.service(PrivateFundCentre.class).signedFiles().size());
        assertEquals(10004, app.http.service(SigningService.class).order("TTD-1001").getIntValue("state"));
        assertTrue(texts(tips).toString(), texts(tips).contains("同意并开始"));
    }

    /**
     * Position 4 is an order whose next step is one file to sign; once it is signed, the bank card
     * screen opens and the signing service holds investorState "2" for FILE-2001.
     */
    @Test
    public void signsTheFileAnOrderNeedsAndTheOrderMovesOnToPayment() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        Activity detail = PrivateFundUser.open(user.orders(), 4);
        detail.findViewById(R.id.instruction_details_next_step).performClick();
        PrivateFundUser.passLiveness(detail);
        PrivateFundUser.started(TransitionUIActivity.class);
        PrivateFundUser.started(BlankActivity.class);
        Activity file = PrivateFundUser.started(FileSignActivity.class);
        PrivateFundUser.wait(16);
        shot(file, "sign-file");
        assertTrue(shadowOf((WebView) file.findViewById(com.mitator.signstandardsdk.R.id.webView)).getLastLoadedUrl().contains("FILE-2001.pdf"));
        file.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        PrivateFundUser.signOnPanel();

        // Here the class itself is passed, because started takes a class while startedForResult
        // takes a name.
        PrivateFundUser.started(com.wellebex.privateplacement.bankcard.SelectBankCardActivity.class);
        assertEquals("2", app.http.service(SigningService.class).file("FILE-2001").getString("investorState"));
    }

    /** The order's recording (single, by the AI): the notice, the recording's question answered, the video kept. */
    private RecorTipsActivity recording(Activity detail, Intent[] started) throws Exception {
        // The two captured intents go back through the array so that callers can return results
        // along the same chain: started[0] runs from the detail to the tips, and started[1] from
        // the tips to the single recording.
        detail.findViewById(R.id.instruction_details_next_step).performClick();
        PrivateFundUser.passLiveness(detail);
        started[0] = PrivateFundUser.startedForResult(detail, RecorTipsActivity.class.getName());
        RecorTipsActivity tips = PrivateFundUser.build(started[0]);
        shot(tips, "record-tips");
        // Tapping the tips screen's allow control (the screen shown reading 同意并开始) starts the
        // single recording for a result.
        tips.findViewById(com.wellebex.anychat.R.id.text_allow).performClick();
        started[1] = PrivateFundUser.startedForResult(tips, SingleRecordMainActivity.class.getName());
        return tips;
    }

    /** The recording's question waits for the answer. */
    private static boolean asking(Activity record) {
        // The answer view may be missing from the current layout, so a null view counts as not
        // asking; the result is true only while the answer prompt is visible.
        View answer = record.findViewById(com.wellebex.anychat.R.id.answerToastView);
        return answer != null && answer.getVisibility() == View.VISIBLE;
    }

    /**
     * Order position 2 goes to an AI-led single recording; after the spoken answer the recording
     * finishes and the centre records video type "1" for O1003.
     */
    @Test
    public void recordsTheOrdersDisclosureAloneAndTheOrderMovesOnToPayment() throws Exception {
        grantCameraAndMicrophone();
        PrivateFundUser user = new PrivateFundUser(app);
        Activity detail = PrivateFundUser.open(user.orders(), 2);
        // The two slots are filled by recording() and used afterwards to hand the results back.
        Intent[] started = new Intent[2];
        RecorTipsActivity tips = recording(detail, started);
        SingleRecordMainActivity record = PrivateFundUser.build(started[1]);
        // the AI reads the disclosure, then asks its question; the investor answers
        PrivateFundUser.runUntil(() -> asking(record), 60);
        shot(record, "record-single");
        assertEquals("您是否已知晓本产品的风险并自愿购买？", ((TextView) record.findViewById(com.wellebex.anychat.R.id.video_verify_tts_content)).getText().toString());
        // Before the answer is spoken, the test checks that the recording has opened the SDK's
        // first microphone.
        AnyChatMicrophone microphone = AnyChatSDK.getInstance().getMicrophones().get(0);
        assertTrue("the recording's microphone is open", microphone.getMicrophoneState(microphone.getDeviceName()));
        AnyChatCoreSDK.speak("是的");
        PrivateFundUser.runUntil(record::isFinishing, 60);

        // Results go back innermost first: recording to tips, then tips to detail, so that the
        // tips screen has its result before it reports to the detail.
        shadowOf(tips).receiveResult(started[1], shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        shadowOf(detail).receiveResult(started[0], shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        // the recording is the order's step: next comes its payment
        PrivateFundUser.startedForResult(detail, SelectBankCardActivityName);
        // The same order gets video type "2" when an agent leads the recording, as the next test
        // checks.
        assertEquals("1", app.http.service(PrivateFundCentre.class).videoType("O1003"));
    }

    @Test
    public void aRecordingWithoutTheInvestorsFaceGoesOnWithAnAgent() throws Exception {
        grantCameraAndMicrophone();
        AnyChatCoreSDK.facesInView = 0; // the camera sees nobody
        // the media server's agent queue, as its operators set it up
        AnyChatMediaServer.addQueue("133343609", "双录", "838916863", "见证", "视频见证");
        PrivateFundUser user = new PrivateFundUser(app);
        Activity detail = PrivateFundUser.open(user.orders(), 2);
        Intent[] started = new Intent[2];
        RecorTipsActivity tips = recording(detail, started);
        SingleRecordMainActivity single = PrivateFundUser.build(started[1]);
        PrivateFundUser.runUntil(() -> asking(single), 60);
        AnyChatCoreSDK.speak("是的");
        // With no face in view, the single recording ends in a dialog, and its allow button leads
        // on to the double recording.
        PrivateFundUser.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 60);
        Dialog failed = ShadowDialog.getLatestDialog();
        shot(failed.getWindow().getDecorView(), "record-single-failed");
        failed.findViewById(com.wellebex.anychat.R.id.permission_alert_allow).performClick();

        // 进入双录: in the agents' queue until one serves, then the agent leads the recording
        Intent queue = PrivateFundUser.startedForResult(single, DoubleRecordMainActivity.class.getName());
        DoubleRecordMainActivity waiting = PrivateFundUser.build(queue);
        // The queue toast must read 第1位, since this user is the only one queued.
        PrivateFundUser.runUntil(() -> "您当前排在第1位".equals(ShadowToast.getTextOfLatestToast()), 20);
        // The test goes on only if the agent's pick-up of the queued user reports success.
        assertTrue(AnyChatMediaServer.agentServe("838916863", 20001));
        Intent call = PrivateFundUser.startedForResult(waiting, AnyChatAssistedServiceActivity.class.getName());
        AnyChatAssistedServiceActivity service = PrivateFundUser.build(call);
        // After the code 8 message its text shows in contxt_str, and the code 3 message then
        // finishes the service screen.
        AnyChatMediaServer.agentSend("{\"code\":8,\"msg\":\"请确认您已知晓产品风险\"}");
        PrivateFundUser.runUntil(() -> "请确认您已知晓产品风险".equals(((TextView) service.findViewById(com.wellebex.anychat.R.id.contxt_str)).getText().toString()), 20);
        shot(service, "record-double");
        AnyChatMediaServer.agentSend("{\"code\":3}");
        PrivateFundUser.runUntil(service::isFinishing, 20);

        // Four results are handed back innermost first, from the agent call to the queue, then to
        // the single recording, the tips and the detail.
        shadowOf(waiting).receiveResult(call, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
        shadowOf(single).receiveResult(queue, shadowOf(waiting).getResultCode(), shadowOf(waiting).getResultIntent());
        shadowOf(tips).receiveResult(started[1], shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        shadowOf(detail).receiveResult(started[0], shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        PrivateFundUser.startedForResult(detail, SelectBankCardActivityName);
        assertEquals("2", app.http.service(PrivateFundCentre.class).videoType("O1003"));
    }

    /**
     * The SDK singleton, the media server's queues and facesInView are static and outlive a test,
     * so they are reset here, and facesInView goes back to 1 after the agent test set it to 0.
     */
    @After
    public void releaseTheRecorder() {
        AnyChatSDK.getInstance().release();
        AnyChatMediaServer.reset();
        AnyChatCoreSDK.facesInView = 1;
    }

    private static void grantCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A finger's slide from the left edge across the line. */
    private static void slide(View cover) {
        // All three events share one timestamp; DOWN is at x=1 on the left edge, while MOVE and UP
        // are at x=5000, far past the 360dp screen, all at y=10, and idle lets the cover's
        // handlers run.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            cover.dispatchTouchEvent(MotionEvent.obtain(now, now, action, action == MotionEvent.ACTION_DOWN ? 1 : 5000, 10, 0));
        }
        StubApp.idle();
    }
}
