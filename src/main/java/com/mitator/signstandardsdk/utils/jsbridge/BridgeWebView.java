/*
 * Runs a two-way message bridge between the app and the page in this WebView. After each page load
 * the injected script defines the page-side bridge object. The page reaches native code through
 * the ttdBridge interface, whose send and respond calls are posted to the main thread and routed
 * to onPageCall or onPageResponse. Native code reaches the page by evaluating _fromNative with a
 * JSON message. A call that expects an answer carries a callback id, and its callback waits in a
 * map until a message with the matching responseId comes back.
 */
package com.mitator.signstandardsdk.utils.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that calls and is called by its page: the page gets window.WebViewJavascriptBridge with
 * registerHandler(name, fn(data, respond)) and callHandler(name, data, fn(answer)); the app gets
 * registerHandler and callHandler with the same meaning.
 */
public class BridgeWebView extends WebView {
    /**
     * Returns at once if the bridge object already exists, so the page's registered handlers
     * survive a second run on the same document. A message with responseId answers a page-side
     * callHandler. Any other message names a handler, and its respond function answers through
     * ttdBridge.respond only when a callbackId came with it. An unknown handler answers with an
     * empty string. Firing WebViewJavascriptBridgeReady at the end lets page code wait for the
     * object before using it.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "ttdBridge.send(n,typeof d==='string'?d:JSON.stringify(d||''),id);},"
            + "_fromNative:function(m){if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.data);return;}"
            + "var h=handlers[m.handlerName];var respond=function(r){if(m.callbackId)ttdBridge.respond(m.callbackId,typeof r==='string'?r:JSON.stringify(r));};"
            + "if(h)h(m.data,respond);else respond('');}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /**
     * Native handlers by name; a page call whose name is not here goes to mDefaultHandler instead.
     */
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by the id sent as callbackId; onPageResponse
     * removes each one when its answer arrives.
     */
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    /**
     * Main-thread handler: evaluateJavascript and all handler and callback calls are run through
     * it, because WebView invokes JavascriptInterface methods on a thread of its own.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Unless replaced with setDefaultHandler, calls to unregistered names are answered with an
     * empty string.
     */
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    /**
     * Counter for native callback ids (native_1, native_2, …); the page prefixes its own ids with
     * js_, so the two kinds of id never collide.
     */
    private int mSeq;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Exposed to the page as the global ttdBridge, the name the injected script calls for send
        // and respond.
        addJavascriptInterface(new JsReceiver(), "ttdBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bridge exists only after a page finishes loading, so page script that runs
                // earlier must wait for the WebViewJavascriptBridgeReady event.
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    /** Calls the page's handler name with data; its answer goes to callback. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        String id = "";
        if (callback != null) {
            // Only calls with a callback get an id; with none, callbackId stays empty and the
            // page's respond function sends nothing back.
            id = "native_" + (++mSeq);
            mCallbacks.put(id, callback);
        }
        // For example, the first callHandler("getInfo", "x", cb) sends a message with handlerName
        // getInfo, data x and callbackId native_1, and the page's answer later arrives through
        // onPageResponse("native_1", …).
        sendToPage(message("handlerName", name, "data", data, "callbackId", id));
    }

    /**
     * Reads keys and values in alternating order; with an odd count the read past the end throws,
     * is caught, and the object keeps only the complete pairs before it.
     */
    private static JSONObject message(String... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (Exception ignore) {
        }
        return json;
    }

    private void sendToPage(JSONObject message) {
        // The JSON object is inserted into the script as a literal; the guard makes the script do
        // nothing before the bridge is injected, and a callback stored for such a message is then
        // never called.
        mMainHandler.post(() -> evaluateJavascript(
                "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._fromNative(" + message + ");", null));
    }

    /** A call from the page: its handler answers through the page's callback id. */
    void onPageCall(String name, String data, String callbackId) {
        // Names with no registered handler go to mDefaultHandler.
        BridgeHandler handler = mHandlers.get(name);
        if (handler == null) {
            handler = mDefaultHandler;
        }
        handler.handler(data, answer -> {
            // The page sends an empty callbackId when it passed no callback, and then the answer
            // is dropped; otherwise it returns as responseId, which _fromNative uses to find and
            // delete the page's callback.
            if (callbackId != null && !callbackId.isEmpty()) {
                sendToPage(message("responseId", callbackId, "data", answer));
            }
        });
    }

    /** The page's answer to callHandler. */
    void onPageResponse(String callbackId, String data) {
        // Removing rather than reading lets each callback fire at most once; a repeated or unknown
        // id is ignored.
        CallBackFunction callback = mCallbacks.remove(callbackId);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    private class JsReceiver {
        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            // Both methods post to the main thread, so handlers and callbacks never run on
            // WebView's interface thread, and they run in the order the page called.
            mMainHandler.post(() -> onPageCall(name, data, callbackId));
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mMainHandler.post(() -> onPageResponse(callbackId, data));
        }
    }
}
