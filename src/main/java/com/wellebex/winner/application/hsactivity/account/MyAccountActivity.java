/*
 * Shows the signed-in user's masked mobile number and an account binding label, and refreshes that
 * label each time the screen resumes. queryData sends a GET with the client id, a fixed account
 * and app type, and an access-token header. The callback records the result in the shared isBind
 * flag and posts code 111 or 222 to the handler, which updates stateTv. The bind row's click
 * listener forwards whatever isBind holds at that moment, so it reflects the latest finished
 * query.
 */
package com.wellebex.winner.application.hsactivity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyAccountActivity extends AbstractActivity {
    LinearLayout bindLayout;
    TextView phoneTv,stateTv;
    /**
     * Starts as true and is overwritten only by a successful response, so a click before the first
     * query finishes forwards true.
     */
    boolean isBind = true;
    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.my_account);
        bindLayout = (LinearLayout) findViewById(R.id.my_account_bind_layout);
        phoneTv = (TextView) findViewById(R.id.my_account_phone);
        stateTv = (TextView) findViewById(R.id.my_account_state);

        bindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isBind",isBind);
                // The flag is read at click time rather than captured at creation, so it follows
                // later query results.
                ForwardUtils.forward(MyAccountActivity.this, "1-49-2",intent);
            }
        });

        // substring(7) needs at least 7 characters or it throws; an 11-digit number such as
        // 13812345678 becomes 138****5678.
        String phone = WinnerApplication.getInstance().getRuntimeConfig().getMobile();
        // 隐藏手机号中间四位
        phoneTv.setText(phone.substring(0,3) + "****" + phone.substring(7));


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, not only on creation, so the label is refreshed whenever the
        // screen comes back to the foreground.
        queryData();
    }
    private void queryData() {
        String server = WinnerApplication.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/query";
        Map<String, String> params = new HashMap<String, String>();
        params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
        params.put("account_type","1");
        params.put("app_type","115");
        Map<String,String> headers=new HashMap<>();
        headers.put("access_token",WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        // Results go through the handler instead of setting stateTv here, so the view change runs
        // on the thread that owns the handler.
        OkHttpUtils.getWithHeaders(server, params,headers, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; stateTv keeps whatever text it had before.
                HsLog.debug("shi----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String body = response.body().string();
                        // A non-empty JSON array sets isBind to false and posts 111; an empty
                        // array or a null parse result posts 222. A parse exception is caught and
                        // printed, and then no message is sent at all.
                        JSONArray json = JSONArray.parseArray(body);
                        if (json != null && json.size() > 0) {
                            isBind = false;
                            handler.sendEmptyMessage(111);
                        }else {
                            isBind = true;
                            handler.sendEmptyMessage(222);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Error responses are read as a JSON object, and its error_info field is
                        // shown as a toast.
                        String body = response.body().string();
                        JSONObject json = JSONObject.parseObject(body);
                        String error = json.getString("error_info");
                        Tool.showToast(error);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached after either branch because both catch their own exceptions, so the
                // response is closed in each of those paths.
                response.close();
            }
        });
    }
    /**
     * Created at field initialisation, so it is bound to the looper of the thread that builds the
     * activity; codes other than 111 and 222 are ignored.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 111:
                    stateTv.setText("已绑定");
                    break;
                case 222:
                    stateTv.setText("去绑定");
                    break;
            }
        }
    };
}
