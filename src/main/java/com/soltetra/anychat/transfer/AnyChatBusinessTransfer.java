/*
 * Sends business requests through the core SDK, either asynchronously with a callback or
 * synchronously with a returned string. For asynchronous calls, each request's callback is stored
 * by its requestId, and a Node is queued on a timer task. When an SDK response event arrives,
 * onSuccess runs directly and the callback is removed. When the timer expires first, it posts a
 * message to the Handler, which calls onFailure only if the callback is still registered.
 * cancelBusinessRequest drops every pending callback and message and swaps in a fresh running
 * timer task.
 */
package com.soltetra.anychat.transfer;

import android.os.Handler;
import android.os.Message;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.HashMap;

/**
 * 业务透传
 */
public class AnyChatBusinessTransfer {

    /**
     * Created lazily by getInstance; the constructor is private.
     */
    private static AnyChatBusinessTransfer sInstance;
    HashMap<String, BusinessTransferCallBack> mCallBacks = new HashMap<>();
    /**
     * Timeout in seconds. It drives both the local timer and the millisecond timeout sent with
     * each request.
     */
    private int mTimeout = 10;//超时时间

    private AnyChatCoreSDK mAnyChatCoreSDK;

    private AnyChatBusinessTransfer() {
        mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
        // mTimeOutTask is already set here, because field initializers run before the constructor
        // body regardless of where they appear in the class.
        mTimeOutTask.startup();
    }

    /**
     * 设置透传超时时间
     *
     * @param timeout 单位秒
     */
    public void setTimeout(int timeout) {
        // 0 restores the default of 10 seconds; any other value, negatives included, is stored
        // unchanged.
        if (timeout == 0) {
            mTimeout = 10;
        } else {
            mTimeout = timeout;
        }
    }

    public static AnyChatBusinessTransfer getInstance() {
        if (sInstance == null) {
            // The re-check inside the lock ensures that concurrent first callers construct only
            // one instance.
            synchronized (AnyChatBusinessTransfer.class) {
                if (sInstance == null) {
                    sInstance = new AnyChatBusinessTransfer();
                }
            }
        }

        return sInstance;
    }

