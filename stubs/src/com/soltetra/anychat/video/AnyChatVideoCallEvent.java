// Stand-in for the AnyChat SDK's video-call listener.
package com.soltetra.anychat.video;

import com.soltetra.anychat.util.json.JSONObject;

public interface AnyChatVideoCallEvent {
    void onReceiveVideoCallRequest(JSONObject jsonObject);

    void onReceiveVideoCallStart(JSONObject jsonObject);

    void onReceiveVideoCallFinish(JSONObject jsonObject);

    void onReceiveVideoCallError(JSONObject jsonObject);
}
