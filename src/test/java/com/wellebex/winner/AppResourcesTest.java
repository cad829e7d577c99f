/*
 * Builds a bare Activity under Robolectric and checks that its application context carries the
 * app's package, reads the app's strings as the activity does, and sees a library's resource id.
 */
package com.wellebex.winner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt compiles reach an Activity that Robolectric builds. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void activityReadsTheAppsCompiledResources() {
        // setup() runs create, start and resume, so the activity is fully shown before its context
        // is read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        assertEquals("com.wellebex.stockwinner.yaqh", context.getPackageName());
        assertEquals(activity.getString(R.string.app_name), context.getString(R.string.app_name));
        assertEquals(0x7f050004, com.sensetime.senseid.sdk.ocr.quality.R.bool.isTablet);
    }
}