    /**
     * Runs on whichever thread delivers the SDK event. If parsing fails, object stays null and
     * nothing further happens.
     */
    public void OnAnyChatCoreSDKEvent(int dwEventType, String jsonData) {
        AnyChatCoreSDK.SetSDKOptionString(135, "BusinessTransfer Response Data: " + jsonData);
        JSONObject object = null;
        try {
            object = new JSONObject(jsonData);
            if (!object.has("requestId")) {
                AnyChatCoreSDK.SetSDKOptionString(135, "BusinessTransfer Response Data not has requestId");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnyChatCoreSDK.SetSDKOptionString(135, "BusinessTransfer Response Data Json Analysis Exception: " + e.fillInStackTrace());
        }
        if (object != null) {
            String flag = object.getString("requestId");

            // Marks the request as done, so the timer posts a success message on its next tick.
            // That message is ignored by the Handler.
            mTimeOutTask.notifyResult(flag, true);

            if (mCallBacks.containsKey(flag)) {
                mCallBacks.get(flag).onSuccess(object);
                // Removing the callback here means a later timeout message finds nothing and
                // cannot also call onFailure.
                mCallBacks.remove(flag);
            }
        }
    }

    /**
     * 异步请求
     *
     * @param request  请求内容 json格式
     * @param callBack 接口回调
     */
    public void asyncTransfer(final String request, BusinessTransferCallBack callBack) {
        if (request == null) {
            return;
        }
        if (callBack == null) {
            return;
        }

        if (mAnyChatCoreSDK == null) {
            AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
            return;
        }

        // requestId is the key for both the callback and the timer node, so a request without one
        // fails immediately with 100901.
        JSONObject object = new JSONObject(request);
        if (!object.has("requestId")) {
            callBack.onFailure(new AnyChatResult(100901 , AnyChatErrorMsg.getErrorMsg(100901)));
            AnyChatCoreSDK.SetSDKOptionString(135, "BusinessTransfer Request Data requestId = null");
            return;
        }

        // 获取requestId
        final String flag = object.getString("requestId");

        // A second request with the same requestId replaces the earlier callback.
        mCallBacks.put(flag, callBack);

        //超时定时器
        AnyChatBusinessTimerTask.Node integeIntegerNode = new AnyChatBusinessTimerTask.Node();
        integeIntegerNode.sendTime = System.currentTimeMillis();
        integeIntegerNode.event = mCallBacks;
        // For example, with mTimeout 10 the local timer fails the request after about 10 s, and
        // the SDK is sent "timeout":10000.
        integeIntegerNode.timeStamp = mTimeout;
        integeIntegerNode.flag = flag;
        integeIntegerNode.onResultEvent = new AnyChatBusinessTimerTask.ResultEvent() {
            @Override
            public void handlerMethod(Boolean issuccess) {

                Message message = mHandler.obtainMessage();

                if (issuccess) {
                    message.what = 0;
                } else {
                    message.what = 1;
                }
                message.obj = flag;

                // An uptime of 0 is already past, so the message is queued for immediate delivery
                // on the Handler's thread.
                mHandler.sendMessageAtTime(message, 0);
            }
        };
        mTimeOutTask.addNode(integeIntegerNode);

        JSONObject reqData = new JSONObject();
        reqData.put("sync", 0);
        reqData.put("timeout", mTimeout * 1000);
        reqData.put("datatype", 10000);
        reqData.put("strparam", request);
        String param = reqData.toString();

        AnyChatCoreSDK.SetSDKOptionString(135, "BusinessTransfer Request Data: " + param);

        mAnyChatCoreSDK.SDKControl(100, param);
    }

    /**
     * 同步请求
     *
     * @param request 请求内容 json格式
     * @return 返回内容
     */
    public String syncTransfer(String request) {
        if (request == null) {
            return "";
        }
        if (mAnyChatCoreSDK == null) {
            AnyChatJournal.error("mAnyChatCoreSDK = " + mAnyChatCoreSDK);
            return "";
        }
        JSONObject reqData = new JSONObject();
        reqData.put("sync", 1);
        reqData.put("timeout", mTimeout * 1000);
        reqData.put("datatype", 10000);
        reqData.put("strparam", request);
        String param = reqData.toString();
        AnyChatCoreSDK.SetSDKOptionString(135, "BusinessSyncTransfer Request Data: " + param);
        String result = mAnyChatCoreSDK.SDKControl(100, param);

        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // 取消所有的业务透传请求
        cancelBusinessRequest();
        mTimeOutTask.shutdown();
    }

    /**
     * 取消所有的业务透传请求
     */
    public void cancelBusinessRequest() {
        if (mCallBacks != null) {
            mCallBacks.clear();
        }
        if (mHandler != null) {
            // A null token removes every pending timeout and success message for this Handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTimeOutTask != null) {
            mTimeOutTask.shutdown();
            // A shut-down task has a null executor and cannot start again, so a new one replaces
            // it. Nodes queued on the old task are discarded with its queue.
            mTimeOutTask = new AnyChatBusinessTimerTask();
            mTimeOutTask.startup();
        }

    }

    /**
     * Handler() binds to the looper of the thread that constructs the singleton, so getInstance
     * must first be called on a thread with a Looper.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String flag = (String) msg.obj;
            // Only what 1 (a timeout without success) is handled; successes were already delivered
            // in OnAnyChatCoreSDKEvent.
            if (msg.what == 1) {
                if (mCallBacks.containsKey(flag)) {
                    mCallBacks.get(flag).onFailure(new AnyChatResult(100900, AnyChatErrorMsg.getErrorMsg(100900)));
                    mCallBacks.remove(flag);
                }
            }
        }
    };
    private AnyChatBusinessTimerTask mTimeOutTask = new AnyChatBusinessTimerTask();

}
