/*
 * Checks the investor's paper screens reached from the main page: refunds, contract files,
 * supplementary agreements, order cancellation and the question page's liveness check. Most tests
 * bind the user, tap an entry on the main page and follow each started activity. They wait for the
 * HTTP replies with StubTestSupport.waitFor, then check both the screen and what PrivateFundCentre
 * or SigningService recorded. One test only calls a list callback's getType so the shared Gson can
 * parse a JSON array. The last follows the liveness check through its permission fragment to the
 * recogniser's licence error.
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
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitator.signstandardsdk.ui.activity.BlankActivity;
import com.mitator.signstandardsdk.ui.activity.web.SupplementPreviewActivity;
import com.wellebex.liveness.MotionLivenessActivity;
import com.wellebex.liveness.MotionLivenessMainActivity;
import com.wellebex.permissions.PermissionsFragment;
import com.wellebex.privateplacement.beans.CrmfundFielinfo;
import com.wellebex.privateplacement.filedownload.view.ContractDetialActivity;
import com.wellebex.privateplacement.filedownload.view.ContractFundListActivity;
import com.wellebex.privateplacement.filedownload.view.ContractListActivity;
import com.wellebex.privateplacement.network.PrivatePlacementListOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.ordercancel.orderCancelActivity;
import com.wellebex.privateplacement.refund.PrivatePlacementRefundActivity;
import com.wellebex.privateplacement.refund.PrivatePlacementRefundDetailsActivity;
import com.wellebex.privateplacement.supplementary.SupplementaryAgreementListActivity;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.myinfo.MyAssetAccountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubs.http.PrivateFundCentre;
import stubs.http.SigningService;

/** The investor's papers from the Mine page: refunds, contracts, supplementary agreements, cancellations, the question page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateFundPapersTest {
    /**
     * The rule supplies the application and app.http, whose services hold the balances, orders and
     * signed files the assertions read.
     */
    @Rule
    public StubApp app = new StubApp();

    /**
     * The balance starts at 5000.00, so an amount of 6000 is refused with a toast, while 50 goes
     * through and leaves 5000.00 − 50 = 4950.00 for account T01.
     */
    @Test
    public void refundsFromTheBalanceAndShowsTheRemittance() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bind();
        user.tap(com.wellebex.winner.R.id.myinfo_wealth_view);
        MyAssetAccountActivity assets = PrivateFundUser.started(MyAssetAccountActivity.class);
        assets.findViewById(com.wellebex.winner.R.id.refund).performClick();
        PrivatePlacementRefundActivity refund = PrivateFundUser.started(PrivatePlacementRefundActivity.class);
        TextView account = refund.findViewById(R.id.refund_account);
        // waitFor returns whether its condition came true instead of throwing, so every wait is
        // wrapped in assertTrue.
        assertTrue(StubTestSupport.waitFor(() -> account.getText().length() > 0));
        assertEquals("工商银行 6222*********1234", account.getText().toString());
        assertEquals("5000.00", ((TextView) refund.findViewById(R.id.my_balance)).getText().toString());
        EditText amount = refund.findViewById(R.id.refund_amount);
        amount.setText("6000");
        refund.findViewById(R.id.submit_application).performClick();
        assertEquals("输入金额大于最大金额", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        PrivateFundUser.wait(1); // the form is drawn before the tap, as on a device
        refund.findViewById(R.id.submit_application).performClick();
        assertTrue(StubTestSupport.waitFor(() -> "4950.00".equals(app.http.service(PrivateFundCentre.class).balance("T01"))));
        // the form is cleared and the balance reloaded
        TextView balance = refund.findViewById(R.id.my_balance);
        // Both conditions share one wait, and the failure message prints both values, so a form
        // that was not cleared or a balance that was not reloaded shows which one failed.
        boolean reset = StubTestSupport.waitFor(() -> amount.getText().length() == 0 && "4950.00".equals(balance.getText().toString()));
        assertTrue("amount '" + amount.getText() + "', balance " + balance.getText(), reset);
        shot(refund, "refund");

        // 明细: the remittances of the account
        refund.findViewById(R.id.activity_private_placement__base_title_right_button).performClick();
        // The details list must hold exactly one remittance, the 50.00 just refunded.
        PrivatePlacementRefundDetailsActivity details = PrivateFundUser.started(PrivatePlacementRefundDetailsActivity.class);
        RecyclerView rows = details.findViewById(R.id.recycler_view);
        assertTrue(StubTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // A one-second wait after the list fills lets its rows draw before the screenshot and the
        // text check.
        PrivateFundUser.wait(1);
        shot(details, "refund-details");
        assertTrue(texts(details).toString(), texts(details).contains("50.00"));
    }

    /**
     * The first of two funds and then the first of its two contracts are opened, and the
     * contract's PDF must be saved as winner/SX0001/基金合同.pdf under external storage.
     */
    @Test
    public void opensAContractOfAnOrder() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bind();
        user.tap(com.wellebex.winner.R.id.file_download);
        ContractFundListActivity funds = PrivateFundUser.started(ContractFundListActivity.class);
        RecyclerView fundList = funds.findViewById(R.id.recycler_view);
        assertTrue(StubTestSupport.waitFor(() -> fundList.getAdapter().getItemCount() == 2));
        PrivateFundUser.wait(1);
        shot(funds, "contract-funds");
        fundList.getChildAt(0).performClick();
        ContractListActivity contracts = PrivateFundUser.started(ContractListActivity.class);
        RecyclerView contractList = contracts.findViewById(R.id.recycler_view);
        assertTrue(StubTestSupport.waitFor(() -> contractList.getAdapter().getItemCount() == 2));
        PrivateFundUser.wait(1);
        contractList.getChildAt(0).findViewById(R.id.open).performClick();
        ContractDetialActivity contract = PrivateFundUser.started(ContractDetialActivity.class);
        // the contract's PDF is kept under the fund's folder and shown from there
        File kept = new File(android.os.Environment.getExternalStorageDirectory(), "winner/SX0001/基金合同.pdf");
        assertTrue(StubTestSupport.waitFor(kept::isFile));
        PrivateFundUser.wait(1);
        shot(contract, "contract");
        // Reading the bytes as ISO-8859-1 maps every byte to one character, so contains can find
        // the file name inside the saved PDF.
        assertTrue(new String(java.nio.file.Files.readAllBytes(kept.toPath()), "ISO-8859-1").contains("TTD-1001-contract.pdf"));
    }

    @Test
    public void aListCallbackReadsAListOfFiles() {
        // The handlers are empty and getClassType returns null because only getType is used; it
        // must give a list type so that "[{},{}]" parses into two elements.
        PrivatePlacementListOkHttpCallback<CrmfundFielinfo> files = new PrivatePlacementListOkHttpCallback<CrmfundFielinfo>() {
            @Override
            public void onSuccess(List<CrmfundFielinfo> data) {
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public Class<List<CrmfundFielinfo>> getClassType() {
                return null;
            }
        };
        List<CrmfundFielinfo> read = PrivatePlacementOkHttpUtils.getGson().fromJson("[{},{}]", files.getType());
        assertEquals(2, read.size());
    }

    /**
     * Two agreements are pending; the one at position 1 is signed after the liveness check, after
     * which the centre holds one signed file for task S3001 and order TTD-1002 is at state 10004.
     */
    @Test
    public void signsASupplementaryAgreementBehindTheLivenessCheck() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bind();
        user.tap(com.wellebex.winner.R.id.supplementary_agreement);
        SupplementaryAgreementListActivity agreements = PrivateFundUser.started(SupplementaryAgreementListActivity.class);
        ListView pending = agreements.findViewById(R.id.list_view);
        assertTrue(StubTestSupport.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getCount() == 2));
        shot(agreements, "agreements");
        assertTrue(texts(agreements).toString(), texts(agreements).contains("成长二号私募基金"));
        // The clicked row is made by the adapter rather than taken from the list's children, so
        // the click does not depend on the list having been laid out.
        pending.performItemClick(pending.getAdapter().getView(1, null, pending), 1, 1);
        StubApp.settle();
        PrivateFundUser.passLiveness(agreements);
        PrivateFundUser.started(BlankActivity.class);
        Activity supplement = PrivateFundUser.started(SupplementPreviewActivity.class);
        PrivateFundUser.wait(16);
        shot(supplement, "agreement-sign");
        supplement.findViewById(com.mitator.signstandardsdk.R.id.BtnSign).performClick();
        PrivateFundUser.signOnPanel();

        // The signed file reaches the centre after the SDK closes, so the test waits for it
        // instead of checking at once.
        PrivateFundUser.runUntil(() -> app.http.service(PrivateFundCentre.class).signedFiles().size() == 1, 20);
        assertEquals(10004, app.http.service(SigningService.class).order("TTD-1002").getIntValue("state"));
        assertEquals("S3001", app.http.service(PrivateFundCentre.class).signedFiles().getJSONObject(0).getString("private_task_no"));
    }

    @Test
    public void cancelsAPendingOrder() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        user.bind();
        user.tap(com.wellebex.winner.R.id.my_icon_cancel_order);
        orderCancelActivity cancel = PrivateFundUser.started(orderCancelActivity.class);
        ListView list = cancel.findViewById(R.id.list_view);
        // All five orders must load before the one at position 1 is clicked; after the confirm
        // dialog's allow button, the toast reads 请求成功 and O1001's status becomes "60".
        assertTrue(StubTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
        shot(cancel, "cancel");
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_alert_allow).performClick();
        assertTrue(StubTestSupport.waitFor(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("60", app.http.service(PrivateFundCentre.class).orderStatus("O1001"));
    }

    @Test
    public void theQuestionPageChecksTheFaceWhichTheUnlicensedRecogniserRefuses() throws Exception {
        PrivateFundUser user = new PrivateFundUser(app);
        // No bind is needed: the question page's entry starts the liveness screen for a result
        // straight from the main activity.
        user.tap(com.wellebex.winner.R.id.question_page);
        Intent check = PrivateFundUser.startedForResult(user.main, MotionLivenessMainActivity.class.getName());
        MotionLivenessMainActivity main = PrivateFundUser.build(check);
        shot(main, "liveness");
        main.findViewById(com.wellebex.liveness.R.id.motion_liveness_start_testing).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.wellebex.liveness.R.id.permission_alert_allow).performClick();
        StubApp.idle();
        // The permission request is held in a fragment tagged with the activity's toString, and it
        // must be a PermissionsFragment.
        Fragment asking = main.getSupportFragmentManager().findFragmentByTag(main.toString());
        assertTrue(asking instanceof PermissionsFragment);
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permissions are granted on the application as well as reported to the fragment's
        // callback as granted, so later permission checks agree with the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        asking.onRequestPermissionsResult(10001, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        MotionLivenessActivity liveness = PrivateFundUser.build(PrivateFundUser.startedForResult(main, MotionLivenessActivity.class.getName()));

        // the recogniser's licence can't be verified: the check ends with that error
        Dialog refused = ShadowDialog.getLatestDialog();
        shot(refused.getWindow().getDecorView(), "liveness-refused");
        assertEquals(liveness.getString(com.wellebex.liveness.R.string.common_error_license_invalid),
                ((TextView) refused.findViewById(com.wellebex.liveness.R.id.permission_alert_title)).getText().toString());
        refused.findViewById(com.wellebex.liveness.R.id.permission_alert_cancel).performClick();
        assertTrue(liveness.isFinishing());
        assertEquals(com.wellebex.liveness.ActivityUtils.RESULT_CODE_CHECK_LICENSE_FAIL, shadowOf(liveness).getResultCode());
    }
}
