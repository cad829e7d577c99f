// Stand-in for the AnyChat SDK's error texts: the codes that the app's code and this stand-in use.
package com.soltetra.anychat.util;

public class AnyChatErrorMsg {
    public static String getErrorMsg(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 2:
                return "服务器地址未设置";
            case 100:
                return "连接服务器失败";
            case 303:
                return "进入房间失败";
            case 100701:
                return "录制参数错误";
            case 100900:
                return "业务请求超时";
            case 100901:
                return "业务请求参数错误";
            case 200003:
                return "参数错误";
            case 200009:
                return "AI任务超时";
            case 200010:
                return "AI任务没有结果";
            case 200014:
                return "机器人离线";
            case 200015:
                return "发生错误";
            case 300003:
                return "视频检测不合格";
            default:
                return "错误码" + code;
        }
    }
}
