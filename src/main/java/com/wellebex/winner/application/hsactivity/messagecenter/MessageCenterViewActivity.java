/*
 * Shows, for the current push client, the latest message of each type with its image. Each resume
 * queries the server, and the OkHttp worker parses the JSON array into a fresh list, which it
 * hands to mHandler with what 1. On the main thread the handler swaps that list into queryLastMsg,
 * attaches a new adapter and starts one thread per row to fetch the row's image. Each fetched
 * bitmap is posted back through mHandler and set on the list child at that row's index. The
 * settings button opens the message center settings screen.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.NotificationsSettingManager;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.setting.NewPersonCentreActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageCenterViewActivity extends AbstractActivity {

    static Map<String, Bitmap> bitmaplist = new HashMap<String, Bitmap>();
    protected ViewGroup container;
    /**
     * Backing list of the adapter, refilled in place only inside handleMessage on the main thread.
     */
    List<MessageCerterqueryLastMsgDate> queryLastMsg = new ArrayList<>();
    MessageListAdapter adapter;
    ListView mlistVIew;
    /**
     * Built without a Looper argument, so it binds to the thread creating the activity, the main
     * thread, which is where handleMessage and posted runnables run.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Builds an adapter over the current rows without attaching it to the list view;
                // nothing in this class sends what 0.
                case 0:
                    adapter = new MessageListAdapter(queryLastMsg);
                    break;

                // Takes the freshly parsed list, builds a new adapter from it and attaches it, then
                // starts one image fetch per item.
                case 1:
                    queryLastMsg.clear();
                    // msg.obj must be the List built in onResponse, so the cast holds for messages
                    // sent from there.
                    queryLastMsg.addAll((List<MessageCerterqueryLastMsgDate>) msg.obj);
                    adapter = new MessageListAdapter(queryLastMsg);

                    mlistVIew.setAdapter(adapter);

                    // load each item's image on its own thread
                    for (int i = 0; i < queryLastMsg.size(); i++) {
                        // Index and URL are copied into finals for the Runnable; the index later
                        // picks the list child that receives the bitmap.
                        final int index = i;
                        final String imgUrl = queryLastMsg.get(i).getImg_url();
                        new Thread(new Runnable() {
                            public void run() {

                                getHttpBitmap(imgUrl, index);
                            }
                        }).start();
                    }
                // Case 1 has no break and runs on into default, which only breaks.
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout must be set before findViewById, or the list lookup finds nothing.
        setContentView(R.layout.message_center_view);
        mlistVIew = (ListView) findViewById(R.id.message_type_list);

        // 检查通知权限
        NotificationsSettingManager.checkNotificationsEnabled(this, new NotificationsSettingManager.NotificationsSettingCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // settingBtn comes from AbstractActivity and leads to handlesetButton; querying on every
        // resume refreshes the rows when the user comes back.
        settingBtn.setVisibility(View.VISIBLE);
        queryLastMsg();
    }

    private void queryLastMsg() {
        String url = ServerAddr.server + "/msg/last/query";

        Map<String, String> params = new HashMap<String, String>(5);
        // The push user is taken from the runtime config key client_id2.
        params.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getString("client_id2"));

        OkHttpUtils.getWithParams(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged, so the rows already shown stay.
                HsLog.debug(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so the rows are parsed into a new list here and
                // the shown list and the list view are only touched later on the main thread
                // through mHandler. An error status leaves the shown rows as they are.
                List<MessageCerterqueryLastMsgDate> parsed = new ArrayList<>();
                if (response.isSuccessful()) {
                    // string() reads the whole body, and the body can only be read once.
                    String result = response.body().string();

                    HsLog.debug(result);
                    try {
                        JSONArray mJSONArray = JSONArray.parseArray(result);
                        JSONObject mobject;
                        for (int i = 0; i < mJSONArray.size(); i++) {

                            // Each element must be a JSON object; a missing key yields a null
                            // field in the row.
                            mobject = (JSONObject) mJSONArray.get(i);

                            String msg_type = mobject.getString("msg_type");
                            String msgtypename = mobject.getString("msgtypename");
                            String push_msg_title = mobject.getString("push_msg_title");
                            String create_date = mobject.getString("create_date");
                            String create_time = mobject.getString("create_time");
                            String unread_num = mobject.getString("unread_num");
                            String img_url = mobject.getString("img_url");

                            MessageCerterqueryLastMsgDate mcla = new MessageCerterqueryLastMsgDate(msg_type, msgtypename,
                                    push_msg_title, create_date, create_time, unread_num, img_url);

                            parsed.add(mcla);
                        }

                        // Sent only when every element parsed; a JSONException leaves the shown
                        // rows unchanged.
                        mHandler.obtainMessage(1, parsed).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closing releases the connection for both success and error statuses.
                response.close();
            }
        });
    }

    public void getHttpBitmap(String imgUrl, int int_i) {

        // Skips null, blank or literal "null" URLs; for example "  " trims to empty and no request
        // is made.
        if (imgUrl == null || Tool.isEmpty(imgUrl.trim()) || imgUrl.equals("null")) {
            return;
        }
        final int position = int_i;
        // Of the three callbacks, only the Bitmap overload acts.
        OkHttpUtils.loadBitmap(imgUrl, new NewPersonCentreActivity.BitmapCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }

            @Override
            public void onResponse(Call call, final Bitmap bitmap) throws IOException {
                if (bitmap != null) {
                    // The callback runs off the main thread, so the view update is posted to
                    // mHandler.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The row index is used directly as the child index within the list
                            // view.
                            View convertView = mlistVIew.getChildAt(position);
                            adapter.setItemImage(convertView, position, bitmap);
                        }
                    });
                }
            }

        });
    }

    @Override
    public void handlesetButton() {
        // Opens MessageCenterSettingActivity when the inherited settings button is pressed.
        startActivity(new android.content.Intent(this, MessageCenterSettingActivity.class));
    }

    @Override
    protected boolean isNeedTopJiange() {
        return true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "消息中心";
    }

}
