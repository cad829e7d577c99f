/*
 * Opens the liveness flow for a result. Both overloads start MotionLivenessMainActivity with
 * startActivityForResult, using REQUEST_CODE unless the caller passes its own code. The constants
 * name the result extras and codes that callers can use.
 */
package com.wellebex.liveness;

import android.app.Activity;
import android.content.Intent;

/**
 * MotionLivenessHelper: 交互式人脸识别工具类
 */
public class MotionLivenessHelper {

    /** 跳转到交互式人脸识别的Activity的请求编码*/
    public static final int REQUEST_CODE = 0xBD;

    /** 返回结果:交互式人脸识别结果,byte数组 */
    public static final String EXTRA_RESULT_DATA_1 = "extra_result_data1";

    /**
     * The second result extra key, alongside EXTRA_RESULT_DATA_1.
     */
    public static final String EXTRA_RESULT_DATA_2 = "extra_result_data2";

    public static final int QUESTION_PAGE = 50001;

    /**
     * forwardForResult:跳转到交互式人脸识别界面Activity,结束后呼叫调用方Activity的onActivityResult函数
     * 返回请看MotionLivenessMainActivity的onActivityResult接口
     * @param from 跳转起始Activity
     */
    public static void forwardForResult(Activity from) {
        // Uses 0xBD, which is 189, so onActivityResult can match on it.
        forwardForResult(from, REQUEST_CODE);
    }

    /**
     * forwardForResult:跳转到交互式人脸识别界面Activity,结束后呼叫调用方Activity的onActivityResult函数
     * @param from 跳转起始Activity
     * @param requestCode 跳转请求编码
     */
    public static void forwardForResult(Activity from, int requestCode) {

        // The caller receives the result in its onActivityResult with the request code passed
        // here.
        Intent intent = new Intent(from, MotionLivenessMainActivity.class);
        from.startActivityForResult(intent, requestCode);
    }
}
