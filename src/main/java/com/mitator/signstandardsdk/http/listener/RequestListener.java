package com.mitator.signstandardsdk.http.listener;

import com.mitator.signstandardsdk.http.bean.Token;

/**
 * Told the outcome of a token request.
 */
public interface RequestListener {
    void onSetToken(Token token);

    void onSuccess(Token token);

    void onError(int code, String msg);
}
