// Stand-in for the AnyChat SDK's main entry: login, rooms, robots, recording, snapshots, devices,
// queueing and video calls, on top of the stand-in core and AnyChatMediaServer. Every listener is
// called on the main thread. A login to an address that is not set, or not this machine's media
// server, is refused: onDisconnect and the link-close listeners get the error.
package com.soltetra.anychat.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.ai.AnyChatAIEvent;
import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.pptcontrol.AnyChatMediaPlayer;
import com.soltetra.anychat.queue.AnyChatEnterAreaEvent;
import com.soltetra.anychat.queue.AnyChatEnterQueueEvent;
import com.soltetra.anychat.queue.AnyChatQueueChangeEvent;
import com.soltetra.anychat.queue.AnyChatQueueOpt;
import com.soltetra.anychat.queue.AnyChatSyncAreasEvent;
import com.soltetra.anychat.record.AnyChatRecord;
import com.soltetra.anychat.record.AnyChatRecordEvent;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatSnapshotEvent;
import com.soltetra.anychat.record.AnyChatSnapshotOpt;
import com.soltetra.anychat.room.AnyChatRoomEvent;
import com.soltetra.anychat.transfer.AnyChatReceiveBufferEvent;
import com.soltetra.anychat.transfer.AnyChatTransBuffer;
import com.soltetra.anychat.util.AnyChatBase64AndString;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.soltetra.anychat.video.AnyChatVideoCallEvent;
import com.soltetra.anychat.video.AnyChatVideoOpt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnyChatSDK {
    /** Refused or unreachable server. */
    public static final int ERR_CONNECT = 100;
    /** No server address set. */
    public static final int ERR_NO_SERVER = 2;
    /** Not logged in, or not in a room / area / queue. */
    public static final int ERR_STATE = 303;

    private static AnyChatSDK instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AnyChatInitOpt initOpt;
    private int selfUserId = -1;
    private String roomId;
    private String areaId;
    private final Map<String, AnyChatAIRobot> robots = new HashMap<>();
    private AnyChatRecord record;
    private final CopyOnWriteArraySet<AnyChatLinkCloseEvent> linkCloseEvents = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnyChatRoomEvent> roomEvents = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnyChatQueueChangeEvent> queueEvents = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnyChatVideoCallEvent> videoCallEvents = new CopyOnWriteArraySet<>();
    private AnyChatEnterQueueEvent enterQueueEvent;
    private AnyChatMediaPlayer.AnyChatMediaPlayerEvent pptStreamListener;

    public static synchronized AnyChatSDK getInstance() {
        if (instance == null) {
            instance = new AnyChatSDK();
        }
        return instance;
    }

    public PlatformEnum.PlatformType getPlatform() {
        return PlatformEnum.PlatformType.PLATFORM_ANDROID;
    }

    public void sdkInit(final AnyChatInitOpt opt) {
        initOpt = opt;
        final String host = opt.serverIp;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (host == null || host.trim().isEmpty()) {
                    refuse(ERR_NO_SERVER);
                } else if (!AnyChatMediaServer.accepts(host.trim())) {
                    refuse(ERR_CONNECT);
                } else {
                    selfUserId = AnyChatMediaServer.login();
                    if (opt.loginEvent != null) {
                        opt.loginEvent.onLogin(selfUserId);
                    }
                }
            }
        });
    }

    private void refuse(int code) {
        AnyChatResult result = new AnyChatResult(code);
        if (initOpt.loginEvent != null) {
            initOpt.loginEvent.onDisconnect(result);
        }
        for (AnyChatLinkCloseEvent e : linkCloseEvents) {
            e.onLinkCloseStatus(result.errCode, result.errMsg);
        }
    }

    public void registerLinkCloseEvent(AnyChatLinkCloseEvent event) {
        linkCloseEvents.add(event);
    }

    public void release() {
        leaveRoom();
        AnyChatMediaServer.dequeue(selfUserId);
        for (AnyChatAIRobot robot : robots.values()) {
            robot.release();
        }
        robots.clear();
        record = null;
        AnyChatCoreSDK.getInstance(null).logout();
        selfUserId = -1;
        initOpt = null;
        linkCloseEvents.clear();
        roomEvents.clear();
        queueEvents.clear();
        videoCallEvents.clear();
    }

    // ---- room ----

    public void enterRoom(final String room, String password, final AnyChatCallbackEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (selfUserId < 0) {
                    event.onCallbackEvent(new AnyChatResult(ERR_STATE), null);
                    return;
                }
                roomId = room;
                event.onCallbackEvent(new AnyChatResult(0), new JSONObject().put("roomId", room));
                if (room.equals(AnyChatMediaServer.callRoom)) {
                    for (AnyChatRoomEvent e : roomEvents) {
                        e.onRoomUserInAndOut(AnyChatMediaServer.agentId, 1);
                    }
                }
            }
        });
    }

    public void leaveRoom() {
        roomId = null;
        AnyChatCoreSDK core = AnyChatCoreSDK.getInstance(null);
        core.UserCameraControl(-1, 0);
        core.UserSpeakControl(-1, 0);
    }

    public void registerRoomEvent(AnyChatRoomEvent event) {
        roomEvents.add(event);
    }

    public void unregisterRoomEvent(AnyChatRoomEvent event) {
        roomEvents.remove(event);
    }

    // ---- devices ----

    public List<AnyChatMicrophone> getMicrophones() {
        return AnyChatMicrophone.getMicrophones();
    }

    public List<AnyChatCamera> getCameras(Context context) {
        AnyChatCoreSDK.getInstance(context);
        List<AnyChatCamera> cameras = new ArrayList<>();
        cameras.add(new AnyChatCamera("Camera 1 (front)", 1));
        cameras.add(new AnyChatCamera("Camera 0 (back)", 0));
        return cameras;
    }

    public void setVideoOpt(AnyChatVideoOpt opt) {
        AnyChatCoreSDK.SetSDKOptionInt(30, opt.bitRate);
        AnyChatCoreSDK.SetSDKOptionInt(38, opt.width);
        AnyChatCoreSDK.SetSDKOptionInt(39, opt.height);
        AnyChatCoreSDK.SetSDKOptionInt(33, opt.fps);
        AnyChatCoreSDK.SetSDKOptionInt(31, opt.quality.quality);
        AnyChatCoreSDK.SetSDKOptionInt(35, opt.preset);
    }

    public int getRemoteVideoStream(Context context, int userId, ViewGroup root, boolean overlay) {
        return getRemoteVideoStreamRestartEx(context, userId, 0, root, overlay);
    }

    public int getRemoteVideoStreamRestartEx(Context context, int userId, int streamIndex, ViewGroup root, boolean overlay) {
        SurfaceView view = new SurfaceView(context);
        view.setZOrderMediaOverlay(overlay);
        root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnyChatCoreSDK core = AnyChatCoreSDK.getInstance(null);
        int index = core.mVideoHelper.bindVideo(view.getHolder());
        core.mVideoHelper.SetVideoUser(index, userId);
        return index;
    }

    public int cancelRemoteVideoStream(int userId, int index) {
        return 0;
    }

    public int getRemoteAudioStream(int userId) {
        return 0;
    }

    public int cancelRemoteAudioStream(int userId) {
        return 0;
    }

    public int cancelRemoteAudioStreamEx(int userId, int index) {
        return 0;
    }

    public void setMediaPlayByPptStream(AnyChatMediaPlayer.AnyChatMediaPlayerEvent listener) {
        pptStreamListener = listener;
    }

    // ---- AI robots ----

    public AnyChatAIRobot createRobot(AnyChatAIEvent event) {
        AnyChatAIRobot robot = AnyChatAIRobot.createRobot(event);
        robots.put(robot.getRobotId(), robot);
        return robot;
    }

    public void destroyRobot(String robotId) {
        AnyChatAIRobot robot = robots.get(robotId);
        if (robot != null) {
            robot.destroyRobot();
        }
    }

    public void destroyAllRobot() {
        for (AnyChatAIRobot robot : new ArrayList<>(robots.values())) {
            robot.destroyRobot();
        }
    }

    public void onRobotCreated(String robotId) {
        AnyChatAIRobot robot = robots.get(robotId);
        if (robot != null && robot.getAnyChatAIEvent() != null) {
            robot.setAlive(true);
            robot.setRobotUserId(AnyChatMediaServer.login());
            robot.onRobotCreate(robotId);
        }
    }

    public void onRobotDestroyed(String robotId) {
        AnyChatAIRobot robot = robots.remove(robotId);
        if (robot != null && robot.getAnyChatAIEvent() != null) {
            robot.onRobotDestroy(robotId);
            robot.release();
        }
    }

    public void onAIMessage(JSONObject msg) {
        AnyChatAIRobot robot = robots.get(msg.optString("robotid"));
        if (robot != null) {
            robot.onAiAbilityResult(msg);
        }
    }

    // ---- recording and snapshots ----

    public int startRecord(AnyChatRecordOpt opt, AnyChatRecordEvent event) {
        AnyChatRecord next = new AnyChatRecord(opt, event);
        int result = next.startRecord();
        if (result == 0) {
            record = next;
        }
        return result;
    }

    public int completeRecord() {
        return record == null ? -2 : record.completeRecord();
    }

    public int insertFileDuringRecord(int recordIndex, String filePath) {
        return (record == null ? new AnyChatRecord() : record).insertFileDuringRecord(recordIndex, filePath);
    }

    public void onRecordEvent(int userId, int errorCode, String filePath, int elapse, int flags) {
        AnyChatRecord done = record;
        record = null;
        if (done != null) {
            done.OnAnyChatRecordEvent(userId, errorCode, filePath, elapse, flags, 0, "");
        }
    }

    public void takeSnapShot(final AnyChatSnapshotOpt opt, final AnyChatSnapshotEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                AnyChatCoreSDK core = AnyChatCoreSDK.getInstance(null);
                byte[] jpeg = core.snapshot();
                if (jpeg == null) {
                    event.onSnapshotDone(new AnyChatResult(ERR_STATE, "摄像头未打开"), null);
                    return;
                }
                File file = new File(core.workDir("snapshot"), opt.getFileName() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(jpeg);
                    out.close();
                } catch (IOException e) {
                    event.onSnapshotDone(new AnyChatResult(-1, String.valueOf(e)), null);
                    return;
                }
                event.onSnapshotDone(new AnyChatResult(0), new JSONObject().put("filePath", file.getAbsolutePath())
                        .put("userId", opt.getUserId()));
            }
        });
    }

    // ---- queueing and video calls ----

    public void initQueueOpt(AnyChatQueueOpt opt) {
    }

    public void registerQueueChangeEvent(AnyChatQueueChangeEvent event) {
        queueEvents.add(event);
    }

    public void unregisterQueueChangeEvent(AnyChatQueueChangeEvent event) {
        queueEvents.remove(event);
    }

    public void registerVideoCallEvent(AnyChatVideoCallEvent event) {
        videoCallEvents.add(event);
    }

    public void unregisterVideoCallEvent(AnyChatVideoCallEvent event) {
        videoCallEvents.remove(event);
    }

    public void getAreas(final AnyChatSyncAreasEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (selfUserId < 0) {
                    event.onSyncAreasDone(new AnyChatResult(ERR_STATE), null);
                } else {
                    event.onSyncAreasDone(new AnyChatResult(0), AnyChatMediaServer.areaList());
                }
            }
        });
    }

    public void enterArea(final String id, final AnyChatEnterAreaEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                JSONObject area = selfUserId < 0 ? null : AnyChatMediaServer.area(id);
                if (area == null) {
                    event.onEnterAreaDone(new AnyChatResult(ERR_STATE), null);
                } else {
                    areaId = id;
                    event.onEnterAreaDone(new AnyChatResult(0), area);
                }
            }
        });
    }

    public void enterQueue(final String queueId, final AnyChatEnterQueueEvent event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                int pos = areaId == null ? -1 : AnyChatMediaServer.enqueue(queueId, selfUserId);
                if (pos < 0) {
                    event.onEnqueueDone(new AnyChatResult(ERR_STATE), null);
                } else {
                    enterQueueEvent = event;
                    event.onEnqueueDone(new AnyChatResult(0), new JSONObject().put("queueId", queueId).put("currentPos", pos));
                }
            }
        });
    }

    public void cancelQueuing(Object unused) {
        AnyChatMediaServer.dequeue(selfUserId);
        enterQueueEvent = null;
    }

    public void leaveArea(Object unused) {
        areaId = null;
    }

    /** From the server: an agent calls the customer it took from the queue. */
    void onCallRequest(final int agentId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AnyChatVideoCallEvent e : videoCallEvents) {
                    e.onReceiveVideoCallRequest(new JSONObject().put("userId", agentId));
                }
            }
        });
    }

    public void acceptVideoCall(final int userId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (userId != AnyChatMediaServer.agentId || selfUserId != AnyChatMediaServer.calledUser) {
                    return;
                }
                for (AnyChatVideoCallEvent e : videoCallEvents) {
                    e.onReceiveVideoCallStart(new JSONObject().put("userId", userId).put("roomId", AnyChatMediaServer.callRoom));
                }
            }
        });
    }

    public void cancelVideoCall(int userId) {
        if (userId == AnyChatMediaServer.agentId) {
            AnyChatMediaServer.callRoom = null;
        }
    }

    void onCallFinish(final int agentId) {
        AnyChatMediaServer.callRoom = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AnyChatRoomEvent e : roomEvents) {
                    e.onRoomUserInAndOut(agentId, 0);
                }
                for (AnyChatVideoCallEvent e : videoCallEvents) {
                    e.onReceiveVideoCallFinish(new JSONObject().put("userId", agentId));
                }
            }
        });
    }

    // ---- transparent channel ----

    public void registerTransBufferEvent(AnyChatReceiveBufferEvent event) {
        AnyChatTransBuffer.getInstance().registerTransBufferEvent(event);
    }

    public void unregisterTransBufferEvent(AnyChatReceiveBufferEvent event) {
        AnyChatTransBuffer.getInstance().unRegisterTransBufferEvent(event);
    }

    /** From the server: a user's message for this client, as the channel carries it (base64). */
    void onBuffer(final int fromUserId, String msg) {
        final byte[] buf = AnyChatBase64AndString.getBase64(msg).getBytes();
        main.post(new Runnable() {
            @Override
            public void run() {
                AnyChatTransBuffer.getInstance().OnAnyChatTransBuffer(fromUserId, buf, buf.length, false);
            }
        });
    }

    /** To the server: this client's message for a user; 0 when the user is on line. */
    public int sendToUser(int userId, String msg) {
        return selfUserId >= 0 && userId == AnyChatMediaServer.agentId ? 0 : ERR_STATE;
    }
}
