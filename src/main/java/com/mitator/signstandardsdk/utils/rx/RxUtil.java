package com.mitator.signstandardsdk.utils.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests run on the IO threads and answer on the main thread.
 */
public class RxUtil {
    public static <T> Observable.Transformer<T, T> applySchedulersForRetrofit() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
