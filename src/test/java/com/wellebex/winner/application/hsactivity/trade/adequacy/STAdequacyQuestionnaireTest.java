package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.BrokerStubLink;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FuturesTradeJobsTest;
import com.wellebex.winner.model.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


/** The suitability questionnaire (D19, page 2-7-3): the counter's questions, answered and submitted, give the risk level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = FuturesTradeJobsTest.ShadowMobclickAgent.class)
public class STAdequacyQuestionnaireTest {

    @Rule
    public StubApp stubs = new StubApp();

    private static String resultText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? "" : String.valueOf(Shadows.shadowOf(dialog).getMessage());
    }

    @Test
    public void answeredQuestionnaireSubmitsAndSetsTheRiskLevel() throws Exception {
        final Session session = BrokerStubLink.loginFutures(stubs);
        final STAdequacyQuestionnaire screen = Robolectric.buildActivity(STAdequacyQuestionnaire.class).setup().get();
        assertTrue(waitFor(() -> !screen.radioArrayList.isEmpty()));
        assertEquals(3, screen.radioArrayList.size());
        // the boldest answer of each question: 20 + 25 + 40 points
        for (RadioGroup question : screen.radioArrayList) {
            question.check(question.getChildCount() - 1);
        }
        ViewGroup questions = (ViewGroup) screen.findViewById(R.id.ade_question_lin);
        questions.getChildAt(questions.getChildCount() - 1).performClick(); // 确定, under the questions

        assertTrue(waitFor(() -> resultText().contains("您的得分为")));
        assertTrue(resultText(), resultText().contains("您的得分为85分，风险等级为激进型"));
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("5", session.getRiskLevel());

        // accepting the result asks the counter how long the level holds
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> session.getUserInfo().get("valid_date") != null));
        assertEquals(8, session.getUserInfo().get("valid_date").length());
    }
}
