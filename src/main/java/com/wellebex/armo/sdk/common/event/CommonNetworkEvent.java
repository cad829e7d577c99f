package com.wellebex.armo.sdk.common.event;

/**
 * 网络上收发的事件，由 EventFactory 创建。
 */
public class CommonNetworkEvent extends CommonEventImpl {
}
