/*
 * Feeds two notification intents straight into MyReceiver.onReceive, then checks the database that
 * stores them and the system-notice page that reads it back. The store is emptied first, so the
 * counts start from zero whatever earlier tests left. The type comes from the JSON in the extra
 * field, and the title and alert become the stored item's title and content.
 */
package com.wellebex.winner.broadcastReceiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.wellebex.winner.service.MyDBUtils;
import com.wellebex.winner.service.News;
import com.wellebex.winner.service.SystemNotice;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A push notification handed to MyReceiver is stored under its type, and the news list of that type shows it. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * Builds a notification-received intent with a fixed title, alert and id; only the extra JSON
     * differs between calls.
     */
    static Intent notification(String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Margin call");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "Your account needs funds");
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        return intent;
    }

    @Test
    public void notificationIsStoredUnderItsType() {
        Context context = RuntimeEnvironment.getApplication();
        // The database is shared through getInstance, so clearing it keeps the counts below exact.
        MyDBUtils.getInstance(context).deleteAll();
        new MyReceiver().onReceive(context, notification("{\"type\":\"1\"}"));
        // An unknown type is stored as "2".
        new MyReceiver().onReceive(context, notification("{\"type\":\"7\"}"));

        List<News> news = MyDBUtils.getInstance(context).getNewsByType("1");
        assertEquals(1, news.size());
        assertEquals("Margin call", news.get(0).getTitle());
        assertEquals("Your account needs funds", news.get(0).getContent());
        assertEquals(1, MyDBUtils.getInstance(context).getNewsByType("2").size());

        // The news centre's system-message page lists it.
        ListView systemNotices = (ListView) new SystemNotice(context, null, null).getView();
        // The page shows one row, not two, so it lists a single type; its adapter items are maps
        // keyed by "title".
        assertEquals(1, systemNotices.getAdapter().getCount());
        assertEquals("Margin call", ((Map<?, ?>) systemNotices.getAdapter().getItem(0)).get("title"));
    }
}
