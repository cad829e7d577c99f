package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Trade login (1-21-1): the counter's answer to the futures login, as LoginActivity$14 handles it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginActivityTest.ShadowMobclickAgent.class)
public class LoginActivityTest {
    /** Usage analytics stay out of the way: the SDK's bytecode does not pass the JVM's verifier. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void onResume(Context context) {
        }

        @Implementation
        protected static void onPause(Context context) {
        }
    }

    private LoginActivity openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TradeType futures = new TradeType();
        futures.setTypeId(TradeType.TYPE_FUTURES);
        futures.setName("期货");
        activity.curTradeType = futures;
        activity.accountET.setText("10001");
        activity.passwordET.setText("111111");
        return activity;
    }

    private INetworkEvent reply(LoginActivity activity, TablePacket body, String errorNo, String errorInfo) throws Exception {
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setFunctionId(28017);
        event.setMsgBody(body.pack());
        ((IEvent) event).setReturnCode(0);
        ((IEvent) event).setErrorCode(errorNo, errorInfo);
        activity.mLastSenderId = event.getEventId();
        return event;
    }

    private void deliver(LoginActivity activity, INetworkEvent event) {
        Message message = Message.obtain();
        message.obj = event;
        activity.mHandler.handleMessage(message);
        ShadowLooper.shadowMainLooper().idle();
    }

    private static void fill(TablePacket packet, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            packet.getDataset().addColumn(namesAndValues[i]);
        }
        packet.getDataset().appendRow();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            packet.getDataset().updateString(namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    @Test
    public void futuresLoginRegistersTheAccountsSession() throws Exception {
        LoginActivity activity = openLogin();
        TablePacket body = new TablePacket(111, 28017);
        fill(body, "error_no", "0", "fund_account", "10001", "client_id", "C10001", "initpasswd_flag", "0", "tabconfirm_flag", "0");

        deliver(activity, reply(activity, body, "0", ""));

        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        assertEquals("10001", session.getFundAccount());
        assertEquals("C10001", session.getClientId());
        assertEquals(TradeType.TYPE_FUTURES, session.getTradeType().getTypeId());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheCountersMessage() throws Exception {
        WinnerApplication.getInstance().getTradeInfoConfig().clearSession();
        LoginActivity activity = openLogin();
        TablePacket body = new TablePacket(111, 28017);
        fill(body, "error_no", "-51", "error_info", "密码错误");

        deliver(activity, reply(activity, body, "-51", "密码错误"));

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession());
    }
}
