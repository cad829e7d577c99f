// Stand-in for the AnyChat core SDK (the native video-call client, its camera/microphone/player devices
// and the media server it talks to). It keeps options, runs AI-robot tasks, recordings, snapshots,
// downloads, stream playback and transfers on this machine, and answers through AnyChatSDK on the
// main thread as the SDK would. The camera sees facesInView faces; the microphone hears speak(text).
package com.soltetra.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.util.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AnyChatCoreSDK {
    private static final String TAG = "AnyChatCoreSDK";
    /** Milliseconds of synthesized speech per character of text. */
    static final int TTS_MS_PER_CHAR = 100;
    /** Faces the stand-in camera sees while it is open (the person in front of the phone). */
    public static int facesInView = 1;

    private static AnyChatCoreSDK instance;
    private static final Map<Integer, Integer> intOptions = new HashMap<>();
    private static final Map<Integer, String> strOptions = new HashMap<>();
    static final Handler main = new Handler(Looper.getMainLooper());

    public final VideoHelper mVideoHelper = new VideoHelper();
    Context context;
    boolean microphoneOpen;
    boolean cameraOpen;
    private String audioCapture;
    private JSONObject recording;
    private long recordStart;
    private final List<String> recordInserts = new ArrayList<>();
    private final Map<String, JSONObject> asrTasks = new HashMap<>();
    private final Map<String, Runnable> faceTasks = new HashMap<>();
    private String downloadRoot = "";
    private final Map<String, JSONObject> downloads = new HashMap<>();
    private final Map<String, long[]> players = new HashMap<>();
    private final Map<String, Integer> transferTasks = new HashMap<>();

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (instance == null) {
            instance = new AnyChatCoreSDK();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public static String GetSDKOptionString(int option) {
        if (option == 29) {
            return UUID.randomUUID().toString();
        }
        return strOptions.get(option);
    }

    public static int SetSDKOptionString(int option, String value) {
        if (option == 135) {
            Log.i(TAG, String.valueOf(value));
            return 0;
        }
        if (option == 146) {
            return getInstance(null).insertFile(new JSONObject(value));
        }
        strOptions.put(option, value);
        return 0;
    }

    public static int SetSDKOptionInt(int option, int value) {
        intOptions.put(option, value);
        return 0;
    }

    public static int GetSDKOptionInt(int option) {
        Integer value = intOptions.get(option);
        if (value != null) {
            return value;
        }
        return option == 38 ? 640 : option == 39 ? 480 : 0;
    }

    /** The stand-in's control channel: 90-92 downloads, 100 business requests, 102 AI robot commands. */
    public String SDKControl(int ctrl, String param) {
        JSONObject json = new JSONObject(param);
        switch (ctrl) {
            case 90:
                downloadRoot = json.optString("savepath");
                return "";
            case 91:
                return downloadControl(json);
            case 92:
                return downloadInfo(json);
            case 102:
                robotCommand(json);
                return "";
            default:
                return "";
        }
    }

    /** Logout: the server ends this client's recording and AI tasks, the devices close. */
    public void logout() {
        recording = null;
        asrTasks.clear();
        faceTasks.clear();
        players.clear();
        cameraOpen = false;
        microphoneOpen = false;
    }

    public int CameraAutoFocus() {
        return cameraOpen ? 0 : -1;
    }

    // ---- microphone and camera ----

    public String[] EnumAudioCapture() {
        return new String[]{"Microphone"};
    }

    public String GetCurAudioCapture() {
        return audioCapture;
    }

    public int SelectAudioCapture(String name) {
        audioCapture = name;
        return 0;
    }

    public int UserSpeakControl(int userId, int open) {
        microphoneOpen = open == 1;
        return 0;
    }

    public int GetSpeakState(int userId) {
        return microphoneOpen ? 1 : 0;
    }

    public int UserCameraControl(int userId, int open) {
        cameraOpen = open == 1;
        return 0;
    }

    /** What the user says into the microphone: the running speech-recognition tasks hear it. */
    public static void speak(final String text) {
        final AnyChatCoreSDK sdk = getInstance(null);
        if (!sdk.microphoneOpen) {
            return;
        }
        for (Map.Entry<String, JSONObject> e : new HashMap<>(sdk.asrTasks).entrySet()) {
            JSONObject result = new JSONObject();
            result.put("result", text);
            sdk.aiReply(e.getValue(), 2, 0, result.toString(), 0);
        }
    }

    /** A JPEG of the camera's current frame, or null while the camera is closed. */
    public byte[] snapshot() {
        if (!cameraOpen) {
            return null;
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(GetSDKOptionInt(38), GetSDKOptionInt(39),
                android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF506070);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    public File workDir(String name) {
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "anychat/" + name);
        dir.mkdirs();
        return dir;
    }

    // ---- AI robot ----

    private void robotCommand(JSONObject cmd) {
        final String robotId = cmd.optString("robotid");
        switch (cmd.optInt("cmd")) {
            case 1:
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        AnyChatSDK.getInstance().onRobotCreated(robotId);
                    }
                });
                break;
            case 2:
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        AnyChatSDK.getInstance().onRobotDestroyed(robotId);
                    }
                });
                break;
            case 4:
                aiTask(cmd);
                break;
        }
    }

    private void aiTask(final JSONObject cmd) {
        final String taskId = cmd.optString("taskid");
        boolean start = cmd.optInt("start") == 1;
        switch (cmd.optInt("aitype")) {
            case 1: // speech recognition: results come from what the microphone hears
                if (start) {
                    asrTasks.put(taskId, cmd);
                    aiReply(cmd, 1, 0, null, 0);
                } else if (asrTasks.remove(taskId) != null) {
                    aiReply(cmd, 3, 0, null, 0);
                }
                break;
            case 2: { // speech synthesis: silent speech of the text's length
                String text = cmd.optString("content");
                int duration = text.length() * TTS_MS_PER_CHAR;
                aiReply(cmd, 1, 0, null, 0);
                if (cmd.optInt("mode") == 1) {
                    JSONObject result = new JSONObject();
                    result.put("audio", android.util.Base64.encodeToString(silentWav(duration), android.util.Base64.NO_WRAP));
                    aiReply(cmd, 2, 0, result.toString(), 0);
                    aiReply(cmd, 3, 0, null, 0);
                } else {
                    aiReply(cmd, 3, 0, null, duration);
                }
                break;
            }
            case 4: // face detection: one result a second from the camera until stopped
                if (start) {
                    aiReply(cmd, 1, 0, null, 0);
                    Runnable sample = new Runnable() {
                        @Override
                        public void run() {
                            if (faceTasks.get(taskId) != this) {
                                return;
                            }
                            JSONObject result = new JSONObject();
                            result.put("facenum", cameraOpen ? facesInView : 0);
                            aiReply(cmd, 2, 0, result.toString(), 0);
                            main.postDelayed(this, 1000);
                        }
                    };
                    faceTasks.put(taskId, sample);
                    main.postDelayed(sample, 500);
                } else if (faceTasks.remove(taskId) != null) {
                    aiReply(cmd, 3, 0, null, 0);
                }
                break;
            default: // face capture and OCR need a real engine
                aiReply(cmd, 3, start ? 200015 : 0, null, 0);
                break;
        }
    }

    void aiReply(JSONObject cmd, int status, int errorCode, String result, long delay) {
        final JSONObject msg = new JSONObject();
        msg.put("robotid", cmd.optString("robotid"));
        msg.put("taskid", cmd.optString("taskid"));
        msg.put("status", status);
        msg.put("errorcode", errorCode);
        if (result != null) {
            msg.put("result", result);
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnyChatSDK.getInstance().onAIMessage(msg);
            }
        }, delay);
    }

    static byte[] silentWav(int durationMs) {
        int rate = 16000;
        int dataLen = rate * 2 * durationMs / 1000;
        byte[] wav = new byte[44 + dataLen];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataLen).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(dataLen);
        return wav;
    }

    // ---- recording ----

    public int StreamRecordCtrlEx(final int userId, int enable, final int flags, int param, String userStr) {
        if (enable == 1) {
            if (recording != null) {
                return 100702;
            }
            recording = new JSONObject(userStr);
            recordStart = SystemClock.uptimeMillis();
            recordInserts.clear();
            return 0;
        }
        if (recording == null) {
            return 100703;
        }
        String name = recording.optString("filename", "");
        if (name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        String path;
        int error = 0;
        if ((flags & 4) != 0) {
            // server-side recording: the media server keeps the file under its record folder
            path = new File(workDir("server/record"), name + ".mp4").getAbsolutePath();
        } else {
            String dir = strOptions.get(12);
            path = new File(dir == null ? workDir("record") : new File(dir), name + ".mp4").getAbsolutePath();
        }
        try {
            new File(path).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(path);
            out.write((recording.toString() + "\n" + recordInserts + "\n").getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            error = 100704;
        }
        final int elapse = (int) ((SystemClock.uptimeMillis() - recordStart) / 1000);
        final int err = error;
        final String file = error == 0 ? path : "";
        recording = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                AnyChatSDK.getInstance().onRecordEvent(userId, err, file, elapse, flags);
            }
        });
        return 0;
    }

    private int insertFile(JSONObject json) {
        if (recording == null) {
            return 100703;
        }
        recordInserts.add(json.optInt("recordindex") + ":" + json.optString("filename"));
        return 0;
    }

    // ---- downloads (PPT packs, videos, audio) ----

    private String downloadControl(final JSONObject json) {
        final String fileId = json.optString("fileid");
        if (json.optInt("ctrlcode") != 1) {
            downloads.remove(fileId);
            return "{\"errorcode\":0}";
        }
        final JSONObject state = new JSONObject();
        state.put("errorcode", 0);
        state.put("progress", 0);
        downloads.put(fileId, state);
        final String root = downloadRoot;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(state, root, fileId, json.optString("fileurl"), json.optString("filetype"));
            }
        }).start();
        return "{\"errorcode\":0}";
    }

    private void download(JSONObject state, String root, String fileId, String url, String fileType) {
        try {
            File dir = new File(root, fileId);
            dir.mkdirs();
            URLConnection conn = new URL(url).openConnection();
            long total = conn.getContentLength();
            String name = url.substring(url.lastIndexOf('/') + 1);
            File file = new File(dir, name);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    synchronized (state) {
                        state.put("progress", (int) Math.min(99, done * 100 / total));
                    }
                }
            }
            in.close();
            out.close();
            JSONObject info = new JSONObject();
            info.put("fileid", fileId);
            if ("1".equals(fileType)) {
                JSONObject details = null;
                ZipInputStream zip = new ZipInputStream(new FileInputStream(file));
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    File target = new File(dir, e.getName());
                    if (e.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        bytes.write(buf, 0, n);
                    }
                    FileOutputStream fo = new FileOutputStream(target);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    if (e.getName().endsWith(".json") && details == null) {
                        details = new JSONObject(bytes.toString("UTF-8"));
                    }
                }
                zip.close();
                info.put("filepath", dir.getAbsolutePath() + File.separator);
                info.put("details", details == null ? new JSONObject() : details);
            } else {
                info.put("filepath", file.getAbsolutePath());
            }
            synchronized (state) {
                state.put("info", info.toString());
                state.put("progress", 100);
            }
        } catch (Exception e) {
            Log.w(TAG, "download " + url + ": " + e);
            synchronized (state) {
                state.put("errorcode", 100801);
            }
        }
    }

    private String downloadInfo(JSONObject json) {
        JSONObject state = downloads.get(json.optString("fileid"));
        if (state == null) {
            return "{\"errorcode\":100800}";
        }
        synchronized (state) {
            if (json.optInt("infocode") == 2) {
                return state.optString("info", "{}");
            }
            return "{\"errorcode\":" + state.optInt("errorcode") + ",\"progress\":" + state.optInt("progress") + "}";
        }
    }

    // ---- stream player: plays a local file; a WAV lasts as long as its samples ----

    public int StreamPlayInit(String guid, String path, int flags, String json) {
        File file = new File(path);
        if (!file.isFile()) {
            return 100601;
        }
        // {duration, position, startedAt (0 = not playing)}
        players.put(guid, new long[]{wavDuration(file), 0, 0});
        return 0;
    }

    public int StreamPlayControl(String guid, int ctrl, int param, int flags, String json) {
        long[] p = players.get(guid);
        if (p == null) {
            return 100602;
        }
        long now = SystemClock.uptimeMillis();
        if (p[2] != 0) {
            p[1] += now - p[2];
            p[2] = 0;
        }
        switch (ctrl) {
            case 1:
                p[2] = now;
                break;
            case 3:
                p[1] = 0;
                break;
            case 4:
                p[1] = param * 1000L;
                break;
        }
        return 0;
    }

    public int StreamPlayDestroy(String guid, int flags) {
        return players.remove(guid) == null ? 100602 : 0;
    }

    public String StreamPlayGetInfo(String guid, int infoName) {
        long[] p = players.get(guid);
        if (p == null) {
            return "{\"playstatus\":0,\"playtime\":0}";
        }
        long position = p[1] + (p[2] == 0 ? 0 : SystemClock.uptimeMillis() - p[2]);
        boolean playing = p[2] != 0 && position < p[0];
        return "{\"playstatus\":" + (playing ? 1 : 0) + ",\"playtime\":" + Math.min(position, p[0]) + "}";
    }

    static long wavDuration(File file) {
        try {
            RandomAccessFile f = new RandomAccessFile(file, "r");
            byte[] h = new byte[44];
            int n = f.read(h);
            f.close();
            if (n < 44 || h[0] != 'R' || h[1] != 'I' || h[8] != 'W') {
                return 0;
            }
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(h).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            int byteRate = b.getInt(28);
            return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
        } catch (IOException e) {
            return 0;
        }
    }

    // ---- file transfer and transparent channel (the server takes the file at once) ----

    public int TransFile(int userId, String path, int p1, int p2, int p3, AnyChatOutParam out) {
        if (!new File(path).isFile()) {
            return 100501;
        }
        int taskId = transferTasks.size() + 1;
        transferTasks.put(String.valueOf(taskId), 3);
        out.SetIntValue(taskId);
        return 0;
    }

    public int TransFileEx(String guid, int userId, String path, int flags, String userStr) {
        if (!new File(path).isFile()) {
            return 100501;
        }
        transferTasks.put(guid, 3);
        return 0;
    }

    public int CancelTransTask(int userId, int taskId) {
        return transferTasks.remove(String.valueOf(taskId)) == null ? 100502 : 0;
    }

    public int CancelTransTaskEx(String guid, int flags, int param) {
        return transferTasks.remove(guid) == null ? 100502 : 0;
    }

    public int QueryTransTaskInfo(int userId, int taskId, int infoName, AnyChatOutParam out) {
        Integer status = transferTasks.get(String.valueOf(taskId));
        if (status == null) {
            return 100502;
        }
        out.SetIntValue(infoName == 1 ? 100 : infoName == 3 ? status : 0);
        return 0;
    }

    public int QueryTransTaskInfoEx(String guid, int infoName, AnyChatOutParam out) {
        Integer status = transferTasks.get(guid);
        if (status == null) {
            return 100502;
        }
        out.SetStrValue("{\"status\":" + status + ",\"progress\":100,\"bitRate\":0}");
        return 0;
    }

    public int TransBuffer(int userId, byte[] buf, int len) {
        return AnyChatSDK.getInstance().sendToUser(userId, new String(buf, 0, len));
    }

    public int TransBufferEx(int userId, byte[] buf, int len, int p1, int p2, int p3, AnyChatOutParam out) {
        return TransBuffer(userId, buf, len);
    }

    /** Binds surfaces to users' video. */
    public static class VideoHelper {
        private final List<SurfaceHolder> holders = new ArrayList<>();
        private final Map<Integer, Integer> users = new HashMap<>();

        public int bindVideo(SurfaceHolder holder) {
            holders.add(holder);
            return holders.size() - 1;
        }

        public void SetVideoUser(int index, int userId) {
            users.put(index, userId);
        }
    }
}
