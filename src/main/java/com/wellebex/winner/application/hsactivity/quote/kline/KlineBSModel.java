/*
 * Both setStockCode and the Observer callback lead to request(). It sends the stock code and the
 * session's fund account as query parameters, parses the answer with parse() and passes the points
 * to view.updateBS with false. Each answer is checked against the current code, so after a quick
 * switch of stocks only the latest stock's points reach the view.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.userinfo.ServerAddr;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Fetches the logged-in account's buy/sell points of the stock shown from the B/S point service
 * (ParamConfig "market_bs_point_data_url") and hands them to the K-line. It asks again when the
 * stock changes and when the trade session it observes changes.
 */
public class KlineBSModel implements Observer {

    private final IBSUpdateView view;
    private String stockCode;

    public KlineBSModel(IBSUpdateView view) {
        this.view = view;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
        request();
    }

    @Override
    public void update(Observable observable, Object data) {
        request();
    }

    private void request() {
        // With no code yet or no login, nothing is sent. The next setStockCode or session change
        // tries again.
        if (stockCode == null || !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            return;
        }
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getSession();
        // Parameters are joined with & when the configured address already carries a query,
        // otherwise with ?. For example, a base ending in "?x=1" gets
        // "&prod_code=…&fund_account=…".
        String url = ServerAddr.bsQuery + (ServerAddr.bsQuery.contains("?") ? "&" : "?")
                + "prod_code=" + stockCode + "&fund_account=" + session.getFundAccount();
        // The code is copied now so the answer can be matched against stockCode, which may change
        // before the answer arrives.
        final String code = stockCode;
        OkHttpUtils.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An answer for an earlier stock, or a failed one, is closed unread.
                if (!response.isSuccessful() || !code.equals(stockCode)) {
                    response.close();
                    return;
                }
                try {
                    view.updateBS(parse(response.body().string()), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The points of an answer {"data":[{"prod_code","data_date","futures_direction"}...]}. */
    static List<KlineBSBean> parse(String body) throws JSONException {
        List<KlineBSBean> beans = new ArrayList<KlineBSBean>();
        JSONArray data = new JSONObject(body).optJSONArray("data");
        // When "data" is missing or is not an array, the list is empty. Missing fields give "" for
        // the strings and 0 for the date.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            KlineBSBean bean = new KlineBSBean();
            bean.setProd_code(item.optString("prod_code"));
            bean.setData_date(item.optLong("data_date"));
            bean.setFutures_direction(item.optString("futures_direction"));
            beans.add(bean);
        }
        return beans;
    }
}
