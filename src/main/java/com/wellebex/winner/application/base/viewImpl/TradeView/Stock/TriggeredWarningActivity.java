/*
 * Shows the device user's triggered price-warning history, and lets the user sort it, expand rows,
 * open a contract's detail screen and delete one entry or all entries. Each query or delete first
 * calls accessToken. That call runs on a background thread, and its callback then runs
 * historyRemindInfo, deleteSignle or deleteAll, chosen by the type argument. Their responses reach
 * handler on the main thread, which rebuilds the TriggeredAdacpter from jsonArray and isShowGone
 * or shows a dialog. Tapping a row also searches its contract through requestQuoteToken, whose
 * realtime reply goes to mHandler and updates mStock for the detail buttons.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.RequestModel.CloudQuoteModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriggeredWarningActivity extends AbstractActivity {
    /**
     * Warning base URL from the config; the three endpoint URLs are made by appending fixed names
     * to it in onWellebexCreate.
     */
    private String path;
    /**
     * Token endpoint that accessToken posts the signed userId, channel and timestamp to.
     */
    private String path_auto;
    private String path_url;
    private String path_url_delete;
    private String path_url_deleteall;
    /**
     * Channel value from the config; it is sent as alertChannel in the token request and as
     * yjChannel in every later request.
     */
    private String path_alert;
    /**
     * Registration id read from shared preferences, or an empty string if none is stored; it is
     * sent as userId in every request.
     */
    private String userId;

    /**
     * Written by the token callback on a network thread and read right after by the follow-up
     * request in the same callback, so each query or delete uses the token fetched just before it.
     */
    String accessToken;
    private String pendingText;
    /**
     * Raw response body, overwritten by whichever callback ran last.
     */
    String responseText;
    /**
     * Page size sent with each query; the query always starts at row 0, so at most this many rows
     * are listed.
     */
    private int limit = 100;
    String historyResponse = "";
    /**
     * Sent as sorkDirection: 1 after an odd click count on the active header (arrow up), otherwise
     * 0 (arrow down).
     */
    int sortDirection = 0;
    // 排序字段
    String sorkFiled = "yj_trigger_date";

    /**
     * Per-header click counters; isclicktime records whether the time header (true) or the
     * contract header (false) is the active sort.
     */
    int clickTrigTime = 0;
    int clickTrigStockName = 0;
    boolean isclicktime = true;

    /**
     * One flag per row, true when that row's hidden section is shown; the adapter is given this
     * same list, so changes here show on its next redraw.
     */
    List<Boolean> isShowGone = new ArrayList<>();
    /**
     * Row tapped last, or -1 after a fresh load, so the next tap can collapse it.
     */
    int lastpostion = -1;


    TriggeredAdacpter adacpter;
    JSONArray jsonArray;
    ListView triggeredlistview;
    TextView trigTime;
    TextView trigStockName;


    /**
     * Shared by both column headers and the four buttons in every row; it tells them apart by view
     * id.
     */
    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.btn_Fenshi:
                    // The three detail buttons differ only in the curPosition extra (2, 3 or 1).
                    // They pass mStock, which is the contract loaded when a row was last tapped;
                    // the button's tag is not read here.
                    if (mStock != null) {
                        Intent intent = new Intent(TriggeredWarningActivity.this, MyStockDetail53Activity.class);
                        intent.putExtra("stock_key", mStock);
                        intent.putExtra("curPosition", 2);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_Kline:
                    if (mStock != null) {
                        Intent intent = new Intent(TriggeredWarningActivity.this, MyStockDetail53Activity.class);
                        intent.putExtra("stock_key", mStock);
                        intent.putExtra("curPosition", 3);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_pankou:
                    if (mStock != null) {
                        Intent intent = new Intent(TriggeredWarningActivity.this, MyStockDetail53Activity.class);
                        intent.putExtra("stock_key", mStock);
                        intent.putExtra("curPosition", 1);
                        startActivity(intent);
                    }
                    break;
                // Example from start (isclicktime true, counter 0): first tap makes the counter 1,
                // so the direction is 1 with an up arrow, and a second tap makes it 2, giving 0
                // and a down arrow. Coming from the contract header resets the counter to 0, so
                // the first tap sorts descending.
                case R.id.trig_time:
                    if (isclicktime) {
                        clickTrigTime++;
                    } else {
                        trigStockName.setText("合约名称");
                        isclicktime = true;
                        clickTrigTime = 0;
                    }
                    sorkFiled = "yj_trigger_date";
                    if (clickTrigTime % 2 == 1) {
                        sortDirection = 1;
                        trigTime.setText("触发时间↑");
                    } else {
                        trigTime.setText("触发时间↓");
                        sortDirection = 0;
                    }
                    // The token request and the reload are started off the main thread; the new
                    // sort field and direction are read by historyRemindInfo when it builds its
                    // form.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            accessToken(REQUESTQUERYTYPE, -1);
                        }
                    }).start();
                    break;
                // Switching from the time header resets this counter to 0, so the first tap on the
                // contract header sorts descending and later taps alternate.
                case R.id.trig_stock:
                    if (isclicktime) {
                        trigTime.setText("触发时间");
                        isclicktime = false;
                        clickTrigStockName = 0;
                    } else {
                        clickTrigStockName++;
                    }
                    sorkFiled = "contract_code";
                    if (clickTrigStockName % 2 == 1) {
                        sortDirection = 1;
                        trigStockName.setText("合约名称↑");
                    } else {
                        trigStockName.setText("合约名称↓");
                        sortDirection = 0;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            accessToken(REQUESTQUERYTYPE, -1);
                        }
                    }).start();
                    break;
                // The dialog is a shared instance, so its confirm listener is replaced on every
                // delete tap; the clicked button v is captured, and its tag holds the row position
                // set in bindView.
                case R.id.btn_delete:
                    FutureTradeDialog.getInstance().setup(TriggeredWarningActivity.this, 1, "确认要删除此条预警日志吗？");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View dialogView) {
                            FutureTradeDialog.getInstance().dismiss();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    int i = (int) (v.getTag());
                                    HsLog.debug("test", "tag   i = " + v.getTag());
                                    accessToken(DELETETYPE, i);
                                }
                            }).start();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    break;
            }
        }
    };


    /**
     * Values passed to accessToken to pick which request runs after the token arrives.
     */
    private static final int REQUESTQUERYTYPE = 0;
    private static final int DELETETYPE = 1;
    private static final int DELETEALLTYPE = 2;
    Stock mStock;

    /**
     * Receives the realtime quote started in requestQuoteToken (what 3001) and copies its prices
     * into mStock only when the stock names match, so a quote for a different stock leaves mStock
     * unchanged.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3001) {
                DataCenterMessage message = (DataCenterMessage) msg.obj;
                Realtime realtime = message
                        .parse(new Realtime());
                Stock s = realtime.getStock();
                if (mStock.getStockName().equals(s.getStockName())) {
                    mStock.setPrevClosePrice(realtime.getPrevClosePrice());
                    mStock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
                    mStock.setNewPrice(realtime.getNewPrice());
                    mStock.setAnyPersent(null);
                }
            }
        }
    };

    /**
     * Main-thread receiver for network results: 1 carries the query body, 2 carries an error text
     * for a dialog, and 3 signals a successful delete.
     */
    Handler handler = new Handler() {@TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    JSONObject json1;
                    try {
                        // A missing msg key throws here, so the list is not updated; success is
                        // compared as text, so both a string "true" and a boolean true pass.
                        json1 = new JSONObject(result);
                        HsLog.info("sysp", "success=" + json1.optString("success"));
                        HsLog.info("sysp", "msg=" + json1.getString("msg"));
                        if ("true".equals(json1.optString("success"))) {
                            // The data value is read as a string and parsed again into the row
                            // array that both the adapter and the item click handler index by
                            // position.
                            jsonArray = new JSONArray(json1.getString("data"));
                            // One collapsed flag is appended per row, after the flags of earlier
                            // loads and the last expanded position are cleared.
                            isShowGone.clear();
                            lastpostion = -1;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                isShowGone.add(false);
                            }
                            // A new adapter is built for every load, so a reload also drops the
                            // rows the old adapter showed.
                            adacpter = new TriggeredAdacpter(WinnerApplication.getAppContext(), TriggeredWarningActivity.this, jsonArray, mOnclickListener);
                            adacpter.setIsShowGone(isShowGone);
                            adacpter.setClickListener(mOnclickListener);
                            triggeredlistview.setAdapter(adacpter);
                            adacpter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    String errorMsg = (String) msg.obj;
                    FutureTradeDialog.getInstance().setup(TriggeredWarningActivity.this, 0, errorMsg);
                    FutureTradeDialog.getInstance().show();
                    break;
                // The delete runnable was posted before this message on the same looper, so it has
                // already run, and the adapter is rebuilt from the changed jsonArray.
                case 3:
                    FutureTradeDialog.getInstance().setup(TriggeredWarningActivity.this, 0, "删除成功！");
                    FutureTradeDialog.getInstance().show();
                    adacpter = new TriggeredAdacpter(WinnerApplication.getAppContext(), TriggeredWarningActivity.this, jsonArray, mOnclickListener);
                    adacpter.setIsShowGone(isShowGone);
                    triggeredlistview.setAdapter(adacpter);
                    adacpter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance());
        int skin_type = settings.getInt("SKIN_TYPE", 1);
        setContentView(R.layout.triggered_layout_day);

        triggeredlistview = (ListView) findViewById(R.id.triggered_list);
        trigTime = (TextView) findViewById(R.id.trig_time);
        trigStockName = (TextView) findViewById(R.id.trig_stock);
        trigTime.setOnClickListener(mOnclickListener);
        trigStockName.setOnClickListener(mOnclickListener);


        // Endpoint names are appended to the configured base with no separator added, so any
        // separator must already be part of the configured value.
        path_auto = WinnerApplication.getInstance().getParamConfig().getValue("warning_token_url");
        path = WinnerApplication.getInstance().getParamConfig().getValue("warning_base_url");
        path_alert = WinnerApplication.getInstance().getParamConfig().getValue("cloud_channel");

        path_url_delete = path + "pushInfoDelSingleRecord";
        path_url = path + "pushInfoListQuery";
        path_url_deleteall = path + "pushInfoDelAllRecord";
        // This id becomes userId for the token signature and every form, so requests without a
        // stored id send an empty user.
        SharedPreferences sp = getSharedPreferences("cn.jpush.android.REGISTRATION_ID", 0);
        userId = sp.getString("regId", "");

        // A placeholder stock, so the detail buttons and mHandler have an object before any row is
        // tapped.
        mStock = new Stock();
        HsLog.debug("userId==****===>", userId);
        // Initial load with the default sort: trigger date, direction 0 (descending).
        new Thread(new Runnable() {
            @Override
            public void run() {
                accessToken(REQUESTQUERYTYPE, -1);
            }
        }).start();

        // Example: with row 2 expanded, tapping row 5 sets flag 2 to false and flag 5 to true;
        // tapping row 5 again sets it back to false. Removing and re-adding at the same index
        // replaces the flag in place.
        triggeredlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HsLog.debug("test", "预警列表！！" + isShowGone.get(position));
                if (lastpostion != position && lastpostion != -1) {
                    isShowGone.remove(lastpostion);
                    isShowGone.add(lastpostion, false);
                }
                if (isShowGone.get(position)) {
                    isShowGone.remove(position);
                    isShowGone.add(position, false);
                } else {
                    isShowGone.remove(position);
                    isShowGone.add(position, true);
                }
                lastpostion = position;
                HsLog.debug("test", "预警列表！！" + isShowGone.get(position));
                adacpter.setIsShowGone(isShowGone);
                adacpter.notifyDataSetChanged();


                // The row's name, code and market type are copied into mStock before the search,
                // because requestQuoteToken matches search results against this code.
                if (jsonArray != null && jsonArray.length() > position) {
                    JSONObject price = null;
                    try {
                        price = (JSONObject) jsonArray.get(position);
                        mStock.setStockName(price.getString("contractName"));
                        mStock.setCodeAndType(price.getString("contractCode"), price.getString("marketType"));
                        requestQuoteToken(mStock.getStockName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * 获取accesstoken
     */
    public String accessToken(final int type, final int i) {
        // Milliseconds since the epoch, used both inside the signed string and as the timestamp
        // form field, so the two values match.
        String timestamp = String.valueOf(new Date().getTime());

        String macKey = WinnerApplication.getInstance().getParamConfig().getValue("warning_mackey");
         // The mac code is computed over userId, alertChannel, timestamp and the mac key in this
         // fixed order; the key itself is not put in the form, only the resulting code.
         String md5pending = Tool.getMacCode("userId=" + userId + "&alertChannel=" + path_alert + "&timestamp=" + timestamp + "&mackey=" + macKey);

        // A TreeMap keeps the form fields in alphabetical key order.
        Map<String, String> map = new TreeMap<>();
        map.put("userId", userId);
        map.put("alertChannel", path_alert);
        map.put("timestamp", timestamp);
        map.put("macCode", md5pending);
        // A failed call skips the pending query or delete, and the user is shown an error
        // message.
        OkHttpUtils.postForm(path_auto, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, "网络异常，请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx status the body is closed and no message is sent, so no follow-up
                // request runs and no dialog appears.
                if (response.isSuccessful()) {
                    responseText = response.body().string();

                    try {
                        if (responseText != null) {
                            JSONObject response_jo = new JSONObject(responseText).getJSONObject("data");
                            accessToken = response_jo.getString("accessToken");
                            // The else branch covers DELETEALLTYPE and also DELETETYPE when i is
                            // -1, so both of those run deleteAll.
                            if (type == REQUESTQUERYTYPE) {
                                historyRemindInfo();
                            } else if (type == DELETETYPE && i != -1) {
                                deleteSignle(i);
                            } else {
                                deleteAll();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    response.close();
                }
            }
        });
        // The token is passed on through the accessToken field and the callback, not through this
        // return value.
        return null;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void deleteSignle(final int i) {
        String msgId = "";
        try {
            // i is a position in the current jsonArray, taken from the delete button's tag; the
            // server id is read from that row.
            msgId = jsonArray.getJSONObject(i).getString("yjTriggerId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("yjTriggerId", msgId);
        map.put("accessToken", accessToken);
        map.put("yjChannel", path_alert);
        OkHttpUtils.postForm(path_url_delete, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, "网络异常，请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed without checking the HTTP status; a body that is not JSON is
                // caught and nothing is shown.
                responseText = response.body().string();
                JSONObject json1;

                try {
                    json1 = new JSONObject(responseText);
                    if ("true".equals(json1.getString("success"))) {
                        // jsonArray and isShowGone are changed on the main thread before it
                        // redraws through message 3. The flag list keeps its size: the flag at i
                        // is reset, and later flags are not shifted along with the rows.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                jsonArray = remove(jsonArray, i);
                                isShowGone.remove(i);
                                isShowGone.add(i, false);
                            }
                        });
                        android.os.Message msgNew = new android.os.Message();
                        msgNew.what = 3;
                        handler.sendEmptyMessage(3);
                    } else {
                        android.os.Message msgNew = new android.os.Message();
                        msgNew.obj = json1.getString("msg");
                        msgNew.what = 2;
                        handler.sendMessage(msgNew);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Clears the whole history for this user and channel; only the token, user and channel are
     * posted.
     */
    final void deleteAll() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("yjChannel", path_alert);

        OkHttpUtils.postForm(path_url_deleteall, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, "网络异常，请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseText = response.body().string();
                JSONObject json1;

                try {
                    json1 = new JSONObject(responseText);
                    if ("true".equals(json1.getString("success"))) {
                        android.os.Message msgNew = new android.os.Message();
                        // After a full delete the list is empty (set on the main thread before
                        // message 3), while isShowGone keeps its old entries.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                jsonArray = new JSONArray();
                            }
                        });
                        msgNew.what = 3;
                        handler.sendEmptyMessage(3);
                    } else {
                        android.os.Message msgNew = new android.os.Message();
                        msgNew.obj = json1.getString("msg");
                        msgNew.what = 2;
                        handler.sendMessage(msgNew);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 查询历史预警信息
     */

    public void historyRemindInfo() {

        // Form keys are sent with these exact spellings; start is always 0, so only the first
        // limit rows in the chosen order are returned.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("accessToken", accessToken);
        map.put("yjChannel", path_alert);
        map.put("start", "0");
        map.put("sorkDirection", sortDirection + "");
        map.put("sorkField", sorkFiled);
        map.put("limit", limit + "");

        OkHttpUtils.postForm(path_url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, "网络异常，请稍后重试").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body goes to handler case 1 whatever the HTTP status, and that case only
                // updates the list when success is "true".
                historyResponse = response.body().string();
                Message messagehistory = new Message();
                messagehistory.obj = historyResponse;
                messagehistory.what = 1;
                handler.sendMessage(messagehistory);
            }
        });
    }

    /**
     * The delete-all listener is set again on each resume, and it checks jsonArray when tapped,
     * not when it is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        delete_all.setVisibility(View.VISIBLE);
        titleTv.setText("已触发历史记录");
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load finishes, jsonArray is null, so the user gets the
                // empty-list dialog and not the confirm dialog.
                if (jsonArray != null && jsonArray.length() != 0) {
                    FutureTradeDialog.getInstance().setup(TriggeredWarningActivity.this, 1, "是否删除全部已触发预警日志？");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FutureTradeDialog.getInstance().dismiss();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    accessToken(DELETEALLTYPE, -1);
                                }
                            }).start();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    return;
                }
                FutureTradeDialog.getInstance().setup(TriggeredWarningActivity.this, 0, "已触发列表为空");
                FutureTradeDialog.getInstance().show();
            }
        });

    }

    /**
     * Returns a new array without the row at index_delete. Example: with length 3, index 1 gives
     * rows [0, 2]; index 3 copies all three; index 4 or a negative index gives an empty array.
     */
    public JSONArray remove(JSONArray jsonArray, int index_delete) {
        JSONArray temp = new JSONArray();
        if (index_delete < 0) {
            return temp;
        }
        if (index_delete > (jsonArray.length())) {
            return temp;
        }
        for (int i = 0; i < index_delete; i++) {
            try {
                temp.put(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int j = index_delete + 1; j < jsonArray.length(); j++) {
            try {
                temp.put(jsonArray.getJSONObject(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * List adapter for the warning rows; the row count comes from its own jsonArray, and each
     * row's expanded state comes from the isShowGone list it is given.
     */
    public class TriggeredAdacpter extends ArrayAdapter<Object> {
        private Activity activity;
        private JSONArray jsonArray;
        private View.OnClickListener clickListener;
        private List<Boolean> isShowGone = new ArrayList<>();

        /**
         * The layout id passed to super is not used for rows, because getView inflates its own
         * layout, and rows are not stored in ArrayAdapter's list, so getCount is overridden.
         */
        public TriggeredAdacpter(@NonNull Context context, Activity activity, JSONArray jsonArray, View.OnClickListener clickListener) {
            super(context, R.layout.item_list_yujing);
            this.activity = activity;
            this.jsonArray = jsonArray;
            this.clickListener = clickListener;
            HsLog.debug("test", "预警列表管理！！！！111！！");


        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view and holder are made on every call and convertView is ignored, so each
            // row's listeners and tags always belong to this position.
            ViewHolder holder;
            holder = new ViewHolder();
            LayoutInflater inflater = activity.getLayoutInflater();


            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance());
            int skin_type = settings.getInt("SKIN_TYPE", 1);
            convertView = inflater.inflate(R.layout.item_list_trigg_day, parent, false);


            holder.trigTime = (TextView) convertView.findViewById(R.id.trig_time);
            holder.trigDate = (TextView) convertView.findViewById(R.id.trig_date);
            holder.trigStock = (TextView) convertView.findViewById(R.id.trig_stock);
            holder.trigReason = (TextView) convertView.findViewById(R.id.trig_reason);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.top_layout);
            holder.trigGone = (LinearLayout) convertView.findViewById(R.id.trig_gone);
            holder.btnPankou = (TextView) convertView.findViewById(R.id.btn_pankou);
            holder.btnFenshi = (TextView) convertView.findViewById(R.id.btn_Fenshi);
            holder.btnKline = (TextView) convertView.findViewById(R.id.btn_Kline);
            holder.btnDelete = (TextView) convertView.findViewById(R.id.btn_delete);
            holder.btnPankou.setOnClickListener(clickListener);
            holder.btnFenshi.setOnClickListener(clickListener);
            holder.btnKline.setOnClickListener(clickListener);
            holder.btnDelete.setOnClickListener(clickListener);


            // The value is in pixels, not density-independent units.
            convertView.setMinimumHeight(60);
            bindView(holder, position);

            return convertView;
        }

        @Override
        public int getCount() {
            // Must match the activity's jsonArray, because bindView reads rows from the activity
            // field by position.
            return jsonArray.length();
        }

        public void setIsShowGone(List<Boolean> isShowGone) {
            this.isShowGone = isShowGone;
        }

        public void setJsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Fills one row from the activity's jsonArray and sets the row position as the tag on each
         * button so the shared click listener can tell which row was hit.
         */
        private void bindView(final ViewHolder holder, final int position) {
            try {
                JSONObject jsonObject = (JSONObject) TriggeredWarningActivity.this.jsonArray.get(position);
                String yjTriggerDate = jsonObject.getString("yjTriggerDate");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
                // yjTriggerDate is a millisecond epoch value held as a string; it is formatted in
                // the device time zone, so for example "0" shows 1970-01-01 and 00:00:00 under
                // UTC.
                String strDate = format.format(Long.parseLong(yjTriggerDate));
                String strTime = format1.format(Long.parseLong(yjTriggerDate));
                holder.trigDate.setText(strDate);
                holder.trigTime.setText(strTime);
                holder.trigStock.setText(jsonObject.getString("contractName"));
                holder.trigReason.setText(jsonObject.getString("yjTriggerCause"));
                holder.btnPankou.setTag(position);
                holder.btnFenshi.setTag(position);
                holder.btnKline.setTag(position);
                holder.btnDelete.setTag(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Needs a flag at every position below getCount; a load adds exactly one flag per row,
            // and a delete keeps the list at least as long as the remaining rows.
            if (isShowGone.get(position)) {
                holder.trigGone.setVisibility(View.VISIBLE);
                holder.topLayout.setSelected(true);
            } else {
                holder.topLayout.setSelected(false);
                holder.trigGone.setVisibility(View.GONE);
            }

            HsLog.debug("test", "预警列表管理！！！！！222！");


        }


        private class ViewHolder {
            private TextView trigTime;
            private TextView trigDate;
            private TextView trigStock;
            private TextView trigReason;
            private LinearLayout topLayout;
            private LinearLayout trigGone;
            private TextView btnPankou;
            private TextView btnFenshi;
            private TextView btnKline;
            private TextView btnDelete;

        }
    }

    /**
     * Searches quote data by name and takes the first result whose code equals the code set on
     * mStock from the tapped row. That result replaces mStock and starts a realtime load answered
     * through mHandler. With no match, mStock keeps the row's name and code. The lock only covers
     * starting the request, because the callback runs later on a network thread.
     */
    public synchronized void requestQuoteToken(final String stockName) {
        CloudQuoteModel model = new CloudQuoteModel();
        model.searchStock(stockName, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug(call.toString() + "--");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    JSONObject stock_json;
                    JSONArray data_jay;

                    try {
                        String result = response.body().string();
                        HsLog.debug("result---" + result);
                        stock_json = new JSONObject(result);
                        result = stock_json.getString("data");
                        data_jay = new JSONArray(result);
                        Stock s = null;
                        for (int i = 0; i < data_jay.length(); i++) {
                            s = Tool.jsonToStock((JSONObject) data_jay.get(i));
                            if (mStock.getmCodeInfoNew().getCode().equals(s.getmCodeInfoNew().getCode())) {
                                mStock = s;
                                H5DataCenter.getInstance().loadRealtime(mStock, mHandler, "");
                                return;
                            }
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    response.close();
                }
            }
        });
    }
}
