package com.mitator.signstandardsdk.utils.jsbridge;

/** Handles page calls that name no registered handler: answers them with an empty text. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
