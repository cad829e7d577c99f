package com.mitator.signstandardsdk.base.http.rxjava;

import com.mitator.signstandardsdk.base.http.exception.ApiException;
import com.mitator.signstandardsdk.base.http.retrofit.HttpResult;

import rx.functions.Func1;

/**
 * Takes the data out of a token answer; a missing answer fails with code 1, a refused one with
 * the service's code and message.
 */
public class HttpTokenFun<T> implements Func1<HttpResult<T, Object>, T> {
    @Override
    public T call(HttpResult<T, Object> result) {
        if (result == null) {
            throw new ApiException(1, "网络错误");
        }
        if (!result.isSuccess()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getData();
    }
}
