/*
 * Collects the string keys used to read and write fields in JSON request and result data, so every
 * lookup shares one spelling; AnyChatAIBaseView reads FILE_PATH from the JSON passed to
 * onRecordDone.
 */
package com.wellebex.anychat.model;

public class RequestField {

    public static final String DATA = "data";
    public static final String MSG = "msg";
    public static final String AGENT_ID = "agentId";
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";

    public static final String PROCESS = "process";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ROOM_ID = "roomId";
    public static final String ERROR_MSG = "errorMsg";
    /**
     * Keys are case-sensitive as written: this one is all lowercase, while TEMP_FILE_PATH begins
     * with a capital letter.
     */
    public static final String ERROR_CODE = "errorcode";
    public static final String PRODUCT_NAME = "productName";
    public static final String QUALITY_PATH = "qualityPath";
    public static final String TRADE_NO = "tradeNo";
    public static final String FILE_PATH = "filePath";
    public static final String TASK_ID = "taskId";
    public static final String TEMP_FILE_PATH = "TempFilePath";
}
