/*
 * Runs a scripted single-person recording session. Login, room entry and robot creation happen in
 * that order through SDK callbacks. The robot callback then starts the resource downloads, opens
 * the camera and microphone, starts a two-stream recording and begins walking the task names in
 * taskList through doCurTask. Each task sets isDoTask while it runs. Its completion callback
 * clears the flag, advances curTaskIndex and calls doCurTask again, and running past the last task
 * completes the recording so onRecordDone can upload the file path and return RESULT_OK. Failures
 * go through fail and resultFail to a dialog that either cancels or hands over to
 * DoubleRecordMainActivity; isError is the shared state that stops further task progress once that
 * dialog has been raised.
 */
package com.wellebex.anychat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetra.anychat.ai.AnyChatAIAFREvent;
import com.soltetra.anychat.ai.AnyChatAIAICEvent;
import com.soltetra.anychat.ai.AnyChatAIEvent;
import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.ai.AnyChatAITTSEvent;
import com.soltetra.anychat.login.AnyChatLoginEvent;
import com.soltetra.anychat.main.AnyChatCallbackEvent;
import com.soltetra.anychat.main.AnyChatInitOpt;
import com.soltetra.anychat.main.AnyChatLinkCloseEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.pptcontrol.AnyChatDownload;
import com.soltetra.anychat.pptcontrol.AnyChatMediaPlayer;
import com.soltetra.anychat.pptcontrol.AnyChatPlayer;
import com.soltetra.anychat.record.AnyChatRecordEvent;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatRecordStreamOpt;
import com.soltetra.anychat.record.AnyChatSnapshotEvent;
import com.soltetra.anychat.record.AnyChatSnapshotOpt;
import com.soltetra.anychat.video.AnyChatCamera;
import com.wellebex.anychat.component.AnyChatAIAskComponent;
import com.wellebex.anychat.model.AiQuestion;
import com.wellebex.anychat.utils.ExceptionHandlerUtil;
import com.wellebex.anychat.utils.FileUtils;
import com.wellebex.anychat.utils.LogUtils;
import com.wellebex.anychat.widget.PrivateChaAlertDialog;
import com.wellebex.anychat.widget.ViewPagerFixed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for robot face-detection and TTS events, for link loss and for
 * question-component results. requestOpenFaceDetect passes "this" to the robot, so face results
 * arrive in onAIResult below.
 */
