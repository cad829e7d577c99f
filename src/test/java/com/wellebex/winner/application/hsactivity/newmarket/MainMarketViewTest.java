package com.wellebex.winner.application.hsactivity.newmarket;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Market list: the market page ("1-21-31") builds its tabs and pages from the quote config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class MainMarketViewTest {

    @Test
    public void marketPageBuilds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainMarketView view = new MainMarketView(activity, "1-21-31", null);
        assertNotNull(view.getView());
    }
}
