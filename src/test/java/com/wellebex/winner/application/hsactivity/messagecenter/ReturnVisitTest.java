package com.wellebex.winner.application.hsactivity.messagecenter;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.info.activity.BackVisitActivity;
import com.wellebex.winner.application.hsactivity.register.AccountBindingTest;
import com.wellebex.winner.application.hsactivity.register.BindingActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;
import com.wellebex.winner.model.RequestModel.QuestionModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

/**
 * The return visit: a customer who bound his account opens the pushed message 1003, whose page links to the
 * served yalc_return_visit_address; the link opens BackVisitActivity, which asks the broker for him (27/840014) and
 * opens the survey with his sign.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnVisitTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void theMessagesLinkOpensTheSurveyOfTheBoundCustomer() throws Exception {
        BindingActivity binding = AccountBindingTest.bindPage(stubs);
        AccountBindingTest.bind(stubs, binding, "测试客户一");
        binding.findViewById(R.id.main_view).findViewById(R.id.submit).performClick(); // 进入
        AppUserSteps.tab(HsMainActivity.hsmainactivity, "首页");
        AppUserSteps.mine(HsMainActivity.hsmainactivity); // Mine shown again reads the bound accounts again

        // the user opens the push of message 1003; its page comes from the message centre
        WinnerApplication app = WinnerApplication.getInstance();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_ALERT, "诚邀您参加本年度客户回访。")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"push_msg_id\":\"1003\",\"title\":\"客户回访邀请\"}"));
        StubApp.idle();
        MessageCenterContentTextViewActivity message = StubApp.started(app, MessageCenterContentTextViewActivity.class);
        WebView page = (WebView) message.findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("href")));

        // the tap on its link, which the page's own client takes
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        String served = app.getParamConfig().getConfig("yalc_return_visit_address");
        assertTrue(link.group(1).startsWith(served));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1)));
        BackVisitActivity visit = StubApp.next(message);

        // the broker knows him by his id and name (wealth_counter.json): his client id signs the survey's address
        HtmlActivity survey = StubApp.next(visit);
        assertEquals("13900000021", ((TextView) visit.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("90001", QuestionModel.clientId);
        assertEquals("10001", QuestionModel.fundAccount);
        assertTrue(survey.getIntent().getStringExtra("key_url").startsWith(served + "?sign="));
        Screens.draw(visit, "return-visit");
        Screens.draw(survey, "return-visit-survey");
    }
}
