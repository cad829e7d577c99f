/*
 * Shows the details of one financial product fetched from the server. onWellebexCreate sets the
 * layout, starts requestProductDetails with the intent's "id" and "name" extras, and binds the ten
 * text views. The HTTP callback parses the reply into a ProductDetailsData, stores it in
 * mAllProductDetailsData and sends message 0 to mHandler, which copies the fields into the views.
 * A failed request sends message 1, which shows a toast. mHandler is the only code that sets view
 * text, so the network callback never writes to the views directly.
 */
package com.wellebex.winner.application.hsactivity.ninelattice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.ninelattice.latticedate.ProductDetailsData;
import com.wellebex.winner.network.http.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @功能描述 理财产品的相关描述
 */
public class ProductDetailsActivity extends AbstractActivity {
    TextView nameTv;
    TextView scaleTv;
    TextView shareTypeTv;
    TextView sitetimeTv;
    TextView minbuyTv;
    TextView managerTv;
    TextView custodianTv;
    TextView investrangeTv;
    TextView investstrategyTv;
    TextView salesagencyTv;

    /**
     * Last parsed product. The HTTP callback writes it and mHandler reads it while handling
     * message 0, so it must be set before that message is sent.
     */
    ProductDetailsData mAllProductDetailsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the inherited searchBtn is used only once the base class's
        // onCreate has finished.
        searchBtn.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.product_details_activity);
        // The request starts before the views are looked up. The results reach the views only
        // through mHandler, so the fields below only need to be assigned before mHandler handles
        // its first message.
        this.requestProductDetails(getIntent().getStringExtra("id"), getIntent().getStringExtra("name"));
        nameTv = (TextView) findViewById(R.id.name);
        scaleTv = (TextView) findViewById(R.id.scale);
        shareTypeTv = (TextView) findViewById(R.id.share_type);
        sitetimeTv = (TextView) findViewById(R.id.sitetime);
        minbuyTv = (TextView) findViewById(R.id.minbuy);
        managerTv = (TextView) findViewById(R.id.manager);
        custodianTv = (TextView) findViewById(R.id.custodian);
        investrangeTv = (TextView) findViewById(R.id.investrange);
        investstrategyTv = (TextView) findViewById(R.id.investstrategy);
        salesagencyTv = (TextView) findViewById(R.id.salesagency);
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to that thread's looper and handleMessage runs there. what 0 means data is ready, what 1
     * means the request failed, and other codes only reach super.handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                nameTv.setText(mAllProductDetailsData.getName());
                scaleTv.setText(mAllProductDetailsData.getScale());
                shareTypeTv.setText(mAllProductDetailsData.getShareType());
                sitetimeTv.setText(mAllProductDetailsData.getSitetime());
                minbuyTv.setText(mAllProductDetailsData.getMinbuy());
                managerTv.setText(mAllProductDetailsData.getManager());
                custodianTv.setText(mAllProductDetailsData.getCustodian());
                investrangeTv.setText(mAllProductDetailsData.getInvestrange());
                investstrategyTv.setText(mAllProductDetailsData.getInveststrategy());
                salesagencyTv.setText(mAllProductDetailsData.getSalesagency());
            } else if (msg.what == 1) {
                Toast.makeText(ProductDetailsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds the form for function 909031 and posts it to the configured product_servlet_url with
     * "/json" appended. The second argument is sent as "user" and, when called from
     * onWellebexCreate, carries the intent's "name" extra. Results and failures come back only as
     * messages to mHandler.
     */
    public void requestProductDetails(String id, String user) {
        // Initial capacity 5 matches the five parameters put below.
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("funcNo", "909031");
        params.put("id", id);
        params.put("user", user);
        params.put("_catalogId", "");
        params.put("rightId", "");
        OkHttpUtils.postForm(WinnerApplication.getInstance().getParamConfig().getConfig("product_servlet_url") + "/json", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A transport failure such as no connection or a timeout becomes message 1 and the
                // toast.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply sends no message, so the screen keeps its empty views and shows
                // no toast.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    try {
                        // Expects an object whose "results" array holds product entries. Malformed
                        // JSON goes to the catch below, and no message is sent to mHandler.
                        JSONArray productsg = JSONObject.parseObject(json).getJSONArray("results");
                        for (int i = 0; i < productsg.size(); i++) {
                            JSONObject object = (JSONObject) productsg.get(i);
                            String name = object.getString("name").toString();
                            String scale = object.getString("scale").toString();
                            String shareType = object.getString("share_type").toString();
                            String sitetime = object.getString("sitetime").toString();
                            String minbuy = object.getString("minbuy").toString();
                            String manager = object.getString("manager").toString();
                            String custodian = object.getString("custodian").toString();
                            String investrange = object.getString("investrange").toString();
                            String investstrategy = object.getString("investstrategy").toString();
                            String salesagency = object.getString("salesagency").toString();
                            ProductDetailsData mRequestProductDetailsData = new ProductDetailsData(name, scale, shareType, sitetime, minbuy, manager, custodian, investrange, investstrategy, salesagency);
                            // Each entry overwrites the shared field and sends its own message 0.
                            // The handler reads the field when it handles the message, not when
                            // the message was sent, so with two entries both messages can show the
                            // second one.
                            mAllProductDetailsData = mRequestProductDetailsData;
                            mHandler.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for both successful and non-successful replies, so the response is
                // closed whenever parsing does not throw past the catch.
                response.close();
            }
        });
    }
}
