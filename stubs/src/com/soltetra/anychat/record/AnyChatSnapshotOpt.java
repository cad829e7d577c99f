// Stand-in for the AnyChat SDK's snapshot options.
package com.soltetra.anychat.record;

public class AnyChatSnapshotOpt {
    String streamIdx = "0";
    String fileName;
    int userId = -1;

    public void setStreamIdx(String streamIdx) {
        this.streamIdx = streamIdx;
    }

    public String getStreamIdx() {
        return streamIdx;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
