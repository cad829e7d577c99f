/*
 * Static bridge between the host app and the recording screens. forward stores the host's
 * HelperCallback and a debug flag, then opens RecorTipsActivity. The witness and single-record
 * methods hand their work to that stored callback, and the screens reach the host only through
 * them. It also holds the tips texts, the server settings chosen by the debug flag, and a
 * reference used to close the assisted service screen from elsewhere.
 */
package com.wellebex.anychat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.anychat.utils.LogUtils;
import com.wellebex.winner.data.paramconfig.ParamConfig;

public class RecordHelper {
    /**
     * Request code DoubleRecordMainActivity uses both to start the assisted service screen and to
     * recognise its result.
     */
    public static final int REQUEST_CODE = 20001;
    public static final String EXTRA_RESULT_DATA = "extra_result_data";

    /**
     * Tips texts returned by getContentStr for "l2" and the default; they differ only in the
     * stated length of the risk disclosure, about 5 minutes versus about 1.
     */
    public static String L2String = "    尊敬的投资者，以下风险揭示将占用您大约5分钟，请您在视频播放过程中保持现场安静，网络畅通。";
    public static String L4String = "    尊敬的投资者，以下风险揭示将占用您大约1分钟，请您在视频播放过程中保持现场安静，网络畅通。";
    public static final int RESULT_FAILURE = 19999;

    public static final String ANYCHAT_DEBUG_URL = "203.0.113.10";
    public static final int ANYCAT_DEBUG_SERVE_PORT = 9929;
    public static final String ANYCHAT_DEBUG_APPID = "YOUR_ANYCHAT_DEBUG_APP_ID";

    /*
       生产环境服务器地址及端口
    */
    public static final String ANYCHAT_RELEASE_URL = "cloud.anychat.cn";
    public static final int ANYCAT_RELEASE_SERVE_PORT = 8906;
    public static final String ANYCHAT_RELEASE_APPID = "YOUR_ANYCHAT_RELEASE_APP_ID";

    /** App parameter (ParamConfig) with the AnyChat server's address. */
    public static final String PARAM_SERVER_IP = "anychat_server_ip";

    /**
     * The AnyChat server the recording screens log in to: the app parameter anychat_server_ip, this
     * machine (127.0.0.1) when it is not set.
     */
    public static String getServerIp(Context context) {
        String ip = new ParamConfig(context).getConfig(PARAM_SERVER_IP);
        return ip == null || ip.trim().isEmpty() ? "127.0.0.1" : ip.trim();
    }

    public interface FundOnLineSaveTaskUrlCallback {
        void onSuccess(String url);

        void onFailure(CharSequence exception);
    }

    public interface FundOnLineAddVideoWitnessCallback {

        void onSuccess(String postion);

        void onFailure(CharSequence exception);
    }

    public interface SingleRecordTakePhotoCallBack {
        void onSuccess();

        void onFailure(CharSequence exception);
    }

    public interface HelperCallback {
        /**
         * 排队
         */
        void fundOnLineAddVideoWitness(int userId, FundOnLineAddVideoWitnessCallback fundOnLineAddVideoWitnessCallback);

        void fundOnLineModVideoWitness(String pos, FundOnLineAddVideoWitnessCallback fundOnLineAddVideoWitnessCallback);

        /**
         * 单录---图片识别
         */
        void fundOnLineIdentityImageVerificationStateless(byte[] image, SingleRecordTakePhotoCallBack singleRecordTakePhotoCallBack);

        /**
         * 单录---保存url
         */
        void fundOnLineSaveUrl(String urlOrTaskId, String taskId, SingleRecordTakePhotoCallBack singleRecordTakePhotoCallBack);

    }

    /**
     * Set by each forward call and kept across screens; before the first forward it is null, and
     * every delegating method below then does nothing.
     */
    private static HelperCallback sHelperCallback;

    public static void forward(Activity activity, int requestCode, Intent intent, HelperCallback helperCallback) {
        sHelperCallback = helperCallback;
        // The debug flag comes from the "ISDEBUG" extra and defaults to false; initSDKAndLogin
        // reads it through iSDebug to pick the port and app id.
        isDbug = intent.getBooleanExtra("ISDEBUG", false);
        // Stored so RecorTipsActivity can start the recording screen with the caller's own request
        // code.
        intent.putExtra("requestCode", requestCode);
        intent.setClass(activity, RecorTipsActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    private static boolean isDbug;

    public static boolean iSDebug() {
        return isDbug;
    }

    /**
     * Sets only the debug flag and opens RecordTestActivity; the stored HelperCallback is left
     * unchanged.
     */
    public static void forwardTest(Activity activity, boolean isDbug) {
        Intent intent = new Intent();
        RecordHelper.isDbug = isDbug;
        intent.setClass(activity, RecordTestActivity.class);
        activity.startActivity(intent);
    }


    /**
     * When no HelperCallback is stored, the request is dropped and neither onSuccess nor onFailure
     * is called.
     */
    static void fundOnLineAddVideoWitness(int userId, FundOnLineAddVideoWitnessCallback fundOnLineAddVideoWitnessCallback) {
        if (sHelperCallback != null) {
            sHelperCallback.fundOnLineAddVideoWitness(userId, fundOnLineAddVideoWitnessCallback);
        }
    }

    static void fundOnLineModVideoWitness(String pos, FundOnLineAddVideoWitnessCallback fundOnLineAddVideoWitnessCallback) {
        if (sHelperCallback != null) {
            sHelperCallback.fundOnLineModVideoWitness(pos, fundOnLineAddVideoWitnessCallback);
        }
    }

    //单录---图片识别
    public static void IdentityImageVerificationStateless(byte[] image, SingleRecordTakePhotoCallBack singleRecordTakePhotoCallBack) {
        if (sHelperCallback != null) {
            sHelperCallback.fundOnLineIdentityImageVerificationStateless(image, singleRecordTakePhotoCallBack);
        }
    }

    //单录---保存url
    public static void fundOnLineSaveUrl(String taskId, SingleRecordTakePhotoCallBack singleRecordTakePhotoCallBack) {
        if (sHelperCallback != null) {
            // An empty string fills the urlOrTaskId argument, and taskId goes in the separate
            // parameter.
            sHelperCallback.fundOnLineSaveUrl("", taskId, singleRecordTakePhotoCallBack);
        }
    }

    /**
     * "l2" gives L2String; "l4", any other value and null all give L4String.
     */
    public static String getContentStr(String imageNo) {
        if ("l2".equals(imageNo)) {
            return L2String;
        }
        if ("l4".equals(imageNo)) {
            return L4String;
        }
        return L4String;
    }

    /**
     * Static reference to the assisted service screen, set through setmActivity and read when a
     * video call finishes or fails.
     */
    private static Activity mActivity;

    public static void finishAnyChatAssistedServiceActivity() {
        LogUtils.d("==FinishAnyChatAssistedServiceActivity======", "===mActivity====" + mActivity);
        // The null and isFinishing checks make this a no-op when nothing is stored or the screen
        // is already closing.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    public static void setmActivity(AnyChatAssistedServiceActivity activity) {
        mActivity = activity;
    }
}
