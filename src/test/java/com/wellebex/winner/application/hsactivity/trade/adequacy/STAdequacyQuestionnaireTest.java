package com.wellebex.winner.application.hsactivity.trade.adequacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.BrokerStubLink;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FuturesTradeJobsTest;
import com.wellebex.winner.model.Session;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** The suitability questionnaire (D19, page 2-7-3): the counter's questions, answered and submitted, give the risk level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = FuturesTradeJobsTest.ShadowMobclickAgent.class)
public class STAdequacyQuestionnaireTest {

    @AfterClass
    public static void closeLinks() throws Exception {
        BrokerStubLink.stop();
    }

    @Test
    public void answeredQuestionnaireSubmitsAndSetsTheRiskLevel() throws Exception {
        final Session session = BrokerStubLink.loginFutures();
        final STAdequacyQuestionnaire screen = Robolectric.buildActivity(STAdequacyQuestionnaire.class).setup().get();
        BrokerStubLink.await(new Callable<Object>() {
            public Object call() {
                return screen.radioArrayList.isEmpty() ? null : screen.radioArrayList;
            }
        });
        assertEquals(3, screen.radioArrayList.size());
        // the boldest answer of each question: 20 + 25 + 40 points
        for (RadioGroup question : screen.radioArrayList) {
            question.check(question.getChildCount() - 1);
        }
        new STAdequacyQuestionnaire$4(screen).onClick(null); // the 确定 button under the questions

        final AlertDialog result = (AlertDialog) BrokerStubLink.await(new Callable<Object>() {
            public Object call() {
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        });
        String text = String.valueOf(org.robolectric.Shadows.shadowOf(result).getMessage());
        assertTrue(text, text.contains("您的得分为85分，风险等级为激进型"));
        assertEquals("5", session.getRiskLevel());

        // accepting the result asks the counter how long the level holds
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String validDate = (String) BrokerStubLink.await(new Callable<Object>() {
            public Object call() {
                Object date = session.getUserInfo().get("valid_date");
                return date == null ? null : date.toString();
            }
        });
        assertEquals(8, validDate.length());
    }
}
