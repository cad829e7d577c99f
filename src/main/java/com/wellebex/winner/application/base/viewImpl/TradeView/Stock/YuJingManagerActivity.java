/*
 * Shows the user's untriggered price warnings as an expandable list and lets a row be edited or
 * deleted. On each resume a background thread requests an access token, signed with a MAC over
 * user id, channel, timestamp and a configured key. When the token arrives, the code either
 * fetches up to 100 warnings or deletes one row. Results reach the main thread through uiHandler,
 * which rebuilds or trims listDB and its parallel isShowGone flags. Clicking a row expands it,
 * records it in lastpostion and starts a quote lookup whose realtime prices are copied into
 * mStock, which the edit window later receives.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureWarningWindow;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.RequestModel.CloudQuoteModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.receiver.YuJingEntiryCopy;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuJingManagerActivity extends AbstractActivity {
    /**
     * Token endpoint read from the warning_token_url config; accessToken posts the signed form
     * here.
     */
    private String path_auto;// 在线预警资源地址
    /**
     * Sent as alertChannel in every request and also included in the MAC input.
     */
    private String path_alert;// 交易渠道
    /**
     * Set from private preferences in onWellebexCreate; an empty string when nothing is stored.
     */
    private String userId;// 用户id
    /**
     * Overwritten by each successful token response and read by historyRemindInfo and
     * deleteRemindInfo, so those requests are only made after it has been set.
     */
    String accessToken;
    private String path_url;// 预警请求资源地址
    private String path_url_delete;// 删除预警
    /**
     * Common prefix of the history and delete endpoints.
     */
    private String baseUrl = "";
    /**
     * Keeps the last 200 body; a later failed request leaves it as it was, and historyRemindInfo
     * returns it.
     */
    private String historyResponse = "";// 历史预警返回值JSON格式数据
    /**
     * Caps the token retries that follow a JSON parse failure; requestCount counts them.
     */
    static int MAX_REQUEST_COUNT = 3;
    String responseBody;
    private YuJingEntiryCopy.DataBean dataBean;
    private List<CodeInfo> codeInfos;

    YuJingEntiryCopy entiryCopy;
    private String deleteResponse;
    /**
     * Rows currently shown; index i here must match index i in isShowGone.
     */
    List<YuJingEntiryCopy.DataBean> listDB = new ArrayList<YuJingEntiryCopy.DataBean>();
    ListView yujinglistview;

    YuJingAdacpter yuJingAdacpter;
    private TextView top;
    private TextView xiugai;
    private TextView delete;

    /**
     * One flag per row of listDB, true when that row is expanded; the click handler keeps at most
     * one flag true.
     */
    List<Boolean> isShowGone = new ArrayList<Boolean>();
    /**
     * Index of the last clicked row, or -1 when none; reset on every reload and after a delete.
     */
    int lastpostion = -1;
    private PopupWindow popupWindow;


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {

        PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getInstance()).getInt("SKIN_TYPE", 1);

        setContentView(R.layout.yujing_manager_day);
        // Endpoints and channel come from the app's parameter config; path_url and path_url_delete
        // are baseUrl plus a fixed suffix.
        path_auto = WinnerApplication.getInstance().getParamConfig().getParam("warning_token_url");
        HsLog.debug("path_auto------>", path_auto);
        baseUrl = WinnerApplication.getInstance().getParamConfig().getParam("warning_base_url");
        path_url = baseUrl + "historyRemindInfo";// 提供历史预警的地址
        path_alert = WinnerApplication.getInstance().getParamConfig().getParam("cloud_channel");
        path_url_delete = baseUrl + "deleteRemindInfo";// 提供删除预警的地址

        // The user id is the push registration id saved under regId in a private preferences file.
        userId = getSharedPreferences("cn.jpush.android.REGISTRATION_ID", 0).getString("regId", "");
        HsLog.debug("userId==****===>", userId);


        // Placeholder until a row is clicked; mHandler reads its name, so it must not be null.
        mStock = new Stock();
        yujinglistview = (ListView) findViewById(R.id.yujing_list);

        // Example with three rows: click 1 gives [f,t,f]; click 2 resets row 1 and flips row 2,
        // giving [f,f,t]; clicking 2 again flips it back to all false.
        yujinglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HsLog.debug("test", "预警列表！！" + isShowGone.get(position));
                // A different row was expanded before, so it is collapsed first.
                if (lastpostion != position && lastpostion != -1) {
                    isShowGone.remove(lastpostion);
                    isShowGone.add(lastpostion, false);
                }
                // remove then add at the same index acts as a set, flipping the clicked row's
                // flag.
                if (isShowGone.get(position)) {
                    isShowGone.remove(position);
                    isShowGone.add(position, false);
                } else {
                    isShowGone.remove(position);
                    isShowGone.add(position, true);
                }

                lastpostion = position;
                HsLog.debug("test", "预警列表！！" + isShowGone.get(position));
                yuJingAdacpter.setShowGoneList(isShowGone);

                yuJingAdacpter.notifyDataSetChanged();
                yujinglistview.postInvalidate();

                // Only name and code are set, with an empty type; requestQuoteToken matches the
                // quote by this code and mHandler matches updates by this name.
                mStock.setStockName(listDB.get(position).getContractName());
                mStock.setCodeAndType(listDB.get(position).getContractCode(), "");

                requestQuoteToken(listDB.get(position).getContractCode());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both buttons and the title belong to the base activity's layout.
        addWarningBtn.setVisibility(View.VISIBLE);
        triggeredButton.setVisibility(View.VISIBLE);
        titleTv.setText("未触发预警列表");
        // The token request runs off the main thread; action 0 makes its success path fetch the
        // warning history.
        new Thread(new Runnable() {
            @Override
            public void run() {
                accessToken(0, null);
            }
        }).start();
    }


    /**
     * Handed to the adapter, which attaches it to each row's edit and delete buttons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                // Edit acts on lastpostion, the last clicked row, and passes mStock as loaded by
                // that click.
                case R.id.change:
                    FutureWarningWindow window = new FutureWarningWindow(YuJingManagerActivity.this, mStock, 1);
                    window.setWarningId("" + listDB.get(lastpostion).getYjId());
                    window.setWarningData(listDB.get(lastpostion));
                    window.show();
                    break;

                case R.id.delete:
                    // The dialog is a shared instance, so its confirm listener is replaced on
                    // every delete press.
                    FutureTradeDialog.getInstance().setup(YuJingManagerActivity.this, 1, "是否需要删除此条预警？");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View dialogView) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 删除按钮的tag保存列表位置
                                    int i = (Integer) v.getTag();
                                    HsLog.debug("test", "tag   i = " + v.getTag());
                                    // A fresh token is fetched first; action 1 makes its success
                                    // path delete this bean.
                                    accessToken(1, listDB.get(i));
                                }
                            }).start();
                            // Dismissal happens at once on the main thread while the request
                            // thread continues.
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    break;
            }


        }
    };

    Stock mStock;
    // 实时行情处理handler
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 3001 carries a realtime quote from H5DataCenter, requested in
            // requestQuoteToken.
            switch (msg.what) {
                case 3001:
                    DataCenterMessage dcMessage = (DataCenterMessage) msg.obj;
                    Realtime rt = dcMessage.fill(new Realtime());
                    Stock s = rt.getStock();
                    // Updates for a stock other than the selected one are ignored, which matters
                    // once the user clicks another row.
                    if (mStock.getStockName().equals(s.getStockName())) {
                        mStock.setPrevClosePrice(rt.getPrevClosePrice());
                        mStock.setPrevSettlementPrice(rt.getPrevSettlementPrice());
                        mStock.setNewPrice(rt.getNewPrice());
                        mStock.setAnyPersent(null);
                    }

                    break;
            }
        }

    };

    /**
     * Only issues the request, so the lock is held while it is sent, not while the reply is
     * awaited.
     */
    public synchronized void requestQuoteToken(String code) {
        new CloudQuoteModel().queryQuoteToken(code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug(call.toString() + "--");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        HsLog.debug("result---" + result);
                        // Expects {"data": "<JSON array text>"}; each array element is parsed into
                        // a Stock.
                        JSONObject jObj = new JSONObject(result);
                        String dataStr = jObj.getString("data");
                        JSONArray jsonArray=new JSONArray(dataStr);
                        for(int i=0;i<jsonArray.length();i++){
                            Stock stock=Tool.parseStock((JSONObject) jsonArray.get(i));
                            // The first stock whose code equals the selected code replaces mStock
                            // and starts realtime loading into mHandler; with no match, mStock
                            // keeps the name and code from the click.
                            if(mStock.getmCodeInfoNew().getCode().equals(stock.getmCodeInfoNew().getCode())){
                                mStock=stock;
                                H5DataCenter.getInstance().loadRealtime(mStock, mHandler, "");
                                return;
                            }
                        }

                    } catch (JSONException e) {
                    }
                }
            }
        });

    }

    /**
     * Builds a new adapter on every call, so row state comes only from data and isShowGone.
     */
    final void showListview(List<YuJingEntiryCopy.DataBean> data) {

        yuJingAdacpter = new YuJingAdacpter(WinnerApplication.getAppContext(), this, data, onClickListener);
        yujinglistview.setAdapter(yuJingAdacpter);
        yuJingAdacpter.setShowGoneList(isShowGone);
        yujinglistview.postInvalidate();
        yuJingAdacpter.notifyDataSetChanged();
    }

    // 鉴权：获取accessToken后执行对应操作（0：查询历史预警，1：删除预警）
    public String accessToken(final int action, final YuJingEntiryCopy.DataBean bean) {
        // Epoch milliseconds; the same value goes into the MAC and the form, so the two stay
        // consistent.
        String timestamp = String.valueOf(new Date().getTime());

        String mackey = WinnerApplication.getInstance().getParamConfig().getParam("warning_mackey");
        // 设置macCode
        String macCode = Tool.digest("userId=" + userId + "&alertChannel=" + path_alert + "&timestamp=" + timestamp + "&mackey=" + mackey);
        // TreeMap keeps the form fields in key order; mackey itself is never sent, only its digest
        // inside macCode.
        Map<String, String> mapNameAndValue = new TreeMap<String, String>();
        mapNameAndValue.put("userId", userId);
        mapNameAndValue.put("alertChannel", path_alert);
        // 设置时间戳
        mapNameAndValue.put("timestamp", timestamp);
        mapNameAndValue.put("macCode", macCode);
        // The response body is read once into responseBody and then parsed.
        OkHttpUtils.postForm(path_auto, mapNameAndValue, new Callback() {
            @Override
            public void onResponse(Call mCall, Response mResponse) throws IOException {
                if (mResponse.isSuccessful()) {
                    responseBody = mResponse.body().string();
                    try {
                        if (responseBody != null) {
                            // A body without data.accessToken throws JSONException and goes to the
                            // retry below.
                            JSONObject jObject = new JSONObject(responseBody).getJSONObject("data");
                            accessToken = jObject.getString("accessToken");
                            // 使用获取的accessToken发起请求
                            if (action == 0) {
                                historyRemindInfo();
                            } else if (action == 1) {
                                if (bean != null)
                                    deleteRemindInfo(bean);
                            }
                        }
                    } catch (JSONException e) {

                        e.printStackTrace();
                        // requestCount is an instance field, so these three retries are counted
                        // across all calls made on this activity.
                        if (requestCount < MAX_REQUEST_COUNT) {
                            requestCount++;
                            accessToken(action, bean);
                        }
                    }
                }
            }

            // A network failure ends the chain without a retry or a message, so the list stays as
            // it was.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        // Always returns null; the outcome arrives only through the callback.
        return null;
    }

    int requestCount = 0;

    /**
     * Created on the main thread, so list and dialog updates from the network threads run there.
     * Code 1 carries the history body and code 2 a successful delete.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // obj is the history response body from historyRemindInfo.
                    String readLine = (String) msg.obj;

                            if (readLine != null) {
                                // State is reset before parsing so listDB and isShowGone are
                                // rebuilt with the same length.
                                isShowGone.clear();
                                lastpostion = -1;
                                listDB.clear();
                                entiryCopy = JSON.parseObject(readLine, YuJingEntiryCopy.class);
                                // With no data array it returns before showListview, leaving the
                                // existing adapter in place.
                                if (entiryCopy.getData() == null) {
                                    return;
                                } else {
                                    // Each warning gets a collapsed flag, so a reload always shows
                                    // every row closed.
                                    for (int i = 0; entiryCopy.getData().size() > i; i++) {
                                        YuJingEntiryCopy.DataBean dataBean = entiryCopy.getData().get(i);
                                        listDB.add(dataBean);
                                        isShowGone.add(false);
                                    }
                                }
                            }
                            showListview(listDB);
                    break;
                // Codes 0 and 3 only redraw from the current listDB.
                case 0:
                    showListview(listDB);
                    break;
                case 3:
                    yuJingAdacpter.notifyDataSetChanged();

                    break;

                case 2:
                    FutureTradeDialog.getInstance().setup(YuJingManagerActivity.this, 0, "删除预警成功！");
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                    FutureTradeDialog.getInstance().show();
                    // The row removed is lastpostion, the last clicked row, together with its
                    // flag, so the two lists stay aligned.
                    listDB.remove(lastpostion);
                    isShowGone.remove(lastpostion);
                    lastpostion = -1;
                    yuJingAdacpter.setDataList(listDB);
                    yuJingAdacpter.notifyDataSetChanged();
                    break;

            }

        }
    };

    /**
     * Blocking POST on the calling thread; it is reached from the token callback, never from the
     * main thread.
     */
    public String historyRemindInfo() {
        HttpPost httpPost = new HttpPost(path_url);
        HsLog.debug("test", "发送请求！！！");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("yjStatus", "1"));
        params.add(new BasicNameValuePair("alertChannel", path_alert));
        params.add(new BasicNameValuePair("start", "0"));
        params.add(new BasicNameValuePair("sort", "1"));
        // Requests at most limit rows, starting at offset 0.
        params.add(new BasicNameValuePair("limit", "" + limit));
        params.add(new BasicNameValuePair("accessToken", accessToken));
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpClient defaultHttpClient = new DefaultHttpClient();
            HttpResponse response = defaultHttpClient.execute(httpPost);
            // Only a 200 status hands the body to uiHandler as message 1.
            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = response.getEntity();
                // On a non-200 status nothing is posted, as on an exception, so the list stays.
                historyResponse = EntityUtils.toString(httpEntity);

                Message msg = new Message();
                msg.obj = historyResponse;
                msg.what = 1;
                uiHandler.sendMessage(msg);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the latest stored body, which may be from an earlier call if this one failed.
        return historyResponse;

    }

    /**
     * Page size for the history request.
     */
    private int limit = 100;

    // 删除预警
    public String deleteRemindInfo(final YuJingEntiryCopy.DataBean dataBean) {
        // Blocking POST that deletes the warning by yjId; it runs on the token callback's thread.
        HttpPost httpPost = new HttpPost(path_url_delete);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("yjId", "" + dataBean.getYjId()));
        params.add(new BasicNameValuePair("alertChannel", path_alert));
        params.add(new BasicNameValuePair("accessToken", accessToken));
        // These logs read the bean's own fields; the form uses the activity's userId.
        HsLog.info("userId的返回值是：", dataBean.getUserId());
        HsLog.info("yiId的返回值是：", dataBean.getYjId() + "");
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpClient defaultHttpClient = new DefaultHttpClient();
            HttpResponse response = defaultHttpClient.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity httpEntity = response.getEntity();
                // The handler does not read the bundle and always shows the success dialog, so
                // message 2 is posted only on a 200 status.
                deleteResponse = EntityUtils.toString(httpEntity);
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                // The body goes into a bundle under a fixed key, though case 2 of uiHandler does
                // not read it.
                bundle.putString("ssss", deleteResponse);
                HsLog.debug("test", "预警列表！！" + "" + deleteResponse);
                msg.what = 2;
                msg.setData(bundle);
                uiHandler.sendMessage(msg);
            }
            // On a non-200 status or an exception no message is posted, so the list keeps the row.
            return deleteResponse;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned only when an exception was thrown.
        return null;
    }

    @Override
    protected void trigered() {
        // Opens the list of warnings that have already fired.
        Intent intent=new Intent(this, TriggeredWarningActivity.class);
        startActivity(intent);
    }

    @Override
    protected void addWarning() {
        // Opens the screen for creating a new warning; this list reloads on return because
        // onResume fetches again.
        Intent intent = new Intent(YuJingManagerActivity.this, AddMyStockYuJinActivity.class);
        startActivity(intent);
    }
}
