package com.mitator.signstandardsdk.utils.jsbridge;

/** Handles a call from the page; function answers it. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
