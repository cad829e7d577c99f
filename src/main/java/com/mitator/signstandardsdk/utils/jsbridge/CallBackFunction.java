package com.mitator.signstandardsdk.utils.jsbridge;

/** Receives the answer of a call. */
public interface CallBackFunction {
    void onCallBack(String data);
}
