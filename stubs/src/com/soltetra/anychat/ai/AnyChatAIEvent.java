// Stand-in for the AnyChat SDK's robot listener.
package com.soltetra.anychat.ai;

public interface AnyChatAIEvent {
    void onRobotCreate(String robotId);

    void onRobotDestroy(String robotId);
}
