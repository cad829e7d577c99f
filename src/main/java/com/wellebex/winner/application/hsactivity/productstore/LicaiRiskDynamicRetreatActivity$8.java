/*
 * Main-thread handler that turns the JSON bodies posted by the network callbacks into UI updates,
 * choosing a branch by msg.what. Message 1 carries period return rows, parsed with org.json into
 * the adapter's items. Message 2 carries drawdown history, parsed with fastjson into
 * historyRetreatItems and then drawn by setData. Message 4 carries one explanation record, shown
 * in a DialogView. Other codes are ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.widget.DialogView;
import com.wellebex.winner.model.HistoryRetreatItem;
import com.wellebex.winner.model.RiskDynamicRetreatItem;
import com.wellebex.winner.tools.Tool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LicaiRiskDynamicRetreatActivity$8 extends Handler {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$8(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every branch expects msg.obj to be the raw response body string set by one of the
        // callbacks.
        String retValue = (String) msg.obj;
        switch (msg.what) {
            case 1:
                try {
                    JSONArray jsonArray = new JSONArray(retValue);
                    int length = jsonArray.length();
                    // An empty array leaves the previous rows in place, because items is only
                    // cleared once the array has at least one row.
                    if (length > 0) {
                        activity.items.clear();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String data = jsonObject.getString("d_date");
                            String risk = jsonObject.getString("sharp_rate");
                            String dynamicRetreat = jsonObject.getString("calmar_rate");
                            String gainMonth = jsonObject.getString("profit_rate");
                            // profit_rate is a fraction. For example, 0.0523 is multiplied by 100
                            // to give 5.23, passed to Tool.roundDecimal with 2, and then gets a
                            // percent sign; an empty value or "--" stays "--".
                            if (Tool.isEmpty(gainMonth) || "--".equals(gainMonth)) {
                                gainMonth = "--";
                            } else {
                                gainMonth = Tool.roundDecimal(Double.parseDouble(gainMonth) * 100.0d, 2) + "%";
                            }
                            activity.items.add(new RiskDynamicRetreatItem(data, risk, dynamicRetreat, gainMonth));
                        }
                        activity.riskDynamicRetreatAdapter.notifyDataSetChanged();
                        activity.lv_money_ziguan_product.setFocusable(false);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                // The null check in the loop condition lets a null parse result count as an empty
                // array.
                com.alibaba.fastjson.JSONArray jsonArray2 = com.alibaba.fastjson.JSONArray.parseArray(retValue);
                // The list is cleared before parsing. An empty array therefore empties the history
                // but skips setData, so the chart still draws the old entries.
                activity.historyRetreatItems.clear();
                for (int i2 = 0; jsonArray2 != null && i2 < jsonArray2.size(); i2++) {
                    com.alibaba.fastjson.JSONObject data_object = jsonArray2.getJSONObject(i2);
                    activity.historyRetreatItems.add(new HistoryRetreatItem(data_object.getString("d_date"), data_object.getString("retreacement")));
                }
                // setData reads the last element for the date label, so it must only run on a
                // non-empty list.
                if (activity.historyRetreatItems.size() > 0) {
                    activity.setData();
                    return;
                }
                return;
            case 4:
                // The dialog is created before parsing, so it is still shown with the default
                // title and an empty tip when the body cannot be parsed.
                DialogView dv = new DialogView(activity, "5", "ssss", "sdsd");
                dv.setClickCallBack(new LicaiRiskDynamicRetreatActivity$8$1(this));
                String explainValue = "";
                String explainName = "解释说明";
                try {
                    JSONObject json = new JSONObject(retValue);
                    explainName = json.getString("explain_name");
                    explainValue = json.getString("explain_value");
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                dv.setTitle(explainName);
                dv.setTips(explainValue);
                dv.show();
                return;
            default:
                return;
        }
    }
}
