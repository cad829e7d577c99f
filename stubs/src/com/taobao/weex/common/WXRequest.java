/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.common;

import java.util.HashMap;
import java.util.Map;

public class WXRequest {
    public Map<String, String> paramMap = new HashMap<String, String>();
    public String url;
    public String method;
    public String body;
    public int timeoutMs = 3000;
}
