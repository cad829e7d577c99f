/*
 * Runs the AnyChat queue flow for a video witness session and hands a connected call to
 * AnyChatAssistedServiceActivity. onCreate registers for video call events and asks the host,
 * through RecordHelper, to register a witness record for the user id from the launching intent.
 * Only after that succeeds does it fetch the service areas, enter the area whose id matches
 * mAreaId, and then join the queue whose id matches mQueueId, showing the queue position in
 * toasts. An incoming call is accepted at once and opens the assisted screen, whose result becomes
 * this screen's result. Ending or failing the call closes both screens, and onDestroy tears down
 * the listeners, queue, call, area and SDK.
 */
package com.wellebex.anychat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.soltetra.anychat.login.AnyChatLoginEvent;
import com.soltetra.anychat.main.AnyChatInitOpt;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.queue.AnyChatEnterAreaEvent;
import com.soltetra.anychat.queue.AnyChatEnterQueueEvent;
import com.soltetra.anychat.queue.AnyChatQueueChangeEvent;
import com.soltetra.anychat.queue.AnyChatQueueOpt;
import com.soltetra.anychat.queue.AnyChatSyncAreasEvent;
import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatVideoCallEvent;
import com.wellebex.anychat.utils.LogUtils;

public class DoubleRecordMainActivity  extends AppCompatActivity implements AnyChatQueueChangeEvent, AnyChatVideoCallEvent {

