package com.wellebex.liveness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.wellebex.permissions.PermissionsFragment;

import java.util.ArrayList;
import java.util.Collections;

import quality.IdCardActivity;

/**
 * The motion liveness check and the ID-card capture as the private-fund screens start them. The recogniser's
 * licence can't be verified here, so both checks end at the licence check with its error code; the
 * result screen then hands the images back to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessJobsTest {

    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void startAsksForThePermissionsThenOpensTheCheck() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MotionLivenessHelper.forwardForResult(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MotionLivenessMainActivity.class.getName(), started.getComponent().getClassName());

        MotionLivenessMainActivity main = Robolectric.buildActivity(MotionLivenessMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.motion_liveness_start_testing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_alert_allow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(main.toString());
        assertTrue(fragment instanceof PermissionsFragment);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        grantCameraAndStorage();
        fragment.onRequestPermissionsResult(10001, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MotionLivenessActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void idCardCaptureEndsWithItsErrorCode() {
        IdCardActivity refused = Robolectric.buildActivity(IdCardActivity.class).create().get();
        assertEquals(quality.ActivityUtils.RESULT_CODE_NO_PERMISSIONS, shadowOf(refused).getResultCode());

        grantCameraAndStorage();
        IdCardActivity activity = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(quality.ActivityUtils.RESULT_CODE_CHECK_LICENSE_FAIL, shadowOf(activity).getResultCode());
    }

    @Test
    public void motionCheckShowsTheFailureAndReturnsItsCode() {
        grantCameraAndStorage();
        MotionLivenessActivity activity = Robolectric.buildActivity(MotionLivenessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.permission_alert_title);
        assertEquals(activity.getString(R.string.common_error_license_invalid), title.getText().toString());
        dialog.findViewById(R.id.permission_alert_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(ActivityUtils.RESULT_CODE_CHECK_LICENSE_FAIL, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("result_deal_error_inner", false));
    }

    @Test
    public void resultScreenHandsTheImageBack() {
        byte[] image = {1, 2, 3};
        ImageManager.getInstance().saveImageResult(new ArrayList<>(Collections.singletonList(image)));
        Intent intent = new Intent().putExtra("extra_result_code", -1);
        LivenessResultActivity activity = Robolectric.buildActivity(LivenessResultActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.txt_liveness_result);
        assertEquals(activity.getString(R.string.label_interactive_liveness_success), text.getText().toString());

        activity.findViewById(R.id.btn_see_pictures).performClick();
        assertEquals(2002, shadowOf(activity).getResultCode());
        assertArrayEquals(image, shadowOf(activity).getResultIntent().getByteArrayExtra("extra_result_data1"));
    }
}
