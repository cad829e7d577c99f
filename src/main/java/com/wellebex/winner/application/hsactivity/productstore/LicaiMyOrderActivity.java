/*
 * Lists the signed-in user's fund reservation orders and lets the user change or cancel each one.
 * onResume posts the user's mobile number to the order search endpoint. The OkHttp callback passes
 * the raw body to the activity's Handler as message 2. That message parses the rows into
 * MyOrderItem objects inside orderItems, which is the same list the adapter holds, then refreshes
 * the list and switches the empty-state panel. A cancel tap posts the fund code to the cancel
 * endpoint and returns through the same Handler as message 1, which on success shows a toast and
 * runs the search again.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LicaiMyOrderActivity extends Activity {

    ListView lv_my_order;
    MyOrderAdapter adapter;
    /**
     * The adapter holds this same list by reference, so new rows reach the screen by filling this
     * list and calling notifyDataSetChanged. Only the Handler clears or adds to it.
     */
    ArrayList<MyOrderItem> orderItems = new ArrayList<MyOrderItem>();
    LinearLayout ll_no_search_data;
    private ImageView iv_no_search_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_my_order);
        init();
    }

    private void init() {
        findViewById(R.id.back);
        lv_my_order = (ListView) findViewById(R.id.lv_my_order);
        adapter = new MyOrderAdapter(orderItems);
        lv_my_order.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_no_search_data = (ImageView) findViewById(R.id.iv_no_search_data);
        ll_no_search_data = (LinearLayout) findViewById(R.id.ll_no_search_data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        queryMyOrders();
    }

    /**
     * Runs on every onResume, so coming back from the modify page reloads the list. The mobile
     * number is sent twice: encoded through Tool.encodeParam in the param map, and plain in the
     * JSON body. heads stays empty.
     */
    final void queryMyOrders()
    {
        final HashMap<String, String> heads = new HashMap<String, String>();
        HashMap<String, String> param = new HashMap<String, String>();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        param.put("mobile_tel", Tool.encodeParam(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));

        JSONObject keyword = new JSONObject();
        //用户手机号码
        keyword.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());


        // OkHttp runs this callback off the UI thread, so it touches no views and only forwards
        // the body to the Handler.
        OkHttpUtils.postJson(url + "/FundOrderController/searchFundOrderPage",heads, param, keyword, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies send no message, so the list keeps whatever it showed before.
                // The body is read into a string before close() releases the response.
                if(response.isSuccessful()){
                    final String t = response.body().string();
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = t;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });
    }

    /**
     * This Handler is a field created while the activity is constructed, so the no-arg constructor
     * binds it to the main thread's Looper and handleMessage may update views. Message 2 carries
     * the order search body and message 1 the cancel body, both as a String in obj.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            final String t = (String) msg.obj;
            if(what == 2){
                JSONObject jo = JSONObject.parseObject(t);
                // rows is a JSON array sent as a string. If the key is absent, getString gives
                // null, parseArray returns null, and the empty panel shows without orderItems
                // being cleared.
                String rows = jo.getString("rows");
                JSONArray ja = JSONArray.parseArray(rows);
                if(ja==null){
                    lv_my_order.setVisibility(View.GONE);
                    ll_no_search_data.setVisibility(View.VISIBLE);
                    return;
                }
                // The list is cleared before refilling because each onResume fetches the full
                // result again, and without this every row would be duplicated.
                orderItems.clear();
                for(int i=0;i<ja.size();i++){
                    JSONObject orderJa = ja.getJSONObject(i);
                    // Null entries are skipped. For example, rows [{...}, null, {...}] yields two
                    // items and the list is shown. The item keeps only the name, amount and fund
                    // code.
                    if(orderJa!=null){
                        String order_status = orderJa.getString("order_status");
                        String order_status_prompt = orderJa.getString("order_status_prompt");
                        String orderName = orderJa.getString("c_fundname");
                        String orderAomunt = orderJa.getString("order_amount");
                        String orderTime = orderJa.getString("order_time");
                        String orderCode = orderJa.getString("c_fundcode");
                        MyOrderItem orderItem = new MyOrderItem(orderName,orderAomunt,orderCode);
                        orderItems.add(orderItem);
                    }
                }
                adapter.notifyDataSetChanged();

                // An empty rows array arrives here with orderItems empty, so it ends on the same
                // empty panel as the null case.
                if (orderItems.size() > 0) {
                    lv_my_order.setVisibility(View.VISIBLE);
                    ll_no_search_data.setVisibility(View.GONE);
                }else {
                    lv_my_order.setVisibility(View.GONE);
                    ll_no_search_data.setVisibility(View.VISIBLE);
                }
            }else if(what == 1){
                JSONObject jo = JSONObject.parseObject(t);
                String return_code = jo.getString("return_code");
                // fastjson's getString turns a numeric 0 into "0", so either form matches. Any
                // other code, or a missing one, produces no visible result.
                if("0".equals(return_code)){//成功
                    Tool.showToast("取消预约成功");
                    // The list is reloaded from the server instead of removing the row locally, so
                    // it shows what the server now holds.
                    queryMyOrders();
                }
            }

        }
    };

    /**
     * Row model for one order: the display name, the amount string as the server sent it, and the
     * fund code that the modify and cancel actions use as the key.
     */
    class MyOrderItem
    {
        //基金名称
        private String fundName;
        //金额
        private String amount;
        //基金代码
        private String fundCode;

        /**
         * Leaves fundCode null. The order search in this activity always uses the three-argument
         * constructor.
         */
        public MyOrderItem(String fundName, String amount)
        {
            this.fundName = fundName;
            this.amount = amount;
        }

        public MyOrderItem(String fundName, String amount,String fundCode)
        {
            this.fundName = fundName;
            this.amount = amount;
            this.fundCode = fundCode;
        }

        public String getFundCode() {
            return fundCode;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }


    /**
     * Binds orderItems to list rows. Each row gets its own modify and cancel text buttons wired to
     * that row's order.
     */
    class MyOrderAdapter extends BaseAdapter
    {
        private ArrayList<MyOrderItem> items;

        public MyOrderAdapter(ArrayList<MyOrderItem> items)
        {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Guards against a null list. The activity always passes its own non-null orderItems.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            // Standard view recycling. A new row inflates the layout and caches its four TextViews
            // in a ViewHolder tag, while a recycled row reuses them. Because of this, text and
            // listeners are set again on every call.
            if (convertView == null) {
                holder = new ViewHolder();
                v = getLayoutInflater().inflate(R.layout.licai_my_order_item, null);
                holder.productNameView = (TextView) v.findViewById(R.id.tv_order_product_name);
                holder.moneyView = (TextView) v.findViewById(R.id.tv_order_money);
                holder.updateOrderView = (TextView) v.findViewById(R.id.tv_update_order);
                holder.cancelOrderView = (TextView) v.findViewById(R.id.tv_cancle_order);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                v = convertView;
            }
            // item is final so the click listeners capture this position's order. Each bind
            // replaces the listeners left by whichever order the recycled row showed before.
            final MyOrderItem item = items.get(position);
            holder.productNameView.setText(item.getFundName());
            holder.moneyView.setText(item.getAmount());
            holder.updateOrderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reservation page to modify this order, with its name, code
                    // and amount filled in.
                    Intent intent = new Intent(LicaiMyOrderActivity.this,LicaiProductOrderBuyActivity.class);
                    intent.putExtra("title","修改预约购买");
                    intent.putExtra("product_name",item.getFundName());
                    intent.putExtra("order_code",item.getFundCode());
                    intent.putExtra("order_money",item.getAmount());
                    startActivity(intent);
                }
            });
            holder.cancelOrderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelOrder(item.getFundCode());
                }
            });
            return v;
        }

        /**
         * Sits in the adapter but reports through the activity's handler as message 1 with the raw
         * body. The request matches queryMyOrders, plus c_fundcode in the JSON body to pick which
         * order to cancel.
         */
        final void cancelOrder(String code)
        {
            final HashMap<String, String> heads = new HashMap<String, String>();
            HashMap<String, String> param = new HashMap<String, String>();
            String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
            param.put("mobile_tel", Tool.encodeParam(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));

            JSONObject keyword = new JSONObject();
            //用户手机号码
            keyword.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
            keyword.put("c_fundcode",code);


            OkHttpUtils.postJson(url + "/FundOrderController/cancelOrderFund",heads, param, keyword, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()){
                        final String t = response.body().string();
                        // obtainMessage(1, t) sets what and obj in one call, which are the two
                        // fields handleMessage reads.
                        Message message = handler.obtainMessage(1,t);
                        handler.sendMessage(message);
                    }
                    response.close();
                }
            });
        }
    }

    /**
     * Holds one row's views in the row's tag so that rebinding a recycled row skips repeated
     * findViewById lookups.
     */
    private class ViewHolder
    {
        private TextView productNameView, moneyView;
        private TextView updateOrderView, cancelOrderView;
    }

}
