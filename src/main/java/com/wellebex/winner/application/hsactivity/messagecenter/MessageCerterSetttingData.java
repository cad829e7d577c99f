/*
 * Holds one message type that can be configured: the msg_type and msg_sub_type pair identifies it
 * against the user's subscriptions, msg_type_name is the label shown, and set_flag decides whether
 * its switch is enabled.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

/**
 * One message type or sub type that the user may subscribe to (/msg/type/query): set_flag "1" when
 * the user may change it.
 */
public class MessageCerterSetttingData {
    private String msg_type;
    private String msg_sub_type;
    private String msg_type_name;
    /**
     * Compared as "1".equals(flag), so a null flag leaves the switch disabled instead of throwing.
     */
    private String set_flag;

    public MessageCerterSetttingData() {
    }

    public MessageCerterSetttingData(String msg_type, String msg_sub_type, String msg_type_name, String set_flag) {
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.msg_type_name = msg_type_name;
        this.set_flag = set_flag;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_sub_type() {
        return msg_sub_type;
    }

    public void setMsg_sub_type(String msg_sub_type) {
        this.msg_sub_type = msg_sub_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public String getSet_flag() {
        return set_flag;
    }

    public void setSet_flag(String set_flag) {
        this.set_flag = set_flag;
    }
}
