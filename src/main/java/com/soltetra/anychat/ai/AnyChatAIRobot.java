/*
 * Drives one remote AI robot by sending JSON commands through AnyChatCoreSDK.SDKControl(102, …)
 * and routing the replies back to listeners. The create and destroy commands go out as cmd 1 and
 * cmd 2, and each ability request goes out as cmd 4 under a new task id. The listener for each
 * request is stored in taskMap under that task id, and sendAIOrder arms a delayed timeout message
 * in taskRunningMap before sending. Incoming results enter through onAiAbilityResult, which picks
 * a callback by status and error code and clears both maps when the task ends. Requests are
 * refused with error 200014 unless setAlive(true) has been called.
 */
package com.soltetra.anychat.ai;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatImageUtils;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AnyChatAIRobot implements AnyChatAIEvent
{
    /**
     * Read from SDK option 29 when the robot is created, and sent as "robotid" in every command;
     * release() sets it back to null.
     */
    String robotId=null;
    private Integer robotUserId=null;
    private boolean isAlive=false;
    /**
     * Listener for each task id still in progress. An entry is added when a request starts and
     * removed on finish, error or timeout, so late messages for a removed id are dropped.
     */
    Map<String,AnyChatAIAbilityEvent> taskMap=new HashMap<>();
    /**
     * Value of Message.what that marks a delayed timeout message, so the callback ignores any
     * other message on this handler.
     */
    private static final int TIME_OUT=291;
    /**
     * Timeout in seconds, turned into milliseconds in sendTimeOutMessage; with 30 the delay is 30
     * * 1000 = 30000 ms.
     */
    private int timeOut=30;
    /**
     * Synchronized because sendAIOrder can run on worker threads, while the timeout callback reads
     * the map on the handler's thread.
     */
    Map<String, Integer> taskRunningMap=Collections.synchronizedMap(new HashMap<String, Integer>());
    /**
     * Gives every armed timer its own number, so a stale delayed message can tell that it was
     * replaced.
     */
    private final AtomicInteger timeOutSeq=new AtomicInteger();

    /**
     * Built with the constructor that binds to the Looper of the thread creating the robot, so
     * createRobot must be called on a thread that has a Looper, and timeouts are handled there.
     */
    Handler timeOutHandler=new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // Messages with any other code fall through, and the callback returns false for them
            // as well.
            if(msg.what==TIME_OUT)
            {
                // The task id rides in obj and the timer's sequence number in arg1, both set in
                // sendTimeOutMessage.
                String taskId= (String) msg.obj;
                if(taskRunningMap!=null){
                    // If the task already ended or its timer was armed again, the entry is gone
                    // or carries another sequence number, and the delayed message does nothing.
                    Integer armed=taskRunningMap.get(taskId);
                    // Example: a task is armed with number 5 and then armed again with 6 by a stop
                    // request. When message 5 arrives the map holds 6, so only message 6 can
                    // report the timeout.
                    if(armed!=null&&armed==msg.arg1)
                    {
                        //  删除超时任务记录 如果任务在超时时间内完成则 可以删除超时记录
                        taskRunningMap.remove(taskId);

                        //  当任务完成后如果map里面已经没有相应任务id了 就不用回调超时结果
                        if(taskMap!=null&&!taskMap.isEmpty()&&taskMap.containsKey(taskId)){
                            // Reports timeout code 200009, then drops the listener so later
                            // results for this id are ignored.
                            taskMap.get(taskId).onAIError(taskId,new AnyChatResult(200009));

                            taskMap.remove(taskId);
                        }
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * Arms the timeout for one task. Calling it again for the same id replaces the stored number,
     * which makes the older delayed message inert.
     */
    private void sendTimeOutMessage(String taskId)
    {
        Message message=Message.obtain();
        message.what=TIME_OUT;
        message.obj=taskId;
        message.arg1=timeOutSeq.incrementAndGet();
        // The value is the sequence number of the latest armed timer, and a missing key means
        // the task already ended.
        taskRunningMap.put(taskId,message.arg1);
        // The message is posted even when the task later finishes early; it only does work if the
        // map entry still matches.
        timeOutHandler.sendMessageDelayed(message,timeOut*1000);
    }

    public String getRobotId()
    {
        return robotId;
    }

    public boolean isAlive()
    {
        return isAlive;
    }

    public void setAlive(boolean alive)
    {
        isAlive=alive;
    }

    public Integer getRobotUserId()
    {
        return robotUserId;
    }

    public void setRobotUserId(Integer robotUserId)
    {
        this.robotUserId=robotUserId;
    }

    /**
     * Returns the robot-level listener given to createRobot, or null after release().
     */
    public AnyChatAIEvent getAnyChatAIEvent() {
        return anyChatAIEvent;
    }

    /**
     * Registers a task listener. If taskMap is null, it reports a text through SDK option 135 and
     * keeps no listener, so replies for that task reach no one.
     */
    private void putAbilityEvent(String taskId,AnyChatAIAbilityEvent event)
    {
        if(taskMap==null){
            AnyChatCoreSDK.SetSDKOptionString(135,"机器人已销毁");
            return;
        }

        taskMap.put(taskId,event);
    }

    /**
     * Receives robot create and destroy notices forwarded by onRobotCreate and onRobotDestroy.
     */
    private AnyChatAIEvent anyChatAIEvent;

    /**
     * Sends the create command first and stores the listener afterwards. isAlive stays false until
     * setAlive(true) is called.
     */
    public static AnyChatAIRobot createRobot(AnyChatAIEvent anyChatAIEvent )
    {
        AnyChatAIRobot aiRobot=new AnyChatAIRobot();
        aiRobot.createRobot();
        aiRobot.anyChatAIEvent=anyChatAIEvent;
        return aiRobot;
    }

    private void createRobot(){
        // The same option 29 read also produces every task id in this class.
        robotId= AnyChatCoreSDK.GetSDKOptionString(29);
        AnyChatCoreSDK.SetSDKOptionString(135,"发送创建机器人指令");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("cmd",1);
        jsonObject.put("robotid",robotId);
        AnyChatCoreSDK.getInstance(null).SDKControl(102,jsonObject.toString());
    }

    /**
     * Sends cmd 2 with the current robotId and marks the robot inactive at once, so later requests
     * fail with 200014 without waiting for any reply.
     */
    public void destroyRobot()
    {
        AnyChatCoreSDK.SetSDKOptionString(135,"发送销毁机器人指令");
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("cmd",2);
        jsonObject.put("robotid",robotId);
        AnyChatCoreSDK.getInstance(null).SDKControl(102,jsonObject.toString());
        isAlive=false;
    }

    /**
     * Only logs and reports the inactive state; the callers decide whether to refuse the request.
     */
    private void isAliveTip()
    {
        if(!isAlive){
            Log.e("AnyChatAIRobot","机器人不在活动状态");
            AnyChatCoreSDK.SetSDKOptionString(135,"机器人不在活动状态");
        }
    }

    /**
     * Same request as doOcrImage but with testmode 1. It puts the listener into taskMap directly
     * instead of going through putAbilityEvent.
     */
    public String doTestOcrImage(final Bitmap bitmap, int ocrType, AnyChatAIOCREvent anyChatAIOCREvent){
        final String taskId=AnyChatCoreSDK.GetSDKOptionString(29);
        taskMap.put(taskId,anyChatAIOCREvent);
        final JSONObject jsonObject=new JSONObject();
        jsonObject.put("cmd",4);
        jsonObject.put("aitype",5);
        jsonObject.put("start",1);  //  1 表示开启 ，0 表示结束
        jsonObject.put("robotid",robotId);
        jsonObject.put("taskid",taskId);
        jsonObject.put("ocrtype",ocrType);
        jsonObject.put("testmode",1);   //  0非测试 | 1测试模式
        // Values of ocrType outside 0 to 4 still send the request; only the status text is
        // skipped.
        switch (ocrType){
            case 0:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起未知文档识别请求（测试模式）");
                break;
            case 1:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起标准文档识别请求（测试模式）");
                break;
            case 2:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起身份证正面识别请求（测试模式）");
                break;
            case 3:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起身份证背面识别请求（测试模式）");
                break;
            case 4:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起银行卡识别请求（测试模式）");
                break;
        }

        //  判断图片是否大于1M
        if(bitmap.getByteCount()/1024/1024>1){
            // The size check uses integer division, so only bitmaps of 2 MiB or more take this
            // path. For example, 1920x1080 at 4 bytes per pixel gives 8294400 bytes, which is 7
            // MiB, and is compressed on a new thread. 600x400 gives 960000 bytes, which is 0 MiB,
            // and is encoded inline.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String s=AnyChatImageUtils.bitmapToBase64(AnyChatImageUtils.compressScale(bitmap));
                    jsonObject.put("content",s);
                    sendAIOrder(taskId,jsonObject.toString());

                }
            }).start();
        }else{
            jsonObject.put("content",AnyChatImageUtils.bitmapToBase64(bitmap));
            sendAIOrder(taskId,jsonObject.toString());
        }
        // When the image is compressed on a new thread, the task id is returned before the request
        // is sent.
        return taskId;
    }

    /**
     * Starts a live OCR request (testmode 0) and returns its task id. The result arrives through
     * the listener, tagged with that id.
     */
    public String doOcrImage(final Bitmap bitmap, int ocrType, AnyChatAIOCREvent anyChatAIOCREvent){
        final String taskId=AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAIOCREvent);
        final JSONObject jsonObject=new JSONObject();
        jsonObject.put("cmd",4);
        jsonObject.put("aitype",5);
        jsonObject.put("start",1);  //  1 表示开启 ，0 表示结束
        jsonObject.put("robotid",robotId);
        jsonObject.put("taskid",taskId);
        jsonObject.put("ocrtype",ocrType);
        jsonObject.put("testmode",0);   //  0非测试 | 1测试模式
        switch (ocrType){
            case 0:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起未知文档识别请求");
                break;
            case 1:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起普通文档识别请求");
                break;
            case 2:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起身份证正面识别请求");
                break;
            case 3:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起身份证背面识别请求");
                break;
            case 4:
                AnyChatCoreSDK.SetSDKOptionString(135,"发起银行卡识别请求");
                break;
        }

        //  判断图片是否大于1M
        if(bitmap.getByteCount()/1024/1024>1){
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String s=AnyChatImageUtils.bitmapToBase64(AnyChatImageUtils.compressScale(bitmap));
                    jsonObject.put("content",s);
                    sendAIOrder(taskId,jsonObject.toString());

                }
            }).start();
        }else{
            jsonObject.put("content",AnyChatImageUtils.bitmapToBase64(bitmap));
            sendAIOrder(taskId,jsonObject.toString());
        }
        return taskId;
    }

    /**
     * Simple ASR start with a fixed 10000 ms engine timeout. This value is separate from the 30 s
     * timer armed by sendAIOrder.
     */
    public String startASR(int asrPropType,
                                 AnyChatAIASREvent anyChatAIASREvent) throws JSONException{
        String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAIASREvent);
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 1);
        jsonObject.put("start", 1);
        jsonObject.put("robotid", robotId);
        jsonObject.put("taskid",taskId);
        // The asrPropType argument is sent under the key "userid".
        jsonObject.put("userid",asrPropType);
        jsonObject.put("timeout", 10000);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起开启语音识别请求");
        sendAIOrder(taskId, jsonObject.toString());

        return taskId;
    }

    /**
     * Full ASR start built from asrOpt; asrOpt must not be null, because its fields are read
     * without a check.
     */
    public String startASR(AIAsrOpt asrOpt,
                           int asrPropType,
                           AnyChatAIASREvent anyChatAIASREvent)
    {
        String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAIASREvent);
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 1);
        jsonObject.put("start", 1);
        jsonObject.put("robotid", robotId);
        jsonObject.put("taskid",taskId);
        jsonObject.put("userid",asrPropType);
        // A timeout of 0 means not set, so the default of 10000 ms is sent in its place.
        if(asrOpt.getTimeOut()==0){
            jsonObject.put("timeout", 10000);  //  未设置时使用10000毫秒
        }else{
            jsonObject.put("timeout", asrOpt.getTimeOut());
        }

        jsonObject.put("mode",asrOpt.getMode().mode);  // 任务模式：BRAC_AI_MODE
        jsonObject.put("asrtype",asrOpt.getType().type);    //   转换类型：BRAC_AI_ASR_TYPE
        jsonObject.put("symbol",asrOpt.isSymbol()?1:0); //  是否返回标点符号信息
        jsonObject.put("flags",asrOpt.isFlags()?1:0);   //  是否返回语调信息
        jsonObject.put("content",asrOpt.getContent());  //  识别的文本内容

        jsonObject.put("firm",asrOpt.getFirm().firm);
        jsonObject.put("silencetime",asrOpt.getSilenceTime());    //   无声的时间
        jsonObject.put("vadchecktime",asrOpt.getVadCheckTime());  //  连续说话时间+无声的时间

        // The service type, app id, token, ability and address fields are only sent when the firm
        // is BRAC_AI_FIRM_IFLYTEK.
        if(asrOpt.getFirm().firm== AICommonOpt.BRAC_AI_FIRM.BRAC_AI_FIRM_IFLYTEK.firm){
            jsonObject.put("svctype",asrOpt.getSvcType().svcType);
            jsonObject.put("appid",asrOpt.getAppId());
            jsonObject.put("token",asrOpt.getToken());
            jsonObject.put("ability",asrOpt.getAbility());
            jsonObject.put("aiaddrurl",asrOpt.getAiAddrUrl());
        }

        AnyChatCoreSDK.SetSDKOptionString(135,"发起开启语音识别请求");
        sendAIOrder(taskId, jsonObject.toString());
        return taskId;
    }

    /**
     * Sends start 0 for an existing task id. Because it goes through sendAIOrder, it arms a new 30
     * s timer for that id, which replaces the earlier one and fires error 200009 unless a finish
     * or error reply clears it first.
     */
    public void stopASR(String taskId)
    {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 1);
        jsonObject.put("start", 0);
        jsonObject.put("robotid", robotId);
        jsonObject.put("taskid",taskId);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起关闭语音识别请求");
        sendAIOrder(taskId, jsonObject.toString());
    }

    /**
     * The whole JSON build, including the Base64 encoding of the images, runs on a new thread, and
     * the task id is returned at once.
     */
    public String startFaceDetect(final AIAfrOpt afrOpt,
                                  final int userId,
                                  final int format,
                               final AnyChatAIAFREvent anyChatAIAFREvent)
    {
        final String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAIAFREvent);
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final JSONObject mJSONObject = new JSONObject();
                try {
                    mJSONObject.put("cmd", 4);
                    mJSONObject.put("aitype", 4);
                    mJSONObject.put("start", 1);
                    mJSONObject.put("robotid", robotId);
                    mJSONObject.put("mode", format);
                    // Images are optional. image3 is sent, under the key "image", only when afrOpt
                    // mode is 7.
                    if (afrOpt != null) {
                        if (afrOpt.getImage1() != null) {
                            mJSONObject.put("image1", AnyChatImageUtils.bitmapToBase64(afrOpt.getImage1()));
                        }
                        if (afrOpt.getImage2() != null) {
                            mJSONObject.put("image2", AnyChatImageUtils.bitmapToBase64(afrOpt.getImage2()));
                        }
                        if (afrOpt.getMode() == 7 && afrOpt.getImage3() != null) {
                            mJSONObject.put("image", AnyChatImageUtils.bitmapToBase64(afrOpt.getImage3()));
                        }
                    }
                    mJSONObject.put("filetype", 1);
                    mJSONObject.put("taskid", taskId);
                    mJSONObject.put("userid", userId);
                } catch (JSONException e) {
                    // After a JSON failure the error is reported, yet the partly built object is
                    // still sent below.
                    e.printStackTrace();
                    anyChatAIAFREvent.onAIError(taskId, new AnyChatResult(200003));
                }

                AnyChatCoreSDK.SetSDKOptionString(135,"发起开启人脸识别请求");
                sendAIOrder(taskId, mJSONObject.toString());
            }
        }).start();
        return taskId;
    }

    /**
     * Sends empty image fields with start 0 to end the face task; like the other stop calls, it
     * arms a new timer for the id.
     */
    public void stopFaceDetect(String taskId)
    {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 4);
        jsonObject.put("start", 0);
        jsonObject.put("robotid", robotId);
        jsonObject.put("image1","");
        jsonObject.put("image2","");
        jsonObject.put("taskid",taskId);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起关闭人脸识别请求");
        sendAIOrder(taskId, jsonObject.toString());
    }

    /**
     * TTS request built from ttsOpt, with extra fields only for the BRAC_AI_FIRM_IFLYTEK firm.
     */
    public String doTTS(AITtsOpt ttsOpt,AnyChatAITTSEvent anyChatAITTSEvent)
    {
        String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAITTSEvent);
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 2);
        jsonObject.put("start", 1);
        jsonObject.put("robotid", robotId);
        jsonObject.put("mode", ttsOpt.getMode().mode);
        jsonObject.put("ttstype",ttsOpt.getType().type);
        jsonObject.put("taskid",taskId);
        jsonObject.put("content", ttsOpt.getContent());
        jsonObject.put("firm", ttsOpt.getFirm().firm);
        jsonObject.put("speechrate", ttsOpt.getSpeechRate());    //  播放速度
        jsonObject.put("longtxt", ttsOpt.getLongTxt());     //  是否合成长文本
        jsonObject.put("audioformat", ttsOpt.getAudioFormat());  //  音频格式

        if(ttsOpt.getFirm().firm== AICommonOpt.BRAC_AI_FIRM.BRAC_AI_FIRM_IFLYTEK.firm){
            jsonObject.put("svctype", ttsOpt.getSvcType().svcType);
            jsonObject.put("appid", ttsOpt.getAppId());
            jsonObject.put("volume", ttsOpt.getVolume());
            jsonObject.put("token", ttsOpt.getToken());
            jsonObject.put("aiaddrurl", ttsOpt.getAiAddrUrl());
        }

        AnyChatCoreSDK.SetSDKOptionString(135,"发起开启语音合成请求");
        //  模式2不设置超时
        if(ttsOpt.getMode().mode==2){
            sendAIOrderNoTimeOut(taskId,jsonObject.toString());
        }else{
            sendAIOrder(taskId, jsonObject.toString());
        }

        return taskId;
    }

    /**
     * Short TTS form: the text, the format as "ttstype" and the mode, with the same mode 2
     * no-timeout rule.
     */
    public String doTTS(String text,int format,final int aiMode,final AnyChatAITTSEvent anyChatAITTSEvent)
    {
        String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAITTSEvent);
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 2);
        jsonObject.put("start", 1);
        jsonObject.put("robotid", robotId);
        jsonObject.put("mode", aiMode);
        jsonObject.put("ttstype",format);
        jsonObject.put("taskid",taskId);
        jsonObject.put("content", text);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起开启语音合成请求");

        //  模式2不设置超时
        if(aiMode==2){
            sendAIOrderNoTimeOut(taskId,jsonObject.toString());
        }else {
            sendAIOrder(taskId, jsonObject.toString());
        }

        return taskId;
    }

    /**
     * Starts face capture (aitype 100, mode 1) for the given user id and returns the task id.
     */
    public String startFaceCapture(final int userId, AnyChatAIAICEvent anyChatAIAICEvent)
    {
        String taskId = AnyChatCoreSDK.GetSDKOptionString(29);
        putAbilityEvent(taskId,anyChatAIAICEvent);
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 100);
        jsonObject.put("start", 1);
        jsonObject.put("robotid", robotId);
        jsonObject.put("mode", 1);
        jsonObject.put("taskid",taskId);
        jsonObject.put("userid",userId);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起开启人脸捕获请求");

        sendAIOrder(taskId, jsonObject.toString());

        return taskId;
    }

    /**
     * Ends a capture task with start 0, arming a new timer for the id through sendAIOrder.
     */
    public void stopFaceCapture(String taskId)
    {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", 4);
        jsonObject.put("aitype", 100);
        jsonObject.put("start", 0);
        jsonObject.put("robotid", robotId);
        jsonObject.put("mode", 1);
        jsonObject.put("taskid",taskId);
        AnyChatCoreSDK.SetSDKOptionString(135,"发起关闭人脸捕获请求");
        sendAIOrder(taskId, jsonObject.toString());
    }

    /**
     * Same as sendAIOrder but without a timer. When the robot is inactive, the listener gets
     * 200014 and nothing is sent.
     */
    private void sendAIOrderNoTimeOut(String taskId, String param){
        isAliveTip();
        if(!isAlive)
        {
            if(taskMap != null && taskMap.get(taskId)!=null
                    )
            {
                taskMap.get(taskId).onAIError(
                        taskId,new AnyChatResult(200014));
            }
            return;
        }
        AnyChatCoreSDK.SetSDKOptionString(135,"AI param ：---" + param +"---");
        AnyChatCoreSDK.getInstance(null).SDKControl(
                102, param);
    }

    /**
     * Order matters: the timer is armed before the command is sent, so a reply on another thread
     * always finds the taskRunningMap entry it clears.
     */
    final void sendAIOrder(String taskId, String param)
    {
        isAliveTip();
        if(!isAlive)
        {
            // The listener stays in taskMap after this error, and no timer is armed.
            if(taskMap != null && taskMap.get(taskId)!=null
            )
            {
                taskMap.get(taskId).onAIError(
                        taskId,new AnyChatResult(200014));
            }
            return;
        }
        sendTimeOutMessage(taskId);
        AnyChatCoreSDK.SetSDKOptionString(135,"AI param ：---" + param +"---");
        AnyChatCoreSDK.getInstance(null).SDKControl(
                102, param);
    }

    /**
     * Clears the identity and listener and removes every pending message from the handler (a null
     * token matches all of them), so no timeout fires afterwards. taskMap and taskRunningMap keep
     * their contents.
     */
    public void release(){
        robotId = null;
        robotUserId = null;
        isAlive = false;
        anyChatAIEvent = null;

        if(timeOutHandler!=null)
            timeOutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRobotCreate(String robotId)
    {
        // Forwards to the listener given to createRobot; this needs anyChatAIEvent to be non-null,
        // so after release() it must not be called.
        anyChatAIEvent.onRobotCreate(robotId);
    }

    @Override
    public void onRobotDestroy(String robotId)
    {
        anyChatAIEvent.onRobotDestroy(robotId);
    }

    /**
     * Entry point for ability replies. A task id with no listener yields null, and the message is
     * then ignored.
     */
    public void onAiAbilityResult(JSONObject jsonObject)
    {
        if(taskMap == null)
            return;
        String taskId=jsonObject.getString("taskid");
        AnyChatAIAbilityEvent anyChatAIAbilityEvent=taskMap.get(taskId);
        onAiAbilityMessage(anyChatAIAbilityEvent, jsonObject);
    }

    private void onAiAbilityMessage(AnyChatAIAbilityEvent anyChatAIAbilityEvent, JSONObject jsonObject){
        if(anyChatAIAbilityEvent == null)
            return;
        // The checks below are independent, so one message can trigger several callbacks. For
        // example, status 3 with errorcode 7 calls onAIFinish and then onAIError with 7.
        int nStatus = jsonObject.getInt("status");
        int errorCode = jsonObject.getInt("errorcode");
        String taskId=jsonObject.getString("taskid");
        // Status 1 only announces that the task is ready; it touches neither map and leaves the
        // timer running.
        if(nStatus == 1){
            anyChatAIAbilityEvent.onAIPrepare(taskId);
        }
        if(nStatus == 2){
            if(jsonObject.has("result")){
                String result = jsonObject.getString("result");
                result.trim();
                // Removes each literal two-character sequence backslash-n before parsing. If the
                // text is still not a JSON object, the whole message is passed on instead.
                String str = result.replace("\\n", "");
                try {
                    anyChatAIAbilityEvent.onAIResult(taskId,new JSONObject(str));  //  执行任务并回调请求结果
                }catch (Exception e){
                    anyChatAIAbilityEvent.onAIResult(taskId,jsonObject);  //  执行任务并回调请求结果
                }

                //  因为只要状态时结果那么肯定是任务结束了
                if(taskRunningMap!=null)
                    taskRunningMap.remove(taskId);

            }
            else{
                // A status 2 reply without a result ends the task with 200010. The timer entry is
                // left, but when it fires it finds no listener and does nothing.
                anyChatAIAbilityEvent.onAIError(taskId,new AnyChatResult(200010));
                taskMap.remove(taskId);
            }
        }
        // Status 3 is the normal end: it calls onAIFinish, drops the listener and stops the timer.
        if(nStatus == 3){
            anyChatAIAbilityEvent.onAIFinish(taskId);
            taskMap.remove(taskId);

            //  因为只要是状态是完成，那么任务就结束了
            if(taskRunningMap!=null)
                taskRunningMap.remove(taskId);
        }
        if(errorCode != 0){
            // The local reference is still used after a removal above, so an error carried with
            // status 3 is still delivered.
            anyChatAIAbilityEvent.onAIError(taskId,new AnyChatResult(errorCode));

            taskMap.remove(taskId);

            //  错误也代表任务结束了
            if(taskRunningMap!=null)
                taskRunningMap.remove(taskId);
        }
    }
}
