/*
 * Parses a function 202 notice whose payload, after a 16-byte header, holds a one-byte notice
 * type, a two-byte content length and that many UTF-8 bytes of text. The byte constructor calls
 * unpack, which lets the superclass handle the header first and then fills the three fields.
 * unpack returns false when the buffer is too short or the length is out of range, and content
 * then keeps its earlier value.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.io.UnsupportedEncodingException;

/**
 *
 * 公告消息包
 */

public class MacsNoticePacket extends CommonBizPacket {
    public static final int FUNCTION_ID = 202;

    /**
     * 公告类型
     */
    public static enum NoticeType {
        ENUM_NEEQ_FC;// 0-新三板特殊公告

        private final byte code;

        NoticeType() {
            this.code = 0x00;
        }

        public final byte getType() {
            return this.code;
        }
    }

    byte noticeType;// 公告类型 1Byte

    short contentLength;// 公告内容长度 2Bytes

    String content;// 公告内容

    public MacsNoticePacket(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
        unpack(data);
    }

    @Override
    public boolean unpack(byte[] bytes) {
        super.unpack(bytes);
        // 16字节包头之后：公告类型(1Byte)、内容长度(2Bytes)、内容
        if (bytes == null || bytes.length < 19) {
            return false;
        }
        this.noticeType = bytes[16];
        this.contentLength = ByteArrayTool.bytesToShort(bytes, 17);
        // Example: a 25-byte buffer leaves 6 content bytes, so a length of 7 is rejected, and a
        // negative short is rejected too.
        if (this.contentLength < 0 || this.contentLength > bytes.length - 19) {
            return false;
        }
        try {
            this.content = new String(bytes, 19,
                    this.contentLength, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 公告类型
     *
     * @return 公告类型
     */
    public byte getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(byte noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * 公告内容
     *
     * @return 公告内容
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
