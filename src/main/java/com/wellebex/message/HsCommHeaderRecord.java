package com.wellebex.message;

/**
 * The header record of a message: message type (field 1), function id (2), flag (3), the sequence that
 * matches an answer to its request (4) and the session key (8). It is parsed from the start of a message.
 */
public class HsCommHeaderRecord extends HsCommRecord {
    public static final int MSG_TYPE_FIELD_ID = 1;
    public static final int FUNC_ID_FIELD_ID = 2;
    public static final int FLAG_FIELD_ID = 3;
    public static final int SEQUENCE_FIELD_ID = 4;

    public void parse(byte[] data) {
        length = parse(data, 0);
    }

    public int getMsgType() {
        return getInt(MSG_TYPE_FIELD_ID);
    }

    public void setMsgType(int msgType) {
        putInt(MSG_TYPE_FIELD_ID, msgType);
    }

    public int getFuncId() {
        return getInt(FUNC_ID_FIELD_ID);
    }

    public void setFuncId(int funcId) {
        putInt(FUNC_ID_FIELD_ID, funcId);
    }

    public int getFlag() {
        return getInt(FLAG_FIELD_ID);
    }

    public void setFlag(int flag) {
        putInt(FLAG_FIELD_ID, flag);
    }

    public void setField(int id, byte[] value) {
        putBytes(id, value);
    }
}
