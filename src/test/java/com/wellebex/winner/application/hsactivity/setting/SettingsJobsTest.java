package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A settings page keeps a changed setting and shows it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class SettingsJobsTest {

    @Test
    public void chartQuoteSettingIsKeptAndShownAgain() {
        TuBiaoBaoJiaActivity page = Robolectric.setupActivity(TuBiaoBaoJiaActivity.class);
        page.findViewById(R.id.high_low).performClick();
        assertEquals(2, WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia"));

        TuBiaoBaoJiaActivity reopened = Robolectric.setupActivity(TuBiaoBaoJiaActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.high_low_image).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.gone_image).getVisibility());
    }
}
