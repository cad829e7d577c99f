/*
 * Sends text buffers to other users through the core SDK and tracks each delivery by
 * acknowledgement. Each outgoing message is prefixed with a per-target flag and a '#'. The flag is
 * kept in a shared set, and a node holding the flag, the timeout and the caller's callback is
 * handed to a timer task. A peer that receives a flagged message sends back the bare flag. The
 * incoming handlers recognise that flag, remove it from the set and report success to the timer
 * task, while buffers that are not acknowledgements go to registered listeners as JSON.
 */
package com.soltetra.anychat.transfer;

import android.os.Handler;
import android.os.Message;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.main.PlatformEnum;
import com.soltetra.anychat.util.AnyChatBase64AndString;
import com.soltetra.anychat.util.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnyChatTransBuffer {

    /**
     * Time of the most recent successful send from either send method; it is shared across calls
     * and copied into each node at send time.
     */
    private long sendTime;
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AnyChatTransBuffer mInstance;
    private AnyChatCoreSDK anyChatSDK = AnyChatCoreSDK.getInstance(null);
    /**
     * Listeners for incoming buffers that are not acknowledgements; copy-on-write, so dispatch
     * loops tolerate register or unregister calls made at the same time.
     */
    private CopyOnWriteArraySet<AnyChatReceiveBufferEvent> mTransBufferEvent = new CopyOnWriteArraySet<>();
    /**
     * Flags of sent messages awaiting acknowledgement; an incoming text equal to one of these is
     * treated as an acknowledgement, not as data.
     */
    private CopyOnWriteArraySet<String> msgFLags = new CopyOnWriteArraySet<>();

    public static AnyChatTransBuffer getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // racing threads from each building an instance.
        if (mInstance == null) {
            synchronized (AnyChatTransBuffer.class) {
                if (mInstance == null)
                    mInstance = new AnyChatTransBuffer();
            }
        }
        return mInstance;
    }

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * builds the singleton, and status callbacks run on that thread; what 0 means delivered and
     * any other value means not delivered.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnyChatTransBufferReceivedEvent event = (AnyChatTransBufferReceivedEvent) msg.obj;
            if (msg.what == 0) {
                event.transBufferStatus(true);
            } else {
                event.transBufferStatus(false);
            }
        }
    };

    /**
     * Started in the constructor, so acknowledgement tracking runs for the whole life of the
     * singleton.
     */
    private AnyChatMyTimerTask myTimerTask = new AnyChatMyTimerTask();

    private AnyChatTransBuffer() {
        myTimerTask.startup();
    }

    /**
     * 发送缓存数据接口
     *
     * @param buffer       需要发送的数据
     * @param targetUsers  目标用户列表
     * @param timeStamp    超时时间
     * @param event        发送结果回调接口
     */
    public int TransBuffer(final String buffer, List<Integer> targetUsers, int timeStamp, final AnyChatTransBufferReceivedEvent event) {
        // A null or empty target list returns -2 without sending anything.
        if (targetUsers == null || targetUsers.size() == 0) {
            AnyChatJournal.error("targetUsers = " + targetUsers);
            return -2;
        }

        // Holds the result of the latest send, so the return value reflects only the last target
        // tried, or -1 when the loop stops early.
        int re = -1;
        for (int i = 0; i < targetUsers.size(); i++) {
            int targetUser = targetUsers.get(i);
            // The flag is the current millisecond count followed by the absolute user id; for
            // example, time 5000 and user -7 give "50007", and buffer "hello" goes out as
            // "50007#hello".
            String msgFlag = System.currentTimeMillis() + "" + Math.abs(targetUser);
            String realMsg = msgFlag + "#" + buffer;
            msgFLags.add(msgFlag);
            // Only on PLATFORM_ELSE is the whole flagged text Base64-encoded before it is turned
            // into UTF-8 bytes.
            if (AnyChatSDK.getInstance().getPlatform() == PlatformEnum.PlatformType.PLATFORM_ELSE)
                realMsg = AnyChatBase64AndString.getBase64(realMsg);

            byte[] sendBytes = null;
            try {
                sendBytes = realMsg.getBytes("UTF8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                AnyChatCoreSDK.SetSDKOptionString(135, "TransBuffer getBytes Exception");
            }
            // If encoding failed, the method returns -1 at once and the remaining targets are not
            // sent.
            if (sendBytes == null) {
                AnyChatCoreSDK.SetSDKOptionString(135, "TransBuffer sendBytes is null");
                return re;
            }

            re = anyChatSDK.TransBuffer(targetUser, sendBytes, sendBytes.length);

            // Only a zero result registers a node, so a failed send to one target schedules no
            // status callback for it.
            if (re == 0) {
                sendTime = System.currentTimeMillis();
                AnyChatMyTimerTask.Node node = new AnyChatMyTimerTask.Node();
                node.sendTime = sendTime;
                node.event = event;
                node.timeStamp = timeStamp;
                node.flag = msgFlag;

                // Maps true to what 0 and false to what 1 and carries the caller's event. Posting
                // at uptime 0 puts the message at the front of the queue, so the Handler's thread
                // handles it next.
                node.onResultEvent = new AnyChatMyTimerTask.ResultEvent() {
                    @Override
                    public void handlerMethod(Boolean result) {
                        Message m = mHandler.obtainMessage();
                        if (result) {
                            m.what = 0;
                        } else {
                            m.what = 1;
                        }
                        m.obj = event;
                        mHandler.sendMessageAtTime(m, 0);
                    }
                };
                // Each successful target adds its own node with the same event, so a call with
                // several targets can report several statuses to one callback.
                myTimerTask.addNode(node);
            }
        }
        return re;

    }

    /**
     * Sends an acknowledgement: the bare flag, with no '#', goes to each listed user through plain
     * TransBuffer. Nothing is tracked and each send result is ignored.
     */
    private void TransBufferReply(String buffer, List<Integer> targetUsers) {

        if (targetUsers == null || targetUsers.size() == 0) {
            AnyChatJournal.error("targetUsers = " + targetUsers);
            return;
        }

        if (AnyChatSDK.getInstance().getPlatform() == PlatformEnum.PlatformType.PLATFORM_ELSE)
            buffer = AnyChatBase64AndString.getBase64(buffer);

        byte[] sendBytes = null;
        try {
            sendBytes = buffer.getBytes("UTF8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        for (int i = 0; i < targetUsers.size(); i++) {
            int targetUser = targetUsers.get(i);
            anyChatSDK.TransBuffer(targetUser, sendBytes, sendBytes.length);
        }
    }

    /**
     * 发送缓存数据接口
     *
     * @param buffer       需要发送的数据
     * @param targetUsers  目标用户列表
     * @param timeStamp    超时时间
     * @param event        发送结果回调接口
     */
    public int TransBufferEx(final String buffer, List<Integer> targetUsers, int timeStamp, final AnyChatTransBufferReceivedEvent event) {
        // Follows the same flag, set and node protocol as TransBuffer but sends through the core
        // SDK's TransBufferEx, with zeroed extra arguments and a fresh out-parameter per target
        // that is never read.
        if (targetUsers == null || targetUsers.size() == 0) {
            AnyChatJournal.error("targetUsers = " + targetUsers);
            return -2;
        }

        int re = -1;
        for (int i = 0; i < targetUsers.size(); i++) {
            int targetUser = targetUsers.get(i);
            String msgFlag = System.currentTimeMillis() + "" + Math.abs(targetUser);
            String realMsg = msgFlag + "#" + buffer;
            msgFLags.add(msgFlag);
            byte buf[] = null;
            if (AnyChatSDK.getInstance().getPlatform() == PlatformEnum.PlatformType.PLATFORM_ELSE)
                realMsg = AnyChatBase64AndString.getBase64(realMsg);
            try {
                buf = realMsg.getBytes("UTF8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                AnyChatCoreSDK.SetSDKOptionString(135, "TransBufferEx getBytes Exception");
            }
            if (buf == null) {
                AnyChatCoreSDK.SetSDKOptionString(135, "TransBufferEx sendBytes is null");
                return re;
            }

            AnyChatOutParam out = new AnyChatOutParam();
            re = anyChatSDK.TransBufferEx(targetUser, buf, buf.length, 0, 0, 0, out);

            if (re == 0) {
                sendTime = System.currentTimeMillis();
                AnyChatMyTimerTask.Node node = new AnyChatMyTimerTask.Node();
                node.sendTime = sendTime;
                node.event = event;
                node.timeStamp = timeStamp;
                node.flag = msgFlag;
                node.onResultEvent = new AnyChatMyTimerTask.ResultEvent() {
                    @Override
                    public void handlerMethod(Boolean result) {
                        Message m = mHandler.obtainMessage();
                        if (result) {
                            m.what = 0;
                        } else {
                            m.what = 1;
                        }
                        m.obj = event;
                        mHandler.sendMessageAtTime(m, 0);
                    }
                };
                myTimerTask.addNode(node);
            }
        }
        return re;
    }

    /**
     * Counterpart of TransBufferReply for buffers that arrived on the extended path (isEx true),
     * so the acknowledgement returns on that path.
     */
    private void TransBufferExReply(String buffer, List<Integer> targetUsers) {

        if (targetUsers == null || targetUsers.size() == 0) {
            AnyChatJournal.error("targetUsers = " + targetUsers);
            return;
        }

        if (AnyChatSDK.getInstance().getPlatform() == PlatformEnum.PlatformType.PLATFORM_ELSE)
            buffer = AnyChatBase64AndString.getBase64(buffer);

        byte buf[] = null;
        try {
            buf = buffer.getBytes("UTF8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        for (int i = 0; i < targetUsers.size(); i++) {
            int targetUser = targetUsers.get(i);
            AnyChatOutParam out = new AnyChatOutParam();
            anyChatSDK.TransBufferEx(targetUser, buf, buf.length, 0, 0, 0, out);
        }
    }

    /**
     * 注册接收对方发送数据接口
     *
     * @param transBufferReceivedEvent 接收对方发送数据接口
     */
    public void registerTransBufferEvent(AnyChatReceiveBufferEvent transBufferReceivedEvent) {
        // Null listeners are logged and ignored; because the store is a set, registering the same
        // listener twice keeps a single entry.
        if (transBufferReceivedEvent == null) {
            AnyChatJournal.error("receiveBuffer = " + transBufferReceivedEvent);
            return;
        }
        this.mTransBufferEvent.add(transBufferReceivedEvent);
    }

    /**
     * 注销接收对方发送数据接口
     *
     * @param transBufferReceivedEvent 接收对方发送数据接口
     */
    public void unRegisterTransBufferEvent(AnyChatReceiveBufferEvent transBufferReceivedEvent) {
        if (transBufferReceivedEvent == null) {
            AnyChatJournal.error("receiveBuffer = " + transBufferReceivedEvent);
            return;
        }
        this.mTransBufferEvent.remove(transBufferReceivedEvent);
    }

    /**
     * Handles incoming buffers without Base64 decoding. Acknowledgements are matched even with no
     * listener registered; other buffers are then dropped.
     */
    public void OnAnyChatTransBufferForPingan(int dwUserid, byte[] lpBuf, int dwLen, boolean isEx) {
        String str = "";
        try {
            str = new String(lpBuf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The match is on the whole text, and removing the flag means a second copy of the same
        // acknowledgement is later handled as an ordinary buffer.
        if (msgFLags.contains(str)) {
            msgFLags.remove(str);
            myTimerTask.notifyResult(str, true);
            return;
        }

        if (this.mTransBufferEvent.size() == 0) {
            return;
        }

        // For "50007#hello", split with limit 2 gives flag "50007", and the substring drops the
        // flag and '#' to leave "hello", even if the payload itself contains '#'. Text without '#'
        // is delivered whole and triggers no acknowledgement.
        if (str.contains("#")) {
            String array[] = str.split("#", 2);

            str = str.substring(array[0].length() + 1);
            List<Integer> targetUsers = new ArrayList<>();
            targetUsers.add(Integer.valueOf(dwUserid));
            if (isEx) {
                TransBufferExReply(array[0], targetUsers);
            } else {
                TransBufferReply(array[0], targetUsers);
            }
        }

        // Every listener receives the same JSONObject instance holding the sender id and the
        // stripped message.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", dwUserid);
        jsonObject.put("msg", str);
        for (AnyChatReceiveBufferEvent transBufferReceivedEvent : mTransBufferEvent) {
            transBufferReceivedEvent.onReceiveBuffer(jsonObject);
        }
    }

    /**
     * Follows the same flow as OnAnyChatTransBufferForPingan, except that the incoming text is
     * Base64-decoded first, so acknowledgement matching and flag splitting both work on the
     * decoded text.
     */
    public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen, boolean isEx) {
        String str = "";
        try {
            str = new String(lpBuf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        str = AnyChatBase64AndString.getFromBase64(str);

        if (msgFLags.contains(str)) {
            msgFLags.remove(str);
            myTimerTask.notifyResult(str, true);
            return;
        }

        if (this.mTransBufferEvent.size() == 0) {
            return;
        }

        if (str.contains("#")) {
            String array[] = str.split("#", 2);
            str = str.substring(array[0].length() + 1);
            List<Integer> targetUsers = new ArrayList<>();
            targetUsers.add(Integer.valueOf(dwUserid));
            if (isEx) {
                TransBufferExReply(array[0], targetUsers);
            } else {
                TransBufferReply(array[0], targetUsers);
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", dwUserid);
        jsonObject.put("msg", str);
        for (AnyChatReceiveBufferEvent transBufferReceivedEvent : mTransBufferEvent) {
            transBufferReceivedEvent.onReceiveBuffer(jsonObject);
        }
    }

    /**
     * Shuts down the timer task that the constructor started, once the instance is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        myTimerTask.shutdown();
    }


}
