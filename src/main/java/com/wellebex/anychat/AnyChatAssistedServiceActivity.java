/*
 * Runs one side of a remote video review session. It reads the remote user id and room id from the
 * launching Intent, enters that room through the SDK singleton, shows the local camera in one
 * container and the remote party's video in another, and finishes with a result when the remote
 * side sends a verdict. Control goes from onCreate through initView and initSDK, and the
 * enter-room callback opens the local devices and pulls the remote streams. After that,
 * onReceiveBuffer reads JSON messages whose "code" switches between a second remote video, a
 * placeholder view and risk-disclosure text. onStop releases the devices and schedules a finish
 * after 15 seconds, while onResume reopens them and cancels that pending finish.
 */
package com.wellebex.anychat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.soltetra.anychat.ai.AnyChatAIEvent;
import com.soltetra.anychat.ai.AnyChatAIRobot;
import com.soltetra.anychat.ai.AnyChatAITTSEvent;
import com.soltetra.anychat.login.AnyChatLoginEvent;
import com.soltetra.anychat.main.AnyChatCallbackEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.microphone.AnyChatMicrophone;
import com.soltetra.anychat.room.AnyChatRoomEvent;
import com.soltetra.anychat.transfer.AnyChatReceiveBufferEvent;
import com.soltetra.anychat.util.json.JSONObject;
import com.soltetra.anychat.video.AnyChatCamera;
import com.wellebex.anychat.utils.LogUtils;

public class AnyChatAssistedServiceActivity extends AppCompatActivity implements AnyChatRoomEvent, AnyChatReceiveBufferEvent {


  private static final String TAG = "AnyChatAssistedService";

  private ViewGroup mVideoRoot;
  private ViewGroup mUserRoot;
  private ViewGroup mCustomerServiceRoot;
  private String mRoomId;                         //房间号
  private int mSelfUserId;                        //用户ID
  private String mStrUserId;                      //用户唯一标识
  private AnyChatLoginEvent loginEvent;            //登录事件
  /**
   * -1 means no remote user; onCreate finishes at once when the Intent carries no "userId" extra.
   */
  private int mRemoteUserId = -1;                 //对方ID
  private String mNickName = "测试用户";        //昵称
  private AnyChatCamera mAnyChatCamera;           //摄像头设备
  private AnyChatMicrophone mAnyChatMicrophone;   //麦克风设备
  private String serverIp = "cloud.anychat.cn";   //通信服务器地址
  private int serverPort = 8906;                  //端口号

  private String mAppId = "YOUR_APP_ID";//应用id

