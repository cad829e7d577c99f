/*
 * Holds one row of the user's subscription list as received strings;
 * MessageChildDateListViewAdapter matches rows by msg_type plus msg_sub_type and reads is_push.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

/**
 * The user's subscription to one message sub type (/msg/type/client/query): ordered and pushed flags.
 */
public class MessageCerterMsgTypeDate {
    private String msg_type;
    private String msg_sub_type;
    private String is_order;
    /**
     * The adapter counts only "1" as pushed, so any other value, null included, shows the switch
     * off.
     */
    private String is_push;

    public MessageCerterMsgTypeDate() {
    }

    /**
     * All four arguments are strings, so swapping two compiles without warning.
     */
    public MessageCerterMsgTypeDate(String msg_type, String msg_sub_type, String is_order, String is_push) {
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.is_order = is_order;
        this.is_push = is_push;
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

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }
}
