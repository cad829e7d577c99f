/*
 * Reads and writes the 12-byte frame header with ByteBuffer, which is big-endian by default. parse
 * reads the fields in wire order and skips the reserved byte, and toBytes always writes that byte
 * as 0.
 */
package com.wellebex.message;

import java.nio.ByteBuffer;

/**
 * The frame header before each message on the connection, 12 bytes big-endian: flag (1), reserved (1),
 * protocol version (2), function id (4), body length (4).
 */
public class HsProtoHeader {
    public static final int LENGTH = 12;

    private byte flag;
    private short version;
    private int funcId;
    private int bodyLength;

    public static HsProtoHeader parse(byte[] data) {
        // wrap throws IndexOutOfBoundsException when data is shorter than 12 bytes; bytes after
        // the first 12 are ignored.
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, LENGTH);
        HsProtoHeader header = new HsProtoHeader();
        header.flag = buffer.get();
        buffer.get();
        header.version = buffer.getShort();
        header.funcId = buffer.getInt();
        header.bodyLength = buffer.getInt();
        return header;
    }

    public byte[] toBytes() {
        // Function id 1001 is written as the bytes 00 00 03 E9, right after the version.
        return ByteBuffer.allocate(LENGTH).put(flag).put((byte) 0).putShort(version).putInt(funcId).putInt(bodyLength).array();
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public int getFunctionId() {
        return funcId;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }
}
