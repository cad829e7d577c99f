/*
 * Drives the private fund account screens under Robolectric against a stub HTTP centre owned by
 * the StubApp rule. The flows covered are binding with a texted code, opening an account through a
 * branch search, the refused ID card scan, the two qualification paths and the bank card list.
 * Most tests create a helper user on the rule's app and step through activities that the helper
 * builds from the intents the previous page started. Where a page answers from a network thread,
 * the test polls with waitFor or runUntil. Static state touched by reflection is drained, cleared
 * or put back, so that a later test in the same run starts the same way.
 */
package com.wellebex.privateplacement;

import static com.wellebex.privateplacement.PrivateFundUser.shot;
import static com.wellebex.privateplacement.PrivateFundUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.privateplacement.bankcard.BankCardManagerActivity;
import com.wellebex.privateplacement.bankcard.SingleBankCardManagerActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorCertificateActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorCommitmentActivity;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.openaccount.PortraitScanActivity;
import com.wellebex.privateplacement.openaccount.PrivatePlacementOpenAccountActivity;
import com.wellebex.privateplacement.openaccount.PrivatePlacementSearchDepartmentActivity;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.http.PrivateFundCentre;

/** The investor's unified account from the Mine page: binding it, opening one, the qualification and the bank cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateFundAccountTest {
    /**
     * A fresh stub app and HTTP services for each test; app.http.service reads back what the stub
     * centre recorded.
     */
    @Rule
    public StubApp app = new StubApp();

    @Test
    public void bindsTheUnifiedAccountWithTheSmsCodeThenSeesItsOrders() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        Activity binding = user.bindingPage();
        shot(binding, "binding");
        // Submitting the empty form must stop at its first check, the missing name, before any
        // request is sent.
        binding.findViewById(R.id.private_placement_binding).performClick();
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) binding.findViewById(R.id.private_placement_user)).setText("张三");
        ((TextView) binding.findViewById(R.id.private_placement_sfz)).setText(PrivateFundUser.ID_NO);
        // Asking for the code makes the centre store one for this client. The request runs off the
        // main thread, so the test polls until the code exists.
        binding.findViewById(R.id.private_placement_get_code).performClick();
        PrivateFundCentre centre = app.http.service(PrivateFundCentre.class);
        assertTrue(StubTestSupport.waitFor(() -> centre.lastCode(user.clientId()) != null));
        ((TextView) binding.findViewById(R.id.private_placement_code)).setText(centre.lastCode(user.clientId()) + "9");
        binding.findViewById(R.id.private_placement_binding).performClick();
        assertTrue(StubTestSupport.waitFor(() -> "[UIC]绑定失败".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) binding.findViewById(R.id.private_placement_code)).setText(centre.lastCode(user.clientId()));
        binding.findViewById(R.id.private_placement_binding).performClick();
        // A successful bind finishes the page, and the toast is read only after that.
        assertTrue(StubTestSupport.waitFor(binding::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // bound, 私募交易 lists the investor's orders
        user.tap(com.wellebex.winner.R.id.private_fund_trade);
        Activity orders = PrivateFundUser.started(com.wellebex.privateplacement.instruction.InstructionListActivity.class);
        ListView list = orders.findViewById(R.id.list_view);
        // The adapter is set only when the answer arrives, hence the null check. The stub centre
        // holds five open orders for this investor.
        assertTrue(StubTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
        shot(orders, "orders");
        assertTrue(texts(orders).toString(), texts(orders).contains("稳健一号私募基金"));
        // 审核查询: every order of the investor, the completed one too
        orders.findViewById(R.id.activity_instruction_list_title_audit_query).performClick();
        Activity audit = PrivateFundUser.started(com.wellebex.privateplacement.instruction.InstructionAuditQueryActivity.class);
        ListView all = audit.findViewById(R.id.list_view);
        // Six rows against the order list's five: the audit list shows the completed order too.
        assertTrue(StubTestSupport.waitFor(() -> all.getAdapter().getCount() == 6));
        shot(audit, "audit-query");
        assertTrue(texts(audit).toString(), texts(audit).contains("成长二号私募基金"));
    }

    @Test
    public void opensAnAccountFromTheBindingPage() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        Activity binding = user.bindingPage();
        binding.findViewById(R.id.private_placement_binding_open_account).performClick();
        // startedForResult returns the intent the binding page started for that class, and build
        // creates the form from it, so the form sees the same extras.
        Intent opening = PrivateFundUser.startedForResult(binding, PrivatePlacementOpenAccountActivity.class.getName());
        Activity form = PrivateFundUser.build(opening);
        form.findViewById(R.id.private_placement_open_account_submit).performClick();
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.private_placement_open_account_user_name)).setText("李四");
        ((TextView) form.findViewById(R.id.private_placement_open_account_id_number)).setText("110101198505051234");
        ((TextView) form.findViewById(R.id.private_begin_date)).setText("20200101");
        ((TextView) form.findViewById(R.id.private_end_date)).setText("20300101");
        ((TextView) form.findViewById(R.id.private_placement_open_account_mail)).setText("li_si@example.com"); // a valid mail with "_"
        // The branch is chosen on a separate search screen, which is started for a result.
        form.findViewById(R.id.private_placement_open_account_sales_department).performClick();
        Intent search = PrivateFundUser.startedForResult(form, PrivatePlacementSearchDepartmentActivity.class.getName());
        Activity departments = PrivateFundUser.build(search);
        ListView branches = departments.findViewById(R.id.list_view);
        // The stub centre offers three branches, and typing the city narrows the list to one.
        assertTrue(StubTestSupport.waitFor(() -> branches.getAdapter().getCount() == 3));
        ((TextView) departments.findViewById(R.id.search_edit)).setText("北京");
        assertTrue(StubTestSupport.waitFor(() -> branches.getAdapter().getCount() == 1));
        branches.performItemClick(null, 0, 0);
        // A result from an activity built on its own is not delivered to its caller, so the search
        // screen's result intent is handed to the form by hand.
        shadowOf(form).receiveResult(search, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        shot(form, "open-account");
        assertEquals("北京营业部", ((TextView) form.findViewById(R.id.private_placement_open_account_sales_department)).getText().toString());

        form.findViewById(R.id.private_placement_open_account_submit).performClick();
        // With every field and a branch set, submitting passes validation, and on success the form
        // finishes.
        assertTrue(StubTestSupport.waitFor(form::isFinishing));
        assertEquals("账户开户成功", ShadowToast.getTextOfLatestToast());
        // The centre's binding list for this client must start with the name typed into the form.
        assertEquals("李四", app.http.service(PrivateFundCentre.class).bindings(user.clientId()).getJSONObject(0).getString("client_name"));
    }

    @Test
    public void theIdCardScanOfTheOpeningIsRefusedWithoutTheRecognisersLicence() throws Exception {
        // Granting the camera and storage permissions up front keeps the scan screen from stopping
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivateFundUser user = new PrivateFundUser(app);
        Activity binding = user.bindingPage();
        binding.findViewById(R.id.private_placement_binding_open_account).performClick();
        Activity form = PrivateFundUser.build(PrivateFundUser.startedForResult(binding, PrivatePlacementOpenAccountActivity.class.getName()));
        form.findViewById(R.id.get_image).performClick();
        Intent scanning = PrivateFundUser.startedForResult(form, PortraitScanActivity.class.getName());
        PortraitScanActivity scan = PrivateFundUser.build(scanning);
        // Without a valid licence, the scan screen finishes during its own start. Its result code
        // and intent are then passed back to the form, which shows the refusal.
        assertTrue(scan.isFinishing());
        shadowOf(form).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("授权文件不合法", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrivateFundQualificationGoesThroughTheCommitmentToItsProof() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PrivateFundUser user = new PrivateFundUser(app);
        user.bindAs("王五", "110101197707071234"); // evaluated, not yet a qualified investor
        user.tap(com.wellebex.winner.R.id.my_icon_qualified_investor_certification);
        QualifiedInvestorActivity qualification = PrivateFundUser.started(QualifiedInvestorActivity.class);
        shot(qualification, "qualification");
        // The newly bound investor starts out not recognised.
        assertEquals("未认定", ((TextView) qualification.findViewById(R.id.tv_certification_b)).getText().toString());

        // a private fund's qualification is not self-declared: its commitment, then the proof
        qualification.findViewById(R.id.investor_btn_b).performClick();
        QualifiedInvestorCommitmentActivity commitment = PrivateFundUser.started(QualifiedInvestorCommitmentActivity.class);
        WebView page = commitment.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The commitment page must come from the stub server's port. The same address fetched by
        // POST must contain 合格投资者, which shows the content served is the commitment.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + app.http.getPort() + "/"));
        assertTrue(StubTestSupport.post(url, "").contains("合格投资者"));
        CheckedTextView agree = commitment.findViewById(R.id.private_placement_qualified_investor_commitment_above_agreement);
        // The agreement has to be ticked before the agree button leads on. Here it opens the proof
        // page for a result.
        agree.performClick();
        commitment.findViewById(R.id.private_placement_qualified_investor_commitment_agree_agreement).performClick();
        Intent proofPage = PrivateFundUser.startedForResult(commitment, QualifiedInvestorCertificateActivity.class.getName());
        QualifiedInvestorCertificateActivity proof = PrivateFundUser.build(proofPage);
        // 下一步 stays disabled until at least one photo has been added.
        assertFalse("下一步 before a photo", proof.findViewById(R.id.next_step).isEnabled());
        shot(proof, "qualification-proof-no-photo");
        proof.findViewById(R.id.photo_uploading_of_supporting_materials).performClick();
        // the camera app takes the picture of the proof into the file it is given
        Intent camera = PrivateFundUser.startedForResult(proof, android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera intent's EXTRA_OUTPUT uri names the file the page expects, and its last path
        // segment is that file's name.
        String name = ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        for (java.io.File dir : new java.io.File[]{RuntimeEnvironment.getApplication().getExternalFilesDir(null), RuntimeEnvironment.getApplication().getCacheDir()}) {
            if (new java.io.File(dir, "camera_photos").isDirectory()) {
                java.nio.file.Files.write(new java.io.File(dir, "camera_photos/" + name).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
        }
        // The data intent is null, so the page has to find the picture in its own output file
        // rather than in the result.
        shadowOf(proof).receiveResult(camera, Activity.RESULT_OK, null);
        StubApp.settle();
        shot(proof, "qualification-proof");
        assertEquals(1, ((android.widget.GridView) proof.findViewById(R.id.photos)).getAdapter().getCount());
        // With one photo in the grid, 下一步 is enabled.
        assertTrue(proof.findViewById(R.id.next_step).isEnabled());
        // 下一步 merges the pictures into one PDF to upload (android.graphics.pdf, which Robolectric can't write)
        proof.findViewById(R.id.next_step).performClick();
        assertTrue(StubApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在上传"));
        // the merge runs on PdfHelper's one worker: it ends (in Robolectric's PdfDocument error) within this test, not in the next one's start
        ((java.util.concurrent.ExecutorService) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.wellebex.privateplacement.investor.PdfHelper.class, "sExecutorService")).submit(() -> { }).get(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void theProofPageTurnedWhileTheCameraIsOpenDoesNotOpenItAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The proof page is built alone, with no binding or earlier pages.
        org.robolectric.android.controller.ActivityController<QualifiedInvestorCertificateActivity> proof =
                org.robolectric.Robolectric.buildActivity(QualifiedInvestorCertificateActivity.class).setup();
        proof.get().findViewById(R.id.photo_uploading_of_supporting_materials).performClick();
        // Taking the camera intent here leaves only intents started after the recreation for the
        // check below.
        PrivateFundUser.startedForResult(proof.get(), android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // recreate destroys the activity and builds a new one from its saved state, as a turn of
        // the screen would.
        proof.recreate();
        StubApp.settle();
        // The recreated page must not start the camera a second time.
        assertNull(shadowOf(proof.get()).getNextStartedActivityForResult());
        // FileProvider keeps this test's folders for the next test's camera
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    @Test
    public void theSelfDeclaredQualificationWaitsForTheCommitmentTick() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bindAs("王五", "110101197707071234");
        user.tap(com.wellebex.winner.R.id.my_icon_qualified_investor_certification);
        QualifiedInvestorActivity qualification = PrivateFundUser.started(QualifiedInvestorActivity.class);
        // The self-declared path: after its commitment it leads to a request screen rather than to
        // the proof page.
        qualification.findViewById(R.id.investor_btn_a).performClick();
        QualifiedInvestorCommitmentActivity commitment = PrivateFundUser.started(QualifiedInvestorCommitmentActivity.class);
        ((CheckedTextView) commitment.findViewById(R.id.private_placement_qualified_investor_commitment_above_agreement)).performClick();
        commitment.findViewById(R.id.private_placement_qualified_investor_commitment_agree_agreement).performClick();
        Activity request = PrivateFundUser.started(com.wellebex.privateplacement.investor.QualifiedInvestorRequestActivity.class);
        View apply = request.findViewById(R.id.request);
        // 申请 stays unclickable until the confirm box is ticked.
        assertFalse("申请 before the commitment is ticked", apply.isClickable());
        ((android.widget.CheckBox) request.findViewById(R.id.confirm)).setChecked(true);
        assertTrue(apply.isClickable());
        apply.performClick();
        PrivateFundCentre centre = app.http.service(PrivateFundCentre.class);
        // runUntil waits, with 20 as its limit, until the centre holds "2" as this client's
        // qualification and the dialog shows its message. Checking only one of the two could race
        // the other.
        PrivateFundUser.runUntil(() -> "2".equals(centre.qualification(user.clientId())) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message) != null, 20);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message);
        assertEquals("申请成功！现在您可以购买私募资产管理计划了", message.getText().toString());
    }

    @Test
    public void theRequestScreensCommitmentKeepsTheApplicationType() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bindAs("王五", "110101197707071234");
        user.tap(com.wellebex.winner.R.id.my_icon_qualified_investor_certification);
        PrivateFundUser.started(QualifiedInvestorActivity.class).findViewById(R.id.investor_btn_a).performClick();
        QualifiedInvestorCommitmentActivity commitment = PrivateFundUser.started(QualifiedInvestorCommitmentActivity.class);
        ((CheckedTextView) commitment.findViewById(R.id.private_placement_qualified_investor_commitment_above_agreement)).performClick();
        commitment.findViewById(R.id.private_placement_qualified_investor_commitment_agree_agreement).performClick();
        Activity request = PrivateFundUser.started(com.wellebex.privateplacement.investor.QualifiedInvestorRequestActivity.class);
        // The request screen's type text is kept, to be compared with the one reached through the
        // commitment again.
        String aClassText = ((TextView) request.findViewById(R.id.context_str)).getText().toString();
        // the commitment read again from the request screen leads to a request of the same type, in its place
        request.findViewById(R.id.book).performClick();
        QualifiedInvestorCommitmentActivity again = PrivateFundUser.started(QualifiedInvestorCommitmentActivity.class);
        ((CheckedTextView) again.findViewById(R.id.private_placement_qualified_investor_commitment_above_agreement)).performClick();
        again.findViewById(R.id.private_placement_qualified_investor_commitment_agree_agreement).performClick();
        Activity next = PrivateFundUser.started(com.wellebex.privateplacement.investor.QualifiedInvestorRequestActivity.class);
        assertEquals(aClassText, ((TextView) next.findViewById(R.id.context_str)).getText().toString());
        // The first request screen is finishing, so the new one takes its place rather than
        // stacking on it.
        assertTrue(request.isFinishing());
    }

    @Test
    public void theQualificationScreensWaitEndsWhenTheCheckAnswersWithNoBody() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bindAs("王五", "110101197707071234");
        user.tap(com.wellebex.winner.R.id.my_icon_qualified_investor_certification);
        // the check's server answers with success and an empty body
        com.sun.net.httpserver.HttpServer empty = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        empty.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        // The base address is swapped by reflection for the local server's. The finally block
        // restores it and stops the server, even when an assertion fails.
        String base = ReflectionHelpers.getStaticField(PrivatePlacementOkHttpUtils.class, "FUND_ON_LINE_BASE_URL");
        ReflectionHelpers.setStaticField(PrivatePlacementOkHttpUtils.class, "FUND_ON_LINE_BASE_URL", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            PrivateFundUser.started(QualifiedInvestorActivity.class);
            // Opening the qualification screen must send the check to the swapped address.
            assertTrue(StubTestSupport.waitFor(() -> asked.get() > 0));
            // The wait dialog has to close even though the answer has no body.
            assertTrue("the wait dialog stays up", StubTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            ReflectionHelpers.setStaticField(PrivatePlacementOkHttpUtils.class, "FUND_ON_LINE_BASE_URL", base);
            empty.stop(0);
        }
    }

    @Test
    public void listsTheBankCardsAndUntiesOne() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        // bind() uses the helper's default identity.
        user.bind();
        user.tap(com.wellebex.winner.R.id.my_icon_blank_card_manager);
        BankCardManagerActivity manager = PrivateFundUser.started(BankCardManagerActivity.class);
        RecyclerView cards = manager.findViewById(R.id.recycler_view);
        // the title row, the investor's card and the add-card row
        assertTrue(StubTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 3));
        shot(manager, "bank-cards");
        PrivateFundUser.wait(1); // a frame: the list lays its rows out
        // Child 1 is the investor's card, since child 0 is the title row.
        cards.getChildAt(1).performClick();
        SingleBankCardManagerActivity card = PrivateFundUser.started(SingleBankCardManagerActivity.class);
        // The card number is shown masked to its last four digits.
        assertEquals("**** 1234", ((TextView) card.findViewById(R.id.bank_card_number)).getText().toString());
        card.findViewById(R.id.untie).performClick();
        assertTrue(StubTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message) != null));
        assertEquals("解绑成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.private_placement_alert_message)).getText().toString());
        // After the untie, the centre holds no cards for this client.
        assertTrue(app.http.service(PrivateFundCentre.class).cards("A0001").isEmpty());
    }
}
