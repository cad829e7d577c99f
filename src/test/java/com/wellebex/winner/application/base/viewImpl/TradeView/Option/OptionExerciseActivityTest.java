package com.wellebex.winner.application.base.viewImpl.TradeView.Option;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.BrokerStubLink;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FuturesTradeJobsTest;
import com.wellebex.winner.network.RequestAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Option exercise (D12): the exercise screen lists the held long options and its request is accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = FuturesTradeJobsTest.ShadowMobclickAgent.class)
public class OptionExerciseActivityTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void exerciseOfAHeldCallIsAcceptedAndMoreThanIsLeftRefused() throws Exception {
        BrokerStubLink.loginFutures(stubs);
        // the account buys two calls, above the market so that they fill
        FutsEntrustConfirmPacket buy = new FutsEntrustConfirmPacket();
        buy.setContractCode("IO2601-C-3900");
        buy.setFutuExchType("F4");
        buy.setEntrustBs("1");
        buy.setFuturesDirection("1");
        buy.setHedgeType("0");
        buy.setFutuEntrustPrice("999");
        buy.setEntrustAmount("2");
        final Object[] bought = new Object[1];
        RequestAPI.sendEntrust(buy, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                bought[0] = msg.obj;
            }
        });
        assertTrue(waitFor(() -> bought[0] != null));

        final OptionExerciseActivity screen = Robolectric.buildActivity(OptionExerciseActivity.class,
                new Intent().putExtra("pager", "exercise")).setup().get();
        assertTrue(waitFor(() -> !screen.codeList.isEmpty()));
        assertEquals("IO2601-C-3900", screen.optionCode.getText().toString());

        screen.tradeNum.setText("1");
        screen.findViewById(R.id.option_exercise_btn).performClick();
        String accepted = BrokerStubLink.dialogText("行权成功");
        assertEquals("行权成功，行权编号为1", accepted);

        // one of the two lots is applied for: the counter refuses two more
        screen.tradeNum.setText("2");
        screen.findViewById(R.id.option_exercise_btn).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("可行权数量不足，可申请 1 手")));
    }
}
