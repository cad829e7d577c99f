/*
 * Runs a spoken question-and-answer check inside a fragment. Each question is read aloud, the
 * spoken reply is recognised and compared with the accepted answers, and face detection runs
 * alongside, so a bad face history can overrule a correct reply. A three-second countdown or a
 * button click starts a round through `handler`, which reads the question by online TTS or from a
 * cached wav file. The end of reading starts ASR, and ASR's prepare callback starts a one-second
 * timer whose ticks `delayVerifyHandler` turns into a verdict. Correct answers advance the index
 * until the last one succeeds, while fail and resultFail compare currentErrorCount with
 * maxErrorCount to choose between a retriable result and a final one. Task IDs held in fields
 * route the shared AI callbacks to the question TTS, answer ASR, face detection or wav download
 * that started them.
 */
package com.wellebex.anychat.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetra.anychat.ai.AnyChatAIAFREvent;
import com.soltetra.anychat.ai.AnyChatAIASREvent;
import com.soltetra.anychat.ai.AnyChatAITTSEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.pptcontrol.AnyChatMediaPlayer;
import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONObject;
import com.wellebex.anychat.R;
import com.wellebex.anychat.model.AiQuestion;
import com.wellebex.anychat.utils.Base64ToWavUtils;
import com.wellebex.anychat.utils.FileUtils;
import com.wellebex.anychat.utils.SDKLogUtils;
import com.wellebex.anychat.widget.AnswerToastView;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AnyChatAIAskView extends AnyChatAIBaseView implements View.OnClickListener, AnyChatAIAFREvent, AnyChatAIASREvent, AnyChatAITTSEvent, AnyChatMediaPlayer.AnyChatMediaPlayerEvent, AnyChatAIBaseView.RecordResultEvent {
    /**
     * The question list, indexed by currentQuestionIndex; the view reads it when it is created, so
     * it must hold at least one question by then.
     */
    List<AiQuestion> questions;
    private AnyChatAIAskViewEvent event;
    /**
     * Static, so all instances share one list and each initWithQuestionArray call replaces it;
     * entry i is the MD5 hex of question i's text and names that question's cached wav file.
     */
    private static List<String> questionFileNames;

    public void setQuestions(List<AiQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Fills questionFileNames in question order, so file name i always belongs to question i; a
     * text whose hash fails gets a null name.
     */
    public static AnyChatAIAskView initWithQuestionArray(List<AiQuestion> questions, boolean isVideo) {
        AnyChatAIAskView manager = new AnyChatAIAskView();
        manager.setQuestions(questions);
        manager.setVideoRecord(isVideo);
        questionFileNames = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            questionFileNames.add(getMD5(questions.get(i).getQuestion()));
        }
        return manager;
    }

    /**
     * Message code for the verdict ticks that videoVerifyTTSResult's timer sends to
     * delayVerifyHandler.
     */
    private static final int ANSWER_VERIFY_RESULT = 1;

    TextView answerVerifyTTSContent;
    Button btnVerifyTTSStart;
    /**
     * Recreated for every answer by videoVerifyTTSResult and cancelled once a verdict is reached.
     */
    Timer verifyTimer;
    private AnswerToastView answerToastView;

    private boolean isSuccess;

    /**
     * -1 means no verdict yet; onAIResult sets 1 or 2 while ASR runs, and the tick handler sets 0
     * on timeout or empty text.
     */
    public int videoVerifyResultTag = -1;
    /**
     * Derived by setAFRResult from the face flags; only the value 1 lets a correct answer count.
     */
    public int afrResultStatus = 0;

    public String asrErrorResult = "";

    /**
     * Holds one question/answer object per accepted answer; reInitParameterAndWidget replaces it,
     * and both final result paths hand it to the event before completion.
     */
    private JSONArray questionAnAnswerJson;

    private String answerASRTaskId = null;

    private String answerTTSTaskId = null;

    // 人脸检测任务ID
    private String faceTaskId = null;

    // 视频验证等待最大时间(默认5秒)
    int maxVerifyCount = 5;
    /**
     * Zero by default, so the first failure is already final: resultFail sees currentErrorCount 0
     * >= 0.
     */
    int maxErrorCount = 0;

    // 视频验证用常量-START
    private static final int PLAY = 1;
    private static final int PAUSE = 2;
    private static final int STOP = 3;
    private static final int FINISH = 4;
    private static final int DELAY_TIME = 3;

    private AnyChatMediaPlayer anyChatMediaPlayer;
    String asrResult;
    /**
     * Ticks counted since the answer timer started; once it passes maxVerifyCount the answer is
     * treated as timed out.
     */
    int verifyCount = 0;
    int currentQuestionIndex = 0;
    private boolean isHasFace = false;
    private boolean isHasNoFace = false;
    private boolean isHasMoreFace = false;

    /**
     * Raised by one after each fail; wrong answers and bad face results set it to maxErrorCount
     * first, so those end the run.
     */
    int currentErrorCount = 0;

    /**
     * Accumulates the recognised text of the current answer.
     */
    StringBuilder videoBuilder;
    /**
     * Accumulates base64 audio chunks for the wav file being downloaded.
     */
    private StringBuilder audioBuilder;

    /**
     * Chooses how a question is read: true asks online TTS, false plays the cached wav through
     * playQuestion.
     */
    boolean isTTSOnline = true;


    /**
     * 设置重新尝试问答对话的失败次数
     */
    public void setMaxErrorCount(int maxErrorCount) {
        this.maxErrorCount = maxErrorCount;
    }

    /**
     * Turns the timer ticks into a verdict. With maxVerifyCount 5, tick k arrives at 3000 +
     * (k-1)*1000 ms and finds verifyCount at k-1, so a tag still at -1 becomes 0 on the seventh
     * tick, about 9 s after the timer was scheduled.
     */
    Handler delayVerifyHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ANSWER_VERIFY_RESULT:
                    // Ticks can still arrive after the fragment detaches; they are dropped here.
                    if (getActivity() == null) {
                        break;
                    }
                    if (verifyCount == 0) {
                        requestCloseASRVerify();
                    }
                    if (!isRunning) {
                        return false;
                    }
                    if (verifyCount > maxVerifyCount) {
                        videoVerifyResultTag = 0;
                    }
                    if (videoVerifyResultTag != -1) {
                        verifyTimer.cancel();
                        // The full text is checked again for an exact match, so a 2 set while text
                        // was streaming becomes 1 if the final text matches; empty text always
                        // counts as 0, and unmatched text keeps the tag it had.
                        asrResult = videoBuilder.toString();
                        List<String> question = questions.get(currentQuestionIndex).getAnswers();
                        if ("".equals(asrResult)) {
                            videoVerifyResultTag = 0;
                        } else {
                            for (String answer : question) {
                                if (asrResult.length() == answer.length() && answer.equals(asrResult)) {
                                    videoVerifyResultTag = 1;
                                }
                            }
                        }

                        // The face history decides first: any status other than 1 ends the run
                        // with code 200015 and the previous asrErrorResult, even after a correct
                        // answer.
                        if (afrResultStatus == 1) {
                            // AFR检测到视频优秀
                            if (videoVerifyResultTag == 0) {
                                asrErrorResult = "回答问题时超出回答时间无法识别";
                                // A timeout keeps currentErrorCount, so it can still be retried
                                // while the count is below maxErrorCount.
                                fail(300003, asrErrorResult + "");
                            } else if (videoVerifyResultTag == 2) {
                                asrErrorResult = "回答问题时回答错误：" + asrResult;
                                currentErrorCount = maxErrorCount;
                                fail(300003, asrErrorResult + "");
                            } else if (videoVerifyResultTag == 1) {
                                asrErrorResult = "";
                                addQuestionAnswerResult(questions.get(currentQuestionIndex).getQuestion(), asrResult);
                                // The last question completes the run; otherwise the per-question
                                // state is reset and the next question is read, and its ASR
                                // prepare callback starts a new timer.
                                if (currentQuestionIndex == questions.size() - 1) {
                                    success();
                                } else {
                                    currentErrorCount = 0;
                                    verifyCount = 0;
                                    videoVerifyResultTag = -1;
                                    currentQuestionIndex++;
                                    answerVerifyTTSContent.setText(questions.get(currentQuestionIndex).getQuestion());
                                    if (isTTSOnline) {
                                        requestOpenRecordTTSVerify(questions.get(currentQuestionIndex).getQuestion(), 2);
                                    } else {
                                        playQuestion();
                                    }
                                    return false;
                                }
                            }

                        } else {
                            currentErrorCount = maxErrorCount;
                            fail(200015, asrErrorResult);
                        }
                        // A verdict ends this timer; a retry(int) made from fail() must keep its
                        // verifyCount of 0, so the retried question's first tick closes ASR.
                        return false;
                    }
                    verifyCount++;
                    break;
            }
            return false;
        }
    });

    /**
     * Starts a round: reads the current question, starts face detection, then marks the view
     * running. The callback ignores msg.what, and the Runnables that timeDelayStart posts here
     * bypass it, because Handler runs a posted Runnable instead of its Callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isTTSOnline) {
                // 发起TTS报读问题
                requestOpenRecordTTSVerify(questions.get(currentQuestionIndex).getQuestion(), 2);
            } else {
                playQuestion();
            }
            // 发起人脸检测
            requestOpenFaceDetect();
            // isRunning gates the reading-finished and ASR-prepare callbacks, so before this point
            // they start neither ASR nor the verdict timer.
            isRunning = true;
            return false;
        }
    });

    /**
     * Download cursor: lastPositionIndex is the last question index, position the question whose
     * wav is being fetched.
     */
    private int lastPositionIndex;
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager attaches the returned view.
        View answerView = inflater.inflate(R.layout.fragment_answer, container, false);
        return answerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // initAnswerView reads the current question, so the questions must already be set.
        initAnswerView(view);
    }

    public void setEvent(AnyChatAIAskViewEvent event) {
        this.event = event;
    }

    private void initData() {
        afrResultStatus = 0;
    }

    @Override
    public void setTimeOut(int timeOut) {
        // Only a positive timeout replaces maxVerifyCount; zero or a negative value keeps the
        // previous one, 5 by default.
        super.setTimeOut(timeOut);
        if (timeOut > 0) {
            this.maxVerifyCount = timeOut;
        }
    }

    /**
     * Restarts the whole run from the first question: the state is reset, the start button is
     * shown, and the countdown and recording restart.
     */
    public void retry() {
        reInitParameterAndWidget();
        btnVerifyTTSStart.setVisibility(View.VISIBLE);
        timeDelayStart();
        if (videoRecord) {
            // 开启视频录制
            startRecord(this);
        }
    }


    /**
     * 从错误页面恢复到问答界面，需要调用此方法，指定当前问题的下标
     */
    public void retry(int currentQuestionIndex) {
        // Resumes at the given question without a full reset. The face flags, currentErrorCount,
        // collected answers and isRunning stay as they were, and the question is played from the
        // cached wav even when isTTSOnline is true.
        this.currentQuestionIndex = currentQuestionIndex;
        // 视频验证倒计时重置
        verifyCount = 0;
        // 视频验证(0--未检测/视频不合格 1==验证成功 2==验证错误)
        videoVerifyResultTag = -1;
        // 生成TTS录制识别结果的任务ID
        answerASRTaskId = null;
        asrErrorResult = "";
        answerToastView.setVisibility(View.GONE);
        answerVerifyTTSContent.setText(questions.get(currentQuestionIndex).getQuestion());
        playQuestion();
    }

    /**
     * 视频验证初始化参数和控件
     */
    final void reInitParameterAndWidget() {
        // Does nothing while detached; otherwise resets every per-run field, which must happen
        // before a round starts, as onClick, the countdown and onResume do.
        if (getActivity() == null) {
            return;
        }
        questionAnAnswerJson = new JSONArray();
        isRunning = false;
        isSuccess = false;
        // 当前提问计数
        currentQuestionIndex = 0;
        currentErrorCount = 0;

        // 生成TTS录制识别结果的任务ID
        answerASRTaskId = null;
        faceTaskId = null;

        answerTTSTaskId = null;

        // 视频验证倒计时
        verifyCount = 0;
        // 视频验证(0--未检测/视频不合格 1==验证成功 2==验证错误)
        videoVerifyResultTag = -1;
        // 人脸检测结果(-3--单人人脸离开屏幕,多人出现验证失败 -2==多人出现验证失败 -1==单人人脸离开屏幕过,验证失败 0=视频中没有人像,验证失败 1==单人通过验证成功 2==单人出现多次,验证失败 )
        afrResultStatus = 0;
        isHasFace = false;
        isHasNoFace = false;
        isHasMoreFace = false;

        asrErrorResult = "";

        answerToastView.setVisibility(View.GONE);

        // The index was just reset, so this always shows the first question.
        answerVerifyTTSContent.setText(questions.get(currentQuestionIndex).getQuestion());
    }

    /**
     * Walks the questions from the given index, skips those whose wav already exists, and starts a
     * TTS download for the first missing one; downloadTTSFile resumes the walk when that download
     * finishes. Example with 3 questions where only file 1 exists, called with 1: index 1 is
     * skipped, index 2 is fetched, and after it finishes position becomes 3 > 2 and the start
     * button returns.
     */
    private void requestDownloadTTSFile(int poition) {
        if (questions == null) {
            return;
        }
        this.lastPositionIndex = questions.size() - 1;
        // Past the end nothing is left to fetch; unlike downloadTTSFile, this branch does not
        // restart the countdown.
        if (poition > lastPositionIndex) {
            btnVerifyTTSStart.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "下载语音文件完毕，可继续操作！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Base64ToWavUtils.isExitFile(null, questionFileNames.get(poition))) {
            requestDownloadTTSFile(poition + 1);
        } else {
            if (getRobot() != null) {
                position = poition;
                // The returned task ID lets the AI callbacks send the audio chunks for this
                // question to audioBuilder.
                questionTtsDownLoadTaskId = getRobot().doTTS(questions.get(poition).getQuestion(), 2, 1, this);
            }
        }
    }


    private String questionTtsDownLoadTaskId;

    /**
     * Runs when the download task finishes: saves the collected audio under position's file name,
     * clears the task ID so later callbacks no longer match it, and moves on to the next question.
     */
    private void downloadTTSFile() {
        if (audioBuilder == null) {
            return;
        }
        boolean isSave = Base64ToWavUtils.saveWav(null, questionFileNames.get(position), audioBuilder.toString());
        SDKLogUtils.log("完成下载TTS本地音频" + isSave);
        position = position + 1;
        questionTtsDownLoadTaskId = null;
        if (position <= lastPositionIndex) {
            requestDownloadTTSFile(position);
        } else {
            btnVerifyTTSStart.setVisibility(View.VISIBLE);
            timeDelayStart();
            Toast.makeText(getActivity(), "下载语音文件完毕，可继续操作！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hashes the text's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, high nibble first, giving 32 characters; returns null if
     * MD5 is unavailable.
     */
    private static String getMD5(String s) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(s.getBytes());
            byte[] b = mdInst.digest();
            int j = b.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : b) {
                // The mask is needed because the byte is sign-extended: for 0xA7 the int is
                // 0xFFFFFFA7, >>> 4 gives 0x0FFFFFFA, and & 0xf leaves 0xA, so the pair is "a7".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs questionAnAnswerJson to exist, which reInitParameterAndWidget ensures before any
     * round.
     */
    final void addQuestionAnswerResult(String question, String answer) {
        JSONObject item = new JSONObject();
        item.put("question", question);
        item.put("answer", answer);
        questionAnAnswerJson.put(item);
    }

    /**
     * With recording on, the report is left to onRecordResult, which reads isSuccess; without it,
     * success is reported at once.
     */
    final void success() {
        isSuccess = true;
        if (videoRecord) {
            // 是否异常中断录制
            if (mIsRecording) {
                completeRecord(true);
                mIsRecording = false;
            }
        } else {
            resultSuccess(null);
        }
    }

    /**
     * Adds a face-history note to msg according to afrResultStatus and keeps the result in
     * asrErrorResult for later reports. Example with maxErrorCount 2: the first call sees count 0
     * < 2 and gives a retriable result, and the count becomes 1; the third call sees 2 and gives
     * the final one.
     */
    final void fail(int errorCode, String msg) {
        isSuccess = false;
        if (!isRunning) {
            return;
        }
        switch (afrResultStatus) {
            case -3:
                asrErrorResult = msg + "\n见证视频期间出现过多个人脸跟人脸离开过屏幕;";
                break;
            case -2:
                asrErrorResult = msg + "\n见证视频期间检测到出现过多个人像;";
                break;
            case -1:
                asrErrorResult = msg + "\n见证视频期间检测到人脸离开过屏幕;";
                break;
            case 0:
                asrErrorResult = msg + "\n见证视频中没有人像;";
                break;
            case 2:
                asrErrorResult = msg + "\n见证视频中出现多个人像;";
                break;
            default:
                asrErrorResult = msg;
                break;
        }
        String errorDesc = asrErrorResult;
        if (currentErrorCount < maxErrorCount) {
            // 返回失败结果
            resultFail(new AnyChatResult(errorCode, errorDesc), null);
        } else {
            if (videoRecord) {
                // 视频录制流程，在录制结果返回后再返回失败
                completeRecord(true);
            } else {
                resultFail(new AnyChatResult(errorCode, errorDesc), null);
            }
        }
        // Incremented after reporting, so resultFail judges finality on the count from before this
        // failure.
        currentErrorCount += 1;
    }

    /**
     * Ticks start 3 s after scheduling and repeat every second; each tick only sends a message, so
     * the verdict runs on delayVerifyHandler's thread. The caller must be attached, since
     * getActivity is used here.
     */
    private void videoVerifyTTSResult() {
        verifyTimer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                delayVerifyHandler.sendEmptyMessage(ANSWER_VERIFY_RESULT);
            }
        };
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verifyTimer.schedule(timerTask, 3000, 1000);
            }
        });
    }


    private void initAnswerView(View view) {
        answerVerifyTTSContent = (TextView) view.findViewById(R.id.video_verify_tts_content);
        // Throws if the question list is empty.
        answerVerifyTTSContent.setText(questions.get(currentQuestionIndex).getQuestion());
        btnVerifyTTSStart = (Button) view.findViewById(R.id.btn_verify_tts_start);
        btnVerifyTTSStart.setText("倒计时开始");
        btnVerifyTTSStart.setOnClickListener(this);
        answerToastView = (AnswerToastView) view.findViewById(R.id.answerToastView);
        answerToastView.setVisibility(View.GONE);
    }

    /**
     * Plays the cached wav for the current question, and onPlayStatus starts ASR when it finishes.
     * When the file is missing, the countdown restarts from DELAY_TIME and a download starts from
     * this question.
     */
    final void playQuestion() {
        try {
            String url = FileUtils.getSDCardRoot() + "/AnyChat/TTS/" + questionFileNames.get(currentQuestionIndex) + ".wav";
            // 判断语音文件是否存在
            boolean isExist = FileUtils.isFileExists(getActivity(), url);
            if (!isExist) {
                SDKLogUtils.log("TTS文件不存在");
                // 停止倒计时
                releaseTimeDelayStart();
                timeDelayStart();
                requestDownloadTTSFile(currentQuestionIndex);
                Toast.makeText(getActivity(), "正在下载语音文件，请看到提示后再操作！", Toast.LENGTH_SHORT).show();
                return;
            }
            anyChatMediaPlayer = new AnyChatMediaPlayer(url, this);
            anyChatMediaPlayer.start();
            SDKLogUtils.log("TTS播放成功");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "语音文件播放失败，请退出重新尝试！", Toast.LENGTH_SHORT).show();
            SDKLogUtils.log("TTS播放失败");
            return;
        }

    }

    @Override
    public void onClick(View v) {
        // Cancels any running countdown so it cannot start a second round; this round starts 1.5 s
        // later through handler.
        releaseTimeDelayStart();
        reInitParameterAndWidget();
        // 播放语音
        btnVerifyTTSStart.setVisibility(View.INVISIBLE);
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * 获取TTS录制问题判断答案正误
     */
    private void requestTTSVideoASRVerify() {
        // An existing ASR task is reused; a null ID after startASR means no task could be started.
        if (answerASRTaskId == null) {
            answerASRTaskId = startASR(this);
        }
        if (answerASRTaskId == null) {
            fail(200014, "机器人离线");
        }
    }

    /**
     * 获取TTS答案
     */
    final void requestOpenRecordTTSVerify(String text, int vcnType) {
        if (getRobot() == null || !getRobot().isAlive()) {
            fail(200014, "机器人离线");
            return;
        }
        // The ID marks the question TTS, whose finish or error callback starts ASR.
        answerTTSTaskId = doTTSOnline(text, vcnType, this);
    }

    /**
     * 关闭TTS录制
     */
    private void requestCloseRecordVerify() {
        // faceTaskId stays set here; the face task's finish or error callback clears it.
        if (answerASRTaskId != null) {
            stopASR(answerASRTaskId);
            answerASRTaskId = null;
        }
        if (faceTaskId != null) {
            stopFaceDetect(faceTaskId);
        }
    }

    /**
     * 发起AI人脸检测
     */
    final void requestOpenFaceDetect() {
        if (!isAnyChatRobotIsAlive()) {
            fail(200014, "机器人离线");
            return;
        }
        // Results for this ID feed the face flags that setAFRResult combines.
        faceTaskId = startFaceDetect(this);
    }

    /**
     * 关闭ASR识别
     */
    final void requestCloseASRVerify() {
        if (answerASRTaskId != null) {
            stopASR(answerASRTaskId);
            answerASRTaskId = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from the first question with a fresh countdown.
        reInitParameterAndWidget();
        timeDelayStart();
        if (videoRecord) {
            // 开启视频录制
            startRecord(this);
        }
    }

    int delayStartTime = DELAY_TIME;
    private Timer delayStartTimer;
    private TimerTask delayStartTimerTask;

    /**
     * Counts down on the button once a second and starts a round at zero. With DELAY_TIME 3 the
     * button shows 3, 2 and 1 on the first three ticks, and the round starts on the fourth, about
     * 4 s after the call. The null checks turn a repeat call into a no-op while a countdown is
     * live.
     */
    private void timeDelayStart() {
        btnVerifyTTSStart.setText("倒计时开始");
        if (delayStartTimerTask == null) {
            delayStartTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // the countdown's button belongs to the main thread, as videoVerifyTTSResult's ticks do
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (delayStartTime <= 0) {
                                btnVerifyTTSStart.setVisibility(View.INVISIBLE);
                                reInitParameterAndWidget();
                                handler.sendEmptyMessage(0);
                                releaseTimeDelayStart();
                            } else {
                                btnVerifyTTSStart.setText(delayStartTime + "");
                                delayStartTime -= 1;
                            }
                        }
                    });
                }
            };
        }
        if (delayStartTimer == null) {
            delayStartTimer = new Timer();
            delayStartTimer.schedule(delayStartTimerTask, 1000, 1000);
        }
    }

    /**
     * Resets so that the next timeDelayStart builds a new task and timer from DELAY_TIME; a
     * TimerTask cannot be scheduled again once its Timer is cancelled.
     */
    final void releaseTimeDelayStart() {
        if (delayStartTimer != null) {
            delayStartTimer.cancel();
        }
        delayStartTime = DELAY_TIME;
        delayStartTimerTask = null;
        delayStartTimer = null;
    }

    @Override
    public void onRestartFragment() {
        // A live countdown is left alone; after a release it starts again from DELAY_TIME.
        timeDelayStart();
    }

    @Override
    public void onErrorFragment() {
        super.onErrorFragment();
        retry();
    }

    @Override
    public void onStopFragment() {
        super.onStopFragment();
        // Releases only once, guarded by the base class's isRelease flag; onDestroyView uses the
        // same guard.
        if (!this.isRelease) {
            onRelease();
        }
    }

    @Override
    public void onRelease() {
        // Stops everything that can still call back: the verdict timer, the countdown, the ASR and
        // face tasks, queued handler messages and the player. An interrupted recording is closed
        // with completeRecord(false) and marked unusual.
        super.onRelease();
        if (getActivity() == null) {
            return;
        }
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        releaseTimeDelayStart();
        requestCloseRecordVerify();

        if (handler != null) {
            // Clearing both queues drops pending ticks and delayed round starts, so none of them
            // run after release.
            handler.removeCallbacksAndMessages(null);
        }
        if (delayVerifyHandler != null) {
            delayVerifyHandler.removeCallbacksAndMessages(null);
        }
        if (anyChatMediaPlayer != null) {
            anyChatMediaPlayer.destroy();
        }
        if (getActivity() != null && videoRecord) {
            // 是否异常中断录制
            if (mIsRecording) {
                mIsUnusualRecord = true;
                completeRecord(false);
                mIsRecording = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!this.isRelease) {
            onRelease();
        }
    }


    @Override
    public void onPlayStatus(int playStatus) {
        // Only FINISH matters: the question has been read, so ASR starts if the round is still
        // running.
        switch (playStatus) {
            case PLAY:
                SDKLogUtils.log("TTS播放中");
                break;
            case PAUSE:
                break;
            case STOP:
                break;
            case FINISH:
                SDKLogUtils.log("TTS播放结束");
                if (isRunning) {
                    requestTTSVideoASRVerify();
                }
                break;
        }
    }

    @Override
    public void onAIPrepare(String taskid) {
        // Every AI task reports here, so each branch compares the ID with one task's field; the
        // field is the argument of equals, so a cleared null field never matches.
        if (taskid.equals(faceTaskId)) {
        }
        if (taskid.equals(answerASRTaskId)) {
            // 重置视频验证回调的录制文本临时对象
            videoBuilder = new StringBuilder();
            // The verdict timer starts only during a round, but the answer hint is shown either
            // way.
            if (isRunning) {
                if (getActivity() == null) {
                    return;
                }
                // 开始ASR视频识别问题
                videoVerifyTTSResult();
            }
            answerToastView.setVisibility(View.VISIBLE);
        }
        if (taskid.equals(answerTTSTaskId)) {
        }
        if (taskid.equals(questionTtsDownLoadTaskId)) {
            audioBuilder = new StringBuilder();
        }
    }

    @Override
    public void onAIResult(String taskid, JSONObject retObj) {
        if (taskid.equals(faceTaskId)) {
            // A result without facenum ends through fail with code 200015.
            if (!retObj.has("facenum")) {
                fail(200015, "人脸检测数据出错");
                return;
            }
            int facenum = retObj.getInt("facenum");
            // The flags only accumulate until reInitParameterAndWidget, so the status covers every
            // face count seen during the run, not just the latest one.
            if (facenum < 1) {
                isHasNoFace = true;
            } else if (facenum > 1) {
                isHasMoreFace = true;
            } else if (facenum == 1) {
                isHasFace = true;
            }
            setAFRResult();
        }
        if (taskid.equals(answerASRTaskId)) {
            if (videoBuilder == null) {
                videoBuilder = new StringBuilder();
            }
            String result = retObj.getString("result");
            videoBuilder.append(result);
            String recognitionResult = videoBuilder.toString();

            // Example with answers "yes" and "yes sir": the text "yes" matches the first answer
            // and sets 1; "yes s" is long enough only for "yes", differs from it and sets 2; "ye"
            // is shorter than both and leaves the tag unchanged.
            List<String> question = questions.get(currentQuestionIndex).getAnswers();

            for (String answer : question) {
                if (recognitionResult.length() >= answer.length()) {// 文本内容判断
                    if (answer.equals(recognitionResult)) {
                        videoVerifyResultTag = 1;
                        return;
                    } else {
                        videoVerifyResultTag = 2;
                    }
                }
            }
        }
        if (taskid.equals(questionTtsDownLoadTaskId)) {
            SDKLogUtils.log("正在下载TTS本地音频");
            String wav = retObj.getString("audio");
            // Chunks are kept only after the download task's prepare callback has created
            // audioBuilder.
            if (audioBuilder != null) {
                audioBuilder.append(wav);
            }
        }
    }

    @Override
    public void onAIFinish(String taskid) {
        if (taskid.equals(faceTaskId)) {
            faceTaskId = null;
        }
        if (taskid.equals(answerASRTaskId)) {
            answerToastView.setVisibility(View.GONE);
        }
        if (taskid.equals(answerTTSTaskId)) {
            // 问题报读完毕后开始ASR识别回答
            if (isRunning) {
                requestTTSVideoASRVerify();
            }
        }
        if (taskid.equals(questionTtsDownLoadTaskId)) {
            downloadTTSFile();
        }
    }

    @Override
    public void onAIError(String taskid, AnyChatResult result) {
        if (taskid.equals(faceTaskId)) {
            faceTaskId = null;
        }
        if (taskid.equals(answerASRTaskId)) {
            answerASRTaskId = null;
            answerToastView.setVisibility(View.GONE);
        }
        if (taskid.equals(answerTTSTaskId)) {
            answerTTSTaskId = null;
            if (isRunning) {
                requestTTSVideoASRVerify();
            }
        }
        if (taskid.equals(questionTtsDownLoadTaskId)) {

        }
        // 返回失败结果
        resultFail(result, null);
    }

    /**
     * 返回成功结果
     */
    private void resultSuccess(String wavName) {
        // Releases first so that no timer or task callback follows the success report; the answers
        // always go to the event before the result.
        onRelease();
        if (event != null) {
            event.onAskQuestionAnAnswer(questionAnAnswerJson);
            // From success() the index is always the last question, so this reports completion; a
            // lower index reports a per-question result.
            if (currentQuestionIndex >= questions.size() - 1) {
                event.anyChatAiAskComplete(new AnyChatResult(0), wavName);
            } else {
                event.anyChatAIAskResult(new AnyChatResult(0), currentQuestionIndex);
            }
        }
    }

    private void resultFail(AnyChatResult result, String wavName) {
        // Ignored when no round is running. Once currentErrorCount reaches maxErrorCount, the
        // answers and the final result go to the event and the view releases; otherwise the caller
        // gets a result for the current question.
        if (!isRunning) {
            return;
        }
        if (currentErrorCount >= maxErrorCount) {
            if (event != null) {
                event.onAskQuestionAnAnswer(questionAnAnswerJson);
                event.anyChatAiAskComplete(result, wavName);
            }
            onRelease();
        } else if (event != null) {
            event.anyChatAIAskResult(result, currentQuestionIndex);
        }
    }

    @Override
    public void onRecordResult(AnyChatResult result, String recordFilePath) {
        int errCode = result.errCode;
        if (errCode == 0) {
            if (isSuccess) {
                resultSuccess(recordFilePath);
            } else {
                resultFail(new AnyChatResult(300003, asrErrorResult + ""), recordFilePath);
            }
        } else {
            resultFail(new AnyChatResult(300003, asrErrorResult + ""), recordFilePath);
        }
    }

    /* 错误码
     * 300003=视频检测不合格
     * 200014==机器人离线
     * 200015==发生错误
     */

    /**
     * 根据人脸检测记录设置人脸检测结果
     */
    private void setAFRResult() {
        // The checks run from the most mixed history downwards, so their order matters. One face
        // and later no face gives -1; more faces plus no face, without a single face, gives 2; no
        // flags set keeps the previous value.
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
     * Callbacks to the host: anyChatAIAskResult carries a non-final result with the current
     * question index, anyChatAiAskComplete the final outcome with the recording path if there is
     * one, and onAskQuestionAnAnswer the collected pairs, which are sent before completion.
     */
    public interface AnyChatAIAskViewEvent {

        void anyChatAIAskResult(AnyChatResult result, int currentQuestionIndex);

        void anyChatAiAskComplete(AnyChatResult result, String recordFilePath);

        void onAskQuestionAnAnswer(JSONArray questionAnAnswerJson);
    }


}
