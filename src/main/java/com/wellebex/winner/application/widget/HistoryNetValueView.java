/*
 * Shows a fund's history of net values as a list. On construction it inflates its layout, binds an
 * adapter over items and requests page 1 from the address configured under yalc_crm_http_address.
 * The network callback passes the raw response body to a Handler, which parses the rows, appends
 * them to items and notifies the adapter. The adapter shows each row and colors its change rate by
 * sign.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.HistoryNetValueItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.PullDownScrollView;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 历史净值
 */

public class HistoryNetValueView extends LinearLayout {

    ListView listView;
    HistoryNetValueAdapter adapter;
    /**
     * Shared by the Handler, which appends to it, and the adapter, which reads from it; each load
     * adds rows and none is ever removed.
     */
    ArrayList<HistoryNetValueItem> items = new ArrayList<>();
    private TextView totalValueView;
    private PullDownScrollView pullDownView;
    private Context context;
    /**
     * Sent as pageSize with each request; the request takes pageNumber from loadNetValue's
     * argument, not from the field below.
     */
    private int pageSize = 20;
    private int pageNumber = 1;
    private boolean loading = false;

    public HistoryNetValueView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HistoryNetValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.licai_product_history_netvalue_view, this);
        listView = view.findViewById(R.id.lv_history_netvalue);
        totalValueView = view.findViewById(R.id.tv_all_value);
        adapter = new HistoryNetValueAdapter(context);
        listView.setAdapter(adapter);
        // Only page 1 is requested.
        loadNetValue(1);
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * this view; the adapter and list updates happen on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only code 2 is handled, which is the code onResponse uses when it sends the body
                // string.
                case 2:
                    JSONObject dataJson = JSONObject.parseObject((String) msg.obj);
                    if (dataJson != null) {
                        // Rows come from the rows field; if it is missing or empty, the list stays
                        // unchanged.
                        JSONArray array = JSONArray.parseArray(dataJson.getString("rows"));
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String date = obj.getString("d_date");
                                String unitValue = obj.getString("f_netvalue");
                                String sumValue = obj.getString("f_totalnetvalue");
                                String upDown = obj.getString("increase_rate");
                                // increase_rate is read as a fraction: 0.0123 becomes 1.23, which
                                // Tool.formatDecimal formats with 2 as its second argument before
                                // the % suffix is added. An empty value or "--" stays "--".
                                String rate = (!Tool.isEmpty(upDown) && !"--".equals(upDown)) ? (Tool.formatDecimal(Double.parseDouble(upDown) * 100, 2) + "%") : ("--");
                                HistoryNetValueItem item = new HistoryNetValueItem(date, unitValue, sumValue, rate);
                                items.add(item);
                            }
                            adapter.notifyDataSetChanged();
                            listView.setFocusable(false);
                        }
                    }
                    break;
            }
        }
    };

    private void loadNetValue(final int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> addons = new HashMap<String, String>();
        String cftUrl = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        // The mobile number comes from the runtime config and is encoded by Tool.encodeMobileTel
        // before it goes into addons; params is sent empty.
        addons.put("mobile_tel", Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject object = new JSONObject();
        // The JSON body carries the fund code from the runtime config together with the page size
        // and page number.
        object.put("c_fundcode", WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code"));
        object.put("pageSize", pageSize);
        object.put("pageNumber", pageNumber);
        OkHttpUtils.postJson(cftUrl + "/FundInfoController/searchFundNetvalue", params, addons, object, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful status sends no message; the response is closed in both cases.
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Message msg = handler.obtainMessage();
                    msg.obj = body;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
                response.close();
            }
        });
    }


    class HistoryNetValueAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public HistoryNetValueAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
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
            ViewHolder viewHolder;
            // The row layout is inflated only when there is no recycled view; recycled rows reuse
            // the text views stored in their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.licai_product_history_value_item, null);
                viewHolder.dateView = convertView.findViewById(R.id.tv_date);
                viewHolder.unitValueView = convertView.findViewById(R.id.tv_unit_value);
                viewHolder.sumValueView = convertView.findViewById(R.id.tv_sum_value);
                viewHolder.upDownView = convertView.findViewById(R.id.tv_up_down);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            HistoryNetValueItem item = items.get(position);
            viewHolder.dateView.setText(item.getDate());
            viewHolder.unitValueView.setText(item.getUnitValue());
            viewHolder.sumValueView.setText(item.getSumValue());
            String upDown = item.getUpDown();
            viewHolder.upDownView.setText(upDown);
            // Strips the % and colors by sign: above zero red, zero grey, below zero green; "--"
            // or an empty value gets dark grey. Example: "1.23%" gives 1.23, so the text is red.
            if (!Tool.isEmpty(upDown) && !"--".equals(upDown)) {
                Double upDownD = Double.valueOf(upDown.replace("%", ""));
                if (upDownD > 0) {
                    viewHolder.upDownView.setTextColor(0xFFF71717);
                } else if (upDownD == 0) {
                    viewHolder.upDownView.setTextColor(0xFF898989);
                } else if (upDownD < 0) {
                    viewHolder.upDownView.setTextColor(0xFF1FB125);
                }
            } else {
                viewHolder.upDownView.setTextColor(0xFF333333);
            }
            return convertView;
        }
    }

    class ViewHolder {
        private TextView dateView;
        private TextView unitValueView;
        private TextView sumValueView;
        private TextView upDownView;
    }

}
