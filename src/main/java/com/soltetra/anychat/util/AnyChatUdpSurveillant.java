/*
 * Measures network quality with a timed SDK probe and reports packet counts and loss rate.
 * getConnectState() runs one probe on a one-second timer. The first tick sets three SDK options,
 * and after check_time_S ticks one is cleared and a runnable is posted to the handler. That
 * runnable reads three counters, builds the result JSON and calls the one pending callback.
 * connectListenerAuto() repeats probes at a fixed interval and forwards each result to every
 * registered listener. Only one probe runs at a time, and Destroy() stops both timers.
 */
package com.soltetra.anychat.util;

import android.os.Handler;
import android.os.Message;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnyChatUdpSurveillant {

    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance() publish
     * a fully built object.
     */
    private static volatile AnyChatUdpSurveillant main;
    private Timer timerLong;
    Timer timerShort;
    /**
     * Tick count at which a probe ends. The 1-second timer starts at 0, so the default 6 ends the
     * probe on the tick at 5 seconds.
     */
    public int check_time_S = 6;
    private final int TIME_UPDATE_L = 208;
    private final int TIME_UPDATE_S = 206;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * object, so the result runnable runs there.
     */
    final Handler myhHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_UPDATE_S:
                break;
            }
        }
    };
    /**
     * Callback of the probe in progress; non-null means a probe is busy.
     */
    AnyChatUdpState anyChatUdpState;
    Runnable run = new Runnable() {

        @Override
        public void run() {
            int serverReceiver = AnyChatCoreSDK.GetSDKOptionInt(165);
            int receiverGetPacket = AnyChatCoreSDK.GetSDKOptionInt(164);
            int clientSenderPacket = AnyChatCoreSDK.GetSDKOptionInt(166);
            float lostPacketRate = 0;
            // Loss stays 0 when the server count is 0, and a negative difference is clamped to 0.
            // Example: 200 sent and 180 received gives (20/200)*100 = 10.
            if (serverReceiver != 0) {
                if (clientSenderPacket - receiverGetPacket < 0) {
                    lostPacketRate = 0;
                } else {
                    lostPacketRate = ((float) (clientSenderPacket - receiverGetPacket) / (float) clientSenderPacket) * 100;
                }
            }
            JSONObject jb = new JSONObject();
            jb.put("clientSenderPacket", clientSenderPacket);
            jb.put("receiverGetPacket", receiverGetPacket);
            jb.put("serverReceiverPacket", serverReceiver);
            jb.put("lostPacketRate", lostPacketRate);
            anyChatUdpState.onConnectSate(jb);
            // Clearing the slot after the callback lets getConnectState() accept the next probe.
            anyChatUdpState = null;
        }
    };
    CopyOnWriteArraySet<AnyChatUdpEvent> udpEvents;

    public AnyChatUdpSurveillant() {
        udpEvents = new CopyOnWriteArraySet<AnyChatUdpEvent>();
    }

    public static AnyChatUdpSurveillant getInstance() {
        if (main == null) {
            synchronized (AnyChatUdpSurveillant.class) {
                if (main == null) {
                    main = new AnyChatUdpSurveillant();
                }
            }
        }
        return main;
    }

    /**
     * 连续检测网络状态
     *
     * @param iSendBitrate 发送码率
     * @param secondTime   检测间隔 秒
     * @return 0 成功，已在检测时返回 0x10
     */
    public int connectListenerAuto(final int iSendBitrate, final int secondTime) {

        // Only one repeating check can run; call stopConnectListener() or Destroy() before
        // starting another.
        if (timerLong != null) return 0x00000010;
        timerLong = new Timer();
        // Each tick starts a probe. If the previous probe is still running, getConnectState()
        // returns 0x10 and that tick produces no result.
        timerLong.schedule(new TimerTask() {

            @Override
            public void run() {
                AnyChatUdpSurveillant.this.getConnectState(iSendBitrate, new AnyChatUdpState() {
                    @Override
                    public void onConnectSate(JSONObject jsonObject) {
                        if (udpEvents != null && udpEvents.size() > 0) {
                            Iterator iterator = udpEvents.iterator();
                            while (iterator.hasNext()) {
                                AnyChatUdpEvent anyChatUdpEvent = (AnyChatUdpEvent) iterator.next();
                                anyChatUdpEvent.onConnectSate(jsonObject);
                            }
                        }
                    }
                });

            }
        }, 0, secondTime * 1000);

        return 0;
    }

    /**
     * 设置检测时长
     *
     * @param time 设置检测时长
     */
    public void setCheckTime(int time) {
        // Stores one more than the given value because the first tick only starts the probe. For
        // example, 5 becomes 6, ending the probe 5 seconds after it starts.
        check_time_S = time + 1;
    }

    /**
     * 检测当前网络状态
     *
     * @param iSendBitrate    发送码率
     * @param anyChatUdpState 回调
     * @return 0 成功，已在检测时返回 0x10
     */
    public int getConnectState(final int iSendBitrate, AnyChatUdpState anyChatUdpState) {

        synchronized (this) {
            // The check and the claim happen under one lock, so two callers cannot both start a
            // probe.
            if (this.anyChatUdpState != null) return 0x00000010;
            this.anyChatUdpState = anyChatUdpState;
        }

        timerShort = new Timer();
        timerShort.schedule(new TimerTask() {

            int time = 0;

            @Override
            public void run() {
                time++;
                // The first tick, at time 0, applies the probe settings and passes iSendBitrate
                // times 1000 to option 162.
                if (time == 1) {
                    AnyChatCoreSDK.SetSDKOptionInt(161, 1000);
                    AnyChatCoreSDK.SetSDKOptionInt(162, iSendBitrate * 1000);
                    AnyChatCoreSDK.SetSDKOptionInt(163, 1);
                } else if (time >= check_time_S) {
                    AnyChatCoreSDK.SetSDKOptionInt(163, 0);
                    // The counters are read 500 ms after the probe stops, on the handler's thread;
                    // the timer is cancelled from inside its own task.
                    myhHandler.postDelayed(run, 500);
                    timerShort.cancel();
                    timerShort = null;
                }
            }
        }, 0, 1000);


        return 0;
    }

    public void unregisterAnyChatUdpEvent(AnyChatUdpEvent anyChatUdpEvent) {

        // Null listeners are logged and ignored. The copy-on-write set drops duplicates and lets
        // listeners change while results are being delivered.
        if (anyChatUdpEvent == null) {
            AnyChatJournal.error("unregisterBvcpUdpEvent = " + anyChatUdpEvent);
            return;
        }

        if (udpEvents != null) {
            udpEvents.remove(anyChatUdpEvent);
        }

    }

    public void registerAnyChatUdpEvent(AnyChatUdpEvent anyChatUdpEvent) {
        if (anyChatUdpEvent == null) {
            AnyChatJournal.error("registerQueueChangeEvent = " + anyChatUdpEvent);
            return;
        }
        if (udpEvents != null) {
            udpEvents.add(anyChatUdpEvent);
        }
    }

    /**
     * 停止长连接网络状态检测
     */
    public void stopConnectListener() {
        if (timerLong != null) {
            timerLong.cancel();
            timerLong = null;
        }
    }

    public void Destroy() {
        // The probe option and the pending callback are reset only when a probe timer exists.
        if (timerShort != null) {
            timerShort.cancel();
            timerShort = null;
            AnyChatCoreSDK.SetSDKOptionInt(163, 0);
            anyChatUdpState = null;
        }

        if (timerLong != null) {
            timerLong.cancel();
            timerLong = null;
        }

    }

    public interface AnyChatUdpEvent {
        void onConnectSate(JSONObject jsonObject);
    }

    public interface AnyChatUdpState {
        void onConnectSate(JSONObject jsonObject);
    }
}
