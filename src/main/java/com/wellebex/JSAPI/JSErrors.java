package com.wellebex.JSAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The error codes that the JS APIs answer, with their text (as the APIs' own messages spell them).
 */
public class JSErrors {
    public static final String MISSING_PARAM = "10001";
    public static final String BAD_PARAM = "10002";
    public static final String INTERNAL_ERROR = "10004";

    public static final Map<String, String> ERROR_MAP;

    static {
        Map<String, String> map = new HashMap<String, String>();
        map.put(MISSING_PARAM, "缺少必要的参数");
        map.put(BAD_PARAM, "参数格式不正确");
        map.put(INTERNAL_ERROR, "API内部错误");
        ERROR_MAP = Collections.unmodifiableMap(map);
    }
}
