/*
 * Signs up a new user on the light login page and reaches settings through the main screen's Mine
 * tab. It then taps the help preference, which must bring the main screen back showing the
 * more-functions page with activity id 1-19. Along the way it checks that the title bar fills its
 * parent's height and draws each screen to a named image.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static org.junit.Assert.assertEquals;

import android.preference.Preference;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.help.MoreFunctionView;
import com.wellebex.winner.application.hsactivity.setting.UserSetOtherActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A page of the main screen that another page forwards by its id opens in the main screen, with the caller's extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForwardedPageTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void settingsHelpOpensMoreFunctionsInTheMainScreen() throws Exception {
        // Starting with false and null yields the light login page, where register signs up the
        // phone number.
        LightUserLoginActivity login = stubs.start(false, null);
        register(stubs, login, "13900000071", "pass123");
        // next returns the activity the login started, here the main screen.
        HsMainActivity main = StubApp.next(login);
        UserSetOtherActivity settings = open(main, mine(main), R.id.system_set_up);
        // the window's title has the room of the page's 47dp title bar
        View bar = settings.findViewById(R.id.title_layout);
        // Equal heights mean the bar's parent gives the title bar exactly its own room.
        assertEquals(bar.getHeight(), ((View) bar.getParent()).getHeight());
        draw(settings, "settings");

        // Waits past the 500 ms window in which a second start of one class is dropped, since the
        // main screen was started moments ago.
        Thread.sleep(600);
        Preference help = settings.findPreference(settings.getString(R.string.pref_help_key));
        // Invokes the listener directly rather than clicking a row of the preference list.
        help.getOnPreferenceClickListener().onPreferenceClick(help);
        HsMainActivity more = StubApp.next(settings);
        draw(more, "more-functions");
        // UiManager's current view is the page the main screen now shows, and its bundle carries
        // the caller's extras.
        BaseView shown = UiManager.getInstance().getCurrentView();
        assertEquals(MoreFunctionView.class, shown.getClass());
        assertEquals("1-19", shown.getBundle().getString("activity_id"));
    }
}
