/*
 * A view that requests the latest message of each message type for the current push user every
 * time it resumes. The request callback clears msgList, fills it from the response, and sends what
 * 0 to handler11. The view also holds picture, title, time, content and unread-count widgets for
 * three entries, three bitmaps and three counters. initViews and init do nothing here.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.userinfo.ServerAddr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterView extends BaseView {
    /**
     * This list is shared with the request callback, which clears it at the start of each
     * response, so it holds only the latest query's entries.
     */
    List<MessageCerterqueryLastMsgDate> msgList = new ArrayList<>();
    Bitmap bm = null;
    Bitmap bm1 = null;
    Bitmap bm2 = null;
    private ImageView first_pic;
    private ImageView second_pic;
    private ImageView third_pic;
    private LinearLayout first_layout;
    private LinearLayout second_layout;
    private LinearLayout third_layout;
    private TextView first_title;
    private TextView first_time;
    private TextView first_content;
    private TextView second_title;
    private TextView second_time;
    private TextView second_content;
    private TextView third_title;
    private TextView third_time;
    private TextView third_content;
    private TextView unread_num;
    private TextView second_unread_num;
    private TextView third_unread_num;
    int firstCount = 0;
    int secondCount = 0;
    int thirdCount = 0;
    private int pId = 0;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this view.
     */
    Handler handler11 = new MessageCenterView$2(this);

    public MessageCenterView(Context context, String tag, Bundle data) {
        super(context, tag, data);
        // context is stored again on this class after the base constructor runs.
        this.context = context;
        // init runs after the field initializers, so msgList and handler11 already exist by then.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume reloads the list each time the view comes back, after the base
        // class's own resume work.
        queryLastMsg();
    }

    // Requests the latest message of each type for the current push user.
    private void queryLastMsg() {
        // The URL is built from the shared server base address.
        String url = ServerAddr.server + "/msg/last/query";
        // 5 is only the initial capacity; just one parameter is added.
        Map<String, String> map = new HashMap<>(5);
        // The user id comes from the runtime config value stored under client_id2.
        map.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("client_id2"));
        // The result arrives through the callback, which refills msgList and signals handler11.
        OkHttpUtils.getWithParams(url, map, new MessageCenterView$1(this));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void init() {
    }
}
