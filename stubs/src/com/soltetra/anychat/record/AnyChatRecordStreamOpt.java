// Stand-in for the AnyChat SDK's recorded-stream option: which user's stream goes to which slot.
package com.soltetra.anychat.record;

public class AnyChatRecordStreamOpt {
    int userID;
    int streamindex;
    int recordindex;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getStreamindex() {
        return streamindex;
    }

    public void setStreamindex(int streamindex) {
        this.streamindex = streamindex;
    }

    public int getRecordindex() {
        return recordindex;
    }

    public void setRecordindex(int recordindex) {
        this.recordindex = recordindex;
    }
}
