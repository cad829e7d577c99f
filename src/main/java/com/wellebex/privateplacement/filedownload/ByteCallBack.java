/*
 * Extends OkHttp's Callback with an onResponse overload that receives the body as bytes. It also
 * re-declares Callback's onFailure.
 */
package com.wellebex.privateplacement.filedownload;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public interface ByteCallBack extends Callback {
    /**
     * 以字节的方式返回
     * */
    void onResponse(Call call, byte[] response) throws IOException;
    /**
     * 请求失败回到
     * */
    void onFailure(Call call, IOException e);
}
