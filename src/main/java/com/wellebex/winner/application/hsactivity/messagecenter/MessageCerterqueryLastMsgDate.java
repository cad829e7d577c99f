/*
 * An immutable summary of one message type: all seven fields are final, set once by the
 * constructor and exposed only through getters.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

/**
 * The latest message of one message type, with the type's unread count (/msg/last/query).
 */
public class MessageCerterqueryLastMsgDate {
    private final String msg_type;
    private final String msgtypename;
    private final String push_msg_title;
    /**
     * Date and time arrive as separate strings and are kept as they are; no parsing happens here.
     */
    private final String create_date;
    private final String create_time;
    /**
     * The unread count is a string too, so a caller that needs a number must parse it and handle
     * null or non-numeric values.
     */
    private final String unread_num;
    private final String img_url;

    /**
     * All seven arguments are strings, so their order is the only thing tying each value to its
     * field.
     */
    public MessageCerterqueryLastMsgDate(String msg_type, String msgtypename, String push_msg_title,
                                         String create_date, String create_time, String unread_num, String img_url) {
        this.msg_type = msg_type;
        this.msgtypename = msgtypename;
        this.push_msg_title = push_msg_title;
        this.create_date = create_date;
        this.create_time = create_time;
        this.unread_num = unread_num;
        this.img_url = img_url;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsgtypename() {
        return msgtypename;
    }

    public String getPush_msg_title() {
        return push_msg_title;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public String getImg_url() {
        return img_url;
    }
}
