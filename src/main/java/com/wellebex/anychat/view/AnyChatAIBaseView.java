/*
 * Provides a Fragment base class that wraps an AnyChatAIRobot and the AnyChat SDK for AI tasks,
 * server-side recording and media playback. Each AI helper first checks that a robot is set and
 * alive, then forwards to the robot and returns its task id, or returns null or does nothing when
 * the robot is unavailable. Recording runs in two steps: startRecord stores the caller's
 * RecordResultEvent and registers this fragment with the SDK, and the SDK later calls
 * onRecordDone. onRecordDone passes the outcome to that event unless completeRecord marked the run
 * abnormal. The anyChatResult field holds the latest error code and message, and the class keeps
 * one media player at a time.
 */
package com.wellebex.anychat.view;

import android.app.Fragment;
import android.os.Environment;
import android.util.Log;

import com.soltetra.anychat.ai.AnyChatAIAFREvent;
import com.soltetra.anychat.ai.AnyChatAIAICEvent;
import com.soltetra.anychat.ai.AnyChatAIASREvent;
import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.ai.AnyChatAITTSEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.pptcontrol.AnyChatMediaPlayer;
import com.soltetra.anychat.record.AnyChatRecordEvent;
import com.soltetra.anychat.record.AnyChatRecordOpt;
import com.soltetra.anychat.record.AnyChatRecordStreamOpt;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONObject;
import com.wellebex.anychat.model.RequestField;
import com.wellebex.anychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AnyChatAIBaseView extends Fragment implements AnyChatRecordEvent {

    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * In the shown code these two flags change only through the four lifecycle methods below;
     * onRelease sets both, so a released view also reads as not running.
     */
    public boolean isRelease; //用于判断fragment是否被销毁
    public boolean isRunning; //fragment是否正在运行
    private AnyChatAIRobot anyChatAiRobot;
    /**
     * Set true only after the SDK accepts startRecord, and cleared when onRecordDone arrives;
     * while true, further startRecord calls return at once.
     */
    public boolean mIsRecording; //是否正在录制视频
    /**
     * When false, startRecord returns without recording and without calling the result event.
     */
    public boolean videoRecord; //是否支持端上录制
    /**
     * Set by completeRecord(false); while true, onRecordDone clears mIsRecording but sends no
     * result. A successful startRecord resets it.
     */
    public boolean mIsUnusualRecord = false; //录制过程是否发生异常
    public AnyChatResult anyChatResult; //异常封装类
    private int timeOut = 5; // 录制超时时间
    /**
     * Listener from the latest startRecord call that got past its guards; onRecordDone reports to
     * it.
     */
    private RecordResultEvent recordResultEvent;
    private AnyChatMediaPlayer anyChatMediaPlayer;

    public AnyChatAIRobot getRobot() {
        return anyChatAiRobot;
    }

    public void setRobot(AnyChatAIRobot anyChatAiRobot) {
        this.anyChatAiRobot = anyChatAiRobot;
    }

    public void setVideoRecord(boolean videoRecord) {
        Log.e("videoRecord", videoRecord + "");
        this.videoRecord = videoRecord;
    }

    public AnyChatAIBaseView() {
        // Starts with code 0, so anyChatResult is not null before any error is recorded.
        anyChatResult = new AnyChatResult(0);
    }

    /**
     * 使用errCode封装AnyChatResult
     * 使用对应错误码信息封装AnyChatResult
     *
     * @param errCode 错误码
     */
    public void setAnyChatResult(int errCode) {
        // setAnyChatResult(AnyChatResult) may have stored null, so the int overloads rebuild the
        // object before writing to it.
        if (anyChatResult == null) {
            anyChatResult = new AnyChatResult(0);
        }
        anyChatResult.errCode = errCode;
        // The message comes from the SDK's error table for this code, not from the caller.
        anyChatResult.errMsg = AnyChatErrorMsg.getErrorMsg(errCode);
    }

    public void setAnyChatResult(int errCode, String errMsg) {
        if (anyChatResult == null) {
            anyChatResult = new AnyChatResult(0);
        }
        anyChatResult.errCode = errCode;
        anyChatResult.errMsg = errMsg;
    }

    public void setAnyChatResult(AnyChatResult result) {
        // Replaces the whole object, and null is accepted; the int overloads recreate it when
        // needed.
        anyChatResult = result;
    }


    /**
     * 设置录制超时，非正数时忽略
     *
     * @param timeOut 录制超时时间
     */
    public void setTimeOut(int timeOut) {
        if (timeOut <= 0) return;
        this.timeOut = timeOut;
    }

    /**
     * 获取录制超时
     *
     * @return 录制超时时间
     */
    public int getTimeOut() {
        return timeOut;
    }


    /**
     * fragment 启动
     */
    public void onRestartFragment() {
        isRunning = true;
        isRelease = false;
    }

    /**
     * fragment 出现错误时设置
     */
    public void onErrorFragment() {
        isRunning = false;
    }

    /**
     * fragment 停止
     */
    public void onStopFragment() {
        isRunning = false;
    }

    /**
     * fragment 销毁
     */
    public void onRelease() {
        isRunning = false;
        isRelease = true;
    }

    /**
     * 判断AnyChat组件机器人是否存在
     *
     * @return true:存在
     */
    public boolean isAnyChatRobotIsAlive() {
        // A missing robot and one that reports it is not alive both count as unavailable; every AI
        // helper below calls this first, so it returns null or does nothing instead of using that
        // robot.
        if (anyChatAiRobot == null) {
            return false;
        }
        if (!anyChatAiRobot.isAlive()) {
            return false;
        }
        return true;
    }

    /**
     * AI语音识别-ASR
     *
     * @param anyChatAiasrEvent 回调事件
     * @return 任务id，机器人不可用时为null
     */
    public String startASR(AnyChatAIASREvent anyChatAiasrEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().startASR(0, anyChatAiasrEvent);
    }

    /**
     * 停止AI语音识别-ASR
     *
     * @param taskId 任务id
     */
    public void stopASR(String taskId) {
        if (!isAnyChatRobotIsAlive()) {
            return;
        }
        getRobot().stopASR(taskId);
    }

    /**
     * AI文本合成-TTS在线
     *
     * @param content           内容
     * @param anyChatAittsEvent 回调事件
     * @return 任务id，机器人不可用时为null
     */
    public String doTTSOnline(String content, int spkId, AnyChatAITTSEvent anyChatAittsEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().doTTS(content, spkId, 2, anyChatAittsEvent);
    }

    /*===============人脸识别============================================================*/

    /**
     * AI人脸识别
     *
     * @param anyChatAiafrEvent 回调事件
     * @return 任务id，机器人不可用时为null
     */
    public String startFaceDetect(AnyChatAIAFREvent anyChatAiafrEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().startFaceDetect(null, 0, 2, anyChatAiafrEvent);
    }

    /**
     * 取消人脸识别
     *
     * @param taskId 任务id
     */
    public void stopFaceDetect(String taskId) {
        if (!isAnyChatRobotIsAlive()) {
            return;
        }
        getRobot().stopFaceDetect(taskId);
    }

    /*===============手动拍照============================================================*/
    public String startFaceCapture(AnyChatAIAICEvent anyChatAIAICEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        return getRobot().startFaceCapture(0, anyChatAIAICEvent);
    }

    /**
     * 取消手动拍照
     *
     * @param taskId 任务id
     */
    public void stopFaceCapture(String taskId) {
        if (!isAnyChatRobotIsAlive()) {
            return;
        }
        getRobot().stopFaceCapture(taskId);
    }

    /*===============自动拍照============================================================*/

    /**
     * 自动拍照
     *
     * @param anyChatAIAICEvent 回调事件
     * @return 任务id，机器人不可用时为null
     */
    public String startAutoPictureCapture(AnyChatAIAICEvent anyChatAIAICEvent) {
        if (!isAnyChatRobotIsAlive()) {
            return null;
        }
        // Uses the same robot call and arguments as startFaceCapture.
        return getRobot().startFaceCapture(0, anyChatAIAICEvent);
    }

    /**
     * 录制结果回调
     */
    public interface RecordResultEvent {
        void onRecordResult(AnyChatResult result, String filePath);
    }


    /**
     * 开始录制
     *
     * @param resultEvent 回调事件
     */
    public void startRecord(RecordResultEvent resultEvent) {
        // Both guards return silently: no callback fires, and the listener from an earlier call
        // stays stored.
        if (!videoRecord) return;
        if (mIsRecording) return;
        // Stored before the SDK check, so with no SDK instance the listener is still replaced, but
        // nothing starts and no callback fires.
        recordResultEvent = resultEvent;
        if (AnyChatSDK.getInstance() != null) {
            List<AnyChatRecordStreamOpt> mRecordStreamOpts = new ArrayList<>();
            AnyChatRecordOpt recordOpt = new AnyChatRecordOpt();
            recordOpt.setMode(AnyChatRecordOpt.AnyChatRecordMode.BRAC_RECORD_SERVER_MODE);
            // Files go under the AnyChat/Video folder of external storage, named from the current
            // formatted time.
            recordOpt.setLocalFilePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AnyChat/Video/");
            recordOpt.setFileType(AnyChatRecordOpt.AnyChatRecordFileType.BRAC_RECORD_FILE_TYPE_MP4);
            recordOpt.setRecordClipMode(AnyChatRecordOpt.AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_AUTO);
            recordOpt.setContent(AnyChatRecordOpt.AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT);
            recordOpt.setFileName(StringUtil.getCurrentFormatTime());//录制文件名
            recordOpt.setUserID(-1);//汇流录制
            recordOpt.setRecordlayout(AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW);//画中画

            // Record index 0 always takes stream 0 of user -1; a robot, when set, adds its stream
            // 0 at record index 1, giving the picture-in-picture layout two sources.
            AnyChatRecordStreamOpt mRecordStreamOpt0 = new AnyChatRecordStreamOpt();
            mRecordStreamOpt0.setUserID(-1);
            mRecordStreamOpt0.setStreamindex(0);
            mRecordStreamOpt0.setRecordindex(0);
            mRecordStreamOpts.add(mRecordStreamOpt0);
            // Checks only that a robot is set, not that it is alive, so a stopped robot's stream
            // is still listed.
            if (getRobot() != null) {
                AnyChatRecordStreamOpt mRecordStreamOpt = new AnyChatRecordStreamOpt();
                mRecordStreamOpt.setUserID(getRobot().getRobotUserId());
                mRecordStreamOpt.setStreamindex(0);
                mRecordStreamOpt.setRecordindex(1);
                mRecordStreamOpts.add(mRecordStreamOpt);
            }
            recordOpt.setStreamlist(mRecordStreamOpts);

            // Passing this fragment as the listener routes the SDK's completion to onRecordDone.
            int code = AnyChatSDK.getInstance().startRecord(recordOpt, this);
            // A non-zero code is reported at once with a null path, and the recording flags are
            // left unchanged, so a later call can try again.
            if (code != 0) {
                recordResultEvent.onRecordResult(new AnyChatResult(code, "录制错误"), null);
                return;
            }
            // The flags are set only on success; clearing mIsUnusualRecord stops an earlier
            // abnormal completion from hiding this run's result.
            mIsRecording = true;
            mIsUnusualRecord = false;
        }
    }

    /**
     * 完成录制
     *
     * @param isNormal 是否为正常录制
     */
    public void completeRecord(boolean isNormal) {
        Log.e(TAG, "delayCompleteRecord");
        // The flag must be set before the SDK completes, so that it is in place when onRecordDone
        // arrives. For example, completeRecord(false) sets it to true, onRecordDone then returns
        // early, and the caller gets no result.
        mIsUnusualRecord = !isNormal;
        AnyChatSDK.getInstance().completeRecord();
    }

    @Override
    public void onRecordDone(AnyChatResult result, JSONObject json) {
        // Cleared before the abnormal check, so a suppressed run still allows a new startRecord.
        mIsRecording = false;
        if (mIsUnusualRecord) return;
        // A file path is passed only when the JSON exists, has the key and holds a non-empty
        // value; for errCode 0 with {"filePath":""} the event receives (result, null).
        if (result != null && result.errCode == 0) {
            if (json == null) {
                recordResultEvent.onRecordResult(result, null);
                return;
            }
            if (!json.has(RequestField.FILE_PATH)) {
                recordResultEvent.onRecordResult(result, null);
                return;
            }
            String filePath = json.getString(RequestField.FILE_PATH);
            if (StringUtil.isNullOrEmpty(filePath)) {
                recordResultEvent.onRecordResult(result, null);
            } else {
                recordResultEvent.onRecordResult(result, filePath);
            }
        } else {
            // A failed or null result is forwarded unchanged, with no path.
            recordResultEvent.onRecordResult(result, null);
        }
    }

    public void playMedia(String contentUrl, AnyChatMediaPlayer.AnyChatMediaPlayerEvent anyChatMediaPlayerEvent) {
        // The previous player is destroyed first, so only one player exists at a time.
        if (anyChatMediaPlayer != null) {
            anyChatMediaPlayer.destroy();
        }
        anyChatMediaPlayer = new AnyChatMediaPlayer(contentUrl, anyChatMediaPlayerEvent);
        anyChatMediaPlayer.start();
    }

    /**
     * pauseMedia, stopMedia and destroyMedia act on the player from the latest playMedia call and
     * need that call to have happened first.
     */
    public void pauseMedia() {
        anyChatMediaPlayer.pause();
    }

    public void stopMedia() {
        anyChatMediaPlayer.stop();
    }

    public void destroyMedia() {
        anyChatMediaPlayer.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player together with the view; the field still refers to the destroyed
        // instance afterwards.
        if (anyChatMediaPlayer != null) {
            anyChatMediaPlayer.destroy();
        }
    }
}
