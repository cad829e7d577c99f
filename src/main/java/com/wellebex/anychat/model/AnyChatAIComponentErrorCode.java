/*
 * Holds constant integer error codes for the AI components; the first two sit at 200014 and
 * 200015, and the rest count up from 300001.
 */
package com.wellebex.anychat.model;

/**
 * AI组件错误码定义
 */
public class AnyChatAIComponentErrorCode {
    public static final int RobotErrorCode = 200014; //创建AI机器人异常
    public static final int AfrErrorCode = 200015; //创建人脸异常
    public static final int DigitalErrorCode = 300001; //创建数字人异常
    public static final int ReadingErrorCode = 300002; //创建智能朗读异常
    public static final int AskErrorCode = 300003; //创建智能问答异常
    public static final int RecordErrorCode = 300004; //录制异常

}
