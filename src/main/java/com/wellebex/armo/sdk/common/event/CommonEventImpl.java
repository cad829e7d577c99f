package com.wellebex.armo.sdk.common.event;

/**
 * 通用事件的实现类，属性和打包规则见 CommonEvent_2。
 */
public class CommonEventImpl extends CommonEvent_2 {
}
