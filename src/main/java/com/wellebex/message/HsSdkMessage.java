package com.wellebex.message;

import com.wellebex.message.interfaces.INetworkResponse;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One frame on the connection: its header and either a message (COMM_FLAG) or raw body bytes, such as
 * the template exchange (MESSAGE_TYPE). A message gets a sequence in its header field 4, which the
 * server echoes so that the answer finds its request; the send bookkeeping rides along.
 */
public class HsSdkMessage {
    public static final byte COMM_FLAG = 0;
    public static final byte MESSAGE_TYPE = 1;
    private static final AtomicLong nextSequence = new AtomicLong(1);

    private final HSMessageFoctory factory;
    private HsProtoHeader header;
    private byte[] body;
    private HsCommMessage message;
    private long sendTime;

    public Object callerData;
    public Object sendFlag;
    public int retryCount;
    public long timeout;
    public int sendCount;
    public INetworkResponse response;

    public HsSdkMessage(HSMessageFoctory factory) {
        this.factory = factory;
    }

    public HSMessageFoctory getFactory() {
        return factory;
    }

    public HsProtoHeader getHeader() {
        return header;
    }

    public void setHeader(HsProtoHeader header) {
        this.header = header;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public HsCommMessage getMessage() {
        return message;
    }

    public HsCommMessage getContent() {
        return message;
    }

    public void setMessage(HsCommMessage message) {
        this.message = message;
        if (message == null) {
            return;
        }
        HsCommHeaderRecord head = message.getHeader();
        if (head.has(HsCommHeaderRecord.SEQUENCE_FIELD_ID)) {
            message.sequence = head.getLong(HsCommHeaderRecord.SEQUENCE_FIELD_ID);
        } else {
            message.sequence = nextSequence.getAndIncrement();
            head.putLong(HsCommHeaderRecord.SEQUENCE_FIELD_ID, message.sequence);
        }
    }

    public long getSequence() {
        return message == null ? 0 : message.sequence;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /** Milliseconds since the message was sent. */
    public long getElapsed() {
        return System.currentTimeMillis() - sendTime;
    }

    public byte[] toBytes() {
        byte[] data = message != null ? message.toBytes() : (body == null ? new byte[0] : body);
        header.setBodyLength(data.length);
        byte[] head = header.toBytes();
        byte[] frame = new byte[head.length + data.length];
        System.arraycopy(head, 0, frame, 0, head.length);
        System.arraycopy(data, 0, frame, head.length, data.length);
        return frame;
    }

    public byte[] toByteArray() {
        return toBytes();
    }
}
