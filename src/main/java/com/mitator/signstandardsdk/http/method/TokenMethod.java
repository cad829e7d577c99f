/*
 * Requests an access token through the token Retrofit client at the common base URL. The call runs
 * on the shared Retrofit schedulers, HttpTokenFun maps the raw result to a Token, and the Token is
 * delivered to the caller's RequestListener. The supplied dialog view is handed to BaseSubscriber.
 * Every error is reported to the listener with code 0; only an ApiException with code 1 also
 * notifies the SDK-wide Base.callBackListener.
 */
package com.mitator.signstandardsdk.http.method;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.base.http.exception.ApiException;
import com.mitator.signstandardsdk.base.http.rxjava.BaseSubscriber;
import com.mitator.signstandardsdk.base.http.rxjava.HttpTokenFun;
import com.mitator.signstandardsdk.base.view.IBaseLoadingDialogView;
import com.mitator.signstandardsdk.http.bean.Token;
import com.mitator.signstandardsdk.http.dns.DnsFactory;
import com.mitator.signstandardsdk.http.listener.RequestListener;
import com.mitator.signstandardsdk.http.service.ComService;
import com.mitator.signstandardsdk.http.service.client.TokenRetrofitClient;
import com.mitator.signstandardsdk.utils.rx.RxUtil;

public class TokenMethod {
    /**
     * 获取token
     */
    public static void getToken(IBaseLoadingDialogView dialog, RequestListener listener) {
        TokenRetrofitClient.getInstance(DnsFactory.getInstance().getDns().getCommonBaseUrl())
                .createService(ComService.class)
                .getAccessToken()
                .compose(RxUtil.applySchedulersForRetrofit())
                .map(new HttpTokenFun<Token>())
                .subscribe(new BaseSubscriber<Token>(dialog) {
                               @Override
                               public void onError(Throwable e) {
                                   // Code 1 is reported to the SDK-level listener as a network
                                   // error (网络错误) and to the caller with an empty message. Any
                                   // other error passes on its own message.
                                   if (e instanceof ApiException) {
                                       if (((ApiException) e).getCode() == 1) {
                                           Base.callBackListener.onError(0, "网络错误");
                                           listener.onError(0, "");
                                       } else {
                                           listener.onError(0, e.getMessage());
                                       }
                                   } else {
                                       listener.onError(0, e.getMessage());
                                   }
                               }

                               @Override
                               public void onNext(Token  entity) {
                                   // onSetToken is called before onSuccess, and both receive the
                                   // same Token.
                                   listener.onSetToken(entity);
                                   listener.onSuccess(entity);
                               }
                           }
                );
    }

}
