// Stand-in for the AnyChat SDK's room listener.
package com.soltetra.anychat.room;

public interface AnyChatRoomEvent {
    void onRoomUserChanged(int userNum, String userList);

    void onRoomUserInAndOut(int userId, int action);

    void onRoomUserMsgReceived(int userId, String msg);
}