public class SingleRecordMainActivity extends AppCompatActivity implements AnyChatAIAFREvent, AnyChatAITTSEvent,
        AnyChatLinkCloseEvent, AnyChatAIAskComponent.AnyChatAIAskComponentEvent {

    //日志
    private static final String TAG = "==SingleRecord=";
    //Robot对象
    private AnyChatAIRobot mAnyChatAIRobot;
    //登录事件对象
    private com.soltetra.anychat.login.AnyChatLoginEvent loginEvent;
    private String mStrUserId;
    private String password;
    //自己的Userid
    int mSelfUserId;
    //摄像头
    private AnyChatCamera mAnyChatCamera;
    //麦克风
    private AnyChatMicrophone mAnyChatMicrophone;
    //用户昵称
    private String mNickName = "guest";
    //AnyChat服务器地址
    private String serverIp = "cloud.anychat.cn";
    /**
     * Default only; initSDKAndLogin always overwrites the port, and the server address, before
     * they are used.
     */
    private int serverPort = 8906;

    /**
     * Replaced by fail with the caller's message plus a face-detection suffix before it is shown.
     */
    public String asrErrorResult = "视频中没有画面";
    /**
     * These three flags are only ever set to true, in onAIResult, so they record everything seen
     * during the session; setAFRResult combines them into afrResultStatus.
     */
    private boolean isHasFace = false;
    private boolean isHasNoFace = false;
    private boolean isHasMoreFace = false;
    /**
     * Set by askComponentFaile. Once true, download callbacks, doCurTask and question results stop
     * advancing the session, and onPause no longer tears it down.
     */
    public boolean isError = false;
    /**
     * Starts at 0, which fail treats like a "no face" result until setAFRResult assigns another
     * value; 1 is the only value onAIResult accepts without failing.
     */
    public int afrResultStatus = 0;
    //AnyChataiSdkKey
    private String mAppId = "YOUR_APP_ID";
    //摄像头预览View
    private ViewGroup mUserRoot;
    //显示文字状态View
    TextView mStatusView;
    /**
     * Shows the broadcast text while doTTS runs, and is shown again after a video ends.
     */
    TextView mRiskDisclosureView;
    /**
     * Index into taskList of the task now running; only completion callbacks increment it, one
     * step at a time.
     */
    int curTaskIndex = 0;
    private FrameLayout componentLayoutView;
    /**
     * Busy flag shared by all task starters: each returns at once while it is set, so repeated
     * doCurTask calls for the same index do not start a task twice.
     */
    boolean isDoTask = false;

    /**
     * Download helper created on first use; its destination directory is fixed by the first
     * initAnyChatDownload call.
     */
    AnyChatDownload instance;
    /**
     * Zip resource URL from the intent; when present it is downloaded first and parsed into
     * pptInfoList.
     */
    String mResourceFileUrl = "";
    String mMp4Url = "";
    /**
     * Local path of the downloaded video; stays empty until a non-zip download finishes, and
     * playMedia is skipped while it is empty.
     */
    String mp4Path = "";
    /**
     * One map per slide with keys audio_start, audio_end, ppt_address and audio_address, the two
     * addresses already prefixed with the resource folder path.
     */
    private ArrayList<HashMap<String, String>> pptInfoList = new ArrayList<HashMap<String, String>>();
    private ViewPagerFixed mPPTView;
    //文件下载id
    String mFileId = "";

    /**
     * Video output for playMedia; the view-switching code hides it for PPT, TTS and questions.
     */
    SurfaceView surfaceView;
    AnyChatPlayer anyChatPlayer;
    AnyChatMediaPlayer anyChatMediaPlayer;
    AnyChatAIAskComponent askComponent;
    PrivateChaAlertDialog dialog;

    /**
     * JSON array text of question/answer objects, parsed only when the question task starts.
     */
    private String askList;
    private String contextStr = "";
    /**
     * Stored from onRobotCreate; the robot object itself is what the task code uses.
     */
    String mRobotId = "";
    private boolean isSuccess;
    /**
     * Id of the running face-detection task; cleared when that task finishes or fails, and matched
     * against incoming robot events.
     */
    private String faceTaskId;
    private String ttsTaskId;

    /**
     * Ordered task names read from the intent. A name matching no case in doCurTask starts nothing
     * and leaves curTaskIndex unchanged.
     */
    List<String> taskList;

    //是否开始录制
    private boolean videoRecord = false;

    /**
     * Path of the default image written in onCreate; it is inserted into recording stream 5 at
     * start and during TTS.
     */
    String imgPath = "";

    /**
     * Reads all session inputs from the intent, prepares the image, binds views and starts login.
     * Everything after login runs from SDK callbacks, so nothing below waits here.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_single_record_main);
        // The orientation is requested only when it is not already landscape.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mResourceFileUrl = getIntent().getStringExtra("fileUrl");
        mMp4Url = getIntent().getStringExtra("MP4Url");
        askList = getIntent().getStringExtra("QAndA");
        contextStr = getIntent().getStringExtra("broadcastContent");
        // Null when the extra is absent, in which case doCurTask returns without doing anything.
        taskList = (List<String>) getIntent().getSerializableExtra("taskList");

        ExceptionHandlerUtil.getInstance().initConfig(this);

        // Done before login so imgPath is set by the time anyChatAIAskComponent inserts it into
        // the recording.
        imgPath = savePictureToLocal();

        //初始化View
        initView();
        //初始化SDK并登录
        initSDKAndLogin();
    }

    /**
     * Players are destroyed first, then robots and devices, then the room is left. SDK release
     * comes last because every step before it goes through the SDK instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (askComponent != null) {
            askComponent.destroyComponent();
        }
        if (anyChatPlayer != null) {
            anyChatPlayer.destroy();
        }
        if (anyChatMediaPlayer != null) {
            anyChatMediaPlayer.destroy();
        }
        destroyAllRobot();
        closeCameraAndMicrophone();
        AnyChatSDK.getInstance().leaveRoom();
        AnyChatSDK.getInstance().release();
    }

    /**
     * The error code and message are ignored; any link loss shows a toast and closes the activity
     * without setting a result.
     */
    @Override
    public void onLinkCloseStatus(int errCode, String errMsg) {
        Toast.makeText(this,"[AnyChat]连接断开，请稍后重试！",Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Shows the failure dialog with the SDK message in its title. Back or cancel finishes with
     * RESULT_CANCELED. The second button stops players and devices and leaves the room without
     * releasing the SDK, then opens DoubleRecordMainActivity with the current user id.
     */
    void askComponentFaile(String errMsg) {
        // Set before the dialog so that pauses caused by the dialog or by the next activity skip
        // the teardown in onPause.
        isError = true;
        PrivateChaAlertDialog.Builder builder = new PrivateChaAlertDialog.Builder(SingleRecordMainActivity.this)
                .setTitle("智能单录失败:[AnyChat]" + errMsg)
                .setCancel("结束单录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                })
                .setAllow("进入双录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (askComponent != null) {
                            askComponent.destroyComponent();
                        }
                        if (anyChatPlayer != null) {
                            anyChatPlayer.destroy();
                        }
                        if (anyChatMediaPlayer != null) {
                            anyChatMediaPlayer.destroy();
                        }
                        //关闭摄像头和麦克风
                        closeCameraAndMicrophone();
                        AnyChatSDK.getInstance().leaveRoom();
                        Intent intent = new Intent(SingleRecordMainActivity.this, DoubleRecordMainActivity.class);
                        intent.putExtra("mSelfUserId", mSelfUserId);
                        // Request code 20001 is matched in onActivityResult, which forwards the
                        // result and finishes.
                        startActivityForResult(intent, 20001);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
        // The builder is created in any case, but it is shown only while the activity is not
        // finishing.
        if (isFinishing()) {
            return;
        }
        builder.show();
    }

    /**
     * Same teardown as onDestroy except that the SDK is not released; onPause uses it before
     * finishing.
     */
    private void destroy_2() {
        if (askComponent != null) {
            askComponent.destroyComponent();
        }
        if (anyChatPlayer != null) {
            anyChatPlayer.destroy();
        }
        if (anyChatMediaPlayer != null) {
            anyChatMediaPlayer.destroy();
        }
        destroyAllRobot();
        closeCameraAndMicrophone();
        AnyChatSDK.getInstance().leaveRoom();
    }

    /**
     * Must run before login, because the download, task and error callbacks all write to these
     * views without null checks.
     */
    private void initView() {
        mStatusView = (TextView) findViewById(R.id.status);
        mPPTView = (ViewPagerFixed) findViewById(R.id.any_chat_fixed_view_pager);
        mRiskDisclosureView = (TextView) findViewById(R.id.risk_disclosure);
        componentLayoutView = (FrameLayout) findViewById(R.id.any_chat_video_root);
        mUserRoot = (ViewGroup) findViewById(R.id.any_chat_user_root);
        surfaceView = (SurfaceView) findViewById(R.id.surface);
    }

    /**
     * Login is asynchronous: onLogin stores the user id and calls enterRoom, and the rest of the
     * setup follows from there.
     */
    private void initSDKAndLogin() {
        loginEvent = new AnyChatLoginEvent() {
            @Override
            public void onLogin(int userId) {
                Log.i(TAG, "onLogin: userId = " + userId);
                mSelfUserId = userId;
                enterRoom();
            }

            @Override
            public void onDisconnect(AnyChatResult anyChatResult) {
                Log.i(TAG, "onDisconnect: " + anyChatResult.errCode + "  " + anyChatResult.errMsg);
            }
        };
        // Makes the nickname differ per run, for example "guest" followed by the current
        // millisecond count; it is passed twice to AnyChatInitOpt.
        mNickName = mNickName + System.currentTimeMillis();

        // Both branches take the server address from RecordHelper. They differ only in port (9929
        // or 8906) and app id.
        if (RecordHelper.iSDebug()) {
            serverIp = RecordHelper.getServerIp(this);
            serverPort = 9929;
            mAppId = "YOUR_DEBUG_APP_ID";
        } else {
            serverIp = RecordHelper.getServerIp(this);
            serverPort = 8906;
            mAppId = "YOUR_APP_ID";
        }
        AnyChatInitOpt anyChatInitOpt = new AnyChatInitOpt(mNickName, mNickName, "", serverIp, serverPort, loginEvent);
        anyChatInitOpt.setAppId(mAppId);
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);
        AnyChatSDK.getInstance().sdkInit(anyChatInitOpt);
    }

    /**
     * Downloads one file and chains to the other. With both URLs set, the zip finishes first, sets
     * mFileId and starts the video because mp4Path is still empty; the video then finishes, sets
     * mp4Path and stops, because mFileId is no longer empty. Each finished download re-runs the
     * current task.
     */
    final void downloadResourceFile(final String fileUrl, String mId) {
        mStatusView.setText("正在初始化，请稍后！");
        mStatusView.setVisibility(View.VISIBLE);
        // With no external files directory this returns before downloading, leaving the status
        // text visible and no file path recorded.
        if (getExternalFilesDir(null) == null) {
            return;
        }
        String destPath = FileUtils.getSDCardRoot() + File.separator + "any_chat" + File.separator;
        if (instance == null) {
            instance = AnyChatDownload.getInstance();
            instance.initAnyChatDownload(destPath);
        }
        HashMap<String, String> fileParam = new HashMap<>();
        fileParam.put("fileurl", fileUrl);
        fileParam.put("fileid", mId);
        fileParam.put("filemd5","");
        //文件类型：1 资源包(zip)，2 视频(mp4)，3 音频(mp3)
        final int fileType;
        // The type is chosen from the extension. An mp3 is typed 3, but onFinish treats every
        // non-zip type like the video and stores its path in mp4Path. Any other extension returns
        // without downloading.
        if (fileUrl.endsWith(".mp4")) {
            fileType = 2;
            mStatusView.setText("正在初始化视频文件，请稍后！");
        } else if (fileUrl.endsWith(".zip")) {
            fileType = 1;
            mStatusView.setText("正在初始化资源文件，请稍后！");
        } else if (fileUrl.endsWith(".mp3")) {
            fileType = 3;
        } else {
            return;
        }

        fileParam.put("filetype", String.valueOf(fileType));
        instance.start(fileParam, new AnyChatDownload.AnyChatDownloadEvent() {
            @Override
            public void onFinish(String s) {
                Log.i(TAG, "onFinish: s = " + s);
                // A failure dialog may already be up; finished downloads then change no state.
                if (isError) {
                    return;
                }
                if (fileType == 1) {
                    //初始化PPTInfoList，pptInfoList
                    //每个属性值：audio_start audio_end ppt_address audio_address
                    initPptDetail(s);

                    // The empty mp4Path check stops the chain from downloading the video a second
                    // time.
                    if (mMp4Url != null && !mMp4Url.isEmpty() && mp4Path.isEmpty()) {
                        downloadResourceFile(mMp4Url, String.valueOf(System.currentTimeMillis()));
                    }
                } else {
                    // Non-zip results are read with the SDK's own JSON class and only their
                    // filepath is kept.
                    com.soltetra.anychat.util.json.JSONObject jsonObject = new com.soltetra.anychat.util.json.JSONObject(s);
                    mp4Path = jsonObject.getString("filepath");
                    if (mResourceFileUrl != null &&!mResourceFileUrl.isEmpty() && mFileId.isEmpty()) {
                        downloadResourceFile(mResourceFileUrl, String.valueOf(System.currentTimeMillis()));
                    }
                }

                // Re-runs the current task now that a file may be available. playPPT and playMedia
                // skip when their file is still missing, and a task already running ignores the
                // call through isDoTask.
                doCurTask(curTaskIndex);
            }

            @Override
            public void onProgress(int i) {
                Log.i(TAG, "onProgress: i = " + i);
            }

            @Override
            public void onError(int i) {
                Log.i(TAG, "onError: i = " + i);
                if (isError) {
                    return;
                }
                // The download error code is appended to the message shown in the dialog.
                askComponentFaile("资源下载失败！" + i);
            }
        });
    }

    /**
     * The room id is the absolute value of the login user id, so a user id of -12345 enters room
     * "12345". Success creates the robot; any error goes to resultFail.
     */
    final void enterRoom() {
        AnyChatSDK.getInstance().enterRoom(String.valueOf(Math.abs(mSelfUserId)), "", new AnyChatCallbackEvent() {
            @Override
            public void onCallbackEvent(AnyChatResult anyChatResult, com.soltetra.anychat.util.json.JSONObject jsonObject) {
                Log.i(TAG, "onCallbackEvent: anyChatResult.errCode = " + anyChatResult.errCode + "  anyChatResult.errMsg = "
                        + anyChatResult.errMsg + "  jsonObject = " + jsonObject);
                if (anyChatResult.errCode == 0) {
                    createRobot();
                } else {
                    resultFail(anyChatResult);
                }
            }
        });
    }

    /**
     * The robot must exist before doTTS and face detection run. onRobotCreate prefers the zip URL
     * over the video URL when starting downloads, then starts capture and recording without
     * waiting for them.
     */
    final void createRobot() {
        mAnyChatAIRobot = AnyChatSDK.getInstance().createRobot(new AnyChatAIEvent() {
            @Override
            public void onRobotCreate(String robotId) {
                Log.i(TAG, "onRobotCreate: robotId= " + robotId);
                mRobotId = robotId;
                if (mResourceFileUrl != null && !mResourceFileUrl.isEmpty()) {
                    downloadResourceFile(mResourceFileUrl, String.valueOf(System.currentTimeMillis()));
                } else if (mMp4Url != null && !mMp4Url.isEmpty()) {
                    downloadResourceFile(mMp4Url, String.valueOf(System.currentTimeMillis()));
                }
                anyChatAIAskComponent();
            }

            @Override
            public void onRobotDestroy(String robotId) {
                Log.i(TAG, "onRobotDestroy: robotId= " + robotId);
            }
        });
    }

    private void destroyAllRobot() {
        AnyChatSDK.getInstance().destroyAllRobot();
    }

    /**
     * Opens devices and starts the recording before inserting imgPath into stream 5, which
     * startRecord maps to record slot 1. After 3000 ms it verifies a photo and runs the current
     * task, unless the activity is finishing by then.
     */
    final void anyChatAIAskComponent() {
        openCameraAndMicrophone();
        //开始录制视频质检
        startRecord();
        AnyChatSDK.getInstance().insertFileDuringRecord(5, imgPath);

        //延迟3秒后拍照并开始执行任务
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startTakePhoto();
                doCurTask(curTaskIndex);
            }
        }, 3000);

    }

    /**
     * Snapshots stream 0 of the local user and sends the image bytes to RecordHelper for identity
     * verification; a failed verification aborts the session. A non-zero snapshot error is
     * ignored, and a missing filePath makes it try again at once.
     */
    final void startTakePhoto() {
        //拍照
        AnyChatSnapshotOpt anyChatSnapshotOpt = new AnyChatSnapshotOpt();
        anyChatSnapshotOpt.setStreamIdx(String.valueOf(0));
        anyChatSnapshotOpt.setFileName("mSingleImg");
        anyChatSnapshotOpt.setUserId(mSelfUserId);
        AnyChatSDK.getInstance().takeSnapShot(anyChatSnapshotOpt, new AnyChatSnapshotEvent() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onSnapshotDone(AnyChatResult anyChatResult, com.soltetra.anychat.util.json.JSONObject jsonObject) {
                if (anyChatResult.errCode == 0) {
                    LogUtils.d(TAG+"====抓取照片成功======", jsonObject.toString());
                    if (jsonObject.getString("filePath") != null) {
                        String path = jsonObject.getString("filePath");
                        try {
                            // Reading the file with Files.readAllBytes is why the callback is
                            // limited to API 26 (O) and above; a read error aborts the session
                            // with its own message.
                            RecordHelper.IdentityImageVerificationStateless(Files.readAllBytes(new File(path).toPath()), new RecordHelper.SingleRecordTakePhotoCallBack() {
                                @Override
                                public void onSuccess() {
                                    LogUtils.d(TAG, "=====见证成功====");
                                }

                                @Override
                                public void onFailure(CharSequence sequence) {
                                    resultFail(new AnyChatResult(-100000, "[账户系统]人脸检测失败，非本人操作！请本人操作！"));
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            resultFail(new AnyChatResult(-100000, "[anychat]照片读取失败"));
                        }

                    }else{
                        startTakePhoto();
                    }
                }
            }
        });
    }

    /**
     * Turns the zip result into slide entries. With filepath "/r/", audio_address "a.mp3" and a
     * slide ppt_address "1.png", the entry holds "/r/1.png" and "/r/a.mp3", and every slide shares
     * the same audio path.
     */
    final void initPptDetail(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String filePath = jsonObject.getString("filepath");
            JSONObject detailsObject = jsonObject.getJSONObject("details");
            String audioPath = filePath + detailsObject.getString("audio_address");
            mFileId = jsonObject.getString("fileid");
            JSONArray pptlist = detailsObject.getJSONArray("pptlist");
            int length = pptlist.length();
            for (int i = 0; i < length; i++) {
                JSONObject pptObject = pptlist.getJSONObject(i);
                HashMap<String, String> pptInfo = new HashMap<String, String>();
                pptInfo.put("audio_start", pptObject.getString("audio_start"));
                pptInfo.put("audio_end", pptObject.getString("audio_end"));
                pptInfo.put("ppt_address", filePath + pptObject.getString("ppt_address"));
                pptInfo.put("audio_address", audioPath);
                pptInfoList.add(pptInfo);
            }
        } catch (JSONException e) {
            // mFileId is set before the slide loop, so a parse error clears it and the list. That
            // way playPPT skips instead of using a partly built list.
            e.printStackTrace();
            mFileId = "";
            pptInfoList.clear();
            resultFail(new AnyChatResult(-100000, "[anychat]资源文件解析失败"));
        }
    }

    /**
     * 打开摄像头和麦克风
     */
    private void openCameraAndMicrophone() {
        //打开麦克风
        mAnyChatMicrophone = (AnyChatMicrophone) AnyChatSDK.getInstance().getMicrophones().get(0);
        // Takes the first microphone and, below, the first camera; both lists must be non-empty or
        // get(0) throws.
        mAnyChatMicrophone.open();
        //打开自己的摄像头
        mAnyChatCamera = (AnyChatCamera) AnyChatSDK.getInstance().getCameras(this).get(0);
        // The camera preview is placed inside mUserRoot.
        mAnyChatCamera.prepare(mUserRoot, true).open();
    }

    /**
     * The null checks matter because devices open only after the robot is created, while teardown
     * paths can run before that.
     */
    final void closeCameraAndMicrophone() {
        //关闭摄像头
        if (mAnyChatCamera != null) {
            mAnyChatCamera.close();
        }
        //关闭麦克风
        if (mAnyChatMicrophone != null) {
            mAnyChatMicrophone.close();
        }
    }

    /**
     * Records in stream mode with a two-view layout. Stream 0, the camera, goes to record slot 0
     * and stream 5 goes to slot 1; images and slides are inserted into stream 5 with
     * insertFileDuringRecord.
     */
    private void startRecord() {
        AnyChatRecordOpt opt = new AnyChatRecordOpt();
        opt.setMode(AnyChatRecordOpt.AnyChatRecordMode.BRAC_RECORD_STREAM_MODE);
        opt.setLocalFilePath(Environment.getDataDirectory() + "/record");
        opt.setContent(AnyChatRecordOpt.AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT);
        opt.setUserID(mSelfUserId);
        opt.setRecordlayout(AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_DOUBLE_VIEW);
        opt.setRecordClipMode(AnyChatRecordOpt.AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_DYNAMIC);

        // File name is "Android-" plus a yyyyMMddHHmmss timestamp, then Client_Id and ImageNo
        // joined by hyphens; a missing extra appears as the text "null".
        String create = "Android-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = create + "-" + getIntent().getStringExtra("Client_Id");
        fileName = fileName + "-" + getIntent().getStringExtra("ImageNo");
        opt.setFileName(fileName);
        List<AnyChatRecordStreamOpt> listStreamOpts = new ArrayList<>();
        AnyChatRecordStreamOpt optStreamA = new AnyChatRecordStreamOpt();
        optStreamA.setUserID(mSelfUserId);
        optStreamA.setStreamindex(0);
        optStreamA.setRecordindex(0);
        listStreamOpts.add(optStreamA);
        AnyChatRecordStreamOpt optStreamB = new AnyChatRecordStreamOpt();
        optStreamB.setUserID(mSelfUserId);
        optStreamB.setStreamindex(5);
        optStreamB.setRecordindex(1);
        listStreamOpts.add(optStreamB);
        opt.setStreamlist(listStreamOpts);
        videoRecord = false;
        //开始录制
        AnyChatSDK.getInstance().startRecord(opt, new AnyChatRecordEvent() {
            @Override
            public void onRecordDone(AnyChatResult anyChatResult, com.soltetra.anychat.util.json.JSONObject jsonObject) {
                LogUtils.d(TAG, "===单录结束回调===errCode=" + anyChatResult.errCode + "===errMsg=" + anyChatResult.errMsg + "==JSon===" + jsonObject);
                // When the recording ends before every task has run, which happens when resultFail
                // calls completeRecord, the callback does nothing, because the failure dialog
                // handles that case.
                if (curTaskIndex < taskList.size()) {
                    return;
                }
                if (anyChatResult.errCode == 0) {
                    if (jsonObject == null || !jsonObject.has("filePath")) {
                        LogUtils.d(TAG, "=====视频见证失败上传URL失败====");
                        fail(-100000, "[anychat]视频见证录制地址返回异常");
                        return;
                    }

                    // Only after all tasks and a successful recording is the file path uploaded;
                    // the activity then returns RESULT_OK with video_type "1", and a failed upload
                    // goes through fail.
                    RecordHelper.fundOnLineSaveUrl(jsonObject.getString("filePath"), new RecordHelper.SingleRecordTakePhotoCallBack() {
                        @Override
                        public void onSuccess() {
                            LogUtils.d(TAG, "=====视频见证上传URL成功====");
                            Intent intent = new Intent();
                            intent.putExtra("video_type", "1");
                            setResult(Activity.RESULT_OK, intent);
                            SingleRecordMainActivity.this.finish();
                        }

                        @Override
                        public void onFailure(CharSequence sequence) {
                            LogUtils.d(TAG, "=====视频见证上传URL失败====");
                            fail(-100000, "[账户系统]视频见证上传URL失败");
                        }
                    });
                } else {
                    fail(-100000, "[anychat]视频见证录制失败");
                }
            }
        });
    }

    /**
     * Completion is reported asynchronously to the onRecordDone callback registered in
     * startRecord.
     */
    private void completeRecord() {
        videoRecord = false;
        AnyChatSDK.getInstance().completeRecord();
    }

    /**
     * Needs the parsed resource, and pptInfoList must hold at least one slide for get(0). The
     * first slide goes into stream 5 at once, and each later slide is inserted as the player
     * scrolls to it, so the recording follows the slides.
     */
    private void playPPT() {
        if (isDoTask) {
            return;
        }
        if (mFileId.isEmpty()) {
            return;
        }

        AnyChatSDK.getInstance().insertFileDuringRecord(5, pptInfoList.get(0).get("ppt_address"));

        isDoTask = true;
        mStatusView.setText("正在播放PPT");
        mPPTView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        mRiskDisclosureView.setVisibility(View.GONE);

        // The player is created once and reused; onDestroy and stopCurTask destroy it.
        if (anyChatPlayer == null) {
            anyChatPlayer = new AnyChatPlayer(this);
        }

        anyChatPlayer.initAnyChatPlayer(mPPTView, mFileId, 1, new AnyChatPlayer.AnyChatPlayerEvent() {
            @Override
            public void onPlayStatus(int playStatus) {
                Log.i(TAG, "onPlayStatus: playStatus = " + playStatus);
                //4 表示播放结束
                if (4 == playStatus) {
                    isDoTask = false;
                    LogUtils.i(TAG, "PPT播放结束: playStatus = " + playStatus);
                    curTaskIndex++;
                    doCurTask(curTaskIndex);
                }
            }

            @Override
            public void onScrollToIndex(int index, String path) {
                LogUtils.i(TAG, "onScrollToIndex: index = " + index + "  path = " + path);
                AnyChatSDK.getInstance().insertFileDuringRecord(5, path);
            }
        });
        anyChatPlayer.play();
    }

    /**
     * Shows the broadcast text and has the robot speak it. The default image is inserted into
     * stream 5 both now and when the TTS task reports ready. onAIFinish advances to the next task.
     */
    private void doTTS() {
        if (isDoTask)
            return;
        AnyChatSDK.getInstance().insertFileDuringRecord(5, imgPath);
        isDoTask = true;
        mRiskDisclosureView.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.GONE);
        mRiskDisclosureView.setText(contextStr);
        // The robot is set in createRobot, which runs before any task, so the direct call assumes
        // that step has completed.
        mAnyChatAIRobot.doTTS(contextStr, 2, 2, new AnyChatAITTSEvent() {
            @Override
            public void onAIPrepare(String taskId) {
                Log.i(TAG, "onAIPrepare: taskId = " + taskId);
                mStatusView.setText("正在播放风险揭示");
                AnyChatSDK.getInstance().insertFileDuringRecord(5, imgPath);
            }

            @Override
            public void onAIResult(String taskId, com.soltetra.anychat.util.json.JSONObject jsonObject) {
                Log.i(TAG, "onAIResult: taskId = " + taskId + " jsonObject = " + jsonObject);
            }

            @Override
            public void onAIFinish(String taskId) {
                Log.i(TAG, "onAIFinish: taskId = " + taskId);
                isDoTask = false;
                curTaskIndex++;
                doCurTask(curTaskIndex);
            }

            // An error clears the busy flag and aborts the session.
            @Override
            public void onAIError(String taskId, AnyChatResult anyChatResult) {
                Log.i(TAG, "onAIError: taskId = " + taskId + "  anyChatResult = " + anyChatResult);
                isDoTask = false;
                resultFail(anyChatResult);
            }
        });
    }


    /**
     * A new media player is created on each call. When the video ends, the surface is hidden, the
     * text view is shown again and the session moves to the next task.
     */
    private void playMedia(String path) {
        if (isDoTask) {
            return;
        }
        isDoTask = true;

        mStatusView.setText("正在播放视频");
        surfaceView.setVisibility(View.VISIBLE);
        mPPTView.setVisibility(View.GONE);
        mRiskDisclosureView.setVisibility(View.GONE);

        anyChatMediaPlayer = new AnyChatMediaPlayer(path, surfaceView, false, new AnyChatMediaPlayer.AnyChatMediaPlayerEvent() {
            @Override
            public void onPlayStatus(int playStatus) {
                //4 表示播放结束
                if (playStatus == 4) {
                    surfaceView.setVisibility(View.GONE);
                    mRiskDisclosureView.setVisibility(View.VISIBLE);
                    isDoTask = false;
                    curTaskIndex++;
                    doCurTask(curTaskIndex);
                }
            }
        });
        anyChatMediaPlayer.start();
    }

    /**
     * Hides the other views and adds the question component to the root layout. When askList is
     * null or empty it returns after switching views, leaving isDoTask set.
     */
    private void initAskComponent() {
        if (isDoTask) {
            return;
        }
        isDoTask = true;
        mStatusView.setText("正在进行智能问答");

        surfaceView.setVisibility(View.GONE);
        mPPTView.setVisibility(View.GONE);
        mRiskDisclosureView.setVisibility(View.GONE);
        mUserRoot.setVisibility(View.GONE);
        componentLayoutView.setVisibility(View.VISIBLE);
        if (askList == null || askList.isEmpty()) {
            return;
        }
        ArrayList<AiQuestion> questions = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(askList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String question = jsonObject.getString("question");
                String answer = jsonObject.getString("answer");

                // An answer such as ["yes","ok"] loses its first and last characters, then its
                // quotes, and is split on commas into yes and ok; a comma inside an answer splits
                // it too.
                List<String> answersList = Arrays.asList(answer.substring(1, answer.length() - 1).replaceAll("\"", "").split(","));
                questions.add(new AiQuestion(question, answersList));
            }
            askComponent = AnyChatAIAskComponent.initWithQuestionArray(this, questions, false);
            askComponent.setTimeOut(5);
            askComponent.setMaxErrorCount(3);
            // Results then arrive at anyChatAIAskComponentResult and
            // anyChatAiAskComponentComplete, which advance or abort the session.
            askComponent.setEvent(this);
            mPPTView.setVisibility(View.GONE);
            mUserRoot.setVisibility(View.GONE);
            componentLayoutView.setVisibility(View.VISIBLE);
            componentLayoutView.addView(askComponent);
        } catch (JSONException e) {
            e.printStackTrace();
            resultFail(new AnyChatResult(-100000, "[anychat]问答数据解析失败"));
        }
    }

    /**
     * Dispatches the task at index. Past the end it completes the recording, which leads to the
     * upload in onRecordDone, and closes devices. For example, with [doTTS, playPPT], TTS finish
     * moves to index 1 and the PPT end moves to index 2, which completes.
     */
    final void doCurTask(int index) {
        if (isError) {
            return;
        }
        if (taskList == null) {
            return;
        }
        if (index >= taskList.size()) {
            completeRecord();
            closeCameraAndMicrophone();
            AnyChatSDK.getInstance().leaveRoom();
            return;
        }
        String currentTask = taskList.get(index);
        switch (currentTask) {
            case "playPPT":
                if (!mFileId.isEmpty()) {
                    playPPT();
                }
                break;
            case "askCommpent":
                // The question task also schedules another photo verification 2000 ms after it
                // starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startTakePhoto();
                    }
                }, 2000);
                initAskComponent();
                break;
            case "doTTS":
                doTTS();
                break;
            case "playMedia":
                if (mp4Path != null && !mp4Path.isEmpty()) {
                    playMedia(mp4Path);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity; the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the double-recording request is forwarded: its result code and data become this
        // activity's result.
        if (requestCode == 20001) {
            setResult(resultCode, data);
            finish();
        }
    }

    //人脸检测
    private void requestOpenFaceDetect() {
        // Fails with code 200014 when no live robot exists. It calls itself again whenever
        // startFaceDetect returns null, and passes this activity as the listener for the results.
        if (!isAnyChatRobotIsAlive()) {
            fail(200014, "机器人离线");
            return;
        }
        faceTaskId = startFaceDetect(SingleRecordMainActivity.this);
        if (faceTaskId == null) {
            requestOpenFaceDetect();
        }
    }

    /**
     * False both when the robot was never created and when the SDK reports it is no longer alive;
     * every face method below checks this first.
     */
    public boolean isAnyChatRobotIsAlive() {
        if (mAnyChatAIRobot == null) {
            return false;
        }
        if (!mAnyChatAIRobot.isAlive()) {
            return false;
        }
        return true;
    }


    /**
     * 开始人脸检测
     */
    public String startFaceDetect(AnyChatAIAFREvent anyChatAIAFREvent) {
        // Returns the robot's task id, or null without a live robot.
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().startFaceDetect(null, 0, 2, anyChatAIAFREvent);
    }

    /**
     * 停止人脸检测
     */
    public void stopFaceDetect(String taskId) {
        if (!isAnyChatRobotIsAlive()) {
            return;
        }
        getRobot().stopFaceDetect(taskId);
    }

    /**
     * 开始人脸抓拍
     */
    public String startFaceCapture(AnyChatAIAICEvent anyChatAICompareEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().startFaceCapture(0, anyChatAICompareEvent);
    }

    /**
     * 停止人脸抓拍
     */
    public void stopFaceCapture(String taskId) {
        if (!isAnyChatRobotIsAlive()) {
            return;
        }
        getRobot().stopFaceCapture(taskId);
    }

    private AnyChatAIRobot getRobot() {
        return mAnyChatAIRobot;
    }

    /**
     * Updates the status text only for an event whose id matches ttsTaskId.
     */
    @Override
    public void onAIPrepare(String taskId) {
        LogUtils.d(TAG, "==onAIPrepare===taskId=" + taskId);
        if (taskId == ttsTaskId) {
            if (mStatusView != null) {
                mStatusView.setText("正在播放风险揭示");
            }
        }
    }

    /**
     * Only face-task results are handled. A missing facenum fails with 300003; after a zero or
     * multi-face result, later results are ignored. For example, facenum 0 sets isHasNoFace,
     * status becomes 0, and fail adds only the no-portrait suffix to an empty message.
     */
    @Override
    public void onAIResult(String taskId, com.soltetra.anychat.util.json.JSONObject jsonObject) {
        if (taskId.equals(faceTaskId)) {
            if (!jsonObject.has("facenum")) {
                fail(300003, "人脸检测数据出错");
                return;
            }
            int faceNum = jsonObject.getInt("facenum");
            //facenum 为0或大于1说明错误
            if (isHasNoFace || isHasMoreFace) {
                return;
            }
            if (faceNum < 1) {
                isHasNoFace = true;
            } else if (faceNum > 1) {
                isHasMoreFace = true;
            } else if (faceNum == 1) {
                isHasFace = true;
            }
            setAFRResult();
            if (afrResultStatus != 1) {
                fail(-100000,"");
            }
        }
    }

    /**
     * A finished face task just clears its id; a finished TTS task advances the session the same
     * way the doTTS callback does.
     */
    @Override
    public void onAIFinish(String taskId) {
        LogUtils.d(TAG, "==onAIFinish===taskId=" + taskId);
        if (taskId.equals(faceTaskId)) {
            faceTaskId = null;
        } else if (taskId.equals(ttsTaskId)) {
            isDoTask = false;
            curTaskIndex++;
            doCurTask(curTaskIndex);
        }
    }

    /**
     * A face-task error aborts the session, while a TTS-task error only clears the busy flag.
     */
    @Override
    public void onAIError(String taskId, AnyChatResult anyChatResult) {
        if (taskId.equals(faceTaskId)) {
            faceTaskId = null;
            resultFail(anyChatResult);
        } else if (taskId.equals(ttsTaskId)) {
            isDoTask = false;
        }
    }

    /**
     * Any pause before a failure tears down the session and finishes. After isError is set, pauses
     * are ignored, so the activity stays alive for the dialog and for the double-recording result.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isError) {
            destroy_2();
            finish();
        }
    }

    /**
     * The recording is completed first, while curTaskIndex still points inside taskList, so
     * onRecordDone skips the upload. Players and face detection are then stopped, and the dialog
     * is posted to the UI thread.
     */
    final void resultFail(final AnyChatResult anyChatResult) {
        completeRecord();
        stopCurTask();
        stopFaceDetect(faceTaskId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                askComponentFaile(anyChatResult.errMsg);
            }
        });

    }

    /**
     * Only PPT and video tasks hold players to stop; other tasks are left as they are.
     */
    private void stopCurTask() {
        if (curTaskIndex < taskList.size()) {
            String taskName = taskList.get(curTaskIndex);
            switch (taskName) {
                case "playPPT":
                    if (anyChatPlayer != null) {
                        anyChatPlayer.pause();
                        anyChatPlayer.destroy();
                    }
                    break;
                case "playMedia":
                    if (anyChatMediaPlayer != null) {
                        anyChatMediaPlayer.stop();
                        anyChatMediaPlayer.destroy();
                    }
                    break;
            }
        }

    }

    /**
     * The checks run from most to least severe, so the three-way mix gives -3 before any pair is
     * tested. Face plus no-face gives -1, and a single face only gives 1; with no flags set the
     * status is unchanged.
     */
    private void setAFRResult() {
        if (isHasMoreFace && isHasFace && isHasNoFace) {
            afrResultStatus = -3;
        } else if (isHasMoreFace && isHasFace) {
            afrResultStatus = -2;
        } else if (isHasNoFace && isHasFace) {
            afrResultStatus = -1;
        } else if (isHasMoreFace) {
            afrResultStatus = 2;
        } else if (isHasNoFace) {
            afrResultStatus = 0;
        } else if (isHasFace) {
            afrResultStatus = 1;
        }
    }

    /**
     * Adds a suffix chosen by afrResultStatus to the message before aborting. For example, status
     * -2 with message "X" gives "X" followed by a newline and the multi-portrait text; status 1
     * keeps the message unchanged.
     */
    final void fail(int errCode, String errmMsg) {
        isSuccess = false;
        switch (afrResultStatus) {
            case -3:
                asrErrorResult = errmMsg + "\n见证视频期间出现过多个人脸跟人脸离开过屏幕";
                break;
            case -2:
                asrErrorResult = errmMsg + "\n见证视频期间检测到出现过多个人像";
                break;
            case -1:
                asrErrorResult = errmMsg + "\n见证视频期间检测到人脸离开过屏幕";
                break;
            case 0:
                asrErrorResult = errmMsg + "\n见证视频中没有人像";
                break;
            case 2:
                asrErrorResult = errmMsg + "\n见证视频中出现多个人像";
                break;
            default:
                asrErrorResult = errmMsg;
                break;
        }
        resultFail(new AnyChatResult(errCode, asrErrorResult));
    }

    /**
     * 将默认图片保存到本地
     */
    private String savePictureToLocal() {
        // The bundled image is written as a JPEG at quality 100 into a folder on external storage.
        // Errors are only printed, and the path is returned even when writing failed.
        Bitmap image = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_bg);
        File rootDir = new File(Environment.getExternalStorageDirectory(), "com.wellebex.anychat");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File file = new File(rootDir, "enterImg.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onAskQuestionAnAnswer(com.soltetra.anychat.util.json.JSONArray jsonArray) {
    }

    /**
     * Does nothing after a failure. Error 300003 retries the same question, and 200015 opens the
     * failure dialog. Otherwise the session advances only at the last question: with three
     * questions, index 2 advances while indexes 0 and 1 wait.
     */
    @Override
    public void anyChatAIAskComponentResult(AnyChatResult anyChatResult, int index) {
        if (isError) {
            return;
        }
        if (anyChatResult.errCode == 300003) {
            askComponent.retry(index);
        } else {
            if (anyChatResult.errCode == 200015) {
                askComponentFaile(anyChatResult.errMsg);
                return;
            }

            if (index >= askComponent.getQuestions().size() - 1) {
                isDoTask = false;
                curTaskIndex++;
                doCurTask(curTaskIndex);
            }
        }
    }

    /**
     * Success advances to the next task; any other code shows the failure dialog with the
     * component's message.
     */
    @Override
    public void anyChatAiAskComponentComplete(AnyChatResult anyChatResult, String recordFilePath) {
        LogUtils.i(TAG, "anyChatAiAskComponentComplete: result.errCode = " + anyChatResult.errCode + " result.errMsg" +
                anyChatResult.errMsg + " recordFilePath = " + recordFilePath);

        if (anyChatResult.errCode == 0) {
            isDoTask = false;
            curTaskIndex++;
            doCurTask(curTaskIndex);
        } else {
            askComponentFaile(anyChatResult.errMsg);
        }
    }
}
