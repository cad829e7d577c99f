/*
 * Shared constants; Notification holds the event name that asks for a refresh of the main list.
 */
package com.wellebex.winner.application.hsactivity.ninecase.base;

public class Common {

    // 通知事件
    public static class Notification {

        // 刷新数据列表
        public static final String REFRESH_MAIN_LIST_DATA = "refreshMainListData";
    }
}
