package com.wellebex.winner.application.hsactivity.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.broadcastReceiver.MyReceiver;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The message centre (page 1-22) against the HTTP stub: the newest message of each type, opened from a push, then read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = MessageCenterTest.ShadowMobclickAgent.class)
public class MessageCenterTest {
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

    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void startApp() throws Exception {
        stubs.start();
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "u1");
    }

    /** Waits (running the main looper) until the list shows the type's row, and returns its unread count. */
    static String unread(ListView list, String type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter adapter = list.getAdapter();
            for (int j = 0; adapter != null && j < adapter.getCount(); j++) {
                MessageCerterqueryLastMsgDate row = (MessageCerterqueryLastMsgDate) adapter.getItem(j);
                if (type.equals(row.getMsg_type())) {
                    return row.getUnread_num();
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void listsMessagesOpensOneFromAPushAndMarksItRead() throws Exception {
        assertEquals(MessageCenterViewActivity.class, ActivityMapping.getInstance().getActivityStruct("1-22").getActivityClass());
        ActivityController<MessageCenterViewActivity> centre = Robolectric.buildActivity(MessageCenterViewActivity.class).setup();
        ListView list = (ListView) centre.get().findViewById(R.id.message_type_list);
        // messages.csv holds two unread system notices (type 1).
        assertEquals("2", unread(list, "1"));
        MessageCerterqueryLastMsgDate newest = (MessageCerterqueryLastMsgDate) list.getAdapter().getItem(0);
        assertEquals("新版客户端发布", newest.getPush_msg_title());

        // The user opens the push notification of message 1001.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.putExtra(JPushInterface.EXTRA_ALERT, "交易系统升级通知");
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_msg_id\":\"1001\",\"title\":\"交易系统升级通知\"}");
        new MyReceiver().onReceive(WinnerApplication.getInstance(), opened);
        Intent next = shadowOf(WinnerApplication.getInstance()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MessageCenterContentTextViewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MessageCenterContentTextViewActivity> content = Robolectric.buildActivity(MessageCenterContentTextViewActivity.class, next).setup();

        // Back in the list, the message counts as read.
        String count = null;
        for (int i = 0; i < 100 && !"1".equals(count); i++) {
            content.pause();
            centre.pause().resume();
            count = unread(list, "1");
        }
        assertEquals("1", count);
        content.destroy();
        centre.pause().stop().destroy();
    }
}