  private String password;
  /**
   * Set only in the enterRoom callback, so onResume never opens devices for a room that was not
   * entered.
   */
  boolean mEnterRoomSuccess;
  /**
   * Set by onStop and cleared by onResume only after a successful room entry, so devices are
   * reopened only after a real stop.
   */
  private boolean mIsStop;
  TextView mRiskDisclosureView;
  private String mResourceFileUrl = "http://resources.example:8080/upload/1.zip";
  private String mResourceFileId = "10010";
  /**
   * Index returned for the main remote video in mCustomerServiceRoot; cancelRemoteVideoAndAudio
   * uses it to stop that same stream.
   */
  private int mVideoIndex = -1;
  /**
   * Index of the extra remote stream started by message codes 1 and 6; it stays -1 until such a
   * message arrives.
   */
  private int mRemoteIndex = -1;
  private ViewGroup mTextRoot;
  boolean isStopFinish = true;
  private Handler mHandler = new Handler();
  /**
   * onStop posts this with a 15 s delay, and onResume and onDestroy remove it, so the activity
   * closes itself only if it stays stopped that long.
   */
  private Runnable mStopToFinishRunnable = new Runnable() {
    @Override
    public void run() {
      //退出 确保有余地
      if (isStopFinish) {
        finish();
      }
    }
  };
  private AnyChatAIRobot mAnyChatAIRobot;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_any_chat_assisted_service);

    Intent intent = getIntent();
    RecordHelper.setmActivity(this);
    //非法跳转视为错误
    mRemoteUserId = intent.getIntExtra("userId", -1);
    if (mRemoteUserId == -1) {
      finish();
      return;
    }
    mRoomId = intent.getStringExtra("roomId");

    // Either missing extra returns before initView and initSDK, so no views are bound and nothing
    // is registered with the SDK.
    if (TextUtils.isEmpty(mRoomId)) {
      finish();
      return;
    }
    initView();
    initSDK();
  }

  @Override
  protected void onResume() {

    // On the first resume mIsStop is false, so the enterRoom callback opens the devices instead of
    // this block.
    if (mIsStop) {
      if (mEnterRoomSuccess) {
        mIsStop = false;
        openCameraAndMicrophone();
        receivedRemoteVideoAndAudio();
      }
    }
    mHandler.removeCallbacks(mStopToFinishRunnable);
    super.onResume();
  }

  @Override
  protected void onStop() {
    closeCameraAndMicrophone();
    cancelRemoteVideoAndAudio();
    mIsStop = true;

    // 15 * 1000 = 15000 ms before mStopToFinishRunnable may call finish().
    mHandler.postDelayed(mStopToFinishRunnable, 15 * 1000);

    super.onStop();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onDestroy() {
    AnyChatSDK instance = AnyChatSDK.getInstance();
    instance.unregisterRoomEvent(this);            //注销房间事件
    instance.unregisterTransBufferEvent(this);
    closeCameraAndMicrophone();                   //关闭摄像头和麦克风
    cancelRemoteVideoAndAudio();
    // Stops the extra stream's video, which cancelRemoteVideoAndAudio leaves running.
    instance.cancelRemoteVideoStream(mRemoteUserId, mRemoteIndex);
    instance.leaveRoom();                          //离开房间

    // A null token removes every pending callback, including the stop-to-finish runnable, so
    // finish() cannot fire after destruction.
    mHandler.removeCallbacksAndMessages(null);

    super.onDestroy();

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Consuming the back key leaves a verdict message, the remote user leaving, or the stop
    // timeout as the only ways out.
    if (keyCode == KeyEvent.KEYCODE_BACK) {     //禁止使用物理返回键
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  @Override
  public void onRoomUserChanged(int i, String s) {

  }


  private boolean isCancel; //是否取消

  String contextStr = "";
  private boolean isSuccess = false;

  @Override
  public void onRoomUserInAndOut(int i, int i1) {
    //用户进出
    Log.i(TAG, "onRoomUserInAndOut: userId = " + i + " action = " + i1);
    // Action 1 (join) requests the remote streams again. Action 0 (leave) shows a toast and
    // finishes, unless the session is cancelled or already approved.
    if (i == mRemoteUserId) {
      if (1 == i1) {
        receivedRemoteVideoAndAudio();
      } else if (0 == i1) {

        if (isCancel == false) {
          if (!isSuccess) {
            Toast.makeText(this, "坐席已离开", Toast.LENGTH_SHORT).show();
            finish();
          }
        }
      }
    }
  }

  @Override
  public void onRoomUserMsgReceived(int i, String s) {

  }

  @Override
  public void onReceiveBuffer(JSONObject buffer) {

    LogUtils.i(TAG, buffer.toString());
    // "msg" 字段内含 code、msg 等
    String msg = buffer.getString("msg");
    JSONObject msgJson = new JSONObject(msg);
    int code = msgJson.getInt("code");
    switch (code) {
      case 1:
      case 6: { //显示对方视频流
        int streamindex = msgJson.getInt("streamindex");
        mRiskDisclosureView.setVisibility(View.GONE);
        mVideoRoot.setVisibility(View.VISIBLE);

        mTextRoot.setVisibility(View.GONE);
        // The returned index is stored so codes 2/7 and onDestroy can cancel this same stream.
        mRemoteIndex = AnyChatSDK.getInstance().getRemoteVideoStreamRestartEx(this, mRemoteUserId, streamindex, mVideoRoot, false);
      }
      break;
      // Codes 7 and 2 hide the extra remote video, show the placeholder and cancel the stream
      // opened by codes 1/6.
      case 7:
      case 2: {

        //需要关闭 对方视频
        mRiskDisclosureView.setVisibility(View.GONE);
        mVideoRoot.setVisibility(View.GONE);

        mTextRoot.setVisibility(View.VISIBLE);
        AnyChatSDK.getInstance().cancelRemoteVideoStream(mRemoteUserId, mRemoteIndex);

      }
      break;

      case 3: { //审核通过

        // Set before finish() so that a leave event arriving during teardown does not show the
        // "left" toast or finish again.
        if (!isSuccess) {
          isSuccess = true;
        }

        Toast.makeText(this, "审核通过", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("video_type", "2");
        setResult(RESULT_OK, intent);
        finish();

      }
      break;

      case 4: { //审核不通过
        String data = msgJson.getString("msg");
        Intent intent = new Intent();
        intent.putExtra("extra_result_data", data);
        // Rejection is reported with result code 19999, with the reason text under
        // "extra_result_data" instead of RESULT_OK.
        setResult(19999, intent);
        finish();
      }
      break;

      case 8: {
        //文字风险提示
        contextStr = msgJson.getString("msg");


        mRiskDisclosureView.setVisibility(View.VISIBLE);
        mVideoRoot.setVisibility(View.GONE);

        mTextRoot.setVisibility(View.VISIBLE);


        // An empty text keeps whatever the view showed before.
        if (!contextStr.isEmpty()) {
          mRiskDisclosureView.setText(contextStr);
        }
      }
      break;

      default:
        break;
    }
  }

  //创建文字转语音引擎
  private void createRobot() {
    // When the robot becomes ready, onRobotCreate speaks contextStr if a code 8 message has
    // already filled it.
    mAnyChatAIRobot = AnyChatSDK.getInstance().createRobot(new AnyChatAIEvent() {
      @Override
      public void onRobotCreate(String robotID) {
        Log.i(TAG, "onRobotCreate: robotId= " + robotID);
        //已有文字风险提示时开始播报
        if (!contextStr.isEmpty()) {
          doTTS(contextStr);
        }

      }

      @Override
      public void onRobotDestroy(String robotID) {
        Log.i(TAG, "onRobotDestroy: robotId= " + robotID);
      }
    });

  }

  //文字转语音
  final void doTTS(String content) {
    // The text is shown while it is spoken; onAIFinish hides the view once speech ends.
    mRiskDisclosureView.setText(content);
    mAnyChatAIRobot.doTTS(content, 2, 2, new AnyChatAITTSEvent() {
      @Override
      public void onAIPrepare(String taskId) {
        Log.i(TAG, "onAIPrepare:正在播放风险揭示 taskId = " + taskId);
      }

      @Override
      public void onAIResult(String taskId, JSONObject jsonObject) {
        Log.i(TAG, "onAIResult: taskId = " + taskId + " jsonObject = " + jsonObject);
      }

      @Override
      public void onAIFinish(String taskId) {
        Log.i(TAG, "onAIFinish: taskId = " + taskId);
        mRiskDisclosureView.setVisibility(View.GONE);
      }

      @Override
      public void onAIError(String taskId, AnyChatResult anyChatResult) {
        Log.i(TAG, "onAIError: taskId = " + taskId + "  anyChatResult = " + anyChatResult);
      }
    });
  }


  private void initView() {
    //--------------------------------- 视频区域  ------------------------------------//
    mVideoRoot = (ViewGroup) findViewById(R.id.any_chat_video_root);  //自己视频区域

    ViewGroup.LayoutParams layoutParams = mVideoRoot.getLayoutParams();
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // The width available for video is the screen width minus 125 dp.
    int rootWidth = metrics.widthPixels - dpToPx(125);
    int rootHeight = metrics.heightPixels;
    if (rootWidth != 0 && rootHeight != 0 && layoutParams != null) {
      // Example: a 1920x1080 screen at density 2 gives rootWidth 1920-250=1670 and videoWidth
      // 1080*4/3=1440, which fits, so the height is 1440*3/4=1080. On a narrower screen the width
      // is clamped to rootWidth and the height follows as 3/4 of it.
      int videoWidth = rootHeight * 4 / 3;//按 4:3 比例设置宽度
      if (videoWidth > rootWidth) {
        videoWidth = rootWidth;
      }

      layoutParams.width = videoWidth;
      layoutParams.height = videoWidth * 3 / 4;
      mVideoRoot.setLayoutParams(layoutParams);
    }

    //--------------------------------- 主视图  ---------------------------------//
    mUserRoot = (ViewGroup) findViewById(R.id.any_chat_user_root);    //自己成员视频区域
    //----------------------------------客服视频 ----------------------------//
    mCustomerServiceRoot = (ViewGroup) findViewById(R.id.any_chat_customer_service_root); //客服视频

    //--------------------------------------视频占位ui-------------------------//
    mTextRoot = (ViewGroup) findViewById(R.id.any_chat_text_root);  //占位ui

    //-- 风险揭示
    mRiskDisclosureView = (TextView) findViewById(R.id.contxt_str);



  }


  private void initSDK() {
    AnyChatSDK instance = AnyChatSDK.getInstance();



    // Both listeners are registered before enterRoom, so room and buffer events are received from
    // the moment the room is entered.
    instance.registerRoomEvent(this);            //注册房间事件
    instance.registerTransBufferEvent(this);       //注册透明通道


    instance.enterRoom(
      mRoomId, "",
      new AnyChatCallbackEvent() {
        @Override
        public void onCallbackEvent(AnyChatResult result, JSONObject object) {
          // Only errCode 0 counts as success; on failure no devices are opened and the screen
          // stays without video.
          if (result.errCode == 0) {
            mEnterRoomSuccess = true;
            openCameraAndMicrophone();
            receivedRemoteVideoAndAudio();
          }
        }
      });

  }


  /**
   * 打开本地摄像头和麦克风
   */
  final void openCameraAndMicrophone() {
    // Takes the first device in each list as the default.
    mAnyChatMicrophone = (AnyChatMicrophone) AnyChatSDK.getInstance().getMicrophones().get(0);      //获取默认麦克风
    mAnyChatMicrophone.open();                                                                //打开麦克风
    mAnyChatCamera = (AnyChatCamera) AnyChatSDK.getInstance().getCameras(this).get(0);              //获取默认摄像头
    // The local preview is drawn into mUserRoot.
    mAnyChatCamera.prepare(mUserRoot, true).open();  //打开摄像头
  }

  private void closeCameraAndMicrophone() {
    // Null checks are needed because onStop or onDestroy can run before the enterRoom callback
    // opened any device.
    if (mAnyChatCamera != null) {
      mAnyChatCamera.close();
    }
    if (mAnyChatMicrophone != null) {
      mAnyChatMicrophone.close();
    }
  }

  /**
   * 获取远端视频和麦克风
   */
  final void receivedRemoteVideoAndAudio() {
    // Pulls the remote user's audio and main video; the video is drawn into mCustomerServiceRoot.
    AnyChatSDK.getInstance().getRemoteAudioStream(mRemoteUserId);

    mVideoIndex = AnyChatSDK.getInstance().getRemoteVideoStream(
      this, mRemoteUserId, mCustomerServiceRoot, true);

  }

  private void cancelRemoteVideoAndAudio() {

    AnyChatSDK.getInstance().cancelRemoteAudioStream(mRemoteUserId);
    AnyChatSDK.getInstance().cancelRemoteVideoStream(mRemoteUserId, mVideoIndex);
    // Only the audio of the extra stream started by codes 1/6 is cancelled here. Its video is not
    // restarted on resume, so onDestroy cancels it.
    AnyChatSDK.getInstance().cancelRemoteAudioStreamEx(mRemoteUserId, mRemoteIndex);
  }


  /**
   * dp转px
   *
   * @param dpValue dp值
   * @return px值
   */
  public int dpToPx(float dpValue) {
    final float scale = getResources().getDisplayMetrics().density;
    // Adding 0.5 rounds to the nearest pixel: 125 dp at density 2.625 gives 328.125 + 0.5 =
    // 328.625, which truncates to 328.
    return (int) (dpValue * scale + 0.5f);
  }
}
