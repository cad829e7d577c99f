package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


/** Futures trading (B1, D7) from the app's screens against the broker stub. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = FuturesTradeJobsTest.ShadowMobclickAgent.class)
public class FuturesTradeJobsTest {
    /** Usage analytics stay out of the way: the SDK's bytecode does not pass the JVM's verifier. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void onResume(Context context) {
        }

        @Implementation
        protected static void onPause(Context context) {
        }

        @Implementation
        protected static void onEvent(Context context, String event) {
        }
    }

    @Rule
    public StubApp stubs = new StubApp();

    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void loginOpensTheTradePageWhoseOrderShowsInItsOrdersAndIsCancelled() throws Exception {
        Session session = BrokerStubLink.loginFutures(stubs);
        assertEquals("测试客户一", session.getUserName());
        assertEquals("10001", session.getFuturesAccounts().get("F3").get(0));
        assertTrue(waitFor(() -> UiManager.getInstance().getCurrentView() instanceof FutureTradeView));
        FutureTradeView page = (FutureTradeView) UiManager.getInstance().getCurrentView();

        // a gold order below the market: it waits
        final FutureTradeMiddleView form = page.getMiddleView();
        form.codeEdit.setText("au2602");
        form.queryContract("au2602");
        assertTrue(waitFor(() -> form.exchType != null));
        form.priceEdit.setText("500");
        form.amountEdit.setText("1");
        click(form, "买入开仓");
        String placed = BrokerStubLink.dialogText("委托已提交");
        String entrustNo = placed.substring(placed.indexOf('：') + 1);

        // the withdraw tab lists it; cancelling it empties the list
        final FutureWithdrawView withdraw = ((FutureTradeBottomView) page.getView().findViewById(R.id.bottom_view)).withdrawView;
        withdraw.queryEntrusts();
        assertTrue(waitFor(() -> withdraw.listView.getAdapter() != null && withdraw.listView.getAdapter().getCount() == 1));
        TradeQuery orders = session.getEntrustQuery(session.getAccountKey());
        orders.setRowIndex(0);
        assertEquals(entrustNo, orders.getStringValue("entrust_no"));
        assertEquals("已报", orders.getStringValue("entrust_status"));
        withdraw.selectedPosition = 0;
        withdraw.cancelSelectedEntrust();
        assertTrue(BrokerStubLink.dialogText("撤单成功").endsWith(entrustNo));
        assertTrue(waitFor(() -> withdraw.listView.getAdapter().getCount() == 0));
    }
}
