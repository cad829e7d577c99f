/* Stand-in for GCanvas (not served): the module, component and image-loader types the project registers and implements. */
package com.taobao.gcanvas.adapters.img;

import android.content.Context;
import android.graphics.Bitmap;

public interface IGImageLoader {
    interface ImageCallback {
        void onSuccess(Bitmap bitmap);

        void onFail(Object error);
    }

    void load(Context context, String url, ImageCallback callback);
}
