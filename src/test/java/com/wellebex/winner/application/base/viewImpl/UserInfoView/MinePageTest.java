/*
 * Logs a user in, switches the main screen to the Mine tab "2-50", and checks the page that
 * UiManager reports as current. It checks the page's visible texts, three rows that must be
 * hidden, and the page's size against the main screen's upper area. Only after every check passes
 * is the screen handed to Screens.draw under the name mine-page.
 */
package com.wellebex.winner.application.base.viewImpl.UserInfoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The Mine page (2-50): its rows in words, the rows no code joins hidden, the page as large as the main screen's page area. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePageTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void rowsAreWordsAndFillThePage() throws Exception {
        // a user of the user centre logged in on the login page a new user's start opens
        HsMainActivity main = MessageCenterTest.logIn(app, "13800000000");
        Screens.tab(main, "2-50");
        // The page under test is whatever UiManager holds as its current view after the tab
        // switch, not a view found inside main.
        View mine = UiManager.getInstance().getCurrentView().getView();
        List<String> texts = StubApp.texts(mine);
        // The masked number keeps the first three and last four digits of the login number
        // 13800000000. The failure message prints every text found, so a missing row shows up in
        // the report.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("138****0000", "期货账户", "总资产", "我的预约", "账户绑定", "私募交易", "系统设置", "退出登录")));
        for (String text : texts) {
            // A text made only of lowercase letters and underscores reads as a key or resource
            // name rather than words, so any such text fails the test and is used as the message.
            assertFalse(text, text.matches("[a-z_]+"));
        }
        // Each of aboutlayout, setlayout and pwdlayout must be GONE, not just INVISIBLE, so they
        // take no room on the page.
        assertEquals(View.GONE, mine.findViewById(R.id.aboutlayout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.setlayout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.pwdlayout).getVisibility());
        View area = main.findViewById(R.id.main_up_layout);
        // Both sizes are read from laid-out views, so the page must match main_up_layout exactly
        // in width and in height.
        assertEquals(area.getWidth(), mine.getWidth());
        assertEquals(area.getHeight(), mine.getHeight());
        Screens.draw(main, "mine-page");
    }
}
