/*
 * Holds the integer result codes this liveness module reports and translates the SDK's ResultCode
 * enum into them. convertResultCode is a single switch in which each listed enum constant is
 * assigned one of the constants declared here. Several detection failures share one code, and any
 * constant that is not listed leaves the starting value of -1. Across the declarations, each value
 * from 2 to 28 is used exactly once.
 */
package com.wellebex.liveness;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

/**
 * No case in convertResultCode yields 2, 3 or 22 (no permissions, camera error, no network), so
 * those values reach code only through direct use of the constants.
 */
public class ActivityUtils {
    // 没有权限
    public static final int RESULT_CODE_NO_PERMISSIONS = 2;
    // 摄像头错误
    public static final int RESULT_CODE_CAMERA_ERROR = 3;
    // 授权文件不存在
    public static final int RESULT_CODE_LICENSE_FILE_NOT_FOUND = 4;
    // 函数调用时机不对
    public static final int RESULT_CODE_WRONG_STATE = 5;
    // 授权过期
    public static final int RESULT_CODE_LICENSE_EXPIRE = 6;
    // 授权的包名不匹配
    public static final int RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH = 7;
    // 授权验证失败
    public static final int RESULT_CODE_CHECK_LICENSE_FAIL = 8;
    // 动作序列超时
    public static final int RESULT_CODE_TIMEOUT = 9;
    // 云端检测错误
    public static final int RESULT_CODE_ERROR_API_KEY_SECRET = 12;
    // 模型过期
    public static final int RESULT_CODE_MODEL_EXPIRE = 13;
    // 服务器访问错误
    public static final int RESULT_CODE_SERVER = 14;
    // 检测错误
    public static final int RESULT_CODE_DETECT_FAIL = 15;
    // 没有正常的人脸
    public static final int RESULT_CODE_FACE_STATE = 16;
    // 版本号不匹配
    public static final int RESULT_CODE_SDK_VERSION_MISMATCH = 17;
    // 不支持当前平台
    public static final int RESULT_CODE_PLATFORM_NOTSUPPORTED = 18;
    // 人脸被遮挡
    public static final int RESULT_CODE_FACE_COVERED = 19;
    // 网络请求超时
    public static final int RESULT_CODE_NETWORK_TIMEOUT = 20;
    // arguments are invalid.
    public static final int RESULT_CODE_INVALID_ARGUMENTS = 21;
    // 没有网络
    public static final int RESULT_CODE_NETWORK_UNAVAILABLE = 22;
    // 检测模型文件错错误
    public static final int RESULT_CODE_DETECTION_MODEL_FILE_NOT_FOUND = 23;
    /**
     * The per-model missing-file codes 24 to 27 follow 23, while the general missing-model code is
     * 11 and the invalid-model code is 10, so declaration order does not follow numeric order.
     */
    public static final int RESULT_CODE_ALIGNMENT_MODEL_FILE_NOT_FOUND = 24;
    public static final int RESULT_CODE_FRAME_SELECT_MODEL_FILE_NOT_FOUND = 25;
    public static final int RESULT_CODE_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND = 26;
    public static final int RESULT_CODE_FACE_QUALITY_MODEL_FILE_NOT_FOUND = 27;
    public static final int RESULT_CODE_MODEL_FILE_NOT_FOUND = 11;
    public static final int RESULT_CODE_CHECK_MODEL_FAIL = 10;
    /**
     * 28 is the highest value; a new code needs an unused number, because callers compare plain
     * ints and a repeated number could not be told apart.
     */
    public static final int RESULT_CODE_CAPABILITY_NOT_SUPPORTED = 28;

    /**
     * Package-private, so only classes in com.wellebex.liveness can call it. The argument must be
     * non-null: a switch on a null enum throws NullPointerException before any case is tested.
     */
    static int convertResultCode(ResultCode resultCode) {
        // -1 matches no constant above, so a caller can use it to detect a ResultCode with no case
        // in this switch.
        int code = -1;
        switch (resultCode) {
            case STID_E_LICENSE_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_LICENSE_FILE_NOT_FOUND;
                break;
            case STID_E_CALL_API_IN_WRONG_STATE:
                code = ActivityUtils.RESULT_CODE_WRONG_STATE;
                break;
            case STID_E_LICENSE_EXPIRE:
                code = ActivityUtils.RESULT_CODE_LICENSE_EXPIRE;
                break;
            case STID_E_LICENSE_VERSION_MISMATCH:
                code = ActivityUtils.RESULT_CODE_SDK_VERSION_MISMATCH;
                break;
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                code = ActivityUtils.RESULT_CODE_PLATFORM_NOTSUPPORTED;
                break;
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                code = ActivityUtils.RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH;
                break;
            case STID_E_LICENSE_INVALID:
                code = ActivityUtils.RESULT_CODE_CHECK_LICENSE_FAIL;
                break;
            case STID_E_MODEL_INVALID:
                code = ActivityUtils.RESULT_CODE_CHECK_MODEL_FAIL;
                break;
            case STID_E_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_DETECTION_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_ALIGNMENT_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_FRAME_SELECT_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND;
                break;
            case STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND:
                code = ActivityUtils.RESULT_CODE_FACE_QUALITY_MODEL_FILE_NOT_FOUND;
                break;
            // An invalid API key is reported with code 12, which is declared as the
            // cloud-detection error.
            case STID_E_API_KEY_INVALID:
                code = ActivityUtils.RESULT_CODE_ERROR_API_KEY_SECRET;
                break;
            case STID_E_MODEL_EXPIRE:
                code = ActivityUtils.RESULT_CODE_MODEL_EXPIRE;
                break;
            case STID_E_TIMEOUT:
                code = ActivityUtils.RESULT_CODE_TIMEOUT;
                break;
            case STID_E_SERVER_ACCESS:
                code = ActivityUtils.RESULT_CODE_SERVER;
                break;
            // Three distinct SDK failures collapse into one code, so after conversion a caller
            // sees 15 for STID_E_HACK, STID_E_DETECT_FAIL and STID_E_CHECK_CONFIG_FAIL alike and
            // cannot tell them apart.
            case STID_E_HACK:
            case STID_E_DETECT_FAIL:
            case STID_E_CHECK_CONFIG_FAIL:
                code = ActivityUtils.RESULT_CODE_DETECT_FAIL;
                break;
            // No face detected maps to 16, the no-normal-face code, which is separate from 19 for
            // a covered face.
            case STID_E_NOFACE_DETECTED:
                code = ActivityUtils.RESULT_CODE_FACE_STATE;
                break;
            case STID_E_FACE_COVERED:
                code = ActivityUtils.RESULT_CODE_FACE_COVERED;
                break;
            // A server timeout becomes the network-timeout code 20, whereas STID_E_TIMEOUT above
            // becomes 9, the action-sequence timeout.
            case STID_E_SERVER_TIMEOUT:
                code = ActivityUtils.RESULT_CODE_NETWORK_TIMEOUT;
                break;
            case STID_E_INVALID_ARGUMENTS:
                code = ActivityUtils.RESULT_CODE_INVALID_ARGUMENTS;
                break;
            case STID_E_CAPABILITY_NOT_SUPPORTED:
                code = ActivityUtils.RESULT_CODE_CAPABILITY_NOT_SUPPORTED;
                break;
        }
        // Example: STID_E_LICENSE_EXPIRE yields 6, while a constant with no case returns -1
        // unchanged.
        return code;
    }

}
