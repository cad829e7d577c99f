// Stand-in for the AnyChat SDK's out-parameter holder.
package com.soltetra.anychat;

public class AnyChatOutParam {
    private int intValue;
    private String strValue = "";

    public int GetIntValue() {
        return intValue;
    }

    public void SetIntValue(int value) {
        intValue = value;
    }

    public String GetStrValue() {
        return strValue;
    }

    public void SetStrValue(String value) {
        strValue = value;
    }
}
