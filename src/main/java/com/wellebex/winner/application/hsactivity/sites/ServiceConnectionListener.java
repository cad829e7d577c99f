/*
 * Callback that reports a successful server connection, or gives failure text.
 */
package com.wellebex.winner.application.hsactivity.sites;

/**
 * 连接服务器结果的回调
 *
 */
public interface ServiceConnectionListener {
    /**
     * 连接服务器成功，参数表示是否需要重启后生效
     */
    void onSuccess(boolean needRestart);
    void onFailure(CharSequence failInfo);
}