    private static final String TAG = "===DoubleRecord";
    private AnyChatLoginEvent loginEvent;
    /**
     * User id of the agent, taken from the call-start event; onDestroy passes it to
     * cancelVideoCall while isCalling is true.
     */
    private int agentId;
    private String mStrUserId;
    /**
     * Starts as the "mSelfUserId" intent extra, or -1 when absent, and is sent to the witness
     * registration; onLogin overwrites it with the id the server assigns.
     */
    int mSelfUserId;
    private String mNickName = "测试用户";
    private String serverIp = "cloud.anychat.cn";
    private int serverPort = 8906;
    private String mAppId = "YOUR_ANYCHAT_RELEASE_APP_ID";
    private String password;
    /**
     * Value the host returns when the witness record is added; it stays empty until then, so a
     * back press before that success sends an empty string to fundOnLineModVideoWitness.
     */
    String postion_str="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep-screen-on keep the display awake while the user waits in the queue
        // or sits in the call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_any_chat_main);
        mSelfUserId = getIntent().getIntExtra("mSelfUserId", -1);
        // Registered before the witness request so that a call offered at any later point reaches
        // this activity.
        AnyChatSDK.getInstance().registerVideoCallEvent(this);
        // The area and queue chain starts only from this request's onSuccess; on failure the user
        // sees a toast and never joins a queue.
        fundOnLineAddVideoWitness(mSelfUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消排队
        AnyChatSDK.getInstance().unregisterQueueChangeEvent(this);
        AnyChatSDK.getInstance().unregisterVideoCallEvent(this);

        AnyChatSDK.getInstance().cancelQueuing(null);
        //释放资源
        if (isCalling) {
            AnyChatSDK.getInstance().cancelVideoCall(agentId);
        }
        AnyChatSDK.getInstance().cancelQueuing(null);
        AnyChatSDK.getInstance().leaveArea(null);
        AnyChatSDK.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the assisted service screen's result is handled; its result code and data become
        // this screen's result, so the screen that started this one receives them unchanged.
        if (requestCode == RecordHelper.REQUEST_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onReceiveVideoCallRequest(JSONObject jsonObject) {
        Log.i(TAG, "onReceiveVideoCallRequest: jsonObject = " + jsonObject);
        int userId = jsonObject.getInt("userId");
        // Every incoming call request is accepted without asking the user, using its "userId"
        // field.
        AnyChatSDK.getInstance().acceptVideoCall(userId);
    }

    @Override
    public void onReceiveVideoCallStart(JSONObject jsonObject) {
        Log.i(TAG, "onReceiveVideoCallStart: jsonObject = " + jsonObject);
        // agentId and isCalling are set before the assisted screen starts, so a destroy during the
        // call can still cancel it.
        agentId = jsonObject.getInt("userId");
        isCalling = true;
        Intent intent = new Intent(this, AnyChatAssistedServiceActivity.class);
        intent.putExtra("userId", jsonObject.getInt("userId"));
        intent.putExtra("roomId", jsonObject.getString("roomId"));
        startActivityForResult(intent, RecordHelper.REQUEST_CODE);
    }

    @Override
    public void onReceiveVideoCallFinish(JSONObject jsonObject) {
        LogUtils.i(TAG, "onReceiveVideoCallFinish: jsonObject = " + jsonObject);
        // Finish and error are handled the same way: the assisted screen is closed through
        // RecordHelper's stored reference and then this screen finishes.
        isCalling = false;
        RecordHelper.finishAnyChatAssistedServiceActivity();
        finish();
    }

    @Override
    public void onReceiveVideoCallError(JSONObject jsonObject) {
        LogUtils.i(TAG, "onReceiveVideoCallError: jsonObject = " + jsonObject);
        isCalling = false;
        RecordHelper.finishAnyChatAssistedServiceActivity();
        finish();
    }

    @Override
    public void onAreaChanged(JSONObject jsonObject) {
        Log.i(TAG, "onAreaChanged: jsonObject = " + jsonObject);
    }

    @Override
    public void onAgentStatusChanged(JSONObject jsonObject) {
        Log.i(TAG, "onAgentStatusChanged: jsonObject = " + jsonObject);
    }

    @Override
    public void onAgentServiceInfoNotify(JSONObject jsonObject) {
        Log.i(TAG, "onAgentServiceInfoNotify: jsonObject = " + jsonObject);
    }

    @Override
    public void onServiceNotify(JSONObject jsonObject) {
        Log.i(TAG, "onServiceNotify: jsonObject = " + jsonObject);
    }

    /**
     * Sets up the SDK with a login listener that stores the id the server assigns on login, then
     * starts the SDK with the nickname, server, port and app id.
     */
    private void initSDKAndLogin() {
        loginEvent = new AnyChatLoginEvent() {
            @Override
            public void onLogin(int dwUserId) {
                Log.i(TAG, "onLogin: userId = " + dwUserId);
                mSelfUserId = dwUserId;
            }

            @Override
            public void onDisconnect(AnyChatResult anyChatResult) {
                Log.i(TAG, "onDisconnect: " + anyChatResult.errCode + "  " + anyChatResult.errMsg);
            }
        };
        // The current time in milliseconds is appended to mNickName itself, so each call adds
        // another timestamp to the name.
        mNickName += System.currentTimeMillis();
        // 初始化AnyChat
            //获取serverIp、serverport、appId

        if(RecordHelper.iSDebug()){
            // The debug flag comes from RecordHelper.forward or forwardTest; both branches read
            // the host from getServerIp and differ only in port and app id.
            serverIp = RecordHelper.getServerIp(this);
            serverPort = RecordHelper.ANYCAT_DEBUG_SERVE_PORT;
            mAppId = RecordHelper.ANYCHAT_DEBUG_APPID;
        }else{
            serverIp = RecordHelper.getServerIp(this);
            serverPort = RecordHelper.ANYCAT_RELEASE_SERVE_PORT;
            mAppId = RecordHelper.ANYCHAT_RELEASE_APPID;
        }
        // The same nickname fills the first two arguments and an empty string the third.
        AnyChatInitOpt anyChatInitOpt = new AnyChatInitOpt(mNickName,mNickName, "", serverIp,
                serverPort, loginEvent);
        anyChatInitOpt.setAppId(mAppId);
        AnyChatSDK.getInstance().sdkInit(anyChatInitOpt);
    }

    /*
    接入客服：获取客服大区列表--->进入大区--->进入客服队列
     */

    String mAreaId = "133343609";
    String mQueueId = "838916863";
    /**
     * Joins the agent queue in three async steps: list the areas, enter the area with id mAreaId,
     * then enter the queue with id mQueueId.
     */
    final void connectCustomerService() {
        //注册客服队列状态监听事件
        AnyChatSDK.getInstance().registerQueueChangeEvent(this);
        AnyChatSDK.getInstance().registerVideoCallEvent(this);
        //初始化排队选项
        AnyChatQueueOpt anyChatQueueOpt = new AnyChatQueueOpt(0, 10);
        AnyChatSDK.getInstance().initQueueOpt(anyChatQueueOpt);
        //获取所有客服大区列表
        AnyChatSDK.getInstance().getAreas(new AnyChatSyncAreasEvent() {
            @Override
            public void onSyncAreasDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                Log.i(TAG, "onSyncAreasDone: anyChatResult.errCode = " + anyChatResult.errCode + " anyChatResult.errMsg = " + anyChatResult.errMsg + "  jsonObject = " + jsonObject);
                // errCode 0 marks success; the loop enters only the first area whose "id" equals
                // mAreaId, and when none matches the chain stops with no message.
                if(anyChatResult.errCode == 0){
                    JSONArray areasJsonArray = jsonObject.getJSONArray("areas");
                    int length = areasJsonArray.length();
                    for(int i = 0; i < length; i++){
                        JSONObject areaJSONObject = areasJsonArray.getJSONObject(i);
                        String areaId = areaJSONObject.getString("id");
                        if(mAreaId.equals(areaId)){
                            enterArea(mAreaId);
                            break;
                        }
                    }
                }else{
                    // The toast is posted with runOnUiThread, so it shows on the main thread
                    // whichever thread delivers this callback.
                    DoubleRecordMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DoubleRecordMainActivity.this, "[AnyChat]" + anyChatResult.errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    //获取大区信息以及大区下的客服队列列表
    final void enterArea(final String areaId) {
        AnyChatSDK.getInstance().enterArea(areaId, new AnyChatEnterAreaEvent() {
            @Override
            public void onEnterAreaDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                Log.i(TAG, "onEnterAreaDone: anyChatResult.errCode = " + anyChatResult.errCode + " anyChatResult.errMsg = " + anyChatResult.errMsg + "  jsonObject = " + jsonObject);
                if(anyChatResult.errCode == 0){
                    JSONArray areasJsonArray = jsonObject.getJSONArray("queues");
                    int length = areasJsonArray.length();
                    for(int i = 0; i < length; i++){
                        JSONObject queueJsonObject = areasJsonArray.getJSONObject(i);
                        String queueId = queueJsonObject.getString("id");
                        String queueName = queueJsonObject.getString("name");
                        String queueDesc = queueJsonObject.getString("desc");
                        // Only the queue id decides the match; the name and description are read
                        // but not compared. When no queue matches, nothing further happens.
                        if(mQueueId.equals(queueId)){
                            enterQueue(mQueueId);
                            break;
                        }
                    }
                }else{
                    DoubleRecordMainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DoubleRecordMainActivity.this, "[AnyChat]" + anyChatResult.errMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * True from the call-start event until a finish or error event.
     */
    private boolean isCalling = false;

    //进入客服队列
    final void enterQueue(String queueId) {
        AnyChatSDK.getInstance().enterQueue(queueId, new AnyChatEnterQueueEvent() {
            @Override
            public void onEnqueueDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                Log.i(TAG, "onEnqueueDone: anyChatResult.errCode = " + anyChatResult.errCode + " anyChatResult.errMsg = " + anyChatResult.errMsg + "  jsonObject = " + jsonObject);
                if(anyChatResult.errCode == 0){
                    // currentPos counts from zero, so a currentPos of 0 is shown to the user as
                    // position 1.
                    int currentPos = jsonObject.getInt("currentPos");
                    Toast.makeText(DoubleRecordMainActivity.this, "您当前排在第" + (currentPos + 1) + "位", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(DoubleRecordMainActivity.this, "您当前排在第位", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProcessChanged(JSONObject jsonObject) {//实时刷新当前排队位置
                Log.i(TAG, "onProcessChanged: jsonObject = " + jsonObject);
                // Fires on every change in the queue, so each move forward shows a new short toast
                // with the updated position.
                int currentPos = jsonObject.getInt("currentPos");
                Toast.makeText(DoubleRecordMainActivity.this, "您当前排在第" + (currentPos + 1) + "位", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the host app, through RecordHelper, to add a witness record for the given user; this
     * succeeds only if RecordHelper.forward has stored a HelperCallback.
     */
    private void fundOnLineAddVideoWitness(final int userId) {
        RecordHelper.fundOnLineAddVideoWitness(userId, new RecordHelper.FundOnLineAddVideoWitnessCallback() {
            @Override
            public void onSuccess(String postion) {
                postion_str = postion;
                //接入客服
                connectCustomerService();
            }

            @Override
            public void onFailure(CharSequence exception) {
                DoubleRecordMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DoubleRecordMainActivity.this, "[AnyChat]" + String.valueOf(exception), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    //按下返回键时更新视频见证记录
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On back, the host is told to update the witness record at postion_str; both
                // callbacks ignore the outcome, and super still runs so the default back handling
                // proceeds.
                RecordHelper.fundOnLineModVideoWitness(postion_str, new RecordHelper.FundOnLineAddVideoWitnessCallback() {
                    @Override
                    public void onSuccess(String postion) {
                    }

                    @Override
                    public void onFailure(CharSequence exception) {
                    }
                });
        }
        return super.onKeyDown(keyCode, event);
    }

}
