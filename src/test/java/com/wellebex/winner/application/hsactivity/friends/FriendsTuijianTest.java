/*
 * Logs the inviter in, opens the Mine tab from the bottom bar and taps qr_code_spread to reach the
 * invite page. It checks the invite code, the QR image and the friend list the page loads. It then
 * installs a package in the shadow package manager, opens the share board, picks its first entry,
 * and checks the send intent and the toast.
 */
package com.wellebex.winner.application.hsactivity.friends;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Mine → 好友推荐 (page 1-28) against the stand-ins: the user's invite QR code and code, the friends who
 * registered, and the share board, which shares the QR picture to the platform picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class FriendsTuijianTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void qrCodePageShowsTheCodeAndFriendsAndSharesThePicture() throws Exception {
        // the inviter of data/invites.csv logs in
        HsMainActivity main = MessageCenterTest.logIn(stubs, "13800000000");
        // The tab is found by its text 我的 inside main_down_layout. settle lets the tab switch
        // finish before the current view is read.
        StubApp.text(main.findViewById(R.id.main_down_layout), "我的").performClick();
        StubApp.settle();
        UiManager.getInstance().getCurrentView().getView().findViewById(R.id.qr_code_spread).performClick();
        // StubApp.next(main) returns the activity that main started from the click.
        FriendsTuijian page = StubApp.next(main);

        TextView code = (TextView) page.findViewById(R.id.yqhycode_text);
        FriendListView friends = (FriendListView) page.findViewById(R.id.yqhy_list);
        // The adapter is set only once the friends answer arrives, so the test waits for it before
        // reading the code or the image.
        assertTrue(waitFor(() -> friends.getAdapter() != null));
        assertTrue(code.getText().toString().startsWith("YQ"));
        assertNotNull(((ImageView) page.findViewById(R.id.yqhy_codeimg)).getDrawable());
        // of the two friends invited only the registered one is listed, its number masked
        ListAdapter rows = friends.getAdapter();
        // Only one row appears; its number keeps the first three and last four digits, with the
        // middle four masked.
        assertEquals(1, rows.getCount());
        assertEquals("139****0001", ((Map<?, ?>) rows.getItem(0)).get("phone"));
        // With a friend listed, the empty-list layout stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.tuijian_no_data_layout).getVisibility());

        // a phone with WeChat: the share board, then the QR picture to WeChat
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package before the click lets the share board offer it as its first
        // entry, as asserted next.
        shadowOf(page.getPackageManager()).installPackage(weChat);
        page.findViewById(R.id.fenx).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0));
        // Choosing entry 0 must start an ACTION_SEND intent aimed at the installed package, and
        // must show 分享成功 as a toast.
        shadowOf(board).clickOnItem(0);
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.tencent.mm", shared.getPackage());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
