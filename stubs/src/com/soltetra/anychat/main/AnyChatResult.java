// Stand-in for the AnyChat SDK's result type: an error code and its text.
package com.soltetra.anychat.main;

import com.soltetra.anychat.util.AnyChatErrorMsg;

public class AnyChatResult {
    public int errCode;
    public String errMsg;

    public AnyChatResult(int errCode) {
        this(errCode, AnyChatErrorMsg.getErrorMsg(errCode));
    }

    public AnyChatResult(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "errCode=" + errCode + " errMsg=" + errMsg;
    }
}
