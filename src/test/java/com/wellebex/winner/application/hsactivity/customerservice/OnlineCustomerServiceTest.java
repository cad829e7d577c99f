/*
 * Opens the online customer service from the home tab "2-30-1" and asks two questions through ask.
 * The first question gets a direct answer. The second matches two entries, which are offered as
 * numbered choices, and clicking the first choice brings its answer. Replies arrive
 * asynchronously, so every check waits for its text with waitFor.
 */
package com.wellebex.winner.application.hsactivity.customerservice;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The online customer service (page 1-38): questions answered from the Q&A store, several matches offered to choose from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineCustomerServiceTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void questionsAreAnsweredFromTheQaStore() throws Exception {
        HsMainActivity main = app.start();
        Screens.tab(main, "2-30-1");
        final OnlineCustomerService chat = Screens.tap(main, "在线客服");
        // The whole decor view is searched, so a reply anywhere in the window is found.
        final View page = chat.getWindow().getDecorView();

        ask(chat, "怎么开户");
        assertTrue(waitFor(() -> StubApp.text(page, "在首页点击“开户”") != null));
        // a question two answers match: they are offered, and the one chosen is answered
        ask(chat, "忘记密码了");
        assertTrue(waitFor(() -> StubApp.text(page, "2.如何修改登录密码？") != null));
        // Waiting above for choice 2 ensures the whole list of choices is shown before choice 1 is
        // clicked.
        StubApp.text(page, "1.忘记交易密码怎么办？").performClick();
        assertTrue(waitFor(() -> StubApp.text(page, "请携带本人身份证件") != null));
        Screens.draw(chat, "online-customer-service");
    }

    /**
     * Sets chat_input's text before clicking chat_send, so send reads the question just typed.
     */
    private static void ask(OnlineCustomerService chat, String question) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(question);
        chat.findViewById(R.id.chat_send).performClick();
    }
}
