/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex.ui.component.helper;

import android.util.Base64;

/** handlePrefix turns a "//host" address into https; getImageBytes decodes a base64 data: address, null for others. */
public class ImageUrlHandleHelper {
    private static final ImageUrlHandleHelper INSTANCE = new ImageUrlHandleHelper();

    public static ImageUrlHandleHelper getInstance() {
        return INSTANCE;
    }

    public String handlePrefix(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public byte[] getImageBytes(String url) {
        if (url == null || !url.startsWith("data:")) {
            return null;
        }
        int comma = url.indexOf(',');
        if (comma < 0 || !url.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        return Base64.decode(url.substring(comma + 1), Base64.DEFAULT);
    }
}
