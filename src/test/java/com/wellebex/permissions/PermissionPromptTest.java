package com.wellebex.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.wellebex.hybrid.HybridViewTest;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterTest;
import com.wellebex.winner.application.hsactivity.setting.NewPersonalInformationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile photo that Mine's head leads to asks before it asks Android: its prompt's two buttons
 * are 取消 and 允许, 允许 requests the camera permission, 取消 nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionPromptTest {
    @Rule
    public StubApp stubs = new StubApp();

    static TextView button(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    @Test
    public void profilePhotoPromptAsksForTheCamera() throws Exception {
        HsMainActivity main = MessageCenterTest.logIn(stubs, "13800000000");
        StubApp.text(main.findViewById(R.id.main_down_layout), "我的").performClick();
        StubApp.settle();
        // the head of Mine opens the personal information; its photo row offers camera and album
        main.findViewById(R.id.myinfo_user_icon).performClick();
        NewPersonalInformationActivity profile = StubApp.next(main);
        profile.findViewById(R.id.userimglayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_camear).performClick();

        // the camera asks first, with 取消 and 允许; 允许 asks Android for the camera
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("取消", button(prompt, R.id.dialog_trade_alert_bottom_left).getText().toString());
        assertEquals("允许", button(prompt, R.id.dialog_trade_alert_bottom_right).getText().toString());
        HybridViewTest.draw(prompt.getWindow().getDecorView(), "camera-permission-prompt");
        button(prompt, R.id.dialog_trade_alert_bottom_right).performClick();
        StubApp.settle();
        assertTrue(!prompt.isShowing());
        // (through the headless PermissionsFragment, which answers the page's callback)
        assertEquals(Manifest.permission.CAMERA, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        // 取消 asks nothing
        profile.findViewById(R.id.userimglayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_photo).performClick();
        Dialog album = ShadowDialog.getLatestDialog();
        int asked = shadowOf(profile).getLastRequestedPermission().requestCode;
        button(album, R.id.dialog_trade_alert_bottom_left).performClick();
        StubApp.settle();
        assertTrue(!album.isShowing());
        assertEquals(asked, shadowOf(profile).getLastRequestedPermission().requestCode);
    }
}
