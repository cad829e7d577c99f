/*
 * Holds what the AI screens share: the SDK handle, the local camera preview, the camera and
 * microphone, the robot and the recording state. It reports robot creation, robot destruction and
 * finished recordings to one listener. Callers open devices, create a robot and put screen
 * fragments into its content area. startVideoRecord begins a local MP4 recording, which the SDK
 * later ends with onRecordDone. The mIsRecording and mIsUnusualRecord flags link start, completion
 * and that callback, and decide whether a finished recording is reported.
 */
package com.wellebex.anychat.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.ai.AnyChatAIEvent;
import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.record.AnyChatRecordEvent;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatRecordStreamOpt;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.soltetra.anychat.video.AnyChatVideoOpt;
import com.wellebex.anychat.R;
import com.wellebex.anychat.utils.LogUtils;
import com.wellebex.anychat.utils.StringUtil;
import com.wellebex.anychat.view.AnyChatAIBaseView;
import com.wellebex.anychat.widget.LocalCameraPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：AI功能组件管理类，作为基础功能，记录录像状态及录像相关、机器人创建等
 */
public class AnyChatAIComponentManager extends FrameLayout implements AnyChatAIEvent, AnyChatRecordEvent {
    public Activity context;
    private LocalCameraPreview localCameraView;
    public Fragment currentView;
    // SDK接口对象
    private AnyChatSDK mAnyChatSDK;
    // AI问答对象
    private AnyChatAIRobot anyChatAiRobot;
    private AnyChatCamera mCamera; // 摄像头
    private AnyChatMicrophone mMicrophone; // 音频
    //是否在录制，这个可变
    public boolean mIsRecording;
    private AnyChatAIComponentManagerEvent event;
    //录制是否异常结束，异常结束时不回调录像结果
    public boolean mIsUnusualRecord = false;
    public AnyChatAIComponentManager(Activity activity) {
        super(activity);
        // With a null activity the constructor returns before getting the SDK or loading the
        // layout, so context, the SDK handle and the preview all stay null. The device methods
        // that test mAnyChatSDK then do nothing.
        if(activity == null){
            return;
        }
        if (mAnyChatSDK == null) {
            mAnyChatSDK = AnyChatSDK.getInstance();
        }
        context = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.view_component,null);
         initView(view);
    }
    private void initView(View view) {
        localCameraView = view.findViewById(R.id.local_camera);
        addView(view);
    }
    public void createRobot() {
        // A live robot is reused, so repeated calls do not create a second one. A null or dead
        // robot is replaced, with this object passed to the SDK as its event handler.
        if (anyChatAiRobot == null || !anyChatAiRobot.isAlive()) {
            anyChatAiRobot =  mAnyChatSDK.createRobot(this);
        }
    }

    public AnyChatAIRobot getRobot(){
        return anyChatAiRobot;
    }

    public void destroyRobot(){
        if(anyChatAiRobot != null) {
            // This only asks the SDK to destroy the robot; the field itself is cleared in
            // onRobotDestroy.
            mAnyChatSDK.destroyRobot(anyChatAiRobot.getRobotId());
        }
    }
    /**
     * 视频编码配置
     */
    public void setVideoQuality(int languageMode) {
        AnyChatVideoOpt videoOpt = new AnyChatVideoOpt();
        // Mode 0 gives 1920x1080 at 20 fps and 850000 bps. Mode 1 gives 640x480 at 15 fps and
        // 400000 bps. Mode 2 gives 320x240 at 10 fps and 90000 bps. Any other value keeps the
        // option object's defaults.
        if (languageMode == 0) {
            videoOpt.bitRate = 850000;
            videoOpt.width = 1920;
            videoOpt.height = 1080;
            videoOpt.fps = 20;
            videoOpt.quality = AnyChatVideoOpt.AnyChatVideoQuality.ANYCHAT_VIDEO_QUALITY_GOOD;
            videoOpt.preset = 3;
        } else if (languageMode == 1) {
            videoOpt.bitRate = 400000;
            videoOpt.width = 640;
            videoOpt.height = 480;
            videoOpt.fps = 15;
            videoOpt.quality = AnyChatVideoOpt.AnyChatVideoQuality.ANYCHAT_VIDEO_QUALITY_GOOD;
            videoOpt.preset = 3;
        } else if (languageMode == 2) {
            videoOpt.bitRate = 90000;
            videoOpt.width = 320;
            videoOpt.height = 240;
            videoOpt.fps = 10;
            videoOpt.quality = AnyChatVideoOpt.AnyChatVideoQuality.ANYCHAT_VIDEO_QUALITY_GOOD;
            videoOpt.preset = 3;
        }
        LogUtils.e("====videoOpt", videoOpt.toStrVideoOpt());
        AnyChatSDK.getInstance().setVideoOpt(videoOpt);
        // A camera that already exists is closed and reopened after the options change. If there
        // is no camera yet, nothing is reopened.
        if (mCamera != null) {
            mCamera.close();
            mCamera.open();
        }
    }
    /**
     * 打开摄像头
     */
    public void openCamera() {
        if (mAnyChatSDK == null) {
            return;
        }
        if (mCamera == null) {
            // The first camera the SDK lists is cached and reused by every later open call.
            mCamera = mAnyChatSDK.getCameras(context).get(0);
        }
        // Autofocus is requested only here; openCamera(int) and openLocalDevice do not call it.
        AnyChatCoreSDK.getInstance(null).CameraAutoFocus();
        // The preview view is bound before open, so the opened camera has a surface to draw on.
        mCamera.prepare(localCameraView, false);
        mCamera.open();
    }

    /**
     * 打开摄像头
     */
    public void openCamera(int index) {
        if (mAnyChatSDK == null) {
            return;
        }
        if (mCamera == null) {
            // The camera object is still the first one listed; index is passed only to open.
            mCamera = mAnyChatSDK.getCameras(context).get(0);
        }
        mCamera.prepare(localCameraView, false);
        mCamera.open(index);
    }

    public void closeCamera() {
        if (mCamera != null) {
            mCamera.close();
        }
    }
    /**
     * 开启麦克风
     */
    public void openMicrophone() {
        if (mAnyChatSDK == null) {
            return;
        }
        if (mMicrophone == null) {
            // The first listed microphone is cached in the same way as the camera.
            mMicrophone = mAnyChatSDK.getMicrophones().get(0);
        }
        mMicrophone.open();
    }
    /**
     * 关闭麦克风
     */
    public void closeMicrophone() {
        if (mMicrophone != null) {
            mMicrophone.close();
        }
    }
    public void openLocalDevice() {
        if (mAnyChatSDK == null) {
            return;
        }
        // Repeats openCamera's steps without the autofocus call, then opens the microphone as
        // openMicrophone does.
        if (mCamera == null) {
            mCamera = mAnyChatSDK.getCameras(context).get(0);
        }
        mCamera.prepare(localCameraView, false);
        mCamera.open();
        if (mMicrophone == null) {
            mMicrophone = mAnyChatSDK.getMicrophones().get(0);
        }
        mMicrophone.open();
    }
    public void closeLocalDevice() {
        if (mCamera != null) {
            mCamera.close();
        }
        if (mMicrophone != null) {
            mMicrophone.close();
        }
    }
    //--------------------AI功能分隔线---------------------------------------
    /**
     * 开启录像
     */
    public void startVideoRecord() {
        // A second start while a recording is running is ignored.
        if (mIsRecording) {
            return;
        }
        if (AnyChatSDK.getInstance() == null) {
            return;
        }
        List<AnyChatRecordStreamOpt> streamlist = new ArrayList<>();
        AnyChatRecordOpt recordOpt = new AnyChatRecordOpt();
        recordOpt.setMode(AnyChatRecordOpt.AnyChatRecordMode.BRAC_RECORD_LOCAL_MODE);
        // Files are written as MP4 to AnyChat/Video/Answer under external storage, named from
        // StringUtil.getCurrentFormatTime.
        recordOpt.setLocalFilePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AnyChat/Video/Answer");
        recordOpt.setFileType(AnyChatRecordOpt.AnyChatRecordFileType.BRAC_RECORD_FILE_TYPE_MP4);
        recordOpt.setRecordClipMode(AnyChatRecordOpt.AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_AUTO);
        recordOpt.setContent(AnyChatRecordOpt.AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT);
        recordOpt.setFileName(StringUtil.getCurrentFormatTime());
        recordOpt.setUserID(-1);
        recordOpt.setRecordlayout(AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW);

        AnyChatRecordStreamOpt streamOpt = new AnyChatRecordStreamOpt();
        streamOpt.setUserID(-1);
        streamOpt.setStreamindex(0);
        streamOpt.setRecordindex(0);

        streamlist.add(streamOpt);
        recordOpt.setStreamlist(streamlist);

        int recordCode = AnyChatSDK.getInstance().startRecord(recordOpt, this);
        // A non-zero start code is reported at once as a finished recording with a null path, and
        // the flags stay unchanged. A code of 0 marks recording as running and clears the unusual
        // flag, so the coming onRecordDone is reported.
        if (recordCode != 0) {
            event.anyChatAIComponentManagerDidFinishVideoRecord(new AnyChatResult(recordCode) , null);
        } else {
            mIsRecording = true;
            mIsUnusualRecord = false;
        }
    }

    /**
     * 结束录像
     */
    public void stopVideoRecord() {
        if (mIsRecording) {
            // Passing true makes completeRecord clear mIsUnusualRecord, so onRecordDone reports
            // the file.
            completeRecord(true);
            mIsRecording = false;
        }
    }

    public void replaceView(AnyChatAIBaseView newView) {
        // Each view method commits its own fragment transaction on R.id.component_content and
        // records the fragment in currentView. commit schedules the change rather than applying it
        // immediately.
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.replace(R.id.component_content, newView);
        transaction.commit();
        currentView = newView;
    }

    /**
     * This overloads, rather than overrides, FrameLayout.addView, because the argument is a
     * fragment. add stacks the new fragment over any fragment already there, whereas replaceView
     * removes the old one.
     */
    public void addView(AnyChatAIBaseView newView) {
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.add(R.id.component_content, newView);
        transaction.commit();
        currentView = newView;
    }

    public void removeView(AnyChatAIBaseView newView) {
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.remove(newView);
        transaction.commit();
        // currentView is cleared even when the removed fragment was not the current one.
        currentView = null;
    }

    @Override
    public void onRobotCreate(String robotId) {
        // Reports the robot cached by createRobot with result code 0; robotId is not checked.
        event.anyChatAIComponentManagerRobotCreate(anyChatAiRobot , new AnyChatResult(0));
    }

    @Override
    public void onRobotDestroy(String robotId) {
        // Clearing the field lets the next createRobot call build a new robot.
        anyChatAiRobot = null;
        event.anyChatAIComponentManagerRobotDestroy(new AnyChatResult(200014));
    }

    public void setEvent(AnyChatAIComponentManagerEvent event){
        this.event =event;
    }

    public void completeRecord(boolean unusual) {
        // The flag is the inverse of the argument. completeRecord(true) leaves the result to be
        // reported; completeRecord(false) marks the recording unusual, so onRecordDone drops it.
        // The flag is set even when nothing is recording.
        mIsUnusualRecord = !unusual;
        if (mIsRecording) {
            AnyChatSDK.getInstance().completeRecord();

            mIsRecording = false;
        }

    }

    @Override
    public void onRecordDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
        // The SDK has finished the recording, so the flag is cleared even if completeRecord was
        // never called.
        mIsRecording = false;
        if (mIsUnusualRecord) {
            return;
        }
        // Each unsuppressed branch notifies the listener exactly once. A path is passed only when
        // errCode is 0, the JSON is present and its filePath is non-empty. For example, errCode 0
        // with {"filePath":""} still gives a null path.
        if (anyChatResult == null || anyChatResult.errCode != 0) {
            event.anyChatAIComponentManagerDidFinishVideoRecord(anyChatResult , null);
            return;
        }
        if (jsonObject == null) {
            event.anyChatAIComponentManagerDidFinishVideoRecord(anyChatResult , null);
            return;
        }
        if (jsonObject.has("filePath")) {
            String path = jsonObject.getString("filePath");
            if (StringUtil.isNullOrEmpty(path)) {
                event.anyChatAIComponentManagerDidFinishVideoRecord(anyChatResult , null);
                return;
            }
            event.anyChatAIComponentManagerDidFinishVideoRecord(anyChatResult , path);
        } else {
            event.anyChatAIComponentManagerDidFinishVideoRecord(anyChatResult , null);
        }
    }

    public interface AnyChatAIComponentManagerEvent{
        void anyChatAIComponentManagerRobotCreate(AnyChatAIRobot anyChatAIRobot , AnyChatResult result);
        void anyChatAIComponentManagerRobotDestroy(AnyChatResult result);
        void anyChatAIComponentManagerDidFinishVideoRecord(AnyChatResult result , String videoFilePath);
    }

}
