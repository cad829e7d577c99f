/*
 * Gives each screen's presenter a view reference and one request helper. The token result is
 * stored in Base, the service is built on the common base URL from DnsFactory, and the attached
 * view doubles as the loading dialog. Data reaches the DataCallback only while a view is attached.
 */
package com.mitator.signstandardsdk.base.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.rxjava.BaseSubscriber;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.Token;
import com.mitator.signstandardsdk.http.dns.DnsFactory;
import com.mitator.signstandardsdk.http.listener.RequestListener;
import com.mitator.signstandardsdk.http.method.TokenMethod;
import com.mitator.signstandardsdk.http.service.ComService;
import com.mitator.signstandardsdk.http.service.client.RetrofitComClient;
import com.mitator.signstandardsdk.utils.rx.RxUtil;

import rx.Observable;

/**
 * Holds the screen of a presenter while it is attached, and makes the service calls: first the
 * access tokens, then the call; the answer {code, msg, data} gives its data on code 0, else its
 * message goes to onFailure.
 */
public abstract class BasePresenter<V extends IBaseLoadingDialogView> implements IBasePresenter<V> {
    protected V mView;

    /**
     * Chooses which ComService method to run; given the built service, it returns the raw answer
     * text.
     */
    protected interface Call {
        Observable<String> call(ComService service);
    }

    protected interface DataCallback {
        void onData(Object data);
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    protected void request(Call call, DataCallback callback) {
        TokenMethod.getToken(mView, new RequestListener() {
            @Override
            public void onSetToken(Token token) {
                // A null token clears the stored tokens, since Base.setToken empties the map
                // before copying.
                Base.setToken(token == null ? null : token.getTokens());
            }

            @Override
            public void onSuccess(Token token) {
                ComService service = RetrofitComClient.getInstance(DnsFactory.getInstance().getDns().getCommonBaseUrl())
                        .createService(ComService.class);
                call.call(service)
                        .compose(RxUtil.<String>applySchedulersForRetrofit())
                        .subscribe(new BaseSubscriber<String>(mView) {
                            @Override
                            public void onNext(String answer) {
                                // An empty answer counts as a network error, and a nonzero code
                                // shows the answer's own message; for example,
                                // {"code":5,"msg":"x"} shows "x".
                                JSONObject json = TextUtils.isEmpty(answer) ? null : JSON.parseObject(answer);
                                if (json == null) {
                                    onFailure("网络错误");
                                } else if (json.getIntValue("code") != 0) {
                                    onFailure(json.getString("msg"));
                                } else if (mView != null) {
                                    callback.onData(json.get("data"));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super hides the dialog; a null exception message is then dropped
                                // by onFailure.
                                super.onError(e);
                                onFailure(e.getMessage());
                            }
                        });
            }

            @Override
            public void onError(int code, String msg) {
                onFailure(msg);
            }
        });
    }

    /** A refused or failed call: its message is shown. */
    protected void onFailure(String msg) {
        if (mView != null && !TextUtils.isEmpty(msg)) {
            mView.showToastMsg(msg);
        }
    }

    /** The data of an answer as a bean; a list gives its first element. */
    protected static <T> T parse(Object data, Class<T> type) {
        // For example, [{"id":1},{"id":2}] gives a bean of {"id":1}; an empty array, null or any
        // other value gives null.
        if (data instanceof com.alibaba.fastjson.JSONArray) {
            com.alibaba.fastjson.JSONArray array = (com.alibaba.fastjson.JSONArray) data;
            return array.isEmpty() ? null : array.getObject(0, type);
        }
        return data instanceof JSONObject ? ((JSONObject) data).toJavaObject(type) : null;
    }
}
