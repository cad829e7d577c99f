/*
 * Fetches the user's trade records from a CRM HTTP endpoint once, when the screen is created, and
 * lists them. queryTradeList posts a request with only a mobile_tel header. Its OkHttp callback
 * runs on a background thread, turns each JSON object in the response array into a TradeRecord and
 * appends it to recordList. It then sends message 111 to handler, which attaches a
 * TradeListAdapter on the UI thread. recordList is the state shared by the network callback, which
 * writes it, and the adapter, which reads it by position.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Description : 成交列表页面
 */
public class MyAssetTradeListActivity extends AbstractActivity {

    /**
     * Assigned in onWellebexCreate before queryTradeList starts, so it is set by the time handler
     * receives the message and uses it.
     */
    ListView listView;
    /**
     * Only appended to and never cleared, so each call to queryTradeList adds its records after
     * any already held.
     */
    List<TradeRecord> recordList = new ArrayList<TradeRecord>();

    /**
     * A Handler built without a Looper binds to the looper of the thread that builds it, which for
     * an activity field is the main thread. handleMessage therefore runs on the UI thread, where
     * the adapter may be attached.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 111 is the code queryTradeList sends after parsing a non-empty array. Any other code
            // is ignored.
            if (msg.what == 111) {
                // The adapter reads recordList directly, so no data is passed to it.
                TradeListAdapter adapter = new TradeListAdapter();
                listView.setAdapter(adapter);
            }
        }
    };

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // setContentView must come before findViewById, and listView must be set before
        // queryTradeList runs.
        setContentView(R.layout.myinfo_asset_trade_list_layout);
        listView = (ListView) findViewById(R.id.myinf_asset_trade_List_listview);
        queryTradeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The query map and the JSON body are empty, so the converted mobile number in the header is
     * the only request data. The result is handled on OkHttp's background thread, not the UI
     * thread.
     */
    private void queryTradeList() {
        HashMap<String, String> query = new HashMap<String, String>();
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("mobile_tel", Tool.convertMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject body = new JSONObject();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address") + "/CustomerInfoController/selectCustomBuysRecord";
        OkHttpUtils.postJson(url, query, header, body, new Callback() {

            // On a network failure nothing is parsed or posted, so no adapter is attached and the
            // list stays blank.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // body().string() reads the whole body and closes it, so this branch needs no
                    // explicit close.
                    JSONArray array = JSONArray.parseArray(response.body().string());
                    int length = array != null ? array.size() : 0;
                    // When the parse gives null or an empty array, no message is sent and no
                    // adapter is attached.
                    if (array != null && array.size() > 0) {
                        for (int i = 0; i < length; i++) {
                            JSONObject json = array.getJSONObject(i);
                            TradeRecord record = new TradeRecord();
                            // getString gives null for an absent key, and that null is stored as
                            // is.
                            record.setBusinessName(json.getString("c_businname"));
                            record.setFundName(json.getString("c_fundname"));
                            record.setDate(json.getString("d_cdate"));
                            // A null or non-numeric f_confirmbalance is stored as its raw text.
                            // Otherwise the stored text is the amount at two decimals with 元
                            // appended.
                            String confirmBalance = json.getString("f_confirmbalance");
                            try {
                                record.setBalance(Tool.formatDecimal(Double.valueOf(confirmBalance), 2)+ "元");
                            } catch (NumberFormatException | NullPointerException ex) {
                                record.setBalance(confirmBalance);
                            }
                            record.setStatus(json.getString("c_status"));
                            recordList.add(record);
                        }
                        // Sent once, after the loop. For a response of three objects, three
                        // records are added and then one message goes out.
                        handler.sendEmptyMessage(111);
                    }
                } else {
                    // The body is not read on this path, so it is closed here to release the
                    // connection.
                    response.body().close();
                }
            }
        });
    }

    /**
     * Binds recordList entries to rows. getView looks up each record by position, so getItem and
     * getItemId carry no data.
     */
    class TradeListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a row is inflated and its views looked up only when no recycled view
            // is given. Otherwise the holder saved in the tag is reused.
            ListItemView itemView = null;
            if (convertView == null) {
                itemView = new ListItemView();
                convertView = LayoutInflater.from(MyAssetTradeListActivity.this).inflate(R.layout.myinfo_asset_trade_list_item, null);
                itemView.fundNameTv = (TextView) convertView.findViewById(R.id.trade_list_fund_name);
                itemView.balanceTv = (TextView) convertView.findViewById(R.id.trade_list_balance);
                itemView.businessNameTv = (TextView) convertView.findViewById(R.id.trade_list_business_name);
                itemView.dateTv = (TextView) convertView.findViewById(R.id.trade_list_date);
                itemView.statusTv = (TextView) convertView.findViewById(R.id.trade_list_status);
                convertView.setTag(itemView);
            }else{
                itemView = (ListItemView)convertView.getTag();
            }
            // Every field is written on each call, including the empty status text, so a recycled
            // row never shows values from an earlier record.
            TradeRecord record = recordList.get(position);
            itemView.fundNameTv.setText(record.getFundName());
            itemView.businessNameTv.setText(record.getBusinessName());
            itemView.balanceTv.setText(record.getBalance());
            // Only "1" and "0" set a status text. Any other value clears the status text.
            if("1".equals(record.getStatus())){
                itemView.statusTv.setText("确认成功");
            }else if("0".equals(record.getStatus())){
                itemView.statusTv.setText("确认失败");
            }else{
                itemView.statusTv.setText("");
            }
            itemView.dateTv.setText(record.getDate());
            return convertView;
        }
    }

    /**
     * Holds a row's text views so they are looked up once per inflated row.
     */
    static class ListItemView { //自定义控件集合
        public TextView fundNameTv;
        public TextView balanceTv;
        public TextView businessNameTv;
        public TextView statusTv;
        public TextView dateTv;
    }

    /**
     * Plain string holder for one row. balance already holds its display text, and status holds
     * the raw code that getView maps to text.
     */
    class TradeRecord {
        private String businessName;//业务名称

        private String fundName;//基金名称

        private String status;//确认状态

        private String date;//确认/申请日期

        private String balance;//确认/申请金额

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getFundName() {
            return fundName;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
